package m.p.c;

/** Stand-in for the minified language runtime's constructor marker. */
public final class e_2 {
}
