package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.Collections.Generic.KeyNotFoundException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.i.internal.helpers.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.helpers.StringFormatter;
import com.belvovio.merger.internal.c.a.i.system.EnumExtensions;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

/// <summary>
/// Defines methods and properties implemented by all of the warp resources.
/// </summary>
public abstract class WarpResourceBase extends com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource implements WarpResource
{
    /// <summary>
    /// The mesh size by default.
    /// </summary>
    public static final int DEFAULT_MESH_SIZE = 8;
        
    /// <summary>
    /// The spline order by default.
    /// </summary>
    public static final int DEFAULT_ORDER = 4;
        
    /// <summary>
    /// The padding after the long structures.
    /// </summary>
    static final int PADDING_SIZE = 12;        
    /// <summary>
    /// The default width and height of the custom envelope grid.
    /// </summary>
    public static final int DEFAULT_ITEM_COUNT = 8;
        
    /// <summary>
    /// The default warp style.
    /// </summary>
    public static final int DEFAULT_STYLE = 3;
        
    /// <summary>
    /// The size of the header structure.
    /// </summary>
    public static final int HEADER_SIZE = 8;
        
    /// <summary>
    /// The maximum number of points to store.
    /// </summary>
    static final int MAX_POINTS = 16;        
    /// <summary>
    /// The key of the warp resource.
    /// </summary>
    static final String WARP_KEY = "warp";
        
    /// <summary>
    /// The name of the warp resource.
    /// </summary>
    static final String WARP_NAME = "warp";
        
    /// <summary>
    /// The null string.
    /// </summary>
    static final String NUL_STRING = "\u0000";
        
    /// <summary>
    /// The number of stored points.
    /// </summary>
    public static final int POINT_COUNT = 16;
        
    /// <summary>
    /// The none warp style.
    /// </summary>
    public static final int NONE = 0;
        
    /// <summary>
    /// The key of the warp style structure.
    /// </summary>
    static final String STYLE_KEY = "warpStyle";        
    /// <summary>
    /// The key of the warp bend amount value structure.
    /// </summary>
    static final String VALUE_KEY = "warpValue";        
    /// <summary>
    /// The key of the perspective value structure.
    /// </summary>
    static final String PERSPECTIVE_KEY = "warpPerspective";        
    /// <summary>
    /// The key of the PerspectiveOther value structure.
    /// </summary>
    static final String PERSPECTIVE_OTHER_KEY = "warpPerspectiveOther";        
    /// <summary>
    /// The key of the warp rotate structure.
    /// </summary>
    static final String ROTATE_KEY = "warpRotate";        
    /// <summary>
    /// The key of the U-order value structure.
    /// </summary>
    static final String U_ORDER_KEY = "uOrder";        
    /// <summary>
    /// The key of the V-order value structure.
    /// </summary>
    static final String V_ORDER_KEY = "vOrder";        
    /// <summary>
    /// The key of the warp rotate <b>enum</b> substructure.
    /// </summary>
    static final String ORIENTATION_KEY = "Ornt";        
    /// <summary>
    /// The key of the horizontal orientation key in the warp rotate item.
    /// </summary>
    static final String HORIZONTAL_KEY = "Hrzn";        
    /// <summary>
    /// The key of the vertical orientation key in the warp rotate item.
    /// </summary>
    static final String VERTICAL_KEY = "Vrtc";        
    /// <summary>
    /// The key of the undistorted style value.
    /// </summary>
    static final String WARP_NONE_KEY = "warpNone";        
    /// <summary>
    /// The key of the custom warp style value.
    /// </summary>
    static final String WARP_CUSTOM_KEY = "warpCustom";        
    /// <summary>
    /// The key of the custom envelope structure.
    /// </summary>
    static final String ENVELOPE_KEY = "customEnvelopeWarp";
        
    /// <summary>
    /// The null character.
    /// </summary>
    static final char NUL_CHAR = '\u0000';        
    /// <summary>
    /// The mesh points key in the custom envelope.
    /// </summary>
    static final String MESH_POINTS_KEY = "meshPoints";        
    /// <summary>
    /// The mesh point key in the rational custom envelope.
    /// </summary>
    static final String RATIONAL_POINT_KEY = "rationalPoint";        
    /// <summary>
    /// The type of rectangle ItemID fields.
    /// </summary>
    private static final String RECTANGLE_TYPE_KEY = "Rctn";

