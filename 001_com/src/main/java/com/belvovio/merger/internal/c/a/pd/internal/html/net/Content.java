/*
 * Subclasses supply the payload through serializeToStream, and the class turns it into bytes, a
 * stream or a string on demand. The first read serializes into a private MemoryStream2 buffer, and
 * every later read reuses those same bytes. readAsStream and readAsString both go through
 * readAsByteArray, so each caller gets its own stream over the buffered bytes. readAsString takes
 * its character encoding from the Content-Type header when one can be resolved. Disposal only sets
 * a flag, and every read checks that flag first.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.net;

import com.belvovio.merger.internal.c.a.pd.internal.entities.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.html.ApiVersion;
import com.belvovio.merger.internal.c.a.pd.internal.io.StreamBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CryptographicException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.GC;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectDisposedException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamReader;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

import java.io.Closeable;
import java.io.IOException;

/**
 * Represents an abstract message content in HTTP exchange.
 */
@Api
@ApiVersion(Version = 3)
@AbstractMarker
@Exported
@DocReference(Documented = true, Source = "origin", Insert = "", Overload = "", Alias = "", Related = "", Reference = "T:Aspose.Html.Net.Content")
public abstract class Content implements Disposable, Closeable {

    /**
     * Package-private so subclasses in this package can reach it; FormUrlEncodedContent uses it to
     * turn its encoded form text into body bytes.
     */
    @ApiType
    @Constant
    @Static
    @DocReference(Reference = "F:Aspose.Html.Net.Content.DefaultHttpEncoding")
    static final Encoding2 DefaultHttpEncoding = Encoding2.forCodePage(28591);

    /**
     * Fallback for readAsString when the Content-Type header is absent or yields no encoding with
     * a non-empty name.
     */
    @ApiType
    @Constant
    @Static
    @DocReference(Reference = "F:Aspose.Html.Net.Content.DefaultStringEncoding")
    static final Encoding2 DefaultStringEncoding = Encoding2.getDefaultEncoding();

    // The binary content representation.
    @Internal2
    @DocReference(Reference = "F:Aspose.Html.Net.Content.buffer")
    private MemoryStream2 buffer;

    // The content headers.
    @Internal2
    @DocReference(Reference = "F:Aspose.Html.Net.Content.headers")
    private ContentHeaders headers;

    // Indicates whether this object is disposed or not.
    @Internal2
    @DocReference(Reference = "F:Aspose.Html.Net.Content.isDisposed")
    private boolean isDisposed;

    /**
     * ContentHeaders collection for this content.
     *
     * @return ContentHeaders collection instance.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(Documented = true, Source = "origin", Insert = "", Overload = "", Alias = "", Related = "", Reference = "P:Aspose.Html.Net.Content.Headers")
    public final ContentHeaders getHeaders() {
        // Created lazily, so getHeaders never returns null. Because readAsString calls it, reading
        // a string creates an empty header collection if none existed yet.
        if (headers == null)
            headers = new ContentHeaders();
        return headers;
    }

    /**
     * Indicates whether this content was buffered or not.
     */
    @PropertyMarker
    @Internal2
    @DocReference(Reference = "P:Aspose.Html.Net.Content.IsBuffered")
    private boolean isBuffered() {
        // True once getBuffer has run serializeToStream a first time; the buffer is never cleared
        // afterwards, not even by dispose.
        return buffer != null;
    }

