/*
 * Shows a user's profile page with a collapsing app bar, pull-to-refresh and a pager with one
 * child page per UserPickTab value. The nav args decide once whether this is the own page or
 * another user's page. Only another user's page gets an options menu, whose more item opens a
 * bottom sheet to block, report or unblock. The profile is reloaded on every resume and observed,
 * together with the report, block and unblock results, through observer classes built with this
 * fragment. Refresh is enabled only while the app bar is expanded and the pager is idle, and the
 * last app bar state is stored between the two listeners for that purpose.
 */
package com.braterio.smash.feature.my_page

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.braterio.smash.R
import app.databinding.FragmentMyPageBinding
import app.common2.ErrorViewModel
import app.content.cell.AppBarStateListener
import com.braterio.smash.feature.common.autoCleared
import com.braterio.smash.feature.common.component.MenuBottomSheetDialogFragment
import app.feature.dialog.MenuBottomSheetDialogFragmentArgs
import app.content.model.SheetState
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import app.feature.mypage.BlockResultObserver
import app.feature.mypage.DialogCallbacks
import app.feature.mypage.EditProfileClickListener
import app.feature.mypage.MyListChannelFragmentArgs
import app.feature.mypage.MyPageFragmentArgs
import app.feature.mypage.MyPageSystemNotificationViewModelFactory
import app.feature.mypage.MyPageViewModel
import app.feature.mypage.MyPageViewModelFactory
import app.feature.mypage.ProfileObserver
import app.feature.mypage.ReloadCallback
import app.feature.mypage.ReportReasonsObserver
import app.feature.mypage.ReportResultObserver
import app.feature.mypage.SettingsClickListener
import app.feature.mypage.UnblockResultObserver
import app.feature.mypage.UserPickFragmentArgs
import app.feature.mypage.UserPickTab

class MyPageFragment: DaggerFragment(R.layout.fragment_my_page){

    val binding by autoCleared<FragmentMyPageBinding>()
    /**
     * Holds the MyPageFragmentArgs, not a view model. A null user here makes this the own page,
     * and the user's id seeds both pager pages.
     */
    private val userViewModelLazy by navArgs<MyPageFragmentArgs>()
    /**
     * Scoped to the activity, so other fragments of the same activity that ask for ErrorViewModel
     * this way get this instance.
     */
    private val systemNotificationViewModelLazy = activityViewModels<ErrorViewModel> {
        MyPageSystemNotificationViewModelFactory(this)
    }
    /**
     * Scoped to this fragment, which is the owner that the MyListChannelFragment pages reach
     * through requireParentFragment.
     */
    private val mainViewModelLazy = viewModels<MyPageViewModel> {
        MyPageViewModelFactory(this)
    }

    /**
     * Evaluated once. A missing user in the nav args means the user's own page for the whole fragment.
     */
    private val myPageCheck by lazy {
        userViewModelLazy.user == null
    }

    /**
     * Kept so onDestroyView can detach the mediator that onViewCreated attached.
     */
    private var tabMediator: TabLayoutMediator? = null

    @Inject lateinit var systemNotificationViewModelProvider: Provider<ErrorViewModel>
    @Inject lateinit var viewModelFactory: MyPageViewModel.Factory

    val mainViewModel get() = mainViewModelLazy.value
    val systemNotificationViewModel get() = systemNotificationViewModelLazy.value

    val isMyPage get() = myPageCheck

    val isOtherUsersPage get() = !myPageCheck


    // The arguments, view model and providers under the names the factories and listeners of this
    // screen read.
    val args get() = userViewModelLazy
    val viewModel get() = mainViewModel
    val myPageViewModelFactory get() = viewModelFactory
    val systemNotificationViewModelFactory get() = systemNotificationViewModelProvider

    /**
     * Navigation from this page starts only while it is the resumed screen, so a second tap during
     * a transition opens nothing twice.
     */
    fun canNavigate() = isResumed

    /**
     * Only another user's page has a menu, whose more item follows the loaded profile.
     */
    fun shouldInvalidateMenu() = isOtherUsersPage
    /**
     * Last state reported by the app bar listener, so the pager callback can restore refresh from
     * it. It starts as EXPANDED, so refresh is allowed before any offset change is reported.
     */
    private var appBarState: SheetState = SheetState.EXPANDED

    /**
     * Refresh is on only for EXPANDED; every other SheetState turns it off.
     */
    private fun updateRefreshEnabled(state: SheetState) {
        when (state) {
            SheetState.EXPANDED -> binding.refreshLayout.isEnabled = true
            else -> binding.refreshLayout.isEnabled = false
        }
    }

