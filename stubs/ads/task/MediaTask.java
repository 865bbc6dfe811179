// Stand-in for the GroMore GDT adapter's video listener owner (renamed adapter internal ads.task.MediaTask); compile-only.
package ads.task;

public final class MediaTask {
    public String tag;
}
