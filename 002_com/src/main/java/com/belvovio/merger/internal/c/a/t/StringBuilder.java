/*
 * Minimal character builder backed by a CharBuffer: append returns this for chaining, setLength
 * delegates to the buffer, and both equality and hash come from the buffer's content.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.text.CharBuffer;

public final class StringBuilder {
    private CharBuffer buffer = new CharBuffer();

    public StringBuilder append(char c) {
        this.buffer.append(c);
        return this;
    }

    public int getLength() {
        return this.buffer.length();
    }

    public void setLength(int length) {
        this.buffer.setLength(length);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StringBuilder)) {
            return false;
        }
        else {
            return this.buffer.contentEquals(((StringBuilder) o).buffer);
        }
    }

    @Override
    public int hashCode() {
        return this.buffer.hashCode();
    }

    @Override
    public String toString() {
        return this.buffer.toString();
    }
}
