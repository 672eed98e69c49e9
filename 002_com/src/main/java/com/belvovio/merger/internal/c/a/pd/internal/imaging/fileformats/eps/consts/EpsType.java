/*
 * Declares the two EPS type codes, Binary as 0 and Interchange as 1, and registers their names
 * through SimpleEnum when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.eps.consts;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class EpsType extends Enum {
	public static final int Binary = 0;
	public static final int Interchange = 1;

    private EpsType() {
	}

	static {
		Enum.register(new SimpleEnum(EpsType.class, Integer.class) {
			{
				lI("Binary", Binary);
				lI("Interchange", Interchange);
			}
		});
	}

}
