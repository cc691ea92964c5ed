// Stands in for Aurora IMUI's ImageLoader (cn.jiguang.imui.commons): the app's loader that the
// message list hands its avatar, image and video-cover views to.
package cn.jiguang.imui.commons;

import android.widget.ImageView;

public interface ImageLoader {

    void loadAvatarImage(ImageView avatarImageView, String string);

    void loadImage(ImageView imageView, String string);

    void loadVideo(ImageView imageCover, String uri);
}
