/*
 * Builds and submits a product order. The fragment starts from either one product string with a
 * quantity or a list of cart rows, turns them into products[...] parameters, and posts them to the
 * shopping confirm endpoint to get a pre-order (GoodsList) with items, spend, points and a token.
 * The delivery choice is held in style together with store or address, set through the public
 * setters and shown by bindAddress whenever the view is rebuilt; goodsList, the list and the
 * adapter outlive the view, so the pre-order is not fetched again. Pay posts the same products
 * plus the token, optional points and a store or address id, and opens the payment page when an
 * order id comes back.
 */
package com.elbevo.cn.cyp.fragment.category;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.category.OrderConfirmationAdapter;
import com.elbevo.cn.cyp.bean.Address;
import com.elbevo.cn.cyp.bean.GoodsList;
import com.elbevo.cn.cyp.bean.OrderConfirm;
import com.elbevo.cn.cyp.bean.ShoppingCartGoods;
import com.elbevo.cn.cyp.bean.Store;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品订单确认：按所选商品（"pid" 或 "pid.sku" 与数量，或购物车中选中的几行）向 /shopping/confirm
 * 取预订单，可用积分抵扣，选择收货地址或到店自提的门店（ChooseAdressFragment），
 * 提交 /order/confirm 生成订单后进入支付页面。
 */
public class OrderConfirmationFragment extends NotNaviFragment2 implements View.OnClickListener {
    public static final String TAG = OrderConfirmationFragment.class.getSimpleName();
    public static final String ARG_GOODS = "Goods";
    public static final String ARG_NUMBER = "Number";
    public static final String ARG_GOODS_LIST = "Goods_list";
    private static final String URL_SHOPPING_CONFIRM = "/shopping/confirm";
    private static final String URL_ORDER_CONFIRM = "/order/confirm";//订单确认
    /**
     * Request code handed to the address chooser.
     */
    public static final int REQUEST_CODE_SELECT_ADDRESS_CODE = 1001;
    /**
     * Span count of the staggered grid, so 1 gives a single-column list; it is a mutable public
     * static, so a change affects every instance.
     */
    public static int ROWNUMBER = 1;
    //到店自提
    public static final int STYLE_STORE = 0;
    //送货到个人地址
    public static final int STYLE_ADDRESS = 1;

    @InjectView(R.id.rcv)
    RecyclerView rcv;
    @InjectView(R.id.ll_address_order_confirmation)
    LinearLayout llAddressOrderConfirmation;
    @InjectView(R.id.tv_address_order_confirmation)
    TextView tvAddressOrderConfirmation;
    @InjectView(R.id.tv_money_order_confirmation)
    TextView tvMoneyOrderConfirmation;
    @InjectView(R.id.tv_pay_order_confirmation)
    TextView tvPayOrderConfirmation;

    private HttpUtils httpUtils;
    private String goods;
    private String number;
    /**
     * Cart rows when the page is started from the cart; when non-null they take priority over
     * goods and number in getProducts.
     */
    private ArrayList<ShoppingCartGoods> mList;
    /**
     * Kept across view rebuilds together with the adapter, so the items need not be fetched again
     * after returning from address selection.
     */
    private List<GoodsList.ItemsEntity> mListGoods;
    private OrderConfirmationAdapter mOrderConfirmationAdapter;
    /**
     * Pre-order from the shopping confirm reply; it stays null until that request succeeds, which
     * blocks ordering and tells onCreateView that the request still has to run.
     */
    private GoodsList goodsList = null;
    private OrderConfirm orderConfirm = null;
    /**
     * Whether the points box is ticked; it decides both the shown amount and whether points are
     * sent on order confirm.
     */
    private boolean mIsCheck = false;
    /**
     * -1 until a delivery choice is set; it matches neither STYLE_STORE nor STYLE_ADDRESS, so
     * bindAddress shows the prompt and ordering is refused.
     */
    private int style = -1;
    private Store store;
    private Address address;

