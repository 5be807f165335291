/*
 * Two states of a panel: expanded or collapsed.
 */
package app.content.model

enum class PanelState {
    EXPANDED,
    COLLAPSED;
}
