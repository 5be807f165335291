/*
 * Holds the card and action button of the not-enter card. Static inflate methods build the binding
 * from R.layout.view_not_enter_group_viewing.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;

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
    /**
     * The three views after actionButton are dropped once the constructor returns.
     */
    public ViewNotEnterGroupViewingBinding(Object component, View rootView, int localFieldCount, MaterialCardView cardView, Button actionButton, TextView descriptionText, TextView titleText, ShapeableImageView thumbnailImage) {
        super(component, rootView, localFieldCount);
        this.cardView = cardView;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ViewNotEnterGroupViewingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component set through DataBindingUtil, or null if none
        // was set, and passes it to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewNotEnterGroupViewingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout against root, attaching it only when attachToRoot is
        // true. It returns the binding the layout produces, cast to this type.
        return ViewDataBinding.<ViewNotEnterGroupViewingBinding>inflateInternal(inflater, R.layout.view_not_enter_group_viewing, root, attachToRoot, component);
    }
}
