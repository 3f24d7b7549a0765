/*
 * Base listener that remembers the last state and the last offset between callbacks, so subclasses
 * implement only the two abstract hooks.
 */
package com.elsanex.perfectreader.ui.book

import com.google.android.material.appbar.AppBarLayout

/**
 * Turns the app bar's offsets into its state (fully expanded, fully collapsed or in between) and
 * the direction it moves. onStateChanged is called only when the state changes, onDirectionChanged
 * whenever the offset moves.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED, COLLAPSED, IDLE
    }

    enum class Direction {
        UP, DOWN
    }

    /**
     * Starting at IDLE means a first offset of 0 reports EXPANDED at once, while a first offset in
     * between reports no state at all.
     */
    private var currentState = State.IDLE
    private var lastOffset = 0

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // Offsets run from 0 down to minus the scroll range, so the absolute value is
            // compared; with a range of 300, an offset of -300 gives COLLAPSED and -120 gives
            // IDLE.
            Math.abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
        if (verticalOffset != lastOffset) {
            onDirectionChanged(if (verticalOffset < lastOffset) Direction.UP else Direction.DOWN, verticalOffset)
            lastOffset = verticalOffset
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)

    abstract fun onDirectionChanged(direction: Direction, offset: Int)
}
