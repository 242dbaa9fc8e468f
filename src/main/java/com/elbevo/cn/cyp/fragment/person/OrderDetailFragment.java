/*
 * Shows one order's details. The order id arrives through the fragment arguments. onCreateView
 * binds the views, builds the item list and sends a GET for the order, and the reply fills the
 * header texts, the item list and the two action buttons. The fragment and its adapter share one
 * List instance, so a reply refreshes the list by clearing and refilling it and notifying the
 * adapter. One button opens the store rating screen; the other confirms, sends a remove request
 * and, on success, pops this screen off the back stack.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.person.OrderDetailAdapter;
import com.elbevo.cn.cyp.bean.Evaluate;
import com.elbevo.cn.cyp.bean.OrderDetail;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.fragment.dialog.TvDialogFragment;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc: 订单详情
 * <p>
 */
public class OrderDetailFragment extends NotNaviFragment2 implements View.OnClickListener {
    /**
     * Given as the fragment tag in both jumpIn transactions.
     */
    public static final String TAG = OrderDetailFragment.class.getSimpleName();// fragment标识TAG
    public static final String ARG = "orderId";// 传递的参数ARG
    /**
     * Both paths go through UrlUtils.addUrlWithParamsAfterLogin together with their query
     * parameters before being sent.
     */
    public static final String URL_ORDER = "/order";//请求的地址
    public static final String URL_ORDER_REMOVE = "/order/remove";//删除订单

    private HttpUtils httpUtils;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;//网格布局管理器
    /**
     * Created once in init and handed to the adapter in initRcv. It is never reassigned, so
     * updates must change its contents rather than replace it.
     */
    private List<OrderDetail.DetailsEntity> mListDetails;//展示的数据
    /**
     * Replaced by each order reply. bindData, bindOrderState and onClick read its order part.
     */
    private OrderDetail mOrderDetail;//全部数据
    private OrderDetailAdapter mOrderDetailAdapter;
    /**
     * Span count for the StaggeredGridLayoutManager; with 1 the items form a single vertical
     * column. Because it is static, a change affects every instance built afterwards.
     */
    public static int ROWNUMBER = 1;//网格布局一行分布多少个，默认值为1个

    @InjectView(R.id.tv_order_name)//订单名字
            TextView tvOrderName;
    @InjectView(R.id.tv_order_number)//订单数量
            TextView tvOrderNumber;
    @InjectView(R.id.tv_order_price)//订单价钱
            TextView tvOrderPrice;
    @InjectView(R.id.rcv)//订单明细列表
            RecyclerView rcv;
    @InjectView(R.id.ll)
            LinearLayout ll;
    @InjectView(R.id.tv_store_comments_order)
    TextView tvStoreCommentsOrder;
    @InjectView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @InjectView(R.id.ll_status)
    LinearLayout llStatus;


    /**
     * Stays empty when the fragment is opened through jumpIn(ac) without an id, and is then sent
     * as an empty id parameter.
     */
    private String orderId = "";//订单id

    /**
     * 创建fragment的方法
     *
     * @return
     */
    public static OrderDetailFragment newInstance() {
        return new OrderDetailFragment();
    }

    /**
     * 传递orderId到订单详情页面
     *
     * @param orderId
     * @return
     */
    public static OrderDetailFragment newInstance(String orderId) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG, orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 跳转到当前fragment
     *
     * @param ac
     */
    public static void jumpIn(AppCompatActivity ac) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = OrderDetailFragment.newInstance();
        // replace plus addToBackStack(null) lets Back restore the previous fragment in
        // R.id.container. commitAllowingStateLoss lets the commit run even after the activity has
        // saved its state, though the change may then be lost on restore.
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * 传递订单id到订单详情页面
     *
     * @param ac
     * @param orderId
     */
    public static void jumpIn(AppCompatActivity ac, String orderId) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = OrderDetailFragment.newInstance(orderId);
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // newInstance(String) stores a String under ARG, so the cast holds there; a null id
            // passed to it leaves orderId null.
            orderId = (String) getArguments().get(ARG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        httpUtils = new HttpUtils();
        // initView must run before initRcv and initEvent, which dereference rcv and the button
        // fields. init must run before initRcv so the adapter receives a non-null list.
        initView(view);
        init();
        initRcv();
        initEvent();
        // Sent only after the adapter exists, because the reply callback calls
        // mOrderDetailAdapter.
        requestData();
        ButterKnife.inject(this, view);
        return view;
    }

    private void init() {
        // The fragment instance outlives its view, so the list is kept when the view is rebuilt
        // after returning from the back stack.
        if (mListDetails == null) {
            mListDetails = new ArrayList<>();
        }
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initRcv() {
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(ROWNUMBER, OrientationHelper.VERTICAL);     //绑定了一个LayoutManager
        rcv.setLayoutManager(mStaggeredGridLayoutManager);
        // The adapter gets this fragment and the shared list, which later replies refill in place.
        mOrderDetailAdapter = new OrderDetailAdapter(this, mListDetails);
        rcv.setAdapter(mOrderDetailAdapter);
    }

    private void initEvent() {
        tvStoreCommentsOrder.setOnClickListener(this);
        tvDeleteOrder.setOnClickListener(this);
    }

    /**
     * 获取数据
     */
    public void requestData() {
        //***分开进行url拼接
        String urlOrder = URL_ORDER;
        HashMap<String, String> params = new HashMap();
        // The order is requested under the key "id". The remove request below uses "orderid"
        // instead.
        params.put("id", orderId);
        urlOrder = UrlUtils.addUrlWithParamsAfterLogin(urlOrder, params);

        httpUtils.send(HttpRequest.HttpMethod.GET, urlOrder,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The screen was left before the reply: its views are gone.
                        if (tvOrderName == null) return;
                        //重新进行json转换&刷新界面
                        mOrderDetail = GsonUtils.jsonToBean(responseInfo.result, OrderDetail.class);
                        // The adapter receives the parsed reply before the code check, so it also
                        // sees replies that are not applied to the screen.
                        mOrderDetailAdapter.setOrderDetail(mOrderDetail);
                        // The code string is parsed as an integer. 1 or more counts as success;
                        // anything lower leaves the screen unchanged.
                        if (Integer.valueOf(mOrderDetail.getCode())>=1) {
                            //绑定界面&更新数据
                            bindData();
                            // The list is refilled in place, so the adapter's reference stays
                            // valid. For example, 3 old items and a reply with 2 leave exactly 2.
                            if (mListDetails.size() > 0) {
                                mListDetails.clear();
                            }
                            mListDetails.addAll(mOrderDetail.getDetails());
                            mOrderDetailAdapter.notifyDataSetChanged();
                            // Runs after the texts are bound and uses the same reply.
                            bindOrderState();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                    }
                });
    }

