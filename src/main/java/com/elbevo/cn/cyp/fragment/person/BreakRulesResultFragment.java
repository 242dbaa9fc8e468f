/*
 * Lists the entries of a BreakRulesCar passed in as a fragment argument, split into two tabs by
 * each entry's handled value: "0" under the pending radio button and "1" under the processed one.
 * onCreate reads the car from the arguments. onCreateView binds the views, creates the shared
 * list, sets up the single-column recycler with an adapter over that list, registers the tab
 * listener and loads the pending tab. Switching tabs moves the underline highlight and refills the
 * same list through getBreakRulesCar.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.adapter.person.BreakRulesResultAdapter;
import com.elbevo.cn.cyp.bean.BreakRulesCar;
import com.elbevo.cn.cyp.fragment.NotNaviFragment2;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.elbevo.cn.cyp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BreakRulesResultFragment extends NotNaviFragment2 implements RadioGroup.OnCheckedChangeListener {

    @InjectView(R.id.rb_pending_break_rules_result)
    RadioButton rbPendingBreakRulesResult;
    @InjectView(R.id.rb_processed_break_rules_result)
    RadioButton rbProcessedBreakRulesResult;
    @InjectView(R.id.rg_deal_with)
    RadioGroup rgDealWith;
    @InjectView(R.id.tv_line_one)
    TextView tvLineOne;
    @InjectView(R.id.tv_line_third)
    TextView tvLineThird;
    @InjectView(R.id.rcv)
    RecyclerView rcv;
    @InjectView(R.id.tv_empty)
    TextView tvEmpty;

    public static final String ARG = "mBreakRulesCar";

    public static final String TAG = BreakRulesResultFragment.class.getSimpleName();

    public static BreakRulesResultFragment newInstance() {
        return new BreakRulesResultFragment();
    }

    public static BreakRulesResultFragment newInstance(BreakRulesCar mBreakRulesCar) {
        BreakRulesResultFragment fragment = new BreakRulesResultFragment();
        Bundle bundle = new Bundle();
        // The car goes into the arguments bundle, which the framework keeps when it recreates the
        // fragment, so onCreate can read it back under ARG.
        bundle.putSerializable(ARG, mBreakRulesCar);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void jumpIn(AppCompatActivity ac) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance();
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    public static void jumpIn(AppCompatActivity ac, BreakRulesCar mBreakRulesCar) {
        FragmentManager fragmentmanager = ac.getSupportFragmentManager();
        Fragment fragment = newInstance(mBreakRulesCar);
        fragmentmanager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Span count for the staggered grid; at 1 the recycler lays out a single vertical column.
     */
    public static int ROWNUMBER = 1;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    private List<BreakRulesCar.ResultEntity.ListsEntity> mListBreakRules;

    private BreakRulesResultAdapter mBreakRulesResultAdapter;

    private BreakRulesCar mBreakRulesCar;

    /**
     * Compared with each entry's handled value: "1" lands in the processed tab, and "0" (below) in
     * the pending tab.
     */
    public static final String ALREADY_DEAR_WITH = "1";

    public static final String WAITING_DEAR_WITH = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (null != getArguments()) {
            // Only set when the fragment is built through newInstance(BreakRulesCar); the
            // no-argument factory leaves mBreakRulesCar null.
            mBreakRulesCar = (BreakRulesCar) getArguments().get(ARG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_break_rules_result, container, false);
        // Order matters: views are bound first, the list exists before the adapter is made over
        // it, and the adapter exists before getBreakRulesCar notifies it.
        initView(view);
        initData();
        initPrrcv();
        initEvent();
        // The listener is already registered, so this check can also trigger onCheckedChanged,
        // highlighting the first underline and loading the pending entries; the call below loads
        // them either way.
        rgDealWith.check(R.id.rb_pending_break_rules_result);
        getBreakRulesCar(WAITING_DEAR_WITH);
        return view;
    }

    /**
     * Refills the shared list in place with the entries whose handled value equals type exactly,
     * then toggles the empty view. Without a car (opened with no argument) the list stays empty.
     * Requires a non-null handled on every entry. The reason toast appears on every call,
     * including tab switches.
     */
    public void getBreakRulesCar(String type) {
        mListBreakRules.clear();
        if (mBreakRulesCar != null && mBreakRulesCar.getResult() != null) {
            ToastUtils.s(getActivity(), mBreakRulesCar.getReason());
            if (mBreakRulesCar.getResult().getLists() != null) {
                List<BreakRulesCar.ResultEntity.ListsEntity> lists =
                        mBreakRulesCar.getResult().getLists();
                for (int i = 0; i < lists.size(); i++) {
                    BreakRulesCar.ResultEntity.ListsEntity listsEntity = lists.get(i);
                    // The match is exact string equality, e.g. an entry with handled "0" appears
                    // only when type is WAITING_DEAR_WITH.
                    if (listsEntity.getHandled().equals(type)) {
                        mListBreakRules.add(listsEntity);
                    }
                }
                mBreakRulesResultAdapter.notifyDataSetChanged();

            }
        }
        // The empty view is chosen after filtering, so a tab with no matching entries shows it
        // even when the other tab has some.
        if (mListBreakRules.size() == 0) {
            CommonUtils.showProgress(tvEmpty, rcv, true);
        } else {
            CommonUtils.showProgress(tvEmpty, rcv, false);
        }
    }

    private void initView(View view) {
        ButterKnife.inject(this, view);
    }

    private void initData() {
        if (mListBreakRules == null) {
            mListBreakRules = new ArrayList<>();
        }
    }

    private void initPrrcv() {
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(ROWNUMBER, StaggeredGridLayoutManager.VERTICAL);
        rcv.setLayoutManager(mStaggeredGridLayoutManager);
        // The adapter receives mListBreakRules, the same list that getBreakRulesCar clears and
        // refills before calling notifyDataSetChanged.
        mBreakRulesResultAdapter = new BreakRulesResultAdapter(this, mListBreakRules);
        rcv.setAdapter(mBreakRulesResultAdapter);

    }

    private void initEvent() {
        rgDealWith.setOnCheckedChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getResources().getString(R.string.title_my_carsr));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views when the view is destroyed; the list and the car remain on the
        // fragment.
        ButterKnife.reset(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id is ignored, which leaves the underlines and the list unchanged.
        switch (checkedId) {
            case R.id.rb_pending_break_rules_result:
                setLineBackGroud(R.id.tv_line_one);
                getBreakRulesCar(WAITING_DEAR_WITH);
                break;
            case R.id.rb_processed_break_rules_result:
                setLineBackGroud(R.id.tv_line_third);
                getBreakRulesCar(ALREADY_DEAR_WITH);
                break;
        }
    }

    /**
     * Resets both underlines to white, then colours the one that matches id. For example,
     * R.id.tv_line_third leaves tvLineOne white and makes tvLineThird purplish blue, and an
     * unknown id leaves both white.
     */
    public void setLineBackGroud(int id) {
        tvLineOne.setBackgroundColor(getResources().getColor(R.color.common_white));
        tvLineThird.setBackgroundColor(getResources().getColor(R.color.common_white));
        switch (id) {
            case R.id.tv_line_one:
                tvLineOne.setBackgroundColor(getResources().getColor(R.color.common_purplish_blue));
                break;
            case R.id.tv_line_third:
                tvLineThird.setBackgroundColor(getResources().getColor(R.color.common_purplish_blue));
                break;
        }
    }
}
