package app.ui.snackbar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

/**
 * Hands a keyword that a later screen left in the fragment's saved state to onKeyword, then
 * removes it under key so it is handed over once.
 */
class KeywordObserver(
    private val onKeyword: (String) -> Unit,
    private val fragment: Fragment,
    private val key: String
) : Observer<String> {

    override fun onChanged(value: String) {
        onKeyword(value)
        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>(key)
    }
}
