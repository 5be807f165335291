/*
 * Persists one tutorial flag under a key defined in resources; it reads false until set.
 */
package com.braterio.smash.pref

import app.cache.SharedPrefStore
import com.braterio.smash.R

object TutorialPref : SharedPrefStore() {
    /**
     * ピックの表示チュートリアルが必要か保存するpref
     */
    var isShowPickTutorialPref: Boolean by booleanPref(R.string.is_show_pick_tutorial, false)
}
