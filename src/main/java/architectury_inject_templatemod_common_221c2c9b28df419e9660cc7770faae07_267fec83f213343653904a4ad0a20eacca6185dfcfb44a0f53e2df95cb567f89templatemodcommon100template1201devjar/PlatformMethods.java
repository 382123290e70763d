/*
 * Reports the platform this build targets: getCurrentTarget always returns the fixed string
 * "forge".
 */
package architectury_inject_templatemod_common_221c2c9b28df419e9660cc7770faae07_267fec83f213343653904a4ad0a20eacca6185dfcfb44a0f53e2df95cb567f89templatemodcommon100template1201devjar;

public final class PlatformMethods {
    public static java.lang.String getCurrentTarget() {
        return "forge";
    }
}
