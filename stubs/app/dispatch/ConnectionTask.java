package app.dispatch;

/** Stand-in for a GMS connection task (renamed copy). */
public final class ConnectionTask {
}
