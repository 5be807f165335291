/*
 * Base data binding for the edit profile form: two emoji text inputs and one plain text input,
 * each inside its own TextInputLayout, plus a submit button, progress bar, card and frame. The
 * constructor keeps eleven of the fourteen views it receives in final fields. Binding the
 * EditProfileViewModel is left to the subclass's setViewModel, and getInputContainer hands out the
 * same ConstraintLayout that the container field holds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.braterio.smash.feature.common.widget.EmojiTextInputEditText;

import app.editprofile.callbacks.EditProfileViewModel;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {

	/**
	 * Argument order must match the subclass's casts. The two EmojiTextInputEditText and the three
	 * TextInputLayout arguments share types, so a swap among them still compiles. The three title
	 * TextViews are accepted but not kept.
	 */
	public FragmentEditProfileBinding(Object bindingComponent, View root, int localFieldCount,
		EmojiTextInputEditText inputText, TextInputLayout inputLayout, TextView inputTitle, FrameLayout frame,
		ConstraintLayout container, ContentLoadingProgressBar progressBar, EmojiTextInputEditText secondText,
		TextInputLayout secondLayout, TextView secondTitle, Button submitButton, TextInputEditText editText,
		TextInputLayout editLayout, TextView editTitle, MaterialCardView card) {
		// localFieldCount is passed to ViewDataBinding unchanged, so it must equal the number of
		// fields the subclass observes.
		super(bindingComponent, root, localFieldCount);
		// Each final field is assigned exactly once, here. Its @NonNull mark relies on the
		// subclass passing non-null views, since nothing checks them.
		this.inputText = inputText;
		this.inputLayout = inputLayout;
		this.frame = frame;
		this.container = container;
		this.progressBar = progressBar;
		this.secondText = secondText;
		this.secondLayout = secondLayout;
		this.submitButton = submitButton;
		// editText is the only input of the plain TextInputEditText type, so it cannot be swapped
		// with the two emoji inputs without a compile error.
		this.editText = editText;
		this.editLayout = editLayout;
		this.card = card;
	}

	@NonNull
	public final EmojiTextInputEditText inputText;

	@NonNull
	public final TextInputLayout inputLayout;

	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final ContentLoadingProgressBar progressBar;

	@NonNull
	public final EmojiTextInputEditText secondText;

	@NonNull
	public final TextInputLayout secondLayout;

	@NonNull
	public final Button submitButton;

	@NonNull
	public final TextInputEditText editText;

	@NonNull
	public final TextInputLayout editLayout;

	@NonNull
	public final MaterialCardView card;

	/**
	 * Public and mutable, and never assigned in this class, so it is null until setViewModel or a
	 * direct write sets it. A direct write bypasses the subclass's setter.
	 */
	@Nullable
	public EditProfileViewModel viewModel;

	public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

	/**
	 * The input area, under the name the edit profile screen pads above the keyboard.
	 */
	@NonNull
	public ConstraintLayout getInputContainer() {
		// Returns the same object as the container field, so padding applied through either name
		// shows on both.
		return container;
	}

}
