package q.a;

import android.util.Log;

/** Stand-in for the minified logger: a debug line tagged with the calling class. */
public final class a {
    private a() {
    }

    public static void a(String message, Object... args) {
        String caller = new Throwable().getStackTrace()[1].getClassName();
        Log.d(caller.substring(caller.lastIndexOf('.') + 1), args.length == 0 ? message : String.format(message, args));
    }
}
