/*
 * Shows the invited-friends screen as a single-column vertical list inside a pull-to-refresh
 * wrapper. jumpIn swaps a new instance into the activity's container. onCreateView then binds the
 * views, fills the list and wires the RecyclerView, in that order, because the adapter needs both
 * the bound view and the filled list. The list belongs to the fragment rather than the view, so it
 * outlives each view, and onDestroyView unbinds the view field.
 */
package com.elbevo.cn.cyp.fragment.person;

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
import com.elbevo.cn.cyp.adapter.person.HasInvitedFriendsAdapter;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已邀请好友 界面
 */
public class HasInvitedFriendsFragment extends NotNaviFragment2 {

    //tag.
    public static String TAG = "HasInvitedFriendsFragment";
    //number for StaggeredGridLayout to arrange.
    public static int ROWNUMBER = 1;

    /**
     * Bound by the generated injector during initView and cleared in onDestroyView, so it is
     * non-null only while the view exists.
     */
    @InjectView(R.id.prrcv)
    PullToRefreshRecyclerView prrcv;

    private HasInvitedFriendsAdapter mHasInvitedFriendsAdapter;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    /**
     * Created once per fragment instance; when the fragment comes back from the back stack, the
     * view is rebuilt but this list is reused.
     */
    private List<String> mListFriends;

    public static HasInvitedFriendsFragment newInstance() {

        return new HasInvitedFriendsFragment();
    }

    /**
     * commit
     * @param ac
     */
    public static void jumpIn(AppCompatActivity ac) {

        final Fragment fragment = newInstance();

        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        // Adding to the back stack lets Back restore the previous screen. commitAllowingStateLoss
        // still commits after the activity has saved its state, at the risk of the change being
        // lost on restore.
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

        View view = inflater.inflate(R.layout.fragment_has_invited_friends, container, false);

        //init view.
        initView(view);
        //init data.
        initData();
        //init rcy.
        initRcv();

        return view;
    }

    /**
     * init view.
     *
     * @param view
     */
    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    /**
     * init data.
     */
    private void initData() {
        // The null check keeps a recreated view from appending the five entries a second time.
        if (mListFriends == null) {
            mListFriends = new ArrayList<String>();

            mListFriends.add("11111");
            mListFriends.add("11111");
            mListFriends.add("11111");
            mListFriends.add("11111");
            mListFriends.add("11111");
        }
    }

    /**
     * init recyclerview.
     */
    private void initRcv() {
        // ROWNUMBER is the span count, so with 1 the grid is a single vertical column.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(ROWNUMBER,
                StaggeredGridLayoutManager.VERTICAL);
        RecyclerView recyclerView = prrcv.getRefreshableView();
        recyclerView.setLayoutManager(mStaggeredGridLayoutManager);

        mHasInvitedFriendsAdapter = new HasInvitedFriendsAdapter(this, mListFriends);
        recyclerView.setAdapter(mHasInvitedFriendsAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getResources().getString(R.string.title_has_invite_friends));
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
