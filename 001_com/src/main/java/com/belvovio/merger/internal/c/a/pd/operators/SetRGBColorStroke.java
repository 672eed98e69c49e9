/*
 * Holds a stroking color as three red, green and blue components, read from a parsed stroke color
 * command or set directly from numbers or an AWT color. The AWT constructor maps 0..255 channels
 * to 0..1, and getColor scales the doubles back to integers. toCommand builds a new stroke command
 * from the current fields. toString chooses between the base class text and an RG form depending
 * on hasStrokeCommand. Setters change only the fields, so an edited color shows up in output
 * through toCommand or toString.
 */
package com.belvovio.merger.internal.c.a.pd.operators;

import com.belvovio.merger.internal.c.a.pd.IOperatorSelector;
import com.belvovio.merger.internal.c.a.pd.internal.colorspaces.DeviceRgbColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.PatternColorOperand;
import com.belvovio.merger.internal.c.a.pd.internal.colorcommands.SetRgbStrokeColorCommand;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

public class SetRGBColorStroke extends SetColorOperator {
    private double red;
    private double green;
    private double blue;

    @Override
    public java.awt.Color getColor() {
        // Each component is multiplied by 255 and rounded, so 0.2 becomes 51. java.awt.Color
        // throws IllegalArgumentException for a channel outside 0..255, so a component above 1 or
        // below 0 fails here.
        return new java.awt.Color((int) com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper.round(255 * this.red),
                (int) com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper.round(255 * this.green),
                (int) com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper.round(255 * this.blue));
    }

    public SetRGBColorStroke(int id, SetRgbStrokeColorCommand rgbColorCommand) {
        // The base class stores the id and command before the components are read from that
        // command's operands.
        super(id, rgbColorCommand);
        this.loadComponents(rgbColorCommand);
    }

    public SetRGBColorStroke(double r, double g, double b) {
        // An operator built from values gets id -1 and no command.
        super(-1, null);
        this.red = r;
        this.green = g;
        this.blue = b;
    }

    public SetRGBColorStroke(java.awt.Color color) {
        super(-1, null);
        // Masking keeps each channel in 0..255 before the division, so 255 gives 1.0 and 51 gives
        // 0.2.
        this.red = (color.getRed() & 0xFF) / 255.0;
        this.green = (color.getGreen() & 0xFF) / 255.0;
        this.blue = (color.getBlue() & 0xFF) / 255.0;
    }

    public final double getR() {
        return this.red;
    }

    public final void setR(double value) {
        this.red = value;
    }

    public final double getG() {
        return this.green;
    }

    public final void setG(double value) {
        this.green = value;
    }

    public final double getB() {
        return this.blue;
    }

    public final void setB(double value) {
        this.blue = value;
    }

    @Override
    public void accept(IOperatorSelector selector) {
        selector.visit(this);
    }

    @Override
    public String toString() {
        // The formatted form is chosen only when hasStrokeCommand returns true. It uses the
        // invariant culture and three decimals, so 1, 0.25, 0 gives "1.000 0.250 0.000 RG".
        if (!this.hasStrokeCommand())
            return super.toString();
        else
            return StringHelper.formatWithCulture(CultureInfo2.getInvariantCulture().getNumberFormat(), "{0:0.000} {1:0.000} {2:0.000} RG",
                    new Object[]{Double.valueOf(this.red), Double.valueOf(this.green), Double.valueOf(this.blue)});
    }

    private void loadComponents(SetRgbStrokeColorCommand cmd) {
        // A component is read only when the command has enough operands; otherwise it stays 0.0,
        // so a one-operand command sets only red.
        if (cmd.getOperands().size() > 0)
            this.red = ((PatternColorOperand) cmd.getOperands().get_Item(0)).toDouble();
        if (cmd.getOperands().size() > 1)
            this.green = ((PatternColorOperand) cmd.getOperands().get_Item(1)).toDouble();
        if (cmd.getOperands().size() > 2)
            this.blue = ((PatternColorOperand) cmd.getOperands().get_Item(2)).toDouble();
    }

    @Override
    protected LinkedListNode toCommand() {
        // Built from the current fields, so values set after parsing are the ones the new command
        // carries.
        return new SetRgbStrokeColorCommand(this.red, this.green, this.blue);
    }


    public void getCMYKColor(double[] cyan, double[] magenta) {
        DeviceRgbColorSpace rgbColorSpace = new DeviceRgbColorSpace(null, null);
        rgbColorSpace.toCmyk(cyan, magenta);
    }
}
