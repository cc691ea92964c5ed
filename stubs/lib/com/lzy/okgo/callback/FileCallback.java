// Stands in for OkGo's FileCallback (com.lzy.okgo.callback): writes the body to destFileDir/destFileName
// and reports the download's progress on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Called on the main thread while the body is written, at most every 200 ms and once when it is complete. */
    public void downloadProgress(Progress progress) {
        // a caller that does not follow the download leaves this as is
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long start = System.currentTimeMillis();
        long lastReport = 0;
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 200) {
                    lastReport = now;
                    report(current, total, total > 0 ? (float) current / total : 0f, now - start);
                }
            }
        }
        report(current, total, 1f, System.currentTimeMillis() - start);
        return file;
    }

    private void report(long current, long total, float fraction, long elapsed) {
        Progress progress = new Progress();
        progress.currentSize = current;
        progress.totalSize = total;
        progress.speed = current * 1000 / Math.max(elapsed, 1);
        progress.fraction = fraction;
        OkGo.runOnUiThread(() -> downloadProgress(progress));
    }
}
