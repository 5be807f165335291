/*
 * Same finger-lift handling as the clear-focus listener: it performs a click, then clears the
 * search view's focus when one is set.
 */
package app.search.viewmodel;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.braterio.smash.feature.search.SearchFragment;

public final class SearchTouchPassListener implements View.OnTouchListener {
    public final SearchFragment fragment;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // 1 is ACTION_UP
        if (event.getAction() == 1) {
            v.performClick();
            SearchView searchView = fragment.searchView;
            if (searchView != null) {
                searchView.clearFocus();
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }

    public SearchTouchPassListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
