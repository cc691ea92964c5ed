/*
 * Static helpers with no state of their own, each doing exactly one platform step: building a
 * notification style, remote-user info or touch-delegate info object, writing a public field on
 * BitmapFactory.Options or EditorInfo, or forwarding a call to a view. Calls are independent, need
 * no particular order, and return the new object or nothing.
 */
package androidx.tracing;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.session.MediaSessionManager;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Map;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static Notification.DecoratedMediaCustomViewStyle m() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static MediaSessionManager.RemoteUserInfo m(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map targetMap) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }

    /**
     * Same parameter types as the overload below, so only the name m$1 tells them apart: this one
     * writes outColorSpace, the decoder's output field, while m writes inPreferredColorSpace, the
     * colour space requested for decoding.
     */
    public static void m$1(BitmapFactory.Options options, ColorSpace outColorSpace) {
        options.outColorSpace = outColorSpace;
    }

    public static void m(BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
        options.inPreferredColorSpace = inPreferredColorSpace;
    }

    public static void m(EditorInfo info, String[] contentMimeTypes) {
        info.contentMimeTypes = contentMimeTypes;
    }

    public static void m(BitmapFactory.Options options, Bitmap.Config outConfig) {
        options.outConfig = outConfig;
    }

    /**
     * Passes every argument unchanged to the view; the ViewPager2 overload below does the same and
     * differs only in target type.
     */
    public static void m(RecyclerView view, Context context, int[] styleable, AttributeSet attrs, TypedArray array, int defStyleAttr, int defStyleRes) {
        view.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, defStyleRes);
    }

    public static void m(ViewPager2 pager, Context context, int[] styleable, AttributeSet attrs, TypedArray array, int defStyleAttr, int defStyleRes) {
        pager.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, defStyleRes);
    }

    /**
     * True marks the app bar as a keyboard navigation cluster; false clears that mark.
     */
    public static void m(AppBarLayout layout, boolean isCluster) {
        layout.setKeyboardNavigationCluster(isCluster);
    }
}
