/*
 * Sets the hatch style used for text, vector and raster objects. Each of the four parameters holds
 * an index into HatchStyle.getAll(). execute applies the index to one hatch, or to all three for
 * the all-types parameter. writeTo writes whichever parameters are stored, then the opcode byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.palette.HatchStyle;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import java.io.DataOutput;
import java.io.IOException;

public class ObjectColorOperator extends PclOperator {
    public static final int opcode = 126;
    private PclParameter textObjects;
    private PclParameter vectorObjects;
    private PclParameter rasterObjects;
    private PclParameter allObjectTypes;

    @Override
    public void execute(ComposerBase composer) {
        GraphicsComposer graphicsComposer = (GraphicsComposer) composer;
        // This is an else-if chain, so only the first non-null parameter in the order text,
        // vector, raster, all-types takes effect. For example, with both text and all-types set,
        // only the text hatch changes.
        if (textObjects != null) {
            int index = getIntValue(textObjects);
            // The integer is used directly as an array index. A negative value or one at least as
            // large as the style count throws ArrayIndexOutOfBoundsException.
            HatchStyle hatchStyle = HatchStyle.getAll()[index];
            graphicsComposer.getGraphicsState().getTextHatch().setHatchStyle(hatchStyle);
        } else if (vectorObjects != null) {
            int index = getIntValue(vectorObjects);
            HatchStyle hatchStyle = HatchStyle.getAll()[index];
            graphicsComposer.getGraphicsState().getVectorHatch().setHatchStyle(hatchStyle);
        } else if (rasterObjects != null) {
            int index = getIntValue(rasterObjects);
            HatchStyle hatchStyle = HatchStyle.getAll()[index];
            graphicsComposer.getGraphicsState().getRasterHatch().setHatchStyle(hatchStyle);
        } else if (allObjectTypes != null) {
            int index = getIntValue(allObjectTypes);
            HatchStyle hatchStyle = HatchStyle.getAll()[index];
            graphicsComposer.getGraphicsState().getTextHatch().setHatchStyle(hatchStyle);
            graphicsComposer.getGraphicsState().getVectorHatch().setHatchStyle(hatchStyle);
            graphicsComposer.getGraphicsState().getRasterHatch().setHatchStyle(hatchStyle);
        }
    }

    @Override
    public String getOperatorName() {
        return formatName(opcode);
    }

    @Override
    public void writeTo(DataOutput output) throws IOException {
        // All four parameters are written, even though execute applies only one branch of them.
        writeParameter(textObjects, output);
        writeParameter(vectorObjects, output);
        writeParameter(rasterObjects, output);
        writeParameter(allObjectTypes, output);
        output.writeByte(opcode);
    }

    @Override
    protected void setParameter(PclParameter parameter) {
        // Separate if statements check the name against each of the four parameter names in turn.
        // A parameter whose name matches none of them is ignored.
        if (parameter.getName().equals(ParameterName.TextObjects)) {
            textObjects = parameter;
        }

        if (parameter.getName().equals(ParameterName.VectorObjects)) {
            vectorObjects = parameter;
        }

        if (parameter.getName().equals(ParameterName.RasterObjects)) {
            rasterObjects = parameter;
        }

        if (parameter.getName().equals(ParameterName.AllObjectTypes)) {
            allObjectTypes = parameter;
        }
    }

    public PclParameter getTextObjects() {
        return textObjects;
    }

    public void setTextObjects(PclParameter textObjects) {
        this.textObjects = textObjects;
    }

    public PclParameter getVectorObjects() {
        return vectorObjects;
    }

    public void setVectorObjects(PclParameter vectorObjects) {
        this.vectorObjects = vectorObjects;
    }

    public PclParameter getRasterObjects() {
        return rasterObjects;
    }

    public void setRasterObjects(PclParameter rasterObjects) {
        this.rasterObjects = rasterObjects;
    }

    public PclParameter getAllObjectTypes() {
        return allObjectTypes;
    }

    public void setAllObjectTypes(PclParameter allObjectTypes) {
        this.allObjectTypes = allObjectTypes;
    }
}
