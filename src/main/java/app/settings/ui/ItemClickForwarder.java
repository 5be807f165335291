/*
 * Passes a tap on a settings radio row to the adapter's item callback with the row's entry, then
 * refreshes all rows.
 */
package app.settings.ui;

import android.view.View;

import app.content.model.ListEntry;

import kotlin.jvm.functions.Function2;

public final class ItemClickForwarder implements View.OnClickListener {
    public final ListEntry $item;
    public final SettingsRadioAdapter parent;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsRadioAdapter settingsRadioAdapter = this.parent;
        ListEntry listEntry = this.$item;
        Function2 onItemClick = settingsRadioAdapter.onItemClick;
        onItemClick.invoke(view, listEntry);
        // The refresh runs after the callback, so the rows are redrawn against whatever state the
        // callback changed. Every row is rebound, not just the tapped one.
        settingsRadioAdapter.notifyDataSetChanged();
    }

    public ItemClickForwarder(SettingsRadioAdapter settingsRadioAdapter, ListEntry listEntry) {
        this.parent = settingsRadioAdapter;
        this.$item = listEntry;
    }
}
