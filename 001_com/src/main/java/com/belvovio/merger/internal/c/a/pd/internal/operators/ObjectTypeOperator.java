/*
 * Sets the object type on a GraphicsComposer's context from a single integer parameter, and can
 * serialize that parameter followed by its opcode. The parameter is stored through addParameter or
 * the setter, and execute changes nothing while it is null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.params.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.params.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import com.belvovio.merger.internal.c.a.pd.internal.palette.ObjectType;

import java.io.DataOutput;
import java.io.IOException;

public class ObjectTypeOperator extends PclOperator {
    public static final int OPCODE = 0x92;

    /**
     * Stays null until a parameter named AllObjectTypes is added or set.
     */
    private PclParameter allObjectTypes;

    @Override
    public void execute(ComposerBase composer) {
        GraphicsComposer graphicsComposer = (GraphicsComposer) composer;
        if (allObjectTypes != null) {
            int objectTypeValue = getIntValue(allObjectTypes);
            // The integer is used directly as an index into ObjectType.getValues(). For example, 0
            // picks the first entry, and a negative or too-large value throws
            // ArrayIndexOutOfBoundsException.
            ObjectType objectType = ObjectType.getValues()[objectTypeValue];
            graphicsComposer.getContext().setObjectType(objectType);
        }
    }

    @Override
    public String getOperatorName() {
        return formatOperatorName(OPCODE);
    }

    @Override
    public void writeTo(DataOutput stream) throws IOException {        
        // The parameter is written before the opcode byte.
        writeParameter(allObjectTypes, stream);
        stream.writeByte(OPCODE);
    }
    
    @Override
    protected void addParameter(PclParameter parameter) {
        // Any other parameter name is ignored, and a repeated one overwrites the earlier value.
        if (parameter.getName().equals(ParameterName.AllObjectTypes)) {
            this.allObjectTypes = parameter;
        }
    }

    public PclParameter getAllObjectTypes() {
        return allObjectTypes;
    }

    public void setAllObjectTypes(PclParameter allObjectTypes) {
        this.allObjectTypes = allObjectTypes;
    }
}
