/*
 * Attaches callbacks to a Promise by passing three callbacks to ContinuationFactory.create in a
 * fixed order: a Promise handler, an Exception handler, then a value handler. Shared static no-op
 * callbacks fill every slot the caller does not supply. Each method returns the same promise it
 * was given, so calls can be chained on it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.promiseutils;

import com.belvovio.merger.internal.c.a.pd.internal.threading.ContinuationFactory;
import com.belvovio.merger.internal.c.a.pd.internal.promises.Promise;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Callback;

public class PromiseHelper {
    /**
     * Holds no state, so a single shared instance serves every call of every method.
     */
    private static final Callback<Exception> ignoreErrorHandler = new Callback<Exception>() {
        @Override
        public void invoke(Exception o) {
            // Ignore the error
        }
    };

    private static final Callback<Promise> ignoreResultHandler = new Callback<Promise>() {
        @Override
        public void invoke(Promise o) {
            // Ignore the result
        }
    };

    private static final Callback ignoreValueHandler = new Callback() {
        @Override
        public void invoke(Object o) {
            // Ignore the value
        }
    };

    public static Promise then(Promise promise, Callback onResult, Callback<Exception> onError)
    {
        promise.continueWith(ContinuationFactory.create(ignoreResultHandler, onError, onResult));
        return promise;
    }

    /**
     * Puts ignoreErrorHandler in the error slot, so no caller-supplied code handles an exception
     * in this continuation.
     */
    public static Promise then(Promise promise, Callback onResult)
    {
        promise.continueWith(ContinuationFactory.create(ignoreResultHandler, ignoreErrorHandler, onResult));
        return promise;
    }

    /**
     * Only the error slot gets caller code; the value slot gets ignoreValueHandler.
     */
    public static Promise catchError(Promise promise, Callback<Exception> onError)
    {
        promise.continueWith(ContinuationFactory.create(ignoreResultHandler, onError, ignoreValueHandler));
        return promise;
    }
}
