/*
 * Shows up to RECOMMEND_DEFAULT_NUM recommended documents in a list on the home screen, under a
 * title bar whose more button opens RecommendMoreActivity with the document tag. setView trims the
 * data, shows it, sets the visibility of the view and the more button, and can save the list
 * through HomeController. A row tap requests the document's details through the controller. The
 * reply arrives in onSuccess through BaseLoadRequestHandler, which opens the document or shows an
 * error toast. setHomeController must be called before setView or any click.
 */
package com.pelvolix.mlds.business.main.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelvolix.mlds.business.doc.bean.DocDetailBean;
import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.adapter.RecomDocAdapter;
import com.pelvolix.mlds.business.main.bean.RecommendDocBean;
import com.pelvolix.mlds.business.main.controller.HomeController;
import com.pelvolix.mlds.common.base.request.BaseLoadRequestHandler;
import com.pelvolix.mlds.common.base.request.LoadRequesHandlerCallBack;
import com.pelvolix.mlds.common.utils.ActivityUtils;
import com.pelvolix.mlds.common.utils.ResourceUtils;
import com.pelvolix.mlds.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * @类名称: RecommendDocView
 * @类描述: 首页推荐文档LinearLayout
 */
public class RecommendDocView extends LinearLayout implements
      AdapterView.OnItemClickListener,LoadRequesHandlerCallBack {
   private ListView recommendList ;
   private List<RecommendDocBean> list ;
   private RecomDocAdapter adapter ;
   private RecommendTitleView recommendDocTitle ;
   private HomeController controller;
   private MainActivity activity;
   private BaseLoadRequestHandler requestHandle;
   /** 默认显示数据条数         */
   public static final int RECOMMEND_DEFAULT_NUM = 5;
   
   public RecommendDocView(Context context, AttributeSet attrs) {
      super(context, attrs);
      
      // Outside a MainActivity nothing is inflated and all fields stay null.
      if(context instanceof MainActivity){
         activity = (MainActivity)context;
         LayoutInflater.from(context).inflate(R.layout.main_view_recomd_list, this, true);
         recommendList = (ListView)findViewById(R.id.recommendList);
         list = new ArrayList<RecommendDocBean>();
         adapter = new RecomDocAdapter(context, list);
         recommendList.setAdapter(adapter);
         recommendList.setOnItemClickListener(this);
         // Successful responses to requests made with this handler are delivered to onSuccess
         // below.
         requestHandle = new BaseLoadRequestHandler(this.activity, this);
      }
   }
   
   public void setHomeController(HomeController controller){
      this.controller = controller ;
   }

   public void setView(List<RecommendDocBean> dataList,boolean isRequestData){
      // The title bar is found through the activity, not inside this view, and is looked up again
      // on each call.
      recommendDocTitle = (RecommendTitleView)activity.findViewById(R.id.recommendDocTitle);
      setVisibility(View.VISIBLE);
      recommendDocTitle.setVisibility(View.VISIBLE);
      list.clear();
      int i = 0 ;
      // The copy stops at 5 items: a list of 7 shows its first 5, and a list of 2 shows both.
      for(Iterator<RecommendDocBean> it = dataList.iterator();it.hasNext()&&i<RECOMMEND_DEFAULT_NUM;i++){
         list.add(it.next());
      }
      adapter.notifyDataSetChanged();
      
      if(isRequestData){
         // The trimmed list is what gets saved, so the cache holds at most 5 documents.
         controller.saveRecommendDoc(list);
      }
      
      recommendDocTitle.setRecommendMoreImpl(new RecommendTitleView.RecommendMoreImpl() {
        @Override
        public void recommendClick() {
           Intent intent = new Intent(activity, RecommendMoreActivity.class);
           intent.putExtra("TAGNAME", ResourceUtils.getString(R.string.doc_fragment_tag_all_hot));
   		   ActivityUtils.startActivity(activity, intent);
        }
      });
      
      // An empty list hides both the list and its title. With 1 to 4 items the more button is
      // INVISIBLE but keeps its space; with 5 or more it is shown.
      if(dataList!=null&&dataList.size()==0){
         setVisibility(View.GONE);
         recommendDocTitle.setVisibility(View.GONE);
      }else if(dataList!=null&&dataList.size()<RECOMMEND_DEFAULT_NUM){
         recommendDocTitle.findViewById(R.id.moreBtn).setVisibility(View.INVISIBLE);
      }else{
         recommendDocTitle.findViewById(R.id.moreBtn).setVisibility(View.VISIBLE);
      }
   }
   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position,
         long id) {
      // position refers to the trimmed list that the adapter displays.
      RecommendDocBean bean = list.get(position);
      controller.requestDocDetail(requestHandle,bean.getMy_id());
   }
   @Override
   public void onSuccess(Map<String, Object> res, String json) {
      // A null result means the detail reply could not be parsed into a document, so only a toast
      // is shown.
      DocDetailBean detailBean = controller.parseDetailBean(json);
      if(detailBean != null){
         ActivityUtils.startDocActivity(activity, detailBean);
      }else{
         ToastUtils.show(activity, R.string.common_request_exception);
      }
   }
}
