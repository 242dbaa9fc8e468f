/*
 * Binds StoreComment beans to item_store_comment rows of a RecyclerView. The ViewHolder fills its
 * four fields through ButterKnife when it is created. onBindViewHolder then copies the avatar URL,
 * user name, formatted creation time and comment text from the bean at that position. The list is
 * held by reference, and a null list shows no rows.
 */
package com.elbevo.cn.cyp.adapter.store;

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
import com.elbevo.cn.cyp.bean.StoreComment;
import com.elbevo.cn.cyp.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Lists a store's comments, each row showing an avatar, user name, formatted time and comment
 * text.
 */
public class StoreCommentAdapter extends RecyclerView.Adapter<StoreCommentAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<StoreComment> mListComment;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.sdv_user_header_store_comment) @Optional SimpleDraweeView sdvUserHeaderStoreComment;
        @InjectView(R.id.tv_user_name_store_comment) @Optional TextView tvUserNameStoreComment;
        @InjectView(R.id.tv_user_comments_time_store_comment) @Optional TextView tvUserCommentsTimeStoreComment;
        @InjectView(R.id.tv_user_comments_store_comment) @Optional TextView tvUserCommentsStoreComment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public StoreCommentAdapter(Fragment fragment, List<StoreComment> mListComment) {
        this.mListComment = mListComment;
        this.context = fragment.getActivity();
        // The inflater is taken once from the fragment's activity, so the fragment must be
        // attached when the adapter is constructed.
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_store_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StoreComment storeComment = mListComment.get(position);
        holder.sdvUserHeaderStoreComment.setImageURI(Uri.parse(storeComment.getUserlogo()));
        holder.tvUserNameStoreComment.setText(storeComment.getUsername());
        // created must be a string of decimal digits, because it goes through Long.valueOf before
        // formatting; a non-numeric or null value throws NumberFormatException during bind.
        holder.tvUserCommentsTimeStoreComment.setText(TimeUtils.getFormatString(Long.valueOf(storeComment.getCreated())));
        holder.tvUserCommentsStoreComment.setText(storeComment.getComment());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mListComment == null ? 0 : mListComment.size();
    }
}
