/*
 * A FeatureGate that reports disabled on every call.
 */
package app.feature.groupviewing.refresh

class DisabledFeatureGate : FeatureGate {
    override fun isEnabled(): Boolean {
        return false
    }
}
