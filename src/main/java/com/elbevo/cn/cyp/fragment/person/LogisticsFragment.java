/*
 * Shows the tracking records of one order, whose id arrives in the fragment arguments under
 * "orderId". jumpIn builds the fragment through newInstance and swaps it into the activity's
 * container. onCreate reads the id, and each onCreateView binds the RecyclerView, reuses or
 * creates the list and adapter, then sends a GET to /order/logistics. The response refills the
 * shared mList in place and passes the order state to the adapter, which then redraws. The list
 * and adapter last as long as the fragment instance, so a view rebuilt from the back stack shows
 * the earlier records until the new answer arrives.
 */
package com.elbevo.cn.cyp.fragment.person;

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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.person.LogisticsAdapter;
import com.elbevo.cn.cyp.bean.OrderLogis;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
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
 * 查看物流：订单号、快递状态和跟踪记录
 */
public class LogisticsFragment extends NotNaviFragment2 {
    public static final String TAG = LogisticsFragment.class.getSimpleName();
    /**
     * Bundle key shared by newInstance and onCreate; both must use it for the id to arrive.
     */
    public static final String ARG = "orderId";
    public static final String URL_ORDER_LOGISTICS = "/order/logistics";

    @InjectView(R.id.rcv)
    RecyclerView rcv;

    private HttpUtils httpUtils;
    /**
     * Stays empty when the fragment has no arguments, and the request then carries orderid "".
     */
    private String orderId = "";
    private List<OrderLogis.DataEntity> mList;
    private LogisticsAdapter mLogisticsAdapter;

    public static LogisticsFragment newInstance(String orderId) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG, orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void jumpIn(AppCompatActivity ac, String orderId) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance(orderId);
        // The back-stack entry lets Back return to the previous screen; commitAllowingStateLoss
        // still commits after the activity has saved its state, but that change is then not part
        // of the saved state.
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics, container, false);
        httpUtils = new HttpUtils();
        ButterKnife.inject(this, view);
        // Created once per fragment instance; the adapter keeps this same list object, so later
        // responses must change it in place rather than replace it.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Made once, with the order id, and only reattached to the new RecyclerView on later
        // views.
        if (mLogisticsAdapter == null) {
            mLogisticsAdapter = new LogisticsAdapter(this, mList);
            mLogisticsAdapter.setOrderId(orderId);
        }
        rcv.setAdapter(mLogisticsAdapter);
        requestData();
        return view;
    }

    private void requestData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", orderId);
        // The map sends the order id as the orderid parameter; addUrlWithParamsAfterLogin builds
        // the final URL from the path and the params.
        String url = UrlUtils.addUrlWithParamsAfterLogin(URL_ORDER_LOGISTICS, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                OrderLogis orderLogis = GsonUtils.jsonToBean(responseInfo.result, OrderLogis.class);
                // A null parse result or a code of zero or below counts as no data: a toast shows
                // and whatever the list held stays on screen.
                if (orderLogis == null || orderLogis.getCode() <= 0) {
                    ToastUtils.s(getActivity(), "暂无物流信息");
                    return;
                }
                // Cleared and refilled rather than reassigned, because the adapter holds this list
                // object.
                mList.clear();
                mList.addAll(orderLogis.getData());
                // The state is set before notifyDataSetChanged so that the redraw already uses it.
                mLogisticsAdapter.setOrderStatu(orderLogis.getState());
                mLogisticsAdapter.notifyDataSetChanged();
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
        setTitle(getResources().getString(R.string.title_logistics));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rcv through the injector once the view is gone.
        ButterKnife.reset(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        createMenu(NO_MENU, menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