    /// <summary>
    /// The key of the bound structure.
    /// </summary>
    private static final String BOUNDS_KEY = "bounds";    
    /// <summary>
    /// The key of the top bound.
    /// </summary>
    private static final String TOP_KEY = "Top ";    
    /// <summary>
    /// The key of the left bound.
    /// </summary>
    private static final String LEFT_KEY = "Left";    
    /// <summary>
    /// The key of the bottom bound.
    /// </summary>
    private static final String BOTTOM_KEY = "Btom";    
    /// <summary>
    /// The key of the right bound.
    /// </summary>
    private static final String RIGHT_KEY = "Rght";
        
    /// <summary>
    /// The format of the conversion failure error message.
    /// </summary>
    private static final String CONVERSION_ERROR_MESSAGE = "{0} property has `{1}` type. Conversion to the default `{2}` type is not supported.";
    /// <summary>
    /// The format of the missing items exception message.
    /// </summary>
    private static final String MISSING_KEYS_MESSAGE = "Assigned {0} items miss the expected keys: {1}";
    /// <summary>
    /// The message template for unexpected substructure type in the specified structure of smart object resource.
    /// </summary>
    private static final String UNEXPECTED_TYPE_MESSAGE = "The substructure type with key `{0}` of the smart object resource structure with key `{1}` is unexpected.";
    /// <summary>
    /// The message template for unexpected substructure in the specified structure of smart object resource.
    /// </summary>
    private static final String IGNORED_SUBSTRUCTURE_MESSAGE = "The unexpected substructure with key `{0}` of the smart object resource structure with key `{1}` is ignored.";
        
    private final com.belvovio.merger.internal.c.a.i.internal.helpers.Guid2 header = new com.belvovio.merger.internal.c.a.i.internal.helpers.Guid2();    
    private ResourceBlock[] items;    
    private com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord customEnvelope;    
    private int gridSize;    
    private int sampling;    
    private PropertyName kind;    
    private String name;    
    private int style;    
    private int xResolution;    
    private int yResolution;    
    private int precision;    
    private int extra;    
    private int unitType = 592476268;    
    private boolean customStyle;

    private com.belvovio.merger.internal.c.a.i.internal.records.EnumProperty styleItem;
    private com.belvovio.merger.internal.c.a.i.internal.records.EnumProperty orientationItem;
    private com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty warpValueItem;
    private ResourceBlock topItem;
    private ResourceBlock leftItem;
    private ResourceBlock bottomItem;
    private ResourceBlock rightItem;
    private com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty perspectiveItem;
    private com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty perspectiveOtherItem;
    private com.belvovio.merger.internal.c.a.i.internal.records.IntegerProperty uOrderItem;
    private com.belvovio.merger.internal.c.a.i.internal.records.IntegerProperty vOrderItem;
    private com.belvovio.merger.internal.c.a.i.internal.records.WarpMeshItem horizontalMeshItem;
    private com.belvovio.merger.internal.c.a.i.internal.records.WarpMeshItem verticalMeshItem;
    private Dictionary<String, ResourceBlock> itemsByKey;
    private double[] meshValues = new double[MAX_POINTS >> 1];

    /// <summary>
    /// Initializes a new instance of the <see cref="WarpResourceBase"/> class with specified ID and custom style flag.
    /// </summary>
    /// <param name="warpId">The ID of the warp resource.</param>
    /// <param name="isCustom"><b>true</b> if the style of the warp is <b>Custom</b>; otherwise, <b>false</b>.</param>
    WarpResourceBase(com.belvovio.merger.internal.c.a.i.internal.helpers.Guid2 warpId, boolean isCustom) {
        this();

        warpId.copyTo(this.header);
        this.customStyle = isCustom;
        this.yResolution = 1;
        this.xResolution = 1;
        this.precision = 16;
    }

    WarpResourceBase() {
        this.gridSize = 16;
        this.style = DEFAULT_STYLE;
        this.name = NUL_STRING;
        this.kind = new PropertyName("warp");
        this.resetItemMap();
    }
        
    /// <summary>
    /// Gets the warp style.
    /// </summary>
    @Override
    public final int getStyle() {
        return this.style;
    }
        
    /// <summary>
    /// Sets the warp style.
    /// </summary>
    public final void setStyle(int value) {
        this.style = value;
    }
        
    /// <summary>
    /// Gets the warp's ID, which is constant.
    /// </summary>
    @Override
    public com.belvovio.merger.internal.c.a.i.internal.helpers.Guid2 getId() {
        return this.header;
    }

    /// <summary>
    /// Copies the specified ID into the warp's ID.
    /// </summary>
    @Override
    public void setId(com.belvovio.merger.internal.c.a.i.internal.helpers.Guid2 value) {
        value.copyTo(this.header);
    }

    /// <summary>
    /// Gets a value indicating whether this instance of <b>WarpResource</b> has a custom mesh built-in.
    /// </summary>
    @Override
    public final boolean isCustomStyle() {
        return this.customStyle;
    }
        
