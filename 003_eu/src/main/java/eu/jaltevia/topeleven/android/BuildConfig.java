package eu.jaltevia.topeleven.android;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "eu.jaltevia.topeleven.android";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 9458;
    public static final String VERSION_NAME = "26.6";
}
