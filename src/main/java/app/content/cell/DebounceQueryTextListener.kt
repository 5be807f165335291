/*
 * Forwards submitted search text at once. Typed text is passed on only after it has stayed
 * unchanged for 500 ms, with the wait running in the lifecycle's coroutine scope so a pending call
 * is cancelled when that lifecycle is destroyed.
 */
package app.content.cell

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DebounceQueryTextListener(
    lifecycle: Lifecycle,
    private val onTextSubmit: (String?) -> Unit,
    private val onDebounceQueryTextChange: (String?) -> Unit
) : SearchView.OnQueryTextListener {
    private val scope = lifecycle.coroutineScope
    private var debounceJob : Job? = null
    private var debounceMillis = 500L

    override fun onQueryTextSubmit(query: String?): Boolean {
        onTextSubmit(query)
        // Returning false leaves SearchView's default submit handling in place.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Each keystroke cancels the previous wait: typing "a" and then "ab" 200 ms later delivers
        // only "ab", 500 ms after the second key. Null text still cancels the pending call but
        // delivers nothing.
        debounceJob?.cancel()
        debounceJob = scope.launch {
            newText?.let {
                delay(debounceMillis)
                onDebounceQueryTextChange(it)
            }
        }
        return false
    }

}
