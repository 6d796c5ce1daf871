/*
 * Maps each style resource name to the fixed int identifier under which it is looked up, with one
 * public static final field per style and no methods or mutable state. All 78 values share the
 * upper half 0x7f08, which keeps them apart from the 0x7f03 layout, 0x7f07 string and 0x7f0d menu
 * tables. Fields are listed in character-code order, so capitalised names come before lowercase
 * ones. The values follow neither that order nor any other rule visible here.
 */
package com.ixnolia.yxt.parents;

/**
 * Being static final ints set from literals, these are compile-time constants copied into each
 * class that reads them, so changing one requires rebuilding those classes.
 */
public final class R$style {
    /**
     * Capitalised names sort first. AnimationEnterActivity (0x27) heads the list, and
     * Widget_TabPageIndicator (0x3f) ends the capitalised run before checkbox (0x44).
     */
    public static final int AnimationEnterActivity=0x7f080027;
    public static final int AppBaseTheme=0x7f080032;
    public static final int AppTheme=0x7f080037;
    public static final int CustomDialog=0x7f080042;
    public static final int CustomTabPageIndicator=0x7f08004a;
    public static final int CustomTabPageIndicator_Text=0x7f08004b;
    public static final int Dialog_Fullscreen=0x7f08002f;
    public static final int Dialog_MaskLayer=0x7f08002e;
    public static final int LoadingDialog_Fullscreen=0x7f080030;
    public static final int StyledIndicators=0x7f080049;
    public static final int TextAppearance_TabPageIndicator=0x7f080040;
    public static final int ThemeEnterActivity=0x7f080026;
    public static final int Theme_API13_NoTitleBar=0x7f080033;
    public static final int Theme_PageIndicatorDefaults=0x7f08003d;
    public static final int Widget=0x7f08003e;
    public static final int Widget_IconPageIndicator=0x7f080041;
    public static final int Widget_TabPageIndicator=0x7f08003f;
    /**
     * The five checkbox styles take 0x44 to 0x48, with checkboxOption at 0x48 even though it sorts
     * second by name.
     */
    public static final int checkbox=0x7f080044;
    public static final int checkboxOption=0x7f080048;
    public static final int checkbox_dot=0x7f080045;
    public static final int checkbox_register_clause=0x7f080047;
    public static final int checkbox_switch=0x7f080046;
    public static final int dialog_with_alpha=0x7f080035;
    /**
     * The drop-down list styles take 0x38 to 0x3c, starting with the header progress bar at 0x38,
     * not in name order.
     */
    public static final int drop_down_list_footer_font_style=0x7f08003c;
    public static final int drop_down_list_footer_progress_bar_style=0x7f080039;
    public static final int drop_down_list_header_font_style=0x7f08003a;
    public static final int drop_down_list_header_progress_bar_style=0x7f080038;
    public static final int drop_down_list_header_second_font_style=0x7f08003b;
    public static final int eighty_persent_alpha=0x7f080036;
    /**
     * The lowest value in the class, 0x7f080000, falls inside the prefixed run that starts here.
     * That run's values jump about rather than following its name order.
     */
    public static final int letv_16_ececec=0x7f080023;
    public static final int letv_19_9a9a9a=0x7f08002c;
    public static final int letv_19_e6e6e6=0x7f08002d;
    public static final int letv_application_theme=0x7f080025;
    public static final int letv_channel_filter_txt=0x7f080024;
    public static final int letv_text_11_ff969696=0x7f08000a;
    public static final int letv_text_11_ffdfdfdf=0x7f080009;
    public static final int letv_text_13_ff00a0e9=0x7f080014;
    public static final int letv_text_13_ff393939=0x7f08000e;
    public static final int letv_text_13_ff5c5c5c=0x7f08002b;
    public static final int letv_text_13_ff969696=0x7f08002a;
    public static final int letv_text_13_ffa1a1a1=0x7f08000f;
    public static final int letv_text_13_ffdfdfdf=0x7f08000c;
    public static final int letv_text_13_ffdfdfdf_shadow=0x7f08000d;
    public static final int letv_text_13_ffeaeaea=0x7f08001e;
    public static final int letv_text_13_ffececec=0x7f08001f;
    public static final int letv_text_13_fff6f6f6=0x7f080015;
    public static final int letv_text_13_ffffffff=0x7f080016;
    public static final int letv_text_13_main_white=0x7f080022;
    public static final int letv_text_14_ff00a0e9=0x7f080017;
    public static final int letv_text_14_ff969696=0x7f080018;
    public static final int letv_text_14_ffffffff=0x7f080019;
    public static final int letv_text_15_ff000000=0x7f08001c;
    public static final int letv_text_15_ff00a0e9=0x7f08001b;
    public static final int letv_text_15_ff393939=0x7f080007;
    public static final int letv_text_15_ff5c5c5c=0x7f080020;
    public static final int letv_text_15_ff969696=0x7f08001a;
    public static final int letv_text_15_ffa1a1a1=0x7f080013;
    public static final int letv_text_15_ffececec=0x7f08001d;
    public static final int letv_text_18_ff393939=0x7f080028;
    public static final int letv_text_18_ff616161=0x7f080029;
    public static final int letv_text_18_ffdfdfdf=0x7f080010;
    public static final int letv_text_18_ffdfdfdf_shadow=0x7f080000;
    public static final int letv_text_18_ffffffff_shadow=0x7f080001;
    public static final int letv_text_20_ff5c5c5c=0x7f080004;
    public static final int letv_text_20_ffffffff=0x7f080003;
    public static final int letv_text_21_ff000000=0x7f080005;
    public static final int letv_text_21_ff393939=0x7f080006;
    public static final int letv_text_21_ffa1a1a1=0x7f080008;
    public static final int letv_text_28_ffbababa=0x7f080021;
    public static final int letv_text_30_bold_shadow_ffffff=0x7f080002;
    public static final int letv_text_30_ffdfdfdf=0x7f080011;
    public static final int letv_text_30_ffdfdfdf_shadow=0x7f080012;
    public static final int letv_text_8_ffffffff=0x7f08000b;
    /**
     * After the prefixed run the list returns to unrelated styles. The two progressBarHorizontal
     * entries at 0x4c and 0x4d hold the highest values in the class.
     */
    public static final int main_bar_text_style=0x7f080043;
    public static final int popupwindow_anim=0x7f080034;
    public static final int popwin_anim_style=0x7f080031;
    public static final int progressBarHorizontal_color=0x7f08004c;
    public static final int progressBarHorizontal_indeter=0x7f08004d;
}
