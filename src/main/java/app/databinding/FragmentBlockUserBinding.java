/*
 * Holds the views of the block user screen (a title, a progress bar and a list) for a data binding
 * layout with one variable, a BlockUserViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.blockuser.BlockUserViewModel;

public abstract class FragmentBlockUserBinding extends ViewDataBinding  {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ContentLoadingProgressBar progressBar3;
    @NonNull
    public final RecyclerView recyclerView2;

    public FragmentBlockUserBinding(Object bindingComponent, View root, int localFieldCount, @NonNull TextView titleText, @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.progressBar3 = progressBar;
        this.recyclerView2 = recyclerView;
    }
    /**
     * Nothing in this class assigns this field, and getViewModel only reads it. It therefore
     * returns null unless something writes the field, such as an implementation of setViewModel.
     */
    @Nullable
    public BlockUserViewModel mViewModel2;

    public abstract void setViewModel(@Nullable BlockUserViewModel viewModel);

    @Nullable
    public BlockUserViewModel getViewModel() {
        return mViewModel2;
    }

}
