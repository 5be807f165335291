/*
 * Declares the abstract data binding base for the live pick comment sheet. The constructor keeps a
 * subset of the sheet's views in final fields and maps some arguments to differently named fields.
 * Four nullable variables are filled through abstract setters that a subclass implements. The
 * static inflate methods create the binding from R.layout.bottom_sheet_live_pick_comment.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;

import app.live.viewer.LivePickCommentBottomSheetViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.R;

/**
 * Base for a content detail layout. Subclasses implement the four setters and decide which field
 * each one fills.
 */
public abstract class BottomSheetLivePickCommentBinding extends ViewDataBinding {
    /**
     * Declared with an initializer rather than in a static block, so it is a compile-time constant
     * 0; nothing here reads it.
     */
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Group groupView;
    /**
     * These three fields may be null, so check them before use.
     */
    @Nullable
    public final EmojiMaterialTextView headerView;
    @Nullable
    public final ShapeableImageView imageView;
    @Nullable
    public final EmojiMaterialTextView descriptionView;
    @Nullable
    public final EmojiMaterialTextView subtitleView;
    /**
     * floatingButton, progressBar and recyclerView are non-null, and each is stored directly from
     * the argument of the same name.
     */
    @NonNull
    public final FloatingActionButton floatingButton;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Variable fields that subclass setters fill.
     */
    @Nullable
    public String subtitle;
    @Nullable
    public LivePickCommentBottomSheetViewModel item;
    @Nullable
    public String description;
    @Nullable
    public String title;
    /**
     * Arguments are matched by position, and several share a type: three EmojiMaterialTextViews,
     * two TextViews and three Guidelines. A swapped pair therefore compiles but lands in the wrong
     * field.
     */
    public BottomSheetLivePickCommentBinding(Object component, View rootView, int localFieldCount, Group groupView, Button actionButton, ConstraintLayout container, TextView descriptionView, TextView titleView, Guideline guideline, Guideline leftGuideline, Guideline rightGuideline, ContentLoadingProgressBar progressBar, FloatingActionButton floatingButton, RecyclerView recyclerView, EmojiMaterialTextView headerView, ShapeableImageView imageView, EmojiMaterialTextView subtitleView) {
        super(component, rootView, localFieldCount);
        this.groupView = groupView;
        this.actionButton = actionButton;
        this.container = container;
        this.progressBar = progressBar;
        this.floatingButton = floatingButton;
        this.recyclerView = recyclerView;
        // headerView and subtitleView are both assigned the headerView argument, so the two fields
        // name one and the same view instance.
        this.headerView = headerView;
        this.imageView = imageView;
        // descriptionView is filled from the subtitleView argument. The descriptionView, titleView
        // and guideline arguments are not stored.
        this.descriptionView = subtitleView;
        // The subtitle is shown in the view passed as headerView.
        this.subtitleView = headerView;
    }

    public abstract void setHeader(@Nullable String arg1);

    public abstract void setSubtitle(@Nullable String arg1);

    public abstract void setCaption(@Nullable String arg1);

    public abstract void setItem(@Nullable LivePickCommentBottomSheetViewModel arg1);

    @NonNull
    public static BottomSheetLivePickCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetLivePickCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root only when attachToRoot is true, and
        // returns the binding as this type.
        return ViewDataBinding.<BottomSheetLivePickCommentBinding>inflateInternal(inflater, R.layout.bottom_sheet_live_pick_comment, root, attachToRoot, component);
    }
}
