/*
 * Lists every ImageQuality constant in a radio-style settings list and stores whichever one the
 * user taps in SettingsPref.imageQuality.
 */
package com.braterio.smash.feature.settings.image_quality_selection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.content.model.ImageQuality
import app.databinding.FragmentImageQualitySelectionBinding
import app.settings.ui.SettingsRadioAdapter
import app.ui.callbacks.BindingAdapters
import com.braterio.smash.R
import com.braterio.smash.pref.SettingsPref

class ImageQualitySelectionFragment : Fragment(R.layout.fragment_image_quality_selection) {

    private val binding: FragmentImageQualitySelectionBinding by BindingAdapters.viewBinding(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = SettingsRadioAdapter(requireContext()).apply {
            // The cast holds because items is filled only with ImageQuality values; the first
            // lambda argument is ignored.
            onItemClick = { _, item ->
                SettingsPref.imageQuality = item as ImageQuality
            }

            // The list order follows the enum's declaration order.
            items = ImageQuality.values().toList()
        }
        binding.recyclerView.adapter = adapter
    }
}
