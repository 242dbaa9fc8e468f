/*
 * Shows GoodsBrand names in a RecyclerView and passes row taps to a listener set by the caller.
 * Rows use the item_popwindow layout, and the ViewHolder finds its text view with findViewById
 * instead of ButterKnife. The list is held by reference, and the inflater is obtained from the
 * fragment's activity on each onCreateViewHolder call.
 */
package com.elbevo.cn.cyp.adapter.popwindow;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.GoodsBrand;

import java.util.List;

/**
 * 品牌选择弹窗的适配器，每行显示一个品牌名
 */
public class PopwindowAdapter extends RecyclerView.Adapter<PopwindowAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private List<GoodsBrand> mListGoodsBrand;

    public PopwindowAdapter(Fragment fragment, List<GoodsBrand> mListGoodsBrand) {
        this.mListGoodsBrand = mListGoodsBrand;
        context = fragment.getActivity();
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_popwindow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mTextView.setText(mListGoodsBrand.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, so it follows later item moves;
                    // it is -1 (NO_POSITION) if the row was removed and not yet laid out again.
                    mOnItemClickListener.OnItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListGoodsBrand == null ? 0 : mListGoodsBrand.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null if tv_popwindow is absent, leaving mTextView null.
            mTextView = (TextView) itemView.findViewById(R.id.tv_popwindow);
        }
    }
}
