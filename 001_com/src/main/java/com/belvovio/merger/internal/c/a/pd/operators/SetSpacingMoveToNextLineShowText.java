/*
 * Holds a text-showing operator that carries word spacing, character spacing and a string, filled
 * from a parsed command or from given values. Parsing decodes the command's string operand into
 * plain text once, at construction. toCommand rebuilds a command from the three fields, but only
 * while a context is present.
 */
package com.belvovio.merger.internal.c.a.pd.operators;

import com.belvovio.merger.internal.c.a.pd.IOperatorSelector;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.MarkedContentProperties;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.TextRunAttributes;
import com.belvovio.merger.internal.c.a.pd.internal.textshowcommands.MarkdownSyntaxHelper;
import com.belvovio.merger.internal.c.a.pd.internal.text.PdfEmbeddedFileTarget;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

public class SetSpacingMoveToNextLineShowText extends TextShowOperator {
    private double wordSpacing;
    private double charSpacing;
    private String text;

    public double getAw() {
        return this.wordSpacing;
    }

    public double getAc() {
        return this.charSpacing;
    }

    @Override
    public String getText() {
        return this.text;
    }

    /**
     * The base class is set up before the spacing and text are read from the same command.
     */
    public SetSpacingMoveToNextLineShowText(int id, MarkdownSyntaxHelper setSpacingCommand) {
        super(id, setSpacingCommand);
        this.loadSpacing(setSpacingCommand);
    }

    public SetSpacingMoveToNextLineShowText(double aw, double ac, String text) {
        super(-1, null);
        this.text = text;
        this.charSpacing = ac;
        this.wordSpacing = aw;
    }

    /**
     * Defaults to zero word and character spacing and an empty string.
     */
    public SetSpacingMoveToNextLineShowText() {
        this(0, 0, StringHelper.Empty);
    }

    @Override
    public void accept(IOperatorSelector selector) {
        selector.visit(this);
    }

    @Override
    protected LinkedListNode toCommand() {
        // Without a context, no command is produced and null is returned. The plain text is passed
        // unencoded, with the hex flag false and no raw bytes or character range.
        if (this.getContext() != null)
            return new MarkdownSyntaxHelper(this.wordSpacing, this.charSpacing,
                    new TextRunAttributes(this.text, false, null, null, null));
        else
            return null;
    }

    private void loadSpacing(MarkdownSyntaxHelper cmd) {
        this.wordSpacing = cmd.getWordSpacing();
        this.charSpacing = cmd.getCharSpacing();
        // The string operand is parsed with PdfEmbeddedFileTarget.getDefault() and turned into
        // plain text, so getText returns that text rather than the raw operand.
        this.text = MarkedContentProperties.parse(cmd.getStringOperand(), PdfEmbeddedFileTarget.getDefault())
                .toText();
    }
}
