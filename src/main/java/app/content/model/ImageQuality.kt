/*
 * Defines the image quality choices offered as list entries. Each choice pairs a stored key with a
 * maximum width and height, plus title and summary string resources.
 */
package app.content.model

import androidx.annotation.StringRes
import com.braterio.smash.R

enum class ImageQuality(
    override val key: String,
    val maxWidth: Int,
    val maxHeight: Int,
    @StringRes val titleRes: Int,
    @StringRes val summaryRes: Int
) : ListEntry {
    /**
     * AUTO uses Int.MAX_VALUE for both bounds, so no limit applies. The other entries use portrait
     * bounds; HIGH, for example, caps at 720 wide by 1280 high.
     */
    AUTO("all", Int.MAX_VALUE, Int.MAX_VALUE, R.string.L_IMAGE_QUALITY_AUTO, R.string.L_IMAGE_QUALITY_AUTO_SUMMARY),
    EXTRA_HIGH("source", 1080, 1920, R.string.L_IMAGE_QUALITY_EXTRA_HIGH, R.string.L_IMAGE_QUALITY_EXTRA_HIGH_SUMMARY),
    HIGH("high", 720, 1280, R.string.L_IMAGE_QUALITY_HIGH, R.string.L_IMAGE_QUALITY_HIGH_SUMMARY),
    MEDIUM("medium", 480, 854, R.string.L_IMAGE_QUALITY_MEDIUM, R.string.L_IMAGE_QUALITY_MEDIUM_SUMMARY),
    LOW("low", 144, 256, R.string.L_IMAGE_QUALITY_LOW, R.string.L_IMAGE_QUALITY_LOW_SUMMARY);

    override val title: Int get() = titleRes
    override val order: Int? get() = summaryRes

    companion object
}
