/*
 * Shows a navigation menu in a bottom sheet, inflated from the menu resource given in the
 * arguments. Optional replacement titles rebuild the items in position order, keeping each item's
 * group, id and order. The sheet is logged under a name chosen from the menu resource. Item
 * selection is handed to MenuNavigationListener together with this fragment. The companion builds
 * instances from arguments and a callback, and it has a report-reason variant that maps item ids
 * back to positions in a list.
 */
package com.braterio.smash.feature.common.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.navArgs
import app.analytics.logBottomSheet
import app.content.model.ReportReason
import app.feature.dialog.MenuBottomSheetDialogFragmentArgs
import app.feature.dialog.MenuNavigationListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braterio.smash.R
import app.databinding.BottomSheetMenuBinding
import com.braterio.smash.feature.common.autoCleared

class MenuBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var binding: BottomSheetMenuBinding by autoCleared()

    private val navArgs by navArgs<MenuBottomSheetDialogFragmentArgs>()

    /**
     * The default returns false, leaving the selection unhandled. Only the companion builders
     * assign it.
     */
    var onNavigationItemSelectListener: (MenuItem) -> Boolean = { false }
        private set

    /**
     * Ignores the call when a fragment with this tag already exists. showNow commits
     * synchronously.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.findFragmentByTag(tag)?.let { return }
        showNow(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BottomSheetMenuBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Unknown menus fall back to the simple class name. For example,
        // com.braterio.smash.feature.common.component.MenuBottomSheetDialogFragment split on "."
        // gives "MenuBottomSheetDialogFragment".
        val dialogName = when (navArgs.menuRes) {
            R.menu.menu_bottom_sheet_user_action -> "UserActionBottomSheetDialogFragment"
            R.menu.menu_bottom_sheet_report_reason -> "ReportReasonBottomSheetDialogFragment"
            R.menu.menu_bottom_sheet_inquiry -> "InquiryBottomSheetDialogFragment"
            else -> MenuBottomSheetDialogFragment::class.java.name.split(".").last()
        }
        logBottomSheet(dialogName, parentFragment)

        // The menu must be inflated before retitling, because the loop reads the existing items by
        // index.
        binding.navigationView.inflateMenu(navArgs.menuRes)

        val replaceMenuTitles = navArgs.replaceMenuTitles

        if (replaceMenuTitles != null) {
            // Index into the inflated menu, stepped in parallel with the titles.
            var i = 0
            // Rebuild the menu items with the replacement titles, keeping their ids and order
            val items = replaceMenuTitles.asIterable()
                .mapNotNull { replaceTitle ->
                    val menu = binding.navigationView.menu
                    // getItem throws when there are more titles than items. The catch turns that
                    // title into null, which mapNotNull drops, and finally still advances i. For
                    // example, 3 items and 4 titles give 3 rebuilt items.
                    try {
                        val menuItem = menu.getItem(i)
                        Menu(
                            groupId = menuItem.groupId,
                            itemId = menuItem.itemId,
                            order = menuItem.order,
                            title = replaceTitle
                        )
                    } catch (e: Exception) {
                        null
                    } finally {
                        i += 1
                    }
                }.toList()

            with(binding.navigationView.menu) {
                // Everything is cleared, so items without a title are removed. With 10 items and 8
                // titles, only the first 8 remain. Only group, id, order and title are re-added,
                // and no other attributes from the resource are copied.
                clear()
                items.forEach { item -> add(item.groupId, item.itemId, item.order, item.title) }
            }

        }

        binding.navigationView.setNavigationItemSelectedListener(
            MenuNavigationListener(this)
        )
    }

    /**
     * Snapshot of the item fields needed to add the item again after the menu is cleared.
     */
    data class Menu(
        val groupId: Int,
        val itemId: Int,
        val order: Int,
        val title: String
    )

    companion object {
        /**
         * The same as createWithArgs, under the name the Java callers use.
         */
        @JvmStatic
        fun newInstance(
            args: MenuBottomSheetDialogFragmentArgs,
            onNavigationItemSelectListener: (MenuItem) -> Boolean
        ): MenuBottomSheetDialogFragment = createWithArgs(args, onNavigationItemSelectListener)

        /**
         * Writes the bundle keys that navArgs reads. The callback is kept only as a field.
         */
        fun createWithArgs(
            args: MenuBottomSheetDialogFragmentArgs,
            onNavigationItemSelectListener: (MenuItem) -> Boolean
        ): MenuBottomSheetDialogFragment {
            return MenuBottomSheetDialogFragment().apply {
                setArguments(Bundle().apply {
                    putInt("menuRes", args.menuRes)
                    putStringArray("replaceMenuTitles", args.replaceMenuTitles)
                })
                this.onNavigationItemSelectListener = onNavigationItemSelectListener
            }
        }

        /**
         * The reason names become the titles in list order. The selected item's id is then mapped
         * back by number, so warn_reason_N gives reasons[N-1]. For example, with reasons [A, B,
         * C], tapping warn_reason_2 passes B.
         */
        fun newInstance(
            reasons: List<ReportReason>,
            onReasonSelected: (ReportReason) -> Unit
        ): MenuBottomSheetDialogFragment {
            return createWithArgs(
                args = MenuBottomSheetDialogFragmentArgs(
                    menuRes = R.menu.menu_bottom_sheet_report_reason,
                    replaceMenuTitles = reasons.map { it.name }.toTypedArray()
                )
            ) { item: MenuItem ->
                val warnReason = when (item.itemId) {
                    R.id.warn_reason_1 -> reasons[0]
                    R.id.warn_reason_2 -> reasons[1]
                    R.id.warn_reason_3 -> reasons[2]
                    R.id.warn_reason_4 -> reasons[3]
                    R.id.warn_reason_5 -> reasons[4]
                    R.id.warn_reason_6 -> reasons[5]
                    R.id.warn_reason_7 -> reasons[6]
                    R.id.warn_reason_8 -> reasons[7]
                    R.id.warn_reason_9 -> reasons[8]
                    R.id.warn_reason_10 -> reasons[9]
                    else -> null
                }
                if (warnReason != null) {
                    onReasonSelected(warnReason)
                }
                // Returns true for every item, including ids outside warn_reason_1 to
                // warn_reason_10, which call nothing.
                true
            }
        }
    }
}
