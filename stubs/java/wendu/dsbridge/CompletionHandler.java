package wendu.dsbridge;

/**
 * Stand-in (stubs/): the answer handle DWebView passes to a registered object's
 * {@code @JavascriptInterface} method; complete(value) hands the value back to the page.
 */
public interface CompletionHandler<T> {

    /**
     * The library's handler also has complete() with no value and setProgressData.
     */
    void complete(T value);
}
