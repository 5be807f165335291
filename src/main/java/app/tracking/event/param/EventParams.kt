/*
 * Shared registry of parameter descriptors, each binding a parameter name to a value type so
 * callers can only pass matching values. Several descriptors share one name. CLICK_METHOD,
 * TAP_MODE, TAP_GESTURE, LOGIN_METHOD and SHARE_TARGET all write "method". CONTENT_TYPE and
 * PICK_ACTION write "type", and SCREEN_NAME and SCREEN_NAME_VALUE write "screen_name". Putting two
 * of these into one Bundle keeps only the last value.
 */
package app.tracking.event.param

class EventParams {
    companion object {
        @JvmField val SCREEN_NAME = StringParam("screen_name")
        val SCREEN_CLASS = StringParam("screen_class")
        val DIALOG_NAME = StringParam("dialog_name")
        val BOTTOM_SHEET_NAME = StringParam("bottom_sheet_name")
        val PARENT_SCREEN_NAME = StringParam("parent_screen_name")

        val SCREEN_NAME_VALUE = EnumParam<FooterLink>("screen_name")
        @JvmField val LOGIN_METHOD = EnumParam<LoginMethod>("method")

        @JvmField val CHANNEL_ID = LongParam("channel_id")
        @JvmField val SERIES_ID = LongParam("series_id")
        @JvmField val EPISODE_ID = LongParam("episode_id")
        @JvmField val LIVE_INFO_ID = LongParam("live_info_id")
        @JvmField val POD_ID = LongParam("pod_id")
        @JvmField val LIVE_ID = LongParam("live_id")
        @JvmField val PICK_ID = LongParam("pick_id")
        @JvmField val PLAY_SECONDS = LongParam("play_seconds")
        val START_SECONDS = LongParam("start_seconds")
        val END_SECONDS = LongParam("end_seconds")

        val CLICK_METHOD = EnumParam<ClickMethod>("method")
        val TAP_MODE = EnumParam<TapMode>("method")
        @JvmField val TAP_GESTURE = EnumParam<TapGesture>("method")
        val LIVE_STATUS = EnumParam<LiveStatus>("live_status")
        val CONTENT_TYPE = EnumParam<ContentType>("type")
        val PICK_ACTION = EnumParam<PickAction>("type")
        val SHARE_TARGET = EnumParam<ShareTarget>("method")
    }
}
