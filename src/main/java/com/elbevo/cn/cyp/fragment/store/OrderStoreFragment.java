/*
 * Shows an order confirmation screen for cart items. When its view is created it posts the cart's
 * product ids to the shopping-confirm endpoint, then fills the list and total from the returned
 * pre-order. When the pay view is tapped it posts the same products, with the pre-order's token,
 * to the order-confirm endpoint, and opens OrderPayFragment if an order id comes back. goodsList
 * is set by the first reply and is the shared state that both the points toggle and the second
 * request read, so paying before that reply arrives sends neither token nor points.
 */
package com.elbevo.cn.cyp.fragment.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.store.OrderStoreAdapter;
import com.elbevo.cn.cyp.bean.GoodsList;
import com.elbevo.cn.cyp.bean.OrderConfirm;
import com.elbevo.cn.cyp.bean.ServiceCartGoods;
import com.elbevo.cn.cyp.bean.Store;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.fragment.category.OrderPayFragment;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderStoreFragment extends NotNaviFragment2 implements View.OnClickListener {
    public static final String TAG = OrderStoreFragment.class.getSimpleName();
    public static final String ARG_GOODS = "Goods";
    public static final String ARG_GOODS_LIST = "Goods_list";
    private static final String URL_SHOPPING_CONFIRM = "/shopping/confirm";
    public static final int REQUEST_CODE_SELECT_ADDRESS_CODE = 1001;
    private static final String URL_ORDER_CONFIRM = "/order/confirm";//订单确认
    private static final String URL_DEFAULT_ADDRES = "/address/default";
    /**
     * Column count for the staggered grid; with 1 the goods show as a single vertical list.
     */
    public static int ROWNUMBER = 1;
    @InjectView(R.id.rcv)
    RecyclerView rcv;
    private Store store;
    private HttpUtils httpUtils;
    /**
     * Backs the adapter. The same list object is handed to OrderStoreAdapter once, so later
     * replies refill it in place instead of replacing it.
     */
    private List<GoodsList.ItemsEntity> mListGoods;
    private OrderStoreAdapter mOrderStoreAdapter;
    /**
     * Cart items from the arguments; each one adds a products pair to both requests.
     */
    private ArrayList<ServiceCartGoods> mList;
    /**
     * The parsed pre-order reply. It stays null until the first request succeeds, and is then read
     * for points, spend and token.
     */
    private GoodsList goodsList = null;
    private OrderConfirm orderConfirm = null;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    @InjectView(R.id.tv_money_order_confirmation)
    TextView tvMoneyOrderConfirmation;
    @InjectView(R.id.tv_pay_order_confirmation)
    TextView tvPayOrderConfirmation;

    /**
     * Whether points are to be spent. It is kept even before the pre-order arrives, so
     * requestOrderConfirm can still use it.
     */
    private boolean mIsCheck = false;


    public void setStore(Store data) {
        store = data;
    }

    /**
     * Records the points choice and, once both the pre-order and the view exist, shows the amount
     * due. Checked, it shows spend minus points, or "0" when points exceed spend; unchecked, it
     * shows the full spend. Example: spend "100" with 30 points shows "70.0", because the double
     * result is printed as is; 150 points shows "0".
     */
    public void settvMoneyOrderConfirmation(boolean isCheck) {
        mIsCheck = isCheck;
        if (goodsList == null || tvMoneyOrderConfirmation == null) {
            return;
        }

        if (isCheck) {
            double prices = Double.valueOf(goodsList.getSpend());
            if (goodsList.getPoints() <= prices) {
                tvMoneyOrderConfirmation.setText("" + (prices - goodsList.getPoints()));
            } else {
                tvMoneyOrderConfirmation.setText("0");
            }
        } else {
            tvMoneyOrderConfirmation.setText("" + goodsList.getSpend());
        }

    }

    public static OrderStoreFragment newInstance() {
        return new OrderStoreFragment();
    }

    /**
     * Stores the cart list as a Serializable argument so onCreate can read it back, including
     * after the fragment is recreated.
     */
    public static OrderStoreFragment newInstance(ArrayList<ServiceCartGoods> list) {
        OrderStoreFragment fragment = new OrderStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_GOODS_LIST, list);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OrderStoreFragment newInstance(String data) {
        OrderStoreFragment fragment = new OrderStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_GOODS, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each jumpIn replaces whatever R.id.container holds and adds the change to the back stack, so
     * Back returns to the previous screen. commitAllowingStateLoss commits even after the activity
     * has saved its state.
     */
    public static void jumpIn(AppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = newInstance();
        fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity activity, ArrayList<ServiceCartGoods> data) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = newInstance(data);
        fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity activity, String data) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = newInstance(data);
        fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // Only the cart list argument is read. Without it, mList stays null and both requests
            // go out with no product pairs.
            mList = (ArrayList<ServiceCartGoods>) getArguments().get(ARG_GOODS_LIST);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_store, container, false);
        httpUtils = new HttpUtils();

        // The order matters. Injection must come before initRcv touches rcv, initData must create
        // the list before the adapter wraps it, and initEvent needs that adapter.
        initView(view);
        initData();
        initRcv();
        initEvent();
        requestData();

        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initData() {
        // The list survives view recreation from the back stack, so it is created once and stays
        // the same object the adapter holds.
        if (mListGoods == null) {
            mListGoods = new ArrayList<>();
        }

    }


    private void initRcv() {
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(ROWNUMBER, StaggeredGridLayoutManager.VERTICAL);
        rcv.setLayoutManager(mStaggeredGridLayoutManager);
        if (mOrderStoreAdapter == null) {
            mOrderStoreAdapter = new OrderStoreAdapter(this, mListGoods);
        }
        rcv.setAdapter(mOrderStoreAdapter);
    }


    private void initEvent() {
        mOrderStoreAdapter.setOnItemClickListener(new OrderStoreAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {

            }
        });

        // The pay view is the only view registered with onClick, which switches on its id.
        tvPayOrderConfirmation.setOnClickListener(this);
    }

    private void requestData() {
        requestGoodsInfo();
    }

    private void requestGoodsInfo() {
        String urlShoppingConfirm = URL_SHOPPING_CONFIRM;
        RequestParams params = new RequestParams();


        ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
        String pidSkuId;
        if (mList != null) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                ServiceCartGoods shoppingCartGoods = mList.get(i);

                pidSkuId = shoppingCartGoods.getProduct_id() + "";
                // Each pair has the form products[<product id>]=1, so product 42 becomes
                // products[42]=1; duplicate ids give duplicate keys.
                nameValuePairs.add(new BasicNameValuePair("products[" + pidSkuId + "]", "1"));
            }
        }

        params.addBodyParameter("type", "2");
        params.addBodyParameter(nameValuePairs);

        // The URL posted is the one UrlUtils returns from the path and params, built after the
        // params are complete.
        urlShoppingConfirm = UrlUtils.addUrlBodyParamsAfterLogin(urlShoppingConfirm, params);


        httpUtils.send(HttpRequest.HttpMethod.POST, urlShoppingConfirm, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // goodsList is replaced even if the code check below fails, so the points toggle
                // and the order request read this reply either way.
                goodsList = GsonUtils.jsonToBean(responseInfo.result, GoodsList.class);

                // The reply's code must be an integer string, or Integer.valueOf throws; only
                // positive codes refresh the list and total.
                int code = Integer.valueOf(goodsList.getCode());
                if (code > 0) {

                    // Clearing before addAll makes a repeated reply replace the goods instead of
                    // doubling them. Because the adapter holds this same list,
                    // notifyDataSetChanged is enough to redraw.
                    if (mListGoods.size() > 0) {
                        mListGoods.clear();
                    }

                    mListGoods.addAll(goodsList.getItems());
                    mOrderStoreAdapter.setPoints(goodsList.getPoints());
                    mOrderStoreAdapter.notifyDataSetChanged();

                    // 显示金额
                    if (goodsList == null || tvMoneyOrderConfirmation == null) {
                        return;
                    }
                    // tvMoneyOrderConfirmation is null if onDestroyView reset the bindings while
                    // this reply was pending, and the check above skips the update in that case.
                    tvMoneyOrderConfirmation.setText("" + goodsList.getSpend());
                }

            }

            @Override
            public void onFailure(HttpException e, String msg) {

            }
        });
    }


    /**
     * 生成订单，成功后跳转到支付界面
     */
    private void requestOrderConfirm() {
        String urlOrderConfirm = URL_ORDER_CONFIRM;
        RequestParams params = new RequestParams();


        // The product pairs are built exactly as in requestGoodsInfo, so the order covers the same
        // items the pre-order priced.
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
        if (mList != null) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                ServiceCartGoods shoppingCartGoods = mList.get(i);


                nameValuePairs.add(new BasicNameValuePair("products[" + shoppingCartGoods.getProduct_id() + "]", "1"));
            }
        }

        // Sends the pre-order's points only when the user opted in and the pre-order has loaded.
        if(mIsCheck && goodsList != null) {
            nameValuePairs.add(new BasicNameValuePair("points",goodsList.getPoints()+""));
        }

        params.addBodyParameter(nameValuePairs);

        // The token comes from the pre-order reply, so tapping pay before that reply arrives sends
        // no token.
        if (goodsList != null) {
            params.addBodyParameter("token", goodsList.getToken());
        }
        params.addBodyParameter("type", "2");

        urlOrderConfirm = UrlUtils.addUrlBodyParamsAfterLogin(urlOrderConfirm, params);


        httpUtils.send(HttpRequest.HttpMethod.POST, urlOrderConfirm, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // Kept in a field and handed to OrderPayFragment. A reply with an empty order id
                // leaves the user on this screen.
                orderConfirm = GsonUtils.jsonToBean(responseInfo.result, OrderConfirm.class);


                if (!TextUtils.isEmpty(orderConfirm.getOrderid())) {
                    OrderPayFragment.jumpIn(mMainActivity, orderConfirm);
                }


            }

            @Override
            public void onFailure(HttpException e, String msg) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        setTitle("结算清单");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the injector's reset, which nulls rcv and both text views; callbacks that arrive
        // later then see null views.
        ButterKnife.reset(this);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        createMenu(NO_MENU, menu, inflater);

        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_order_confirmation:
                // 预订单！拿token去生成正式订单，再去支付
                requestOrderConfirm();
                break;
        }
    }
}
