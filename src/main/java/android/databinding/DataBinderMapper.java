/*
 * Maps layout resource ids and layout tag strings to generated data-binding classes, and maps
 * binding-property ids back to their names. A caller can pass a tag such as
 * "layout/activity_home_0" to getLayoutId to get an R.layout id. It can then pass that id, with
 * the root view inflated from that layout, to getDataBinder, which calls the matching binding
 * class's static bind(view, component) and returns the result. convertBrIdToString is separate: it
 * turns a small integer into a property name by indexing the static table in InnerBrLookup. No
 * instance state exists, and each lookup reports failure with a sentinel (0 for an unknown tag,
 * null for an unknown layout id or a property id out of range), so the two layout lookups can be
 * chained without exceptions.
 */
package android.databinding;

import android.view.View;

import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityAboutQliveBinding;
import com.velrivo.live.databinding.ActivityAssistantEditBinding;
import com.velrivo.live.databinding.ActivityAssistantSettingBinding;
import com.velrivo.live.databinding.ActivityBindingBankCardBinding;
import com.velrivo.live.databinding.ActivityChangePasswordBinding;
import com.velrivo.live.databinding.ActivityChoiceDocumentBinding;
import com.velrivo.live.databinding.ActivityCreateLiveBinding;
import com.velrivo.live.databinding.ActivityCustomQrtemplateBinding;
import com.velrivo.live.databinding.ActivityDrawMoneyBinding;
import com.velrivo.live.databinding.ActivityDrawMoneyDetailBinding;
import com.velrivo.live.databinding.ActivityDrawMoneyListBinding;
import com.velrivo.live.databinding.ActivityFindPasswordBinding;
import com.velrivo.live.databinding.ActivityHomeBinding;
import com.velrivo.live.databinding.ActivityLiveFinishBinding;
import com.velrivo.live.databinding.ActivityLivePermissionBinding;
import com.velrivo.live.databinding.ActivityLivePushBinding;
import com.velrivo.live.databinding.ActivityLiveSteamBinding;
import com.velrivo.live.databinding.ActivityLoginBinding;
import com.velrivo.live.databinding.ActivityQrcodeTemplateBinding;
import com.velrivo.live.databinding.ActivityRegisterBinding;
import com.velrivo.live.databinding.ActivitySettingBinding;
import com.velrivo.live.databinding.ActivityTbLivePushBinding;
import com.velrivo.live.databinding.ActivityTeacherListBinding;
import com.velrivo.live.databinding.ActivityTemplatePreViewBinding;
import com.velrivo.live.databinding.ActivityTitleObbBinding;
import com.velrivo.live.databinding.ActivityUserProfileBinding;
import com.velrivo.live.databinding.ActivityUserSettingBinding;
import com.velrivo.live.databinding.ActivityUserWalletBinding;
import com.velrivo.live.databinding.DialogChoiceArticulationBinding;
import com.velrivo.live.databinding.DialogChoiceLoginBinding;
import com.velrivo.live.databinding.DialogChoicePermissionBinding;
import com.velrivo.live.databinding.DialogChoiceRegisterBinding;
import com.velrivo.live.databinding.DialogChoiceTeacherListBinding;
import com.velrivo.live.databinding.DialogChoiceTeacherMaxBinding;
import com.velrivo.live.databinding.DialogClassChangedBinding;
import com.velrivo.live.databinding.DialogCommentBinding;
import com.velrivo.live.databinding.DialogCommonBinding;
import com.velrivo.live.databinding.DialogEditTitleBinding;
import com.velrivo.live.databinding.DialogEstimateTimeBinding;
import com.velrivo.live.databinding.DialogLivePushCloseBinding;
import com.velrivo.live.databinding.DialogOutputStyleViewBinding;
import com.velrivo.live.databinding.DialogPictureBinding;
import com.velrivo.live.databinding.DialogStartTimeBinding;
import com.velrivo.live.databinding.FragmentChatRoomBinding;
import com.velrivo.live.databinding.FragmentChoiceDocumentBinding;
import com.velrivo.live.databinding.FragmentHomemineBinding;
import com.velrivo.live.databinding.FragmentHomepageBinding;
import com.velrivo.live.databinding.FragmentHomepageListBinding;
import com.velrivo.live.databinding.FragmentLiveDetailBinding;
import com.velrivo.live.databinding.FragmentLiveDocumentBinding;
import com.velrivo.live.databinding.FragmentLiveLandscapeBinding;
import com.velrivo.live.databinding.FragmentLivePullBinding;
import com.velrivo.live.databinding.FragmentOnlinePeopleBinding;
import com.velrivo.live.databinding.FragmentOutLandScapeBinding;
import com.velrivo.live.databinding.FragmentQuestBinding;
import com.velrivo.live.databinding.FragmentRecycleViewBinding;
import com.velrivo.live.databinding.FragmentRegisterOrgBinding;
import com.velrivo.live.databinding.FragmentRegisterUserBinding;
import com.velrivo.live.databinding.FragmentStudentBinding;
import com.velrivo.live.databinding.FragmentVideoPlayBinding;
import com.velrivo.live.databinding.ItemChatMsgNormalBinding;
import com.velrivo.live.databinding.ItemChatMsgOtherBinding;
import com.velrivo.live.databinding.ItemChatMsgOutInBinding;
import com.velrivo.live.databinding.ItemChatMsgPrizeBinding;
import com.velrivo.live.databinding.ItemChoiceTeacherBinding;
import com.velrivo.live.databinding.ItemClassBinding;
import com.velrivo.live.databinding.ItemDocumentCatalogueBinding;
import com.velrivo.live.databinding.ItemDocumentHandoutBinding;
import com.velrivo.live.databinding.ItemListHomepageBinding;
import com.velrivo.live.databinding.ItemLiveDocumentBinding;
import com.velrivo.live.databinding.ItemLiveHandoutCatalogueBinding;
import com.velrivo.live.databinding.ItemLivePrizeMsgPersonBinding;
import com.velrivo.live.databinding.ItemLivePrizeMsgPersonV2Binding;
import com.velrivo.live.databinding.ItemLivePrizeMsgTvBinding;
import com.velrivo.live.databinding.ItemLiveStudentBinding;
import com.velrivo.live.databinding.ItemLiveTeacherBinding;
import com.velrivo.live.databinding.ItemOnlinePeopleBinding;
import com.velrivo.live.databinding.ItemQuestChildBinding;
import com.velrivo.live.databinding.ItemQuestParentBinding;
import com.velrivo.live.databinding.ItemUserSettingBinding;
import com.velrivo.live.databinding.LayoutLiveLandscapeBinding;
import com.velrivo.live.databinding.LayoutTemplate1Binding;
import com.velrivo.live.databinding.LayoutTemplate2Binding;
import com.velrivo.live.databinding.LayoutTemplate3Binding;
import com.velrivo.live.databinding.LayoutTemplate4Binding;
import com.velrivo.live.databinding.LayoutTemplate5Binding;
import com.velrivo.live.databinding.LayoutTemplate6Binding;
import com.velrivo.live.databinding.MainToolbarBinding;
import com.velrivo.live.databinding.MediaControllerBinding;
import com.velrivo.live.databinding.MicroLayoutTemplate1Binding;
import com.velrivo.live.databinding.MicroLayoutTemplate2Binding;
import com.velrivo.live.databinding.MicroLayoutTemplate3Binding;
import com.velrivo.live.databinding.MicroLayoutTemplate4Binding;
import com.velrivo.live.databinding.MicroLayoutTemplate5Binding;
import com.velrivo.live.databinding.MicroLayoutTemplate6Binding;
import com.velrivo.live.databinding.PageStateLayoutBinding;
import com.velrivo.live.databinding.RecyclerDrawMoneyItemBinding;

