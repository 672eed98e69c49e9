/*
 * Embeds a presentation's fonts into HTML output and passes document, slide and shape start/end
 * writes unchanged to a formatting controller obtained from HtmlFormatter. embedFonts scans the
 * presentation for fonts and skips any font whose name matches an entry of fontNames or whose
 * style code cannot be mapped. For each remaining font it reads the bytes, cuts a font collection
 * down to its first font and passes the bytes through the presentation's fonts manager. It then
 * hands the result to the WriteFontHandler callback. writeFontFace is a separate step that writes
 * a style block holding one @font-face rule, with the font as a base64 data URL.
 */
package com.belvovio.merger.internal.c.a.s;

class EmbeddedFontsHtmlControllerInternal {
	final static String[] emptyStrings = new String[0];
	private final IHtmlFormattingController formattingController;
	private final WriteFontHandler fontHandler;
	private final o3 fontContext;
	/**
	 * Names of fonts that embedFonts leaves out; getFontNames returns this same array.
	 */
	private final String[] fontNames;

	public EmbeddedFontsHtmlControllerInternal(o3 fontContext, String[] fontNames, WriteFontHandler fontHandler) {
		this.fontContext = fontContext;
		// Built once here, this controller handles every document, slide and shape start/end call.
		this.formattingController = HtmlFormatter.do__4(null, true);
		this.fontHandler = fontHandler;
		this.fontNames = fontNames;
	}

	public final String[] getFontNames() {
		return this.fontNames;
	}

	public final void startDocument(IHtmlGenerator generator, IPresentation presentation) {
		this.formattingController.writeDocumentStart(generator, presentation);
	}

	public final void embedFonts(IHtmlGenerator generator, IPresentation presentation) {
		Presentation pres = (Presentation) presentation;

		// The scanner is disposed even if scanning throws. fonts is assigned only when do__17
		// returns, so a failure leaves embedFonts before any font is written.
		ais renderTextScanner = new ais(pres);
		air[] fonts;
		try {
			fonts = renderTextScanner.do__17(((HtmlGenerator) generator).new__3());

		} finally {
			if (renderTextScanner != null)
				renderTextScanner.dispose();
		}
		for (final air fontInfo : fonts) {
			// The lookup returns -1 when no entry of fontNames passes the new__5 comparison with
			// the font's int__2 value. Any other result means the font is excluded and nothing is
			// read for it.
			if (com.belvovio.merger.internal.c.a.s.internal.oa.throws_.do__18(this.fontNames,
					new com.belvovio.merger.internal.c.a.s.ms.System.l() {
						public boolean matchesName(final String name) {
							return com.belvovio.merger.internal.c.a.s.ms.System.s.new__5(name,
									fontInfo.int__2());
						}

						@Override
						public boolean invoke(final Object name) {
							return matchesName((String) name);
						}
					}) != -1) {
				continue;
			}

			String[] style = { null };
			String[] weight = { null };
			// Style codes other than 0, 1 and 2 make mapFontStyle return false, and the font is
			// skipped before its data is read.
			boolean stylemapped = mapFontStyle(fontInfo.do__4().if__3(), style, weight);
			String styleName = style[0];
			String weightName = weight[0];

			if (!stylemapped)
				continue;

			byte[] fontDataBytes;

			// The font data is copied into an in-memory stream and taken out as a byte array. The
			// memory stream is disposed before the source stream, and both are disposed even if
			// the copy throws.
			com.belvovio.merger.internal.c.a.s.internal.fs.class_ fontStream = fontInfo.do__4().do__4()
					.throw__2().if__3();
			try {
				com.belvovio.merger.internal.c.a.s.internal.fs.void_ memoryStream = new com.belvovio.merger.internal.c.a.s.internal.fs.void_();
				try {
					com.belvovio.merger.internal.c.a.s.internal.de.do_.do__7(fontStream,
							memoryStream);
					fontDataBytes = memoryStream.toArray();
				} finally {
					if (memoryStream != null)
						memoryStream.dispose();
				}
			} finally {
				if (fontStream != null)
					fontStream.dispose();
			}

			// A TrueType collection: keep only its first font
			if ("ttcf"
					.equals(com.belvovio.merger.internal.c.a.s.internal.gb.while_.final__2()
							.if__8(fontDataBytes, 0, 4))) {
				// Only the first font of the collection is written back into fontDataBytes; the
				// other fonts are dropped.
				com.belvovio.merger.internal.c.a.s.internal.m.super_ memoryFontStream = new com.belvovio.merger.internal.c.a.s.internal.m.super_(
						fontDataBytes);

				com.belvovio.merger.internal.c.a.s.internal.m.ff collFontUtil = new com.belvovio.merger.internal.c.a.s.internal.m.ff(
						memoryFontStream);

				com.belvovio.merger.internal.c.a.s.internal.m.bp font = com.belvovio.merger.internal.c.a.s.internal.m.bp
						.do__8(collFontUtil.do__4()[0]);

				com.belvovio.merger.internal.c.a.s.internal.fs.void_ fontStream1 = new com.belvovio.merger.internal.c.a.s.internal.fs.void_();
				try {
					font.do__5(fontStream1);
					fontDataBytes = fontStream1.toArray();
				} finally {
					if (fontStream1 != null)
						fontStream1.dispose();
				}
			}

			// What gets written is the fonts manager's result for the raw or extracted bytes, not
			// those bytes themselves.
			byte[] fontData = ((FontsManager) pres.getFontsManager()).do__7(fontDataBytes,
					((HtmlGenerator) generator).new__3());

			// The font's own name and its fallback name (for__3, which may be null) are passed on
			// together with the CSS style and weight strings.
			this.writeFont(generator, fontData, fontInfo.if__3(), fontInfo.for__3(), styleName,
					weightName);
		}
	}

