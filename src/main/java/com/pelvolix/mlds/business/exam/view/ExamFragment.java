/*
 * Exam list screen whose bottom SimpleRadioGroup is wired up and set to its first item.
 */
package com.pelvolix.mlds.business.exam.view;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.fragment.SimpleFragment;
import com.pelvolix.mlds.common.base.model.tabbottom.SimpleRadioGroup;

/**
 * 考试列表
 */
public class ExamFragment extends SimpleFragment {

    private SimpleRadioGroup mRadioGroup;

    @Override
    public int getLayout() {
        return R.layout.exam_fragment_mian;
    }

    @Override
    protected void initView() {
        mRadioGroup = (SimpleRadioGroup) baseView.findViewById(R.id.rgExam);
    }

    @Override
    protected void initEvent() {
        mRadioGroup.setFragment();
        // Unlike the course and doc screens, no position is remembered, so it always opens on item
        // 0.
        mRadioGroup.setCurrentItem(0);
    }
}
