/*
 * Acts as a browsing context: it owns the active document, its window, network, services, task
 * runner and scheduler, and it delivers mutation-observer records. The constructor builds the
 * service registry first, then the network, image cache, observer list, runner and scheduler. It
 * attaches an environment, starts the scheduler and registers the context in
 * BrowsingContextRegistry. navigate posts a task that sends a request and hands the response to
 * loadDocument, which installs a new active document and fires "document-created". Mutation
 * queueing walks from the target up through its ancestors, enqueues one record per matching
 * observer and schedules a single pending delivery callback. A static ContextFactory hub forwards
 * DOM notifications to the listeners registered on it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.caching.ImageCache;
import com.belvovio.merger.internal.c.a.pd.internal.environment.Environment;
import com.belvovio.merger.internal.c.a.pd.internal.environment.EnvironmentConfig;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DomErrorFactory;
import com.belvovio.merger.internal.fontcache.FontSource;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.CollectionsFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomEventHub;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomListener;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.EventTarget;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IBrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.IDOMImplementation;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.ErrorEvent;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.Event;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.mutations.MutationObserver;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.mutations.MutationObserverInit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.mutations.MutationRecord;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.DefaultNetwork;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.INetwork;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DeviceInformationServiceImpl;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DomImplementationService;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.FragmentParserService;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IDeviceInformationService;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IService;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IServiceProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.RuntimeService;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.ServiceRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.WindowService;
import com.belvovio.merger.internal.c.a.pd.internal.html.window.IWindow;
import com.belvovio.merger.internal.c.a.pd.internal.interop.ExposedMember;
import com.belvovio.merger.internal.c.a.pd.internal.interop.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.lifetime.LifetimeTracker;
import com.belvovio.merger.internal.c.a.pd.internal.lifetime.LifetimeTrackers;
import com.belvovio.merger.internal.c.a.pd.internal.listeners.DefaultDomInitializer;
import com.belvovio.merger.internal.c.a.pd.internal.loading.DocumentLoader;
import com.belvovio.merger.internal.c.a.pd.internal.observers.ObserverCollection;
import com.belvovio.merger.internal.c.a.pd.internal.observers.ObserverRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.FragmentContext;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.FragmentParser;
import com.belvovio.merger.internal.c.a.pd.internal.scheduling.TaskRunner;
import com.belvovio.merger.internal.c.a.pd.internal.scheduling.TaskScheduler;
import com.belvovio.merger.internal.c.a.pd.internal.threading.MicrotaskQueue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Callback;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Symbol;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Child contexts made by createContext reuse the same Configuration object and link back through
 * parentContext.
 */
public class BrowsingContext extends EventTarget implements IBrowsingContext, IServiceProvider {

    /**
     * Event name dispatched on this context after loadDocument has installed and navigated a new
     * active document.
     */
    public static final String DOCUMENT_CREATED = "document-created";

    /**
     * Static, so it is shared by every instance; getWindow is its only user.
     */
    private static final Object WINDOW_LOCK = new Object();

    /**
     * Process-wide hub shared by all contexts; the static initializer is the only place that sets
     * it.
     */
    private static DomEventHub eventHub;

    /**
     * Filled by fetchFont; failed fetches are stored as null values, so a cache hit can still
     * yield null.
     */
    private final Dictionary<Url, FontSource> fontCache;

    /**
     * Holds the QUEUE_KEY flag that keeps mutation delivery to at most one pending callback per
     * context.
     */
    private final MicrotaskQueue microtaskQueue = new MutationMicrotaskQueue();

    /**
     * dispose checks this tracker so teardown runs only once, and holds a tracked scope from it
     * while tearing down.
     */
    private final LifetimeTracker lifetime = LifetimeTrackers.create();

    private IWindow window;

    private Configuration configuration;

    private ServiceRegistry serviceRegistry;

    private IDOMImplementation domImplementation;

    private ObserverCollection observers;

    private DeviceInformationServiceImpl deviceInformation;

    /**
     * Level passed on to children by the no-argument createContext.
     */
    private int security;

    private BrowsingContext parentContext;

    /**
     * Replaced on each loadDocument; disposed and cleared by dispose.
     */
    private DocumentNode activeDocument;

    private INetwork network;

    private DocumentLoader documentLoader;

    private RuntimeService runtimeService;

    private TaskRunner taskRunner;

    private TaskScheduler taskScheduler;

