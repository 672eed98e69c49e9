/*
 * Applies colour-related parameters to the graphics state of a GraphicsComposer and can write them
 * back out as operator bytes. setParameter routes each incoming parameter by its name into one of
 * eight fields. execute then reads the non-null fields in a fixed order: RGB, gray, pattern
 * selection, pattern origin, primary array and null pen. Later steps therefore act on, or
 * overwrite, what earlier steps set in the same call. writeTo emits the stored parameters in its
 * own order, followed by the opcode byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.operators;

import com.belvovio.merger.internal.c.a.pd.internal.base.PclOperator;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.ParameterName;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PatternOriginParameter;
import com.belvovio.merger.internal.c.a.pd.internal.parameters.PclParameter;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.ComposerBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.composer.GraphicsComposer;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.document.RgbColor;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.document.TokenSource;
import java.io.DataOutput;
import java.io.IOException;

public class ColorOperator extends PclOperator {
    /**
     * Opcode byte that writeTo writes after the parameters, and the value formatName turns into
     * the operator name.
     */
    public static final int opcode = 121;
    private PclParameter rgbColor;
    private PclParameter grayLevel;
    private PclParameter patternSelectId;
    private PclParameter patternOrigin;
    private PclParameter newDestinationSize;
    private PclParameter primaryArray;
    private PclParameter primaryDepth;
    private PclParameter nullPen;

    @Override
    public void execute(ComposerBase composer) {
        // execute only works with a GraphicsComposer. Any other ComposerBase fails here with a
        // ClassCastException before any state changes.
        GraphicsComposer graphicsComposer = (GraphicsComposer)composer;
        if (rgbColor != null)
        {
            int[] value = getIntArray(rgbColor);
            // The array length must equal the RGB colour space's component count. A wrong count
            // throws before the colour space or colour is touched, so the state stays as it was.
            if (value.length != TokenSource.RGB.getComponentCount())
            {
                throw new IllegalArgumentException("RGBColor attribute must has 3 color components, but has " + value.length);
            }

            // The colour space is switched to RGB first. The colour is then built from the first
            // three values, taken in the order red, green, blue.
            graphicsComposer.getGraphicsState().setColorSpace(TokenSource.RGB);
            graphicsComposer.getGraphicsState().setColor(new RgbColor(value[0], value[1], value[2]));
        }

        if (grayLevel != null)
        {
            // The single gray value fills all three channels. For example, 128 becomes
            // RgbColor(128, 128, 128), while the colour space is recorded as Gray rather than RGB.
            int value = getGrayValue(grayLevel);
            graphicsComposer.getGraphicsState().setColorSpace(TokenSource.Gray);
            graphicsComposer.getGraphicsState().setColor(new RgbColor(value, value, value));
        }

        if (patternSelectId != null)
        {
            // The parameter must be a LinkedListNode or the cast fails. Its value becomes the
            // pattern id in a colour from the composer's colour builder. That colour replaces the
            // current one, but the colour space is not changed here.
            int value = ((LinkedListNode) patternSelectId).getValue();
            RgbColor color = graphicsComposer.getColorBuilder().withPatternId(value).build();
            graphicsComposer.getGraphicsState().setColor(color);
            if (patternOrigin != null)
            {
                int originX = ((PatternOriginParameter) patternOrigin).getX();
                int originY = ((PatternOriginParameter)patternOrigin).getY();
                // The origin is applied only if the colour space is already Pattern. When both an
                // id and an origin are present, the next block writes the same X and Y again.
                if (graphicsComposer.getGraphicsState().getColorSpace() == TokenSource.Pattern)
                {
                    graphicsComposer.getGraphicsState().getColor().getPatternOrigin().setX(originX);
                    graphicsComposer.getGraphicsState().getColor().getPatternOrigin().setY(originY);
                }
            }
        }

        // Runs whether or not a pattern id was given. An origin alone moves the origin of the
        // current colour, provided the state's colour space is Pattern.
        if (patternOrigin != null)
        {
            int originX = ((PatternOriginParameter)patternOrigin).getX();
            int originY = ((PatternOriginParameter)patternOrigin).getY();
            if (graphicsComposer.getGraphicsState().getColorSpace() == TokenSource.Pattern)
            {
                graphicsComposer.getGraphicsState().getColor().getPatternOrigin().setX(originX);
                graphicsComposer.getGraphicsState().getColor().getPatternOrigin().setY(originY);
            }
        }

        if (primaryDepth != null)
        {
            // the primary depth is accepted but not applied
        }

        if (primaryArray != null)
        {
            int[] value = getIntArray(primaryArray);
            // The expected count comes from the colour space current at this point. An RGB or
            // GrayLevel parameter handled earlier in this same call therefore decides how many
            // components the array must have.
            if (value.length != graphicsComposer.getGraphicsState().getColorSpace().getComponentCount())
            {
                throw new IllegalArgumentException("PrimaryArray attribute's color components number must match current ColorSpace in current GraphicsState components, but they are " + value.length + " : " + graphicsComposer.getGraphicsState().getColorSpace().getComponentCount());
            }
            // When no colour exists yet, a default RgbColor is created and tagged with the current
            // colour space, so the channel setters below have a target.
            if (graphicsComposer.getGraphicsState().getColor() == null) {
                graphicsComposer.getGraphicsState().setColor(new RgbColor());
                graphicsComposer.getGraphicsState().getColor().setColorSpace(graphicsComposer.getGraphicsState().getColorSpace());
            }

            // The components are assigned to red, green and blue in order, and only as far as the
            // array reaches. A one-component array sets red alone and leaves green and blue as
            // they were.
            graphicsComposer.getGraphicsState().getColor().setRed(value[0]);
            if (value.length > 1) {
                graphicsComposer.getGraphicsState().getColor().setGreen(value[1]);
            }
            if (value.length > 2) {
                graphicsComposer.getGraphicsState().getColor().setBlue(value[2]);
            }
        }

        // Handled last, so a null pen clears the colour even if RGB, gray, pattern or primary
        // array set one earlier in this call.
        if (nullPen != null) {
            graphicsComposer.getGraphicsState().setColor((RgbColor) null);
        }
    }

    @Override
    public String getOperatorName() {
        return formatName(opcode);
    }

    @Override
    public void writeTo(DataOutput output) throws IOException {
        // Gray is written before RGB, an order that differs from the one execute uses. The opcode
        // byte always comes after all parameters.
        writeParameter(grayLevel, output);
        writeParameter(rgbColor, output);
        writeParameter(patternSelectId, output);
        writeParameter(patternOrigin, output);
        writeParameter(newDestinationSize, output);
        writeParameter(primaryArray, output);
        writeParameter(primaryDepth, output);
        writeParameter(nullPen, output);
        output.writeByte(opcode);
    }

    @Override
    protected void setParameter(PclParameter parameter) {
        // Names are compared with equals. A parameter whose name matches none of the eight is
        // ignored, and a repeated name replaces the earlier parameter.
        if (parameter.getName().equals(ParameterName.RGBColor))
        {
            rgbColor = parameter;
        }
        else if (parameter.getName().equals(ParameterName.GrayLevel))
        {
            grayLevel = parameter;
        }
        else if (parameter.getName().equals(ParameterName.PatternSelectID))
        {
            patternSelectId = parameter;
        }
        else if (parameter.getName().equals(ParameterName.PatternOrigin))
        {
            patternOrigin = parameter;
        }
        else if (parameter.getName().equals(ParameterName.NewDestinationSize))
        {
            newDestinationSize = parameter;
        }
        else if (parameter.getName().equals(ParameterName.PrimaryArray))
        {
            primaryArray = parameter;
        }
        else if (parameter.getName().equals(ParameterName.PrimaryDepth))
        {
            primaryDepth = parameter;
        }
        else if (parameter.getName().equals(ParameterName.NullPen))
        {
            nullPen = parameter;
        }
    }

    public PclParameter getRgbColor() {
        return rgbColor;
    }

    public void setRgbColor(PclParameter rgbColor) {
        this.rgbColor = rgbColor;
    }

    public PclParameter getGrayLevel() {
        return grayLevel;
    }

    public void setGrayLevel(PclParameter grayLevel) {
        this.grayLevel = grayLevel;
    }

    public PclParameter getPatternSelectId() {
        return patternSelectId;
    }

    public void setPatternSelectId(PclParameter patternSelectId) {
        this.patternSelectId = patternSelectId;
    }

    public PclParameter getPatternOrigin() {
        return patternOrigin;
    }

    public void setPatternOrigin(PclParameter patternOrigin) {
        this.patternOrigin = patternOrigin;
    }

    public PclParameter getNewDestinationSize() {
        return newDestinationSize;
    }

    public void setNewDestinationSize(PclParameter newDestinationSize) {
        this.newDestinationSize = newDestinationSize;
    }

    public PclParameter getPrimaryArray() {
        return primaryArray;
    }

    public void setPrimaryArray(PclParameter primaryArray) {
        this.primaryArray = primaryArray;
    }

    public PclParameter getPrimaryDepth() {
        return primaryDepth;
    }

    public void setPrimaryDepth(PclParameter primaryDepth) {
        this.primaryDepth = primaryDepth;
    }

    public PclParameter getNullPen() {
        return nullPen;
    }

    public void setNullPen(PclParameter nullPen) {
        this.nullPen = nullPen;
    }
}
