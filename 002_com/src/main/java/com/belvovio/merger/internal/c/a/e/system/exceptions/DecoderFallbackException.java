package com.belvovio.merger.internal.c.a.e.system.exceptions;

/**
 * 
 * The exception that is thrown when a decoder fallback operation fails. This
 * class cannot be inherited.
 */
public final class DecoderFallbackException extends ArgumentException {

    /**
     * Stored as given and returned by getBytesUnknown without a copy, so changes to the array show
     * on both sides. It stays null unless the three-argument constructor ran.
     */
    private byte[] bytesUnknown;

    /**
     * -1 means no index was supplied; only the three-argument constructor sets it.
     */
    private int index = -1;

    /**
     * 
     * Initializes a new instance of the DecoderFallbackException class.
     */
    public DecoderFallbackException() {

        // Delegates to the one-string constructor with the generic range message.
        this("Value does not fall within the expected range.");
    }

    /**
     * 
     * Initializes a new instance of the DecoderFallbackException class.
     * 
     * @param message Adds a message to the Exception instance.
     */
    public DecoderFallbackException(String message) {
        super(message);

    }

    /**
     * 
     * Initializes a new instance of the DecoderFallbackException class.
     * 
     * @param message  Adds a message to the thrown Exception.
     * @param innerEx  The exception that is the cause of the current Exception.
     */
    public DecoderFallbackException(String message, Throwable innerEx) {
        super(message, innerEx);
    }

    /**
     * 
     * Initializes a new instance of the DecoderFallbackException class.
     * 
     * @param message      Adds a message to the Exception instance.
     * @param bytesUnknown The input byte sequence that was being processed when the
     *                     current exception occurred.
     * @param index        The index at which the fallback was performed.
     */
    public DecoderFallbackException(String message, byte[] bytesUnknown, int index) {
        super(message);
        this.bytesUnknown = bytesUnknown;
        this.index = index;
    }

    /**
     * 
     * Gets the input byte sequence that cannot be decoded.
     * 
     * @return The input byte sequence that was being processed when the current
     *         exception occurred.
     */
    public byte[] getBytesUnknown() {
        return this.bytesUnknown;
    }

    /**
     * 
     * Gets the index location in the input byte sequence at which the decoder call
     * failed.
     * 
     * @return The index location in the input byte sequence that cannot be decoded.
     */
    public int getIndex() {
        return this.index;
    }
}
