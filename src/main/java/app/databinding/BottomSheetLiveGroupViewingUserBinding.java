package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.live.viewer.GroupViewingViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.model.GroupViewingOwner;

/**
 * Base for the group viewing owner screen. The subclass provides setOwner and setPageModel.
 */
public abstract class BottomSheetLiveGroupViewingUserBinding extends ViewDataBinding {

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
     * Assigning owner or pageModel directly marks nothing dirty. Only the setters can trigger a
     * rebind.
     */
    public GroupViewingOwner owner;

    public GroupViewingViewModel pageModel;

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
        this.avatarImage = imageView2;
        this.itemList = itemList;
    }

    public abstract void setOwner(GroupViewingOwner value);

    public abstract void setPageModel(GroupViewingViewModel value);
}
