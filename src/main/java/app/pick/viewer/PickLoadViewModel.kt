package app.pick.viewer

/**
 * The pick viewer activity's view model under the name fetchPick is written against.
 */
typealias PickLoadViewModel = PickViewModel
