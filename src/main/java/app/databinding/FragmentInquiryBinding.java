package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.inquiry.ui.InquiryViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.braterio.smash.feature.common.widget.EmojiTextInputEditText;

/**
 * Base for the inquiry text input form. The view model arrives through setModel.
 */
public abstract class FragmentInquiryBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;

    public final EmojiTextInputEditText emojiInputEdit;

    public final TextInputEditText inputEdit;

    public final TextInputLayout inputLayout;

    public final ContentLoadingProgressBar progressBar;

    public final Button submitButton;

    public final ConstraintLayout rootLayout;

    // The same views under the names the inquiry screen uses: the send button, the container of
    // the inputs (padded above the keyboard) and the email field.

    public final Button sendButton;

    public final ConstraintLayout inputContainer;

    public final TextInputEditText inputField;

    /**
     * Assigning this field directly marks nothing dirty. Only setModel can trigger a rebind, so
     * it is not public: a write from another package goes through setModel.
     */
    protected InquiryViewModel model;

    /**
     * rootLayout comes from the parameter named titleText, and containerLayout from bottomBar.
     * label, emojiLabel and emojiLayout are not stored.
     */
    public FragmentInquiryBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout bottomBar, TextInputEditText input, TextInputLayout layout, ConstraintLayout titleText, TextView label, EmojiTextInputEditText emojiInput, TextView emojiLabel, TextInputLayout emojiLayout, ContentLoadingProgressBar progress, Button submit) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = bottomBar;
        this.inputEdit = input;
        this.inputLayout = layout;
        this.rootLayout = titleText;
        this.emojiInputEdit = emojiInput;
        this.progressBar = progress;
        this.submitButton = submit;
        this.sendButton = submit;
        this.inputContainer = titleText;
        this.inputField = input;
    }

    public abstract void setModel(InquiryViewModel value);

    public InquiryViewModel getModel() {
        return model;
    }
}
