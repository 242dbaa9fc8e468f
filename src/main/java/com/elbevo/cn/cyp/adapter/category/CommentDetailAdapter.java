/*
 * Lists a product's comments, one row per GoodsComment, showing the avatar, user name, formatted
 * time and text. Rows are inflated from one layout and bound by position straight from the list
 * given to the constructor. That list is not copied, so changes to it show up after the adapter is
 * notified. An optional click listener gets the tapped row's item view and position.
 */
package com.elbevo.cn.cyp.adapter.category;

import android.content.Context;
import android.net.Uri;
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
import com.elbevo.cn.cyp.bean.GoodsComment;
import com.elbevo.cn.cyp.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CommentDetailAdapter extends RecyclerView.Adapter<CommentDetailAdapter.ViewHolder> {

    private Context context;
    private Fragment fragment;
    private LayoutInflater mLayoutInflater;
    /**
     * Held by reference from the constructor. A null list shows zero rows rather than failing.
     */
    private List<GoodsComment> mListComment;
    private OnItemClickListener mOnItemClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.sdv_head_person_commtent_detail) @Optional SimpleDraweeView sdvHeadPersonCommtentDetail;
        @InjectView(R.id.tv_user_name_commtent_detail) @Optional TextView tvUserNameCommtentDetail;
        @InjectView(R.id.tv_user_comment_time_commtent_detail) @Optional TextView tvUserCommentTimeCommtentDetail;
        @InjectView(R.id.tv_user_comment_commtent_detail) @Optional TextView tvUserCommentCommtentDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }

    /**
     * The fragment must already be attached, since its activity supplies the inflater's context.
     */
    public CommentDetailAdapter(Fragment fragment, List<GoodsComment> mListComment) {
        this.fragment = fragment;
        this.mListComment = mListComment;
        this.context = fragment.getActivity();
        this.mLayoutInflater=LayoutInflater.from(context);

    }

    /**
     * 实现点击条目的监听
     */
    public interface OnItemClickListener{
        void OnItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view=mLayoutInflater.inflate(R.layout.item_goods_comment_detail,parent,false);
        final ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The listener is only attached when set before binding. A listener set later reaches only
        // rows bound after that.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.OnItemClick(holder.itemView, position);
                }
            });
        }
        GoodsComment goodsComment = mListComment.get(position);
        // Fresco loads the avatar from the URI string. A null user logo would fail here, in
        // Uri.parse.
        holder.sdvHeadPersonCommtentDetail.setImageURI(Uri.parse(goodsComment.getUserlogo()));
        holder.tvUserNameCommtentDetail.setText(goodsComment.getUsername());
        // The created value is a string parsed into a Long, so a non-numeric value throws
        // NumberFormatException while binding.
        Long time = Long.valueOf(goodsComment.getCreated());
        holder.tvUserCommentTimeCommtentDetail.setText(TimeUtils.getFormatString(time));
        holder.tvUserCommentCommtentDetail.setText(goodsComment.getComment());
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the RecyclerView shows nothing instead of failing.
        return mListComment == null ? 0 : mListComment.size();
    }
}
