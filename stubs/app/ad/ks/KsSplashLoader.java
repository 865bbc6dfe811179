// Stand-in for the GroMore Kuaishou adapter's loader (renamed adapter internal app.ad.ks.KsSplashLoader); compile-only, it holds no ad.
package app.ad.ks;

public final class KsSplashLoader {
    public void destroy() {
    }
}