    /// <summary>
    /// Sets a value indicating whether this instance of <b>WarpResource</b> has a custom mesh built-in.
    /// </summary>
    @Override
    public final void setCustomStyle(boolean value) {
        this.customStyle = value;
        this.updateCustomState();
    }

    /// <summary>
    /// Gets the image horizontal resolution.
    /// </summary>
    @Override
    public int getXResolution() {
        return this.xResolution;
    }
        
    /// <summary>
    /// Sets the image horizontal resolution.
    /// </summary>
    @Override
    public void setXResolution(int value) {
        this.xResolution = value;
    }

    /// <summary>
    /// Gets the image vertical resolution.
    /// </summary>
    @Override
    public int getYResolution() {
        return this.yResolution;
    }
        
    /// <summary>
    /// Sets the image vertical resolution.
    /// </summary>
    @Override
    public void setYResolution(int value) {
        this.yResolution = value;
    }

    /// <summary>
    /// Gets the calculation resolution.
    /// </summary>
    @Override
    public int getPrecision() {
        return this.precision;
    }
        
    /// <summary>
    /// Sets the calculation resolution.
    /// </summary>
    @Override
    public void setPrecision(int value) {
        this.precision = value;
    }

    /// <summary>
    /// Gets the enlargement of the bounding rectangle.
    /// </summary>
    @Override
    public int getExtra() {
        return this.extra;
    }
        
    /// <summary>
    /// Sets the enlargement of the bounding rectangle.
    /// </summary>
    @Override
    public void setExtra(int value) {
        this.extra = value;
    }

    /// <summary>
    /// Gets the left point.
    /// </summary>
    @Override
    public final double getLeft() {
        return this.readNumber(this.leftItem, "Left");
    }
        
    /// <summary>
    /// Sets the left point.
    /// </summary>
    @Override
    public final void setLeft(double value) {
        this.writeNumber(this.leftItem, value);
    }

    /// <summary>
    /// Gets the top point.
    /// </summary>
    @Override
    public final double getTop() {
        return this.readNumber(this.topItem, "Top");
    }
        
    /// <summary>
    /// Sets the top point.
    /// </summary>
    @Override
    public final void setTop(double value) {
        this.writeNumber(this.topItem, value);
    }

    /// <summary>
    /// Gets the right point.
    /// </summary>
    @Override
    public final double getRight() {
        return this.readNumber(this.rightItem, "Right");
    }
        
    /// <summary>
    /// Sets the right point.
    /// </summary>
    @Override
    public final void setRight(double value) {
        this.writeNumber(this.rightItem, value);
    }

    /// <summary>
    /// Gets the bottom point.
    /// </summary>
    @Override
    public final double getBottom() {
        return this.readNumber(this.bottomItem, "Bottom");
    }
        
    /// <summary>
    /// Sets the bottom point.
    /// </summary>
    @Override
    public final void setBottom(double value) {
        this.writeNumber(this.bottomItem, value);
    }

    /// <summary>
    /// Gets the bounding rectangle.
    /// </summary>
    @Override
    public final Rectangle getBounds() {
        return Rectangle.fromLeftTopRightBottom(
               com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks.toInt(com.belvovio.merger.internal.c.a.i.internal.helpers.MathHelper.round(this.getLeft())),
               com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks.toInt(com.belvovio.merger.internal.c.a.i.internal.helpers.MathHelper.round(this.getTop())),
               com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks.toInt(com.belvovio.merger.internal.c.a.i.internal.helpers.MathHelper.round(this.getRight())),
               com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks.toInt(com.belvovio.merger.internal.c.a.i.internal.helpers.MathHelper.round(this.getBottom())));
    }
        
    /// <summary>
    /// Sets the bounding rectangle.
    /// </summary>
    @Override
    public final void setBounds(Rectangle value) {
        this.setLeft((double) value.getLeft());
        this.setTop((double) value.getTop());
        this.setRight((double) value.getRight());
        this.setBottom((double) value.getBottom());
    }
        
    /// <summary>
    /// Gets the array of mesh values.
    /// </summary>
    @Override
    public double[] getMeshPoints() {
        return this.meshValues;
    }

    /// <summary>
    /// Sets the array of mesh values.
    /// </summary>
    @Override
    public void setMeshPoints(double[] value) {
        this.meshValues = value;
    }
        
    /// <summary>
    /// Gets the horizontal points of the custom mesh, or throws an exception depending on <see cref="CustomStyle"/> property.
    /// </summary>
    /// <exception cref="PsdImageException">
    /// <see cref="CustomStyle"/> is not <b>true</b>.
    /// </exception>
    @Override
    public final double[] getHorizontalMeshPoints() {
        if (this.customStyle) {
            return this.horizontalMeshItem.getValues();
        }

        throw new PsdImageException("HorizontalMeshPoints can not be got because resource style is not custom");
    }
        
