/*
 * Lists the analytics events the app can log. Each constant pairs an event name string with an
 * optional Adjust event token, and only SIGN_UP_COMPLETED and COMPLETE_OFFER set one. The strings,
 * not the constant names, identify an event. Editing a string therefore changes the recorded event
 * while every caller still compiles.
 */
package app.tracking.event.param

/**
 * eventName is the string that names the logged event. adjustEventName defaults to null, which
 * means the event has no Adjust token, so anything reading it must handle null.
 */
enum class EventName(
    val eventName: String,
    val adjustEventName: String? = null
) {
    /**
     * Generic view events whose name alone does not say which screen, dialog, sheet or page was
     * shown.
     */
    SCREEN_VIEW("screen_view"),
    DIALOG_VIEW("dialog_view"),
    BOTTOM_SHEET_VIEW("bottom_sheet_view"),
    WEB_VIEW("web_view"),

    // ログイン
    TAP_LOGIN_BUTTON("tap_login_button"),

    // ログイン
    LOGIN_COMPLETED("login_completed"),

    // サインアップ
    SIGN_UP_COMPLETED("sign_up_completed", adjustEventName = "k56x7n"),

    // 番組視聴
    VIEWING_PREPARE("viewing_prepare"),
    /**
     * Playback lifecycle and player-control events all share the viewing_ prefix in their name
     * strings.
     */
    VIEWING_START("viewing_start"),
    VIEWING_COMPLETED("viewing_completed"),
    VIEWING_NEXT("viewing_next"),
    VIEWING_BACK("viewing_back"),
    VIEWING_TAP_TITLE("viewing_tap_title"),
    VIEWING_CLOSE("viewing_close"),
    VIEWING_APP_CLOSE("viewing_app_close"),
    VIEWING_LOADING("viewing_loading"),
    VIEWING_LOADING_ERROR("viewing_loading_error"),
    VIEWING_OPEN_CONTROL_MODE("viewing_open_control_mode"),
    VIEWING_CLOSE_CONTROL_MODE("viewing_close_control_mode"),
    VIEWING_PLAY("viewing_play"),
    VIEWING_STOP("viewing_stop"),
    VIEWING_FAST_FORWARD("viewing_fast_forward"),
    VIEWING_REWIND("viewing_rewind"),
    VIEWING_LAUNCH_SEEK_BAR("viewing_launch_seek_bar"),

    // マイリスト
    ADD_CHANNEL_TO_MY_LIST("add_channel_to_mylist"),
    REMOVE_CHANNEL_TO_MY_LIST("remove_channel_from_mylist"),

    // PICK
    PICK_IMG_SAVE("pick_img_save"),
    PICK_MOVIE_LAUNCH("pick_movie_lauch"),
    PICK_MOVIE_SAVE("pick_movie_save"),
    PICK_QUICK_ACTION("pick_quick_action"),
    PICK_COMMENT_SAVE("pick_comment_save"),
    PICK_COMMENT_LIST_LAUNCH_AT_PLAYER("pick_comment_list_launch_at_player"),
    PICK_SHARE_SELECT_MY_PICK_AT_PLAYER("pick_share_select_mypick_at_player"),
    PICK_DELETE("pick_delete"),
    /**
     * PICK_-prefixed viewing events parallel the plain VIEWING_ ones but have their own name
     * strings, so the two stay distinguishable in the recorded data.
     */
    PICK_VIEWING_START("pick_viewing_start"),
    PICK_VIEWING_COMPLETED("pick_viewing_completed"),
    PICK_VIEWING_NEXT("pick_viewing_next"),
    PICK_VIEWING_BACK("pick_viewing_back"),
    PICK_TAP_PROFILE("pick_tap_profile"),
    PICK_TAP_TITLE("pick_tap_title"),
    PICK_TAP_COMMENT("pick_tap_comment"),
    PICK_TAP_VIEWING_START_IN_BOTTOM_SHEET("pick_tap_viewing_start_in_bottomsheet"),
    PICK_PAUSED("pick_paused"),
    TIMESHIFT_PICK_FINISHED("timeshift_pick_finished"),

    // POD機能
    SHARE_LIVE_POD("share_live_pod"),
    ENTER_POD("enter_pod"),
    LEAVE_FROM_POD("leave_from_pod"),

    // 生放送
    SEND_COMMENT_IN_LIVE_GV("send_comment_in_live_gv"),

    // 共有
    SHARE_CONTENT("share_content"),
    SHARE_PICK("share_pick"),

    TAP_NOW_PLAYING("tap_now_playing"),

    VIEW_OFFER("view_offer"),
    TAP_OFFER("tap_offer"),
    /**
     * This is the second constant with an Adjust token; all others leave adjustEventName null.
     */
    COMPLETE_OFFER("complete_offer", adjustEventName = "83y6g1"),
    LOG_REVENUE_SHARE("log_revenue_share"),
}
