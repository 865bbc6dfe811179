package gmsinternal;

/** Stand-in for GMS IAccountAccessor (renamed copy). */
public interface AccountAccessor {
}
