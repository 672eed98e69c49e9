/*
 * Lists five GIF disposal codes, None as 0 through Undefined as 4, as int constants and registers
 * each one under its name with a SimpleEnum when the class loads; the private constructor keeps
 * the class from being built.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.gif;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class DisposalMethod extends Enum {

	public static final int None = 0;
	public static final int Preserve = 1;
	public static final int Restore = 2;
	public static final int Previuos = 3;
	public static final int Undefined = 4;

	private DisposalMethod() {
	}

	static {
		Enum.register(new SimpleEnum(DisposalMethod.class, Integer.class) {
			{
				lI("None", None);
				lI("Preserve", Preserve);
				lI("Restore", Restore);
				lI("Previuos", Previuos);
				lI("Undefined", Undefined);
			}
		});
	}

}
