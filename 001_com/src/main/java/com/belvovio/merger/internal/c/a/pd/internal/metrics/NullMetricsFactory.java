/*
 * Supplies metrics objects that record nothing, so code can keep calling counters and histograms
 * while measurement is switched off. Both createMetrics overloads hand out one shared NullCounters
 * object, and its three create methods return do-nothing counters, up-down counters and histograms
 * that report themselves disabled. Each of those three kinds keeps its own static map from value
 * Class to a single instance, filled lazily under a lock on that kind's class. Repeated requests
 * for one value type therefore get the same object, while the names, descriptions and units passed
 * in are ignored.
 */
package com.belvovio.merger.internal.c.a.pd.internal.metrics;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Allows switching off app metrics. Instead of real implementations the factory creates null-objects that do nothing.
 */
@DocReference(value = "T:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory")
public class NullMetricsFactory extends MetricsFactory {
    /**
     * {@inheritDoc}
     */
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.CreateMetrics()")
    @Exported
    @Override
    public Metrics createMetrics() {
        // Every call returns the same static object, so callers can compare results by identity
        // and nothing new is allocated per request.
        return NullMetricsFactory.NullCounters.instance;
    }

    /**
     * {@inheritDoc}
     */
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.CreateMetrics(string)")
    @Exported
    @Override
    public Metrics createMetrics(String name) {
        // The requested name is discarded; createMetrics("a") and createMetrics("b") both return
        // NullCounters.instance.
        return createMetrics();
    }

    /**
     * Metrics implementation whose create methods ignore their text arguments and delegate to the
     * per-type caches of the nested classes below.
     */
    @DocReference(value = "T:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounters")
    @Exported
    public static class NullCounters extends Metrics {

        /**
         * Created once when NullCounters is initialised; it is the only instance the factory
         * methods above return.
         */
        @ApiType
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounters.Instance")
        public static final NullCounters instance = new NullMetricsFactory.NullCounters();

        /**
         * {@inheritDoc}
         */
        @PropertyMarker
        @ApiOverride
        @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounters.Name")
        @Exported
        @Override
        public String getName() {
            // Returns StringHelper.Empty rather than any name given to the factory, because no
            // name is stored.
            return StringHelper.Empty;
        }

        /**
         * {@inheritDoc}
         */
        @ApiOverride
        @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounters.CreateCounter(Class<T>, string,string,string)")
        @Exported
        @Override
        public <T> Counter2<T> createCounter(Class<T> type, String name, String description, String unit) {
            // Only the Class argument matters here: createCounter(Long.class, "x", ...) and
            // createCounter(Long.class, "y", ...) return the same NullCounter.
            return NullCounter.getInstance(type);
        }

        /**
         * {@inheritDoc}
         */
        @ApiOverride
        @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounters.CreateHistogram(Class<T>,string,string,string)")
        @Exported
        @Override
        public <T> Histogram<T> createHistogram(Class<T> type, String name, String description, String unit) {
            // Histograms come from their own cache, so a histogram and a counter for the same
            // Class are distinct objects.
            return NullHistogram.getInstance(type);
        }

        /**
         * {@inheritDoc}
         */
        @ApiOverride
        @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounters.CreateUpDownCounter(Class<T>,string,string,string)")
        @Exported
        @Override
        public <T> UpDownCounter<T> createUpDownCounter(Class<T> type, String name, String description, String unit) {
            // Same pattern as createCounter, but backed by the NullUpDownCounter map.
            return NullUpDownCounter.getInstance(type);
        }
    }

    /**
     * Counter whose add overloads accept a value and optional tags and discard them, reading
     * neither; the tags array may be empty or null without effect.
     */
    @DocReference(value = "T:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounter`1")
    @Internal2
    private static class NullCounter<T> extends Counter2<T> {

        @Deprecated
        private Class<T> type;

        /**
         * Private, so within this factory instances come from getInstance and end up in the shared
         * map.
         */
        private NullCounter(Class<T> type) {
            this.type = type;
        }