/**
 * Package-private and without instance fields, so every instance answers each lookup identically.
 * Results depend only on the arguments, the R.layout constants and the static key array, which
 * makes one shared instance or many throwaway ones interchangeable.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;

  /**
   * Sets nothing because there is nothing to set: all three lookups read only their parameters and
   * static data.
   */
  public DataBinderMapper() {
  }

  /**
   * Chooses the binding class from layoutId alone; view and bindingComponent are handed unchanged
   * to that class's static bind method, which wraps the already inflated view. Each bind method
   * belongs to one layout, so view should be the root inflated from the layout whose id is passed.
   * Example: R.layout.activity_login selects ActivityLoginBinding.bind(view, bindingComponent).
   * This method never reads bindingComponent itself, so any component the caller holds is simply
   * forwarded.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // R.layout fields are compile-time int constants, which is what allows them as case labels.
    // Every case returns at once, so there is no fall-through between layouts, and a duplicate id
    // would be a compile error rather than a silent shadowing.
    switch(layoutId) {
      // Activity layouts: in these cases the binding class name is the layout name in camel case
      // plus Binding. For example, activity_about_qlive maps to ActivityAboutQliveBinding. Adding
      // an activity layout means adding a case pair here and a matching tag case in getLayoutId.
      // Missing either one makes the full lookup return 0 or null.
      case  R.layout.activity_about_qlive:
        return ActivityAboutQliveBinding.bind(view, bindingComponent);
      case  R.layout.activity_assistant_edit:
        return ActivityAssistantEditBinding.bind(view, bindingComponent);
      case  R.layout.activity_assistant_setting:
        return ActivityAssistantSettingBinding.bind(view, bindingComponent);
      case  R.layout.activity_binding_bank_card:
        return ActivityBindingBankCardBinding.bind(view, bindingComponent);
      case  R.layout.activity_change_password:
        return ActivityChangePasswordBinding.bind(view, bindingComponent);
      case  R.layout.activity_choice_document:
        return ActivityChoiceDocumentBinding.bind(view, bindingComponent);
      case  R.layout.activity_create_live:
        return ActivityCreateLiveBinding.bind(view, bindingComponent);
      case  R.layout.activity_custom_qrtemplate:
        return ActivityCustomQrtemplateBinding.bind(view, bindingComponent);
      case  R.layout.activity_draw_money:
        return ActivityDrawMoneyBinding.bind(view, bindingComponent);
      case  R.layout.activity_draw_money_detail:
        return ActivityDrawMoneyDetailBinding.bind(view, bindingComponent);
      case  R.layout.activity_draw_money_list:
        return ActivityDrawMoneyListBinding.bind(view, bindingComponent);
      case  R.layout.activity_find_password:
        return ActivityFindPasswordBinding.bind(view, bindingComponent);
      case  R.layout.activity_home:
        return ActivityHomeBinding.bind(view, bindingComponent);
      case  R.layout.activity_live_finish:
        return ActivityLiveFinishBinding.bind(view, bindingComponent);
      case  R.layout.activity_live_permission:
        return ActivityLivePermissionBinding.bind(view, bindingComponent);
      // activity_live_push and activity_tb_live_push below are separate layouts with separate
      // binding classes, so each must keep its own case.
      case  R.layout.activity_live_push:
        return ActivityLivePushBinding.bind(view, bindingComponent);
      case  R.layout.activity_live_steam:
        return ActivityLiveSteamBinding.bind(view, bindingComponent);
      case  R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case  R.layout.activity_qrcode_template:
        return ActivityQrcodeTemplateBinding.bind(view, bindingComponent);
      case  R.layout.activity_register:
        return ActivityRegisterBinding.bind(view, bindingComponent);
      case  R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case  R.layout.activity_tb_live_push:
        return ActivityTbLivePushBinding.bind(view, bindingComponent);
      case  R.layout.activity_teacher_list:
        return ActivityTeacherListBinding.bind(view, bindingComponent);
      case  R.layout.activity_template_pre_view:
        return ActivityTemplatePreViewBinding.bind(view, bindingComponent);
      case  R.layout.activity_title_obb:
        return ActivityTitleObbBinding.bind(view, bindingComponent);
      case  R.layout.activity_user_profile:
        return ActivityUserProfileBinding.bind(view, bindingComponent);
      case  R.layout.activity_user_setting:
        return ActivityUserSettingBinding.bind(view, bindingComponent);
      case  R.layout.activity_user_wallet:
        return ActivityUserWalletBinding.bind(view, bindingComponent);
      // Dialog layouts start here and follow the same one-case-per-layout rule as the activities.
      // The case order has no effect on results, because the labels are distinct constants.
      case  R.layout.dialog_choice_articulation:
        return DialogChoiceArticulationBinding.bind(view, bindingComponent);
      case  R.layout.dialog_choice_login:
        return DialogChoiceLoginBinding.bind(view, bindingComponent);
      case  R.layout.dialog_choice_permission:
        return DialogChoicePermissionBinding.bind(view, bindingComponent);
      case  R.layout.dialog_choice_register:
        return DialogChoiceRegisterBinding.bind(view, bindingComponent);
      case  R.layout.dialog_choice_teacher_list:
        return DialogChoiceTeacherListBinding.bind(view, bindingComponent);
      case  R.layout.dialog_choice_teacher_max:
        return DialogChoiceTeacherMaxBinding.bind(view, bindingComponent);
      case  R.layout.dialog_class_changed:
        return DialogClassChangedBinding.bind(view, bindingComponent);
      case  R.layout.dialog_comment:
        return DialogCommentBinding.bind(view, bindingComponent);
      case  R.layout.dialog_common:
        return DialogCommonBinding.bind(view, bindingComponent);
      case  R.layout.dialog_edit_title:
        return DialogEditTitleBinding.bind(view, bindingComponent);
      case  R.layout.dialog_estimate_time:
        return DialogEstimateTimeBinding.bind(view, bindingComponent);
      case  R.layout.dialog_live_push_close:
        return DialogLivePushCloseBinding.bind(view, bindingComponent);
      case  R.layout.dialog_output_style_view:
        return DialogOutputStyleViewBinding.bind(view, bindingComponent);
      case  R.layout.dialog_picture:
        return DialogPictureBinding.bind(view, bindingComponent);
      case  R.layout.dialog_start_time:
        return DialogStartTimeBinding.bind(view, bindingComponent);
      // Fragment layouts; the same pattern holds, with each fragment_* id bound by its own
      // generated class.
      case  R.layout.fragment_chat_room:
        return FragmentChatRoomBinding.bind(view, bindingComponent);
      case  R.layout.fragment_choice_document:
        return FragmentChoiceDocumentBinding.bind(view, bindingComponent);
      case  R.layout.fragment_homemine:
        return FragmentHomemineBinding.bind(view, bindingComponent);
      case  R.layout.fragment_homepage:
        return FragmentHomepageBinding.bind(view, bindingComponent);
      case  R.layout.fragment_homepage_list:
        return FragmentHomepageListBinding.bind(view, bindingComponent);
      case  R.layout.fragment_live_detail:
        return FragmentLiveDetailBinding.bind(view, bindingComponent);
      case  R.layout.fragment_live_document:
        return FragmentLiveDocumentBinding.bind(view, bindingComponent);
      case  R.layout.fragment_live_landscape:
        return FragmentLiveLandscapeBinding.bind(view, bindingComponent);
      case  R.layout.fragment_live_pull:
        return FragmentLivePullBinding.bind(view, bindingComponent);
      case  R.layout.fragment_online_people:
        return FragmentOnlinePeopleBinding.bind(view, bindingComponent);
      case  R.layout.fragment_out_land_scape:
        return FragmentOutLandScapeBinding.bind(view, bindingComponent);
      case  R.layout.fragment_quest:
        return FragmentQuestBinding.bind(view, bindingComponent);
      case  R.layout.fragment_recycle_view:
        return FragmentRecycleViewBinding.bind(view, bindingComponent);
      case  R.layout.fragment_register_org:
        return FragmentRegisterOrgBinding.bind(view, bindingComponent);
      case  R.layout.fragment_register_user:
        return FragmentRegisterUserBinding.bind(view, bindingComponent);
      case  R.layout.fragment_student:
        return FragmentStudentBinding.bind(view, bindingComponent);
      case  R.layout.fragment_video_play:
        return FragmentVideoPlayBinding.bind(view, bindingComponent);
      // List-item layouts begin here. Each item_* id still binds a single root view, so it is
      // handled by this overload like the screens above.
      case  R.layout.item_chat_msg_normal:
        return ItemChatMsgNormalBinding.bind(view, bindingComponent);
      case  R.layout.item_chat_msg_other:
        return ItemChatMsgOtherBinding.bind(view, bindingComponent);
      case  R.layout.item_chat_msg_out_in:
        return ItemChatMsgOutInBinding.bind(view, bindingComponent);
      case  R.layout.item_chat_msg_prize:
        return ItemChatMsgPrizeBinding.bind(view, bindingComponent);
      case  R.layout.item_choice_teacher:
        return ItemChoiceTeacherBinding.bind(view, bindingComponent);
      case  R.layout.item_class:
        return ItemClassBinding.bind(view, bindingComponent);
      case  R.layout.item_document_catalogue:
        return ItemDocumentCatalogueBinding.bind(view, bindingComponent);
      case  R.layout.item_document_handout:
        return ItemDocumentHandoutBinding.bind(view, bindingComponent);
      // The layout name ends in an underscore, which the binding class name drops:
      // item_list_homepage_ maps to ItemListHomepageBinding. Its tag in getLayoutId therefore has
      // two underscores before the 0.
      case  R.layout.item_list_homepage_:
        return ItemListHomepageBinding.bind(view, bindingComponent);
      case  R.layout.item_live_document:
        return ItemLiveDocumentBinding.bind(view, bindingComponent);
      case  R.layout.item_live_handout_catalogue:
        return ItemLiveHandoutCatalogueBinding.bind(view, bindingComponent);
      case  R.layout.item_live_prize_msg_person:
        return ItemLivePrizeMsgPersonBinding.bind(view, bindingComponent);
      // The _v2 layout has its own binding class, separate from ItemLivePrizeMsgPersonBinding two
      // cases above. Views inflated from one must not be passed with the other's id.
      case  R.layout.item_live_prize_msg_person_v2:
        return ItemLivePrizeMsgPersonV2Binding.bind(view, bindingComponent);
      case  R.layout.item_live_prize_msg_tv:
        return ItemLivePrizeMsgTvBinding.bind(view, bindingComponent);
      case  R.layout.item_live_student:
        return ItemLiveStudentBinding.bind(view, bindingComponent);
      case  R.layout.item_live_teacher:
        return ItemLiveTeacherBinding.bind(view, bindingComponent);
      case  R.layout.item_online_people:
        return ItemOnlinePeopleBinding.bind(view, bindingComponent);
      case  R.layout.item_quest_child:
        return ItemQuestChildBinding.bind(view, bindingComponent);
      case  R.layout.item_quest_parent:
        return ItemQuestParentBinding.bind(view, bindingComponent);
      case  R.layout.item_user_setting:
        return ItemUserSettingBinding.bind(view, bindingComponent);
      case  R.layout.layout_live_landscape:
        return LayoutLiveLandscapeBinding.bind(view, bindingComponent);
      // Six numbered template layouts, one case and one binding class each. The digit is part of
      // the layout name, so a seventh template would need its own case here and in getLayoutId.
      case  R.layout.layout_template_1:
        return LayoutTemplate1Binding.bind(view, bindingComponent);
      case  R.layout.layout_template_2:
        return LayoutTemplate2Binding.bind(view, bindingComponent);
      case  R.layout.layout_template_3:
        return LayoutTemplate3Binding.bind(view, bindingComponent);
      case  R.layout.layout_template_4:
        return LayoutTemplate4Binding.bind(view, bindingComponent);
      case  R.layout.layout_template_5:
        return LayoutTemplate5Binding.bind(view, bindingComponent);
      case  R.layout.layout_template_6:
        return LayoutTemplate6Binding.bind(view, bindingComponent);
      case  R.layout.main_toolbar:
        return MainToolbarBinding.bind(view, bindingComponent);
      case  R.layout.media_controller:
        return MediaControllerBinding.bind(view, bindingComponent);
      // These micro_layout_template_* ids are layouts apart from the layout_template_* ones above,
      // even though they share the 1 to 6 numbering. Each maps to its own MicroLayoutTemplate
      // binding.
      case  R.layout.micro_layout_template_1:
        return MicroLayoutTemplate1Binding.bind(view, bindingComponent);
      case  R.layout.micro_layout_template_2:
        return MicroLayoutTemplate2Binding.bind(view, bindingComponent);
      case  R.layout.micro_layout_template_3:
        return MicroLayoutTemplate3Binding.bind(view, bindingComponent);
      case  R.layout.micro_layout_template_4:
        return MicroLayoutTemplate4Binding.bind(view, bindingComponent);
      case  R.layout.micro_layout_template_5:
        return MicroLayoutTemplate5Binding.bind(view, bindingComponent);
      case  R.layout.micro_layout_template_6:
        return MicroLayoutTemplate6Binding.bind(view, bindingComponent);
      case  R.layout.page_state_layout:
        return PageStateLayoutBinding.bind(view, bindingComponent);
      case  R.layout.recycler_draw_money_item:
        return RecyclerDrawMoneyItemBinding.bind(view, bindingComponent);
    }
    // Reached for any id that has no case above. That includes 0, the failure value of
    // getLayoutId, and any layout that has no binding class. Callers get null instead of an
    // exception and must check for it before using the binding.
    return null;
  }

  /**
   * Overload taking an array of views; it ignores all three arguments and returns null for every
   * layout id. This includes ids that the single-view overload above resolves.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Turns a layout tag string into its R.layout id. It computes the hash once, switches on that
   * int, and confirms the candidate with equals. A recognized tag is "layout/" plus the layout
   * name plus "_0". Any other string, such as the same name ending in "_1", returns 0.
   */
  int getLayoutId(String tag) {
    // Handles null before hashCode, which would otherwise throw NullPointerException. Returning 0
    // here matches the unknown-tag result at the end, so callers see a single failure value.
    if (tag == null) {
      return 0;
    }
    // Because the switch is on the int hash, each lookup reaches at most one candidate and needs
    // only one equals call.
    final int code = tag.hashCode();
    // Java forbids duplicate case labels, so no two tags below can share a hash. If a new tag
    // collided with an existing one, its equals check would have to join that existing case block.
    switch(code) {
      // Worked trace: "layout/activity_about_qlive_0" hashes to 2118401521, lands here, passes
      // equals and returns R.layout.activity_about_qlive. Any other string with the same hash also
      // lands here but fails equals.
      case 2118401521: {
        if(tag.equals("layout/activity_about_qlive_0")) {
          return  R.layout.activity_about_qlive;
        }
        // Breaking out sends the lookup to the final return 0, so a matching hash alone never
        // produces a layout id; the string must match exactly.
        break;
      }
      case -508846009: {
        if(tag.equals("layout/activity_assistant_edit_0")) {
          return  R.layout.activity_assistant_edit;
        }
        break;
      }
      case 1300175221: {
        if(tag.equals("layout/activity_assistant_setting_0")) {
          return  R.layout.activity_assistant_setting;
        }
        break;
      }
      case 1313574655: {
        if(tag.equals("layout/activity_binding_bank_card_0")) {
          return  R.layout.activity_binding_bank_card;
        }
        break;
      }
      case -1697258416: {
        if(tag.equals("layout/activity_change_password_0")) {
          return  R.layout.activity_change_password;
        }
        break;
      }
      case -472113089: {
        if(tag.equals("layout/activity_choice_document_0")) {
          return  R.layout.activity_choice_document;
        }
        break;
      }
      case -1496338027: {
        if(tag.equals("layout/activity_create_live_0")) {
          return  R.layout.activity_create_live;
        }
        break;
      }
      case -358130641: {
        if(tag.equals("layout/activity_custom_qrtemplate_0")) {
          return  R.layout.activity_custom_qrtemplate;
        }
        break;
      }
      case 2030081665: {
        if(tag.equals("layout/activity_draw_money_0")) {
          return  R.layout.activity_draw_money;
        }
        break;
      }
      case 1942958161: {
        if(tag.equals("layout/activity_draw_money_detail_0")) {
          return  R.layout.activity_draw_money_detail;
        }
        break;
      }
      case 1718534430: {
        if(tag.equals("layout/activity_draw_money_list_0")) {
          return  R.layout.activity_draw_money_list;
        }
        break;
      }
      case 595575783: {
        if(tag.equals("layout/activity_find_password_0")) {
          return  R.layout.activity_find_password;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return  R.layout.activity_home;
        }
        break;
      }
      case -886275892: {
        if(tag.equals("layout/activity_live_finish_0")) {
          return  R.layout.activity_live_finish;
        }
        break;
      }
      case -464685304: {
        if(tag.equals("layout/activity_live_permission_0")) {
          return  R.layout.activity_live_permission;
        }
        break;
      }
      // The activity_live_push and activity_tb_live_push tags have different hashes (-1003958381
      // and -1489096200), and equals compares the whole string. One tag can never resolve to the
      // other layout.
      case -1003958381: {
        if(tag.equals("layout/activity_live_push_0")) {
          return  R.layout.activity_live_push;
        }
        break;
      }
      case 1562820281: {
        if(tag.equals("layout/activity_live_steam_0")) {
          return  R.layout.activity_live_steam;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return  R.layout.activity_login;
        }
        break;
      }
      case -1634577455: {
        if(tag.equals("layout/activity_qrcode_template_0")) {
          return  R.layout.activity_qrcode_template;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return  R.layout.activity_register;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return  R.layout.activity_setting;
        }
        break;
      }
      case -1489096200: {
        if(tag.equals("layout/activity_tb_live_push_0")) {
          return  R.layout.activity_tb_live_push;
        }
        break;
      }
      case -1203867881: {
        if(tag.equals("layout/activity_teacher_list_0")) {
          return  R.layout.activity_teacher_list;
        }
        break;
      }
      case 1754073772: {
        if(tag.equals("layout/activity_template_pre_view_0")) {
          return  R.layout.activity_template_pre_view;
        }
        break;
      }
      case 972317902: {
        if(tag.equals("layout/activity_title_obb_0")) {
          return  R.layout.activity_title_obb;
        }
        break;
      }
      case -1980586255: {
        if(tag.equals("layout/activity_user_profile_0")) {
          return  R.layout.activity_user_profile;
        }
        break;
      }
      case 548707800: {
        if(tag.equals("layout/activity_user_setting_0")) {
          return  R.layout.activity_user_setting;
        }
        break;
      }
      case 985634483: {
        if(tag.equals("layout/activity_user_wallet_0")) {
          return  R.layout.activity_user_wallet;
        }
        break;
      }
      // The dialog tags follow the same rule: the label is the tag's hash, and the body returns
      // the id only if the string matches exactly.
      case 710337598: {
        if(tag.equals("layout/dialog_choice_articulation_0")) {
          return  R.layout.dialog_choice_articulation;
        }
        break;
      }
      case 410907374: {
        if(tag.equals("layout/dialog_choice_login_0")) {
          return  R.layout.dialog_choice_login;
        }
        break;
      }
      case -377284564: {
        if(tag.equals("layout/dialog_choice_permission_0")) {
          return  R.layout.dialog_choice_permission;
        }
        break;
      }
      case 564610816: {
        if(tag.equals("layout/dialog_choice_register_0")) {
          return  R.layout.dialog_choice_register;
        }
        break;
      }
      case 983043896: {
        if(tag.equals("layout/dialog_choice_teacher_list_0")) {
          return  R.layout.dialog_choice_teacher_list;
        }
        break;
      }
      case 170947724: {
        if(tag.equals("layout/dialog_choice_teacher_max_0")) {
          return  R.layout.dialog_choice_teacher_max;
        }
        break;
      }
      case 769112812: {
        if(tag.equals("layout/dialog_class_changed_0")) {
          return  R.layout.dialog_class_changed;
        }
        break;
      }
      case 1102191710: {
        if(tag.equals("layout/dialog_comment_0")) {
          return  R.layout.dialog_comment;
        }
        break;
      }
      case 312946446: {
        if(tag.equals("layout/dialog_common_0")) {
          return  R.layout.dialog_common;
        }
        break;
      }
      case -1193688570: {
        if(tag.equals("layout/dialog_edit_title_0")) {
          return  R.layout.dialog_edit_title;
        }
        break;
      }
      case 571938243: {
        if(tag.equals("layout/dialog_estimate_time_0")) {
          return  R.layout.dialog_estimate_time;
        }
        break;
      }
      case 1433260037: {
        if(tag.equals("layout/dialog_live_push_close_0")) {
          return  R.layout.dialog_live_push_close;
        }
        break;
      }
      case 41203312: {
        if(tag.equals("layout/dialog_output_style_view_0")) {
          return  R.layout.dialog_output_style_view;
        }
        break;
      }
      case 1438342973: {
        if(tag.equals("layout/dialog_picture_0")) {
          return  R.layout.dialog_picture;
        }
        break;
      }
      case -389536531: {
        if(tag.equals("layout/dialog_start_time_0")) {
          return  R.layout.dialog_start_time;
        }
        break;
      }
      // The fragment tags appear in the same order as in getDataBinder. That order only aids
      // reading: a switch picks by label value, not by position.
      case -1792403735: {
        if(tag.equals("layout/fragment_chat_room_0")) {
          return  R.layout.fragment_chat_room;
        }
        break;
      }
      case 70787392: {
        if(tag.equals("layout/fragment_choice_document_0")) {
          return  R.layout.fragment_choice_document;
        }
        break;
      }
      case -1542522931: {
        if(tag.equals("layout/fragment_homemine_0")) {
          return  R.layout.fragment_homemine;
        }
        break;
      }
      case -1464232183: {
        if(tag.equals("layout/fragment_homepage_0")) {
          return  R.layout.fragment_homepage;
        }
        break;
      }
      case 174642582: {
        if(tag.equals("layout/fragment_homepage_list_0")) {
          return  R.layout.fragment_homepage_list;
        }
        break;
      }
      case -1940406645: {
        if(tag.equals("layout/fragment_live_detail_0")) {
          return  R.layout.fragment_live_detail;
        }
        break;
      }
      case -493887851: {
        if(tag.equals("layout/fragment_live_document_0")) {
          return  R.layout.fragment_live_document;
        }
        break;
      }
      case 1825370179: {
        if(tag.equals("layout/fragment_live_landscape_0")) {
          return  R.layout.fragment_live_landscape;
        }
        break;
      }
      case -707607105: {
        if(tag.equals("layout/fragment_live_pull_0")) {
          return  R.layout.fragment_live_pull;
        }
        break;
      }
      case -1936227774: {
        if(tag.equals("layout/fragment_online_people_0")) {
          return  R.layout.fragment_online_people;
        }
        break;
      }
      case -2133325218: {
        if(tag.equals("layout/fragment_out_land_scape_0")) {
          return  R.layout.fragment_out_land_scape;
        }
        break;
      }
      case -673649303: {
        if(tag.equals("layout/fragment_quest_0")) {
          return  R.layout.fragment_quest;
        }
        break;
      }
      case -542197204: {
        if(tag.equals("layout/fragment_recycle_view_0")) {
          return  R.layout.fragment_recycle_view;
        }
        break;
      }
      case 1561712355: {
        if(tag.equals("layout/fragment_register_org_0")) {
          return  R.layout.fragment_register_org;
        }
        break;
      }
      case 1341101358: {
        if(tag.equals("layout/fragment_register_user_0")) {
          return  R.layout.fragment_register_user;
        }
        break;
      }
      case 972711682: {
        if(tag.equals("layout/fragment_student_0")) {
          return  R.layout.fragment_student;
        }
        break;
      }
      case -158826861: {
        if(tag.equals("layout/fragment_video_play_0")) {
          return  R.layout.fragment_video_play;
        }
        break;
      }
      // This hash, 601471414, is close to the one for page_state_layout (601472404), but closeness
      // means nothing. Only exact equality of the int selects a case.
      case 601471414: {
        if(tag.equals("layout/item_chat_msg_normal_0")) {
          return  R.layout.item_chat_msg_normal;
        }
        break;
      }
      case 902046755: {
        if(tag.equals("layout/item_chat_msg_other_0")) {
          return  R.layout.item_chat_msg_other;
        }
        break;
      }
      case -876061499: {
        if(tag.equals("layout/item_chat_msg_out_in_0")) {
          return  R.layout.item_chat_msg_out_in;
        }
        break;
      }
      case 1733828773: {
        if(tag.equals("layout/item_chat_msg_prize_0")) {
          return  R.layout.item_chat_msg_prize;
        }
        break;
      }
      case -1487987588: {
        if(tag.equals("layout/item_choice_teacher_0")) {
          return  R.layout.item_choice_teacher;
        }
        break;
      }
      case 1116848322: {
        if(tag.equals("layout/item_class_0")) {
          return  R.layout.item_class;
        }
        break;
      }
      case 1697863613: {
        if(tag.equals("layout/item_document_catalogue_0")) {
          return  R.layout.item_document_catalogue;
        }
        break;
      }
      case -1297391853: {
        if(tag.equals("layout/item_document_handout_0")) {
          return  R.layout.item_document_handout;
        }
        break;
      }
      // The tag has two underscores before the 0 because the layout name itself ends in one. A tag
      // written "layout/item_list_homepage_0" hashes elsewhere and returns 0.
      case -1559710200: {
        if(tag.equals("layout/item_list_homepage__0")) {
          return  R.layout.item_list_homepage_;
        }
        break;
      }
      case 843906008: {
        if(tag.equals("layout/item_live_document_0")) {
          return  R.layout.item_live_document;
        }
        break;
      }
      case 852928974: {
        if(tag.equals("layout/item_live_handout_catalogue_0")) {
          return  R.layout.item_live_handout_catalogue;
        }
        break;
      }
      case 1058496925: {
        if(tag.equals("layout/item_live_prize_msg_person_0")) {
          return  R.layout.item_live_prize_msg_person;
        }
        break;
      }
      // The _v2 tag is its own key and is not matched by prefix.
      // "layout/item_live_prize_msg_person_0" hashes to 1058496925 in the case above and can only
      // return the layout without v2.
      case 34141856: {
        if(tag.equals("layout/item_live_prize_msg_person_v2_0")) {
          return  R.layout.item_live_prize_msg_person_v2;
        }
        break;
      }
      case -644792054: {
        if(tag.equals("layout/item_live_prize_msg_tv_0")) {
          return  R.layout.item_live_prize_msg_tv;
        }
        break;
      }
      case 435849184: {
        if(tag.equals("layout/item_live_student_0")) {
          return  R.layout.item_live_student;
        }
        break;
      }
      case 1954677703: {
        if(tag.equals("layout/item_live_teacher_0")) {
          return  R.layout.item_live_teacher;
        }
        break;
      }
      case -598433915: {
        if(tag.equals("layout/item_online_people_0")) {
          return  R.layout.item_online_people;
        }
        break;
      }
      case -1907680695: {
        if(tag.equals("layout/item_quest_child_0")) {
          return  R.layout.item_quest_child;
        }
        break;
      }
      case 507097311: {
        if(tag.equals("layout/item_quest_parent_0")) {
          return  R.layout.item_quest_parent;
        }
        break;
      }
      case 958649044: {
        if(tag.equals("layout/item_user_setting_0")) {
          return  R.layout.item_user_setting;
        }
        break;
      }
      case 2040004969: {
        if(tag.equals("layout/layout_live_landscape_0")) {
          return  R.layout.layout_live_landscape;
        }
        break;
      }
      // The six template hashes rise in steps of 961. The digit is the third character from the
      // end, and String.hashCode weights it by 31 squared. Raising '1' to '2' adds 961:
      // -1118997779 + 961 = -1118996818.
      case -1118997779: {
        if(tag.equals("layout/layout_template_1_0")) {
          return  R.layout.layout_template_1;
        }
        break;
      }
      case -1118996818: {
        if(tag.equals("layout/layout_template_2_0")) {
          return  R.layout.layout_template_2;
        }
        break;
      }
      case -1118995857: {
        if(tag.equals("layout/layout_template_3_0")) {
          return  R.layout.layout_template_3;
        }
        break;
      }
      case -1118994896: {
        if(tag.equals("layout/layout_template_4_0")) {
          return  R.layout.layout_template_4;
        }
        break;
      }
      case -1118993935: {
        if(tag.equals("layout/layout_template_5_0")) {
          return  R.layout.layout_template_5;
        }
        break;
      }
      case -1118992974: {
        if(tag.equals("layout/layout_template_6_0")) {
          return  R.layout.layout_template_6;
        }
        break;
      }
      case 1416896235: {
        if(tag.equals("layout/main_toolbar_0")) {
          return  R.layout.main_toolbar;
        }
        break;
      }
      case 1419913165: {
        if(tag.equals("layout/media_controller_0")) {
          return  R.layout.media_controller;
        }
        break;
      }
      // The same 961 step holds for the micro templates: -2076552014 + 961 = -2076551053. These
      // hashes still differ from the layout_template_* ones because the "micro_" prefix changes
      // the higher-weighted characters.
      case -2076552014: {
        if(tag.equals("layout/micro_layout_template_1_0")) {
          return  R.layout.micro_layout_template_1;
        }
        break;
      }
      case -2076551053: {
        if(tag.equals("layout/micro_layout_template_2_0")) {
          return  R.layout.micro_layout_template_2;
        }
        break;
      }
      case -2076550092: {
        if(tag.equals("layout/micro_layout_template_3_0")) {
          return  R.layout.micro_layout_template_3;
        }
        break;
      }
      case -2076549131: {
        if(tag.equals("layout/micro_layout_template_4_0")) {
          return  R.layout.micro_layout_template_4;
        }
        break;
      }
      case -2076548170: {
        if(tag.equals("layout/micro_layout_template_5_0")) {
          return  R.layout.micro_layout_template_5;
        }
        break;
      }
      case -2076547209: {
        if(tag.equals("layout/micro_layout_template_6_0")) {
          return  R.layout.micro_layout_template_6;
        }
        break;
      }
      case 601472404: {
        if(tag.equals("layout/page_state_layout_0")) {
          return  R.layout.page_state_layout;
        }
        break;
      }
      // This is the last tag case. A layout added to getDataBinder but not here could never be
      // reached through a tag, because this method would return 0 for it.
      case 1751958403: {
        if(tag.equals("layout/recycler_draw_money_item_0")) {
          return  R.layout.recycler_draw_money_item;
        }
        break;
      }
    }
    // Reached when no case label matches, or when a label matches but equals fails. Android does
    // not assign 0 as a resource id, so the result cannot be mistaken for a real layout. Passing
    // it on to getDataBinder yields null.
    return 0;
  }

  /**
   * Returns the property name stored at index id in InnerBrLookup.sKeys. Index 0 gives "_all",
   * index 1 gives "account", and the last valid index, sKeys.length minus one, gives "waterName".
   */
  String convertBrIdToString(int id) {
    // Checks both bounds before indexing. A negative id, or one at or past the array length,
    // returns null instead of throwing ArrayIndexOutOfBoundsException. For example, id -1 and id
    // sKeys.length both yield null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Inside the checked range every slot holds a non-null literal, so a null result from this
    // method always means the id was out of range.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The table lives in a private nested class, so Java builds the array only when sKeys is first
   * read. In this file that happens only inside convertBrIdToString. Creating the mapper or
   * resolving layouts never allocates it.
   */
  private static class InnerBrLookup {
    /**
     * The position of each name is its id. The entries are in ascending String.compareTo order:
     * the underscore sorts before lowercase letters and uppercase before lowercase, so "_all"
     * comes first and "userName" precedes "userinfo". Inserting a name shifts the id of every
     * later entry. The array must therefore stay in step with whatever numbering produced the ids
     * passed to convertBrIdToString.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"account"
      ,"articulation"
      ,"articulationValue"
      ,"assistantAccount"
      ,"assistantName"
      ,"assistantPassword"
      ,"assistantPhone"
      ,"avatar"
      ,"biaoQing"
      ,"check"
      ,"classId"
      ,"className"
      ,"classnum"
      ,"code"
      ,"commentType"
      ,"commission"
      ,"content"
      ,"cover"
      ,"creator"
      ,"currentChoice"
      ,"currentChoiceTeacher"
      ,"currentDefinition"
      ,"currentDefinitionValue"
      ,"definition"
      ,"delete"
      ,"deleteChoice"
      ,"deleteVisible"
      ,"document"
      ,"editTitle"
      ,"enable"
      ,"error"
      ,"estimateTime"
      ,"filePath"
      ,"fragmentStyle"
      ,"gaoQing"
      ,"hasdata"
      ,"haveEmoji"
      ,"hint"
      ,"image"
      ,"imageUrl"
      ,"index"
      ,"isCurrent"
      ,"item"
      ,"landScape"
      ,"lectureName"
      ,"liuChang"
      ,"liveErrorTip"
      ,"liveStatus"
      ,"loginvm"
      ,"mobilePhone"
      ,"model"
      ,"name"
      ,"networkSpeed"
      ,"newPassword"
      ,"nickName"
      ,"obb"
      ,"onlineNum"
      ,"orgAvatar"
      ,"orgClassfy"
      ,"orgId"
      ,"orgName"
      ,"orgObb"
      ,"pageStatus"
      ,"password"
      ,"permission"
      ,"permissionValue"
      ,"phone"
      ,"phoneNumber"
      ,"playBg"
      ,"playing"
      ,"preViewNum"
      ,"presenter"
      ,"qrCode"
      ,"realName"
      ,"registervm"
      ,"s"
      ,"select_tip"
      ,"sex"
      ,"showEpisodesLayout"
      ,"showRetryBtn"
      ,"showSpeed"
      ,"showSrcLayout"
      ,"signature"
      ,"startTime"
      ,"state"
      ,"stateImage"
      ,"status"
      ,"sureStr"
      ,"teacher"
      ,"thumbNum"
      ,"tipText"
      ,"tips"
      ,"title"
      ,"toolbar"
      ,"toolbarTitle"
      ,"userId"
      ,"userName"
      ,"userType"
      ,"userTypeName"
      ,"userinfo"
      ,"username"
      ,"viewModel"
      ,"viewPresenter"
      ,"waterName"
    };
  }
}
