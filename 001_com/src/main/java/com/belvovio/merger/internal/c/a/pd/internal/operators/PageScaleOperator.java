/*
 * Updates the X and Y scale factors on a GraphicsComposer's context in one of two ways. A
 * page-scale pair multiplies the current factors. Otherwise, a measure unit together with a
 * units-per-measure pair replaces them with the resolution divided by the converted units. Either
 * way the context is flagged with setScaleChanged(true). The page-scale path wins when both are
 * present. The three parameters are written back out in a fixed order before the opcode byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.params.IntParameter;
import com.belvovio.merger.internal.c.a.pd.internal.params.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.params.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.state.GraphicsState;
import com.belvovio.merger.internal.c.a.pd.internal.state.MeasureUnit;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.util.PCLCalculator;

import java.io.DataOutput;
import java.io.IOException;

public class PageScaleOperator extends PclOperator {
    public static final int OPCODE = 0x77;

    /**
     * Each field stays null until addParameter or a setter supplies it, and execute reads null as
     * absent.
     */
    private PclParameter pageScale;
    private PclParameter measure;
    private PclParameter unitsPerMeasure;

    @Override
    public void execute(ComposerBase composer) {
        GraphicsComposer graphicsComposer = (GraphicsComposer) composer;
        // The graphics state is fetched up front, but only the measure path uses its resolution.
        GraphicsState graphicsState = composer.getGraphicsState();
        if (pageScale != null) {
            float[] scale = getFloatPair(pageScale);   
            // Multiplying makes page scaling cumulative. For example, a current X of 2 and a pair
            // of (1.5, 1) gives X = 3 with Y unchanged, and repeating the operator compounds
            // again.
            graphicsComposer.getContext().getScale().setX(graphicsComposer.getContext().getScale().getX() * scale[0]);
            graphicsComposer.getContext().getScale().setY(graphicsComposer.getContext().getScale().getY() * scale[1]);
            graphicsComposer.getContext().setScaleChanged(true);
        } else if (measure != null) {
            int measureIndex = ((IntParameter) measure).getValue();
            // An out-of-range measure index is skipped silently, so the scale stays as it was
            // instead of throwing.
            if (measureIndex >= 0 && measureIndex < MeasureUnit.getValues().length) {
                MeasureUnit measureUnit = MeasureUnit.getValues()[measureIndex];

                // unitsPerMeasure
                if (unitsPerMeasure != null) {
                    float[] units = getFloatPair(unitsPerMeasure);                                        
                    // For example, with a resolution of 600 and a convert result of 300 for the X
                    // units, scale_x is 2. Unlike the page-scale path, these values replace the
                    // current factors rather than multiplying them.
                    float scale_x = graphicsState.getResolution() / PCLCalculator.convert(units[0], measureUnit);
                    float scale_y = graphicsState.getResolution() / PCLCalculator.convert(units[1], measureUnit);

                    // Nothing here runs when unitsPerMeasure is missing, so a measure on its own
                    // leaves the scale and the changed flag untouched.
                    graphicsComposer.getContext().getScale().setX(scale_x);
                    graphicsComposer.getContext().getScale().setY(scale_y);
                    graphicsComposer.getContext().setScaleChanged(true);
                }
            }
        }
    }

    @Override
    public String getOperatorName() {
        return formatOperatorName(OPCODE);
    }

    @Override
    public void writeTo(DataOutput stream) throws IOException {
        writeParameter(pageScale, stream);
        writeParameter(measure, stream);
        writeParameter(unitsPerMeasure, stream);
        stream.writeByte(OPCODE);
    }

    @Override
    protected void addParameter(PclParameter parameter) {
        // The three checks are independent, so unmatched names are dropped and a repeated name
        // keeps the last parameter.
        if (parameter.getName().equals(ParameterName.PageScale)) {
            this.pageScale = parameter;
        }
        if (parameter.getName().equals(ParameterName.Measure)) {
            this.measure = parameter;
        }
        if (parameter.getName().equals(ParameterName.UnitsPerMeasure)) {
            this.unitsPerMeasure = parameter;
        }
    }

    public PclParameter getPageScale() {
        return pageScale;
    }

    public void setPageScale(PclParameter pageScale) {
        this.pageScale = pageScale;
    }

    public PclParameter getMeasure() {
        return measure;
    }

    public void setMeasure(PclParameter measure) {
        this.measure = measure;
    }

    public PclParameter getUnitsPerMeasure() {
        return unitsPerMeasure;
    }

    public void setUnitsPerMeasure(PclParameter unitsPerMeasure) {
        this.unitsPerMeasure = unitsPerMeasure;
    }
}