	public final void endDocument(IHtmlGenerator generator, IPresentation presentation) {
		this.formattingController.writeDocumentEnd(generator, presentation);
	}

	public final void startSlide(IHtmlGenerator generator, ISlide slide) {
		this.formattingController.writeSlideStart(generator, slide);
	}

	public final void endSlide(IHtmlGenerator generator, ISlide slide) {
		this.formattingController.writeSlideEnd(generator, slide);
	}

	public final void startShape(IHtmlGenerator generator, IShape shape) {
		this.formattingController.writeShapeStart(generator, shape);
	}

	public final void endShape(IHtmlGenerator generator, IShape shape) {
		this.formattingController.writeShapeEnd(generator, shape);
	}

	/**
	 * font-family uses the fallback font's name when one is given, otherwise the font's own name,
	 * in both cases passed through throws_.new__4. The src line embeds fontDataArray as base64,
	 * with the media type taken from fontContext.do__4().
	 */
	public final void writeFontFace(IHtmlGenerator generator, IFontData fontData, IFontData fallbackFont,
			String styleName, String weightName, byte[] fontDataArray) {
		writeHtml(generator, "<style>");
		writeHtml(generator, "@font-face {");
		writeFontProperties(generator, com.belvovio.merger.internal.c.a.s.internal.oa.throws_
				.new__4(fallbackFont == null ? fontData.getFontName() : fallbackFont.getFontName()),
				styleName, weightName);
		String base64 = com.belvovio.merger.internal.c.a.s.ms.System.const_.do__32(fontDataArray, 0,
				fontDataArray.length);
		writeHtml(generator, com.belvovio.merger.internal.c.a.s.ms.System.s
				.do__13("src: url('data:{0};base64,{1}');", fontContext.do__4(), base64));
		writeHtml(generator, "}");
		writeHtml(generator, "</style>");
	}

	/**
	 * Wraps the names in FontData objects, turning a null fallback name into a null fallback
	 * object. Nothing is written here; the handler decides what to emit.
	 */
	private void writeFont(IHtmlGenerator generator, byte[] fontDataArray, String fontName,
			String fallbackName, String styleName, String weightName) {
		this.fontHandler.invoke(generator, new FontData(fontName),
				fallbackName == null ? null : new FontData(fallbackName), styleName, weightName,
				fontDataArray);
	}

	/**
	 * Each value is written in quotes, e.g. the style "italic" becomes font-style: 'italic';.
	 */
	private static void writeFontProperties(IHtmlGenerator generator, String fontName, String styleName,
			String weightName) {
		writeHtml(generator,
				com.belvovio.merger.internal.c.a.s.ms.System.s.do__13("font-family: '{0}';", fontName));
		writeHtml(generator, com.belvovio.merger.internal.c.a.s.ms.System.s
				.do__13("font-style: '{0}';", styleName));
		writeHtml(generator, com.belvovio.merger.internal.c.a.s.ms.System.s
				.do__13("font-weight: '{0}';", weightName));
	}

	/**
	 * Both out-slots are cleared first, so an unmapped code leaves them null. Example: code 1
	 * gives style "normal" and weight "bold".
	 */
	private static boolean mapFontStyle(int nativeStyle, String[] styleStrings, String[] weightStrings) {
		styleStrings[0] = null;
		weightStrings[0] = null;

		switch (nativeStyle) {
			case 0: {
				styleStrings[0] = "normal";
				weightStrings[0] = "normal";
				return true;
			}

			case 1: {
				styleStrings[0] = "normal";
				weightStrings[0] = "bold";
				return true;
			}

			case 2: {
				styleStrings[0] = "italic";
				weightStrings[0] = "normal";
				return true;
			}

		}
		return false;
	}

	/**
	 * Each fragment is followed by the string from boolean_.for__3(), so one call adds two pieces
	 * to the generator.
	 */
	private static void writeHtml(IHtmlGenerator generator, String text) {
		generator.addHtml(text);
		generator.addHtml(com.belvovio.merger.internal.c.a.s.ms.System.boolean_.for__3());
	}

	/**
	 * Callback through which embedFonts delivers each accepted font: its name, its optional
	 * fallback, the CSS style and weight strings, and the converted bytes.
	 */
	public abstract static class WriteFontHandler extends com.belvovio.merger.internal.c.a.s.ms.System.d {
		public abstract void invoke(IHtmlGenerator generator, IFontData FontData, IFontData FallbackFont,
				String StyleName, String WeightName, byte[] FontData2);

	}

}
