/*
 * Shows a list of Chef beans in a RecyclerView and reports row taps to an optional listener. The
 * constructor keeps the caller's list reference and builds the inflater from the fragment's
 * activity. onCreateViewHolder inflates item_chef_list, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills those views from the chef at that position and installs a
 * click handler that forwards to the listener.
 */
package com.elbevo.cn.cyp.adapter.chef;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.bean.Chef;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 大师傅列表：每行一位大师傅（头像、昵称、名称），点击进入聊天
 */
public class ChefLitAdapter extends RecyclerView.Adapter<ChefLitAdapter.ViewHolder> {
    private Context context;
    private List<Chef> mListChef;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mLayoutInflater;

    public ChefLitAdapter(Fragment fragment, List<Chef> mListChef) {
        this.mListChef = mListChef;
        // getActivity() is null until the fragment is attached, and the inflater below is built
        // from it, so the adapter must be created from an attached fragment.
        context = fragment.getActivity();
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ChefLitAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_chef_list, parent, false);
        return new ChefLitAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChefLitAdapter.ViewHolder holder, final int position) {
        Chef chef = mListChef.get(position);
        // Only a non-empty logo string is parsed into a URI and handed to the drawee view; an
        // empty or null one skips the load.
        if (!TextUtils.isEmpty(chef.getLogom())) {
            holder.sdvLogoChef.setImageURI(Uri.parse(chef.getLogom()));
        }
        holder.tvNicknameChef.setText(chef.getNickname());
        holder.tvDnameChef.setText(chef.getDname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read with getAdapterPosition when the tap happens, not
                    // captured at bind time, so it stays correct after items shift; it is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    mOnItemClickListener.OnItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return mListChef == null ? 0 : mListChef.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.sdv_logo_chef)
        @Optional
        SimpleDraweeView sdvLogoChef;
        @InjectView(R.id.tv_nickname_chef)
        @Optional
        TextView tvNicknameChef;
        @InjectView(R.id.tv_dname_chef)
        @Optional
        TextView tvDnameChef;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(ViewHolder.this, itemView);
        }
    }

    public interface OnItemClickListener {
        public void OnItemClick(View view, int position);
    }
}
