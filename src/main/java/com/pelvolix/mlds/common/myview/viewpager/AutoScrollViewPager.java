/*
 * ViewPager that advances one page at a time on a main-thread timer. startAutoScroll posts a task
 * that moves to the next page, wrapping to page 0 after the last, and reposts itself with the
 * current interval. stopAutoScroll cancels the pending task.
 */
package com.pelvolix.mlds.common.myview.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** 自动翻页的 ViewPager：最后一页之后回到第一页 */
public class AutoScrollViewPager extends ViewPager {

	private long mInterval = 5000;
	private boolean mBorderAnimation = true;
	/**
	 * Bound to the main looper, so the task runs on the UI thread whichever thread starts it.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private final Runnable mScrollTask = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			int count = adapter == null ? 0 : adapter.getCount();
			// With fewer than two pages the task returns without reposting, so scrolling stops
			// until startAutoScroll is called again.
			if (count < 2) {
				return;
			}
			int next = getCurrentItem() + 1;
			// For example, with 3 pages, from page 2 next is 3, so it goes back to 0, animated or
			// not according to mBorderAnimation.
			if (next >= count) {
				setCurrentItem(0, mBorderAnimation);
			} else {
				setCurrentItem(next, true);
			}
			// Reposting here keeps the cycle going, one page per interval.
			mHandler.postDelayed(this, mInterval);
		}
	};

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 延时 delayTimeInMills 后第一次翻页，之后每隔 interval 翻一页 */
	public void startAutoScroll(int delayTimeInMills) {
		// Removes any pending run first, so repeated starts do not stack timers.
		mHandler.removeCallbacks(mScrollTask);
		mHandler.postDelayed(mScrollTask, delayTimeInMills);
	}

	public void stopAutoScroll() {
		mHandler.removeCallbacks(mScrollTask);
	}

	/**
	 * Takes effect from the next repost; a delay already pending is unchanged.
	 */
	public void setInterval(long interval) {
		mInterval = interval;
	}

	/** false：从最后一页回到第一页时不带动画 */
	public void setBorderAnimation(boolean isBorderAnimation) {
		mBorderAnimation = isBorderAnimation;
	}
}
