package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.bundled.mail.core.internal.text.MailEncoding;
import com.belvovio.merger.internal.bundled.mail.core.internal.common.StringUtilities;
import com.belvovio.merger.internal.bundled.mail.core.internal.common.ClassId;
import com.belvovio.merger.internal.bundled.mail.core.internal.common.IntegerParser;
import com.belvovio.merger.internal.bundled.mail.core.system.BitConverter;
import com.belvovio.merger.internal.c.a.e.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.bundled.mail.core.system.io.MemoryStream;
import com.belvovio.merger.internal.bundled.mail.core.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileFormatUtil
{
	public static FileFormatInfo detectFileFormat(InputStream inputStream)
	{
		return detect(Stream.fromJava(inputStream));
	}
	static FileFormatInfo detect(Stream inputStream)
	{
		if (inputStream == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}
		//  stop processing if stream is of zero length
		if (inputStream.getLength() == 0)
		{
			return new FileFormatInfo(0);
		}
		// detect file format by signature
		inputStream.seek(0, 0);
		//  check for compound file with a known class id
		if (detectCompoundFile(inputStream))
		{
			return new FileFormatInfo(11);
		}

		//  check for compound document format
		inputStream.seek(0, 0);
		if (detectCompoundDocument(inputStream))
		{
			return new FileFormatInfo(1);
		}

		//  check for mbox format
		inputStream.seek(0, 0);
		if (detectMbox(inputStream))
		{
			return new FileFormatInfo(10);
		}

		//  check for 4-byte signature
		inputStream.seek(0, 0);
		if (detectSignature(inputStream))
		{
			return new FileFormatInfo(9);
		}

		// detect file format by settings of byte order
		inputStream.seek(0, 0);
		int result = detectByteOrderFormat(inputStream);
		if (result != 0)
		{
			return new FileFormatInfo(result);
		}
		//  check for text stream
		inputStream.seek(0, 0); //  return to beginning of the stream
		result = detectTextFormat(inputStream);
		return new FileFormatInfo(result);
	}
	
	// Type of byte order format
	private static int detectByteOrderFormat(Stream inputStream)
	{
        if (inputStream.getLength() < 256) 
			return 0;

		int stream_length = 14;
		byte[] buffer_stream = new byte[stream_length];
		inputStream.read(buffer_stream, 0, buffer_stream.length);

		// "!BDN" signature 
		long signature = BitConverter.toUInt32(buffer_stream, 0) & 0xffffffffl;
		
        int byte_order_marker = BitConverter.toUInt16(buffer_stream, 8) & 0xffff;
        int class_id = BitConverter.toUInt16(buffer_stream, 10) & 0xffff;
        int sw_encryption_type_offset = BitConverter.toUInt16(buffer_stream, 12) & 0xffff;

        if (signature == 0x4e444221l) 
		{
            if ((byte_order_marker == 19795) &&
                (class_id == 14 || class_id == 15 || class_id == 0x17) && 
                sw_encryption_type_offset == 0x13)
                return 8;
            
			if ((byte_order_marker == 20307) &&
				((class_id == 14 || class_id == 0x17 || class_id == 0x24) && 
                    (sw_encryption_type_offset == 0x0b || sw_encryption_type_offset == 0x0c)))
                return 7;
        }

		return 0;
    }
	
	// detect text format
	private static int detectTextFormat(Stream inputStream)
	{
		//  looking for the end of line
		ByteArrayOutputStream byte_array_stream = new ByteArrayOutputStream();

		int abyte;
		while ((abyte = inputStream.readByte()) != -1 && abyte != '\n' && abyte != '\r') 
		{
			byte_array_stream.write((byte) abyte);
		}
		
		//  starting now we have to analyze what characters we found
		MailEncoding encoding = EncodingDetector.detect(byte_array_stream.toByteArray());

		if (encoding.equals(MailEncoding.getUnicode()) || encoding.equals(MailEncoding.getBigEndianUnicode()))
		{
			byte[] header = encoding.getPreamble();
			String s = StringUtilities.substring(encoding.getString(byte_array_stream.toByteArray()), header.length - 1);

			if (StringUtilities.startsWith(s, zbit.a(new byte[]{}), CultureHelper.getInvariantCulture()))
			{
				return 6;
			}
			else if (StringUtilities.startsWith(s, zbit.a(new byte[]{}), CultureHelper.getInvariantCulture()) || StringUtilities.startsWith(s, zbit.a(new byte[]{}), CultureHelper.getInvariantCulture()))
			{
				return 5;
			}
		}
		else if (byte_array_stream.size() > 0 && StringUtilities.matches(MailEncoding.getAscii().getString(byte_array_stream.toByteArray()), zbit.a(new byte[]{})))
		{
			return 5;
		}

		//  try to read the first line as a number
		long lineCount = 0;
		int[] lc = new int[] { 0 };
		boolean bResult = IntegerParser.tryParse(MailEncoding.getDefault().getString(byte_array_stream.toByteArray()), lc);
		int count = lc[0];
		if (bResult)
		{
			lineCount = (count == 0) ? 1 : inputStream.getLength() / count;
		}
		else
		{
			//  the first line is not a number - scan from the beginning of the stream
			inputStream.seek(0, 0);
		}

		MimeReader headerReader = new MimeReader(inputStream);
		//  if we failed to find at least some lines in headers then there are no common headers
		MimeEntity entity = headerReader.readEntity();
		if (entity.getHeaders().size() > 0)
		{
			String typ = entity.getHeaders().get_Item(zbit.a(new byte[]{}));
			if (!StringUtilities.isNullOrEmpty(typ))
			{
				if (StringUtilities.startsWith(typ, zbit.a(new byte[]{}), CultureHelper.getInvariantCulture()))
				{
					return 6;
				}
				else if (StringUtilities.startsWith(typ, zbit.a(new byte[]{}), CultureHelper.getInvariantCulture()) || StringUtilities.startsWith(typ, zbit.a(new byte[]{}), CultureHelper.getInvariantCulture()))
				{
					return 5;
				}
			}

			if (!StringUtilities.isNullOrEmpty(entity.getHeaders().get_Item(zbit.a(new byte[]{}))))
			{
				if (lineCount == 1)
				{
					return 4;
				}
				else
				{
					if (!(entity.getHeaders().contains(zbit.a(new byte[]{}))) && !(entity.getHeaders().contains("")))
					{
						return 3;
					}
					else
					{
						return 2;
					}
				}
			}
		}
		return 0;
	}

	private static byte[] readLine(Stream source)
	{
		ByteArrayOutputStream ba = new ByteArrayOutputStream();
		for (; ; )
		{
			int b = source.readByte();
			if (b == -1) break;
			ba.write((byte) b);
			if (b == '\n' || b == '\r') break;
		}
		if (ba.size() > 0) return ba.toByteArray();
		return null;
	}

	private static boolean isMboxHeader(byte[] inBytes)
	{
		byte[] mbox = new byte[]{ 'F', 'r', 'o', 'm', ' '};
		if (inBytes.length < mbox.length) return false;
		return ((inBytes[0] & 0xff) == mbox[0] && (inBytes[1] & 0xff) == mbox[1] && (inBytes[2] & 0xff) == mbox[2] &&
				(inBytes[3] & 0xff) == mbox[3] && (inBytes[4] & 0xff) == mbox[4]);
	}	
	
	private static boolean detectMbox(Stream inputStream)
	{
		// first check the header
		byte[] buffer = new byte[5];
		inputStream.read(buffer, 0, buffer.length);
		if (!isMboxHeader(buffer)) return false;
		
		readLine(inputStream);

		byte[] line;

		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		while (null != (line = readLine(inputStream)))
		{
			// stop at the next message
			if (isMboxHeader(line)) break;
			
			try {
				bos.write(line);
			} catch (IOException e) {
				throw new IllegalAccessError(e.getMessage());
			}
		}

		if (0 < bos.size()) {
			MemoryStream ms = new MemoryStream(bos.toByteArray());
			try {
				return 2 == detectTextFormat(ms);
			} finally {
				
				if (null != ms) ms.dispose();
			}
		}
		
		return false;
	}	
	
	private static boolean detectSignature(Stream inputStream)
	{
		boolean bResult = false;
		int buffer_stream_length = 4;
		byte[] buffer_stream = new byte[buffer_stream_length];
		
		inputStream.read(buffer_stream, 0, buffer_stream.length);
		inputStream.seek(0, 0); // return to beginning of the stream
		if ((BitConverter.toUInt32(buffer_stream, 0) & 0xffffffffl) != 574529400L)
		{
			//  signature does not match
		}
		else
		{
			bResult = true;
		}
		return bResult;
	}

	private static boolean detectCompoundFile(Stream inputStream)
	{
		boolean bResult = false;
		// check a compound header
		if (!isCompoundHeader(inputStream)) return false;
		
		CompoundFile fl = new CompoundFile(inputStream);
		if (!checkCompoundStructure(fl)) return false;
		
		// root storage must carry the expected class id
		if (ClassId.areEqual(fl.getRootStorage().getClassId(), new ClassId(zbit.a(new byte[]{}))))
		{
			return true;
		}

		return bResult;
		
	}
	private static boolean checkCompoundStructure(CompoundFile fl)
	{
		return hasEntry(fl);		
	}

	static boolean detectCompoundDocument(Stream inputStream)
	{
		Guard.notNull(inputStream, zbit.a(new byte[]{}));

		boolean bResult = false;
		//  check a compound header
		if (!isCompoundHeader(inputStream))
		{
			return false;
		}

		// save current position in case when method failed to parse stream
		// and we will have to get back to the same position
		long pos = inputStream.getPosition();
		
		try
		{
			// we need to start with getting to the beginning of stream
			inputStream.seek(0, 0);
			CompoundFile fl = new CompoundFile(inputStream);
            if (ClassId.areEqual(fl.getRootStorage().getClassId(), new ClassId(zbit.a(new byte[]{}))))
            {
				bResult = true;
			}
			else
			{
				bResult = checkCompoundStructure(fl);
			}
		}
		catch (RuntimeException ex)
		{
			//  the stream could not be read as a compound file
			throw new FileCorruptedException(zbit.a(new byte[]{}), ex);
		}
		finally
		{
			// we need to get back to the same position
			inputStream.seek(pos, 0);
		}
		return bResult;
	}

	private static boolean isCompoundHeader(Stream inStream)
	{
		boolean bResult = false;
		long stream_length = 28;
		long compound_header = -2226271756974174256L;

		if (inStream.getLength() < 0x0600) return false;

		long position = inStream.getPosition();
		byte[] header = new byte[(int) stream_length];
		inStream.seek(0, 0); // move to begin
		inStream.read(header, 0, header.length);
		inStream.seek(position, 0); // restore position

		if (BitConverter.toUInt64(header, 0) == compound_header)
		{
			int i = BitConverter.toUInt16(header, 26);
			if ((i & 0xffff) == 4 || (i & 0xffff) == 3)
			{
				bResult = true;
			}
		}
		return bResult;
	}

	
	private static boolean hasEntry(CompoundFile fl)
	{
		boolean bResult = false;
		for (Object key : fl.getRootStorage().getKeys())
		{
			if (zbit.a(new byte[]{}).equals(key))
			{
				bResult = true;
				break;
			}
		}
		return bResult;
	}
}
