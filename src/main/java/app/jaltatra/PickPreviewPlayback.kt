package app.jaltatra

import app.feature.groupviewing.refresh.PickPreviewPlayer

/**
 * The preview plays while the keyboard is up and the comment is being written.
 */
fun PickPreviewPlayer.onKeyboardShown() = play()

/**
 * The preview stops when the keyboard goes down.
 */
fun PickPreviewPlayer.onKeyboardHidden() = pause()
