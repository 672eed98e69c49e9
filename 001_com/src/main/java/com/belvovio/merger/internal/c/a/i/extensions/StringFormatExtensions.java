package com.belvovio.merger.internal.c.a.i.extensions;

import com.belvovio.merger.internal.c.a.i.StringFormat;
import com.belvovio.merger.internal.c.a.i.internal.units.GdiStringFormat;

/**
 * Extensions for the StringFormat class.
 */
public final class StringFormatExtensions {
	private StringFormatExtensions() {
	}

	/**
	 * Converts a StringFormat into a GDI string format.
	 *
	 * @param stringFormat A StringFormat instance to be converted.
	 * @return GDI string format instance, or null when the format is null.
	 */

	public static GdiStringFormat toGdiStringFormat(StringFormat stringFormat) {
		GdiStringFormat result = null;

		// A null format maps to null, so callers get no default format and must handle a null
		// result.
		if (stringFormat != null) {
			result = new GdiStringFormat(stringFormat.getFormatFlags());
			result.setAlignment(stringFormat.getAlignment());
			result.setDigitSubstitution(stringFormat.getDigitSubstitutionLanguage(), stringFormat.getDigitSubstitutionMethod());
			result.setFormatFlags(stringFormat.getFormatFlags());
			result.setHotkeyPrefix(stringFormat.getHotkeyPrefix());
			result.setLineAlignment(stringFormat.getLineAlignment());
			result.setTrimming(stringFormat.getTrimming());
			// The first tab offset and the tab stop array are set together in one call.
			result.setTabStops(stringFormat.getFirstTabOffset(), stringFormat.getTabStops());
		}

		return result;
	}
}
