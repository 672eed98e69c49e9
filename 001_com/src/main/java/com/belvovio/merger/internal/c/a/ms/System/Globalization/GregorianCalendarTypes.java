package com.belvovio.merger.internal.c.a.ms.System.Globalization;

import com.belvovio.merger.internal.c.a.ms.System.SerializableAttribute;

/**
* The names of the different forms a Gregorian calendar can take
*/
@SerializableAttribute
public final class GregorianCalendarTypes extends com.belvovio.merger.internal.c.a.ms.System.Enum 
{
	/**
	* Represents the default gregorian calendar.
	*/
	public final static int Localized = 1;
	/**
	* Represents the U.S. English version of the gregorian calendar.
	*/
	public final static int USEnglish = 2;
	/**
	* Represents the gregorian calendar configured for Middle East French locales.
	*/
	public final static int MiddleEastFrench = 9;
	/**
	* Represents the gregorian calendar configured for Arabic locales.
	*/
	public final static int Arabic = 10;
	/**
	* Represents the gregorian calendar configured for transliterated English.
	*/
	public final static int TransliteratedEnglish = 11;
	/**
	* Represents the gregorian calendar configured for transliterated French.
	*/
	public final static int TransliteratedFrench = 12;

	static
	{
		// Registers the name/value pairs for Enum lookup. They must match the constants above;
		// values 3..8 are unused.
		register(new SimpleEnum(GregorianCalendarTypes.class, Integer.class)
		{
			{
				addConstant("Localized", 1L);
				addConstant("USEnglish", 2L);
				addConstant("MiddleEastFrench", 9L);
				addConstant("Arabic", 10L);
				addConstant("TransliteratedEnglish", 11L);
				addConstant("TransliteratedFrench", 12L);
			}
		});
	}

	/**
	 * Not instantiable; only the int constants are used.
	 */
	private GregorianCalendarTypes() {}
}
