package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the live comment and pick layout. It has no variables; it only exposes the
 * views the live screen reads.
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
    @NonNull
    public final Group loadingPickGroup;
    @NonNull
    public final MaterialCardView newCommentLabel;
    @NonNull
    public final Button pickCommentInputButton;
    @NonNull
    public final ImageView pickImage;
    @NonNull
    public final View pickImageContainer;
    @NonNull
    public final Button pickShareButton;
    @NonNull
    public final Button sendButton;

    public FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView commentCard, View commentContainer, EditText commentEdit,
            TextInputLayout commentLayout, RecyclerView commentList, Group loadingPickGroup,
            MaterialCardView newCommentLabel, Button pickCommentInputButton, ImageView pickImage,
            View pickImageContainer, Button pickShareButton, Button sendButton) {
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
    }
}
