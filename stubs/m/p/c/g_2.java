package m.p.c;

/** Stand-in for the minified language runtime's null checks. */
public final class g_2 {
    private g_2() {
    }

    public static void a(String paramName) {
        throw new NullPointerException("Parameter " + paramName + " must not be null");
    }
}
