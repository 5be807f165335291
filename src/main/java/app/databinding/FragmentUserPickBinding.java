/*
 * Exposes an item list's progress bar and recycler view, plus two variables: a MyPageViewModel and
 * a UserPickViewModel. Subclasses bind these through setItems and setState, and the getters read
 * the fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.feature.mypage.MyPageViewModel;
import app.feature.mypage.UserPickViewModel;

import com.braterio.smash.feature.common.widget.ContentRecyclerView;

/**
 * Base for an item list. descriptionText and titleText are accepted but not stored; only
 * progressBar and recyclerView are exposed.
 */
public abstract class FragmentUserPickBinding extends ViewDataBinding {
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final ContentRecyclerView recyclerView;
    /**
     * Filled through setItems and setState.
     */
    public MyPageViewModel mItems;
    /**
     * Like mItems, it is null until a subclass's setState stores a value.
     */
    public UserPickViewModel mState;
    
    /**
     * The two TextViews come first and are dropped, so progressBar is the third view argument.
     */
    public FragmentUserPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView descriptionText, TextView titleText, ContentLoadingProgressBar progressBar,
        ContentRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    public abstract void setItems(MyPageViewModel Items);
    public abstract void setState(UserPickViewModel State);

    /**
     * Returns null if setItems has not stored a value.
     */
    public MyPageViewModel getItems() {
        return mItems;
    }

    public UserPickViewModel getState() {
        return mState;
    }

}
