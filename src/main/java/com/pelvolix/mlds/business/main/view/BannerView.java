/*
 * Shows an auto-scrolling banner carousel with a page indicator and a title line. Banners are read
 * from a LitePal table at construction and replaced by setView, which rewrites that table. Both
 * paths build one ImageView per banner into bannerViews and hand them to a single
 * SimplePagerAdapter. Each image comes from a local picture file when one exists; otherwise
 * Universal Image Loader downloads it and the bitmap is saved for next time. With no banners, one
 * default image is shown with the app name as title.
 */
package com.pelvolix.mlds.business.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.business.main.ZXYApplication;
import com.pelvolix.mlds.business.main.bean.BannerBean;
import com.pelvolix.mlds.common.base.adapter.SimplePagerAdapter;
import com.pelvolix.mlds.common.myview.viewpager.AutoScrollViewPager;
import com.pelvolix.mlds.common.myview.viewpager.CirclePageIndicator;
import com.pelvolix.mlds.common.utils.ImageLoaderHelper;
import com.pelvolix.mlds.common.utils.LocalPictureUtils;
import com.pelvolix.mlds.common.utils.ResourceUtils;
import com.pelvolix.mlds.common.utils.StringUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

@SuppressLint("ClickableViewAccessibility")
public class BannerView extends RelativeLayout {
	
	String TAG = BannerView.class.getSimpleName();
	
	private Context mContext;
	private TextView bannerTitle;
	
	private AutoScrollViewPager homePager;
	
	/**
	 * Banner
	 */
	private List<BannerBean> banners;
	
	/**
	 * Built once from bannerViews. Later rebuilds clear and refill that same list object, then
	 * call notifyDataSetChanged.
	 */
	private SimplePagerAdapter pagerAdapter;
	private CirclePageIndicator mIndicator;
	
	/**
	 * Kept in the same order as banners: page i shows bannerViews.get(i) and takes its title from
	 * banners.get(i).
	 */
	private List<View> bannerViews;
	
