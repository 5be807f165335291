/*
 * Seeks an EpisodeVideoFragment's episodePlayer when invoked, with $id choosing the target: 0
 * jumps to the fragment's getPickEndPosition(), 1 moves forward from the current position.
 * $fragment must be an EpisodeVideoFragment, or the cast throws ClassCastException.
 */
package unnamed;

import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EpisodeSeekLambda extends Lambda implements Function0 {
    public final int $id;
    public final Object $fragment;

    public EpisodeSeekLambda(int id, Object fragment) {
        super(0);
        this.$id = id;
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                EpisodeVideoFragment episodeVideoFragment = (EpisodeVideoFragment) this.$fragment;
                episodeVideoFragment.episodePlayer.seekTo(episodeVideoFragment.getPickEndPosition());
                return Unit.INSTANCE;
            case 1:
                EpisodeVideoFragment episodeVideoFragment2 = (EpisodeVideoFragment) this.$fragment;
                // jumps 15 seconds ahead
                episodeVideoFragment2.episodePlayer.seekTo(episodeVideoFragment2.episodePlayer.getCurrentPosition() + 15000L);
                return Unit.INSTANCE;
            default:
                // Any id other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
