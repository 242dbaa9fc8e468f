/*
 * Shows a two-level product category browser: a left list of first-level categories and a right
 * list of the second-level categories under the selected one. onCreateView binds the views, keeps
 * any lists it already holds, wires both lists and the click handlers, and asks the server for
 * category JSON only when nothing is held yet. The response is split by depth into first- and
 * second-level lists, and the first first-level category's children are shown; tapping a
 * first-level row refilters the children by parent id. If no location fix exists yet, it also
 * starts a Baidu location request whose listener stores the coordinates in BaseActivity's static
 * fields and in shared preferences.
 */
package com.elbevo.cn.cyp.fragment.category;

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
import com.elbevo.cn.cyp.adapter.category.CategoryAdapter;
import com.elbevo.cn.cyp.adapter.category.SubCategoryAdapter;
import com.elbevo.cn.cyp.bean.Category;
import com.elbevo.cn.cyp.fragment.NaviFragment;
import com.elbevo.cn.cyp.fragment.shoppingcart.ShoppingCartFragment;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.elbevo.cn.cyp.utils.LogUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
import com.elbevo.cn.cyp.utils.SharedPrefrecesUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;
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
 * 商品分类主页
 * URL_CATEGORY为 商品分类主页地址
 * mCategory 是保存get到的分类信息
 * mCategoryFirst 是保存一级分类信息
 * mCategorySecond 是保存二级分类信息
 * mSubCategorySecond 保存某个一级分类下的二级分类信息
 */

public class CategoryHome extends NaviFragment {

    /**
     * Path handed to UrlUtils.addUrlWithParamsAfterLogin to build the request URL.
     */
    public static final String URL_CATEGORY = "/product/categories";

    /**
     * Compared against Category.getDepth(). Only "1" marks a first-level category; any other depth
     * goes to the second-level list.
     */
    public static final String DEPTH_NUMBER1 = "1";
    public static final String DEPTH_NUMBER2 = "2";

    public static final String TAG = CategoryHome.class.getSimpleName();

    @InjectView(R.id.tv_search_goods_ategory)
    TextView tvSearchGoodsAtegory;
    @InjectView(R.id.rl_search_goods)
    RelativeLayout rlSearchGoods;
    @InjectView(R.id.rcv_category)
    RecyclerView rcvCategory;
    @InjectView(R.id.rcv_sub_category)
    RecyclerView rcvSubCategory;
    @InjectView(R.id.iv_car)
    ImageView ivCar;
    @InjectView(R.id.tv_title_actionbar)
    TextView tvTitleActionbar;
    @InjectView(R.id.iv_purchase)
    ImageView ivPurchase;
    @InjectView(R.id.ll_rcv)
    LinearLayout llRcv;
    @InjectView(R.id.pb)
    RelativeLayout pb;

    private List<Category> mCategory;
    private List<Category> mCategoryFirst;
    private List<Category> mCategorySecond;
    private List<Category> mSubCategorySecond;
    private CategoryAdapter mCategoryAdapter;
    private SubCategoryAdapter mSubCategoryAdapter;
    private LinearLayoutManager mLinearLayoutManagerCategory;
    private LinearLayoutManager mLinearLayoutManagerSubCategory;
    private HttpUtils httpUtils;
    private LocationClient mLocationClient;


    public static CategoryHome newInstance() {
        return new CategoryHome();
    }

