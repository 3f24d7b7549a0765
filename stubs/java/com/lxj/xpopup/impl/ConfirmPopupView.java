package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Stand-in (stubs/): the fork's confirm popup: title, content, hint, cancel and confirm. Its layout
 * is the one bindLayout names (the app always names one), with its views under these ids:
 * tv_title, tv_content, tv_hint, tv_cancel, tv_confirm (any may be left out). A tap on the hint
 * goes to the link click listener; cancel and confirm tell their listener, then dismiss.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private CharSequence hint;
    private View.OnClickListener linkClickListener;
    private int bindLayoutId;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    public ConfirmPopupView bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    public ConfirmPopupView setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setLinkClickListener(View.OnClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        showText(R.id.tv_title, title);
        showText(R.id.tv_content, content);
        TextView hintView = showText(R.id.tv_hint, hint);
        if (hintView != null && linkClickListener != null) {
            hintView.setOnClickListener(linkClickListener);
        }
        View cancel = findViewById(R.id.tv_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
        }
        View confirm = findViewById(R.id.tv_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            });
        }
    }

    private TextView showText(int id, CharSequence text) {
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setText(text);
            textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
        return textView;
    }
}
