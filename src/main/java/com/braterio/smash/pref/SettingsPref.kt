/*
 * Persists app settings: an image quality choice, which defaults to AUTO, and three notification
 * switches, which all default to on.
 */
package com.braterio.smash.pref

import android.content.Context
import android.content.SharedPreferences
import app.cache.SharedPrefStore
import app.cache.pref.EnumPref
import com.braterio.smash.R
import app.content.model.ImageQuality

object SettingsPref : SharedPrefStore() {
    /**
     * The store itself, for callers that reach it through a field.
     */
    @JvmField
    val instance: SettingsPref = this

    /**
     * Replaces the inherited store with a private file named after the package plus
     * "_preferences". It is declared before the delegated settings because object properties
     * initialize in declaration order, so it is already set when their initializers run.
     */
    override val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    /**
     * アプリ画質設定
     */
    var imageQuality: ImageQuality by EnumPref(
        ImageQuality::class,
        defaultPreferences(this),
        context.getString(R.string.image_quality_key),
        ImageQuality.AUTO
    )

    /**
     * ライブ開始時のプッシュ通知
     */
    var liveStartPushNotification: Boolean by booleanPref(R.string.live_start_push_notification_key, true)

    /**
     * グループ配信 途中参加のプッシュ通知
     */
    var liveGroupViewingJoinNotification: Boolean by booleanPref(R.string.live_group_viewing_join_push_notification_key, true)

    /**
     * お知らせ更新プッシュ通知
     */
    var announcementsPushNotification: Boolean by booleanPref(R.string.announcements_push_notification_key, true)

}
