// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.io.StringReader.
package com.belvovio.merger.internal.c.a.ms.System.IO;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;

/** .NET System.IO.StringReader: a reader over a string. */
public class StringReader implements IDisposable {
    private final String text;

    public StringReader(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        this.text = s;
    }

    public java.io.Reader toJava() {
        return new java.io.StringReader(text);
    }

    /**
     * Empty here; a disposed .NET StringReader throws ObjectDisposedException on reads.
     */
    @Override
    public void dispose() {
    }
}
