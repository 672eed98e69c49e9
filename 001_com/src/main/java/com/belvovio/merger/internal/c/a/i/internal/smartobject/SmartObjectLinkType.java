package com.belvovio.merger.internal.c.a.i.internal.smartobject;

import com.belvovio.merger.internal.c.a.i.system.Enum;

/**
 * Defines the possible Smart Object content link types.
 */
public final class SmartObjectLinkType extends Enum
{

	/**
	Image contents are not linked and are embedded in the parent file.
	*/
	public static final int embedded = 0;

	/**
	Image contents are stored in a linked file which is available.
	*/
	public static final int availableLinked = 1;

	/**
	Image contents are stored in a linked file which is unavailable.
	*/
	public static final int unavailableLinked = 2;

	/**
	Image contents are linked from a graphics library.
	*/
	public static final int libraryLink = 3;

	/**
	 * Registers the names and values used for Enum lookups. Each must match the int constant of
	 * the same name, which the switches in SmartObjectLayer compare against.
	 */
	static
	{
		register(new ConstantRegistry());
	}

	private SmartObjectLinkType()
	{
	}

	private static final class ConstantRegistry extends SimpleEnum
	{
		ConstantRegistry()
		{
			super(SmartObjectLinkType.class, Integer.class);
			addConstant("Embedded", 0L);
			addConstant("AvailableLinked", 1L);
			addConstant("UnavailableLinked", 2L);
			addConstant("LibraryLink", 3L);
		}
	}
}
