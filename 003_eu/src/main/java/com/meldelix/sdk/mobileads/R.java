package com.meldelix.sdk.mobileads;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int fade_in = 2130771998;
        public static int fade_out = 2130771999;
        public static int timer_rotate = 2130772012;

        private anim() {
        }
    }

    public static final class drawable {
        public static int btn_close_off = 2131230883;
        public static int btn_close_on = 2131230884;
        public static int gray_close_button_off = 2131231018;
        public static int gray_close_button_on = 2131231019;
        public static int progress_color = 2131231175;
        public static int round_shape_button = 2131231176;
        public static int timer_circle = 2131231181;

        private drawable() {
        }
    }

    public static final class id {
        public static int powerBar = 2131362398;
        public static int redirectButton = 2131362406;
        public static int timerAnimationLayout = 2131362532;
        public static int timerAnimationView = 2131362533;
        public static int timerLabel = 2131362534;

        private id() {
        }
    }

    public static final class layout {
        public static int power_bar = 2131558581;
        public static int redirect = 2131558598;
        public static int timer = 2131558619;

        private layout() {
        }
    }

    public static final class raw {
        public static int keep = 2131820550;
        public static int w2e_congrats = 2131820555;
        public static int w2e_congrats_default = 2131820556;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131886116;

        private string() {
        }
    }
}
