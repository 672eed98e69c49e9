/*
 * Holds a header value made of a leading token and a parameter list, parsed once at construction
 * and turned back into text lazily. The constructors store the raw text in cachedValue and call
 * parse, which splits it into dispositionType and a TrackingStringDictionary. toString rebuilds
 * the text only when the cache is stale or the dictionary reports changes, and equals and hashCode
 * both go through toString.
 */
package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.bundled.mail.core.internal.text.TextBuilder;
import com.belvovio.merger.internal.bundled.mail.core.internal.common.StringUtilities;
import com.belvovio.merger.internal.c.a.e.system.exceptions.ArgumentNullException;

public class ContentDisposition
{
	private String dispositionType;
	private TrackingStringDictionary parameters;
	/**
	 * Set by the constructors so that the first toString rebuilds the text even though cachedValue
	 * already holds the input.
	 */
	private boolean needsRebuild;
	private boolean valueQuoted;
	private String cachedValue;
	/**
	 构造函数
	*/
	public ContentDisposition()
	{
		this.needsRebuild = true;
		this.cachedValue = zbit.a(new byte[]{});
		parse();
	}
	/**
	 构造函数
	 @param value 文本
	*/
	public ContentDisposition(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException(zbit.a(new byte[]{}));
		}
		this.needsRebuild = true;
		this.cachedValue = value;
		parse();
	}

	public final TrackingStringDictionary getParameters()
	{
		if (parameters == null)
		{
			parameters = new TrackingStringDictionary();
		}
		return parameters;
	}
	/**
	 获取由此 ContentDisposition类实例表示的值的系统显示形式。
	 
	 @return 显示值
	*/
	@Override
	public String toString()
	{
		// A rebuild also happens after any edit to the dictionary; clearing its modified flag
		// afterward lets repeated calls return the cached string. Values that pass the
		// MimeEncoder.isAscii check are quoted through HeaderTokenizer.appendQuoted, and the rest
		// are appended as they are.
		if (cachedValue == null || needsRebuild || (parameters != null && parameters.isModified()))
		{
			TextBuilder v = new TextBuilder();
			v.append(dispositionType);
			for (String key : getParameters().getKeys())
			{
				v.append("; ");
				v.append(key);
				v.append('=');
				String value = parameters.get_Item(key);
				if (MimeEncoder.isAscii(value, (boolean)true))
				{
					HeaderTokenizer.appendQuoted(value, v);
				}
				else
				{
					v.append(value);
				}
			}
			cachedValue = v.toString();
			needsRebuild = false;
			parameters.setModified(false);
			valueQuoted = false;
		}
		return cachedValue;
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

	private void parse()
	{
		int position = 0;
		parameters = new TrackingStringDictionary();
		int[] positionRef = new int[]{position};
		// readToken advances positionRef past the type token, and the parameters are parsed from
		// there; marking them unmodified keeps parsing alone from forcing a rebuild.
		dispositionType = HeaderTokenizer.readToken(cachedValue, positionRef, null);
		position = positionRef[0];
		parameters.parseParameters(cachedValue, position);
		parameters.setModified(false);
	}
}
