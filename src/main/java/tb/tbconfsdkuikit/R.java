package tb.tbconfsdkuikit;

public final class R {

    public static final class anim {
        public static final int dialog_in = 2131034130;
        public static final int dialog_out = 2131034131;
        public static final int tbp_ant_share_doc_pop_in = 2131034136;
        public static final int tbp_ant_share_doc_pop_out = 2131034137;
    }

    public static final class attr {
        public static final int animationDuration = 2130772008;
        public static final int closedHandle = 2130772015;
        public static final int content = 2130772011;
        public static final int handle = 2130772010;
        public static final int layout_heightPercent = 2130772240;
        public static final int layout_marginBottomPercent = 2130772245;
        public static final int layout_marginEndPercent = 2130772247;
        public static final int layout_marginLeftPercent = 2130772242;
        public static final int layout_marginPercent = 2130772241;
        public static final int layout_marginRightPercent = 2130772244;
        public static final int layout_marginStartPercent = 2130772246;
        public static final int layout_marginTopPercent = 2130772243;
        public static final int layout_maxHeightPercent = 2130772250;
        public static final int layout_maxWidthPercent = 2130772249;
        public static final int layout_minHeightPercent = 2130772252;
        public static final int layout_minWidthPercent = 2130772251;
        public static final int layout_paddingBottomPercent = 2130772255;
        public static final int layout_paddingLeftPercent = 2130772256;
        public static final int layout_paddingPercent = 2130772253;
        public static final int layout_paddingRightPercent = 2130772257;
        public static final int layout_paddingTopPercent = 2130772254;
        public static final int layout_textSizePercent = 2130772248;
        public static final int layout_widthPercent = 2130772239;
        public static final int linearFlying = 2130772012;
        public static final int openedHandle = 2130772014;
        public static final int position = 2130772009;
        public static final int weight = 2130772013;
    }

    public static final class color {
        public static final int color_38adff = 2131492889;
        public static final int main_background = 2131492927;
        public static final int ppt_undown_color = 2131492944;
        public static final int red = 2131492953;
        public static final int tbp_ant_share_doc_pop_item_bg_default = 2131492969;
        public static final int tbp_ant_share_doc_pop_item_bg_press = 2131492970;
        public static final int tbp_ant_share_doc_popwnd_font_color = 2131492971;
        public static final int tbp_ant_share_doc_status_bg = 2131492972;
        public static final int tbp_black = 2131492973;
        public static final int tbp_blue = 2131492974;
        public static final int tbp_com_primary_cl_text = 2131492975;
        public static final int tbp_docb_name_cl_text = 2131492976;
        public static final int tbp_docb_page_cl_bg = 2131492977;
        public static final int tbp_style_dlg_cl_custom_bg = 2131492978;
        public static final int text_color_666666 = 2131492980;
        public static final int white = 2131493065;
    }

    public static final class dimen {
        public static final int conf_with_data_action_bar_height = 2131230812;
        public static final int conf_with_data_action_bar_title_size = 2131230813;
        public static final int fontsize20 = 2131230857;
        public static final int margin_10 = 2131230874;
        public static final int margin_6 = 2131230875;
        public static final int margin_bottom5 = 2131230876;
        public static final int margin_left_or_right20 = 2131230877;
        public static final int margin_right22 = 2131230878;
        public static final int margin_top5 = 2131230879;
        public static final int padding10 = 2131230891;
        public static final int tbp_ant_conf_color_toolbar_color_type_big = 2131230733;
        public static final int tbp_ant_conf_color_toolbar_color_type_small = 2131230734;
        public static final int tbp_ant_panel_padding = 2131230735;
        public static final int tbp_conf_main_activity_panel_inner_padding = 2131230736;
        public static final int tbp_conf_main_activity_panel_inner_tb = 2131230737;
        public static final int tbp_conf_set_textview_fontsize = 2131230893;
        public static final int tbp_fontsize12 = 2131230894;
        public static final int text_size_13dp = 2131230895;
    }

