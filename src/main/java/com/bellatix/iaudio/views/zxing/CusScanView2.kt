/*
 * A scan view built on NBZxingView that hands the text of each camera-decoded code to a
 * caller-supplied callback and shows decoded file results as a toast. The base class drives the
 * flow: it reads configScanType, provideAspectRatio and isSupportAutoZoom for setup, then calls
 * resultBack or resultBackFile with results. setOnCallBackStringMac must run before the first
 * camera result arrives.
 */
package com.bellatix.iaudio.views.zxing

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import com.ailiwean.core.Result
import com.ailiwean.core.view.style2.NBZxingView
import com.ailiwean.core.zxing.ScanTypeConfig
import com.bellatix.iaudio.R
import com.google.android.cameraview.AspectRatio

class CusScanView2 : NBZxingView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Being lateinit, reading this before setOnCallBackStringMac has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onCallBackStringMac : OnCallBackStringMac

    /**
     * 设置获取扫描二维码结果的回调
     */
    fun setOnCallBackStringMac(onCallBackStringMac: OnCallBackStringMac){
        this.onCallBackStringMac = onCallBackStringMac
    }

    /**
     * 二维码结果回调接口
     */
    interface OnCallBackStringMac{
        fun stringMac(string: String)
    }


    // 对返回之后的Reuslt进行统一处理
    override fun resultBack(content: Result) {
        val text : String = content.text
        // Camera results go only to the callback and show no toast, unlike file results below.
        onCallBackStringMac.stringMac(text)
    }

    override fun resultBackFile(content: com.ailiwean.core.zxing.core.Result?) {
        // A null result from file parsing shows a fixed string resource instead of any text.
        if(content == null){
            Toast.makeText(context, R.string.activity_qr_mac_is_null, Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(context, content.text, Toast.LENGTH_SHORT).show()
        }
    }

    // 对ZxingView采用的扫码方式进行配置
    override fun configScanType(): ScanTypeConfig {

        return ScanTypeConfig.HIGH_FREQUENCY
    }

    fun toParse(string: String){
        // Only forwards the path or string to the base class parseFile; it adds no handling of its
        // own.
        parseFile(string)
    }

    // 配置选择视图的宽高比例, 可以通过重写覆盖基类的 AspectRatio 来完成修改
    override fun provideAspectRatio(): AspectRatio = AspectRatio.of(16, 9)

    override fun isSupportAutoZoom(): Boolean {
        return false
    }

}
