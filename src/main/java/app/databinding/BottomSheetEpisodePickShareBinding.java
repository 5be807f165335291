/*
 * Declares the abstract data binding base for the pick-share bottom sheet. The constructor
 * receives every view of the layout and keeps five of them in final fields, and a concrete
 * subclass supplies setViewModel. The two static inflate methods are the entry points: the
 * three-argument form delegates to the four-argument one, which has the data binding library
 * inflate R.layout.bottom_sheet_episode_pick_share and build the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.braterio.smash.feature.common.widget.ContentRecyclerView;
import com.braterio.smash.R;

import app.episode.viewer.listeners.EpisodePickShareViewModel;

/**
 * Base for the pick-share list. The close button is exposed as button. The guideline, barrier,
 * title and empty texts are accepted but not kept. viewModel is written by
 * ShareListBindingImpl.setViewModel.
 */
public abstract class BottomSheetEpisodePickShareBinding extends ViewDataBinding {

	/**
	 * Arguments are matched by position, and the three TextViews share one type, so a swapped pair
	 * compiles but binds the wrong view.
	 */
	public BottomSheetEpisodePickShareBinding(Object bindingComponent, View root, int localFieldCount, Group group,
		Barrier barrier, Button closeButton, ConstraintLayout layout, TextView emptyDescription, TextView emptyTitle,
		Guideline guidelineEnd, ContentLoadingProgressBar progressBar, TextView pickShareTitleText,
		ContentRecyclerView list) {
		super(bindingComponent, root, localFieldCount);
		this.group = group;
		this.button = closeButton;
		this.layout = layout;
		this.progressBar = progressBar;
		this.list = list;
	}

	/**
	 * A compile-time constant with the value 0; nothing in this class reads it.
	 */
	public static final int noId = 0;

	@NonNull
	public final Group group;

	@NonNull
	public final Button button;

	@NonNull
	public final ConstraintLayout layout;

	@NonNull
	public final ContentLoadingProgressBar progressBar;

	@NonNull
	public final ContentRecyclerView list;

	/**
	 * Protected, so only subclasses and classes in this package can write it. It starts as null.
	 */
	@Nullable
	protected EpisodePickShareViewModel viewModel;

	public abstract void setViewModel(@Nullable EpisodePickShareViewModel viewModel);

	/**
	 * Returns whatever was last stored in viewModel, or null before anything was stored.
	 */
	@Nullable
	public EpisodePickShareViewModel getViewModel() { return viewModel; }

	@NonNull
	public static BottomSheetEpisodePickShareBinding inflate(@NonNull LayoutInflater inflater,
				@Nullable ViewGroup root, boolean attachToRoot) {
		// getDefaultComponent returns the component registered with
		// DataBindingUtil.setDefaultComponent, or null if none was registered.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static BottomSheetEpisodePickShareBinding inflate(@NonNull LayoutInflater inflater,
				@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
		// returns the binding typed as this class.
		return ViewDataBinding.<BottomSheetEpisodePickShareBinding>inflateInternal(inflater, R.layout.bottom_sheet_episode_pick_share, root, attachToRoot, component);
	}
}
