/*
 * Shows a paged two-column grid of goods loaded from the server for a category, a brand or a
 * search keyword, with a popup for picking a brand. The factory methods put key, cid and bid into
 * the arguments, and onCreate copies them into fields. onCreateView binds the views, keeps the
 * goods and brand lists and builds the adapter. It starts the goods and brand requests only when
 * those lists are empty. requestData builds the query and parses the JSON reply into mListGoods,
 * replacing or appending by isRefresh, then switches the progress and empty views. Pull-down and
 * brand choice restart at page 1 with isRefresh set, while pull-up moves to the next page and
 * appends.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.category.SearchGoodsResult2Adapter;
import com.elbevo.cn.cyp.adapter.popwindow.PopwindowAdapter;
import com.elbevo.cn.cyp.bean.Goods;
import com.elbevo.cn.cyp.bean.GoodsBrand;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.fragment.shoppingcart.ShoppingCartFragment;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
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

/**
 * 搜索产品
 */
public class SearchGoodsResult2Fragment extends NotNaviFragment2 implements PullToRefreshBase.OnRefreshListener2 {
    /**
     * Used as the fragment tag in every jumpIn transaction.
     */
    public static String TAG = SearchGoodsResult2Fragment.class.getSimpleName();
    /**
     * Relative endpoint paths, each passed through UrlUtils.addUrlWithParamsAfterLogin together
     * with the query map before the GET.
     */
    public static String SEARCH_GOODS_BY_CID = "/product/list";
    public static String SEARCH_GOODS_BRAND_ID = "/brand/list";
    /**
     * Bundle keys written by newInstance and read back in onCreate and requestData.
     */
    public static String ARG = "key";
    public static String CID = "cid";
    public static String BID = "bid";//品牌
    /**
     * Column count of the staggered grid for results; ROWNUMBER_POPWINDOW does the same for the
     * brand popup.
     */
    public static int ROWNUMBER = 2;//2列
    public static int ROWNUMBER_POPWINDOW = 2;//2列
    public static int DATA_NUMBER = 10;//默认十条每页

    @InjectView(R.id.prrcv_search_goods_result)
    PullToRefreshRecyclerView prrcvSearchGoodsResult;
    @InjectView(R.id.tv_brand_category_result)
    TextView tvBrandCategoryResult;
    @InjectView(R.id.pb)
    RelativeLayout pb;
    @InjectView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private HttpUtils httpUtils;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private List<Goods> mListGoods;

    private List<GoodsBrand> mListGoodsBrand;
    private SearchGoodsResult2Adapter mSearchGoodsResult2Adapter;
    private View viewMenu = null;
    private MenuItem item = null;
    private String key = "";
    private String cid = "";
    private String brandId = "";
    /**
     * Starts at 1. Pull-down and brand choice reset it to 1, and each pull-up adds one, so two
     * pull-ups from the start request page 3.
     */
    private int page = 1;//判断加载第几页
    private int psize = DATA_NUMBER;
    /**
     * When true, the next successful goods reply replaces mListGoods instead of appending. It
     * starts false, so the first load appends into the empty list.
     */
    private boolean isRefresh = false;//是否刷新过

    public static SearchGoodsResult2Fragment newInstance() {
        return new SearchGoodsResult2Fragment();
    }

