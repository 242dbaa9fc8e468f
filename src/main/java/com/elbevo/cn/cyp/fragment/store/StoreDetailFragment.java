/*
 * Shows one store's details and its newest rating, and starts navigation to the store in the Baidu
 * Map app. A caller opens it through jumpIn, which passes the store id, and optionally a Store,
 * through the arguments bundle; onCreate reads them back. onCreateView binds the injected views
 * and sizes the photo, then fires two independent GET requests whose callbacks fill the detail and
 * comment views whenever they return. Clicks on four views go to onClick, which either starts
 * navigation or opens the order-list or comment-list fragment with the same store id.
 */
package com.elbevo.cn.cyp.fragment.store;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.bean.Store;
import com.elbevo.cn.cyp.bean.StoreComment;
import com.elbevo.cn.cyp.bean.StoreDetail;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.TimeUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * It is registered as the click listener for its own views in initEvent, and onClick tells them
 * apart by view id.
 */
public class StoreDetailFragment extends NotNaviFragment2 implements View.OnClickListener {

    /**
     * These are relative paths; UrlUtils.addUrlWithParamsAfterLogin combines each one with a query
     * map to form the request URL.
     */
    public static final String URL_STORE = "/store";
    /**
     * Bundle keys shared by both newInstance overloads and read back in onCreate.
     */
    public static final String ARG = "storeId";
    public static final String ARG_STORE = "store";
    /**
     * Used as the fragment tag in both jumpIn transactions.
     */
    public static final String TAG = StoreDetailFragment.class.getSimpleName();
    public static final String URL_STORE_RATINGS = "/store/ratings";
    /**
     * Package-private so StoreDetailFragment$$ViewInjector can assign it. These view fields are
     * null before inject runs and again after onDestroyView.
     */
    @InjectView(R.id.iv_store_picture)
    SimpleDraweeView ivStorePicture;
    @InjectView(R.id.tv_distance_store_detial)
    TextView tvDistanceStoreDetial;
    @InjectView(R.id.tv_location_store_detial)
    TextView tvLocationStoreDetial;
    @InjectView(R.id.tv_gps_store_detial)
    TextView tvGpsStoreDetial;
    @InjectView(R.id.ll_phone_store_detail)
    LinearLayout llPhoneStoreDetail;
    @InjectView(R.id.tv_service_time_store_detail)
    TextView tvServiceTimeStoreDetail;
    @InjectView(R.id.ll_service_store_detail)
    LinearLayout llServiceStoreDetail;
    @InjectView(R.id.ll_beauty_store_detail)
    LinearLayout llBeautyStoreDetail;
    @InjectView(R.id.sdv_user_header_store_detail)
    SimpleDraweeView sdvUserHeaderStoreDetail;
    @InjectView(R.id.tv_user_name_store_detail)
    TextView tvUserNameStoreDetail;
    @InjectView(R.id.tv_user_comments_time_store_detail)
    TextView tvUserCommentsTimeStoreDetail;
    @InjectView(R.id.tv_user_comments_store_detail)
    TextView tvUserCommentsStoreDetail;
    @InjectView(R.id.tv_all_comments_store_detail)
    TextView tvAllCommentsStoreDetail;
    @InjectView(R.id.ll_comment)
    LinearLayout llComment;
    @InjectView(R.id.ll_empty_comment)
    LinearLayout llEmptyComment;
    @InjectView(R.id.tv_name_store_detail)
    TextView tvNameStoreDetail;
    @InjectView(R.id.tv_phone_store_detail)
    TextView tvPhoneStoreDetail;
    @InjectView(R.id.tv_comment_store_detail)
    TextView tvCommentStoreDetail;
    private HttpUtils httpUtils;
    private BitmapUtils bitmapUtils;
    /**
     * Starts as an empty list from initData and is replaced by whatever the ratings response
     * parses to.
     */
    private List<StoreComment> mStoreCommentList;
    /**
     * Stays empty when the fragment has no arguments; even then it is sent as the id parameter and
     * passed on by onClick.
     */
    private String storeId = "";
    /**
     * Set only by the two-argument newInstance. Both the service hours in bindData and startNavi
     * need it, and startNavi returns early while it is null.
     */
    private Store store = null;
    /**
     * Sent as query strings; page 1 with psize 1 asks for a single rating, which is the one
     * bindStoreComment shows.
     */
    private String page = "1";
    private String psize = "1";
    private StoreDetail storeDetail = null;
    /**
     * Start and end coordinates. startNavi assigns all four before reading them, so these initial
     * values never reach the navigation call.
     */
    double mLat1 = 39.915291;
    double mLon1 = 116.403857;
    double mLat2 = 40.056858;
    double mLon2 = 116.308194;

    public static StoreDetailFragment newInstance(String id) {
        final StoreDetailFragment fragment = new StoreDetailFragment();
        final Bundle args = new Bundle();
        args.putString(ARG, id);
        fragment.setArguments(args);
        return fragment;
    }

