package pro.zensania.zensaNiaPatient;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pro.zensania.zensaNiaPatient.yapomogu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yapomogu";
  public static final int VERSION_CODE = 8009004;
  public static final String VERSION_NAME = "1.0.7";
}
