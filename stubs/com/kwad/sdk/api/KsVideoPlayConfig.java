// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.KsVideoPlayConfig); compile-only.
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {
    public boolean videoSoundEnable;

    public static final class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) {
            config.videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
