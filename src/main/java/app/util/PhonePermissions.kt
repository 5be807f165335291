/*
 * Lists the runtime permissions required: only reading phone state.
 */
package app.util

import android.Manifest

object PhonePermissions { @JvmField val requiredPermissions = arrayOf(Manifest.permission.READ_PHONE_STATE) }
