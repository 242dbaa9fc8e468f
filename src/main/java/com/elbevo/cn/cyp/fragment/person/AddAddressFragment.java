/*
 * Shows a form for adding a shipping address, or for editing one when an Address is passed in its
 * arguments. When the view is created, the form's views are injected and the province list is
 * fetched by GET. Picking a province from a popup list fetches that province's cities and clears
 * the city text. Picking a city records its code in cityNumber. Save validates the inputs, builds
 * a POST body and sends it to the add or the update path, chosen by whether address is null. On
 * success it shows a toast and pops the back stack. The province and city lists, cityNumber,
 * address and time are fields shared by the asynchronous callbacks and the click handlers.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.popwindow.PopwindowBaseAdapter;
import com.elbevo.cn.cyp.bean.Address;
import com.elbevo.cn.cyp.bean.City;
import com.elbevo.cn.cyp.bean.Errors;
import com.elbevo.cn.cyp.bean.Province;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.GsonUtils;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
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
import java.util.HashMap;
import java.util.List;

/**
 * 添加地址
 */

public class AddAddressFragment extends NotNaviFragment2 implements View.OnClickListener{
    /**
     * Used as the fragment transaction tag in both jumpIn methods.
     */
    public static final String TAG = AddAddressFragment.class.getSimpleName();
    /**
     * These four paths are relative; UrlUtils turns them into the request URLs before sending.
     */
    public static final String URL_ADD_ADDRES = "/address/add";
    public static final String URL_UPDATE_ADDRES = "/address/update";
    public static final String BASE_URL_PROVINCE = "/district/provs";
    public static final String BASE_URL_CITY = "/district/cities";
    /**
     * Sent as the is_default body parameter, chosen from the checkbox state in onClick.
     */
    public static final String IS_DEFAULT_ADDRESS="1";
    public static final String NOT_DEFAULT_ADDRESS="0";

    public static final String ARG_ADDRES = "address";
    /**
     * Passed to showPopList as its number argument. The item click itself tells provinces from
     * cities by instanceof.
     */
    public static final int PROVINCE = 1;
    public static final int CITY = 2;
    /**
     * These fields are set by the generated injector in initView and nulled again in
     * onDestroyView.
     */
    @InjectView(R.id.et_name_add_address)
    EditText etNameAddAddress;
    @InjectView(R.id.et_phone_add_address)
    EditText etPhoneAddAddress;
    @InjectView(R.id.tv_province_add_address)
    TextView tvProvinceAddAddress;
    @InjectView(R.id.tv_city_add_address)
    TextView tvCityAddAddress;
    @InjectView(R.id.et_address_add_address)
    EditText etAddressAddAddress;
    @InjectView(R.id.tv_encode_add_address)
    EditText tvEncodeAddAddress;
    @InjectView(R.id.ck_default_address)
    CheckBox ckDefaultAddress;
    @InjectView(R.id.tv_save_address)
    TextView tvSaveAddress;

    /**
     * Null means add mode and non-null means edit mode. A successful save replaces it with the
     * Address parsed from the response.
     */
    private Address address=null;
    /**
     * Created once in initData and only filled in place with clear and addAll, so showPopList and
     * the network callbacks share the same list objects.
     */
    private List<Province> mListProvince;
    private List<City> mListCity;
    private ListView mCurrentList;
    private HttpUtils httpUtils;
    /**
     * Code of the city picked in this session; it stays null until a city item is clicked.
     */
    private String cityNumber;

    public static AddAddressFragment newInstance() {
        return new AddAddressFragment();
    }

