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
     * Declaration order sets the ordinals: USER_PICK is 0 and MY_LIST_CHANNEL is 1.
     */
    USER_PICK(R.string.L_PICK), MY_LIST_CHANNEL(R.string.L_CHANNEL)
}
