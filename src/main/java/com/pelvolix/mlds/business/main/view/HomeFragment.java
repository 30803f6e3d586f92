/*
 * Builds the home screen: a pull-to-refresh scroll view holding a banner, a grid of module entries
 * read from string-array resources, and three recommendation lists for topics, courses and
 * documents. On the first resume the views are filled from the shared HomeController's cached
 * data. A pull-down requests "sys/indexInfo", and recommendHandler parses the reply and pushes it
 * into the same views, which also save it through the controller. Grid taps open a module by grid
 * position through FragmentController, with an offline prompt for the course and document entries
 * and a separate activity for messages.
 */
package com.pelvolix.mlds.business.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelvolix.mlds.business.course.view.CourseFragment;
import com.pelvolix.mlds.business.doc.view.DocFragment;
import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.adapter.HomeGridAdapter;
import com.pelvolix.mlds.business.main.bean.BannerBean;
import com.pelvolix.mlds.business.main.bean.HomeListBean;
import com.pelvolix.mlds.business.main.bean.HomeShowBean;
import com.pelvolix.mlds.business.main.bean.RecommendCourseBean;
import com.pelvolix.mlds.business.main.bean.RecommendDocBean;
import com.pelvolix.mlds.business.main.bean.RecommendTopicBean;
import com.pelvolix.mlds.business.main.controller.FragmentController;
import com.pelvolix.mlds.business.main.controller.HomeController;
import com.pelvolix.mlds.business.message.view.MessageActivity;
import com.pelvolix.mlds.common.base.activity.BaseFragment;
import com.pelvolix.mlds.common.myview.popupwindow.OpenOfflinePopWindow;
import com.pelvolix.mlds.common.utils.ActivityUtils;
import com.pelvolix.mlds.common.utils.JsonUtils;
import com.pelvolix.mlds.common.utils.LogUtils;
import com.pelvolix.mlds.common.utils.PhoneUtils;
import com.pelvolix.mlds.common.utils.ResourceUtils;
import com.pelvolix.mlds.common.utils.ToastUtils;
import com.pelvolix.mlds.component.http.RequestParams;
import com.pelvolix.mlds.component.http.RequestTask;
import com.pelvolix.mlds.component.receiver.NetWorkReceiverImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @desc: 项目功能列表
 */
