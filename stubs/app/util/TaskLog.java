package app.util;

import app.tasks.TaskRunner;

/** Stand-in for OkHttp's TaskLogger (renamed copy). */
public final class TaskLog {
    public static void log(TaskRunner.Job job, TaskRunner.Queue queue, String message) {
        TaskRunner.logger.fine(queue.name + " " + job.name + ": " + message);
    }

    /**
     * Always gives unpadded milliseconds, unlike OkHttp, which picks µs, ms or s and pads the
     * text.
     */
    public static String formatDuration(long nanos) {
        return (nanos + 500_000L) / 1_000_000L + " ms";
    }
}
