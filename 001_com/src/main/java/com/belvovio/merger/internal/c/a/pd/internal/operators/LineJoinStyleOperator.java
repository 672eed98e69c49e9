/*
 * Sets the graphics state's line join style from one integer parameter. setParameter keeps only a
 * LineJoinStyle parameter, execute maps its value to a style, and writeTo writes the parameter
 * followed by the opcode byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.styles.LinkedList2;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import java.io.DataOutput;
import java.io.IOException;

public class LineJoinStyleOperator extends PclOperator {
    public static final int opcode = 114;
    private PclParameter lineJoinStyle;

    @Override
    public void execute(ComposerBase composer) {
        // Without the parameter, execute returns and the graphics state keeps its current join
        // style.
        if (lineJoinStyle == null) {
            return;
        }

        int value = getIntValue(lineJoinStyle);
        // Scans every style from LinkedList2.getAll() and sets each one whose value equals the
        // integer. If nothing matches, the state is unchanged; if several match, the last one in
        // the list wins.
        for (LinkedList2 style : LinkedList2.getAll()) {
            if (style.getValue() == value) {
                ((GraphicsComposer)composer).getGraphicsState().setLineJoinStyle(style);
            }
        }
    }

    @Override
    public String getOperatorName() {
        return formatName(opcode);
    }

    @Override
    public void writeTo(DataOutput output) throws IOException {
        writeParameter(lineJoinStyle, output);
        output.writeByte(opcode);
    }

    @Override
    protected void setParameter(PclParameter parameter) {
        // Any parameter not named LineJoinStyle is ignored.
        if (parameter.getName().equals(ParameterName.LineJoinStyle)) {
            lineJoinStyle = parameter;
        }
    }

    public PclParameter getLineJoinStyle() {
        return lineJoinStyle;
    }

    public void setLineJoinStyle(PclParameter lineJoinStyle) {
        this.lineJoinStyle = lineJoinStyle;
    }
}
