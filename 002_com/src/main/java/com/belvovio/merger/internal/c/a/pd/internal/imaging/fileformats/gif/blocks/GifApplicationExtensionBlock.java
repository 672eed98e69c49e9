/*
 * Models a GIF application extension: a fixed 8-byte identifier and a 3-byte authentication code
 * stored in zero-padded arrays, plus a variable data array. When the identifier reads as XMP Data
 * and the code matches the bytes of XMP, setApplicationData appends the XMP trailer if it is
 * absent, and writeTo picks a different data writer. The setters mark the block changed.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.gif.blocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.gif.GifBlock;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p100.z4;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p416.z1;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p416.z12;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p427.z49;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p427.z83;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.Stream;

import java.util.Arrays;

/** 
 Represents a GIF87a and GIF89a Application Extension Block.
 
*/
public class GifApplicationExtensionBlock extends GifBlock 
{
	public static final int BLOCK_HEADER_SIZE = 14;
	public static final byte EXTENSION_LABEL = (byte)255;
	public static final byte BLOCK_SIZE = (byte)11;

	public static final int APPLICATION_IDENTIFIER_SIZE = 8;

	public static final int APPLICATION_AUTHENTICATION_CODE_SIZE = 3;

	private final byte[] applicationAuthenticationCode = new byte[3];
	private final byte[] applicationIdentifier = new byte[8];	

	private byte[] applicationData;

	private static final String xmpDataIdentifier = "XMP Data";

	private static final String xmpSignature = "XMP";

	/**
	 * 0x102 is 258, one more than the 257-byte trailer of 0x01, then 255 bytes from 0xFF to 0x01,
	 * then 0x00, which is why the new array grows by 0x102 - 1.
	 */
	private static final int xmpPaddingLength = 0x102;

	public GifApplicationExtensionBlock()
	{
	}


	public GifApplicationExtensionBlock(
		String applicationIdentifier,
		byte[] applicationAuthenticationCode,
		byte[] applicationData)
	{

		// Identifier and code are set before the data so that the XMP check in setApplicationData
		// sees them; setChanged(false) comes last because the setters above mark the block
		// changed.
		this.setApplicationIdentifier(applicationIdentifier); 
		this.setApplicationAuthenticationCode(applicationAuthenticationCode);
		this.setApplicationData(applicationData);
		this.setChanged(false);
	}
	
	public byte[] getApplicationAuthenticationCode()
	{
		return applicationAuthenticationCode;
	}
	
	public void setApplicationAuthenticationCode(byte[] value)
	{		
		
		// Null clears the code to zeros; a shorter array is copied and its missing tail zeroed, so
		// a 2-byte value leaves index 2 at 0.
		if (value == null)
		{
			Arrays.fill(applicationAuthenticationCode, (byte)0);
		}
		else
		{
			
			System.arraycopy(value,0, this.applicationAuthenticationCode, 0,
					z83.m4(value.length, APPLICATION_AUTHENTICATION_CODE_SIZE));
			
			if (value.length < APPLICATION_AUTHENTICATION_CODE_SIZE)
				Arrays.fill(this.applicationAuthenticationCode, value.length, APPLICATION_AUTHENTICATION_CODE_SIZE, (byte)(0));
	
		}
		this.setChanged(true);
	}
	

	public String getApplicationIdentifier()
	{
		  return z49.m5(z12.m20().m3(this.applicationIdentifier, 0, APPLICATION_IDENTIFIER_SIZE), new char[]{'\0'});		
	}
	
	public void setApplicationIdentifier(String value)
	{		
		
		if (value == null)
		{
			Arrays.fill(this.applicationIdentifier, (byte)0);
		}
		else
		{
			// The string is encoded through z12.m20().m3 and stored like the code: a 5-byte
			// encoding fills indexes 0 to 4 and zeros 5 to 7.
			byte[] newApplicationIdentifier = z12.m20().m3(value);
			System.arraycopy(newApplicationIdentifier,0, this.applicationIdentifier, 0,  z83.m4(newApplicationIdentifier.length, APPLICATION_IDENTIFIER_SIZE));
			if (newApplicationIdentifier.length < APPLICATION_IDENTIFIER_SIZE)
				Arrays.fill(this.applicationIdentifier, newApplicationIdentifier.length, APPLICATION_IDENTIFIER_SIZE, (byte)0);
		}
		setChanged(true);
	}


