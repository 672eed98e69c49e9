package com.belvovio.merger.internal.c.a.cd.fileformats.cad;

import com.belvovio.merger.internal.c.a.cd.internal.F.StringFormatter;
import com.belvovio.merger.internal.c.a.cd.internal.F.DoubleParser;
import com.belvovio.merger.internal.c.a.cd.internal.F.ShortParser;
import com.belvovio.merger.internal.c.a.cd.internal.F.IntParser;
import com.belvovio.merger.internal.c.a.cd.internal.F.LongParser;
import com.belvovio.merger.internal.c.a.cd.internal.F.BooleanParser;
import com.belvovio.merger.internal.c.a.cd.internal.T.CultureInfo2;
import com.belvovio.merger.internal.c.a.cd.internal.fI.GroupCodeTypeResolver;

/**
 * A single group code paired with its value, which is kept as a string. The typed getters parse
 * that string on every call.
 */
@SuppressWarnings("unchecked")
public class CadCodeValue
{
	private int code;

	/// <summary>
	/// Value, always represented as string.
	/// </summary>
	private String value;

	/// <summary>
	/// Internal data type; derived from the code when it is not given explicitly.
	/// </summary>
	private int dataType;

	public CadCodeValue(int dataType, int code, String value)
	{

		this.code = code;
		this.value = value;
		this.dataType = dataType;
	}

	/**
	 * The data type comes from the code through GroupCodeTypeResolver when the caller does not
	 * give it.
	 */
	public CadCodeValue(int code, String value)
	{
		this.code = code;
		this.value = value;
		this.dataType = GroupCodeTypeResolver.getDataType(this.code);
	}

	/// <summary>
	/// Gets the code.
	/// </summary>
	/// <value>
	/// The code number
	/// </value>
	public int getCode()
	{
		return this.code;
	}

	/// <summary>
	/// Gets the value.
	/// </summary>
	/// <value>
	/// The value always represented as string
	/// </value>
	public String getValue()
	{
		return this.value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/// <summary>
	/// Gets value string that could represent numbers and strings.
	/// </summary>
	/// <returns>Value string.</returns>
	public String getStringValue()
	{
		return this.value;
	}

	/// <summary>
	/// Gets binary data decoded from the hexadecimal value string.
	/// </summary>
	/// <returns>Array of bytes, which contains binary data</returns>
	public byte[] getBinaryData()
	{
		// Decodes the whole value as hex, for example "1F0A" gives {31, 10}.
		return hexToBytes(this.value);
	}

	/// <summary>
	/// Gets bool value.
	/// </summary>
	/// <returns>Boolean value.</returns>
	public boolean getBoolValue()
	{
		// Trimmed "1" and "0" are handled directly. Any other text goes to BooleanParser.
		return "1".equals(StringFormatter.trim(value)) ? true : ("0".equals(StringFormatter.trim(value)) ? false : BooleanParser.parse(value));
	}

	/// <summary>
	/// Gets short value.
	/// </summary>
	/// <returns>Short value.</returns>
	public short getShortValue()
	{
		return ShortParser.parse(this.value, 167, CultureInfo2.getInvariantCulture());
	}

	/// <summary>
	/// Gets int value.
	/// </summary>
	/// <returns>Integer value.</returns>
	public int getIntValue()
	{
		// The numeric getters use the invariant culture, so the decimal and group separators do
		// not depend on the machine's locale.
		return IntParser.parse(this.value, CultureInfo2.getInvariantCulture());
	}

	/// <summary>
	/// Gets long value.
	/// </summary>
	/// <returns>Long value.</returns>
	public long getLongValue()
	{
		return LongParser.parse(this.value, CultureInfo2.getInvariantCulture());
	}

	/**
	 Gets double value.
	 
	 <returns>Double value.</returns>
	 */
	public double getDoubleValue()
	{
		return DoubleParser.parse(this.value, CultureInfo2.getInvariantCulture());
	}

	/**
	 Converts hex string value to byte array.
	 
	 <param name="hexStringValue">The hex string value.</param>
	 */
	private static byte[] hexToBytes(String hexStringValue)
	{
		// Two hex digits make one byte. An odd length throws, and an empty string gives an empty
		// array.
		if (hexStringValue.length() % 2 == 1)
		{
			throw new com.belvovio.merger.internal.c.a.cd.internal.Exceptions.Exception("The binary key cannot have an odd number of digits");
		}

		// For example, 6 characters give 3 bytes.
		byte[] result = new byte[hexStringValue.length() >> 1];
		for (int index = 0; index < result.length; index++)
		{
			// The high digit is shifted left by 4, so "A5" gives 10*16+5 = 165, stored as byte
			// -91.
			result[index] = (byte)((hexDigitValue(hexStringValue.charAt(index << 1)) << 4) + (hexDigitValue(hexStringValue.charAt((index << 1) + 1))));
		}
		return result;
	}

	private static int hexDigitValue(char digit)
	{
		int val = (int) digit;
		// Digits '0'-'9' subtract 48, 'A'-'F' subtract 55 and 'a'-'f' subtract 87, so 'A' and 'a'
		// both give 10. Other characters are not rejected and give out-of-range values.
		return val - (val < 58 ? 48 : (val < 97 ? 55 : 87));
	}

}
