/*
 * Callback pair for TaskUtil: doResult receives the response body with the caller's request code,
 * and onErr receives a message.
 */
package cn.com.imageselect.util.http;

/** Receives TaskUtil replies on the main thread. */
public interface RequestCallbackListener {
    void doResult(String result, int index);

    void onErr(String message);
}
