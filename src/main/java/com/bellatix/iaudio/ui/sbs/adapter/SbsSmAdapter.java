/*
 * Binds each DialInfo item to a list row: Glide loads smart_pic_1 into the row image and the row
 * shows the Chinese or English name. The image height becomes 70 dp only when the stored box code
 * is "4028".
 */
package com.bellatix.iaudio.ui.sbs.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellatix.iaudio.R;
import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.SystemUtil;
import com.bellatix.iaudio.utils.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SbsSmAdapter extends BaseQuickAdapter<SbsScreensaverAdapter.DialInfo, BaseViewHolder> {
    public SbsSmAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SbsScreensaverAdapter.DialInfo item) {
        ImageView image = helper.getView(R.id.item_sbs_sl_item_img);
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        // The existing LayoutParams object is changed in place; for other box codes the height
        // from the row layout stays.
        if (DSUtil.getBoxCode().equals("4028")) {
            lp.height = UIUtil.dp2px(getContext(), 70);
        }

        // The application timestamp joins Glide's cache key, so a new timestamp makes the same
        // picture load afresh instead of coming from cache.
        Glide.with(getContext())
                .load(item.smart_pic_1)
                .signature(new ObjectKey(SlaApplication.slaApplication.getSbcimgTimeStamp()))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(image);

        String itemName = item.smart_name_cn;
        // Any system language containing "zh" keeps the Chinese name; every other language shows
        // smart_name_en.
        if (!SystemUtil.getSystemLanguage().contains("zh")) {
            itemName = item.smart_name_en;
        }
        helper.setText(R.id.item_sbs_sl_item_name, itemName);
    }
}
