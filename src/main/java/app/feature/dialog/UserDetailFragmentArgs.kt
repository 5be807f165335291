package app.feature.dialog

/**
 * The user detail sheet's arguments under the name its callers use.
 */
typealias UserDetailFragmentArgs = UserDetailBottomSheetDialogFragmentArgs

/**
 * The all-users sheet's arguments under the name its fragment uses.
 */
typealias GroupViewingArgs = LiveGroupViewingAllUserBottomSheetDialogFragmentArgs
