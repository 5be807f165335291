package app.main.common.dialog

import android.content.DialogInterface
import app.feature.dialog.EpisodeLimitedDialogFragmentArgs
import com.braterio.smash.feature.common.component.EpisodeLimitedDialogFragment

/**
 * A cancelable restricted-episode dialog for these arguments, whose positive button runs listener.
 */
fun EpisodeLimitedDialogFragmentArgs.toDialog(listener: DialogInterface.OnClickListener): EpisodeLimitedDialogFragment =
    EpisodeLimitedDialogFragment.newInstance(this, true, listener)