	//本地存储
	private LocalPictureUtils lpUtils;
	
	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		LayoutInflater
				.from(context)
				.inflate(R.layout.main_view_banner,
						this, true);
		// initView must come first, because initEvent loads banners, and that uses the pager,
		// indicator and title views.
		initView();
		initEvent();
	}

	private void initView() {
		homePager = (AutoScrollViewPager) findViewById(R.id.pager);
		mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		bannerTitle = (TextView) findViewById(R.id.txtInfo);
	}
	
	private void initEvent() {
		lpUtils = new LocalPictureUtils();
		
		// Created before getLocalBanner, which adds pages to it.
		bannerViews = new ArrayList<View>();
		
		getLocalBanner();
		
	}
	
	//从 本地数据库中  获取缓存的数据
	private void getLocalBanner() {
		
		List<BannerBean> carchBanner = null;
		// A failed read is treated as no cache and falls through to the default banner.
		try {
			carchBanner = DataSupport.findAll(BannerBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (carchBanner != null && carchBanner.size() != 0) {
			
			banners = carchBanner;
			
			setBannerItem(banners);
			
			showBanner();
		} else {
			if (banners != null) {
				banners.clear();
			}
			if (bannerViews != null) {
				bannerViews.clear();
			}
			defaultBanner();
		}
	}
	
	//设置banner的内容
	public void setView(List<BannerBean> dataList) {
		
		
		if (banners != null) {
			banners.clear();
		}
		if (bannerViews != null) {
			bannerViews.clear();
		}
		
		banners = dataList;
		
		try {
			// Old rows are deleted before the new list is saved, so the table holds only the
			// latest list. A null or empty list leaves it empty, and the next start shows the
			// default banner.
			DataSupport.deleteAll(BannerBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (banners != null && banners.size() != 0) {
			DataSupport.saveAll(banners);
			setBannerItem(banners);
			showBanner();
		} else {
			defaultBanner();
		}
		
		
	}
	
	//根据  banner数据 设置imageView
	private void setBannerItem(List<BannerBean> banners) {
		for (BannerBean banner : banners) {
			ImageView imageView = new ImageView(mContext);
			
			String imageUri = banner.getImage();
			// The cache key is the text after the last slash, so "img/a.jpg" maps to "a.jpg". Two
			// addresses ending in the same file name share one cached file.
			String imageName = imageUri.substring(imageUri.lastIndexOf("/") + 1).replace("/", "$");
			
			//查询本地 是否有缓存的 图片
			Bitmap bitmap = lpUtils.getLoacalPicture(lpUtils.saveBannerDir(), imageName);

			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			} else {
				// The same default drawable is passed for all three display options.
				ZXYApplication.imageLoader.displayImage(banner.getImage(), imageView,
						ImageLoaderHelper.configDisplay(R.drawable.main_home_banner_defalut_one,
								R.drawable.main_home_banner_defalut_one, R.drawable.main_home_banner_defalut_one),
						new SimpleImageLoadingListener() {

							@Override
							public void onLoadingStarted(String imageUri, View view) {
								if (view instanceof ImageView) {
									((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
								}
							}

							@Override
							public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
								if (view instanceof ImageView) {
									((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
								}
							}

							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								if (view instanceof ImageView) {
									((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
								}
								
								// Uses the same naming rule as the lookup above, so the saved file
								// is found on the next build.
								String imageName = imageUri.substring(imageUri.lastIndexOf("/") + 1).replace("/", "$");
								lpUtils.savePictrueToSdCard(lpUtils.saveBannerDir(), imageName, loadedImage);
								
							}
						});
			}

			// Each page gets its own listener carrying that banner's url and title.
			imageView.setOnClickListener(new BannerClicker(banner.getType(), banner.getUrl(), banner.getTitle()));
			bannerViews.add(imageView);
		}
	}

	
	@SuppressLint("ClickableViewAccessibility")
	private void showBanner() {
		
		 if (pagerAdapter == null) {
		 	pagerAdapter = new SimplePagerAdapter(bannerViews);
		 }
		
		 pagerAdapter.notifyDataSetChanged();
		
		 homePager.setAdapter(pagerAdapter);
		
		 // The first auto-scroll step waits 10000 ms; startViewPagerScroll also sets a 5000 ms
		 // interval.
		 startViewPagerScroll(10000);
		
		 mIndicator.setViewPager(homePager);
		 // banners is non-empty here, because both callers check its size first.
		 bannerTitle.setText(banners.get(0).getTitle());
		
		 homePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			 @Override
			 public void onPageScrollStateChanged(int index) {
			
			 }
			
			 @Override
			 public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
			
			 }
			
			 @Override
			 public void onPageSelected(int index) {
				 // Caught so that a page index beyond banners only logs instead of crashing.
				 try {
					 mIndicator.setCurrentItem(index);
					 bannerTitle.setText(banners.get(index).getTitle());
				 } catch (Exception e) {
					 e.printStackTrace();
				 }
			 }
		 });
		
		 //触摸时暂停自动滚动，抬起后恢复
		 homePager.setOnTouchListener(new OnTouchListener() {
			 @Override
			 public boolean onTouch(View v, MotionEvent event) {
				
			 	// Any press or drag stops scrolling, and lifting the finger restarts it after 5000
			 	// ms.
			 	switch (event.getAction()) {
			 		case MotionEvent.ACTION_DOWN:
			 		case MotionEvent.ACTION_MOVE:
			 			stopViewPagerScroll();
			 			break;
				   case MotionEvent.ACTION_UP:
					   startViewPagerScroll(5000);
					   break;
			 	}
			 	// Returning false leaves the event to the pager, so swiping still works.
			 	return false;
			 }
		 });
		
	}
	
	public void startViewPagerScroll(int delayTimeInMills) {
		homePager.startAutoScroll(delayTimeInMills);
		homePager.setInterval(5000);
		homePager.setBorderAnimation(false);
	}

	public void stopViewPagerScroll() {
		homePager.stopAutoScroll();
	}
	
	/**
	 * 没有banner的 的  默认 效果
	 */
	private void defaultBanner() {
		// Both callers clear bannerViews first, so this leaves exactly one page. It starts no
		// auto-scroll and sets no page listener.
		ImageView defaultImage = new ImageView(mContext);
		defaultImage.setImageResource(R.drawable.main_home_banner_defalut_one);
		defaultImage.setScaleType(ImageView.ScaleType.FIT_XY);
		bannerViews.add(defaultImage);
		
		if (pagerAdapter == null) {
			pagerAdapter = new SimplePagerAdapter(bannerViews);
		}
		pagerAdapter.notifyDataSetChanged();
		
		homePager.setAdapter(pagerAdapter);
		mIndicator.setViewPager(homePager);
		bannerTitle.setText(ResourceUtils.getString(R.string.app_name));
	}
	
	
	/**
	 * 监听点击 去该向 的 详细信息介绍界面
	 *
	 */
	class BannerClicker implements OnClickListener {
		
		private String info;
        private String type;
        private String title;

        /**
         * The parameter order is type, info, title, and the caller passes getType, getUrl,
         * getTitle, so info holds the banner's url.
         */
        public BannerClicker(String type, String info, String title) {
            this.type = type;
            this.info = info;
            this.title = title;

        }

		public void onClick(View view) {
			// An empty url makes the tap do nothing. Otherwise scrolling stops, and the url and
			// title are passed to BannerDetailActivity as "info" and "title".
			if (!StringUtils.isEmpty(info)) {
				stopViewPagerScroll();
				Intent intent = new Intent(mContext, BannerDetailActivity.class);
				Bundle data = new Bundle();

                data.putString("info", info);
                data.putString("title", title);

                intent.putExtras(data);

				mContext.startActivity(intent);
			}
		}
	}

}
