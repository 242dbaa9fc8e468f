/*
 * Runs the add-car form. The user picks a vehicle series from a server list and a plate province
 * and letter from local lists, types the rest of the plate, and submits these with two ids
 * supplied through setNumberAndYear. onCreateView binds the views, fills the local lists, wires
 * the clicks, redraws stored choices and starts the series request. Each picker click builds a
 * popup through showPopList, which replaces mCureentViewHolder, so the adapter and item listener
 * are attached only after that call. A valid save posts every value and pops the back stack on
 * success.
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
import android.view.Menu;
import android.view.MenuInflater;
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
import com.elbevo.cn.cyp.bean.Errors;
import com.elbevo.cn.cyp.bean.MyCar;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AddTheCarInfoFragment extends NotNaviFragment2 implements View.OnClickListener {
    /**
     * Tag given to the replace transaction in both jumpIn variants.
     */
    public static final String TAG = AddTheCarInfoFragment.class.getSimpleName();
    /**
     * Bundle key for the series filter: onCreate copies it into carId, and requestBrandCar sends
     * carId as bid.
     */
    public static final String ARG = "CarId";
    public static final int REQUEST_CODE_CAR_INFO = 10001;
    /**
     * Popup height as a share of screen height; showPopList multiplies and truncates, so a
     * 1334-pixel-tall screen gives (int) 400.2 = 400 pixels.
     */
    public static final double POPWIOND_HEIGHT = 0.3;
    public static final String URL_VEHICLE_LINES = "/vehicle/lines";
    public static final String URL_MEMBER_SET_VEHICLE = "/member/set-vehicle";
    public static final String URL_DISTRICT_PROVS = "/district/provs";
    /**
     * Popup opened by the latest picker click; a new click replaces it together with the item
     * listener, so each listener dismisses its own popup.
     */
    private PopupWindow mCurrentPopwindow;
    private View mPopwindowBrandCarInfo;
    private View mPopwindowAreaCarInfo;
    private View mPopwindowLetterCarInfo;
    /**
     * Stays empty unless the arguments carry ARG; sent as bid when listing series.
     */
    private String carId = "";
    /**
     * Series id of the chosen brand item, kept as text; while empty it blocks the car-type row and
     * fails verification.
     */
    private String lineid = "";
    /**
     * This value is sent as "prov", is updated by the area list and is shown on the label by
     * bindData, so the label and the submitted value stay in step.
     */
    private String mStrProvinceName = "粤";
    private String mStrWord = "A";
    /**
     * Filled from the edit box only when save is clicked, so bindData can put the typed digits
     * back if the view is rebuilt after a save attempt.
     */
    private String mStrNumber = "";

    /**
     * Sent as pailiang and year on save; both must be non-empty to pass verification, and only
     * setNumberAndYear assigns them.
     */
    private String tvgNumberId = "";
    private String tvYearId = "";

    /**
     * Stores the ids for saving and the strings for display without touching the label. bindData
     * writes the label only when the view is next created, and only if the number string is
     * non-empty: Y and N give Y-N.
     */
    public void setNumberAndYear(String tvgNumberId , String tvYearId,String tvgNumberStr,String tvgYearStr) {
        this.tvgNumberId = tvgNumberId;
        this.tvYearId = tvYearId;
        this.tvgNumberStr = tvgNumberStr;
        this.tvgYearStr = tvgYearStr;
    }

    /**
     * Name of the chosen series, written by the brand item listener and restored to its label by
     * bindData.
     */
    private String mStrBrand = "";
    private String mStrProvince = "粤";
    /**
     * Package-visible so the generated injector can set them; they hold views only between
     * initView and onDestroyView.
     */
    @InjectView(R.id.tv_brand_car_info)
    TextView tvBrandCarInfo;
    @InjectView(R.id.ll_brand_car_info)
    LinearLayout llBrandCarInfo;
    @InjectView(R.id.tv_area_car_info)
    TextView tvAreaCarInfo;
    @InjectView(R.id.tv_letter_car_info)
    TextView tvLetterCarInfo;
    @InjectView(R.id.et_5_car_info)
    EditText et5CarInfo;
    @InjectView(R.id.tv_car_type_car_info)
    TextView tvCarTypeCarInfo;
    @InjectView(R.id.ll_car_type_car_info)
    LinearLayout llCarTypeCarInfo;
    @InjectView(R.id.tv_number_year)
    TextView tvNumberYear;
    @InjectView(R.id.tv_save_car_info)
    TextView tvSaveCarInfo;
    /**
     * Parallel lists filled together by requestBrandCar: name i belongs to bean i, so the brand
     * listener reads both with one position.
     */
    private List<MyCar> mListBrandCarInfoBean;
    private List<String> mListBrandCarInfo;
    /**
     * Province abbreviations for the area picker, and letters from the a_z array resource for the
     * letter picker.
     */
    private List<String> mListAreaCarInfo;
    private List<String> mListLetterCarInfo;
    /**
     * Each adapter is made on the first open of its picker and reused on later opens with the same
     * list object.
     */
    private PopwindowBaseAdapter mAdapterBrandCarInfo;
    private PopwindowBaseAdapter mAdapterAreaCarInfo;
    private PopwindowBaseAdapter mAdapterLetterCarInfo;
    private String[] a_zs;
    private ViewHolder mCureentViewHolder;
    private HttpUtils httpUtils;
    private String tvgNumberStr = "";
    private String tvgYearStr = "";


    public AddTheCarInfoFragment() {
    }

    public static AddTheCarInfoFragment newInstance() {
        return new AddTheCarInfoFragment();
    }

    public static AddTheCarInfoFragment newInstance(String carId) {
        AddTheCarInfoFragment fragment = new AddTheCarInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG, carId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the contents of R.id.container and records the change on the back stack, which lets
     * a successful save pop back. commitAllowingStateLoss commits even after state is saved, at
     * the cost that this change can be lost on restore.
     */
    public static void jumpIn(AppCompatActivity ac) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = AddTheCarInfoFragment.newInstance();
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity ac, String carId) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = AddTheCarInfoFragment.newInstance(carId);
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            carId = (String) getArguments().get(ARG);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_car_info, container, false);
        httpUtils = new HttpUtils();
        initView(view);
        initData();
        initEvent();
        bindData();
        requestBrandCar();
        return view;
    }


    /**
     * Each list is made only when null. The fields outlive onDestroyView, so a rebuilt view keeps
     * the lists and choices, and the area and letter lists are not filled twice.
     */
    private void initData() {
        Resources res = getResources();
        if (mListBrandCarInfoBean == null) {
            mListBrandCarInfoBean = new ArrayList<>();
        }
        if (mListBrandCarInfo == null) {
            mListBrandCarInfo = new ArrayList<>();
        }
        if (mListAreaCarInfo == null) {
            mListAreaCarInfo = new ArrayList<>();
            initAreaCarInfo();
        }
        if (mListLetterCarInfo == null) {
            mListLetterCarInfo = new ArrayList<>();
            a_zs = res.getStringArray(R.array.a_z);
            Collections.addAll(this.mListLetterCarInfo, a_zs);
        }
    }

    /**
     * Splits the comma list into 34 abbreviations in the written order; it includes the default
     * value of mStrProvinceName.
     */
    private void initAreaCarInfo() {
        String areaCarInfo = "京,津,冀,晋,蒙,辽,吉,黑,沪,苏,浙,皖,闽,赣,鲁,豫,鄂,湘,粤,桂,琼,渝,川,贵,云,藏,陕,甘,青,宁,新,港,澳,台";
        Collections.addAll(mListAreaCarInfo, areaCarInfo.split(","));
    }


    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    /**
     * Area and letter respond to taps on their labels, and brand and car type on their rows; the
     * car-type and year labels get no listener.
     */
    private void initEvent() {
        llBrandCarInfo.setOnClickListener(this);
        tvAreaCarInfo.setOnClickListener(this);
        tvLetterCarInfo.setOnClickListener(this);
        llCarTypeCarInfo.setOnClickListener(this);
        tvSaveCarInfo.setOnClickListener(this);
    }

    /**
     * Redraws stored choices onto a freshly bound view; an empty value leaves the layout's own
     * text in place.
     */
    private void bindData() {
        if (!TextUtils.isEmpty(mStrBrand)) {
            tvBrandCarInfo.setText(mStrBrand);
        }
        if (!TextUtils.isEmpty(this.mStrProvinceName)) {
            tvAreaCarInfo.setText(mStrProvinceName);
        }
        if (!TextUtils.isEmpty(mStrWord)) {
            tvLetterCarInfo.setText(mStrWord);
        }
        if (!TextUtils.isEmpty(mStrNumber)) {
            et5CarInfo.setText(mStrNumber);
        }
        if (!TextUtils.isEmpty(tvgNumberStr)) {
            tvNumberYear.setText(tvgYearStr+"-"+tvgNumberStr);
        }
    }

    /**
     * 服务器获取品牌车数据
     */
    private void requestBrandCar() {
        // GETs the series for carId. On failure nothing changes, and the lists keep their previous
        // contents.
        String url = URL_VEHICLE_LINES;
        HashMap<String, String> params = new HashMap<>();
        params.put("bid", carId + "");
        url = UrlUtils.addUrlWithParamsAfterLogin(url, params);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                List<MyCar> list = gson.fromJson(responseInfo.result, new TypeToken<List<MyCar>>() {
                }.getType());
                // Both lists are cleared before refilling, so they keep the same length and order
                // and stay aligned by index.
                AddTheCarInfoFragment.this.mListBrandCarInfoBean.clear();
                AddTheCarInfoFragment.this.mListBrandCarInfo.clear();
                AddTheCarInfoFragment.this.mListBrandCarInfoBean.addAll(list);
                for (int i = 0; i < mListBrandCarInfoBean.size(); i++) {
                    mListBrandCarInfo.add(list.get(i).getName());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title comes back when the user returns from
        // CarInfoFragment.
        setTitle(getResources().getString(R.string.title_car_info));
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
        createMenu(NO_MENU, menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onClick(View v) {
        // Each picker case inflates fresh content, lets showPopList create the window and holder,
        // then sets the adapter and item listener on that holder's list.
        switch (v.getId()) {
            case R.id.ll_brand_car_info:
                mPopwindowBrandCarInfo = LayoutInflater.from(v.getContext()).inflate(R.layout.popwindow_lv, null);
                showPopList(mPopwindowBrandCarInfo, llBrandCarInfo, POPWIOND_HEIGHT);
                if (mAdapterBrandCarInfo == null) {
                    mAdapterBrandCarInfo = new PopwindowBaseAdapter(this, mListBrandCarInfo);
                }
                mCureentViewHolder.lv.setAdapter(mAdapterBrandCarInfo);
                mCureentViewHolder.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // One position indexes both parallel lists: the name goes to mStrBrand and
                        // the label, and the bean's line id becomes lineid as text.
                        mStrBrand = mListBrandCarInfo.get(position);
                        tvBrandCarInfo.setText(mListBrandCarInfo.get(position));
                        lineid = mListBrandCarInfoBean.get(position).getLine_id()+"";
                        // Dismissal triggers the listener set in showPopList, which restores full
                        // window opacity.
                        mCurrentPopwindow.dismiss();
                    }
                });
                break;

            case R.id.tv_area_car_info:
                mPopwindowAreaCarInfo = LayoutInflater.from(v.getContext()).inflate(R.layout.popwindow_lv, null);
                showPopList(mPopwindowAreaCarInfo, tvAreaCarInfo, POPWIOND_HEIGHT);
                if (mAdapterAreaCarInfo == null) {
                    mAdapterAreaCarInfo = new PopwindowBaseAdapter(this, mListAreaCarInfo);
                }
                mCureentViewHolder.lv.setAdapter(mAdapterAreaCarInfo);
                mCureentViewHolder.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvAreaCarInfo.setText(mListAreaCarInfo.get(position));
                        mStrProvinceName = mListAreaCarInfo.get(position);
                        mCurrentPopwindow.dismiss();
                    }
                });
                break;
            case R.id.tv_letter_car_info:
                mPopwindowLetterCarInfo = LayoutInflater.from(v.getContext()).inflate(R.layout.popwindow_lv, null);
                showPopList(mPopwindowLetterCarInfo, tvLetterCarInfo, POPWIOND_HEIGHT);
                if (mAdapterLetterCarInfo == null) {
                    mAdapterLetterCarInfo = new PopwindowBaseAdapter(this, mListLetterCarInfo);
                }
                mCureentViewHolder.lv.setAdapter(mAdapterLetterCarInfo);
                mCureentViewHolder.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mStrWord = mListLetterCarInfo.get(position);
                        tvLetterCarInfo.setText(mListLetterCarInfo.get(position));
                        mCurrentPopwindow.dismiss();
                    }
                });
                break;

            case R.id.ll_car_type_car_info:
                // The car-type screen needs a series id; without one the user sees a toast and
                // nothing opens.
                if (TextUtils.isEmpty(lineid)){
                    ToastUtils.s(getActivity().getApplicationContext(),"请先选择车系");
                    return;
                }
                CarInfoFragment.jumpIn(this, lineid, CarInfoFragment.RESULT_CODE_CAR_INFO, REQUEST_CODE_CAR_INFO);
                break;
            case R.id.tv_save_car_info:
                mStrNumber = et5CarInfo.getText().toString();
                // The request is sent only when every value passes; otherwise verification has
                // already shown its toast.
                if (verification(lineid, mStrProvinceName, mStrWord, mStrNumber, tvgNumberId, tvYearId)) {
                    requestSave(lineid, mStrProvinceName, mStrWord, mStrNumber, tvgNumberId, tvYearId);
                    break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first empty value, so each attempt shows one
     * toast. With a series chosen but no digits and no ids, only the digits message appears. The
     * parameters shadow the fields of the same names.
     */
    private boolean verification(String lineid, String mStrProvinceName, String mStrWord, String mStrNumber, String tvgNumberId, String tvYearId) {
        if (TextUtils.isEmpty(lineid)) {
            ToastUtils.s(getActivity().getApplicationContext(), "请选择品牌");
            return false;
        } else if (TextUtils.isEmpty(mStrProvinceName)) {
            ToastUtils.s(getActivity().getApplicationContext(), "请选择省份");
            return false;
        } else if (TextUtils.isEmpty(mStrWord)) {
            ToastUtils.s(getActivity().getApplicationContext(), "请选择车牌");
            return false;
        } else if (TextUtils.isEmpty(mStrNumber)) {
            ToastUtils.s(getActivity().getApplicationContext(), "请输入车牌后五位");
            return false;
        } else if (TextUtils.isEmpty(tvgNumberId)) {
            ToastUtils.s(getActivity().getApplicationContext(), "请选择排量");
            return false;
        } else if (TextUtils.isEmpty(tvYearId)) {
            ToastUtils.s(getActivity().getApplicationContext(), "请选择年份");
            return false;
        }
        return true;
    }

    /**
     * 请求保存了车辆信息
     *
     * @param lineid
     * @param mStrProvinceName
     * @param mStrWord
     * @param mStrNumber
     * @param tvgNumberId
     * @param tvYearId
     */
    private void requestSave(String lineid, String mStrProvinceName, String mStrWord, String mStrNumber, String tvgNumberId, String tvYearId) {
        // Posts the six values as form body parameters to the URL that
        // UrlUtils.addUrlBodyParamsAfterLogin returns for this path and these params.
        String baseUrlComplete = URL_MEMBER_SET_VEHICLE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("lineid",lineid);
        params.addBodyParameter("prov",mStrProvinceName);
        params.addBodyParameter("letter",mStrWord);
        params.addBodyParameter("lastdigits",mStrNumber);
        params.addBodyParameter("pailiang",tvgNumberId);
        params.addBodyParameter("year",tvYearId);
        baseUrlComplete = UrlUtils.addUrlBodyParamsAfterLogin(baseUrlComplete,params);
        httpUtils.send(HttpRequest.HttpMethod.POST, baseUrlComplete,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Code "1" means saved. Any other code shows the server's error text, and network
                // failures show nothing. Once the user has left the screen there is nothing to show.
                if (getActivity() == null) return;
                Errors errors = GsonUtils.jsonToBean(responseInfo.result, Errors.class);
                if (errors.getCode().equals("1")) {
                    ToastUtils.s(getActivity().getApplicationContext(), "保存成功");
                    getFragmentManager().popBackStack();
                } else {
                    ToastUtils.s(getActivity().getApplicationContext(), errors.getError());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }


    /**
     * Wraps the list view of one popup; because the binding is optional, lv stays null when the
     * popup layout lacks that id.
     */
    class ViewHolder {
        @Optional
        @InjectView(R.id.lv)
        ListView lv;

        public ViewHolder(View popview) {
            ButterKnife.inject(this, popview);
        }
    }

    /**
     * Sizes the popup to the anchor's width and x times the screen height, and dims the activity
     * window to 40 percent opacity. It stores the popup and a holder for its list in the shared
     * fields, then shows the popup below the anchor.
     */
    public void showPopList(View popview, View tv, double x) {
        PopupWindow mPopupWindow = new PopupWindow(popview);
        mCurrentPopwindow = mPopupWindow;
        mCureentViewHolder = new ViewHolder(popview);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int height = metrics.heightPixels;
        int lastHeight = (int) (height * x);
        mPopupWindow.setWidth(tv.getWidth());
        mPopupWindow.setHeight(lastHeight);
        // A fully transparent background is set because PopupWindow on older platform versions
        // dismisses on outside touch or Back only when a background exists.
        ColorDrawable cd = new ColorDrawable(0);
        mPopupWindow.setBackgroundDrawable(cd);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setContentView(popview);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup closes: item click, outside touch or
                // Back.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        mPopupWindow.showAsDropDown(tv);
    }
}
