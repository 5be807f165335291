package app.jaltatra

import com.braterio.smash.feature.pick_post.JaltaTraFragment
import k.r.t0
import k.r.y0

class JaltaTraViewModelFactory(
    private val fragment: JaltaTraFragment
) : y0() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : t0> a(modelClass: Class<T>): T {
        // Built fresh from fragment.args pickId and pickComment; modelClass is ignored.
        return fragment.jaltaTraViewModelFactory.create(
            fragment.args.pickId,
            fragment.args.pickComment
        ) as T
    }
}