    /// <summary>
    /// Sets the horizontal points of the custom mesh, or throws an exception depending on <see cref="CustomStyle"/> property.
    /// </summary>
    /// <exception cref="PsdImageException">
    /// <see cref="CustomStyle"/> is not <b>true</b>.
    /// </exception>
    /// <exception cref="ArgumentNullException"><paramref name="value" /> is <b>null</b>.</exception>
    @Override
    public final void setHorizontalMeshPoints(double[] value) {
        if (value == null) {
            throw new ArgumentNullException("value", "HorizontalMeshPoints can not be set to null");
        }

        if (!this.customStyle) {
            throw new PsdImageException("HorizontalMeshPoints can not be set because resource style is not custom");
        }
        
        this.horizontalMeshItem.setValues(value);
    }

    /// <summary>
    /// Gets the vertical points of the custom mesh, or throws an exception depending on <see cref="CustomStyle"/> property.
    /// </summary>
    /// <exception cref="PsdImageException">
    /// <see cref="CustomStyle"/> is not <b>true</b>.
    /// </exception>
    @Override
    public final double[] getVerticalMeshPoints() {
        if (this.customStyle) {
            return this.verticalMeshItem.getValues();
        }

        throw new PsdImageException("VerticalMeshPoints can not be got because resource style is not custom");
    }
        
    /// <summary>
    /// Sets the vertical points of the custom mesh, or throws an exception depending on <see cref="CustomStyle"/> property.
    /// </summary>
    /// <exception cref="PsdImageException">
    /// <see cref="CustomStyle"/> is not <b>true</b>.
    /// </exception>
    /// <exception cref="ArgumentNullException"><paramref name="value" /> is <b>null</b>.</exception>
    @Override
    public final void setVerticalMeshPoints(double[] value) {
        if (value == null) {
            throw new ArgumentNullException("value", "VerticalMeshPointsItem can not be set to null");
        }

        if (!this.customStyle) {
            throw new PsdImageException("VerticalMeshPoints can not be set because resource style is not custom");
        }
        
        this.verticalMeshItem.setValues(value);
    }

    /// <summary>
    /// Gets the value type of the horizontal mesh points.
    /// </summary>
    @Override
    public final int getHorizontalMeshPointsType() {
        return this.horizontalMeshItem.getValueType();
    }
        
    /// <summary>
    /// Sets the value type of the horizontal mesh points.
    /// </summary>
    @Override
    public final void setHorizontalMeshPointsType(int value) {
        this.horizontalMeshItem.setValueType(value);
    }

    /// <summary>
    /// Gets the value type of the vertical mesh points.
    /// </summary>
    @Override
    public final int getVerticalMeshPointsType() {
        return this.verticalMeshItem.getValueType();
    }
        
    /// <summary>
    /// Sets the value type of the vertical mesh points.
    /// </summary>
    @Override
    public final void setVerticalMeshPointsType(int value) {
        this.verticalMeshItem.setValueType(value);
    }

    /// <summary>
    /// Gets the signature of the resource.
    /// </summary>
    @Override
    public int getSignature() {
        return 943868237;
    }

    /// <summary>
    /// Gets the warp value.
    /// </summary>
    @Override
    public final double getWarpValue() {
        return this.warpValueItem.getValue();
    }
        
    /// <summary>
    /// Sets the warp value.
    /// </summary>
    @Override
    public final void setWarpValue(double value) {
        this.warpValueItem.setValue(value);
    }

    /// <summary>
    /// Gets the perspective value.
    /// </summary>
    @Override
    public final double getPerspective() {
        return this.perspectiveItem.getValue();
    }
        
    /// <summary>
    /// Sets the perspective value.
    /// </summary>
    @Override
    public final void setPerspective(double value) {
        this.perspectiveItem.setValue(value);
    }

    /// <summary>
    /// Gets the other perspective value.
    /// </summary>
    @Override
    public final double getPerspectiveOther() {
        return this.perspectiveOtherItem.getValue();
    }
        
    /// <summary>
    /// Sets the other perspective value.
    /// </summary>
    @Override
    public final void setPerspectiveOther(double value) {
        this.perspectiveOtherItem.setValue(value);
    }

    /// <summary>
    /// Gets the U-order value.
    /// </summary>
    @Override
    public final int getUOrder() {
        return this.uOrderItem.getValue();
    }
        
    /// <summary>
    /// Sets the U-order value.
    /// </summary>
    @Override
    public final void setUOrder(int value) {
        this.uOrderItem.setValue(value);
    }

