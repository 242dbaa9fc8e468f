/*
 * Shows a paged list of stores fetched over HTTP, with filters for store type, district, sort
 * order and service features. onCreateView binds the views, prepares the lists and adapter, wires
 * the listeners, and sends the first store and province requests. Every filter change sets mPage
 * to 1, sets isFresh, and calls requestStoreData with the current filter fields; pulling up moves
 * to the next page and appends it instead. Each popup opens through showPopList, which records the
 * window and a view holder as current. onClick, setTvDefaultSelection and setShortName act on that
 * recorded popup, so one must have been shown first. A location fix, if one is needed, goes into
 * BaseActivity's static lat and lng, which later store requests send.
 */
package com.elbevo.cn.cyp.fragment.store;

import android.annotation.TargetApi;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.adapter.store.StoreAdapter;
import com.elbevo.cn.cyp.adapter.store.StoreCityBaseAdapter;
import com.elbevo.cn.cyp.adapter.store.StoreDefaultChooseBaseAdapter;
import com.elbevo.cn.cyp.adapter.store.StoreProvinceBaseAdapter;
import com.elbevo.cn.cyp.bean.City;
import com.elbevo.cn.cyp.bean.Province;
import com.elbevo.cn.cyp.bean.Store;
import com.elbevo.cn.cyp.fragment.NaviFragment;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.elbevo.cn.cyp.utils.LogUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
import com.elbevo.cn.cyp.utils.SharedPrefrecesUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreHome extends NaviFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, PullToRefreshBase.OnRefreshListener2 {

    public static String TAG = StoreHome.class.getSimpleName();
    /**
     * These are relative paths; each request turns one into a full URL with its query parameters
     * through UrlUtils.addUrlWithParamsAfterLogin.
     */
    public static String BASE_URL_STORE = "/company/stores";
    public static String BASE_URL_PROVINCE = "/district/provs";
    public static String BASE_URL_CITY = "/district/cities";

    /**
     * Used as the span count of the vertical StaggeredGridLayoutManager, so a value of 1 gives a
     * single column of store cards.
     */
    public static int ROWNUMBER = 1;//prrcv显示的行数
    public static int PAGE_SIZE = 10;

    /**
     * These values are sent as ltype. mLtype starts at 0, which leaves ltype out of the request.
     */
    public static int STORE_TYPE_BEAUTY = 1;//门店类型美容
    public static int STORE_TYPE_MAINTAIN = 2;//门店类型维修
    public static int STORE_TYPE_4S = 3;//门店类型4S

    public static String LOC_DISTANCE = "distance";//默认排序，按距离排列
    public static String LOC_RATE = "rate";//按评分排序

    /**
     * Tapping finish joins the checked codes with FEATURE_COMMA: both boxes give "1,2", only the
     * second gives "2", and neither gives "".
     */
    public static String FEATURE_QUICK_SERVICE = "1";//快速到店
    public static String FEATURE_SERVICE = "2";//上门服务
    public static String FEATURE_COMMA = ",";//逗号，用于区分多条件参数传参
    private PopupWindow mCurrentPopupWindow;//得到当前显示的popupwindow
    /**
     * This holder is built over the most recently shown popup. Its fields for ids that belong to
     * the other popup layouts are null.
     */
    private ViewHolder mCureentViewHolder;
    @InjectView(R.id.tv_beauty)
    RadioButton tvBeauty;//左上选项美容
    @InjectView(R.id.tv_maintain)
    RadioButton tvMaintain;//上选项维修
    @InjectView(R.id.tv_4s)
    RadioButton tv4s;//右上选项4S
    @InjectView(R.id.rg_type)
    RadioGroup rgType;//上选项布局
    @InjectView(R.id.tv_province_city)
    TextView tvProvinceCity;//左下省市
    @InjectView(R.id.tv_default_selection)
    TextView tvDefaultSelection;//右下按照默认方式选择
    @InjectView(R.id.tv_selection)
    TextView tvSelection;//右下的选择
    @InjectView(R.id.prrcv)
    PullToRefreshRecyclerView prrcv;//PullToRefreshRecyclerView
    /**
     * Passed as the progress view to CommonUtils.showProgress, paired with prrcv, around each
     * store request.
     */
    @InjectView(R.id.pb)
    RelativeLayout pb;
    /**
     * Shown in place of prrcv when a successful reply leaves mListStore with no stores.
     */
    @InjectView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * StoreAdapter was given this same list object, so it must be changed in place and followed by
     * notifyDataSetChanged. Assigning a new list would leave the adapter showing the old one.
     */
    private List<Store> mListStore;
    private List<Province> mListProvince;
    /**
     * Given to StoreCityBaseAdapter. Each requestCityData reply replaces its contents.
     */
    private List<City> mListCity;
    /**
     * The two sort labels, in display order, for the default-choice popup.
     */
    private List<String> mListDefaultChoose;

    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private StoreAdapter mStoreAdapter;
    private StoreProvinceBaseAdapter mStoreProvinceBaseAdapter;
    private StoreCityBaseAdapter mStoreCityBaseAdapter;
    private StoreDefaultChooseBaseAdapter mStoreDefaultChooseBaseAdapter;
    /**
     * True means the response to the store request sent next replaces mListStore; false means it
     * is appended as the next page.
     */
    private boolean isFresh = false;
    private HttpUtils mHttpUtils;
    /**
     * The page number to ask for, starting at 1. Pull-up raises it, and a failed pull-up lowers it
     * again.
     */
    private int mPage = 1;
    private int mPsize = PAGE_SIZE;
    private int mLtype = 0;//如果为0，是查询所有，1-美容，2-维修，3-4S
    /**
     * An empty value leaves orderby out of the request. setTvDefaultSelection replaces it.
     */
    private String orderby = "";//可为distance (按距离排序) ,
    /**
     * Sent as distcode until clickCityfreshData replaces it with the picked city's code.
     */
    private String distcode = "100440300";
    /**
     * Comma-joined feature codes. An empty value leaves feature out of the request.
     */
    private String mFeature = "";//门店label
    /**
     * Each popup layout is inflated on its first open, then reused by later opens.
     */
    private View mViewProvinceCity;
    private View mViewDefaultChoose;
    private View mViewChoose;

    /**
     * The last confirmed checkbox states. They are restored into the checkboxes when the filter
     * popup opens, and change only when finish is tapped.
     */
    boolean booleanCheckedQuickService = false;
    boolean booleanCheckedService = false;
    /**
     * Created only when no location has been recorded yet. Its listener stops it after the first
     * callback.
     */
    private LocationClient mLocationClient;//百度地图定位


    public static StoreHome newInstance() {
        return new StoreHome();
    }

    /**
     * 跳转到门店首页
     */
    public static void jumpIn(AppCompatActivity ac) {
        // Replaces whatever fragment occupies R.id.container. commitAllowingStateLoss lets the
        // transaction go through even after the activity has saved its state.
        StoreHome fragment = StoreHome.newInstance();
        FragmentManager fragmentManager = ac.getSupportFragmentManager();
        fragmentManager.beginTransaction()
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
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_store, container, false);

        // One HttpUtils instance carries the store, province and city requests for this view.
        mHttpUtils = new HttpUtils();

        // The order matters: views are bound before initPrrcv and initEvent use them, and initData
        // creates mListStore before initPrrcv hands it to the adapter. requestData runs last
        // because it needs pb and prrcv.
        initView(view);
        initData();
        initPrrcv();
        initEvent();
        requestData();
        // Location is started only while BaseActivity.isLoc is false, so once a fix has been
        // stored, later views skip it.
        if (!BaseActivity.isLoc) {
            mLocationClient = new LocationClient(getContext());
            mLocationClient.registerLocationListener(new MyLocationListener());
            mLocationClient.start();
        }

        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * 初始化View
     *
     * @param view
     */
    private void initView(View view) {
        ButterKnife.inject(this, view);
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The lists live on the fragment instance, not on its view. When the view is recreated
        // they keep their contents, and requestData then skips the fetch.
        if (mListStore == null) {
            mListStore = new ArrayList<Store>();
        }
        if (mListProvince == null) {
            mListProvince = new ArrayList<Province>();
        }
        if (mListCity == null) {
            mListCity = new ArrayList<City>();
        }
        if (mListDefaultChoose == null) {
            mListDefaultChoose = new ArrayList<>();
            mListDefaultChoose.add("按照距离排序");
            mListDefaultChoose.add("按照评分排序");
        }

    }

    /**
     * 初始化PullToRefreshRecyclerView
     */
    private void initPrrcv() {
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(ROWNUMBER, StaggeredGridLayoutManager.VERTICAL);


        // The pull-to-refresh wrapper holds the actual RecyclerView, which gets the layout manager
        // and adapter.
        RecyclerView recyclerView = prrcv.getRefreshableView();
        recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mStoreAdapter = new StoreAdapter(this, mListStore);//mListStore全局的
        recyclerView.setAdapter(mStoreAdapter);


    }


    /**
     * 初始化事件
     */
    private void initEvent() {
        // This fragment is the handler for the type tabs, the three filter labels and both pull
        // directions.
        rgType.setOnCheckedChangeListener(this);
        tvProvinceCity.setOnClickListener(this);
        tvDefaultSelection.setOnClickListener(this);
        tvSelection.setOnClickListener(this);
        prrcv.setOnRefreshListener(this);

        mStoreAdapter.setOnItemClickListener(new StoreAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // The position is used as an index into mListStore, the same list the adapter was
                // built with.
                StoreDetailFragment.jumpIn(mMainActivity, mListStore.get(position).getCompany_id(), mListStore.get(position));
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Only an empty list triggers a fetch, as a fresh page 1, so a recreated view that already
        // has stores shows them without a new request.
        if (mListStore.size() <= 0) {
            //恢复默认值
            mPage = 1;
            isFresh = true;
            requestStoreData(mPage, mPsize, mLtype, orderby, distcode, mFeature);
        }
        if (mListProvince.size() <= 0) {
            requestProvinceData();
        }
    }


    /**
     * 请求门店数据
     */
    private void requestStoreData(int page, int psize, int ltype, String orderby, String distcode, String feature) {
        // The progress state goes on before sending. Each completion path below turns it off
        // again, as long as the views are still bound.
        CommonUtils.showProgress(pb, prrcv, true);
        String urlStore = BASE_URL_STORE;
        HashMap<String, String> params = new HashMap<String, String>();
        // page and psize are sent as decimal strings. For example, mLtype 2 adds ltype=2, while 0
        // adds nothing. distcode, lat and lng are always sent.
        params.put("page", page + "");
        params.put("psize", psize + "");
        if (ltype != 0) {//默认是查询所有
            params.put("ltype", ltype + "");
        }
        // These come from BaseActivity's statics, which MyLocationListener fills in. A request
        // sent before a fix carries whatever values those fields already held.
        params.put("lat", BaseActivity.lat);
        params.put("lng", BaseActivity.lng);
        if (!TextUtils.isEmpty(orderby)) {
            params.put("orderby", orderby);
        }
        params.put("distcode", distcode);
        if (!TextUtils.isEmpty(feature)) {
            params.put("feature", feature);
        }
        urlStore = UrlUtils.addUrlWithParamsAfterLogin(urlStore, params);
        if (prrcv != null) {
            // The pull indicator ends as soon as the request is sent, not when its reply arrives.
            prrcv.onRefreshComplete();
        }
        // The reply replaces or appends as its own request asked, whatever pull came after it.
        final boolean fresh = isFresh;
        // With no network, no request is sent. The progress state is cleared, and a pull-up gives
        // back its page number.
        if (NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())) {
            mHttpUtils.send(HttpRequest.HttpMethod.GET, urlStore,
                    new RequestCallBack<String>() {

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            // A reply for filters changed since it was asked for is dropped; the
                            // newer request's reply fills the list.
                            if (ltype != mLtype || !TextUtils.equals(orderby, StoreHome.this.orderby)
                                    || !TextUtils.equals(distcode, StoreHome.this.distcode) || !TextUtils.equals(feature, mFeature)) {
                                // For example, if the user taps the beauty tab and then the
                                // maintain tab, the beauty reply arrives while mLtype is 2 and is
                                // dropped.
                                return;
                            }
                            if (fresh) {
                                // Only a fresh request clears the list first. A pull-up reply is
                                // added after the stores already shown, so page 2 follows page 1.
                                mListStore.clear();
                            }
                            Gson gson = new Gson();
                            List<Store> storeList = gson.fromJson(responseInfo.result, new TypeToken<List<Store>>() {
                            }.getType());
                            mListStore.addAll(storeList);

                            mStoreAdapter.notifyDataSetChanged();
                            // The list is kept, but a view left before the reply is not touched.
                            if (pb == null) {
                                return;
                            }
                            //如果请求服务端没有数据
                            CommonUtils.showProgress(pb, prrcv, false);
                            // The empty view depends on the whole list. A pull-up page that
                            // returns no stores leaves the stores already shown in place.
                            if (mListStore.size() == 0) {
                                CommonUtils.showProgress(rlEmpty, prrcv, true);
                            } else {
                                CommonUtils.showProgress(rlEmpty, prrcv, false);
                            }

                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            // On failure the list and empty view stay as they were. A pull-up
                            // gives its page back, so the next pull-up asks for it again.
                            if (!fresh && page == mPage) {
                                // The page is rolled back only if no newer request has changed
                                // mPage meanwhile. For example, a failed pull-up for page 3 sets
                                // mPage back to 2, so the next pull-up asks for page 3 again; a
                                // pull-down in between has already reset mPage to 1, so it is left
                                // alone.
                                mPage--;
                            }
                            if (pb != null) {
                                CommonUtils.showProgress(pb, prrcv, false);
                            }
                        }
                    });
        } else {
            CommonUtils.showProgress(pb, prrcv, false);
            if (!fresh) {
                // Offline, a pull-up's page is always rolled back. For example, mPage goes from 3
                // back to 2.
                mPage--;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it comes back when the user returns to this
        // fragment.
        setTitle(mMainActivity.getString(R.string.tv_store));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every field bound by StoreHome$$ViewInjector, so a reply arriving after this
        // point must not touch the views.
        ButterKnife.reset(this);
    }


    /**
     * Wraps the reused popview in a new PopupWindow on each call and records it, along with a new
     * ViewHolder over popview, as the current popup. Callers read mCureentViewHolder as soon as
     * this returns. The popup spans the full screen width and x of the screen height; for example,
     * x 0.4 on a 1920-pixel-tall screen gives 768. The activity window is dimmed while the popup
     * is open.
     */
    public void showPopList(View popview, TextView tv, double x) {
        PopupWindow mPopupWindow = new PopupWindow(popview);
        mCurrentPopupWindow = mPopupWindow;
        mCureentViewHolder = new ViewHolder(popview);
        //设置popwindow的宽高
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int lastWidth = width;
        int lastHeight = (int) (height * x);
        mPopupWindow.setWidth(lastWidth);
        mPopupWindow.setHeight(lastHeight);
        //设置背景
        ColorDrawable cd = new ColorDrawable(0x00000000);//背景颜色 透明
        // A background drawable is set, here a transparent one, so that outside touches can
        // dismiss the popup together with setOutsideTouchable.
        mPopupWindow.setBackgroundDrawable(cd);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity. onDismiss restores it to 1.
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setContentView(popview);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        //设置位置
        mPopupWindow.showAsDropDown(tv);


    }

    class ViewHolder {
        @InjectView(R.id.lv_province)
        @Optional
        ListView lvProvince;
        @InjectView(R.id.lv_city)
        @Optional
        ListView lvCity;
        @InjectView(R.id.lv_default_choose)
        @Optional
        ListView lvDefaultChoose;
        @InjectView(R.id.ck_quick_service_store)
        @Optional
        CheckBox ckQuickServiceStore;
        @InjectView(R.id.ck_service_store)
        @Optional
        CheckBox ckServiceStore;
        @InjectView(R.id.tv_reset_choose)
        @Optional
        TextView tvResetChoose;
        @InjectView(R.id.tv_finish_choose)
        @Optional
        TextView tvFinishChoose;

        public ViewHolder(View popview) {
            ButterKnife.inject(this, popview);
        }
    }

    /**
     * 设置选择事件
     *
     * @param group
     * @param checkedId
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case marks the chosen tab with a white background and red text and the other two
        // with red and white, then asks again for page 1 with the new ltype. Nothing in this
        // method sets mLtype back to 0. setBackground needs API 16, which is why the method
        // carries @TargetApi.
        switch (checkedId) {
            case R.id.tv_beauty:
                tvBeauty.setBackground(getResources().getDrawable(R.drawable.iv_backgroud_left_white));
                tvMaintain.setBackground(getResources().getDrawable(R.drawable.backgroud_red));
                tv4s.setBackground(getResources().getDrawable(R.drawable.iv_backgroud_right_red));
                tvBeauty.setTextColor(getResources().getColor(R.color.common_red));
                tvMaintain.setTextColor(getResources().getColor(R.color.common_white));
                tv4s.setTextColor(getResources().getColor(R.color.common_white));
                mPage = 1;
                isFresh = true;
                mLtype = STORE_TYPE_BEAUTY;
                requestStoreData(mPage, mPsize, mLtype, orderby, distcode, mFeature);
                break;
            case R.id.tv_maintain:
                tvMaintain.setBackground(getResources().getDrawable(R.drawable.backgroud_white));
                tvBeauty.setBackground(getResources().getDrawable(R.drawable.iv_backgroud_left_red));
                tv4s.setBackground(getResources().getDrawable(R.drawable.iv_backgroud_right_red));
                tvMaintain.setTextColor(getResources().getColor(R.color.common_red));
                tvBeauty.setTextColor(getResources().getColor(R.color.common_white));
                tv4s.setTextColor(getResources().getColor(R.color.common_white));
                mPage = 1;
                isFresh = true;
                mLtype = STORE_TYPE_MAINTAIN;
                requestStoreData(mPage, mPsize, mLtype, orderby, distcode, mFeature);
                break;
            case R.id.tv_4s:
                tv4s.setBackground(getResources().getDrawable(R.drawable.iv_backgroud_right_white));
                tvMaintain.setBackground(getResources().getDrawable(R.drawable.backgroud_red));
                tvBeauty.setBackground(getResources().getDrawable(R.drawable.iv_backgroud_left_red));
                tv4s.setTextColor(getResources().getColor(R.color.common_red));
                tvBeauty.setTextColor(getResources().getColor(R.color.common_white));
                tvMaintain.setTextColor(getResources().getColor(R.color.common_white));
                mPage = 1;
                isFresh = true;
                mLtype = STORE_TYPE_4S;
                requestStoreData(mPage, mPsize, mLtype, orderby, distcode, mFeature);
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // This also handles the filter popup's reset and finish buttons, because initChooseEvent
        // registers this fragment on them.
        switch (v.getId()) {
            //城市选择
            case R.id.tv_province_city:

                //设置popwindow层界面
                if (mViewProvinceCity == null) {
                    // Inflated with no parent because it becomes a popup's content, not part of
                    // the fragment's layout.
                    mViewProvinceCity = LayoutInflater.from(v.getContext()).inflate(R.layout.popwindow_store_province_city, null);
                }
                //创建PopupWindow实例并设置宽高
                showPopList(mViewProvinceCity, tvProvinceCity, 0.4);

                //设置listview的Adapter
                if (mStoreProvinceBaseAdapter == null) {
                    // Both adapters are created on the first open and share the fragment's lists.
                    // Replies that arrive later show up through notifyDataSetChanged.
                    mStoreProvinceBaseAdapter = new StoreProvinceBaseAdapter(mListProvince, this);
                    mStoreCityBaseAdapter = new StoreCityBaseAdapter(mListCity, this);
                }
                mCureentViewHolder.lvProvince.setAdapter(mStoreProvinceBaseAdapter);
                mCureentViewHolder.lvCity.setAdapter(mStoreCityBaseAdapter);
                break;
            //默认选择
            case R.id.tv_default_selection:
                if (mViewDefaultChoose == null) {
                    mViewDefaultChoose = LayoutInflater.from(v.getContext()).inflate(R.layout.popwindow_store_default_choose, null);
                }
                showPopList(mViewDefaultChoose, tvDefaultSelection, 0.4);
                if (mStoreDefaultChooseBaseAdapter == null) {
                    mStoreDefaultChooseBaseAdapter = new StoreDefaultChooseBaseAdapter(mListDefaultChoose, this);
                }
                mCureentViewHolder.lvDefaultChoose.setAdapter(mStoreDefaultChooseBaseAdapter);
                break;
            //筛选
            case R.id.tv_selection:
                if (mViewChoose == null) {
                    mViewChoose = LayoutInflater.from(v.getContext()).inflate(R.layout.popwindow_store_choose, null);
                }
                showPopList(mViewChoose, tvSelection, 0.4);

                // Restores the last confirmed choices, not any unconfirmed changes from an earlier
                // open.
                mCureentViewHolder.ckQuickServiceStore.setChecked(booleanCheckedQuickService);
                mCureentViewHolder.ckServiceStore.setChecked(booleanCheckedService);
                initChooseEvent();
                break;
            //重置
            case R.id.tv_reset_choose:
                // Reset clears mFeature and the boxes but sends no request, and it leaves the
                // confirmed booleans alone until finish is tapped.
                mFeature = "";
                mCureentViewHolder.ckQuickServiceStore.setChecked(false);
                mCureentViewHolder.ckServiceStore.setChecked(false);
                break;
            case R.id.tv_finish_choose:
                // The choices are read from the popup's checkboxes and kept so the next open can
                // restore them.
                booleanCheckedQuickService = mCureentViewHolder.ckQuickServiceStore.isChecked();
                booleanCheckedService = mCureentViewHolder.ckServiceStore.isChecked();

                if (booleanCheckedQuickService) {
                    mFeature = FEATURE_QUICK_SERVICE;
                    if (booleanCheckedService) {
                        mFeature = mFeature + FEATURE_COMMA + FEATURE_SERVICE;
                    }
                } else if (booleanCheckedService) {
                    mFeature = FEATURE_SERVICE;
                } else {
                    mFeature = "";
                }
                mPage = 1;
                isFresh = true;
                requestStoreData(mPage, mPsize, mLtype, orderby, distcode, mFeature);
                // Dismissing the popup also restores the window's opacity through onDismiss.
                mCurrentPopupWindow.dismiss();
                break;

            default:
                break;

        }

    }

    /**
     * 处理按照默认方式选择
     *
     * @param tvName
     */
    public void setTvDefaultSelection(String tvName, String orderBy) {
        // Takes a display label and the orderby value to send, then asks for page 1 and replaces
        // the list. It dismisses mCurrentPopupWindow, so a popup must have been shown first.
        mPage = 1;
        isFresh = true;
        orderby = orderBy;
        requestStoreData(mPage, mPsize, mLtype, orderby, distcode, mFeature);
        mCurrentPopupWindow.dismiss();
        tvDefaultSelection.setText(tvName);
    }

    /**
     * popwindow 选择布局的事件处理
     */
    private void initChooseEvent() {
        // Listeners are set again on each open. This is needed when mCureentViewHolder is rebuilt,
        // even though the views are the same.
        mCureentViewHolder.tvResetChoose.setOnClickListener(this);
        mCureentViewHolder.tvFinishChoose.setOnClickListener(this);

    }

    /**
     * 请求省份、地区数据
     */
    private void requestProvinceData() {
        // Sends no parameters beyond what UrlUtils adds. Offline, no request is sent, and a
        // failure changes nothing.
        String urlProvince = BASE_URL_PROVINCE;
        HashMap<String, String> params = new HashMap<String, String>();
        urlProvince = UrlUtils.addUrlWithParamsAfterLogin(urlProvince, params);
        if (NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())) {
            mHttpUtils.send(HttpRequest.HttpMethod.GET, urlProvince,
                    new RequestCallBack<String>() {

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            Gson gson = new Gson();
                            List<Province> listProvince = gson.fromJson(responseInfo.result, new TypeToken<List<Province>>() {
                            }.getType());
                            // Appended without clearing. Only requestData calls this, and only
                            // when the list is empty. A popup opened before this reply shows it.
                            mListProvince.addAll(listProvince);
                            // The province adapter exists only after the province and city popup
                            // has been opened once, hence the null check.
                            if (mStoreProvinceBaseAdapter != null) {
                                mStoreProvinceBaseAdapter.notifyDataSetChanged();
                            }

                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                        }
                    });
        }

    }

    /**
     * 请求城市数据数据
     */
    public void requestCityData(String pid) {
        String urlCity = BASE_URL_CITY;
        HashMap<String, String> params = new HashMap<String, String>();
        // pid is passed through as given.
        params.put("pid", pid);
        urlCity = UrlUtils.addUrlWithParamsAfterLogin(urlCity, params);
        if (NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())) {
            mHttpUtils.send(HttpRequest.HttpMethod.GET, urlCity,
                    new RequestCallBack<String>() {

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            // Clears the list and then refills it, so only the most recently
                            // picked province's cities are shown.
                            mListCity.clear();
                            Gson gson = new Gson();
                            List<City> listCity = gson.fromJson(responseInfo.result, new TypeToken<List<City>>() {
                            }.getType());
                            mListCity.addAll(listCity);
                            // Uses mStoreCityBaseAdapter without a null check; it exists once the
                            // province and city popup has been opened.
                            mStoreCityBaseAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                        }
                    });
        }
    }

    /**
     * setShortName sets the label and dismisses the popup. The new district code then drives a
     * fresh page-1 request.
     */
    public void clickCityfreshData(String shortName, String distCode) {
        setShortName(shortName);
        mPage = 1;
        isFresh = true;
        distcode = distCode;
        requestStoreData(mPage, mPsize, mLtype, orderby, distcode, mFeature);
    }

    /**
     * Sets the label and dismisses the current popup, so a popup must be showing.
     */
    public void setShortName(String shortName) {
        mPage = 1;
        isFresh = true;
        tvProvinceCity.setText(shortName);
        mCurrentPopupWindow.dismiss();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Starts over from page 1 with the current filters and replaces the list.
        mPage = 1;
        isFresh = true;
        requestStoreData(mPage, mPsize, mLtype, orderby, distcode, mFeature);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Next page, appended on success. The page is rolled back if the request fails.
        mPage++;
        isFresh = false;
        requestStoreData(mPage, mPsize, mLtype, orderby, distcode, mFeature);
    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取纬度信息
            String lat = location.getLatitude() + "";
            //获取经度信息
            String lng = location.getLongitude() + "";
            // Stopped after this first callback, so each start gives at most one fix.
            mLocationClient.stop();
            // When the latitude's text equals this value, nothing is stored and isLoc stays false,
            // so the next onCreateView starts location again.
            if (!lat.equals("4.9E-324")) {
                BaseActivity.lat = lat;
                BaseActivity.lng = lng;
                LogUtils.d("定位：", location.getLatitude() + " ： " + location.getLongitude());
                // Saved under the keys "lat" and "lng". The statics above are what the next store
                // request sends.
                SharedPrefrecesUtils.saveStrToSharedPrefrences("lat", BaseActivity.lat, mMainActivity.getApplicationContext());
                SharedPrefrecesUtils.saveStrToSharedPrefrences("lng", BaseActivity.lng, mMainActivity.getApplicationContext());
                //标记已定位
                BaseActivity.isLoc = true;
            }
        }

    }
}
