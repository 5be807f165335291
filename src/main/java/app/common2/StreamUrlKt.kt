/*
 * Picks the stream URL whose quality equals the image quality saved in settings, else the first
 * entry's URL, and returns an empty string for an empty list.
 */
package app.common2

import app.content.model.LiveStreamingUrl
import com.braterio.smash.pref.SettingsPref

fun pickStreamUrl(streamingUrls: List<LiveStreamingUrl>): String {
    return if(streamingUrls.isNotEmpty()) {
        var result = streamingUrls.firstOrNull{
            it.quality == SettingsPref.instance.imageQuality
        }?.streamingUrl

        if(result == null) {
            result = streamingUrls.first().streamingUrl
        }
        result
    } else {
        ""
    }
}
