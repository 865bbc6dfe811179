package components;

import javax.inject.Provider;

/** Stand-in for Firebase's empty provider (renamed copy): provides null. */
public final class EmptyProviders {
    public static final Provider EMPTY = () -> null;
}
