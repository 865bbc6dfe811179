package app.select;

/**
 * Receives index changes; implementations decide what the index refers to.
 */
public interface OnIndexChangedListener {
    /**
     * Callback invoked when the index changes.
     *
     * @param index the new index
     */
    void onIndexChanged(int index);
}
