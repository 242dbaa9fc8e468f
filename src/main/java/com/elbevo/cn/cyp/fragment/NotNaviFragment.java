/*
 * Base for sub-pages that draw their own title bar: each resume hides the toolbar and the bottom
 * bar.
 */
package com.elbevo.cn.cyp.fragment;

/**
 * 子页面的父类：布局里有自己的标题栏，不显示toolbar和底部导航
 */
public class NotNaviFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        setShowRelativeLayout(false);
        setShowToolbar(false);
    }
}
