/*
 * Pushes each license state into the adapter and reports any error through the fragment's system
 * notification view model.
 */
package app.calvilia.ui;

import app.common2.ErrorViewModel;
import app.content.model.ErrorResult;

import com.braterio.smash.feature.settings.copyright_license.CalviLiaFragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.reflect.KProperty;

public final class CalviLiaObserver implements Observer {
    public final LicenseListAdapter $adapter;
    public final CalviLiaFragment $fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ListAdapter adapter = this.$adapter;
        CalviLiaFragment calviLiaFragment = this.$fragment;
        CalviLiaViewModel.UiModel uiModel = (CalviLiaViewModel.UiModel) obj;
        KProperty<Object>[] delegatedProperties = CalviLiaFragment.bindingProperties;
        // The licence list is submitted whether or not an error is present, so a state holding
        // both still updates the rows.
        adapter.submitList(uiModel.licences);
        ErrorResult errorResult = uiModel.error;
        if (errorResult != null) {
            // The notification view model is fetched from the fragment's holder only when there is
            // an error to post, and is cast to ErrorViewModel.
            Object value = calviLiaFragment.systemNotificationViewModel.getValue();
            ((ErrorViewModel) value).postError(errorResult);
        }
    }

    public CalviLiaObserver(LicenseListAdapter calviLiaAdapter, CalviLiaFragment calviLiaFragment) {
        this.$adapter = calviLiaAdapter;
        this.$fragment = calviLiaFragment;
    }
}
