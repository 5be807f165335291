/*
 * Binds a MyListChannelContent item to a card that shows a thumbnail and a title. setItem sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears both under the lock and writes
 * the title and icon URL whenever either bit is set. It limits the title to two lines only on a
 * full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.AspectRatioImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import app.content.model.MyListChannelContent;
import app.ui.callbacks.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ThumbnailCardBindingImpl extends ItemMyListChannelBinding {

	public long dirtyFlags = -1L;

	@NonNull
	public final EmojiMaterialTextView titleText;

	public ThumbnailCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// No id map is passed, so none of the three views is looked up by resource id; the casts
		// below place the card in slot 0, the image in slot 1 and the title in slot 2.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
	}

	private ThumbnailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (MaterialCardView)bindings[0], (AspectRatioImageView)bindings[1]);

		cardView.setTag(null);

		titleText = (EmojiMaterialTextView)bindings[2];
		titleText.setTag(null);

		thumbnailImage.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		MyListChannelContent item = this.item;

		String itemIconUrl;
		String itemTitle;
		// A null item leaves both values null, which clears the title and hands loadImage a null
		// URL with no placeholder.
		if (((dirtyFlags & 0x3L) != 0) && (item != null)) {
			itemIconUrl = item.getIconUrl();
			itemTitle = item.getTitle();
		}
		else {
			itemTitle = null;
			itemIconUrl = null;
		}

		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(titleText, itemTitle);
			BindingAdapters.loadImage(thumbnailImage, itemIconUrl, null, null, false);
		}

		// The 0x2 bit comes only from invalidateAll, so the two-line settings are applied on a
		// full refresh and left alone when only the item changes.
		if ((dirtyFlags & 0x2L) != 0) {
			BindingAdapters.setLines(titleText, 2);
			BindingAdapters.setLineLimit(titleText, 2);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (5 == variableId) {
			setItem((MyListChannelContent) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so a pending 0x1 is dropped, yet the 0x3 mask still rebinds
			// the item.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int fieldId, Object object, int fieldType) {
		return false;
	}

	@Override
	public void setItem(@Nullable MyListChannelContent item) {
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(5);
		requestRebind();
	}
}
