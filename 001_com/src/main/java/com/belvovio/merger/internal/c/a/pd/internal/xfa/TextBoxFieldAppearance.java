/*
 * Builds the appearance stream for a text box field whose content was laid out as glyph runs. The
 * constructor collects those runs from the render state through GlyphCollector and decides whether
 * the glyph-based path applies. If it does not, createAppearance defers to the base class.
 * Otherwise it chooses a font resource name from the appearance resources or the AcroForm DR and
 * finds font metrics in up to three substitution steps. It then emits one positioned, colored text
 * operation per run. computeVerticalOffset is a separate helper for vertical alignment.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.Annotation;
import com.belvovio.merger.internal.c.a.pd.AppearanceDictionary;
import com.belvovio.merger.internal.c.a.pd.DefaultAppearance;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Nullable;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.TextBoxField;
import com.belvovio.merger.internal.c.a.pd.internal.encoding.TextEncoder;
import com.belvovio.merger.internal.c.a.pd.internal.factories.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fontoptions.FontSubstitutionMode;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fontselection.FontSubstitutionFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fontsources.FontFamilyToken;
import com.belvovio.merger.internal.c.a.pd.internal.fontsources.FontNameToken;
import com.belvovio.merger.internal.c.a.pd.internal.fontsources.Token;
import com.belvovio.merger.internal.foundation.rendering.GlyphRun;
import com.belvovio.merger.internal.foundation.rendering.RenderingVisitor;
import com.belvovio.merger.internal.foundation.rendering.TextRenderState;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStringObject;
import com.belvovio.merger.internal.c.a.pd.internal.operands.TextOperand;
import com.belvovio.merger.internal.c.a.pd.internal.resources.ResourceDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.textstate.TextRunAttributes;
import com.belvovio.merger.internal.c.a.pd.operators.BMC;
import com.belvovio.merger.internal.c.a.pd.operators.BT;
import com.belvovio.merger.internal.c.a.pd.operators.EMC;
import com.belvovio.merger.internal.c.a.pd.operators.ET;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTextPosition;
import com.belvovio.merger.internal.c.a.pd.operators.SelectFont;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.ShowText;

import java.awt.Color;
import java.util.Iterator;
import java.util.List;

class TextBoxFieldAppearance extends TextBoxField {
	// Offset of the text block for the field's vertical alignment; fontSize[0] is capped at the field's font size
	float computeVerticalOffset(int fontCount, float height,
			double[] fontSize) {
		float offset = 0;
		float ascent = 0;
		// fontSize[0] is read and written: when the field's own size is nonzero and smaller, the
		// caller's value is lowered to it. For example, a field size of 10 with fontSize[0] = 12
		// leaves 10 there.
		if (!FloatHelper.areEqual(this.fontSize, 0) && fontSize[0] > this.fontSize) {
			fontSize[0] = this.fontSize;
		}
		// Total text height is lines times size, e.g. 3 lines at 10 give 30.
		float centerHeight = (float) (fontCount * fontSize[0]);
		// Alignments other than Bottom and Center leave both offset and ascent at 0, so the result
		// is 0.
		switch (getVerticalAlignment()) {
		case Bottom:
			// With height 50 and centerHeight 30 the offset is 20, plus the full ascent when
			// fontInfo is present.
			offset = height - centerHeight;
			if (fontInfo != null)
				ascent = (float) fontInfo.getFont().getIPdfFont()
						.getAscent(fontInfo.getFontSize());
			break;
		case Center:
			// With the same numbers the offset is (50 - 30) / 2 = 10, plus half the ascent.
			offset = (height - centerHeight) / 2;
			if (fontInfo != null)
				ascent = (float) fontInfo.getFont().getIPdfFont()
						.getAscent(fontInfo.getFontSize()) / 2;

			break;
		}
		return offset + ascent;
	}

	/**
	 * Appends every GlyphRun it visits to the list it was given, which is the outer glyphs field.
	 */
	private static class GlyphCollector extends RenderingVisitor {
		private List2<GlyphRun> glyphs;

		public GlyphCollector(List2<GlyphRun> glyphs) {
			this.glyphs = glyphs;
		}

		public void visitGlyphs(GlyphRun run) {
			glyphs.addItem(run);
		}
	}

	/**
	 * Used only for the ascent in computeVerticalOffset; when null, no ascent is added.
	 */
	private TextMetrics fontInfo;
	private final float fontSize;

	/**
	 * Filled once in the constructor and read in createAppearance.
	 */
	private List2<GlyphRun> glyphs = new List2<GlyphRun>();

	/**
	 * Chooses between the base class appearance and the glyph-based one.
	 */
	private boolean hasRichText = false;

	public TextBoxFieldAppearance(TextRenderState state, Page page,
			Rectangle rect) {
		super(page, rect);
		fontInfo = TypeCast.as(state.getTextMetrics(), TextMetrics.class);
		fontSize = state.getFontSize();
		final GlyphCollector collector = new GlyphCollector(glyphs);
		// Without content nothing is collected and hasRichText stays false.
		if(state.getContent() != null){
		state.getContent().accept(collector);
		// && binds tighter than ||, so the flag is set when runs were collected, or when plain and
		// formatted text are both null or empty. No runs with text "abc" leaves it false.
		if (glyphs.size() != 0 || StringHelper.isNullOrEmpty(state.getText())
				&& StringHelper.isNullOrEmpty(state.getFormattedText())) {
			hasRichText = true;
		}}
	}

	@Override
	protected List<Operator> createAppearance(AppearanceParameters apParams,
			Annotation annot) {
		if (!hasRichText) {
			return super.createAppearance(apParams, annot);
		}
		Rectangle rect = InternalHelper.getAnnotationRect(annot);
		DefaultAppearance appearance = getDefaultAppearance();

		// The annotation's own DA entry takes precedence over the field's default appearance.
		if (annot.getEngineDict().containsKey("DA")) {
			appearance = new DefaultAppearance(annot.getEngineDict().get(
					"DA"));
		}

		final List2<Operator> stream = new List2<Operator>();
		// Operators nest: this BMC and GSave pair with the GRestore and EMC at the end, and BT
		// pairs with ET, so any added step must keep them balanced.
		stream.addItem(new BMC("Tx"));
		stream.addItem(new GSave());

		stream.addAll(getBorderOperators(apParams, annot));

		String value = getValue();
		// With no value, the field's DV default is shown instead.
		if (getValue() == null && getEngineDict().containsKey("DV")) {
			value = getEngineDict().get("DV").toStringObject()
					.getStringValue();
		}
		stream.addItem(new BT());
		AppearanceDictionary apDict = annot.getStates();
		apDict.get_Item("N").getResources().getFonts();

		PdfIndirectObject fontObject = null;
		String fontName = appearance.getFontName();
		// An empty or missing font name falls back to "Helv".
		if (StringHelper.isNullOrEmpty(fontName)) {
			fontName = "Helv";
		}
		String fontResourceName = null;
		// The normal appearance dictionary must have Resources; its Font subdictionary is searched
		// first.
		PdfDictionary pageResourcesDict = apDict.get_Item("N").getEngineObj()
				.toDictionary()
				.get("Resources").toDictionary();
		if (pageResourcesDict.containsKey("Font")) {
			if (pageResourcesDict.get("Font").toDictionary()
					.containsKey(fontName)) {
				fontObject = pageResourcesDict.get("Font").toDictionary()
						.get(fontName).toIndirectObject();
				fontResourceName = fontName;
			}
		}
		// A matching font in the AcroForm DR overrides the earlier match and is copied into the
		// appearance resources so the stream can reference it.
		if (page.getEngineDoc().getCatalog().getAcroForm() != null && page.getEngineDoc().getCatalog().getAcroForm().containsKey("DR")) {
			PdfDictionary drObj = page.getEngineDoc().getCatalog().getAcroForm().get("DR")
					.toDictionary();
			if (drObj.containsKey("Font")) {
				PdfDictionary drFontsObj = drObj.get("Font").toDictionary();
				if (drFontsObj.containsKey(fontName)) {
					fontObject = drFontsObj.get(fontName).toIndirectObject();
					fontResourceName = fontName;
					if (fontObject != null) {

						// Creates the Font subdictionary when the resources do not have one yet.
						if (!pageResourcesDict.containsKey("Font")) {
							pageResourcesDict.put(
									"Font",
									new DictionaryObject(((PdfDocument) (TypeCast
											.as(pageResourcesDict,
													PdfDocument.class)))));
						}
						PdfDictionary pageFontsObj = pageResourcesDict.get(
								"Font").toDictionary();

						int counter = 0;
						String suffix = StringHelper.Empty;
						// A different font already uses this name: pick a free "_N" suffix
						if (!pageFontsObj.containsKey(fontName)
								|| pageFontsObj.get(fontName).toIndirectObject() == null
								|| pageFontsObj.get(fontName).toIndirectObject().getObjectNumber() != fontObject
										.getObjectNumber()) {
							while (pageFontsObj.containsKey(StringHelper.concat(new String[] {
									fontName, suffix }))) {
								counter++;
								suffix = StringHelper.concat(new String[] { "_",
										IntParser.format(counter) });
							}
						}
						String uniqueFontName = StringHelper.concat(new String[] {
								fontName, suffix });
						fontResourceName = uniqueFontName;
						// For the same object this put overwrites the entry with the same font.
						pageFontsObj.put(uniqueFontName, fontObject);
					}
				}
			}
		}

		// Built over the same Resources dictionary, so a font copied in above is visible to the
		// substitution calls.
		ResourceDictionary resources = EmbeddedFileFactory.createResources(apDict.get_Item("N")
				.getEngineObj().toDictionary().get("Resources").toDictionary());
		PdfStringObject encodedValue = null;
		FontMetrics newFontInfo = null;
		// With a null value only the border and an empty BT/ET block are written.
		if (value != null) {
			TextEncoder encoder = new TextEncoder();
			encoder.setText(value);

			value = encoder.getEncodedText();
			// Step one uses the resolved resource font. Each lookup returns its results through
			// single-element arrays, which are read back into the locals.
			if (fontObject != null && fontResourceName != null) {

				FontMetrics fontinfo = EmbeddedFileFactory
						.createFontMetrics(fontObject);
				PdfStringObject[] sparam0 = new PdfStringObject[] { encodedValue };
				FontMetrics[] outParam1 = new FontMetrics[] { fontinfo };
				String[] sparam2 = new String[] { fontResourceName };
				FontSubstitutionFactory.findResourceFont(
						DictionaryValues.fromText(value), resources,
						sparam0, outParam1, sparam2);
				encodedValue = sparam0[0];
				newFontInfo = outParam1[0];
				fontResourceName = sparam2[0];

			}

			// Step two searches by the DA font name in standard-font mode, only if step one left
			// no encoding or name.
			if ((encodedValue == null || fontResourceName == null)) {
				if (appearance != null
						&& appearance.getFontName() != null) {
					Token[] sparam0 = new Token[] {
							new FontNameToken(
									appearance.getFontName()),
							new FontFamilyToken(
									appearance.getFontName()) };
					PdfStringObject[] sparam1 = new PdfStringObject[] { encodedValue };
					FontMetrics[] outParam2 = new FontMetrics[] { newFontInfo };
					String[] sparam3 = new String[] { fontResourceName };
					FontSubstitutionFactory.findFontByName(
							sparam0, DictionaryValues.fromText(value),
							resources, FontSubstitutionMode.UseStandardFont, true,
							Annotation.isUseFontSubset(), sparam1, outParam2,
							sparam3);
					encodedValue = sparam1[0];
					newFontInfo = outParam2[0];
					fontResourceName = sparam3[0];

				}
			}

			// Step three falls back to a default font when both earlier steps failed.
			if (encodedValue == null || fontResourceName == null) {
				PdfStringObject[] sparam0 = new PdfStringObject[] { encodedValue };
				FontMetrics[] outParam1 = new FontMetrics[] { newFontInfo };
				String[] sparam2 = new String[] { fontResourceName };
				FontSubstitutionFactory.findFallbackFont(value, resources,
						sparam0, outParam1, sparam2);
				encodedValue = sparam0[0];
				newFontInfo = outParam1[0];
				fontResourceName = sparam2[0];

			}

			getRectangle(true);

			Iterator<GlyphRun> iglyphs = glyphs.iterator();
			while (iglyphs.hasNext()) {
				GlyphRun glyph = iglyphs.next();
				// Each run gets its own GSave/GRestore so its color and font do not carry into the
				// next run.
				stream.addItem(new GSave());
				stream.addItem(new SetRGBColor(new Color(glyph
						.getColor().getR(), glyph.getColor().getG(), glyph
						.getColor().getB(), glyph.getColor().getA())));
				// Every run uses the single resolved resource name; only the size comes from the
				// run.
				stream.addItem(new SelectFont(fontResourceName,
						glyph.getFont().getSize()));
				// y is the rectangle height minus the origin y. If that goes below zero, the run's
				// height is added back. For example, height 20, origin 22 and run height 12 give
				// -2, then 10.
				double y = rect.getHeight() - glyph.getOrigin().getY();
				if (y < -0.0001)
					y += glyph.getBounds().getHeight();
				// An x of exactly 0 is moved to 0.5.
				stream.addItem(new MoveTextPosition(glyph.getOrigin()
						.getX() == 0f ? 0.5 : glyph.getOrigin().getX(), y));
				PdfStringObject[] sparam0 = new PdfStringObject[] { null };
				// Each run's text is encoded again with the chosen font; newFontInfo must have
				// been set by one of the steps above.
				newFontInfo.encode(glyph.getText(), sparam0);
				PdfStringObject token = sparam0[0];
				// Object and generation numbers are passed only when the encoded string references
				// an object, otherwise empty Nullables.
				stream.addItem(new ShowText(-1,
						new TextOperand(new TextRunAttributes(
								token.getData(), token.getString(), token.isHex(),
								(token.getReference() != null ? new Nullable<Integer>(
										Integer.valueOf(token.getReference().getObjectNumber())) : new Nullable<Integer>()).Clone(),
								(token.getReference() != null ? new Nullable<Integer>(
										Integer.valueOf(token.getReference().getGenerationNumber())) : new Nullable<Integer>()).Clone()))));

				stream.addItem(new GRestore());
			}
		}

		stream.addItem(new ET());
		stream.addItem(new GRestore());
		stream.addItem(new EMC());
		return stream;
	}
}
