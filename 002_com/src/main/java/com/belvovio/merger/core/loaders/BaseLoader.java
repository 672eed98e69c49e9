/*
 * Holds what each format loader shares: a source name with its derived extension, an optional
 * input stream, the load options and the loaded document object. Constructors either take only a
 * name, for loaders that create or load the instance themselves, or a name plus a stream that
 * subclasses read during loading. On dispose, the subclass hook disposeManaged runs first. Then
 * releaseResources closes the stream, disposes the instance when it implements IDisposable, and
 * clears it.
 */
package com.belvovio.merger.core.loaders;

import com.belvovio.merger.core.loaders.options.BaseLoadOptions;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.GC;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.System.IO.Path;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.io.InputStream;

public abstract class BaseLoader<T, U extends BaseLoadOptions> implements IDisposable {
    protected String fileName;
    /**
     * Package-private and set from the name in both naming constructors; subclasses put it into
     * error messages, such as unsupported-format and evaluation-mode errors.
     */
    String extension;
    protected InputStream stream;
    /**
     * Stored under the base options type; each subclass casts it back with Operators.as in its own
     * getLoadOptions.
     */
    protected BaseLoadOptions loadOptions;
    private T instance;
    /**
     * Makes releaseResources act at most once, so the stream is closed and the instance disposed a
     * single time even if dispose is called again.
     */
    private boolean _disposed;

    protected BaseLoader() {
    }

    /**
     * With only a name, no stream is stored, so releaseResources has nothing to close for loaders
     * built this way.
     */
    protected BaseLoader(String guid) {
        if (guid == null) {
            throw new ArgumentNullException("guid");
        } else {
            this.fileName = guid;
            this.extension = Path.getExtension(guid);
        }
    }

    protected BaseLoader(String guid, U options) {
        this(guid);
        this.loadOptions = options;
    }

    protected BaseLoader(String guid, InputStream stream, U options) {
        this(guid, stream, options, false);
    }

    /**
     * Both name and stream are required; options are stored without a null check.
     */
    protected BaseLoader(String guid, InputStream stream, U options, boolean clone) {
        if (guid == null) {
            throw new ArgumentNullException("guid");
        } else if (stream == null) {
            throw new ArgumentNullException("stream");
        } else {
            this.fileName = guid;
            this.stream = stream;
            this.extension = Path.getExtension(guid);
            this.loadOptions = options;
        }
    }

    public T getInstance() {
        return this.instance;
    }

    public void setInstance(T value) {
        this.instance = value;
    }

    /**
     * With disposing false, nothing is released and the loader is only marked disposed. Otherwise
     * the stream is closed before the instance is disposed and set to null.
     */
    protected void releaseResources(boolean disposing) throws Exception {
        if (!this._disposed) {
            if (disposing) {
                if (this.stream != null) {
                    this.stream.close();
                }

                if (this.getInstance() != null) {
                    IDisposable disposable = Operators.as(this.getInstance(), IDisposable.class);
                    if (disposable != null) {
                        disposable.dispose();
                    }

                    this.setInstance(null);
                }
            }

            this._disposed = true;
        }

    }

    @Override
    public void dispose() {
        // Runs before releaseResources, so a subclass can release its own extra documents while
        // the base instance is still set.
        this.disposeManaged(true);

        try {
            this.releaseResources(true);
            // Skipped when releaseResources throws, because the catch below also receives that
            // exception and it goes no further.
            GC.suppressFinalize(this);
        } catch (Exception e) {
        }

    }

    /**
     * Default does nothing; PdfLoader overrides it to dispose its combined portfolio document.
     */
    protected void disposeManaged(boolean disposing) {
    }
}
