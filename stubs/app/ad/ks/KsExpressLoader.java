// Stand-in for the GroMore Kuaishou adapter's loader (renamed adapter internal app.ad.ks.KsExpressLoader); compile-only, it holds no ad.
package app.ad.ks;

public final class KsExpressLoader {
    public void destroy() {
    }
}
