// Stand-in for the GroMore adapters' load-result sink (read as BannerAdBridge.loadRequest.adLoader and KsFeedLoader.callback); compile-only.
package mediation;

public interface AdLoader {
    boolean isClientBidding();

    boolean isMultiBidding();

    void notifyAdSuccess(Object ad, Object mediationAd);

    void notifyAdFailed(int code, String msg);
}
