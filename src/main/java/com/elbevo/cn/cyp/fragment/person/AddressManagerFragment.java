/*
 * Shows a list of addresses loaded from the server's address-list path. onCreateView binds the
 * views, makes sure the backing list exists and calls requestAddress. The GET callback refills
 * that list, wraps it in a fresh adapter and switches between the progress, list and empty views.
 * The options menu adds an add-address action whose view gets its click handler in
 * onPrepareOptionsMenu, which opens AddAddressFragment.
 */
package com.elbevo.cn.cyp.fragment.person;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.person.AddressManageBaseAdapter;
import com.elbevo.cn.cyp.bean.Address;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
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

public class AddressManagerFragment extends NotNaviFragment2 {

    public static String TAG = "AddressManagerFragment";

    @InjectView(R.id.lv_address_manage)
    ListView lvAddressManage;
    @InjectView(R.id.pb)
    RelativeLayout pb;
    @InjectView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private View viewMenu = null;

    private AddressManageBaseAdapter mAddressManageBaseAdapter;

    public static String URL_ADDRESS_MANAGER = "/address/list";

    private List<Address> mListAddress;

    private HttpUtils httpUtils;

    public static AddressManagerFragment newInstance() {
        return new AddressManagerFragment();
    }

    public static void jumpIn(AppCompatActivity ac) {
        Fragment fragment = newInstance();
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        // Replaces whatever sits in R.id.container and puts the step on the back stack, so Back
        // returns to the previous screen. commitAllowingStateLoss lets this run even after the
        // activity has saved its state, at the cost of the change being lost if that state is
        // restored.
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu and onPrepareOptionsMenu are not called, so the
        // add button would not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_manage, container, false);
        httpUtils = new HttpUtils();
        // Views must be bound before requestAddress, which passes pb and lvAddressManage to the
        // progress helper. initData must also run first, because the callback clears and fills
        // mListAddress.
        initView(view);
        initData();
        requestAddress();
        ButterKnife.inject(this, view);
        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initData() {
        if (mListAddress == null) {
            mListAddress = new ArrayList<>();
        }
    }

    private void bindData() {
        // A new adapter is built on every successful load, given the refilled mListAddress and
        // this fragment, and then marked with the address-manager type.
        mAddressManageBaseAdapter = new AddressManageBaseAdapter(mListAddress, this);
        // The response can arrive after onDestroyView has nulled the injected views, so the list
        // is only updated while it is still bound.
        if (lvAddressManage != null) {
            lvAddressManage.setAdapter(mAddressManageBaseAdapter);
        }
        mAddressManageBaseAdapter.setType(AddressManageBaseAdapter.ADDRESS_MANAGER_FRAGMENT);

    }

    /**
     * Kept per instance and raised by each request, so repeated loads in one fragment send growing
     * values.
     */
    private long time = 201512121043L;

    public void requestAddress() {
        CommonUtils.showProgress(pb, lvAddressManage, true);
        String urlAddressData = URL_ADDRESS_MANAGER;
        HashMap<String, String> params = new HashMap<>();
        // A random increment keeps the "_" query parameter different on every request
        int number = (int) Math.round(Math.random() * 8999 + 1000);
        // The rounded increment ranges from 1000 to 9999, e.g. 0.5 gives 5499.5, rounded to 5500.
        // time is sent as a plain integer: 201512121043 + 5500 sends "201512126543".
        time += number;
        params.put("_", time + "");
        urlAddressData = UrlUtils.addUrlWithParamsAfterLogin(urlAddressData, params);
        // When offline, no request is sent and no callback runs, so the progress view is hidden
        // again right away.
        if (NetWorkConntect.isNetWorkConnect(getActivity().getApplicationContext())) {
            httpUtils.send(HttpRequest.HttpMethod.GET, urlAddressData, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Gson gson = new Gson();
                    // Clearing before adding replaces the old entries rather than appending to
                    // them, so a reload does not stack a second copy of the list.
                    mListAddress.clear();
                    List<Address> list = gson.fromJson(responseInfo.result, new TypeToken<List<Address>>() {
                    }.getType());
                    mListAddress.addAll(list);
                    bindData();
                    CommonUtils.showProgress(pb, lvAddressManage, false);
                    // The same helper drives the empty view: it is shown against the list when the
                    // response held no addresses, and switched back otherwise.
                    if (mListAddress.size() == 0){
                        CommonUtils.showProgress(rlEmpty, lvAddressManage, true);
                    } else {
                        CommonUtils.showProgress(rlEmpty, lvAddressManage, false);
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // On failure only the progress view is reset; mListAddress and the adapter
                    // keep whatever the last successful load left.
                    CommonUtils.showProgress(pb, lvAddressManage, false);
                }
            });
        } else {
            CommonUtils.showProgress(pb, lvAddressManage, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the fragment comes back into view, including on return from the
        // back stack, so the title is set again here.
        setTitle(getResources().getString(R.string.title_address_manager));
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
        createMenu(R.menu.add_address_menu, menu, inflater);
        // The add-address item uses a custom action view, and its reference is kept so that
        // onPrepareOptionsMenu can attach the click handler.
        viewMenu = MenuItemCompat.getActionView(menu.findItem(R.id.action_add_address));
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // viewMenu stays null if the menu item has no action view, and in that case no listener is
        // set.
        if (viewMenu != null) {
            ImageView ivAddAddress = (ImageView) viewMenu.findViewById(R.id.iv_add_address);
            ivAddAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddAddressFragment.jumpIn(mMainActivity);
                }
            });

        }
    }
}
