/*
 * Popup with a text field plus finish and cancel buttons, sized full width and wrapping its
 * content height. Showing it centers the popup and then opens the keyboard on the text field after
 * a short delay. Finish passes the current text to the callback and then closes. Cancel, touching
 * outside or pressing back only closes it. Closing hides the keyboard before the popup is
 * dismissed.
 */
package com.elsanex.perfectreader.ui.mine.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.widget.DeleteEditText;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class NewbooklistPop extends AppCommonPopView {
    /**
     * Values allowed for parameters annotated with ShowType. IntDef with SOURCE retention only
     * lets lint check them and adds nothing at runtime.
     */
    public static final int TYPE_COMMENT = 0x100;

    public static final int TYPE_REPLAY = 0x101;
    @IntDef({TYPE_COMMENT, TYPE_REPLAY})
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface ShowType {
    }

    private DeleteEditText edtContent;
    private TextView tvFinish,tvCancel;

    private OnSendCallBack mOnSendCallBack;

    /**
     * The callback is called without a null check when finish is tapped, so it must be non-null.
     */
    public NewbooklistPop(Context mContext, OnSendCallBack mOnSendCallBack) {
        super(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mOnSendCallBack = mOnSendCallBack;
    }

    @Override
    protected void setView(Context mContext) {
        // Inflated with a null parent, so the popup's own width and height given to the super
        // constructor control its size.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.new_book_list_create_pop, null, false);
        setContentView(contentView);

        setTouchOutsideDismiss(true);
        tvCancel = contentView.findViewById(R.id.tvCancel);
        tvFinish = contentView.findViewById(R.id.tvFinish);
        edtContent = contentView.findViewById(R.id.edtContent);
        tvCancel.setOnClickListener((v)->{
            close(v);
        });
        setTouchOutsideDismiss(true);
        setOnBackKeyDismiss(true);
        tvFinish.setOnClickListener((v)->{
            // The text is read and sent before close runs, so the callback always receives what
            // was typed.
            mOnSendCallBack.onSend(edtContent.getText().toString());
            close(v);
        });
    }

    /**
     * 关闭
     */
    private void close(View anchor) {
        // The keyboard is hidden while the content view is still attached, before dismiss removes
        // the window.
        AppKeyboardUtils.hide(getContentView());
        dismiss();
    }

    /**
     * Shows the popup centered on the anchor, with the same delayed keyboard behavior as
     * showCenter.
     */
    public void showComment(View anchor) {
        showCenter(anchor);
    }

    @Override
    public void showCenter(View anchor) {
        super.showCenter(anchor);
        // The 50 ms delay lets the popup window attach before focus is requested and the keyboard
        // is shown on the text field.
        anchor.postDelayed(() -> AppKeyboardUtils.show(edtContent), 50);
    }

    public interface OnSendCallBack {
        void onSend(String text);
    }
}
