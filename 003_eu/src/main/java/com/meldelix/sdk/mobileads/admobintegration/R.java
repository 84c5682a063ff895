package com.meldelix.sdk.mobileads.admobintegration;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131886116;

        private string() {
        }
    }
}
