package com.ixvilix.meu.module_matching;

/**
 * Holds one int ID per mipmap image. Each ID packs package, type and entry as 0xPPTTEEEE, so
 * 0x7f0e0001 is package 0x7f, type 0x0e, entry 0x0001.
 */
public final class R$mipmap {
  /**
   * These values are assigned by the Android resource build and can shift whenever images are
   * added or removed. Never persist or transmit them; keep the resource name instead.
   */
  public static final int bg_score=0x7f0e0001;

  /**
   * Being static final, each value is copied into calling code at compile time. Callers compiled
   * against an older set of IDs must be rebuilt, or they will load the wrong image.
   */
  public static final int checkbox_checked=0x7f0e0006;

  public static final int checkbox_normal=0x7f0e0007;

  public static final int close=0x7f0e0008;

  public static final int default_image=0x7f0e0009;

  public static final int dynamic_add_picture=0x7f0e000a;

  /**
   * Gaps between entries, such as 0x000a to 0x000c, are normal. Entry numbers are not contiguous,
   * so no ID can be derived from a neighbour.
   */
  public static final int dynamic_comment=0x7f0e000c;

  public static final int dynamic_comment_picture=0x7f0e000d;

  public static final int dynamic_like=0x7f0e001a;

  public static final int dynamic_liked=0x7f0e001b;

  public static final int dynamic_picture_close=0x7f0e001c;

  public static final int game_default_photo=0x7f0e002e;

  public static final int grid_camera=0x7f0e005d;

  public static final int ic_add_follow=0x7f0e005e;

  public static final int ic_appearance_level_scan=0x7f0e0060;

  public static final int ic_back=0x7f0e0061;

  public static final int ic_bean=0x7f0e0062;

  public static final int ic_bug_success=0x7f0e0063;

  public static final int ic_cancel_follow=0x7f0e0064;

  public static final int ic_cat_sign=0x7f0e0065;

  public static final int ic_circle_select=0x7f0e0066;

  public static final int ic_clear=0x7f0e0067;

  public static final int ic_close=0x7f0e0068;

  public static final int ic_close_circle=0x7f0e0069;

  public static final int ic_complted=0x7f0e006b;

  /**
   * No ID in this class is 0, so callers can use 0 to mean "no image" without clashing with a real
   * resource.
   */
  public static final int ic_default_avatar=0x7f0e006e;

  public static final int ic_del=0x7f0e006f;

  public static final int ic_delete=0x7f0e0070;

  public static final int ic_dialog_close=0x7f0e0071;

  public static final int ic_diamond=0x7f0e0072;

  public static final int ic_each_follow=0x7f0e0073;

  public static final int ic_fail=0x7f0e0075;

  public static final int ic_female=0x7f0e0076;

  public static final int ic_game_float_window_close=0x7f0e0077;

  public static final int ic_gift_bean=0x7f0e007a;

  public static final int ic_gift_clover=0x7f0e007b;

  public static final int ic_gift_poop=0x7f0e007c;

  public static final int ic_hide_password=0x7f0e007f;

  public static final int ic_ing=0x7f0e0081;

  public static final int ic_join=0x7f0e0082;

  public static final int ic_keyboard_delete=0x7f0e0083;

  public static final int ic_launcher_round=0x7f0e0084;

  public static final int ic_light=0x7f0e0085;

  public static final int ic_loading_error=0x7f0e0086;

  public static final int ic_logo=0x7f0e0087;

  public static final int ic_male=0x7f0e0088;

  public static final int ic_message=0x7f0e0089;

  public static final int ic_my_back=0x7f0e008c;

  public static final int ic_next=0x7f0e008d;

  public static final int ic_no_data=0x7f0e008e;

  public static final int ic_not_complete=0x7f0e008f;

  public static final int ic_pay_ali=0x7f0e0090;

  public static final int ic_pay_wechat=0x7f0e0091;

  public static final int ic_person=0x7f0e0093;

  public static final int ic_photo=0x7f0e0094;

