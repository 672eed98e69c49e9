/*
 * Holds digit substitution codes 0 to 3 as int constants and registers matching name and value
 * pairs with the shared Enum registry.
 */
package com.belvovio.merger.internal.shaded.graphics.imaging.fileformats.emf.emfplus.consts;

import com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum;

public final class EmfPlusStringDigitSubstitution extends Enum
{
	static { Enum.register(new com.belvovio.merger.internal.shaded.graphics.imaging.system.Enum.SimpleEnum(EmfPlusStringDigitSubstitution.class, Integer.class)
	{
		{
			addConstant("StringDigitSubstitutionUser", 0L);
			addConstant("StringDigitSubstitutionNone", 1L);
			addConstant("StringDigitSubstitutionNational", 2L);
			addConstant("StringDigitSubstitutionTraditional", 3L);
		}
	});}

	/**
	 * Each field must equal the value registered under the same name above, or lookups by name and
	 * raw values disagree.
	 */
	public static final int StringDigitSubstitutionUser = 0;
	public static final int StringDigitSubstitutionNone = 1;
	public static final int StringDigitSubstitutionNational = 2;
	public static final int StringDigitSubstitutionTraditional = 3;

	private EmfPlusStringDigitSubstitution()
	{
	}
}
