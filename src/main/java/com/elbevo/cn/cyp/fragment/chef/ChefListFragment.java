/*
 * Shows the chefs handed over by ChefHome in a pull-to-refresh list and opens an EaseUI chat with
 * the chef that is tapped. The list arrives as a parcelable ArrayList in the arguments and is read
 * in onCreate. initRcv gives that same list to ChefLitAdapter, so positions from the adapter index
 * straight into chefList. A tap stores the chef's hx_username in a field: onPause shows it as the
 * title when the chat replaces this fragment, and onResume brings the list title back on return.
 */
package com.elbevo.cn.cyp.fragment.chef;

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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.chef.ChefLitAdapter;
import com.elbevo.cn.cyp.bean.Chef;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.easemob.easeui.ui.EaseChatFragment;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;

/**
 * 大师傅列表，点击进入聊天
 */
public class ChefListFragment extends NotNaviFragment2 {

    public static final String ARG = "ChefList";
    public static final String TAG = ChefListFragment.class.getSimpleName();
    private ArrayList<Chef> chefList;
    private HttpUtils httpUtils;
    private ChefLitAdapter adapter;
    @InjectView(R.id.prrcv)
    PullToRefreshRecyclerView prrcv;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private String hx_username;

    public static ChefListFragment newInstance() {
        return new ChefListFragment();
    }

    /**
     * Chef must be Parcelable for putParcelableArrayList; onCreate reads this list back under ARG.
     */
    public static ChefListFragment newInstance(ArrayList<Chef> list) {
        ChefListFragment fragment = new ChefListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG, list);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void jumpIn(AppCompatActivity ac) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance();
        fragmentmanager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity ac, ArrayList<Chef> list) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance(list);
        fragmentmanager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment, TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // Without arguments, as with newInstance(), chefList stays null and that null is what
            // reaches the adapter.
            chefList = (ArrayList<Chef>) getArguments().get(ARG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initRcv, which reads prrcv, and initRcv before initEvent, which
        // sets the listener on the adapter initRcv creates.
        View view = inflater.inflate(R.layout.fragment_chef_list, container, false);
        httpUtils = new HttpUtils();
        initView(view);
        initRcv();
        initEvent();
        ButterKnife.inject(this, view);
        return view;
    }

    private void initRcv() {
        // One span in vertical orientation gives a single column.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView recyclerView = prrcv.getRefreshableView();
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new ChefLitAdapter(this, chefList);
        recyclerView.setAdapter(adapter);
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new ChefLitAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                EaseChatFragment chatFragment = new EaseChatFragment();
                Bundle args = new Bundle();
                // "chatType" and "userId" are the argument keys handed to EaseChatFragment; the
                // value 1 is passed as it stands.
                args.putInt("chatType", 1);


                // The position comes from the adapter built on this same chefList, so it points at
                // the tapped chef.
                hx_username = chefList.get(position).getHx_username();
                args.putString("userId", hx_username);
                chatFragment.setArguments(args);
                // Uses plain commit and puts the chat on the back stack, so Back returns to this
                // list.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, chatFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs when the chat replaces this fragment, so the title shows the tapped chef's
        // hx_username; before any tap, the value is null.
        setTitle(hx_username);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the list title again whenever this fragment is shown, including on return from the
        // chat.
        setTitle(getResources().getString(R.string.title_chef_list));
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
