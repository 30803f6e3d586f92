package com.pelvolix.mlds;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;

import com.pelvolix.mlds.business.news.bean.NewsBean;
import com.pelvolix.mlds.common.utils.JsonUtils;
import com.pelvolix.mlds.component.http.RequestParams;
import com.pelvolix.mlds.component.http.RequestTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.litepal.crud.DataSupport;

public class RequestTest extends AppTest {

	/** The what and obj of the answer to one request. */
	private Object[] answer(String path) throws Exception {
		Object[] got = new Object[2];
		RequestTask.task(RequestTask.getUrl(path), RequestParams.getLoginOut(), new Handler(Looper.getMainLooper(), msg -> {
			got[0] = msg.what;
			got[1] = msg.obj;
			return true;
		}));
		waitFor(() -> got[0] != null);
		return got;
	}

	@Test
	public void answersSuccessNotLoggedInAndFailure() throws Exception {
		login("u1002");
		Object[] ok = answer("user/loginOut");
		assertEquals(3, ok[0]);
		assertEquals("{}", ok[1]);
		login("nobody");
		assertEquals(1, answer("user/loginOut")[0]);
		assertEquals(4, answer("no/such/path")[0]);
		server.stop();
		assertEquals(4, answer("user/loginOut")[0]);
	}

	@Test
	public void cachedRowsSurviveSaveFindAndDelete() {
		List<NewsBean> news = new ArrayList<NewsBean>();
		for (int i = 1; i <= 3; i++) {
			NewsBean bean = JsonUtils.parseToObjectBean("{\"name\":\"n" + i + "\",\"url\":\"u" + i + "\"}", NewsBean.class);
			bean.setSave_cache_user_id(i == 2 ? "other" : "me");
			news.add(bean);
		}
		DataSupport.saveAll(news);
		assertTrue(news.get(0).isSaved());
		List<NewsBean> mine = DataSupport.where("save_cache_user_id = ?", "me").find(NewsBean.class);
		assertEquals(2, mine.size());
		assertEquals("n3", mine.get(1).getName());
		assertEquals("u3", mine.get(1).getUrl());
		assertEquals(1, DataSupport.deleteAll(NewsBean.class, "save_cache_user_id = ?", "other"));
		assertEquals(2, DataSupport.findAll(NewsBean.class).size());
		DataSupport.deleteAll(NewsBean.class);
		assertTrue(DataSupport.findAll(NewsBean.class).isEmpty());
	}
}
