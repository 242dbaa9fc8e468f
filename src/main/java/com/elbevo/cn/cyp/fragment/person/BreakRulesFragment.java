/*
 * Lets the user build a vehicle plate from a province, a city and a plate letter, type the rest of
 * the plate and any engine or frame number the chosen city requires, and then query a remote
 * traffic-violation service. Creating the view requests the supported city data into
 * mProvinceCity. Picking a province fills the parallel city-name and abbreviation lists. Picking a
 * city sets cityCode and shows or hides the engine and frame inputs. Each selector opens a
 * PopupWindow whose ListView is reached through mCureentViewHolder, so showPopList must run before
 * adapters are set. A successful query passes the parsed result to BreakRulesResultFragment.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.popwindow.PopwindowBaseAdapter;
import com.elbevo.cn.cyp.bean.BreakRulesCar;
import com.elbevo.cn.cyp.bean.ProvinceCity;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.LogUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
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
 * One listener serves the four selector TextViews and the query button, and onClick tells them
 * apart by view id.
 */
public class BreakRulesFragment extends NotNaviFragment2 implements View.OnClickListener {
    /**
     * TAG serves both as the fragment tag in jumpIn's transaction and as the log tag.
     */
    public static final String TAG = BreakRulesFragment.class.getSimpleName();
    public static final String ARG = "GoodsId";
    // 聚合数据接口的KEY
    public static final String KEY = "YOUR_JUHE_APP_KEY";
    // 网络请求查询接口
    public static final String URL_PROVINCE_CITY = "http://v.juhe.cn/wz/citys?key=";//省份城市简称缩写
    /**
     * This is the base of the violation query; onClick appends the query parameters from its
     * params map to it.
     */
    public static final String URL_BREAK_RULES = "http://v.juhe.cn/wz/query";
    /**
     * This is the fraction of the display height given to each selector popup. On a screen 1920
     * pixels tall, the list is (int)(1920 * 0.3) = 576 pixels tall.
     */
    public static final double POPWIOND_HEIGHT = 0.3;

    //省(车牌)、市(车牌)、车牌末尾5位数、发动机、车架号
    @InjectView(R.id.tv_province_break_rules)
    TextView tvProvinceBreakRules;
    @InjectView(R.id.tv_city_break_rules)
    TextView tvCityBreakRules;
    @InjectView(R.id.tv_plate_number_one_break_rules)
    TextView tvPlateNumberOneBreakRules;
    @InjectView(R.id.tv_plate_number_two_break_rules)
    TextView tvPlateNumberTwoBreakRules;
    /**
     * Holds the typed plate tail; the query accepts exactly five characters here.
     */
    @InjectView(R.id.et_plate_number_third_break_rules)
    EditText etPlateNumberThirdBreakRules;
    @InjectView(R.id.et_engine_type_break_rules)
    EditText etEngineTypeBreakRules;
    /**
     * setVisibleEngineTypeAndFrameNumber shows or hides this container. At query time its
     * visibility, not the flag, decides whether an empty engine number blocks the request.
     */
    @InjectView(R.id.ll_engine_type_break_rules)
    LinearLayout llEngineTypeBreakRules;
    @InjectView(R.id.et_frame_number_break_rules)
    EditText etFrameNumberBreakRules;
    /**
     * Same role for the frame number: a visible container with an empty field stops the query.
     */
    @InjectView(R.id.ll_frame_number_break_rules)
    LinearLayout llFrameNumberBreakRules;
    /**
     * The query button: a click checks the inputs in a fixed order and sends the violation request
     * only when every check passes.
     */
    @InjectView(R.id.tv_find_break_rules_result)
    TextView tvFindBreakRulesResult;

    /**
     * Content views for the selector popups. Each click inflates a fresh copy, so each field holds
     * only the most recent one.
     */
    private View mPopwindowProvinceBreakRules;
    private View mPopwindowCityBreakRuless;
    private View mPopwindowPlateNumberOneBreakRules;
    private View mPopwindowPlateNumberTwoBreakRules;
    /**
     * The full city-data request URL, built as the base followed directly by KEY.
     */
    private String urlProvinceCity = URL_PROVINCE_CITY + KEY;
    // 是否已成功请求省份城市数据(失败时需要再次请求)
    private boolean requestSuccess = false;
    private boolean requestRequestCarSuccess = false;
    // 是否有发动机编号/车架号
    private boolean hasEngineTypeBreakRules = false;
    /**
     * hasFrameNumberBreakRules and hasEngineTypeBreakRules are set together with their containers'
     * visibility. When true, the field's text is read at query time and sent as classno or
     * engineno.
     */
    private boolean hasFrameNumberBreakRules = false;

    // string[] 简写省份车牌号
    private String[] provinceLetter;
    // string[] 汉字省份车牌号
    private String[] provinceHanzi;
    /**
     * a_z is read together with province_letter, and initData indexes it by province position, so
     * it must have at least as many entries as province_letter.
     */
    private String[] azLetters;// string[] 英文大写字母

