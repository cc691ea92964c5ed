// Stands in for NBZxing's NBZxingView (com.ailiwean.core.view.style2, a camera scan view no registry
// serves). The camera is a device, so this is a plain stand-in: its one frame is the image file named
// by the system property iaudio.camera.image. Each time the lifecycle given to synchLifeStart resumes,
// that frame is decoded with ZXing (posted on the main Looper) and a code found goes to resultBack.
// parseFile decodes a picture file the same way and answers through resultBackFile (null: no code).
// The stand-in camera shows no preview and cannot zoom, so provideAspectRatio and isSupportAutoZoom
// are only asked of the subclass, not acted on.
package com.ailiwean.core.view.style2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ailiwean.core.Result;
import com.ailiwean.core.zxing.ScanTypeConfig;
import com.google.android.cameraview.AspectRatio;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

public abstract class NBZxingView extends FrameLayout {

    public static final String CAMERA_IMAGE_PROPERTY = "iaudio.camera.image";

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable scanFrame = () -> {
        com.google.zxing.Result found = decode(System.getProperty(CAMERA_IMAGE_PROPERTY));
        if (found != null) {
            resultBack(new Result(found.getText()));
        }
    };

    public NBZxingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Ties the camera to owner: it scans when owner resumes and stops when it pauses. */
    public void synchLifeStart(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                handler.post(scanFrame);
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                handler.removeCallbacks(scanFrame);
            }
        });
    }

    public void parseFile(String path) {
        handler.post(() -> {
            com.google.zxing.Result found = decode(path);
            resultBackFile(found == null ? null : new com.ailiwean.core.zxing.core.Result(found.getText()));
        });
    }

    /** A code found by the camera, on the main thread. */
    public abstract void resultBack(Result content);

    /** The code found by parseFile, or null, on the main thread. */
    public abstract void resultBackFile(com.ailiwean.core.zxing.core.Result content);

    public abstract ScanTypeConfig configScanType();

    public abstract AspectRatio provideAspectRatio();

    public abstract boolean isSupportAutoZoom();

    /** The code in the image file at path, or null when there is no such image or no code in it. */
    private com.google.zxing.Result decode(String path) {
        Bitmap bitmap = null;
        // Read through a stream: BitmapFactory.decodeFile closes its file through libcore, which
        // the host JVM does not open to it.
        if (path != null) {
            try (FileInputStream in = new FileInputStream(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, configScanType().getFormats());
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
