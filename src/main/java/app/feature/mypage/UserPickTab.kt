package app.feature.mypage

import androidx.annotation.StringRes
import com.braterio.smash.R

/**
 * ピック/チャンネルの種別と、そのラベルの文字列リソース
 */
enum class UserPickTab(
    @StringRes
    val labelResId: Int,
) {

    /**
     * Declaration order sets the ordinals: PICK is 0 and CHANNEL is 1.
     */
    PICK(R.string.L_PICK), CHANNEL(R.string.L_CHANNEL)
}
