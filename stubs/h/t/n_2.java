package h.t;

import h.v.a.f;
import h.v.a.g.e_2;

/** Stand-in for the minified shared statement: the SQL of one write, compiled on demand. */
public abstract class n_2 {
    private final i_2 db;

    public n_2(i_2 db) {
        this.db = db;
    }

    public abstract String createQuery();

    public f acquire() {
        return new h.v.a.g.f(db, createQuery());
    }

    public void release(f statement) {
        ((e_2) statement).e.close();
    }
}
