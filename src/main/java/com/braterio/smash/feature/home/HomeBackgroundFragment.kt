/*
 * Shows a background image whose URL comes from the fragment arguments, which newInstance fills
 * from a HomeBackgroundFragmentArgs bundle and navArgs reads back in onViewCreated to hand to the
 * data-bound layout.
 */
package com.braterio.smash.feature.home

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.feature.home.HomeBackgroundFragmentArgs
import app.ui.callbacks.viewBinding
import com.braterio.smash.R
import app.databinding.FragmentHomeBackgroundBinding
import dagger.android.support.DaggerFragment

class HomeBackgroundFragment: DaggerFragment(R.layout.fragment_home_background) {

    private val binding: FragmentHomeBackgroundBinding by viewBinding()
    /**
     * Built lazily from the arguments, so it is only usable once arguments are set, as newInstance
     * does.
     */
    private val viewModel: HomeBackgroundFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imageUrl = viewModel.imageUrl
    }

    companion object
}

/**
 * A background page showing args.imageUrl.
 */
fun HomeBackgroundFragment.Companion.newInstance(args: HomeBackgroundFragmentArgs) =
    HomeBackgroundFragment().apply { arguments = args.toBundle() }
