/*
 * Displays a list of strings in a RecyclerView, one string per item_history_chat row. The list is
 * held by reference, so the owner changes it and then notifies the adapter; nothing here copies or
 * filters it. The inflater comes from the fragment's activity at construction, so the fragment
 * must already be attached.
 */
package com.elbevo.cn.cyp.adapter.chef;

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

import java.util.List;

/**
 * 历史纪录：每行一条记录
 */
public class HistoryChatAdapter extends RecyclerView.Adapter<HistoryChatAdapter.ViewHolder> {
    private Context context;
    private List<String> mListHistoryChat;
    private LayoutInflater mLayoutInflater;

    public HistoryChatAdapter(Fragment fragment, List<String> mListHistoryChat) {
        this.mListHistoryChat = mListHistoryChat;
        context = fragment.getActivity();
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HistoryChatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_history_chat, parent, false);
        return new HistoryChatAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryChatAdapter.ViewHolder holder, int position) {
        // The string at this position is shown unchanged; a null entry gives the TextView empty
        // text.
        holder.tvHistoryChat.setText(mListHistoryChat.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows rather than an exception.
        return mListHistoryChat == null ? 0 : mListHistoryChat.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_history_chat)
        @Optional
        TextView tvHistoryChat;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(ViewHolder.this, itemView);
        }
    }
}
