/*
 * Binds dial groups like the quick-adapter group list, but on a plain RecyclerView.Adapter. Each
 * row shows the group name in the system language and a three-column grid with up to the first
 * three dials. The holder looks up the title, "more" view and grid once, at creation, and binding
 * sets no click listeners.
 */
package com.bellatix.iaudio.ui.sbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.utils.LogUtil;
import com.bellatix.iaudio.utils.SystemUtil;
import com.bellatix.iaudio.views.recycler.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SbsSlAdapter2 extends RecyclerView.Adapter<SbsSlAdapter2.SlViewHolder> {
    private List<SbsScreensaverAdapter.GroupInfo> groupInfoList = new ArrayList<>();

    public SbsSlAdapter2(Context context) {
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row, so later outside edits
     * appear on the next bind.
     */
    public void setList(List<SbsScreensaverAdapter.GroupInfo> list) {
        this.groupInfoList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sbs_sl_view, parent, false);
        SlViewHolder holder = new SlViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SlViewHolder holder, int position) {
        LogUtil.e("", "groupInfoList.size= " + groupInfoList.size());
        String title = groupInfoList.get(position).groupName_cn;
        // Any system language whose code does not contain "zh" shows groupName_en.
        if (!SystemUtil.getSystemLanguage().contains("zh")) {
            title = groupInfoList.get(position).groupName_en;
        }
        holder.mClassification.setText(title);
        RecyclerView recyclerView = holder.mRecyclerView;

        // These are set again on each bind so a recycled holder shows this group's dials. The
        // decoration is added once per grid view, so spacing does not pile up.
        recyclerView.setLayoutManager(new GridLayoutManager(holder.mRecyclerView.getContext(), 3, GridLayoutManager.VERTICAL, false));
        if (holder.mRecyclerView.getItemDecorationCount() == 0) {
            holder.mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, true));
        }
        SbsSlItemAdapter sbsSlItemAdapter = new SbsSlItemAdapter(R.layout.item_sbs_sl_item_view);
        List<SbsScreensaverAdapter.DialInfo> dialInfoList = new ArrayList<>();
        // At most the first three dials are copied; a shorter group shows all of them.
        for (int i = 0; i < groupInfoList.get(position).dialInfoList.size(); i++) {
            if (i >= 3) {
                break;
            }
            dialInfoList.add(groupInfoList.get(position).dialInfoList.get(i));
        }
        sbsSlItemAdapter.setList(dialInfoList);
        recyclerView.setAdapter(sbsSlItemAdapter);
    }

    @Override
    public int getItemCount() {
        return groupInfoList.size();
    }

    public static class SlViewHolder extends RecyclerView.ViewHolder {
        public TextView mClassification;
        public TextView mMore;
        public RecyclerView mRecyclerView;

        /**
         * The views are looked up once, here, so binding does not search the hierarchy again.
         */
        public SlViewHolder(View itemView) {
            super(itemView);
            mClassification = itemView.findViewById(R.id.item_sbs_sl_title);
            mMore = itemView.findViewById(R.id.sbs_sbs_sl_more);
            mRecyclerView = itemView.findViewById(R.id.item_sbs_sl_recycler);
        }
    }
}
