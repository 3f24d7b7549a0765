/*
 * A pull-to-refresh header that shows a CircleRefreshView. While the user drags, the icon scales
 * with the drag percent. On release it eases back to normal size. While refreshing, two runnables
 * start each other at the end of each animation, so the icon pulses between scales 1 and 1.5. This
 * goes on until RefreshFinish clears doAnimate. onFinish then asks the layout to wait 500 ms
 * before it closes.
 */
package com.elsanex.perfectreader.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.brimelix.util.DimensionUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class MainRefreshHeader extends LinearLayout implements RefreshHeader {

  private CircleRefreshView circleRefreshView;

  /**
   * Shared between onStateChanged and the two runnables. Once it is false, the next animation end
   * starts nothing more.
   */
  private boolean doAnimate = false;
  /**
   * Reassigned each time the state becomes Refreshing. Each lambda reads these fields when it
   * runs, so the loop always uses the latest pair.
   */
  Runnable biggerAction;
  Runnable lessAction;
  public MainRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    circleRefreshView = new CircleRefreshView(context);
    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    // The same 15dp vertical margins as the footer, so the icon has room to grow.
    layoutParams.setMargins(0, DimensionUtils.dp2px(getContext(), 15),0, DimensionUtils.dp2px(getContext(), 15));
    circleRefreshView.setLayoutParams(layoutParams);
    addView(circleRefreshView,layoutParams);
  }

  public MainRefreshHeader(Context context) {
    this(context, null);
  }

  public MainRefreshHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MainRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }


  @Override
  public View getView() {
    return this;
  }

  @Override
  public SpinnerStyle getSpinnerStyle() {
    return SpinnerStyle.Translate;
  }

  @Override
  public void setPrimaryColors(int... colors) {

  }

  @Override
  public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

  }

  @Override
  public void onMoving(boolean isDragging, float percent, int offset, int height,
      int maxDragHeight) {
    if(isDragging){
      // percent is the drag distance divided by the header height. At 0.5 the icon is half size,
      // at 2.0 it is double. Past 2 the scale is no longer updated, so it stays at its last value,
      // about 2x.
      if(percent<=2)
      circleRefreshView.setScale(percent);
    }
  }

  @Override
  public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    // Animates back to scale 1 with the default duration, undoing any drag scale.
    circleRefreshView.animate().scaleX(1).scaleY(1).start();
  }

  @Override
  public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

  }

  @Override
  public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
    // On failure no reset animation starts here, so the icon keeps its current scale.
    if(success){
      circleRefreshView.animate().scaleX(1).scaleY(1).start();
    }
    // The layout waits this many milliseconds before closing the header, which leaves time for the
    // scale-back animation.
    return 500;
  }

  @Override
  public boolean isSupportHorizontalDrag() {
    return false;
  }

  @Override
  public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

  }

  @Override
  public void onStateChanged(@NonNull RefreshLayout refreshLayout, RefreshState oldState,
      RefreshState newState) {
    switch (newState){
      case Refreshing:
        // 放大与缩小动画交替循环，直到刷新结束
        doAnimate = true;
        // Shrinks to 1 over 500 ms, then hands off to biggerAction.
        lessAction = ()->{
          if(biggerAction!=null && doAnimate){
            circleRefreshView.animate().scaleX(1).scaleY(1).setDuration(500)
                .withEndAction(biggerAction)
                .start();
          }
        };
        // Grows to 1.5 over 500 ms, then hands off to lessAction. One full pulse therefore takes
        // 1000 ms.
        biggerAction = ()->{
          if(lessAction!=null && doAnimate){
            circleRefreshView.animate().scaleX(1.5f).scaleY(1.5f).setDuration(500)
                .withEndAction(lessAction)
                .start();
          }
        };
        // Starts the cycle with the grow step from the icon's current scale.
        biggerAction.run();
        break;
      case ReleaseToRefresh:
        // 到最小刷新距离，执行后续
        circleRefreshView.setScale(1);
        break;
      case RefreshFinish:
        // Any animation still running finishes, but its end action sees false and starts no next
        // step, so the icon may stop at 1.5.
        doAnimate = false;
        break;
      default:
        break;
    }
  }
}
