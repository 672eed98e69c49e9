/*
 * Implements the Tf text operator, whose operands are a font resource name and a size. Applying it
 * resolves the name through resolveFont. When the font or its native font is missing and
 * substitution is enabled, it tries a substitute typeface, and it throws InvalidNodeException when
 * no usable font results; otherwise the native font, font and size go into the text state.
 * resolveFont also keeps MissingFontRegistry in step with the ignore-resource-font-errors option
 * and caches indirect objects made for direct font streams.
 */
package com.belvovio.merger.internal.c.a.pd.internal.textstate;

import com.belvovio.merger.internal.c.a.pd.FontRepository;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.typefaces.TypefaceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.typefaces.Typeface;
import com.belvovio.merger.internal.c.a.pd.internal.collections.FieldMap;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.Converter;
import com.belvovio.merger.internal.c.a.pd.internal.logging.LogProvider;
import com.belvovio.merger.internal.c.a.pd.internal.opcodes.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.opcodes.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.PdfFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.TypefaceFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.Type3Font;
import com.belvovio.merger.internal.c.a.pd.internal.fontregistry.MissingFontRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.substitution.FontSubstitutionResolver;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.XfaPdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NameObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NameBase;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberOperand;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidNodeException;
import com.belvovio.merger.internal.c.a.pd.operators.SelectFont;
import com.belvovio.merger.internal.c.a.pd.text.FontSubstitution;
import com.belvovio.merger.internal.c.a.pd.text.SubstitutionHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Tf オペレータ
 */
public class FontSelectOperator extends OperatorBase {

	private static final Logger LOGGER = LogProvider.getLogger(FontSelectOperator.class.getName());

	public FontSelectOperator() {
		super("Tf", false);
	}

    /**
     * Copies the name text and numeric value into new operands rather than keeping the passed
     * objects.
     */
    public FontSelectOperator(NameBase fontName, NumberOperand fontSize) {
		this(fontName.getName(), fontSize.toDouble());
	}

	public FontSelectOperator(String fontName, double fontSize) {
		this();
		addOperand(new NamedOperand("font",
                OperandFactory.createName(fontName)));
		addOperand(new NamedOperand("size",
                OperandFactory.createNumber(fontSize)));
	}

	public String getFontName() {
        return ((NameBase) getOperand(0).getValue()).getName();
	}

	public double getFontSize() {
		return ((NumberOperand) getOperand(1).getValue()).toDouble();
	}

	@Override
	protected boolean checkOperandCount() {
		return getOperandCount() == 2;
	}

	@Override
	protected void applyTo(OperatorContext context) {
		
        PdfFont font = resolveFont(context);

        // The fallback runs when nothing was resolved, or when the font has no native font and is
        // not Type3. A Type3 font with no native font skips it and leaves a null native font in
        // the text state.
        if (font == null || (font.getNativeFont() == null && !(font instanceof Type3Font))) {
        	
			FontSubstitution substitution = null;

			try {				
				final boolean[] outIsSymbolic = new boolean[] { false };
				
				InternalHelper.checkSymbolicFont(context, font == null ? null : font.getFontName(), outIsSymbolic);
				
				Object fontObject = null;
				// Substitution is tried only if the engine's font settings or FontRepository allow
				// it; with both off, the font stays as resolved and the check below throws.
				if (context.getDocument().getEngine().getFontSettings().isAbsentFontTryToSubstitute()
						|| FontRepository.isReplaceNotFoundFonts()) {
					substitution = FontSubstitutionResolver.findSubstitution(font);
					final Typeface typeface = (Typeface) TypefaceLoader.load(SubstitutionHelper.getSubstituteFont(substitution));
					font = new TypefaceFont(context.getDocument(), typeface);

				}

				// This is caught by the handler below, which logs at INFO and throws a new
				// InvalidNodeException, so every failure inside this try surfaces as the outer
				// message.
				if (font == null || font.getNativeFont() == null) {
					throw new InvalidNodeException("Fatal: font is not defined: "
                            + (substitution != null ? SubstitutionHelper.getSubstituteFont(substitution).getName()
							: ((NameBase) getOperand(0).getValue())));
				}

			} catch (Exception e) {
				LOGGER.log(Level.INFO, "Exception occur, Font is absent and cannot be substituted.", e);
				// The message names the substitute if one was found, else the resolved font's
				// name, else the raw font operand.
				throw new InvalidNodeException("Fatal: font is not defined. The font object can't be created from the font name: "
						+ (substitution != null ? SubstitutionHelper.getSubstituteFont(substitution).getName()
						: (font != null ? font.getFontName() : getOperand(0).getValue())));
			}
		}

        context.getGraphicsState().getTextState().setNativeFont(font.getNativeFont());		
        context.getGraphicsState().getTextState().setFont(font);

        // size
		// operand
        // is
		// a
        // number
        NumberOperand size = (NumberOperand) getOperand(1).getValue();
		context.getGraphicsState().getTextState().setFontSize(size.toDouble());
	}

