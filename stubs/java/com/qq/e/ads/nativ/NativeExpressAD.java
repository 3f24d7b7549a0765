package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (stubs/): the GDT native express ad loader, with no ad service behind it. loadAD(count)
 * answers on the main looper with count placeholder ad views (onADLoaded), or onNoAD when fewer
 * than one is asked for.
 */
public class NativeExpressAD {

    /** Error code of a request for no ads. */
    public static final int ERROR_BAD_COUNT = 4001;

    private final Context context;
    private final ADSize adSize;
    private final NativeExpressADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId,
                           NativeExpressADListener listener) {
        this.context = context;
        this.adSize = adSize;
        this.listener = listener;
    }

    /** The placeholder ads have no video, so the video settings are not kept. */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void setVideoPlayPolicy(int videoPlayPolicy) {
    }

    /**
     * Any count of 1 or more always gives that many placeholders here. The GDT SDK fetches ads
     * over the network and answers onNoAD when none can be had.
     */
    public void loadAD(final int count) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (count < 1) {
                    listener.onNoAD(new AdError(ERROR_BAD_COUNT, "ad count must be at least 1"));
                    return;
                }
                List<NativeExpressADView> views = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    views.add(new NativeExpressADView(context, adSize, listener));
                }
                listener.onADLoaded(views);
            }
        });
    }

    /**
     * Stand-in (stubs/): the answers of a native express ad load and of its views.
     */
    public interface NativeExpressADListener {

        void onADLoaded(List<NativeExpressADView> adList);

        void onNoAD(AdError error);

        void onRenderFail(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);

        void onADOpenOverlay(NativeExpressADView adView);

        void onADCloseOverlay(NativeExpressADView adView);
    }
}
