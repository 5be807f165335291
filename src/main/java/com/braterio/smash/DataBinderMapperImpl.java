/*
 * Maps the app's data-binding layouts to their binding classes, so the androidx data binding
 * library can build a binding from an inflated root view. layoutIds first turns a layout resource
 * id into a dense index from 1 to 101. getDataBinder switches on that index, checks the root
 * view's string tag and constructs the matching binding class. getLayoutId goes the other way,
 * from a tag string to a layout resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * names binding variable ids through InnerBrLookup. All three tables are filled in static
 * initializers when their class loads.
 */
package com.braterio.smash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.DateBinding;
import app.databinding.ShareSheetBindingImpl;
import app.databinding.ShareTitleBindingImpl;
import app.databinding.EpisodePickBinding;
import app.databinding.JaltaTraBindingImpl;
import app.databinding.SingleTextBindingImpl;
import app.databinding.PostedPickBindingImpl;
import app.databinding.DateLabelBindingImpl;
import app.databinding.NavHostBindingImpl;
import app.databinding.NavHostBinding;
import app.databinding.ImageQualityBinding;
import app.databinding.SubscriptionPlanBinding2;
import app.databinding.EpisodeViewerBinding;
import app.databinding.PickPlayerBinding;
import app.databinding.ContentGridBinding;
import app.databinding.CardTextBinding;
import app.databinding.DateRangeBinding;
import app.databinding.MainNavBinding;
import app.databinding.PickItemBinding2;
import app.databinding.ProfileViewerBinding;
import app.databinding.AspectRatioImageBinding;
import app.databinding.PickViewerPanelBinding;
import app.databinding.TitleItemBinding;
import app.databinding.CheckRowBinding;
import app.databinding.LiveStandbyBinding;
import app.databinding.MainActivityBinding2;
import app.databinding.GroupViewingBinding;
import app.databinding.AppMessageBinding;
import app.databinding.ChannelPreviewBinding;
import app.databinding.EpisodePreviewBinding2;
import app.databinding.TitleSubtitleBinding;
import app.databinding.LatestUpdateBinding;
import app.databinding.LiveStandbyTimeBinding;
import app.databinding.LiveStandbyTextBinding;
import app.databinding.GroupViewingBindingImpl;
import app.databinding.TutorialBindingImpl;
import app.databinding.ImageQualityBindingImpl;
import app.databinding.LivePreviewBinding;
import app.databinding.EpisodeStandbyBinding;
import app.databinding.SnsIconBinding;
import app.databinding.MainBinding;
import app.databinding.GroupViewingItemBinding;
import app.databinding.GroupViewingOwnerBinding2;
import app.databinding.TutorialBinding2;
import app.databinding.InquiryFormBinding;
import app.databinding.NicknameFormBinding;
import app.databinding.GroupViewingUserBinding2;
import app.databinding.IconTitleBinding;
import app.databinding.NavHostBinding3;
import app.databinding.ActionButtonsBinding;
import app.databinding.LiveInfoScreenBinding;
import app.databinding.ShareDialogBinding;
import app.databinding.FragmentLiveBindingImpl;
import app.databinding.ChannelGridBinding;
import app.databinding.GroupViewingUserBinding3;
import app.databinding.SubscriptionBinding;
import app.databinding.SplashGifBinding;
import app.databinding.NotEnterBinding;
import app.databinding.PostedPickBinding2;
import app.databinding.FaqBinding;
import app.databinding.GroupViewingBinding3;
import app.databinding.SubscriptionPlanBinding3;
import app.databinding.LiveCardBinding2;
import app.databinding.ViewEpisodeStandbyDateBindingImpl;
import app.databinding.LoadingBinding;
import app.databinding.StandbyDateBinding;
import app.databinding.EpisodeViewerItemBindingImpl;
import app.databinding.PickShareBinding;
import app.databinding.LoginBinding;
import app.databinding.LiveViewerBinding2;
import app.databinding.EmptyStateBinding;
import app.databinding.LiveCommentItemBinding;
import app.databinding.MainBinding2;
import app.databinding.PickButtonBindingImpl;
import app.databinding.HeaderVisibilityBindingImpl;
import app.databinding.PickShareBindingImpl;
import app.databinding.UserListBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.WebPageBindingImpl;
import app.databinding.GroupViewingItemBindingImpl;
import app.databinding.EpisodeSheetBindingImpl;
import app.databinding.MoreButtonBindingImpl;
import app.databinding.UserItemBindingImpl;
import app.databinding.LoginBindingImpl2;
import app.databinding.ContentBindingImpl;
import app.databinding.EmptyRecyclerBindingImpl;
import app.databinding.TitleTextBindingImpl;
import app.databinding.CardDateTimeBindingImpl;
import app.databinding.PostedPickBindingImpl2;
import app.databinding.ImagePairBinding;
import app.databinding.EpisodePlayerBinding;
import app.databinding.ContentListBindingImpl;
import app.databinding.NavigationBinding2;
import app.databinding.ProgressRecyclerBinding;
import app.databinding.ProfileBinding;
import app.databinding.BlockUserItemBindingImpl;
import app.databinding.ThumbnailCardBindingImpl;
import app.databinding.TutorialDialogBindingImpl;
import app.databinding.ShareListBindingImpl;
import app.databinding.PickDetailSheetBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.OpinionInputBinding;
import app.databinding.ImageCardBinding;
import app.databinding.CardItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps three tables that must agree for every layout. layoutIds gives each layout resource an
 * index, the switch in getDataBinder gives each index its accepted tags and its binding class, and
 * InnerLayoutIdLookup maps each accepted tag back to the resource. Adding a layout therefore takes
 * a new layoutIds entry with the next free index, a matching case, and one sKeys entry per tag
 * that case accepts. Missing any one of them makes a lookup return null or 0 instead of a binding
 * or an id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local index from 1 to 101; the argument 101 equals the number
   * of entries put below. SparseIntArray.get returns 0 for a key it lacks, and 0 is never used as
   * an index. So 0 doubles as the "not one of these layouts" answer, which both getDataBinder
   * overloads test with > 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(101);

  static {
    // The R.layout keys are resource ids, not small consecutive numbers, and this table turns them
    // into 1..101 in the alphabetical order of the layout names with no gaps: activity_ 1–9,
    // bottom_sheet_ 10–29, dialog_ 30–34, fragment_ 35–62, item_ 63–85, view_ 86–101. Each number
    // must equal the case label that builds the layout's binding. Renumbering here alone would
    // send a layout to another layout's case, whose tag check then fails with
    // IllegalArgumentException.
    layoutIds.put(R.layout.activity_episode_viewer, 1);
    layoutIds.put(R.layout.activity_live_viewer, 2);
    layoutIds.put(R.layout.activity_login, 3);
    layoutIds.put(R.layout.activity_main, 4);
    layoutIds.put(R.layout.activity_pick_post, 5);
    layoutIds.put(R.layout.activity_pick_viewer, 6);
    layoutIds.put(R.layout.activity_splash, 7);
    layoutIds.put(R.layout.activity_subscription_offer, 8);
    layoutIds.put(R.layout.activity_web_login, 9);
    layoutIds.put(R.layout.bottom_sheet_channel_detail, 10);
    layoutIds.put(R.layout.bottom_sheet_episode_pick_comment, 11);
    layoutIds.put(R.layout.bottom_sheet_episode_pick_select, 12);
    layoutIds.put(R.layout.bottom_sheet_episode_pick_share, 13);
    layoutIds.put(R.layout.bottom_sheet_group_viewing_add_user, 14);
    layoutIds.put(R.layout.bottom_sheet_image_quality, 15);
    layoutIds.put(R.layout.bottom_sheet_list_item, 16);
    layoutIds.put(R.layout.bottom_sheet_live_group_viewing, 17);
    layoutIds.put(R.layout.bottom_sheet_live_group_viewing_all_user, 18);
    layoutIds.put(R.layout.bottom_sheet_live_group_viewing_user, 19);
    layoutIds.put(R.layout.bottom_sheet_live_info_detail, 20);
    layoutIds.put(R.layout.bottom_sheet_live_pick_comment, 21);
    layoutIds.put(R.layout.bottom_sheet_live_pick_select, 22);
    layoutIds.put(R.layout.bottom_sheet_live_pick_share, 23);
    layoutIds.put(R.layout.bottom_sheet_login, 24);
    layoutIds.put(R.layout.bottom_sheet_menu, 25);
    layoutIds.put(R.layout.bottom_sheet_pick_detail, 26);
    layoutIds.put(R.layout.bottom_sheet_share, 27);
    layoutIds.put(R.layout.bottom_sheet_subscription_offer, 28);
    layoutIds.put(R.layout.bottom_sheet_user_detail, 29);
    layoutIds.put(R.layout.dialog_app_messaging, 30);
    layoutIds.put(R.layout.dialog_live_group_viewing_tutorial, 31);
    layoutIds.put(R.layout.dialog_pick_tutorial, 32);
    layoutIds.put(R.layout.dialog_share, 33);
    layoutIds.put(R.layout.dialog_unsupported_region, 34);
    layoutIds.put(R.layout.fragment_account_link, 35);
    layoutIds.put(R.layout.fragment_block_user, 36);
    layoutIds.put(R.layout.fragment_channel, 37);
    layoutIds.put(R.layout.fragment_copyright_license, 38);
    layoutIds.put(R.layout.fragment_edit_profile, 39);
    layoutIds.put(R.layout.fragment_episode_video, 40);
    layoutIds.put(R.layout.fragment_episode_viewer, 41);
    layoutIds.put(R.layout.fragment_home, 42);
    layoutIds.put(R.layout.fragment_home_background, 43);
    layoutIds.put(R.layout.fragment_image_quality_selection, 44);
    layoutIds.put(R.layout.fragment_inquiry, 45);
    // Example: a view inflated from fragment_live arrives with layoutId R.layout.fragment_live.
    // This entry turns that into 46, case 46 accepts only the tag "layout/fragment_live_0", and
    // the result is a new FragmentLiveBindingImpl.
    layoutIds.put(R.layout.fragment_live, 46);
    layoutIds.put(R.layout.fragment_live_info, 47);
    layoutIds.put(R.layout.fragment_live_viewer, 48);
    layoutIds.put(R.layout.fragment_login, 49);
    layoutIds.put(R.layout.fragment_my_list_channel, 50);
    layoutIds.put(R.layout.fragment_my_page, 51);
    layoutIds.put(R.layout.fragment_opinion, 52);
    layoutIds.put(R.layout.fragment_pick_post, 53);
    layoutIds.put(R.layout.fragment_pick_video, 54);
    layoutIds.put(R.layout.fragment_pick_viewer, 55);
    layoutIds.put(R.layout.fragment_preview_episode, 56);
    layoutIds.put(R.layout.fragment_preview_live, 57);
    layoutIds.put(R.layout.fragment_register_profile, 58);
    layoutIds.put(R.layout.fragment_search, 59);
    layoutIds.put(R.layout.fragment_subscription_plan, 60);
    layoutIds.put(R.layout.fragment_user_pick, 61);
    layoutIds.put(R.layout.fragment_web_view, 62);
    layoutIds.put(R.layout.item_account_link, 63);
    layoutIds.put(R.layout.item_block_user, 64);
    layoutIds.put(R.layout.item_channel, 65);
    layoutIds.put(R.layout.item_content_empty, 66);
    layoutIds.put(R.layout.item_content_horizontal_list, 67);
    layoutIds.put(R.layout.item_content_title, 68);
    layoutIds.put(R.layout.item_copyright_license, 69);
    layoutIds.put(R.layout.item_episode, 70);
    layoutIds.put(R.layout.item_group_viewing_user_grid, 71);
    layoutIds.put(R.layout.item_group_viewing_user_list, 72);
    layoutIds.put(R.layout.item_live, 73);
    layoutIds.put(R.layout.item_live_comment, 74);
    layoutIds.put(R.layout.item_live_group_viewing, 75);
    layoutIds.put(R.layout.item_live_info, 76);
    layoutIds.put(R.layout.item_my_list_channel, 77);
    layoutIds.put(R.layout.item_pick, 78);
    layoutIds.put(R.layout.item_pick_comment, 79);
    layoutIds.put(R.layout.item_quick_comment, 80);
    layoutIds.put(R.layout.item_radio_button_cell, 81);
    layoutIds.put(R.layout.item_series_title, 82);
    layoutIds.put(R.layout.item_share_action, 83);
    layoutIds.put(R.layout.item_share_sns, 84);
    layoutIds.put(R.layout.item_subscription_plan, 85);
    // Index 86 is one of three, with 91 and 94, whose case accepts two tags, a "layout/" one and a
    // "layout-ja/" one, and builds a different class for each. Both variants share this one
    // resource id, so a single entry here serves both tags.
    layoutIds.put(R.layout.view_episode_standby_date, 86);
    layoutIds.put(R.layout.view_group_viewing_add_user, 87);
    layoutIds.put(R.layout.view_group_viewing_more_user, 88);
    layoutIds.put(R.layout.view_image_slide_show, 89);
    layoutIds.put(R.layout.view_live_group_viewing_tutorial, 90);
    layoutIds.put(R.layout.view_live_info_datetime, 91);
    layoutIds.put(R.layout.view_live_info_header, 92);
    layoutIds.put(R.layout.view_live_standby_countdown, 93);
    layoutIds.put(R.layout.view_live_standby_remaining_time, 94);
    layoutIds.put(R.layout.view_live_viewer_header, 95);
    layoutIds.put(R.layout.view_load_error, 96);
    layoutIds.put(R.layout.view_not_enter_group_viewing, 97);
    layoutIds.put(R.layout.view_pick_viewer_header, 98);
    layoutIds.put(R.layout.view_subscription_offer_player_overlay, 99);
    layoutIds.put(R.layout.view_user_header, 100);
    // The last index, 101, equals the capacity given above and the highest case label in
    // getDataBinder.
    layoutIds.put(R.layout.view_viewer_header, 101);
  }

  /**
   * Returns the single base-adapters mapper from the androidx data binding library, which the
   * library can consult alongside this one for layouts and variable ids that this mapper does not
   * list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list and a new mapper instance are created on every call; nothing here keeps either.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. layoutId is translated through layoutIds; for an
   * unknown id the method returns null without touching the view. For a known id it requires a
   * non-null tag, and it returns the class chosen by that index's case only when the tag equals
   * one of the strings that case accepts. A wrong tag throws IllegalArgumentException naming the
   * layout and the tag received, and a null tag throws RuntimeException. The component argument is
   * passed unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any layout id not put in the static block, including ids the
    // block never saw and 0 itself. The index is therefore either 0 or within 1..101.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The > 0 guard keeps unknown layouts away from the tag checks below; they fall through to the
    // final return null rather than throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once from the root view and kept as an Object. Any tag type passes this
      // point, and only the string comparisons in the cases decide the outcome.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch. For a known layout, a tagless view always
      // ends in this RuntimeException, never in the IllegalArgumentException of a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with string literals in a fixed order and returns at the first
      // match, and no case breaks out. Every index from 1 to 101 has a case, so a known layout
      // always returns or throws inside the switch.
      switch(localizedLayoutId) {
        // Calling equals on the literal rather than on the tag means a tag of another type, such
        // as an Integer, simply compares unequal and leads to the throw below instead of a
        // ClassCastException.
        case  1: {
          if ("layout/activity_episode_viewer_0".equals(tag)) {
            // The binding class for a layout is fixed only by its case, and class names need not
            // match layout names: activity_episode_viewer builds NavHostBindingImpl, while
            // activity_live_viewer builds NavHostBinding. Find a layout's binding by its case
            // number, not by guessing from names.
            return new NavHostBindingImpl(component, view);
          }
          // Reached when the layout id is known but the view carries another tag, for example one
          // belonging to a different layout. The message concatenates the tag, so it shows the
          // tag's toString().
          throw new IllegalArgumentException("The tag for activity_episode_viewer is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_live_viewer_0".equals(tag)) {
            return new NavHostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_viewer is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_login_0".equals(tag)) {
            return new MainNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_pick_post_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_post is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_pick_viewer_0".equals(tag)) {
            return new NavHostBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_viewer is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashGifBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_subscription_offer_0".equals(tag)) {
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_offer is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_web_login_0".equals(tag)) {
            return new MainBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_login is invalid. Received: " + tag);
        }
        // Cases 10 to 29 cover the bottom_sheet_ layouts, in the same name order as layoutIds.
        case  10: {
          if ("layout/bottom_sheet_channel_detail_0".equals(tag)) {
            return new EpisodeSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_channel_detail is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/bottom_sheet_episode_pick_comment_0".equals(tag)) {
            return new PostedPickBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_episode_pick_comment is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/bottom_sheet_episode_pick_select_0".equals(tag)) {
            return new ContentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_episode_pick_select is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/bottom_sheet_episode_pick_share_0".equals(tag)) {
            return new ShareListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_episode_pick_share is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/bottom_sheet_group_viewing_add_user_0".equals(tag)) {
            return new ShareSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_group_viewing_add_user is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/bottom_sheet_image_quality_0".equals(tag)) {
            return new ImageQualityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_image_quality is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/bottom_sheet_list_item_0".equals(tag)) {
            return new PickItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_list_item is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/bottom_sheet_live_group_viewing_0".equals(tag)) {
            return new GroupViewingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_live_group_viewing is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/bottom_sheet_live_group_viewing_all_user_0".equals(tag)) {
            return new GroupViewingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_live_group_viewing_all_user is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/bottom_sheet_live_group_viewing_user_0".equals(tag)) {
            return new GroupViewingOwnerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_live_group_viewing_user is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/bottom_sheet_live_info_detail_0".equals(tag)) {
            return new LiveInfoScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_live_info_detail is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/bottom_sheet_live_pick_comment_0".equals(tag)) {
            return new PostedPickBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_live_pick_comment is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/bottom_sheet_live_pick_select_0".equals(tag)) {
            return new PickShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_live_pick_select is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/bottom_sheet_live_pick_share_0".equals(tag)) {
            return new PickShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_live_pick_share is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/bottom_sheet_login_0".equals(tag)) {
            return new LoginBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_login is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/bottom_sheet_menu_0".equals(tag)) {
            return new NavigationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_menu is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/bottom_sheet_pick_detail_0".equals(tag)) {
            return new PickDetailSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_pick_detail is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/bottom_sheet_share_0".equals(tag)) {
            return new ShareTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_share is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/bottom_sheet_subscription_offer_0".equals(tag)) {
            return new SubscriptionPlanBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_subscription_offer is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/bottom_sheet_user_detail_0".equals(tag)) {
            return new ProfileViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_user_detail is invalid. Received: " + tag);
        }
        // Cases 30 to 34 cover the dialog_ layouts.
        case  30: {
          if ("layout/dialog_app_messaging_0".equals(tag)) {
            return new AppMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_messaging is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/dialog_live_group_viewing_tutorial_0".equals(tag)) {
            return new TutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_group_viewing_tutorial is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/dialog_pick_tutorial_0".equals(tag)) {
            return new TutorialBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_tutorial is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new ShareDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/dialog_unsupported_region_0".equals(tag)) {
            return new FaqBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unsupported_region is invalid. Received: " + tag);
        }
        // Cases 35 to 62 cover the fragment_ layouts.
        case  35: {
          if ("layout/fragment_account_link_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_link is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_block_user_0".equals(tag)) {
            return new UserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_user is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_channel_0".equals(tag)) {
            return new ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_copyright_license_0".equals(tag)) {
            return new ProgressRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copyright_license is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new ProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_episode_video_0".equals(tag)) {
            return new EpisodePickBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode_video is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_episode_viewer_0".equals(tag)) {
            return new EpisodeViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode_viewer is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new ChannelPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_home_background_0".equals(tag)) {
            return new AspectRatioImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_background is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_image_quality_selection_0".equals(tag)) {
            return new ImageQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_quality_selection is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/fragment_inquiry_0".equals(tag)) {
            return new InquiryFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inquiry is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/fragment_live_info_0".equals(tag)) {
            return new GroupViewingBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_info is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/fragment_live_viewer_0".equals(tag)) {
            return new LiveViewerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_viewer is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/fragment_my_list_channel_0".equals(tag)) {
            return new EmptyRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_list_channel is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/fragment_my_page_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_opinion_0".equals(tag)) {
            return new OpinionInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_opinion is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_pick_post_0".equals(tag)) {
            return new JaltaTraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_post is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_pick_video_0".equals(tag)) {
            return new PickPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_video is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_pick_viewer_0".equals(tag)) {
            return new PickViewerPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_viewer is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_preview_episode_0".equals(tag)) {
            return new EpisodePreviewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_episode is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/fragment_preview_live_0".equals(tag)) {
            return new LivePreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_live is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_register_profile_0".equals(tag)) {
            return new NicknameFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_profile is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new ChannelGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_subscription_plan_0".equals(tag)) {
            return new SubscriptionPlanBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_plan is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_user_pick_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_pick is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new WebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        // Cases 63 to 85 cover the item_ layouts.
        case  63: {
          if ("layout/item_account_link_0".equals(tag)) {
            return new TitleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_link is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/item_block_user_0".equals(tag)) {
            return new BlockUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_user is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/item_channel_0".equals(tag)) {
            return new ImageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/item_content_empty_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_empty is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/item_content_horizontal_list_0".equals(tag)) {
            return new ContentGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_horizontal_list is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/item_content_title_0".equals(tag)) {
            return new TitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_title is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/item_copyright_license_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_copyright_license is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/item_episode_0".equals(tag)) {
            return new EpisodeStandbyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/item_group_viewing_user_grid_0".equals(tag)) {
            return new GroupViewingUserBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_viewing_user_grid is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/item_group_viewing_user_list_0".equals(tag)) {
            return new GroupViewingUserBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_viewing_user_list is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/item_live_0".equals(tag)) {
            return new LiveCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/item_live_comment_0".equals(tag)) {
            return new LiveCommentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_comment is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/item_live_group_viewing_0".equals(tag)) {
            return new GroupViewingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_group_viewing is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/item_live_info_0".equals(tag)) {
            return new CardDateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_info is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/item_my_list_channel_0".equals(tag)) {
            return new ThumbnailCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_list_channel is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/item_pick_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pick is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/item_pick_comment_0".equals(tag)) {
            return new PostedPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pick_comment is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/item_quick_comment_0".equals(tag)) {
            return new CardTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_comment is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/item_radio_button_cell_0".equals(tag)) {
            return new CheckRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_radio_button_cell is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/item_series_title_0".equals(tag)) {
            return new LatestUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_series_title is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/item_share_action_0".equals(tag)) {
            return new SnsIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_action is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/item_share_sns_0".equals(tag)) {
            return new IconTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_sns is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/item_subscription_plan_0".equals(tag)) {
            return new SubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_plan is invalid. Received: " + tag);
        }
        case  86: {
          // This layout also has a Japanese-locale variant with its own binding class
          if ("layout/view_episode_standby_date_0".equals(tag)) {
            // Cases 86 to 101 cover the view_ layouts. The default and ja tags are distinct
            // strings, so testing the default first does not change the result: each variant's
            // view gets its own class, ViewEpisodeStandbyDateBindingImpl for the default tag and
            // StandbyDateBinding for the ja one.
            return new ViewEpisodeStandbyDateBindingImpl(component, view);
          }
          if ("layout-ja/view_episode_standby_date_0".equals(tag)) {
            return new StandbyDateBinding(component, view);
          }
          // Only a tag that matches neither variant gets here.
          throw new IllegalArgumentException("The tag for view_episode_standby_date is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/view_group_viewing_add_user_0".equals(tag)) {
            return new PickButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_group_viewing_add_user is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/view_group_viewing_more_user_0".equals(tag)) {
            return new MoreButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_group_viewing_more_user is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/view_image_slide_show_0".equals(tag)) {
            return new ImagePairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_image_slide_show is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/view_live_group_viewing_tutorial_0".equals(tag)) {
            return new TutorialDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_group_viewing_tutorial is invalid. Received: " + tag);
        }
        case  91: {
          // Here the "layout-ja/" tag is tested first, the reverse of case 86. With exact string
          // matches the order has no effect: DateLabelBindingImpl is built for the ja tag and
          // DateBinding for the default one.
          if ("layout-ja/view_live_info_datetime_0".equals(tag)) {
            return new DateLabelBindingImpl(component, view);
          }
          if ("layout/view_live_info_datetime_0".equals(tag)) {
            return new DateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_info_datetime is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/view_live_info_header_0".equals(tag)) {
            return new DateRangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_info_header is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/view_live_standby_countdown_0".equals(tag)) {
            return new LiveStandbyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_standby_countdown is invalid. Received: " + tag);
        }
        case  94: {
          // Same two-variant pattern as case 91: LiveStandbyTextBinding for the ja tag,
          // LiveStandbyTimeBinding for the default tag.
          if ("layout-ja/view_live_standby_remaining_time_0".equals(tag)) {
            return new LiveStandbyTextBinding(component, view);
          }
          if ("layout/view_live_standby_remaining_time_0".equals(tag)) {
            return new LiveStandbyTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_standby_remaining_time is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/view_live_viewer_header_0".equals(tag)) {
            return new GroupViewingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_viewer_header is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/view_load_error_0".equals(tag)) {
            return new ActionButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_load_error is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/view_not_enter_group_viewing_0".equals(tag)) {
            return new NotEnterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_not_enter_group_viewing is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/view_pick_viewer_header_0".equals(tag)) {
            return new EpisodeViewerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pick_viewer_header is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/view_subscription_offer_player_overlay_0".equals(tag)) {
            return new HeaderVisibilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_subscription_offer_player_overlay is invalid. Received: " + tag);
        }
        case  100: {
          if ("layout/view_user_header_0".equals(tag)) {
            return new UserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_header is invalid. Received: " + tag);
        }
        case  101: {
          if ("layout/view_viewer_header_0".equals(tag)) {
            return new EpisodePlayerBinding(component, view);
          }
          // Last case; any further index added to layoutIds needs its own case after this one.
          throw new IllegalArgumentException("The tag for view_viewer_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from layoutIds, because a known index always returns or
    // throws inside its case.
    return null;
  }

  /**
   * Overload for a binding built from several root views. A null or empty array returns null at
   * once. Otherwise the first view's tag is still validated for a known layout, but every path
   * that does not throw returns null, since no case here builds a multi-root binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below can neither index an empty array nor dereference a null
    // one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same index lookup as the single-view overload; unknown ids skip the tag check entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A tagless first view of a known layout is the one case in which this overload does not
        // return null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached alike for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Turns a root-view tag back into a layout resource id, returning 0 for a null or unknown tag.
   * With getDataBinder this closes the loop: "layout-ja/view_live_info_datetime_0" gives
   * R.layout.view_live_info_datetime, layoutIds turns that into 91, and case 91 builds
   * DateLabelBindingImpl for a view carrying that same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once without consulting the table.
    if (tag == null) {
      return 0;
    }
    // Tags must match a key exactly, prefix and "_0" suffix included; a tag that differs in letter
    // case or lacks the suffix is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when it is non-null, so an unknown tag yields 0 instead of a
    // NullPointerException. 0 is not a valid Android resource id, so it cannot be confused with a
    // real layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id, or null for an id not in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // With only key 0 filled, any other id passed here, positive or negative, comes back as null;
    // no default name is substituted.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The bindings of this module use their variable ids as plain numbers, so only id 0, which
   * stands for every property, has a name here.
   */
  public static class InnerBrLookup {
    /**
     * Sized for its single entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // "_all" is the name convertBrIdToString returns for id 0.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of layoutIds, plus the extra tags. Keys are full root-view tag strings and values are
   * R.layout resource ids, read here by getLayoutId. Three layouts have two keys each, one under
   * "layout/" and one under "layout-ja/", both pointing to the same resource id. Either variant's
   * tag therefore resolves to one layout, and getDataBinder then splits it again by tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 104 entries go in below: one tag for each of the 101 layouts plus the three "layout-ja/"
     * tags. That count is given as the map's initial capacity.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(104);

    static {
      // Each key is "layout/", then the layout name, then "_0", the same string the matching case
      // in getDataBinder compares against. If a key differed from its case's literal, getLayoutId
      // would find a layout whose binding the switch then rejects with IllegalArgumentException.
      sKeys.put("layout/activity_episode_viewer_0", R.layout.activity_episode_viewer);
      sKeys.put("layout/activity_live_viewer_0", R.layout.activity_live_viewer);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pick_post_0", R.layout.activity_pick_post);
      sKeys.put("layout/activity_pick_viewer_0", R.layout.activity_pick_viewer);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_subscription_offer_0", R.layout.activity_subscription_offer);
      sKeys.put("layout/activity_web_login_0", R.layout.activity_web_login);
      sKeys.put("layout/bottom_sheet_channel_detail_0", R.layout.bottom_sheet_channel_detail);
      sKeys.put("layout/bottom_sheet_episode_pick_comment_0", R.layout.bottom_sheet_episode_pick_comment);
      sKeys.put("layout/bottom_sheet_episode_pick_select_0", R.layout.bottom_sheet_episode_pick_select);
      sKeys.put("layout/bottom_sheet_episode_pick_share_0", R.layout.bottom_sheet_episode_pick_share);
      sKeys.put("layout/bottom_sheet_group_viewing_add_user_0", R.layout.bottom_sheet_group_viewing_add_user);
      sKeys.put("layout/bottom_sheet_image_quality_0", R.layout.bottom_sheet_image_quality);
      sKeys.put("layout/bottom_sheet_list_item_0", R.layout.bottom_sheet_list_item);
      sKeys.put("layout/bottom_sheet_live_group_viewing_0", R.layout.bottom_sheet_live_group_viewing);
      sKeys.put("layout/bottom_sheet_live_group_viewing_all_user_0", R.layout.bottom_sheet_live_group_viewing_all_user);
      sKeys.put("layout/bottom_sheet_live_group_viewing_user_0", R.layout.bottom_sheet_live_group_viewing_user);
      sKeys.put("layout/bottom_sheet_live_info_detail_0", R.layout.bottom_sheet_live_info_detail);
      sKeys.put("layout/bottom_sheet_live_pick_comment_0", R.layout.bottom_sheet_live_pick_comment);
      sKeys.put("layout/bottom_sheet_live_pick_select_0", R.layout.bottom_sheet_live_pick_select);
      sKeys.put("layout/bottom_sheet_live_pick_share_0", R.layout.bottom_sheet_live_pick_share);
      sKeys.put("layout/bottom_sheet_login_0", R.layout.bottom_sheet_login);
      sKeys.put("layout/bottom_sheet_menu_0", R.layout.bottom_sheet_menu);
      sKeys.put("layout/bottom_sheet_pick_detail_0", R.layout.bottom_sheet_pick_detail);
      sKeys.put("layout/bottom_sheet_share_0", R.layout.bottom_sheet_share);
      sKeys.put("layout/bottom_sheet_subscription_offer_0", R.layout.bottom_sheet_subscription_offer);
      sKeys.put("layout/bottom_sheet_user_detail_0", R.layout.bottom_sheet_user_detail);
      sKeys.put("layout/dialog_app_messaging_0", R.layout.dialog_app_messaging);
      sKeys.put("layout/dialog_live_group_viewing_tutorial_0", R.layout.dialog_live_group_viewing_tutorial);
      sKeys.put("layout/dialog_pick_tutorial_0", R.layout.dialog_pick_tutorial);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_unsupported_region_0", R.layout.dialog_unsupported_region);
      sKeys.put("layout/fragment_account_link_0", R.layout.fragment_account_link);
      sKeys.put("layout/fragment_block_user_0", R.layout.fragment_block_user);
      sKeys.put("layout/fragment_channel_0", R.layout.fragment_channel);
      sKeys.put("layout/fragment_copyright_license_0", R.layout.fragment_copyright_license);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_episode_video_0", R.layout.fragment_episode_video);
      sKeys.put("layout/fragment_episode_viewer_0", R.layout.fragment_episode_viewer);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_background_0", R.layout.fragment_home_background);
      sKeys.put("layout/fragment_image_quality_selection_0", R.layout.fragment_image_quality_selection);
      sKeys.put("layout/fragment_inquiry_0", R.layout.fragment_inquiry);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_live_info_0", R.layout.fragment_live_info);
      sKeys.put("layout/fragment_live_viewer_0", R.layout.fragment_live_viewer);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_my_list_channel_0", R.layout.fragment_my_list_channel);
      sKeys.put("layout/fragment_my_page_0", R.layout.fragment_my_page);
      sKeys.put("layout/fragment_opinion_0", R.layout.fragment_opinion);
      sKeys.put("layout/fragment_pick_post_0", R.layout.fragment_pick_post);
      sKeys.put("layout/fragment_pick_video_0", R.layout.fragment_pick_video);
      sKeys.put("layout/fragment_pick_viewer_0", R.layout.fragment_pick_viewer);
      sKeys.put("layout/fragment_preview_episode_0", R.layout.fragment_preview_episode);
      sKeys.put("layout/fragment_preview_live_0", R.layout.fragment_preview_live);
      sKeys.put("layout/fragment_register_profile_0", R.layout.fragment_register_profile);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_subscription_plan_0", R.layout.fragment_subscription_plan);
      sKeys.put("layout/fragment_user_pick_0", R.layout.fragment_user_pick);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/item_account_link_0", R.layout.item_account_link);
      sKeys.put("layout/item_block_user_0", R.layout.item_block_user);
      sKeys.put("layout/item_channel_0", R.layout.item_channel);
      sKeys.put("layout/item_content_empty_0", R.layout.item_content_empty);
      sKeys.put("layout/item_content_horizontal_list_0", R.layout.item_content_horizontal_list);
      sKeys.put("layout/item_content_title_0", R.layout.item_content_title);
      sKeys.put("layout/item_copyright_license_0", R.layout.item_copyright_license);
      sKeys.put("layout/item_episode_0", R.layout.item_episode);
      sKeys.put("layout/item_group_viewing_user_grid_0", R.layout.item_group_viewing_user_grid);
      sKeys.put("layout/item_group_viewing_user_list_0", R.layout.item_group_viewing_user_list);
      sKeys.put("layout/item_live_0", R.layout.item_live);
      sKeys.put("layout/item_live_comment_0", R.layout.item_live_comment);
      sKeys.put("layout/item_live_group_viewing_0", R.layout.item_live_group_viewing);
      sKeys.put("layout/item_live_info_0", R.layout.item_live_info);
      sKeys.put("layout/item_my_list_channel_0", R.layout.item_my_list_channel);
      sKeys.put("layout/item_pick_0", R.layout.item_pick);
      sKeys.put("layout/item_pick_comment_0", R.layout.item_pick_comment);
      sKeys.put("layout/item_quick_comment_0", R.layout.item_quick_comment);
      sKeys.put("layout/item_radio_button_cell_0", R.layout.item_radio_button_cell);
      sKeys.put("layout/item_series_title_0", R.layout.item_series_title);
      sKeys.put("layout/item_share_action_0", R.layout.item_share_action);
      sKeys.put("layout/item_share_sns_0", R.layout.item_share_sns);
      sKeys.put("layout/item_subscription_plan_0", R.layout.item_subscription_plan);
      // Two keys for view_episode_standby_date, one per resource variant; both give the same
      // resource id, because the variants share one R.layout entry.
      sKeys.put("layout/view_episode_standby_date_0", R.layout.view_episode_standby_date);
      sKeys.put("layout-ja/view_episode_standby_date_0", R.layout.view_episode_standby_date);
      sKeys.put("layout/view_group_viewing_add_user_0", R.layout.view_group_viewing_add_user);
      sKeys.put("layout/view_group_viewing_more_user_0", R.layout.view_group_viewing_more_user);
      sKeys.put("layout/view_image_slide_show_0", R.layout.view_image_slide_show);
      sKeys.put("layout/view_live_group_viewing_tutorial_0", R.layout.view_live_group_viewing_tutorial);
      // Here the ja key is listed first; insertion order has no effect on a HashMap lookup.
      sKeys.put("layout-ja/view_live_info_datetime_0", R.layout.view_live_info_datetime);
      sKeys.put("layout/view_live_info_datetime_0", R.layout.view_live_info_datetime);
      sKeys.put("layout/view_live_info_header_0", R.layout.view_live_info_header);
      sKeys.put("layout/view_live_standby_countdown_0", R.layout.view_live_standby_countdown);
      // Third and last layout with a ja variant, matching the two tags accepted by case 94.
      sKeys.put("layout-ja/view_live_standby_remaining_time_0", R.layout.view_live_standby_remaining_time);
      sKeys.put("layout/view_live_standby_remaining_time_0", R.layout.view_live_standby_remaining_time);
      sKeys.put("layout/view_live_viewer_header_0", R.layout.view_live_viewer_header);
      sKeys.put("layout/view_load_error_0", R.layout.view_load_error);
      sKeys.put("layout/view_not_enter_group_viewing_0", R.layout.view_not_enter_group_viewing);
      sKeys.put("layout/view_pick_viewer_header_0", R.layout.view_pick_viewer_header);
      sKeys.put("layout/view_subscription_offer_player_overlay_0", R.layout.view_subscription_offer_player_overlay);
      sKeys.put("layout/view_user_header_0", R.layout.view_user_header);
      // Last of the 104 entries; a new layout's tags must be added here as well as in layoutIds
      // and the switch.
      sKeys.put("layout/view_viewer_header_0", R.layout.view_viewer_header);
    }
  }
}