    public static void jumpIn(AppCompatActivity ac) {
        Fragment fragment = CategoryHome.newInstance();
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        // Replaces whatever sits in R.id.container and tags it with TAG. commitAllowingStateLoss
        // lets this run even after the activity has saved its state, at the cost that the change
        // can be lost if the activity is later restored.
        fragmentmanager.beginTransaction().replace(R.id.container,fragment,TAG).commitAllowingStateLoss();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_category, container, false);
        httpUtils = new HttpUtils();
        // Order matters: views must be bound before initRec uses the RecyclerViews, the lists must
        // exist before the adapters receive them, and initEvent needs the adapters that initRec
        // creates.
        initView(view);
        initdata();
        initRec();
        initEvent();
        //请求分类主页数据
        if (mCategory.size() <= 0) {
            CommonUtils.showProgress(pb,llRcv,true);
            requestCategoryData();
        }
        //请求定位
        if (!BaseActivity.isLoc){
            // BaseActivity.isLoc is static and is set true only after a successful fix, so later
            // views skip this. After a failed fix it stays false and the next view creation tries
            // again.
            mLocationClient = new LocationClient(getContext());
            mLocationClient.registerLocationListener(new MyLocationListener());
            mLocationClient.start();
        }
        return view;
    }

    public void initView(View view) {
        ButterKnife.inject(this, view);
    }

    //初始化各种数组
    private void initdata() {
        // Each list is created only while null, so its data outlives view destruction for as long
        // as this fragment instance lives.
        if (mCategory == null) {
            mCategory = new ArrayList<Category>();
        }
        if (mCategoryFirst == null) {
            mCategoryFirst = new ArrayList<Category>();
        }
        if (mCategorySecond == null) {
            mCategorySecond = new ArrayList<Category>();
        }
        if (mSubCategorySecond == null) {
            mSubCategorySecond = new ArrayList<Category>();
        }

    }

    //初始化RecyclerView数据
    private void initRec() {
        //初始化RecyclerView
        mLinearLayoutManagerCategory = new LinearLayoutManager(getActivity());
        mLinearLayoutManagerCategory.setOrientation(LinearLayoutManager.VERTICAL);
        rcvCategory.setLayoutManager(mLinearLayoutManagerCategory);
        initCategoryAdapter();
        mLinearLayoutManagerSubCategory = new LinearLayoutManager(getActivity());
        mLinearLayoutManagerSubCategory.setOrientation(LinearLayoutManager.VERTICAL);
        rcvSubCategory.setLayoutManager(mLinearLayoutManagerSubCategory);
        initSubCategoryAdapter();

    }

    //初始化一级分类
    private void initCategoryAdapter() {
        // The adapter is kept across view rebuilds and is given mCategoryFirst. That list is only
        // cleared and refilled, never reassigned, so the same list object stays in use.
        if (mCategoryAdapter == null) {
            mCategoryAdapter = new CategoryAdapter(mCategoryFirst, this);
        }
        rcvCategory.setAdapter(mCategoryAdapter);
    }

    //初始化二级分类
    private void initSubCategoryAdapter() {
        // A new adapter is made on each view build, always over the same mSubCategorySecond list
        // object.
        mSubCategoryAdapter = new SubCategoryAdapter(mSubCategorySecond, this);
        rcvSubCategory.setAdapter(mSubCategoryAdapter);
    }

    private void initEvent() {
        //点击搜索时搜索商品
        rlSearchGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchGoodsFragment.jumpIn(mMainActivity);

            }
        });

        //车
        ivCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.s(getActivity(), "爱车");
            }
        });

        ivPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingCartFragment.jumpIn(mMainActivity);
            }
        });
        initAdapterEvent();
    }

    //接口事件
    private void initAdapterEvent() {
        mCategoryAdapter.setOnItemClickLitener(new CategoryAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(View view, int position) {
                // The position indexes mCategoryFirst, the list the left adapter was built with.
                getSubCategoryDataFromCategorySecond(mCategoryFirst.get(position).getCid());
                mSubCategoryAdapter.notifyDataSetChanged();
            }
        });
    }


    //从服务器获取商品主分类信息
    private void requestCategoryData() {
        String url = URL_CATEGORY;
        HashMap<String, String> params = new HashMap<String, String>();
        // The params map is empty, so this screen adds no query parameters of its own.
        url = UrlUtils.addUrlWithParamsAfterLogin(url, params);
        // The success, failure and offline paths all hide the progress view again.
        if (NetWorkConntect.isNetWorkConnect(getActivity())){
            httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    CommonUtils.showProgress(pb,llRcv,false);
                    Gson gson = new Gson();
                    // All four lists are emptied before parsing. separateCategoryData clears only
                    // mCategoryFirst and relies on mCategorySecond being empty here, or items
                    // would be added twice.
                    mCategory.clear();
                    mCategoryFirst.clear();
                    mCategorySecond.clear();
                    mSubCategorySecond.clear();
                    // mCategory is replaced by the parsed list rather than refilled. Gson returns
                    // null for an empty body, which the check below handles.
                    mCategory = gson.fromJson(responseInfo.result, new TypeToken<List<Category>>() {
                    }.getType());
                    if (mCategory != null && mCategory.size() > 0) {
                        separateCategoryData(mCategory);
                        // Preselects the first first-level category. Example: A (depth 1, cid 10),
                        // B (depth 2, parent 10) and C (depth 2, parent 20) give first = [A] and
                        // second = [B, C], and the right list shows [B].
                        getSubCategoryDataFromCategorySecond(mCategoryFirst.get(0).getCid().toString());
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    CommonUtils.showProgress(pb,llRcv,false);
                }
            });
        }else {
            CommonUtils.showProgress(pb,llRcv,false);
        }

    }

    //分离出一级二级分类
    private void separateCategoryData(List<Category> category) {
        mCategoryFirst.clear();
        for (int i = 0; i < category.size(); i++) {
            Category categorys = category.get(i);
            if (DEPTH_NUMBER1.equals(categorys.getDepth())) {
                mCategoryFirst.add(categorys);
            } else {
                mCategorySecond.add(categorys);
            }
        }
        mCategoryAdapter.notifyDataSetChanged();
    }

    //取得二级分类数据的方法
    private void getSubCategoryDataFromCategorySecond(String cid) {
        mSubCategorySecond.clear();
        for (int i = 0; i < mCategorySecond.size(); i++) {
            Category category = mCategorySecond.get(i);
            // cid is the receiver of equals, so a null cid throws NullPointerException, while a
            // null parent id simply never matches.
            if (cid.equals(category.getParent_id())) {
                mSubCategorySecond.add(category);
            }
        }
        mSubCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is written on every resume because the title view belongs to this fragment's
        // own layout.
        tvTitleActionbar.setText(getResources().getString(R.string.title_goods_category));
        if (mCategoryAdapter != null) {
            // Sets the adapter's flag through setIsFrist(true) and redraws the left list each time
            // the screen resumes.
            mCategoryAdapter.setIsFrist(true);
            mCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the injector's reset, so the bound view fields stay null until the next
        // onCreateView binds them again.
        ButterKnife.reset(this);
    }

    //获取位置
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The coordinates are turned into strings by concatenation; this string form is what
            // the static fields and the preferences hold.
            String lat = location.getLatitude()+"";
            String lng = location.getLongitude()+"";
            // The client is stopped on the first callback, so each start yields a single fix.
            mLocationClient.stop();
            // 4.9E-324 表示定位失败
            if (!lat.equals("4.9E-324")){
                BaseActivity.lat = lat;
                BaseActivity.lng = lng;
                LogUtils.d("定位：", location.getLatitude() + " ： " + location.getLongitude());
                // Stored under the keys "lat" and "lng" through the application context of
                // mMainActivity, which must be non-null when this runs.
                SharedPrefrecesUtils.saveStrToSharedPrefrences("lat",BaseActivity.lat,mMainActivity.getApplicationContext());
                SharedPrefrecesUtils.saveStrToSharedPrefrences("lng",BaseActivity.lng,mMainActivity.getApplicationContext());
                BaseActivity.isLoc = true;
            }


        }
    }

}