  public static final int ic_retry=0x7f0e0097;

  public static final int ic_search=0x7f0e009c;

  public static final int ic_select=0x7f0e009d;

  public static final int ic_share_by_qq=0x7f0e009e;

  public static final int ic_share_by_wechat=0x7f0e009f;

  public static final int ic_share_by_wechat_zone=0x7f0e00a0;

  public static final int ic_show_password=0x7f0e00a1;

  public static final int ic_subtract=0x7f0e00a4;

  public static final int ic_success=0x7f0e00a5;

  public static final int ic_tip=0x7f0e00a6;

  /**
   * Numbered names carry no guaranteed numeric step. Look each ID up by name, for example through
   * an explicit array.
   */
  public static final int ic_top_1=0x7f0e00a7;

  public static final int ic_top_2=0x7f0e00a8;

  public static final int ic_top_3=0x7f0e00a9;

  public static final int ic_up=0x7f0e00aa;

  public static final int ic_vip=0x7f0e00ab;

  public static final int ic_vip_add_bean=0x7f0e00ac;

  public static final int ic_vip_yes=0x7f0e00b0;

  public static final int ic_warm=0x7f0e00b1;

  public static final int ic_white_warn=0x7f0e00b2;

  public static final int lib_update_app_top_bg=0x7f0e00b9;

  public static final int list_selected=0x7f0e00ba;

  public static final int list_unselected=0x7f0e00bb;

  public static final int matching_bg=0x7f0e00c5;

  public static final int matching_bg_card_1=0x7f0e00c6;

  public static final int matching_bg_card_2=0x7f0e00c7;

  public static final int matching_bg_card_3=0x7f0e00c8;

  public static final int matching_bg_constellation=0x7f0e00c9;

  public static final int matching_bg_dialog_al=0x7f0e00ca;

  public static final int matching_bg_dialog_fate=0x7f0e00cb;

  public static final int matching_bg_dialog_sincerely=0x7f0e00cc;

  public static final int matching_bg_female=0x7f0e00cd;

  public static final int matching_bg_galactic_system=0x7f0e00ce;

  public static final int matching_bg_icon_constellation_blue=0x7f0e00cf;

  public static final int matching_bg_icon_constellation_pink=0x7f0e00d0;

  public static final int matching_bg_index=0x7f0e00d1;

  public static final int matching_bg_male=0x7f0e00d2;

  /**
   * The nine paw IDs currently run in order from 0x7f0e00d3 to 0x7f0e00db. Adding an offset to the
   * first one depends on that layout, which a rebuild can break.
   */
  public static final int matching_bg_paw_1=0x7f0e00d3;

  public static final int matching_bg_paw_2=0x7f0e00d4;

  public static final int matching_bg_paw_3=0x7f0e00d5;

  public static final int matching_bg_paw_4=0x7f0e00d6;

  public static final int matching_bg_paw_5=0x7f0e00d7;

  public static final int matching_bg_paw_6=0x7f0e00d8;

  public static final int matching_bg_paw_7=0x7f0e00d9;

  public static final int matching_bg_paw_8=0x7f0e00da;

  public static final int matching_bg_paw_9=0x7f0e00db;

  public static final int matching_fate_password_bottom=0x7f0e00dc;

  public static final int matching_ic_add=0x7f0e00dd;

  public static final int matching_ic_aquarius=0x7f0e00de;

  public static final int matching_ic_aquarius_symbol=0x7f0e00df;

  public static final int matching_ic_aries=0x7f0e00e0;

  public static final int matching_ic_aries_symbol=0x7f0e00e1;

  public static final int matching_ic_cancel=0x7f0e00e2;

  public static final int matching_ic_cancer=0x7f0e00e3;

  public static final int matching_ic_cancer_symbol=0x7f0e00e4;

  public static final int matching_ic_capricornus=0x7f0e00e5;

  public static final int matching_ic_capricornus_symbol=0x7f0e00e6;

