package com.belvovio.merger.internal.core.ported.pd.internal.diagnostics;

import com.belvovio.merger.internal.core.ported.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.core.ported.pd.internal.annotations.Static;

/**
 * Represents a type used to write logs.
 */
@Exported
@DocReference(value = "T:Aspose.Html.Diagnostics.Logger")
@AbstractMarker
public abstract class Logger {

    /**
     * Provides a <see cref="Logger"/> object, that disables logging. This field is read-only.
     */
    @Exported
    @Static
    @Constant
    @DocReference(value = "F:Aspose.Html.Diagnostics.Logger.Null")
    public static final Logger NULL = new NullLogger();

    /**
     * Indicates whether a message should be logged according to its log level.
     *
     * @param logLevel The level of the log message to check.
     * @return <c>true</c> if logging, otherwise <c>false</c>.
     */
    @AbstractMarker
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.IsEnabled(LogLevel)")
    public abstract boolean isEnabled(int logLevel);

    /**
     * Writes a log entry.
     *
     * @param logLevel The type of message that should be logged.
     * @param eventId Event id.
     * @param exception An exception that occurs in the event.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @AbstractMarker
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.Log(LogLevel,EventId,Exception,string,object[])")
    public abstract void log(int logLevel, ModeScore eventId, Exception exception, String state, Object... args);

    /**
     * Writes a log entry.
     *
     * @param logLevel The type of message that should be logged.
     * @param eventId Event id.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.Log(LogLevel,EventId,string,object[])")
    public final void log(int logLevel, ModeScore eventId, String state, Object... args) {
        // Delegates with a null exception. eventId must not be null, because getEventId is called
        // on it before anything else, and a null raises NullPointerException.
        log(logLevel, eventId.getEventId(), null, state, args);
    }

    /**
     * Writes a log entry.
     *
     * @param logLevel The type of message that should be logged.
     * @param exception An exception that occurs in the event.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.Log(LogLevel,Exception,string,object[])")
    public final void log(int logLevel, Exception exception, String state, Object... args) {
        // With no event id given, the default is built from ModeScore.of(0). The overload without
        // an exception uses the same default.
        log(logLevel, ModeScore.of(0).getEventId(), exception, state, args);
    }

    /**
     * Writes a log entry.
     *
     * @param logLevel The type of message that should be logged.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.Log(LogLevel,string,object[])")
    public final void log(int logLevel, String state, Object... args) {
        // Both the exception and the event id take defaults here: null, and the id made from
        // ModeScore.of(0).
        log(logLevel, ModeScore.of(0).getEventId(), null, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Critical" /> message.
     *
     * @param eventId Event id.
     * @param exception An exception that occurs in the event.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogCritical(EventId,Exception,string,object[])")
    public final void logCritical(ModeScore eventId, Exception exception, String state, Object... args) {
        // Level 5 is Critical, and every logCritical overload passes it. None of these final
        // helpers consults isEnabled, so any filtering by level is left to the log override.
        log(5, eventId.getEventId(), exception, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Critical" /> message.
     *
     * @param eventId Event id.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogCritical(EventId,string,object[])")
    public final void logCritical(ModeScore eventId, String state, Object... args) {
        // Routes through the overload without an exception, which supplies null for it before
        // reaching the abstract log.
        log(5, eventId.getEventId(), state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Critical" /> message.
     *
     * @param exception An exception that occurs in the event.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogCritical(Exception,string,object[])")
    public final void logCritical(Exception exception, String state, Object... args) {
        // Reaches the overload that fills in the default event id from ModeScore.of(0).
        log(5, exception, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Critical" /> message.
     *
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogCritical(string,object[])")
    public final void logCritical(String state, Object... args) {
        // Both the event id and the exception take their defaults in the overload called here.
        log(5, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Debug" /> message.
     *
     * @param eventId Event id.
     * @param exception An exception that occurs in the event.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogDebug(EventId,Exception,string,object[])")
    public final void logDebug(ModeScore eventId, Exception exception, String state, Object... args) {
        // Level 1 is Debug. The levels used by these helpers are 0 Trace, 1 Debug, 2 Information,
        // 3 Warning, 4 Error and 5 Critical.
        log(1, eventId.getEventId(), exception, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Debug" /> message.
     *
     * @param eventId Event id.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogDebug(EventId,string,object[])")
    public final void logDebug(ModeScore eventId, String state, Object... args) {
        // Still Debug; the exception is defaulted to null further down the chain.
        log(1, eventId.getEventId(), state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Debug" /> message.
     *
     * @param exception An exception that occurs in the event.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogDebug(Exception,string,object[])")
    public final void logDebug(Exception exception, String state, Object... args) {
        // Still Debug; the event id is defaulted further down the chain.
        log(1, exception, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Debug" /> message.
     *
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogDebug(string,object[])")
    public final void logDebug(String state, Object... args) {
        // Debug with both defaults, the same chain the other plain overloads take.
        log(1, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Error" /> message.
     *
     * @param eventId Event id.
     * @param exception An exception that occurs in the event.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogError(EventId,Exception,string,object[])")
    public final void logError(ModeScore eventId, Exception exception, String state, Object... args) {
        // Level 4 is Error, and every logError overload passes it.
        log(4, eventId.getEventId(), exception, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Error" /> message.
     *
     * @param eventId Event id.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogError(EventId,string,object[])")
    public final void logError(ModeScore eventId, String state, Object... args) {
        // Error level; the exception becomes null in the overload called here.
        log(4, eventId.getEventId(), state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Error" /> message.
     *
     * @param exception An exception that occurs in the event.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogError(Exception,string,object[])")
    public final void logError(Exception exception, String state, Object... args) {
        // Error level; the event id becomes the ModeScore.of(0) default.
        log(4, exception, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Error" /> message.
     *
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogError(string,object[])")
    public final void logError(String state, Object... args) {
        // Error level with both the exception and the event id defaulted.
        log(4, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Information" /> message.
     *
     * @param eventId Event id.
     * @param exception An exception that occurs in the event.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogInformation(EventId,Exception,string,object[])")
    public final void logInformation(ModeScore eventId, Exception exception, String state, Object... args) {
        // Level 2 is Information, and every logInformation overload passes it.
        log(2, eventId.getEventId(), exception, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Information" /> message.
     *
     * @param eventId Event id.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogInformation(EventId,string,object[])")
    public final void logInformation(ModeScore eventId, String state, Object... args) {
        // Information level; the exception becomes null further down.
        log(2, eventId.getEventId(), state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Information" /> message.
     *
     * @param exception An exception that occurs in the event.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogInformation(Exception,string,object[])")
    public final void logInformation(Exception exception, String state, Object... args) {
        // Information level; the event id becomes the ModeScore.of(0) default.
        log(2, exception, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Information" /> message.
     *
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogInformation(string,object[])")
    public final void logInformation(String state, Object... args) {
        // Information level with both defaults applied.
        log(2, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Trace" /> message.
     *
     * @param eventId Event id.
     * @param exception An exception that occurs in the event.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogTrace(EventId,Exception,string,object[])")
    public final void logTrace(ModeScore eventId, Exception exception, String state, Object... args) {
        // Level 0 is Trace, the lowest number used by these helpers.
        log(0, eventId.getEventId(), exception, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Trace" /> message.
     *
     * @param eventId Event id.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogTrace(EventId,string,object[])")
    public final void logTrace(ModeScore eventId, String state, Object... args) {
        // Trace level; the exception becomes null further down.
        log(0, eventId.getEventId(), state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Trace" /> message.
     *
     * @param exception An exception that occurs in the event.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogTrace(Exception,string,object[])")
    public final void logTrace(Exception exception, String state, Object... args) {
        // Trace level; the event id becomes the ModeScore.of(0) default.
        log(0, exception, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Trace" /> message.
     *
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogTrace(string,object[])")
    public final void logTrace(String state, Object... args) {
        // Trace level with both defaults applied.
        log(0, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Warning" /> message.
     *
     * @param eventId Event id.
     * @param exception An exception that occurs in the event.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogWarning(EventId,Exception,string,object[])")
    public final void logWarning(ModeScore eventId, Exception exception, String state, Object... args) {
        // Level 3 is Warning, and every logWarning overload passes it.
        log(3, eventId.getEventId(), exception, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Warning" /> message.
     *
     * @param eventId Event id.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogWarning(EventId,string,object[])")
    public final void logWarning(ModeScore eventId, String state, Object... args) {
        // Warning level; the exception becomes null further down.
        log(3, eventId.getEventId(), state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Warning" /> message.
     *
     * @param exception An exception that occurs in the event.
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogWarning(Exception,string,object[])")
    public final void logWarning(Exception exception, String state, Object... args) {
        // Warning level; the event id becomes the ModeScore.of(0) default.
        log(3, exception, state, args);
    }

    /**
     * Writes a log entry as <see cref="F:Aspose.Html.Diagnostics.LogLevel.Warning" /> message.
     *
     * @param state An object that contains data about the event.
     * @param args Additional information.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.LogWarning(string,object[])")
    public final void logWarning(String state, Object... args) {
        // Warning level with both defaults applied.
        log(3, state, args);
    }

    /**
     * A logger that drops every entry. Logger.NULL holds a shared instance; because the class is
     * public, more instances can be created, and they behave the same way.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.Diagnostics.Logger.NullLogger")
    public static class NullLogger extends Logger {
        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.NullLogger.IsEnabled(LogLevel)")
        public boolean isEnabled(int logLevel) {
            // Returns false for every level, so a caller that checks isEnabled first can skip
            // building the message.
            return false;
        }

        /**
         * The body is empty, so the entry, its exception and its args are discarded and nothing is
         * thrown. Every final helper ends here, so the whole logging API does nothing.
         */
        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Diagnostics.Logger.NullLogger.Log(LogLevel,EventId,Exception,string,object[])")
        public void log(int logLevel, ModeScore eventId, Exception exception, String state, Object... args) {
        }
    }
}
