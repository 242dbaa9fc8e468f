/*
 * Shows the logged-in user's cart and totals the checked lines. onCreateView binds the views,
 * keeps one list per fragment instance, creates a new adapter on it and hooks the three buttons.
 * It then either loads the cart or, without a login, shows the empty layout and starts login.
 * requestData fills mList from /cart/list and clears all checks; removeChecked deletes the checked
 * lines through /cart/remove and then calls requestData. The adapter holds the checked state,
 * which this fragment reads through isChecked, and setTotal recomputes the footer from it, so
 * setTotal has to run after each change of checks.
 */
package com.elbevo.cn.cyp.fragment.shoppingcart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.shoppingcart.ShoppingCartAdapter;
import com.elbevo.cn.cyp.bean.ShoppingCartGoods;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.fragment.category.OrderConfirmationFragment;
import com.elbevo.cn.cyp.utils.CommonUtils;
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
 * 购物车：列出当前用户用“加入购物车”放进来的商品，勾选后显示合计，结算进入订单确认，也可删除选中的商品。
 */
public class ShoppingCartFragment extends NotNaviFragment2 implements View.OnClickListener {
    public static final String TAG = ShoppingCartFragment.class.getSimpleName();
    public static final String URL_CART_LIST = "/cart/list";
    public static final String URL_CART_REMOVE = "/cart/remove";
    /**
     * Request code handed to CommonUtils.loginIn when the cart opens without a login.
     */
    public static final int REQUEST_LOGIN_SHOPPING_CART = 8001;

    @InjectView(R.id.rcv)
    RecyclerView rcv;
    @InjectView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @InjectView(R.id.ck_check_all_shopping_cart)
    CheckBox ckCheckAllShoppingCart;
    @InjectView(R.id.tv_total_shopping_cart)
    TextView tvTotalShoppingCart;
    @InjectView(R.id.tv_settle_shopping_cart)
    TextView tvSettleShoppingCart;
    @InjectView(R.id.tv_delete_shopping_cart)
    TextView tvDeleteShoppingCart;

    private HttpUtils httpUtils;
    private List<ShoppingCartGoods> mList;
    private ShoppingCartAdapter mShoppingCartAdapter;
    //请求参数"_"的基数,每次请求累加一个随机数
    private double time = 201512121043d;

    public static ShoppingCartFragment newInstance() {
        return new ShoppingCartFragment();
    }

    public static void jumpIn(AppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = newInstance();
        fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        httpUtils = new HttpUtils();
        ButterKnife.inject(this, view);
        if (mList == null) {
            mList = new ArrayList<>();
        }
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter on each view, over the list kept from earlier views.
        mShoppingCartAdapter = new ShoppingCartAdapter(this, mList);
        rcv.setAdapter(mShoppingCartAdapter);
        ckCheckAllShoppingCart.setOnClickListener(this);
        tvSettleShoppingCart.setOnClickListener(this);
        tvDeleteShoppingCart.setOnClickListener(this);
        // Fills the footer at once, before any response arrives.
        setTotal();
        if (CommonUtils.isLogin()) {
            requestData();
        } else {
            // Without a login the empty layout is shown and no cart request is sent.
            CommonUtils.showProgress(rlEmpty, rcv, true);
            CommonUtils.loginIn(this, null, REQUEST_LOGIN_SHOPPING_CART);
        }
        return view;
    }

    private String cacheBuster() {
        // Adds a whole number from 1000 to 9999: a Math.random() of 0.5 gives 0.5*8999+1000 =
        // 5499.5, rounded to 5500, so each call yields a new, larger value.
        time += (int) Math.round(Math.random() * (9999 - 1000) + 1000);
        return time + "";
    }

    public void requestData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("_", cacheBuster());
        String url = UrlUtils.addUrlWithParamsAfterLogin(URL_CART_LIST, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                List<ShoppingCartGoods> list = new Gson().fromJson(responseInfo.result, new TypeToken<List<ShoppingCartGoods>>() {
                }.getType());
                mList.clear();
                mList.addAll(list);
                // Each load starts with nothing checked, and the check-all box is cleared to
                // match.
                mShoppingCartAdapter.setCheckAll(false);
                // rcv is null once the view is destroyed; the data is still stored, but no view is
                // touched.
                if (rcv == null) {
                    return;
                }
                ckCheckAllShoppingCart.setChecked(false);
                // The empty layout is shown exactly when the cart is empty.
                CommonUtils.showProgress(rlEmpty, rcv, mList.size() == 0);
                setTotal();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtils.s(getActivity(), "网络请求失败");
            }
        });
    }

    /**
     * Builds a new list on each call from the adapter's checked state, in cart order.
     */
    private ArrayList<ShoppingCartGoods> getChecked() {
        ArrayList<ShoppingCartGoods> list = new ArrayList<>();
        for (ShoppingCartGoods goods : mList) {
            if (mShoppingCartAdapter.isChecked(goods)) {
                list.add(goods);
            }
        }
        return list;
    }

    /**
     * 按选中的行重算合计金额和结算件数
     */
    public void setTotal() {
        // Returns when the views are gone, which covers calls made after onDestroyView.
        if (tvTotalShoppingCart == null) {
            return;
        }
        double total = 0;
        int count = 0;
        for (ShoppingCartGoods goods : getChecked()) {
            // Each line adds price times quantity to the total and its quantity to the count:
            // lines "12.5" x 2 and "3" x 1 give a total of 28.0 and a count of 3; a price or
            // quantity that is not a number throws NumberFormatException.
            total += Double.valueOf(goods.getPrice()) * Integer.valueOf(goods.getQuantity());
            count += Integer.valueOf(goods.getQuantity());
        }
        tvTotalShoppingCart.setText("合计：" + getResources().getString(R.string.money_us_dollar) + CommonUtils.changeDouble(total));
        tvSettleShoppingCart.setText("结算（" + count + "）");
    }

    private void removeChecked(ArrayList<ShoppingCartGoods> list) {
        StringBuilder ids = new StringBuilder();
        for (ShoppingCartGoods goods : list) {
            // Joins cart ids with commas, so ids 3 and 7 give "3,7".
            ids.append(ids.length() > 0 ? "," : "").append(goods.getCart_id());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", ids.toString());
        String url = UrlUtils.addUrlWithParamsAfterLogin(URL_CART_REMOVE, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Reloads rather than removing lines locally, so the list shows what the server
                // now holds and all checks are reset.
                requestData();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtils.s(getActivity(), "网络请求失败");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getResources().getString(R.string.title_shopping_cart));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
            case R.id.ck_check_all_shopping_cart://全选
                // The box's state goes to the adapter's setCheckAll, then the footer is
                // recomputed.
                mShoppingCartAdapter.setCheckAll(ckCheckAllShoppingCart.isChecked());
                setTotal();
                break;
            case R.id.tv_settle_shopping_cart://结算
                if (getChecked().size() == 0) {
                    ToastUtils.s(getActivity(), "请选择要结算的商品");
                } else {
                    // Hands the checked lines to the order confirmation screen.
                    OrderConfirmationFragment.jumpIn(mMainActivity, getChecked());
                }
                break;
            case R.id.tv_delete_shopping_cart://删除
                if (getChecked().size() == 0) {
                    ToastUtils.s(getActivity(), "请选择要删除的商品");
                } else {
                    removeChecked(getChecked());
                }
                break;
        }
    }
}
