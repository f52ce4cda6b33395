/*
 * Sends POST requests on a shared pool of daemon threads and reports back through a
 * RequestCallbackListener on the main looper. doRequest wraps each single file in a one-element
 * list and hands off to doImgRequest, which runs post on the pool. post writes a URL-encoded form
 * when there are no files; otherwise it writes a multipart body of the params followed by each
 * file. It then reads the whole reply as UTF-8. A status of 400 or more, a timeout or any other
 * exception goes to onErr; otherwise doResult gets the body with the caller's index.
 */
package cn.com.imageselect.util.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** POSTs forms / multipart uploads off the main thread; replies come back on the main thread. */
public class TaskUtil {
    /**
     * A cached pool creates threads as needed and reuses idle ones; daemon threads do not keep the
     * process alive.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "TaskUtil");
        t.setDaemon(true);
        return t;
    });
    /**
     * Every reply goes to this one listener, and the index passed with each request tells the
     * replies apart.
     */
    private final RequestCallbackListener listener;

    public TaskUtil(RequestCallbackListener listener) {
        this.listener = listener;
    }

    /** Form-encoded post, or multipart with one file per field when files != null. */
    public void doRequest(String url, Map<?, ?> params, Map<String, File> files, int index) {
        Map<String, List<File>> lists = null;
        if (files != null) {
            lists = new HashMap<>();
            for (Map.Entry<String, File> e : files.entrySet()) {
                // For example, {"head": a.jpg} becomes {"head": [a.jpg]}, which produces the same
                // multipart output as one file per field.
                lists.put(e.getKey(), Collections.singletonList(e.getValue()));
            }
        }
        doImgRequest(url, params, lists, index);
    }

    /** Multipart post with several files under one field name (form-encoded when files == null). */
    public void doImgRequest(String url, Map<?, ?> params, Map<String, List<File>> files, int index) {
        POOL.execute(() -> {
            // Posting through a main-looper Handler lets the callbacks touch views.
            Handler main = new Handler(Looper.getMainLooper());
            try {
                String body = post(url, params, files);
                main.post(() -> listener.doResult(body, index));
            } catch (Exception e) {
                // Some exceptions have no message; toString still gives at least the class name.
                String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                main.post(() -> listener.onErr(msg));
            }
        });
    }

    private static String post(String url, Map<?, ?> params, Map<String, List<File>> files) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read are each limited to 15 seconds; going past either throws, and the error
        // is reported through onErr.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        try {
            if (files == null) {
                StringBuilder sb = new StringBuilder();
                if (params != null) {
                    for (Map.Entry<?, ?> e : params.entrySet()) {
                        // The '&' goes between pairs only, never before the first one.
                        if (sb.length() > 0) sb.append('&');
                        // Keys and values are percent-encoded as UTF-8, and a null value becomes
                        // empty; for example, a = "x y" and b = null give "a=x+y&b=".
                        sb.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
                                .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue().toString(), "UTF-8"));
                    }
                }
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(sb.toString().getBytes("UTF-8"));
                }
            } else {
                // nanoTime gives each request its own boundary, and each part is delimited by it.
                String boundary = "----TaskUtil" + System.nanoTime();
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                try (OutputStream out = conn.getOutputStream()) {
                    if (params != null) {
                        for (Map.Entry<?, ?> e : params.entrySet()) {
                            // Each text part is written as a boundary line, a Content-Disposition
                            // header, a blank line and the value, with the value written as it is.
                            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                                    + "\"\r\n\r\n" + (e.getValue() == null ? "" : e.getValue()) + "\r\n").getBytes("UTF-8"));
                        }
                    }
                    for (Map.Entry<String, List<File>> e : files.entrySet()) {
                        for (File f : e.getValue()) {
                            // The type is guessed from the file extension; an unknown extension
                            // falls back to application/octet-stream.
                            String type = HttpURLConnection.guessContentTypeFromName(f.getName());
                            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                                    + "\"; filename=\"" + f.getName() + "\"\r\nContent-Type: "
                                    + (type != null ? type : "application/octet-stream") + "\r\n\r\n").getBytes("UTF-8"));
                            try (InputStream in = new FileInputStream(f)) {
                                copy(in, out);
                            }
                            // The CRLF ends this file's data before the next boundary line.
                            out.write("\r\n".getBytes("UTF-8"));
                        }
                    }
                    // The boundary followed by "--" marks the end of the multipart body.
                    out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
                }
            }
            // getResponseCode completes the request and waits for the status.
            int code = conn.getResponseCode();
            // An error status is reported as text such as "HTTP 500"; the response body is not
            // read.
            if (code >= 400) throw new Exception("HTTP " + code);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                copy(in, buf);
                // The whole reply is buffered before decoding, so multi-byte UTF-8 characters are
                // never split across reads.
                return buf.toString("UTF-8");
            }
        } finally {
            // In finally, so the connection is released on both success and failure.
            conn.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[8192];
        // Copies 8 KB at a time until read returns -1 at end of stream.
        for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
    }
}
