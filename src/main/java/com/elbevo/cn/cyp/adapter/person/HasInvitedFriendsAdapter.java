/*
 * Lists invited friends' names in a RecyclerView, one string per item_has_invited_friends row. It
 * holds the caller's list by reference and takes the inflater from the fragment's activity. There
 * is no click handling.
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

import com.elbevo.cn.cyp.R;

import java.util.List;

/**
 * 已邀请好友列表：每行显示一位好友
 */
public class HasInvitedFriendsAdapter extends RecyclerView.Adapter<HasInvitedFriendsAdapter.ViewHolder> {
    private Context context;
    private List<String> mList;
    private LayoutInflater mLayoutInflater;

    public HasInvitedFriendsAdapter(Fragment fragment, List<String> list) {
        this.mList = list;
        this.context = fragment.getActivity();
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_has_invited_friends, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvNameHasInvitedFriends.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must not be null.
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name_has_invited_friends)
        TextView tvNameHasInvitedFriends;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
