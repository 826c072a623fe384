package h.v.a.g;

import android.database.sqlite.SQLiteProgram;

/** Stand-in for the minified framework program wrapper: the compiled SQLite program callers bind on. */
public class e_2 {
    public final SQLiteProgram e;

    public e_2(SQLiteProgram e) {
        this.e = e;
    }
}
