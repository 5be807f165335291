/*
 * Blocks or unblocks the captured $user through the LiveInfoFragment's view model, with $id
 * choosing: 0 blocks and 1 unblocks. Each path resets its own result LiveData to Resource.Idle and
 * then launches a suspend lambda in the view model's scope, with a ResultErrorHandler built on
 * that same LiveData. The Number argument is only unboxed and otherwise ignored; the user id
 * always comes from $user.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import app.common2.ResultErrorHandler;
import app.liveinfo.BlockUserSuspendLambda;
import app.liveinfo.LiveInfoViewModel;
import app.liveinfo.UnblockUserSuspendLambda;
import app.content.model.Resource;
import kotlinx.coroutines.BuildersKt;

import com.braterio.smash.feature.live_info.LiveInfoFragment;
import com.braterio.smash.model.User;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineStart;

public final class LiveInfoActionLambda extends Lambda implements Function1 {
    public final int $id;
    public final Object $fragment;
    public final Object $user;

    public LiveInfoActionLambda(int id, Object fragment, Object user) {
        super(1);
        this.$id = id;
        this.$fragment = fragment;
        this.$user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            // A non-Number argument fails the unboxing cast here, before any view model call.
            case 0:
                ((Number) obj).longValue();
                LiveInfoFragment liveInfoFragment = (LiveInfoFragment) this.$fragment;
                LiveInfoViewModel viewModel = liveInfoFragment.getViewModel();
                long userId = ((User) this.$user).getUserId();
                // Clears any earlier block outcome before the new request starts, so observers
                // begin from Idle on every attempt.
                viewModel.blockResult.setValue(Resource.Idle.INSTANCE);
                // The coroutine starts with CoroutineStart.DEFAULT in viewModelScope, so it is
                // cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), new ResultErrorHandler(viewModel.blockResult), CoroutineStart.DEFAULT, new BlockUserSuspendLambda(viewModel, userId, null));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj).longValue();
                LiveInfoFragment liveInfoFragment2 = (LiveInfoFragment) this.$fragment;
                LiveInfoViewModel viewModel2 = liveInfoFragment2.getViewModel();
                long userId2 = ((User) this.$user).getUserId();
                // Mirrors the block path, using unblockResult, which is separate from blockResult.
                viewModel2.unblockResult.setValue(Resource.Idle.INSTANCE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), new ResultErrorHandler(viewModel2.unblockResult), CoroutineStart.DEFAULT, new UnblockUserSuspendLambda(viewModel2, userId2, null));
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
