package com.pelvolix.mlds;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void start() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) a.findViewById(R.id.home_gridview);
		assertEquals(10, grid.getAdapter().getCount());
		System.out.println(((TextView) a.findViewById(R.id.common_activity_title_textview)).getText());
	}
}
