// Stand-in for XRecyclerView's ProgressStyle (com.jcodecraeer:xrecyclerview), not served by any registry.
package com.jcodecraeer.xrecyclerview;

/**
 * The spinner styles of the refresh and load-more rows (the stand-in draws a plain spinner for each).
 */
public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}
