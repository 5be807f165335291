package app.feature.groupviewing.refresh

class PlaybackViewModelFactory(val activity: BasePlayerActivity) : k.r.y0() {

    /**
     * It returns the same provider as PlayerViewModelFactory, ignoring modelClass, so only
     * PlayerViewModel requests are valid.
     */
    override fun <T : k.r.t0?> a(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return activity.playerViewModelFactory.get() as T
    }
}
