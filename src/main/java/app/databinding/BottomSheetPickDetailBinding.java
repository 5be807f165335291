package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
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

	public BottomSheetPickDetailBinding(Object bindingComponent, View root, int localFieldCount, BottomSheetListItemBinding avatar,
		Button followButton, ConstraintLayout container, EmojiMaterialTextView nameText, Guideline startGuideline,
		Guideline endGuideline, BottomSheetListItemBinding startBanner, BottomSheetListItemBinding middleBanner,
		BottomSheetListItemBinding endBanner, BottomSheetListItemBinding footerBanner, Button actionButton,
		ShapeableImageView thumbnail, EmojiMaterialTextView bodyText) {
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
	}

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

	public abstract void setData(@Nullable SelectedPickViewModel data);

	public abstract void setFormModel(@Nullable PickDetailBottomSheetViewModel formModel);

}
