package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (stubs/): base of the XPopup fork's popups. show() lays the popup over the whole
 * activity window (as a child of its decor view): a shade, and on it the content inflated from
 * getImplLayoutId(). A tap on the shade (unless dismissOnTouchOutside(false)) or the back key
 * dismisses it. onCreate() and then init() run once, at the first show; onShow() and the
 * callback's onShow() at every show, the callback's onDismiss() when the popup has left the window.
 * show() and dismiss() may be called from any thread: they run on the main thread.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHADE = 0x80000000;

    /** Set by XPopup.Builder (asCustom/asConfirm) to the Builder's options. */
    public PopupInfo popupInfo = new PopupInfo();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> afterDismiss = new ArrayList<>();
    private final Runnable removal = this::removeFromWindow;
    private View contentView;
    private boolean created;
    private boolean showing;
    private boolean removalPending;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void init() {
    }

    protected void onShow() {
    }

    /** The content: the impl layout inflated against this popup, or null when it has none. */
    View createContent() {
        int layoutId = getImplLayoutId();
        return layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /** Where the content sits in the window. */
    int contentGravity() {
        return Gravity.CENTER;
    }

    /** Runs once the popup is laid out in the window; AttachPopupView moves the content to its anchor. */
    void placeContent(View content) {
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::show);
            return this;
        }
        if (showing) {
            return this;
        }
        if (removalPending) {
            mainHandler.removeCallbacks(removal);
            removeFromWindow();
        }
        Activity activity = activityOf(getContext());
        if (activity == null) {
            throw new IllegalStateException("an XPopup popup needs an Activity context");
        }
        if (!created) {
            created = true;
            contentView = createContent();
            if (contentView != null) {
                ViewGroup.LayoutParams lp = contentView.getLayoutParams();
                LayoutParams params = lp == null ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        : checkLayoutParams(lp) ? (LayoutParams) lp : (LayoutParams) generateLayoutParams(lp);
                params.gravity = contentGravity();
                // taps on the content must not reach the shade behind it
                contentView.setClickable(true);
                addView(contentView, params);
            }
            onCreate();
            init();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADE : Color.TRANSPARENT);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (contentView != null) {
            post(() -> placeContent(contentView));
            PopupAnimator animator = popupInfo.customAnimator;
            if (animator != null) {
                animator.targetView = contentView;
                animator.initAnimator();
                animator.animateShow();
            }
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::dismiss);
            return;
        }
        if (!showing) {
            return;
        }
        showing = false;
        if (getWindowToken() != null) {
            inputMethodManager().hideSoftInputFromWindow(getWindowToken(), 0);
        }
        PopupAnimator animator = popupInfo.customAnimator;
        if (animator != null && contentView != null) {
            animator.animateDismiss();
            removalPending = true;
            mainHandler.postDelayed(removal, contentView.animate().getDuration());
        } else {
            removeFromWindow();
        }
    }

    /** Dismisses the popup and runs {@code after} once it has gone (at once if it is not showing). */
    public void dismissWith(Runnable after) {
        if (showing) {
            if (after != null) {
                afterDismiss.add(after);
            }
            dismiss();
        } else if (after != null) {
            after.run();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void removeFromWindow() {
        removalPending = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
        List<Runnable> runs = new ArrayList<>(afterDismiss);
        afterDismiss.clear();
        for (Runnable run : runs) {
            run.run();
        }
    }

    private void openSoftInput() {
        EditText editText = firstEditText(this);
        if (editText != null) {
            editText.requestFocus();
            editText.post(() -> inputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT));
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
