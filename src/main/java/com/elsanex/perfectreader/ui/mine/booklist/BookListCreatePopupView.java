/*
 * A bottom popup holding a text field with cancel and finish buttons, which forwards both taps to
 * a caller-supplied listener. The views are looked up in onShow, so the field and the click
 * handlers exist only once the popup has been shown.
 */
package com.elsanex.perfectreader.ui.mine.booklist;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.widget.DeleteEditText;

import java.util.Objects;

public class BookListCreatePopupView extends BottomPopupView {
    /**
     * Optional; while it is null, taps on either button do nothing.
     */
    private OnDialogClickListener listener;
    private DeleteEditText edtContent;

    public BookListCreatePopupView(Context context) {
        super(context);
    }

    @Override
    protected void onShow() {
        super.onShow();
        //取消
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(BookListCreatePopupView.this, v);
                }
            }
        });

        findViewById(R.id.tvFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFinish(BookListCreatePopupView.this, v);
                }
            }
        });
        // Until this runs, edtContent is null and getEdtContent returns "".
        edtContent = findViewById(R.id.edtContent);
    }

    public String getEdtContent() {
        // Throws NullPointerException if the field's getText returns null.
        return edtContent != null ? Objects.requireNonNull(edtContent.getText()).toString() : "";
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mine_dialog_book_list_create_pop;
    }

    /**
     * Each callback receives the popup itself, so the handler can read the entered text through
     * getEdtContent.
     */
    public interface OnDialogClickListener {
        void onCancel(BookListCreatePopupView dialog, View v);

        void onFinish(BookListCreatePopupView dialog, View v);
    }
}
