/*
 * Shared base for the colour-setting operators: it turns constructor input into position-numbered
 * operands and, at execution time, gathers them into an array, asks OperandFactory for a
 * ColorDescriptor in a given colour space, and writes the resulting ColorSetting into the graphics
 * state. Subclasses choose the colour space, then call buildColor followed by applyStrokeColor or
 * applyNonStrokeColor. The base itself never reads or writes the colour space fields of the
 * graphics state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.colorops;

import com.belvovio.merger.internal.c.a.pd.internal.rendering.ColorSetting;
import com.belvovio.merger.internal.c.a.pd.internal.context.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.color.ColorDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.resources.PdfResources;
import com.belvovio.merger.internal.c.a.pd.internal.colorspace.ColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.operatorcore.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.XfaPdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.factory.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

import java.util.Iterator;

abstract class ColorOperatorBase extends OperatorBase {
    protected ColorOperatorBase(String operatorName) {
        super(operatorName, false);
    }

    protected ColorOperatorBase(PdfArray operands, String operatorName) {
        this((ItemCollection) operands, operatorName);
    }

    /**
     * Each stream operand keeps its order and gets a name formatted from c{0} with its zero-based
     * position, so three operands become c0, c1 and c2; an empty collection leaves the operator
     * with no operands.
     */
    protected ColorOperatorBase(ItemCollection<XfaPdfStream> operands, String operatorName) {
        super(operatorName, false);
        int position = 0;
        Iterator iterator = operands.iterator();
        while (iterator.hasNext()) {
            XfaPdfStream stream = (XfaPdfStream) iterator.next();
            addOperand(new NamedOperand(StringFormatter.format("c{0}", new Object[]{TypeConverter.convert(Integer.valueOf(position++))}), stream));
        }
    }

    protected ColorOperatorBase(double[] operands, String operatorName) {
        super(operatorName, false);
        int position = 0;
        for (double operand : operands) {
            // Numbers are wrapped by OperandFactory and named the same way as parsed operands, so
            // the array [0.2, 0.4] yields operands c0 and c1.
            addOperand(new NamedOperand(StringFormatter.format("c{0}", new Object[]{TypeConverter.convert(Integer.valueOf(position++))}), OperandFactory.createNumber(operand)));
        }
    }

    protected ColorDescriptor buildColor(PdfResources resources, ColorValue colorValue) {
        PdfArray operandValues = OperandFactory.createArray((PdfObject) resources);
        // Every operand is copied in order, including a trailing pattern name added by a subclass,
        // so the descriptor sees the components exactly as they were given.
        for (int i = 0; i < operandCount(); i++) {
            operandValues.add((XfaPdfStream) this.getOperand(i).getValue());
        }

        ColorDescriptor descriptor = OperandFactory.createColorDescriptor(resources, operandValues, colorValue);
        return descriptor;
    }

    protected void applyStrokeColor(ColorDescriptor descriptor, ColorValue colorValue, OperatorContext context) {
        // The two apply methods differ only in which graphics-state slot receives the setting; the
        // colour space passed in should be the one the descriptor was built with.
        ColorSetting colorSetting = context.getFactory().createColorSetting(descriptor, colorValue);
        context.getContentStream().getGraphicsState().setStrokeColor(colorSetting);
    }

    protected void applyNonStrokeColor(ColorDescriptor descriptor, ColorValue colorValue, OperatorContext context) {
        ColorSetting colorSetting = context.getFactory().createColorSetting(descriptor, colorValue);
        context.getContentStream().getGraphicsState().setFillColor(colorSetting);
    }
}
