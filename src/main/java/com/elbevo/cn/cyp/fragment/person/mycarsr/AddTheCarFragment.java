/*
 * Shows car brands to choose from in two places: a grid of hot brands and an expandable list of
 * all brands grouped by PinyinAdapter. Each list comes from a GET to the same endpoint, with the
 * "hot" parameter set to 1 or 0. The brand lists live on the fragment, not on the view, so a view
 * rebuilt from the back stack binds them again without a new request. onCreateView runs inject,
 * list setup, binding and listener setup in that order. The side index scrolls the list to the
 * touched letter's group and shows the letter in a popup while the finger is down. Tapping a hot
 * brand opens AddTheCarInfoFragment with that brand's id.
 */
package com.elbevo.cn.cyp.fragment.person.mycarsr;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.person.HotBrandCarBaseAdapter;
import com.elbevo.cn.cyp.bean.CarBrand;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.fragment.person.AddTheCarInfoFragment;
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

public class AddTheCarFragment extends NotNaviFragment2{
    public static final String TAG = AddTheCarFragment.class.getSimpleName();
    /**
     * Bundle key for the goods id; newInstance(String) writes it and onCreate reads it back.
     */
    public static final String ARG = "GoodsId";
    public static final String URL_BRAND_LIST = "/vehicle-brand/list";
    /**
     * Values for the "hot" query parameter: one fetches the hot brands for the grid, the other the
     * full list.
     */
    public static final String HOT_BRAND = "1";
    public static final String NOT_HOT_BRAND = "0";

    @InjectView(R.id.elist_add_the_car)
    ExpandableListView elistAddTheCar;
    @InjectView(R.id.assort_add_the_car)
    AssortView assortAddTheCar;
    @InjectView(R.id.gv_hot_brand_car)
    GridView gvHotBrandCar;

    private HttpUtils httpUtils;
    private String goodsId = "";

    private HotBrandCarBaseAdapter mHotBrandCarBaseAdapter;

    private List<CarBrand> mListHotBrand;
    private List<CarBrand> mListCarBrand;
    /**
     * Brand names in the same order as mListCarBrand, so index i of one matches index i of the
     * other.
     */
    private List<String> mListCarName;
    private List<String> mListBid;

    /**
     * Requires initData to have run in onCreateView, because mListBid is only created there.
     */
    public void setmListBid(String str){
        mListBid.add(str);
    }

    public static AddTheCarFragment newInstance() {
        return new AddTheCarFragment();
    }

