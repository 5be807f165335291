package com.braterio.smash.feature.episode_viewer

import android.os.Environment
import app.common2.FileManager
import app.content.model.LimitedType
import app.episode.viewer.listeners.EpisodeVideoFragmentArgs
import com.braterio.smash.model.EpisodeDetail
import java.io.File

/**
 * A page for the episode in args.
 */
fun EpisodeVideoFragment.Companion.newInstance(args: EpisodeVideoFragmentArgs): EpisodeVideoFragment =
    EpisodeVideoFragment().apply {
        arguments = args.toBundle()
    }

/**
 * Episodes limited to some users (5G, a bundle) are restricted.
 */
val EpisodeDetail.isRestricted: Boolean
    get() = limitedType != LimitedType.NONE

/**
 * A file of the app's pictures folder, where the pick images are written.
 */
fun FileManager.pictureFile(name: String): File =
    File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name)
