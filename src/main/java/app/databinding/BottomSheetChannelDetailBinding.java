/*
 * Abstract base binding for the channel detail bottom sheet, which takes two view models: an item
 * state for the channel and a page state from the episode's now-playing page. The constructor
 * stores each view once under its layout name and again under the name the sheet code reads, so
 * both names of a view always refer to the same object. Static inflate methods build the binding
 * from bottom_sheet_channel_detail.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.R;

import app.episode.viewer.listeners.ChannelDetailBottomSheetViewModel;
import app.episode.viewer.listeners.EpisodeNowPlayingViewModel;

public abstract class BottomSheetChannelDetailBinding extends ViewDataBinding {

    public final Button googleLoginButton;
    public final ShapeableImageView logoImage;
    /**
     * This is the included layout for the sheet's footer row. Its root view also serves as
     * channelButton.
     */
    public final BottomSheetListItemBinding footerBinding;
    public final Button otherLoginButton;
    public final ConstraintLayout rootLayout;
    public final EmojiMaterialTextView summaryText;
    public final Button loginButton;
    public final EmojiMaterialTextView titleText;
    public ChannelDetailBottomSheetViewModel mItemState;
    public EpisodeNowPlayingViewModel mPageState;

    public BottomSheetChannelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button googleLoginButton
        , ShapeableImageView logoImage
        , BottomSheetListItemBinding footerBinding
        , Button otherLoginButton
        , ConstraintLayout rootLayout
        , EmojiMaterialTextView summaryText
        , Guideline guidelineEnd
        , Guideline guidelineStart
        , Button loginButton
        , EmojiMaterialTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.googleLoginButton = googleLoginButton;
        this.logoImage = logoImage;
        this.footerBinding = footerBinding;
        this.otherLoginButton = otherLoginButton;
        this.rootLayout = rootLayout;
        this.summaryText = summaryText;
        this.loginButton = loginButton;
        this.titleText = titleText;
        this.addMyListButton = googleLoginButton;
        this.removeMyListButton = loginButton;
        // Each of the two buttons gets two more names. googleLoginButton is also addMyListButton
        // and otherLoginText, and loginButton is also removeMyListButton and forceLoginButton. A
        // listener or visibility set through one name therefore shows through the others.
        this.otherLoginText = googleLoginButton;
        this.forceLoginButton = loginButton;
        // getRoot is called on the included binding during construction, so footerBinding must not
        // be null here or the constructor throws NullPointerException.
        this.channelButton = footerBinding.getRoot();
        // The header wraps otherLoginButton as its close button, and each binding gets its own
        // Header.
        this.header = new Header(otherLoginButton);
    }

    // The same views under the names the channel detail sheet and EpisodeSheetBindingImpl use:
    // the add and remove My List buttons, the channel row, and the header's close button.
    public final Button addMyListButton;
    public final Button removeMyListButton;
    public final Button otherLoginText;
    public final Button forceLoginButton;
    public final View channelButton;
    public final Header header;

    /**
     * Holds the close button so callers reach it as header.closeButton.
     */
    public static final class Header {
        public final Button closeButton;

        Header(Button closeButton) {
            this.closeButton = closeButton;
        }
    }

    public EpisodeNowPlayingViewModel getPageState() {
        return mPageState;
    }

    /**
     * getViewModel and setViewModel both work on the item state. The page state is reached only
     * through getPageState and setPageState.
     */
    public ChannelDetailBottomSheetViewModel getViewModel() {
        return mItemState;
    }

    public void setViewModel(ChannelDetailBottomSheetViewModel viewModel) {
        setItemState(viewModel);
    }
        public abstract void setPageState(EpisodeNowPlayingViewModel pageState);
        public abstract void setItemState(ChannelDetailBottomSheetViewModel itemState);
    
    public static final int defaultValue = 0;

    @NonNull
    public static BottomSheetChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates bottom_sheet_channel_detail and returns its binding. With
        // attachToRoot true, the new view is added to root.
        return ViewDataBinding.<BottomSheetChannelDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_channel_detail, root, attachToRoot, component);
    }
}