    public static final class drawable {
        public static final int clearn_screen = 2130837613;
        public static final int icon_eraser = 2130837755;
        public static final int icon_eraser_selected = 2130837756;
        public static final int icon_more_select = 2130837757;
        public static final int icon_more_unselect = 2130837758;
        public static final int icon_pencil = 2130837759;
        public static final int icon_pencil_selected = 2130837760;
        public static final int icon_selected = 2130837761;
        public static final int icon_switch_the_document = 2130837762;
        public static final int live_rect_shape = 2130837772;
        public static final int loading_image = 2130837776;
        public static final int new_progress1 = 2130837795;
        public static final int new_progress10 = 2130837796;
        public static final int new_progress11 = 2130837797;
        public static final int new_progress12 = 2130837798;
        public static final int new_progress13 = 2130837799;
        public static final int new_progress14 = 2130837800;
        public static final int new_progress15 = 2130837801;
        public static final int new_progress2 = 2130837802;
        public static final int new_progress3 = 2130837803;
        public static final int new_progress4 = 2130837804;
        public static final int new_progress5 = 2130837805;
        public static final int new_progress6 = 2130837806;
        public static final int new_progress7 = 2130837807;
        public static final int new_progress8 = 2130837808;
        public static final int new_progress9 = 2130837809;
        public static final int polygon = 2130837824;
        public static final int progress_alert_anim = 2130837826;
        public static final int progress_alert_circle = 2130837827;
        public static final int tbp_ant_ic_arrow = 2130838001;
        public static final int tbp_ant_panel_bt_clear_nor = 2130838002;
        public static final int tbp_ant_panel_bt_clear_press = 2130838003;
        public static final int tbp_ant_panel_bt_eraser_able = 2130838004;
        public static final int tbp_ant_panel_bt_eraser_selected = 2130838005;
        public static final int tbp_ant_panel_bt_eraser_unable = 2130838006;
        public static final int tbp_ant_panel_bt_indicate_nor = 2130838007;
        public static final int tbp_ant_panel_bt_indicate_press = 2130838008;
        public static final int tbp_ant_panel_bt_pen_able = 2130838009;
        public static final int tbp_ant_panel_bt_pen_selected_black = 2130838010;
        public static final int tbp_ant_panel_bt_pen_selected_blue = 2130838011;
        public static final int tbp_ant_panel_bt_pen_selected_green = 2130838012;
        public static final int tbp_ant_panel_bt_pen_selected_red = 2130838013;
        public static final int tbp_ant_panel_bt_pen_selected_yellow = 2130838014;
        public static final int tbp_ant_panel_bt_pen_unable = 2130838015;
        public static final int tbp_ant_panel_bt_style_selected_black = 2130838016;
        public static final int tbp_ant_panel_bt_style_selected_blue = 2130838017;
        public static final int tbp_ant_panel_bt_style_selected_green = 2130838018;
        public static final int tbp_ant_panel_bt_style_selected_red = 2130838019;
        public static final int tbp_ant_panel_bt_style_selected_yellow = 2130838020;
        public static final int tbp_ant_panel_bt_style_unable = 2130838021;
        public static final int tbp_ant_panel_bt_thumbnail_able = 2130838022;
        public static final int tbp_ant_panel_bt_thumbnail_selected = 2130838023;
        public static final int tbp_ant_panel_bt_thumbnail_unable = 2130838024;
        public static final int tbp_ant_panel_sl_arrow = 2130838025;
        public static final int tbp_ant_panel_sl_browse_docs = 2130838026;
        public static final int tbp_ant_panel_sl_clear_screen = 2130838027;
        public static final int tbp_ant_panel_sl_eraser = 2130838028;
        public static final int tbp_ant_panel_sl_more = 2130838029;
        public static final int tbp_ant_panel_sl_pen_black = 2130838030;
        public static final int tbp_ant_panel_sl_pen_blue = 2130838031;
        public static final int tbp_ant_panel_sl_pen_green = 2130838032;
        public static final int tbp_ant_panel_sl_pen_red = 2130838033;
        public static final int tbp_ant_panel_sl_pen_yellow = 2130838034;
        public static final int tbp_ant_panel_sl_style_black = 2130838035;
        public static final int tbp_ant_panel_sl_style_blue = 2130838036;
        public static final int tbp_ant_panel_sl_style_green = 2130838037;
        public static final int tbp_ant_panel_sl_style_red = 2130838038;
        public static final int tbp_ant_panel_sl_style_yellow = 2130838039;
        public static final int tbp_ant_share_doc_pop_bg_shape = 2130838040;
        public static final int tbp_ant_share_doc_pop_doc_type_default = 2130838041;
        public static final int tbp_ant_share_doc_pop_excel = 2130838042;
        public static final int tbp_ant_share_doc_pop_item_bg = 2130838043;
        public static final int tbp_ant_share_doc_pop_pdf = 2130838044;
        public static final int tbp_ant_share_doc_pop_pic = 2130838045;
        public static final int tbp_ant_share_doc_pop_ppt = 2130838046;
        public static final int tbp_ant_share_doc_pop_txt = 2130838047;
        public static final int tbp_ant_share_doc_pop_word = 2130838048;
        public static final int tbp_ant_share_un_down_doc_pop_doc_type_default = 2130838049;
        public static final int tbp_ant_share_un_down_doc_pop_excel = 2130838050;
        public static final int tbp_ant_share_un_down_doc_pop_pdf = 2130838051;
        public static final int tbp_ant_share_un_down_doc_pop_pic = 2130838052;
        public static final int tbp_ant_share_un_down_doc_pop_ppt = 2130838053;
        public static final int tbp_ant_share_un_down_doc_pop_txt = 2130838054;
        public static final int tbp_ant_share_un_down_doc_pop_word = 2130838055;
        public static final int tbp_bg_ppw_annotationbar = 2130838056;
        public static final int tbp_com_toolbar_bg_action = 2130838057;
        public static final int tbp_com_toolbar_bt_back_nor = 2130838058;
        public static final int tbp_com_toolbar_bt_back_press = 2130838059;
        public static final int tbp_com_toolbar_sl_back = 2130838060;
        public static final int tbp_conf_panel_bt_able = 2130838061;
        public static final int tbp_conf_panel_bt_selected = 2130838062;
        public static final int tbp_conf_panel_bt_unable = 2130838063;
        public static final int tbp_docb_gv_bg_nor = 2130838064;
        public static final int tbp_docb_gv_bg_selected = 2130838065;
        public static final int tbp_docb_gv_bt_delete_nor = 2130838066;
        public static final int tbp_docb_gv_bt_delete_press = 2130838067;
        public static final int tbp_docb_gv_ic_desktop_sharing = 2130838068;
        public static final int tbp_docb_gv_ic_empty = 2130838069;
        public static final int tbp_docb_gv_ic_error = 2130838070;
        public static final int tbp_docb_gv_ic_fail = 2130838071;
        public static final int tbp_docb_gv_ic_stub = 2130838072;
        public static final int tbp_docb_gv_sl_delete = 2130838073;
        public static final int tbp_docb_gv_sl_item_bg = 2130838074;
        public static final int tbp_docb_toolbar_bt_delete_off = 2130838075;
        public static final int tbp_docb_toolbar_bt_delete_on = 2130838076;
        public static final int tbp_docb_toolbar_bt_up_level = 2130838077;
        public static final int tbp_document_panel_collapsed_bg = 2130838078;
        public static final int tbp_document_panel_expanded_bg = 2130838079;
        public static final int tbp_ic_annotate_bg = 2130838080;
        public static final int tbp_ic_annotate_panel_in_normal = 2130838081;
        public static final int tbp_ic_annotate_panel_in_press = 2130838082;
        public static final int tbp_ic_annotate_panel_out_normal = 2130838083;
        public static final int tbp_ic_annotate_panel_out_press = 2130838084;
        public static final int tbp_ic_back = 2130838085;
        public static final int tbp_ic_back_press = 2130838086;
        public static final int tbp_ic_doc_browser_delete_state_close = 2130838087;
        public static final int tbp_ic_doc_browser_delete_state_open = 2130838088;
        public static final int tbp_ic_doc_browser_up = 2130838089;
    }

