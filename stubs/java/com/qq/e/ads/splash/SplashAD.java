package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (stubs/): the GDT splash ad, with no ad service behind it. fetchAndShowIn puts a plain
 * placeholder view at the back of the container, reports it presented and exposed, ticks the
 * countdown (onADTick with the remaining ms, once a second from fetchDelay down) on the main
 * looper and reports onADDismissed when the countdown ends or the skip view is clicked. A click on
 * the placeholder reports onADClicked.
 */
public class SplashAD {

    private static final long TICK_MS = 1000;
    private static final int PLACEHOLDER_COLOR = Color.rgb(0xD8, 0xD8, 0xD8);

    private final Activity activity;
    private final View skipContainer;
    private final SplashADListener listener;
    private final int fetchDelay;
    private final Map<String, String> ext = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining;
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (dismissed || activity.isDestroyed()) {
                return;
            }
            if (remaining <= 0) {
                dismiss();
                return;
            }
            listener.onADTick(remaining);
            remaining -= TICK_MS;
            handler.postDelayed(this, TICK_MS);
        }
    };

    public SplashAD(Activity activity, View skipContainer, String appId, String posId,
                    SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipContainer = skipContainer;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                present(container);
            }
        });
    }

    /** Extra values of the shown ad; the placeholder has none (no click URL). */
    public Map<String, String> getExt() {
        return ext;
    }

    private void present(ViewGroup container) {
        if (activity.isDestroyed()) {
            return;
        }
        View ad = new View(activity);
        ad.setBackgroundColor(PLACEHOLDER_COLOR);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        container.addView(ad, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (skipContainer != null) {
            skipContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // This stub never sends onNoAD; the GDT SDK sends it when no ad can be fetched in time.
        // Here fetchDelay also sets the countdown's start, while in the SDK it is the longest wait
        // for fetching the ad.
        listener.onADPresent();
        listener.onADExposure();
        remaining = fetchDelay;
        tick.run();
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacks(tick);
        listener.onADDismissed();
    }
}
