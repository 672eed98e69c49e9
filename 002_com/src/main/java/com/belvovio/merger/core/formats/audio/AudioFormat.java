/*
 * Pairs a numeric format code with a type object; the one-argument constructor always picks the
 * WAVE file type, whatever the code.
 */
package com.belvovio.merger.core.formats.audio;

public class AudioFormat
{
	public final long format;
	public final Object type;

	public AudioFormat(long format, Object type)
	{
		this.format = format;
		this.type = type;
	}

	public AudioFormat(long format)
	{
		this.format = format;

		switch ((int) format)
		{
			default:
			{
				type = javax.sound.sampled.AudioFileFormat.Type.WAVE;
				break;
			}
		}
	}
}