    /// <summary>
    /// Gets the V-order value.
    /// </summary>
    @Override
    public final int getVOrder() {
        return this.vOrderItem.getValue();
    }
        
    /// <summary>
    /// Sets the V-order value.
    /// </summary>
    @Override
    public final void setVOrder(int value) {
        this.vOrderItem.setValue(value);
    }

    /// <summary>
    /// Gets an array of the subresources of the current resource.
    /// </summary>
    @Override
    public ResourceBlock[] getItems() {
        return this.items;
    }
        
    /// <summary>
    /// Sets an array of the subresources of the current resource and binds them to the fields.
    /// </summary>
    @Override
    public void setItems(ResourceBlock[] value) {
        this.items = value;
        this.resetItemMap();
        this.customEnvelope = null;
        this.bindItems();
    }

    /// <summary>
    /// Gets the Horizontal/Vertical mesh switch.
    /// </summary>
    final boolean isHorizontal() {
        return HORIZONTAL_KEY.equals(this.orientationItem.getValue().getValue());
    }
        
    /// <summary>
    /// Sets the Horizontal/Vertical mesh switch.
    /// </summary>
    final void setHorizontal(boolean value) {
        this.orientationItem.setValue(value ? new PropertyName(HORIZONTAL_KEY) : new PropertyName(VERTICAL_KEY));
    }

    /// <summary>
    /// Gets the name of the warp.
    /// </summary>
    final String getName() {
        return this.name;
    }
        
    /// <summary>
    /// Sets the name of the warp.
    /// </summary>
    public final void setName(String value) {
        this.name = value;
    }

    /// <summary>
    /// Gets the kind of the warp.
    /// </summary>
    final PropertyName getKind() {
        return this.kind;
    }
        
    /// <summary>
    /// Sets the kind of the warp.
    /// </summary>
    public final void setKind(PropertyName value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        
        this.kind = value;
    }

    /// <summary>
    /// Gets the geometric anti-aliasing.
    /// </summary>
    public final int getSampling() {
        return this.sampling;
    }
        
    /// <summary>
    /// Sets the geometric anti-aliasing.
    /// </summary>
    public final void setSampling(int value) {
        this.sampling = value;
    }

    /// <summary>
    /// Gets the mesh size of the transformation grid.
    /// </summary>
    public final int getGridSize() {
        return this.gridSize;
    }
        
    /// <summary>
    /// Sets the mesh size of the transformation grid.
    /// </summary>
    public final void setGridSize(int value) {
        this.gridSize = value;
    }

    /// <summary>
    /// Gets the units of the bounding rectangle.
    /// </summary>
    final int getUnitType() {
        return this.unitType;
    }
        
    /// <summary>
    /// Sets the units of the bounding rectangle.
    /// </summary>
    final void setUnitType(int value) {
        this.unitType = value;
    }

    /// <summary>
    /// Gets the array of <see cref="ResourceBlock"/> objects of the warp.
    /// </summary>
    ResourceBlock[] getStructures() {
        return this.items;
    }
        
    /// <summary>
    /// Sets the array of <see cref="ResourceBlock"/> objects of the warp.
    /// </summary>
    void setStructures(ResourceBlock[] value) {
        this.items = value;
    }

    /// <summary>
    /// Gets a value indicating whether the top bound is a unit-typed bound item.
    /// </summary>
    final boolean hasUnitBounds() {
        return com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks.isType(this.topItem, com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem.class);
    }

    /// <summary>
    /// Gets the item with the specified key, or null if there is none.
    /// </summary>
    final ResourceBlock getItem(String key) {
        return this.itemsByKey.containsKey(key) ? this.itemsByKey.get_Item(key) : null;
    }
        
    /// <summary>
    /// Checks two objects for equality and throws <see cref="PsdImageException"/> if they are not equal.
    /// </summary>
    public static void checkEquals(Object first, Object second, String message) {
        if (!ObjectUtils.areEqual(first, second)) {
            throw new PsdImageException(message);
        }
    }

    /// <summary>
    /// Initializes the warp.
    /// </summary>
    abstract void initialize();
        
    /// <summary>
    /// Initializes the field with the dictionary of warp items.
    /// </summary>
    final void resetItemMap() {
        this.itemsByKey = new Dictionary<>();
    }

