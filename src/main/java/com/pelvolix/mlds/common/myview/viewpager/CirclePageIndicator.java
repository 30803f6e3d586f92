/*
 * Draws a centered row of white dots, one per pager page: filled for the current page and outlined
 * otherwise, sized by screen density. setViewPager reads the page count and current item once.
 * After that the current dot changes only through setCurrentItem.
 */
package com.pelvolix.mlds.common.myview.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** 圆点页码指示器：当前页实心，其余空心 */
public class CirclePageIndicator extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mRadius;
	private ViewPager mViewPager;
	private int mCount;
	private int mCurrent;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// The radius is 3dp. For example, density 2 gives a 6-pixel radius and a 2-pixel stroke.
		mRadius = 3 * density;
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(density);
	}

	public void setViewPager(ViewPager view) {
		mViewPager = view;
		// The count is a snapshot, so a changed adapter needs another setViewPager call.
		mCount = view.getAdapter() == null ? 0 : view.getAdapter().getCount();
		mCurrent = view.getCurrentItem();
		// Layout is requested because the measured width depends on the count.
		requestLayout();
		invalidate();
	}

	public void setCurrentItem(int item) {
		mCurrent = item;
		if (mViewPager != null) {
			mViewPager.setCurrentItem(item);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 圆点间距为 4 个半径，整排居中
		float step = mRadius * 4;
		// Centers the row. For example, 3 dots at radius 6 give a step of 24; with width 200 the
		// first dot is at 100 - 24 = 76, then 100 and 124.
		float x = getWidth() / 2f - (mCount - 1) * step / 2;
		float y = getHeight() / 2f;
		for (int i = 0; i < mCount; i++) {
			mPaint.setStyle(i == mCurrent ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(x + i * step, y, mRadius, mPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each dot gets 4 radii of width. For example, 3 dots at radius 6 need 72 pixels plus
		// padding.
		int width = getPaddingLeft() + getPaddingRight() + (int) (mCount * mRadius * 4);
		// Height is the diameter plus twice the stroke width, leaving room for the outline.
		int height = getPaddingTop() + getPaddingBottom() + (int) (mRadius * 2 + mPaint.getStrokeWidth() * 2);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
