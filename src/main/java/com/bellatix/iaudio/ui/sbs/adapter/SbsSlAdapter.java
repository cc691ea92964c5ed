/*
 * Binds a list of dial groups. Each row shows the group name in the system language, a
 * three-column grid with a preview of its dials, and a "more" view. A tap on "more" passes the
 * whole group to one optional listener. A tap on a preview dial passes that dial to a second
 * optional listener.
 */
package com.bellatix.iaudio.ui.sbs.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.utils.SystemUtil;
import com.bellatix.iaudio.views.recycler.decoration.GridSpacingItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SbsSlAdapter extends BaseQuickAdapter<SbsScreensaverAdapter.GroupInfo, BaseViewHolder> {
    public SbsSlAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SbsScreensaverAdapter.GroupInfo item) {
        String title = item.groupName_cn;

        if (!SystemUtil.getSystemLanguage().contains("zh")) {
            title = item.groupName_en;
        }
        helper.setText(R.id.item_sbs_sl_title, title);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_sbs_sl_recycler);


        // A new layout manager and item adapter are set on every bind, so a recycled row never
        // keeps the previous group's dials.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3, GridLayoutManager.VERTICAL, false));
        // Recycled rows keep their decorations, so adding one only when none exists stops the
        // spacing from piling up on each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, true));
        }
        SbsSlItemAdapter sbsSlItemAdapter = new SbsSlItemAdapter(R.layout.item_sbs_sl_item_view);
        // preview shows at most the first three dials of the group
        List<SbsScreensaverAdapter.DialInfo> dialInfoList = new ArrayList<>();
        // A group with fewer than three dials shows all of them; an empty list leaves the grid
        // empty.
        for (int i = 0; i < item.dialInfoList.size(); i++) {
            if (i >= 3) {
                break;
            }
            dialInfoList.add(item.dialInfoList.get(i));
        }
        sbsSlItemAdapter.setList(dialInfoList);
        recyclerView.setAdapter(sbsSlItemAdapter);
        View more = helper.getView(R.id.sbs_sbs_sl_more);
        more.setOnClickListener((o) -> {
            if (onItemGroupMoreClickListener != null) {
                onItemGroupMoreClickListener.onItemGroupMoreClick(o, item);
            }
        });
        // position refers to the preview list, whose entries are the group's first three dials in
        // order.
        sbsSlItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            SbsScreensaverAdapter.DialInfo dialInfo = sbsSlItemAdapter.getItem(position);
            if (onItemDialClickListener != null) {
                onItemDialClickListener.onItemDialClick(view, dialInfo);
            }
        });
    }

    public interface OnItemGroupMoreClickListener {
        void onItemGroupMoreClick(View view, SbsScreensaverAdapter.GroupInfo item);
    }

    /**
     * Null until set; taps on "more" are then ignored, and the same holds for dial taps below.
     */
    private OnItemGroupMoreClickListener onItemGroupMoreClickListener;

    public void setOnItemGroupMoreClickListener(OnItemGroupMoreClickListener onItemGroupMoreClickListener) {
        this.onItemGroupMoreClickListener = onItemGroupMoreClickListener;
    }


    public interface OnItemDialClickListener {
        void onItemDialClick(View view, SbsScreensaverAdapter.DialInfo item);
    }

    private OnItemDialClickListener onItemDialClickListener;

    public void setOnItemDialClickListener(OnItemDialClickListener onItemDialClickListener) {
        this.onItemDialClickListener = onItemDialClickListener;
    }
}
