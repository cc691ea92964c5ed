// Stands in for CameraView's AspectRatio (com.google.android.cameraview, shipped inside NBZxing):
// a width to height ratio.
package com.google.android.cameraview;

public class AspectRatio {

    public final int x;
    public final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The pair is kept as given here, whereas CameraView reduces it by its greatest common
     * divisor, so 8:6 becomes 4:3.
     */
    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }
}
