/*
 * Draws a soft rounded-rectangle shadow behind its children by rendering it into a bitmap and
 * using that bitmap as the layout's background. Construction reads corner radius, shadow radius,
 * x/y offset and colour from XML, then pads the layout by the shadow's reach so children sit
 * inside it. The bitmap is rebuilt in onSizeChanged for positive sizes, and in onLayout after
 * invalidateShadow sets the force flag.
 */
package com.elsanex.perfectreader.ui.category.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bifan.txtreaderlib.utils.DisPlayUtil;
import com.elsanex.perfectreader.R;

public class ShadowLayout extends RelativeLayout {

    /**
     * Zero stays only if no styled attributes are obtained; otherwise the XML colour or its
     * default replaces it.
     */
    private int mShadowColor = 0x0;

    private float mCornerRadius;
    private float mShadowRadius;
    private float mDx;
    private float mDy;


    /**
     * When false, a size change redraws only if there is no background yet or a redraw was forced.
     */
    private boolean mInvalidateShadowOnSizeChanged = true;
    /**
     * Set by invalidateShadow and cleared by whichever of onSizeChanged or onLayout redraws first,
     * so one request gives one redraw.
     */
    private boolean mForceInvalidateShadow = false;


    public ShadowLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Returning 0 stops the background bitmap from raising the view's minimum size, which View
     * would otherwise take from its background.
     */
    @Override
    protected int getSuggestedMinimumHeight() {
        return 0;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skips zero sizes, for which Bitmap.createBitmap throws.
        if (w > 0 && h > 0) {
            if (getBackground() == null || mInvalidateShadowOnSizeChanged || mForceInvalidateShadow) {
                mForceInvalidateShadow = false;
                setBackgroundCompat(w, h);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Covers invalidateShadow when the size has not changed, since onSizeChanged is then not
        // called.
        if (mForceInvalidateShadow) {
            mForceInvalidateShadow = false;
            setBackgroundCompat(r - l, b - t);
        }
    }


    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        mInvalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged;
    }


    /**
     * requestLayout makes onLayout run so the flag is seen, and invalidate repaints with the new
     * background.
     */
    public void invalidateShadow() {
        mForceInvalidateShadow = true;
        requestLayout();
        invalidate();
    }

    private void initView(Context context, AttributeSet attributeSet) {
        initAttributes(context, attributeSet);
        // For example, shadowRadius 8px and dx -3px give 11px on the left and right; the cast
        // truncates any fraction.
        int xPadding = (int) (mShadowRadius  + Math.abs(mDx));
        int yPadding = (int) (mShadowRadius  + Math.abs(mDy));
        setPadding(xPadding, yPadding, xPadding, yPadding);
    }

    private void setBackgroundCompat(int w, int h) {
        Bitmap bitmap = createShadowBitmap(w, h, mCornerRadius, mShadowRadius, mDx, mDy, mShadowColor, Color.TRANSPARENT);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // setBackground is used only above JELLY_BEAN; lower levels take setBackgroundDrawable.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(drawable);
        } else {
            setBackground(drawable);
        }
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        // The TypedArray is recycled in finally, so it is returned even if a read throws.
        TypedArray attr = context.obtainStyledAttributes(attributeSet, R.styleable.ShadowLayout);
        if (attr == null) {
            return;
        }
        try {
            mCornerRadius = attr.getDimension(R.styleable.ShadowLayout_sl_cornerRadius,
                    DisPlayUtil.dip2px(context, 8));
            mShadowRadius = attr.getDimension(R.styleable.ShadowLayout_sl_shadowRadius,
                    DisPlayUtil.dip2px(context, 8));
            mDx = attr.getDimension(R.styleable.ShadowLayout_sl_dx, 0);
            mDy = attr.getDimension(R.styleable.ShadowLayout_sl_dy, 0);
            mShadowColor = attr.getColor(R.styleable.ShadowLayout_sl_shadowColor, Color.parseColor("#FF072B21"));
        } finally {
            attr.recycle();
        }
    }

    private TypedArray getTypedArray(Context context, AttributeSet attributeSet, int[] attr) {
        return context.obtainStyledAttributes(attributeSet, attr, 0, 0);
    }

    /**
     * 绘制阴影
     *
     * @param width        控件宽度
     * @param height       控件高度
     * @param cornerRadius 四角半径
     * @param shadowRadius 阴影圆角半径
     * @param dx           x轴偏移量
     * @param dy           y轴偏移量
     * @param shadowColor  阴影颜色
     * @param fillColor    填充的颜色，当前未使用
     * @return 绘制好阴影的Bitmap
     */
    private Bitmap createShadowBitmap(int width, int height, float cornerRadius, float shadowRadius,
                                      float dx, float dy, int shadowColor, int fillColor) {
        //最终生成的Bitmap对象
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        //绘制的rect对象，控制边距，padding值
        RectF shadowRect = new RectF(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius);
        // The rect is inset by the offset's size on both sides whatever its sign, which keeps it
        // centred so the shifted shadow fits. For example, width 100, shadowRadius 8 and dx 3 give
        // left 11 and right 89, matching the padding.
        if (dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }
        if (dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }
        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        // The shape is solid white; the shadow colour comes only from the shadow layer.
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setStyle(Paint.Style.FILL);
        // The layout editor preview skips the shadow layer and shows just the white shape.
        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        return output;
    }
}