    /**
     * Constructs a new content object.
     */
    @Api
    @DisposeMarker
    @DocReference(Documented = true, Source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", Insert = "", Overload = "", Alias = "M:Aspose.Html.Net.Content.#ctor", Related = "M:Aspose.Html.Net.Content.#ctor", Reference = "M:Aspose.Html.Net.Content.#ctor()")
    protected Content() {
    }

    /**
     * Checks this content object if it is disposed.
     */
    @Internal2
    @DocReference(Reference = "M:Aspose.Html.Net.Content.CheckDisposed()")
    private void checkDisposed() {
        // Runs at the start of every public read, so once dispose or close has run, any read
        // throws ObjectDisposedException carrying the runtime type name.
        if (isDisposed) {
            throw new ObjectDisposedException(ObjectExtensions2.getType(this).toString());
        }
    }

    /**
     * Public disposal entry point; it routes through the overridable dispose(boolean) so a
     * subclass's cleanup runs before finalization is suppressed.
     */
    @Override
    @Api
    @Exported
    @DocReference(Documented = true, Source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", Insert = "", Overload = "", Alias = "M:Aspose.Html.Net.Content.Dispose", Related = "M:Aspose.Html.Net.Content.Dispose", Reference = "M:Aspose.Html.Net.Content.Dispose()")
    public final void dispose() {
        dispose(true);
        // This call runs only after dispose(true) has returned; close reaches dispose(true)
        // without making it.
        GC.suppressFinalize(this);
    }

    /**
     * Releases the object resources.
     *
     * @param disposing Defines whether this object is disposed or not.
     */
    @Api
    @DisposeMarker
    @ApiNotes
    @DocReference(Documented = true, Source = "none|  matchedAsWithOrder| matchedAsWithoutParams", Insert = "M:Aspose.Html.Net.Content.Dispose(#1)", Overload = "M:Aspose.Html.Net.Content.Dispose", Related = "", Reference = "M:Aspose.Html.Net.Content.Dispose(bool)")
    protected void dispose(boolean disposing) {
        // The guard makes repeated dispose or close calls harmless. The base class records the
        // flag but leaves the buffer and headers in place, so any releasing of resources belongs
        // in subclass overrides.
        if (!isDisposed) {
            isDisposed = true;
        }
    }

    /**
     * Provides helper buffered content instance to read from this content.
     *
     * @return A MemoryStream object.
     */
    @Internal2
    @DocReference(Reference = "M:Aspose.Html.Net.Content.GetBuffer()")
    private MemoryStream2 getBuffer() {
        // serializeToStream runs on the first read only. For example, if a subclass's data changes
        // between a first and second readAsByteArray call, the second call still returns the bytes
        // captured by the first.
        if (!isBuffered()) {
            buffer = new MemoryStream2();
            serializeToStream(buffer);
        }
        // Rewinds on every call because serializeToStream leaves the position at the end of what
        // it wrote, and toArray and earlier readers must start from the first byte.
        buffer.seek(0L, 0);
        return buffer;
    }

    /**
     * Returns a copy of the content as an array of bytes.
     *
     * @return A byte array copy of the raw content.
     */
    @Api
    @Exported
    @DocReference(Documented = true, Source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", Insert = "", Overload = "", Alias = "M:Aspose.Html.Net.Content.ReadAsByteArray", Related = "M:Aspose.Html.Net.Content.ReadAsByteArray", Reference = "M:Aspose.Html.Net.Content.ReadAsByteArray()")
    public final byte[] readAsByteArray() {
        checkDisposed();
        // Goes through getBuffer, so the first call on a fresh object pays for serialization and
        // later calls do not.
        return getBuffer().toArray();
    }

    /**
     * Provides a read only stream for the content.
     *
     * @return A stream object.
     */
    @Api
    @Exported
    @DocReference(Documented = true, Source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", Insert = "", Overload = "", Alias = "M:Aspose.Html.Net.Content.ReadAsStream", Related = "M:Aspose.Html.Net.Content.ReadAsStream", Reference = "M:Aspose.Html.Net.Content.ReadAsStream()")
    public final Stream readAsStream() {
        checkDisposed();
        // Builds a new MemoryStream2 over the byte array for each call, so each returned stream
        // has its own position and reading it never moves the shared buffer; write members throw
        // through ReadOnlyStream.
        return new ReadOnlyStream(new MemoryStream2(readAsByteArray()));
    }

    /**
     * Returns the output content as a string.
     *
     * @return A string object.
     */
    @Api
    @Exported
    @DocReference(Documented = true, Source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", Insert = "", Overload = "", Alias = "M:Aspose.Html.Net.Content.ReadAsString", Related = "M:Aspose.Html.Net.Content.ReadAsString", Reference = "M:Aspose.Html.Net.Content.ReadAsString()")
    public final String readAsString() {
        checkDisposed();
        String charsetName = null;
        // The header is looked up twice, once for the emptiness check and once for resolution. If
        // it is missing or empty, or HtmlDtdCatalog.getEncoding returns null, charsetName stays
        // null and DefaultStringEncoding is used.
        if (!StringHelper.isNullOrEmpty(getHeaders().get_Item("Content-Type"))) {
            Encoding2 contentEncoding = HtmlDtdCatalog.getEncoding(getHeaders().get_Item("Content-Type"));
            if (contentEncoding != null)
                charsetName = contentEncoding.getName();
        }
        // The resolved encoding is turned into a name and looked up again by that name; an empty
        // name also falls back to DefaultStringEncoding.
        Encoding2 encoding = !StringHelper.isNullOrEmpty(charsetName) ? Encoding2.getEncoding(charsetName) : DefaultStringEncoding;
        StreamReader reader = new StreamReader(readAsStream(), encoding, true);
        try {
            return reader.readToEnd();
        } finally {
            // Disposing in finally releases the reader and its per-call stream even when readToEnd
            // throws.
            reader.dispose();
        }
    }

    /**
     * Serializes content to a specified stream.
     *
     * @param stream The stream to write the content.
     */
    @Api
    @AbstractMarker
    @DisposeMarker
    @DocReference(Documented = true, Source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", Insert = "M:Aspose.Html.Net.Content.SerializeToStream(#1)", Overload = "M:Aspose.Html.Net.Content.SerializeToStream", Related = "M:Aspose.Html.Net.Content.SerializeToStream(Stream)", Reference = "M:Aspose.Html.Net.Content.SerializeToStream(Stream)")
    protected abstract void serializeToStream(Stream stream);

    /**
     * Wraps a stream through StreamBase so reads pass through to it, while canWrite reports false
     * and every write-side member throws. readAsStream uses it to hand out its per-call copy.
     */
    @Internal2
    @DocReference(Reference = "T:Aspose.Html.Net.Content.ReadOnlyStream")
    private static class ReadOnlyStream extends StreamBase {

        @Exported
        @DocReference(Reference = "M:Aspose.Html.Net.Content.ReadOnlyStream.#ctor(Stream)")
        public ReadOnlyStream(Stream stream) {
            super(stream);
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(Reference = "P:Aspose.Html.Net.Content.ReadOnlyStream.CanWrite")
        public boolean canWrite() {
            // Lets callers test for writability up front instead of relying on the exceptions
            // below.
            return false;
        }

        @Override
        @ApiOverride
        @Exported
        @DocReference(Reference = "M:Aspose.Html.Net.Content.ReadOnlyStream.Flush()")
        public void flush() {
            // flush, setLength, write, writeByte and both WriteTimeout accessors all throw the
            // same CryptographicException, including the getter, which never returns a value.
            throw new CryptographicException("The stream does not support writing.");
        }

        @Override
        @ApiOverride
        @Exported
        @DocReference(Reference = "M:Aspose.Html.Net.Content.ReadOnlyStream.SetLength(long)")
        public void setLength(long value) {
            throw new CryptographicException("The stream does not support writing.");
        }

        @Override
        @ApiOverride
        @Exported
        @DocReference(Reference = "M:Aspose.Html.Net.Content.ReadOnlyStream.Write(byte[],int,int)")
        public void write(byte[] buffer, int offset, int count) {
            throw new CryptographicException("The stream does not support writing.");
        }

        @Override
        @ApiOverride
        @Exported
        @DocReference(Reference = "M:Aspose.Html.Net.Content.ReadOnlyStream.WriteByte(byte)")
        public void writeByte(byte value) {
            throw new CryptographicException("The stream does not support writing.");
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(Reference = "P:Aspose.Html.Net.Content.ReadOnlyStream.WriteTimeout")
        public int getWriteTimeout() {
            throw new CryptographicException("The stream does not support writing.");
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(Reference = "P:Aspose.Html.Net.Content.ReadOnlyStream.WriteTimeout")
        public void setWriteTimeout(int value) {
            throw new CryptographicException("The stream does not support writing.");
        }
    }

    /**
     * Closes this content.
     */
    @Override
    public void close() throws IOException {
        // Closeable path for try-with-resources; it sets the disposed flag through dispose(true)
        // and throws no IOException itself.
        dispose(true);
    }
}
