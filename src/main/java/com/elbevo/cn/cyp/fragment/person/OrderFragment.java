/*
 * Shows the user's orders in a pull-to-refresh list, filtered by one of five status tabs, and
 * fetches them page by page over HTTP. Checking a tab or pulling down resets to page 1 and marks
 * the next request as a refresh; pulling up advances the page and marks it as an append.
 * requestData picks the endpoint for the current position and builds the query. Its callback
 * replaces or extends mListGoods, which backs the adapter, then updates the loading and empty
 * layouts. A request counter lets replies that predate the latest refresh be ignored.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.person.OrderGoodsAdapter;
import com.elbevo.cn.cyp.bean.Order;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
import com.elbevo.cn.cyp.utils.ToastUtils;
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

public class OrderFragment extends NotNaviFragment2 implements PullToRefreshBase.OnRefreshListener2, RadioGroup.OnCheckedChangeListener {

    public static final String TAG = OrderFragment.class.getSimpleName();
    private static final String POSITION = "position";
    @InjectView(R.id.prrcv_goods_order)
    PullToRefreshRecyclerView prrcvGoodsOrder;
    @InjectView(R.id.rg_person_order)
    RadioGroup rgPersonOrder;
    @InjectView(R.id.rb_waiting_evaluate_person_order)
    RadioButton rbWaitingEvaluatePersonOrder;
    @InjectView(R.id.rb_all_person_order)
    RadioButton rbAllPersonOrder;
    @InjectView(R.id.rb_waiting_pay_person_order)
    RadioButton rbWaitingPayPersonOrder;
    @InjectView(R.id.rb_waiting_send_out_person_order)
    RadioButton rbWaitingSendOutPersonOrder;
    @InjectView(R.id.rb_waiting_receipt_person_order)
    RadioButton rbWaitingReceiptPersonOrder;
    @InjectView(R.id.pb)
    RelativeLayout pb;
    @InjectView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private List<Order> mListGoods;
    private LinearLayoutManager linearLayoutManagerGoods;
    /**
     * True means the next request's response replaces the list, false means it is appended. It is
     * read when the request is sent.
     */
    private boolean isFresh = false;//用来标示是刷新状态还是请求更多状态
    /**
     * Example: after a refresh numbered 3 and a tab switch numbered 4, mFreshRequest is 4, so a
     * late reply to request 3 is discarded.
     */
    private int mRequest, mFreshRequest;//请求序号，最近一次刷新（或切换分类）的请求序号
    private int mPage = 1;//当前页数
    private static final int ROWNUMBER = 1;
    private static final int PAGE_SIZE = 10;//每页几个
    private int mPsize = PAGE_SIZE;//每页几个
    /**
     * 全部         0
     * 下单未付款    1
     * 已付款未发货  2
     * 已发货        3
     * 未评价        4
     */
    public static final int POSITION_ALL = 0;
    public static final int POSITION_WAITING_PAY = 1;
    public static final int POSITION_WAITING_SEND_OUT = 2;
    public static final int POSITION_WAITING_RECEIPT = 3;
    public static final int POSITION_WAITING_EVALUATE = 4;
    /**
     * Set from the arguments in onCreate; it picks the tab checked in onCreateView and the
     * endpoint used by requestData.
     */
    public int position = 0;//当前订单分类
    private OrderGoodsAdapter mOrderGoodsAdapter;
    private HttpUtils httpUtils;

    //url
    private static final String URL_ORDER_ALL = "/order/all";     //  0
    private static final String URL_UNPAID_ORDER = "/order/unpaid";//  1
    private static final String URL_ORDER_UNSHIPPED = "/order/unshipped";//  2
    private static final String URL_ORDER_SHIPPED = "/order/shipped";//  3
    private static final String URL_ORDER_UNRATED = "/order/unrated";//  4

    public OrderFragment() {
    }

    public int getPosition() {
        return position;
    }

    /**
     * No arguments are set, so position keeps its default of POSITION_ALL.
     */
    public static OrderFragment newInstance() {
        return new OrderFragment();
    }
    /**
     * The position goes into the arguments bundle so onCreate can read it back, also when the
     * system recreates the fragment.
     */
    public static OrderFragment newInstance(int position) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }
    /**
     * Replaces whatever is in R.id.container and puts the change on the back stack, so back
     * returns to the previous fragment. commitAllowingStateLoss lets the commit run even after the
     * activity saved its state, in which case the change may be lost on restore.
     */
    public static void jumpIn(AppCompatActivity activity){
        Fragment f = newInstance();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, f, TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Same as the other jumpIn, but opens on the given status tab.
     */
    public static void jumpIn(AppCompatActivity activity, int position){
        Fragment f = newInstance(position);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, f, TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, which is POSITION_ALL.
            position = getArguments().getInt(POSITION);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        httpUtils = new HttpUtils();
        initView(view);
        initData();
        initRcv();
        // initEvent has to run before a tab is checked below, so that a check that changes the
        // selection reaches onCheckedChanged, which shows the loading layout and sends the first
        // request.
        initEvent();
        if (position == POSITION_ALL) {
            rgPersonOrder.check(R.id.rb_all_person_order);
        } else if (position == POSITION_WAITING_PAY) {
            rgPersonOrder.check(R.id.rb_waiting_pay_person_order);
        } else if (position == POSITION_WAITING_SEND_OUT) {
            rgPersonOrder.check(R.id.rb_waiting_send_out_person_order);
        } else if (position == POSITION_WAITING_RECEIPT) {
            rgPersonOrder.check(R.id.rb_waiting_receipt_person_order);
        } else if (position == POSITION_WAITING_EVALUATE) {
            rgPersonOrder.check(R.id.rb_waiting_evaluate_person_order);
        }
        ButterKnife.inject(this, view);
        return view;
    }

    public void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initData() {
        // The list is created once per fragment instance and survives view recreation, so it stays
        // paired with the adapter built from it.
        if (mListGoods == null) {
            mListGoods = new ArrayList<>();
        }
    }

    private void initRcv() {
        linearLayoutManagerGoods = new LinearLayoutManager(getActivity());
        linearLayoutManagerGoods.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = prrcvGoodsOrder.getRefreshableView();
        recyclerView.setLayoutManager(linearLayoutManagerGoods);
        bindGoodsAdapter(recyclerView);
    }

    private void bindGoodsAdapter(RecyclerView recyclerView) {
        // The adapter is built once and reattached to each new RecyclerView together with the list
        // it was given.
        if (mOrderGoodsAdapter == null) {
            mOrderGoodsAdapter = new OrderGoodsAdapter(this, mListGoods);
        }
        recyclerView.setAdapter(mOrderGoodsAdapter);
    }

    /**
     * The result depends on state read at call time: mPage for the page parameter, isFresh for
     * replace versus append, and the position argument for the endpoint; an unknown position
     * leaves the path empty.
     */
    public void requestData(final int position) {
        String url = "";
        if (position == POSITION_ALL) {
            url = URL_ORDER_ALL;
        } else if (position == POSITION_WAITING_PAY) {
            url = URL_UNPAID_ORDER;
        } else if (position == POSITION_WAITING_SEND_OUT) {
            url = URL_ORDER_UNSHIPPED;
        } else if (position == POSITION_WAITING_RECEIPT) {
            url = URL_ORDER_SHIPPED;
        } else if (position == POSITION_WAITING_EVALUATE) {
            url = URL_ORDER_UNRATED;
        }
        //拼参数
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "" + mPage);
        params.put("psize", "" + PAGE_SIZE);
        // 防缓存参数：固定基数加随机四位数
        double time = 2.01512291043E11;
        // Math.random() lies in [0,1), so this rounds to 1000..9999; for example 0.5 gives 5499.5,
        // rounded to 5500.
        int number = (int) Math.round(Math.random() * 8999.0 + 1000.0);
        time += number;
        // time is a double, so its text comes from Double.toString.
        params.put("_", "" + time);
        url = UrlUtils.addUrlWithParamsAfterLogin(url, params);
        // Ends the pull indicator as soon as the request is issued, not when the reply arrives.
        prrcvGoodsOrder.onRefreshComplete();
        // Both values are captured now because isFresh and mRequest may change before the callback
        // runs.
        final boolean fresh = isFresh;
        final int request = ++mRequest;
        // Only refreshes raise the cutoff; appends leave it alone, so earlier appends stay valid
        // until the next refresh.
        if (fresh) mFreshRequest = request;
        if (NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // A reply sent before the latest refresh or tab switch is stale and dropped.
                    if (prrcvGoodsOrder == null || request < mFreshRequest) return;
                    // On a refresh the old rows go first, so page 1 replaces the list; otherwise
                    // the page is added after the rows already shown.
                    if (fresh) {
                        mListGoods.clear();
                    }
                    Gson gson = new Gson();
                    List<Order> list = gson.fromJson(responseInfo.result, new TypeToken<List<Order>>() {
                    }.getType());
                    mListGoods.addAll(list);
                    mOrderGoodsAdapter.notifyDataSetChanged();
                    // Hides the loading layout, then shows the empty layout only when the merged
                    // list has no orders.
                    CommonUtils.showProgress(pb, prrcvGoodsOrder, false);
                    if (mListGoods.size() == 0) {
                        CommonUtils.showProgress(rlEmpty, prrcvGoodsOrder, true);
                    } else {
                        CommonUtils.showProgress(rlEmpty, prrcvGoodsOrder, false);
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // pb is null once ButterKnife.reset has run in onDestroyView, so the call is
                    // skipped then.
                    if (pb != null) CommonUtils.showProgress(pb, prrcvGoodsOrder, false);

                }
            });
        } else {
            // With no connection nothing is sent, but the counter above was still advanced and a
            // refresh still raised mFreshRequest.
            CommonUtils.showProgress(pb, prrcvGoodsOrder, false);
        }
    }

    private void initEvent() {
        prrcvGoodsOrder.setOnRefreshListener(this);
        rgPersonOrder.setOnCheckedChangeListener(this);
        // mPosition indexes mListGoods, the list given to the adapter, and the clicked order's id
        // is passed to the detail screen.
        mOrderGoodsAdapter.setOnItemClickListener(new OrderGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View v, int mPosition) {
                // 订单详情页面
                OrderDetailFragment.jumpIn(mMainActivity, mListGoods.get(mPosition).getOrder_id());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getResources().getString(R.string.title_order_person));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the injected fields are null, and pending callbacks see that and return
        // early.
        ButterKnife.reset(this);
    }

    //===========================实现接口方法PullToRefreshBase.OnRefreshListener2===============================================

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Restarts at page 1 with isFresh set, so the reply replaces the list.
        isFresh = true;
        mPage = 1;
        requestData(position);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        //加载下一页
        isFresh = false;//用来标示是刷新状态还是请求更多状态
        // The page is advanced before the request; for example, from page 2 this asks for page 3
        // with psize 10.
        mPage++;
        requestData(position);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Shows the loading layout first, and requestData's callback hides it. Every case then
        // sets the new position and restarts at page 1 as a refresh, so the new tab's first page
        // replaces the old tab's rows.
        CommonUtils.showProgress(pb, prrcvGoodsOrder, true);
        switch (checkedId) {
            case R.id.rb_all_person_order:
                //全部
                position = POSITION_ALL;
                isFresh = true;
                mPage = 1;
                requestData(position);
                break;
            case R.id.rb_waiting_pay_person_order:
                //待付款
                position = POSITION_WAITING_PAY;
                isFresh = true;
                mPage = 1;
                requestData(position);
                break;
            case R.id.rb_waiting_send_out_person_order:
                //待发货
                position = POSITION_WAITING_SEND_OUT;
                isFresh = true;
                mPage = 1;
                requestData(position);
                break;
            case R.id.rb_waiting_receipt_person_order:
                //待收货
                position = POSITION_WAITING_RECEIPT;
                isFresh = true;
                mPage = 1;
                requestData(position);
                break;
            case R.id.rb_waiting_evaluate_person_order:
                //待评价
                position = POSITION_WAITING_EVALUATE;
                isFresh = true;
                mPage = 1;
                requestData(position);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回结果回调，提示刷新数据
        if (requestCode == OrderGoodsAdapter.REQUEST_GIF_CODE && resultCode == OrderGoodsAdapter.RESULT_GIF_CODE && data != null) {
            ToastUtils.s(getContext(), "\u5237\u65b0\u6570\u636e\uff01");
        }
    }
}
