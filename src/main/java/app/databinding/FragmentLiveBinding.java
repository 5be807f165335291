/*
 * Keeps the views of the live page layout in final fields that a subclass fills once through the
 * constructor. The superclass ViewDataBinding constructor takes the component, root and local
 * field count first. No setter or variable is declared, so the fields never change after
 * construction. Two pairs of fields share one object each: commentInputLayout is commentLayout,
 * and commentEditText is commentEdit.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braterio.smash.feature.common.view.LiveStandbyCountdownView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for one live page: the player, the live's status and buttons, the group viewing's
 * comment list and input, and the pick overlay. It has no variables; it only exposes the views the
 * live screen reads.
 */
public abstract class FragmentLiveBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView commentCard;
    @NonNull
    public final View commentContainer;
    @NonNull
    public final EditText commentEdit;
    @NonNull
    public final TextInputLayout commentLayout;
    @NonNull
    public final RecyclerView commentList;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references
     * rather than to a container of its own.
     */
    @NonNull
    public final Group loadingPickGroup;
    @NonNull
    public final MaterialCardView newCommentLabel;
    @NonNull
    public final Button pickCommentInputButton;
    @NonNull
    public final ImageView pickImage;
    /**
     * Typed only as View, so code that needs layout-specific methods on this container has to cast
     * it.
     */
    @NonNull
    public final View pickImageContainer;
    @NonNull
    public final Button pickShareButton;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final View touchArea;
    @NonNull
    public final RecyclerView quickCommentList;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final Button settingsButton;
    @NonNull
    public final Button menuButton;
    @NonNull
    public final Button liveInfoButton;
    @NonNull
    public final Button pickButton;
    @NonNull
    public final Button groupViewingUserButton;
    @NonNull
    public final Button groupViewingButton;
    @NonNull
    public final TextView groupViewingBadge;
    @NonNull
    public final LiveStandbyCountdownView standbyCountdown;
    @NonNull
    public final Button subscriptionButton;

    /**
     * The comment input and its field, under the names the focus listener reads.
     */
    @NonNull
    public final TextInputLayout commentInputLayout;
    @NonNull
    public final EditText commentEditText;

    public FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView commentCard, View commentContainer, EditText commentEdit, TextInputLayout commentLayout, RecyclerView commentList, Group loadingPickGroup, MaterialCardView newCommentLabel, Button pickCommentInputButton, ImageView pickImage, View pickImageContainer, Button pickShareButton, Button sendButton, PlayerView playerView, View touchArea, RecyclerView quickCommentList, Button closeButton, Button settingsButton, Button menuButton, Button liveInfoButton, Button pickButton, Button groupViewingUserButton, Button groupViewingButton, TextView groupViewingBadge, LiveStandbyCountdownView standbyCountdown, Button subscriptionButton) {
        // The super call must come first, and _localFieldCount is passed on unchanged;
        // FragmentLiveBindingImpl passes 0 because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentCard = commentCard;
        this.commentContainer = commentContainer;
        this.commentEdit = commentEdit;
        this.commentLayout = commentLayout;
        this.commentList = commentList;
        this.loadingPickGroup = loadingPickGroup;
        this.newCommentLabel = newCommentLabel;
        this.pickCommentInputButton = pickCommentInputButton;
        this.pickImage = pickImage;
        this.pickImageContainer = pickImageContainer;
        this.pickShareButton = pickShareButton;
        this.sendButton = sendButton;
        this.playerView = playerView;
        this.touchArea = touchArea;
        this.quickCommentList = quickCommentList;
        this.closeButton = closeButton;
        this.settingsButton = settingsButton;
        this.menuButton = menuButton;
        this.liveInfoButton = liveInfoButton;
        this.pickButton = pickButton;
        this.groupViewingUserButton = groupViewingUserButton;
        this.groupViewingButton = groupViewingButton;
        this.groupViewingBadge = groupViewingBadge;
        this.standbyCountdown = standbyCountdown;
        this.subscriptionButton = subscriptionButton;
        // Both aliases are assigned from the same constructor arguments rather than from new
        // views. A change made through commentInputLayout, such as setting an error, therefore
        // shows on commentLayout too.
        this.commentInputLayout = commentLayout;
        this.commentEditText = commentEdit;
    }
}
