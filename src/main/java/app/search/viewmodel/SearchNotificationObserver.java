/*
 * Forwards any error in a SearchViewModel.UiModel to the search fragment's system notification
 * view model. Models without an error are ignored.
 */
package app.search.viewmodel;

import androidx.lifecycle.Observer;

import app.content.model.ErrorResult;
import app.common2.ErrorViewModel;

import com.braterio.smash.feature.search.SearchFragment;

public final class SearchNotificationObserver implements Observer {
    public final SearchFragment searchFragment;

    @Override
    public final void onChanged(Object o) {
        SearchViewModel.UiModel uiModel = (SearchViewModel.UiModel) o;
        ErrorResult error = uiModel.error;
        if (error != null) {
            // The delegate is read only when an error exists, and its value is cast to
            // ErrorViewModel.
            Object value = searchFragment.systemNotificationViewModelDelegate.getValue();
            ((ErrorViewModel) value).postError(error);
        }
    }

    public SearchNotificationObserver(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }
}
