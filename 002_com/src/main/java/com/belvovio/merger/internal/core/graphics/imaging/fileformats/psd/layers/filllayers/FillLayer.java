/*
 * Builds a fill layer's settings from its layer resources. load scans the resources in order, and
 * the first solid colour, gradient or pattern resource found decides which settings object
 * fillSettings holds. The values are then copied onto that object. Pattern pixel data is not taken
 * from the pattern fill resource. onPatternResourcesChanged copies it in later from a pattern
 * resource source, but only while the fill is a pattern. fillSettings is assigned only during
 * load, so getFillType and onPatternResourcesChanged need load to have found a fill resource
 * first.
 */
package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.filllayers;

import com.belvovio.merger.internal.core.graphics.imaging.IColorPalette;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.Layer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.LayerResource;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings.ColorFillSettings;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings.GradientFillSettings;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings.IColorFillSettings;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings.IFillSettings;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings.IGradientFillSettings;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings.PatternFillSettings;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.GdFlResource;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.PattResource;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.PtFlResource;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.SoCoResource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.geometry.OffsetPoint;
import com.belvovio.merger.internal.core.graphics.imaging.internal.layerdata.LayerHeader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.layerdata.LayerResourceSource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.Operators;

/**
 * Represents Color fill layers
 */
public class FillLayer extends Layer {

    /**
     * Currently applied fill settings
     */
    private IFillSettings fillSettings;

    /**
     * Initializes a new instance of the class.
     *
     * @param header  The header.
     * @param palette The palette.
     */
    private FillLayer(LayerHeader header, IColorPalette palette) {
        // The header is applied before the palette is set.
        initialize(header);
        setPalette(palette);
    }

    /**
     * Create instance of the current class
     */
    public static FillLayer create(LayerHeader header, IColorPalette palette) {
        return new FillLayer(header, palette);
    }

    /**
     * Gets fill layer type
     */
    public final int getFillType() {
        // onPatternResourcesChanged treats the value 2 as a pattern fill and casts fillSettings to
        // PatternFillSettings on that basis.
        return fillSettings.getFillType();
    }

    /**
     * Loads the layer and applies the first fill resource found to the fill settings.
     */
    @Override
    public void load() {
        // The base load runs before the resource scan below reads getResources.
        super.load();

        LayerResource[] resources = getResources();

        // Stops at the first fill resource of any of the three kinds, so later fill resources are
        // ignored. If none is present, fillSettings keeps its previous value.
        for (LayerResource layerResource : resources) {
            if (Operators.isInstance(layerResource, SoCoResource.class)) {
                applyColorResource((SoCoResource) layerResource);
                break;
            }

            if (Operators.isInstance(layerResource, GdFlResource.class)) {
                applyGradientResource((GdFlResource) layerResource);
                break;
            }

            if (Operators.isInstance(layerResource, PtFlResource.class)) {
                applyPatternResource((PtFlResource) layerResource);
                break;
            }
        }
    }

    /**
     * Called when pattern resources changed.
     *
     * @param sender       The sender.
     * @param layersSource The layers source.
     */
    public final void onPatternResourcesChanged(Object sender, LayerResourceSource layersSource) {
        // Non-pattern fills return early because the cast below would fail for them.
        if (getFillType() != 2) {
            return;
        }
        PatternFillSettings patternSettings = (PatternFillSettings) fillSettings;
        // Only the first pattern resource in the source is used. Its data, size, name and id
        // replace those on the current pattern settings.
        for (LayerResource layerResource : layersSource.getLayerResources()) {
            if (Operators.isInstance(layerResource, PattResource.class)) {
                PattResource pattResource = (PattResource) layerResource;

                patternSettings.setPatternData(pattResource.getPatternData());
                patternSettings.setPatternWidth(pattResource.getWidth());
                patternSettings.setPatternHeight(pattResource.getHeight());
                patternSettings.setPatternName(pattResource.getName());
                patternSettings.setPatternId(pattResource.getPatternId());
                break;
            }
        }
    }

    /**
     * Apply pattern resource to the current fill layer settings (if not applied yet)
     *
     * @param resource Source resource.
     */
    private void applyPatternResource(PtFlResource resource) {
        // Existing pattern settings are reused, so pattern data already loaded through
        // onPatternResourcesChanged is kept. Only the placement, scale, name and id are refreshed
        // here.
        PatternFillSettings patternFillSettings = Operators.isInstance(fillSettings, PatternFillSettings.class)
                ? (PatternFillSettings) fillSettings : PatternFillSettings.create();
        patternFillSettings.setAlignWithLayer(resource.getAlignWithLayer());
        patternFillSettings.setHorizontalOffset(resource.getOffset().getX());
        patternFillSettings.setVerticalOffset(resource.getOffset().getY());
        patternFillSettings.setScale(resource.getScale());
        patternFillSettings.setPatternName(resource.getPatternName());
        patternFillSettings.setPatternId(resource.getPatternId());
        fillSettings = patternFillSettings;
    }

    /**
     * Apply gradient resource to the current fill layer settings (if not applied yet)
     *
     * @param resource Source resource.
     */
    private void applyGradientResource(GdFlResource resource) {
        GradientFillSettings gradientFillSettings;
        // New settings are built from the resource, while existing ones are reused. In both cases
        // the fields below are then overwritten from the resource.
        if (!Operators.isInstance(fillSettings, IGradientFillSettings.class)) {
            gradientFillSettings = GradientFillSettings.create(resource);
            fillSettings = gradientFillSettings;
        } else {
            gradientFillSettings = (GradientFillSettings) fillSettings;
        }
        gradientFillSettings.setColor(resource.getColor());
        gradientFillSettings.setAngle(resource.getAngle());
        gradientFillSettings.setColorPoints(resource.getColorPoints());
        gradientFillSettings.setTransparencyPoints(resource.getTransparencyPoints());
        gradientFillSettings.setDither(resource.getDither());
        gradientFillSettings.setGradientType(resource.getGradientType());
        OffsetPoint offset = resource.getGradientOffset();

        // When the resource has no gradient offset, any offsets already on the settings stay as
        // they were.
        if (offset != null) {
            gradientFillSettings.setHorizontalOffset(offset.getHorizontal());
            gradientFillSettings.setVerticalOffset(offset.getVertical());
        }
        gradientFillSettings.setReverse(resource.getReverse());
        gradientFillSettings.setAlignWithLayer(resource.getAlignWithLayer());
    }

    /**
     * Apply color resource to the current fill layer settings (if not applied yet)
     *
     * @param resource Source resource.
     */
    private void applyColorResource(SoCoResource resource) {
        // Any non-colour settings are replaced with fresh colour settings, and only the colour is
        // copied from the resource.
        if (!Operators.isInstance(fillSettings, IColorFillSettings.class)) {
            fillSettings = ColorFillSettings.create();
        }
        ((IColorFillSettings) fillSettings).setColor(resource.getColor());
    }
}
