/*
 * Holds the state for one rendering run: DPI, base URL, boolean attribute flags, the validation
 * handler, an event broadcaster and a resource resolver. It is backed by a RenderingEnvironment,
 * which supplies defaults and fallback stream loading. The constructor copies the environment's
 * URL and DPI, sets silent mode from the environment's disposed flag, and registers the context
 * with the environment's layout manager. As a LayoutSource it creates a RenderingLayoutContext and
 * hands it to a Layouter to produce pages. Disposing the context also disposes its environment.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering2;

import com.belvovio.merger.internal.c.a.pd.internal.engine.RenderingEngine;
import com.belvovio.merger.internal.c.a.pd.internal.flow.LayoutContext;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.LayoutSource;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.ResourceContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.events.DefaultEventBroadcaster;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.events.IEventBroadcaster;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.events.IEventHandler;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.events.ListenerDispatcher;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.events.RenderingEvent;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.events.ValidationEventHandler;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutPage;
import com.belvovio.merger.internal.c.a.pd.internal.measure.LayoutMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.metrics.ResourceVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.options.AttributeKeys;
import com.belvovio.merger.internal.c.a.pd.internal.options.RenderingImpl;
import com.belvovio.merger.internal.c.a.pd.internal.paging.Layouter;
import com.belvovio.merger.internal.c.a.pd.internal.paging.RenderingLayoutContext;
import com.belvovio.merger.internal.pdf.internal.rendering.Renderer;
import com.belvovio.merger.internal.c.a.pd.internal.styling.CssConfiguration;
import com.belvovio.merger.internal.c.a.pd.internal.styling.FontLoader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class RenderingContext implements LayoutSource, Disposable {
    /**
     * Static and shared by all instances; the per-instance dpi field starts at the same 72 but is
     * replaced in the constructor.
     */
    public static float defaultDpi = 72f;
    public GenericList<LayoutPage> pages = null;

    public ResourceVisitor fontMetrics;

    public Dictionary<String, Matrix2> fonts = null;

    /**
     * Set once in the constructor and set to null by dispose; after that, getters that delegate to
     * it throw NullPointerException.
     */
    private RenderingEnvironment factory;
    /**
     * Changed only through setDisposed; dispose() does not write it.
     */
    private boolean disposed = false;

    public boolean isDisposed() {
        return disposed;
    }

    public void setDisposed(boolean disposed) {
        this.disposed = disposed;
    }

    private ValidationEventHandler validationEvents = null;

    public ValidationEventHandler getValidationEvents() {
        return validationEvents;
    }

    public void setValidationEvents(ValidationEventHandler value) {
        validationEvents = value;
    }

    private boolean hasValidation;

    public boolean isValidating() {
        return hasValidation;
    }

    public void setValidating(boolean value) {
        hasValidation = value;
    }


    public RenderingEngine getEngine() {
        return engine;
    }

    private void setEngine(RenderingEngine value) {
        engine = value;
    }

    private Url baseUrl = null;

    private ResourceProvider resourceLoader = null;
    private float dpi = 72f;
    /**
     * Holds named boolean flags; the only key written in this class is the silent-mode key.
     */
    private Dictionary<String, Boolean> attributes = new Dictionary<String, Boolean>();
    private LayoutMetrics metrics = null;
    private FontLoader fontLoader = null;

    private Renderer renderer = null;
    private boolean layoutEnabled = true;

    private IEventBroadcaster eventBroadcaster = null;

    private RenderingImpl impl;
    private boolean printingMode = false;
    private boolean renderingEnabled = true;
    private RenderingEngine engine;

    public boolean isRenderingEnabled() {
        return renderingEnabled;
    }

    public void setRenderingEnabled(boolean renderingEnabled) {
        this.renderingEnabled = renderingEnabled;
    }

    public boolean isPrintingMode() {
        return printingMode;
    }

    public void setPrintingMode(boolean printingMode) {
        this.printingMode = printingMode;
    }

    private RenderingOptions renderingOptions;

    public RenderingOptions getRenderingOptions() {
        return renderingOptions;
    }

    public void setRenderingOptions(RenderingOptions options) {
        renderingOptions = options;
    }

    public RenderingEnvironment getFactory() {
        return factory;
    }

    public LayoutMetrics getMetrics() {
        return metrics;
    }

    public FontLoader getFontLoader() {
        return fontLoader;
    }

    public void setFontLoader(FontLoader value) {
        fontLoader = value;
    }

    public Renderer getTextMeasurer() {
        return renderer;
    }

    public Dictionary<String, Boolean> getAttributes() {
        return attributes;
    }

    public Url getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(Url value) {
        baseUrl = value;
    }

    /**
     * Returns the environment's loader, not the private resourceLoader field that loadStream and
     * getValidationContext check first.
     */
    public ResourceProvider getResourceLoader() {
        return factory.getResourceLoader();
    }

    /**
     * factory must be assigned before setDpi is called, because setDpi writes through to the
     * environment and would otherwise throw NullPointerException.
     */
    public RenderingContext(RenderingEnvironment value, RenderingEngine engine) {
        setEngine(engine);
        eventBroadcaster = new EventBroadcaster(this);
        contextResourceResolver = new ContextResourceResolver(this);

        if (value == null)
            throw new InvalidArgumentException("The factory parameter must not be null");

        factory = value;
        setBaseUrl(value.getUrl());
        setDpi(value.getDpi());
        setSilentMode(factory.isDisposed());
        // The registered layout manager is disposed together with the environment.
        factory.getLayout().register(this);
    }

    @Override
    public LayoutContext createLayoutContext() {
        return new RenderingLayoutContext(this);
    }

    @Override
    public GenericList<LayoutPage> layoutPages(LayoutContext context) {
        // The cast requires a context made by createLayoutContext; any other LayoutContext type
        // throws ClassCastException.
        return new Layouter().layout((RenderingLayoutContext) context);
    }

    /**
     * Exposes this context's environment, DPI and stream loading as a ResourceContext. Each call
     * reads the live context, so later DPI changes are seen.
     */
    private static class ContextResourceResolver implements ResourceContext {
        public ContextResourceResolver(RenderingContext renderingContext) {
            context = renderingContext;
        }

        private RenderingContext context;

        @Override
        public ColorBrush getEnvironment() {
            return context.getFactory();
        }

        @Override
        public float getDpi() {
            return context.getDpi();
        }

        @Override
        public Stream loadStream(String url) {
            return context.loadStream(url);
        }
    }

    private ContextResourceResolver contextResourceResolver;

    /**
     * Relative URLs are resolved against the base URL current at the time of the call.
     */
    public Stream loadStream(String url) {
        return loadStream(url, getBaseUrl());
    }

    /**
     * Tries the context's provider first, then the environment. The environment catches
     * RuntimeExceptions, logs them and returns null, so a failed fallback yields null instead of
     * throwing.
     */
    public Stream loadStream(String url, Url baseUrl) {
        Stream stream = null;

        // Data URIs are never handed to the context's own resource loader.
        if (!StringFormatter.startsWith(url, "data:") && resourceLoader != null) {
            try {
                stream = resourceLoader.loadStream(url, baseUrl);
            } catch (RuntimeException ex) {
                // Exceptions from the context's provider propagate unchanged and do not fall back
                // to the environment.
                throw ex;
            }
        }

        // A null result, including every data: URL, falls through to the environment loader.
        if (stream == null)
            stream = factory.loadStream(url, baseUrl);

        return stream;
    }

    /**
     * The context's provider takes precedence; otherwise the environment's loader supplies the
     * browsing context.
     */
    public BrowsingContext getValidationContext() {
        if (resourceLoader != null)
            return resourceLoader.getContext();

        return factory.getValidationContext();
    }

    public float getDpi() {
        return dpi;
    }

    /**
     * Also writes the environment's default DPI, so every context sharing that environment sees
     * the change. Example: setDpi(150) makes the environment's getMmPerPixel return 25.4/150,
     * about 0.169.
     */
    public void setDpi(float value) {
        factory.setDefaultDpi(value);
        dpi = value;
    }

    public void setIntegerDpi(int value) {
        setDpi((float) value);
    }

    public ResourceContext getRenderOptions() {
        return contextResourceResolver;
    }

    public float getDefaultDpiValue() {
        return factory.getDefaultDpi();
    }

    public void setDefaultDpiValue(float value) {
        factory.setDefaultDpi(value);
    }

    public CSSValue getDefaultFontSize() {
        return factory.getDefaultFontSize();
    }

    public CSSValue getDefaultLineHeight() {
        return factory.getDefaultLineHeight();
    }

    public boolean isEmbedded() {
        return factory.isBaseUrl();
    }

    public CssConfiguration getCssConfig() {
        return factory.getCssConfig();
    }

    public boolean isLayoutEnabled() {
        return layoutEnabled;
    }

    public IEventBroadcaster getEventBroadcasterValue() {
        return eventBroadcaster;
    }

    public boolean isReady() {
        return factory.isLayoutEnabled();
    }

    /**
     * Silent mode can only be switched on. A false value adds no key, so isSilentMode then reports
     * false through its missing-key path.
     */
    public void setSilentMode(boolean value) {
        if (value)
            getAttributes().addItem(AttributeKeys.silentModeKey, true);
    }

    public boolean isSilentMode() {
        if (getAttributes().containsKey(AttributeKeys.silentModeKey)) {
            return getAttributes().get_Item(AttributeKeys.silentModeKey);
        }
        return false;
    }

    public RenderingImpl getImpl() {
        return impl;
    }

    /**
     * Gives the base broadcaster the context's validation handler and delivers events through a
     * dispatcher built lazily.
     */
    public static class EventBroadcaster extends DefaultEventBroadcaster {
        public EventBroadcaster(RenderingContext rc) {
            renderingContext = rc;
        }

        /**
         * Starts as a one-shot forwarder and holds a ListenerDispatcher after the first event.
         */
        private IEventHandler forwarder = new EventForwarder(this);

        @Override
        protected ValidationEventHandler getValidationEvent() {
            // Read on each call, so a handler set after construction is still used.
            return renderingContext.validationEvents;
        }

        private RenderingContext renderingContext;

        @Override
        public void broadcastEvent(RenderingEvent event) {
            forwarder.handle(event);
        }

        // On first use, replaces itself with a dispatcher over the current listeners.
        private static class EventForwarder implements IEventHandler {
            public EventForwarder(EventBroadcaster eventBroadcaster) {
                broadcaster = eventBroadcaster;
            }

            private EventBroadcaster broadcaster;

            @Override
            public void handle(RenderingEvent item) {
                // The swap happens before delivery, so the first event and all later ones pass
                // through the same dispatcher and this forwarder is not called again.
                broadcaster.forwarder = new ListenerDispatcher(broadcaster.listeners, broadcaster.renderingContext);
                broadcaster.forwarder.handle(item);
            }
        }
    }

    @Override
    public void dispose() {
        dispose(true);
    }

    /**
     * Releases the environment at most once, since factory is then null; the false path releases
     * nothing. Several contexts can be created from one environment, so disposing one context
     * disposes the environment for all of them.
     */
    protected void dispose(boolean disposing) {
        if (disposing && factory != null) {
            factory.dispose();
            factory = null;
        }
    }
}
