package com.bytedance.sdk.openadsdk;

/**
 * Stand-in (stubs/): the CSJ ad SDK's description of one ad request (code id, image size,
 * orientation). The placeholder ads of this stand-in fill their container and are the same for
 * every code id, so nothing of it is kept.
 */
public class AdSlot {

    private AdSlot() {
    }

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
