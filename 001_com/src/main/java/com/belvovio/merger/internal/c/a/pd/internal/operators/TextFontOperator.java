/*
 * Selects the current font for a composer from named parameters. When a writing-mode parameter is
 * present, the work is handed to a SymbolFontOperator. Otherwise a font name and character size
 * are turned into a pitch scaled to the output resolution, and that font is applied through the
 * composer's font helper. An existing font of that name is reused when the document's cache has
 * one. The four parameters are written back out in a fixed order, followed by the opcode byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.symbols.SymbolFontOperator;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontCache;
import com.belvovio.merger.internal.c.a.pd.internal.params.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.params.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.state.PclGraphicsState;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.document.PclFont;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.util.BaseFontHelper;

import java.io.DataOutput;
import java.io.IOException;

public class TextFontOperator extends PclOperator {    
    public static final int OPCODE = 0x6f;

    /**
     * Upper bound for the computed pitch. Larger values make execute skip the font change
     * entirely.
     */
    private static final int MAX_CHAR_SIZE = 0x7fff;

    /**
     * All four fields stay null until addParameter or a setter fills them, and execute treats null
     * as absent.
     */
    private PclParameter fontName;
    private PclParameter charSize;
    private PclParameter symbolSet;
    private PclParameter writingMode;

    @Override
    public void execute(ComposerBase composer) {

        // Writing mode takes priority, so when it is present the font name and character size are
        // not used at all.
        if (writingMode != null) {
            // It's a symbol font
            String symbolName = getStringValue(writingMode);
            SymbolFontOperator selectSymbolFontOperator = new SymbolFontOperator();
            // The first character of the string is dropped before it is passed on. An empty string
            // makes substring(1) throw StringIndexOutOfBoundsException.
            selectSymbolFontOperator.setSymbolName(symbolName.substring(1));
            selectSymbolFontOperator.execute(composer);
        } else {
            if (fontName != null) {
                // The name is trimmed, so surrounding spaces do not affect the cache lookup or the
                // name-based selection.
                String fontNameParam = getStringValue(fontName).trim();
                // A font name without a character size changes nothing.
                if (charSize != null) {
                    // Scale the character size by the ratio of the output resolution to the vertical page scale.
                    float pitch = getFloatValue(charSize) * (((PclGraphicsState)composer.getGraphicsState()).getOutputResolution() / ((GraphicsComposer) composer).getContext().getScale().getY());
                    if (pitch <= MAX_CHAR_SIZE) { // larger sizes are ignored
                        // Reuse a known font of this name if there is one
                        PclFont existFont = ((FontCache)composer.getDocument()).findFont(fontNameParam);
                        if (existFont != null) {
                            // The cached font is set first and its size second, so the new pitch
                            // applies to the reused font.
                            composer.getFontHelper().setFont(existFont, true);
                            composer.getFontHelper().setFontSize(pitch, true);
                        } else {
                            ((BaseFontHelper)composer.getFontHelper()).setFontByName(fontNameParam, pitch);
                        }
                    }
                }
            }
            if (symbolSet != null) {
                // symbol set is read but not applied
            }
        }
    }

    @Override
    public String getOperatorName() {
        return formatOperatorName(OPCODE);
    }

    @Override
    public void writeTo(DataOutput stream) throws IOException {
        writeParameter(fontName, stream);
        writeParameter(charSize, stream);
        writeParameter(symbolSet, stream);
        writeParameter(writingMode, stream);
        // The fixed write order is font name, size, symbol set, writing mode, then the opcode.
        stream.writeByte(OPCODE);
    }

    @Override
    protected void addParameter(PclParameter parameter) {
        // The checks are independent, so unmatched names are dropped and a repeated name keeps
        // only the last parameter.
        if (parameter.getName().equals(ParameterName.FontName)) {
            this.fontName = parameter;
        }
        if (parameter.getName().equals(ParameterName.CharSize)) {
            this.charSize = parameter;
        }
        if (parameter.getName().equals(ParameterName.SymbolSet)) {
            this.symbolSet = parameter;
        }
        if (parameter.getName().equals(ParameterName.WritingMode)) {
            this.writingMode = parameter;
        }
    }

    public PclParameter getFontName() {
        return fontName;
    }

    public void setFontName(PclParameter value) {
        this.fontName = value;
    }

    public PclParameter getCharSize() {
        return charSize;
    }

    public void setCharSize(PclParameter charSize) {
        this.charSize = charSize;
    }

    public PclParameter getSymbolSet() {
        return symbolSet;
    }

    public void setSymbolSet(PclParameter symbolSet) {
        this.symbolSet = symbolSet;
    }

    public PclParameter getWritingMode() {
        return writingMode;
    }

    public void setWritingMode(PclParameter writingMode) {
        this.writingMode = writingMode;
    }
}
