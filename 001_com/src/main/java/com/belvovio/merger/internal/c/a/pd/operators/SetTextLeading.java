/*
 * Holds a text leading value, read from a parsed leading command or given directly, and rebuilds a
 * command from the current value on request. toString prints the value in the TL form when a
 * command is attached.
 */
package com.belvovio.merger.internal.c.a.pd.operators;

import com.belvovio.merger.internal.c.a.pd.IOperatorSelector;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.textstatecommands.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

public class SetTextLeading extends TextStateOperator {
    private double leading;

    public SetTextLeading(int id, HtmlDtdCatalog setTextLeadingCommand) {
        super(id, setTextLeadingCommand);
        // Reads the leading through setLeading after the base class has stored the id and command.
        this.loadLeading(setTextLeadingCommand);
    }

    public SetTextLeading(double leading) {
        super(-1, null);
        this.leading = leading;
    }

    public double getLeading() {
        return this.leading;
    }

    public void setLeading(double leading) {
        this.leading = leading;
    }

    @Override
    public void accept(IOperatorSelector selector) {
        selector.visit(this);
    }

    @Override
    public String toString() {
        // The TL form is printed only while a command is attached; without one, the base class
        // text is used. Unlike the color operators, no invariant culture is passed here.
        if (this.getCommand() == null)
            return super.toString();
        else
            return StringHelper.format("{0} TL", new Object[]{Double.valueOf(this.leading)});
    }

    private void loadLeading(HtmlDtdCatalog cmd) {
        this.setLeading(cmd.getLeading());
    }

    @Override
    protected LinkedListNode toCommand() {
        // Uses getLeading, so the new command carries any value set after parsing.
        return new HtmlDtdCatalog(this.getLeading());
    }
}
