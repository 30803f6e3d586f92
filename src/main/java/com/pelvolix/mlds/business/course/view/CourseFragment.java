/*
 * Course section whose bottom menu is a SimpleRadioGroup. It is wired up in initEvent, and the
 * static fragmentPosition picks its starting item. It also forwards activity results to the menu's
 * third page.
 */
package com.pelvolix.mlds.business.course.view;

import android.content.Intent;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.fragment.SimpleFragment;
import com.pelvolix.mlds.common.base.model.tabbottom.SimpleRadioGroup;

public class CourseFragment extends SimpleFragment {

    private SimpleRadioGroup mRadioGroup;// 底部菜单

    /**
     * Static, so its value outlives this fragment instance.
     */
    public static int fragmentPosition = 0;// 记住当前所在页面

    @Override
    public int getLayout() {
        return R.layout.course_fragment_mian;
    }

    @Override
    protected void initView() {
        mRadioGroup = (SimpleRadioGroup) baseView.findViewById(R.id.rgCourse);
    }

    @Override
    protected void initEvent() {
        mRadioGroup.setFragment();
        mRadioGroup.setCurrentItem(fragmentPosition);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding also takes the else branch and zeroes the position, so a non-zero page is
        // restored only when fragmentPosition is set while the fragment is hidden.
        if (!hidden && fragmentPosition != 0) {
            // 重新显示时保持在离开前的页面
            mRadioGroup.setCurrentItem(fragmentPosition);
        } else {
            // 如果是在 “我学”  界面，那么点击其他tab再过来，需要显示为我学页面
            fragmentPosition = 0;
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Index 2 is the third page of the menu. Any exception, such as a short array or a
            // missing page, is printed so that super still runs.
            mRadioGroup.getFragments()[2].onActivityResult(requestCode,resultCode,data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
