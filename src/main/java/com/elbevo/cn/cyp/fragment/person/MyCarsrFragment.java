/*
 * Lists the logged-in user's cars and opens the add-car screen. Each onCreateView inflates the
 * layout, binds the views, creates the list if needed, hooks the add button and sends a GET to
 * /member/vehicles. The answer is parsed as a JSON array of MyCar, copied into mListMyCar and
 * shown through a new adapter; the empty layout appears when the array is empty. The list outlives
 * the view, while the views are null between onDestroyView and the next onCreateView, which is why
 * bindData checks lvMycarsr. requestMyCar can be called again to reload.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.person.MyCarsrBaseAdapter;
import com.elbevo.cn.cyp.bean.MyCar;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.fragment.person.mycarsr.AddTheCarFragment;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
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
 * 我的车辆: the logged-in user's cars from the server, and the way to add one through
 * AddTheCarFragment. The list is loaded with every new view, so a car saved there shows on return.
 */
public class MyCarsrFragment extends NotNaviFragment2 {

    public static final String TAG = MyCarsrFragment.class.getSimpleName();

    /**
     * A path only; UrlUtils.addUrlWithParamsAfterLogin turns it into the full request URL.
     */
    public static final String URL_MEMBER_VEHICLES = "/member/vehicles";

    @InjectView(R.id.lv_mycarsr)
    ListView lvMycarsr;
    @InjectView(R.id.pb)
    RelativeLayout pb;
    @InjectView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @InjectView(R.id.tv_add_mycarsr)
    TextView tvAddMycarsr;

    /**
     * Replaced by a new adapter on each successful load.
     */
    private MyCarsrBaseAdapter mMyCarsrBaseAdapter;

    private List<MyCar> mListMyCar;

    private HttpUtils httpUtils;

    public static MyCarsrFragment newInstance() {
        return new MyCarsrFragment();
    }

    public static void jumpIn(AppCompatActivity ac) {
        Fragment fragment = newInstance();
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        // Replaces whatever the container holds and records the step on the back stack, so Back
        // returns to the previous screen.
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
        View view = inflater.inflate(R.layout.fragment_mycarsr, container, false);
        httpUtils = new HttpUtils();
        // Order matters: views must be injected before initEvent sets the listener and before
        // requestMyCar uses pb and lvMycarsr, and initData must create the list before a response
        // is copied into it.
        initView(view);
        initData();
        initEvent();
        requestMyCar();
        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initData() {
        if (mListMyCar == null) {
            mListMyCar = new ArrayList<>();
        }
    }

    private void initEvent() {
        // 添加车辆
        tvAddMycarsr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddTheCarFragment.jumpIn(mMainActivity);
            }
        });
    }

    private void bindData() {
        // A fresh adapter wraps the same mListMyCar each time; when the response arrives after
        // onDestroyView, lvMycarsr is null and only the list is updated.
        mMyCarsrBaseAdapter = new MyCarsrBaseAdapter(mListMyCar, this);
        if (lvMycarsr != null) {
            lvMycarsr.setAdapter(mMyCarsrBaseAdapter);
        }
    }

    public void requestMyCar() {
        // Shows pb over the list until the answer or a failure arrives.
        CommonUtils.showProgress(pb, lvMycarsr, true);
        String urlMyCar = URL_MEMBER_VEHICLES;
        HashMap<String, String> params = new HashMap<>();
        // The current time in milliseconds makes each URL differ, so a cached response is not
        // reused.
        params.put("_", System.currentTimeMillis() + "");
        urlMyCar = UrlUtils.addUrlWithParamsAfterLogin(urlMyCar, params);
        // With no network the request is not sent at all.
        if (NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, urlMyCar, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Gson gson = new Gson();
                    // Cleared before parsing, so the old cars are gone even when the new answer
                    // holds none.
                    mListMyCar.clear();
                    List<MyCar> list = gson.fromJson(responseInfo.result, new TypeToken<List<MyCar>>() {
                    }.getType());
                    mListMyCar.addAll(list);
                    bindData();
                    CommonUtils.showProgress(pb, lvMycarsr, false);
                    // An empty array shows the empty layout; any car hides it.
                    if (mListMyCar.size() == 0) {
                        CommonUtils.showProgress(rlEmpty, lvMycarsr, true);
                    } else {
                        CommonUtils.showProgress(rlEmpty, lvMycarsr, false);
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // On failure only the progress layout is hidden; the list keeps what it had.
                    CommonUtils.showProgress(pb, lvMycarsr, false);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getResources().getString(R.string.title_my_carsr));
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
}
