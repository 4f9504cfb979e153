/*
 * Callback for an HTTP request: it receives the response body as a string, or a cancellation.
 */
package cn.talnetia.drawingSprites.interface360;

public interface SdkHttpListener {
    void onResponse(String response);

    void onCancelled();
}
