/*
 * Reads one 16-bit value from the shared reader state and keeps it as an unsigned int for later
 * retrieval.
 */
package com.belvovio.merger.internal.io.binary.internal;

final class UnsignedShortReader extends BinaryReaderBase
{
    private int value;
    
    @Override
    protected final void read() throws Exception {
        final ReaderState state = this.getState();
        // Masking undoes sign extension, so a short of -1 becomes 65535.
        final int value = state.readShort() & 0xFFFF;
        final UnsignedShortReader unsignedShortReader = this;
        unsignedShortReader.value = value;
    }
    
    public final int getValue() {
        return this.value;
    }
}
