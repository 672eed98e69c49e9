/*
 * Keeps the pattern settings of a fill layer and moves them between the settings object and the
 * layer's record. Construction starts from default pattern settings named "Ptrn".
 * loadShapeSettings stores the record and reads the pattern from it, updateShape writes the
 * current pattern back into that stored record, and saveTo writes pattern blocks into the owner's
 * block array. The constructor registers no change listener, so after edits updateShape has to be
 * called for the record to pick them up.
 */
package com.belvovio.merger.internal.c.a.i.internal.effects;

import com.belvovio.merger.internal.thirdparty.graphics.imaging.Rectangle;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.fill.ColorValue;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.fill.FillSettings;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.fill.PatternFillSettings;
import com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.Layer;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.system.collections.Generic.List;

public class PatternFillEffect extends FillEffect {
    private PatternFillSettings settings;
    private CompInfoRecord shape;

    public PatternFillEffect(){
        // Starts from defaults, so getFillSettings returns usable settings even before any record
        // is loaded.
        settings = PatternFillSettings.createDefault();
        settings.setName("Ptrn");
    }

    @Override
    public void saveTo(CompInfoRecord owner)
    {
        // The blocks are copied into a list so pattern blocks can be written into it; the array on
        // the owner is then replaced as a whole.
        List<ResourceBlock> blocks = new List<ResourceBlock>(owner.getBlocks());
        ColorValue.writePatternBlocks(settings, blocks);
        owner.setBlocks(blocks.toArray(new ResourceBlock[0]));
    }

    @Override
    public int getFillType()
    {
        return 2;
    }

    @Override
    public void render(int[] canvas, final Rectangle bounds, int width, long positionToRead, Layer initiator)
    {
    }

    @Override
    public void updateShape()
    {
        // Targets the record saved by loadShapeSettings, so that call has to come first.
        ColorValue.writePattern(settings, shape);
    }

    @Override
    public FillSettings getFillSettings()
    {
        return settings;
    }

    @Override
    public void setFillSettings(FillSettings value)
    {
        // Null and any other FillSettings subtype raise InvalidDescriptorException, which keeps
        // settings non-null and always a PatternFillSettings.
        if ((value == null) || (!TypeChecks.isInstance(value, PatternFillSettings.class)))
        {
            throw new InvalidDescriptorException("Fill Settings must be not null and have type PatternFillSettings");
        }
        settings = (PatternFillSettings)value;
    }

    @Override
    public void loadShapeSettings(ResourceBlock shapeSettings) {
        // A block that is not a CompInfoRecord fails the cast with ClassCastException before the
        // pattern is read.
        shape = (CompInfoRecord) shapeSettings;
        ColorValue.readPattern(settings, shapeSettings);
    }
}
