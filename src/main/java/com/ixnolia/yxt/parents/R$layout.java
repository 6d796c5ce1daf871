/*
 * Maps each layout resource name to the fixed int identifier under which that layout is looked up,
 * with one public static final field per layout and nothing else. The class has no methods and no
 * mutable state, and nothing here is computed at run time. Every value shares the upper half
 * 0x7f03. The string, style and menu tables in this package use 0x7f07, 0x7f08 and 0x7f0d, so an
 * identifier from one table never equals one from another. Within this table the lower half counts
 * entries in name order.
 */
package com.ixnolia.yxt.parents;

/**
 * Each field is a constant variable, a static final int set from a literal, so Java copies its
 * value into every class that reads it when that class is compiled. A changed number here has no
 * effect on callers that are already compiled until they are rebuilt. The fields can also serve as
 * case labels in a switch.
 */
public final class R$layout {
    /**
     * The first entry in name order takes the base value 0x7f030000, and each later entry adds
     * one. The entry at zero-based position n holds 0x7f030000 + n, so act_zoom at position 2 is
     * 0x7f030002.
     */
    public static final int act_image_bucket_choose=0x7f030000;
    public static final int act_image_choose=0x7f030001;
    public static final int act_zoom=0x7f030002;
    public static final int action_layout_floating=0x7f030003;
    public static final int action_layout_floating_bottom_live_full=0x7f030004;
    public static final int action_layout_floating_bottom_live_vertical=0x7f030005;
    public static final int action_layout_floating_top=0x7f030006;
    public static final int action_layout_floating_vertical_top=0x7f030007;
    public static final int action_layout_inform_dialog=0x7f030008;
    public static final int action_layout_no_video=0x7f030009;
    public static final int action_layout_player_view=0x7f03000a;
    public static final int action_sub_live_lay=0x7f03000b;
    /**
     * Names beginning with activity_ form one unbroken block, from 0x7f03000c (activity_about_us)
     * to 0x7f03004a (activity_works_issue), because they sort together. That gives 0x4a − 0x0c + 1
     * = 63 entries.
     */
    public static final int activity_about_us=0x7f03000c;
    public static final int activity_advice=0x7f03000d;
    public static final int activity_apk_download=0x7f03000e;
    public static final int activity_assessment_start=0x7f03000f;
    public static final int activity_baby_age_select=0x7f030010;
    public static final int activity_baby_data=0x7f030011;
    public static final int activity_baby_data_edit=0x7f030012;
    public static final int activity_baby_gallery=0x7f030013;
    public static final int activity_baby_song=0x7f030014;
    public static final int activity_baby_work_show=0x7f030015;
    public static final int activity_bring_up_consult=0x7f030016;
    public static final int activity_check=0x7f030017;
    public static final int activity_child_assessment=0x7f030018;
    public static final int activity_circle_detail=0x7f030019;
    public static final int activity_class_notification=0x7f03001a;
    public static final int activity_class_select=0x7f03001b;
    public static final int activity_creat_notice=0x7f03001c;
    public static final int activity_creat_posts=0x7f03001d;
    public static final int activity_download=0x7f03001e;
    public static final int activity_dt=0x7f03001f;
    public static final int activity_edu_circle_msg_list=0x7f030020;
    public static final int activity_feedback=0x7f030021;
    public static final int activity_fill_in_captcha=0x7f030022;
    public static final int activity_forget_pwd=0x7f030023;
    public static final int activity_garden_introduce=0x7f030024;
    public static final int activity_help=0x7f030025;
    public static final int activity_homework_detail=0x7f030026;
    public static final int activity_homework_setting=0x7f030027;
    public static final int activity_invite_parent=0x7f030028;
    public static final int activity_join_class=0x7f030029;
    public static final int activity_levideo_vod=0x7f03002a;
    public static final int activity_list_view_layout=0x7f03002b;
    public static final int activity_log_info=0x7f03002c;
    public static final int activity_login=0x7f03002d;
    /**
     * activity_main is 0x7f03002e (46), and activity_main3 follows directly at 0x7f03002f (47).
     * They are separate layouts, and neither number follows from the other except through this
     * ordering.
     */
    public static final int activity_main=0x7f03002e;
    public static final int activity_main3=0x7f03002f;
    public static final int activity_modify_kinder_info=0x7f030030;
    public static final int activity_modify_phone=0x7f030031;
    public static final int activity_modify_pwd=0x7f030032;
    public static final int activity_more_player_layout=0x7f030033;
    public static final int activity_my_circle_posts=0x7f030034;
    public static final int activity_my_kinder=0x7f030035;
    public static final int activity_name_edit=0x7f030036;
    public static final int activity_notice_detail=0x7f030037;
    public static final int activity_notice_list=0x7f030038;
    public static final int activity_observe=0x7f030039;
    public static final int activity_parents_data=0x7f03003a;
    public static final int activity_personal_info=0x7f03003b;
    public static final int activity_play=0x7f03003c;
    public static final int activity_play_no_skin=0x7f03003d;
    public static final int activity_play_no_skin_pano=0x7f03003e;
    public static final int activity_powermeasure=0x7f03003f;
    public static final int activity_quest=0x7f030040;
    public static final int activity_register=0x7f030041;
    public static final int activity_relationship=0x7f030042;
    public static final int activity_setpwd_by_captcha=0x7f030043;
    public static final int activity_setting=0x7f030044;
    public static final int activity_start_page=0x7f030045;
    public static final int activity_subject_select=0x7f030046;
    public static final int activity_sync_courses=0x7f030047;
    public static final int activity_teacher_course=0x7f030048;
    public static final int activity_time=0x7f030049;
    public static final int activity_works_issue=0x7f03004a;
    /**
     * bottom (0x4b) comes right after the activity block, which shows that an entry's position in
     * name order, not its meaning, decides its value.
     */
    public static final int bottom=0x7f03004b;
    public static final int cheaknewitem_member=0x7f03004c;
    public static final int collapsible_textview=0x7f03004d;
    public static final int dialog_delete_download_task=0x7f03004e;
    public static final int dialog_material_level_select=0x7f03004f;
    public static final int dialog_upgrade_remind=0x7f030050;
    public static final int dialog_view=0x7f030051;
    /**
     * The footer (0x52) comes before the header (0x53) only because its name sorts first.
     */
    public static final int drop_down_list_footer=0x7f030052;
    public static final int drop_down_list_header=0x7f030053;
    public static final int footer=0x7f030054;
    public static final int fragment_activities=0x7f030055;
    public static final int fragment_apkdownload_loaded=0x7f030056;
    public static final int fragment_apkdownload_loading=0x7f030057;
    public static final int fragment_baby_song=0x7f030058;
    public static final int fragment_education_circles=0x7f030059;
    public static final int fragment_get_img=0x7f03005a;
    /**
     * The four guide fragments sit at 0x5b to 0x5e only because their names sort next to each
     * other. Code that needs one of them should name it directly rather than add an offset to
     * fragment_guide_a, since the run is contiguous only by name order.
     */
    public static final int fragment_guide_a=0x7f03005b;
    public static final int fragment_guide_b=0x7f03005c;
    public static final int fragment_guide_c=0x7f03005d;
    public static final int fragment_guide_d=0x7f03005e;
    public static final int fragment_mainmenu=0x7f03005f;
    public static final int fragment_message=0x7f030060;
    public static final int fragment_new_edu_circle=0x7f030061;
    public static final int fragment_resources=0x7f030062;
    public static final int grid_item=0x7f030063;
    public static final int head=0x7f030064;
    public static final int header=0x7f030065;
    public static final int header_titlebar=0x7f030066;
    public static final int image_detail_fragment=0x7f030067;
    public static final int image_detail_pager=0x7f030068;
    public static final int image_item=0x7f030069;
    public static final int item_activities=0x7f03006a;
    public static final int item_apkdownload_loaded=0x7f03006b;
    public static final int item_apkdownload_loading=0x7f03006c;
    public static final int item_baby_gallery=0x7f03006d;
    public static final int item_baby_song=0x7f03006e;
    public static final int item_baby_work_show=0x7f03006f;
    public static final int item_bucket_list=0x7f030070;
    public static final int item_child=0x7f030071;
    public static final int item_circle_pic=0x7f030072;
    public static final int item_class_select=0x7f030073;
    public static final int item_course=0x7f030074;
    public static final int item_education_circle=0x7f030075;
    public static final int item_gallery_pic=0x7f030076;
    /**
     * The five gallery item variants take 0x76 through 0x7a in the low byte. Every field here is a
     * plain int, as are the string and style identifiers, so the compiler does not catch a wrong
     * one passed to a layout lookup.
     */
    public static final int item_gallery_picck=0x7f030077;
    public static final int item_gallery_piccks=0x7f030078;
    public static final int item_gallery_pics=0x7f030079;
    public static final int item_gallery_picss=0x7f03007a;
    public static final int item_homework=0x7f03007b;
    public static final int item_homework_notice=0x7f03007c;
    public static final int item_homework_selected=0x7f03007d;
    public static final int item_image_list=0x7f03007e;
    public static final int item_material_level=0x7f03007f;
    public static final int item_new_edu_circle=0x7f030080;
    public static final int item_new_edu_circle_msg=0x7f030081;
    public static final int item_notice=0x7f030082;
    public static final int item_option=0x7f030083;
    public static final int item_publish=0x7f030084;
    public static final int item_relationship=0x7f030085;
    public static final int item_streams=0x7f030086;
    public static final int item_subject=0x7f030087;
    public static final int item_tabspec=0x7f030088;
    public static final int item_time_wheel=0x7f030089;
    public static final int jpush_webview_layout=0x7f03008a;
    public static final int layout_child_group=0x7f03008b;
    public static final int layout_date_pick=0x7f03008c;
    /**
     * The eleven layout_floating entries occupy 0x8d to 0x97. They are distinct from the five
     * action_layout_floating entries near the top at 0x03 to 0x07, and since the names differ only
     * by prefix, pick an entry by its full name.
     */
    public static final int layout_floating=0x7f03008d;
    public static final int layout_floating_bottom_live=0x7f03008e;
    public static final int layout_floating_bottom_live_full=0x7f03008f;
    public static final int layout_floating_bottom_live_pip=0x7f030090;
    public static final int layout_floating_bottom_vod=0x7f030091;
    public static final int layout_floating_bottom_vod_full=0x7f030092;
    public static final int layout_floating_bottom_vod_pip=0x7f030093;
    public static final int layout_floating_left=0x7f030094;
    public static final int layout_floating_notice=0x7f030095;
    public static final int layout_floating_right=0x7f030096;
    public static final int layout_floating_top=0x7f030097;
    public static final int layout_left_slipingmenu=0x7f030098;
    public static final int layout_loading_dialog=0x7f030099;
    public static final int layout_multi_photo_pick=0x7f03009a;
    /**
     * layout_player_view (0x9b) and action_layout_player_view (0x0a) are likewise two separate
     * entries.
     */
    public static final int layout_player_view=0x7f03009b;
    public static final int layout_popupwindow=0x7f03009c;
    public static final int layout_relationship_view=0x7f03009d;
    public static final int layout_sex_select=0x7f03009e;
    public static final int layout_topctrlbar=0x7f03009f;
    public static final int letv_pl_play_full_play=0x7f0300a0;
    public static final int letv_pl_play_full_sound=0x7f0300a1;
    public static final int list_item_layout=0x7f0300a2;
    public static final int live_seek_bar_view=0x7f0300a3;
    public static final int notlistadapter_item=0x7f0300a4;
    public static final int observe_item=0x7f0300a5;
    public static final int part_item=0x7f0300a6;
    /**
     * The horizontal header takes 0xa7 and the vertical header 0xa8.
     */
    public static final int pull_to_refresh_header_horizontal=0x7f0300a7;
    public static final int pull_to_refresh_header_vertical=0x7f0300a8;
    /**
     * The three selector_pip entries are listed in this layout table, so their identifiers carry
     * the 0x7f03 layout half like every other field here, whatever their names suggest.
     */
    public static final int selector_pip_half_to_full=0x7f0300a9;
    public static final int selector_pip_paly=0x7f0300aa;
    public static final int selector_pip_pause=0x7f0300ab;
    public static final int simple_circles=0x7f0300ac;
    public static final int text_item=0x7f0300ad;
    public static final int textview_unread_msg_count=0x7f0300ae;
    public static final int todayrecipe_item=0x7f0300af;
    public static final int todayrecipeactivity=0x7f0300b0;
    public static final int uploadingactivity=0x7f0300b1;
    public static final int vedio_layout=0x7f0300b2;
    public static final int view_class=0x7f0300b3;
    public static final int view_kinder_show=0x7f0300b4;
    public static final int view_letf_vertical_progress=0x7f0300b5;
    public static final int view_right_vertical_progress=0x7f0300b6;
    public static final int view_streams_layout=0x7f0300b7;
    public static final int view_two_branch=0x7f0300b8;
    /**
     * The last entry is 0x7f0300b9. Since 0xb9 is 185 and values rise by one from zero, the table
     * holds 186 layouts.
     */
    public static final int view_volume_seekbar=0x7f0300b9;
}