    public static OrderConfirmationFragment newInstance(String goods, String number) {
        OrderConfirmationFragment fragment = new OrderConfirmationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_GOODS, goods);
        bundle.putString(ARG_NUMBER, number);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OrderConfirmationFragment newInstance(ArrayList<ShoppingCartGoods> list) {
        OrderConfirmationFragment fragment = new OrderConfirmationFragment();
        Bundle bundle = new Bundle();
        // An ArrayList of Serializable ShoppingCartGoods can go into the arguments as one
        // Serializable value.
        bundle.putSerializable(ARG_GOODS_LIST, list);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param goods  商品id，有规格时为 "商品id.规格id"
     * @param number 购买数量
     */
    public static void jumpIn(AppCompatActivity activity, String goods, String number) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = newInstance(goods, number);
        // Replace goes onto the back stack; commitAllowingStateLoss tolerates a call after state
        // saving, but the transaction is then lost if the activity is restored.
        fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * 购物车结算：选中的购物车行
     */
    public static void jumpIn(AppCompatActivity activity, ArrayList<ShoppingCartGoods> list) {
        // Same transaction as the single-product jumpIn; only the arguments differ.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = newInstance(list);
        fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * 勾选积分时显示扣除积分后的金额（不低于 0），否则显示原金额
     */
    public void settvMoneyOrderConfirmation(boolean isCheck) {
        // The flag is stored before the null checks, so a tick made before the pre-order arrives
        // still applies when the reply later calls this with mIsCheck.
        mIsCheck = isCheck;
        if (goodsList == null || tvMoneyOrderConfirmation == null) {
            return;
        }
        if (isCheck) {
            double prices = goodsList.getSpend();
            if (goodsList.getPoints() <= prices) {
                // Example: spend 100.0 with 30 points shows "70.0", while 120 points exceeds the
                // spend and shows "0"; concatenation prints Java's default double text, not a
                // formatted money amount.
                tvMoneyOrderConfirmation.setText("" + (prices - goodsList.getPoints()));
            } else {
                tvMoneyOrderConfirmation.setText("0");
            }
        } else {
            // Unticked, the amount is the raw spend, e.g. "100.0".
            tvMoneyOrderConfirmation.setText("" + goodsList.getSpend());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            goods = getArguments().getString(ARG_GOODS);
            number = getArguments().getString(ARG_NUMBER);
            // Read with get and a cast; the single-product entry does not put this key, so mList
            // stays null and goods with number are used.
            mList = (ArrayList<ShoppingCartGoods>) getArguments().get(ARG_GOODS_LIST);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_confirmation, container, false);
        httpUtils = new HttpUtils();
        ButterKnife.inject(this, view);
        // 新的视图里积分勾选框是未勾选的
        mIsCheck = false;
        // The list and adapter are created once and reused, so a rebuilt view shows the items
        // already loaded.
        if (mListGoods == null) {
            mListGoods = new ArrayList<>();
        }
        // A new RecyclerView comes with each view, so it needs its own layout manager.
        rcv.setLayoutManager(new StaggeredGridLayoutManager(ROWNUMBER, StaggeredGridLayoutManager.VERTICAL));
        if (mOrderConfirmationAdapter == null) {
            mOrderConfirmationAdapter = new OrderConfirmationAdapter(this, mListGoods);
        }
        rcv.setAdapter(mOrderConfirmationAdapter);
        llAddressOrderConfirmation.setOnClickListener(this);
        tvPayOrderConfirmation.setOnClickListener(this);
        // bindAddress shows any store or address chosen while this view was away.
        bindAddress();
        // 从选择地址页面返回时预订单还在，不再重新请求
        if (goodsList == null) {
            requestGoodsInfo();
        } else {
            // Redraws the amount from the kept pre-order with points off, matching the reset of
            // mIsCheck above.
            settvMoneyOrderConfirmation(false);
        }
        return view;
    }

    private void bindAddress() {
        // A style without its matching object, e.g. STYLE_STORE with store null, falls through to
        // the prompt.
        if (style == STYLE_STORE && store != null) {
            tvAddressOrderConfirmation.setText("到店自提：" + store.getName() + "\n" + store.getAddress());
        } else if (style == STYLE_ADDRESS && address != null) {
            tvAddressOrderConfirmation.setText("收货人：" + address.getRealname() + "  " + address.getPmobile()
                    + "\n" + address.getPcd() + " " + address.getAddress());
        } else {
            tvAddressOrderConfirmation.setText("请选择收货地址或自提门店");
        }
    }

    /**
     * products[商品id(.规格id)]=数量
     */
    private ArrayList<NameValuePair> getProducts() {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
        // Cart rows take priority over the single product; each row becomes products[pid] or
        // products[pid.sku] with its quantity as the value.
        if (mList != null) {
            for (ShoppingCartGoods shoppingCartGoods : mList) {
                String pidSkuId = shoppingCartGoods.getProduct_id();
                // An empty or "0" sku_id means no variant: product 12 with sku 5 and quantity 2
                // gives products[12.5]=2, and with sku 0 it gives products[12]=2.
                if (!TextUtils.isEmpty(shoppingCartGoods.getSku_id()) && !"0".equals(shoppingCartGoods.getSku_id())) {
                    pidSkuId = pidSkuId + "." + shoppingCartGoods.getSku_id();
                }
                nameValuePairs.add(new BasicNameValuePair("products[" + pidSkuId + "]", shoppingCartGoods.getQuantity()));
            }
        } else if (!TextUtils.isEmpty(goods)) {
            // goods already holds pid or pid.sku, so it goes in unchanged with number as the
            // quantity; with neither source the list stays empty.
            nameValuePairs.add(new BasicNameValuePair("products[" + goods + "]", number));
        }
        return nameValuePairs;
    }

    private void requestGoodsInfo() {
        RequestParams params = new RequestParams();
        // type "1" is sent with this request and again with the order confirm request.
        params.addBodyParameter("type", "1");
        params.addBodyParameter(getProducts());
        // The helper is given the finished params, so every body parameter is added before it is
        // called.
        String urlShoppingConfirm = UrlUtils.addUrlBodyParamsAfterLogin(URL_SHOPPING_CONFIRM, params);

        httpUtils.send(HttpRequest.HttpMethod.POST, urlShoppingConfirm, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                GoodsList data = GsonUtils.jsonToBean(responseInfo.result, GoodsList.class);
                // A missing reply or a code of zero or below counts as failure; goodsList keeps
                // its old value, so ordering stays blocked while it is null.
                if (data == null || data.getCode() <= 0) {
                    ToastUtils.s(getActivity(), "获取订单信息失败");
                    return;
                }
                goodsList = data;
                // Clearing and refilling keeps the same list instance the adapter was built with,
                // so notifyDataSetChanged shows the new items.
                mListGoods.clear();
                mListGoods.addAll(goodsList.getItems());
                // The adapter receives the points before the redraw.
                mOrderConfirmationAdapter.setPoints(goodsList.getPoints());
                mOrderConfirmationAdapter.notifyDataSetChanged();
                // Uses the stored tick, so a choice made during loading is reflected in the
                // amount.
                settvMoneyOrderConfirmation(mIsCheck);
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                // On network failure the page only shows a message; goodsList stays as it was.
                ToastUtils.s(getActivity(), "网络请求失败");
            }
        });
    }

