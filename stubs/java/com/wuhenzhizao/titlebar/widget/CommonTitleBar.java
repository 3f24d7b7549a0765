package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsanex.perfectreader.R;

/**
 * Stand-in (stubs/): a title bar with a left, a centre and a right control, each only when the
 * layout asks for it (attrs_titlebar.xml): left/right a text view or an image button, centre a
 * text view, a search field or a custom layout. The search field reports to the
 * OnTitleBarListener: action 6 when the keyboard's search/enter key submits it, action 8 when its
 * delete button (centerSearchRightType="delete") is tapped; extra is the field's text.
 */
public class CommonTitleBar extends RelativeLayout {
    private static final int TYPE_TEXT_VIEW = 1;
    private static final int TYPE_IMAGE_BUTTON = 2;
    private static final int CENTER_SEARCH_VIEW = 2;
    private static final int CENTER_CUSTOM_VIEW = 3;
    private static final int SEARCH_RIGHT_DELETE = 1;
    private static final int ACTION_SEARCH_SUBMIT = 6;
    private static final int ACTION_SEARCH_DELETE = 8;
    private static final int TEXT_COLOR = 0xFF333333;

    private TextView leftTextView;
    private ImageButton leftImageButton;
    private TextView rightTextView;
    private ImageButton rightImageButton;
    private TextView centerTextView;
    private EditText centerSearchEditText;
    private View centerCustomView;
    private OnTitleBarListener listener;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        // This stub reads only the attributes below. The library also applies others, such as the
        // bar colour and status bar filling.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        // Taps on the left and right controls never reach the listener here. The library reports
        // them with action codes of their own.
        View left = addSide(a.getInt(R.styleable.CommonTitleBar_leftType, 0),
                a.getText(R.styleable.CommonTitleBar_leftText),
                a.getResourceId(R.styleable.CommonTitleBar_leftImageResource, 0), ALIGN_PARENT_LEFT);
        if (left instanceof ImageButton) {
            leftImageButton = (ImageButton) left;
        } else if (left != null) {
            leftTextView = (TextView) left;
        }
        View right = addSide(a.getInt(R.styleable.CommonTitleBar_rightType, 0),
                a.getText(R.styleable.CommonTitleBar_rightText),
                a.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0), ALIGN_PARENT_RIGHT);
        if (right instanceof ImageButton) {
            rightImageButton = (ImageButton) right;
        } else if (right != null) {
            rightTextView = (TextView) right;
        }
        int centerType = a.getInt(R.styleable.CommonTitleBar_centerType, 0);
        if (centerType == TYPE_TEXT_VIEW) {
            centerTextView = new TextView(context);
            centerTextView.setText(a.getText(R.styleable.CommonTitleBar_centerText));
            centerTextView.setSingleLine(true);
            centerTextView.setEllipsize(TextUtils.TruncateAt.END);
            centerTextView.setTextColor(TEXT_COLOR);
            centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(centerTextView, lp);
        } else if (centerType == CENTER_SEARCH_VIEW) {
            addSearchView(left, right, a.getInt(R.styleable.CommonTitleBar_centerSearchRightType, 0));
        } else if (centerType == CENTER_CUSTOM_VIEW) {
            int layoutId = a.getResourceId(R.styleable.CommonTitleBar_centerCustomView, 0);
            if (layoutId != 0) {
                centerCustomView = LayoutInflater.from(context).inflate(layoutId, this, false);
                LayoutParams lp = (LayoutParams) centerCustomView.getLayoutParams();
                lp.addRule(CENTER_IN_PARENT);
                addView(centerCustomView, lp);
            }
        }
        a.recycle();
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public EditText getCenterSearchEditText() {
        return centerSearchEditText;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    private View addSide(int type, CharSequence text, int imageRes, int alignRule) {
        View view;
        if (type == TYPE_TEXT_VIEW) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setTextColor(TEXT_COLOR);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setGravity(Gravity.CENTER);
            view = textView;
        } else if (type == TYPE_IMAGE_BUTTON) {
            ImageButton button = new ImageButton(getContext());
            button.setBackground(null);
            if (imageRes != 0) {
                button.setImageResource(imageRes);
            }
            view = button;
        } else {
            return null;
        }
        view.setId(generateViewId());
        view.setPadding(dp(12), dp(8), dp(12), dp(8));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(alignRule);
        lp.addRule(CENTER_VERTICAL);
        addView(view, lp);
        return view;
    }

    private void addSearchView(View left, View right, int rightType) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setBackgroundResource(R.drawable.titlebar_search_bg);
        box.setPadding(dp(12), 0, dp(8), 0);

        centerSearchEditText = new EditText(getContext());
        centerSearchEditText.setBackground(null);
        centerSearchEditText.setSingleLine(true);
        centerSearchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        centerSearchEditText.setTextColor(TEXT_COLOR);
        centerSearchEditText.setPadding(0, 0, 0, 0);
        centerSearchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        centerSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                if (listener != null) {
                    listener.onClicked(v, ACTION_SEARCH_SUBMIT, v.getText().toString());
                }
                return true;
            }
            return false;
        });
        box.addView(centerSearchEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        if (rightType == SEARCH_RIGHT_DELETE) {
            ImageButton delete = new ImageButton(getContext());
            delete.setBackground(null);
            delete.setImageResource(R.drawable.titlebar_search_delete);
            delete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClicked(v, ACTION_SEARCH_DELETE, centerSearchEditText.getText().toString());
                }
            });
            box.addView(delete, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(32));
        lp.addRule(CENTER_VERTICAL);
        if (left != null) {
            lp.addRule(RIGHT_OF, left.getId());
        } else {
            lp.leftMargin = dp(12);
        }
        if (right != null) {
            lp.addRule(LEFT_OF, right.getId());
        } else {
            lp.rightMargin = dp(12);
        }
        addView(box, lp);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