    /**
     * Province codes and names are kept at matching positions. The name at index n is what the
     * popup shows, and the code at the same index becomes provinceCode.
     */
    private List<String> mListProvinceLetterBreakRules;
    private List<String> mListProvinceHanziBreakRules;
    /**
     * getCityList fills this list in step with mListCityBreakHanziRuless, so index n holds the
     * abbreviation for the n-th city name. A city pick copies it into the first plate box.
     */
    private List<String> mListPlateNumberOneBreakRules;
    private List<String> mListPlateNumberTwoBreakRules;
    /**
     * getCityList clears and refills this list in place rather than replacing it, because the city
     * popup adapter is built once around this same list object.
     */
    private List<String> mListCityBreakHanziRuless;
    private List<String> mListCityBreakLetterRuless;
    /**
     * The letters offered for the second plate character, copied from a_z by initData.
     */
    private List<String> mListAZ;
    /**
     * The parsed city-data response. It stays null until the first response arrives, and while it
     * is null a province pick goes no further than setting the province text and code.
     */
    private ProvinceCity mProvinceCity;
    /**
     * Holds the most recently parsed violation response.
     */
    private BreakRulesCar mBreakRulesCar;

    // popwindow的adpapter
    private PopwindowBaseAdapter mPopwindowBaseAdapterProvinceBreakRules;
    /**
     * Each adapter is created on first use and then reused, so it stays bound to the list object
     * it was given.
     */
    private PopwindowBaseAdapter mPopwindowBaseAdapterCityBreakRuless;
    private PopwindowBaseAdapter mPopwindowBaseAdapterPlateNumberOneBreakRules;
    private PopwindowBaseAdapter mPopwindowBaseAdapterPlateNumberTwoBreakRules;
    /**
     * The popup most recently shown by showPopList; the item-click handlers dismiss it after a
     * pick.
     */
    private PopupWindow mCurrentPopwindow;
    /**
     * Holds the ListView of the popup most recently shown. showPopList replaces it, and onClick
     * then sets an adapter and an item listener on it.
     */
    private ViewHolder mCureentViewHolder;
    /**
     * The result section saved at the province pick and reused at the city pick, so the city
     * lookup reads the same data that built the city list.
     */
    private ProvinceCity.ResultEntity resultEntity;
    private List<ProvinceCity.ResultEntity.BJEntity.CitysEntity> mListCity = new ArrayList<>();

    /**
     * A new instance is created in each onCreateView, and both the city-data request and the
     * violation request go through it.
     */
    private HttpUtils httpUtils;
    /**
     * The code of the chosen province, taken from mListProvinceLetterBreakRules. getCityList
     * compares it against its fixed codes.
     */
    private String provinceCode = "";
    /**
     * The code of the chosen city, set by getCityList in select mode and sent as the city
     * parameter. It keeps its last value until another city is picked.
     */
    private String cityCode = "";


    public static BreakRulesFragment newInstance() {
        return new BreakRulesFragment();
    }

    /**
     * Replaces whatever is in R.id.container with a new instance tagged TAG and puts the
     * transaction on the back stack, so Back returns to the previous screen.
     * commitAllowingStateLoss lets the commit go through even after the activity has saved its
     * state, at the cost that this transaction may not be restored.
     */
    public static void jumpIn(AppCompatActivity ac) {
        Fragment fragment = newInstance();
        FragmentManager fm = ac.getSupportFragmentManager();
        fm.beginTransaction()
                // 碎片添加到回退栈进行管理，参数是回退栈的tag
                .addToBackStack(null)
                // 参数分三部分：1：要显示的组件的id  2：要显示的Fragment   3：fragment的tag
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss(); // 提交事务
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 告诉fd,需要扩充标题栏
        setHasOptionsMenu(true);
    }


    /**
     * The order of steps matters. Views must be injected before initEvent puts listeners on them,
     * and initData must fill the province lists before any selector can be clicked. The city-data
     * request runs only while no earlier one has succeeded, so when the view is rebuilt on the
     * same instance the saved mProvinceCity is reused.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_break_rules, container, false);
        // Both the city-data request and the violation query are sent through this HttpUtils.
        httpUtils = new HttpUtils();
        initView(view);
        initData();
        initEvent();
        if (!requestSuccess) {
            requestProvinceCity();
        }
        // 自动为views赋值,就不必写那么多findViewById（）
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * Binds the annotated fields through BreakRulesFragment$$ViewInjector; a required id missing
     * from view makes this call throw.
     */
    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    /**
     * Creates the lists once, and fills the province and letter lists from string arrays only
     * while they are empty, so a view rebuild on the same instance adds no duplicates.
     */
    private void initData() {

        if (mListProvinceLetterBreakRules == null) {
            mListProvinceLetterBreakRules = new ArrayList<>();
        }
        if (mListProvinceHanziBreakRules == null) {
            mListProvinceHanziBreakRules = new ArrayList<>();
        }
        if (mListCityBreakLetterRuless == null) {
            mListCityBreakLetterRuless = new ArrayList<>();
        }
        if (mListCityBreakHanziRuless == null) {
            mListCityBreakHanziRuless = new ArrayList<>();
        }
        if (mListPlateNumberOneBreakRules == null) {
            mListPlateNumberOneBreakRules = new ArrayList<>();
        }
        if (mListPlateNumberTwoBreakRules == null) {
            mListPlateNumberTwoBreakRules = new ArrayList<>();
        }
        if (mListAZ == null) {
            mListAZ = new ArrayList<>();
        }

        // Resources are read here, so the fragment must be attached when initData runs.
        Resources res = getResources();
        // The three arrays are loaded together; a null provinceLetter means none of them has been
        // loaded yet.
        if (provinceLetter == null) {
            provinceLetter = res.getStringArray(R.array.province_letter);
            provinceHanzi = res.getStringArray(R.array.province_hanzi);
            azLetters = res.getStringArray(R.array.a_z);
        }
        // string[] 转为 list(方便使用),视图重建时不重复添加
        if (mListProvinceLetterBreakRules.isEmpty()) {
            // The loop runs over province_letter's length and indexes all three arrays, so
            // province_hanzi and a_z need at least that many entries. Any a_z entries past that
            // length are left out of mListAZ.
            for (int i = 0; i < provinceLetter.length; i++) {
                mListProvinceLetterBreakRules.add(provinceLetter[i]);
                mListProvinceHanziBreakRules.add(provinceHanzi[i]);
                mListAZ.add(azLetters[i]);
            }
        }
    }

