package com.zxy.huanfu;

public final class R {

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131427352;
        public static final int activity_vertical_margin = 2131427359;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130838149;
    }

    public static final class layout {
        public static final int activity_main = 2130968617;
    }

    public static final class string {
        public static final int action_settings = 2131230786;
        public static final int app_name = 2131230814;
        public static final int hello_world = 2131231533;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131492876;
        public static final int AppTheme = 2131492920;
    }
}
