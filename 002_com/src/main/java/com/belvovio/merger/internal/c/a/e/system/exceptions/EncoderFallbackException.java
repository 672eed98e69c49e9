package com.belvovio.merger.internal.c.a.e.system.exceptions;

/**
 * 
 * The exception thrown when an encoder error state occurs. This class cannot be
 * inherited.
 */
public final class EncoderFallbackException extends ArgumentException {
    /**
     * Only the single-character constructor sets charUnknown, and only the surrogate constructor
     * sets the high and low fields. Every other field stays '\0'.
     */
    private char charUnknown;
    private char charUnknownHigh;
    private char charUnknownLow;
    /**
     * -1 means no index was supplied.
     */
    private int index = -1;

    /**
     * 
     * Initializes a new instance of the EncoderFallbackException class.
     */
    public EncoderFallbackException() {
        super("Value does not fall within the expected range.");
    }

    /**
     * 
     * Initializes a new instance of the EncoderFallbackException class.
     * 
     * @param message Adds a message to the Exception instance.
     */
    public EncoderFallbackException(String message) {
        super(message);
    }

    /**
     * 
     * Initializes a new instance of the EncoderFallbackException class.
     * 
     * @param message  Adds a message to the thrown exception.
     * @param innerEx  The exception that is the cause of the current exception.
     */
    public EncoderFallbackException(String message, Throwable innerEx) {
        super(message, innerEx);
    }

    /**
     * 
     * Initializes a new instance of the EncoderFallbackException class.
     * 
     * @param message     Adds a message to the Exception instance.
     * @param charUnknown The input character that cannot be encoded.
     * @param index       The index location of the charUnknown character.
     */
    public EncoderFallbackException(String message, char charUnknown, int index) {
        super(message);
        this.charUnknown = charUnknown;
        this.index = index;
    }

    /**
     * 
     * Initializes a new instance of the EncoderFallbackException class.
     * 
     * @param message         Adds a message to the Exception instance.
     * @param charUnknownHigh The high character of the surrogate pair that cannot be
     *                        encoded.
     * @param charUnknownLow  The low character of the surrogate pair that cannot be
     *                        encoded.
     * @param index           The index location of charUnknownHigh and charUnknownLow
     *                        in the input character string.
     */
    public EncoderFallbackException(String message, char charUnknownHigh, char charUnknownLow, int index) {
        super(message);
        this.charUnknownHigh = charUnknownHigh;
        this.charUnknownLow = charUnknownLow;
        this.index = index;
    }

    /**
     * 
     * Gets the input character that cannot be encoded.
     * 
     * @return The input character that cannot be encoded.
     */
    public char getCharUnknown() {
        return this.charUnknown;
    }

    /**
     * 
     * Gets the high component of an input character pair that cannot be encoded.
     * 
     * @return The high component of an input character pair that cannot be encoded.
     */
    public char getCharUnknownHigh() {
        return this.charUnknownHigh;
    }

    /**
     * 
     * Gets the low component of an input character pair that cannot be encoded.
     * 
     * @return The low component of an input character pair that cannot be encoded.
     */
    public char getCharUnknownLow() {
        return this.charUnknownLow;
    }

    /**
     * 
     * Gets the index location in the input character string at which the encoding
     * failed.
     * 
     * @return The zero-based index location of an input character that cannot be
     *         encoded.
     */
    public int getIndex() {
        return this.index;
    }

    /**
     * 
     * Returns a value indicating whether the exception is caused by a Unicode
     * surrogate pair.
     * 
     * @return true if a high surrogate character was set; otherwise, false.
     */
    public boolean isUnknownSurrogate() {
        // This is false for the single-character constructor. It is also false for a pair whose
        // high character is '\0'.
        return this.charUnknownHigh != '\0';
    }
}
