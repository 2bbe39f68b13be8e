package com.scwang.smartrefresh.layout.constant;

/*
 * Stand-in for the SmartRefreshLayout 1.x library (not served): how a header or footer moves
 * with the pull.
 */
public enum SpinnerStyle {
    /** Moves with the content. */
    Translate,
    /** Stays at its edge behind the content, which moves to reveal it. */
    FixedBehind,
    /** Stays at its edge in front of the content, which does not move. */
    FixedFront,
    /** Fills the layout behind the content. */
    MatchLayout
}
