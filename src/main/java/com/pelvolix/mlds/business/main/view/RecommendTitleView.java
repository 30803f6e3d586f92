/*
 * Header bar for a home-screen section, holding a title and a more button inflated from
 * main_view_recomd_top. The title comes from index 0 of the LayoutAttrs attributes. Clicks on the
 * more button go to whatever RecommendMoreImpl was last set. Without a title attribute, both the
 * title and the button are hidden and no click listener is attached.
 */
package com.pelvolix.mlds.business.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvolix.mlds.business.main.R;

/**
 * 
 * @类名称: RecommendTitleView
 * @类描述: 首页课程、文档、专题、排行榜头部布局
 */
public class RecommendTitleView extends RelativeLayout {
   private RecommendMoreImpl recommendMoreImpl;
   
   public RecommendTitleView(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater.from(context).inflate(
				R.layout.main_view_recomd_top, this, true);
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LayoutAttrs);
      // index 0 of LayoutAttrs holds the title text
      if (a.hasValue(0)){
         String strText = a.getString(0);
         ((TextView)findViewById(R.id.recomdTitle)).setText(strText);
         // The null check makes taps before setRecommendMoreImpl do nothing.
         findViewById(R.id.moreBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(recommendMoreImpl != null){
                  recommendMoreImpl.recommendClick();
               }
            }
         });
      }else{
         findViewById(R.id.recomdTitle).setVisibility(View.GONE);
         findViewById(R.id.moreBtn).setVisibility(View.GONE);
      }
      // Recycling returns the TypedArray to the system, so it must not be read after this line.
      a.recycle();
   }

   /**
    * Only one callback is kept; each call replaces the previous one.
    */
   public void setRecommendMoreImpl(RecommendMoreImpl recommendMoreImpl) {
      this.recommendMoreImpl = recommendMoreImpl;
   }

   public interface RecommendMoreImpl {
      public void recommendClick();
   }
}
