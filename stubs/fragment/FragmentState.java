package fragment;

/** Stand-in for androidx's fragment state as printed in a tag. */
public final class FragmentState {
}