	public byte[] getApplicationData()
	{
		return this.applicationData;
	}
	
	public void setApplicationData(byte[] value)
	{
		
		// Comparison is by reference, so passing the same array again does nothing, while null
		// clears the data and marks the change without running the XMP step.
		if (applicationData != value)
		{
			applicationData = value;
			setChanged(true);
			if (applicationData == null)
				return;

			byte[] xmpSignatureBytes = z12.m20().m3(xmpSignature);
			byte[] applicationAuthenticationCode = getApplicationAuthenticationCode();
			if (xmpDataIdentifier.equals(getApplicationIdentifier())
				&& applicationAuthenticationCode.length == xmpSignature.length()
				&& (applicationAuthenticationCode[0] & 0xff) == (xmpSignatureBytes[0] & 0xff)
				&& (applicationAuthenticationCode[1] & 0xff) == (xmpSignatureBytes[1] & 0xff)
				&& (applicationAuthenticationCode[2] & 0xff) == (xmpSignatureBytes[2] & 0xff))
			{
				// XMP data must end with a trailer of 0x01, 0xFF down to 0x01 and 0x00; append it when missing.
				boolean containsPadding = true;
				// The check walks backwards from the last byte: position length-1-ii must hold ii
				// for ii from 0 to 255, and the byte before those must be 1; for a 300-byte array
				// that byte sits at index 43.
				if (applicationData.length >= 0x101)
				{
					int currentIndex = applicationData.length - 1;
					for (int ii = 0; ii < 0x100; ii++)
					{
						if ((applicationData[currentIndex] & 0xff) != ii)
						{
							containsPadding = false;
							break;
						}
						currentIndex--;
					}
					if (containsPadding && ((applicationData[currentIndex] & 0xff) != 1))
						containsPadding = false;
				}
				if (!containsPadding)
				{
					// For 300 bytes of data the new array is 557 long: 0x01 goes at index 300,
					// 0xFF down to 0x01 at indexes 301 to 555, and 0x00 at 556.
					byte[] newData = new byte[applicationData.length + xmpPaddingLength - 1];
					System.arraycopy(applicationData,0,newData,0,applicationData.length);
					int newDataOffset = applicationData.length;
					newData[newDataOffset++] = 0x01;
					byte currentByte = (byte)0xff;
					while ((currentByte & 0xff) > 0)
						newData[newDataOffset++] = currentByte--;

					newData[newDataOffset] = 0x00;

					applicationData = newData;
				}
			}

		}
	}

	
	@Override
	public void writeTo(Stream stream)
	{
		if (stream == null)
			throw new ArgumentNullException("stream");

		// The header is 14 bytes, matching BLOCK_HEADER_SIZE: introducer, label, the size byte 11,
		// then 8 identifier bytes and 3 code bytes.
		stream.writeByte(EXTENSION_INTRODUCER);
		stream.writeByte(EXTENSION_LABEL);

		stream.writeByte(BLOCK_SIZE);
		stream.write(applicationIdentifier, 0, APPLICATION_IDENTIFIER_SIZE);
		stream.write(applicationAuthenticationCode, 0, APPLICATION_AUTHENTICATION_CODE_SIZE);

		byte[] xmpSignatureBytes = z1.m20().m3(xmpSignature);
		boolean isXmpMetadataComment = false;

		if (xmpDataIdentifier.equals(getApplicationIdentifier())
				&& applicationAuthenticationCode.length == xmpSignature.length()
				&& (applicationAuthenticationCode[0] & 0xff) == (xmpSignatureBytes[0] & 0xff)
				&& (applicationAuthenticationCode[1] & 0xff) == (xmpSignatureBytes[1] & 0xff)
				&& (applicationAuthenticationCode[2] & 0xff) == (xmpSignatureBytes[2] & 0xff))
		{
			isXmpMetadataComment = true;
		}

		// The data go through the writer that z4.m1 returns for 1 on XMP blocks and for 0
		// otherwise; GifCommentBlock also passes 0.
		z4.m1(isXmpMetadataComment?1:0).m1(applicationData, stream);
	}

}
