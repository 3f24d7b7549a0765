package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (stubs/): the X5 WebView with a JavaScript bridge to Java objects. Objects registered
 * with addJavascriptObject(object, namespace) are reached by the page through
 * {@code window.dsbridge.call(name, args)}, where name is "method" or "namespace.method" and args
 * is a JSON object {"data": value, "callback": "globalFunctionName"}. call finds the object's
 * public {@code @JavascriptInterface} method (Object, CompletionHandler) and runs it with the data;
 * its complete(value) runs {@code callback(value)} in the page (value as a JS string) on the main
 * thread.
 */
public class DWebView extends WebView {

    /** The name under which the page sees the bridge. */
    public static final String BRIDGE_NAME = "dsbridge";
    private static final String TAG = "DWebView";

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * This stub gives Java no way to call into the page, unlike the library's callHandler.
     */
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, BRIDGE_NAME);
    }

    /** Registers object's @JavascriptInterface methods under namespace (null: no namespace). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javascriptObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    /** The page's call into a registered object; see the class comment for name and args. */
    @JavascriptInterface
    public void call(String name, String args) {
        int dot = name.lastIndexOf('.');
        String namespace = dot < 0 ? "" : name.substring(0, dot);
        String methodName = name.substring(dot + 1);
        Object target = javascriptObjects.get(namespace);
        Object data = null;
        String callback = null;
        try {
            if (args != null) {
                JSONObject json = new JSONObject(args);
                data = json.opt("data");
                callback = json.optString("callback", null);
            }
        } catch (JSONException e) {
            Log.w(TAG, "call " + name + ": arguments are not a JSON object: " + args);
            return;
        }
        if (target == null) {
            Log.w(TAG, "call " + name + ": no object registered under \"" + namespace + "\"");
            return;
        }
        Method method;
        try {
            // Only the asynchronous form (Object, CompletionHandler) is looked up. The library
            // also runs one-argument synchronous methods and hands their return value back as the
            // result of call, which returns nothing here.
            method = target.getClass().getMethod(methodName, Object.class, CompletionHandler.class);
        } catch (NoSuchMethodException e) {
            method = null;
        }
        if (method == null || !method.isAnnotationPresent(JavascriptInterface.class)) {
            Log.w(TAG, "call " + name + ": no @JavascriptInterface method(Object, CompletionHandler)");
            return;
        }
        try {
            method.invoke(target, data == null ? JSONObject.NULL : data, completionHandler(callback));
        } catch (IllegalAccessException e) {
            Log.w(TAG, "call " + name, e);
        } catch (InvocationTargetException e) {
            Log.w(TAG, "call " + name, e.getCause());
        }
    }

    private CompletionHandler<Object> completionHandler(final String callback) {
        return new CompletionHandler<Object>() {
            @Override
            public void complete(Object value) {
                if (callback == null) {
                    return;
                }
                final String script = callback + "("
                        + (value == null ? "null" : JSONObject.quote(value.toString())) + ")";
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        evaluateJavascript(script, null);
                    }
                });
            }
        };
    }
}
