/*
 * Supplies loggers through the abstract createLogger. The shared NULL instance is a private
 * NullLoggerFactory whose createLogger returns Logger.NULL. A caller that needs a factory but
 * wants no output can pass LoggerFactory.NULL and get a logger whose isEnabled always returns
 * false and whose log methods do nothing. Subclasses only have to implement createLogger.
 */
package com.belvovio.merger.internal.core.ported.pd.internal.diagnostics;

import com.belvovio.merger.internal.core.ported.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.Static;

/**
 * Represents a type used to build loggers.
 */
@Exported
@DocReference(value = "T:Aspose.Html.Diagnostics.LoggerFactory")
@AbstractMarker
public abstract class LoggerFactory {

    /**
     * Provides a <see cref="LoggerFactory"/> object, that does nothing. This field is read-only.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Diagnostics.LoggerFactory.Null")
    public static final LoggerFactory NULL = new NullLoggerFactory();

    /**
     * Creates a new <see cref="Logger" /> instance.
     *
     * @return The <see cref="Logger" /> that was created.
     */
    @AbstractMarker
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.LoggerFactory.CreateLogger()")
    public abstract Logger createLogger();

    /**
     * Private, so the only instance code outside this class can reach is the one held in NULL.
     */
    @Internal2
    @DocReference(value = "T:Aspose.Html.Diagnostics.LoggerFactory.NullLoggerFactory")
    private static class NullLoggerFactory extends LoggerFactory {
        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Diagnostics.LoggerFactory.NullLoggerFactory.CreateLogger()")
        public Logger createLogger() {
            // Hands back the same shared Logger.NULL on every call instead of building a new
            // logger, so loggers from this factory can be compared by reference.
            return Logger.NULL;
        }
    }
}
