/*
 * Builds a home screen as one vertical RecyclerView whose IndulgenceAdapter is fed by eight lists
 * owned by the fragment. onCreateView binds the views, creates the lists and the adapter once,
 * then fires six GET requests. Each reply is parsed with Gson into its list in place and triggers
 * notifyDataSetChanged; two lists are derived from the photo strings of the banner and third-party
 * ad replies. Because the lists and the adapter outlive the view, a recreated view reattaches the
 * same adapter with data already loaded. While no location is recorded, a location client also
 * runs and stores its first good fix in shared statics and preferences.
 */
package com.elbevo.cn.cyp.fragment.indulgence;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.adapter.indulgence.IndulgenceAdapter;
import com.elbevo.cn.cyp.bean.BannersVP;
import com.elbevo.cn.cyp.bean.Goods;
import com.elbevo.cn.cyp.bean.GoodsBrand;
import com.elbevo.cn.cyp.bean.HotCategory;
import com.elbevo.cn.cyp.fragment.NaviFragment;
import com.elbevo.cn.cyp.fragment.shoppingcart.ShoppingCartFragment;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.elbevo.cn.cyp.utils.LogUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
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

/**
 * 安心购首页
 */
public class IndulgenceHome extends NaviFragment implements View.OnClickListener {
    /**
     * Tag under which jumpIn adds the fragment to the fragment manager.
     */
    public static final String TAG = "IndulgenceHome";
    @InjectView(R.id.rcv)
    @Nullable
    RecyclerView rcv;
    @InjectView(R.id.iv_mycarsr_indulgence)
    ImageView ivMycarsrIndulgence;
    @InjectView(R.id.iv_shopping_cart_indulgence)
    ImageView ivShoppingCartIndulgence;
    @InjectView(R.id.pb)
    RelativeLayout pb;

    // 获取广告(轮播)
    public static final String URL_MOBILE_ADS = "/ad/mobile-banners";
    // 获取专区
    public static final String URL_MOBILE_BOUTIQUES = "/ad/mobile-boutiques";
    // 第三方广告位(轮播)
    public static final String URL_MOBILE_THIRD_ADS = "/ad/mobile-third-ads";
    // 热门分类
    public static final String URL_PRODUCT_HOT_CATEGORIES = "/product/hot-categories";
    // 品牌直供
    public static final String URL_BRAND_HOT = "/brand/hot";
    // 商品列表
    public static final String URL_PRODUCT_LIST = "/product/list";

    /**
     * The adapter receives the list objects once, at construction. The callbacks therefore refill
     * those same objects with clear and addAll rather than assigning new lists.
     */
    private IndulgenceAdapter mIndulgenceAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    // 轮播图片地址
    private List<String> mListViewPager;
    // 轮播对象
    private List<BannersVP> mListBannersVP;
    // 专区
    private List<BannersVP> mListEveryDay;
    /**
     * Photo strings taken in order from mListEveryDayVP; the adapter receives this list rather
     * than the BannersVP objects.
     */
    private List<String> mListEveryDayDiscount;
    /**
     * Raw third-party ad objects, kept only to derive mListEveryDayDiscount.
     */
    private List<BannersVP> mListEveryDayVP;
    // 热门分类
    private List<HotCategory> mListHotShop;
    // 品牌直供
    private List<GoodsBrand> mListBrandDirect;
    // 单品推荐
    private List<Goods> mListSingleProductRecommendation;

    /**
     * Recreated on every onCreateView and shared by the six requests, so it must exist before
     * requestData runs.
     */
    private HttpUtils httpUtils;

    public static IndulgenceHome newInstance() {
        return new IndulgenceHome();
    }

    /**
     * Replaces whatever is in R.id.container with a new instance. commitAllowingStateLoss does not
     * throw if the activity has already saved its state, but the change can then be lost on
     * restore.
     */
    public static void jumpIn(AppCompatActivity ac) {
        Fragment fragment = IndulgenceHome.newInstance();
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        fragmentmanager.beginTransaction()
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Set only when a location is requested; the listener stops it after its first callback.
     */
    private LocationClient mLocationClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_indulgence, container, false);

        // Order matters here. httpUtils must exist before requestData, the views must be injected
        // before bindData and initEvent, and initData must create the lists before bindData hands
        // them to the adapter.
        httpUtils = new HttpUtils();
        initView(view);
        initData();
        bindData();
        initEvent();
        requestData();

        // BaseActivity.isLoc turns true only after a good fix. A failed attempt leaves it false,
        // so the next onCreateView starts a new client.
        if (!BaseActivity.isLoc) {
            mLocationClient = new LocationClient(getContext());
            mLocationClient.registerLocationListener(new MyLocationListener());
            mLocationClient.start();
        }

