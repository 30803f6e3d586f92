package com.pelvolix.mlds.common.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Builds display options with the given placeholder images for loading, empty URI and failure,
 * caching in memory and on disk.
 */
public class ImageLoaderHelper {

	/** 加载中、地址为空、加载失败时显示的图片 */
	public static DisplayImageOptions configDisplay(int loading, int empty, int fail) {
		return new DisplayImageOptions.Builder().showImageOnLoading(loading)
				.showImageForEmptyUri(empty).showImageOnFail(fail)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}
}
