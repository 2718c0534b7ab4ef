package com.facebook.ads;

public final class R {
   public static final class attr {
      public static final int adSize = 2130968610;
      public static final int adSizes = 2130968611;
      public static final int adUnitId = 2130968612;
      public static final int buttonSize = 2130968653;
      public static final int circleCrop = 2130968668;
      public static final int colorScheme = 2130968685;
      public static final int imageAspectRatio = 2130968773;
      public static final int imageAspectRatioAdjust = 2130968774;
      public static final int layoutManager = 2130968787;
      public static final int reverseLayout = 2130968897;
      public static final int scopeUris = 2130968900;
      public static final int spanCount = 2130968916;
      public static final int stackFromEnd = 2130968922;
   }

   public static final class color {
      public static final int common_google_signin_btn_text_dark = 2131099702;
      public static final int common_google_signin_btn_text_dark_default = 2131099703;
      public static final int common_google_signin_btn_text_dark_disabled = 2131099704;
      public static final int common_google_signin_btn_text_dark_focused = 2131099705;
      public static final int common_google_signin_btn_text_dark_pressed = 2131099706;
      public static final int common_google_signin_btn_text_light = 2131099707;
      public static final int common_google_signin_btn_text_light_default = 2131099708;
      public static final int common_google_signin_btn_text_light_disabled = 2131099709;
      public static final int common_google_signin_btn_text_light_focused = 2131099710;
      public static final int common_google_signin_btn_text_light_pressed = 2131099711;
   }

   public static final class dimen {
      public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165323;
      public static final int item_touch_helper_swipe_escape_max_velocity = 2131165324;
      public static final int item_touch_helper_swipe_escape_velocity = 2131165325;
   }

   public static final class drawable {
      public static final int common_full_open_on_phone = 2131230815;
      public static final int common_google_signin_btn_icon_dark = 2131230816;
      public static final int common_google_signin_btn_icon_dark_focused = 2131230817;
      public static final int common_google_signin_btn_icon_dark_normal = 2131230818;
      public static final int common_google_signin_btn_icon_light = 2131230821;
      public static final int common_google_signin_btn_icon_light_focused = 2131230822;
      public static final int common_google_signin_btn_icon_light_normal = 2131230823;
      public static final int common_google_signin_btn_text_dark = 2131230825;
      public static final int common_google_signin_btn_text_dark_focused = 2131230826;
      public static final int common_google_signin_btn_text_dark_normal = 2131230827;
      public static final int common_google_signin_btn_text_light = 2131230830;
      public static final int common_google_signin_btn_text_light_focused = 2131230831;
      public static final int common_google_signin_btn_text_light_normal = 2131230832;
   }

   public static final class id {
      public static final int adjust_height = 2131361823;
      public static final int adjust_width = 2131361824;
      public static final int auto = 2131361840;
      public static final int center = 2131361862;
      public static final int dark = 2131361880;
      public static final int icon_only = 2131361937;
      public static final int item_touch_helper_previous_elevation = 2131361945;
      public static final int light = 2131361975;
      public static final int none = 2131362010;
      public static final int normal = 2131362011;
      public static final int radio = 2131362043;
      public static final int standard = 2131362102;
      public static final int text = 2131362111;
      public static final int text2 = 2131362112;
      public static final int toolbar = 2131362124;
      public static final int wide = 2131362146;
      public static final int wrap_content = 2131362149;
   }

   public static final class integer {
      public static final int google_play_services_version = 2131427335;
   }

   public static final class string {
      public static final int common_google_play_services_enable_button = 2131623993;
      public static final int common_google_play_services_enable_text = 2131623994;
      public static final int common_google_play_services_enable_title = 2131623995;
      public static final int common_google_play_services_install_button = 2131623996;
      public static final int common_google_play_services_install_text = 2131623997;
      public static final int common_google_play_services_install_title = 2131623998;
      public static final int common_google_play_services_notification_ticker = 2131624000;
      public static final int common_google_play_services_unknown_issue = 2131624001;
      public static final int common_google_play_services_unsupported_text = 2131624002;
      public static final int common_google_play_services_update_button = 2131624003;
      public static final int common_google_play_services_update_text = 2131624004;
      public static final int common_google_play_services_update_title = 2131624005;
      public static final int common_google_play_services_updating_text = 2131624006;
      public static final int common_google_play_services_wear_update_text = 2131624007;
      public static final int common_open_on_phone = 2131624008;
      public static final int common_signin_button_text = 2131624009;
      public static final int common_signin_button_text_long = 2131624010;
   }

   public static final class style {
      public static final int Theme_IAPTheme = 2131689766;
   }

   public static final class styleable {
      public static final int[] AdsAttrs = new int[]{2130968610, 2130968611, 2130968612};
      public static final int AdsAttrs_adSize = 0;
      public static final int AdsAttrs_adSizes = 1;
      public static final int AdsAttrs_adUnitId = 2;
      public static final int[] LoadingImageView = new int[]{2130968668, 2130968773, 2130968774};
      public static final int LoadingImageView_circleCrop = 0;
      public static final int LoadingImageView_imageAspectRatio = 1;
      public static final int LoadingImageView_imageAspectRatioAdjust = 2;
      public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968787, 2130968897, 2130968916, 2130968922};
      public static final int RecyclerView_android_descendantFocusability = 1;
      public static final int RecyclerView_android_orientation = 0;
      public static final int RecyclerView_fastScrollEnabled = 2;
      public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
      public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
      public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
      public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
      public static final int RecyclerView_layoutManager = 7;
      public static final int RecyclerView_reverseLayout = 8;
      public static final int RecyclerView_spanCount = 9;
      public static final int RecyclerView_stackFromEnd = 10;
      public static final int[] SignInButton = new int[]{2130968653, 2130968685, 2130968900};
      public static final int SignInButton_buttonSize = 0;
      public static final int SignInButton_colorScheme = 1;
      public static final int SignInButton_scopeUris = 2;
   }
}
