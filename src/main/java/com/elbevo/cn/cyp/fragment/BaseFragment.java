/*
 * Base for the main screen's fragments that lets them control screen parts owned by the hosting
 * MainActivity: its toolbar, the toolbar's title view and the bottom navigation layout. onAttach
 * stores the activity, and onCreate then copies the activity's view references into fields. The
 * public setters use those fields to toggle visibility, set the title text, swap the toolbar menu
 * or add a back arrow. Each setter checks its field for null first, so when the host is not a
 * MainActivity they do nothing. onPause hides the soft keyboard for the fragment's view.
 */
package com.elbevo.cn.cyp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.MainActivity;
import com.elbevo.cn.cyp.utils.CommonUtils;

/**
 * 主页面的fragment的父类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Host activity. It stays null when the fragment is attached to any other activity, and then
     * the view helpers below have nothing to act on.
     */
    public MainActivity mMainActivity;
    /**
     * Meant as the menuResId for createMenu. Since -1 is not above zero, it clears the menu
     * instead of inflating one.
     */
    public static final int NO_MENU = -1;
    private TextView mTvTitle;
    private Toolbar mToolbar;
    private RelativeLayout mRlBottom;
    private LinearLayout mLlChefBottom;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            mMainActivity = (MainActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so mMainActivity is already set when initView reads the
        // activity's views here.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMainActivity != null) {
            // Closes the soft keyboard tied to this fragment's view so it does not stay open once
            // the fragment is paused.
            CommonUtils.hideInput(mMainActivity, getView());
        }
    }

    //根据主页面加载资源
    private void initView() {
        if (mMainActivity != null) {
            //初始化toolbar上显示标题的textview
            if (mTvTitle == null) {
                mTvTitle = mMainActivity.mTvTitle;
            }

            //初始化toolbar
            if (mToolbar == null) {
                mToolbar = mMainActivity.mToolbar;
                if (mToolbar != null) {
                    // Blanks the toolbar's built-in title; visible title text goes through
                    // mTvTitle via the setTitle overloads.
                    mToolbar.setTitle("");
                }
            }

            //初始化底部布局
            if (mRlBottom == null) {
                mRlBottom = mMainActivity.mRlBottom;
            }
        }
    }

    /**
     * 显示toolbar menu，menuResId不大于0时清空menu
     */
    public boolean createMenu(int menuResId, Menu menu, MenuInflater inflater) {
        // Example: a real menu layout id inflates into the menu, while 0 or NO_MENU clears it. The
        // method returns true in both cases.
        if (menuResId > 0) {
            inflater.inflate(menuResId, menu);
        } else {
            menu.clear();
        }

        return true;
    }

    //底部布局
    public void setShowLlChef(boolean isShow) {
        if (isShow) {
            if (mLlChefBottom != null) {
                mLlChefBottom.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLlChefBottom != null) {
                mLlChefBottom.setVisibility(View.GONE);
            }
        }
    }

    //显示toolbar
    public void setShowToolbar(boolean isShow) {
        if (isShow) {
            if (mToolbar != null) {
                mToolbar.setVisibility(View.VISIBLE);
            }
        } else {
            if (mToolbar != null) {
                mToolbar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    //设置显示底部导航
    public void setShowRelativeLayout(boolean isShow) {
        if (isShow) {
            if (mRlBottom != null) {
                mRlBottom.setVisibility(View.VISIBLE);
            }
        } else {
            if (mRlBottom != null) {
                mRlBottom.setVisibility(View.GONE);
            }
        }
    }

    //设置显示返回键
    public void setShowReturn(boolean isShow) {
        if (isShow) {
            setReturn();
        } else {
            if (mToolbar != null) {
                // Only the icon is removed; the click listener set by setReturn stays on the
                // toolbar.
                mToolbar.setNavigationIcon(null);
            }
        }
    }

    //设置显示标题
    public void setShowTitle(boolean isShow) {
        if (isShow) {
            if (mTvTitle != null) {
                mTvTitle.setVisibility(View.VISIBLE);
            }
        } else {
            if (mTvTitle != null) {
                mTvTitle.setVisibility(View.GONE);
            }
        }
    }

    public void setReturn() {
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pops the top entry of the back stack of the fragment manager holding this
                    // fragment, returning to the screen shown before the last added transaction;
                    // with an empty back stack nothing changes.
                    getFragmentManager().popBackStack();
                }
            });
        }
    }

    //设置toolbar 文字
    public void setTitle(int strResId) {
        if (mTvTitle != null) {
            // getResources needs the fragment to be attached to an activity, otherwise it throws
            // IllegalStateException.
            mTvTitle.setText(getResources().getString(strResId));
        }
    }

    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }


    /**
     * Unlike the String overload, this keeps any spans on the text, such as colour or size runs,
     * when it is shown.
     */
    public void setTitle(SpannableString title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

}