        /**
         * Keyed by raw Class, so one map serves every T; getInstance casts the stored entry back
         * to the caller's type without a check.
         */
        @ApiType
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounter`1.Instance")
        static final Map<Class, NullMetricsFactory.NullCounter> instances = new HashMap<Class, NullMetricsFactory.NullCounter>();

        /**
         * Returns the cached counter for type, creating it on first request; since HashMap accepts
         * a null key, a null type also gets its own cached instance.
         */
        public static <T> NullMetricsFactory.NullCounter<T> getInstance(Class<T> type) {
            // Unsynchronised first look lets the common case, an already cached type, skip the
            // lock.
            if (instances.get(type) == null) {
                // Locking on the class object serialises creation for all NullCounter types, but
                // not for the other two kinds, which lock on their own classes.
                synchronized (NullMetricsFactory.NullCounter.class) {
                    // Checked again inside the lock because another thread may have added this
                    // type between the first check and acquiring the lock; without it a second
                    // instance could replace the first.
                    if (instances.get(type) == null) {
                        instances.put(type, new NullMetricsFactory.NullCounter(type));
                    }
                }
            }
            // Reads the map once more instead of keeping the created object, so the caller
            // receives whatever entry is stored for the type.
            return instances.get(type);
        }

        /**
         * {@inheritDoc}
         */
        @PropertyMarker
        @ApiOverride
        @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounter`1.Name")
        @Exported
        @Override
        public String getName() {
            // Name is StringHelper.Empty, matching NullCounters.getName, whatever name was passed
            // to createCounter.
            return StringHelper.Empty;
        }

        /**
         * {@inheritDoc}
         */
        @PropertyMarker
        @ApiOverride
        @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounter`1.Description")
        @Exported
        @Override
        public String getDescription() {
            // Description is null rather than empty, so callers that print it must handle null.
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @PropertyMarker
        @ApiOverride
        @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounter`1.Unit")
        @Exported
        @Override
        public String getUnit() {
            // Unit is also null, as no unit text is kept.
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @PropertyMarker
        @ApiOverride
        @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounter`1.Enabled")
        @Exported
        @Override
        public boolean isEnabled() {
            // Always false, which lets callers that check isEnabled skip building values or tags
            // before calling add.
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @ApiOverride
        @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounter`1.Add(T)")
        @Exported
        @Override
        public void add(T value) {
        }

        /**
         * {@inheritDoc}
         */
        @ApiOverride
        @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounter`1.Add(T,KeyValuePair<string, object>)")
        @Exported
        @Override
        public void add(T value, KeyValuePair2<String, Object> tag) {
        }

        /**
         * {@inheritDoc}
         */
        @ApiOverride
        @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullCounter`1.Add(T,KeyValuePair<string, object>[])")
        @Exported
        @Override
        public void add(T value, KeyValuePair2<String, Object>... tags) {
        }
    }

    /**
     * Up-down counter with the same shape as NullCounter: add overloads discard increments and
     * tags, and instances are cached per value Class.
     */
    @DocReference(value = "T:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullUpDownCounter`1")
    @Internal2
    private static class NullUpDownCounter<T> extends UpDownCounter<T> {

        @Deprecated
        private Class<T> type;

        /**
         * Private like NullCounter's constructor, so instances come through getInstance.
         */
        private NullUpDownCounter(Class<T> type) {
            this.type = type;
        }

        /**
         * Separate map from NullCounter's, so an Integer up-down counter and an Integer counter
         * never share an entry.
         */
        @ApiType
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullUpDownCounter`1.Instance")
        static final Map<Class, NullMetricsFactory.NullUpDownCounter> instances = new HashMap<Class, NullMetricsFactory.NullUpDownCounter>();

        /**
         * Same check, lock, re-check sequence as NullCounter.getInstance, but locking on
         * NullUpDownCounter.class.
         */
        public static <T> NullMetricsFactory.NullUpDownCounter<T> getInstance(Class<T> type) {
            if (instances.get(type) == null) {
                synchronized (NullMetricsFactory.NullUpDownCounter.class) {
                    if (instances.get(type) == null) {
                        instances.put(type, new NullMetricsFactory.NullUpDownCounter(type));
                    }
                }
            }
            // Returns the stored entry, which after the first call for a type is always the same
            // object.
            return instances.get(type);
        }

        /**
         * {@inheritDoc}
         */
        @PropertyMarker
        @ApiOverride
        @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullUpDownCounter`1.Name")
        @Exported
        @Override
        public String getName() {
            // Empty name from StringHelper.Empty; nothing passed at creation is stored.
            return StringHelper.Empty;
        }