    private ImageCache<HTMLImageElement.Loader> imageCache;

    private CollectionsFactory collectionsFactory;

    static {
        // Installs a ContextFactory as the hub unless one is already set, and registers a
        // DefaultDomInitializer on it. The check is repeated under BrowsingContextRegistry.LOCK so
        // only one hub is created.
        if (getEventHub() == null) {
            synchronized (BrowsingContextRegistry.LOCK) {
                if (getEventHub() == null) {
                    setEventHub(new ContextFactory());
                    getEventHub().register(new DefaultDomInitializer());
                }
            }
        }
    }

    /**
     * Takes the security level from the configuration itself.
     */
    public BrowsingContext(Configuration configuration) {
        this(configuration, configuration.getSecurity());
    }

    /**
     * The service registry must exist before anything that calls getService. Each context is
     * registered with BrowsingContextRegistry here, and dispose unregisters it.
     */
    public BrowsingContext(Configuration configuration, int security) {
        this.configuration = configuration;
        this.serviceRegistry = new ServiceRegistry(configuration.getContainer());
        this.setSecurity(security);
        this.setNetwork(new DefaultNetwork(this));
        this.setImageCache(new ImageCache<HTMLImageElement.Loader>(HTMLImageElement.Loader.class));
        this.observers = new ObserverCollection();
        this.setTaskRunner(new TaskRunner(this));
        this.setTaskScheduler(new TaskScheduler(this));

        // The environment config is derived from the configuration and attached to this context
        // before the scheduler starts.
        EnvironmentConfig environmentConfig = Environment.getInstance().createConfig(configuration);
        Environment.getInstance().attach(environmentConfig, this);

        getTaskScheduler().start();

        // Pairs with BrowsingContextRegistry.unregister in dispose.
        BrowsingContextRegistry.register(this);

        this.fontCache = new Dictionary<>();
    }

    public static DomEventHub getEventHub() {
        return eventHub;
    }

    private static void setEventHub(DomEventHub eventHub) {
        BrowsingContext.eventHub = eventHub;
    }

    /**
     * The child inherits this context's current security level.
     */
    public BrowsingContext createContext() {
        return createContext(getSecurity());
    }

    /**
     * The parent link is set only after the child's constructor returns, so getParentContext is
     * null while that constructor runs.
     */
    public BrowsingContext createContext(int security) {
        BrowsingContext context = new BrowsingContext(configuration, security);
        context.setParentContext(this);
        return context;
    }

    @Override
    public int getSecurity() {
        return security;
    }

    private void setSecurity(int security) {
        this.security = security;
    }

    public BrowsingContext getParentContext() {
        return parentContext;
    }

    /**
     * Exposed under the name "Parent".
     */
    @ExposedMember(value = "Parent")
    private void setParentContext(BrowsingContext parentContext) {
        this.parentContext = parentContext;
    }

    @Override
    @ExposedMember(value = "DOMImplementation")
    public IDOMImplementation getDOMImplementation() {
        // Created lazily from DomImplementationService on first use and reused afterwards. Unlike
        // getWindow, this path takes no lock.
        if (domImplementation == null) {
            domImplementation = getService(DomImplementationService.class).create(this);
        }
        return domImplementation;
    }

    @Override
    public DocumentNode getActiveDocument() {
        return activeDocument;
    }

    public void setActiveDocument(DocumentNode activeDocument) {
        this.activeDocument = activeDocument;
    }

    @Override
    public IWindow getWindow() {
        // Double-checked creation through WindowService. The lock is static, so window creation is
        // serialized across all contexts, not only within this one.
        if (window == null) {
            synchronized (WINDOW_LOCK) {
                if (window == null) {
                    window = getService(WindowService.class).create(this);
                }
            }
        }
        return window;
    }

    @Override
    public INetwork getNetwork() {
        return network;
    }

    @ExposedMember(value = "CollectionsFactory")
    public final CollectionsFactory getCollectionsFactory() {
        return this.collectionsFactory;
    }

    @ExposedMember(value = "CollectionsFactory")
    private void setCollectionsFactory(CollectionsFactory value) {
        this.collectionsFactory = value;
    }

    private void setNetwork(INetwork network) {
        this.network = network;
    }

    public DocumentLoader getDocumentLoader() {
        return documentLoader;
    }

    public void setDocumentLoader(DocumentLoader documentLoader) {
        this.documentLoader = documentLoader;
    }

