/*
 * Base for sub-pages: each resume hides the bottom bar and shows the toolbar, the title and the
 * back arrow.
 */
package com.elbevo.cn.cyp.fragment;

/**
 * 子页面的父类：显示toolbar、标题和返回键，不显示底部导航
 */
public class NotNaviFragment2 extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        setShowRelativeLayout(false);
        setShowToolbar(true);
        setShowTitle(true);
        setShowReturn(true);
    }
}
