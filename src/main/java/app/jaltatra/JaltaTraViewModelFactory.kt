/*
 * Builds the requested view model through the fragment's jaltaTraViewModelFactory, passing pickId
 * and pickComment from its navigation arguments, and casts the result unchecked to T.
 */
package app.jaltatra

import com.braterio.smash.feature.pick_post.JaltaTraFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JaltaTraViewModelFactory(
    private val fragment: JaltaTraFragment
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.jaltaTraViewModelFactory.create(
            fragment.args.pickId,
            fragment.args.pickComment
        ) as T
    }
}
