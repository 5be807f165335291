/*
 * Holds typed references to the opinion screen's views and the opinion view model bound to them,
 * on top of the data binding base class. The constructor passes the binding component, root view
 * and local field count to ViewDataBinding, then stores the views in final fields. Binding the
 * model is left to a concrete subclass through setViewModel, while getViewModel reads the public
 * mViewModel field.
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

import com.google.android.material.textfield.TextInputLayout;
import com.braterio.smash.feature.common.widget.EmojiTextInputEditText;

import app.opinion.settings.listeners.OpinionViewModel;

public abstract class FragmentOpinionBinding extends ViewDataBinding {

	/**
	 * The title text view and the text input layout arrive as arguments but are not kept. The
	 * container argument is stored twice, so container and inputContainer always refer to the same
	 * ConstraintLayout.
	 */
	public FragmentOpinionBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame,
		ConstraintLayout container, ContentLoadingProgressBar progressBar, TextView inputTitle,
		EmojiTextInputEditText inputText, TextInputLayout inputLayout, Button submitButton) {
		super(bindingComponent, root, localFieldCount);
		this.frame = frame;
		this.container = container;
		this.inputContainer = container;
		this.loadingProgress = progressBar;
		this.opinionEditText = inputText;
		this.sendButton = submitButton;
	}

	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final ConstraintLayout container;

	/**
	 * The same container, under the name the opinion screen pads above the keyboard.
	 */
	@NonNull
	public final ConstraintLayout inputContainer;

	@NonNull
	public final ContentLoadingProgressBar loadingProgress;

	@NonNull
	public final EmojiTextInputEditText opinionEditText;

	@NonNull
	public final Button sendButton;

	/**
	 * Public and mutable, with no synchronization. It stays null until something assigns it.
	 */
	@Nullable
	public OpinionViewModel mViewModel;

	public abstract void setViewModel(@Nullable OpinionViewModel viewModel);

	/**
	 * Returns the field as it stands, so it gives null before any model has been stored.
	 */
	@Nullable
	public OpinionViewModel getViewModel() {
		return mViewModel;
	}
}
