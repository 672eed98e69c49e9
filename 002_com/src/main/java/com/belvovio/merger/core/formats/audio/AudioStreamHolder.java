/*
 * Holds an audio input stream with a format forced to the WAVE type while keeping the given format
 * code, and closes that stream on dispose.
 */
package com.belvovio.merger.core.formats.audio;

public class AudioStreamHolder implements com.belvovio.merger.internal.c.a.ms.System.IDisposable
{
	private java.io.InputStream stream;
	private void setStream(java.io.InputStream value)
	{
		stream = value;
	}

	private AudioFormat format;
	private void setFormat(AudioFormat value)
	{
		format = value;
	}

	public AudioStreamHolder(java.io.InputStream stream, AudioFormat audioFormat) throws Exception
	{
		// audioFormat must not be null; every code takes the default branch.
		switch ((int) audioFormat.format)
		{
			default:
			{
				setStream(stream);
				setFormat(new AudioFormat(audioFormat.format, javax.sound.sampled.AudioFileFormat.Type.WAVE));
				break;
			}
		}
	}

	/**
	 * Closes the held stream.
	 */
	public void dispose()
	{
		// A null stream is skipped, and a close failure is rethrown unchecked with only its
		// message.
		try
		{
			if (stream != null)
				stream.close();
		}
		catch (java.io.IOException e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}
}
