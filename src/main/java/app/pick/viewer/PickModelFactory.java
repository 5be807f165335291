/*
 * Builds a new PickVideoViewModel around each pick passed to create; the EmptyHolder it keeps
 * takes no part in that.
 */
package app.pick.viewer;

import com.braterio.smash.model.PostedPick;

public final class PickModelFactory implements PickVideoViewModel.PickVideoViewModelFactory {
    public final EmptyHolder holder;

    @Override
    public PickVideoViewModel create(PostedPick pick) {
        return new PickVideoViewModel(pick);
    }

    public PickModelFactory(EmptyHolder emptyHolder) {
        this.holder = emptyHolder;
    }
}