    private val appBarListener = object : AppBarStateListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: SheetState) {
            // The state is stored before it is applied, so pager callbacks can reapply it later.
            appBarState = state
            updateRefreshEnabled(state)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // This turns refresh off while the pager is dragging or settling. Once the pager is
            // idle again it is restored from the stored app bar state.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                updateRefreshEnabled(appBarState)
            } else {
                binding.refreshLayout.isEnabled = false
            }
        }
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {}

        // Reapplies the stored app bar state after the selected page changes.
        override fun onPageSelected(position: Int) {
            updateRefreshEnabled(appBarState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only another user's page registers for options menu callbacks.
        if (isOtherUsersPage) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Returns without inflating anything on the own page.
        if (!isOtherUsersPage) {
            return
        }
        inflater.inflate(R.menu.menu_user, menu)
        // The more item is usable only once a loaded profile has a user. Until then it is drawn at
        // alpha 96 out of 255 and disabled.
        val enabled = mainViewModel.profile.value?.user != null
        val item = menu.findItem(R.id.more)
        item.icon?.alpha = if (enabled) 255 else 96
        item.isEnabled = enabled
    }

    /**
     * Detaches the app bar listener, the pager adapter and the tab mediator from the view being
     * destroyed, since the fragment and these fields outlive its view.
     */
    override fun onDestroyView() {
        binding.appBar.removeOnOffsetChangedListener(appBarListener)
        binding.viewPager.adapter = null
        tabMediator?.detach()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.more) {
            // A missing profile or user counts as not blocked, so the regular user action sheet is
            // shown.
            val isBlocked = mainViewModel.profile.value?.user?.isBlocked ?: false
            val menuRes = if (isBlocked) {
                R.menu.menu_bottom_sheet_blocked_user_action
            } else {
                R.menu.menu_bottom_sheet_user_action
            }
            val fragment = MenuBottomSheetDialogFragment.createWithArgs(MenuBottomSheetDialogFragmentArgs(menuRes)) {
                when (it.itemId) {
                    R.id.block_user_item -> {
                        // Does nothing if the profile has no user by the time the sheet item is
                        // tapped.
                        mainViewModel.profile.value?.user?.let { user ->
                            mainViewModel.blockUser(user.id)
                        }
                    }
                    R.id.report_user_item -> {
                        // Removing first keeps repeated report taps from stacking observers on
                        // reportReasons.
                        mainViewModel.reportReasons.removeObservers(viewLifecycleOwner)
                        mainViewModel.reportReasons.observe(viewLifecycleOwner, ReportReasonsObserver(this))
                    }
                    R.id.unblock_user_item -> {
                        mainViewModel.profile.value?.user?.let { user ->
                            mainViewModel.unblockUser(user.id)
                        }
                    }
                }
                true
            }
            // Shown through the child fragment manager, tagged with the sheet's class name.
            fragment.show(childFragmentManager, MenuBottomSheetDialogFragment::class.java.name)
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return to this screen.
        mainViewModel.loadProfile(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.model = mainViewModel
        binding.isMyPage = isMyPage
        // The adapter is owned by this fragment, so each page is a child fragment, and
        // requireParentFragment in a page resolves to this fragment.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = UserPickTab.values().size

            override fun createFragment(position: Int): Fragment {
                // On the own page the user is null, so both pages receive user id 0L.
                val userId = userViewModelLazy.user?.id ?: 0L
                // The position indexes the same UserPickTab.values() array that getItemCount
                // counts, so every position maps to a tab.
                return when (UserPickTab.values()[position]) {
                    UserPickTab.USER_PICK ->
                        UserPickFragment.newInstance(UserPickFragmentArgs(userId))
                    UserPickTab.MY_LIST_CHANNEL ->
                        MyListChannelFragment.newInstance(MyListChannelFragmentArgs(userId))
                }
            }
        }
        // DialogCallbacks serves as the tab configuration strategy. attach needs the adapter set
        // above, so this order must stay.
        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, DialogCallbacks(this))
        tabMediator = mediator
        mediator.attach()
        binding.appBar.addOnOffsetChangedListener(appBarListener)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Observing with viewLifecycleOwner ties these observers to the current view and stops
        // them when it is destroyed.
        mainViewModel.profile.observe(viewLifecycleOwner, ProfileObserver(this))
        mainViewModel.reportResult.observe(viewLifecycleOwner, ReportResultObserver(this))
        mainViewModel.blockResult.observe(viewLifecycleOwner, BlockResultObserver(this))
        mainViewModel.unblockResult.observe(viewLifecycleOwner, UnblockResultObserver(this))
        // A pull-to-refresh gesture is handled by ReloadCallback, which is built with this
        // fragment.
        binding.refreshLayout.setOnRefreshListener(ReloadCallback(this))
        // The edit profile and settings buttons each get a listener built with this fragment.
        binding.editProfileButton.setOnClickListener(EditProfileClickListener(this))
        binding.settingsButton.setOnClickListener(SettingsClickListener(this))
    }

}