    public RuntimeService getRuntimeService() {
        return this.runtimeService;
    }

    public void setRuntimeService(RuntimeService value) {
        this.runtimeService = value;
    }

    public LifetimeTracker getLifetime() {
        return lifetime;
    }

    /**
     * Asynchronous: the request is sent and loaded inside a scheduler callback. The active
     * document changes later, not when this returns, and a failed load throws inside that
     * callback.
     */
    public void navigate(final Url url) {
        getTaskScheduler().post(new Callback() {
            @Override
            public void call(Object state) {
                loadDocument(getNetwork().send(new RequestMessage(url)));
            }
        });
    }

    /**
     * Same as the Url overload, but the request is built from the raw string.
     */
    public void navigate(final String url) {
        getTaskScheduler().post(new Callback() {
            @Override
            public void call(Object state) {
                loadDocument(getNetwork().send(new RequestMessage(url)));
            }
        });
    }

    /**
     * Throws a DOM error naming the request URI when the response is not successful. Otherwise it
     * creates a fresh document, makes it active, navigates it with the response, fires
     * DOCUMENT_CREATED and returns it.
     */
    public DocumentNode loadDocument(ResponseMessage response) {
        if (!response.isSuccess()) {
            throw DomErrorFactory.create(
                    StringFormatter.format("'{0}' could not be found.",
                            new Object[]{response.getRequest().getRequestUri()}));
        } else {
            // Holds a document kind, not a media type. Only an exact text/html media type yields
            // HTML; any other, such as application/xhtml+xml, yields XML.
            String contentType = (DomConstants.MediaTypes.TEXT_HTML
                    .equals(response.getHeaders().getContentType().getMediaType())) ? DomConstants.DocumentKind.HTML :
                    DomConstants.DocumentKind.XML;
            // Set active before navigating, so the next line reaches the new document through
            // getActiveDocument.
            setActiveDocument(getDOMImplementation().createDocument(contentType, StringFormatter.EMPTY, null));
            getActiveDocument().navigate(response, (byte) 3);
            // Fired only after navigate returns, so listeners see the loaded document.
            dispatchEvent(Event.createEvent(DOCUMENT_CREATED));
        }

        return getActiveDocument();
    }

    /**
     * Needs an active document, because its content type selects the parser. With no document
     * loaded, getActiveDocument returns null and the call fails with a NullPointerException.
     */
    public Node parseFragment(Node node, String source) {
        FragmentContext fragmentContext = getService(FragmentParserService.class).createContext();
        fragmentContext.setSource(source);
        // The service is looked up a second time for the parser, and the result is cast to the
        // concrete FragmentParser.
        FragmentParser fragmentParser = (FragmentParser) getService(FragmentParserService.class)
                .createParser(this, 1, getActiveDocument().getContentType());
        return fragmentParser.parse(fragmentContext, node, 0);
    }

    /**
     * Ignores duplicates. scheduleMutationDelivery invokes every observer in this list, whether or
     * not it has records.
     */
    public void registerObserver(MutationObserver observer) {
        if (!observers.containsItem(observer)) {
            observers.addItem(observer);
        }
    }

    /**
     * A childList record carries node lists and siblings but no attribute name, namespace or old
     * value.
     */
    public void queueChildListMutation(Node target, IGenericList<Node> added, IGenericList<Node> removed,
                                       Node previousSibling, Node nextSibling) {
        queueMutation("childList", target, null,
                null, null, added, removed, previousSibling, nextSibling);
    }

    /**
     * An attribute record uses empty node lists and no siblings.
     */
    public void queueAttributeMutation(Node target, String attribute, String namespace, String oldValue) {
        queueMutation("attributes", target, attribute, namespace, oldValue,
                MutationRecord.EMPTY_NODES, MutationRecord.EMPTY_NODES, null, null);
    }

