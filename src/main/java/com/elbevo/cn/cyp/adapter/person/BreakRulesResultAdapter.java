/*
 * Binds each ListsEntity of a violation query to an item_break_rules_result row. The adapter keeps
 * the list reference it was given, so an update only shows if it changes that same list object.
 * Points and fine get Chinese labels, and the fine also gets a yuan suffix. The other three fields
 * are shown as they arrive.
 */
package com.elbevo.cn.cyp.adapter.person;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.BreakRulesCar;

import java.util.List;

/**
 * 违章记录: one row per violation of the shown tab (time, place, what was done, points, fine).
 * BreakRulesResultFragment refills the list in place and notifies this adapter.
 */
public class BreakRulesResultAdapter extends RecyclerView.Adapter<BreakRulesResultAdapter.ViewHolder> {
    private Context context;
    private List<BreakRulesCar.ResultEntity.ListsEntity> mList;
    private LayoutInflater mLayoutInflater;

    public BreakRulesResultAdapter(Fragment fragment, List<BreakRulesCar.ResultEntity.ListsEntity> list) {
        this.mList = list;
        this.context = fragment.getActivity();
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_break_rules_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BreakRulesCar.ResultEntity.ListsEntity listsEntity = mList.get(position);
        holder.tvDateBreakRulesResult.setText(listsEntity.getDate());
        holder.tvAreaBreakRulesResult.setText(listsEntity.getArea());
        holder.tvActBreakRulesResult.setText(listsEntity.getAct());
        // Both values are strings and are concatenated unchanged. For example, fen "3" and money
        // "200" show as 扣分：3 and 罚款：200元. A null value prints as the word null.
        holder.tvFenBreakRulesResult.setText("扣分：" + listsEntity.getFen());
        holder.tvMoneyBreakRulesResult.setText("罚款：" + listsEntity.getMoney() + "元");
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the constructor must receive an actual list.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_date_break_rules_result)
        @Optional
        TextView tvDateBreakRulesResult;
        @InjectView(R.id.tv_area_break_rules_result)
        @Optional
        TextView tvAreaBreakRulesResult;
        @InjectView(R.id.tv_act_break_rules_result)
        @Optional
        TextView tvActBreakRulesResult;
        @InjectView(R.id.tv_fen_break_rules_result)
        @Optional
        TextView tvFenBreakRulesResult;
        @InjectView(R.id.tv_money_break_rules_result)
        @Optional
        TextView tvMoneyBreakRulesResult;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
