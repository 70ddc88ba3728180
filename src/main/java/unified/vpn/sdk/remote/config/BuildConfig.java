package unified.vpn.sdk.remote.config;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "unified.vpn.sdk.remote.config";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "5.0.2-RC3";
    public static final int VERSION_CODE = 50002003;
}
