/*
 * Selects the fill rule on a GraphicsComposer's context from an integer fill-mode parameter, and
 * can serialize that parameter followed by its opcode. The parameter reaches the single field
 * through addParameter or the setter, and execute leaves the fill rule unchanged while that field
 * is null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.paint.FillRule;
import com.belvovio.merger.internal.c.a.pd.internal.params.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.params.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;

import java.io.DataOutput;
import java.io.IOException;

public class FillModeOperator  extends PclOperator {  	
    public static final int OPCODE = 0x6e;
    private PclParameter fillMode;
    
    @Override
    public void execute(ComposerBase composer) {
        GraphicsComposer graphicsComposer = (GraphicsComposer) composer;
        if (fillMode != null) {
            int mode = getIntValue(fillMode);           
            // Only the value 1 selects even-odd. Every other value, including 0 or a negative
            // number, falls through to winding, so an unexpected mode is not rejected.
            if (mode == 1) {
                graphicsComposer.getContext().setFillRule(FillRule.evenodd);
            } else {
                graphicsComposer.getContext().setFillRule(FillRule.winding);
            }
        }
    }

    @Override
    public String getOperatorName() {
        return formatOperatorName(OPCODE);
    }

    @Override
    public void writeTo(DataOutput stream) throws IOException {
        writeParameter(fillMode, stream);
        stream.writeByte(OPCODE);
    }
    
    @Override
    protected void addParameter(PclParameter parameter)
    {
    	// Only a parameter named FillMode is kept, and a later one replaces an earlier one.
    	if (parameter.getName().equals(ParameterName.FillMode)) {
    		fillMode = parameter;
        }
    }
    
    public PclParameter getFillMode()
    {
    	return fillMode;
    }
    
    public void setFillMode(PclParameter fillMode)
    {
    	this.fillMode = fillMode;
    }    
}
