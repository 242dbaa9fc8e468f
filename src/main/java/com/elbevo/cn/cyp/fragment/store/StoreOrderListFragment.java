/*
 * Shows a store's services as a checkable list with a select-all box, a running count and price,
 * and a pay button. onCreateView binds the views, gives the adapter the shared mListGoods, wires
 * the clicks and starts a GET request. The response refills mListGoods in place, and the totals
 * are recomputed. Totals come from the whole list when select-all is checked, and otherwise from
 * the adapter's per-position check array. Pay sends the user to login first, then hands the
 * selected items to OrderStoreFragment. The store id lives in a static field that
 * newInstance(String) sets and the request reads.
 */
package com.elbevo.cn.cyp.fragment.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.shoppingcart.ServicecartAdapter;
import com.elbevo.cn.cyp.bean.ServiceCartGoods;
import com.elbevo.cn.cyp.bean.ShoppingCartGoods;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreOrderListFragment extends NotNaviFragment2 implements View.OnClickListener {

    /**
     * Static, so one value serves every instance: the last newInstance(String) call wins, and the
     * other factories leave it unchanged.
     */
    private static String coid;
    public static final String TAG = StoreOrderListFragment.class.getSimpleName();
    /**
     * Request code handed to the login flow when pay is tapped without a login.
     */
    public static final int REQUEST_STRORE_PAY = 0xAAB5;
    public static String URL_GOODS_ALL = "/store/services";
    /**
     * Span count for the staggered grid; 1 gives a single vertical column.
     */
    public static int ROWNUMBER = 1;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    @InjectView(R.id.tv_pay)
    TextView tvPay;

    @InjectView(R.id.rv_maintain)
    RecyclerView rvMaintain;
    @InjectView(R.id.ck_check_all)
    public CheckBox ckCheckAll;

    @InjectView(R.id.tv_goods_price_and_carriage)
    TextView tvGoodsPriceAndCarriage;

    @InjectView(R.id.pb)
    RelativeLayout pb;
    @InjectView(R.id.rl_empty)
    RelativeLayout rlEmpty;


    private ArrayList<String> maintainContent = new ArrayList<>();
    private ArrayList<String> maintainPrices = new ArrayList<>();

    private ArrayList<String> maintainDsc = new ArrayList<>();
    private ArrayList<Boolean> maintainChecked = new ArrayList<>();

    private ArrayList<String> beautifyContent = new ArrayList<>();
    private ArrayList<String> beautifyPrices = new ArrayList<>();

    private ArrayList<String> beautifyDsc = new ArrayList<>();
    private ArrayList<Boolean> beautifyChecked = new ArrayList<>();


    private List<Map<String, Object>> maintainListItems = new ArrayList<Map<String, Object>>();
    private List<Map<String, Object>> beautifyListItems = new ArrayList<Map<String, Object>>();

    private SimpleAdapter beautifySimpleAdapter;
    private SimpleAdapter maintainSimpleAdapter;
    private HttpUtils httpUtils;

    /**
     * Stores the count and updates the pay label, e.g. 3 gives "结算（3）".
     */
    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
        setTvGoodsNumber(goodsNumber);
    }

    public void setTvGoodsNumber(int goodsNumber){
        tvPay.setText("结算（"+goodsNumber+"）");
    }

    /**
     * The label is the currency string, the price, a newline and the carriage text. Because a
     * double is concatenated, 0 shows as "0.0" and 35.5 as "35.5".
     */
    public void setGoodsPrice(double goodsPrice,String carriage) {
        this.goodsPrice = goodsPrice;
        setTvGoodsPrice(goodsPrice,carriage);
    }

    public void setTvGoodsPrice(double goodsPrice,String carriage){
        tvGoodsPriceAndCarriage.setText(getResources().getString(R.string.money_us_dollar)
                + goodsPrice+"\n"+carriage);
    }

    private int goodsNumber;
    private double goodsPrice;
    /**
     * Shared with the adapter, whose check array is indexed by the same positions; it is cleared
     * and refilled in place so the adapter keeps the same reference.
     */
    private ArrayList<ServiceCartGoods> mListGoods;

    private ServicecartAdapter mBeautifyAdapter;
    private ServicecartAdapter mServicecartAdapter;

    public StoreOrderListFragment() {

    }

    public static StoreOrderListFragment newInstance() {
        return new StoreOrderListFragment();
    }

    public static StoreOrderListFragment newInstance(ArrayList<ShoppingCartGoods> goods) {
        return new StoreOrderListFragment();
    }

    /**
     * Sets the static store id before returning, so it must run before the fragment's view
     * requests data.
     */
    public static StoreOrderListFragment newInstance(String  storeId) {
        StoreOrderListFragment fragment = new StoreOrderListFragment();
        coid = storeId;
        return fragment;
    }

    /**
     * Replaces the container with a new instance tagged TAG and adds it to the back stack.
     * commitAllowingStateLoss does not throw if the activity has already saved its state.
     */
    public static void jumpIn(AppCompatActivity ac) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance();
        fragmentmanager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity ac,ArrayList<ShoppingCartGoods> goods) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance(goods);
        fragmentmanager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity ac,String storeId) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance(storeId);
        fragmentmanager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orderlist_strore, container, false);
        // Must exist before requestData sends the request.
        httpUtils = new HttpUtils();
        // Order matters: the views are bound before initRcv and initEvent use them, the list
        // exists before the adapter takes it, and the adapter is set before the request callback
        // notifies it.
        initView(view);
        initData();
        initRcv();
        initEvent();

        requestData();
        ButterKnife.inject(this, view);
        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initData() {

        // Keeps the existing list when the view is rebuilt on a reused instance, such as one
        // returning from the back stack.
        if (mListGoods == null) {
            mListGoods = new ArrayList<ServiceCartGoods>();

        }
    }

    private void initRcv() {
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(ROWNUMBER, StaggeredGridLayoutManager.VERTICAL);
        rvMaintain.setLayoutManager(mStaggeredGridLayoutManager);

        // Reuses the adapter on a rebuilt view, so check states kept in it survive.
        if (mServicecartAdapter == null) {
            mServicecartAdapter = new ServicecartAdapter(this, mListGoods);
        }
        rvMaintain.setAdapter(mServicecartAdapter);
    }

    private void initEvent() {

        tvPay.setOnClickListener(this);

        // The box has already toggled when this runs, so isChecked is the new state. Checked with
        // prices "10", "20.5" and "5" gives a count of 3 and a price of 35.5; unchecked resets
        // both to zero.
        ckCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isCheck = ckCheckAll.isChecked();

                if (mServicecartAdapter != null) {
                    mServicecartAdapter.setCheckAll(isCheck);
                    mServicecartAdapter.notifyDataSetChanged();
                    if (isCheck) {
                        setGoodsNumber(getGoodsTotalNumber(mListGoods));
                        setGoodsPrice(getGoodsTotalPrice(mListGoods),"不含运费");
                        mServicecartAdapter.setCheckALL(isCheck);
                        mServicecartAdapter.setCheckNumber(mListGoods.size());
                    } else {
                        setGoodsNumber(0);
                        mServicecartAdapter.setCheckALL(isCheck);
                        mServicecartAdapter.setCheckNumber(0);
                        setGoodsPrice(0,"不含运费");
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();


        // Set in onResume so the title is restored each time the fragment comes back to the front.
        setTitle("服务");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //防止内存泄露，释放InjectView
        ButterKnife.reset(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        createMenu(NO_MENU, menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onClick(View v) {
        // Only the pay button is handled; other ids fall through.
        switch (v.getId()) {

            case R.id.tv_pay:
                if (!CommonUtils.isLogin()) {
                    CommonUtils.loginIn(this, null, REQUEST_STRORE_PAY);
                } else {
                    entryOrderConfirmFragment();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Builds the selection passed on: the whole list when select-all is checked, otherwise each
     * position whose check-array entry is true. With entries {0: true, 1: false} and no entry for
     * 2, only item 0 is sent. If ckCheckAll is null, an empty list is sent.
     */
    private void entryOrderConfirmFragment() {
        if (mServicecartAdapter != null) {

            ArrayList<ServiceCartGoods> list = new ArrayList<>();

            if (ckCheckAll != null) {

                boolean checked = ckCheckAll.isChecked();

                if (checked) {
                    list.addAll(mListGoods);

                } else {

                    SparseArray<Boolean> isCheckArr = mServicecartAdapter.getIsCheckArr();

                    for (int indexAll = 0; indexAll < mListGoods.size(); indexAll++) {

                        ServiceCartGoods shoppingCartGoods = mListGoods.get(indexAll);

                        Boolean aBoolean = isCheckArr.get(indexAll);

                        if (aBoolean != null) {
                            if (aBoolean) {

                                list.add(shoppingCartGoods);
                            }
                        }
                    }

                }

            }

            OrderStoreFragment.jumpIn(mMainActivity, list);

        }
    }


    private void requestData() {

        // The progress view stays up until the callback, or the offline branch, hides it.
        CommonUtils.showProgress(pb, rvMaintain, true);

        String urlAllGoods = URL_GOODS_ALL;
        HashMap<String, String> params = new HashMap<>();
        params.put("coid", coid);
        // Adds coid to the query through the login-aware URL helper.
        urlAllGoods = UrlUtils.addUrlWithParamsAfterLogin(urlAllGoods, params);


        if (NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())) {

            httpUtils.send(HttpRequest.HttpMethod.GET, urlAllGoods, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // A null pb means the view was reset, so a late response is dropped.
                    if (pb == null) {
                        return;
                    }
                    // Cleared first, so no old items remain even when the body is rejected.
                    mListGoods.clear();

                    // A body with an HTML tag is taken as a server error page rather than JSON:
                    // a toast is shown and the emptied list with it.
                    if(responseInfo.result.contains("</b>")){
                        ToastUtils.s(getActivity(),"数据有误");
                        mServicecartAdapter.notifyDataSetChanged();
                        CommonUtils.showProgress(pb, rvMaintain, false);

                    }else {
                        Gson gson = new Gson();
                        // An empty or malformed body adds nothing; a malformed one also shows the toast.
                        List<ServiceCartGoods> list = null;
                        try {
                            list = gson.fromJson(responseInfo.result,
                                    new TypeToken<List<ServiceCartGoods>>() {
                                    }.getType());
                        } catch (JsonSyntaxException e) {
                            ToastUtils.s(getActivity(),"数据有误");
                        }
                        // When Gson returns null or throws, the list stays empty and the empty
                        // view is shown.
                        if (list != null) {
                            mListGoods.addAll(list);
                        }
                        mServicecartAdapter.notifyDataSetChanged();
                        // Runs after the refill so the totals reflect the new positions.
                        setGoodNumberAndPrice();
                        CommonUtils.showProgress(pb, rvMaintain, false);


                        // The same helper is reused with rlEmpty in place of the progress view:
                        // true for an empty list, false otherwise.
                        if (mListGoods.size() == 0) {
                            CommonUtils.showProgress(rlEmpty, rvMaintain, true);
                        } else {
                            CommonUtils.showProgress(rlEmpty, rvMaintain, false);
                        }
                    }



                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // On failure only the progress view is hidden; the list and totals are left as
                    // they were.
                    if (pb != null) {
                        CommonUtils.showProgress(pb, rvMaintain, false);
                    }
                }
            });
        } else {
            // When offline no request is sent and the progress view is hidden at once.
            CommonUtils.showProgress(pb, rvMaintain, false);
        }

    }

    /**
     * Does nothing until both the adapter and the checkbox exist. Unchecked with entries {0: true,
     * 2: true} and prices "10", "20" and "5.5" gives a count of 2 and a price of 15.5; a position
     * with no entry counts as unchecked.
     */
    public void setGoodNumberAndPrice() {
        if (mServicecartAdapter != null && ckCheckAll != null) {
            boolean checked = ckCheckAll.isChecked();
            if (checked) {
                setGoodsNumber(getGoodsTotalNumber(mListGoods));
                mServicecartAdapter.setCheckALL(checked);
                mServicecartAdapter.setCheckNumber(mListGoods.size());

                setGoodsPrice(getGoodsTotalPrice(mListGoods),"不含运费");
            } else {

                int checkNumber = 0;
                double checkPrice = 0;


                SparseArray<Boolean> isCheckArr = mServicecartAdapter.getIsCheckArr();


                for (int index = 0; index < mListGoods.size(); index++) {
                    ServiceCartGoods shoppingCartGoods = mListGoods.get(index);

                    Boolean aBoolean = isCheckArr.get(index);

                    if (aBoolean != null && aBoolean) {
                        // Each checked item counts as one, whatever its quantity, and its price is
                        // multiplied by one.
                        checkNumber = checkNumber + Integer.valueOf(1);

                        checkPrice = checkPrice + Integer.valueOf(1) * Double.valueOf(
                                shoppingCartGoods.getPrice());
                    }

                }

                setGoodsNumber(checkNumber);
                setGoodsPrice(checkPrice,"不含运费");
            }
        }
    }

    /**
     * Adds one per item, so the result equals the list size; an empty list gives 0.
     */
    public int getGoodsTotalNumber(List<ServiceCartGoods> mListGoods) {
        int size = mListGoods.size();
        int totalNumber = 0;
        for (int i = 0; i < size; i++) {
            ServiceCartGoods goods = mListGoods.get(i);
            totalNumber = totalNumber + Integer.valueOf("1");
        }
        return totalNumber;
    }

    /**
     * Sums each item's parsed price times one; an empty list gives 0.0.
     */
    public double getGoodsTotalPrice(List<ServiceCartGoods> mListGoods) {
        int size = mListGoods.size();
        double totalPrice = 0.00;
        for (int i = 0; i < size; i++) {
            ServiceCartGoods shoppingCartGoods = mListGoods.get(i);
            totalPrice = totalPrice + Integer.valueOf("1") *
                    Double.valueOf(shoppingCartGoods.getPrice());
        }
        return totalPrice;
    }
}
