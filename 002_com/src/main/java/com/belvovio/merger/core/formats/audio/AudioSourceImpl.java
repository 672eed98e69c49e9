/*
 * Pairs an input stream with an AudioFormat built from a numeric format code, so its type is
 * always WAVE. The stream can be replaced later, but the format can't.
 */
package com.belvovio.merger.core.formats.audio;

public class AudioSourceImpl implements AudioSource
{
	private java.io.InputStream stream;
	@Override
	public final java.io.InputStream getStream()
	{
		return stream;
	}
	public void setStream(java.io.InputStream value)
	{
		stream = value;
	}

	private AudioFormat format;
	@Override
	public final AudioFormat getFormat()
	{
		return format;
	}
	private void setFormat(AudioFormat value)
	{
		format = value;
	}

	public AudioSourceImpl(java.io.InputStream stream, long fileFormat) {
		setStream(stream);
		setFormat(new AudioFormat(fileFormat));
    }
}
