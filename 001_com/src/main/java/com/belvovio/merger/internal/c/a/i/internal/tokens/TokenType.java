package com.belvovio.merger.internal.c.a.i.internal.tokens;

import com.belvovio.merger.internal.c.a.i.system.Enum;

/**
 * Defined Postscript token type.
 * 
 */

public final class TokenType extends Enum {
	/**
	 * This registers the same names and numbers as the byte constants below. The two lists must
	 * stay in step, because TokenClassifier returns these bytes directly.
	 */
	private static final class Definition extends SimpleEnum {
		public Definition() {
			super(TokenType.class, Byte.class);
			this.addConstant("String", 0L);
			this.addConstant("Number", 1L);
			this.addConstant("RadixNumber", 2L);
			this.addConstant("Procedure", 3L);
			this.addConstant("Name", 4L);

		}
	}

	/**
	 * A string token.
	 */
	public static final byte stringType = 0;

	/**
	 * A number token.
	 */
	public static final byte numberType = 1;

	/**
	 * A radix number token.
	 */
	public static final byte radixNumberType = 2;

	/**
	 * A procedure token.
	 */
	public static final byte procedureType = 3;

	/**
	 * A name token.
	 */
	public static final byte nameType = 4;

	static {
		// Register the enum definition.
		Enum.register(new Definition());
	}

	// Static class
	private TokenType() {
	}
}