    public static final class id {
        public static final int annotate_content = 2131624625;
        public static final int annotate_panel = 2131624627;
        public static final int bottom = 2131623977;
        public static final int container = 2131624442;
        public static final int content_container = 2131624621;
        public static final int doc_view = 2131624626;
        public static final int down_load_message = 2131624618;
        public static final int fl_clean_screen = 2131624639;
        public static final int fl_indicate = 2131624640;
        public static final int image = 2131624036;
        public static final int isSelect = 2131624623;
        public static final int left = 2131623978;
        public static final int load_image = 2131624629;
        public static final int load_message_text = 2131624630;
        public static final int load_view = 2131624628;
        public static final int main = 2131624613;
        public static final int page_container = 2131624620;
        public static final int page_position = 2131624624;
        public static final int progress = 2131624622;
        public static final int progress_bg = 2131624595;
        public static final int progress_image = 2131624335;
        public static final int progress_text = 2131624596;
        public static final int recyclerView = 2131624614;
        public static final int right = 2131623979;
        public static final int root = 2131624099;
        public static final int scroller = 2131624631;
        public static final int tbp_item_id_arrow = 2131623950;
        public static final int tbp_item_id_browse_doc = 2131623951;
        public static final int tbp_item_id_clear_screen = 2131623952;
        public static final int tbp_item_id_pen = 2131623953;
        public static final int tbp_item_id_penset = 2131623954;
        public static final int tbp_item_id_rubber = 2131623955;
        public static final int toolbar_ll_line_style_one = 2131624637;
        public static final int toolbar_ll_line_style_two = 2131624638;
        public static final int toolbar_view_color_black = 2131624636;
        public static final int toolbar_view_color_blue_dark = 2131624635;
        public static final int toolbar_view_color_green_dark = 2131624634;
        public static final int toolbar_view_color_red = 2131624632;
        public static final int toolbar_view_color_yellow = 2131624633;
        public static final int top = 2131623980;
        public static final int tv_share_doc_status = 2131624619;
        public static final int up_load_content = 2131624617;
        public static final int up_load_image = 2131624616;
        public static final int up_load_item_view_container = 2131624615;
        public static final int video_default_view_id = 2131623963;
        public static final int video_local_view_id = 2131623964;
    }

