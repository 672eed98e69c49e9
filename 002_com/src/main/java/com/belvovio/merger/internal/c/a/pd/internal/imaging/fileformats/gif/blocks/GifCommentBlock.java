/*
 * Models a GIF comment extension that holds a text comment, which starts as a single space and
 * which the setter keeps non-null and non-empty; writeTo emits a 2-byte header of introducer 0x21
 * and label 0xFE, then the encoded text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.gif.blocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.gif.GifBlock;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p100.z4;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p416.z12;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p427.z49;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.Stream;

/** 
 Represents a GIF87a and GIF89a Comment Extension block.
 
*/
public class GifCommentBlock extends GifBlock 
{
	public static final byte EXTENSION_LABEL = (byte)0xfe;

	public static final int BLOCK_HEADER_SIZE = 2;

	private String comment = " ";

	public GifCommentBlock(){}
	
	public GifCommentBlock(String comment)
	{
		this.comment = comment;
	}

	public String getComment()
	{
		return comment;
	}
	public void setComment(String value)
	{
		
		
		if (value == null)
			throw new ArgumentNullException("value");

		if (value.length() == 0)
			throw new ArgumentOutOfRangeException("value", "Comment should contain at least one symbol.");

		// Only when z49.m5(value, comment) returns false is the comment replaced and the block
		// marked changed.
		if (!z49.m5(value, comment))
		{
			comment = value;
			setChanged(true);
		}
	}
	
	@Override
	public void writeTo(Stream stream)
	{
		if (stream == null)
			throw new ArgumentNullException("stream");

		stream.writeByte(EXTENSION_INTRODUCER);
		stream.writeByte((byte)EXTENSION_LABEL);

		// Text is encoded through z12.m20().m3 and handed to the writer that z4.m1 returns for 0,
		// the same argument used for non-XMP application data.
		byte[] commentBytes = z12.m20().m3(comment);
		z4.m1(0).m1(commentBytes, stream);
	}
}
