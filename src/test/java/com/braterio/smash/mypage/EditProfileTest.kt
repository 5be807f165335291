/*
 * Tests the profile edit form opened from My page against a freshly seeded backend. Icon changes
 * are driven by answering the intent the app sends outside: either a gallery file or a camera
 * output URI served by the content resolver feeds uCrop's screen. Crop on that screen returns to
 * MainActivity with the new picture in the form. Text goes in through type, which idles so that
 * Save's state is current before it is read. Saved results are read back from the backend as
 * google-aki, apart from the app's own session.
 */
package com.braterio.smash.mypage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.widget.EditText
import androidx.activity.ComponentActivity
import android.widget.ImageView
import com.braterio.smash.R
import com.braterio.smash.feature.MainActivity
import com.braterio.smash.testing.Harness
import com.yalantis.ucrop.UCropActivity
import coil.drawable.CrossfadeDrawable
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Edit profile (M6), from My page: the form, the icon through the crop screen, save and discard. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    /**
     * Runs before each test so that edits made by one test never become the starting values of
     * another.
     */
    @Before
    fun freshBackend() = Screen.freshBackend()

    private fun openEditProfile() {
        Screen.openMyPage()
        Harness.click("Edit profile")
        // Waits for three visible fields, the seeded signature and the Save item, so the form has
        // loaded before any test reads or types.
        Harness.waitFor(15000) { fields().size == 3 && fields()[1].text.toString() == "Morning person" && saveShown() }
    }

    /** The form's fields: nickname, signature, bio. */
    private fun fields() = Harness.roots().flatMap { Screen.all(it) }.filterIsInstance<EditText>().filter { it.isShown }

    /**
     * Save is absent until the menu is built, and find throws then, so a failure here reads as not
     * shown.
     */
    private fun saveShown() = runCatching { Harness.find("Save") }.isSuccess

    private fun saveEnabled() = Harness.find("Save").isEnabled

    private fun type(field: EditText, text: String) {
        field.requestFocus()
        field.setText(text)
        // The menu follows on the next frame.
        Harness.idle(300)
    }

    /** The picture an image view shows, once its cross-fade from the placeholder has begun. */
    private fun shownBitmap(view: ImageView): Bitmap? =
        ((view.drawable as? CrossfadeDrawable)?.let { ReflectionHelpers.getField<Drawable?>(it, "end") } ?: view.drawable)
            .let { (it as? BitmapDrawable)?.bitmap }

    @Test
    fun editProfileSavesTheFormAndTheCroppedIconAndMyPageShowsThem() {
        openEditProfile()
        val (nickname, signature, bio) = fields()
        assertEquals(listOf("Aki", "Morning person", "I watch everything on Sunrise Studio."), fields().map { it.text.toString() })
        assertFalse(saveEnabled())

        // The gallery answers with a green 900 x 700 picture.
        val picture = File(Harness.app.cacheDir, "gallery.png")
        // The picture is written to the app's cache so that Uri.fromFile gives the result intent a
        // readable file.
        picture.outputStream().use { Bitmap.createBitmap(900, 700, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Harness.click("Choose an icon")
        // With no camera on the device, the gallery is asked for a picture, and answers.
        Harness.waitFor { Harness.outside.isNotEmpty() }
        val pick = Harness.outside.last()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // Delivers the gallery's answer to the activity that started the pick, as the system
        // would.
        shadowOf(Harness.current).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Waits for uCrop's window to have roots and for its Crop action to be findable before
        // tapping it.
        Harness.waitFor(10000) { Harness.current is UCropActivity && Harness.roots().isNotEmpty() && runCatching { Harness.find("Crop") }.isSuccess }
        Harness.click("Crop")
        Harness.waitFor(15000) { Harness.current is MainActivity }
        val icon = Screen.shown<ImageView>().first { it.contentDescription == "Choose an icon" }
        // The centre pixel is checked because the icon may be scaled or cropped; green there means
        // the cropped picture reached the form.
        Harness.waitFor { shownBitmap(icon)?.let { it.getPixel(it.width / 2, it.height / 2) == Color.GREEN } == true }

        type(nickname, "Aki Harbor")
        type(signature, "Night owl")
        // An empty bio is allowed, so clearing it leaves the form valid.
        type(bio, "")
        assertTrue(saveEnabled())
        Harness.click("Save")
        Harness.waitFor(10000) { Screen.navController().currentDestination?.id == R.id.my_page && Harness.has("Aki Harbor") && Harness.has("Night owl") }

        // The profile is read back with a separate session of google-aki, so the check does not go
        // through the app.
        val user = Backend.get("google-aki", "v1/account/profile").getJSONObject("user")
        assertEquals(listOf("Aki Harbor", "Night owl", ""), listOf(user.getString("nickName"), user.getString("signature"), user.getString("bio")))
        // The avatar URL is fetched without a cookie and decoded to check what the crop uploaded.
        val avatar = OkHttpClient().newCall(Request.Builder().url(user.getString("avatarUrl")).build()).execute().use { it.body!!.bytes() }
        val uploaded = BitmapFactory.decodeByteArray(avatar, 0, avatar.size)
        // Square, within the 600 px the crop asks for (uCrop samples the picture down to the screen first).
        assertEquals(uploaded.width, uploaded.height)
        assertTrue(uploaded.width in 100..600)
        assertEquals(Color.GREEN, uploaded.getPixel(uploaded.width / 2, uploaded.height / 2))
    }

    @Test
    fun withACameraTheChooserOffersItAndItsPictureIsCroppedAndShown() {
        // A camera app on the device: it writes a red 500 x 800 picture where the app asks.
        Harness.launch(prepare = {
            shadowOf(Harness.app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } })
        }, session = true)
        // This test opens My page and Edit profile by hand because it launches the app itself,
        // with the camera resolve info added in launch's prepare step.
        Harness.waitFor(30000) { Harness.current is MainActivity && Harness.has("My page") }
        Harness.click("My page")
        Harness.waitFor(20000) { Harness.has("Aki") }
        Harness.click("Edit profile")
        Harness.waitFor(15000) { fields().size == 3 && saveShown() }
        Harness.click("Choose an icon")
        Harness.waitFor { Harness.outside.isNotEmpty() }
        val chooser = Harness.outside.last()
        // With a camera app resolvable, the app sends a chooser rather than a plain gallery
        // request.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val (camera, gallery) = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS, Intent::class.java)!!.toList()
        assertEquals(listOf(MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_GET_CONTENT), listOf(camera.action, gallery.action))
        val output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        val bytes = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(500, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Reads of that URI now return the red PNG, as if the camera app had written it.
        shadowOf(Harness.app.contentResolver).registerInputStreamSupplier(output) { bytes.inputStream() }
        // The result carries no data, so the picture can only come from the output URI registered
        // above.
        shadowOf(Harness.current).receiveResult(chooser, Activity.RESULT_OK, null)
        Harness.waitFor(10000) { Harness.current is UCropActivity && runCatching { Harness.find("Crop") }.isSuccess }
        Harness.click("Crop")
        Harness.waitFor(15000) { Harness.current is MainActivity }
        val icon = Screen.shown<ImageView>().first { it.contentDescription == "Choose an icon" }
        Harness.waitFor { shownBitmap(icon)?.let { it.getPixel(it.width / 2, it.height / 2) == Color.RED } == true }
        // A new picture is a change: save turns on.
        assertTrue(saveEnabled())
    }

    @Test
    fun theFormIsCheckedAsTypedAndSaveIsOffWhileInvalidOrUnchanged() {
        openEditProfile()
        val (nickname, signature, bio) = fields()
        // Each triple is a field, the text typed into it, and whether Save should then be on. The
        // steps build on each other. A signature of 31 S is invalid, but setting it back to
        // Morning person turns Save on again because the 20-N nickname is still a valid change.
        // Restoring the nickname to Aki keeps Save on because the cleared bio is still a change.
        // Restoring the bio leaves the form unchanged, so Save goes off.
        val checks = listOf(
            Triple(nickname, "", false), Triple(nickname, "N".repeat(21), false), Triple(nickname, "N".repeat(20), true),
            Triple(signature, "  ", false), Triple(signature, "S".repeat(31), false), Triple(signature, "Morning person", true),
            Triple(bio, "B".repeat(201), false), Triple(bio, "", true), Triple(nickname, "Aki", true),
            Triple(bio, "I watch everything on Sunrise Studio.", false)
        )
        for ((field, text, enabled) in checks) {
            type(field, text)
            assertEquals("save with \"$text\"", enabled, saveEnabled())
        }
        // Leaving an invalid field tells what is wrong with it.
        type(nickname, "")
        // Moving focus to the signature is the leave that makes the empty nickname show its
        // required-field message.
        signature.requestFocus()
        Harness.idle(0)
        assertTrue(Harness.has("This field is required."))
    }

    @Test
    fun backWithChangesAsksToDiscardThem() {
        val discard = Harness.app.getString(R.string.L_CONFIRM_DISCARD_INPUT_MESSAGE)
        openEditProfile()
        type(fields()[2], "Changed my mind")
        (Harness.current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Back with an unsaved bio change must raise the discard confirmation instead of leaving.
        Harness.waitFor { Harness.has(discard) }
        Harness.click("Cancel")
        Harness.waitFor { !Harness.has(discard) }
        assertTrue(Harness.has("Changed my mind"))

        (Harness.current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Harness.waitFor { Harness.has(discard) }
        // OK leaves for My page without saving, so the backend's bio keeps its seeded value.
        Harness.click("OK")
        Harness.waitFor { Screen.navController().currentDestination?.id == R.id.my_page }
        assertEquals("I watch everything on Sunrise Studio.", Backend.get("google-aki", "v1/account/profile").getJSONObject("user").getString("bio"))
    }
}
