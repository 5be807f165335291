/*
 * Holds typed references to one episode list item's views, together with its bound episode summary
 * and selection flag. It also creates such bindings by inflating the item_episode layout through
 * the same two-step inflate chain used elsewhere. The constructor maps arguments to differently
 * named fields, and it stores the card and the group name view a second time under the names
 * container and labelText. The two @Bindable variables have abstract setters for a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.content.model.BaseEpisodeContent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.AspectRatioImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.R;

public abstract class ItemEpisodeBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below rather than at its declaration. Because of that, the
     * value is not a compile-time constant, so other classes read it at run time instead of
     * copying it in.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ShapeableImageView avatar;
    @Bindable
    public BaseEpisodeContent summary;
    @Bindable
    public Boolean selected;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AspectRatioImageView thumbnail;
    @NonNull
    public final ViewEpisodeStandbyDateBinding badge;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final EmojiMaterialTextView titleText;
    @NonNull
    public final EmojiMaterialTextView descriptionText;
    @NonNull
    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The four Guideline arguments are dropped. Field names differ from argument names: titleText
     * holds battleTermDescription, subtitleText holds battleTermTitle, thumbnail holds
     * battleTermBannerImage, and descriptionText holds roomText. The groupName argument fills both
     * extraText and labelText, and the card argument fills both card and container.
     */
    public ItemEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView avatar, MaterialCardView card, ViewEpisodeStandbyDateBinding battleTermBadge,
            AspectRatioImageView battleTermBannerImage, EmojiMaterialTextView battleTermDescription,
            Guideline guideline2, Guideline guideline3, Guideline guidelineBegin,
            Guideline guidelineEnd, TextView battleTermTitle, TextView groupName,
            EmojiMaterialTextView roomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.card = card;
        this.container = card;
        this.badge = battleTermBadge;
        this.thumbnail = battleTermBannerImage;
        this.titleText = battleTermDescription;
        this.subtitleText = battleTermTitle;
        this.extraText = groupName;
        this.labelText = groupName;
        this.descriptionText = roomText;
    }

    public abstract void setSummary(@Nullable BaseEpisodeContent summary);

    public abstract void setSelected(@Nullable Boolean selected);

    @NonNull
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and calls the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_episode and, when attachToRoot is true, adds the result to root.
        return ViewDataBinding.<ItemEpisodeBinding>inflateInternal(inflater, R.layout.item_episode, root, attachToRoot, component);
    }

    /**
     * The card, under the name the view holder reads.
     */
    @NonNull
    public final MaterialCardView container;

    /**
     * The premium label (the groupName argument), under the name the layout's binding reads.
     */
    @NonNull
    public final TextView labelText;
}
