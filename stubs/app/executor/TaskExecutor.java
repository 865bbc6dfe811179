package app.executor;

/** Stand-in for a library executor that takes its task as a plain object. */
public interface TaskExecutor {
    void execute(Object task);
}
