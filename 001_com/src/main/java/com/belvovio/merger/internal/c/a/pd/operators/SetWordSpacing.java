/*
 * Holds a word spacing value, read from a parsed command of type PointOnPathCalculator or given
 * directly. toCommand wraps the current value in a new command of that same type.
 */
package com.belvovio.merger.internal.c.a.pd.operators;

import com.belvovio.merger.internal.c.a.pd.IOperatorSelector;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.textstatecommands.PointOnPathCalculator;

public class SetWordSpacing extends TextStateOperator {
    private double wordSpacing;

    public SetWordSpacing(int id, PointOnPathCalculator setWordSpacing) {
        super(id, setWordSpacing);
        // The value is read once here as a double, so later changes to the command are not seen by
        // this operator.
        this.loadWordSpacing(setWordSpacing);
    }

    public SetWordSpacing(double wordSpacing) {
        super(-1, null);
        this.wordSpacing = wordSpacing;
    }

    public double getWordSpacing() {
        return this.wordSpacing;
    }

    public void setWordSpacing(double wordSpacing) {
        this.wordSpacing = wordSpacing;
    }

    @Override
    public void accept(IOperatorSelector selector) {
        selector.visit(this);
    }

    private void loadWordSpacing(PointOnPathCalculator cmd) {
        this.setWordSpacing(cmd.getWordSpacing());
    }

    @Override
    protected LinkedListNode toCommand() {
        // Passes the current value, so a change made with setWordSpacing takes effect in the
        // rebuilt command.
        return new PointOnPathCalculator(this.getWordSpacing());
    }
}
