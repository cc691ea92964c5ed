/*
 * Binds a grid of dial images as a single-choice list. oldPosition tracks the checked item seen
 * during binding. When the user taps another row, the old item is unchecked and the tapped one
 * checked, both rows refresh, the listener is told, and the list scrolls so a neighbour of the new
 * choice is visible. DialInfo holds a dial's images, file and names and descriptions in two
 * languages. GroupInfo groups dials under a name in two languages and orders groups by numeric
 * filetype.
 */
package com.bellatix.iaudio.ui.sbs.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class SbsScreensaverAdapter extends BaseQuickAdapter<SbsScreensaverAdapter.DialInfo, BaseViewHolder> {
    /**
     * Position of the checked item, updated whenever a checked row is bound; the tap handler
     * unchecks the item found here. It starts at 0, so if no checked row has been bound yet, the
     * first item is the one cleared.
     */
    private int oldPosition = 0;

    public SbsScreensaverAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DialInfo item) {
        ImageView img = helper.getView(R.id.item_sbs_ss_img);

        CardView root = helper.getView(R.id.item_sbs_ss_root);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // Box code "4028" fixes the card height at 70dp; other codes keep the layout's height.
        if (DSUtil.getBoxCode().equals("4028")) {
            layoutParams.height = UIUtil.dp2px(getContext(),70);
        }

        Glide.with(getContext())
                .load(item.smart_pic_1)
                .signature(new ObjectKey(SlaApplication.slaApplication.getSbcimgTimeStamp()))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(img);
        CheckBox check = helper.getView(R.id.item_sbs_ss_check);
        ImageView edit = helper.getView(R.id.item_sbs_ss_edit);
        check.setChecked(item.isCheck);
        // A checked box cannot be clicked, so the user can move the choice but never clear it.
        check.setClickable(!item.isCheck);
        if (item.isCheck) {
            oldPosition = getItemPosition(item);
        }
        check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }

            // The previous choice is cleared before this item is marked, and setData rebinds both
            // rows, which also moves oldPosition to the new choice.
            DialInfo old = getItem(oldPosition);
            old.isCheck = false;

            int pos = getItemPosition(item);
            item.isCheck = true;

            setData(oldPosition, old);
            setData(pos, item);
            if (listener != null) {
                listener.onCheckChanged(item, pos);
            }

            // scroll one item further in the direction of the move so the neighbour stays visible
            if (pos > oldPosition) {
                // Example with 10 items: moving from 2 to 4 scrolls to 5, and moving to 9 stays at
                // 9, the last index. Moving from 3 to 0 stays at 0, and moving from 3 to 2 scrolls
                // to 1.
                if (pos >= getItemCount() - 1) {

                } else {
                    pos++;
                }
            } else {
                if (pos <= 0) {

                } else {
                    pos--;
                }
            }
            getRecyclerView().scrollToPosition(pos);
        });
        // The edit icon is hidden on every row.
        edit.setVisibility(View.GONE);
    }

    public interface OnCheckedChangeListener {
        void onCheckChanged(DialInfo item, int position);
    }

    public OnCheckedChangeListener listener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * smart_pic_1 is the image the list adapters load; the _cn and _en fields are picked by
     * whether the system language contains "zh".
     */
    public static class DialInfo implements Serializable {
        public String filetype;
        public String devicetype;
        public String smart_pic_1;
        public String smart_pic_2;
        public String smart_file;
        public String smart_name_cn;
        public String smart_name_en;
        public String smart_desc_cn;
        public String smart_desc_en;
        public boolean isCheck;

        public DialInfo() {
        }

        public DialInfo(String filetype, String devicetype, String smart_pic_1, String smart_pic_2, String smart_file, String smart_name_cn, String smart_name_en, String smart_desc_cn, String smart_desc_en, boolean isCheck) {
            this.filetype = filetype;
            this.devicetype = devicetype;
            this.smart_pic_1 = smart_pic_1;
            this.smart_pic_2 = smart_pic_2;
            this.smart_file = smart_file;
            this.smart_name_cn = smart_name_cn;
            this.smart_name_en = smart_name_en;
            this.smart_desc_cn = smart_desc_cn;
            this.smart_desc_en = smart_desc_en;
            this.isCheck = isCheck;
        }
    }

    /**
     * Holds one named group of dials; used as a Comparator, it orders groups by filetype, lowest
     * first.
     */
    public static class GroupInfo implements Serializable, Comparator<GroupInfo> {
        private String id;

        public String filetype;

        public String groupName_cn;
        public String groupName_en;

        public List<DialInfo> dialInfoList;

        public GroupInfo() {
        }

        public GroupInfo(String id,String filetype,String groupName_cn, String groupName_en, List<DialInfo> dialInfoList){
            this.id = id;
            this.filetype = filetype;
            this.groupName_cn = groupName_cn;
            this.groupName_en = groupName_en;
            this.dialInfoList = dialInfoList;
        }

        @Override
        public int compare(GroupInfo o1, GroupInfo o2) {
            // Both filetypes must parse as int, or NumberFormatException is thrown. For example,
            // "3" against "5" gives -2, which puts "3" first.
            return Integer.parseInt(o1.filetype) - Integer.parseInt(o2.filetype);
        }
    }
}
