/*
 * Backs a tutorial card layout that has no variables, so it only holds view references and tracks
 * whether a rebind is pending. invalidateAll sets bit 0x1, and executeBindings does nothing but
 * clear it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;

public class TutorialDialogBindingImpl extends ViewLiveGroupViewingTutorialBinding {

	/**
	 * Four views are found by resource id in slots 1 to 4 of the five-slot bindings array; slot 0
	 * holds the card.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.braterio.smash.R.id.thumbnail_image, 1);
		sViewsWithIds.put(com.braterio.smash.R.id.not_enter_title_text, 2);
		sViewsWithIds.put(com.braterio.smash.R.id.not_enter_title_description, 3);
		sViewsWithIds.put(com.braterio.smash.R.id.tutorial_dialog_button, 4);
	}

	/**
	 * Starts with every bit set, so the binding counts as pending until the constructor's
	 * invalidateAll replaces it with 0x1.
	 */
	public long dirtyFlags = -1L;

	public TutorialDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root,
			mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private TutorialDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (MaterialCardView)bindings[0],
			(TextView)bindings[3], (TextView)bindings[2], (ShapeableImageView)bindings[1],
			(Button)bindings[4]);

		cardView.setTag(null);

		root.setTag(com.braterio.smash.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Clearing the flags is the whole pass; after it, hasPendingBindings returns false
			// until invalidateAll runs again.
			dirtyFlags = 0;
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
		// This layout has no variables.
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// executeBindings ignores the value, so setting one bit only marks the layout pending
			// until the scheduled rebind clears it.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int fieldId, Object object, int fieldType) {
		return false;
	}


}
