package app.editprofile.callbacks

import android.content.res.Resources
import com.braterio.smash.R

/**
 * Whether a signature fits the profile: at most signature_max_length characters.
 */
fun String.isValidSignature(resources: Resources): Boolean =
    codePointCount(0, length) <= resources.getInteger(R.integer.signature_max_length)

/**
 * Whether a bio fits the profile: at most bio_max_length characters.
 */
fun String.isValidBio(resources: Resources): Boolean =
    codePointCount(0, length) <= resources.getInteger(R.integer.bio_max_length)
