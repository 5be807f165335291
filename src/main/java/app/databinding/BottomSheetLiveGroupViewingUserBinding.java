/*
 * Declares the abstract data binding base for the group viewing owner sheet. Ten views passed to
 * the constructor are kept in final fields, and an eleventh is looked up by id under the root
 * view. Two variables, owner and pageModel, are set through abstract setters and read back through
 * plain getters. The static inflate methods create the binding from
 * R.layout.bottom_sheet_live_group_viewing_user; the three-argument form uses the default
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.live.viewer.GroupViewingViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.model.GroupViewingOwner;
import com.braterio.smash.R;

/**
 * Base for the group viewing owner screen. The subclass provides setOwner and setPageModel.
 */
public abstract class BottomSheetLiveGroupViewingUserBinding extends ViewDataBinding {

    /**
     * A compile-time constant, 0, assigned once in the static block; this class never reads it.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public final Button actionButton;

    public final ShapeableImageView avatarImage;

    public final Button closeButton;

    public final TextView messageText;

    public final ContentLoadingProgressBar progressBar;

    public final ConstraintLayout rootLayout;

    public final Button secondaryButton;

    public final Button primaryButton;

    public final TextView titleText;

    public final RecyclerView itemList;

    /**
     * owner and pageModel are protected, so only subclasses and this package write them. Both
     * start as null, and their getters return them unchanged.
     */
    protected GroupViewingOwner owner;

    protected GroupViewingViewModel pageModel;

    /**
     * The button that opens every member of the group viewing.
     */
    public final Button userSheetButton;

    /**
     * bottomBar is stored as primaryButton. The guidelines and imageView1 are accepted but not
     * stored.
     */
    public BottomSheetLiveGroupViewingUserBinding(Object bindingComponent, View root, int localFieldCount, Button bottomBar, Button secondary, ConstraintLayout layout, TextView titleText, Button action, Guideline startGuideline, Guideline endGuideline, ContentLoadingProgressBar progress, Button close, TextView message, ImageView imageView1, ShapeableImageView imageView2, RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = bottomBar;
        this.secondaryButton = secondary;
        this.rootLayout = layout;
        this.titleText = titleText;
        this.actionButton = action;
        this.progressBar = progress;
        this.closeButton = close;
        this.messageText = message;
        // The ShapeableImageView argument becomes avatarImage, not the plain ImageView argument.
        this.avatarImage = imageView2;
        this.itemList = itemList;
        // Unlike the other fields, this button is found during construction by searching the root
        // view for R.id.more_user_button. findViewById returns null when no view under root has
        // that id, so root must already contain that view when the constructor runs.
        this.userSheetButton = root.findViewById(R.id.more_user_button);
    }

    /**
     * Abstract, so a subclass decides how the owner reaches the views; getOwner only reads the
     * owner field.
     */
    public abstract void setOwner(GroupViewingOwner value);

    public abstract void setPageModel(GroupViewingViewModel value);

    public GroupViewingOwner getOwner() { return owner; }

    public GroupViewingViewModel getPageModel() { return pageModel; }

    @NonNull
    public static BottomSheetLiveGroupViewingUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetLiveGroupViewingUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root only when attachToRoot is true, and returns a concrete
        // subclass of this type.
        return ViewDataBinding.<BottomSheetLiveGroupViewingUserBinding>inflateInternal(inflater, R.layout.bottom_sheet_live_group_viewing_user, root, attachToRoot, component);
    }
}
