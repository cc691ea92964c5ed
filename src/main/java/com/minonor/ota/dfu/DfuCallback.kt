package com.minonor.ota.dfu

interface DfuCallback {
    fun onDone()

    /**
     * @param msg error msg
     */
    fun onFailed(msg: String)

    /**
     * progress is a Float whose range the caller defines.
     */
    fun onProgressChanged(progress: Float)

    fun onReady()
}
