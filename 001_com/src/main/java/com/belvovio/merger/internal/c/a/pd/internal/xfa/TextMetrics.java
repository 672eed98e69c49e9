/*
 * Measures text for layout. The constructor resolves a PDF Font to a loadable font file and passes
 * it to the ModeScore base. The font file comes from the embedded bytes, from the font's first
 * stream source, or from a per-thread fallback font. The static helpers then report ascent,
 * descent, ascender and descender heights and string widths. They prefer the PDF font's own
 * metrics when the argument is a TextMetrics and fall back to the base ModeScore metrics
 * otherwise. The fallback font is cached in a ThreadLocal and stays until clearThreadFont or reset
 * removes it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.Font;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontByteSource;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontFile;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontFileLoader;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontRepository;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontSource;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.StreamUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TextMetrics extends com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.ModeScore {

	/**
	 * Used only to record exceptions that are swallowed while loading fonts or closing streams.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(TextMetrics.class.getName());
	private Font font = null;
	/**
	 * Each thread holds its own fallback font, filled lazily on first need and kept for the
	 * thread's lifetime unless removed.
	 */
	private static final ThreadLocal<FontFile> threadFont = new ThreadLocal<FontFile>();
	private LayoutContext parent;

	Font getFont() {
		return this.font;
	}

	void setFont(Font value) {
		this.font = value;
	}

	public static void clearThreadFont() {
		threadFont.remove();
	}

	/**
	 * The class-level lock serialises the repository lookups, though each thread still ends up
	 * with its own cached instance.
	 */
	protected static synchronized FontFile getThreadDefaultFont() {
		if (threadFont.get() == null) {
			threadFont.set(
					FontRepository.getInstance().findFont("Arial", 0, "Times New Roman"));
		}
		return threadFont.get();
	}

	public static void reset() {
		TextMetrics.clearThreadFont();
	}

	/**
	 * Each call builds a new loader and parses the raw font program under the given name.
	 */
	private static FontFile loadFontFromBytes(byte[] data, String name) {
		FontByteSource source = new FontByteSource(data);
		return new FontFileLoader().load(source, name);
	}

	/**
	 * The order is: embedded bytes first, then a missing IFont falls back to the default, then the
	 * first source's stream is read; any RuntimeException along the way ends in the per-thread
	 * default font.
	 */
	private static FontFile resolveFont(Font font) {
		if (font.getIPdfFont().isEmbedded()) {
			try {
				byte[] data = StreamUtils.readFontBytes(font.getIFont().getFontDefinition()
						.getSources()[0]);
				return loadFontFromBytes(data, font.getFontName());
			} catch (RuntimeException ex) {
				return getThreadDefaultFont();
			}
		}

		if (font.getIFont() == null) {
			return getThreadDefaultFont();
		}

		try {
			FontSource source = font.getIFont().getFontDefinition()
					.getSources()[0];

			InputStream stream = source.getStreamProvider().openStream();
			// Only providers that ask for it get their stream closed here; in the other branch the
			// stream is read the same way and not closed.
			if (source.getStreamProvider().closeAfterUse()) {
				try {
					Stream cffStream = Stream.fromJava(stream);
					// Rewinds to the start so the whole font program is read, not just the bytes
					// after the current position.
					cffStream.seek(0L, 0);
					return loadFontFromBytes(StreamUtils.readAllBytes(cffStream),
							font.getFontName());
				} finally {
					if (stream != null) {
						try {
							stream.close();
						} catch (IOException e) {
							// A failed close is only logged; the font already loaded is still
							// returned from the try block.
							LOG.log(Level.INFO, "Exception occur.", e);
						}
					}
				}
			}

			Stream s = Stream.fromJava(stream);
			s.seek(0L, 0);
			return loadFontFromBytes(StreamUtils.readAllBytes(s),
					font.getFontName());
		} catch (RuntimeException ex) {
			LOG.log(Level.INFO, "Exception occur.", ex);
			return getThreadDefaultFont();
		}

	}

	LayoutContext getParent() {
		return parent;
	}

	public TextMetrics(float size, int style, Font font, LayoutContext parent) {
		// resolveFont runs before the base constructor, so the base is always given some font
		// file, the fallback if loading fails.
		super(size, style, resolveFont(font));
		setFont(font);

		this.parent = parent;
	}

	/**
	 * A TextMetrics uses the PDF font's ascent scaled to the size; any other ModeScore uses its
	 * base font's ascent without a size argument.
	 */
	static float getAscent(com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.ModeScore font) {
		TextMetrics metrics = com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast.safeCast(font,
				TextMetrics.class);
		if (metrics != null) {
			return (float) metrics.getFont().getIPdfFont().getAscent(font.getSize());
		}

		return font.getBaseFont().getAscent();
	}

	static float getDescent(
			com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.ModeScore font) {
		TextMetrics metrics = com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast.safeCast(font,
				TextMetrics.class);
		if (metrics != null) {
			return (float) metrics.getFont().getIPdfFont().getDescent(font.getSize());
		}

		return font.getBaseFont().getDescent();
	}

	static float getStringWidth(
			com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.ModeScore font, String text) {
		return getSpacedStringWidth(font, text, 0);
	}

	static float getSpacedStringWidth(
			com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.ModeScore font, String text, float characterSpacing) {
		TextMetrics metrics = com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast.safeCast(font,
				TextMetrics.class);
		// Spacing is added between characters, not after the last one: "abc" with spacing 2 adds
		// 4; empty text gives minus the spacing.
		float width = (text.length() - 1) * characterSpacing;
		if (metrics != null) {
			TextBuilder2 builder = new TextBuilder2();
			TextBuilder2 simpleBuilder = new TextBuilder2();

			// characters below 0xFF are measured with the PDF font, the rest with the base font
			for (int i = 0; i < text.length(); i++) {
				char c = text.charAt(i);
				if (c < 255) {
					builder.append(c);
				} else {
					simpleBuilder.append(c);
				}
			}
			float widthUnicode = 0;
			// Mixed text is split and each part is measured with its own font. For example, "a"
			// plus one character at or above 255, with spacing 1, gives base width + PDF width +
			// 1.
			if (simpleBuilder.length() > 0) {
				widthUnicode = (float) (font.getBaseFont()
						.measureString(simpleBuilder.toString(), font.getSize()) + width
						+ metrics.getFont().getIPdfFont().measureString(
								builder.toString(), font.getSize()));
			} else {
				// With no high characters, the whole string is measured with the PDF font in a
				// single call.
				widthUnicode = (float) metrics.getFont().getIPdfFont()
						.measureString(text, font.getSize()) + width;
			}

			return widthUnicode;
		}

		return font.getBaseFont().measureString(text, font.getSize()) + width;
	}

	static float getDescenderHeight(
			com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.ModeScore font) {
		TextMetrics metrics = com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast.safeCast(font,
				TextMetrics.class);
		// TrueType PDF fonts skip the PDF metric and use the base descender value instead.
		if (metrics != null
				&& !"TrueType".equals(metrics.getFont()
						.getIPdfFont().getFontType().getName())) {
			return (float) metrics.getFont().getIPdfFont()
					.getDescenderHeight(font.getSize());
		}

		return font.getDescenderValue();
	}

	static float getAscenderHeight(
			com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.ModeScore font) {
		TextMetrics metrics = com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast.safeCast(font,
				TextMetrics.class);
		if (metrics != null
				&& !"TrueType".equals(metrics.getFont()
						.getIPdfFont().getFontType().getName())) {
			return (float) metrics.getFont().getIPdfFont()
					.getAscenderHeight(font.getSize());
		}

		// The base ascender value is negated so the result matches the sign the PDF-font branch
		// returns.
		return -font.getAscenderValue();
	}
}