    public static final class layout {
        public static final int progress_alert_layout = 2130968751;
        public static final int tbp_ant_share_doc_pop_container = 2130968765;
        public static final int tbp_ant_share_doc_pop_lv_item = 2130968766;
        public static final int tbp_ant_share_doc_status = 2130968767;
        public static final int tbp_conf_data_browser = 2130968768;
        public static final int tbp_doc_browser_gridview_item = 2130968769;
        public static final int tbp_document_container = 2130968770;
        public static final int tbp_popwnd_color_horizontal = 2130968771;
        public static final int tbp_popwnd_more = 2130968772;
    }

    public static final class string {
        public static final int app_name = 2131165269;
        public static final int btp_share_doc_importing = 2131165287;
        public static final int default_doc = 2131165344;
        public static final int down_doc_fail_text = 2131165348;
        public static final int down_doc_fail_toas = 2131165349;
        public static final int down_first_doc = 2131165350;
        public static final int start_down_doc = 2131165508;
        public static final int tbp_ant_clear_screen = 2131165514;
        public static final int tbp_ant_indicate = 2131165515;
        public static final int tbp_common_cancel = 2131165210;
        public static final int tbp_common_ok = 2131165211;
        public static final int tbp_contentDescription = 2131165212;
        public static final int tbp_dlg_msg_query_close_wb = 2131165213;
        public static final int tbp_doc_list = 2131165516;
        public static final int tbp_down_doc_fail = 2131165517;
        public static final int tbp_share_doc_cancel_bymyself = 2131165214;
        public static final int tbp_share_doc_download_fail = 2131165215;
        public static final int tbp_share_doc_fail = 2131165216;
        public static final int tbp_share_doc_fail_msg = 2131165518;
        public static final int tbp_share_doc_import_success = 2131165217;
        public static final int tbp_share_doc_importting = 2131165218;
        public static final int tbp_share_doc_max = 2131165219;
        public static final int tbp_share_doc_please_wait_while_importting = 2131165220;
        public static final int tbp_share_doc_wait_in_queue = 2131165221;
        public static final int wait = 2131165615;
    }

