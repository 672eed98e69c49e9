/*
 * Pairs an audio input stream with its AudioFormat through two getters.
 */
package com.belvovio.merger.core.formats.audio;

/**
 * An audio stream and its format.
 */
public interface AudioSource
{
	java.io.InputStream getStream();

	AudioFormat getFormat();
}
