/*
 * Holds the string of a text-showing operator in two forms: plain text and an encoded
 * PdfStringObject. Plain text comes from a parsed command or a constructor argument. The encoded
 * form is set by the font constructor, or from outside the package through OperatorUtils. toString
 * and toCommand both use the encoded form when it is present and fall back to the plain text
 * otherwise.
 */
package com.belvovio.merger.internal.c.a.pd.operators;

import com.belvovio.merger.internal.c.a.pd.IOperatorSelector;
import com.belvovio.merger.internal.c.a.pd.Nullable;
import com.belvovio.merger.internal.c.a.pd.exceptions.IncorrectFontUsageException;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.OperandFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.MarkedContentProperties;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.TextRunAttributes;
import com.belvovio.merger.internal.c.a.pd.internal.textshowcommands.TextOperand;
import com.belvovio.merger.internal.c.a.pd.internal.text.PdfEmbeddedFileTarget;
import com.belvovio.merger.internal.c.a.pd.internal.text.PdfStringObject;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

public class ShowText extends TextShowOperator {
    private String text;
    private PdfStringObject pdfText;

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Package-level; code in other packages reaches it through OperatorUtils.pdfTextOf and
     * assignPdfText.
     */
    PdfStringObject getPdfText() {
        return this.pdfText;
    }

    void setPdfText(PdfStringObject value) {
        this.pdfText = value;
    }

    public ShowText(int id, TextOperand showTextCommand) {
        super(id, showTextCommand);
        this.loadText(showTextCommand);
    }

    public ShowText(int id, String text) {
        super(id, null);
        this.text = text;
    }

    public ShowText(String text) {
        super(-1, null);
        this.text = text;
    }


    public ShowText(String text, com.belvovio.merger.internal.c.a.pd.Font font) {
        super(-1, null);
        // Text can be encoded only by a font that already has its PDF font object. Otherwise an
        // IncorrectFontUsageException is thrown before anything is stored.
        if (font.getIPdfFont() == null) {
            throw new IncorrectFontUsageException("Font usage is incorrect. Please add the font to Resources first.");
        }

        // A one-element array serves as an out-parameter. It is seeded with the current pdfText,
        // encodeText writes its result into slot 0, and that result is stored. Only pdfText is set
        // by this constructor.
        final PdfStringObject[] textRunLink = new PdfStringObject[1];
        textRunLink[0] = this.pdfText;
        font.getIPdfFont().encodeText(text, textRunLink);
        this.pdfText = textRunLink[0];
    }

    public ShowText() {
        super(-1, null);
    }

    @Override
    public void accept(IOperatorSelector selector) {
        selector.visit(this);
    }

    @Override
    public String toString() {
        // The encoded string's own text takes priority. Otherwise the plain text is escaped and
        // wrapped as "(text) Tj".
        if (this.pdfText != null) {
            return this.pdfText.toString();
        } else {
            return StringHelper.format("({0}) Tj", new Object[]{OperandFormatter.escapeString(this.text)});
        }
    }

    @Override
    protected LinkedListNode toCommand() {
        if (this.pdfText != null) {
            // The encoded form passes its string, hex flag and raw bytes. The first and last
            // character codes are filled only when the string has a font, and are empty Nullable
            // values otherwise.
            return new TextOperand(new TextRunAttributes(this.pdfText.getString(), this.pdfText.isHexString(),
                    this.pdfText.getRawBytes(),
                    (this.pdfText.getFont() != null ? new Nullable<Integer>(Integer.valueOf(this.pdfText.getFont().getFirstChar())) : new Nullable<Integer>()).Clone(),
                    (this.pdfText.getFont() != null ? new Nullable<Integer>(Integer.valueOf(this.pdfText.getFont().getLastChar())) : new Nullable<Integer>()).Clone()));
        } else if (this.text != null) {
            return new TextOperand(new TextRunAttributes(this.text, false, null, null, null));
        } else {
            // With neither form present, an empty command is returned, as for a ShowText built
            // with no arguments or parsed from a command without a string operand.
            return new TextOperand();
        }
    }

    private void loadText(TextOperand cmd) {
        // A command with no string operand leaves text null, which sends toCommand to its
        // empty-command branch.
        if (cmd.getStringOperand() != null)
            this.text = MarkedContentProperties.parse(cmd.getStringOperand(), PdfEmbeddedFileTarget.getDefault())
                    .toText();
    }
}
