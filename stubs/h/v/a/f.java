package h.v.a;

/** Stand-in for the minified support-SQLite statement type: what the shared statements hand out. */
public interface f {
}
