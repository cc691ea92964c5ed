// Stands in for ImagePicker's GlideImageLoader (com.lzy.imagepicker.view): the ImageLoader that
// shows the image file through Glide, cropped to the centre at the given size.
package com.lzy.imagepicker.view;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).override(width, height).centerCrop().into(imageView);
    }
}
