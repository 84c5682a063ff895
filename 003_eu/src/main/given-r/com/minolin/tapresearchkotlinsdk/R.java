package com.minolin.tapresearchkotlinsdk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int tap_research_fade_in = 2130772008;
        public static int tap_research_fade_out = 2130772009;
        public static int tap_research_slide_down = 2130772010;
        public static int tap_research_slide_up = 2130772011;

        private anim() {
        }
    }

    public static final class bool {
        public static int isLargeScreenDevice = 2131034118;

        private bool() {
        }
    }

    public static final class drawable {
        public static int baseline_arrow_back_18 = 2131230870;
        public static int baseline_arrow_back_20 = 2131230871;
        public static int baseline_arrow_back_24 = 2131230872;
        public static int baseline_arrow_back_36 = 2131230873;
        public static int baseline_arrow_back_black_18 = 2131230874;
        public static int baseline_arrow_back_black_20 = 2131230875;
        public static int baseline_arrow_back_black_24 = 2131230876;
        public static int baseline_arrow_back_black_36 = 2131230877;
        public static int baseline_arrow_back_black_48 = 2131230878;
        public static int ic_reload_black_24dp = 2131231069;
        public static int mobile_devices_rotate = 2131231106;

        private drawable() {
        }
    }

    public static final class id {
        public static int tr_rotate_button_id = 2131362542;

        private id() {
        }
    }

    public static final class raw {
        public static int mock_qq_config = 2131820552;

        private raw() {
        }
    }

    public static final class string {
        public static int BASE_URL = 2131886080;
        public static int LOCAL_BASE_URL = 2131886087;
        public static int landscape = 2131886286;
        public static int portrait = 2131886393;
        public static int reload = 2131886398;
        public static int rotate = 2131886399;

        private string() {
        }
    }

    public static final class style {
        public static int DialogAnimation = 2131951892;
        public static int QuickQuestionsAnimation = 2131952000;
        public static int Theme_MinoLin_Translucent = 2131952309;

        private style() {
        }
    }
}
