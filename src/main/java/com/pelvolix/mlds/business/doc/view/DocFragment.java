/*
 * Document channel, whose bottom SimpleRadioGroup opens on the page stored in the static
 * fragmentPosition. When the fragment is shown again, that page is restored, or the field is reset
 * to 0.
 */
package com.pelvolix.mlds.business.doc.view;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.fragment.SimpleFragment;
import com.pelvolix.mlds.common.base.model.tabbottom.SimpleRadioGroup;

/**
 * 3分频道
 */
public class DocFragment extends SimpleFragment {

    private SimpleRadioGroup mRadioGroup;// 底部菜单

    /**
     * Static, so it is shared across instances and persists when the fragment is rebuilt.
     */
    public static int fragmentPosition = 0;// 记住当前所在页面

    @Override
    public int getLayout() {
        return R.layout.doc_fragment_mian;
    }

    @Override
    protected void initView() {
        mRadioGroup = (SimpleRadioGroup) baseView
                .findViewById(R.id.rgDoc);
    }

    @Override
    protected void initEvent() {
        mRadioGroup.setFragment();
        mRadioGroup.setCurrentItem(fragmentPosition);
    }

    /**
     * 保存每次离开的界面
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Being hidden sets the value to 0, so showing again restores a page only if
        // fragmentPosition became non-zero while hidden.
        if (!hidden && fragmentPosition != 0) {
            // 重新显示时保持在离开前的页面
            mRadioGroup.setCurrentItem(fragmentPosition);

        } else {
            // 如果是在 “精品”  界面，那么点击其他tab再过来，需要显示为精品页面
            fragmentPosition = 0;
        }
        super.onHiddenChanged(hidden);
    }
}
