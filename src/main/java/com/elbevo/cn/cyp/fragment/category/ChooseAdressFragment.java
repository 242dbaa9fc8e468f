/*
 * Lets the user pick either one of the company's stores or one of their own addresses, and hands
 * the choice back to the fragment that opened it. Callers push it onto the back stack through
 * jumpIn or newInstance. The result code travels in the arguments, and the request code travels as
 * the target request code. onCreateView builds the views, fills the store RecyclerView and the
 * address ListView from GET requests, and wires the clicks. A tap on either list passes the store
 * or address to an OrderConfirmationFragment target through setReturnAddress when the result code
 * asks for it, then pops back.
 */
package com.elbevo.cn.cyp.fragment.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.adapter.person.AddressManageBaseAdapter;
import com.elbevo.cn.cyp.adapter.store.StoreAdapter;
import com.elbevo.cn.cyp.bean.Address;
import com.elbevo.cn.cyp.bean.Store;
import com.elbevo.cn.cyp.fragment.NotNaviFragment;
import com.elbevo.cn.cyp.fragment.person.AddAddressFragment;
import com.elbevo.cn.cyp.utils.NetWorkConntect;
import com.elbevo.cn.cyp.utils.ToastUtils;
import com.elbevo.cn.cyp.utils.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseAdressFragment extends NotNaviFragment implements View.OnClickListener {

    public static final String TAG = ChooseAdressFragment.class.getSimpleName();

    //收货地址,订单确认页面地址选定跳转
    public static final int RESULT_CODE_SELECT_ADDRESS_CODE_ORDER_CONFIRMATION = 5001;
    public static final String URL_ADDRESS_MANAGER = "/address/list";
    /**
     * Bundle key under which newInstance and jumpIn store the result code, not the request code.
     * onCreate reads it back into resultCode.
     */
    public static final String REQUEST_CODE = "request_code";
    @InjectView(R.id.iv_back_actionbar)
    ImageView ivBackActionbar;
    @InjectView(R.id.tv_tore_address)
    TextView tvToreAddress;
    @InjectView(R.id.tv_person_address)
    TextView tvPersonAddress;
    @InjectView(R.id.prrcv_store_address)
    PullToRefreshRecyclerView prrcvStoreAddress;
    @InjectView(R.id.lv)
    ListView lv;
    @InjectView(R.id.tv_add_address)
    TextView tvAddAddress;
    private int requestCode;
    /**
     * Read from the arguments in onCreate. It stays 0 when the fragment was opened without
     * arguments.
     */
    private int resultCode;

    private HttpUtils httpUtils;
    private List<Address> mListPersonAddress;
    private AddressManageBaseAdapter mAddressManageBaseAdapter;

    //常规请求
    public static final String BASE_URL_STORE = "/company/stores";
    /**
     * Span count of the store list's layout manager. One span in a vertical staggered grid gives a
     * single column.
     */
    public static final int ROWNUMBER = 1;

    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private StoreAdapter mStoreAdapter;
    private List<Store> mListStore;
    //请求参数"_"的基数,每次请求累加一个随机数
    private double time = 201512121043d;

    //收货地址
    public static final int CONSIGNEE_ADDRESS = 0x00;
    //个人地址
    public static final int PERSON_ADDRESS = 0x01;


    public ChooseAdressFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments and no target are set, so resultCode stays 0 and a tap only pops the back
     * stack.
     */
    public static ChooseAdressFragment newInstance() {
        return new ChooseAdressFragment();
    }

    /**
     * Returns the same argument-less fragment as newInstance().
     */
    public static ChooseAdressFragment newInstance(String goodsId) {
        return new ChooseAdressFragment();
    }

    /**
     * Keeps resultCode in the arguments and requestCode as the target request code, which
     * setReturnAddress switches on. Example: passing 5001 and
     * OrderConfirmationFragment.REQUEST_CODE_SELECT_ADDRESS_CODE makes a list tap hand the choice
     * to target.
     */
    public static ChooseAdressFragment newInstance(Fragment target, Integer resultCode, int requestCode) {
        ChooseAdressFragment fragment = new ChooseAdressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST_CODE, resultCode);

        fragment.setArguments(bundle);
        fragment.setTargetFragment(target, requestCode);

        return fragment;
    }

    /**
     * 这个方法跳转到选择地址页面
     *
     * @param ac
     */
    public static void jumpIn(AppCompatActivity ac) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance();
        // addToBackStack lets the back arrow's popBackStack return to the previous screen.
        // commitAllowingStateLoss commits even after the activity has saved its state, but such a
        // commit can be lost on restore.
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Builds the same arguments and target as newInstance(target, resultCode, requestCode), then
     * shows the fragment through the target's own fragment manager.
     */
    public static void jumpIn(Fragment mFragment, Integer resultCode, int requestCode) {
        Fragment fragment = new ChooseAdressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST_CODE, resultCode);
        fragment.setArguments(bundle);
        fragment.setTargetFragment(mFragment, requestCode);
        mFragment.getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity ac, String goodsId) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance(goodsId);
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            resultCode = getArguments().getInt(REQUEST_CODE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_address, container, false);
        //获取网络请求实例
        httpUtils = new HttpUtils();
        // Order matters here. Views must be injected before initRcv and initEvent touch them.
        // initData must create the lists before the adapters and requesData read them. initRcv
        // creates the mStoreAdapter that initEvent sets a listener on.
        initView(view);
        initData();
        initRcv();
        initEvent();
        requesData();
        ButterKnife.inject(this, view);
        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    /**
     * The lists are created only once per fragment instance, so their contents survive when the
     * view is rebuilt from the back stack.
     */
    private void initData() {
        if (mListStore == null) {
            mListStore = new ArrayList<>();
        }
        if (mListPersonAddress == null) {
            mListPersonAddress = new ArrayList<>();
        }
    }

    /**
     * StoreAdapter is given mListStore, which requestStoreData changes in place before calling
     * notifyDataSetChanged.
     */
    private void initRcv() {
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(ROWNUMBER, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView recyclerView = prrcvStoreAddress.getRefreshableView();
        recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mStoreAdapter = new StoreAdapter(this, mListStore);
        recyclerView.setAdapter(mStoreAdapter);
    }

    /**
     * Runs after each successful address reply and builds a new adapter over mListPersonAddress
     * every time. lv is checked because a reply can arrive after onDestroyView has nulled the
     * views.
     */
    private void bindData() {
        mAddressManageBaseAdapter = new AddressManageBaseAdapter(mListPersonAddress, this);
        if (lv != null) {
            lv.setAdapter(mAddressManageBaseAdapter);
        }
        mAddressManageBaseAdapter.setType(AddressManageBaseAdapter.CHOOSE_ADRESS_FRAGMENT);

    }

    /**
     * The listeners check resultCode only to decide whether to report the choice. The back stack
     * is popped on every tap either way.
     */
    private void initEvent() {

        ivBackActionbar.setOnClickListener(this);
        tvToreAddress.setOnClickListener(this);
        tvPersonAddress.setOnClickListener(this);
        tvAddAddress.setOnClickListener(this);

        mStoreAdapter.setOnItemClickListener(new StoreAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Example: with resultCode 5001, a tap on row 2 passes mListStore.get(2) with
                // CONSIGNEE_ADDRESS. With resultCode 0 the screen just closes.
                if (resultCode == RESULT_CODE_SELECT_ADDRESS_CODE_ORDER_CONFIRMATION) {
                    setReturnAddress(mListStore.get(position), null, CONSIGNEE_ADDRESS);
                }
                getFragmentManager().popBackStack();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (resultCode == RESULT_CODE_SELECT_ADDRESS_CODE_ORDER_CONFIRMATION) {
                    setReturnAddress(null, mListPersonAddress.get(position), PERSON_ADDRESS);
                }
                getFragmentManager().popBackStack();
            }
        });

    }

    /**
     * Callers pass null for the side not chosen, and style picks the side: CONSIGNEE_ADDRESS (0)
     * sends store and PERSON_ADDRESS (1) sends address. Only the request code
     * REQUEST_CODE_SELECT_ADDRESS_CODE acts. The target is then cast to OrderConfirmationFragment
     * and given the style before the store or address. Any other request code leaves the target
     * untouched.
     */
    private void setReturnAddress(Store store, Address address, int style) {

        requestCode = getTargetRequestCode();

        switch (requestCode) {
            case OrderConfirmationFragment.REQUEST_CODE_SELECT_ADDRESS_CODE:
                OrderConfirmationFragment orderConfirmationFragment = (OrderConfirmationFragment) getTargetFragment();
                orderConfirmationFragment.setStyle(style);
                switch (style) {
                    case CONSIGNEE_ADDRESS:
                        orderConfirmationFragment.setStore(store);
                        break;
                    case PERSON_ADDRESS:
                        orderConfirmationFragment.setAddress(address);
                        break;
                }
                break;
        }
    }

    private void requesData() {
        // The store list is a field, so it survives while this fragment sits on the back stack. It
        // is fetched again only when empty; initRcv in onCreateView has already shown it with the
        // tap listener. Personal addresses are always fetched again.
        if (mListStore.size() <= 0) {
            requestStoreData();
        }
        requestAddress();
    }

    /**
     * With no network nothing is sent. A failed request also leaves the list as it was.
     */
    public void requestAddress() {
        //先拼接url
        String urlAddressData = URL_ADDRESS_MANAGER;

        HashMap<String, String> params = new HashMap<>();

        // number is a whole value from 1000 to 9999, and time only grows, so each call sends a new
        // "_" value. Example: 201512121043 plus 5000 gives 201512126043. time + "" writes that as
        // 2.01512126043E11, because Java prints doubles of 10^7 and above in exponent form.
        int number = (int) Math.round(Math.random() * (9999 - 1000) + 1000);
        time += number;
        params.put("_", time + "");
        urlAddressData = UrlUtils.addUrlWithParamsAfterLogin(urlAddressData, params);
        if (NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())) {
            //发送网络请求
            httpUtils.send(HttpRequest.HttpMethod.GET, urlAddressData, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Gson gson = new Gson();
                    mListPersonAddress.clear();
                    List<Address> list = gson.fromJson(responseInfo.result, new TypeToken<List<Address>>() {
                    }.getType());
                    mListPersonAddress.addAll(list);

                    bindData();
                    // An empty reply still binds an empty adapter, then shows a "no address yet"
                    // toast.
                    if (mListPersonAddress.size() == 0) {
                        ToastUtils.s(getActivity(), "暂无地址");
                    }

                }

                @Override
                public void onFailure(HttpException e, String s) {

                }
            });
        }

    }

    /**
     * Sends the location held in BaseActivity.lat and lng. The reply replaces mListStore in place.
     * With no network, or on failure, the list stays empty, so requesData tries again the next
     * time the view is built.
     */
    private void requestStoreData() {
        //先拼接url
        String urlStore = BASE_URL_STORE;

        HashMap<String, String> params = new HashMap<>();
        params.put("lat", BaseActivity.lat);
        params.put("lng", BaseActivity.lng);

        urlStore = UrlUtils.addUrlWithParamsAfterLogin(urlStore, params);
        if (NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())) {
            //发送网络请求
            httpUtils.send(HttpRequest.HttpMethod.GET, urlStore, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    mListStore.clear();
                    Gson gson = new Gson();
                    List<Store> storeList = gson.fromJson(responseInfo.result, new TypeToken<List<Store>>() {
                    }.getType());
                    mListStore.addAll(storeList);
                    mStoreAdapter.notifyDataSetChanged();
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

    /**
     * The chosen tab gets a white background with red text, and the other gets a red background
     * with white text. The store tab shows only the RecyclerView, while the personal tab shows the
     * ListView and the add-address button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_actionbar:
                getFragmentManager().popBackStack();
                break;

            case R.id.tv_tore_address://门店地址
                tvToreAddress.setBackgroundResource(R.drawable.iv_backgroud_left_white);
                tvToreAddress.setTextColor(getResources().getColor(R.color.common_red));

                tvPersonAddress.setBackgroundResource(R.drawable.iv_backgroud_right_red);
                tvPersonAddress.setTextColor(getResources().getColor(R.color.common_white));

                prrcvStoreAddress.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
                tvAddAddress.setVisibility(View.GONE);
                break;

            case R.id.tv_person_address://个人地址
                tvPersonAddress.setBackgroundResource(R.drawable.iv_backgroud_right_white);
                tvPersonAddress.setTextColor(getResources().getColor(R.color.common_red));

                tvToreAddress.setBackgroundResource(R.drawable.iv_backgroud_left_red);
                tvToreAddress.setTextColor(getResources().getColor(R.color.common_white));

                prrcvStoreAddress.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
                tvAddAddress.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_add_address://添加地址
                // AddAddressFragment replaces this screen. Popping back rebuilds this view, so
                // requesData fetches the addresses again.
                AddAddressFragment.jumpIn(mMainActivity);
                break;

        }
    }
}
