package com.braterio.smash.feature.pick_post

import app.feature.groupviewing.refresh.PickPreviewPlayer

/**
 * Holds the preview still: the form pauses it when it leaves the foreground and before the
 * stream is loaded; it plays again with the keyboard.
 */
fun PickPreviewPlayer.video() = pause()
