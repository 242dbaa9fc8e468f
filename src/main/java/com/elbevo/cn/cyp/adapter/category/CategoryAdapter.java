/*
 * Shows first-level categories as a list of radio buttons, one per row, and lets at most one of
 * them stay checked. Checked state is kept by position in a SparseArray rather than in the views,
 * because RecyclerView reuses holders. When a listener is set, a tap reports the row, marks only
 * that position as checked and rebinds every row so that any earlier selection is cleared.
 */
package com.elbevo.cn.cyp.adapter.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.Category;
import com.elbevo.cn.cyp.fragment.category.CategoryHome;

import java.util.List;

/**
 * Expects a CategoryHome whose getActivity() is non-null when the adapter is built; the inflater
 * comes from that activity.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private boolean isFrist;
    private Context context;
    private CategoryHome fragment;
    private LayoutInflater mLayoutInflater;
    private List<Category> mCategoryFirst;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Position to checked flag; a missing key means unchecked. Only the most recently tapped
     * position holds true.
     */
    private SparseArray<Boolean> isCheckArr;

    public void setIsFrist(boolean isFrist) {
        this.isFrist = isFrist;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.rb_category_item) @Optional RadioButton rbCategoryItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
    public interface OnItemClickLitener
    {
        void OnItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CategoryAdapter(List<Category> mCategoryFirst, CategoryHome fragment) {
        this.mCategoryFirst = mCategoryFirst;
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.mLayoutInflater=LayoutInflater.from(context);
        this.isCheckArr = new SparseArray<>();
        this.isFrist = true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=mLayoutInflater.inflate(R.layout.item_category,parent,false);
        final ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reapplies the stored state on every bind, so a recycled button never keeps the checked
        // look from another row.
        boolean isCheck = isCheckArr.get(position, false);
        holder.rbCategoryItem.setChecked(isCheck);
        // The click handler is only installed when a listener exists. Without one, taps do not
        // update isCheckArr, so the checked state is lost on rebind.
        if(mOnItemClickLitener!=null){

            holder.rbCategoryItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A RadioButton is already checked by the time onClick runs, so a tap normally
                    // reads true here.
                    boolean isCheck = holder.rbCategoryItem.isChecked();
                    if(isCheck){

                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.OnItemClick(holder.itemView, position);
                        }
                        // Example: row 0 is checked and row 2 is tapped. The map {0:true} becomes
                        // {0:false}, then {0:false, 2:true} after the put below.
                        for (int i = 0; i < isCheckArr.size(); i++) {
                            int key = isCheckArr.keyAt(i);
                            if (key != position) {
                                isCheckArr.put(key, false);
                            }
                        }
                        isCheckArr.put(position, true);

                        // Rebinds all rows so that the previously checked button shows as
                        // unchecked, not just the tapped one.
                        notifyDataSetChanged();
                    }

                    holder.rbCategoryItem.setChecked(isCheck);
                }
            });
        }
        // Needs a non-null name for each category in the list.
        holder.rbCategoryItem.setText(mCategoryFirst.get(position).getName().toString());
    }

    @Override
    public int getItemCount() {
        return mCategoryFirst==null?0:mCategoryFirst.size();
    }


}
