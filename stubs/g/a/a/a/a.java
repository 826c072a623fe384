package g.a.a.a;

import android.database.Cursor;

/** Stand-in for the minified cursor helper: a column's index, or a throw when there is none. */
public final class a {
    private a() {
    }

    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
