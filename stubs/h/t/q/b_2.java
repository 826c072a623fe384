package h.t.q;

import android.database.Cursor;
import android.os.CancellationSignal;

import h.t.i_2;
import h.t.k_2;

/** Stand-in for the minified query helper: runs a query on the database. */
public final class b_2 {
    private b_2() {
    }

    public static Cursor a(i_2 db, k_2 query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }
}