        /**
         * {@inheritDoc}
         */
        @PropertyMarker
        @ApiOverride
        @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullUpDownCounter`1.Description")
        @Exported
        @Override
        public String getDescription() {
            // Null description, as in the other null objects.
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @PropertyMarker
        @ApiOverride
        @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullUpDownCounter`1.Unit")
        @Exported
        @Override
        public String getUnit() {
            // Null unit, so callers formatting it must handle null.
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @PropertyMarker
        @ApiOverride
        @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullUpDownCounter`1.Enabled")
        @Exported
        @Override
        public boolean isEnabled() {
            // Reports disabled, so guarded add calls can be skipped entirely.
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @ApiOverride
        @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullUpDownCounter`1.Add(T)")
        @Exported
        @Override
        public void add(T value) {
        }

        /**
         * {@inheritDoc}
         */
        @ApiOverride
        @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullUpDownCounter`1.Add(T,KeyValuePair<string, object>)")
        @Exported
        @Override
        public void add(T value, KeyValuePair2<String, Object> tag) {
        }

        /**
         * {@inheritDoc}
         */
        @ApiOverride
        @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullUpDownCounter`1.Add(T,KeyValuePair<string, object>[])")
        @Exported
        @Override
        public void add(T value, KeyValuePair2<String, Object>... tags) {
        }
    }

    /**
     * Histogram whose record overloads ignore the value and any tags; cached per value Class like
     * the two counter kinds.
     */
    @DocReference(value = "T:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullHistogram`1")
    @Internal2
    private static class NullHistogram<T> extends Histogram<T> {

        private Class<T> type;

        /**
         * Unlike the other two, this constructor is public, though the class itself is private to
         * the factory.
         */
        public NullHistogram(Class<T> type) {
            this.type = type;
        }

        /**
         * Third independent cache; entries are created on demand and kept in the map once added.
         */
        @ApiType
        @Constant
        @Static
        @DocReference(value = "F:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullHistogram`1.Instance")
        static final Map<Class, NullMetricsFactory.NullHistogram> instances = new HashMap<Class, NullMetricsFactory.NullHistogram>();

        /**
         * Creates and caches a histogram for type on first request; later calls with the same
         * Class return that object.
         */
        public static <T> NullMetricsFactory.NullHistogram<T> getInstance(Class<T> type) {
            if (instances.get(type) == null) {
                synchronized (NullMetricsFactory.NullHistogram.class) {
                    if (instances.get(type) == null) {
                        instances.put(type, new NullMetricsFactory.NullHistogram(type));
                    }
                }
            }
            // The unchecked conversion from the raw map entry happens here, since the map stores
            // NullHistogram without a type argument.
            return instances.get(type);
        }

        /**
         * {@inheritDoc}
         */
        @PropertyMarker
        @ApiOverride
        @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullHistogram`1.Name")
        @Exported
        @Override
        public String getName() {
            // Returns StringHelper.Empty for every histogram, whatever name was requested.
            return StringHelper.Empty;
        }

        /**
         * {@inheritDoc}
         */
        @PropertyMarker
        @ApiOverride
        @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullHistogram`1.Description")
        @Exported
        @Override
        public String getDescription() {
            // Description is null, as for the counters.
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @PropertyMarker
        @ApiOverride
        @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullHistogram`1.Unit")
        @Exported
        @Override
        public String getUnit() {
            // Unit is null as well.
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @PropertyMarker
        @ApiOverride
        @DocReference(value = "P:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullHistogram`1.Enabled")
        @Exported
        @Override
        public boolean isEnabled() {
            // Disabled, so recording can be skipped by callers that check it first.
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @ApiOverride
        @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullHistogram`1.Record(T)")
        @Exported
        @Override
        public void record(T value) {
        }

        /**
         * {@inheritDoc}
         */
        @ApiOverride
        @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullHistogram`1.Record(T,KeyValuePair<string, object>)")
        @Exported
        @Override
        public void record(T value, KeyValuePair2<String, Object> tag) {
        }

        /**
         * {@inheritDoc}
         */
        @ApiOverride
        @DocReference(value = "M:Aspose.Html.Diagnostics.Metrics.NullMetricsFactory.NullHistogram`1.Record(T,KeyValuePair<string, object>[])")
        @Exported
        @Override
        public void record(T value, KeyValuePair2<String, Object>... tags) {
        }
    }
}
