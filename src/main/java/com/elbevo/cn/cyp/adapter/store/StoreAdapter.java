/*
 * Shows a list of stores in a RecyclerView, one row per store, with logo, name, distance from the
 * user, rating, order count, opening hours and address. Distance comes from
 * CommonUtils.gpsDistance using the store's coordinates and the user's position, which is held in
 * the static BaseActivity.lat and lng. A tap on a row goes to an optional OnItemClickListener with
 * the row's position.
 */
package com.elbevo.cn.cyp.adapter.store;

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
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.bean.Store;
import com.elbevo.cn.cyp.utils.CommonUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {
    private Context context;
    private List<Store> mListStore;
    private Fragment fragment;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mLayoutInflater;

    /**
     * The inflater and the context for string resources come from fragment.getActivity(), so the
     * fragment must be attached when the adapter is built.
     */
    public StoreAdapter(Fragment fragment, List<Store> mListStore) {
        this.fragment = fragment;
        this.mListStore = mListStore;
        context = fragment.getActivity();
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public StoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_store_address, parent, false);
        return new StoreAdapter.ViewHolder(view);
    }

    @SuppressWarnings("Convert2Lambda")
    @Override
    public void onBindViewHolder(StoreAdapter.ViewHolder holder, final int position) {
        final Store store = mListStore.get(position);
        holder.sdvStoreAddress.setImageURI(Uri.parse(store.getLogo()));
        holder.tvNameStroeAddress.setText(store.getName());
        String lat = BaseActivity.lat;
        String lng = BaseActivity.lng;
        // Distance stays 0 until the user's own location is known
        double gpsDistance = 0;
        // Both user coordinates must be non-empty. The store's lat and lng are then parsed with
        // Double.valueOf, which throws NumberFormatException on text that isn't a number.
        if (!TextUtils.isEmpty(BaseActivity.lat) && !TextUtils.isEmpty(BaseActivity.lng))  {
            gpsDistance = CommonUtils.gpsDistance(
                    Double.valueOf(store.getLat()), Double.valueOf(store.getLng()), Double.valueOf(lat), Double.valueOf(lng));
        }
        // The double is printed as Java renders it, so no location gives "0.0km", and a result
        // such as 2.345678 shows every digit.
        holder.tvDistanceStroe.setText(gpsDistance+"km");

        holder.tvGradeStroe.setText(store.getRating());
        holder.tvOrderNumberStroe.setText(String.format(context.getResources().getString(R.string.tv_order_number_store_address), store.getOrders()));
        // Opening hours show as start and end joined by a dash, for example "09:00" and "21:00"
        // become "09:00-21:00".
        holder.tvWorkTimeStroe.setText(store.getBizhours1() + "-" + store.getBizhours2());
        holder.tvAddressStroeAddress.setText(String.format(context.getResources().getString(R.string.tv_address), store.getAddress()));

        // The listener is read at bind time, so setOnItemClickListener must come before rows bind.
        // The position passed on is the one captured in this bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.OnItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mListStore == null ? 0 : mListStore.size();
    }

    /**
     * Every field is optional, so a field whose id is missing from item_store_address stays null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.sdv_store_address)
        @Optional
        SimpleDraweeView sdvStoreAddress;
        @InjectView(R.id.tv_name_stroe_address)
        @Optional
        TextView tvNameStroeAddress;
        @InjectView(R.id.tv_distance_stroe)
        @Optional
        TextView tvDistanceStroe;
        @InjectView(R.id.tv_grade_stroe)
        @Optional
        TextView tvGradeStroe;
        @InjectView(R.id.tv_order_number_stroe)
        @Optional
        TextView tvOrderNumberStroe;
        @InjectView(R.id.tv_work_time_stroe)
        @Optional
        TextView tvWorkTimeStroe;
        @InjectView(R.id.tv_address_stroe_address)
        @Optional
        TextView tvAddressStroeAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(ViewHolder.this, itemView);
        }
    }

    public interface OnItemClickListener {
        public void OnItemClick(View view, int position);
    }
}
