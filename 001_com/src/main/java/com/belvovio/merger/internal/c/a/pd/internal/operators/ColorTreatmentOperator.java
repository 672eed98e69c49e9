/*
 * Turns an integer color-treatment parameter into a ColorTreatment value and stores it on a
 * GraphicsComposer's context. It can also serialize that parameter followed by its opcode byte.
 * The parameter is filed by name in addParameter or set directly, and execute does nothing while
 * it is null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.params.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.params.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import com.belvovio.merger.internal.c.a.pd.internal.palette.ColorTreatment;

import java.io.DataOutput;
import java.io.IOException;

public class ColorTreatmentOperator extends PclOperator {
    public static final int OPCODE = 0x58;
    
    /**
     * Stays null until a parameter named ColorTreatment is added or set.
     */
    private PclParameter colorTreatment;

    
    @Override
    public void execute(ComposerBase composer) {
        GraphicsComposer graphicsComposer = (GraphicsComposer) composer;
        if (colorTreatment != null) {
            // The integer is mapped through ColorTreatment.fromValue, so any handling of unknown
            // values is decided there rather than here.
            int tretament = getIntValue(colorTreatment);            
            graphicsComposer.getContext().setColorTreatment(ColorTreatment.fromValue(tretament));
        }
    }

    @Override
    public String getOperatorName() {
        return formatOperatorName(OPCODE);
    }

    @Override
    public void writeTo(DataOutput stream) throws IOException {
        // The parameter is written before the opcode byte.
        writeParameter(colorTreatment, stream);
        stream.writeByte(OPCODE);
    }
    
    @Override
    protected void addParameter(PclParameter param)
    {
    	// Parameters with any other name are ignored, and a repeated ColorTreatment parameter
    	// overwrites the earlier one.
    	if (param.getName().equals(ParameterName.ColorTreatment)) {
    		colorTreatment = param;
        }
    }
    
    public PclParameter getColorTreatment()
    {
    	return colorTreatment;
    }
    
    public void setColorTreatment(PclParameter colorTreatment)
    {
    	this.colorTreatment = colorTreatment;
    }    
}