    /**
     * 生成订单，成功后跳转到支付界面
     */
    private void requestOrderConfirm() {
        // Nothing is sent until the pre-order has loaded, since its token and points go into this
        // request.
        if (goodsList == null) {
            return;
        }
        // Needs a complete delivery choice: store mode with a store, or address mode with an
        // address.
        if (!(style == STYLE_STORE && store != null) && !(style == STYLE_ADDRESS && address != null)) {
            ToastUtils.s(getActivity(), "请选择收货地址或自提门店");
            return;
        }
        RequestParams params = new RequestParams();
        // Rebuilds the same products pairs that the pre-order request sent.
        ArrayList<NameValuePair> nameValuePairs = getProducts();
        if (mIsCheck) {
            // Sent only when ticked, as the pre-order's points value in text, e.g. "30".
            nameValuePairs.add(new BasicNameValuePair("points", goodsList.getPoints() + ""));
        }
        params.addBodyParameter(nameValuePairs);
        // The pre-order's token is sent back with the order.
        params.addBodyParameter("token", goodsList.getToken());
        params.addBodyParameter("type", "1");
        // The check above ensures store is non-null in store mode, and that the other branch is
        // address mode with a non-null address.
        if (style == STYLE_STORE) {
            params.addBodyParameter("store_id", store.getCompany_id());
        } else {
            params.addBodyParameter("addr_id", address.getId());
        }
        String urlOrderConfirm = UrlUtils.addUrlBodyParamsAfterLogin(URL_ORDER_CONFIRM, params);

        httpUtils.send(HttpRequest.HttpMethod.POST, urlOrderConfirm, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                orderConfirm = GsonUtils.jsonToBean(responseInfo.result, OrderConfirm.class);
                // A non-empty order id marks success, and the whole OrderConfirm is handed to the
                // payment page.
                if (orderConfirm != null && !TextUtils.isEmpty(orderConfirm.getOrderid())) {
                    OrderPayFragment.jumpIn(mMainActivity, orderConfirm);
                } else {
                    ToastUtils.s(getActivity(), "提交订单失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                ToastUtils.s(getActivity(), "网络请求失败");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title is set on each resume, after NotNaviFragment2 has shown the toolbar.
        setTitle(getResources().getString(R.string.title_order_confirmation));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset nulls the views only; the pre-order, list and adapter stay in fields for the next
        // view.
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
            case R.id.ll_address_order_confirmation://选择地址
                // Opens the chooser with this fragment, a result code constant of
                // ChooseAdressFragment and REQUEST_CODE_SELECT_ADDRESS_CODE (1001).
                ChooseAdressFragment.jumpIn(this, ChooseAdressFragment.RESULT_CODE_SELECT_ADDRESS_CODE_ORDER_CONFIRMATION, REQUEST_CODE_SELECT_ADDRESS_CODE);
                break;
            case R.id.tv_pay_order_confirmation://提交订单
                // The checks for a loaded pre-order and a delivery choice are inside
                // requestOrderConfirm.
                requestOrderConfirm();
                break;
        }
    }
}