    /// <summary>
    /// Creates a set of generic items based on the current state.
    /// </summary>
    final ResourceBlock[] createItems() {
        List<ResourceBlock> itemList = new List<>(9);        
        this.topItem = com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem.create(
                new PropertyName(TOP_KEY), this.unitType, 0.0);
        this.leftItem = com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem.create(
                new PropertyName(LEFT_KEY), this.unitType, 0.0);
        this.bottomItem = com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem.create(
                new PropertyName(BOTTOM_KEY), this.unitType, 0.0);
        this.rightItem = com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem.create(
                new PropertyName(RIGHT_KEY), this.unitType, 0.0);
        
        this.styleItem = new com.belvovio.merger.internal.c.a.i.internal.records.EnumProperty(
                new PropertyName(STYLE_KEY),
                new PropertyName(STYLE_KEY),
                new PropertyName(this.customStyle ? WARP_CUSTOM_KEY : WARP_NONE_KEY));
        itemList.add(this.styleItem);
        
        this.orientationItem = new com.belvovio.merger.internal.c.a.i.internal.records.EnumProperty(
                new PropertyName(ROTATE_KEY),
                new PropertyName(ORIENTATION_KEY),
                new PropertyName(HORIZONTAL_KEY));
        itemList.add(this.orientationItem);
        
        this.warpValueItem = new com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty(new PropertyName(VALUE_KEY));
        this.warpValueItem.setValue(0.0);
        itemList.addItem(this.warpValueItem);
        
        itemList.addItem(new com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord(
                new PropertyName(BOUNDS_KEY),
                new PropertyName(RECTANGLE_TYPE_KEY),
                NUL_STRING,
                new ResourceBlock[] { this.topItem, this.leftItem, this.bottomItem, this.rightItem }));
        
        this.perspectiveItem = new com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty(new PropertyName(PERSPECTIVE_KEY));
        this.perspectiveItem.setValue(0.0);
        itemList.addItem(this.perspectiveItem);
        
        this.perspectiveOtherItem = new com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty(new PropertyName(PERSPECTIVE_OTHER_KEY));
        this.perspectiveOtherItem.setValue(0.0);
        itemList.addItem(this.perspectiveOtherItem);
        
        this.uOrderItem = new com.belvovio.merger.internal.c.a.i.internal.records.IntegerProperty(new PropertyName(U_ORDER_KEY));
        this.uOrderItem.setValue(DEFAULT_ORDER);
        itemList.addItem(this.uOrderItem);
        
        this.vOrderItem = new com.belvovio.merger.internal.c.a.i.internal.records.IntegerProperty(new PropertyName(V_ORDER_KEY));
        this.vOrderItem.setValue(DEFAULT_ORDER);
        itemList.addItem(this.vOrderItem);
        
        if (this.customStyle) {
            itemList.addItem(this.createCustomEnvelope());
        }

        return itemList.toArray(new ResourceBlock[0]);
    }
        
    /// <summary>
    /// Loads the items information from the items array and binds the items with the corresponding fields.
    /// </summary>
    final void loadItems(
            String structureKey,
            ResourceBlock[] collection,
            Dictionary<String, com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>> setterMap) {
        this.loadItems(structureKey, collection, setterMap, null);
    }
        
    /// <summary>
    /// Loads the items information from the items array and binds the items with the corresponding fields.
    /// </summary>
    final void loadItems(
            String structureKey,
            ResourceBlock[] collection,
            Dictionary<String, com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>> setterMap,
            String[] excluded) {
        List<String> missingKeys = new List<>(setterMap.getKeys());
        for (ResourceBlock subStructure : collection) {

            String structureStringKey = subStructure.getKey().getValue();
            this.itemsByKey.set_Item(structureStringKey, subStructure);
            missingKeys.removeItem(structureStringKey);

            try {
                setterMap.get_Item(structureStringKey).invoke(subStructure);
            }
            catch (KeyNotFoundException ignored) {
            }
            catch (ClassCastException exception) {
                throw new PsdImageException(
                        StringFormatter.format(UNEXPECTED_TYPE_MESSAGE, new Object[] { structureStringKey, structureKey }),
                        exception);
            }
        }

        if (excluded != null) {
            for (String skipped : excluded) {
                missingKeys.removeItem(skipped);
            }
        }

        if (missingKeys.size() > 0) {
            throw new PsdImageException(
                    StringFormatter.format(
                            MISSING_KEYS_MESSAGE,
                            new Object[] {
                                    StringFormatter.trim(structureKey, new char[] { NUL_CHAR }),
                                    StringFormatter.join(",", missingKeys.toArray(new String[0])) }));
        }
    }

