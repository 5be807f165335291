/*
 * Passes a tap on a settings radio row to the adapter's item callback with the row's entry, then
 * refreshes all rows.
 */
package app.settings.ui;

import android.view.View;

import app.content.model.ListEntry;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {
    public final ListEntry $item;
    public final SettingsRadioAdapter parent;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsRadioAdapter settingsRadioAdapter = this.parent;
        ListEntry listEntry = this.$item;
        Function2 onItemClick = settingsRadioAdapter.onItemClick;
        onItemClick.invoke(view, listEntry);
        // The full refresh comes after the callback so every row, not only the tapped one, is
        // redrawn from the state the callback left.
        settingsRadioAdapter.notifyDataSetChanged();
    }

    public ItemClickListener(SettingsRadioAdapter settingsRadioAdapter, ListEntry listEntry) {
        this.parent = settingsRadioAdapter;
        this.$item = listEntry;
    }
}
