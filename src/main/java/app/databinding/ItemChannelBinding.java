/*
 * Holds typed references to one channel card's views and its Content item, and creates such
 * bindings by inflating the item_channel layout. The two inflate methods chain together: the
 * three-argument form adds the default binding component and calls the four-argument form, which
 * hands the layout resource to ViewDataBinding.inflateInternal. Two of the views are also exposed
 * under second names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.R;

import app.content.model.Content;

public abstract class ItemChannelBinding extends ViewDataBinding {

	/**
	 * Both Guideline arguments are dropped. The icon argument fills icon and headerImage, and the
	 * text argument fills titleText and newBadge, so each pair always refers to the same view.
	 */
	public ItemChannelBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon,
		MaterialCardView card, Guideline leftGuideline, Guideline rightGuideline, TextView text) {
		super(bindingComponent, root, localFieldCount);
		this.icon = icon;
		this.card = card;
		this.titleText = text;
		this.headerImage = icon;
		this.newBadge = text;
	}

	public static final int noId = 0;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final MaterialCardView card;

	@NonNull
	public final TextView titleText;

	@Nullable
	public Content mItem;

	/**
	 * The public mItem field can also be written directly, and a direct write does not go through
	 * this setter.
	 */
	public abstract void setItem(@Nullable Content item);

	/**
	 * Passes DataBindingUtil.getDefaultComponent() as the component, so callers that have no
	 * binding component of their own get the application-wide default.
	 */
	@NonNull
	public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
				@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The attachToRoot argument decides whether the inflated view is added to root. root may be
	 * null only if attachToRoot is false.
	 */
	@NonNull
	public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
				@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, R.layout.item_channel, root, attachToRoot, component);
	}

	/**
	 * The same views under the names the layout's binding reads: the header image (icon) and the
	 * NEW badge (text).
	 */
	@NonNull
	public final ImageView headerImage;

	@NonNull
	public final TextView newBadge;
}
