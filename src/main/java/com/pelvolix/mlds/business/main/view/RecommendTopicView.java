/*
 * Shows up to four recommended topics as image-and-title tiles and opens a topic's detail screen
 * when a tile is tapped. setView fills the tiles from the data list and, when asked, hands the
 * shown items to HomeController for saving. It also converts those items into TopicBean objects
 * kept in topicBeanList, and resizes or hides tiles according to the list's size. onClick maps the
 * tapped tile back to an index in topicBeanList, so the tile order used in setView and the index
 * mapping in onClick must stay in step. The view only inflates its layout when hosted by
 * MainActivity.
 */
package com.pelvolix.mlds.business.main.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.ZXYApplication;
import com.pelvolix.mlds.business.main.bean.RecommendTopicBean;
import com.pelvolix.mlds.business.main.controller.HomeController;
import com.pelvolix.mlds.business.topic.bean.TopicBean;
import com.pelvolix.mlds.business.topic.view.TopicDetailsActivity;
import com.pelvolix.mlds.common.utils.ActivityUtils;
import com.pelvolix.mlds.common.utils.DisplayUtils;
import com.pelvolix.mlds.common.utils.ImageLoaderHelper;
import com.pelvolix.mlds.common.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecommendTopicView extends LinearLayout implements View.OnClickListener{
	private MainActivity activity;
	private RelativeLayout topicOne,topicTwo,topicThree,topicFour;
	private ImageView topicImageOne,topicImageTwo,topicImageThree,topicImageFour;
	private TextView oneTitle,twoTitle,threeTitle,fourTitle;
	private LinearLayout layoutTwo;
	private LinearLayout topicLayout;
	private HomeController controller;
	/**
	 * Topics behind the visible tiles, rebuilt on each setView call; onClick reads from it by tile
	 * index.
	 */
	private List<TopicBean> topicBeanList;
	private RecommendTitleView recommendTopicTitle;
	/**
	 * Image views in tile order, so setView can reach the image for tile n at index n.
	 */
	private List<ImageView> topicItems;
	public RecommendTopicView(Context context , AttributeSet attrs) {
		super(context, attrs);
		// Every view and list field is set only inside this branch, so setView and onClick need a
		// MainActivity host.
		if(context instanceof MainActivity){
			activity=(MainActivity) context;
			LayoutInflater.from(context).inflate(R.layout.main_view_recomd_topic, this, true);
			topicOne = (RelativeLayout) findViewById(R.id.topicOne);
			topicTwo = (RelativeLayout) findViewById(R.id.topicTwo);
			topicThree = (RelativeLayout) findViewById(R.id.topicThree);
			topicFour = (RelativeLayout) findViewById(R.id.topicFour);
			
			topicImageOne = (ImageView) findViewById(R.id.topicImageOne);
			topicImageTwo = (ImageView) findViewById(R.id.topicImageTwo);
			topicImageThree = (ImageView) findViewById(R.id.topicImageThree);
			topicImageFour = (ImageView) findViewById(R.id.topicImageFour);
			
			oneTitle = (TextView) findViewById(R.id.oneTitle);
			twoTitle = (TextView) findViewById(R.id.twoTitle);
			threeTitle = (TextView) findViewById(R.id.threeTitle);
			fourTitle = (TextView) findViewById(R.id.fourTitle);
			
			layoutTwo = (LinearLayout) findViewById(R.id.layoutTwo);
			topicLayout = (LinearLayout) findViewById(R.id.topicLayout);
			topicBeanList = new ArrayList<TopicBean>();
			topicItems = new ArrayList<ImageView>();
			topicItems.add(topicImageOne);
			topicItems.add(topicImageTwo);
			topicItems.add(topicImageThree);
			topicItems.add(topicImageFour);
			topicOne.setOnClickListener(this);
			topicTwo.setOnClickListener(this);
			topicThree.setOnClickListener(this);
			topicFour.setOnClickListener(this);
		}
	}
	/**
	 * Must be called before setView is called with isRequestData true, since that path calls the
	 * controller.
	 */
	public void setHomeController(HomeController controller){
		this.controller=controller;
	}
	public void setView(List<RecommendTopicBean> dataList,boolean isRequestData){
		if (topicBeanList != null) {
			topicBeanList.clear();
		}
		// The title bar sits in the activity's layout rather than in this view, so it is looked up
		// on the activity on each call.
		recommendTopicTitle = (RecommendTitleView) activity.findViewById(R.id.recommendTopicTitle);
		setVisibility(View.VISIBLE);
		recommendTopicTitle.setVisibility(View.VISIBLE);
		List<RecommendTopicBean> reTopicBeans = new ArrayList<RecommendTopicBean>();
		
		//赋值
		Iterator<RecommendTopicBean> i = dataList.iterator();      //迭代器
		// At most the first four items are shown, and the loop stops early on shorter lists.
		for(int index = 0;index < 4 && i.hasNext();index++){
			RecommendTopicBean topicbean = i.next();
			// With exactly three items the third tile stays empty and the third item fills the
			// fourth tile: index 0 goes to tile one, 1 to tile two, and 2 to tile four (image
			// index 3).
			if (dataList.size() == 3) {
				if (index == 2) {
					fourTitle.setText(topicbean.getTitle());
					ZXYApplication.imageLoader.displayImage(topicbean.getCover(),
								topicItems.get(3), 
								ImageLoaderHelper.configDisplay(0,
										R.drawable.default_spceial,R.drawable.default_spceial));
				}else {
					if (index == 0) {
						oneTitle.setText(topicbean.getTitle());
					}else if (index == 1) {
						twoTitle.setText(topicbean.getTitle());
					}
					ZXYApplication.imageLoader.displayImage(topicbean.getCover(),
							topicItems.get(index), 
							ImageLoaderHelper.configDisplay(0,
								R.drawable.default_spceial,R.drawable.default_spceial));
				}
			}else{
				if (index == 0) {
					oneTitle.setText(topicbean.getTitle());
				}else if (index == 1) {
					twoTitle.setText(topicbean.getTitle());
				}else if (index == 2) {
					threeTitle.setText(topicbean.getTitle());
				}else if (index == 3) {
					fourTitle.setText(topicbean.getTitle());
				}
				ZXYApplication.imageLoader.displayImage(topicbean.getCover(),
					topicItems.get(index), 
					ImageLoaderHelper.configDisplay(0,
						R.drawable.default_spceial,R.drawable.default_spceial));
			}
			// Only the items actually shown are kept, so reTopicBeans holds at most four entries
			// in list order.
			reTopicBeans.add(topicbean);
		}
		// When the data came from a request, the shown items are passed to the controller to save.
		if (isRequestData) {
			controller.saveRecommendTopic(reTopicBeans);
		}

		initTopicBean(reTopicBeans);
		//设置点击推荐更多监听
		recommendTopicTitle.setRecommendMoreImpl(new RecommendTitleView.RecommendMoreImpl() {
					
			@Override
			public void recommendClick() {
				Intent intent = new Intent(activity, RecommendMoreActivity.class);
				intent.putExtra("TAGNAME", ResourceUtils.getString(R.string.topic_fragment_tag_recommend));
				ActivityUtils.startActivity(activity, intent);
			}
		});
		
		// Resets to the four-tile layout first: 230dp tall, second row visible, bottom padding on
		// the first two tiles. The size cases below then shrink or hide parts of it, so repeated
		// calls start from the same state.
		layoutTwo.setVisibility(View.VISIBLE);
		LayoutParams layoutParams = (LayoutParams) topicLayout.getLayoutParams();
		layoutParams.height = DisplayUtils.dip2px(activity, 230);
		topicLayout.setLayoutParams(layoutParams);
		
		int pad4 = DisplayUtils.dip2px(activity, 4);
		topicOne.setPadding(pad4, 0, pad4, pad4);
		topicTwo.setPadding(pad4, 0, pad4, pad4);
		
		// Visibility follows the full list size rather than the four shown items; for example, six
		// items show all four tiles.
		if(dataList!=null && dataList.size()>=4){
			topicFour.setVisibility(View.VISIBLE);
			topicThree.setVisibility(View.VISIBLE);
			topicTwo.setVisibility(View.VISIBLE);
			topicOne.setVisibility(View.VISIBLE);
		}else if(dataList!=null && dataList.size()==3){
			topicFour.setVisibility(View.VISIBLE);
			topicThree.setVisibility(View.GONE);
			topicTwo.setVisibility(View.VISIBLE);
			topicOne.setVisibility(View.VISIBLE);
			topicOne.setPadding(pad4, 0, pad4, 0);
		}else if(dataList!=null && dataList.size()==2){
			topicFour.setVisibility(View.GONE);
			topicThree.setVisibility(View.GONE);
			topicTwo.setVisibility(View.VISIBLE);
			topicOne.setVisibility(View.VISIBLE);
			topicOne.setPadding(pad4, 0, pad4, 0);
			topicTwo.setPadding(pad4, 0, pad4, 0);
			// Two items fit in the first row, so the area drops to 111dp.
			layoutParams.height = DisplayUtils.dip2px(activity, 111);
			topicLayout.setLayoutParams(layoutParams);
		}else if(dataList!=null && dataList.size()==1){
			// A single item hides the whole second row as well as the other tiles.
			layoutTwo.setVisibility(View.GONE);
			topicFour.setVisibility(View.GONE);
			topicThree.setVisibility(View.GONE);
			topicTwo.setVisibility(View.GONE);
			topicOne.setVisibility(View.VISIBLE);
			topicOne.setPadding(pad4, 0, pad4, 0);
			layoutParams.height = DisplayUtils.dip2px(activity, 111);
			topicLayout.setLayoutParams(layoutParams);
		}else if(dataList!=null && dataList.size()==0){
			//没有数据需要隐藏该view
			setVisibility(View.GONE);
			recommendTopicTitle.setVisibility(View.GONE);
		}
		// The more button appears only with at least five items, that is, more than the four tiles
		// can show. INVISIBLE keeps its space in the title bar.
		if (dataList != null && dataList.size() < 5) {
			//隐藏更多按钮
			recommendTopicTitle.findViewById(R.id.moreBtn).setVisibility(View.INVISIBLE);
		}else {
			//显示更多按钮
			recommendTopicTitle.findViewById(R.id.moreBtn).setVisibility(View.VISIBLE);
		}
	}
	/*
	 * 将加载的数据转换为topicbean
	 */
	private void initTopicBean(List<RecommendTopicBean> reTopicBeans){
		
		// Copies the fields the detail screen gets. The order matches reTopicBeans and therefore
		// the tile order, apart from the three-item case that onClick remaps.
		for (RecommendTopicBean reTopicBean : reTopicBeans) {
			TopicBean topicBean = new TopicBean();
			topicBean.setMy_id(reTopicBean.getMy_id());
			topicBean.setCover(reTopicBean.getCover());
			topicBean.setDescription(reTopicBean.getDescription());
			topicBean.setTitle(reTopicBean.getTitle());
			topicBean.setCourse_count(reTopicBean.getCourse_count());
			topicBean.setDoc_count(reTopicBean.getDoc_count());
			topicBean.setBrowse_count(reTopicBean.getBrowse_count());
			topicBeanList.add(topicBean);
		}
	}
	@Override
	public void onClick(View v) {
		// Defaults to 0, so an unmatched view id opens the first topic.
		int topicIndex = 0;
		switch (v.getId()) {
		case R.id.topicOne:
			topicIndex = 0;
			break;
		case R.id.topicTwo:
			topicIndex = 1;
			break;
		case R.id.topicThree:
			topicIndex = 2;
			break;
		case R.id.topicFour:
			// With three topics the fourth tile shows the third topic, so it maps to index 2.
			if (topicBeanList.size() == 3) {
				topicIndex = 2;
			}else {
				topicIndex = 3;
			}
			break;

		default:
			break;
		}
		// Only tiles backed by a topic are visible, so the chosen index always has an entry in
		// topicBeanList.
		ActivityUtils.startActivity(activity, TopicDetailsActivity.class, topicBeanList.get(topicIndex));
	}
}
