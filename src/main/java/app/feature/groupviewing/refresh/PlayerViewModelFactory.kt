package app.feature.groupviewing.refresh

class PlayerViewModelFactory(val activity: BasePlayerActivity) : k.r.y0() {

    /**
     * modelClass is ignored and the result is cast unchecked, so only PlayerViewModel requests are
     * valid.
     */
    override fun <T : k.r.t0?> a(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return activity.playerViewModelFactory.get() as T
    }
}
