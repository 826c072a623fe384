package h.t;

import h.v.a.f;

import java.util.List;

/** Stand-in for the minified insertion adapter: binds each item to its INSERT and runs it. */
public abstract class c<T> extends n_2 {
    public c(i_2 db) {
        super(db);
    }

    public abstract void bind(f statement, T value);

    public final void insert(T item) {
        insert(List.of(item));
    }

    public final void insert(List<T> items) {
        f statement = acquire();
        try {
            for (T item : items) {
                bind(statement, item);
                ((h.v.a.g.f) statement).e();
            }
        } finally {
            release(statement);
        }
    }
}