public class HomeFragment extends BaseFragment implements NetWorkReceiverImpl,
		AdapterView.OnItemClickListener {
	private GridView mGridView;
	private HomeGridAdapter adapter;
	private String[] modelTitles;
	private String[] modelImages;
	private String[] fragClassNames;
	private String[] fragmentTag;
	private int modelCount;
	private Context mContext;
	private BannerView bannerView;

	private RecommendTopicView rTopicView;
	private RecommendCourseView rCourseView;
	private RecommendDocView rDocView;
    /**视图控制器        */
	private HomeController controller;
    /**是否已加载本地缓存数据        */
	private boolean isLoadCarchData;

	private List<HomeShowBean> homeShowBeans;

	private PullToRefreshScrollView baseView;
	private String[] fragmentTitle;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
      // The host activity is kept as the context; initEvent later casts it to MainActivity, so the
      // fragment only works inside that activity.
      mContext = getActivity();
      baseView = (PullToRefreshScrollView) inflater.inflate(
				R.layout.main_fragment_home, container, false);
      // initView must run first, because initEvent hands the controller to the views found there
      // and attaches the adapter to mGridView.
      initView();
      initEvent();
		return baseView;
	}

	private void initView() {
      baseView.setHorizontalFadingEdgeEnabled(false);
      mGridView = (GridView) baseView.findViewById(R.id.home_gridview);
      bannerView = (BannerView) baseView.findViewById(R.id.home_pager);
      rTopicView = (RecommendTopicView) baseView.findViewById(R.id.rTopicView);
      rCourseView = (RecommendCourseView) baseView.findViewById(R.id.rCourseView);
      rDocView = (RecommendDocView) baseView.findViewById(R.id.rDocView);
	}

	private void initEvent() {
      // One controller is shared by all three recommendation views, so the cache they read and
      // write goes through the same object.
      controller = new HomeController((MainActivity) mContext);
      rTopicView.setHomeController(controller);
      rCourseView.setHomeController(controller);
      rDocView.setHomeController(controller);
      // Cleared so the next onResume loads the cached data once.
      isLoadCarchData = false;
      fragClassNames = ResourceUtils
				.getStringArray(R.array.home_fragment_ClassName);
      fragmentTag = ResourceUtils.getStringArray(R.array.main_home_fragment_tag);
      fragmentTitle = ResourceUtils.getStringArray(R.array.home_item);
      // setModelData fills modelTitles and modelCount, which the loop below depends on.
      setModelData();
      homeShowBeans = new ArrayList<HomeShowBean>();
      // One grid entry is built per title; home_item_icons needs at least modelCount entries, or
      // modelImages[i] throws.
      for (int i = 0; i < modelCount; i++) {
         homeShowBeans.add(new HomeShowBean(modelTitles[i], modelImages[i]));
		}
      adapter = new HomeGridAdapter(mContext, homeShowBeans);
      mGridView.setAdapter(adapter);
      mGridView.setOnItemClickListener(this);
      baseView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
         @Override
         public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
            // Offline, the refresh indicator is closed at once. Otherwise it stays open until
            // recommendHandler closes it on success or FAIL.
            if (PhoneUtils.isNetworkOk(mContext)) {
               // 获取推荐信息列表
               RequestTask.task(RequestTask.getUrl("sys/indexInfo"),
                     RequestParams.get_SYS_INDEXINFO(), recommendHandler);
            } else {
               baseView.onRefreshComplete();
               ToastUtils.show(mContext,
					ResourceUtils.getString(R.string.common_network_wrong));
            }
         }
      });
	}

	@Override
	public void onResume() {
      // Cached data is shown only on the first resume after initEvent, so later resumes keep
      // whatever a refresh put on screen. Each list is passed with false so the cache is not
      // written back with its own data, and a null list leaves that view as inflated.
      if(!isLoadCarchData){
         isLoadCarchData  = true;
         List<BannerBean> bannerList = controller.getBanners();
         if(bannerList != null){
            bannerView.setView(bannerList);
         }
         List<RecommendTopicBean> topicList = controller.getRecommendTopic();
         if(topicList != null){
            rTopicView.setView(topicList,false);
         }
         List<RecommendCourseBean> courseList = controller.getRecommendCourse();
         if(courseList != null){
            rCourseView.setView(courseList,false);
         }
         List<RecommendDocBean> docList = controller.getRecommendDoc();
         if(docList != null){
            rDocView.setView(docList,false);
         }
      }
      super.onResume();
	}

	/** 刷新推荐信息 */
	private Handler recommendHandler = new Handler(new Handler.Callback() {
      public boolean handleMessage(Message msg) {
         switch (msg.what) {
            case RequestTask.SUCCESS:
               // A parse or view error is only printed. Views updated before the error keep their
               // new data, and the refresh indicator is still closed below.
               try {
                  // sys/indexInfo
                  HomeListBean homeListBeans = JsonUtils.parseToObjectBean(
						(String) msg.obj, HomeListBean.class);
                  setHomeListBeans(homeListBeans);
               } catch (Exception e) {
                  e.printStackTrace();
               }
               baseView.onRefreshComplete();
            break;
            // FAIL and code 7 share the generic error toast.
            case 7:
            case RequestTask.FAIL:
               ToastUtils.show(mContext,
					ResourceUtils.getString(R.string.request_unknown_error));
               baseView.onRefreshComplete();
            break;
            default:
            break;
         }
         // Returning true marks the message as handled by this callback.
         return true;
      }
	});

	@SuppressLint("Recycle")
	private void setModelData() {
      // modelCount is taken from home_item, the same array initEvent loads as fragmentTitle, so
      // grid titles and the titles passed to selectModel match by position.
      modelTitles = ResourceUtils.getStringArray(R.array.home_item);
      modelCount = modelTitles.length;
      modelImages = ResourceUtils.getStringArray(R.array.home_item_icons);
	}

	/**
	 * Passing true makes each recommendation view save its trimmed list through the controller, so
	 * the next first resume can show it offline.
	 */
	public void setHomeListBeans(HomeListBean homeListBeans) {
      bannerView.setView(homeListBeans.getBannerList());
      rTopicView.setView(homeListBeans.getSpecialList(),true);
      rCourseView.setView(homeListBeans.getCourseList(),true);
      rDocView.setView(homeListBeans.getDocList(),true);
	}

	/** 跳转到模块 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
      // With no network, the course and document entries are matched by their displayed title and
      // open a confirmation popup. Only when the user continues does the code set the static
      // fragmentPosition and open the module. Any other entry falls through to the normal handling
      // below.
      if (!PhoneUtils.isNetworkOk(mContext)) {
         if (homeShowBeans.get(position).getTitle()
				.equals(ResourceUtils.getString(R.string.main_menu_course))) {
            new OpenOfflinePopWindow(mContext,
					ResourceUtils
							.getString(R.string.offline_frament_course_goto),
					new OpenOfflinePopWindow.OpenOfflineImpl() {
                  public void continueControl() {
							// 跳转到离线模块 CourseFragment
							CourseFragment.fragmentPosition = 2;
							createFragment(position);
                  }
               });
            return;
         } else if (homeShowBeans.get(position).getTitle()
				.equals(ResourceUtils.getString(R.string.main_menu_doc))) {
            new OpenOfflinePopWindow(mContext,
					ResourceUtils.getString(R.string.offline_frament_doc_goto),
					new OpenOfflinePopWindow.OpenOfflineImpl() {
                  public void continueControl() {
							// 跳转到离线模块 DocFragment
							DocFragment.fragmentPosition = 3;
							createFragment(position);
                  }
               });
            return;

         }
      }
      // The message entry always opens MessageActivity instead of a fragment, online or not, and
      // the host is cast to MainActivity for setHitImageGone.
      if (homeShowBeans.get(position).getTitle()
				.equals(ResourceUtils.getString(R.string.main_menu_message))) {
            ActivityUtils.startActivity(mContext, MessageActivity.class);
            ((MainActivity) getActivity()).setHitImageGone(4);
      } else {
         createFragment(position);
      }
	}

	/** 创建Fragment */
	private void createFragment(int position) {
      // position indexes fragClassNames, fragmentTag and fragmentTitle in parallel, so each array
      // needs an entry for every grid item. The host must also implement SwitchFragmentImpl, or
      // the cast throws.
      FragmentController.getInstance(getActivity(),
            (FragmentController.SwitchFragmentImpl) getActivity())
			.selectModel(fragClassNames[position], fragmentTag[position], fragmentTitle[position]);
	}

	public BannerView getBannerView() {
		return bannerView;
	}

	/**
	 * Connectivity changes are only logged; nothing is reloaded here.
	 */
	public void netWorkConnected() {
		LogUtils.getLogger().i("联网");
	}

	public void netWorkDisConnected() {
		LogUtils.getLogger().i("断网");
	}

	@Override
	public String setMobclickAgentName() {
		return "MainScreen";
	}
}
