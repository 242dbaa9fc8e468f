/*
 * Lists chat history entries in a RecyclerView driven by HistoryChatAdapter, and unlike the other
 * screens here it extends the plain support Fragment. onCreateView injects the views and, the
 * first time, fills mListHistoryChat with five identical "11111" strings. It then builds a
 * vertical StaggeredGridLayoutManager with ROWNUMBER spans and attaches the adapter. A goods id
 * can be passed under ARG and is read in onCreate. jumpIn puts the fragment into a container the
 * caller gives, with or without a back stack entry.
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
import com.elbevo.cn.cyp.adapter.chef.HistoryChatAdapter;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史纪录
 */
public class HistoryChatFragment extends Fragment {

    public static final String ARG = "GoodsId";
    public static final String TAG = HistoryChatFragment.class.getSimpleName();
    /**
     * Public and static, so a change applies to every instance whose view is built afterwards; the
     * value 1 gives a single column.
     */
    public static int ROWNUMBER = 1;
    private String goodsId = "";
    private HttpUtils httpUtils;
    private HistoryChatAdapter mHistoryChatAdapter;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    @InjectView(R.id.rcv)
    RecyclerView rcv;
    private List<String> mListHistoryChat;

    public static HistoryChatFragment newInstance() {
        return new HistoryChatFragment();
    }

    public static HistoryChatFragment newInstance(String goodsId) {
        HistoryChatFragment fragment = new HistoryChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG, goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void jumpIn(AppCompatActivity ac, int id) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance();
        fragmentmanager.beginTransaction()
                .replace(id, fragment, TAG)
                .commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity ac, String goodsId, int id) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance(goodsId);
        fragmentmanager.beginTransaction()
                .addToBackStack(null)
                .replace(id, fragment, TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // Stays the empty string when the fragment has no arguments.
            goodsId = (String) getArguments().get(ARG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_chat, container, false);
        httpUtils = new HttpUtils();
        // bindData needs rcv from initView and the list from initData, so these three calls must
        // keep this order.
        initView(view);
        initData();
        bindData();
        return view;
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initData() {
        // The field survives onDestroyView, so a rebuilt view reuses the existing list instead of
        // adding five more entries.
        if (mListHistoryChat == null) {
            mListHistoryChat = new ArrayList<>();
            mListHistoryChat.add("11111");
            mListHistoryChat.add("11111");
            mListHistoryChat.add("11111");
            mListHistoryChat.add("11111");
            mListHistoryChat.add("11111");
        }
    }

    private void bindData() {
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(ROWNUMBER, StaggeredGridLayoutManager.VERTICAL);
        rcv.setLayoutManager(mStaggeredGridLayoutManager);
        mHistoryChatAdapter = new HistoryChatAdapter(this, mListHistoryChat);
        rcv.setAdapter(mHistoryChatAdapter);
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
        // Clears rcv once the view is gone; the next onCreateView sets it again.
        ButterKnife.reset(this);
    }
}
