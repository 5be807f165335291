/*
 * Declares the base login binding. The constructor keeps some of the views it receives in final
 * fields, and the view model sits in a mutable field that subclasses handle through setViewModel
 * and that getViewModel reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;

import com.braterio.smash.feature.login.ImageSlideShow;

/**
 * Base for the login slideshow screen. The title, image and subtitle views are constructor
 * parameters, but only the buttons, progress bar, slideshow and description are kept.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding  {

    @NonNull
    public final Button loginButton;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final Button signUpButton;
    @NonNull
    public final ImageSlideShow imageSlideShow;
    @NonNull
    public final TextView descriptionText;

    /**
     * Views are assigned by position, so subclasses must keep this argument order. titleText,
     * imageShowroomCyan and subTitleText are not reachable through this binding once the
     * constructor returns, so code that needs them has to look them up from the root.
     */
    public FragmentLoginBinding(Object bindingComponent, View root, int localFieldCount, @NonNull TextView titleText, @NonNull Button loginButton, @NonNull ContentLoadingProgressBar progressBar, @NonNull Button signUpButton, @NonNull ImageSlideShow imageSlideShow, @NonNull ImageView imageShowroomCyan, @NonNull TextView subTitleText, @NonNull TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.progressBar = progressBar;
        this.signUpButton = signUpButton;
        this.imageSlideShow = imageSlideShow;
        this.descriptionText = descriptionText;
    }
    /**
     * Nullable, and set through the abstract setViewModel.
     */
    @Nullable
    public LoginViewModel mViewModel;

    /**
     * getViewModel returns only what is in mViewModel, so it reflects a value passed here only if
     * the subclass writes that field.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        // Returns null until a view model has been stored in the field.
        return mViewModel;
    }

}