    public static AddTheCarFragment newInstance(String goodsId) {
        AddTheCarFragment fragment = new AddTheCarFragment();
        Bundle args = new Bundle();
        args.putString(ARG, goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    private PinyinAdapter adapter;

    /**
     * The transaction is put on the back stack, so Back returns to the previous fragment.
     * commitAllowingStateLoss lets it commit even after the activity has saved its state.
     */
    public static void jumpIn(AppCompatActivity ac){
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance();
        fragmentmanager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment,TAG)
                .commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity ac,String goodsId){
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance(goodsId);
        fragmentmanager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment,TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without arguments, as with the no-argument newInstance, goodsId stays "".
        if(getArguments() != null){

            goodsId = (String) getArguments().get(ARG);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_the_car, container, false);
        httpUtils = new HttpUtils();

        // Injection must come first, because binding and the listeners use the injected views.
        initView(view);
        initData();
        bindData();
        initEvent();
        return view;
    }



    private void initView(View view){
        ButterKnife.inject(this,view);
    }

    /**
     * Each list is created only once per fragment instance, so data loaded for an earlier view is
     * kept.
     */
    private void initData(){
        if(mListCarBrand == null){
            mListCarBrand = new ArrayList<>();
        }

        if(mListBid == null){
            mListBid = new ArrayList<>();
        }

        if(mListCarName == null){
            mListCarName = new ArrayList<>();
        }

        if(mListHotBrand == null){
            mListHotBrand = new ArrayList<>();
        }
    }

    private void bindData(){
        // An empty list leads to a request, so an earlier failure or empty reply is retried on the
        // next view creation.
        if(mListHotBrand.size() <= 0){
            requestHotBrandList();
        }else{
            //直接绑定数据
            bindHotCarBrandData();
        }

        // Checks the names rather than the brands, because both are filled in the same reply.
        if(mListCarName.size() <= 0){
            requestBrandList();
        }else{
            //直接绑定数据
            bindCarBrandData();
        }

    }

    private void bindHotCarBrandData(){
        mHotBrandCarBaseAdapter = new HotBrandCarBaseAdapter(mListHotBrand, this);
        gvHotBrandCar.setAdapter(mHotBrandCarBaseAdapter);
    }

    private void bindCarBrandData(){
        // PinyinAdapter is given the names and brands together, and they must be the same length
        // and order.
        adapter = new PinyinAdapter(this, mListCarName, mListCarBrand);
        elistAddTheCar.setAdapter(adapter);
        //不折叠 全部展示
        int length = adapter.getGroupCount();
        for (int i=0;i<length;i++){
            elistAddTheCar.expandGroup(i);
        }

    }

    private void requestHotBrandList() {
        String urlBrandList = URL_BRAND_LIST;
        HashMap<String,String> params = new HashMap<>();
        params.put("hot", HOT_BRAND);
        // The hot flag travels as a query parameter built through UrlUtils.
        urlBrandList = UrlUtils.addUrlWithParamsAfterLogin(urlBrandList,params);
        // With no connection nothing is sent and nothing is shown; the grid stays empty until the
        // view is created again.
        if (NetWorkConntect.isNetWorkConnect(getActivity()
                .getApplicationContext())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, urlBrandList, new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // A reply after the view is gone is dropped; the next view asks again.
                    if (gvHotBrandCar == null) return;
                    // Clearing before adding keeps a repeated reply from doubling the grid.
                    mListHotBrand.clear();
                    //讲result转换成model类
                    Gson gson = new Gson();

                    List<CarBrand> list = gson.fromJson(responseInfo.result,
                            new TypeToken<List<CarBrand>>() {
                            }.getType());
                    mListHotBrand.addAll(list);
                    bindHotCarBrandData();
                }

                // A failure is ignored; the list stays empty and bindData asks again next time.
                @Override
                public void onFailure(HttpException e, String s) {

                }
            });
        }
    }

    private void requestBrandList() {
        String urlBrandList = URL_BRAND_LIST;
        HashMap<String,String> params = new HashMap<>();
        params.put("hot", NOT_HOT_BRAND);
        urlBrandList = UrlUtils.addUrlWithParamsAfterLogin(urlBrandList,params);
        if (NetWorkConntect.isNetWorkConnect(getActivity()
                .getApplicationContext())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, urlBrandList, new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // Same guard as the hot list: a reply arriving after onDestroyView is dropped.
                    if (elistAddTheCar == null) return;
                    mListCarBrand.clear();
                    //讲result转换成model类
                    Gson gson = new Gson();

                    List<CarBrand> list = gson.fromJson(responseInfo.result,
                            new TypeToken<List<CarBrand>>() {
                            }.getType());

                    mListCarBrand.addAll(list);

                    // Names are rebuilt from the new brands so the two lists stay index-aligned.
                    mListCarName.clear();
                    for(int i = 0, length = mListCarBrand.size();i < length; i++){
                        mListCarName.add(mListCarBrand.get(i).getName());
                    }

                    bindCarBrandData();
                }

                @Override
                public void onFailure(HttpException e, String s) {

                }
            });
        }
    }

    private void initEvent(){

        // layoutView is inflated once, when initEvent creates the listener; the popup that shows
        // it is created on the first touch of a gesture.
        assortAddTheCar.setOnTouchAssortListener(new AssortView.OnTouchAssortListener() {
            PopupWindow popupWindow;
            View layoutView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.alert_dialog_car, null);
            TextView text = (TextView) layoutView.findViewById(R.id.content);
            @Override
            public void onTouchAssortListener(String str) {
                // indexOfKey returns -1 for a letter with no entry, as does a list not loaded yet,
                // and the list is then left where it is.
                int index = adapter == null ? -1 : adapter.getAssort().getHashList().indexOfKey(str);
                if (index != -1) {
                    elistAddTheCar.setSelectedGroup(index);
                }
                // The first touch creates a 100 by 100 popup centred on the window; later touches
                // in the same gesture only change its text, which the setText call below also
                // covers on creation.
                if(popupWindow != null){
                    text.setText(str);
                }else{
                    popupWindow = new PopupWindow(layoutView, 100, 100, false);
                    // 显示在中间
                    popupWindow.showAtLocation(getActivity().getWindow().getDecorView(),
                            Gravity.CENTER, 0, 0);
                }
                text.setText(str);
            }
            @Override
            public void onTouchAssortUP() {
                // Dropping the reference after dismissing makes the next touch create and show a
                // fresh popup.
                if(popupWindow != null){
                    popupWindow.dismiss();
                }
                popupWindow = null;
            }
        });


        gvHotBrandCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mListHotBrand, the same list the grid adapter was built from.
                AddTheCarInfoFragment.jumpIn(mMainActivity, mListHotBrand.get(position).getBrand_id());
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the title returns when the user comes back from a fragment above
        // this one.
        setTitle(getResources().getString(R.string.title_add_the_car));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views; the network callbacks check these fields before touching the
        // view.
        ButterKnife.reset(this);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        createMenu(NO_MENU, menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
