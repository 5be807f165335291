/*
 * Touch listener that, when a finger lifts, performs a click on the view and clears focus from the
 * fragment's search view when one exists.
 */
package app.search.viewmodel;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.braterio.smash.feature.search.SearchFragment;

public final class SearchTouchClearFocusListener implements View.OnTouchListener {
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
        // Returning true consumes every touch event, so the view's own touch handling doesn't run.
        // The explicit performClick covers the click.
        return true;
    }

    public SearchTouchClearFocusListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
