/*
 * Collects font substitutions reported during document processing and tells a callback about each
 * new one. Both track methods do nothing while the callback is disabled. Pairs are recorded by PDF
 * object number in codePairs and by font name in namePairs, and a pair already recorded with the
 * same substitute is not reported again. getSubstitutions later turns the recorded pairs back into
 * Font objects: object pairs are loaded from the callback's document, and name-only pairs are
 * looked up in FontRepository. Most errors while recording or rebuilding are logged at INFO and
 * swallowed.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.fontloading.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontSource;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontNameParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

class FontSubstitutionTracker implements FontSubstitutionObserver {
	private static final Logger LOGGER = com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory.getLogger(FontSubstitutionTracker.class.getName());
	private final FontSubstitutionCallback callback;
	/**
	 * Maps an origin font's object number to its substitute's object number; only
	 * trackMetricsSubstitution fills it.
	 */
	private final Dictionary2<Integer, Integer> codePairs = new Dictionary2();
	/**
	 * Maps an origin font name to its substitute name. Both track methods share it, so a name pair
	 * seen by either one is not reported twice.
	 */
	private final Dictionary2<String, String> namePairs = new Dictionary2();

	public FontSubstitutionTracker(FontSubstitutionCallback handler) {
		this.callback = handler;
	}

	@Override
	public void trackMetricsSubstitution(com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics origin, com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics substitute, com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfDocument document) {
		if (!this.callback.isEnabled()) {
			return;
		}

		// A substitution to the same object is no change. A pair already stored with the same
		// substitute number is also skipped before any names are read.
		if (origin.getObjectNumber() != substitute.getObjectNumber()) {
			if (!this.codePairs.containsKey(origin.getObjectNumber()) || this.codePairs.get_Item(origin.getObjectNumber()) != substitute.getObjectNumber()) {
				String originName = this.getFontName(origin);
				String substituteName = this.getFontName(substitute);
				// Names are empty when a font has no descriptor, and such pairs are ignored.
				if (originName.length() != 0 && substituteName.length() != 0) {
					if (StringHelper.compare(originName, substituteName, true) != 0) {
						if (!this.namePairs.containsKey(originName) || StringHelper.compare(substituteName, this.namePairs.get_Item(originName), true) != 0) {
							try {
								// The object pair is stored even when the name is already mapped
								// to another substitute, so getSubstitutions can still rebuild it,
								// but no notification follows. For example, 12→30 with names X→Y
								// notifies; a later 14→31 with names X→Z stores 14→31 and returns
								// at the check below.
								this.codePairs.addItem(origin.getObjectNumber(), substitute.getObjectNumber());
								if (this.namePairs.containsKey(originName)) {
									return;
								}

								// The name is recorded before the callback runs, so the same name
								// pair stays quiet later even if the callback throws.
								this.namePairs.addItem(originName, substituteName);
								Font originFont = new Font(document, origin);
								Font substituteFont = new Font(document, substitute);
								this.callback.notifySubstitution(originFont, substituteFont);
							} catch (RuntimeException e) {
								LOGGER.log(Level.INFO, "Exception occur.", e);
							}

						}
					}
				}
			}
		}
	}

	@Override
	public void trackSourceSubstitution(FontSource origin, FontSource substitute) {
		if (!this.callback.isEnabled()) {
			return;
		}

		// With both sources present, the pair is compared by the names read from their embedded
		// data, as in trackMetricsSubstitution but without object numbers.
		if (origin != null && substitute != null) {
			String originName = this.getFontNameOf(origin);
			String substituteName = this.getFontNameOf(substitute);
			if (StringHelper.compare(originName, substituteName, true) != 0) {
				if (!this.namePairs.containsKey(originName) || StringHelper.compare(substituteName, this.namePairs.get_Item(originName), true) != 0) {
					try {
						// Only namePairs is updated here, so getSubstitutions rebuilds such pairs
						// through FontRepository rather than from document objects.
						this.namePairs.addItem(originName, substituteName);
						Font originFont = new Font(EmbeddedFileFactory.createMetrics(origin));
						Font substituteFont = new Font(EmbeddedFileFactory.createMetrics(substitute));
						this.callback.notifySubstitution(originFont, substituteFont);
					} catch (RuntimeException e) {
						LOGGER.log(Level.INFO, "Exception occur.", e);
					}

				}
			}
		} else if (substitute != null) {
			Font substituteFont = new Font(EmbeddedFileFactory.createMetrics(substitute));
			this.callback.notifySubstitution((Font)null, substituteFont);
		}

	}

	@Override
	public Dictionary2<Font, Font> getSubstitutions() {
		Dictionary2<Font, Font> fonts = new Dictionary2();
		Dictionary2<String, String> foundNames = new Dictionary2();
		// First pass: each object pair is loaded from the callback's document at generation 0 and
		// rebuilt as Font objects, and the names of each rebuilt pair go into foundNames.
		Iterator i$ = this.codePairs.getKeys().iterator();

		while(i$.hasNext()) {
			Object key = i$.next();
			int originCode = (Integer)TypeCast.unbox(key, Integer.TYPE);
			int substituteCode = (Integer)this.codePairs.get_Item(originCode);

			try {
				PdfIndirectObject originObj = this.callback.getDocument().getObject(originCode, 0);
				PdfIndirectObject substituteObj = this.callback.getDocument().getObject(substituteCode, 0);
				FontMetrics originMetrics = EmbeddedFileFactory.loadMetrics(originObj);
				FontMetrics substituteMetrics = EmbeddedFileFactory.loadMetrics(substituteObj);
				Font originFont = new Font(originMetrics);
				Font substituteFont = new Font(substituteMetrics);
				fonts.addItem(originFont, substituteFont);
				foundNames.addItem(originFont.getFontName(), substituteFont.getFontName());
			} catch (RuntimeException e) {
				LOGGER.log(Level.INFO, "Exception occur.", e);
			}
		}

		// name pairs not already covered by the object pairs above
		i$ = this.namePairs.getKeys().iterator();

		while(i$.hasNext()) {
			String key = (String)i$.next();
			// A name pair is looked up by name only when the first pass produced no pair with that
			// origin name and the same substitute.
			if (!foundNames.containsKey(key) || StringHelper.compare(this.namePairs.get_Item(key), (String)foundNames.get_Item(key), true) != 0) {
				try {
					fonts.addItem(FontRepository.findFont(key), FontRepository.findFont(this.namePairs.get_Item(key)));
				} catch (RuntimeException e) {
					LOGGER.log(Level.INFO, "Exception occur.", e);
				}
			}
		}

		return fonts;
	}

	private String getFontName(com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics origin) {
		// A missing descriptor yields an empty name, which trackMetricsSubstitution treats as
		// unknown.
		String fontName = origin.getFontDescriptor() != null ? origin.getFontDescriptor().getFontName().getValue() : StringHelper.Empty;
		// subset fonts carry a six-letter tag followed by '+'
		if (fontName.length() > 6 && fontName.charAt(6) == 43) {
			String style = null;
			String famname = null;
			// For a tagged name such as ABCDEF+Name, the whole name goes to FontNameParser.split,
			// and the family it writes into refFamname is returned; the style output is discarded.
			String[] refFamname = new String[]{ famname };
			FontNameParser.split(fontName, refFamname, new String[]{ style });
			famname = refFamname[0];
			return famname;
		} else {
			return fontName;
		}
	}

	private String getFontNameOf(FontSource fontData) {
		return EmbeddedFileFactory.getFontName(fontData.getData());
	}
}
