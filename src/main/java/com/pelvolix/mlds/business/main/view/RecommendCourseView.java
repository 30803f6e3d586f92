/*
 * Shows up to RecommendDocView.RECOMMEND_DEFAULT_NUM recommended courses in a list on the home
 * screen, under a title bar whose more button opens RecommendMoreActivity with the course
 * recommendation tag. setView trims the given list, shows it, sets the visibility of the view and
 * the more button, and can save the list through HomeController. Tapping a row asks the controller
 * for that course's SCORM directory. The reply reaches onSuccess through BaseLoadRequestHandler,
 * which opens the course or shows an error toast. setHomeController must be called before setView
 * or any click.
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

import com.pelvolix.mlds.business.course.bean.ScormCategoryBean;
import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.adapter.RecomCourseAdapter;
import com.pelvolix.mlds.business.main.bean.RecommendCourseBean;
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
 * @ClassName:RecommendCourseView
 * @Description:首页推荐课程LinearLayout
 */
public class RecommendCourseView extends LinearLayout implements
      AdapterView.OnItemClickListener ,LoadRequesHandlerCallBack{
   private ListView recommendList ;
   private List<RecommendCourseBean> list ;
   private RecomCourseAdapter adapter ;
   private RecommendTitleView recommendCourseTitle ;
   private HomeController  controller;
   private MainActivity activity;
   private BaseLoadRequestHandler requestHandle;

   public RecommendCourseView(Context context, AttributeSet attrs) {
      super(context, attrs);
      
      // Inflation and all fields are set only when the context is a MainActivity; in any other
      // context they stay null.
      if(context instanceof MainActivity){
         activity = (MainActivity)context;
         LayoutInflater.from(context).inflate(R.layout.main_view_recomd_list, this, true);
         recommendList = (ListView)findViewById(R.id.recommendList);
         list = new ArrayList<RecommendCourseBean>();
         adapter = new RecomCourseAdapter(context, list);
         recommendList.setAdapter(adapter);
         recommendList.setOnItemClickListener(this);
         // Successful responses to requests made with this handler come back to this view's
         // onSuccess.
         requestHandle = new BaseLoadRequestHandler(this.activity, this);
      }
   }
   
   public void setHomeController(HomeController controller){
      this.controller = controller ;
   }

   public void setView(List<RecommendCourseBean> dataList,boolean isRequestData){
      // The title bar is looked up through the activity rather than inside this view, and it is
      // fetched again on every call.
      recommendCourseTitle = (RecommendTitleView)activity.findViewById(R.id.recommendCourseTitle);
      setVisibility(View.VISIBLE);
      recommendCourseTitle.setVisibility(View.VISIBLE);
      list.clear();
      int i = 0 ;
      // At most RECOMMEND_DEFAULT_NUM items are copied: with 8 items the first 5 are shown, with 3
      // all 3 are shown.
      for(Iterator<RecommendCourseBean> it = dataList.iterator();it.hasNext()&&i<RecommendDocView.RECOMMEND_DEFAULT_NUM;i++){
         list.add(it.next());
      }
      adapter.notifyDataSetChanged();
      
      if(isRequestData){
         // Only the trimmed list is saved, so the cache holds at most 5 courses.
         controller.saveRecommendCourse(list);
      }
      
      // The listener is replaced on each call and only opens the more screen.
      recommendCourseTitle.setRecommendMoreImpl(new RecommendTitleView.RecommendMoreImpl() {
        @Override
        public void recommendClick() {
           Intent intent = new Intent(activity, RecommendMoreActivity.class);
           intent.putExtra("TAGNAME", ResourceUtils.getString(R.string.course_fragment_tag_all_recommend));
   		   ActivityUtils.startActivity(activity, intent);
        }
      });
      // An empty list hides both this view and its title. With 1 to 4 items the more button is
      // INVISIBLE, so its space is kept; with 5 or more it is shown.
      if(dataList!=null&&dataList.size()==0){
         setVisibility(View.GONE);
         recommendCourseTitle.setVisibility(View.GONE);
      }else if(dataList!=null&&dataList.size()<RecommendDocView.RECOMMEND_DEFAULT_NUM){
         recommendCourseTitle.findViewById(R.id.moreBtn).setVisibility(View.INVISIBLE);
      }else{
         recommendCourseTitle.findViewById(R.id.moreBtn).setVisibility(View.VISIBLE);
      }
      
   }
   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position,
         long id) {
      // position indexes the trimmed copy that the adapter displays.
      RecommendCourseBean bean = list.get(position);
      controller.requestScormDir(requestHandle,bean.getMy_id());
   }
   public void onSuccess(Map<String, Object> res, String json) {
      // A null result means the reply could not be turned into a course directory, so a toast is
      // shown instead of opening anything.
      ScormCategoryBean scormCategory = controller.parseScormDir(json);
      if(scormCategory != null){
         ActivityUtils.startCourseActivity(activity, scormCategory, 0);
      }else{
         ToastUtils.show(activity, R.string.common_request_exception);
      }
   }
}
