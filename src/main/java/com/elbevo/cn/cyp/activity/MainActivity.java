/*
 * Runs the app's main screen: a toolbar with a centered title view, a frame container, and a
 * bottom bar of four tabs. A tab click goes through onClick to setLlSelected, which grays all four
 * tabs, highlights the chosen one and calls that tab's home fragment jumpIn with this activity.
 * Back presses on any of the five home fragments need a second press within two seconds to close
 * the activity. After login, activity results either refresh the visible order lists or open a
 * person-center page. currentBackPressedTime is the only state that is kept between calls.
 */
package com.elbevo.cn.cyp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.person.OrderGoodsAdapter;
import com.elbevo.cn.cyp.fragment.category.CategoryHome;
import com.elbevo.cn.cyp.fragment.chef.ChefHome;
import com.elbevo.cn.cyp.fragment.indulgence.IndulgenceHome;
import com.elbevo.cn.cyp.fragment.person.AddressManagerFragment;
import com.elbevo.cn.cyp.fragment.person.FeedbackFragment;
import com.elbevo.cn.cyp.fragment.person.IntegralFragment;
import com.elbevo.cn.cyp.fragment.person.InviteFriendsFragment;
import com.elbevo.cn.cyp.fragment.person.MyCarsrFragment;
import com.elbevo.cn.cyp.fragment.person.OrderFragment;
import com.elbevo.cn.cyp.fragment.person.PersonCenterHome;
import com.elbevo.cn.cyp.fragment.person.PersonInfoFragment;
import com.elbevo.cn.cyp.fragment.store.StoreHome;
import com.elbevo.cn.cyp.utils.GPSUtils;

