package context;

/** Stand-in for datatransport's application-context module (renamed copy). */
public final class ContextHolder {
    public Object context;
}
