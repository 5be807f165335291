/*
 * Holds shared OkHttp media types and a helper that builds part of a multipart header value.
 */
package app.data.repository

import java.io.File
import okhttp3.MediaType.Companion.toMediaType

object MultipartUtils {
    val TEXT_MEDIA_TYPE = "text/plain".toMediaType()
    val PNG_MEDIA_TYPE = "image/png".toMediaType()
    val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

    /**
     * Leaves out the outer quotes: for name image and file a.png it returns image";
     * filename="a.png, so the caller must add the surrounding quotes.
     */
    fun contentDisposition(name: String, file: File) = "$name\"; filename=\"${file.name}"
}