    /**
     * The Address travels as a Serializable argument, and onCreate reads it back under the same
     * key.
     */
    public static AddAddressFragment newInstance(Address address) {
        AddAddressFragment fragment = new AddAddressFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ADDRES,address);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces whatever is in the container and adds the change to the back stack, so popBackStack
     * after a save returns to the previous screen. commitAllowingStateLoss lets the commit run
     * even after the activity state is saved.
     */
    public static void jumpIn(AppCompatActivity ac) {
        FragmentManager fragmentManager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance();
        fragmentManager.beginTransaction().addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity ac,Address address) {
        FragmentManager fragmentManager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance(address);
        fragmentManager.beginTransaction().addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Only the newInstance(Address) path sets arguments; the no-argument form leaves address
        // null, which means add mode.
        if(getArguments()!=null){
            address= (Address) getArguments().get(ARG_ADDRES);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_address, container, false);
        httpUtils=new HttpUtils();
        // The order matters: initView injects the views that bindData and the listeners use, and
        // initData must create the lists before the size check below.
        initView(view);
        initData();
        initEvent();
        if(address!=null){
            bindData();
        }

        // The lists live on the fragment instance and initData keeps existing ones, so a recreated
        // view reuses provinces that were already loaded and only fetches them when the list is
        // empty.
        if(mListProvince.size()<=0){
            requestProvince();
        }
        return view;
    }

