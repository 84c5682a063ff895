/*
 * Holds the integer identifiers of mipmap resources for six alternate launcher icons. Each icon
 * has a full entry plus separate background and foreground layer entries, giving 18 fields in all.
 */
package eu.jaltevia.topeleven.alternateicons;

public final class R {
    /**
     * Private, so the holder is never instantiated and its members are only reached statically.
     */
    private R() {
    }

    public static final class mipmap {
        /**
         * The three entries for one icon are consecutive numbers: base entry first, then
         * background, then foreground.
         */
        public static int ic_launcher_te27_fabregas = 2131689476;
        public static int ic_launcher_te27_fabregas_background = 2131689477;
        public static int ic_launcher_te27_fabregas_foreground = 2131689478;
        public static int ic_launcher_te27_makelele = 2131689479;
        public static int ic_launcher_te27_makelele_background = 2131689480;
        public static int ic_launcher_te27_makelele_foreground = 2131689481;
        public static int ic_launcher_te27_mourinho = 2131689482;
        public static int ic_launcher_te27_mourinho_background = 2131689483;
        public static int ic_launcher_te27_mourinho_foreground = 2131689484;
        public static int ic_launcher_te27_shearer = 2131689485;
        public static int ic_launcher_te27_shearer_background = 2131689486;
        public static int ic_launcher_te27_shearer_foreground = 2131689487;
        public static int ic_launcher_te27_vidic = 2131689488;
        public static int ic_launcher_te27_vidic_background = 2131689489;
        public static int ic_launcher_te27_vidic_foreground = 2131689490;
        public static int ic_launcher_te27_xabi = 2131689491;
        public static int ic_launcher_te27_xabi_background = 2131689492;
        public static int ic_launcher_te27_xabi_foreground = 2131689493;

        /**
         * The private constructor keeps the nested group static-only as well.
         */
        private mipmap() {
        }
    }
}
