// Stand-in for the device's WebView provider, which ships with the WebView package and not with
// this library. It answers the converter calls that n3_2 makes: framework service-worker settings
// become an InvocationHandler over them, and such a handler gives its settings back.
package webkit;

import android.webkit.ServiceWorkerWebSettings;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class WebViewProvider implements InvocationHandler {
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (!method.getName().equals("convertServiceWorkerSettings")) {
            throw new UnsupportedOperationException(method.getName());
        }
        if (args[0] instanceof SettingsHandler) {
            return ((SettingsHandler) args[0]).settings;
        }
        return new SettingsHandler((ServiceWorkerWebSettings) args[0]);
    }

    // Calls the same-named method of the framework settings.
    private static final class SettingsHandler implements InvocationHandler {
        final ServiceWorkerWebSettings settings;

        SettingsHandler(ServiceWorkerWebSettings settings) {
            this.settings = settings;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                return ServiceWorkerWebSettings.class.getMethod(method.getName(), method.getParameterTypes()).invoke(this.settings, args);
            } catch (NoSuchMethodException e) {
                throw new UnsupportedOperationException(method.getName());
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
