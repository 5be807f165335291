/*
 * Fetches a value through appRepository.fetchCoinBalance into versionCheckResult, and logs any
 * exception instead of propagating it.
 */
package app.main

import timber.log.Timber

internal suspend fun MainViewModel.checkForceUpdate() {
	try {
		// 最新のバージョンコードを取得して forceUpdateModel に反映する
		val result = appRepository.fetchCoinBalance()
		versionCheckResult.value = result
	} catch (e: Exception) {
		Timber.e(e)
	}
}
