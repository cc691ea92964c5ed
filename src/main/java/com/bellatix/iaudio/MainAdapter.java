/*
 * Binds each MainViewModel.MainInfo row to a card in the main screen list: its title, margins
 * chosen by position, and an optional status line with a cue-point image. The help row is the
 * special case. It shows the cue point when the application reports a new OTA version, and
 * otherwise shows the box version in place of its status text.
 */
package com.bellatix.iaudio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MainAdapter extends BaseQuickAdapter<MainViewModel.MainInfo, BaseViewHolder> {

    public MainAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MainViewModel.MainInfo item) {
        holder.setText(R.id.item_main_title, item.title);
        CardView cardView = holder.getView(R.id.item_main_root);
        ImageView itemMainCuePoint = holder.getView(R.id.item_main_cue_point);
        ImageView itemMainMore = holder.getView(R.id.item_main_more);
        TextView itemMainText = holder.getView(R.id.item_main_text);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();
        // Only the item at position getItemCount() - 2 gets a 20 dp bottom margin. Every other
        // card has a bottom margin of 0, so cards are spaced by their top margins.
        int itemPosition = getItemPosition(item);
        if (itemPosition == getItemCount() - 2) {
            layoutParams.setMargins(
                    UIUtil.dp2px(getContext(), 20),
                    UIUtil.dp2px(getContext(), 20),
                    UIUtil.dp2px(getContext(), 20),
                    UIUtil.dp2px(getContext(), 20));
        } else {
            layoutParams.setMargins(
                    UIUtil.dp2px(getContext(), 20),
                    UIUtil.dp2px(getContext(), 20),
                    UIUtil.dp2px(getContext(), 20),
                    UIUtil.dp2px(getContext(), 0));
        }
        cardView.setLayoutParams(layoutParams);

        // A text of 0 marks a row without status, as in the first three rows of
        // MainViewModel.getTtcs. Such rows hide both the text and the cue point.
        boolean haveText = item.text != 0;

        int textVisibility = View.VISIBLE;
        // The cue point starts hidden and becomes visible only for the help row when a new version
        // is reported.
        int visibility = View.GONE;
        if (haveText) {
            String text = getContext().getString(item.text);
            int textColor = item.textColor;
            // For the help row, a pending OTA version shows the cue point with the row's own text
            // and color. Otherwise the text becomes "V" plus the box version in gray3, so a box
            // version of 1.2 reads V1.2.
            if (item.title == R.string.activity_main_fun_title_help) {
                boolean otaNewVersion = SlaApplication.slaApplication.isOtaNewVersion();
                if (otaNewVersion) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                    textVisibility = View.VISIBLE;
                    text = "V" + DSUtil.getBoxVersion();
                    textColor = R.color.gray3;
                }
            }
            itemMainText.setText(text);
            itemMainText.setTextColor(getContext().getColor(textColor));
        } else {
            textVisibility = View.GONE;
        }

        itemMainCuePoint.setVisibility(visibility);
        itemMainText.setVisibility(textVisibility);
    }
}
