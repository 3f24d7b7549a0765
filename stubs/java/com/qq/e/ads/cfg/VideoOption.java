package com.qq.e.ads.cfg;

/**
 * Stand-in (stubs/): the GDT ad SDK's video options (autoplay policy, muted). The placeholder ads
 * of this stand-in have no video, so the options are not kept.
 */
public class VideoOption {

    private VideoOption() {
    }

    public static class Builder {
        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