        return view;
    }

    private void initEvent() {
        ivMycarsrIndulgence.setOnClickListener(this);
        ivShoppingCartIndulgence.setOnClickListener(this);
    }

    private void initData() {
        // Each list is created only when null, so a second onCreateView keeps the loaded data and
        // the adapter keeps referring to the same objects.
        if (mListViewPager == null) {
            mListViewPager = new ArrayList<>();
        }
        if (mListBannersVP == null) {
            mListBannersVP = new ArrayList<>();
        }
        if (mListEveryDay == null) {
            mListEveryDay = new ArrayList<>();
        }
        if (mListEveryDayDiscount == null) {
            mListEveryDayDiscount = new ArrayList<>();
        }
        if (mListEveryDayVP == null) {
            mListEveryDayVP = new ArrayList<>();
        }

        if (mListHotShop == null) {
            mListHotShop = new ArrayList<>();
        }
        if (mListBrandDirect == null) {
            mListBrandDirect = new ArrayList<>();
        }

        if (mListSingleProductRecommendation == null) {
            mListSingleProductRecommendation = new ArrayList<>();
        }
    }

    private void bindData() {
        // A new layout manager is made for every view because the RecyclerView is inflated anew
        // each time, while the adapter is reused.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(mLinearLayoutManager);
        if (mIndulgenceAdapter == null) {
            mIndulgenceAdapter = new IndulgenceAdapter(this, mListViewPager,
                    mListEveryDay, mListEveryDayDiscount, mListHotShop, mListBrandDirect
                    , mListSingleProductRecommendation);
        }
        rcv.setAdapter(mIndulgenceAdapter);

    }

    /**
     * The spinner is shown once, and every callback hides it on success or failure. So it
     * disappears when the first of the six requests finishes, not the last. Offline, it is hidden
     * at once and the lists keep their current contents. A reply that lands after the view is
     * gone (another tab was chosen) fills the lists but touches no view.
     */
    private void requestData() {
        CommonUtils.showProgress(pb, rcv, true);
        if (NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())) {
            requestBanners();
            requestEveryDayDiscount();
            requestEveryDayDiscountVP();
            requestHotShop();
            requestBrandDirect();
            requestSingleProductRecommendation();
        } else {
            CommonUtils.showProgress(pb, rcv, false);
        }
    }

    /**
     * Loads the banners. For example, a reply of three BannersVP items leaves three objects in
     * mListBannersVP and their three photo strings, in the same order, in mListViewPager.
     */
    private void requestBanners() {
        String urlBannersVP = URL_MOBILE_ADS;
        HashMap<String, String> params = new HashMap<>();

        urlBannersVP = UrlUtils.addUrlWithParamsAfterLogin(urlBannersVP, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlBannersVP, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                List<BannersVP> list = gson.fromJson(responseInfo.result, new TypeToken<List<BannersVP>>() {
                }.getType());

                if (mListBannersVP.size() > 0)
                    mListBannersVP.clear();
                mListBannersVP.addAll(list);

                // Rebuilt from scratch on each reply so it matches mListBannersVP, one photo per
                // entry.
                mListViewPager.clear();
                int size = mListBannersVP.size();
                for (int i = 0; i < size; i++) {
                    mListViewPager.add(mListBannersVP.get(i).getPhoto());
                }
                // Called whether or not the view still exists; only the spinner call below is
                // guarded.
                mIndulgenceAdapter.notifyDataSetChanged();

                // pb is null once ButterKnife.reset has run in onDestroyView, which is how a late
                // reply skips the view.
                if (pb != null) CommonUtils.showProgress(pb, rcv, false);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (pb != null) CommonUtils.showProgress(pb, rcv, false);
            }
        });
    }

    /**
     * Fills mListEveryDay directly with the BannersVP objects; unlike the banners, no photo list
     * is derived.
     */
    private void requestEveryDayDiscount() {
        String urlBannersVP = URL_MOBILE_BOUTIQUES;
        HashMap<String, String> params = new HashMap<>();

        urlBannersVP = UrlUtils.addUrlWithParamsAfterLogin(urlBannersVP, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlBannersVP, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                List<BannersVP> list = gson.fromJson(responseInfo.result, new TypeToken<List<BannersVP>>() {
                }.getType());
                if (mListEveryDay.size() > 0)
                    mListEveryDay.clear();
                mListEveryDay.addAll(list);
                mIndulgenceAdapter.notifyDataSetChanged();

                if (pb != null) CommonUtils.showProgress(pb, rcv, false);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (pb != null) CommonUtils.showProgress(pb, rcv, false);
            }
        });
    }

    /**
     * Same pattern as requestBanners, but for the third-party ads. The objects go to
     * mListEveryDayVP, and their photos go in order to mListEveryDayDiscount, which is what the
     * adapter receives.
     */
    private void requestEveryDayDiscountVP() {
        String urlBannersVP = URL_MOBILE_THIRD_ADS;
        HashMap<String, String> params = new HashMap<>();

        urlBannersVP = UrlUtils.addUrlWithParamsAfterLogin(urlBannersVP, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlBannersVP, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                List<BannersVP> list = gson.fromJson(responseInfo.result, new TypeToken<List<BannersVP>>() {
                }.getType());
                if (mListEveryDayVP.size() > 0)
                    mListEveryDayVP.clear();

                mListEveryDayVP.addAll(list);

                mListEveryDayDiscount.clear();
                int size = mListEveryDayVP.size();
                for (int i = 0; i < size; i++) {
                    mListEveryDayDiscount.add(mListEveryDayVP.get(i).getPhoto());
                }

                mIndulgenceAdapter.notifyDataSetChanged();

                if (pb != null) CommonUtils.showProgress(pb, rcv, false);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (pb != null) CommonUtils.showProgress(pb, rcv, false);

            }
        });
    }

    /**
     * Replaces mListHotShop with the parsed HotCategory list; a failure leaves the previous
     * contents.
     */
    private void requestHotShop() {
        String urlHotCategory = URL_PRODUCT_HOT_CATEGORIES;
        HashMap<String, String> params = new HashMap<>();
        urlHotCategory = UrlUtils.addUrlWithParamsAfterLogin(urlHotCategory, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlHotCategory, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                List<HotCategory> list = gson.fromJson(responseInfo.result, new TypeToken<List<HotCategory>>() {
                }.getType());
                if (mListHotShop.size() > 0)
                    mListHotShop.clear();
                mListHotShop.addAll(list);

                mIndulgenceAdapter.notifyDataSetChanged();

                if (pb != null) CommonUtils.showProgress(pb, rcv, false);

            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (pb != null) CommonUtils.showProgress(pb, rcv, false);
            }
        });
    }

    /**
     * Replaces mListBrandDirect with the parsed GoodsBrand list; a failure leaves the previous
     * contents.
     */
    private void requestBrandDirect() {
        String urlBrandDirect = URL_BRAND_HOT;
        HashMap<String, String> params = new HashMap<>();

        urlBrandDirect = UrlUtils.addUrlWithParamsAfterLogin(urlBrandDirect, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlBrandDirect, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                List<GoodsBrand> list = gson.fromJson(responseInfo.result, new TypeToken<List<GoodsBrand>>() {
                }.getType());
                if (mListBrandDirect.size() > 0)
                    mListBrandDirect.clear();
                mListBrandDirect.addAll(list);

                mIndulgenceAdapter.notifyDataSetChanged();
                if (pb != null) CommonUtils.showProgress(pb, rcv, false);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (pb != null) CommonUtils.showProgress(pb, rcv, false);
            }
        });

    }

    /**
     * The only request that sends parameters. The map and the path go through
     * UrlUtils.addUrlWithParamsAfterLogin, and the returned string is what gets sent.
     */
    private void requestSingleProductRecommendation() {
        String urlProductList = URL_PRODUCT_LIST;
        HashMap<String, String> params = new HashMap<>();
        // 第一页的10个推荐商品
        params.put("page", "1");
        params.put("psize", "10");
        params.put("rec", "1");

        urlProductList = UrlUtils.addUrlWithParamsAfterLogin(urlProductList, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlProductList, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                List<Goods> list = gson.fromJson(responseInfo.result, new TypeToken<List<Goods>>() {
                }.getType());
                if (mListSingleProductRecommendation.size() > 0)
                    mListSingleProductRecommendation.clear();
                // Clearing first means a repeated load replaces the items instead of appending to
                // them.
                mListSingleProductRecommendation.addAll(list);

                mIndulgenceAdapter.notifyDataSetChanged();
                if (pb != null) CommonUtils.showProgress(pb, rcv, false);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (pb != null) CommonUtils.showProgress(pb, rcv, false);
            }
        });

    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the adapter's automatic paging on resume; onPause stops it, so the two calls stay
        // paired.
        if (mIndulgenceAdapter != null)
            mIndulgenceAdapter.startAutoViewPager();

        // Set on every resume, not once, so coming back to this fragment sets the title again.
        setTitle(mMainActivity.getString(R.string.title_indulgence));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIndulgenceAdapter != null)
            mIndulgenceAdapter.stopAutoViewPager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields; the request callbacks rely on pb being null after this.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shopping_cart_indulgence:
                // Hands the hosting activity to ShoppingCartFragment.jumpIn.
                ShoppingCartFragment.jumpIn(mMainActivity);
                break;
            default:
                break;
        }
    }

    /**
     * An inner class, so it can reach mLocationClient and mMainActivity; it is registered only in
     * onCreateView.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The coordinates are turned into strings by concatenation, and the failure check
            // below compares that string form.
            String lat = "" + location.getLatitude();
            String lng = "" + location.getLongitude();
            // Stopped before the check, so a single callback ends the attempt whether or not the
            // fix is usable.
            mLocationClient.stop();
            // 4.9E-324 表示定位失败
            if (!lat.equals("4.9E-324")) {
                // A good fix goes to the BaseActivity statics, then to shared preferences under
                // "lat" and "lng". Last, it sets isLoc so later views skip locating.
                BaseActivity.lat = lat;
                BaseActivity.lng = lng;
                LogUtils.d("定位：", location.getLatitude() + " ： " + location.getLongitude());
                // 保存定位
                SharedPrefrecesUtils.saveStrToSharedPrefrences("lat", lat, mMainActivity.getApplicationContext());
                SharedPrefrecesUtils.saveStrToSharedPrefrences("lng", lng, mMainActivity.getApplicationContext());

                BaseActivity.isLoc = true;
            }
        }
    }

}
