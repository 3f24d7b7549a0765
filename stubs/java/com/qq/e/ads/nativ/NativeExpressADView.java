package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in (stubs/): one native express ad view, a plain placeholder. render() colours it and
 * answers onRenderSuccess on the main looper; the first time it is on screen after rendering it
 * answers onADExposure; a click answers onADClicked.
 */
public class NativeExpressADView extends FrameLayout {

    private static final int PLACEHOLDER_COLOR = Color.rgb(0xD8, 0xD8, 0xD8);
    private static final int DEFAULT_HEIGHT_DP = 100;

    private final NativeExpressAD.NativeExpressADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean rendered;
    private boolean exposed;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setMinimumHeight(adSize.height > 0 ? adSize.height
                : (int) (DEFAULT_HEIGHT_DP * context.getResources().getDisplayMetrics().density));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeExpressADView.this.listener.onADClicked(NativeExpressADView.this);
            }
        });
    }

    /**
     * Rendering never fails in this stub, so onRenderFail is never sent, unlike the SDK. The
     * placeholder has no close button either, so onADClosed never comes.
     */
    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(PLACEHOLDER_COLOR);
                rendered = true;
                listener.onRenderSuccess(NativeExpressADView.this);
                exposeIfShown();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (rendered && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure(this);
        }
    }
}
