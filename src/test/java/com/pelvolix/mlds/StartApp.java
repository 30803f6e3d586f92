/*
 * Drives the home screen end to end: after start() from the AppTest base, it triggers one pull on
 * the first child of the "home" fragment's view and waits until RecommendDocBean rows reach the
 * database. It then reads the title, grid tiles, banner, four topic titles and the course and
 * document lists by view id and prints them. Finally it draws the decor view into a bitmap saved
 * as a PNG.
 */
package com.pelvolix.mlds;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.bean.RecommendDocBean;

import java.io.FileOutputStream;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): MainActivity under Robolectric with the server stand-in on
 * loopback; pulls the home screen once, prints what it shows and saves target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	/**
	 * Assumes the id resolves to a TextView under root; a missing id gives NullPointerException,
	 * and a different view type gives ClassCastException.
	 */
	private String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void run() throws Exception {
		start();
		pull(((ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("home").getView()).getChildAt(0), true);
		// Blocks through waitFor until the pull has stored at least one recommended document, so
		// the views below are read only after data has arrived.
		waitFor(() -> !DataSupport.findAll(RecommendDocBean.class).isEmpty());
		View root = activity.getWindow().getDecorView();
		System.out.println("title: " + text(root, R.id.common_activity_title_textview));
		GridView grid = (GridView) root.findViewById(R.id.home_gridview);
		StringBuilder tiles = new StringBuilder("tiles:");
		// getChildCount counts only the tiles the GridView has laid out as child views, not every
		// item its adapter holds.
		for (int i = 0; i < grid.getChildCount(); i++) tiles.append(' ').append(text(grid.getChildAt(i), R.id.main_item_text));
		System.out.println(tiles);
		System.out.println("banner: " + text(root, R.id.txtInfo));
		System.out.println("topics: " + text(root, R.id.oneTitle) + ", " + text(root, R.id.twoTitle) + ", " + text(root, R.id.threeTitle) + ", " + text(root, R.id.fourTitle));
		for (int section : new int[] { R.id.rCourseView, R.id.rDocView }) {
			ListView list = (ListView) root.findViewById(section).findViewById(R.id.recommendList);
			StringBuilder rows = new StringBuilder(section == R.id.rCourseView ? "courses:" : "documents:");
			for (int i = 0; i < list.getChildCount(); i++) rows.append(' ').append(text(list.getChildAt(i), R.id.titleTxt));
			System.out.println(rows);
		}
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
