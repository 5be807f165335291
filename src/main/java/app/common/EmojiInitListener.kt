/*
 * Logs the outcome of EmojiCompat initialization through Timber: an error and the throwable on
 * failure, or an info line on success.
 */
package app.common

import androidx.emoji.text.EmojiCompat
import timber.log.Timber

class EmojiInitListener : EmojiCompat.InitCallback() {
	override fun onFailed(throwable: Throwable?) {
		Timber.e("EmojiCompat initialization failed")
		Timber.e(throwable)
	}

	override fun onInitialized() {
		Timber.i("EmojiCompat initialized")
	}
}
