/*
 * Keeps only the list of the image quality selection layout; the description text passed to the
 * constructor is not stored, and the class declares no layout variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentImageQualitySelectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentImageQualitySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView imageQualityDescriptionText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