    /// <summary>
    /// Binds the current items to the corresponding fields.
    /// </summary>
    final void bindItems() {
        Dictionary<String, com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>> itemSetterMap = new Dictionary<>();
        itemSetterMap.addItem(BOUNDS_KEY, new com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>() {
            @Override
            public void invoke(ResourceBlock item) {
                loadBounds((com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord) item);
            }
        });
        itemSetterMap.addItem(STYLE_KEY, new com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>() {
            @Override
            public void invoke(ResourceBlock item) {
                styleItem = (com.belvovio.merger.internal.c.a.i.internal.records.EnumProperty) item;
            }
        });
        itemSetterMap.addItem(ROTATE_KEY, new com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>() {
            @Override
            public void invoke(ResourceBlock item) {
                orientationItem = (com.belvovio.merger.internal.c.a.i.internal.records.EnumProperty) item;
            }
        });
        itemSetterMap.addItem(VALUE_KEY, new com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>() {
            @Override
            public void invoke(ResourceBlock item) {
                warpValueItem = (com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty) item;
            }
        });
        itemSetterMap.addItem(PERSPECTIVE_KEY, new com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>() {
            @Override
            public void invoke(ResourceBlock item) {
                perspectiveItem = (com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty) item;
            }
        });
        itemSetterMap.addItem(PERSPECTIVE_OTHER_KEY, new com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>() {
            @Override
            public void invoke(ResourceBlock item) {
                perspectiveOtherItem = (com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty) item;
            }
        });
        itemSetterMap.addItem(U_ORDER_KEY, new com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>() {
            @Override
            public void invoke(ResourceBlock item) {
                uOrderItem = (com.belvovio.merger.internal.c.a.i.internal.records.IntegerProperty) item;
            }
        });
        itemSetterMap.addItem(V_ORDER_KEY, new com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>() {
            @Override
            public void invoke(ResourceBlock item) {
                vOrderItem = (com.belvovio.merger.internal.c.a.i.internal.records.IntegerProperty) item;
            }
        });
        itemSetterMap.addItem(ENVELOPE_KEY, new com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>() {
            @Override
            public void invoke(ResourceBlock item) {
                readCustomMeshes((com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord) item);
            }
        });
        this.loadItems(WARP_KEY, this.items, itemSetterMap, new String[] { ENVELOPE_KEY });
    }

    private double readNumber(ResourceBlock item, String name) {
        com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty actual = com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks.asType(item, com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty.class);
        if (actual != null) {
            return actual.getValue();
        }

        com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem boundItem = (com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem) item;
        if (boundItem.getValueType() == this.unitType) {
            return boundItem.getValue();
        }

        throw new NotSupportedException(StringFormatter.format(
                CONVERSION_ERROR_MESSAGE,
                new Object[] {
                        name,
                        EnumExtensions.toString(com.belvovio.merger.internal.c.a.i.internal.records.WarpValueType.class, boundItem.getValueType()),
                        EnumExtensions.toString(com.belvovio.merger.internal.c.a.i.internal.records.WarpValueType.class, this.unitType) }));
    }

    private void writeNumber(ResourceBlock item, double value) {
        com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty actual = com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks.asType(item, com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty.class);
        if (actual != null) {
            actual.setValue(value);
        }
        else {
            com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem boundItem = (com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem) item;
            boundItem.setValue(value);
            boundItem.setValueType(this.unitType);
        }
    }

    private com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord createCustomEnvelope() {
        ResourceBlock[] meshItems;
        this.horizontalMeshItem = new com.belvovio.merger.internal.c.a.i.internal.records.WarpMeshItem(new PropertyName(HORIZONTAL_KEY), this.unitType, new double[POINT_COUNT]);
        this.verticalMeshItem = new com.belvovio.merger.internal.c.a.i.internal.records.WarpMeshItem(new PropertyName(VERTICAL_KEY), this.unitType, new double[POINT_COUNT]);
        meshItems = new ResourceBlock[] { this.horizontalMeshItem, this.verticalMeshItem };

        ResourceBlock[] groups = new ResourceBlock[] { new com.belvovio.merger.internal.c.a.i.internal.records.WarpMeshGroup(MESH_POINTS_KEY, RATIONAL_POINT_KEY, meshItems) };
        this.customEnvelope = new com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord(
                new PropertyName(ENVELOPE_KEY),
                new PropertyName(ENVELOPE_KEY),
                NUL_STRING, groups);
        return this.customEnvelope;
    }

