/*
 * Holds a text rise value, taken from a parsed rise command or given directly, and builds a new
 * rise command from the current value when toCommand is called.
 */
package com.belvovio.merger.internal.c.a.pd.operators;

import com.belvovio.merger.internal.c.a.pd.IOperatorSelector;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.textstatecommands.SetTextRiseCommand;

public class SetTextRise extends TextStateOperator {
    private double textRise;

    public SetTextRise(int id, SetTextRiseCommand setTextRiseCommand) {
        super(id, setTextRiseCommand);
        // Runs after the base class has stored the id and command, and reads the rise through
        // setTextRise.
        this.loadTextRise(setTextRiseCommand);
    }

    public SetTextRise(double rise) {
        super(-1, null);
        this.textRise = rise;
    }

    public double getTextRise() {
        return this.textRise;
    }

    public void setTextRise(double textRise) {
        this.textRise = textRise;
    }

    @Override
    public void accept(IOperatorSelector selector) {
        selector.visit(this);
    }

    private void loadTextRise(SetTextRiseCommand cmd) {
        this.setTextRise(cmd.getRise());
    }

    @Override
    protected LinkedListNode toCommand() {
        // Reads through the getter, so the new command carries any value changed with setTextRise
        // after parsing.
        return new SetTextRiseCommand(this.getTextRise());
    }
}