    public static StoreDetailFragment newInstance(String id, Store store) {
        final StoreDetailFragment fragment = new StoreDetailFragment();
        final Bundle args = new Bundle();
        args.putString(ARG, id);
        args.putParcelable(ARG_STORE, store);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces whatever is in R.id.container and adds the change to the back stack, so Back
     * returns to the previous screen. commitAllowingStateLoss lets the commit run even after the
     * activity has saved its state; in that case the transaction can be lost if the activity is
     * later restored.
     */
    public static void jumpIn(AppCompatActivity ac, String id) {
        final FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        final Fragment fragment = newInstance(id);
        fragmentmanager
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    /**
     * The same transaction as the one-argument jumpIn, but the Store is carried along, which
     * enables the service hours and navigation.
     */
    public static void jumpIn(AppCompatActivity ac, String id, Store store) {
        final FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        final Fragment fragment = newInstance(id, store);
        fragmentmanager
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without arguments, both fields keep their defaults. With the one-argument factory, the
        // ARG_STORE lookup yields null.
        if (getArguments() != null) {
            storeId = (String) getArguments().get(ARG);
            store = (Store) getArguments().get(ARG_STORE);

        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_store_detail, container, false);
        // httpUtils must exist before requestData runs below; it is recreated every time the view
        // is created.
        httpUtils = new HttpUtils();
        bitmapUtils = new BitmapUtils(getActivity().getApplicationContext());
        // Order matters: initView injects the fields that bindData and initEvent dereference, so
        // it must run first. The requests touch views only in their callbacks, which arrive later.
        initView(view);
        initData();
        bindData();
        requestData();
        initEvent();
        return view;
    }


    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initData() {
        if (mStoreCommentList == null) {
            mStoreCommentList = new ArrayList<>();
        }
    }

    private void bindData() {
        // The cast requires the photo's parent to be a RelativeLayout.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivStorePicture.getLayoutParams();
        final int screenWidth = CommonUtils.getScreenMetrics(getActivity()).x;
        // The photo gets a 2:1 box; for example, a screen 1080 pixels wide gives a 1080 by 540
        // image.
        params.width = screenWidth;
        params.height = screenWidth / 2;
        ivStorePicture.setLayoutParams(params);
        if (store != null) {
            // Joins the two hour values with a dash, so values A and B show as A-B. Without a
            // Store, the view keeps its layout text.
            tvServiceTimeStoreDetail.setText(store.getBizhours1() + "-" + store.getBizhours2());
        }
    }

    private void requestData() {
        // The two requests run independently, so their callbacks can arrive in either order.
        requestStoreDetail();
        requestComment();
    }

    private void requestStoreDetail() {
        String urlStore = URL_STORE;
        final HashMap<String, String> params = new HashMap<>();
        params.put("id", storeId);
        // Coordinates are sent only when BaseActivity holds non-empty values; otherwise the query
        // carries the id alone.
        if (!TextUtils.isEmpty(BaseActivity.lng)) {
            params.put("lng", BaseActivity.lng);
        }
        if (!TextUtils.isEmpty(BaseActivity.lat)) {
            params.put("lat", BaseActivity.lat);
        }
        urlStore = UrlUtils.addUrlWithParamsAfterLogin(urlStore, params);

        httpUtils.send(HttpRequest.HttpMethod.GET, urlStore, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // When the parser yields null, nothing is bound and the views keep their
                        // layout contents.
                        storeDetail = GsonUtils.jsonToBean(responseInfo.result, StoreDetail.class);
                        if (storeDetail != null) {
                            bindStoreDetail();
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {

                    }
                }
        );
    }

    /**
     * Callbacks can arrive after onDestroyView, where ButterKnife.reset has set the view fields to
     * null; then nothing is bound.
     */
    private void bindStoreDetail() {
        if (tvNameStoreDetail == null) {
            return;
        }
        tvNameStoreDetail.setText(storeDetail.getName());
        // The mobile number takes priority; the landline is shown only when the mobile number is
        // null or empty.
        if (!TextUtils.isEmpty(storeDetail.getMobile())) {
            tvPhoneStoreDetail.setText(storeDetail.getMobile());
        } else {
            tvPhoneStoreDetail.setText(storeDetail.getPhone());

        }
        // The rating text gets the 分 suffix appended.
        tvCommentStoreDetail.setText(storeDetail.getRating() + "分");
        if (!TextUtils.isEmpty(storeDetail.getDistance())) {
            // Distance arrives as text and is divided by 1000 with no rounding, so "1234" shows
            // 1.234km. Non-numeric text makes Double.valueOf throw, while null or empty text shows
            // 0.0km.
            tvDistanceStoreDetial.setText(Double.valueOf(storeDetail.getDistance()) / 1000 + "km");
        } else {
            tvDistanceStoreDetial.setText("0.0km");
        }
        tvLocationStoreDetial.setText(storeDetail.getAddress());
        // The photo URL is handed to the drawee view, which loads it through Fresco.
        ivStorePicture.setImageURI(Uri.parse(storeDetail.getPhoto()));
    }

    private void requestComment() {
        String urlStoreRatings = URL_STORE_RATINGS;
        final HashMap<String, String> params = new HashMap<>();
        params.put("id", storeId);
        params.put("page", page);
        params.put("psize", psize);
        urlStoreRatings = UrlUtils.addUrlWithParamsAfterLogin(urlStoreRatings, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlStoreRatings, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The same late-response guard as bindStoreDetail: after ButterKnife.reset
                        // the views are null and the response is dropped.
                        if (llComment == null) {
                            return;
                        }
                        final Gson gson = new Gson();
                        // The body is read as a JSON array of StoreComment, using a TypeToken to
                        // supply the generic list type to Gson.
                        mStoreCommentList = gson.fromJson(responseInfo.result, new TypeToken<List<StoreComment>>() {
                        }.getType());
                        // A non-empty list shows the comment block filled from its first entry and
                        // hides the placeholder; an empty list does the reverse.
                        if (mStoreCommentList.size() > 0) {
                            llComment.setVisibility(View.VISIBLE);
                            llEmptyComment.setVisibility(View.GONE);
                            bindStoreComment(mStoreCommentList.get(0));
                        } else {
                            llComment.setVisibility(View.GONE);
                            llEmptyComment.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {

                    }
                }
        );
    }

    private void bindStoreComment(StoreComment storeComment) {
        sdvUserHeaderStoreDetail.setImageURI(Uri.parse(storeComment.getUserlogo()));
        tvUserNameStoreDetail.setText(storeComment.getUsername());
        // created must be numeric text; it is read as a long and formatted by TimeUtils, and any
        // other text makes Long.valueOf throw.
        tvUserCommentsTimeStoreDetail.setText(TimeUtils.getFormatString(Long.valueOf(storeComment.getCreated())));
        tvUserCommentsStoreDetail.setText(storeComment.getComment());
    }

    private void initEvent() {
        // All four views share this fragment as their listener, and onClick dispatches on the view
        // id.
        tvAllCommentsStoreDetail.setOnClickListener(this);
        tvGpsStoreDetial.setOnClickListener(this);
        llServiceStoreDetail.setOnClickListener(this);
        llBeautyStoreDetail.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the title on every resume restores it when the user comes back to this fragment
        // from the back stack.
        setTitle("门店详情");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected field; the null checks in both request callbacks depend on this.
        ButterKnife.reset(this);
    }

    /**
     * Expects the Store's lat/lng to hold numeric text. Does nothing before a location fix, or when
     * the Store was not passed through the two-argument newInstance.
     */
    public void startNavi() {
        if (store == null || TextUtils.isEmpty(BaseActivity.lat) || TextUtils.isEmpty(BaseActivity.lng)) {
            return;
        }
        // Double.valueOf throws on non-numeric text, so the stored coordinates in BaseActivity and
        // in the Store must both parse.
        mLat1 = Double.valueOf(BaseActivity.lat);
        mLon1 = Double.valueOf(BaseActivity.lng);
        mLat2 = Double.valueOf(store.getLat());
        mLon2 = Double.valueOf(store.getLng());
        // The route runs from the position held in BaseActivity to the store, and the end point is
        // labelled with the store's address.
        LatLng pt1 = new LatLng(mLat1, mLon1);
        LatLng pt2 = new LatLng(mLat2, mLon2);

        // 构建 导航参数
        NaviParaOption para = new NaviParaOption()
                .startPoint(pt1).endPoint(pt2)
                .startName("我的位置").endName(store.getAddress());

        // When BaiduMapAppNotSupportNaviException is thrown, showDialog offers to fetch the Baidu
        // Map app instead of navigating.
        try {
            BaiduMapNavigation.openBaiduMapNavi(para, getActivity());

        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            showDialog();
        }
    }

    /**
     * Confirm dismisses the dialog and asks OpenClientUtil to get the latest Baidu Map app through
     * mMainActivity; Cancel only dismisses it.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(mMainActivity);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        // The service and beauty rows lead to the same order list. Every target receives storeId,
        // which is empty when the fragment was built without arguments.
        switch (v.getId()) {
            case R.id.tv_gps_store_detial:
                startNavi();
                break;
            case R.id.ll_service_store_detail:
            case R.id.ll_beauty_store_detail:
                StoreOrderListFragment.jumpIn(mMainActivity, storeId);
                break;
            case R.id.tv_all_comments_store_detail:
                StoreCommentFragment.jumpIn(mMainActivity, storeId);
                break;

        }
    }
}
