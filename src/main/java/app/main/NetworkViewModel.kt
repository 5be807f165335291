package app.main

/**
 * The network state view model under the name the screens use.
 */
typealias NetworkViewModel = NetworkStateViewModel