    /**
     * Only the four selectors and the query button get listeners; the plate tail and the engine
     * and frame fields are plain EditTexts read at query time. This must run after injection,
     * because it dereferences the injected fields.
     */
    private void initEvent() {
        tvFindBreakRulesResult.setOnClickListener(BreakRulesFragment.this);
        tvProvinceBreakRules.setOnClickListener(BreakRulesFragment.this);
        tvCityBreakRules.setOnClickListener(BreakRulesFragment.this);
        tvPlateNumberOneBreakRules.setOnClickListener(BreakRulesFragment.this);
        tvPlateNumberTwoBreakRules.setOnClickListener(BreakRulesFragment.this);
    }


    // 请求支持查询的省份城市数据
    private void requestProvinceCity() {
        // 查询数据,传入 url & listener（监听返回api结果回调）
        if (NetWorkConntect.isNetWorkConnect(getActivity())) {
            // This point is reached only with a connection. When offline, nothing is sent, no
            // toast appears and requestSuccess stays false, so the next onCreateView tries again.
            // The log shows the base URL without the key.
            LogUtils.d(TAG, URL_PROVINCE_CITY);
            // The callback runs after the request completes, possibly after onDestroyView has
            // nulled the injected fields, which is why each view is null-checked before use.
            httpUtils.send(HttpRequest.HttpMethod.GET, urlProvinceCity, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // The whole response is parsed and kept in mProvinceCity before the result
                    // code is checked, so it is stored even when the code reports a failure.
                    mProvinceCity = GsonUtils.jsonToBean(responseInfo.result, ProvinceCity.class);
                    // A numeric result code below 300 counts as success. For example, "200" sets
                    // requestSuccess and enables the selectors, while "400" shows the reason in a
                    // toast and disables them.
                    if (Integer.valueOf(mProvinceCity.getResultcode()) < 300) {
                        // 城市简称不为空了,可以进行查询了,那就 makesure 下
                        requestSuccess = true;
                        // 请求成功后,TextView均可点击
                        if (tvProvinceBreakRules != null) {
                            tvProvinceBreakRules.setClickable(true);
                        }
                        if (tvCityBreakRules != null) {
                            tvCityBreakRules.setClickable(true);
                        }
                        if (tvPlateNumberOneBreakRules != null) {
                            tvPlateNumberOneBreakRules.setClickable(true);
                        }
                        if (tvPlateNumberTwoBreakRules != null) {
                            tvPlateNumberTwoBreakRules.setClickable(true);
                        }
                    } else {
                        // 查询失败,显示Toast
                        ToastUtils.s(getActivity(), "请求数据失败：" + mProvinceCity.getReason());
                        // Making the TextViews unclickable stops taps from opening the province
                        // and city popups on data that failed to load.
                        if (tvProvinceBreakRules != null) {
                            tvProvinceBreakRules.setClickable(false);
                        }
                        if (tvCityBreakRules != null) {
                            tvCityBreakRules.setClickable(false);
                        }
                        if (tvPlateNumberOneBreakRules != null) {
                            tvPlateNumberOneBreakRules.setClickable(false);
                        }
                        if (tvPlateNumberTwoBreakRules != null) {
                            tvPlateNumberTwoBreakRules.setClickable(false);
                        }
                    }
                    LogUtils.d(TAG, mProvinceCity.getResultcode());
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // A transport failure only shows a toast. requestSuccess is left unchanged, so
                    // a later view creation sends the request again.
                    ToastUtils.s(getActivity(), "网络请求失败");
                }
            });

        }

    }


    /**
     * The title is set on every resume, not only the first one.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 设置标题
        setTitle(getResources().getString(R.string.title_break_rules));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 视图销毁时解除ButterKnife绑定
    @Override
    public void onDestroyView() {
        // Nulls every injected field. The null checks in the city-data callback depend on this
        // when a response arrives after the view is gone.
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * The three popup cases follow one pattern: inflate a fresh popup list, show it under the
     * tapped TextView, then attach a lazily created adapter and a new item listener to
     * mCureentViewHolder.lv. The query case checks the inputs in order and stops at the first
     * failure.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 选择省份
            case R.id.tv_province_break_rules:
                // Inflated with no parent, so the XML root's layout params are not applied;
                // showPopList sets the size explicitly instead.
                mPopwindowProvinceBreakRules = LayoutInflater.from(v.getContext()).inflate(R.layout.popwindow_lv, null);
                // popwindow在我所选择的控件下方 0.3当前window高度
                showPopList(mPopwindowProvinceBreakRules, tvProvinceBreakRules, POPWIOND_HEIGHT);
                // 加载数据,使用Hanzi当数据源
                if (mPopwindowBaseAdapterProvinceBreakRules == null) {
                    // Built once around mListProvinceHanziBreakRules, which initData fills and
                    // nothing changes afterwards.
                    mPopwindowBaseAdapterProvinceBreakRules = new PopwindowBaseAdapter(BreakRulesFragment.this, mListProvinceHanziBreakRules);
                }
                // showPopList has just replaced mCureentViewHolder, so this targets the popup now
                // on screen.
                mCureentViewHolder.lv.setAdapter(mPopwindowBaseAdapterProvinceBreakRules);
                // 监听获取item
                mCureentViewHolder.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The name and the code are read at the same position, which relies on
                        // initData filling both lists in step.
                        tvProvinceBreakRules.setText(mListProvinceHanziBreakRules.get(position));
                        // 此时分析并获取Letter,城市的简称将用得着
                        provinceCode = mListProvinceLetterBreakRules.get(position);
                        // Until the city data has loaded, only the province text and provinceCode
                        // change; the popup stays open and the city lists keep their previous
                        // contents.
                        if (mProvinceCity != null) {
                            resultEntity = mProvinceCity.getResult();
                            // Passing false selects rebuild mode, which clears and refills the
                            // city-name and abbreviation lists for provinceCode.
                            getCityList(resultEntity, provinceCode, false, null);
                            mCurrentPopwindow.dismiss();

                            // 重新选择省份后,城市和车牌清空
                            tvCityBreakRules.setText(null);
                            // The plate boxes are cleared along with the city, so the query's
                            // letter and city checks fail until both are picked again for the new
                            // province.
                            tvPlateNumberOneBreakRules.setText(null);
                            tvPlateNumberTwoBreakRules.setText(null);
                        }
                    }
                });
                break;
            // 选择城市
            case R.id.tv_city_break_rules:
                // 如果省份不为空就行.
                if (TextUtils.isEmpty(tvProvinceBreakRules.getText())) {
                    // Only the province text is checked here; the city popup shows whatever list
                    // getCityList last built.
                    ToastUtils.s(getActivity(), "请先选择省份！");
                    return;
                }
                mPopwindowCityBreakRuless = LayoutInflater.from(v.getContext()).inflate(R.layout.popwindow_lv, null);
                // popwindow在我所选择的控件下方 0.3当前window高度
                showPopList(mPopwindowCityBreakRuless, tvCityBreakRules, POPWIOND_HEIGHT);
                // 设置显示内容
                if (mPopwindowBaseAdapterCityBreakRuless == null) {
                    // Built once around mListCityBreakHanziRuless. Because getCityList clears and
                    // refills that same list object, this adapter shows the current province's
                    // cities without being rebuilt.
                    mPopwindowBaseAdapterCityBreakRuless = new PopwindowBaseAdapter(BreakRulesFragment.this, mListCityBreakHanziRuless);
                }
                mCureentViewHolder.lv.setAdapter(mPopwindowBaseAdapterCityBreakRuless);

                // 监听获取List<String>中item
                mCureentViewHolder.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Ignored until the city data has loaded; in that case the popup stays
                        // open.
                        if (requestSuccess) {
                            // Passing true selects select mode: for the city at position, it sets
                            // cityCode and shows or hides the engine and frame inputs, leaving the
                            // lists untouched.
                            getCityList(resultEntity, provinceCode, true, position);
                            mCurrentPopwindow.dismiss();
                            // The name and the abbreviation come from the same index, because
                            // getCityList adds to both lists together; picking the third city puts
                            // the third abbreviation into the first plate box.
                            tvCityBreakRules.setText(mListCityBreakHanziRuless.get(position));
                            tvPlateNumberOneBreakRules.setText(mListPlateNumberOneBreakRules.get(position));

                        }
                    }
                });
                break;
            // 点击第一个车牌号(既你选择的省份的第一个车牌号),不允许改变
            case R.id.tv_plate_number_one_break_rules:
                // 如果省份不为空就行.
                if (TextUtils.isEmpty(tvProvinceBreakRules.getText())) {
                    // This box has no popup of its own, because its text comes only from a city
                    // pick; this case only tells the user which earlier step is missing.
                    ToastUtils.s(getActivity(), "请先选择省份！");
                    return;
                }
                if (TextUtils.isEmpty(tvCityBreakRules.getText())) {
                    ToastUtils.s(getActivity(), "请先选择城市！");
                    return;
                }
                // When both province and city are set, the click does nothing; this value changes
                // only by picking another city.
                break;
            // 点击第二个车牌号
            case R.id.tv_plate_number_two_break_rules:
                // Unlike the city popup, picking the letter needs no earlier province or city.
                mPopwindowPlateNumberTwoBreakRules = LayoutInflater.from(v.getContext()).inflate(R.layout.popwindow_lv, null);
                // popwindow在我所选择的控件下方 0.3当前window高度
                showPopList(mPopwindowPlateNumberTwoBreakRules, tvPlateNumberTwoBreakRules, POPWIOND_HEIGHT);
                // 加载数据 显示内容
                if (mPopwindowBaseAdapterPlateNumberTwoBreakRules == null) {
                    // Built once around mListAZ, which initData fills from a_z.
                    mPopwindowBaseAdapterPlateNumberTwoBreakRules = new PopwindowBaseAdapter(BreakRulesFragment.this, mListAZ);
                }
                mCureentViewHolder.lv.setAdapter(mPopwindowBaseAdapterPlateNumberTwoBreakRules);
                // 监听获取list中item
                mCureentViewHolder.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The popup is dismissed first, and then the letter at the picked position
                        // is written.
                        mCurrentPopwindow.dismiss();
                        tvPlateNumberTwoBreakRules.setText(mListAZ.get(position));
                    }
                });
                break;
            case R.id.tv_find_break_rules_result:
                // url is reassigned further down once the query parameters are known.
                String url = URL_BREAK_RULES;
                String palteNumber= etPlateNumberThirdBreakRules.getText().toString();
                // The plate is the three parts joined in order: first box, letter, typed tail. For
                // example, "A", "B" and "12345" give "AB12345". It is built before the checks, so
                // an empty part joins as empty text.
                String plate = tvPlateNumberOneBreakRules.getText().toString() + tvPlateNumberTwoBreakRules.getText().toString() + palteNumber;
                // These are read only when the current city requires the field; otherwise they
                // stay null and are left out of params.
                String engineno = null;
                String frameNumber = null;
                if (hasEngineTypeBreakRules) {
                    engineno = etEngineTypeBreakRules.getText().toString();
                }
                if (hasFrameNumberBreakRules) {
                    frameNumber = etFrameNumberBreakRules.getText().toString();
                }

                // A new province clears the city and both plate characters, so cityCode and the
                // engine and frame flags belong to the chosen city only while its text is shown.
                if (TextUtils.isEmpty(tvCityBreakRules.getText())) {
                    ToastUtils.s(getActivity(), "请先选择城市！");
                    return;
                }
                if (TextUtils.isEmpty(tvPlateNumberTwoBreakRules.getText())) {
                    ToastUtils.s(getActivity(), "请选择车牌字母！");
                    return;
                }

                // Empty and wrong-length tails get separate toasts and inline errors; together the
                // two checks require exactly five characters.
                if (TextUtils.isEmpty(palteNumber)) {
                    ToastUtils.s(getActivity(), "请输入车牌后五位！");
                    etPlateNumberThirdBreakRules.setFocusable(true);
                    etPlateNumberThirdBreakRules.setError("不能为空");
                    return;
                }

                // Length is counted in chars, so "1234" and "123456" are both rejected and only a
                // five-character tail passes.
                if (palteNumber.length() != 5) {
                    ToastUtils.s(getActivity(), "请输入五位车牌尾号！");
                    etPlateNumberThirdBreakRules.setFocusable(true);
                    etPlateNumberThirdBreakRules.setError("不能为空");
                    return;
                }

                // This tests the container's visibility rather than the flag.
                // setVisibleEngineTypeAndFrameNumber changes both together, so after a city pick a
                // visible container means engineno was read from the field.
                if (llEngineTypeBreakRules.getVisibility() == View.VISIBLE && TextUtils.isEmpty(engineno)) {
                    ToastUtils.s(getActivity(), "请输入发动机号！");
                    etEngineTypeBreakRules.setError("不能为空");
                    etEngineTypeBreakRules.setFocusable(true);
                    return;
                }

                // The same rule applies to the frame number. It is checked only after the engine
                // number passes, so at most one toast shows per tap.
                if (llFrameNumberBreakRules.getVisibility() == View.VISIBLE && TextUtils.isEmpty(frameNumber)) {
                    ToastUtils.s(getActivity(), "请输入车架号！");
                    etFrameNumberBreakRules.setError("不能为空");
                    etFrameNumberBreakRules.setFocusable(true);
                    return;
                }

                // Reached only once every check above has passed.
                HashMap<String, String> params = new HashMap<>();
                // 城市代码,可以通过《取得支持的城市》接口获取
                params.put("city", cityCode.toString());
                // 车牌号码
                params.put("hphm", plate);
                // 申请的key
                params.put("key", KEY);
                // 发动机号
                if (hasEngineTypeBreakRules) {
                    // The engine and frame values are added only for cities that require them,
                    // matching what the checks above enforced.
                    params.put("engineno", engineno);
                }
                // 车架号
                if (hasFrameNumberBreakRules) {
                    params.put("classno", frameNumber);
                }
                // The base URL and params are passed to UrlUtils; the string it returns is what
                // gets sent and logged.
                url = UrlUtils.getUrlWithQueryString(URL_BREAK_RULES, params);
                // The key text is replaced by *** before logging, so the logged URL leaves it out.
                LogUtils.d(TAG, url.replace(KEY, "***"));
                // When offline, the tap does nothing further: no request is sent and no toast
                // appears.
                if (NetWorkConntect.isNetWorkConnect(getActivity())) {
                    httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            // The response is parsed first, and its result code then decides
                            // whether to leave this screen.
                            mBreakRulesCar = GsonUtils.jsonToBean(responseInfo.result, BreakRulesCar.class);
                            // A code below 300 opens the result screen with the parsed object; any
                            // other code leaves the user here with no message.
                            if (Integer.valueOf(mBreakRulesCar.getResultcode()) < 300) {
                                requestRequestCarSuccess = true;
                                // Navigation goes through the inherited mMainActivity.
                                BreakRulesResultFragment.jumpIn(mMainActivity, mBreakRulesCar);

                            }
                            LogUtils.d(TAG, mBreakRulesCar.getResultcode());
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                        }
                    });
                }

                break;
        }

    }

    // 根据省份代码填充城市列表,或设置所选城市对发动机号/车架号的要求
    public void getCityList(ProvinceCity.ResultEntity resultEntity, String provinceCode, boolean hasEngineeTypeAndFrameNumber, Integer i) {
        // Two modes share this method. With hasEngineeTypeAndFrameNumber false, it clears and
        // refills the parallel city-name and abbreviation lists from the section matching
        // provinceCode. With it true, it finds the city at index i in that section and applies
        // that city's engine and frame needs and city code. Each supported code has its own branch
        // with the same body; a null resultEntity does nothing at all.
        if (resultEntity != null) {
            // 清理数据
            if (!hasEngineeTypeAndFrameNumber) {
                // The lists are cleared only in rebuild mode. Select mode reads the same section
                // without touching them, so i keeps pointing at the city the user saw.
                mListPlateNumberOneBreakRules.clear();
                // 城市名中文
                mListCityBreakHanziRuless.clear();
            }

            // The BJ branch returns early when its section is missing, while the later branches
            // toast in an else; in both cases nothing else happens.
            if (provinceCode.equals("BJ")) {
                if (resultEntity.getBJ() == null) {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                    return;
                }
                ProvinceCity.ResultEntity.BJEntity bj = resultEntity.getBJ();
                List<ProvinceCity.ResultEntity.BJEntity.CitysEntity> citys = bj.getCitys();
                // The loop walks the whole list even in select mode and acts only on the entry
                // whose index equals i, so an i outside the list changes nothing.
                for (int j = 0; j < citys.size(); j++) {
                    if (hasEngineeTypeAndFrameNumber) {
                        // i is an Integer unboxed for this comparison, so it must be non-null in
                        // select mode; rebuild mode passes null and never reaches this test.
                        if (i == j) {
                            String engine = citys.get(j).getEngine();
                            String classa = citys.get(j).getClassa();
                            String engineno = citys.get(j).getEngineno();
                            String classno = citys.get(j).getClassno();
                            // The visibility and hints are set from the four strings first, and
                            // then the city code is recorded.
                            setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                            if (i == j) {
                                cityCode = citys.get(j).getCity_code();
                            }

                        }
                    } else {
                        // Names and abbreviations are appended together, so index n in both lists
                        // describes the same city.
                        mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                        mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                    }
                }
            } else if (provinceCode.equals("SH")) {
                // Same two modes as the BJ branch, over the SH section; when that section is
                // absent, the toast below is its only effect.
                if (resultEntity.getSH() != null) {
                    ProvinceCity.ResultEntity.SHEntity sh = resultEntity.getSH();
                    List<ProvinceCity.ResultEntity.SHEntity.CitysEntity> citys = sh.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("ZJ")) {
                // ZJ section: in select mode only index i is read, although the loop still walks
                // every city.
                if (resultEntity.getZJ() != null) {
                    ProvinceCity.ResultEntity.ZJEntity zj = resultEntity.getZJ();
                    List<ProvinceCity.ResultEntity.ZJEntity.CitysEntity> citys = zj.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    // A missing section shows a toast without an early return; nothing follows in
                    // the method, so the effect matches the BJ return.
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("FJ")) {
                // FJ section, handled like the others: a null section shows a toast, and otherwise
                // the mode flag chooses rebuild or select.
                if (resultEntity.getFJ() != null) {
                    ProvinceCity.ResultEntity.FJEntity fj = resultEntity.getFJ();
                    List<ProvinceCity.ResultEntity.FJEntity.CitysEntity> citys = fj.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    // cityCode changes only when a city at index i exists in this
                                    // section.
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("JL")) {
                // JL section. In rebuild mode the lists are already cleared before this branch, so
                // a missing section leaves the city popup empty.
                if (resultEntity.getJL() != null) {
                    ProvinceCity.ResultEntity.JLEntity jl = resultEntity.getJL();
                    List<ProvinceCity.ResultEntity.JLEntity.CitysEntity> citys = jl.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("LN")) {
                // LN section. Codes are compared with equals, so the letter case of provinceCode
                // must match exactly.
                if (resultEntity.getLN() != null) {
                    ProvinceCity.ResultEntity.LNEntity ln = resultEntity.getLN();
                    List<ProvinceCity.ResultEntity.LNEntity.CitysEntity> citys = ln.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("SD")) {
                // SD section. Select mode relies on the city order here matching the order used at
                // rebuild, because i came from a position in that list.
                if (resultEntity.getSD() != null) {
                    ProvinceCity.ResultEntity.SDEntity sd = resultEntity.getSD();
                    List<ProvinceCity.ResultEntity.SDEntity.CitysEntity> citys = sd.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("HN")) {
                // HN section, separate from the HAN and HUN branches below; each code string
                // matches only its own branch.
                if (resultEntity.getHN() != null) {
                    ProvinceCity.ResultEntity.HNEntity hn = resultEntity.getHN();
                    List<ProvinceCity.ResultEntity.HNEntity.CitysEntity> citys = hn.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("JS")) {
                // JS section, with the same rebuild and select steps.
                if (resultEntity.getJS() != null) {
                    ProvinceCity.ResultEntity.JSEntity js = resultEntity.getJS();
                    List<ProvinceCity.ResultEntity.JSEntity.CitysEntity> citys = js.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {

                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("SX")) {
                // SX section. Rebuild adds each city's name and abbreviation in list order.
                if (resultEntity.getSX() != null) {
                    ProvinceCity.ResultEntity.SXEntity sx = resultEntity.getSX();
                    List<ProvinceCity.ResultEntity.SXEntity.CitysEntity> citys = sx.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("QH")) {
                // QH section. A null section shows the toast and leaves cityCode as it was.
                if (resultEntity.getQH() != null) {
                    ProvinceCity.ResultEntity.QHEntity qh = resultEntity.getQH();
                    List<ProvinceCity.ResultEntity.QHEntity.CitysEntity> citys = qh.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("GD")) {
                // GD section, with the same two modes.
                if (resultEntity.getGD() != null) {
                    ProvinceCity.ResultEntity.GDEntity gd = resultEntity.getGD();
                    List<ProvinceCity.ResultEntity.GDEntity.CitysEntity> citys = gd.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("FB")) {
                // FB section. In select mode, setVisibleEngineTypeAndFrameNumber receives this
                // section's strings for the city at i.
                if (resultEntity.getFB() != null) {
                    ProvinceCity.ResultEntity.FBEntity fb = resultEntity.getFB();
                    List<ProvinceCity.ResultEntity.FBEntity.CitysEntity> citys = fb.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("HLJ")) {
                // HLJ section. The code is three letters long and is compared as a whole string
                // like the two-letter ones.
                if (resultEntity.getHLJ() != null) {
                    ProvinceCity.ResultEntity.HLJEntity hlj = resultEntity.getHLJ();
                    List<ProvinceCity.ResultEntity.HLJEntity.CitysEntity> citys = hlj.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("AH")) {
                // AH section, with the same rebuild and select steps.
                if (resultEntity.getAH() != null) {
                    ProvinceCity.ResultEntity.AHEntity ah = resultEntity.getAH();
                    List<ProvinceCity.ResultEntity.AHEntity.CitysEntity> citys = ah.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("YN")) {
                // YN section. An empty city list adds nothing in rebuild mode and matches no index
                // in select mode.
                if (resultEntity.getYN() != null) {
                    ProvinceCity.ResultEntity.YNEntity yn = resultEntity.getYN();
                    List<ProvinceCity.ResultEntity.YNEntity.CitysEntity> citys = yn.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("XS")) {
                // XS section, with the same two modes.
                if (resultEntity.getXS() != null) {
                    ProvinceCity.ResultEntity.XSEntity xs = resultEntity.getXS();
                    List<ProvinceCity.ResultEntity.XSEntity.CitysEntity> citys = xs.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("HAN")) {
                // HAN section, matched only by the exact three-letter code.
                if (resultEntity.getHAN() != null) {
                    ProvinceCity.ResultEntity.HANEntity han = resultEntity.getHAN();
                    List<ProvinceCity.ResultEntity.HANEntity.CitysEntity> citys = han.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("GZ")) {
                // GZ section, with the same rebuild and select steps.
                if (resultEntity.getGZ() != null) {
                    ProvinceCity.ResultEntity.GZEntity gz = resultEntity.getGZ();
                    List<ProvinceCity.ResultEntity.GZEntity.CitysEntity> citys = gz.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("XJ")) {
                // XJ section. A null section shows the toast and changes nothing else.
                if (resultEntity.getXJ() != null) {
                    ProvinceCity.ResultEntity.XJEntity xj = resultEntity.getXJ();
                    List<ProvinceCity.ResultEntity.XJEntity.CitysEntity> citys = xj.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("GS")) {
                // GS section, with the same two modes.
                if (resultEntity.getGS() != null) {
                    ProvinceCity.ResultEntity.GSEntity gs = resultEntity.getGS();
                    List<ProvinceCity.ResultEntity.GSEntity.CitysEntity> citys = gs.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("NX")) {
                // NX section, with the same rebuild and select steps.
                if (resultEntity.getNX() != null) {
                    ProvinceCity.ResultEntity.NXEntity nx = resultEntity.getNX();
                    List<ProvinceCity.ResultEntity.NXEntity.CitysEntity> citys = nx.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("HUN")) {
                // HUN section, matched only by the exact three-letter code.
                if (resultEntity.getHUN() != null) {
                    ProvinceCity.ResultEntity.HUNEntity hun = resultEntity.getHUN();
                    List<ProvinceCity.ResultEntity.HUNEntity.CitysEntity> citys = hun.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("XZ")) {
                // XZ section, with the same two modes.
                if (resultEntity.getXZ() != null) {
                    ProvinceCity.ResultEntity.XZEntity xz = resultEntity.getXZ();
                    List<ProvinceCity.ResultEntity.XZEntity.CitysEntity> citys = xz.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("CQ")) {
                // CQ section. The four strings read here drive setVisibleEngineTypeAndFrameNumber
                // the same way as in every branch.
                if (resultEntity.getCQ() != null) {
                    ProvinceCity.ResultEntity.CQEntity cq = resultEntity.getCQ();
                    List<ProvinceCity.ResultEntity.CQEntity.CitysEntity> citys = cq.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                // 发动机编号是否需要,是:1,否:0
                                String engine = citys.get(j).getEngine();
                                // 车架号是否需要,是:1,否:0
                                String classa = citys.get(j).getClassa();
                                // 发动机号需输入后几位(若为0，就是需要全部填写)
                                String engineno = citys.get(j).getEngineno();
                                // 车架号需输入后几位(若为0，就是需要全部填写)
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    // 城市代码,取得支持的城市接口中对应城市的代码
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            } else if (provinceCode.equals("GX")) {
                // GX is the last code checked. Any other provinceCode falls through the whole
                // chain, and the method ends without a toast.
                if (resultEntity.getGX() != null) {
                    ProvinceCity.ResultEntity.GXEntity gx = resultEntity.getGX();
                    List<ProvinceCity.ResultEntity.GXEntity.CitysEntity> citys = gx.getCitys();
                    for (int j = 0; j < citys.size(); j++) {
                        if (hasEngineeTypeAndFrameNumber) {
                            if (i == j) {
                                String engine = citys.get(j).getEngine();
                                String classa = citys.get(j).getClassa();
                                String engineno = citys.get(j).getEngineno();
                                String classno = citys.get(j).getClassno();
                                setVisibleEngineTypeAndFrameNumber(engine, classa, engineno, classno);
                                if (i == j) {
                                    cityCode = citys.get(j).getCity_code();
                                }
                            }
                        } else {
                            mListCityBreakHanziRuless.add(citys.get(j).getCity_name());
                            mListPlateNumberOneBreakRules.add(citys.get(j).getAbbr());
                        }
                    }
                } else {
                    ToastUtils.s(getActivity(), "该省份暂无法查询!");
                }
            }
        }
    }

    /**
     * Each flag follows its string. "0" hides the container and clears the flag. Any other value,
     * "1" included, shows the container, sets the flag and writes a hint from engineno or classno.
     * engineno and classno are read only when their field is shown.
     */
    private void setVisibleEngineTypeAndFrameNumber(String engine, String classa, String engineno, String classno) {
        if (engine.equals("0")) {
            hasEngineTypeBreakRules = false;
            llEngineTypeBreakRules.setVisibility(View.GONE);
        } else {
            hasEngineTypeBreakRules = true;

            llEngineTypeBreakRules.setVisibility(View.VISIBLE);
            // The hint is rewritten each time the field is shown, so switching cities updates the
            // requested length.
            showHintTextEngineType(engineno);
        }
        // 车架号是否需要,是:1,否:0（若为1，需要全部或部分填写 classno 的值)
        if (classa.equals("0")) {
            hasFrameNumberBreakRules = false;
            llFrameNumberBreakRules.setVisibility(View.GONE);
        } else {
            hasFrameNumberBreakRules = true;

            llFrameNumberBreakRules.setVisibility(View.VISIBLE);
            showHintTextFrameNumber(classno);
        }
    }

    /**
     * classno "0" asks for the whole frame number. Any other value goes into the hint as the
     * count, so "6" yields a hint asking for the last 6 places.
     */
    private void showHintTextFrameNumber(String classno) {
        if (classno.equals("0")) {
            etFrameNumberBreakRules.setHint("请输入完整车架号");
        } else {
            etFrameNumberBreakRules.setHint("请输入车架号后" + classno + "位");
        }
    }

    /**
     * Same rule for the engine number: "0" asks for all of it, while "4" yields a hint asking for
     * the last 4 places.
     */
    private void showHintTextEngineType(String engineno) {
        if (engineno.equals("0")) {
            etEngineTypeBreakRules.setHint("请输入完整发动机号");
        } else {
            etEngineTypeBreakRules.setHint("请输入发动机号后" + engineno + "位");
        }
    }

    // 显示popwindow
    // 参数：popview：自定义, 控件tv : 显示在其下方. x: 当前屏幕高比例
    public void showPopList(View popview, TextView tv, double x) {
        // Every call builds a new PopupWindow and ViewHolder and overwrites mCurrentPopwindow and
        // mCureentViewHolder, so callers may use those fields only after it returns.
        PopupWindow mPopupWindow = new PopupWindow(popview);
        mCurrentPopwindow = mPopupWindow;
        mCureentViewHolder = new ViewHolder(popview);
        // 获取屏幕的高宽
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the default display's metrics, so the popup height is a share of the whole
        // display, not of the fragment.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int widthPixels = metrics.widthPixels;
        int height = metrics.heightPixels;

        // x - 当前屏幕高比例
        int lastHeight = (int) (height * x);

        // 设置宽高
        mPopupWindow.setWidth(tv.getWidth());
        // The width follows the anchor TextView, and the height is (int)(height * x); with x = 0.3
        // on a 2400-pixel display that gives 720 pixels.
        mPopupWindow.setHeight(lastHeight);

        // 设置透明背景,点击外部才能取消弹出
        ColorDrawable cd = new ColorDrawable(0x000000);
        // 0x000000 as an int has zero alpha bits, so the drawable draws nothing visible.
        mPopupWindow.setBackgroundDrawable(cd);
        // 设置背景透明度.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to alpha 0.4 while the popup is open; the dismiss
        // listener below restores it to 1.
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        // 设置点击外部可去除popwindow
        mPopupWindow.setOutsideTouchable(true);
        // Focusable lets the popup take key events, so Back closes the popup first.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setContentView(popview);

        // 监听popwindow 的去除事件,然后恢复背景透明度
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismissal, whether from an item pick, an outside touch or
                // Back, so the dimming is undone each time the popup closes.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

        // 显示在控件下方
        mPopupWindow.showAsDropDown(tv);
    }


    /**
     * Binds the ListView of one popup's content view. lv is optional, so a layout without R.id.lv
     * leaves it null rather than throwing.
     */
    class ViewHolder {
        @Optional
        @InjectView(R.id.lv)
        ListView lv;


        public ViewHolder(View popview) {
            // The binding goes through BreakRulesFragment$ViewHolder$$ViewInjector.
            ButterKnife.inject(this, popview);
        }

    }

}
