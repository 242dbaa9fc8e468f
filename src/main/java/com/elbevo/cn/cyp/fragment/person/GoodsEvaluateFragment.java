/*
 * Collects a product rating for an order: two star ratings and an optional comment, posted to the
 * rate-product endpoint. The order and product ids come from the arguments. The rating bar
 * listeners copy each bar's progress into an int field, and the submit button checks those fields
 * before requestData sends them. A reply with at least one message shows the first message and
 * closes the page.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.Evaluate;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class GoodsEvaluateFragment extends NotNaviFragment2 {

    public static final String TAG = GoodsEvaluateFragment.class.getSimpleName();

    public static final String ARG_ORDER = "orderId";
    public static final String ARG_GOODS = "goodsId";

    public static final String URL_ORDER_RATE_GOODS = "/order/rate-product";

    @InjectView(R.id.ratingBar_goods_detail)
    RatingBar ratingBarGoodsDetail;
    @InjectView(R.id.ratingBar_goods_quality)
    RatingBar ratingBarGoodsQuality;
    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.tv_finish_evaluate)
    TextView tvFinishEvaluate;

    /**
     * Stay empty when opened through the no-argument newInstance, and are then sent as empty
     * order_id and product_id.
     */
    private String orderId = "";
    private String goodsId = "";
    private HttpUtils httpUtils;
    /**
     * Start at 0 and change only when a bar reports a change, so a bar the user never touches
     * keeps 0 and blocks submission whatever the layout shows.
     */
    private int mRatingBarGoodsDetail;
    private int mRatingBarGoodsQuality;
    private String mEtContentStr = "";

    public GoodsEvaluateFragment() {
    }

    public static GoodsEvaluateFragment newInstance() {
        return new GoodsEvaluateFragment();
    }

    public static GoodsEvaluateFragment newInstance(String orderId, String goodsId) {
        GoodsEvaluateFragment fragment = new GoodsEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_GOODS, goodsId);
        bundle.putString(ARG_ORDER, orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void jumpIn(AppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = GoodsEvaluateFragment.newInstance();
        fragmentManager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Adds the screen to the back stack so that the pop after a successful submit returns to the
     * caller.
     */
    public static void jumpIn(AppCompatActivity activity, String orderId, String goodsId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = GoodsEvaluateFragment.newInstance(orderId, goodsId);
        fragmentManager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            goodsId = (String) getArguments().get(ARG_GOODS);
            orderId = (String) getArguments().get(ARG_ORDER);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_evaluate, container, false);
        httpUtils = new HttpUtils();
        initView(view);
        // initEvent must follow injection since it attaches listeners to the bound views.
        initEvent();
        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initEvent() {
        ratingBarGoodsDetail.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar rbar, float rating, boolean fromUser) {
                // Stores the bar's integer progress rather than the float rating passed in.
                mRatingBarGoodsDetail = rbar.getProgress();
            }
        });
        ratingBarGoodsQuality.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar rbar, float rating, boolean fromUser) {
                mRatingBarGoodsQuality = rbar.getProgress();
            }
        });
        tvFinishEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on every tap so the latest trimmed text is sent; an empty comment is
                // allowed.
                mEtContentStr = etContent.getText().toString().trim();
                // Checks run in order, so each tap reports only the first zero rating.
                if (mRatingBarGoodsDetail == 0) {
                    ToastUtils.s(getActivity(), "商品描述不能为零颗星！");
                } else if (mRatingBarGoodsQuality == 0) {
                    ToastUtils.s(getActivity(), "商品质量不能为零颗星！");
                } else {
                    requestData();
                }
            }
        });
    }

    /**
     * Sends the ids, both ratings as decimal strings and the comment as POST body fields; if the
     * device reports no connection, nothing is sent and no message is shown.
     */
    private void requestData() {
        String urlGoodsEvaluate = URL_ORDER_RATE_GOODS;
        RequestParams params = new RequestParams();
        params.addBodyParameter("order_id", orderId);
        params.addBodyParameter("product_id", goodsId);
        params.addBodyParameter("product_rating", "" + mRatingBarGoodsDetail);
        params.addBodyParameter("quality_rating", "" + mRatingBarGoodsQuality);
        params.addBodyParameter("comment", "" + mEtContentStr);
        urlGoodsEvaluate = UrlUtils.addUrlBodyParamsAfterLogin(urlGoodsEvaluate, params);
        if (NetWorkConntect.isNetWorkConnect(getActivity())) {
            httpUtils.send(HttpRequest.HttpMethod.POST, urlGoodsEvaluate, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Evaluate evaluate = GsonUtils.jsonToBean(responseInfo.result, Evaluate.class);
                    // Covers a reply that does not parse and a fragment already detached, where
                    // getActivity returns null and the toast could not be shown.
                    if (evaluate == null || getActivity() == null) {
                        return;
                    }
                    // With an empty message list nothing is shown and the page stays open.
                    if (evaluate.getMessages().size() > 0) {
                        ToastUtils.s(getActivity().getApplicationContext(), evaluate.getMessages().get(0));
                        // The pop is posted with a 1 ms delay, so it runs after this callback has
                        // returned, on the looper of the thread that created the Handler.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 关闭当前页面
                                getFragmentManager().popBackStack();
                            }
                        }, 1);
                    }
                }

                // Every transport failure gets the same generic retry message, and the page stays
                // open for another attempt.
                @Override
                public void onFailure(HttpException e, String s) {
                    ToastUtils.s(getActivity(), "提交失败，请稍后再试");
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getResources().getString(R.string.title_goods_evaluate));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // setHasOptionsMenu(true) in onCreate makes the system call this, and the base helper is
        // given NO_MENU.
        createMenu(NO_MENU, menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