    /**
     * Stores no BID, so onCreate reads null for brandId and requestData adds no bid parameter.
     */
    public static SearchGoodsResult2Fragment newInstance(String key, String cid) {
        SearchGoodsResult2Fragment searchGoodsResultFragment = new SearchGoodsResult2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG, key);
        bundle.putString(CID, cid);
        searchGoodsResultFragment.setArguments(bundle);
        return searchGoodsResultFragment;
    }

    public static SearchGoodsResult2Fragment newInstance(String key, String cid, String bid) {
        SearchGoodsResult2Fragment searchGoodsResultFragment = new SearchGoodsResult2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG, key);
        bundle.putString(CID, cid);
        bundle.putString(BID, bid);
        searchGoodsResultFragment.setArguments(bundle);
        return searchGoodsResultFragment;
    }

    /**
     * Replaces the container content and adds the change to the back stack, so Back returns to the
     * previous screen. commitAllowingStateLoss also commits after the activity state is saved, in
     * which case the change can be lost on restore.
     */
    public static void jumpIn(AppCompatActivity ac) {
        Fragment fragment = newInstance();
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        fragmentmanager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity ac, String key, String cid) {
        Fragment fragment = newInstance(key, cid);
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        fragmentmanager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity ac, String key, String cid, String bid) {
        Fragment fragment = newInstance(key, cid, bid);
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        fragmentmanager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);

        // Without arguments the fields keep their "" defaults. With arguments, Bundle.getString
        // yields null for any key that was not put.
        if (getArguments() != null) {
            key = getArguments().getString(ARG);
            cid = getArguments().getString(CID);
            brandId = getArguments().getString(BID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_goods_result2, container, false);
        httpUtils = new HttpUtils();
        // Order matters: views must be bound before initRec touches prrcvSearchGoodsResult, and
        // the lists must exist before the adapter takes mListGoods.
        initView(view);
        initdata();
        initRec();
        // The lists are fields of the fragment, so they outlive the view when the fragment sits on
        // the back stack. Coming back shows the kept items without a new request.
        if (mListGoods.size() <= 0) {
            CommonUtils.showProgress(pb, prrcvSearchGoodsResult, true);
            requestData(page, psize, cid, brandId);
        }
        if (mListGoodsBrand.size() <= 0) {
            requestBrandId();
        }
        initEvent();
        ButterKnife.inject(this, view);
        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initdata() {
        // Creates each list only once, so items gathered earlier survive view recreation.
        if (mListGoods == null) {
            mListGoods = new ArrayList<>();
        }
        if (mListGoodsBrand == null) {
            mListGoodsBrand = new ArrayList<>();
        }
    }

    private void initRec() {
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(ROWNUMBER, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView recyclerView = prrcvSearchGoodsResult.getRefreshableView();
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // The adapter holds the mListGoods reference itself, so addAll and clear followed by
        // notifyDataSetChanged update the grid directly.
        mSearchGoodsResult2Adapter = new SearchGoodsResult2Adapter(this, mListGoods);
        recyclerView.setAdapter(mSearchGoodsResult2Adapter);
    }

    /**
     * 请求商品
     *
     * @param page
     * @param psize
     * @param cid   分类id
     * @param bid   品牌id
     */
    private void requestData(int page, int psize, String cid, String bid) {
        String baseUrlGoodsByCid = SEARCH_GOODS_BY_CID;
        HashMap<String, String> params = new HashMap<>();
        // Numbers are sent as strings. cid is always put, even when it is null or empty.
        params.put("page", "" + page);
        params.put("psize", "" + psize);
        params.put("cid", cid);
        // With page 2, psize 10, cid "5" and bid "" the map holds page=2, psize=10 and cid=5, with
        // no bid.
        if (!TextUtils.isEmpty(bid)) {
            params.put("bid", bid);
        }
        // Opened from the search page (no category, no brand argument): key is the search keyword.
        if (TextUtils.isEmpty(cid) && !TextUtils.isEmpty(key) && TextUtils.isEmpty(getArguments().getString(BID))) {
            params.put("keyword", key);
        }
        // The URL returned here, with the parameters added, is the one sent as GET.
        baseUrlGoodsByCid = UrlUtils.addUrlWithParamsAfterLogin(baseUrlGoodsByCid, params);
        if (NetWorkConntect.isNetWorkConnect(getActivity())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, baseUrlGoodsByCid, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // After onDestroyView, ButterKnife.reset has nulled the views, so a late reply
                    // must check before touching them.
                    if (prrcvSearchGoodsResult != null) {
                        prrcvSearchGoodsResult.onRefreshComplete();
                    }
                    Gson gson = new Gson();
                    List<Goods> mList = gson.fromJson(responseInfo.result,
                            new TypeToken<List<Goods>>() {
                            }.getType());
                    // Example: with 20 items shown, a pull-down that returns 10 leaves 10. A
                    // pull-up that returns 10 grows the list to 30.
                    if (isRefresh) {
                        mListGoods.clear();
                    }
                    mListGoods.addAll(mList);
                    mSearchGoodsResult2Adapter.notifyDataSetChanged();
                    if (prrcvSearchGoodsResult == null) return;
                    CommonUtils.showProgress(pb, prrcvSearchGoodsResult, false);
                    // The empty view appears only when the list holds no items after the merge,
                    // for example a brand with no goods.
                    if (mListGoods.size() == 0) {
                        CommonUtils.showProgress(rlEmpty, prrcvSearchGoodsResult, true);
                    } else {
                        CommonUtils.showProgress(rlEmpty, prrcvSearchGoodsResult, false);
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // On failure the list stays as it was; only the pull indicator and the
                    // progress view end.
                    if (prrcvSearchGoodsResult == null) return;
                    prrcvSearchGoodsResult.onRefreshComplete();
                    CommonUtils.showProgress(pb, prrcvSearchGoodsResult, false);
                }
            });
        } else {
            // With no connection nothing is requested; the pull and the progress view end.
            prrcvSearchGoodsResult.onRefreshComplete();
            CommonUtils.showProgress(pb, prrcvSearchGoodsResult, false);
        }
    }

    /**
     * 请求产品品牌
     */
    private void requestBrandId() {
        String baseUrlBrankId = SEARCH_GOODS_BRAND_ID;
        HashMap<String, String> params = new HashMap<>();
        // String concatenation turns a null cid into the text "null".
        params.put("cid", "" + cid);
        baseUrlBrankId = UrlUtils.addUrlWithParamsAfterLogin(baseUrlBrankId, params);
        // Without a connection, or on failure, the brand list stays empty and the popup opens with
        // no entries. A later onCreateView retries while the list is still empty.
        if (NetWorkConntect.isNetWorkConnect(getActivity())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, baseUrlBrankId, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Gson gson = new Gson();
                    List<GoodsBrand> mList = gson.fromJson(responseInfo.result,
                            new TypeToken<List<GoodsBrand>>() {
                            }.getType());
                    // Appends to the list shared with each PopwindowAdapter built in the brand
                    // click handler.
                    mListGoodsBrand.addAll(mList);
                }

                @Override
                public void onFailure(HttpException e, String s) {
                }
            });
        }
    }

    private void initEvent() {
        // Must run after initRec, since it needs the adapter that initRec creates.
        prrcvSearchGoodsResult.setOnRefreshListener(this);
        mSearchGoodsResult2Adapter.setOnItemClickListener(new SearchGoodsResult2Adapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // position indexes mListGoods, the same list the adapter shows.
                GoodsDetailFragment.jumpIn(mMainActivity, mListGoods.get(position).getProduct_id());
            }
        });
        tvBrandCategoryResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new popup and adapter over the current brand list, so brands
                // that arrived later appear.
                View popview = LayoutInflater.from(v.getContext()).inflate(R.layout.popwindow_rcv, null);
                RecyclerView recyclerViewPop = (RecyclerView) popview.findViewById(R.id.rcv);
                StaggeredGridLayoutManager staggeredGridLayoutManagerPop = new StaggeredGridLayoutManager(ROWNUMBER_POPWINDOW, StaggeredGridLayoutManager.VERTICAL);
                recyclerViewPop.setLayoutManager(staggeredGridLayoutManagerPop);
                final PopwindowAdapter popwindowAdapter = new PopwindowAdapter(SearchGoodsResult2Fragment.this, mListGoodsBrand);
                recyclerViewPop.setAdapter(popwindowAdapter);
                final PopupWindow mPopupWindow = new PopupWindow(popview);
                mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // A color with zero alpha, so the popup background is transparent.
                ColorDrawable cd = new ColorDrawable(0x000000);
                mPopupWindow.setBackgroundDrawable(cd);
                WindowManager.LayoutParams lp =
                        getActivity().getWindow().getAttributes();
                // Dims the whole activity window to 0.4 while the popup is open. onDismiss sets it
                // back to 1.
                lp.alpha = 0.4f;
                getActivity().getWindow().setAttributes(lp);
                /**
                 * popwindow的点击事件处理
                 */
                mPopupWindow.setOutsideTouchable(true);
                // Outside touches close the popup, which also runs onDismiss and restores the
                // window alpha.
                mPopupWindow.setFocusable(true);
                popwindowAdapter.setOnItemClickListener(new PopwindowAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(View view, int position) {
                        Object object = mListGoodsBrand.get(position);
                        if (object instanceof GoodsBrand) {
                            GoodsBrand goodsBrand = (GoodsBrand) object;
                            if (!TextUtils.isEmpty(goodsBrand.getName())) {
                                tvBrandCategoryResult.setText(goodsBrand.getName());
                            }
                            // Choosing a brand shows its first page in place of the current list.
                            isRefresh = true;
                            page = 1;
                            // Kept in the field so later pull-down and pull-up requests keep the
                            // brand filter.
                            brandId = goodsBrand.getBrand_id();
                            requestData(page, psize, cid, brandId);
                        }
                        // Dismissed after any item tap, which also restores the window alpha.
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                    }
                });

                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp =
                                getActivity().getWindow().getAttributes();
                        lp.alpha = 1f;
                        getActivity().getWindow().setAttributes(lp);
                    }
                });

                // Opens anchored below the brand text view that was tapped.
                mPopupWindow.showAsDropDown(v);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume, so the keyword title comes back when returning from another screen.
        if (!TextUtils.isEmpty(key)) {
            setTitle(key);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        createMenu(R.menu.search_goods_result2_menu, menu, inflater);
        // Kept so onPrepareOptionsMenu can wire the cart icon inside this item's action view.
        viewMenu = MenuItemCompat.getActionView(menu.findItem(R.id.action_search_goods_result2));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The cart icon opens ShoppingCartFragment; its listener is set again on each prepare.
        if (viewMenu != null) {
            ImageView ivPurchase = (ImageView) viewMenu.findViewById(R.id.iv_purchase);
            ivPurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShoppingCartFragment.jumpIn(mMainActivity);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the injected view fields are null, and pending request callbacks check for
        // that before touching them.
        ButterKnife.reset(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down reloads the first page and replaces the current list.
        page = 1;
        isRefresh = true;
        requestData(page, psize, cid, brandId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up asks for the next page and appends it. From page 1 it sends page=2 and psize=10.
        page++;
        isRefresh = false;
        requestData(page, psize, cid, brandId);
    }
}
