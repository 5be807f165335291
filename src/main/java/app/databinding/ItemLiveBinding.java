/*
 * Holds typed references to one live list item's views, a live flag and a LiveContent2 status, and
 * creates such bindings by inflating the item_live layout through the two inflate overloads. The
 * constructor maps arguments to fields crosswise and stores four views a second time under other
 * names, so several pairs of fields share one view. Both variables have abstract setters for a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.content.model.LiveContent2;

import com.google.android.material.card.MaterialCardView;
import com.braterio.smash.feature.common.view.LiveStandbyCountdownView;
import com.braterio.smash.feature.common.widget.AspectRatioImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.R;

public abstract class ItemLiveBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LiveStandbyCountdownView countdownView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final EmojiMaterialTextView descriptionText;
    @NonNull
    public final EmojiMaterialTextView titleText;
    @NonNull
    public final AspectRatioImageView thumbnail;
    /**
     * setLiveFlag has no field by that name. By type, the variable it matches is this Boolean
     * isLive.
     */
    @Nullable
    public Boolean isLive;
    @Nullable
    public LiveContent2 status;
    /**
     * Field and argument names cross over. The titleText field holds the descriptionText argument,
     * while the descriptionText and channelTitleText fields both hold the titleText argument. The
     * emptydateText argument fills both dateText and liveBadge. statusText holds subtitleText.
     * thumbnail and thumbnailImage share one view, as do cardView and container. All four
     * Guideline arguments are dropped.
     */
    public ItemLiveBinding(Object component, View rootView, int localFieldCount, EmojiMaterialTextView descriptionText, MaterialCardView cardView, Guideline descriptionGuideline, Guideline titleGuideline, Guideline dateGuideline, Guideline guideline1, TextView emptydateText, AspectRatioImageView thumbnail, EmojiMaterialTextView titleText, TextView subtitleText, LiveStandbyCountdownView countdownView) {
        super(component, rootView, localFieldCount);
        this.titleText = descriptionText;
        this.cardView = cardView;
        this.container = cardView;
        this.channelTitleText = titleText;
        this.liveBadge = emptydateText;
        this.thumbnailImage = thumbnail;
        this.dateText = emptydateText;
        this.thumbnail = thumbnail;
        this.descriptionText = titleText;
        this.statusText = subtitleText;
        this.countdownView = countdownView;
    }

    public abstract void setLiveFlag(@Nullable Boolean arg1);

    public abstract void setStatus(@Nullable LiveContent2 arg1);

    @NonNull
    public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and calls the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_live. root may be null only when attachToRoot is false.
        return ViewDataBinding.<ItemLiveBinding>inflateInternal(inflater, R.layout.item_live, root, attachToRoot, component);
    }

    /**
     * The same views under the names the view holder and the layout's binding read: the card,
     * the channel title (the titleText argument), the on-air badge (the emptydateText argument)
     * and the thumbnail.
     */
    @NonNull
    public final MaterialCardView container;
    @NonNull
    public final EmojiMaterialTextView channelTitleText;
    @NonNull
    public final TextView liveBadge;
    @NonNull
    public final AspectRatioImageView thumbnailImage;
}
