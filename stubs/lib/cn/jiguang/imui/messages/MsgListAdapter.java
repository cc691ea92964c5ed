// Stands in for Aurora IMUI's MsgListAdapter (cn.jiguang.imui.messages): the messages of a
// MessageList, newest at position 0. Each row is built in code: an avatar, a bubble and a progress
// spinner shown while the message is RECEIVE_GOING. Messages whose user id is the sender id sit at
// the end in the send colour, the others at the start in the receive colour. Text messages show
// their text; image and video messages show their media file through the ImageLoader.
package cn.jiguang.imui.messages;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Every message shares one view holder type, because getItemViewType is not overridden, and each
 * bind re-adds the avatar, bubble and spinner in the order for its side; Aurora IMUI instead gives
 * each message type its own view type and holder layout.
 */
public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> {

    /**
     * The look of the bubbles.
     */
    public static class HoldersConfig {
        int sendBubbleColor = 0xFF9EEA6A;
        int receiveBubbleColor = 0xFFFFFFFF;
        int textColor = 0xFF000000;
    }

    public interface OnMsgClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnMsgLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(View view, MESSAGE message);
    }

    private final String senderId;
    private final HoldersConfig holdersConfig;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> items = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;
    private OnMsgClickListener<MESSAGE> msgClickListener;
    private OnMsgLongClickListener<MESSAGE> msgLongClickListener;

    public MsgListAdapter(String senderId, HoldersConfig holdersConfig, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holdersConfig = holdersConfig;
        this.imageLoader = imageLoader;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        layoutManager = recyclerView.getLayoutManager();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> listener) {
        msgClickListener = listener;
    }

    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> listener) {
        msgLongClickListener = listener;
    }

    public void addToStart(MESSAGE message, boolean scrollToBottom) {
        items.add(0, message);
        notifyItemInserted(0);
        if (scrollToBottom) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Puts newMessage in the place of the message whose id is oldId; nothing when there is none.
     */
    public void updateMessage(String oldId, MESSAGE newMessage) {
        int position = indexOf(oldId);
        if (position >= 0) {
            items.set(position, newMessage);
            notifyItemChanged(position);
        }
    }

    public void deleteById(String msgId) {
        int position = indexOf(msgId);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MESSAGE message = items.get(position);
        IUser user = message.getFromUser();
        boolean send = user.getId().equals(senderId);
        int type = message.getType();
        boolean text = type == IMessage.MessageType.SEND_TEXT.ordinal()
                || type == IMessage.MessageType.RECEIVE_TEXT.ordinal();
        View bubble = text ? holder.text : holder.image;

        holder.row.removeAllViews();
        holder.row.setGravity((send ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        View[] order = send ? new View[]{holder.progress, bubble, holder.avatar}
                : new View[]{holder.avatar, bubble, holder.progress};
        for (View view : order) {
            holder.row.addView(view);
        }

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(holder.margin);
        background.setColor(send ? holdersConfig.sendBubbleColor : holdersConfig.receiveBubbleColor);
        bubble.setBackground(background);
        holder.progress.setVisibility(message.getMessageStatus() == IMessage.MessageStatus.RECEIVE_GOING
                ? View.VISIBLE : View.GONE);

        holder.avatar.setContentDescription(user.getDisplayName());
        imageLoader.loadAvatarImage(holder.avatar, user.getAvatarFilePath());
        if (text) {
            holder.text.setTextColor(holdersConfig.textColor);
            holder.text.setText(message.getText());
        } else {
            // The loaders may size the view themselves, so every bind starts from wrap_content.
            holder.image.setLayoutParams(holder.bubbleParams());
            if (type == IMessage.MessageType.SEND_VIDEO.ordinal() || type == IMessage.MessageType.RECEIVE_VIDEO.ordinal()) {
                imageLoader.loadVideo(holder.image, message.getMediaFilePath());
            } else {
                imageLoader.loadImage(holder.image, message.getMediaFilePath());
            }
        }

        bubble.setOnClickListener(v -> {
            if (msgClickListener != null) {
                msgClickListener.onMessageClick(message);
            }
        });
        bubble.setOnLongClickListener(v -> {
            if (msgLongClickListener == null) {
                return false;
            }
            msgLongClickListener.onMessageLongClick(v, message);
            return true;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final ImageView avatar;
        final TextView text;
        final ImageView image;
        final ProgressBar progress;
        final int margin;

        ViewHolder(Context context) {
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            margin = (int) (8 * density);
            row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(margin, margin / 2, margin, margin / 2);

            int avatarSize = (int) (40 * density);
            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatar.setLayoutParams(new LinearLayout.LayoutParams(avatarSize, avatarSize));

            text = new TextView(context);
            text.setTextSize(16);
            text.setMaxWidth((int) (240 * density));
            text.setPadding(margin + margin / 2, margin, margin + margin / 2, margin);
            text.setLayoutParams(bubbleParams());

            image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setMaxWidth((int) (200 * density));
            image.setMaxHeight((int) (200 * density));

            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        }

        LinearLayout.LayoutParams bubbleParams() {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            return params;
        }
    }
}
