/*
 * Abstract binding base for a pick card that shows an image and a caption. A subclass builds it
 * through the constructor, or the inflate pair builds it for R.layout.item_pick. The card view is
 * stored under two final names, card and container, which always refer to the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.feature.common.widget.AspectRatioImageView;
import com.braterio.smash.R;

import app.content.model.ImageContentBase;

/**
 * Holds two separate variables, item and caption, each with its own setter. caption is a plain
 * String and is not read from item.
 */
public abstract class ItemPickBinding extends ViewDataBinding {

	/**
	 * Although the constructor comes before the field declarations, it still assigns every final
	 * view field, as Java requires. container gets the same card argument as card.
	 */
	public ItemPickBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView card,
		TextView captionText, AspectRatioImageView thumbnail) {
		super(bindingComponent, root, localFieldCount);
		this.card = card;
		this.container = card;
		this.captionText = captionText;
		this.thumbnail = thumbnail;
	}

	/**
	 * Initialized at declaration, so it is a compile-time constant equal to 0.
	 */
	public static final int noId = 0;

	@NonNull
	public final MaterialCardView card;

	@NonNull
	public final TextView captionText;

	@NonNull
	public final AspectRatioImageView thumbnail;

	@Nullable
	public ImageContentBase item;

	@Nullable
	public String caption;

	public abstract void setCaption(@Nullable String caption);

	public abstract void setItem(@Nullable ImageContentBase item);

	@NonNull
	public static ItemPickBinding inflate(@NonNull LayoutInflater inflater,
				@Nullable ViewGroup root, boolean attachToRoot) {
		// Passes DataBindingUtil's default component on to the four-argument overload.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemPickBinding inflate(@NonNull LayoutInflater inflater,
				@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ItemPickBinding>inflateInternal(inflater, R.layout.item_pick, root, attachToRoot, component);
	}

	/**
	 * The card, under the name the view holder reads.
	 */
	@NonNull
	public final MaterialCardView container;
}
