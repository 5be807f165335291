package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base for the not-enter card. Only cardView and actionButton are kept as fields; the text and
 * image views passed in are not stored.
 */
public abstract class ViewNotEnterGroupViewingBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final MaterialCardView cardView;
    public ViewNotEnterGroupViewingBinding(Object component, View rootView, int localFieldCount, MaterialCardView cardView, Button actionButton, TextView descriptionText, TextView titleText, ShapeableImageView thumbnailImage) {
        super(component, rootView, localFieldCount);
        this.cardView = cardView;
        this.actionButton = actionButton;
    }
}
