// Stands in for iFlytek's real-time transcription service (rtasr, the wss:// address in
// AiRecordsActivity.openWeb): a plain WebSocket server on 127.0.0.1 that takes the recording's audio
// frames (16 kHz 16-bit mono PCM, 32000 bytes a second) and the {"end": true} frame, and answers with
// `action: result` messages in the shape AiRecordsActivity's onMessage parses. What was spoken is the
// text of the iFlytek stand-in's setting iaudio.speech.text (SpeechRecognizer.SPEECH_TEXT_PROPERTY),
// heard one word per second of audio; the end frame brings the words not yet given, then the
// service closes the connection.
package com.bellatix.iaudio.host;

import com.iflytek.cloud.SpeechRecognizer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

public class Transcriber {

    /** One second of the audio the service takes: 16000 samples of 2 bytes. */
    private static final int BYTES_PER_SECOND = 16000 * 2;
    private static final String END = "{\"end\": true}";

    private static Service service;
    private static String url;

    /** What one connection has been told: the words spoken, how many were given, the audio bytes heard. */
    private static final class Session {
        final String[] words;
        int given;
        long bytes;

        Session(String text) {
            // each word keeps the space before it, so the words joined give the text back
            words = text == null || text.isBlank() ? new String[0] : text.strip().split("(?=\\s)");
        }
    }

    /**
     * Starts the service once (later calls return the same one), points the app at it through the
     * system property iaudio.transcriber and returns its address, e.g. ws://127.0.0.1:40123/v1/ws.
     */
    public static synchronized String start() throws InterruptedException {
        if (service == null) {
            service = new Service();
            service.setDaemon(true);
            service.start();
            service.started.await();
            url = "ws://127.0.0.1:" + service.getPort() + "/v1/ws";
        }
        System.setProperty("iaudio.transcriber", url);
        return url;
    }

    private static final class Service extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Service() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        /**
         * Any handshake is accepted here, unlike iFlytek's rtasr service, which first checks the
         * appid, ts and signa query parameters.
         */
        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            conn.setAttachment(new Session(System.getProperty(SpeechRecognizer.SPEECH_TEXT_PROPERTY)));
            conn.send("{\"action\":\"started\",\"code\":\"0\",\"data\":\"\",\"desc\":\"success\"}");
        }

        @Override
        public void onMessage(WebSocket conn, ByteBuffer frame) {
            Session session = conn.getAttachment();
            byte[] bytes = new byte[frame.remaining()];
            frame.get(bytes);
            if (END.equals(new String(bytes, StandardCharsets.UTF_8))) {
                give(conn, session, session.words.length);
                conn.close(1000, "end");
                return;
            }
            session.bytes += bytes.length;
            give(conn, session, (int) Math.min(session.words.length, session.bytes / BYTES_PER_SECOND));
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            onMessage(conn, ByteBuffer.wrap(message.getBytes(StandardCharsets.UTF_8)));
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            // nothing of a connection is kept after it closes
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Sends the words heard up to `heard` that were not given yet, as one result. */
    private static void give(WebSocket conn, Session session, int heard) {
        if (heard <= session.given) return;
        StringBuilder ws = new StringBuilder();
        for (String word : Arrays.copyOfRange(session.words, session.given, heard)) {
            ws.append(ws.length() == 0 ? "" : ",").append("{\"cw\":[{\"w\":").append(JSONObject.quote(word)).append("}]}");
        }
        session.given = heard;
        String data = "{\"cn\":{\"st\":{\"rt\":[{\"ws\":[" + ws + "]}]}}}";
        conn.send("{\"action\":\"result\",\"code\":\"0\",\"data\":" + JSONObject.quote(data) + ",\"desc\":\"success\"}");
    }
}
