/*
 * Abstract binding base for the live group viewing tutorial card, which keeps only the card and
 * its button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ViewLiveGroupViewingTutorialBinding extends ViewDataBinding {

	public ViewLiveGroupViewingTutorialBinding(Object bindingComponent, View root, int localFieldCount,
		MaterialCardView cardView, TextView notEnterTitleDescription, TextView notEnterTitleText,
		ShapeableImageView thumbnailImage, Button button) {
		super(bindingComponent, root, localFieldCount);
		// Only these two of the five views are kept. The two title texts and the thumbnail passed
		// in are dropped, so they can't be reached through this binding.
		this.cardView = cardView;
		this.button = button;
	}

	public static final int noId = 0;

	@NonNull
	public final MaterialCardView cardView;

	@NonNull
	public final Button button;
}