  public static final int matching_ic_card_al=0x7f0e00e7;

  public static final int matching_ic_card_constellation=0x7f0e00e8;

  public static final int matching_ic_card_fate=0x7f0e00e9;

  public static final int matching_ic_card_sincerely=0x7f0e00ea;

  public static final int matching_ic_degree=0x7f0e00eb;

  public static final int matching_ic_dialog_al_start=0x7f0e00ec;

  public static final int matching_ic_dialog_fate_start=0x7f0e00ed;

  public static final int matching_ic_dialog_sincerely_start=0x7f0e00ee;

  public static final int matching_ic_empty=0x7f0e00ef;

  /**
   * The same rule as the paw set applies here. Pick among the fate IDs with an explicit array or
   * switch, not arithmetic.
   */
  public static final int matching_ic_fate_1=0x7f0e00f0;

  public static final int matching_ic_fate_2=0x7f0e00f1;

  public static final int matching_ic_fate_3=0x7f0e00f2;

  public static final int matching_ic_fate_4=0x7f0e00f3;

  public static final int matching_ic_fate_other=0x7f0e00f4;

  public static final int matching_ic_fating=0x7f0e00f5;

  public static final int matching_ic_follow=0x7f0e00f6;

  public static final int matching_ic_gemini=0x7f0e00f8;

  public static final int matching_ic_gemini_symbol=0x7f0e00f9;

  public static final int matching_ic_index_tab_al=0x7f0e00fa;

  public static final int matching_ic_index_tab_fate=0x7f0e00fb;

  public static final int matching_ic_index_tab_sincerely=0x7f0e00fc;

  public static final int matching_ic_leo=0x7f0e00fd;

  public static final int matching_ic_leo_symbol=0x7f0e00fe;

  public static final int matching_ic_libra=0x7f0e00ff;

  public static final int matching_ic_libra_symbol=0x7f0e0100;

  public static final int matching_ic_message=0x7f0e0102;

  public static final int matching_ic_no_follow=0x7f0e0103;

  public static final int matching_ic_no_select_female=0x7f0e0104;

  public static final int matching_ic_no_select_gender=0x7f0e0105;

  public static final int matching_ic_no_select_male=0x7f0e0106;

  public static final int matching_ic_paw=0x7f0e0107;

  public static final int matching_ic_pisces=0x7f0e0108;

  public static final int matching_ic_pisces_symbol=0x7f0e0109;

  public static final int matching_ic_sagittarius=0x7f0e010a;

  public static final int matching_ic_sagittarius_symbol=0x7f0e010b;

  public static final int matching_ic_score=0x7f0e010c;

  public static final int matching_ic_scorpio=0x7f0e010d;

  public static final int matching_ic_scorpio_symbol=0x7f0e010e;

  public static final int matching_ic_select_female=0x7f0e010f;

  public static final int matching_ic_select_gender=0x7f0e0110;

  public static final int matching_ic_select_male=0x7f0e0111;

  public static final int matching_ic_setting=0x7f0e0112;

  public static final int matching_ic_small_star=0x7f0e0113;

  public static final int matching_ic_star=0x7f0e0114;

  public static final int matching_ic_star_group_left=0x7f0e0115;

  public static final int matching_ic_star_group_right=0x7f0e0116;

  public static final int matching_ic_taurus=0x7f0e0117;

  public static final int matching_ic_taurus_symbol=0x7f0e0118;

  public static final int matching_ic_virgo=0x7f0e011a;

  public static final int matching_ic_virgo_symbol=0x7f0e011b;

  public static final int matching_setting_bg=0x7f0e011c;

  public static final int matching_setting_fate_bg=0x7f0e011d;

  public static final int matching_setting_sincerely_bg=0x7f0e011e;

  public static final int person_ic_vip=0x7f0e013e;

  public static final int text_indicator=0x7f0e0144;

  /**
   * The private constructor stops this holder of constants from being instantiated.
   */
  private R$mipmap() {
  }
}
