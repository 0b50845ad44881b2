package com.alratec.hns.user;

public final class R {

    private R() {
    }

    public static final class xml {
        public static final int backup_rules = 2131820544;
        public static final int data_extraction_rules = 2131820545;

        private xml() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131689480;
        public static final int Theme_GhostHideGame = 2131689890;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623963;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492864;
        public static final int ic_launcher_round = 2131492865;
        public static final int logo_icon = 2131492866;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_cloud = 2131427357;
        public static final int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class id {
        public static final int show_dialog = 2131231139;
        public static final int web_view = 2131231138;

        private id() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131165287;
        public static final int ic_launcher_foreground = 2131165288;

        private drawable() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int color_0089FF = 2131034159;
        public static final int color_505050 = 2131034160;
        public static final int purple_200 = 2131034304;
        public static final int purple_500 = 2131034305;
        public static final int purple_700 = 2131034306;
        public static final int teal_200 = 2131034320;
        public static final int teal_700 = 2131034321;
        public static final int white = 2131034326;

        private color() {
        }
    }
}
