package app.common2

import com.braterio.smash.R

/**
 * Toolbar, tab bar, full-screen and search bar flags for each destination id. showSearchBar is
 * false unless a fifth argument is given.
 */
enum class NavItem(
    val viewId: Int,
    val showToolbar: Boolean,
    @JvmField
    val showTabBar: Boolean,
    @JvmField
    val fullScreen: Boolean,
    val showSearchBar: Boolean = false
) {
    HOME(R.id.home, true, true, false),
    MY_PAGE(R.id.my_page, true, false, true),
    SEARCH(R.id.search, false, false, false),
    CHANNEL(R.id.channel, false, true, false),
    LIVE_INFO(R.id.live_info, false, false, true),
    USER(R.id.user, false, false, true),
    EDIT_PROFILE(R.id.edit_profile, false, false, false, true),
    SETTINGS(R.id.settings, false, false, false),
    WEB_VIEW(R.id.web_view, false, false, false, true),
    NOTIFICATION(R.id.notification, false, false, false),
    IMAGE_QUALITY(R.id.image_quality, false, false, false),
    ACCOUNT_LINK(R.id.account_link, false, false, false),
    SUBSCRIPTION_PLAN(R.id.subscription_plan, false, false, false),
    BLOCK_USER(R.id.block_user, false, false, false),
    LICENSE(R.id.license, false, false, false, true),
    INQUIRY(R.id.inquiry, false, false, false, true),
    OPINION(R.id.opinion, false, false, false, true),
    COPYRIGHT_LICENSE(R.id.copyright_license, false, false, false, true),

    /**
     * Fallback entry with id 0, which no resource id uses. It shows the toolbar, the tab bar and
     * the search bar.
     */
    OTHER(0, true, true, false, true);

    /*
     * The names the main screen reads: viewId is the destination id, showToolbar marks a top-level
     * destination (no Up arrow), showTabBar hides the action bar, fullScreen drops its elevation,
     * and showSearchBar hides the bottom navigation.
     */
    @JvmField
    val destinationId: Int = viewId

    val isTopLevel: Boolean get() = showToolbar

    @JvmField
    val hideBottomNavigation: Boolean = showSearchBar

    companion object
}