    /// <summary>
    /// Adds or removes the custom envelope item so that it matches the custom style flag.
    /// </summary>
    private void updateCustomState() {
        ResourceBlock[] newItems;
        boolean useEnvelope = this.customEnvelope != null;
        int newLength = this.items.length;
        boolean removal = false;

        if (this.customStyle && !useEnvelope) {
            this.styleItem.setValue(new PropertyName(WARP_CUSTOM_KEY));
            this.itemsByKey.addItem(ENVELOPE_KEY, this.createCustomEnvelope());
            ++newLength;
        }
        else if (!this.customStyle && useEnvelope) {
            this.styleItem.setValue(new PropertyName(WARP_NONE_KEY));
            this.itemsByKey.removeItemByKey(ENVELOPE_KEY);
            this.customEnvelope = null;
            --newLength;
            removal = true;
        }
        else {
            return;
        }

        newItems = new ResourceBlock[newLength];

        int length = this.items.length;                
        ResourceBlock[] copy = this.items;
        int p = 0;
        for (int i = 0; i < newLength; i++) {
            if (removal && ENVELOPE_KEY.equals(copy[p].getKey().getValue())) {
                ++p;
            }

            newItems[i] = i < length ? copy[p++] : this.customEnvelope;
        }

        this.items = newItems;
    }

    private void readCustomMeshes(com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord info) {
        this.customStyle = WARP_CUSTOM_KEY.equals(this.styleItem.getValue().getValue());
        if (this.customStyle) {
            this.customEnvelope = info;
            com.belvovio.merger.internal.c.a.i.internal.records.WarpMeshGroup group = (com.belvovio.merger.internal.c.a.i.internal.records.WarpMeshGroup) info.getItems()[0];
            for (ResourceBlock item : group.getItems()) {
                if (HORIZONTAL_KEY.equals(item.getKey().getValue())) {
                    this.horizontalMeshItem = (com.belvovio.merger.internal.c.a.i.internal.records.WarpMeshItem) item;
                }
                else if (VERTICAL_KEY.equals(item.getKey().getValue())) {
                    this.verticalMeshItem = (com.belvovio.merger.internal.c.a.i.internal.records.WarpMeshItem) item;
                }
            }
        }
    }

    private void loadBounds(com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord bounds) {
        Dictionary<String, com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>> itemSetterMap = new Dictionary<>();
        itemSetterMap.addItem(TOP_KEY, new com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>() {
            @Override
            public void invoke(ResourceBlock item) {
                topItem = item;
            }
        });
        itemSetterMap.addItem(LEFT_KEY, new com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>() {
            @Override
            public void invoke(ResourceBlock item) {
                leftItem = item;
            }
        });
        itemSetterMap.addItem(BOTTOM_KEY, new com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>() {
            @Override
            public void invoke(ResourceBlock item) {
                bottomItem = item;
            }
        });
        itemSetterMap.addItem(RIGHT_KEY, new com.belvovio.merger.internal.c.a.i.internal.helpers.ItemSetter<ResourceBlock>() {
            @Override
            public void invoke(ResourceBlock item) {
                rightItem = item;
            }
        });
        this.loadItems(BOUNDS_KEY, bounds.getItems(), itemSetterMap);

        com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem actual = 
                com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks.asType(this.topItem, com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem.class);
        this.unitType = actual == null ? 592476268 : actual.getValueType();

        this.validateBounds();
    }

    /// <summary>
    /// Checks that the right, bottom and left bounds use the unit type of the top bound.
    /// </summary>
    private void validateBounds() {
        com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem item;

        item = com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks.asType(this.rightItem, com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem.class);
        if (item != null && item.getValueType() != this.unitType) {
            throw new NotSupportedException(StringFormatter.format(
                    CONVERSION_ERROR_MESSAGE,
                    new Object[] {
                            "Right",
                            EnumExtensions.toString(com.belvovio.merger.internal.c.a.i.internal.records.WarpValueType.class, item.getValueType()),
                            EnumExtensions.toString(com.belvovio.merger.internal.c.a.i.internal.records.WarpValueType.class, this.unitType) }));
        }

        item = com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks.asType(this.bottomItem, com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem.class);
        if (item != null && item.getValueType() != this.unitType) {
            throw new NotSupportedException(StringFormatter.format(
                    CONVERSION_ERROR_MESSAGE,
                    new Object[] {
                            "Bottom",
                            EnumExtensions.toString(com.belvovio.merger.internal.c.a.i.internal.records.WarpValueType.class, item.getValueType()),
                            EnumExtensions.toString(com.belvovio.merger.internal.c.a.i.internal.records.WarpValueType.class, this.unitType) }));
        }

        item = com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks.asType(this.leftItem, com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem.class);
        if (item != null && item.getValueType() != this.unitType) {
            throw new NotSupportedException(StringFormatter.format(
                    CONVERSION_ERROR_MESSAGE,
                    new Object[] {
                            "Left",
                            EnumExtensions.toString(com.belvovio.merger.internal.c.a.i.internal.records.WarpValueType.class, item.getValueType()),
                            EnumExtensions.toString(com.belvovio.merger.internal.c.a.i.internal.records.WarpValueType.class, this.unitType) }));
        }
    }
}
