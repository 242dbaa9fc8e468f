/*
 * Lets the user rate a store on four criteria, add an optional text comment, and post the result
 * for one order. jumpIn or newInstance put the order and store ids into the arguments, onCreate
 * copies them into fields, and onCreateView inflates the layout, binds the views and attaches
 * listeners. Each rating bar's listener caches its integer progress in a matching field. The
 * finish button reads the comment and rejects any criterion still at zero; only then does
 * requestData build a POST body from the cached values and show the server's first message or a
 * failure toast.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.os.Bundle;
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

public class StoreEvaluateFragment extends NotNaviFragment2 {
    public static final String TAG = StoreEvaluateFragment.class.getSimpleName();

    @InjectView(R.id.ratingBar_send_out_speek)
    RatingBar ratingBarSendOutSpeek;
    @InjectView(R.id.ratingBar_service_attitude)
    RatingBar ratingBarServiceAttitude;
    @InjectView(R.id.ratingBar_store_environment)
    RatingBar ratingBarStoreEnvironment;
    @InjectView(R.id.ratingBar_ervice_quality)
    RatingBar ratingBarErviceQuality;
    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.tv_finish_evaluate)
    TextView tvFinishEvaluate;

    public static final String ARG_ORDER = "orderId";
    public static final String ARG_STORE = "storeId";
    /**
     * These stay empty strings when the fragment is built without arguments, as the no-argument
     * newInstance does, and are then passed empty into the request body.
     */
    private String orderId = "";
    private String storeId = "";
    private HttpUtils httpUtils;

    // Url
    public static final String URL_ORDER_RATE_STORE="/order/rate-store";

    /**
     * Cached progress of each rating bar, written only by that bar's change listener; they start
     * at zero, so a bar the user never touches blocks submission.
     */
    private int mRatingBarSendOutSpeek;
    private int mRatingBarServiceAttitude;
    private int mRatingBarStoreEnvironment;
    private int mRatingBarErviceQuality;
    /**
     * Trimmed comment text, refreshed on each finish click just before validation.
     */
    private String mEtContentStr = "";

    public static StoreEvaluateFragment newInstance() {
        return new StoreEvaluateFragment();
    }

    public static StoreEvaluateFragment newInstance(String orderId, String storeId) {
        StoreEvaluateFragment fragment = new StoreEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STORE, storeId);
        bundle.putString(ARG_ORDER, orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces whatever is in R.id.container with an instance that has no arguments, and adds the
     * change to the back stack so Back returns to the previous screen. commitAllowingStateLoss
     * lets the commit go through even after the activity has saved its state, at the cost that the
     * transaction may not survive a restore.
     */
    public static void jumpIn(AppCompatActivity ac) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = StoreEvaluateFragment.newInstance();
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Same navigation as the other jumpIn, but the new instance carries the order and store ids
     * that requestData posts.
     */
    public static void jumpIn(AppCompatActivity ac, String orderId, String storeId) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = StoreEvaluateFragment.newInstance(orderId, storeId);
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu below is called for this fragment.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            // Bundle.get returns null for a missing key, so an id absent from the arguments
            // becomes null here rather than keeping its empty default.
            storeId = (String) getArguments().get(ARG_STORE);
            orderId = (String) getArguments().get(ARG_ORDER);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_evaluate, container, false);
        httpUtils = new HttpUtils();
        // Views must be bound before initEvent, which dereferences the injected fields to attach
        // listeners.
        initView(view);
        initEvent();
        ButterKnife.inject(this, view);
        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initEvent() {
        ratingBarSendOutSpeek.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Stores getProgress, the bar's integer progress, rather than the float rating v;
                // the flag b is ignored.
                mRatingBarSendOutSpeek = ratingBar.getProgress();
            }
        });
        ratingBarServiceAttitude.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                mRatingBarServiceAttitude = ratingBar.getProgress();
            }
        });
        ratingBarStoreEnvironment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                mRatingBarStoreEnvironment = ratingBar.getProgress();
            }
        });

        ratingBarErviceQuality.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                mRatingBarErviceQuality = ratingBar.getProgress();
            }
        });

        tvFinishEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtContentStr = etContent.getText().toString().trim();
                // Checks run in a fixed order and only the first zero criterion is reported. For
                // example, speed 3, attitude 0 and environment 0 show only the attitude toast. The
                // comment may be empty.
                if (mRatingBarSendOutSpeek == 0) {
                    ToastUtils.s(getActivity(), "发货速度不能为零颗星！");
                } else if (mRatingBarServiceAttitude == 0) {
                    ToastUtils.s(getActivity(), "服务态度不能为零颗星！");
                } else if (mRatingBarStoreEnvironment == 0) {
                    ToastUtils.s(getActivity(), "门店环境不能为零颗星！");
                } else if (mRatingBarErviceQuality == 0) {
                    ToastUtils.s(getActivity(), "服务质量不能为零颗星！");
                } else {
                    requestData();
                }

            }
        });
    }

    private void requestData() {
        String urlStoreEvaluate = URL_ORDER_RATE_STORE;
        RequestParams params = new RequestParams();
        // The body names differ from the field names: the send-out speed bar is posted as
        // service_speed_rating and the environment bar as env_rating. Each int becomes its decimal
        // string, so 4 becomes "4".
        params.addBodyParameter("order_id", orderId);
        params.addBodyParameter("store_id", storeId);
        params.addBodyParameter("service_speed_rating", mRatingBarSendOutSpeek + "");
        params.addBodyParameter("service_attitude_rating", mRatingBarServiceAttitude + "");
        params.addBodyParameter("service_quality_rating", mRatingBarErviceQuality + "");
        params.addBodyParameter("env_rating", mRatingBarStoreEnvironment + "");
        params.addBodyParameter("comment", mEtContentStr + "");
        // The string UrlUtils returns, given the relative path and the filled params, becomes the
        // URL that is posted to.
        urlStoreEvaluate = UrlUtils.addUrlBodyParamsAfterLogin(urlStoreEvaluate, params);
        // Without a connection nothing is sent and no message is shown.
        if (NetWorkConntect.isNetWorkConnect(getActivity())) {
            httpUtils.send(HttpRequest.HttpMethod.POST, urlStoreEvaluate, params, new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Evaluate evaluate = GsonUtils.jsonToBean(responseInfo.result, Evaluate.class);
                    // A response that does not parse, or a fragment already detached from its
                    // activity, ends the callback silently.
                    if (evaluate == null || getActivity() == null) {
                        return;
                    }
                    if (evaluate.getMessages().size() > 0) {
                        // Only the first server message is shown, using the application context;
                        // an empty message list shows nothing.
                        ToastUtils.s(getActivity().getApplicationContext(), evaluate.getMessages().get(0));
                    }
                }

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
        // Set on every resume, so the title is applied again each time this screen comes back from
        // the back stack.
        setTitle(getResources().getString(R.string.title_store_evaluate));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields once the view hierarchy is torn down.
        ButterKnife.reset(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        createMenu(NO_MENU, menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
