package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.blockuser.BlockUserViewModel;

/**
 * Base for the block user list: a title, a progress bar and a recycler view, plus a nullable view
 * model set through the abstract setter.
 */
public abstract class FragmentBlockUserBinding extends ViewDataBinding  {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentBlockUserBinding(Object bindingComponent, View root, int localFieldCount, @NonNull TextView titleText, @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    @Nullable
    public BlockUserViewModel mViewModel;

    public abstract void setViewModel(@Nullable BlockUserViewModel viewModel);

}
