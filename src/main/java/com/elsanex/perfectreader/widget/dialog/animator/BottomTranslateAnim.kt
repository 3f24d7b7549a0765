/*
 * Slides the popup's target view vertically: initAnimator offsets it down by layoutHeight, then
 * show and dismiss ease it between zero and that offset over 300 ms.
 */
package com.elsanex.perfectreader.widget.dialog.animator

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.lxj.xpopup.animator.PopupAnimator

/**
 * 视图从底部移动进入或退出屏幕的动画
 * */
class BottomTranslateAnim(private val layoutHeight: Float) : PopupAnimator() {

    override fun animateShow() {

        // Moves the view up to its resting position.
        targetView.animate()
                .translationY(0f)
                .setDuration(300)
                .setInterpolator(FastOutSlowInInterpolator()).start()

    }

    override fun animateDismiss() {

        // Returns to the same offset initAnimator set, so dismiss ends where show began.
        targetView.animate()
                .translationY(layoutHeight)
                .setDuration(300)
                .setInterpolator(FastOutSlowInInterpolator()).start()

    }

    override fun initAnimator() {

        // With layoutHeight 400f, the view starts 400 px below its laid-out position before the
        // first show.
        targetView.translationY = layoutHeight

    }

}
