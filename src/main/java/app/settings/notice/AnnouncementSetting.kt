/*
 * The two states of the announcements toggle, each carrying its label string; allSettings returns
 * both, ON first, in a new array on each call.
 */
package app.settings.notice

enum class AnnouncementSetting(
        val label: String
) {
    ANNOUNCEMENTS_ON(
            label = "smash.からのお知らせ_ON"
    ),
    ANNOUNCEMENTS_OFF(
            label = "smash.からのお知らせ_OFF"
    );

    /**
     * The analytics user property value; the same as label.
     */
    @JvmField
    val value: String = label

    companion object {
        fun allSettings(): Array<AnnouncementSetting> {
            return arrayOf(ANNOUNCEMENTS_ON, ANNOUNCEMENTS_OFF)
        }
    }
}
