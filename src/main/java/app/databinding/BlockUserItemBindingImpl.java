/*
 * Binds one UserSummary to a row with a name label, an avatar image and an unblock button. setUser
 * or invalidateAll set bits in dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock, then pushes the nickname and thumbnail URL into the
 * views. Bit 0x1 means the user changed and bit 0x2 means a full refresh; both lead to the same
 * view updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.model.UserSummary;

import app.ui.callbacks.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BlockUserItemBindingImpl extends ItemBlockUserBinding {

	/**
	 * Only the unblock button is found by resource id, landing in slot 3 of the four-slot bindings
	 * array.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.unblock_button, 3);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Starts with every bit set, so the binding counts as pending until the constructor's
	 * invalidateAll replaces it with 0x2.
	 */
	public long dirtyFlags = -1L;

	public BlockUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private BlockUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The zero is the count of observed fields; this layout watches no observables, which is
		// why onFieldChange always returns false.
		super(bindingComponent, root, 0, (EmojiMaterialTextView)bindings[2], (ShapeableImageView)bindings[1],
			(Button)bindings[3]);

		rootLayout = (ConstraintLayout)bindings[0];
		rootLayout.setTag(null);

		nameText.setTag(null);
		avatarImage.setTag(null);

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

		UserSummary user = this.user;

		String nickname;
		String thumbnailUrl;
		// With a null user both values stay null, so the label is cleared and the avatar falls
		// back to the account-circle drawable.
		if (((dirtyFlags & 0x3L) != 0) && (user != null)) {
			nickname = user.getNickname();
			thumbnailUrl = user.getThumbnailUrl();
		}
		else {
			nickname = null;
			thumbnailUrl = null;
		}

		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(nameText, nickname);
			BindingAdapters.loadImage(avatarImage, thumbnailUrl, R.drawable.ic_account_circle, null, false);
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
		if (68 == variableId) {
			setUser((UserSummary) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost because
			// 0x2 hits the same 0x3 mask.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int fieldId, Object object, int fieldType) {
		return false;
	}

	@Override
	public void setUser(@Nullable UserSummary user) {
		this.user = user;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(68);
		requestRebind();
	}
}
