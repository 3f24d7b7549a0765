/*
 * Edit text that shows a clear icon as its right compound drawable and acts on taps over it.
 * Attributes are read first, then initUI sets the initial icon state and adds focus and text
 * listeners, which show the icon only while the text length lies between minTextLengthVisible and
 * maxTextLengthVisible (-1 meaning no upper limit) and the field has focus or unFocusVisible is
 * set. The touch listener treats a press that both starts and ends within the icon's width from
 * the right edge as an icon tap, which calls onIconClickListener when set and otherwise clears the
 * text.
 */
package com.elsanex.perfectreader.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.elsanex.perfectreader.R;

/**
 * 带删除键的 {@link androidx.appcompat.widget.AppCompatEditText}.
 *
 * 点击删除图标时,若设置了 {@link #setOnIconClickListener(View.OnClickListener)} 则回调该监听,
 * 否则清空文本。
 */
public class DeleteEditText extends AppCompatEditText {

    /**
     * Passing this as the max to setTextLengthVisible removes the upper length limit.
     */
    public static final int MAX_TEXT_LENGTH_VISIBLE_ALWAYS = -1;

    /**
     * 未获得焦点时是否也显示清除icon
     */
    private boolean unFocusVisible = false;
    /**
     * 是否获取得焦点
     */
    private boolean focus = false;
    /**
     * 是否正在显示图标
     */
    private boolean isVisible = false;
    /**
     * 默认显示删除图标
     */
    private boolean defaultVisible;
    /**
     * 最小显示的文本长度
     */
    private int minTextLengthVisible = 0;
    /**
     * 最大显示的文本长度,默认设置成恒显示
     */
    private int maxTextLengthVisible = MAX_TEXT_LENGTH_VISIBLE_ALWAYS;
    private Rect iconBounds;
    /**
     * Set on ACTION_DOWN when the press starts over the icon, so ACTION_UP clears only when both
     * the press and the release fall on it.
     */
    private boolean canClear = false;
    /**
     * 删除图标
     */
    private int deleteIconRes = R.drawable.ic_base_edit_text_clear;
    private OnClickListener onIconClickListener;

    public DeleteEditText(Context context) {
        super(context);
        init(context, null);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read before initUI because the initial icon state and whether a focus
            // listener is installed depend on defaultVisible and unFocusVisible.
            getAttrs(context.obtainStyledAttributes(attrs, R.styleable.DeleteEditText));
        }
        initUI();
        initTouch();
    }

    private void initTouch() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // getRight() - getLeft() is the view's width, so with a width of 300 and
                        // an icon 40 wide a press at x 260 or more hits the icon; returning true
                        // keeps the press from the EditText's own handling.
                        if (isVisible && x >= (getRight() - getLeft() - iconBounds.width())) {
                            canClear = true;
                            return true;
                        } else {
                            canClear = false;
                            return DeleteEditText.super.onTouchEvent(event);
                        }
                    case MotionEvent.ACTION_UP:
                        if (isVisible && canClear) {
                            if (x >= (getRight() - getLeft() - iconBounds.width())) {
                                if (getText() != null) {
                                    if (onIconClickListener == null) {
                                        getText().clear();
                                    } else {
                                        onIconClickListener.onClick(DeleteEditText.this);
                                    }
                                    return true;
                                }
                            }
                        }
                        return DeleteEditText.super.onTouchEvent(event);
                }
                // Any other action, such as ACTION_MOVE, is consumed here and never reaches the
                // EditText's own touch handling.
                return true;
            }
        });
    }

    private void initUI() {
        // With unFocusVisible set no focus listener is installed, so only text changes decide the
        // icon.
        if (!unFocusVisible) {
            setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    focus = hasFocus;
                    if (!focus) {
                        hindIcon();
                    } else {
                        // Unlike afterTextChanged, this check does not reject empty text, so with
                        // the default minimum of 0, gaining focus on an empty field shows the
                        // icon.
                        if (getText() != null && getText().toString().length() >= minTextLengthVisible
                                && (getText().toString().length() <= maxTextLengthVisible
                                || maxTextLengthVisible == MAX_TEXT_LENGTH_VISIBLE_ALWAYS)) {
                            showIcon();
                        }
                    }
                }
            });
        }
        // focus is still false here, so unless unFocusVisible is set the icon starts hidden;
        // otherwise it shows only if defaultVisible is set and the current text is non-empty and
        // within the length range.
        if (!defaultVisible || !(unFocusVisible || focus) || getText() == null
                || TextUtils.isEmpty(getText().toString()) || getText().toString().length() < minTextLengthVisible
                || !(getText().toString().length() <= maxTextLengthVisible
                || maxTextLengthVisible == MAX_TEXT_LENGTH_VISIBLE_ALWAYS)) {
            hindIcon();
        } else {
            showIcon();
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While typing, the icon shows only with focus (or when unFocusVisible is set) and a
                // length inside the range. For example, with min=3 and max=10, "ab" hides it and
                // "abcd" shows it.
                if ((unFocusVisible || focus) && !TextUtils.isEmpty(s.toString())
                        && s.toString().length() >= minTextLengthVisible
                        && (s.toString().length() <= maxTextLengthVisible
                        || maxTextLengthVisible == MAX_TEXT_LENGTH_VISIBLE_ALWAYS)) {
                    showIcon();
                } else {
                    hindIcon();
                }
            }
        });
    }

    private void getAttrs(TypedArray typedArray) {
        deleteIconRes = typedArray.getResourceId(R.styleable.DeleteEditText_editDeleteIconRes,
                R.drawable.ic_base_edit_text_clear);
        defaultVisible = typedArray.getBoolean(R.styleable.DeleteEditText_editDefaultVisible, false);
        unFocusVisible = typedArray.getBoolean(R.styleable.DeleteEditText_editUnFocusVisible, false);
        // The TypedArray is recycled here, so it must not be read after this call.
        typedArray.recycle();
    }

    private void showIcon() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, deleteIconRes, 0);
        isVisible = true;
        // iconBounds holds the intrinsic bounds just applied, and the touch listener uses its
        // width; it is read only while isVisible is true, which this method sets alongside it.
        iconBounds = super.getCompoundDrawables()[2].getBounds();
    }

    private void hindIcon() {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // iconBounds keeps its last value; the touch code ignores it while isVisible is false.
        isVisible = false;
    }

    /**
     * Takes effect the next time the icon is shown.
     */
    public void setDeleteIconRes(int deleteIconRes) {
        this.deleteIconRes = deleteIconRes;
    }

    /**
     * Neither setter refreshes the icon; the new range applies from the next focus or text change.
     */
    public void setTextLengthVisible(int min, int max) {
        minTextLengthVisible = min;
        maxTextLengthVisible = max;
    }

    public void setOnIconClickListener(OnClickListener onIconClickListener) {
        this.onIconClickListener = onIconClickListener;
    }
}
