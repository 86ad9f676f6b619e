/*
 * Stand-in for DSBridge's DWebView, which the registry does not serve: a WebView that lets the page
 * call the @JavascriptInterface methods of objects added with addJavascriptObject. The page calls
 * window._dsbridge.call("namespace.method", '{"data": ...}') (no "namespace." for the namespace "");
 * the method gets the "data" value (a JSONObject, JSONArray, String, number or boolean; "" when
 * absent) and a CompletionHandler. The call returns '{"code":0}', or code -1 with a message in
 * "data" when no such method exists.
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /**
     * Makes the @JavascriptInterface methods of object with the parameters (Object,
     * CompletionHandler) callable from the page as "namespace.method" ("method" for "").
     */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String method, String argStr) {
            int dot = method.lastIndexOf('.');
            String namespace = dot < 0 ? "" : method.substring(0, dot);
            String name = method.substring(dot + 1);
            Object target = objects.get(namespace);
            Object data = "";
            try {
                Object value = new JSONObject(argStr).opt("data");
                if (value != null) {
                    data = value;
                }
            } catch (JSONException | NullPointerException e) {
                // no arguments: the method gets ""
            }
            if (target != null) {
                for (Method m : target.getClass().getMethods()) {
                    Class<?>[] types = m.getParameterTypes();
                    if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)
                            && types.length == 2 && types[1] == CompletionHandler.class) {
                        try {
                            m.setAccessible(true);
                            m.invoke(target, data, new CompletionHandler<Object>() {
                            });
                            return answer(0, null);
                        } catch (ReflectiveOperationException e) {
                            return answer(-1, method + ": " + (e.getCause() != null ? e.getCause() : e));
                        }
                    }
                }
            }
            return answer(-1, "no method " + method);
        }

        private String answer(int code, String message) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", code);
                if (message != null) {
                    ret.put("data", message);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return ret.toString();
        }
    }
}