import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * onClick and setLlSelected compare tab numbers against these values. Only CHEF_NUMBER has no
     * bottom-bar click that leads to it, so it is reached only by a direct call to setLlSelected.
     */
    public static String TAG = "MainActivity";
    public static int INDULGENCE_NUMBER = 1;
    public static int CATERGORY_NUMBER = 2;
    public static int CHEF_NUMBER = 3;
    public static int STORE_NUMBER = 4;
    public static int PERSON_NUMBER = 5;

    @InjectView(R.id.toolbar)
    public Toolbar mToolbar;
    @InjectView(R.id.container)
    public FrameLayout mContainer;
    @InjectView(R.id.rl_bottom)
    public RelativeLayout mRlBottom;

    /**
     * These four containers are the clickable tabs, and onClick tells them apart by their view id.
     */
    @InjectView(R.id.ll_category_bottom)
    LinearLayout mLlCategoryBottom;
    @InjectView(R.id.ll_indulgence_bottom)
    LinearLayout mLlIndulgenceBottom;
    @InjectView(R.id.ll_store_bottom)
    LinearLayout mLlStoreBottom;
    @InjectView(R.id.ll_person_bottom)
    LinearLayout mLlPersonBottom;

    /**
     * Each icon and label pair is first reset to the gray icon and gray text, then set to the
     * selected icon and red text in setLlSelected.
     */
    @InjectView(R.id.iv_category_bootom)
    ImageView ivCategoryBootom;
    @InjectView(R.id.tv_category_bootom)
    TextView tvCategoryBootom;

    @InjectView(R.id.iv_indulgence_bootom)
    ImageView ivIndulgenceBootom;
    @InjectView(R.id.tv_indulgence_bootom)
    TextView tvIndulgenceBootom;

    @InjectView(R.id.iv_store_bootom)
    ImageView ivStoreBootom;
    @InjectView(R.id.tv_store_bootom)
    TextView tvStoreBootom;

    @InjectView(R.id.iv_per_bootom)
    ImageView ivPerBootom;
    @InjectView(R.id.tv_per_bootom)
    TextView tvPerBootom;

    @InjectView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * ivWelcome covers the screen at start and is hidden three seconds after onCreate.
     */
    @InjectView(R.id.iv_welcome)
    ImageView ivWelcome;

    /**
     * Longest gap, in milliseconds, between two back presses that still counts as a confirmed
     * exit.
     */
    private static final int BACK_PRESSED_INTERVAL = 2000;
    public TextView mTvTitle;
    /**
     * Starts at 0, so the current time minus 0 is always above 2000 and the first back press only
     * shows the toast.
     */
    private long currentBackPressedTime = 0;

    /**
     * The Handler is built with the activity, so it posts to the looper of the thread that creates
     * the activity. The delayed welcome-hiding task runs on that thread.
     */
    Handler handler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must happen before initEvent and setLlSelected, because both use the bound
        // fields and would throw on null views.
        ButterKnife.inject(this);
        // The welcome image is hidden after 3000 ms, no matter which tab is showing by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivWelcome.setVisibility(View.GONE);
            }
        }, 3000);

        initView();
        initEvent();

        // The toolbar becomes the action bar first, and then addViewToToolBar adds the custom
        // title view to it.
        setSupportActionBar(mToolbar);
        addViewToToolBar();
        // Starts on the indulgence tab, so that tab is highlighted and its fragment is shown at
        // launch.
        setLlSelected(INDULGENCE_NUMBER);

        // Starts location setup with the application context rather than the activity.
        GPSUtils.getInstance().initLoc(getApplicationContext());
    }


    /**
     * Only the four bottom tabs get this activity as their listener. No chef tab is wired here.
     */
    public void initEvent() {
        mLlCategoryBottom.setOnClickListener(this);
        mLlIndulgenceBottom.setOnClickListener(this);
        mLlStoreBottom.setOnClickListener(this);
        mLlPersonBottom.setOnClickListener(this);
    }

    private void initView() {
        ButterKnife.inject(this);
    }

    private void addViewToToolBar() {
        // The view is inflated with a null root, so layout params from its XML root are not
        // applied. The next two lines set WRAP_CONTENT params with CENTER_HORIZONTAL gravity
        // instead.
        mTvTitle = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_title_toolbar, null);
        Toolbar.LayoutParams mParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        mTvTitle.setLayoutParams(mParams);
        mToolbar.addView(mTvTitle);
    }


    /**
     * When one of the five home fragments is visible, the back press is routed to doExit. In every
     * other case, for example when a detail page is on top, normal back handling applies.
     */
    @Override
    public void onBackPressed() {
        // Three tags come from the fragments' TAG constants and two are string literals. A home
        // fragment added under any other tag is not caught here.
        Fragment categoryFragment = getSupportFragmentManager().findFragmentByTag(CategoryHome.TAG);
        Fragment chefFragment = getSupportFragmentManager().findFragmentByTag("ChefHome");
        Fragment indulgenceFragment = getSupportFragmentManager().findFragmentByTag("IndulgenceHome");
        Fragment personCenterFragment = getSupportFragmentManager().findFragmentByTag(PersonCenterHome.TAG);
        Fragment storeFragment = getSupportFragmentManager().findFragmentByTag(StoreHome.TAG);
        //拦截用户点击返回
        if ((categoryFragment != null && categoryFragment.isVisible())) {
            doExit();
        } else if ((chefFragment != null && chefFragment.isVisible())) {
            doExit();
        } else if ((indulgenceFragment != null && indulgenceFragment.isVisible())) {
            doExit();
        } else if ((personCenterFragment != null && personCenterFragment.isVisible())) {
            doExit();
        } else if ((storeFragment != null && storeFragment.isVisible())) {
            doExit();
        } else {
            // The default handling pops the fragment back stack, or closes the activity when the
            // back stack is empty.
            super.onBackPressed();
        }
    }

    /**
     * Worked example: a press at 10000 ms with a stored time of 0 gives 10000 > 2000, so it stores
     * 10000 and shows the toast. A press at 11500 gives 1500 ≤ 2000 and finishes the activity. A
     * press at 12100 gives 2100 > 2000, so it shows the toast again and the stored time restarts.
     */
    public void doExit() {
        if ((System.currentTimeMillis() - currentBackPressedTime) > BACK_PRESSED_INTERVAL) {
            currentBackPressedTime = System.currentTimeMillis();
            Toast.makeText(this, getString(R.string.text_exit_app), Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }


    /**
     * Clicks from views whose id is not one of these four fall through the switch and are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_indulgence_bottom:
                setLlSelected(INDULGENCE_NUMBER);
                break;
            case R.id.ll_category_bottom:
                setLlSelected(CATERGORY_NUMBER);
                break;
            case R.id.ll_store_bottom:
                setLlSelected(STORE_NUMBER);
                break;
            case R.id.ll_person_bottom:
                setLlSelected(PERSON_NUMBER);
                break;
        }
    }

    /**
     * Only delegates to BaseActivity. No screen state is refreshed on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Resetting all four tabs first means at most one tab ends up highlighted. A number outside 1
     * to 5 leaves every tab gray and shows no fragment. CHEF_NUMBER shows ChefHome but leaves all
     * four tabs gray.
     */
    public void setLlSelected(int number) {
        //底部被选中项全部为灰色图标
        ivCategoryBootom.setBackgroundResource(R.drawable.rb_catergory_home);
        tvCategoryBootom.setTextColor(getResources().getColor(R.color.common_gray));
        ivIndulgenceBootom.setBackgroundResource(R.drawable.rb_indulgence_home);
        tvIndulgenceBootom.setTextColor(getResources().getColor(R.color.common_gray));
        ivStoreBootom.setBackgroundResource(R.drawable.rb_store_home);
        tvStoreBootom.setTextColor(getResources().getColor(R.color.common_gray));
        ivPerBootom.setBackgroundResource(R.drawable.rb_person_home);
        tvPerBootom.setTextColor(getResources().getColor(R.color.common_gray));

        if (number == CATERGORY_NUMBER) {
            ivCategoryBootom.setBackgroundResource(R.drawable.rb_catergory_home_selected);
            tvCategoryBootom.setTextColor(getResources().getColor(R.color.common_red));
            // jumpIn is called every time the tab is selected, including when that tab is already
            // the current one.
            CategoryHome.jumpIn(this);

        } else if (number == INDULGENCE_NUMBER) {
            ivIndulgenceBootom.setBackgroundResource(R.drawable.rb_indulgence_home_selected);
            tvIndulgenceBootom.setTextColor(getResources().getColor(R.color.common_red));
            IndulgenceHome.jumpIn(this);

        } else if (number == CHEF_NUMBER) {
            ChefHome.jumpIn(this);
        } else if (number == STORE_NUMBER) {
            ivStoreBootom.setBackgroundResource(R.drawable.rb_store_home_selected);
            tvStoreBootom.setTextColor(getResources().getColor(R.color.common_red));
            StoreHome.jumpIn(this);

        } else if (number == PERSON_NUMBER) {
            ivPerBootom.setBackgroundResource(R.drawable.rb_person_home_selected);
            tvPerBootom.setTextColor(getResources().getColor(R.color.common_red));
            PersonCenterHome.jumpIn(this);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class can also pass the result to fragments, and it does so
        // even when the early return below skips the handling here.
        super.onActivityResult(requestCode, resultCode, data);
        // Only react when the user is logged in
        if (TextUtils.isEmpty(ssid)) return;
        // Unlisted request codes are ignored. 1003 refreshes the visible order fragments, and
        // 20001–20011 open person-center pages.
        switch (requestCode) {
            // Braces scope the fragments and orderFragment locals to this case only.
            case OrderGoodsAdapter.REQUEST_GIF_CODE: {
                // The null check below is needed because the support fragment manager's list can
                // hold null entries for fragments that were removed.
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment.isVisible() && fragment instanceof OrderFragment) {
                        OrderFragment orderFragment = (OrderFragment) fragment;
                        // Each visible fragment reloads its own tab from page 1.
                        orderFragment.onPullDownToRefresh(null);
                    }
                }
            }
            break;
            // Each case opens exactly one page. The order cases pass OrderFragment the tab
            // position it should open on.
            case PersonCenterHome.REQUEST_HEAD_PERSON:
                PersonInfoFragment.jumpIn(this);
                break;
            case PersonCenterHome.REQUES_ORDER_PERSON:
                OrderFragment.jumpIn(this, OrderFragment.POSITION_ALL);
                break;
            case PersonCenterHome.REQUEST_WAITING_PAY_PERSON:
                OrderFragment.jumpIn(this, OrderFragment.POSITION_WAITING_PAY);
                break;
            case PersonCenterHome.REQUEST_WAITING_SEND_OUT_PERSON:
                OrderFragment.jumpIn(this, OrderFragment.POSITION_WAITING_SEND_OUT);
                break;
            case PersonCenterHome.REQUEST_WAITING_RECEIPT_PERSON:
                OrderFragment.jumpIn(this, OrderFragment.POSITION_WAITING_RECEIPT);
                break;
            case PersonCenterHome.REQUEST_WAITING_EVALUATE_PERSON:
                OrderFragment.jumpIn(this, OrderFragment.POSITION_WAITING_EVALUATE);
                break;
            case PersonCenterHome.REQUEST_MYCARSR_PERSON:
                MyCarsrFragment.jumpIn(this);
                break;
            case PersonCenterHome.REQUEST_ADDRESS_MANAGER_PERSON:
                AddressManagerFragment.jumpIn(this);
                break;
            case PersonCenterHome.REQUEST_INVITE_FRIENDS_PERSON:
                InviteFriendsFragment.jumpIn(this);
                break;
            case PersonCenterHome.REQUEST_INTEGRAL_PERSON:
                IntegralFragment.jumpIn(this);
                break;
            case PersonCenterHome.REQUEST_FEEDBACK_PERSON:
                FeedbackFragment.jumpIn(this);
                break;
        }
    }
}
