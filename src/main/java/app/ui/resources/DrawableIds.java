/*
 * Holds one flat table of named int constants and nothing else: no method here reads, checks or
 * changes them, and other code picks each one out by name. Every field is public static final with
 * a literal initializer, so each is a compile-time constant that the Java compiler copies into any
 * class that refers to it; a changed value reaches such a class only after that class is
 * recompiled. The names run in character order and the values rise strictly with them, from
 * 2131230727 to 2131231595, in runs of consecutive numbers broken by nine gaps. No two fields
 * share a value, so any of them can stand as a distinct case label in the same switch.
 */
package app.ui.resources;

/**
 * The class is final and holds only static fields, so it cannot be subclassed and an instance
 * would carry no state of its own. Callers reach every value through the class name. No
 * constructor is written, so the compiler supplies a public no-argument one.
 */
public final class DrawableIds {

    /**
     * This is the lowest value in the class and starts the first unbroken run: the 86 fields from
     * here through abc_vector_test hold 2131230727 up to 2131230812, each one above the last. Only
     * inside this run does a value minus 2131230727 equal the field's zero-based place in the
     * list; for example, abc_btn_borderless_material gives 2131230729 - 2131230727 = 2, and it is
     * the third field. The int range leaves 2147483647 - 2131230727 = 16252920 of headroom above
     * this value before an addition wraps negative.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    /**
     * Each plain name and its _anim variant sit side by side with values one apart, 2131230730 and
     * 2131230731 here, because the longer name sorts right after its own prefix.
     */
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * The digit suffixes 000 and 015 differ by 15, but the two values differ by only 1 (2131230732
     * and 2131230733). A value is never computed from a suffix; each one is a separate literal.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * The same holds for these suffixes: 00001 and 00012 are eleven apart as text digits, yet the
     * values are 2131230740 and 2131230741. Any code that steps through these by value moves one
     * field at a time, whatever the suffixes say.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    /**
     * These six star entries are ordered first by the text before the size and then by the size
     * digits ("16", "36", "48" compare as characters). That gives 2131230760 to 2131230765 in that
     * order. Since every size here has two digits, character order and numeric order agree for
     * them.
     */
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    /**
     * The dark and light variants of each name are adjacent, with dark first because 'd' sorts
     * before 'l'. This pattern repeats through the list and selector entries below, so a light
     * value is always its dark partner plus one within these pairs, e.g. 2131230767 and
     * 2131230768.
     */
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    /**
     * Longer names that share a prefix with later entries still follow pure character order:
     * "abc_list_selector_background..." comes before "abc_list_selector_disabled..." because 'b' <
     * 'd'. Both fall inside the first unbroken run, so their values 2131230775 and 2131230777
     * differ by exactly their distance in the list.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    /**
     * These six entries form three dark/light pairs ordered left, middle, right by character order
     * ('l' < 'm' < 'r'), holding 2131230801 to 2131230806 with no gap.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    /**
     * This ends the first unbroken run at 2131230812. The next field jumps to 2131230827, so no
     * field in this class holds any of the 14 values from 2131230813 to 2131230826.
     */
    public static final int abc_vector_test = 2131230812;
    /**
     * This starts a short run of eight fields, 2131230827 through 2131230834. The value-minus-base
     * rule from the first run fails from here on: 2131230827 - 2131230727 = 100, while this is
     * only the field with zero-based place 86.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230827;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230828;
    public static final int btn_checkbox_unchecked_mtrl = 2131230829;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230830;
    /**
     * The radio entries follow the checkbox ones because "btn_r" sorts after "btn_c". Within each
     * group the still states and the transitions between them alternate by name order, not by any
     * on/off pairing.
     */
    public static final int btn_radio_off_mtrl = 2131230831;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230832;
    public static final int btn_radio_on_mtrl = 2131230833;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230834;
    /**
     * This field stands alone between two gaps: 27 values (2131230835 to 2131230861) lie below it
     * and 50 values (2131230863 to 2131230912) lie above it with no field.
     */
    public static final int def_gif_bg = 2131230862;
    /**
     * This value is separate from the other fields whose names contain the same word, such as
     * rc_fire at 2131231173 and rc_ext_plugin_fire at 2131231134. Only the exact name selects a
     * value; similar names share nothing.
     */
    public static final int fire = 2131230913;
    /**
     * A gap of 97 unheld values (2131230914 to 2131231010) comes before this field. The 13 fields
     * from here through num_oval_blue then run without a break, 2131231011 to 2131231023.
     */
    public static final int notification_action_background = 2131231011;
    public static final int notification_bg = 2131231012;
    public static final int notification_bg_low = 2131231013;
    public static final int notification_bg_low_normal = 2131231014;
    public static final int notification_bg_low_pressed = 2131231015;
    public static final int notification_bg_normal = 2131231016;
    public static final int notification_bg_normal_pressed = 2131231017;
    public static final int notification_icon_background = 2131231018;
    public static final int notification_template_icon_bg = 2131231019;
    public static final int notification_template_icon_low_bg = 2131231020;
    /**
     * "notification_tile_bg" sorts after every "notification_template..." name because at the
     * tenth character after the underscore 'i' comes after 'e'. It sits at 2131231021, one below
     * the single notify_ entry that follows.
     */
    public static final int notification_tile_bg = 2131231021;
    public static final int notify_panel_notification_icon_bg = 2131231022;
    public static final int num_oval_blue = 2131231023;
    /**
     * After a gap of 11 values (2131231024 to 2131231034), the longest unbroken run begins here.
     * It covers the 162 fields from this one to rc_ic_notice_process, with values 2131231035
     * through 2131231196.
     */
    public static final int rc_ac_btn_file_download_open_button = 2131231035;
    public static final int rc_ac_btn_file_download_open_uncheck = 2131231036;
    public static final int rc_action_bar_back_icon = 2131231037;
    public static final int rc_action_bar_back_press = 2131231038;
    /**
     * Normal, pressed and selector variants that share a stem sit in character order of their last
     * word, so "icon" (2131231037) precedes "press" (2131231038), which precedes "selector"
     * (2131231039).
     */
    public static final int rc_action_bar_back_selector = 2131231039;
    public static final int rc_action_bar_search_icon = 2131231040;
    public static final int rc_an_voice_receive = 2131231041;
    public static final int rc_an_voice_send = 2131231042;
    public static final int rc_bg_black_cover = 2131231043;
    public static final int rc_bg_file_message_receive = 2131231044;
    public static final int rc_bg_file_message_send = 2131231045;
    public static final int rc_bg_item = 2131231046;
    public static final int rc_bg_sidebar = 2131231047;
    public static final int rc_bg_sight_message = 2131231048;
    public static final int rc_bg_toast = 2131231049;
    public static final int rc_bottom_dialog_bg = 2131231050;
    public static final int rc_bottom_menu_dialog_style = 2131231051;
    public static final int rc_broken = 2131231052;
    public static final int rc_btn_pub_service_enter_hover = 2131231053;
    public static final int rc_btn_pub_service_enter_normal = 2131231054;
    public static final int rc_btn_pub_service_follow_hover = 2131231055;
    public static final int rc_btn_pub_service_follow_normal = 2131231056;
    /**
     * "public_service" sorts after "pub_service" because '_' (code 95) is lower than 'l' (code
     * 108) at the fourth letter after "pub". That is why these two entries come after all four
     * rc_btn_pub_service fields, at 2131231057 and 2131231058.
     */
    public static final int rc_btn_public_service_enter_selector = 2131231057;
    public static final int rc_btn_public_service_unfollow_selector = 2131231058;
    public static final int rc_conner_gray_shape = 2131231059;
    public static final int rc_conversation_list_empty = 2131231060;
    public static final int rc_conversation_list_msg_send_failure = 2131231061;
    public static final int rc_conversation_list_msg_sending = 2131231062;
    public static final int rc_conversation_newmsg = 2131231063;
    /**
     * The same underscore rule places this name after rc_conversation_newmsg. Comparing
     * "rc_conversation_" with "rc_conversationl", '_' (95) is below 'l' (108), so the underscore
     * names come first. This one then takes 2131231064, the next value after 2131231063.
     */
    public static final int rc_conversationlist_notice_connecting_animated = 2131231064;
    public static final int rc_corner_location_style = 2131231065;
    public static final int rc_corner_style = 2131231066;
    /**
     * The long block of rc_cs_ names starts here. It runs in unbroken order from 2131231067 to
     * 2131231113, where each hover or selector variant follows its base name by one or two.
     */
    public static final int rc_cs_admin = 2131231067;
    public static final int rc_cs_admin_hover = 2131231068;
    public static final int rc_cs_admin_selector = 2131231069;
    public static final int rc_cs_back_icon = 2131231070;
    public static final int rc_cs_back_press = 2131231071;
    public static final int rc_cs_back_selector = 2131231072;
    public static final int rc_cs_button_bg = 2131231073;
    public static final int rc_cs_button_bg_hover = 2131231074;
    public static final int rc_cs_close = 2131231075;
    public static final int rc_cs_comment_bg = 2131231076;
    public static final int rc_cs_default_portrait = 2131231077;
    public static final int rc_cs_evaluate_plugin = 2131231078;
    public static final int rc_cs_evaluate_plugin_hover = 2131231079;
    public static final int rc_cs_evaluate_selector = 2131231080;
    public static final int rc_cs_follow = 2131231081;
    public static final int rc_cs_follow_hover = 2131231082;
    /**
     * Cancel, check, checkbox and dialog entries interleave by plain character comparison. For
     * example, "group_check" (2131231085) precedes "group_checkbox_selector" (2131231086) because
     * a name that is a prefix of another always sorts first.
     */
    public static final int rc_cs_group_cancel_normal = 2131231083;
    public static final int rc_cs_group_cancel_pressed = 2131231084;
    public static final int rc_cs_group_check = 2131231085;
    public static final int rc_cs_group_checkbox_selector = 2131231086;
    public static final int rc_cs_group_dialog_cancel_selector = 2131231087;
    public static final int rc_cs_group_dialog_ok_selector = 2131231088;
    public static final int rc_cs_group_list_divide_line = 2131231089;
    public static final int rc_cs_group_ok_disabled = 2131231090;
    public static final int rc_cs_group_ok_normal = 2131231091;
    public static final int rc_cs_group_ok_pressed = 2131231092;
    public static final int rc_cs_group_ok_text_selector = 2131231093;
    public static final int rc_cs_group_uncheck = 2131231094;
    public static final int rc_cs_leave_message_bg = 2131231095;
    public static final int rc_cs_leave_message_bg_hover = 2131231096;
    public static final int rc_cs_leave_message_btn = 2131231097;
    public static final int rc_cs_list_divider_style = 2131231098;
    public static final int rc_cs_no_btn = 2131231099;
    public static final int rc_cs_no_btn_hover = 2131231100;
    public static final int rc_cs_no_selector = 2131231101;
    public static final int rc_cs_ratingbar = 2131231102;
    public static final int rc_cs_resolved = 2131231103;
    public static final int rc_cs_resolved_hover = 2131231104;
    public static final int rc_cs_star = 2131231105;
    public static final int rc_cs_star_hover = 2131231106;
    public static final int rc_cs_star_selector = 2131231107;
    public static final int rc_cs_submit_comment = 2131231108;
    public static final int rc_cs_unresolved = 2131231109;
    public static final int rc_cs_unresolved_hover = 2131231110;
    public static final int rc_cs_yes_btn = 2131231111;
    public static final int rc_cs_yes_btn_hover = 2131231112;
    public static final int rc_cs_yes_selector = 2131231113;
    /**
     * The four default portrait entries run 2131231114 to 2131231117. The bare rc_default_portrait
     * comes last because "rc_default_p" sorts after "rc_default_c" and "rc_default_g".
     */
    public static final int rc_default_chatroom_portrait = 2131231114;
    public static final int rc_default_cs_portrait = 2131231115;
    public static final int rc_default_group_portrait = 2131231116;
    public static final int rc_default_portrait = 2131231117;
    public static final int rc_destruct_ext_panel_cancel_icon = 2131231118;
    public static final int rc_destruct_ext_panel_img_icon = 2131231119;
    public static final int rc_destruct_ext_panel_key_icon = 2131231120;
    public static final int rc_destruct_ext_panel_voice_icon = 2131231121;
    public static final int rc_destruct_ext_send_btn_shape = 2131231122;
    public static final int rc_destruct_ext_voice_btn_shape = 2131231123;
    public static final int rc_edit_text_background = 2131231124;
    public static final int rc_edit_text_background_hover = 2131231125;
    public static final int rc_emoji_grid_item_selector = 2131231126;
    public static final int rc_ext_bg_edit_text_white = 2131231127;
    public static final int rc_ext_indicator = 2131231128;
    public static final int rc_ext_indicator_hover = 2131231129;
    public static final int rc_ext_input_panel_add = 2131231130;
    public static final int rc_ext_input_panel_emoji = 2131231131;
    public static final int rc_ext_menu_trangle = 2131231132;
    public static final int rc_ext_panel_editbox_background = 2131231133;
    /**
     * Each plugin entry is followed by its _pressed and _selector variants in that order, since
     * 'p' < 's'. This gives three consecutive values per group, here 2131231134 to 2131231136 and,
     * for the image group, 2131231137 to 2131231139.
     */
    public static final int rc_ext_plugin_fire = 2131231134;
    public static final int rc_ext_plugin_fire_pressed = 2131231135;
    public static final int rc_ext_plugin_fire_selector = 2131231136;
    public static final int rc_ext_plugin_image = 2131231137;
    public static final int rc_ext_plugin_image_pressed = 2131231138;
    public static final int rc_ext_plugin_image_selector = 2131231139;
    public static final int rc_ext_plugin_location_selector = 2131231140;
    public static final int rc_ext_plugin_sight_hover = 2131231141;
    public static final int rc_ext_public_service_input_mode = 2131231142;
    public static final int rc_ext_public_service_menu_mode = 2131231143;
    public static final int rc_ext_search_cancel = 2131231144;
    public static final int rc_ext_search_loading = 2131231145;
    public static final int rc_ext_tab_add = 2131231146;
    public static final int rc_ext_tab_setting = 2131231147;
    public static final int rc_ext_toggle_keyboard = 2131231148;
    public static final int rc_ext_toggle_keyboard_btn = 2131231149;
    public static final int rc_ext_toggle_keyboard_hover = 2131231150;
    public static final int rc_ext_toggle_voice = 2131231151;
    public static final int rc_ext_toggle_voice_btn = 2131231152;
    public static final int rc_ext_toggle_voice_hover = 2131231153;
    public static final int rc_ext_voice_btn_hover = 2131231154;
    public static final int rc_ext_voice_btn_normal = 2131231155;
    public static final int rc_ext_voice_idle_button = 2131231156;
    public static final int rc_ext_voice_input_btn = 2131231157;
    public static final int rc_ext_voice_touched_button = 2131231158;
    /**
     * The fourteen file icon entries take the unbroken range 2131231159 to 2131231172, in
     * alphabetical order of their final word. An icon's value therefore depends on how many names
     * sort before it, not on any category number.
     */
    public static final int rc_file_icon_apk = 2131231159;
    public static final int rc_file_icon_audio = 2131231160;
    public static final int rc_file_icon_cancel = 2131231161;
    public static final int rc_file_icon_else = 2131231162;
    public static final int rc_file_icon_excel = 2131231163;
    public static final int rc_file_icon_file = 2131231164;
    public static final int rc_file_icon_key = 2131231165;
    public static final int rc_file_icon_numbers = 2131231166;
    public static final int rc_file_icon_pages = 2131231167;
    public static final int rc_file_icon_pdf = 2131231168;
    public static final int rc_file_icon_picture = 2131231169;
    public static final int rc_file_icon_ppt = 2131231170;
    public static final int rc_file_icon_video = 2131231171;
    public static final int rc_file_icon_word = 2131231172;
    /**
     * The bare name rc_fire sorts ahead of every longer rc_fire_ name. It therefore holds
     * 2131231173, just below rc_fire_bg at 2131231174.
     */
    public static final int rc_fire = 2131231173;
    public static final int rc_fire_bg = 2131231174;
    public static final int rc_fire_receiver_album = 2131231175;
    public static final int rc_fire_sender_album = 2131231176;
    /**
     * The _n, _p and _selector forms of the sender album entry hold 2131231177 to 2131231179. The
     * unsuffixed rc_fire_sender_album sits just before them at 2131231176, because a shorter
     * prefix sorts first.
     */
    public static final int rc_fire_sender_album_n = 2131231177;
    public static final int rc_fire_sender_album_p = 2131231178;
    public static final int rc_fire_sender_album_selector = 2131231179;
    public static final int rc_hq_voice_message_downloading_style = 2131231180;
    public static final int rc_ic_bubble_left = 2131231181;
    public static final int rc_ic_bubble_right = 2131231182;
    public static final int rc_ic_checkbox_full = 2131231183;
    public static final int rc_ic_checkbox_none = 2131231184;
    public static final int rc_ic_def_rich_content = 2131231185;
    public static final int rc_ic_destruct_video_play_n = 2131231186;
    public static final int rc_ic_destruct_video_play_p = 2131231187;
    public static final int rc_ic_destruct_video_play_selector = 2131231188;
    public static final int rc_ic_error_notice = 2131231189;
    public static final int rc_ic_files_normal = 2131231190;
    public static final int rc_ic_files_pressed = 2131231191;
    public static final int rc_ic_files_selector = 2131231192;
    public static final int rc_ic_location_item_default = 2131231193;
    public static final int rc_ic_multi_delete = 2131231194;
    public static final int rc_ic_multi_delete_enable = 2131231195;
    /**
     * This closes the 162-field run at 2131231196. The four values 2131231197 to 2131231200 are
     * held by no field here, so the next value is 2131231201.
     */
    public static final int rc_ic_notice_process = 2131231196;
    /**
     * A run of 149 fields begins here and lasts to rc_voice_volume_warning, covering 2131231201
     * through 2131231349 without a break.
     */
    public static final int rc_ic_warning = 2131231201;
    public static final int rc_icon_emoji_delete = 2131231202;
    public static final int rc_icon_fire_video_play = 2131231203;
    public static final int rc_icon_rt_message_left = 2131231204;
    public static final int rc_icon_rt_message_right = 2131231205;
    public static final int rc_icon_video_play = 2131231206;
    public static final int rc_image_circle_default_bg = 2131231207;
    public static final int rc_image_download = 2131231208;
    public static final int rc_image_download_failed = 2131231209;
    public static final int rc_image_msg_count_down = 2131231210;
    public static final int rc_input_sub_menu_bg = 2131231211;
    public static final int rc_item_fire_t = 2131231212;
    public static final int rc_loading = 2131231213;
    public static final int rc_location_bubble = 2131231214;
    public static final int rc_location_locator = 2131231215;
    public static final int rc_location_marker = 2131231216;
    public static final int rc_location_my_locator = 2131231217;
    public static final int rc_location_plugin = 2131231218;
    public static final int rc_location_plugin_pressed = 2131231219;
    public static final int rc_location_realtime_default_avatar = 2131231220;
    public static final int rc_location_rt_arrow = 2131231221;
    public static final int rc_location_rt_bar = 2131231222;
    public static final int rc_location_rt_loc_myself = 2131231223;
    public static final int rc_location_rt_loc_other = 2131231224;
    public static final int rc_location_tip = 2131231225;
    public static final int rc_location_white_bg = 2131231226;
    /**
     * From here through the picture entries, every value is the previous one plus one. Inserting a
     * new name anywhere in this run would shift the values of every field that sorts after it, so
     * existing values are all literals that do not depend on position.
     */
    public static final int rc_mention_select_list_item = 2131231227;
    public static final int rc_more_action_multi_delete = 2131231228;
    public static final int rc_multi_forward = 2131231229;
    public static final int rc_multi_forward_enable = 2131231230;
    public static final int rc_nearby_checked = 2131231231;
    public static final int rc_no_disturb = 2131231232;
    public static final int rc_pb_file_download_progress = 2131231233;
    public static final int rc_pb_file_download_progress_background = 2131231234;
    public static final int rc_pb_file_download_progress_progress = 2131231235;
    public static final int rc_picture_album_bg = 2131231236;
    public static final int rc_picture_anim_progress = 2131231237;
    public static final int rc_picture_btn_left_bottom_selector = 2131231238;
    public static final int rc_picture_btn_left_false = 2131231239;
    public static final int rc_picture_btn_left_true = 2131231240;
    public static final int rc_picture_btn_music_shape = 2131231241;
    public static final int rc_picture_btn_right_bottom_selector = 2131231242;
    public static final int rc_picture_btn_right_false = 2131231243;
    public static final int rc_picture_btn_right_true = 2131231244;
    public static final int rc_picture_check_green = 2131231245;
    public static final int rc_picture_check_normal = 2131231246;
    public static final int rc_picture_check_selected = 2131231247;
    public static final int rc_picture_check_selector = 2131231248;
    public static final int rc_picture_checkbox_selector = 2131231249;
    public static final int rc_picture_dialog_custom_bg = 2131231250;
    public static final int rc_picture_dialog_shadow = 2131231251;
    public static final int rc_picture_gif_tag = 2131231252;
    public static final int rc_picture_icon_back = 2131231253;
    public static final int rc_picture_icon_black_delete = 2131231254;
    public static final int rc_picture_icon_blue_org_normal = 2131231255;
    public static final int rc_picture_icon_camera = 2131231256;
    public static final int rc_picture_icon_checked = 2131231257;
    public static final int rc_picture_icon_close = 2131231258;
    public static final int rc_picture_icon_data_error = 2131231259;
    public static final int rc_picture_icon_def = 2131231260;
    public static final int rc_picture_icon_def_qq = 2131231261;
    public static final int rc_picture_icon_delete = 2131231262;
    public static final int rc_picture_icon_delete_photo = 2131231263;
    public static final int rc_picture_icon_grey_org_normal = 2131231264;
    public static final int rc_picture_icon_no_data = 2131231265;
    public static final int rc_picture_icon_placeholder = 2131231266;
    public static final int rc_picture_icon_progress = 2131231267;
    public static final int rc_picture_icon_sel = 2131231268;
    public static final int rc_picture_icon_sel_qq = 2131231269;
    public static final int rc_picture_icon_shadow_bg = 2131231270;
    public static final int rc_picture_icon_video = 2131231271;
    public static final int rc_picture_icon_video_play = 2131231272;
    public static final int rc_picture_icon_wechat_check = 2131231273;
    public static final int rc_picture_icon_wechat_down = 2131231274;
    public static final int rc_picture_icon_wechat_up = 2131231275;
    public static final int rc_picture_image_placeholder = 2131231276;
    public static final int rc_picture_item_select_bg = 2131231277;
    /**
     * The picture entries end at 2131231294 with rc_picture_wechat_select_cb.
     * rc_popup_dialog_corner_style follows at 2131231295 because "rc_po" sorts after "rc_pi".
     */
    public static final int rc_picture_layer_progress = 2131231278;
    public static final int rc_picture_num_oval = 2131231279;
    public static final int rc_picture_orange_oval = 2131231280;
    public static final int rc_picture_original_blue_checkbox = 2131231281;
    public static final int rc_picture_original_checkbox = 2131231282;
    public static final int rc_picture_original_normal = 2131231283;
    public static final int rc_picture_original_selected = 2131231284;
    public static final int rc_picture_original_wechat_checkbox = 2131231285;
    public static final int rc_picture_original_wechat_normal = 2131231286;
    public static final int rc_picture_original_wechat_selected = 2131231287;
    public static final int rc_picture_preview_gallery_border_bg = 2131231288;
    public static final int rc_picture_sb_thumb = 2131231289;
    public static final int rc_picture_seek_bar_thumb_normal = 2131231290;
    public static final int rc_picture_seek_bar_thumb_pressed = 2131231291;
    public static final int rc_picture_send_button_bg = 2131231292;
    public static final int rc_picture_send_button_default_bg = 2131231293;
    public static final int rc_picture_wechat_select_cb = 2131231294;
    public static final int rc_popup_dialog_corner_style = 2131231295;
    public static final int rc_progress_sending_style = 2131231296;
    public static final int rc_read_receipt = 2131231297;
    public static final int rc_read_receipt_request = 2131231298;
    public static final int rc_read_receipt_request_button = 2131231299;
    public static final int rc_read_receipt_request_hover = 2131231300;
    public static final int rc_real_time_location_exit = 2131231301;
    public static final int rc_real_time_location_hide = 2131231302;
    public static final int rc_reference_cancel_btn = 2131231303;
    public static final int rc_refresh = 2131231304;
    public static final int rc_search_icon = 2131231305;
    public static final int rc_select_conversation_checkbox = 2131231306;
    public static final int rc_selected = 2131231307;
    public static final int rc_selector_item_hover = 2131231308;
    public static final int rc_selector_item_hover_bottom = 2131231309;
    public static final int rc_selector_item_hover_top = 2131231310;
    public static final int rc_selector_multi_forward = 2131231311;
    public static final int rc_selector_selected = 2131231312;
    public static final int rc_selector_title_back_press = 2131231313;
    public static final int rc_selector_title_pic_back_press = 2131231314;
    public static final int rc_send_background = 2131231315;
    public static final int rc_send_toggle = 2131231316;
    public static final int rc_send_toggle_hover = 2131231317;
    public static final int rc_setting_item_selector = 2131231318;
    public static final int rc_sidebar_letter_popup_bg = 2131231319;
    public static final int rc_switchbtn_check_selector = 2131231320;
    public static final int rc_switchbtn_thumb = 2131231321;
    public static final int rc_tab_emoji = 2131231322;
    public static final int rc_title_bar_back = 2131231323;
    public static final int rc_title_bar_more = 2131231324;
    /**
     * "large" sorts before "normal", so the large unread-count entry holds 2131231325 and the
     * normal one 2131231326.
     */
    public static final int rc_unread_count_bg_large = 2131231325;
    public static final int rc_unread_count_bg_normal = 2131231326;
    public static final int rc_unread_msg_arrow = 2131231327;
    public static final int rc_unread_msg_bg_style = 2131231328;
    public static final int rc_unselected = 2131231329;
    public static final int rc_voice_cancel_background = 2131231330;
    public static final int rc_voice_hq_loading = 2131231331;
    public static final int rc_voice_hq_message_download_error = 2131231332;
    /**
     * The three receive frames hold 2131231332 plus their digit: play1 is 2131231333 and play3 is
     * 2131231335. The single-digit suffixes keep character and numeric order the same here.
     */
    public static final int rc_voice_receive_play1 = 2131231333;
    public static final int rc_voice_receive_play2 = 2131231334;
    public static final int rc_voice_receive_play3 = 2131231335;
    public static final int rc_voice_record_popup_bg = 2131231336;
    /**
     * The send frames follow the same pattern offset by four, 2131231336 plus the digit. For
     * example, play2 resolves to 2131231338. The popup background entry sits between the two
     * groups at 2131231336.
     */
    public static final int rc_voice_send_play1 = 2131231337;
    public static final int rc_voice_send_play2 = 2131231338;
    public static final int rc_voice_send_play3 = 2131231339;
    public static final int rc_voice_unread = 2131231340;
    /**
     * The seven volume entries from _0 to _6 form an unbroken run, so each value equals 2131231341
     * plus its digit. Level 4, for example, gives 2131231345. The _cancel and _warning entries
     * follow at 2131231348 and 2131231349 and break that formula.
     */
    public static final int rc_voice_volume_0 = 2131231341;
    public static final int rc_voice_volume_1 = 2131231342;
    public static final int rc_voice_volume_2 = 2131231343;
    public static final int rc_voice_volume_3 = 2131231344;
    public static final int rc_voice_volume_4 = 2131231345;
    public static final int rc_voice_volume_5 = 2131231346;
    public static final int rc_voice_volume_6 = 2131231347;
    public static final int rc_voice_volume_cancel = 2131231348;
    public static final int rc_voice_volume_warning = 2131231349;
    /**
     * A gap of 62 unheld values (2131231350 to 2131231411) precedes this field. The three web
     * entries then hold 2131231412 to 2131231414.
     */
    public static final int rc_web_load_fail = 2131231412;
    public static final int rc_web_loading = 2131231413;
    public static final int rc_web_loading_style = 2131231414;
    /**
     * Only the single value 2131231415 is skipped before this field. The twelve refresh entries
     * then run without a break from 2131231416 to 2131231427, in character order of their suffix
     * rather than numeric order.
     */
    public static final int refresh1 = 2131231416;
    /**
     * Because "refresh10" compares below "refresh2" at the eighth character ('1' < '2'), the
     * entries ending 10, 11 and 12 take 2131231417 to 2131231419. They come before refresh2 at
     * 2131231420, so walking the values upward visits 1, 10, 11, 12, 2, 3 and onward.
     */
    public static final int refresh10 = 2131231417;
    public static final int refresh11 = 2131231418;
    public static final int refresh12 = 2131231419;
    /**
     * refresh2 holds 2131231420, one above refresh12 at 2131231419, even though its suffix is the
     * smaller number. Code that needs the suffix order 1 to 12 has to name each field rather than
     * step through consecutive values.
     */
    public static final int refresh2 = 2131231420;
    public static final int refresh3 = 2131231421;
    public static final int refresh4 = 2131231422;
    public static final int refresh5 = 2131231423;
    public static final int refresh6 = 2131231424;
    public static final int refresh7 = 2131231425;
    public static final int refresh8 = 2131231426;
    public static final int refresh9 = 2131231427;
    /**
     * After a gap of 33 values (2131231428 to 2131231460), the last unbroken run starts here. It
     * covers the 135 fields through u2b50, with values 2131231461 to 2131231595.
     */
    public static final int tooltip_frame_dark = 2131231461;
    public static final int tooltip_frame_light = 2131231462;
    /**
     * From here on, names begin with "u" followed by digits and letters, still in character order.
     * u1f12 falls between u1f004 and u1f30f because, at the fourth character, '0' < '1' < '3'; the
     * strings are compared as text, not as numbers.
     */
    public static final int u1f004 = 2131231463;
    public static final int u1f12 = 2131231464;
    public static final int u1f30f = 2131231465;
    public static final int u1f319 = 2131231466;
    public static final int u1f332 = 2131231467;
    public static final int u1f339 = 2131231468;
    public static final int u1f33b = 2131231469;
    public static final int u1f349 = 2131231470;
    public static final int u1f356 = 2131231471;
    public static final int u1f35a = 2131231472;
    public static final int u1f366 = 2131231473;
    public static final int u1f36b = 2131231474;
    public static final int u1f377 = 2131231475;
    public static final int u1f37b = 2131231476;
    public static final int u1f381 = 2131231477;
    public static final int u1f382 = 2131231478;
    public static final int u1f384 = 2131231479;
    public static final int u1f389 = 2131231480;
    public static final int u1f393 = 2131231481;
    public static final int u1f3a4 = 2131231482;
    public static final int u1f3b2 = 2131231483;
    public static final int u1f3b5 = 2131231484;
    public static final int u1f3c0 = 2131231485;
    public static final int u1f3c2 = 2131231486;
    public static final int u1f3e1 = 2131231487;
    public static final int u1f434 = 2131231488;
    public static final int u1f436 = 2131231489;
    public static final int u1f437 = 2131231490;
    public static final int u1f44a = 2131231491;
    public static final int u1f44c = 2131231492;
    public static final int u1f44d = 2131231493;
    public static final int u1f44e = 2131231494;
    public static final int u1f44f = 2131231495;
    public static final int u1f451 = 2131231496;
    public static final int u1f46a = 2131231497;
    public static final int u1f46b = 2131231498;
    public static final int u1f47b = 2131231499;
    public static final int u1f47c = 2131231500;
    public static final int u1f47d = 2131231501;
    public static final int u1f47f = 2131231502;
    public static final int u1f484 = 2131231503;
    public static final int u1f48a = 2131231504;
    public static final int u1f48b = 2131231505;
    public static final int u1f48d = 2131231506;
    public static final int u1f494 = 2131231507;
    public static final int u1f4a1 = 2131231508;
    public static final int u1f4a2 = 2131231509;
    public static final int u1f4a3 = 2131231510;
    public static final int u1f4a4 = 2131231511;
    public static final int u1f4a9 = 2131231512;
    public static final int u1f4aa = 2131231513;
    public static final int u1f4b0 = 2131231514;
    public static final int u1f4da = 2131231515;
    public static final int u1f4de = 2131231516;
    public static final int u1f4e2 = 2131231517;
    public static final int u1f525 = 2131231518;
    public static final int u1f52b = 2131231519;
    public static final int u1f556 = 2131231520;
    /**
     * These entries keep the rule that values follow character order, so u1f600 at 2131231521
     * comes directly after u1f556 at 2131231520.
     */
    public static final int u1f600 = 2131231521;
    public static final int u1f601 = 2131231522;
    public static final int u1f602 = 2131231523;
    public static final int u1f603 = 2131231524;
    public static final int u1f605 = 2131231525;
    public static final int u1f606 = 2131231526;
    public static final int u1f607 = 2131231527;
    public static final int u1f608 = 2131231528;
    public static final int u1f609 = 2131231529;
    public static final int u1f60a = 2131231530;
    public static final int u1f60b = 2131231531;
    public static final int u1f60c = 2131231532;
    public static final int u1f60d = 2131231533;
    public static final int u1f60e = 2131231534;
    public static final int u1f60f = 2131231535;
    public static final int u1f611 = 2131231536;
    public static final int u1f612 = 2131231537;
    public static final int u1f613 = 2131231538;
    public static final int u1f614 = 2131231539;
    public static final int u1f615 = 2131231540;
    public static final int u1f616 = 2131231541;
    public static final int u1f618 = 2131231542;
    public static final int u1f61a = 2131231543;
    public static final int u1f61c = 2131231544;
    public static final int u1f61d = 2131231545;
    public static final int u1f61e = 2131231546;
    public static final int u1f61f = 2131231547;
    public static final int u1f621 = 2131231548;
    public static final int u1f622 = 2131231549;
    public static final int u1f623 = 2131231550;
    public static final int u1f624 = 2131231551;
    public static final int u1f628 = 2131231552;
    public static final int u1f629 = 2131231553;
    public static final int u1f62a = 2131231554;
    public static final int u1f62b = 2131231555;
    public static final int u1f62c = 2131231556;
    public static final int u1f62d = 2131231557;
    public static final int u1f62e = 2131231558;
    public static final int u1f62f = 2131231559;
    public static final int u1f630 = 2131231560;
    public static final int u1f631 = 2131231561;
    public static final int u1f632 = 2131231562;
    public static final int u1f633 = 2131231563;
    public static final int u1f634 = 2131231564;
    public static final int u1f635 = 2131231565;
    public static final int u1f636 = 2131231566;
    public static final int u1f637 = 2131231567;
    public static final int u1f648 = 2131231568;
    public static final int u1f649 = 2131231569;
    public static final int u1f64a = 2131231570;
    public static final int u1f64f = 2131231571;
    public static final int u1f680 = 2131231572;
    public static final int u1f6ab = 2131231573;
    public static final int u1f6b2 = 2131231574;
    public static final int u1f6bf = 2131231575;
    public static final int u1f91d = 2131231576;
    /**
     * u23f0 follows u1f91d because at the second character '2' is above '1'. It takes 2131231577,
     * one above the value before it.
     */
    public static final int u23f0 = 2131231577;
    public static final int u23f3 = 2131231578;
    public static final int u2600 = 2131231579;
    public static final int u2601 = 2131231580;
    public static final int u2614 = 2131231581;
    public static final int u2615 = 2131231582;
    public static final int u261d = 2131231583;
    public static final int u263a = 2131231584;
    public static final int u26a1 = 2131231585;
    public static final int u26bd = 2131231586;
    public static final int u26c4 = 2131231587;
    public static final int u26c5 = 2131231588;
    public static final int u270a = 2131231589;
    public static final int u270b = 2131231590;
    public static final int u270c = 2131231591;
    public static final int u270f = 2131231592;
    public static final int u2744 = 2131231593;
    public static final int u2764 = 2131231594;
    /**
     * This is the highest value, 2131231595, leaving 2147483647 - 2131231595 = 16252052 before int
     * overflow. From the lowest value the span is 2131231595 - 2131230727 = 868, giving 869
     * possible values. 570 fields hold 570 of them and the nine gaps account for the other 299.
     */
    public static final int u2b50 = 2131231595;
}
