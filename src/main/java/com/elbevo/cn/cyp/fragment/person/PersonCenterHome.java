/*
 * Shows the personal-center screen: a head image and name, an order row, five order-status radio
 * buttons and a list of entry rows, each opening another screen inside the main activity.
 * onCreateView inflates the layout, binds views and wires listeners. If no location has been fixed
 * yet, it also starts a one-shot location request. onResume refreshes the head image and name from
 * static fields of MainActivity. Most entries first go through hasLogin, which starts a login flow
 * with a request code when the user is not logged in and blocks the jump. The location listener
 * writes coordinates into BaseActivity's static fields and shared preferences, then sets the flag
 * that stops later instances from requesting again.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.activity.MainActivity;
import com.elbevo.cn.cyp.fragment.NaviFragment;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.elbevo.cn.cyp.utils.LogUtils;
import com.elbevo.cn.cyp.utils.SharedPrefrecesUtils;
import com.elbevo.cn.cyp.view.WebFragment2;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonCenterHome extends NaviFragment
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @InjectView(R.id.sdv_head_person)
    SimpleDraweeView sdvHeadPerson;

    @InjectView(R.id.tv_name_person)
    TextView tvNamePerson;

    @InjectView(R.id.ll_order_person)
    LinearLayout llOrderPerson;

    @InjectView(R.id.rb_waiting_pay_person)
    RadioButton rbWaitingPayPerson;

    @InjectView(R.id.rb_waiting_send_out_person)
    RadioButton rbWaitingSendOutPerson;

    @InjectView(R.id.rb_waiting_receipt_person)
    RadioButton rbWaitingReceiptPerson;

    @InjectView(R.id.rb_waiting_evaluate_person)
    RadioButton rbWaitingEvaluatePerson;

    @InjectView(R.id.rb_after_sale_person)
    RadioButton rbAfterSalePerson;

    @InjectView(R.id.rg_contaniner_person)
    RadioGroup rgContaninerPerson;

    @InjectView(R.id.ll_mycarsr_person)
    LinearLayout llMycarsrPerson;

    @InjectView(R.id.ll_break_rules_person)
    LinearLayout llBreakRulesPerson;

    @InjectView(R.id.ll_address_manager_person)
    LinearLayout llAddressManagerPerson;

    @InjectView(R.id.ll_invite_friends_person)
    LinearLayout llInviteFriendsPerson;

    @InjectView(R.id.ll_integral_person)
    LinearLayout llIntegralPerson;

    @InjectView(R.id.ll_service_person)
    LinearLayout llServicePerson;

    @InjectView(R.id.ll_feedback_person)
    LinearLayout llFeedbackPerson;

    @InjectView(R.id.ll_about_person)
    LinearLayout llAboutPerson;

    /**
     * These hold the head image URL with its random query and the nickname last shown. Both start
     * empty and are filled only by bindUserInfo when MainActivity.logom is non-empty.
     */
    private String logom = "";
    private String nickname = "";

    public final static String TAG = PersonCenterHome.class.getSimpleName();

    /**
     * Request codes handed to CommonUtils.loginIn so each entry's login result can be told apart.
     * Entries opened without a login check (break rules, service, about, after-sale) have no code.
     */
    public final static int REQUEST_HEAD_PERSON = 20001;
    public final static int REQUES_ORDER_PERSON = 20002;
    public final static int REQUEST_WAITING_PAY_PERSON = 20003;
    public final static int REQUEST_WAITING_SEND_OUT_PERSON = 20004;
    public final static int REQUEST_WAITING_RECEIPT_PERSON = 20005;
    public final static int REQUEST_WAITING_EVALUATE_PERSON = 20006;
    public final static int REQUEST_MYCARSR_PERSON = 20007;
    public final static int REQUEST_ADDRESS_MANAGER_PERSON = 20008;
    public final static int REQUEST_INVITE_FRIENDS_PERSON = 20009;
    public final static int REQUEST_INTEGRAL_PERSON = 20010;
    public final static int REQUEST_FEEDBACK_PERSON = 20011;

    //定位信息
    private LocationClient mLocationClient;

    public static PersonCenterHome newInstance() {
        return new PersonCenterHome();
    }

    /**
     * Replaces whatever is in R.id.container with a fresh instance tagged TAG.
     * commitAllowingStateLoss lets the switch run even after the activity has saved its state, but
     * the change can then be lost if that saved state is restored.
     */
    public static void jumpIn(AppCompatActivity activity) {
        Fragment fragment = newInstance();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person, container, false);//关联布局
        // initView must run before initEvent, because initEvent calls setters on fields that stay
        // null until ButterKnife binds them.
        initView(view);
        initEvent();

        // BaseActivity.isLoc is static and shared, so once a valid fix sets it, later views skip
        // the request entirely. The client is kept in a field so the listener can stop it.
        if(!BaseActivity.isLoc){
            // 开启定位
            mLocationClient = new LocationClient(getContext());// 声明LocationClient类
            mLocationClient.registerLocationListener(new MyLocationListener());// 注册监听接口

            // start returns at once, and the result arrives later in
            // MyLocationListener.onReceiveLocation.
            mLocationClient.start();
        }

        return view;
    }

    public void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void bindUserInfo() {
        if (!TextUtils.isEmpty(MainActivity.logom)) {
            // Math.random() * 8999 + 1000 lies in [1000, 9999), so rounding gives 1000 to 9999.
            // For example, 0.5 gives 5499.5, which rounds to 5500, so the URL becomes logom?5500.
            // The changing query makes each resume load a different URI.
            int suiJi = (int) Math.round(Math.random() * 8999 + 1000);
            logom = MainActivity.logom + "?" + suiJi;
            nickname = MainActivity.nickname;
            sdvHeadPerson.setImageURI(null);//清空缓存
            sdvHeadPerson.setImageURI(Uri.parse(logom));
            tvNamePerson.setText(nickname);
        } else {
            // With no head image, only the name text changes to the login prompt. The image view
            // and the fields logom and nickname keep whatever they held before.
            tvNamePerson.setText("登录");
        }
    }

    private void initEvent() {
        sdvHeadPerson.setOnClickListener(this);
        llOrderPerson.setOnClickListener(this);
        // The order-status buttons are handled through the group's checked-change callback, not
        // through click listeners.
        rgContaninerPerson.setOnCheckedChangeListener(this);
        llMycarsrPerson.setOnClickListener(this);
        llBreakRulesPerson.setOnClickListener(this);
        llAddressManagerPerson.setOnClickListener(this);
        llInviteFriendsPerson.setOnClickListener(this);
        llIntegralPerson.setOnClickListener(this);
        llServicePerson.setOnClickListener(this);
        llFeedbackPerson.setOnClickListener(this);
        llAboutPerson.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // bindUserInfo reads MainActivity's static fields on every resume, so a change made there
        // while another screen was shown appears when this one returns.
        super.onResume();

        //显示用户信息
        bindUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onCreateView injects them
        // again.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // Each case passes mMainActivity to the target screen's jumpIn. Cases wrapped in hasLogin
        // open their screen only when the user is already logged in.
        switch (v.getId()) {
            case R.id.sdv_head_person: //个人信息
                if(!hasLogin(REQUEST_HEAD_PERSON)){
                    PersonInfoFragment.jumpIn(mMainActivity);
                }
                break;
            case R.id.ll_order_person: //我的订单
                if(!hasLogin(REQUES_ORDER_PERSON)){
                    OrderFragment.jumpIn(mMainActivity, OrderFragment.POSITION_ALL);
                }
                break;
            case R.id.ll_mycarsr_person: //我的车辆
                if(!hasLogin(REQUEST_MYCARSR_PERSON)){
                    MyCarsrFragment.jumpIn(mMainActivity);
                }
                break;
            case R.id.ll_break_rules_person: //违章查询
                // The break-rules, service and about entries open without any login check.
                BreakRulesFragment.jumpIn(mMainActivity);
                break;
            case R.id.ll_address_manager_person: // 地址管理
                if(!hasLogin(REQUEST_ADDRESS_MANAGER_PERSON)){
                    AddressManagerFragment.jumpIn(mMainActivity);
                }
                break;
            case R.id.ll_invite_friends_person: // 邀请好友
                if(!hasLogin(REQUEST_INVITE_FRIENDS_PERSON)){
                    InviteFriendsFragment.jumpIn(mMainActivity);
                }
                break;
            case R.id.ll_integral_person: // 我的积分
                if(!hasLogin(REQUEST_INTEGRAL_PERSON)){
                    IntegralFragment.jumpIn(mMainActivity);
                }
                break;
            case R.id.ll_service_person: // 服务
                ServiceFragment.jumpIn(mMainActivity);
                break;
            case R.id.ll_feedback_person: // 意见反馈
                if(!hasLogin(REQUEST_FEEDBACK_PERSON)){
                    FeedbackFragment.jumpIn(mMainActivity);
                }
                break;
            case R.id.ll_about_person: // 关于
                WebFragment2.jumpIn(mMainActivity, "http://shop.example/help/mobile-about", true, "关于示例商城");
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when the user is not logged in, after starting the login flow with requestCode.
     * Returns false, doing nothing, when the user is logged in, so callers jump only on false.
     */
    private boolean hasLogin(int requestCode){
        boolean isHasNoLogin = false;
        if(!CommonUtils.isLogin()){
            isHasNoLogin = true;
            CommonUtils.loginIn(this, null, requestCode);
        }
        return isHasNoLogin;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_waiting_pay_person: //待付款
                if(!hasLogin(REQUEST_WAITING_PAY_PERSON)){
                    OrderFragment.jumpIn(mMainActivity, OrderFragment.POSITION_WAITING_PAY);
                }
                // Clearing the check, logged in or not, lets the same button fire again next
                // time. check(-1) re-enters this method with -1, which falls to default.
                rgContaninerPerson.check(-1);
                break;
            case R.id.rb_waiting_send_out_person: //待发货
                if(!hasLogin(REQUEST_WAITING_SEND_OUT_PERSON)){
                    OrderFragment.jumpIn(mMainActivity, OrderFragment.POSITION_WAITING_SEND_OUT);
                }
                rgContaninerPerson.check(-1);
                break;
            case R.id.rb_waiting_receipt_person: //待收货
                if(!hasLogin(REQUEST_WAITING_RECEIPT_PERSON)){
                    OrderFragment.jumpIn(mMainActivity, OrderFragment.POSITION_WAITING_RECEIPT);
                }
                rgContaninerPerson.check(-1);
                break;
            case R.id.rb_waiting_evaluate_person: //待评价
                if(!hasLogin(REQUEST_WAITING_EVALUATE_PERSON)){
                    OrderFragment.jumpIn(mMainActivity, OrderFragment.POSITION_WAITING_EVALUATE);
                }
                rgContaninerPerson.check(-1);
                break;
            case R.id.rb_after_sale_person: //退换/售后
                // After-sale opens without a login check, but the group is still cleared like in
                // the other four cases.
                AfterSaleFragment.jumpIn(mMainActivity);
                rgContaninerPerson.check(-1);
                break;
            default:
                break;
        }
    }

    /**
     * Being an inner class, it reaches mLocationClient and mMainActivity of the enclosing
     * fragment.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            String lat = location.getLatitude() + "";//获取纬度信息
            String lng = location.getLongitude() + "";//获取经度信息

            // Stops after the first callback whatever its result, so each start yields a single
            // fix attempt.
            mLocationClient.stop();

            // Coordinates are compared as text: only when the latitude string differs from
            // 4.9E-324 are they stored. Otherwise isLoc stays false, and the next onCreateView
            // starts a new request.
            if(!lat.equals("4.9E-324")){
                // The static BaseActivity fields make the coordinates visible elsewhere in the
                // app. The copies saved under the keys lat and lng keep them across restarts.
                BaseActivity.lat = lat;
                BaseActivity.lng = lng;

                LogUtils.d("定位：", location.getLatitude() + " ： " + location.getLongitude());

                //保存经纬度
                SharedPrefrecesUtils.saveStrToSharedPrefrences("lat", BaseActivity.lat, mMainActivity.getApplicationContext());
                SharedPrefrecesUtils.saveStrToSharedPrefrences("lng", BaseActivity.lng, mMainActivity.getApplicationContext());

                //已经定位
                BaseActivity.isLoc = true;
            }
        }
    }
}
