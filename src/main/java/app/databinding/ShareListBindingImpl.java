/*
 * Binds an EpisodePickShareViewModel to a bottom sheet that lists PickShareContent items, with an
 * empty-state group, a progress bar and a close button. The view model's uiState LiveData is
 * observed through slot 0, so a new UiModel arrives through onFieldChange, sets dirty bit 0x1 and
 * leads to a rebind. Bit 0x2 marks a new view model and bit 0x4 marks a full refresh.
 * executeBindings takes and clears these bits under the object lock and derives the loading state
 * and visibilities from the current UiModel. It applies window insets and grid item offsets only
 * on a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LiveData;

import com.braterio.smash.feature.common.widget.ContentRecyclerView;

import java.util.List;

import app.content.model.PickShareContent;
import app.episode.viewer.listeners.EpisodePickShareViewModel;
import app.ui.callbacks.BindingAdapters;
import androidx.databinding.DataBindingComponent;

public class ShareListBindingImpl extends BottomSheetEpisodePickShareBinding {

	/**
	 * Six views without binding expressions are placed by resource id into slots 4 to 9 of the
	 * ten-slot bindings array.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.braterio.smash.R.id.guideline_end, 4);
		sViewsWithIds.put(com.braterio.smash.R.id.pick_share_title_text, 5);
		sViewsWithIds.put(com.braterio.smash.R.id.close_button, 6);
		sViewsWithIds.put(com.braterio.smash.R.id.barrier, 7);
		sViewsWithIds.put(com.braterio.smash.R.id.empty_title, 8);
		sViewsWithIds.put(com.braterio.smash.R.id.empty_description, 9);
	}

	public long dirtyFlags = -1L;

	public ShareListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root,
			mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
	}

	private ShareListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the number of observed fields, matching the single LiveData slot used for
		// uiState.
		super(bindingComponent, root, 1, (Group)bindings[2], (Barrier)bindings[7],
			(Button)bindings[6], (ConstraintLayout)bindings[0], (TextView)bindings[9],
			(TextView)bindings[8], (Guideline)bindings[4], (ContentLoadingProgressBar)bindings[3],
			(TextView)bindings[5], (ContentRecyclerView)bindings[1]);

		group.setTag(null);

		layout.setTag(null);

		progressBar.setTag(null);

		list.setTag(null);

		root.setTag(com.braterio.smash.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		EpisodePickShareViewModel viewModel = this.viewModel;

		boolean viewModelUiStateIsLoadi;
		int androidxConstraintLayoutVisibility;
		int androidxConstraintLayoutVisibility1;
		List<PickShareContent> viewModelUiStatePickContents;

		if ((dirtyFlags & 0x7L) != 0) {

			LiveData<EpisodePickShareViewModel.UiModel> EpisodePickShareViewModelUiState =
				viewModel != null ? viewModel.uiState : null;

			// Re-pointing slot 0 on each pass keeps the observer on the current view model's
			// uiState; when the view model is null the slot is given null instead.
			updateLiveDataRegistration(0, EpisodePickShareViewModelUiState);

			EpisodePickShareViewModel.UiModel EpisodePickShareViewModelUiModel = EpisodePickShareViewModelUiState != null ?
				EpisodePickShareViewModelUiState.getValue() : null;

			// A missing UiModel is treated as not loading with no contents, which leads to the
			// empty state.
			if (EpisodePickShareViewModelUiModel != null) {
				viewModelUiStateIsLoadi = EpisodePickShareViewModelUiModel.isLoading;
				viewModelUiStatePickContents = EpisodePickShareViewModelUiModel.pickContents;
			}
			else {

				viewModelUiStateIsLoadi = false;
				viewModelUiStatePickContents = null;
			}

			boolean viewModelUiStateHasPickContents = false;

			int viewModelUiStatePickContentsGetSize = ((viewModelUiStatePickContents) != null) ?
				viewModelUiStatePickContents.size() : 0;
			// Example: a list of three items gives true; an empty or null list gives false.
			viewModelUiStateHasPickContents = viewModelUiStatePickContentsGetSize > 0;

			if ((dirtyFlags & 0x7L) != 0) {
				if (viewModelUiStateHasPickContents) {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x40L;
				}
				else {
					dirtyFlags |= 0x8L;
					dirtyFlags |= 0x20L;
				}
			}

			// With contents the empty group is INVISIBLE and the list VISIBLE; without contents
			// the group is VISIBLE and the list GONE.
			int viewModelUiStatePickContentsEmptyViewGon = viewModelUiStateHasPickContents ?
				View.INVISIBLE : View.VISIBLE;

			androidxConstraintLayoutVisibility = viewModelUiStateHasPickContents ?
				View.VISIBLE : View.GONE;

			androidxConstraintLayoutVisibility1 = viewModelUiStatePickContentsEmptyViewGon;
		}
		else {
			viewModelUiStateIsLoadi = false;

			viewModelUiStatePickContents = null;
			// Zero equals View.VISIBLE, but these values are only read inside the matching 0x7
			// branch below, so they never reach a view.
			androidxConstraintLayoutVisibility = 0;
			androidxConstraintLayoutVisibility1 = 0;
		}

		if ((dirtyFlags & 7L) != 0) {

			group.setVisibility(androidxConstraintLayoutVisibility1);

			BindingAdapters.setLoading(progressBar, viewModelUiStateIsLoadi);

			list.setVisibility(androidxConstraintLayoutVisibility);

			BindingAdapters.setContents(list, viewModelUiStatePickContents);
		}
		// Only invalidateAll sets 0x4, so insets and offsets are applied once per full refresh and
		// not on every uiState change.
		if ((dirtyFlags & 0x4L) != 0) {

			BindingAdapters.applyWindowInsets(layout, false, false, false, true);

			BindingAdapters.setItemOffsets(list, com.braterio.smash.R.dimen.content_item_grid_item_offset,
				com.braterio.smash.R.dimen.content_item_grid_item_offset);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (70 == variableId) {
			setViewModel((EpisodePickShareViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning 0x4 alone still reaches the uiState branch, because 0x4 lies inside the
			// 0x7 mask.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int fieldId, Object object, int fieldType) {
		switch (fieldId) {
			// Field 0 is the uiState LiveData registered in executeBindings.
			case 0:
				return onChangeViewModelUiState((LiveData<EpisodePickShareViewModel.UiModel>)object, fieldType);
		}
		return false;
	}

	private boolean onChangeViewModelUiState(LiveData<EpisodePickShareViewModel.UiModel> liveData, int fieldId) {
		// 0 stands for a change of the whole observable
		if (fieldId != 0)
			return false;

		synchronized (this) {
			// Returning true after setting the bit tells the framework that the change needs a
			// rebind.
			dirtyFlags |= 0x1L;
		}
		return true;
	}

	@Override
	public void setViewModel(@Nullable EpisodePickShareViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// The new view model is only marked here; its uiState is re-registered in the next
			// executeBindings pass.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(70);
		requestRebind();
	}
}
