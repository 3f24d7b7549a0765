package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in (stubs/): a loaded CSJ splash ad, a plain placeholder view with a skip label. Once the
 * view is on screen it reports onAdShow, then onAdTimeOver after SHOW_MS on the main looper; the
 * skip label reports onAdSkip and a click on the placeholder onAdClicked.
 */
public class TTSplashAd {

    /** How long the splash shows before it times over. */
    private static final long SHOW_MS = 3000;
    /** Interaction type reported with show and click: the placeholder opens nothing. */
    private static final int INTERACTION_NONE = 0;
    private static final int PLACEHOLDER_COLOR = Color.rgb(0xD8, 0xD8, 0xD8);

    private final FrameLayout view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private boolean shown;
    private boolean ended;

    private final Runnable show = new Runnable() {
        @Override
        public void run() {
            if (ended || shown || listener == null || !view.isAttachedToWindow()) {
                return;
            }
            shown = true;
            listener.onAdShow(view, INTERACTION_NONE);
            handler.postDelayed(timeOver, SHOW_MS);
        }
    };

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            if (end()) {
                listener.onAdTimeOver();
            }
        }
    };

    TTSplashAd(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(PLACEHOLDER_COLOR);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(view, INTERACTION_NONE);
                }
            }
        });
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.DKGRAY);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        skip.setPadding(pad * 2, pad, pad * 2, pad);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (end()) {
                    handler.removeCallbacks(timeOver);
                    listener.onAdSkip();
                }
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        lp.setMargins(pad * 2, pad * 4, pad * 2, pad * 2);
        view.addView(skip, lp);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Posted, so that a listener set right after the view is added is in place.
                handler.post(show);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                shown = false;
                handler.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        handler.post(show);
    }

    /** Ends the ad once; false when it has already ended or nobody listens. */
    private boolean end() {
        if (ended || listener == null) {
            return false;
        }
        ended = true;
        return true;
    }

    /**
     * Stand-in (stubs/): the answers of a shown splash ad.
     */
    public interface AdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
