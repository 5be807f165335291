package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * Intents that leave the app: web pages in the browser, the camera and the image picker.
 */
object UrlOpener {

    /**
     * Shows url in the app that handles it (the browser for web pages).
     */
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openUrl(context: Context, url: String) = open(context, url)

    /**
     * A camera intent that writes its picture to uri, or null when no camera app can take it.
     */
    fun createCameraIntent(context: Context, uri: Uri): Intent? =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .takeIf { it.resolveActivity(context.packageManager) != null }

    fun createPickImageIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
}
