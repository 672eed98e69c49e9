/*
 * Narrows a compliance number so that core only ever gets 0, 1 or 2, through one stateless static
 * method.
 */
package com.belvovio.merger.domain.fileformat;

/// <summary>
/// Maps the public Word join compliance to the core one.
/// </summary>
public class ComplianceConverter {

	/**
	 * 0 (ECMA-376 2006), 1 (ISO/IEC 29500:2008 transitional) and 2 (ISO/IEC 29500:2008 strict)
	 * are kept; any other value becomes 0.
	 */
	public static int toCoreCompliance(int compliance) {
		// For example, 2 comes back as 2, while 3 or -1 fall through to the default branch.
		switch (compliance) {
		case 1:
			return 1;
		case 2:
			return 2;
		default:
			return 0;
		}
	}
}
