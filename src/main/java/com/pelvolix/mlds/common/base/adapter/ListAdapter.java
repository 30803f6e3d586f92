/*
 * Base list adapter. getView reuses or inflates a row of getLayout, remembers it in rowView, then
 * calls initEvent with that position's item. Helpers such as View and TextView look up ids inside
 * the row being bound.
 */
package com.pelvolix.mlds.common.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

/**
 * 列表适配器基类：每行加载getLayout()，由initEvent(item)绑定当前行
 */
public abstract class ListAdapter extends BaseAdapter {
	protected Context context;
	protected List<?> list;
	/** 当前绑定的行 */
	private View rowView;

	public ListAdapter(Context context, List<?> list) {
		this.context = context;
		this.list = list;
	}

	public abstract int getLayout();

	public abstract void initEvent(Object item);

	@Override
	public int getCount() {
		// list must not be null; an empty list shows no rows.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so an item's id changes when items shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is reused when the list offers one, since it was inflated from the same
		// layout. rowView is set before initEvent so the helpers search this row.
		rowView = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(getLayout(), parent, false);
		initEvent(list.get(position));
		return rowView;
	}

	protected View View(int id) {
		// Valid only while initEvent runs inside getView; before the first getView, rowView is
		// null.
		return rowView.findViewById(id);
	}

	protected TextView TextView(int id) {
		return (TextView) View(id);
	}

	protected ImageView ImageView(int id) {
		return (ImageView) View(id);
	}

	protected RatingBar RatingBar(int id) {
		return (RatingBar) View(id);
	}
}
