package ads;

/** Stand-in for the library key class a callback map is keyed by. */
public final class CallbackKey {
}
