/*
 * Broadcasts log entries as JSON text to receivers of ACTION_LOG, using an application context
 * held weakly after setup.
 */
package com.minonor.bluetooth

import android.content.Context
import android.content.Intent
import java.lang.ref.WeakReference
import org.json.JSONObject

object LogUtils {
    private var contextWeakRef = WeakReference<Context?>(null)
    fun setup(context: Context) {
        contextWeakRef = WeakReference(context.applicationContext)
    }

    fun sendLog(params: Map<String, String>) {
        val json = try {
            JSONObject(params).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            params.toString()
        }
        // Before setup, or after the context is collected, the entry is silently dropped.
        val context = contextWeakRef.get() ?: return
        val intent = Intent(ACTION_LOG)
        intent.putExtra(LOG_CONTENT, json)
        context.sendBroadcast(intent)
    }
}
