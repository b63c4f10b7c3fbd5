package win.regin.base;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int borderColorYL = 2130968718;

    public static int borderSpaceYL = 2130968721;

    public static int borderWidthYL = 2130968723;

    public static int bottomLeftRadiusYL = 2130968729;

    public static int bottomLeftRadius_xYL = 2130968730;

    public static int bottomLeftRadius_yYL = 2130968731;

    public static int bottomLeftRedius = 2130968732;

    public static int bottomRightRadiusYL = 2130968734;

    public static int bottomRightRadius_xYL = 2130968735;

    public static int bottomRightRadius_yYL = 2130968736;

    public static int bottomRightRedius = 2130968737;

    public static int hubAppMenuColor = 2130969268;

    public static int isClipOut = 2130969300;

    public static int radiusYL = 2130969778;

    public static int redius = 2130969788;

    public static int scaleTypeYL = 2130969810;

    public static int topLeftRadiusYL = 2130970370;

    public static int topLeftRadius_xYL = 2130970371;

    public static int topLeftRadius_yYL = 2130970372;

    public static int topLeftRedius = 2130970373;

    public static int topRightRadiusYL = 2130970374;

    public static int topRightRadius_xYL = 2130970375;

    public static int topRightRadius_yYL = 2130970376;

    public static int topRightRedius = 2130970377;

    private attr() {
    }
  }

  public static final class color {
    public static int color000000 = 2131099724;

    public static int color00000000 = 2131099725;

    public static int color333333 = 2131099739;

    public static int color666666 = 2131099754;

    public static int colorCCCCCC = 2131099784;

    public static int colorFBD57F = 2131099800;

    public static int colorFEE8C7 = 2131099804;

    public static int colorFF0033 = 2131099806;

    public static int colorFFEABA = 2131099827;

    public static int colorFFFFFF = 2131099830;

    public static int gacha_color_font_green = 2131099912;

    public static int hubAppMenuColor = 2131099933;

    private color() {
    }
  }

  public static final class drawable {
    public static int bg_home_top_search = 2131230855;

    public static int bg_menu_touch = 2131230857;

    public static int ic_loading = 2131231081;

    public static int ic_menu_more = 2131231085;

    public static int icon_back = 2131231099;

    public static int oqs_icon_clear_btn = 2131231219;

    public static int oqs_icon_search_gray = 2131231222;

    public static int progressbar = 2131231241;

    public static int shape_progress = 2131231298;

    private drawable() {
    }
  }

  public static final class id {
    public static int appBackground = 2131296413;

    public static int bottom = 2131296452;

    public static int center = 2131296538;

    public static int clRightView = 2131296593;

    public static int clToolbarPv = 2131296597;

    public static int clearImg = 2131296617;

    public static int con_top_container = 2131296677;

    public static int et_search = 2131296865;

    public static int fitXY = 2131296906;

    public static int ivFullBg = 2131297171;

    public static int ivMaskingFullBg = 2131297185;

    public static int iv_search = 2131297320;

    public static int llContentView = 2131297379;

    public static int llLeftExt = 2131297388;

    public static int llRightExt = 2131297391;

    public static int loadProgress = 2131297420;

    public static int loadview = 2131297429;

    public static int mProgress = 2131297445;

    public static int toolbar = 2131298555;

    public static int toolbarRightTitle = 2131298556;

    public static int toolbarTitle = 2131298557;

    public static int top = 2131298559;

    public static int tv_search = 2131298925;

    public static int tv_title = 2131298984;

    public static int viewContent = 2131299068;

    public static int view_ge = 2131299089;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_base_layout = 2131492914;

    public static int base_search_view = 2131492990;

    public static int custom_xpopup_loading = 2131493004;

    public static int popup_progress = 2131493358;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int icon_home_bg = 2131689628;

    private mipmap() {
    }
  }

  public static final class string {
    public static int ConnectException = 2131886080;

    public static int ElseNetException = 2131886081;

    public static int UnknownHostException = 2131886083;

    public static int base_search_hint = 2131886131;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_ToolBar_Menu = 2131952281;

    public static int dropDownStyle = 2131952779;

    private style() {
    }
  }

  public static final class styleable {
    public static int MvvmHubAttr_hubAppMenuColor;

    public static int RoundImageView_bottomLeftRedius;

    public static int RoundImageView_bottomRightRedius = 1;

    public static int RoundImageView_isClipOut = 2;

    public static int RoundImageView_redius = 3;

    public static int RoundImageView_topLeftRedius = 4;

    public static int RoundImageView_topRightRedius = 5;

    public static int YLCircleImageView_borderColorYL = 0;

    public static int YLCircleImageView_borderSpaceYL = 1;

    public static int YLCircleImageView_borderWidthYL = 2;

    public static int YLCircleImageView_bottomLeftRadiusYL = 3;

    public static int YLCircleImageView_bottomLeftRadius_xYL = 4;

    public static int YLCircleImageView_bottomLeftRadius_yYL = 5;

    public static int YLCircleImageView_bottomRightRadiusYL = 6;

    public static int YLCircleImageView_bottomRightRadius_xYL = 7;

    public static int YLCircleImageView_bottomRightRadius_yYL = 8;

    public static int YLCircleImageView_radiusYL = 9;

    public static int YLCircleImageView_scaleTypeYL = 10;

    public static int YLCircleImageView_topLeftRadiusYL = 11;

    public static int YLCircleImageView_topLeftRadius_xYL = 12;

    public static int YLCircleImageView_topLeftRadius_yYL = 13;

    public static int YLCircleImageView_topRightRadiusYL = 14;

    public static int YLCircleImageView_topRightRadius_xYL = 15;

    public static int YLCircleImageView_topRightRadius_yYL = 16;

    public static int[] MvvmHubAttr = new int[] {
        2130969268
    };

    public static int[] RoundImageView = new int[] {
        2130968732,
        2130968737,
        2130969300,
        2130969788,
        2130970373,
        2130970377
    };

    public static int[] YLCircleImageView = new int[] {
        2130968718,
        2130968721,
        2130968723,
        2130968729,
        2130968730,
        2130968731,
        2130968734,
        2130968735,
        2130968736,
        2130969778,
        2130969810,
        2130970370,
        2130970371,
        2130970372,
        2130970374,
        2130970375,
        2130970376
    };

    private styleable() {
    }
  }
}
