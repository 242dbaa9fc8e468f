/*
 * Shows the chef-matching home screen: a match button fetches a list of chefs from the server and
 * opens ChefListFragment with it, and a close button hands the three match layouts to
 * CommonUtils.showProgress. When a view is created while BaseActivity.isLoc is false, it also
 * starts a Baidu LocationClient. MyLocationListener stops that client on its first callback and,
 * unless the latitude text equals "4.9E-324", writes lat and lng to BaseActivity's static fields
 * and to shared preferences, then sets isLoc so later views skip locating. chefList outlives the
 * view and is refilled on each successful request.
 */
package com.elbevo.cn.cyp.fragment.chef;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.bean.Chef;
import com.elbevo.cn.cyp.fragment.NaviFragment;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.elbevo.cn.cyp.utils.LogUtils;
import com.elbevo.cn.cyp.utils.SharedPrefrecesUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChefHome extends NaviFragment implements View.OnClickListener {

    public static final String TAG = "ChefHome";
    /**
     * Relative path; in onClick, UrlUtils.addUrlWithParamsAfterLogin builds the full request URL
     * from it.
     */
    public static final String URL_MEMBER_MASTERS = "/member/masters";
    private LocationClient mLocationClient;
    private AnimationDrawable anim;
    private HttpUtils httpUtils;
    @InjectView(R.id.iv_match_chef)
    ImageView ivMatchChef;
    @InjectView(R.id.iv_match_dot_chef)
    ImageView ivMatchDotChef;
    @InjectView(R.id.iv_match_scan_chef)
    ImageView ivMatchScanChef;
    @InjectView(R.id.iv_matching_location_chef)
    ImageView ivMatchingLocationChef;
    @InjectView(R.id.iv_match_result_chef)
    ImageView ivMatchResultChef;
    @InjectView(R.id.tv_match_result_person_chef)
    TextView tvMatchResultPersonChef;
    @InjectView(R.id.iv_close_match_result)
    ImageView ivCloseMatchResult;
    @InjectView(R.id.ll_match_chef)
    LinearLayout llMatchChef;
    @InjectView(R.id.fl_matching_chef)
    RelativeLayout flMatchingChef;
    @InjectView(R.id.ll_match_result_chef)
    LinearLayout llMatchResultChef;
    private ArrayList<Chef> chefList;

    public static ChefHome newInstance() {
        return new ChefHome();
    }

    public static void jumpIn(AppCompatActivity ac) {
        Fragment fragment = newInstance();
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        fragmentmanager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are injected before initEvent sets listeners on ivMatchChef and
        // ivCloseMatchResult, and httpUtils exists before any click can send a request.
        View view = inflater.inflate(R.layout.fragment_chef, container, false);
        httpUtils = new HttpUtils();
        initView(view);
        initData();
        initEvent();
        // isLoc is static, so once any listener has stored a location no new client is started; a
        // discarded reading leaves it false, and the next onCreateView starts a fresh client.
        if (!BaseActivity.isLoc) {
            mLocationClient = new LocationClient(getActivity());
            mLocationClient.registerLocationListener(new MyLocationListener());
            mLocationClient.start();
        }
        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initData() {
        // The guard keeps the existing list and its last results when the view is rebuilt after
        // onDestroyView, since the field outlives the view.
        if (chefList == null) {
            chefList = new ArrayList<>();
        }
    }

    private void initEvent() {
        ivMatchChef.setOnClickListener(this);
        ivCloseMatchResult.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("大师傅");
    }

    /**
     * Each time this screen leaves the foreground, sets the host's layout and toolbar flags
     * through the NaviFragment setters.
     */
    @Override
    public void onPause() {
        super.onPause();
        setShowRelativeLayout(false);
        setShowLlChef(false);
        setShowTitle(true);
        setShowReturn(true);
        setShowToolbar(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the injected view references once the view hierarchy is gone.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_match_chef:
                String urlMemberMasters = URL_MEMBER_MASTERS;
                // No extra parameters are passed; the URL is built from the path and whatever
                // addUrlWithParamsAfterLogin adds itself.
                HashMap<String, String> params = new HashMap<>();

                urlMemberMasters = UrlUtils.addUrlWithParamsAfterLogin(urlMemberMasters, params);
                httpUtils.send(HttpRequest.HttpMethod.GET, urlMemberMasters, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Gson gson = new Gson();
                        // Parses the response body as a JSON array of Chef; the anonymous
                        // TypeToken subclass keeps the generic type List<Chef> for Gson.
                        List<Chef> list = gson.fromJson(responseInfo.result, new TypeToken<List<Chef>>() {
                        }.getType());
                        // Clearing before addAll replaces the earlier results: pressing match
                        // twice with 3 chefs each time leaves 3 entries, not 6.
                        if (chefList.size() > 0) {
                            chefList.clear();
                        }
                        chefList.addAll(list);
                        // The same chefList object is handed over and reaches ChefListFragment as
                        // a parcelable list in its arguments.
                        ChefListFragment.jumpIn(mMainActivity, chefList);
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {

                    }
                });
                break;
            case R.id.iv_close_match_result:
                CommonUtils.showProgress(llMatchChef, flMatchingChef, llMatchResultChef, true);
                break;
        }
    }

    /**
     * Inner, not static, so it can reach mLocationClient and mMainActivity of the enclosing
     * fragment.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // Concatenating with "" turns each double into its Java string form, and the check
            // below compares that text.
            String lat = "" + location.getLatitude();
            String lng = "" + location.getLongitude();

            //停止定位
            mLocationClient.stop();

            // A reading whose latitude text equals "4.9E-324" is discarded: nothing is saved and
            // isLoc stays false.
            if (!lat.equals("4.9E-324")) {

                BaseActivity.lat = lat;
                BaseActivity.lng = lng;
                LogUtils.d("定位：", location.getLatitude() + " ： " + location.getLongitude());
                // Stored as strings under the keys "lat" and "lng", written through the
                // application context.
                SharedPrefrecesUtils.saveStrToSharedPrefrences("lat", lat, mMainActivity.getApplicationContext());
                SharedPrefrecesUtils.saveStrToSharedPrefrences("lng", lng, mMainActivity.getApplicationContext());
                // Set last, only after both static fields and both preferences have been written.
                BaseActivity.isLoc = true;

            }
        }
    }

}