    /**
     * An observer registered on several nodes along the chain still receives one record per call.
     * For example, take an observer registered on the target with attributeOldValue true and on
     * its parent with subtree true and attributeOldValue false. The target's registration stores
     * the old value. The parent's registration neither resets it, because the key already exists,
     * nor overwrites it, because its old-value check fails. So the observer gets the old value.
     */
    public void queueMutation(String kind, Node target, String attribute, String namespace, String oldValue,
                              IGenericList<Node> added, IGenericList<Node> removed,
                              Node previousSibling, Node nextSibling) {
        // Observer -> old value to report (null when the observer does not ask for it)
        Dictionary<MutationObserver, String> interestedObservers = new Dictionary<>();

        // Starts at the target itself and climbs through getParentNode until it reaches null.
        for (Node node = target; node != null; node = node.getParentNode()) {
            Iterator iterator = node.getRegisteredObservers().iterator();
            try {
                while (iterator.hasNext()) {
                    ObserverRegistry.Registration reg = (ObserverRegistry.Registration) iterator.next();
                    // The checks below read a clone of the registration options, never the stored
                    // options.
                    MutationObserverInit options = reg.options.Clone();
                    // On ancestors, only registrations that ask for subtree count.
                    if (node != target && !options.getSubtree()) {
                        continue;
                    }
                    if ("attributes".equals(kind) && !options.getAttributes()) {
                        continue;
                    }
                    // When a filter is present, any namespaced attribute is skipped even if its
                    // name is listed. With filter ["class"], a "class" change with a non-null
                    // namespace is skipped.
                    if ("attributes".equals(kind) && options.getAttributeFilter() != null
                            && (!options.getAttributeFilter().containsItem(attribute) || namespace != null)) {
                        continue;
                    }
                    if ("characterData".equals(kind) && !options.getCharacterData()) {
                        continue;
                    }
                    if ("childList".equals(kind) && !options.getChildList()) {
                        continue;
                    }

                    MutationObserver observer = reg.observer;
                    // The first match inserts the key with no old value; later matches never reset
                    // it to null.
                    if (!interestedObservers.containsKey(observer)) {
                        interestedObservers.set_Item(observer, null);
                    }

                    // && binds tighter than ||, so each kind is paired only with its own old-value
                    // option.
                    if ("attributes".equals(kind) && options.getAttributeOldValue()
                            || "characterData".equals(kind) && options.getCharacterDataOldValue()) {
                        interestedObservers.set_Item(observer, oldValue);
                    }
                }
            } finally {
                if (Operators.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        // Every record shares the target, node lists and siblings; only the old value differs per
        // observer.
        Iterator iterator = interestedObservers.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair2 queueKey = (KeyValuePair2) iterator.next();
                MutationRecord record = new MutationRecord(kind, target, added, removed,
                        previousSibling, nextSibling, attribute, namespace, (String) queueKey.getValue());
                ((MutationObserver) queueKey.getKey()).enqueue(record);
            }
        } finally {
            if (Operators.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // Runs even when no observer matched.
        scheduleMutationDelivery();
    }

    private void scheduleMutationDelivery() {
        // A delivery callback is already pending; it will pick up the records just enqueued.
        if (microtaskQueue.isQueued(MutationMicrotaskQueue.QUEUE_KEY)) {
            return;
        }

        microtaskQueue.markQueued(MutationMicrotaskQueue.QUEUE_KEY);
        getTaskScheduler().schedule(new Callback() {

            @Override
            public void call(Object state) {
                // The flag is cleared before delivery, so mutations made during delivery schedule
                // another callback.
                microtaskQueue.unmarkQueued(MutationMicrotaskQueue.QUEUE_KEY);
                // Iterates a copy, so observers registered during delivery do not disturb this
                // loop.
                Iterator iterator = new GenericList<>(observers).iterator();
                try {
                    while (iterator.hasNext()) {
                        final MutationObserver observer = (MutationObserver) iterator.next();
                        // Each observer is invoked in its own enqueued task.
                        getTaskScheduler().enqueue(new Callback() {

                            // Holds the observer for the inner callback.
                            MutationObserver[] holder = new MutationObserver[] {observer};

                            @Override
                            public void call(Object state) {
                                try {
                                    holder[0].invoke();
                                } catch (Symbol e) {
                                    getActiveDocument().dispatchEvent(new ErrorEvent(e));
                                }
                            }
                        });
                    }
                } finally {
                    if (Operators.is(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }, 2);
    }

    /**
     * Looks up a handler by event name in the node's EventMap and invokes it with data. It does
     * nothing when no handler is registered.
     */
    public void dispatchHandler(Node context, String eventName, String data) {
        if (context.EventMap.contains(eventName)) {
            context.EventMap.get(eventName).invoke(data);
        }
    }

    /**
     * On a cache hit it returns the stored value, even null. On a miss it sends one synchronous
     * request, builds a FontSource from the media type and full body bytes only on success, caches
     * the result either way, then disposes the response and then the request. A URL that fails
     * once returns null on every later call without another request.
     */
    public FontSource fetchFont(final Url url) {
        FontSource[] holder = new FontSource[1];
        // tryGetValue writes the found value into holder[0].
        boolean inCache = fontCache.tryGetValue(url, holder);
        FontSource result = holder[0];
        if (inCache) {
            return result;
        }

        RequestMessage request = new RequestMessage(url);
        try {
            ResponseMessage response = getNetwork().send(request);
            try {
                if (response.isSuccess()) {
                    result = new FontSource(response.getHeaders().getContentType().getMediaType(),
                            response.getContent().readAsByteArray());
                }
                // Failed requests are cached too, as null
                fontCache.addItem(url, result);
            } finally {
                if (response != null) {
                    response.dispose();
                }
            }
        } finally {
            if (request != null) {
                request.dispose();
            }
        }

        return result;
    }

    /**
     * Resolves lazily from the registry and casts to the concrete class. If a different
     * implementation is registered, the cast throws ClassCastException.
     */
    public DeviceInformationServiceImpl getDeviceInformation() {
        if (deviceInformation == null) {
            deviceInformation = (DeviceInformationServiceImpl) (getService(IDeviceInformationService.class));
        }
        return deviceInformation;
    }

    /**
     * Also registers the object under the interface, so
     * getService(IDeviceInformationService.class) and the getter return the same instance.
     */
    public void setDeviceInformation(DeviceInformationServiceImpl deviceInformation) {
        this.deviceInformation = deviceInformation;
        this.addService(deviceInformation, IDeviceInformationService.class);
    }

    @Override
    public <TService extends IService> TService getService(Class<TService> serviceType) {
        // Delegates to the registry built from the configuration container; dispose sets that
        // registry to null.
        return serviceRegistry.getService(serviceType);
    }

    @Override
    public <TService extends IService> void addService(TService service, Class<TService> serviceType) {
        serviceRegistry.addService(service, serviceType);
    }

    public TaskRunner getTaskRunner() {
        return taskRunner;
    }

    private void setTaskRunner(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }

    public TaskScheduler getTaskScheduler() {
        return taskScheduler;
    }

    private void setTaskScheduler(TaskScheduler taskScheduler) {
        this.taskScheduler = taskScheduler;
    }

    public ImageCache<HTMLImageElement.Loader> getImageCache() {
        return imageCache;
    }

    private void setImageCache(ImageCache<HTMLImageElement.Loader> imageCache) {
        this.imageCache = imageCache;
    }

    /**
     * Returns early if the lifetime is already disposed or disposing, so repeated calls tear down
     * only once. Teardown order: unregister, then document, window, observer list, task runner,
     * configuration, services, network, and scheduler last. With disposing false only the base
     * dispose runs.
     */
    @Override
    protected void dispose(boolean disposing) {
        if (disposing) {
            if (lifetime.isDisposed() || lifetime.isDisposing()) {
                return;
            }

            // The tracked scope is held for the whole teardown and released in the finally block
            // even if a step throws.
            Disposable disposable = lifetime.track(DocumentNode.class);
            try {
                BrowsingContextRegistry.unregister(this);

                if (getActiveDocument() != null) {
                    getActiveDocument().dispose();
                    setActiveDocument((DocumentNode) null);
                }

                if (window != null) {
                    window.dispose();
                    window = null;
                }

                if (observers != null) {
                    observers.clear();
                    observers = null;
                }

                if (getTaskRunner() != null) {
                    getTaskRunner().dispose();
                    setTaskRunner((TaskRunner) null);
                }

                configuration = null;

                if (serviceRegistry != null) {
                    serviceRegistry.dispose();
                    serviceRegistry = null;
                }

                if (getNetwork() != null) {
                    getNetwork().dispose();
                    setNetwork(null);
                }

                if (getTaskScheduler() != null) {
                    getTaskScheduler().dispose();
                    setTaskScheduler(null);
                }
            } finally {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }

        // Base disposal runs in every case, including the early return path being skipped.
        super.dispose(disposing);
    }

    @Override
    public IBrowsingContext getParent() {
        // Exposes parentContext through the interface type.
        return getParentContext();
    }

    /**
     * QUEUE_KEY is created once when the class loads, and every instance is built with the same
     * factory that produced it.
     */
    private static class MutationMicrotaskQueue extends MicrotaskQueue {

        public static final int QUEUE_KEY;

        private static AtomicReference<QueueKeyFactory> keyFactory = new AtomicReference<>(null);

        static {
            QueueKeyFactory factory = new QueueKeyFactory();
            QUEUE_KEY = factory.createKey("MUTATION_OBSERVER_COMPOUND_MICROTASK_QUEUED");
            keyFactory.set(factory);
        }

        public MutationMicrotaskQueue() {
            super(keyFactory.get());
        }
    }

    /**
     * Hub that keeps registrations in insertion order. Each notification walks the list and
     * forwards to every registration whose listener is still set.
     */
    private static class ContextFactory implements DomEventHub {

        private final GenericList<ContextRegistration> registrations = new GenericList<>();

        @Override
        public Disposable register(DomListener listener) {
            // The returned registration unregisters the listener when disposed.
            ContextRegistration registration = new ContextRegistration(this, listener);
            registrations.addItem(registration);
            return registration;
        }

        private void removeRegistration(ContextRegistration registration) {
            registrations.removeItem(registration);
        }

        @Override
        public void onNodeChanged(Node node, Node oldDocument) {
            Iterator iterator = registrations.iterator();
            try {
                while (iterator.hasNext()) {
                    ContextRegistration registration = (ContextRegistration) iterator.next();
                    // A registration nulls its listener before removing itself, so one caught
                    // mid-dispose is skipped here.
                    if (registration.getListener() != null) {
                        registration.getListener().onNodeChanged(node, oldDocument);
                    }
                }
            } finally {
                if (Operators.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        @Override
        public void onNodeRemoved(Node target) {
            Iterator iterator = registrations.iterator();
            try {
                while (iterator.hasNext()) {
                    ContextRegistration registration = (ContextRegistration) iterator.next();
                    if (registration.getListener() != null) {
                        registration.getListener().onNodeRemoved(target);
                    }
                }
            } finally {
                if (Operators.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        @Override
        public void onNodeMoved(Node target, Node previous, DocumentNode document, boolean mutationAllowed) {
            Iterator iterator = registrations.iterator();
            try {
                while (iterator.hasNext()) {
                    ContextRegistration registration = (ContextRegistration) iterator.next();
                    if (registration.getListener() != null) {
                        registration.getListener().onNodeMoved(target, previous, document, mutationAllowed);
                    }
                }
            } finally {
                if (Operators.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        @Override
        public void onDocumentChanged(Node context, DocumentNode document) {
            Iterator iterator = registrations.iterator();
            try {
                while (iterator.hasNext()) {
                    ContextRegistration registration = (ContextRegistration) iterator.next();
                    if (registration.getListener() != null) {
                        registration.getListener().onDocumentChanged(context, document);
                    }
                }
            } finally {
                if (Operators.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        @Override
        public void onAttributeChanged(Element element, String namespace, String prefix,
                                       String oldValue, String newValue) {
            Iterator iterator = registrations.iterator();
            try {
                while (iterator.hasNext()) {
                    ContextRegistration registration = (ContextRegistration) iterator.next();
                    if (registration.getListener() != null) {
                        registration.getListener().onAttributeChanged(element, namespace, prefix, oldValue, newValue);
                    }
                }
            } finally {
                if (Operators.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        @Override
        public void onNodeAdopted(Node target) {
            Iterator iterator = registrations.iterator();
            try {
                while (iterator.hasNext()) {
                    ContextRegistration registration = (ContextRegistration) iterator.next();
                    if (registration.getListener() != null) {
                        registration.getListener().onNodeAdopted(target);
                    }
                }
            } finally {
                if (Operators.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        /**
         * A listener handle whose dispose removes it from its owning hub.
         */
        private final static class ContextRegistration implements Disposable {

            private ContextFactory owner;

            private AtomicReference<DomListener> listener = new AtomicReference<>();

            public ContextRegistration(ContextFactory owner, DomListener listener) {
                this.owner = owner;
                this.listener.set(listener);
            }

            @Override
            public void dispose() {
                // getAndSet(null) lets only the first dispose call get past the null check and
                // remove the registration.
                DomListener current = (DomListener) listener.getAndSet(null);

                if (current == null) {
                    // Already disposed
                    return;
                }

                owner.removeRegistration(this);
                // Drops the hub reference once removal is done.
                owner = null;
            }

            public DomListener getListener() {
                return (DomListener) listener.get();
            }
        }
    }
}