    public static final class style {
        public static final int Translucent_NoTitle = 2131296568;
        public static final int custom_dialog_with_translucent_bg = 2131296653;
        public static final int dialog_anim = 2131296654;
        public static final int tbp_ant_share_doc_pop = 2131296661;
    }

    public static final class styleable {
        public static final int AntPanel_animationDuration = 0;
        public static final int AntPanel_closedHandle = 7;
        public static final int AntPanel_content = 3;
        public static final int AntPanel_handle = 2;
        public static final int AntPanel_linearFlying = 4;
        public static final int AntPanel_openedHandle = 6;
        public static final int AntPanel_position = 1;
        public static final int AntPanel_weight = 5;
        public static final int PercentLayout_Layout_layout_heightPercent = 1;
        public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;
        public static final int PercentLayout_Layout_layout_marginEndPercent = 8;
        public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;
        public static final int PercentLayout_Layout_layout_marginPercent = 2;
        public static final int PercentLayout_Layout_layout_marginRightPercent = 5;
        public static final int PercentLayout_Layout_layout_marginStartPercent = 7;
        public static final int PercentLayout_Layout_layout_marginTopPercent = 4;
        public static final int PercentLayout_Layout_layout_maxHeightPercent = 11;
        public static final int PercentLayout_Layout_layout_maxWidthPercent = 10;
        public static final int PercentLayout_Layout_layout_minHeightPercent = 13;
        public static final int PercentLayout_Layout_layout_minWidthPercent = 12;
        public static final int PercentLayout_Layout_layout_paddingBottomPercent = 16;
        public static final int PercentLayout_Layout_layout_paddingLeftPercent = 17;
        public static final int PercentLayout_Layout_layout_paddingPercent = 14;
        public static final int PercentLayout_Layout_layout_paddingRightPercent = 18;
        public static final int PercentLayout_Layout_layout_paddingTopPercent = 15;
        public static final int PercentLayout_Layout_layout_textSizePercent = 9;
        public static final int PercentLayout_Layout_layout_widthPercent = 0;
        public static final int[] AntPanel = {R.attr.animationDuration, R.attr.position, R.attr.handle, R.attr.content, R.attr.linearFlying, R.attr.weight, R.attr.openedHandle, R.attr.closedHandle};
        public static final int[] PercentLayout_Layout = {R.attr.layout_widthPercent, R.attr.layout_heightPercent, R.attr.layout_marginPercent, R.attr.layout_marginLeftPercent, R.attr.layout_marginTopPercent, R.attr.layout_marginRightPercent, R.attr.layout_marginBottomPercent, R.attr.layout_marginStartPercent, R.attr.layout_marginEndPercent, R.attr.layout_textSizePercent, R.attr.layout_maxWidthPercent, R.attr.layout_maxHeightPercent, R.attr.layout_minWidthPercent, R.attr.layout_minHeightPercent, R.attr.layout_paddingPercent, R.attr.layout_paddingTopPercent, R.attr.layout_paddingBottomPercent, R.attr.layout_paddingLeftPercent, R.attr.layout_paddingRightPercent};
    }
}
