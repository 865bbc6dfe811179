package app.dispatch;

/** Stand-in for a GMS connection source (renamed copy). */
public final class ConnectionSource {
}
