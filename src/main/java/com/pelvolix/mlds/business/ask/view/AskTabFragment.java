/*
 * Hosts the question-and-answer tab, where a RadioGroup of four buttons decides which child page a
 * RadioGroupFragmentManager shows in the ask_tab_content container. Three of the buttons create
 * their page on first use, cache it in a field, and record their child position in index. The
 * third button opens the question search activity instead, leaving currentFragment unchanged.
 * onResume re-clicks the remembered button; if the static intoMyQuestion flag is 1, it jumps to
 * the "my questions" page, selects that page's second inner tab, and clears the flag.
 */
package com.pelvolix.mlds.business.ask.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.pelvolix.mlds.business.main.R;
import com.pelvolix.mlds.common.base.activity.BaseFragment;
import com.pelvolix.mlds.common.base.fragment.RadioGroupFragmentManager;
import com.pelvolix.mlds.common.utils.ActivityUtils;
import com.pelvolix.mlds.common.utils.InflaterUtils;

/**
 * 问答主界面
 *
 */
@SuppressLint("ResourceAsColor")
public class AskTabFragment extends BaseFragment  {

    private View baseView;

    private RadioGroup mRgHost;
    /**
     * Child position of the last page chosen (0, 1 or 3, never 2). It is passed to getChildAt, so
     * the RadioGroup's children must be ordered rb1 to rb4.
     */
    private int index=0;
    private Fragment currentFragment;
    private RadioGroupFragmentManager manager;
    private Fragment waitReplyFragment;
    private Fragment completeFragment;
    private Fragment myQuestionFragment;
    /**
     * Static, so it is shared by every instance. onResume reads it, and intoMyQuestionFragemt
     * resets it to 0 after use.
     */
    public static int intoMyQuestion = 0;// 跳转到我的问题 判断标识

    @Override
    public String setMobclickAgentName() {
        return "MainScreen";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        baseView = InflaterUtils.inflater(getActivity(), R.layout.ask_fragment_mian);
        initUi();
        return baseView;
    }

    private void initUi() {
        // The manager works on the activity's support FragmentManager, not this fragment's child
        // manager.
        manager = new RadioGroupFragmentManager(getActivity().getSupportFragmentManager(),R.id.ask_tab_content);
        mRgHost=(RadioGroup) baseView.findViewById(R.id.rgHost);
        mRgHost.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        index=0;
                        if(waitReplyFragment==null)
                            waitReplyFragment=new WaitingAnswerTabFragment();
                        setCurrentFragment(waitReplyFragment);
                        break;
                    case R.id.rb2:
                        index=1;
                        if(completeFragment==null)
                            completeFragment=new SolveAnswerTabFragment();
                        setCurrentFragment(completeFragment);
                        break;
                    case R.id.rb3:
                        //提问
                        askQuestions(group);
                        break;
                    case R.id.rb4:
                        index=3;
                        if(myQuestionFragment==null)
                            myQuestionFragment = new MyQuestionTabFragment();
                        setCurrentFragment(myQuestionFragment);
                        break;
                    default:
                        break;
                }
                // Runs for every checked change. For rb3 and unknown ids, currentFragment still
                // holds the previously chosen page.
                manager.switchFragments(currentFragment);
            }
        });
        // Clicking the first child fires the listener, so the waiting-answer page is shown right
        // after the view is built.
        mRgHost.getChildAt(0).performClick();
    }
    private void setCurrentFragment(Fragment currFragment) {
        currentFragment = currFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (intoMyQuestion == 1) {
            intoMyQuestionFragemt();
        } else {
            // A RadioButton that is already checked does not toggle on click, so this only fires
            // the listener when the checked button differs from index.
            mRgHost.getChildAt(index).performClick();
        }
    }

    /**
     * 提问
     */
    public void askQuestions(View v){
        ActivityUtils.startActivity(getActivity(),AskQuestionsSearchActivity.class);
    }

    /**
     * 跳转到我的问题界面并显示待解答
     */
    private void intoMyQuestionFragemt() {
        if (myQuestionFragment == null) {
            myQuestionFragment = new MyQuestionTabFragment();
        }
        index = 3;
        mRgHost.getChildAt(index).performClick();//显示我的问题
        ((MyQuestionTabFragment) myQuestionFragment).setSelectIndex(1);
        // Clearing the flag makes later resumes fall back to index.
        intoMyQuestion = 0;
    }
}
