package webkit;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebkitGlue {
    // The converter of the device's WebView provider (stubs/webkit/WebViewProvider here).
    public static final ProviderAdapter ADAPTER = new ProviderAdapter(boundary.BoundaryProxies.cast(WebkitToCompatConverterBoundaryInterface.class, new WebViewProvider()));
}
