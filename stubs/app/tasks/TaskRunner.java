package app.tasks;

import app.ads.AdBridgeAdapter;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/** Stand-in for OkHttp's TaskRunner (copy): ready jobs run by a backend's workers. */
public final class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());
    /** AdBridgeAdapter kind 21: its target is the worker thread pool. */
    public AdBridgeAdapter backend;
    public final ArrayDeque<Job> ready = new ArrayDeque<>();

    /** The next job to run, or null when none is ready. */
    public Job next() {
        return ready.poll();
    }

    public static void run(TaskRunner taskRunner, Job job) {
        job.runOnce();
    }

    /** Stand-in for OkHttp's Task. */
    public abstract static class Job {
        public final String name;
        public Queue queue;

        public Job(String name) {
            this.name = name;
        }

        public abstract void runOnce();
    }

    /** Stand-in for OkHttp's TaskQueue. */
    public static final class Queue {
        public final String name;
        public final TaskRunner dispatcher;

        public Queue(TaskRunner dispatcher, String name) {
            this.dispatcher = dispatcher;
            this.name = name;
        }
    }
}
