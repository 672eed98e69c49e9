/*
 * Tests whether a file name or stream looks like a settings-content file, either by a fixed
 * extension on the name or by a fixed namespace attribute in the stream's first bytes. Each check
 * returns true for null input and false when it finds a match.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.regex.RegexPattern;
import com.belvovio.merger.internal.c.a.pd.internal.regexutil.RegexFactory;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;

class SettingContentValidator {
	private static final String SETTINGS_EXTENSION = ".settingcontent-ms";
	private static final RegexPattern SETTINGS_XMLNS_PATTERN;

	static boolean isSafeName(String path) {
		if (path == null) {
			return true;
		} else {
			String ext = PathUtils.getExtension(path);
			// The last argument is a comparison mode passed through unchanged to
			// StringHelper.endsWith.
			return !StringHelper.endsWith(ext, ".settingcontent-ms", (short)5);
		}
	}

	static boolean isSafeStream(Stream stream) {
		if (stream == null) {
			return true;
		} else {
			// Only the first 1000 bytes are inspected, and whitespace is removed before matching.
			return !matchesPattern(stream, SETTINGS_XMLNS_PATTERN, 1000, true);
		}
	}

	// Reads the stream header, tests it against the pattern and rewinds the stream
	private static boolean matchesPattern(Stream stream, RegexPattern pattern, int headerSize, boolean removeWhiteSpaces) {
		// Reads from the current position at most headerSize bytes or the stream length, whichever
		// is smaller, so the stream must report its length.
		int maxHeaderSize = MathHelper.min(headerSize, (int)stream.getLength());
		byte[] buffer = new byte[maxHeaderSize];
		stream.read(buffer, 0, maxHeaderSize);
		String testValue = Encoding2.getDefaultEncoding().getString(buffer);
		if (removeWhiteSpaces) {
			// Removing whitespace lets the attribute match even when spaces or line breaks
			// surround the equals sign.
			testValue = RegexFactory.replace(testValue, "\\s+", "", 0);
		}

		// Rewinding lets the caller read the stream from its beginning after the check.
		stream.setPosition(0L);
		return pattern.isMatch(testValue);
	}

	static {
		// Escaping makes the quotes and dots in the attribute match literally. The attribute
		// contains no whitespace, so it can match the stripped header text.
		SETTINGS_XMLNS_PATTERN = RegexFactory.create(RegexPattern.escape("xmlns=\"http://schemas.microsoft.com/Search/2013/SettingContent\""), 0);
	}
}
