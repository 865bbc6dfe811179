package app.work;

/** Stand-in for a library holder of the executor currently in use. */
public final class Holder {
    public Object currentAction;
}
