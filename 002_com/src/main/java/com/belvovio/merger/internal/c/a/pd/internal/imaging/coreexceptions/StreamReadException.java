/*
 * Framework exception for stream reads that can also record the count that was expected and the
 * count that was actually read.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

/**
 * The exception that is thrown when an error occurs during reading data from a
 * stream.
 */
@ExceptionMarker
public class StreamReadException extends FrameworkException {
	private int expectedReadCount;
    private int actualReadCount;

	/**
	 * The two constructors without counts leave both counts at 0, so a 0 from the getters does not
	 * mean that nothing was read.
	 */
	public StreamReadException(String message) {
		super(message);
	}

	public StreamReadException(String message, Throwable innerException) {
		super(message, innerException);
	}
	
    public StreamReadException(final String message, Throwable innerException, final int expectedRead, final int actualRead) {
        super(message, innerException);
        this.expectedReadCount = expectedRead;
        this.actualReadCount = actualRead;
    }

    /**
     * Example: a request for 16 that yielded 9 is reported as expectedRead 16 and actualRead 9; no
     * relation between the two values is checked.
     */
    public StreamReadException(final String message, final int expectedRead, final int actualRead) {
        super(message);
        this.expectedReadCount = expectedRead;
        this.actualReadCount = actualRead;
    }
	
    public int getExpectedReadCount() {
        return this.expectedReadCount;
    }
    
    /**
     *  get actual number of bytes
     */
    public int getActualReadCount() {
        return this.actualReadCount;
    }
    
	
}
