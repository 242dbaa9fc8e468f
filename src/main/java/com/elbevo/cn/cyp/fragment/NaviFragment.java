/*
 * Base for the main tab pages: on every resume it shows the bottom bar, the toolbar and an empty
 * title, and hides the back arrow once the activity's toolbar exists.
 */
package com.elbevo.cn.cyp.fragment;

/**
 * 首页各tab的fragment的父类：显示底部导航和toolbar，不显示返回键
 */
public class NaviFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        // 从子页面popBackStack回来时onCreate不会再走，所以每次onResume重新设置
        setShowRelativeLayout(true);
        setShowToolbar(true);
        setShowTitle(true);
        setTitle("");
        // Checked because the activity reference or its toolbar may not be set yet.
        if (mMainActivity != null && mMainActivity.mToolbar != null) {
            // 首次启动时onPostCreate会把activity的label设到toolbar上，只显示居中的标题
            mMainActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            setShowReturn(false);
        }
    }
}
