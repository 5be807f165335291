/*
 * Holds typed references to the profile registration screen's views and its
 * RegisterProfileViewModel. The constructor passes the binding basics to ViewDataBinding, keeps
 * some of the views it receives, and stores three of them again under the names the registration
 * screen reads. setModel is abstract and left to a concrete subclass. getRootLayout gives access
 * to the binding's root view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.onboarding.profile.RegisterProfileViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.braterio.smash.feature.common.widget.EmojiTextInputEditText;

public abstract class FragmentRegisterProfileBinding extends ViewDataBinding {

    public final Button actionButton;

    public final FrameLayout containerLayout;

    public final EmojiTextInputEditText inputEdit;

    public final ContentLoadingProgressBar progressBar;

    public final TextView titleText;

    public RegisterProfileViewModel model;

    /**
     * The same views under the names RegisterProfileFragment reads: nicknameField is inputEdit,
     * completeButton is actionButton and errorMessageText is the error_message_text view.
     */
    public final EmojiTextInputEditText nicknameField;

    public final Button completeButton;

    public final TextView errorMessageText;

    /**
     * The hintLayout, hint, layout and final titleText arguments are dropped. The titleText field
     * is taken from the title argument, and errorMessageText is given that same title argument, so
     * the two fields always hold one TextView. nicknameField is the same object as inputEdit, and
     * completeButton is the same object as actionButton.
     */
    public FragmentRegisterProfileBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout bottomBar, Button action, ConstraintLayout hintLayout, TextView hint, TextView title, ContentLoadingProgressBar progress, EmojiTextInputEditText input, TextInputLayout layout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = bottomBar;
        this.actionButton = action;
        this.titleText = title;
        this.progressBar = progress;
        this.inputEdit = input;
        this.nicknameField = input;
        this.completeButton = action;
        this.errorMessageText = title;
    }

    /**
     * The root view, read as rootLayout by RegisterProfileLayoutListener.
     */
    public View getRootLayout() {
        return getRoot();
    }

    /**
     * The public model field can also be written directly, and a direct write bypasses this
     * setter.
     */
    public abstract void setModel(RegisterProfileViewModel value);
}
