/*
 * Holds a hardware address as a byte array and converts it to and from text. parse takes six hex
 * pairs, either joined by dashes or as one 12-character string. parseEthernet takes
 * colon-separated hex parts of any count, and both parsers return None for null. equals compares
 * the bytes one by one, and hashCode mixes the same bytes, so equal addresses hash alike.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.ByteExtensions;
import com.belvovio.merger.internal.c.a.ms.System.FormatException;
import com.belvovio.merger.internal.c.a.ms.System.IndexOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Text.msStringBuilder;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import java.util.Arrays;

public class PhysicalAddress
{
	public static final PhysicalAddress None = new PhysicalAddress(new byte[] { });

	private static final int numberOfBytes = 6;
	private byte[] bytes;

	/**
	 * The array is stored, not copied, and getAddressBytes returns it as is, so a change by either
	 * side alters this address and its hash.
	 */
	public PhysicalAddress(byte[] address)
	{
		bytes = address;
	}

	public static PhysicalAddress parseEthernet(String value)
	{
		if (value == null)
		{
			return None;
		}

		String[] parts = StringExtensions.split(value, ':');

		// Each part becomes one byte, so the length follows the part count: 00:1a:2b gives three
		// bytes.
		byte[] arr = new byte[parts.length];

		int i = 0;
		for (String part : parts)
		{
			// 515: hexadecimal number style
			arr[i++] = ByteExtensions.parse(part, 515);
		}

		return new PhysicalAddress(arr);
	}

	public static PhysicalAddress parse(String value)
	{
		if (value == null)
		{
			return None;
		}

		if (StringExtensions.equals(value, StringExtensions.Empty))
		{
			throw new FormatException("An invalid physical address was specified.");
		}

		String[] tokens = StringExtensions.split(value, '-');
		// A value with no dash must be exactly 12 characters and is cut into six pieces at offsets
		// 0, 2, ..., 10. For example, 001A2B3C4D5E passes the length check, while 001A2B fails it.
		if (tokens.length == 1)
		{
			if (value.length() != 12)
			{
				throw new FormatException("An invalid physical address was specified.");
			}
			else
			{
				tokens = new String[numberOfBytes];
				for (int i = 0; i < tokens.length; i++)
				{
					tokens[i] = StringExtensions.substring(value, i * 2, 2);
				}
			}
		}

		if (tokens.length == numberOfBytes)
		{
			for (String str : tokens)
			{
				// A token count other than six is a FormatException. A token longer than two
				// characters is also a FormatException, while a shorter one, as in 1-2-3-4-5-6, is
				// an IndexOutOfRangeException.
				if (str.length() > 2)
				{
					throw new FormatException("An invalid physical address was specified.");
				}

				if (str.length() < 2)
				{
					throw new IndexOutOfRangeException("An invalid physical address was specified.");
				}
			}
		}
		else
		{
			throw new FormatException("An invalid physical address was specified.");
		}

		byte[] array = new byte[numberOfBytes];
		for (int i = 0; i < numberOfBytes; i++)
		{
			// The first digit's value is shifted left four bits and added to the second digit's
			// value: for 3F that is 3 << 4 = 48 plus 15, giving 63.
			array[i] = (byte) (Operators.castToInt32(Operators.castToByte(Operators.castToInt32(getValue(tokens[i]
				.charAt(0)), 6) << 4, 9), 6) + Operators.castToInt32(getValue(tokens[i].charAt(1)), 6));
		}

		return new PhysicalAddress(array);
	}

	/**
	 * Maps one hex digit of either case to 0 through 15; any other character, as in the token 0G,
	 * throws FormatException.
	 */
	static byte getValue(char charAt)
	{
		if (charAt >= '0' && charAt <= '9')
		{
			return Operators.castToByte(charAt - '0', 9);
		}

		if (charAt >= 'a' && charAt <= 'f')
		{
			return Operators.castToByte(charAt - 'a' + 10, 9);
		}

		if (charAt >= 'A' && charAt <= 'F')
		{
			return Operators.castToByte(charAt - 'A' + 10, 9);
		}

		throw new FormatException("Invalid physical address.");
	}

	public boolean equals(Object obj)
	{
		PhysicalAddress address = Operators.as(obj, PhysicalAddress.class);

		if (address == null)
		{
			return false;
		}

		if (bytes.length != address.bytes.length)
		{
			return false;
		}

		for (int i = 0; i < bytes.length; i++)
		{
			if (Operators.castToInt32(Byte.valueOf(bytes[i]), 6) != Operators.castToInt32(Byte.valueOf(address.bytes[i]), 6))
			{
				return false;
			}
		}

		return true;
	}

	public int hashCode()
	{
		// Addresses shorter than six bytes hash over all their bytes.
		if (bytes.length < numberOfBytes)
		{
			return Arrays.hashCode(bytes);
		}

		// Only the first six bytes are mixed: bytes 1 and 5 are shifted by 8, and bytes 2 and 3 by
		// 16 and 24. Bytes past the sixth do not change the hash.
		return Operators.castToInt32(bytes[5], 6) << 8 ^ Operators.castToInt32(bytes[4], 6) ^
			Operators.castToInt32(bytes[3], 6) << 24 ^ Operators.castToInt32(bytes[2], 6) << 16 ^
			Operators.castToInt32(bytes[1], 6) << 8 ^ Operators.castToInt32(bytes[0], 6);
	}

	public byte[] getAddressBytes()
	{
		return bytes;
	}

	public String toString()
	{
		if (bytes == null)
		{
			return "";
		}

		msStringBuilder sb = new msStringBuilder();
		for (byte b : bytes)
		{
			// Each byte is written as two uppercase hex digits with no separator, so bytes 0 and
			// 26 print as 001A.
			sb.appendFormat("{0:X2}", Operators.boxing(Byte.valueOf(b)));
		}

		return sb.toString();
	}
}
