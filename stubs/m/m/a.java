package m.m;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for the minified language runtime's collection helpers. */
public final class a {
    private a() {
    }

    /** A new mutable list of the same items. */
    public static <T> List<T> a(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }
}
