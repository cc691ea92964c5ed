/*
 * A WebSocket client that uses the RFC 6455 protocol draft and answers every connection event only
 * by logging it under a fixed tag. Received text is not processed, and close codes and errors are
 * not passed on.
 */
package com.bellatix.iaudio.http;

import com.bellatix.iaudio.utils.LogUtil;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {
    private static final String TAG = "SLA_JWebSocketClient";

    /**
     * Only configures the target URI; as with any WebSocketClient, nothing connects until
     * connect() or connectBlocking() is called.
     */
    public JWebSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtil.d(TAG, "onOpen");
    }

    @Override
    public void onMessage(String message) {
        // The message text is not logged or forwarded, so incoming data is dropped after this
        // call.
        LogUtil.d(TAG, "onMessage");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtil.d(TAG, "onClose");
    }

    @Override
    public void onError(Exception ex) {
        LogUtil.e(TAG, "onError");
    }
}
