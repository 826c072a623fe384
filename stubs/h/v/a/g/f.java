package h.v.a.g;

import android.database.sqlite.SQLiteStatement;

import h.t.i_2;

/** Stand-in for the minified framework statement: an SQLite statement compiled on a database. */
public class f extends e_2 implements h.v.a.f {
    private final i_2 db;
    private final String sql;

    public f(i_2 db, String sql) {
        super(db.compileStatement(sql));
        this.db = db;
        this.sql = sql;
    }

    /** Runs the statement and returns the rows it changed. */
    public int e() {
        int rows = ((SQLiteStatement) e).executeUpdateDelete();
        db.onWrite(sql);
        return rows;
    }
}
