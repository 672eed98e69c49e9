/*
 * Parses a media type header value into main type, subtype and parameters, and turns it back into
 * text. The constructor removes CR, LF and tab, trims, and rewrites input that starts with ';';
 * then parseHeader splits the value. Afterward a fixed main/sub pair may drop one parameter, and
 * an empty subtype is filled in for two known main types. toString rebuilds from the parts only
 * while the object is dirty or the parameter map is modified, and equals and hashCode compare that
 * rendered string.
 */
package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.bundled.mail.core.internal.text.MailEncoding;
import com.belvovio.merger.internal.bundled.mail.core.internal.text.TextBuilder;
import com.belvovio.merger.internal.bundled.mail.core.internal.common.StringUtilities;
import com.belvovio.merger.internal.bundled.mail.core.internal.collections.StringSwitch;
import com.belvovio.merger.internal.c.a.e.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.e.system.exceptions.FormatException;

public class ContentType
{
	TrackingStringDictionary parameterMap;
	private static final String defaultType = zbit.a(new byte[]{});
	private String mainType;
	private String subType;
	private boolean dirty;
	private String cachedString;
	private boolean cacheValid;
	/**
	 * Two-entry lookup: indexOf returns 0 or 1 for its entries, and any other result leaves the
	 * subtype empty.
	 */
	private static final StringSwitch knownTypes = new StringSwitch(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
	/**
	 构造函数
	*/
	public ContentType()
	{
		this(defaultType);
	}
	/**
	 构造函数
	 @param contentType 文本
	*/
	public ContentType(String contentType)
	{
		if (contentType == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}
		// Example: "text/plain;\r\n\tname=a" becomes "text/plain;name=a" before trimming and
		// parsing.
		String s = StringUtilities.trim(StringUtilities.replace(StringUtilities.replace(StringUtilities.replace(contentType, "\r", StringUtilities.EMPTY), "\n", StringUtilities.EMPTY), "\t", StringUtilities.EMPTY));
		if (StringUtilities.startsWith(s, ";"))
		{
			s = StringUtilities.format(zbit.a(new byte[]{}), new Object[]{s});
		}
		// Marks the object stale, so the first toString renders from the parsed parts instead of
		// returning the cleaned input that parseHeader stores in cachedString.
		dirty = true;
		parseHeader(s);
		
		if (zbit.a(new byte[]{}).equals(mainType) && zbit.a(new byte[]{}).equals(subType))
		{
			if (parameterMap != null && zbit.a(new byte[]{}).equals(parameterMap.get_Item(zbit.a(new byte[]{}))))
			{
				parameterMap.remove(zbit.a(new byte[]{}));
			}
		}
		

		if (StringUtilities.isNullOrEmpty(subType))
		{
			String type = mainType;
			if (type == null)
			{
				type = "";
			}
			switch (knownTypes.indexOf(StringUtilities.toLower(type)))
			{
				case 0:
					subType = zbit.a(new byte[]{});
					break;
				case 1:
					subType = zbit.a(new byte[]{});
					break;
			}
		}
	}

	public final String getBoundary()
	{
		return getParameters().get_Item(zbit.a(new byte[]{}));
	}

	public final String getCharSet()
	{
		return getParameters().get_Item(zbit.a(new byte[]{}));
	}

	public final String getMediaType()
	{
		return StringUtilities.concat(new String[] {mainType, "/", subType});
	}

	public final void setName(String value)
	{
		if (StringUtilities.isNullOrEmpty(value))
		{
			getParameters().remove(zbit.a(new byte[]{}));
		}
		else
		{
			if (MimeEncoder.isAscii(value, (boolean)true))
			{
				getParameters().set_Item(zbit.a(new byte[]{}), value);
			}
			else
			{
				MailEncoding enc = CultureHelper.getEncoding(MimeEncoder.DEFAULT_CHARSET);
				getParameters().set_Item(zbit.a(new byte[]{}), MimeEncoder.encodeWord(value, enc, MimeEncoder.getTransferEncoding(enc)));
			}
		}
	}

	public final TrackingStringDictionary getParameters()
	{
		// A new map is created only when nothing has been parsed yet; parseHeader always sets
		// parameterMap during construction.
		if (parameterMap == null && cachedString == null)
		{
			parameterMap = new TrackingStringDictionary();
		}
		return parameterMap;
	}
	final boolean needsRebuild()
	{
		// True after construction or after any change to the parameter map, which is how setName
		// and edits through getParameters invalidate the cached string.
		return dirty || (parameterMap != null && parameterMap.isModified());
	}
	/**
	 获取由此 ContentType类实例表示的值的系统显示形式。
	 
	 @return 显示值
	*/
	@Override
	public String toString()
	{
		if (cachedString == null || needsRebuild())
		{
			TextBuilder v = new TextBuilder();
			v.append(mainType);
			v.append('/');
			v.append(subType);
			for (String key : getParameters().getKeys())
			{
				v.append("; ");
				v.append(key);
				v.append('=');
				// A FormatException here is swallowed, leaving the key and '=' in the output with
				// no value after them.
				try
				{
					String value = parameterMap.get_Item(key);
					if (MimeEncoder.isAscii(value, (boolean)true))
					{
						HeaderTokenizer.appendQuoted(value, v);
					}
					else
					{
						v.append(value);
					}
				}
				catch (FormatException e)
				{
				}
			}
			cachedString = v.toString();
			dirty = false;
			parameterMap.setModified(false);
			cacheValid = false;
		}
		return cachedString;
	}
	/**
	 确定指定的对象是否等于当前对象。
	 
	 @param rparam 要与其比较的对象
	 @return 如果指定的对象等于当前对象，则为true；否则为false。
	*/
	@Override
	public boolean equals(Object rparam)
	{
		if (rparam == null)
		{
			return false;
		}
		return StringUtilities.compare(toString(), rparam.toString(), (short)(5)) == 0;
	}
	/**
	 用作默认的哈希函数。
	 
	 @return 当前 Object的哈希码。
	*/
	@Override
	public int hashCode()
	{
		return toString().hashCode();
	}
	
	
	
	private void parseHeader(String inValue)
	{
		int position = 0;
		boolean done = false;
		parameterMap = new TrackingStringDictionary();
		// A FormatException stops parsing silently and keeps whatever parts were set so far.
		try
		{
			cachedString = inValue;
			// Main type
			final int[] positionRef = new int[]{position};
			mainType = HeaderTokenizer.readToken(inValue, positionRef, null);
			position = positionRef[0];
			
			subType = null;
			// No subtype is read when the main type is empty, the text ends, or ';' follows at
			// once. Example: "text;charset=x" gives an empty subtype, and the parameters are
			// parsed from the ';'.
			if (StringUtilities.isNullOrEmpty(mainType) || position >= inValue.length() || inValue.charAt(position) == ';')
			{
				// no subtype given: leave it empty and do not read it
				subType = StringUtilities.EMPTY;
			}
			else
			{
				// Consumes the separator; any character other than '/' leaves the subtype empty,
				// and the parameters are then parsed from after that character.
				if (inValue.charAt(position++) != '/')
				{
					subType = StringUtilities.EMPTY;
				}
			}

			
			
			if (subType == null)
			{
				// Sub-type
				final int[] subTypePositionRef = new int[]{position};
				subType = HeaderTokenizer.readToken(inValue, subTypePositionRef, null);
				position = subTypePositionRef[0];
				// An empty subtype after '/' ends parsing, so no parameters are read.
				done = StringUtilities.isNullOrEmpty(subType);
			}
			// Parameters
			if (!done)
			{
				parameterMap.parseParameters(inValue, position);
			}
			parameterMap.setModified(false);
		}
		catch (FormatException e)
		{
		}
	}


}
