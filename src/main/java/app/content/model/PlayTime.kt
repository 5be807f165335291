/*
 * Wraps a millisecond duration that renders as m:ss or h:mm:ss.
 */
package app.content.model

data class PlayTime(
    val timeMs: Long
) {
    fun formatTime(): String {
        if (timeMs <= 0) return "0:00"

        // Example: 3,725,600 ms becomes 3726 s, shown as 1:02:06.
        val totalSec = (timeMs + 500) / 1000 // +500 is for rounding.
        val sec = totalSec % 60
        val min = totalSec / 60 % 60
        val hr = totalSec / 3600
        return if (hr > 0) {
            String.format("%d:%02d:%02d", hr, min, sec)
        } else {
            String.format("%d:%02d", min, sec)
        }
    }

    /**
     * Truncates, unlike formatTime: 1999 ms gives 1.
     */
    val seconds: Long get() = timeMs / 1000
}
