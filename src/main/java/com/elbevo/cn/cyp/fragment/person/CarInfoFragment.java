/*
 * Lets the user pick an engine displacement and then a model year for a vehicle line, and hands
 * the pair back to the screen that opened it. On view creation it binds the views, prepares the
 * backing lists and fetches the displacements for the line id from the arguments; tapping a
 * displacement fetches its years. Each chip group is backed by two index-aligned lists, one of
 * beans for ids and one of strings for display. The finish button checks both picks, passes ids
 * and labels to an AddTheCarInfoFragment target and pops the back stack.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.CarYear;
import com.elbevo.cn.cyp.bean.Pailiangs;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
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

import net.zalsabex.multipletextview.library.MultipleTextViewGroup;

public class CarInfoFragment extends NotNaviFragment2 {

    public static final String TAG = CarInfoFragment.class.getSimpleName();

    public static final String ARG = "bid";
    /**
     * Argument key under which the result code is stored; only RESULT_CODE_CAR_INFO makes the
     * finish button return data and close the page.
     */
    public static final String ARG_CAR_INFO = "carInfo";

    public static final int RESULT_CODE_CAR_INFO = 20001;

    public static final String URL_VEHICLE_PAILIANGS = "/vehicle/pailiangs";
    public static final String URL_VEHICLE_NIANFENS = "/vehicle/nianfens";

    @InjectView(R.id.mtvg_number)
    MultipleTextViewGroup mtvgNumber;
    @InjectView(R.id.mtvg_year)
    MultipleTextViewGroup mtvgYear;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.tv_year)
    TextView tvYear;
    @InjectView(R.id.tv_finish)
    TextView tvFinish;

    private HttpUtils httpUtils;
    private String lineid = "";
    /**
     * Parsed displacement beans; entry i matches label i in mListNumber.
     */
    private List<Pailiangs> mListPaiLiangs;
    private List<String> mListNumber;
    private List<String> mListYear;
    private List<CarYear> mListCarYear;
    /**
     * Current picks as label and id pairs; they stay null until chosen, and the year pair is
     * cleared whenever the displacement changes.
     */
    private String tvgNumberStr;
    private String tvgNumberId;
    private String tvgYearStr;
    private String tvgYearId;
    /**
     * Zero when opened through the single-argument newInstance, because getInt returns 0 for a
     * missing key.
     */
    private int resultCode;

    public CarInfoFragment() {
    }

    /**
     * Used when a result is wanted: the target fragment and request code travel with the fragment
     * so the finish button can find the caller.
     */
    public static CarInfoFragment newInstance(Fragment mFragment, String lineid, int resultCode, int requstCode) {
        CarInfoFragment fragment = new CarInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG, lineid);
        bundle.putInt(ARG_CAR_INFO, resultCode);
        fragment.setArguments(bundle);
        fragment.setTargetFragment(mFragment, requstCode);
        return fragment;
    }

    /**
     * Carries only the line id, so resultCode reads as 0 and the finish button validates the picks
     * but neither returns data nor closes.
     */
    public static CarInfoFragment newInstance(String lineid) {
        CarInfoFragment fragment = new CarInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG, lineid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the replacement to the back stack, so popBackStack in the finish handler returns to
     * mFragment.
     */
    public static void jumpIn(Fragment mFragment, String lineid, int resultCode, int requstCode) {
        Fragment fragment = CarInfoFragment.newInstance(mFragment, lineid, resultCode, requstCode);
        mFragment.getFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity activity, String lineid) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = CarInfoFragment.newInstance(lineid);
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
            lineid = (String) getArguments().get(ARG);
            resultCode = getArguments().getInt(ARG_CAR_INFO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_info, container, false);
        httpUtils = new HttpUtils();
        initView(view);
        // initData must run before requestPailiangs because its callback clears and fills these
        // lists; initEvent comes after injection because it sets listeners on the bound views.
        initData();
        requestPailiangs(lineid);
        initEvent();
        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    /**
     * Allocates each list only once per fragment instance, so when the view is recreated from the
     * back stack the callbacks keep using the same list objects and earlier data.
     */
    private void initData() {
        if (mListPaiLiangs == null) {
            mListPaiLiangs = new ArrayList<>();
        }
        if (mListNumber == null) {
            mListNumber = new ArrayList<>();
        }
        if (mListCarYear == null) {
            mListCarYear = new ArrayList<>();
        }
        if (mListYear==null){
            mListYear=new ArrayList<>();
        }
    }

    private void initEvent() {
        // 选择排量
        mtvgNumber.setOnMultipleTVItemClickListener(new MultipleTextViewGroup.OnMultipleTVItemClickListener() {
            @Override
            public void onMultipleTVItemClick(View view, int position) {
                // The position indexes mListNumber and mListPaiLiangs alike, since the text list
                // is built from the bean list in order. Picking a displacement reloads the year
                // list and drops the year picked for the previous one.
                tvgNumberStr = mListNumber.get(position);
                tvNumber.setText(tvgNumberStr);
                tvgNumberId = mListPaiLiangs.get(position).getId();
                tvgYearStr = tvgYearId = null;
                tvYear.setText(null);
                // The request is keyed by the bean id, not the displayed label.
                requestYear(tvgNumberId);
            }
        });
        // 选择年份
        mtvgYear.setOnMultipleTVItemClickListener(new MultipleTextViewGroup.OnMultipleTVItemClickListener() {
            @Override
            public void onMultipleTVItemClick(View view, int position) {
                // position indexes both mListYear and mListCarYear, which requestYear rebuilds
                // together.
                tvgYearStr = mListYear.get(position);
                tvYear.setText(tvgYearStr);
                tvgYearId = mListCarYear.get(position).getId();
            }
        });
        // 完成选择
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, so with nothing picked only the displacement message shows.
                if (TextUtils.isEmpty(tvgNumberStr)) {
                    ToastUtils.s(getActivity().getApplicationContext(), "请先选择排量");
                } else if (TextUtils.isEmpty(tvgYearStr)) {
                    ToastUtils.s(getActivity().getApplicationContext(), "请先选择年份");
                } else {
                    int targetRequestCode = getTargetRequestCode();
                    // With any other result code, such as 0 from the single-argument entry, the
                    // tap ends here with nothing returned and the page left open.
                    if (resultCode == RESULT_CODE_CAR_INFO) {
                        // Only the add-car request code casts the target and passes the picks
                        // back; any other request code just closes the page.
                        switch (targetRequestCode) {
                            case AddTheCarInfoFragment.REQUEST_CODE_CAR_INFO:
                                AddTheCarInfoFragment fragment = (AddTheCarInfoFragment) getTargetFragment();
                                // 向车型添加页面返回排量和年份
                                fragment.setNumberAndYear(tvgNumberId, tvgYearId, tvgNumberStr, tvgYearStr);
                                break;
                            default:
                                break;
                        }
                        // 关闭当前页面
                        getFragmentManager().popBackStack();
                    }
                }
            }
        });
    }

    private void requestPailiangs(final String lineid) {
        String urlPaiLiangs = URL_VEHICLE_PAILIANGS;
        final HashMap<String, String> params = new HashMap<>();
        params.put("lineid", lineid);
        urlPaiLiangs = UrlUtils.addUrlWithParamsAfterLogin(urlPaiLiangs, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlPaiLiangs, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // ButterKnife.reset nulls the views in onDestroyView, so a response arriving after
                // the view is gone is dropped.
                if (mtvgNumber == null) return;
                Gson gson = new Gson();
                List<Pailiangs> list = gson.fromJson(responseInfo.result, new TypeToken<List<Pailiangs>>() {
                }.getType());
                mListPaiLiangs.clear();
                mListPaiLiangs.addAll(list);
                mListNumber.clear();
                // mListNumber must be cleared first because getPaiLiangFromData appends to this
                // same field and returns it; without the clear, a second response would show the
                // old labels followed by the new ones.
                mListNumber = getPaiLiangFromData(mListPaiLiangs);
                mtvgNumber.setTextViews(mListNumber);
            }

            // Failures are ignored, and the chip group keeps whatever it showed before.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    private void requestYear(final String tvgNumberId) {
        String urlYear = URL_VEHICLE_NIANFENS;
        final HashMap<String, String> params = new HashMap<>();
        params.put("pid", tvgNumberId);
        urlYear = UrlUtils.addUrlWithParamsAfterLogin(urlYear, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlYear, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (mtvgYear == null) return;
                Gson gson = new Gson();
                List<CarYear> LIst = gson.fromJson(responseInfo.result, new TypeToken<List<CarYear>>() {
                }.getType());
                // Cleared before getCarYearFromData for the same reason as mListNumber: the helper
                // appends to the field and returns it.
                mListYear.clear();
                mListCarYear.clear();
                mListCarYear.addAll(LIst);
                mListYear=getCarYearFromData(mListCarYear);
                // Old year chips are removed before the new labels are added.
                mtvgYear.removeAllViews();
                mtvgYear.setTextViews(mListYear);
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    //获取年份
    private List<String> getCarYearFromData(List<CarYear> mListCarYear) {
        // Appends each bean's year to the field mListYear and returns that field, so two beans
        // yield two labels in the same order; the parameter shadows the field of the same name and
        // is that same list at its only call.
        for (int i=0;i<mListCarYear.size();i++){
            mListYear.add(mListCarYear.get(i).getYear());
        }
        return mListYear;
    }

    /**
     * Appends each bean's displacement label to the field mListNumber in order and returns that
     * field, not a new list.
     */
    private List<String> getPaiLiangFromData(List<Pailiangs> mListPaiLiangs) {
        for (int i = 0; i < mListPaiLiangs.size(); i++) {
            mListNumber.add(mListPaiLiangs.get(i).getPailiang());
        }
        return mListNumber;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again when returning to this page.
        setTitle(getResources().getString(R.string.title_my_carsr));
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
}
