/*
 * Keeps the gradient settings of a fill layer in step with that layer's record. loadShapeSettings
 * stores the record and reads the gradient from it. Every change event raised by the settings
 * object built in the constructor runs updateShape, which writes the gradient back into the stored
 * record. saveTo copies the owner's block array into a list, lets ColorValue write the gradient
 * blocks into it, and puts the resulting array back on the owner.
 */
package com.belvovio.merger.internal.c.a.i.internal.effects;

import com.belvovio.merger.internal.thirdparty.graphics.imaging.Rectangle;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.fill.ColorValue;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.fill.FillSettings;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.fill.GradientFillSettings;
import com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.Layer;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.util.ChangeAction;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.util.ChangeHandler;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.system.collections.Generic.List;

public class GradientFillEffect2 extends FillEffect
{
    /**
     * Created at field initialisation so the constructor can subscribe to its changed event
     * straight away.
     */
    private GradientFillSettings settings = new GradientFillSettings();
    private CompInfoRecord shape;

    public GradientFillEffect2()
    {
        // Any change made to these settings writes the gradient back into the record that
        // loadShapeSettings last stored.
        settings.changed.add(new ChangeHandler()
        {
            @Override
            public void invoke(Object sender, ChangeAction changeAction)
            {
                GradientFillEffect2.this.onSettingsChanged(sender, changeAction);
            }
        });
    }

    private void onSettingsChanged(Object sender, ChangeAction changeAction) {
        updateShape();
    }

    @Override
    public void render(int[] canvas, Rectangle bounds, int width, long positionToRead, Layer initiator)
    {
    }

    @Override
    public FillSettings getFillSettings()
    {
        return settings;
    }

    @Override
    public void setFillSettings(FillSettings value)
    {
        // Null and any other FillSettings subtype are rejected, so settings is never null and
        // getFillSettings always returns a GradientFillSettings.
        if ((value == null) || (!TypeChecks.isInstance(value, GradientFillSettings.class)))
        {
            throw new InvalidDescriptorException("Fill Settings must be not null and have type GradientFillSettings");
        }
        settings = (GradientFillSettings) value;
    }

    @Override
    public void loadShapeSettings(ResourceBlock shapeSettings)
    {
        // The cast throws ClassCastException before anything is read when the block is not a
        // CompInfoRecord.
        shape = (CompInfoRecord) shapeSettings;
        ColorValue.readGradient(settings, shapeSettings);
    }

    @Override
    public void saveTo(CompInfoRecord owner)
    {
        // The block array is copied into a growable list, and the whole array on the owner is then
        // replaced with the list's contents.
        List<ResourceBlock> blocks = new List<ResourceBlock>(owner.getBlocks());
        ColorValue.writeGradientBlocks(settings, blocks);
        owner.setBlocks(blocks.toArray(new ResourceBlock[0]));
    }

    @Override
    public void updateShape()
    {
        // shape is only assigned in loadShapeSettings, so this writes into whatever record was
        // loaded last.
        ColorValue.writeGradient(settings, shape);
    }

    @Override
    public int getFillType()
    {
        // Fill-type code of this effect; PatternFillEffect returns 2.
        return 1;
    }
}
