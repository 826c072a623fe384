package h.t;

import android.database.sqlite.SQLiteProgram;

/** Stand-in for the minified query: SQL with its arguments, bound as parameters when it runs. */
public final class k_2 {
    final String sql;
    private final long[] args;

    private k_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new long[argCount];
    }

    public static k_2 a(String sql, int argCount) {
        return new k_2(sql, argCount);
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            program.bindLong(i + 1, args[i]);
        }
    }

    /** Releases the query; this stand-in keeps no pool, so nothing is given back. */
    public void e() {
    }
}