    private void bindData() {
        etNameAddAddress.setText(""+address.getRealname());
        etPhoneAddAddress.setText(""+address.getPmobile());
        tvProvinceAddAddress.setText(""+address.getProv());
        tvCityAddAddress.setText(""+address.getCity());
        etAddressAddAddress.setText(""+address.getAddress());

        // The zip code is written only when present, so in that case the field keeps its layout
        // default.
        if(address.getZip()!=null){
            tvEncodeAddAddress.setText(""+address.getZip());
        }

        // Only the value 1 checks the box; any other value leaves it as the layout set it.
        if(address.getIs_default()==1){
            ckDefaultAddress.setChecked(true);
        }
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        ButterKnife.inject(this,view);
        tvProvinceAddAddress.setOnClickListener(this);
        tvCityAddAddress.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData(){
        if(mListProvince==null){
            mListProvince=new ArrayList<>();
        }

        if(mListCity==null){
            mListCity=new ArrayList<>();
        }
    }

    /**
     * 初始化点击事件
     */
    private void initEvent() {
        tvSaveAddress.setOnClickListener(this);
    }

    /**
     * 网络请求省份
     */
    private void requestProvince() {
        // No extra query parameters are needed for provinces, so UrlUtils gets an empty map.
        String urlProvince=BASE_URL_PROVINCE;
        HashMap<String,String> params=new HashMap<>();
        urlProvince = UrlUtils.addUrlWithParamsAfterLogin(urlProvince, params);

        // When offline nothing is sent and no message is shown, so the province popup opens on an
        // empty list.
        if(NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())){
            httpUtils.send(HttpRequest.HttpMethod.GET, urlProvince, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    //解析json
                    if(mListProvince.size()>0){
                        // Clearing first keeps a repeated response from appending duplicates.
                        mListProvince.clear();
                    }
                    Gson gson=new Gson();
                    // The TypeToken supplies the generic List<Province> type, which Gson cannot
                    // get from a plain class literal.
                    List<Province> listProvince=gson.fromJson(responseInfo.result,new
                            TypeToken<List<Province>>(){}.getType());
                    mListProvince.addAll(listProvince);
                }
                // Failures are ignored, and the list keeps whatever it held before.
                @Override
                public void onFailure(HttpException e, String s) {

                }
            });

        }
    }

    /**
     * 网络请求城市
     * @param pid 省份id
     */
    public void requestCityData(String pid){
        String urlCity= BASE_URL_CITY;
        HashMap<String,String> params=new HashMap<>();
        // The province id picked in the popup filters the cities.
        params.put("pid",pid);
        urlCity=UrlUtils.addUrlWithParamsAfterLogin(urlCity,params);

        if(NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())){
            httpUtils.send(HttpRequest.HttpMethod.GET, urlCity, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    //解析json

                    mListCity.clear();
                    Gson gson=new Gson();
                    List<City> listCity=gson.fromJson(responseInfo.result,new
                            TypeToken<List<City>>(){}.getType());
                    mListCity.addAll(listCity);
                }
                @Override
                public void onFailure(HttpException e, String s) {

                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title returns when this screen comes back into view.
        setTitle(getResources().getString(R.string.title_add_address));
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
        // NO_MENU comes from the parent class, and this screen adds no menu items through it.
        createMenu(NO_MENU, menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }



    /**
     * PopupWindow弹窗展示list显示
     * @param view 弹窗锚点控件
     * @param objects 列表数据
     * @param number 1是省份，2是城市
     */
    public void showPopList(View view,final List objects,final int number){
        // Inflated with no parent, because a PopupWindow hosts the view rather than a layout.
        View popview= LayoutInflater.from(view.getContext()).inflate(R.layout.fragment_popwindow_list,null);
        ListView lv_pop= (ListView) popview.findViewById(R.id.lv_pop);
        mCurrentList=lv_pop;
        lv_pop.setAdapter(new PopwindowBaseAdapter(this,objects));
        final PopupWindow mPopupWindow=new PopupWindow(popview);
        // The popup is as wide as the text view it drops from.
        mPopupWindow.setWidth(view.getWidth());
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable is set, here a fully transparent colour, together with
        // outside-touchable and focusable. Together they let a touch outside the popup or the back
        // key dismiss it.
        ColorDrawable cd = new ColorDrawable(0);
        mPopupWindow.setBackgroundDrawable(cd);

        // Dims the whole activity window to 40% opacity while the popup is open; onDismiss sets it
        // back to 1.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        lv_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The clicked object's class decides which field is updated.
                Object object=objects.get(position);
                if(object instanceof Province){
                    Province province= (Province) object;
                    tvProvinceAddAddress.setText(province.getName());
                    // Starts the city request for the chosen province and blanks the city text, so
                    // a new city has to be picked from the refreshed list.
                    requestCityData(province.getId());
                    tvCityAddAddress.setText("");

                }else if(object instanceof City){
                    City city= (City) object;
                    tvCityAddAddress.setText(city.getName());
                    // The code, not the displayed name, is what the save request sends as city.
                    cityNumber=city.getCode();
                }
                // Guards the dismiss so the item click acts only on a popup that is still open.
                if(mPopupWindow.isShowing()){
                    mPopupWindow.dismiss();
                }
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every way the popup closes, whether by item pick, outside touch or back
                // key, so the dimming is always undone.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // Shown directly below the anchor view.
        mPopupWindow.showAsDropDown(view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_province_add_address:
                showPopList(view,mListProvince,PROVINCE);
                break;
            case R.id.tv_city_add_address:
                // In edit mode bindData fills the province text, so this check passes even though
                // mListCity stays empty until a province is picked again, because cities are only
                // requested on a province pick.
                if(TextUtils.isEmpty(tvProvinceAddAddress.getText().toString())){
                    ToastUtils.s(getActivity(),"请先选择省份!");
                    return;
                }
                showPopList(view,mListCity,CITY);
                break;
            case R.id.tv_save_address:
                // The checkbox maps to "1" or "0" for the request.
                boolean isCheck=ckDefaultAddress.isChecked();
                String defStr;
                if(isCheck){
                    defStr=IS_DEFAULT_ADDRESS;
                }else{
                    defStr=NOT_DEFAULT_ADDRESS;
                }

                request(defStr);

                break;

        }
    }

    /**
     *
     * @param defStr 地址的默认状态
     */
    private void request(String defStr) {
        String realname=etNameAddAddress.getText().toString();
        String phone=etPhoneAddAddress.getText().toString();
        String city=tvCityAddAddress.getText().toString();
        String strAddress=etAddressAddAddress.getText().toString();
        // The zip code is read here but isEmpty does not check it, so it is optional.
        String strEncode=tvEncodeAddAddress.getText().toString();
        // isEmpty has already shown the reason, so the request is simply skipped.
        if(isEmpty(realname,phone,city,strAddress,strEncode)){
            return;
        }
        RequestParams params=new RequestParams();
        params.addBodyParameter("realname", realname);
        params.addBodyParameter("address", strAddress);
        params.addBodyParameter("mobile", phone);
        params.addBodyParameter("is_default", defStr);
        // The zip parameter is left out entirely when the field is blank.
        if(!TextUtils.isEmpty(strEncode)){
            params.addBodyParameter("zip", strEncode);
        }
        // When editing, a newly picked city code wins; otherwise the stored distcode is sent so
        // the city is kept. The id parameter tells the update path which record to change.
        if(address!=null){
            if(TextUtils.isEmpty(cityNumber)){
                params.addBodyParameter("city", address.getDistcode());
            }else{
                params.addBodyParameter("city", cityNumber);
            }
            params.addBodyParameter("id", address.getId()+"");
        }else{
            // In add mode the city text can only be filled by a popup pick, which also sets
            // cityNumber.
            params.addBodyParameter("city", cityNumber);
        }

        //随机生成4位数，然后和上一次的时间戳相加，得到新的时间戳
        int number = (int) Math.round(Math.random() * 8999+1000);
        time+=number;
        params.addBodyParameter("_",""+time);
        String url=null;
        if(address==null){
            url=URL_ADD_ADDRES;
        }else{
            url=URL_UPDATE_ADDRES;
        }
        // The body parameters are also passed to UrlUtils when it builds the URL.
        url= UrlUtils.addUrlBodyParamsAfterLogin(url,params);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Any body containing the substring "error" counts as a failure and is parsed as
                // Errors. Only the first message is shown, and nothing is shown if the list is
                // empty. Any other body is treated as the saved Address. Once the user has left
                // the screen there is nothing to show or to leave.
                if(getActivity()==null){
                    return;
                }
                if(responseInfo.result.contains("error")){
                    Errors errors= GsonUtils.jsonToBean(responseInfo.result,Errors.class);
                    if(errors.getMessages().size()>0){
                        ToastUtils.s(getActivity(),errors.getMessages().get(0));
                    }
                }else{
                    // 是否为编辑已有地址，需在覆盖address之前判断
                    boolean isEdit=address!=null;
                    address= GsonUtils.jsonToBean(responseInfo.result,Address.class);
                    if(isEdit){
                        ToastUtils.s(getActivity(),"编辑地址成功");
                    }else{
                        ToastUtils.s(getActivity(),"添加地址成功");
                    }
                    // Returns to the screen that jumpIn replaced.
                    getFragmentManager().popBackStack();
                }
            }

            // Transport failures are silent, and the form stays filled so the user can press save
            // again.
            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Starts at this value for each new fragment instance and is increased by request on every
     * save.
     */
    long time=201512121043L;//初始时间戳

    /**
     * 添加地址的判空
     * @param realname 真实姓名
     * @param phone 手机
     * @param city 城市
     * @param strAddress 地址信息
     * @param strEncode 邮编
     * @return 有不合格的输入时返回true
     */
    private boolean isEmpty(String realname, String phone,String city, String strAddress,
                            String strEncode) {
        // The checks run in order and stop at the first failure, so only one message appears. For
        // example, a one-character name fails the 2-8 length rule and the phone is never checked.
        // True means the input is rejected.
        boolean flag=false;
        if(TextUtils.isEmpty(realname)){
            ToastUtils.s(getActivity(),"姓名不能为空!");
            etNameAddAddress.setFocusable(true);
            etNameAddAddress.setError("不能为空");
            flag=true;
        }else if(realname.length()<2||realname.length()>8){
            etNameAddAddress.setFocusable(true);
            etNameAddAddress.setError("");
            ToastUtils.s(getActivity(),"姓名请输入2-8个字!");
            flag=true;
        }else if(TextUtils.isEmpty(phone)){
            ToastUtils.s(getActivity(),"电话不能为空!");
            etPhoneAddAddress.setFocusable(true);
            etPhoneAddAddress.setError("不能为空");
            flag=true;
        }else if(phone.length()<7){
            etPhoneAddAddress.setFocusable(true);
            etPhoneAddAddress.setError("");
            ToastUtils.s(getActivity(),"电话不能少于7位!");
            flag=true;
        }else if(TextUtils.isEmpty(city)){
            ToastUtils.s(getActivity(),"请选择城市!");
            flag=true;
        }else if(TextUtils.isEmpty(strAddress)){
            ToastUtils.s(getActivity(),"地址不能为空!");
            etAddressAddAddress.setFocusable(true);
            etAddressAddAddress.setError("不能为空");
            flag=true;
        }else if(strAddress.length()<5){
            etAddressAddAddress.setFocusable(true);
            etAddressAddAddress.setError("");
            ToastUtils.s(getActivity(),"地址请输入最少5个字!");
            flag=true;
        }
        return flag;
    }
}
