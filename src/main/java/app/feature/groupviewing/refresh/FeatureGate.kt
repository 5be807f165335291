/*
 * A single yes-or-no check for whether a feature is on.
 */
package app.feature.groupviewing.refresh

interface FeatureGate {
    fun isEnabled(): Boolean
}