    /**
     * When the name is missing from the resources and is one of the four Helvetica aliases listed,
     * the lookup switches to Helv. fontNameText keeps the name as written, for use in the cache
     * key and the registry. A null options object counts as the option being off.
     */
    public PdfFont resolveFont(OperatorContext context) {

        NameBase fontName = (NameBase) getOperand(0).getValue();
        String fontNameText = fontName.toString();
        
        boolean isIgnoreResFont = context.getOptions() == null ? false : context.getOptions().getIgnoreResourceFontErrors();

        if (!context.getResources().getFonts().contains(fontName)) {
            if ("Helvetica".equals(fontName.toString()) ||
                "HeBO".equals(fontName.toString()) ||
                "HeOb".equals(fontName.toString()) ||
                "HeBo".equals(fontName.toString()))
                fontName = new NameObject("Helv");
        }

        if (context.getResources().getFonts().contains(fontName)) {
            XfaPdfStream fontObj = context.getResources().getFonts().get(fontName);

            IndirectObject result = fontObj.getIndirectObject();
            // A font stream without an indirect object is given one. It is keyed by the written
            // name followed by the resource owner's object id as text, so the same name under
            // different owners gets separate entries.
            if(result == null) {
                // get the font from the cache.
                String fontKey = StringFormatter.concat(new String[] { fontNameText,
                        Converter.valueToString(context.getResources().getOwner().getObjectId()) });

                // On a miss the new object takes the engine's next object number with generation 0
                // and is registered. Later applications of this instance with the same key then
                // reuse it instead of allocating another number.
                if(fontCache.containsKey(fontKey)) { // already encountered this font before
                    result = fontCache.getValue(fontKey);
                }
                else { // never encountered this font before
                    result = OperandFactory.createIndirectObject(context.getResources(), context.getResources().getEngine().getNextObjectNumber(), 0);
                    result.setValue(fontObj);
                    context.getResources().getEngine().registerObject(result);
                    fontCache.putValue(fontKey, result);
                }
            }

            PdfFont font = OperandFactory.createFont(result);

            // With the option on, the font is recorded under the written name; with it off, the
            // registry is cleared on every lookup, found or not.
            if (isIgnoreResFont) {
                MissingFontRegistry.register(fontNameText, font);
            } else {
            	MissingFontRegistry.clear();
            }

            return font;
        }

        // When the font is not found and the option is on, the result is whatever the registry
        // holds for the array's first element after resolveFamily. With the option off, null is
        // returned and the fallback in applyTo takes over.
        if (isIgnoreResFont) {
            String[] missingFamilies = new String[] { fontNameText };
            MissingFontRegistry.resolveFamily(missingFamilies[0], missingFamilies);
            return MissingFontRegistry.getFont(missingFamilies[0]);
        } else {
        	MissingFontRegistry.clear();
            return null;
        }
    }

    /**
     * Per-instance map from a name-plus-owner key to an indirect object; nothing in this class
     * clears it.
     */
    FieldMap<String, IndirectObject> fontCache
		= new FieldMap<String, IndirectObject>();

	@Override
    public Object deepClone() {
        return super.deepClone();
    }

	@Override
	public Operator createOperator(int streamIndex) {
		return new SelectFont(streamIndex, this);
	}
}
