/*
 * Maps each string resource name to the fixed int identifier under which its text is looked up,
 * with one public static final field per string and no methods or mutable state. All 196 values
 * share the upper half 0x7f07, which keeps them apart from the layout (0x7f03), style (0x7f08) and
 * menu (0x7f0d) tables in this package. Unlike the layout table, the lower half does not follow
 * name order. The lowest value, 0x7f070000, belongs to app_name, and the highest, 0x7f0700c3,
 * belongs to title_activity_dt. The field name is the only stable way to pick an entry.
 */
package com.ixnolia.yxt.parents;

/**
 * As constant variables, these ints are copied into referencing classes at compile time, so an
 * edited value reaches a caller only when that caller is recompiled.
 */
public final class R$string {
    /**
     * Name order and value order disagree from the first entry. about_us is 0x70 in the low byte,
     * while account_management, which sorts after it, is 0x68, so no range check or binary search
     * over these identifiers by name is valid.
     */
    public static final int about_us=0x7f070070;
    public static final int account_management=0x7f070068;
    /**
     * action_settings (0x01) and hello_world (0x02) follow app_name directly in value, although
     * they are far apart by name.
     */
    public static final int action_settings=0x7f070001;
    public static final int activities=0x7f070050;
    public static final int add_baby=0x7f07005b;
    public static final int app_name=0x7f070000;
    public static final int assessment=0x7f070072;
    public static final int assessment_start=0x7f070074;
    public static final int assessment_submit=0x7f070073;
    public static final int baby_data=0x7f07008c;
    public static final int baby_icon=0x7f07008e;
    public static final int baby_name=0x7f07008f;
    public static final int basic_information=0x7f070076;
    public static final int birthday=0x7f070090;
    public static final int birthday_default=0x7f070091;
    /**
     * cancel is 0x0f, and save, sure, finish and submit take 0x10 to 0x13. This run is consecutive
     * by value but scattered by name.
     */
    public static final int cancel=0x7f07000f;
    public static final int captcha=0x7f070044;
    public static final int cellphone=0x7f070036;
    public static final int cellphone_prefix=0x7f070042;
    public static final int child_assessment=0x7f070058;
    public static final int child_edu_resources=0x7f070053;
    public static final int child_works_show=0x7f070056;
    public static final int classes=0x7f070092;
    public static final int classroom_camera=0x7f070059;
    public static final int clear_cache=0x7f07006d;
    public static final int confirm_password=0x7f070080;
    public static final int confrom_new_pwd=0x7f07004a;
    public static final int contact_phone=0x7f070061;
    /**
     * year, mouth and day hold 0x96, 0x97 and 0x98, consecutive in that order, whereas by name day
     * comes first. Any index into them must come from the values, not from this listing.
     */
    public static final int day=0x7f070098;
    public static final int define_roundedimageview=0x7f070028;
    public static final int desc_shrinkup=0x7f070034;
    public static final int desc_spread=0x7f070035;
    /**
     * The download_ strings, together with downloaded_installed and downloading_msg, fill 0xa5 to
     * 0xbf exactly: 27 values for 27 fields. They are not in name order; download_manager is the
     * lowest at 0xa5 and download_list_action the highest at 0xbf.
     */
    public static final int download_cancel=0x7f0700b0;
    public static final int download_click_notify=0x7f0700b3;
    public static final int download_continue=0x7f0700b1;
    public static final int download_delete_task=0x7f0700b8;
    public static final int download_delete_task_file=0x7f0700b9;
    public static final int download_deleted_task_file_ok=0x7f0700bb;
    public static final int download_deleted_task_ok=0x7f0700ba;
    public static final int download_downloaded=0x7f0700a9;
    public static final int download_downloading=0x7f0700a7;
    public static final int download_failed=0x7f0700ad;
    public static final int download_file=0x7f0700bc;
    public static final int download_file_not_exist=0x7f0700be;
    public static final int download_finished=0x7f0700ae;
    public static final int download_finishing=0x7f0700a8;
    public static final int download_initial=0x7f0700aa;
    public static final int download_install=0x7f0700a6;
    public static final int download_installed=0x7f0700af;
    public static final int download_invalid_url=0x7f0700b6;
    public static final int download_list_action=0x7f0700bf;
    public static final int download_manager=0x7f0700a5;
    public static final int download_notification=0x7f0700b2;
    public static final int download_paused=0x7f0700ac;
    public static final int download_speed=0x7f0700bd;
    public static final int download_stopped=0x7f0700ab;
    public static final int download_task_added=0x7f0700b5;
    public static final int downloaded_installed=0x7f0700b7;
    public static final int downloading_msg=0x7f0700b4;
    /**
     * The drop-down list header texts take 0x1a to 0x1d in the order default, pull, release,
     * loading. The footer texts follow at 0x1e to 0x20, although by name the footer entries come
     * first.
     */
    public static final int drop_down_list_footer_default_text=0x7f07001e;
    public static final int drop_down_list_footer_loading_text=0x7f07001f;
    public static final int drop_down_list_footer_no_more_text=0x7f070020;
    public static final int drop_down_list_header_default_text=0x7f07001a;
    public static final int drop_down_list_header_loading_text=0x7f07001d;
    public static final int drop_down_list_header_pull_text=0x7f07001b;
    public static final int drop_down_list_header_release_text=0x7f07001c;
    public static final int education_circles=0x7f070054;
    public static final int ensure_modify_phone=0x7f07009f;
    /**
     * error_code, player_failed_defualt and error_flash_button take 0x05, 0x06 and 0x07, after
     * no_network at 0x03 and reload at 0x04.
     */
    public static final int error_code=0x7f070005;
    public static final int error_flash_button=0x7f070007;
    public static final int father=0x7f070086;
    public static final int feature_garden=0x7f070077;
    public static final int feedback=0x7f07006e;
    public static final int feedback_remind=0x7f070079;
    public static final int female=0x7f070095;
    public static final int fill_in_baby_data=0x7f07008d;
    public static final int fill_in_captcha=0x7f07007a;
    public static final int fill_in_parents_data=0x7f07007f;
    public static final int finish=0x7f070012;
    public static final int forget_pwd=0x7f070039;
    public static final int gallery=0x7f070016;
    public static final int garden_introduce=0x7f070057;
    public static final int get_captcha=0x7f070043;
    public static final int grandfather=0x7f070087;
    public static final int grandmother=0x7f070088;
    public static final int hello_world=0x7f070002;
    public static final int help=0x7f070071;
    public static final int image_content=0x7f070021;
    public static final int input_class_code=0x7f07009d;
    public static final int input_invite_code=0x7f07009c;
    public static final int invite=0x7f070062;
    public static final int invite_code_optional=0x7f070082;
    public static final int invite_parents=0x7f07005c;
    public static final int join=0x7f07009a;
    public static final int join_class=0x7f070099;
    /**
     * The nine fields whose names begin with library_ occupy 0x29 to 0x31 with no gap, but their
     * value order differs from their name order. For example, isOpenSource is 0x30 while licenseId
     * is 0x2f.
     */
    public static final int library_roundedimageview_author=0x7f070029;
    public static final int library_roundedimageview_authorWebsite=0x7f07002a;
    public static final int library_roundedimageview_isOpenSource=0x7f070030;
    public static final int library_roundedimageview_libraryDescription=0x7f07002c;
    public static final int library_roundedimageview_libraryName=0x7f07002b;
    public static final int library_roundedimageview_libraryVersion=0x7f07002d;
    public static final int library_roundedimageview_libraryWebsite=0x7f07002e;
    public static final int library_roundedimageview_licenseId=0x7f07002f;
    public static final int library_roundedimageview_repositoryLink=0x7f070031;
    public static final int login=0x7f070038;
    public static final int login_out=0x7f07006a;
    public static final int login_pwd=0x7f070045;
    public static final int male=0x7f070094;
    public static final int maternal_grandfather=0x7f070089;
    public static final int maternal_grandmother=0x7f07008a;
    public static final int message=0x7f070051;
    public static final int modify_phone=0x7f070066;
    public static final int modify_pwd=0x7f070067;
    public static final int mother=0x7f070085;
    public static final int mouth=0x7f070097;
    public static final int my_garden=0x7f070065;
    public static final int my_posts=0x7f070069;
    public static final int name=0x7f070064;
    public static final int new_pwd=0x7f070049;
    public static final int next_option=0x7f0700a2;
    public static final int next_step=0x7f070083;
    public static final int nickname=0x7f070081;
    public static final int no_network=0x7f070003;
    public static final int old_pwd=0x7f070048;
    /**
     * The six opt_ strings run from 0x09 to 0x0e in the order going, success, exception_occurred,
     * fail, timeOut, finish, so their numeric order cannot be inferred from their names.
     */
    public static final int opt_exception_occurred=0x7f07000b;
    public static final int opt_fail=0x7f07000c;
    public static final int opt_finish=0x7f07000e;
    public static final int opt_going=0x7f070009;
    public static final int opt_success=0x7f07000a;
    public static final int opt_timeOut=0x7f07000d;
    public static final int other=0x7f07008b;
    public static final int parents_register=0x7f07003b;
    public static final int password=0x7f070037;
    public static final int personal_info=0x7f070063;
    public static final int photograph=0x7f070017;
    public static final int player_failed_defualt=0x7f070006;
    public static final int pre_option=0x7f0700a1;
    public static final int press_again_then_exitSystem=0x7f070032;
    public static final int promotion_suggest=0x7f070075;
    /**
     * These labels come in two runs of three. pull, release and refreshing take 0x22 to 0x24, then
     * the from_bottom versions take 0x25 to 0x27 in the same order.
     */
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f070025;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070027;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f070026;
    public static final int pull_to_refresh_pull_label=0x7f070022;
    public static final int pull_to_refresh_refreshing_label=0x7f070024;
    public static final int pull_to_refresh_release_label=0x7f070023;
    public static final int pwd_rule=0x7f070046;
    public static final int receive_message_alerts=0x7f07006c;
    public static final int register=0x7f07003a;
    public static final int relationship=0x7f070060;
    public static final int reload=0x7f070004;
    /**
     * The remind_ strings spread from 0x3c (remind_input_phone) to 0xa4
     * (remind_newName_like_oldName) with unrelated strings between them, so the prefix marks no
     * contiguous block.
     */
    public static final int remind_confirm_new_pwd=0x7f07004d;
    public static final int remind_hurry_to_join_class=0x7f07005f;
    public static final int remind_input_captcha=0x7f07007c;
    public static final int remind_input_cellphone=0x7f07003f;
    public static final int remind_input_cellphone_feedbace=0x7f070041;
    public static final int remind_input_name=0x7f0700a3;
    public static final int remind_input_new_pwd=0x7f07004c;
    public static final int remind_input_nickName=0x7f0700a0;
    public static final int remind_input_old_pwd=0x7f07004b;
    public static final int remind_input_password=0x7f07003e;
    public static final int remind_input_phone=0x7f07003c;
    public static final int remind_input_valid_cellphone=0x7f070040;
    public static final int remind_make_sure_phone=0x7f07003d;
    public static final int remind_newName_like_oldName=0x7f0700a4;
    public static final int remind_newPwd_like_oldPwd=0x7f07004e;
    public static final int remind_newPwd_twice_not_the_same=0x7f07004f;
    public static final int remind_sms_had_send_count_down=0x7f07007d;
    public static final int remind_sms_had_send_to_this_phone=0x7f07007b;
    public static final int remind_you_have_no_class_activities=0x7f07005e;
    public static final int resend_captcha=0x7f07007e;
    public static final int resources=0x7f070052;
    public static final int save=0x7f070010;
    public static final int save_fail=0x7f070015;
    public static final int save_success=0x7f070014;
    public static final int select_image=0x7f070018;
    public static final int select_image_error=0x7f070019;
    public static final int select_relationship_with_baby=0x7f070084;
    public static final int send=0x7f07006b;
    public static final int set_pwd=0x7f070047;
    public static final int sex=0x7f070093;
    public static final int skip=0x7f07009b;
    public static final int style_show=0x7f070078;
    public static final int submit=0x7f070013;
    public static final int sure=0x7f070011;
    public static final int system_setting=0x7f07005a;
    public static final int through_contacts_invite=0x7f07005d;
    /**
     * The four title_activity_ strings take the top of the table, 0xc0 to 0xc3, in the order
     * bring_up_consult, works_issue, class_notification, dt.
     */
    public static final int title_activity_bring_up_consult=0x7f0700c0;
    public static final int title_activity_class_notification=0x7f0700c2;
    public static final int title_activity_dt=0x7f0700c3;
    public static final int title_activity_works_issue=0x7f0700c1;
    public static final int unknow_opt=0x7f070008;
    public static final int user_default_name=0x7f070055;
    public static final int verson_infomation=0x7f07006f;
    public static final int viewpager_indicator=0x7f070033;
    public static final int year=0x7f070096;
    /**
     * The last field by name takes 0x9e, in the middle of the table, so the final listed entry is
     * not the highest identifier.
     */
    public static final int you_will_receive_sms_to_modify_phoneNumb=0x7f07009e;
}
