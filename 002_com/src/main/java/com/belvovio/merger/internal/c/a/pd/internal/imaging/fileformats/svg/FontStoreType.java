/*
 * Lists how a font is stored: None as 0, Stream as 1 and Embedded as 2. These names are registered
 * with Enum on class initialization, and FontStoringArgs carries one of them as an int.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.svg;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

/**
 * Indicates how font are stored
 */
public final class FontStoreType extends Enum
{
	public static final int None = 0;
	public static final int Stream = 1;
	public static final int Embedded = 2;

	static
	{
		Enum
				.register(new SimpleEnum(FontStoreType.class,	Integer.class) {
					{
						addConstant("None", 0L);
						addConstant("Stream", 1L);
						addConstant("Embedded", 2L);
					}
				});
	}

	private FontStoreType()
	{
	}
}
