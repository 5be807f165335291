/*
 * Abstract data-binding base for the pick detail bottom sheet. The constructor stores each kept
 * view twice: once under its positional name, and once under a second name such as channelItem or
 * rootLayout. Both names therefore point at one object. Concrete bindings implement setData,
 * setFormModel and setCallbackHandler. The protected mData and the public data are two separate
 * fields. The single inflate method goes through DataBindingUtil.inflate with the default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import app.pick.viewer.PickDetailBottomSheetViewModel;
import app.pick.viewer.SelectedPickViewModel;

/**
 * The BottomSheetListItemBinding fields are nested bindings for the avatar and the four banners. The two
 * guidelines are accepted but not kept.
 */
public abstract class BottomSheetPickDetailBinding extends ViewDataBinding {

	/**
	 * The BottomSheetListItemBinding arguments are bindings the caller has already created for the
	 * included row layouts, so this class only stores references to them.
	 */
	public BottomSheetPickDetailBinding(Object bindingComponent, View root, int localFieldCount, BottomSheetListItemBinding avatar,
		Button followButton, ConstraintLayout container, EmojiMaterialTextView nameText, Guideline startGuideline,
		Guideline endGuideline, BottomSheetListItemBinding startBanner, BottomSheetListItemBinding middleBanner,
		BottomSheetListItemBinding endBanner, BottomSheetListItemBinding footerBanner, Button actionButton,
		ShapeableImageView thumbnail, EmojiMaterialTextView bodyText) {
		// localFieldCount sizes the observer slots in ViewDataBinding and must be passed first.
		super(bindingComponent, root, localFieldCount);
		this.avatar = avatar;
		this.followButton = followButton;
		this.container = container;
		this.nameText = nameText;
		this.startBanner = startBanner;
		this.middleBanner = middleBanner;
		this.endBanner = endBanner;
		this.footerBanner = footerBanner;
		this.actionButton = actionButton;
		this.thumbnail = thumbnail;
		this.bodyText = bodyText;
		// Alias mapping, traced: avatar becomes channelItem, startBanner becomes commentEditItem,
		// middleBanner becomes deleteItem, endBanner becomes shareItem, and footerBanner becomes
		// reportItem. So the start, middle, end and footer rows are edit comment, delete, share
		// and report.
		this.channelItem = avatar;
		this.deleteItem = middleBanner;
		this.commentEditItem = startBanner;
		this.reportItem = footerBanner;
		this.shareItem = endBanner;
		// container, nameText, thumbnail and bodyText are aliased as rootLayout, titleText,
		// thumbnailImage and commentText. A listener or text set through either name affects the
		// same view.
		this.rootLayout = container;
		this.titleText = nameText;
		this.thumbnailImage = thumbnail;
		this.commentText = bodyText;
	}

	// The same views under the names PickDetailSheetBinding binds them by: the five rows
	// (channel, delete, edit comment, report, share), the pick's picture, title and comment.
	public final BottomSheetListItemBinding channelItem;
	public final BottomSheetListItemBinding deleteItem;
	public final BottomSheetListItemBinding commentEditItem;
	public final BottomSheetListItemBinding reportItem;
	public final BottomSheetListItemBinding shareItem;
	public final ConstraintLayout rootLayout;
	public final EmojiMaterialTextView titleText;
	public final ShapeableImageView thumbnailImage;
	public final EmojiMaterialTextView commentText;

	/**
	 * Protected and separate from the public data field. A write to one is not seen through the
	 * other.
	 */
	@Nullable
	protected SelectedPickViewModel mData;

	/**
	 * Initialized at declaration, so unlike the static-block constants in the sibling bindings it
	 * is a compile-time constant that callers may inline.
	 */
	public static final int noId = 0;

	@NonNull
	public final BottomSheetListItemBinding avatar;

	@NonNull
	public final Button followButton;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final EmojiMaterialTextView nameText;

	@NonNull
	public final BottomSheetListItemBinding startBanner;

	@NonNull
	public final BottomSheetListItemBinding middleBanner;

	@NonNull
	public final BottomSheetListItemBinding endBanner;

	@NonNull
	public final BottomSheetListItemBinding footerBanner;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final ShapeableImageView thumbnail;

	@NonNull
	public final EmojiMaterialTextView bodyText;

	/**
	 * Only data has a backing field here. setFormModel has no field in this class.
	 */
	@Nullable
	public SelectedPickViewModel data;

	/**
	 * Null is an accepted argument, per the annotation.
	 */
	public abstract void setData(@Nullable SelectedPickViewModel data);

	public abstract void setFormModel(@Nullable PickDetailBottomSheetViewModel formModel);

	/**
	 * Takes the same PickDetailBottomSheetViewModel type as setFormModel, so one model object can
	 * fill both variables. This one also has no backing field in this class.
	 */
	public abstract void setCallbackHandler(@Nullable PickDetailBottomSheetViewModel callbackHandler);

	public static BottomSheetPickDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Has no component overload, unlike the sibling bindings. DataBindingUtil.inflate uses the
		// default component, and the return type is inferred from the method's declared type.
		return DataBindingUtil.inflate(inflater, com.braterio.smash.R.layout.bottom_sheet_pick_detail, root, attachToRoot);
	}

}
