/*
 * Serves as the shared backing object for rendering contexts. It holds the base URL, DPI values,
 * default font size and line height, the CSS configuration, a network resource loader, a renderer
 * manager, a handler and a layout manager. Contexts are created through createContext and read
 * defaults and fallback streams from here. RenderingContext.setDpi writes into defaultDpi, so all
 * contexts of one environment share that value. Disposal releases the handler and the layout
 * manager and marks the object disposed.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering2;

import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.LengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.engine.RenderingEngine;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.LayoutManager;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingHandler;
import com.belvovio.merger.internal.c.a.pd.internal.logging.Log;
import com.belvovio.merger.internal.c.a.pd.internal.render.RendererManager;
import com.belvovio.merger.internal.c.a.pd.internal.render.RendererProvider;
import com.belvovio.merger.internal.c.a.pd.internal.styling.CssConfiguration;
import com.belvovio.merger.internal.c.a.pd.internal.styling.FontLookup;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextMeasurer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class RenderingEnvironment implements ColorBrush, Disposable {

    private Url url = null;
    private boolean disposed = false;
    private String name = null;
    private Dictionary<String, String> properties = null;
    /**
     * Written only by setDisposed and read through isBaseUrl, which RenderingContext.isEmbedded
     * reports.
     */
    private boolean baseUrl = true;
    private boolean scalingEnabled = true;
    private RendererManager resourceLoader;
    private ResourceLoader loader;
    private RenderingHandler handler;
    private CssConfiguration cssConfig;
    private LayoutManager layout;
    private float defaultDpi = 96f;
    /**
     * Copied from defaultDpi only at construction. No setter changes it, so getDpi keeps returning
     * 96 even after setDefaultDpi.
     */
    private float dpi = defaultDpi;
    private CSSValue defaultFontSize = new LengthValue(11f, 8);
    private CSSValue defaultLineHeight = new LengthValue(8.26f, 8);

    protected RenderingEnvironment() {
        resourceLoader = new RendererManager(this);
        // Field initializers have already run at this point, so isScalingEnabled() returns true
        // and the loader is built with lenient set to true.
        loader = new ResourceLoader(isScalingEnabled());
        handler = new RenderingHandler();
        cssConfig = new CssConfiguration();
        layout = new LayoutManager();
    }

    private boolean layoutEnabled = true;

    /**
     * Returns a new environment on each call; nothing is cached.
     */
    public static RenderingEnvironment getFactory() {
        return new RenderingEnvironment();
    }

    public RenderingContext createContext(RenderingEngine engine) {
        return new RenderingContext(this, engine);
    }

    public boolean isDisposed() {
        return disposed;
    }

    public boolean isLayoutEnabled() {
        return layoutEnabled;
    }

    public void setLayoutEnabled(boolean value) {
        layoutEnabled = value;
    }

    public CssConfiguration getCssConfig() {
        return cssConfig;
    }

    public RendererManager getResources() {
        return resourceLoader;
    }

    public RenderingHandler getHandler() {
        return handler;
    }

    public LayoutManager getLayout() {
        return layout;
    }

    public void setRenderer(RendererProvider value) {
        resourceLoader.lI(value);
    }

    public Url getUrl() {
        return url;
    }

    public void setUrl(Url url) {
        this.url = url;
    }

    /**
     * Gets the BrowsingContext associated with this object.
     */
    public BrowsingContext getValidationContext() {
        return loader.getContext();
    }

    /**
     * Sets the BrowsingContext used by the resource loader.
     *
     * @param value The context to associate.
     */
    public void setContext(BrowsingContext value) {
        // Must be called before any stream is loaded, because ResourceLoader.loadStream uses this
        // context without a null check.
        loader.setContext(value);
    }

    public ResourceLoader getLoader() {
        return loader;
    }

    /**
     * Returns the same object as getLoader, typed as the ResourceProvider interface.
     */
    public ResourceProvider getResourceLoader() {
        return loader;
    }

    public void setDisposed(boolean value) {
        baseUrl = value;
    }

    public boolean isBaseUrl() {
        return baseUrl;
    }

    @Override
    public float getDefaultDpi() {
        return defaultDpi;
    }

    public void setDefaultDpi(float value) {
        defaultDpi = value;
    }

    /**
     * Millimetres per pixel at the current default DPI: at the initial 96 it is 25.4/96, about
     * 0.265. A DPI of 0 yields float infinity rather than an exception.
     */
    public float getMmPerPixel() {
        return 25.4f / getDefaultDpi();
    }

    public float getDpi() {
        return dpi;
    }

    public CSSValue getDefaultFontSize() {
        return defaultFontSize;
    }

    public CSSValue getDefaultLineHeight() {
        return defaultLineHeight;
    }

    public boolean isScalingEnabled() {
        return scalingEnabled;
    }


    public FontLookup getFontLookup() {
        return null;
    }

    private TextMeasurer textMeasurer = null;

    public TextMeasurer getTextMeasurer() {
        return textMeasurer;
    }

    /**
     * Any RuntimeException from the loader is logged as a warning and becomes a null result, so
     * callers must handle null.
     */
    public Stream loadStream(String uri, Url contentUrl) {
        Stream stream = null;
        try {
            stream = loader.loadStream(uri, contentUrl);
        } catch (RuntimeException ex) {
            Log.warn(StringFormatter.concat(new String[]{"Attempt to resolve URI '", uri, "' failed: "}));
        }
        return stream;
    }

    @Override
    public void dispose() {
        if (handler != null) {
            handler.dispose();
            handler = null;
        }

        if (layout != null) {
            layout.dispose();
            layout = null;
        }
        disposed = true;
    }
}
