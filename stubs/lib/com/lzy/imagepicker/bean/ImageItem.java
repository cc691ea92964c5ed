// Stands in for ImagePicker's ImageItem (com.lzy.imagepicker.bean): a picked image, by file name and
// path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
}
