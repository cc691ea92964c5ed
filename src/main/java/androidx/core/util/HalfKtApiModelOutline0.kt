/*
 * Static helpers that cast an untyped object to one of three platform callback types, or build a
 * PrecomputedText params builder from a given paint.
 */
package androidx.core.util

import android.graphics.ImageDecoder
import android.os.OutcomeReceiver
import android.text.PrecomputedText
import android.text.TextPaint
import android.window.SplashScreen

object HalfKtApiModelOutline0 {

    @JvmStatic
    fun asImageDecoderListener(o: Any?): ImageDecoder.OnHeaderDecodedListener? {
        // A null argument passes through as null, but a non-null object of another type throws
        // ClassCastException; the other two as-methods behave the same way.
        return o as ImageDecoder.OnHeaderDecodedListener?
    }

    @JvmStatic
    fun asOutcomeReceiver(o: Any?): OutcomeReceiver<*, *>? {
        return o as OutcomeReceiver<*, *>?
    }

    @JvmStatic
    fun createParamsBuilder(paint: TextPaint): PrecomputedText.Params.Builder {
        return PrecomputedText.Params.Builder(paint)
    }

    @JvmStatic
    fun asSplashScreenExitListener(o: Any?): SplashScreen.OnExitAnimationListener? {
        return o as SplashScreen.OnExitAnimationListener?
    }
}
