package com.braterio.smash.feature.settings.license

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams
import app.ui.callbacks.BindingAdapters
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.braterio.smash.R
import timber.log.Timber

class LicenseFragment : PreferenceFragmentCompat(), PreferenceManager.OnPreferenceTreeClickListener {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.license_preference, rootKey)
        }

        override fun onPreferenceTreeClick(preference: Preference): Boolean {
            when (preference.key) {
                // Keys are compared against string resources at click time, so the keys in
                // license_preference must match those strings.
                getString(R.string.jasrac_license_number_key) -> {
                    findNavController().navigate(
                        R.id.navigate_to_copyright_license,
                        Bundle()
                    )
                }
                getString(R.string.open_source_license_key) -> {
                    // スクリーンビューを送信する
                    Timber.d("smash. Analytics send screen view.")
                    Timber.d("Screen name: " + "OssLicensesMenuActivity")
                    // Screen name and class are both the literal activity name, logged here
                    // because the licenses screen is reached by navigation rather than by this
                    // fragment's own view.
                    BindingAdapters.logEvent(
                        Firebase.analytics,
                        EventName.SCREEN_VIEW,
                        EventParams.SCREEN_NAME, "OssLicensesMenuActivity",
                        EventParams.SCREEN_CLASS, "OssLicensesMenuActivity"
                    )
                    // The title is set before navigating so the licenses activity opens with it.
                    OssLicensesMenuActivity.setActivityTitle(getString(R.string.L_OSS_LICENSE))
                    findNavController().navigate(
                        R.id.oss_licenses,
                        null
                    )
                }
                else -> {
                    return false
                }
            }
            // Returning true marks the click as handled for both matched keys.
            return true
        }
    }
