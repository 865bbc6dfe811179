package fragment;

/** Stand-in for a library marker interface of the fragment copy. */
public interface FragmentListener {
}
