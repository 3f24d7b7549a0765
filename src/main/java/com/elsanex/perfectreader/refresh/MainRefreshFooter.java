/*
 * A load-more footer for the refresh layout, made of one centered line of text. The layout calls
 * setNoMoreData to switch between the pull prompt and the bottom-reached message. Every other
 * callback is empty, so there is no drag feedback or finish animation.
 */
package com.elsanex.perfectreader.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brimelix.util.DimensionUtils;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class MainRefreshFooter extends LinearLayout implements RefreshFooter {

  /**
   * The only child view. Both the constructor and setNoMoreData write to it.
   */
  private TextView textView;

  /**
   * The shorter constructors all chain into the four-argument one, which builds the text view.
   */
  public MainRefreshFooter(Context context) {
    this(context, null);
  }

  public MainRefreshFooter(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MainRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public MainRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    textView = new TextView(context);
    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    // The 15dp top and bottom margins become pixels through the screen density, for example 45px
    // each at density 3.
    layoutParams.setMargins(0, DimensionUtils.dp2px(getContext(), 15),0, DimensionUtils.dp2px(getContext(), 15));
    textView.setLayoutParams(layoutParams);
    textView.setText("滑动加载更多");
    textView.setGravity(Gravity.CENTER);
    addView(textView,layoutParams);
  }

  /**
   * Shows the bottom-reached message when there is no more data, else the load-more text again.
   */
  @Override
  public boolean setNoMoreData(boolean noMoreData) {
    // 不再有更多数据。
    textView.setText(noMoreData ? "已到达底部" : "滑动加载更多");
    // Returning true reports to the layout that this footer has handled the no-more-data state
    // itself.
    return true;
  }

  @Override
  public SpinnerStyle getSpinnerStyle() {
    // With Translate, the footer slides in with the content as it is pulled up.
    return SpinnerStyle.Translate;
  }

  @Override
  public View getView() {
    return this;
  }

  /**
   * Colors are ignored, so the text keeps its default theme color.
   */
  @Override
  public void setPrimaryColors(int... colors) {

  }

  @Override
  public boolean isSupportHorizontalDrag() {
    return false;
  }

  @Override
  public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

  }

  @Override
  public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

  }

  @Override
  public void onMoving(boolean isDragging, float percent, int offset, int height,
      int maxDragHeight) {

  }

  @Override
  public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

  }

  @Override
  public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

  }

  @Override
  public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
    // The result is the delay in milliseconds before the layout finishes. With 0, loading ends at
    // once with no footer animation.
    return 0;
  }

  @Override
  public void onStateChanged(@NonNull RefreshLayout refreshLayout, RefreshState oldState,
      RefreshState newState) {

  }
}
