package com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadobjects;

import com.belvovio.merger.internal.shaded.lib.cad.fileformats.cad.cadconsts.CadCommon;
import com.belvovio.merger.internal.shaded.lib.cad.fileformats.cad.cadconsts.CadEntityTypeName;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadBinaryParameter;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadDoubleParameter;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadIntParameter;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadShortParameter;
import com.belvovio.merger.internal.c.a.cad.fileformats.cad.cadparameters.CadStringParameter;
import com.belvovio.merger.internal.vendor.cadlib.cad.internal.db.CadDefaults;
import com.belvovio.merger.internal.vendor.cadlib.cad.system.EnumExtensions;
import com.belvovio.merger.internal.vendor.cadlib.cad.system.collections.Generic.List;

/**
 * Base class for all Cad entities
 */
public abstract class CadBaseEntity extends CadBaseOwned {
    /**
     * The child entities.
     */
    private List<CadBaseEntity> children;

    /**
     * The color index.
     */
    private CadShortParameter colorIndex;

    /**
     * The name of the color.
     */
    private CadStringParameter colorName;

    /**
     * The true color.
     */
    private CadIntParameter trueColor;

    /**
     * The name of the layer.
     */
    private CadStringParameter layerName;

    /**
     * The line type scale.
     */
    private CadDoubleParameter lineTypeScale;

    /**
     * The name of the line type.
     */
    private CadStringParameter lineTypeName;

    /**
     * The width of the line.
     */
    private CadShortParameter lineWeight;

    /**
     * The name of the material.
     */
    private CadStringParameter materialName;

    /**
     * The name of the plot style.
     */
    private CadStringParameter plotStyleName;

    /**
     * The size of the proxy graphics.
     */
    private CadIntParameter proxyGraphicsSize;

    /**
     * The proxy graphics data.
     */
    private CadBinaryParameter proxyGraphicsData;

    /**
     * The shadow mode.
     */
    private CadShortParameter shadowMode;

    /**
     * The space.
     */
    private CadShortParameter space;

    /**
     * The transparency.
     */
    private CadIntParameter transparency;

    /**
     * The visibility.
     */
    private CadShortParameter visibility;

    /**
     * The type of the entity.
     */
    private int entityType;

    /**
     * The name of the layout.
     */
    private CadStringParameter layoutName;

    /**
     * The viewport id.
     */
    private CadIntParameter viewportId;

    /**
     * The name of the visual style.
     */
    private CadStringParameter visualStyleName;

    /**
     * Initializes a new instance of the <see cref="CadBaseEntity"/> class.
     */
    public CadBaseEntity() {
        // Entity parameters go under "AcDbEntity", apart from the "" key used by CadBase and
        // CadBaseOwned.
        final String owner = "AcDbEntity";
        // The second argument is the group (1 here, 0 for the layer name); the third is a default
        // kept as the parameter's extra, here 0.
        space = new CadShortParameter(67, 1, CadDefaults.of(Integer.valueOf(0)));
        layerName = new CadStringParameter(8, 0);
        // Line type and material default to the name from CadCommon.getByLayerName.
        lineTypeName = new CadStringParameter(6, 1, CadCommon.getByLayerName());
        materialName = new CadStringParameter(347, 1, CadCommon.getByLayerName());

        // Color index default is 256, line type scale 1.0, visibility 0.
        colorIndex = new CadShortParameter(62, 1, CadDefaults.of(Integer.valueOf(256)));
        // The one-argument constructor leaves the group at 0, unlike the group 1 parameters around
        // it.
        lineWeight = new CadShortParameter(370);
        lineTypeScale = new CadDoubleParameter(48, 1, CadDefaults.of(Double.valueOf(1.0)));
        visibility = new CadShortParameter(60, 1, CadDefaults.of(Integer.valueOf(0)));
        proxyGraphicsSize = new CadIntParameter(92, 1);
        proxyGraphicsData = new CadBinaryParameter(310, 1);
        // Starts with an empty array rather than null; setData also marks it dirty.
        proxyGraphicsData.setData(new byte[]{});

        layoutName = new CadStringParameter(410, 1);
        trueColor = new CadIntParameter(420, 1);
        colorName = new CadStringParameter(430, 1);
        transparency = new CadIntParameter(440, 1);

        plotStyleName = new CadStringParameter(390, 1);
        shadowMode = new CadShortParameter(284, 1);

        viewportId = new CadIntParameter(160, 1);
        visualStyleName = new CadStringParameter(348, 1);
        // Visual style and viewport id are registered first, then the rest in the order below.
        addParameter(owner, visualStyleName);
        addParameter(owner, viewportId);

        addParameter(owner, space);
        addParameter(owner, layerName);
        addParameter(owner, lineTypeName);
        addParameter(owner, materialName);

        addParameter(owner, colorIndex);
        addParameter(owner, lineWeight);
        addParameter(owner, lineTypeScale);
        addParameter(owner, visibility);
        addParameter(owner, proxyGraphicsSize);
        addParameter(owner, layoutName);
        addParameter(owner, trueColor);
        addParameter(owner, colorName);
        addParameter(owner, transparency);
        addParameter(owner, plotStyleName);
        addParameter(owner, shadowMode);

        children = new List<CadBaseEntity>();
        // Runs after the CadBase constructor has created defaultString, so the name of type 0 can
        // be written into it.
        this.setEntityType(0);
    }

    /**
     * Sets the type of the entity and stores its name in the default string parameter.
     */
    public void setEntityType(final int entityType) {
        // The type name from CadEntityTypeName is written to group code 0 before the int field is
        // stored.
        defaultString.setValue(EnumExtensions.toString(CadEntityTypeName.class, entityType));
        this.entityType = entityType;
    }
}
