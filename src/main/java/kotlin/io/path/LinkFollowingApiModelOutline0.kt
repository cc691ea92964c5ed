/*
 * Stateless static wrappers that mostly forward one call to a platform, Material or RxJava object.
 * They create a resources loader or file-system exception, set the display-cutout mode, shadow
 * colours or focus highlight, and pass autofill requests on to a text input layout. Others read
 * whether a stage observer or subscriber is done. No wrapper holds fields, so calls may come in
 * any order and each acts only on the arguments it receives.
 */
package kotlin.io.path

import android.content.res.loader.ResourcesLoader
import android.view.ViewStructure
import android.view.WindowManager
import android.view.autofill.AutofillId

import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.rxjava3.internal.jdk8.FlowableFirstStageSubscriber
import io.reactivex.rxjava3.internal.jdk8.FlowableLastStageSubscriber
import io.reactivex.rxjava3.internal.jdk8.FlowableSingleStageSubscriber
import io.reactivex.rxjava3.internal.jdk8.ObservableFirstStageObserver
import io.reactivex.rxjava3.internal.jdk8.ObservableLastStageObserver
import io.reactivex.rxjava3.internal.jdk8.ObservableSingleStageObserver

import java.nio.file.FileSystemException

object LinkFollowingApiModelOutline0 {
    @JvmStatic
    fun newResourcesLoader(): ResourcesLoader {
        return ResourcesLoader()
    }

    @JvmStatic
    fun setLayoutInDisplayCutoutMode(layoutParams: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
        // Only the given params object changes here; no window is updated, so the caller must
        // still apply these params for the mode to matter.
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
    }

    @JvmStatic
    fun setAmbientShadowColor(bottomAppBar: BottomAppBar, color: Int) {
        // Ambient and spot shadow colours are separate outline properties, so setting one here
        // leaves the other unchanged.
        bottomAppBar.outlineAmbientShadowColor = color
    }

    @JvmStatic
    fun setSpotShadowColor(bottomAppBar: BottomAppBar, color: Int) {
        bottomAppBar.outlineSpotShadowColor = color
    }

    @JvmStatic
    fun setDefaultFocusHighlightEnabled(navigationBarItemView: NavigationBarItemView, defaultFocusHighlightEnabled: Boolean) {
        navigationBarItemView.defaultFocusHighlightEnabled = defaultFocusHighlightEnabled
    }

    @JvmStatic
    fun getAutofillId(textInputLayout: TextInputLayout): AutofillId? {
        // The layout may have no autofill id yet, and a null is returned as it is.
        return textInputLayout.autofillId
    }

    @JvmStatic
    fun onProvideAutofillStructure(textInputLayout: TextInputLayout, structure: ViewStructure, flags: Int) {
        // The structure and flags go through unchanged, so the layout's own implementation decides
        // what is written into the structure.
        textInputLayout.onProvideAutofillStructure(structure, flags)
    }

    @JvmStatic
    fun onProvideAutofillVirtualStructure(textInputLayout: TextInputLayout, structure: ViewStructure, flags: Int) {
        textInputLayout.onProvideAutofillVirtualStructure(structure, flags)
    }

    @JvmStatic
    fun newFileSystemException(file: String?): FileSystemException {
        // The file argument may be null, and the exception then carries no file name.
        return FileSystemException(file)
    }

    @JvmStatic
    fun isObservableFirstStageDone(observableFirstStageObserver: ObservableFirstStageObserver<*>): Boolean {
        // Reads the stage's completion flag without waiting for a result; the five methods below
        // do the same for the other observer and subscriber kinds.
        return observableFirstStageObserver.isDone
    }

    @JvmStatic
    fun isObservableSingleStageDone(observableSingleStageObserver: ObservableSingleStageObserver<*>): Boolean {
        return observableSingleStageObserver.isDone
    }

    @JvmStatic
    fun isObservableLastStageDone(observableLastStageObserver: ObservableLastStageObserver<*>): Boolean {
        return observableLastStageObserver.isDone
    }

    @JvmStatic
    fun isFlowableFirstStageDone(flowableFirstStageSubscriber: FlowableFirstStageSubscriber<*>): Boolean {
        return flowableFirstStageSubscriber.isDone
    }

    @JvmStatic
    fun isFlowableSingleStageDone(flowableSingleStageSubscriber: FlowableSingleStageSubscriber<*>): Boolean {
        return flowableSingleStageSubscriber.isDone
    }

    @JvmStatic
    fun isFlowableLastStageDone(flowableLastStageSubscriber: FlowableLastStageSubscriber<*>): Boolean {
        return flowableLastStageSubscriber.isDone
    }

    @JvmStatic
    fun doNothing() { }
    @JvmStatic
    fun doNothingElse() { }
}
