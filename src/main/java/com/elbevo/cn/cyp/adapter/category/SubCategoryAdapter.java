/*
 * Adapter for the right-hand RecyclerView of the category screen. Each row shows one second-level
 * category name, with a divider under every row except the last. Tapping the name opens
 * SearchGoodsResult2Fragment for that category's name and cid through the owning CategoryHome's
 * mMainActivity. An optional OnItemClickLitener also receives taps on the whole row.
 */
package com.elbevo.cn.cyp.adapter.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.Category;
import com.elbevo.cn.cyp.fragment.category.CategoryHome;
import com.elbevo.cn.cyp.fragment.category.SearchGoodsResult2Fragment;

import java.util.List;

/**
 * 商品分类界面右边RecyclerView的适配器
 *
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {

    /**
     * Caller-supplied list; the adapter reads it by position and never copies or changes it.
     */
    private List<Category> mSubCategorySecond;

    private LayoutInflater mLayoutInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private CategoryHome fragment;
    private Context context;


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public SubCategoryAdapter(List<Category> mSubCategorySecond, CategoryHome fragment) {
        this.mSubCategorySecond = mSubCategorySecond;
        this.fragment = fragment;

        // The inflater comes from the fragment's activity, so the fragment must be attached when
        // the adapter is built.
        context = fragment.getActivity();
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_sub_category, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listener is attached only while binding, so one set after rows are bound reaches
        // only rows bound later.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.OnItemClick(holder.itemView, position);
                }
            });
        }

        holder.tvSubCategoryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and cid are read from the list again at tap time, using the position
                // captured when the row was bound.
                SearchGoodsResult2Fragment.jumpIn(fragment.mMainActivity, mSubCategorySecond.get(position).getName(), mSubCategorySecond.get(position).getCid());
            }
        });

        holder.tvSubCategoryItem.setText(mSubCategorySecond.get(position).getName()
                .toString());

        // With three items, positions 0 and 1 show the divider and position 2, the last, hides it.
        if (position != mSubCategorySecond.size() - 1) {
            holder.tvLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvLine.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mSubCategorySecond == null ? 0 : mSubCategorySecond.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_sub_category_item)
        @Optional
        TextView tvSubCategoryItem;
        @InjectView(R.id.tv_line)
        @Optional
        View tvLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public interface OnItemClickLitener {
        public void OnItemClick(View view, int position);
    }
}
