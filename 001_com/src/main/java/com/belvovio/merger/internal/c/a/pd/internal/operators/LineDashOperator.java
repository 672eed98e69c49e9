/*
 * Sets or clears the dash pattern on a GraphicsComposer's context from up to three named
 * parameters: a dash style, an offset and a solid-line flag. It can also write them back out in
 * that order, followed by the opcode byte. A dash style takes precedence. The solid-line flag is
 * only honored when no style is present, and then it clears the pattern by passing null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.paint.DashPattern;
import com.belvovio.merger.internal.c.a.pd.internal.params.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.params.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;

import java.io.DataOutput;
import java.io.IOException;

public class LineDashOperator extends PclOperator {
    public static final int OPCODE = 0x70;

    /**
     * All three fields stay null until addParameter or a setter fills them, and execute treats
     * null as absent.
     */
    private PclParameter lineDashStyle;
    private PclParameter dashOffset;
    private PclParameter solidLine;

    @Override
    public void execute(ComposerBase composer) {
        if (lineDashStyle != null) {
            float[] pattern = getDashArray(lineDashStyle);
            // A new DashPattern is built on each call, so a pattern set earlier on the context is
            // replaced, not edited.
            DashPattern dashPattern = new DashPattern(pattern);
            // The offset is read as an integer and becomes the pattern's phase. Without a dash
            // style the offset is ignored.
            if (dashOffset != null) {
                dashPattern.setPhase(getIntValue(dashOffset));
            }
            ((GraphicsComposer) composer).getContext().setDashPattern(dashPattern);
        } else if (solidLine != null) {
            ((GraphicsComposer) composer).getContext().setDashPattern((DashPattern) null);
        }
    }

    @Override
    public String getOperatorName() {
        return formatOperatorName(OPCODE);
    }

    @Override
    public void writeTo(DataOutput stream) throws IOException {
        writeParameter(lineDashStyle, stream);
        writeParameter(dashOffset, stream);
        // The fixed write order is style, offset, solid flag, then the opcode.
        writeParameter(solidLine, stream);
        stream.writeByte(OPCODE);
    }

    @Override
    protected void addParameter(PclParameter parameter) {
        // The checks are independent ifs, so unmatched names are dropped, and a repeated name
        // keeps only the last parameter.
        if (parameter.getName().equals(ParameterName.LineDashStyle)) {
            this.lineDashStyle = parameter;
        }
        if (parameter.getName().equals(ParameterName.DashOffset)) {
            this.dashOffset = parameter;
        }
        if (parameter.getName().equals(ParameterName.SolidLine)) {
            this.solidLine = parameter;
        }
    }

    public PclParameter getLineDashStyle() {
        return lineDashStyle;
    }

    public void setLineDashStyle(PclParameter lineDashStyle) {
        this.lineDashStyle = lineDashStyle;
    }

    public PclParameter getDashOffset() {
        return dashOffset;
    }

    public void setDashOffset(PclParameter dashOffset) {
        this.dashOffset = dashOffset;
    }

    public PclParameter getSolidLine() {
        return solidLine;
    }

    public void setSolidLine(PclParameter solidLine) {
        this.solidLine = solidLine;
    }
}
