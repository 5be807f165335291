/*
 * Abstract data-binding base for the user detail bottom sheet. The constructor receives the
 * layout's views in a fixed order, keeps ten of them as fields, and exposes the cancel button a
 * second time as closeButton. A UserDetailViewModel reaches the layout through the abstract
 * setViewModel. getViewModel reads it back by returning the public mViewModel field as is.
 * Instances come from either inflate overload, and the shorter one supplies the default binding
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.feature.dialog.UserDetailViewModel;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.R;

/**
 * Base binding for the posted pick actions layout. A subclass implements setViewModel, and
 * mViewModel stays null until it is called.
 */
public abstract class BottomSheetUserDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    /**
     * Public and not final, so it can be replaced without going through setViewModel. getViewModel
     * returns whatever it holds.
     */
    public UserDetailViewModel mViewModel;

    /**
     * Each view field is final and assigned once in the constructor.
     */
    public final EmojiMaterialTextView headerText;
    public final Button actionButton;
    public final ConstraintLayout container;
    public final ContentLoadingProgressBar loadingBar;
    public final Button retryButton;
    public final EmojiMaterialTextView messageText;
    public final Button cancelButton;
    public final EmojiMaterialTextView nameText;
    public final EmojiMaterialTextView subtitleText;
    public final ShapeableImageView avatar;

    static {
        // Always 0. Nothing shown ever changes it.
        DEFAULT_FLAGS = 0;
    }

    /**
     * btnBarrier and the three guidelines are accepted but not stored as fields. Only the listed
     * views are exposed.
     */
    public BottomSheetUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier btnBarrier, EmojiMaterialTextView headerText, Button actionButton
        , ConstraintLayout container, Guideline guideStart, Guideline guideEnd
        , Guideline guideTop, ContentLoadingProgressBar loadingBar, Button retryButton
        , EmojiMaterialTextView messageText, Button cancelButton, EmojiMaterialTextView nameText
        , EmojiMaterialTextView subtitleText, ShapeableImageView avatar
    ) {
        // localFieldCount sizes ViewDataBinding's observer slots, so it must match what the
        // concrete binding observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.actionButton = actionButton;
        this.container = container;
        this.loadingBar = loadingBar;
        this.retryButton = retryButton;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        // closeButton and cancelButton are the same Button. Setting a click listener through one
        // replaces any listener set through the other, since a View holds one click listener.
        this.closeButton = cancelButton;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.avatar = avatar;
    }

    /**
     * The parameter has no nullness annotation, so the signature itself neither allows nor forbids
     * null.
     */
    public abstract void setViewModel( UserDetailViewModel viewModel);

    @NonNull
    public static BottomSheetUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for R.layout.bottom_sheet_user_detail. The root view joins root only
        // when attachToRoot is true.
        return ViewDataBinding.<BottomSheetUserDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_user_detail, root, attachToRoot, component);
    }

    /**
     * The profile button (the cancelButton argument): it closes the sheet and opens the user's
     * page, under the name the sheet reads.
     */
    public final Button closeButton;

    /**
     * May return null before any model has been stored.
     */
    public UserDetailViewModel getViewModel() {
        return mViewModel;
    }
}
