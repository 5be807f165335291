package app.common

import k.m.b.a

class EmojiInitListener : a.d() {
	/**
	 * throwable may be null; it is logged after the failure message.
	 */
	override fun a(throwable: Throwable?) {
		w.a.a.b("EmojiCompat initialization failed")
		w.a.a.c(throwable)
	}

	override fun b() {
		w.a.a.d("EmojiCompat initialized")
	}
}
