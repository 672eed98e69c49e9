/*
 * Static estimates of glyph size and font metrics for a FontMetrics instance. getCharWidth derives
 * a size from the font's own data, falling back through three sources in turn. The other methods
 * read FontMetricsTable rows keyed by font name, with a "*" suffix for Type0 fonts so those get
 * rows of their own. getTextWidth combines both.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontProgram2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

class GlyphWidths {
	private static final double TYPE0_WIDTH_FACTOR = 1.2;
	private static final double TYPE0_EXTRA_WIDTH = 0.4104;
	public static final double UNITS_PER_EM = 1000.0;
	private static final String WILDCARD = "*";

	public static double getCharWidth(com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics fontMetrics, double d) {
		double bbwidth = 0.0;
		if (com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast.isInstanceOf(fontMetrics, com.belvovio.merger.internal.c.a.pd.internal.fonts.CompositeFont.class)
				&& com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast.castTo(fontMetrics, com.belvovio.merger.internal.c.a.pd.internal.fonts.CompositeFont.class).getFontBox() != null) {
			int[] xofarray = com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast.castTo(fontMetrics, com.belvovio.merger.internal.c.a.pd.internal.fonts.CompositeFont.class).getFontBox().toArray();
			// The difference of box elements 3 and 1, in 1000-unit space, scaled to size d;
			// elements -200 and 800 at d = 12 give 12.
			bbwidth = d * (xofarray[3] - xofarray[1]) / 1000.0;
		}

		double lbheight = 0.0;
		if (com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast.isInstanceOf(fontMetrics.getFontProgram(), FontProgram2.class)) {
			FontProgram2 lbfont = (FontProgram2)fontMetrics.getFontProgram();
			double ury = lbfont.getFontInfo().getBoundingBox().getY1();
			double lly = lbfont.getFontInfo().getBoundingBox().getY2();
			// Both values must differ from zero by more than 0.1, otherwise this source gives
			// nothing. With Y1 = -200, Y2 = 800, 1000 units per em and d = 10, the height is 10.
			if (!com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues.areClose(ury, 0.0, 0.1)
					&& !com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues.areClose(lly, 0.0, 0.1)) {
				// units per em is read as an unsigned value
				lbheight = (lly - ury) / (lbfont.getHeader().getUnitsPerEm() & 0xffffffffL) * d;
			}
		}

		// Computed up front but returned only when neither source above gives a positive value.
		double looseSingleByte = fontMetrics.getAscent(d) - fontMetrics.getDescent(d);
		// Prefer the bounding-box width, then the font program height, then ascent minus descent
		if (bbwidth > 0.0) {
			return bbwidth;
		}
		if (lbheight > 0.0) {
			return lbheight;
		}
		return looseSingleByte;
	}

	private static boolean isType0(com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics fontMetrics) {
		// Calling equals on the literal makes a null subtype count as non-Type0.
		return "Type0".equals(fontMetrics.getFontDictionary().getSubtype());
	}

	private static String getFontKey(com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics fontMetrics) {
		// The key is the font name, plus "*" for Type0, so a Type0 font named F1 uses row F1*.
		return StringHelper.concat(new String[]{ fontMetrics.getName(), isType0(fontMetrics) ? WILDCARD : StringHelper.Empty });
	}

	public static double getBaseWidth(com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics fontMetrics) {
		String fontKey = getFontKey(fontMetrics);
		double extra = 0.0;
		if (isType0(fontMetrics)) {
			// Type0 fonts get a fixed 0.4104 added on top of the table's x offset.
			extra = 0.4104;
		}

		return extra + FontMetricsTable.xOffsetOf(fontKey);
	}

	public static double getFontAscent(com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics fontMetrics) {
		return FontMetricsTable.ascentOf(getFontKey(fontMetrics));
	}

	public static double getFontDescent(com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics fontMetrics) {
		// The table keeps the descent in the column its getter calls slant
		return FontMetricsTable.slantOf(getFontKey(fontMetrics));
	}

	public static double getTextWidth(com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics fontMetrics, double fontSize) {
		String fontKey = getFontKey(fontMetrics);
		double textWidth = 0.0;
		if ("Type0".equals(fontMetrics.getFontDictionary().getSubtype())) {
			// Type0 text width is estimated as 1.2 times the font size instead of from font data.
			textWidth = TYPE0_WIDTH_FACTOR * fontSize;
		} else {
			textWidth = getCharWidth(fontMetrics, fontSize);
		}

		// The table's y offset is per unit of size. With Type0, size 10 and a y offset of 0.1, the
		// result is 12 + 1 = 13.
		return textWidth + FontMetricsTable.yOffsetOf(fontKey) * fontSize;
	}
}
