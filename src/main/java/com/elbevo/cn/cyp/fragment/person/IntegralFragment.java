/*
 * Shows the member's points on two tabs. onCreateView binds the views, hooks up the radio group
 * and starts one GET to the member points path. On success the JSON reply is parsed into an
 * Integral, and its first value is shown. Switching tabs swaps the usage text, recolors the two
 * underlines and, once a reply has been stored, shows the first or second points value. The parsed
 * Integral and the shown number are shared between the request callback and the tab listener.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.Integral;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;

/**
 * 积分界面
 */
public class IntegralFragment extends NotNaviFragment2 implements
        RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    public static String TAG = IntegralFragment.class.getSimpleName();

    /**
     * Passed through UrlUtils.addUrlWithParamsAfterLogin with an empty parameter map before each
     * request.
     */
    public static String URL_MEMEBER_POINTS = "/member/points";

    @InjectView(R.id.rb_a_integral)
    RadioButton rbAIntegral;
    @InjectView(R.id.rb_b_integral)
    RadioButton rbBIntegral;
    @InjectView(R.id.rg_integral)
    RadioGroup rgIntegral;
    @InjectView(R.id.tv_line_a_integral)
    TextView tvLineAIntegral;
    @InjectView(R.id.tv_line_b_integral)
    TextView tvLineBIntegral;
    @InjectView(R.id.ll_line_integral)
    LinearLayout llLineIntegral;
    @InjectView(R.id.ll_integral_info)
    LinearLayout llIntegralInfo;
    @InjectView(R.id.tv_current_integral)
    TextView tvCurrentIntegral;
    @InjectView(R.id.tv_integral_use_info)
    TextView tvIntegralUseInfo;

    /**
     * viewMenu.
     */
    private View viewMenu;
    /**
     * menuitem.
     */
    private MenuItem item;

    private HttpUtils httpUtils;

    /**
     * Null until the first successful reply; the tab listener checks it before reading points.
     */
    private Integral integral;

    /**
     * Last points value passed to setTextIntegel; it holds "0" until a reply or a tab change sets
     * it.
     */
    private String integelNumber = "0";

    public static IntegralFragment newInstance() {

        return new IntegralFragment();
    }

    /**
     * commit
     *
     * @param ac
     */
    public static void jumpIn(AppCompatActivity ac) {

        final Fragment fragment = newInstance();

        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_integral, container, false);

        // The client must exist before requestData, which sends through it. A new one is made each
        // time the view is created, so each recreation also repeats the request.
        httpUtils = new HttpUtils();
        initView(view);

        requestData();

        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);

        // Registered after injection, because rgIntegral is null before it.
        rgIntegral.setOnCheckedChangeListener(this);
    }

    private void requestData() {

        String urlMemeberPoints = URL_MEMEBER_POINTS;

        HashMap<String, String> params = new HashMap<String, String>();

        urlMemeberPoints = UrlUtils.addUrlWithParamsAfterLogin(urlMemeberPoints, params);

        // The GET is asynchronous, so onCreateView returns before the reply arrives, and the
        // points text keeps its layout value until onSuccess runs. Failures are ignored and leave
        // that text unchanged.
        httpUtils.send(HttpRequest.HttpMethod.GET, urlMemeberPoints,  new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The screen was left before the reply: its views are gone.
                if (tvCurrentIntegral == null) return;

                integral = GsonUtils.jsonToBean(responseInfo.result, Integral.class);

                // Tab A's value is shown first, matching the points1 branch of onCheckedChanged.
                integelNumber = integral.getPoints1();

                setTextIntegel(integelNumber);
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });

    }

    public void setTextIntegel(String integel) {
        // Appends the number to the localized label, e.g. the label plus "120". Callers must hold
        // a live view, since tvCurrentIntegral is null after onDestroyView.
        tvCurrentIntegral.setText(getActivity().getResources().getString(R.string.tv_current_integral) + integel);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getResources().getString(R.string.title_integral_person));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the bound views is what the reply callback's tvCurrentIntegral check relies on.
        ButterKnife.reset(this);
    }

    /**
     * Left empty, so although setHasOptionsMenu(true) is set, this fragment adds no menu items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch sets the usage text, colors the selected tab's underline purplish blue and
        // the other gray, then shows that tab's points if a reply has arrived; for rb_b_integral
        // that value is getPoints2.
        switch (checkedId) {
            case R.id.rb_a_integral:

                tvIntegralUseInfo.setText(getResources().getString(R.string.tv_a_integral));
                tvLineAIntegral.setBackgroundColor(getResources().getColor(R.color.common_purplish_blue));
                tvLineBIntegral.setBackgroundColor(getResources().getColor(R.color.common_gray3));
                // points are only known once the request has succeeded
                if (integral != null) {
                    integelNumber = integral.getPoints1();
                    setTextIntegel(integelNumber);
                }
                break;
            case R.id.rb_b_integral:

                tvIntegralUseInfo.setText(getResources().getString(R.string.tv_b_integral));
                tvLineAIntegral.setBackgroundColor(getResources().getColor(R.color.common_gray3));
                tvLineBIntegral.setBackgroundColor(getResources().getColor(R.color.common_purplish_blue));
                if (integral != null) {
                    integelNumber = integral.getPoints2();
                    setTextIntegel(integelNumber);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }
}
