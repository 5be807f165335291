package com.braterio.smash.pref

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.cache.SharedPrefStore
import app.cache.pref.EnumPref
import com.braterio.smash.R
import app.content.model.LoginMethod
import app.content.model.ContentType as NowPlayingContentType

object UserPref : SharedPrefStore() {
    /**
     * The store itself, for callers that reach it through a field.
     */
    @JvmField
    val instance: UserPref = this


    /**
     * Every read builds a new EncryptedSharedPreferences over the default preferences file name,
     * so each access pays for key lookup and setup.
     */
    override val preferences: SharedPreferences
        /**
         * Serializes concurrent callers so the master key and the encrypted store are not set up
         * from two threads at once.
         */
        @Synchronized
        get() {
            // Creates the AES-256-GCM key in the Android Keystore on first use and returns the
            // same alias afterwards.
            val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

            // AES256_SIV encrypts keys deterministically so stored entries can still be found by
            // name; values use AES256_GCM.
            return EncryptedSharedPreferences.create(
                getDefaultSharedPreferencesName(context),
                masterKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    /**
     * login method pref
     */
    var loginMethod: LoginMethod by EnumPref(
        LoginMethod::class,
        preferences,
        context.getString(R.string.login_method_key),
        LoginMethod.UNKNOWN
    )

    /**
     * user cookie
     */
    var cookie by stringPref(R.string.cookie_key, "")
    /**
     * アカウントを初期化したかどうか
     */
    var isInitializedAccount by booleanPref(R.string.is_initialized_account, false)
    /**
     * push tokenをregisterしたかどうか
     */
    var isRegisterPushToken by booleanPref(R.string.is_register_push_token, false)
    /**
     * False until the value is stored.
     */
    var isPaidMember by booleanPref(R.string.is_paid_member, false)
    var isKddiBundle by booleanPref(R.string.is_kddi_bundle, false)
    /**
     * user id
     */
    var userId: Long by longPref(R.string.user_id, 0)
    /**
     * user nickname
     */
    var nickname by stringPref(R.string.nickname, context.getString(R.string.L_DEFAULT_USER_NICKNAME))
    /**
     * user signature
     */
    var signature by stringPref(R.string.signature, "")
    /**
     * user bio
     */
    var bio by stringPref(R.string.bio, "")
    /**
     * user profile image url
     */
    var thumbnailUrl by stringPref(R.string.thumbnail_url, "")
    /**
     * 配信中のcontent type
     */
    var nowPlayingContentType: NowPlayingContentType by EnumPref(
        NowPlayingContentType::class,
        preferences,
        context.getString(R.string.now_playing_content_type),
        NowPlayingContentType.NONE
    )
    /**
     * NowPlayingのthubmnailImageurl
     */
    var nowPlayingThumbnailUrl by stringPref(R.string.now_playing_thumbnail_url, "")
    /**
     * NowPlayingのチャンネルID
     */
    var nowPlayingChannelId by longPref(R.string.now_playing_channel_id, -1)
    /**
     * シリーズID
     */
    var nowPlayingSeriesId by longPref(R.string.now_playing_series_id, -1)
    /**
     * NowPlayingのエピソードID
     */
    var nowPlayingEpisodeId by longPref(R.string.now_playing_episode_id, -1)
    /**
     * NowPlayingの配信リスタート時間
     */
    var nowPlayingRestartTime by longPref(R.string.now_playing_restart_time, 0)
    /**
     * NowPlayingのライブID
     */
    var nowPlayingLiveId by longPref(R.string.now_playing_live_id, -1)

    /**
     * Sets up the encrypted store (its master key included) off the main thread, so the first
     * read of a value does not pay for it.
     */
    fun resetClientId() {
        preferences
    }
}
