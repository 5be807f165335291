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
 * The ItemImageBinding fields are nested bindings for the avatar and the four banners. The two
 * guidelines are accepted but not kept.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {

	public ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount, ItemImageBinding avatar,
		Button followButton, ConstraintLayout container, EmojiMaterialTextView nameText, Guideline startGuideline,
		Guideline endGuideline, ItemImageBinding startBanner, ItemImageBinding middleBanner,
		ItemImageBinding endBanner, ItemImageBinding footerBanner, Button actionButton,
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
	public final ItemImageBinding avatar;

	@NonNull
	public final Button followButton;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final EmojiMaterialTextView nameText;

	@NonNull
	public final ItemImageBinding startBanner;

	@NonNull
	public final ItemImageBinding middleBanner;

	@NonNull
	public final ItemImageBinding endBanner;

	@NonNull
	public final ItemImageBinding footerBanner;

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
