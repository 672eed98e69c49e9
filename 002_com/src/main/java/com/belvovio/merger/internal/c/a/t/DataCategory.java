package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.EnumBase;

/// <summary>
/// Category of captured data.
/// </summary>
public final class DataCategory extends EnumBase
{
    static {
        EnumBase.register(new EnumBase.EnumDescriptor(DataCategory.class, Integer.class) {{
			add(StringDecoder.decode(new byte[]{}), 0L);
			add(StringDecoder.decode(new byte[]{}), 1L);
			add(StringDecoder.decode(new byte[]{}), 2L);
        }});
    }

	/// <summary>
	/// Prevents a default instance of the <see cref="DataCategory"/> class from being created.
	/// </summary>
	private DataCategory()
	{
	}
}
