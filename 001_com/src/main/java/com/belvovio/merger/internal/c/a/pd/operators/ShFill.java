/*
 * Holds the name of a shading used by a fill operator, read from a parsed command or given as a
 * string. The name may stay null, and toCommand uses that to choose between a named command and
 * one built with no arguments.
 */
package com.belvovio.merger.internal.c.a.pd.operators;

import com.belvovio.merger.internal.c.a.pd.IOperatorSelector;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.shadingcommands.ShFillCommand;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

public class ShFill extends Operator {
    private String name;

    public ShFill() {
        super(-1, null);

        if (this.name != null)
            this.name = StringHelper.Empty;
    }

    public ShFill(int id, ShFillCommand shFillCommand) {
        super(id, shFillCommand);
        this.loadName(shFillCommand);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    @Override
    public void accept(IOperatorSelector selector) {
        selector.visit(this);
    }

    private void loadName(ShFillCommand cmd) {
        // The command's name object is turned into a String with toString, so getName returns
        // plain text.
        this.setName(cmd.getName().toString());
    }

    @Override
    protected LinkedListNode toCommand() {
        // A null name gives the no-argument command, as with an operator built by ShFill(null).
        if (this.name != null)
            return new ShFillCommand(this.name);
        else
            return new ShFillCommand();
    }

    public ShFill(String name) {
        super(-1, null);

        // A null argument leaves the name null, which makes toCommand use the no-argument form.
        if (name != null)
            this.name = name;
    }
}