    private void bindOrderState() {
        OrderDetail.OrderEntity order = mOrderDetail.getOrder();
        // The delete button shows only for status -1 or 8. Store id 0 hides the rating button;
        // otherwise it shows only while is_store_rated is 0. Example: status 3, store 5, already
        // rated hides both buttons and the bar.
        tvDeleteOrder.setVisibility(Integer.valueOf(order.getStatus()) == -1 ||
                Integer.valueOf(order.getStatus()) == 8 ?View.VISIBLE:View.GONE);
        if( Integer.valueOf(order.getStore_id()) == 0){
            tvStoreCommentsOrder.setVisibility(View.GONE);
        }else{
            tvStoreCommentsOrder.setVisibility(
                    Integer.valueOf(order.getIs_store_rated()) == 0 ?View.VISIBLE:View.GONE);
        }

        // Reads back the visibilities just set, so it must stay after both setVisibility calls.
        // The bar is hidden only when both buttons are hidden.
        llStatus.setVisibility(tvDeleteOrder.getVisibility() == View.GONE &&
                tvStoreCommentsOrder.getVisibility() == View.GONE?View.GONE:View.VISIBLE);
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        // Each text joins a fixed label with an order field. The price puts the money_us_dollar
        // string between the label and the amount.
        if (tvOrderName != null) tvOrderName.setText("订单名称：" +
                mOrderDetail.getOrder().getSubject());
        if (tvOrderName != null) tvOrderNumber.setText("订单数量：" +
                        mOrderDetail.getOrder().getPcount());
        if (tvOrderName != null) tvOrderPrice.setText("订单价钱：" +
                        getResources().getString(R.string.money_us_dollar)+ mOrderDetail.getOrder().getSpend());

    }


    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so returning to this screen from the back stack restores the title.
        setTitle(getResources().getString(R.string.title_order_detail));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The reply callback's tvOrderName check relies on this to skip
        // updates once the view is gone.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_store_comments_order://经销商评价
                // Both ids are converted to strings with ""+ before being passed on.
                StoreEvaluateFragment.jumpIn(mMainActivity, ""+mOrderDetail.getOrder().getOrder_id(),""+mOrderDetail.getOrder().getStore_id());
                break;
            case R.id.tv_delete_order://删除订单
                // Passes the order, the confirmation text, the success toast and the remove path.
                showDialog(mOrderDetail.getOrder(),"是否删除订单？", "删除订单成功!", URL_ORDER_REMOVE);
                break;
        }
    }

    /**
     * Asks for confirmation, then calls url with the order id and, on success, shows toastContent
     * and leaves this screen. A reply with an error code shows the server's message and stays.
     */
    private void showDialog(final OrderDetail.OrderEntity order, String content, final String toastContent, final String url) {
        TvDialogFragment.showDialog(mMainActivity, content, new TvDialogFragment.OnResponseListenter() {
            @Override
            public void cancal() {

            }

            @Override
            public void ok() {
                // The remove request goes out 200 ms after confirmation, through a Handler created
                // on the thread that calls ok().
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //***分开进行url拼接
                        String orderId = "" + order.getOrder_id();
                        String urlOrder = url;
                        HashMap<String, String> params = new HashMap();
                        // The order id is sent under "orderid", not "id" as in requestData.
                        params.put("orderid", orderId);
                        urlOrder = UrlUtils.addUrlWithParamsAfterLogin(urlOrder, params);

                        httpUtils.send(HttpRequest.HttpMethod.GET, urlOrder, new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                Evaluate evaluate = GsonUtils.jsonToBean(responseInfo.result, Evaluate.class);
                                // Stops when the reply cannot be parsed or the fragment is
                                // detached, since both the toast and the pop need getActivity().
                                if (evaluate == null || getActivity() == null) {
                                    return;
                                }
                                // A code below 1 shows only the first server message, or nothing
                                // when the list is null or empty.
                                if (evaluate.getCode() < 1) {
                                    if (evaluate.getMessages() != null && evaluate.getMessages().size() > 0) {
                                        ToastUtils.s(getActivity(), evaluate.getMessages().get(0));
                                    }
                                    return;
                                }
                                ToastUtils.s(getActivity(), toastContent);
                                // Pops the top back-stack entry. That entry is this screen's when
                                // it was opened through jumpIn and nothing was added on top since.
                                getActivity().getSupportFragmentManager().popBackStack();
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {

                            }
                        });
                    }
                }, 200);
            }
        });
    }
}
