/*
 * Binds one dial tile: its first image, loaded with Glide using the application's image timestamp
 * as cache signature, and its name in the system language. Both group adapters use it for their
 * preview grids.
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

public class SbsSlItemAdapter extends BaseQuickAdapter<SbsScreensaverAdapter.DialInfo, BaseViewHolder> {

    public SbsSlItemAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SbsScreensaverAdapter.DialInfo item) {
        ImageView img = helper.getView(R.id.item_sbs_sl_item_img);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // Box code "4028" sets the image height to 70dp; other codes keep the layout value.
        if (DSUtil.getBoxCode().equals("4028")) {
            layoutParams.height = UIUtil.dp2px(getContext(),70);
        }
        Glide.with(getContext())
                .load(item.smart_pic_1)
                .signature(new ObjectKey(SlaApplication.slaApplication.getSbcimgTimeStamp()))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(img);

        String title = item.smart_name_cn;

        // Languages whose code contains "zh" show smart_name_cn; all others show smart_name_en.
        if (!SystemUtil.getSystemLanguage().contains("zh")) {
            title = item.smart_name_en;
        }
        helper.setText(R.id.item_sbs_sl_item_name, title);
    }
}
