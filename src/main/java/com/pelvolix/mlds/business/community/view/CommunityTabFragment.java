/*
 * Shows the community tab, where two radio buttons switch a RadioGroupFragmentManager between an
 * all-communities page and a my-communities page inside the comunity_tab_content container. Each
 * page is created the first time its button is checked and is then reused from its field. The
 * first button is clicked during setup, so the all-communities page is visible as soon as the view
 * exists.
 */
package com.pelvolix.mlds.business.community.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.activity.BaseFragment;
import com.pelvolix.mlds.common.base.fragment.RadioGroupFragmentManager;
import com.pelvolix.mlds.common.utils.InflaterUtils;

/**
 * 社区tab页
 *
 */
public class CommunityTabFragment extends BaseFragment {

    private View baseView;

    private RadioGroup mRgHost;

    private RadioGroupFragmentManager manager;
    private Fragment allCommunityFragment;
    private Fragment myCommunityFragment;

    @Override
    public String setMobclickAgentName() {
        return "MainScreen";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        baseView = InflaterUtils.inflater(inflater, R.layout.community_fragment_mian);
        initUi();
        return baseView;
    }

    private void initUi() {

        // Pages are placed through the activity's support FragmentManager into a container inside
        // this fragment's layout.
        manager = new RadioGroupFragmentManager(getActivity().getSupportFragmentManager(),R.id.comunity_tab_content);
        mRgHost=(RadioGroup) baseView.findViewById(R.id.rgHost);
        mRgHost.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        if(allCommunityFragment==null)
                            allCommunityFragment = new AllCommunityFragment();
                        // Here the switch happens inside each case, so a checked id other than rb1
                        // or rb2 leaves the shown page unchanged.
                        manager.switchFragments(allCommunityFragment);
                        break;
                    case R.id.rb2:
                        if(myCommunityFragment==null)
                            myCommunityFragment = new MyCommunityFragment();
                        manager.switchFragments(myCommunityFragment);
                        break;
                }
            }
        });
        // performClick checks the first child and fires the listener above, which builds and shows
        // the first page.
        mRgHost.getChildAt(0).performClick();
    }
}
