/*
 * Paints a layer from a fill definition that is a solid color, a gradient or a pattern.
 * readResources scans the layer's resources and builds fillSettings from the first fill resource
 * it meets. applyPatternResources then copies pattern pixel data from a repository's pattern
 * resource into those settings. update writes the settings back into the matching layer resource
 * through FillResourceSynchronizer and repaints the region through RegionProcessor. fillSettings
 * is the only state these methods share, so readResources must run before getFillType,
 * applyPatternResources or update.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.filllayers;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.IColorPalette;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.Layer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.LayerResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings.ColorFillSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings.GradientFillSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings.IColorFillSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings.IFillSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings.IGradientFillSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings.IPatternFillSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings.PatternFillSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.GdFlResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.PattResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.PtFlResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.SoCoResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.coloring.ColorFillOperation;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.processing.RegionProcessor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.synchronization.FillResourceSynchronizer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.filling.GradientFillOperation;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.filling.PatternFillOperation;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.gradients.PhaseDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.records.LayerBlock;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.records.LayerResourceRepository;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.IntegerConverter;

public class FillLayer extends Layer {
    /**
     * Set only by the apply*Resource helpers; its concrete class decides which branch update
     * takes.
     */
    private IFillSettings fillSettings;
    /**
     * Private, so instances come from create; initialize runs on the layer block before the
     * palette is attached.
     */
    private FillLayer(LayerBlock layerBlock, IColorPalette palette) {
        initialize(layerBlock);
        this.setPalette(palette);
    }

    public static FillLayer create(LayerBlock layerBlock, IColorPalette palette) {
        return new FillLayer(layerBlock, palette);
    }

    public final IFillSettings getFillSettings() {
        return this.fillSettings;
    }

    /**
     * Delegates to fillSettings, so it needs readResources to have found a fill resource first.
     */
    public final int getFillType() {
        return this.fillSettings.getFillType();
    }

    /**
     * Invokes appropriate setting class to set pattern on a layer
     */
    public final void update() {
        IFillSettings def = this.fillSettings;
        // Left empty for the color case; the gradient and pattern cases copy the container bounds
        // into it.
        Rectangle bounds = new Rectangle();
        switch (def.getFillType()) {
            case 0:
                // solid color fill ('SoCo' resource key)
                IColorFillSettings colorDef = (IColorFillSettings) def;
                // The resource is brought in line with the settings before any pixels change, so
                // it is updated even when nothing is painted below.
                FillResourceSynchronizer.synchronize(colorDef, (SoCoResource) getResource(1399800687));
                // The color fill covers only the layer's own bounds; an empty rectangle skips
                // painting.
                if (!this.getBounds().isEmpty()) {
                    ColorFillOperation setColor = new ColorFillOperation(this, colorDef.getColor().toArgb());
                    RegionProcessor.process(this.getBounds().Clone(), setColor);
                }
                break;
            case 1:{
                // gradient fill ('GdFl' resource key)
                IGradientFillSettings gradientDef = (IGradientFillSettings) def;
                FillResourceSynchronizer.synchronize(gradientDef, (GdFlResource) getResource(1197753964));
                // Without a container there is no area to fill, so the method returns after
                // synchronizing but before painting.
                if (this.getContainer() == null) {
                    return;
                }
                this.getContainer().getBounds().CloneTo(bounds);
                if (!bounds.isEmpty()) {
                    // The layer is stretched to the container's full size at the origin. A 800 x
                    // 600 container gives left 0, top 0, right 800, bottom 600.
                    this.setLeft(0);
                    this.setRight(bounds.getWidth());
                    this.setTop(0);
                    this.setBottom(bounds.getHeight());

                    GradientFillOperation setGradient = new GradientFillOperation(this, bounds.Clone(), gradientDef);
                    //set gradient to all pixels affected by the gradient
                    RegionProcessor.process(bounds.Clone(), setGradient);
                }
                break;
            }
            case 2:{
                // pattern fill ('PtFl' resource key)
                IPatternFillSettings patternDef = (IPatternFillSettings) def;
                // Unlike the other fills, the pattern synchronizer also receives the layer's
                // pattern source.
                FillResourceSynchronizer.synchronize(patternDef, (PtFlResource) getResource(1349797484), this.getPatternSource());
                if (this.getContainer() == null) {
                    return;
                }
                this.getContainer().getBounds().CloneTo(bounds);
                if (!bounds.isEmpty()) {
                    this.setLeft(0);
                    this.setRight(bounds.getWidth());
                    this.setTop(0);
                    this.setBottom(bounds.getHeight());
                    PatternFillOperation ptAction = new PatternFillOperation(this, bounds.Clone(), patternDef);
                    RegionProcessor.process(bounds.Clone(), ptAction);
                }
                break;
            }
            default:
                // Any code other than 0, 1 or 2 stops the update with an exception.
                throw new ArgumentOutOfRangeException("Unknown type of FillType");
        }
    }

    /**
     * Reads resources of the fill layer, creates fill settings objects
     */
    @Override
    public void readResources() {
        // The base class handles its own resources before the fill resources are examined.
        super.readResources();

        // The loop ends at the first color, gradient or pattern resource, in resource order. Later
        // fill resources are ignored, and fillSettings is left unchanged when none is present.
        for (LayerResource res : this.getResources()) {
            if (IntegerConverter.isInstanceOf(res, SoCoResource.class)) {
                SoCoResource solidColor = (SoCoResource)res;
                applyColorResource(solidColor);
                break;
            }
            if (IntegerConverter.isInstanceOf(res, GdFlResource.class)) {
                GdFlResource gradientFill = (GdFlResource)res;
                applyGradientResource(gradientFill);

                break;
            }
            if (IntegerConverter.isInstanceOf(res, PtFlResource.class)) {
                PtFlResource patternFill = (PtFlResource)res;

                applyPatternResource(patternFill);

                break;
            }
        }
    }

    /**
     * Reads all pattern's data
     */
    public final void applyPatternResources(Object context, LayerResourceRepository layerResourceRepository) {
        // Acts only for pattern fills; for other fill types the repository is not read.
        if (this.getFillType() == 2) {
            PatternFillSettings pattern = (PatternFillSettings) this.fillSettings;
            // Only the first pattern resource in the repository is used. Its name and id replace
            // any values set earlier from the layer's pattern fill resource.
            for (LayerResource resource : layerResourceRepository.getResources()) {
                if (IntegerConverter.isInstanceOf(resource, PattResource.class)) {
                    PattResource pattRes = (PattResource)resource;
                    pattern.setPatternData(pattRes.getPatternData());
                    pattern.setPatternWidth(pattRes.getWidth());
                    pattern.setPatternHeight(pattRes.getHeight());
                    pattern.setPatternName(pattRes.getName());
                    pattern.setPatternId(pattRes.getPatternId());
                    return;
                }
            }
        }
    }

    private void applyPatternResource(final PtFlResource patternResource) {
        // Existing pattern settings are reused, so pattern data set by applyPatternResources is
        // kept; otherwise new settings are built from defaults.
        PatternFillSettings settings = IntegerConverter.isInstanceOf(fillSettings, PatternFillSettings.class)
                ? (PatternFillSettings) fillSettings : PatternFillSettings.createDefault();
        settings.setAlignWithLayer(patternResource.getAlignWithLayer());
        settings.setHorizontalOffset(patternResource.getOffset().getX());
        settings.setVerticalOffset(patternResource.getOffset().getY());
        settings.setScale(patternResource.getScale());
        // Name and id taken here replace values from an earlier applyPatternResources call, while
        // pattern data, width and height are kept.
        settings.setPatternName(patternResource.getPatternName());
        settings.setPatternId(patternResource.getPatternId());
        fillSettings = settings;
    }

    private void applyGradientResource(final GdFlResource gradientResource) {
        GradientFillSettings settings;
        // New settings are built from the resource only when the current ones are not gradient
        // settings. Every property is still set below in both cases.
        if (!IntegerConverter.isInstanceOf(fillSettings, IGradientFillSettings.class)) {
            settings = GradientFillSettings.create(gradientResource);
            fillSettings = (settings);
        } else {
            settings = (GradientFillSettings) fillSettings;
        }

        settings.setColor(gradientResource.getColor());
        settings.setAngle(gradientResource.getAngle());
        settings.setColorPoints(gradientResource.getColorPoints());
        settings.setTransparencyPoints(gradientResource.getTransparencyPoints());
        settings.setDither(gradientResource.getDither());
        settings.setGradientType(gradientResource.getGradientType());
        // Offsets change only when the resource carries a phase; otherwise the previous offsets
        // stay.
        PhaseDescriptor phase = gradientResource.getPhase();
        if (phase != null) {
            settings.setHorizontalOffset(phase.getHorizontal());
            settings.setVerticalOffset(phase.getVertical());
        }

        settings.setReverse(gradientResource.getReverse());
        settings.setAlignWithLayer(gradientResource.getAlignWithLayer());
    }

    private void applyColorResource(final SoCoResource solidColorResource) {
        // Existing color settings are reused, so setColor fires a change only when the color
        // really differs.
        if (!IntegerConverter.isInstanceOf(fillSettings, IColorFillSettings.class)) {
            fillSettings = ColorFillSettings.create();
        }

        IColorFillSettings settings = (IColorFillSettings)fillSettings;
        settings.setColor(solidColorResource.getColor());
    }
}
