package mobi.ixrito.mobile.a;

public final class DebugChecker {

    public static boolean isDebuggable() {
        return true;
    }
}
