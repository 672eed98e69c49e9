package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Collections.Generic.KeyNotFoundException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.Action;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.DataSourceInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.ObjectHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorArrayItem;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorItem;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorObjectAccessor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorTextAccessor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorValueType;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.IntegerDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.MeshPointsGroup;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException2;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.collections.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

/// <summary>
/// Abstract warp class.
/// </summary>
abstract public class WarpResource extends ImageResource implements ItemSource
{
    public static final int DEFAULT_MESH_SIZE = 8;
    public static final int SMALL_GRID_SIZE = 4;

    final static int PERSPECTIVE_COUNT = 12;

    public static final int DEFAULT_ORDER_COUNT = 8;

    /// <summary>
    /// Coordinate dimensions
    /// </summary>
    public static final int COORDINATE_DIMENSIONS = 3;

    /// <summary>
    /// Default points number.
    /// </summary>
    public static final int DEFAULT_POINT_COUNT = 8;

    /// <summary>
    /// Number of mesh points.
    /// </summary>
    final static int MESH_POINT_COUNT = 16;

    /// <summary>
    /// Warp key.
    /// </summary>
    final static String WARP_NAME = "warp";

    /// <summary>
    /// Warp name string constant
    /// </summary>
    final static String WARP_NAME_ALIAS = "warp";

    /// <summary>
    /// Null character string
    /// </summary>
    final static String NULL_CHAR_STRING = "\0";

    public static final int DEFAULT_RESOLUTION = 16;

    /// <summary>
    /// Initial zero index;
    /// </summary>
    public static final int INITIAL_INDEX = 0;

    /// <summary>
    /// Warp style key.
    /// </summary>
    final static String WARP_STYLE_KEY = "warpStyle";

    /// <summary>
    /// Warp value key.
    /// </summary>
    final static String WARP_VALUE_KEY = "warpValue";

    /// <summary>
    /// Warp perspective key.
    /// </summary>
    final static String WARP_PERSPECTIVE_KEY = "warpPerspective";

    /// <summary>
    /// Warp perspective other key.
    /// </summary>
    final static String WARP_PERSPECTIVE_OTHER_KEY = "warpPerspectiveOther";

    /// <summary>
    /// Warp rotate key.
    /// </summary>
    final static String WARP_ROTATE_KEY = "warpRotate";

    /// <summary>
    /// U order key.
    /// </summary>
    final static String U_ORDER_KEY = "uOrder";

    /// <summary>
    /// V order key.
    /// </summary>
    final static String V_ORDER_KEY = "vOrder";

    /// <summary>
    /// Orientation key.
    /// </summary>
    final static String ORIENTATION_KEY = "Ornt";

    /// <summary>
    /// Horizontal key.
    /// </summary>
    final static String HORIZONTAL_KEY = "Hrzn";

    /// <summary>
    /// Vertical key.
    /// </summary>
    final static String VERTICAL_KEY = "Vrtc";

    /// <summary>
    /// Warp none value.
    /// </summary>
    final static String WARP_NONE_VALUE = "warpNone";

    /// <summary>
    /// Warp custom value.
    /// </summary>
    final static String WARP_CUSTOM_VALUE = "warpCustom";

    /// <summary>
    /// Custom envelope key.
    /// </summary>
    final static String CUSTOM_ENVELOPE_KEY = "customEnvelopeWarp";

    /// <summary>
    /// Null character
    /// </summary>
    final static char NULL_CHAR = '\0';

    /// <summary>
    /// Mesh points key.
    /// </summary>
    final static String MESH_POINTS_KEY = "meshPoints";

    /// <summary>
    /// Rational point key.
    /// </summary>
    final static String RATIONAL_POINT_KEY = "rationalPoint";

    /// <summary>
    /// Rectangle key.
    /// </summary>
    private static final String RECTANGLE_KEY = "Rctn";

    /// <summary>
    /// Bounds key.
    /// </summary>
    private static final String BOUNDS_KEY = "bounds";

    /// <summary>
    /// Top bound key.
    /// </summary>
    private static final String TOP_KEY = "Top ";

    /// <summary>
    /// Left bound key.
    /// </summary>
    private static final String LEFT_KEY = "Left";

    /// <summary>
    /// Bottom bound key.
    /// </summary>
    private static final String BOTTOM_KEY = "Btom";

    /// <summary>
    /// Right bound key.
    /// </summary>
    private static final String RIGHT_KEY = "Rght";

    /// <summary>
    /// Bounds conversion error message.
    /// </summary>
    private static final String CONVERSION_ERROR_MESSAGE = "{0} property has `{1}` type. Conversion to the default `{2}` type is not supported.";

    /// <summary>
    /// Missed keys exception message.
    /// </summary>
    private static final String MISSING_KEYS_MESSAGE = "Assigned {0} items miss the expected keys: {1}";

    /// <summary>
    /// Unexpected substructure message
    /// </summary>
    private static final String UNEXPECTED_SUBSTRUCTURE_MESSAGE = "The substructure type with key `{0}` of the smart object resource structure with key `{1}` is unexpected.";

    /// <summary>
    /// Ignored substructure message.
    /// </summary>
    private static final String IGNORED_SUBSTRUCTURE_MESSAGE = "The unexpected substructure with key `{0}` of the smart object resource structure with key `{1}` is ignored.";

    /**
     * The ordered substructure array. It is null until assigned, and for custom style the envelope
     * is kept as its last entry.
     */
    private Descriptor[] subStructures;
    /// <summary>
    /// Represents 'customEnvelope' substructure.
    /// </summary>
    private DescriptorItem customEnvelope;

    private final DataSourceInfo transformMatrix = new DataSourceInfo();

    /// <summary>
    /// Resource kind.
    /// </summary>
    private int kind;

    /// <summary>
    /// Mesh grid size
    /// </summary>
    private int columnCount;

    private int rowCount;
    /// <summary>
    /// Resolution.
    /// </summary>
    private int resolution;

    /// <summary>
    /// Number of decimal places.
    /// </summary>
    private int decimalPlaces;

    private String resourceName;

    private DescriptorRecord warpName;
    private int samples;
    private int quality;

    /**
     * This is the default unit type for new bounds and mesh points. loadBounds resets to this same
     * value when the top bound carries no unit.
     */
    private int unitType = 592476268;

    private boolean customStyle;

    /**
     * Keyed by each loaded item's key name, including the bound children. It is rebuilt by
     * initSubStructures.
     */
    private NamedItemMap<String, Descriptor> subStructureMap;
    private DescriptorObjectAccessor warpStyleItem;
    private DescriptorObjectAccessor rotateItem;
    private DoubleItem warpValueItem;
    private Descriptor topBound;
    private Descriptor leftBound;
    private Descriptor bottomBound;
    private Descriptor rightBound;
    private DoubleItem perspectiveItem;
    private DoubleItem perspectiveOtherItem;
    private IntegerDescriptor uOrderItem;
    private IntegerDescriptor vOrderItem;
    private DescriptorArrayItem horizontalMeshItem;
    private DescriptorArrayItem verticalMeshItem;

    private double[] coefficients;

    /// <summary>
    /// Initializes a new instance of the <see cref="WarpResource"/> class with specified transform matrix and style.
    /// </summary>
    /// <param name="transform">A transform matrix.</param>
    /// <param name="isCustomStyle">If set to <c>true</c>, the warp style is custom.</param>
    WarpResource(DataSourceInfo transform, boolean isCustomStyle)
    {
        // The no-argument constructor runs first, so defaults such as resolution, kind and
        // coefficients are set before the transform and style are applied.
        this();
        // The matrix field is final, so the incoming transform is applied through copyTo rather
        // than by reassigning the field.
        transform.copyTo(this.transformMatrix);
        this.customStyle = isCustomStyle;
        // Only this constructor sets a 1 x 1 grid and 16 samples. The no-argument path leaves
        // rowCount, columnCount and samples at 0.
        this.rowCount = 1;
        this.columnCount = 1;
        this.samples = MESH_POINT_COUNT;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="WarpResource"/> class.
    /// </summary>
    WarpResource()
    {
        this.resolution = DEFAULT_RESOLUTION;
        this.kind = 3;
        // The name starts as a single NUL character, matching the empty-name placeholder used for
        // the rectangle and envelope items.
        this.resourceName = NULL_CHAR_STRING;
        this.warpName = new DescriptorRecord(WARP_NAME);
        // The coefficients array starts as eight zeros.
        this.coefficients = new double[DEFAULT_POINT_COUNT];
        // No substructure array exists yet; subStructures stays null until setItems or
        // setSubStructures assigns one.
        initSubStructures();
    }

    /// <summary>
    /// Gets data source resource type(kind).
    /// </summary>
    /// <value>
    /// Resource type(kind).
    /// </value>
    @Override
    public final int getKind()
    {
        return this.kind;
    }

    /// <summary>
    /// Sets data source resource type(kind).
    /// </summary>
    /// <param name="priKind">Resource type(kind).</param>
    public final void setKind(int priKind) {
        this.kind = priKind;
    }

    /// <summary>
    /// Gets 2D transform that need to be performed by warp.
    /// </summary>
    /// <value>
    /// 2D transform.
    /// </value>
    @Override
    public DataSourceInfo getTransform()
    {
        return this.transformMatrix;
    }

    /// <summary>
    /// Sets 2D transform that need to be performed by warp.
    /// </summary>
    /// <param name="value">2D transform.</param>
    @Override
    public void setTransform(DataSourceInfo value)
    {
        value.copyTo(this.transformMatrix);
    }

    /// <summary>
    /// Gets a value indicating whether the warp style is custom.
    /// </summary>
    /// <value>
    ///   <c>true</c> if style is custom; otherwise, <c>false</c>.
    /// </value>
    @Override
    public final boolean isCustomStyle()
    {
        return customStyle;
    }

    /// <summary>
    /// Sets a value indicating whether the warp style is custom.
    /// </summary>
    /// <param name="value">If set to <c>true</c>, sets the custom style, otherwise sets none mode.</param>
    @Override
    public final void setCustomStyle(boolean value)
    {
        this.customStyle = value;
        // Changing the flag also adds or removes the envelope substructure and rewrites the
        // warpStyle value to match.
        updateCustomEnvelope();
    }

    /// <summary>
    /// Gets grid second size.
    /// </summary>
    /// <value>
    /// Grid second size.
    /// </value>
    @Override
    public int getColumnCount()
    {
        return this.columnCount;
    }

    /// <summary>
    /// Sets grid second size.
    /// </summary>
    /// <param name="value">Grid second size.</param>
    @Override
    public void setColumnCount(int value)
    {
        this.columnCount = value;
    }

    /// <summary>
    /// Gets grid first size.
    /// </summary>
    /// <value>
    /// Grid first size.
    /// </value>
    @Override
    public int getRowCount()
    {
        return this.rowCount;
    }

    /// <summary>
    /// Sets grid first size.
    /// <param name="value">Grid first size.</param>
    /// </summary>
    @Override
    public void setRowCount(int value)
    {
        this.rowCount = value;
    }

    /// <summary>
    /// Gets warp sample number.
    /// </summary>
    /// <value>
    /// Sample number.
    /// </value>
    @Override
    public int getSamples()
    {
        return this.samples;
    }

    /// <summary>
    /// Sets warp sample number.
    /// </summary>
    /// <param name="value">Sample number.</param>
    @Override
    public void setSamples(int value)
    {
        this.samples = value;
    }

    /// <summary>
    /// Gets warp self-intersections quality.
    /// </summary>
    /// <value>
    /// Self-intersections quality.
    /// </value>
    @Override
    public int getQuality()
    {
        return this.quality;
    }

    /// <summary>
    /// Sets warp self-intersections quality.
    /// </summary>
    /// <param name="value">Self-intersections quality.</param>
    @Override
    public void setQuality(int value)
    {
        this.quality = value;
    }

    /// <summary>
    /// Gets a value indicating the bound left.
    /// </summary>
    /// <value>
    /// The length of the bound left.
    /// </value>
    @Override
    public final double getBoundLeft()
    {
        return getBoundValue(leftBound, LEFT_KEY);
    }

    /// <summary>
    /// Sets a value indicating the bound left.
    /// </summary>
    /// <param name="value">The length of the bound left.</param>
    @Override
    public final void setBoundLeft(double value)
    {
        setBoundValue(leftBound, value);
    }

    /// <summary>
    /// Gets a value indicating the bound top.
    /// </summary>
    /// <value>
    /// The length of the bound top.
    /// </value>
    @Override
    public final double getBoundTop()
    {
        return getBoundValue(topBound, "Top");
    }

    /// <summary>
    /// Sets a value indicating the bound top.
    /// </summary>
    /// <param name="value">The length of the bound top.</param>
    @Override
    public final void setBoundTop(double value)
    {
        setBoundValue(topBound, value);
    }

    /// <summary>
    /// Gets a value indicating the bound right.
    /// </summary>
    /// <value>
    /// The length of the bound right.
    /// </value>
    @Override
    public final double getBoundRight()
    {
        return getBoundValue(rightBound, "Right");
    }

    /// <summary>
    /// Sets a value indicating the bound right.
    /// </summary>
    /// <param name="value">The length of the bound right.</param>
    @Override
    public final void setBoundRight(double value)
    {
        setBoundValue(rightBound, value);
    }

    /// <summary>
    /// Gets a value indicating the bound bottom.
    /// </summary>
    /// <value>
    /// The length of the bound bottom.
    /// </value>
    @Override
    public final double getBoundBottom()
    {
        return getBoundValue(bottomBound, "Bottom");
    }

    /// <summary>
    /// Sets a value indicating the bound bottom.
    /// </summary>
    /// <param name="value">The length of the bound bottom.</param>
    @Override
    public final void setBoundBottom(double value)
    {
        setBoundValue(bottomBound, value);
    }

    /// <summary>
    /// Gets a value indicating the warp's bounding box.
    /// </summary>
    /// <value>
    /// The warp bounding box.
    /// </value>
    @Override
    public final Rectangle2 getBounds()
    {
        // Each side is rounded separately and then narrowed to int, so for example left 10.4 and
        // right 99.6 become 10 and 100. Fractional bounds do not survive a get/set round trip
        // through Rectangle2.
        return Rectangle2.fromLeftTopRightBottom(
                TypeHelper.toInt(MathHelper.round(getBoundLeft())),
                TypeHelper.toInt(MathHelper.round(getBoundTop())),
                TypeHelper.toInt(MathHelper.round(getBoundRight())),
                TypeHelper.toInt(MathHelper.round(getBoundBottom())));
    }

    /// <summary>
    /// Sets a value indicating the warp's bounding box.
    /// </summary>
    /// <param name="bounds">The warp's bounding box.</param>
    @Override
    public final void setBounds(Rectangle2 bounds)
    {
        // Each side is written independently through setBoundValue, so every unit-bearing bound
        // takes on the current unit type.
        setBoundLeft(bounds.getLeft());
        setBoundTop(bounds.getTop());
        setBoundRight(bounds.getRight());
        setBoundBottom(bounds.getBottom());
    }

    /// <summary>
    /// Gets actual warp coefficients.
    /// </summary>
    /// <value>
    /// Warp coefficients.
    /// </value>
    @Override
    public double[] getCoefficients()
    {
        return this.coefficients;
    }

    /// <summary>
    /// Sets actual warp coefficients.
    /// </summary>
    /// <param name="value">Warp coefficients.</param>
    @Override
    public void setCoefficients(double[] value)
    {
        // The array reference is stored as given; later changes by the caller to that array show
        // through getCoefficients.
        this.coefficients = value;
    }

    /// <summary>
    /// Gets any horizontal mesh grid points.
    /// </summary>
    /// <value>
    /// Array of points.
    /// </value>
    @Override
    public final double[] getHorizontalMeshPoints()
    {
        // Mesh point access is gated on the style flag. horizontalMeshItem is null until an
        // envelope is created or loaded, so that check also protects this dereference.
        if (customStyle) {
            return horizontalMeshItem.getPoints();
        } else {
            throw new FormatException2("HorizontalMeshPoints can not be got because resource style is not custom");
        }
    }

    /// <summary>
    /// Sets any horizontal mesh grid points.
    /// </summary>
    /// <param name="value">Array of points.</param>
    @Override
    public final void setHorizontalMeshPoints(double[] value)
    {
        // The null check comes before the style check, so null always gives ArgumentNullException
        // whatever the style.
        if (value == null) {
            throw new ArgumentNullException("value", "HorizontalMeshPoints can not be set to null");
        }

        if (!customStyle) {
            throw new FormatException2("HorizontalMeshPoints can not be set because resource style is not custom");
        }

        horizontalMeshItem.setPoints(value);
    }

    /// <summary>
    /// Gets any vertical mesh grid points.
    /// </summary>
    /// <value>
    /// Array of points.
    /// </value>
    @Override
    public final double[] getVerticalMeshPoints()
    {
        if (customStyle) {
            return verticalMeshItem.getPoints();
        } else {
            throw new FormatException2("VerticalMeshPoints can not be got because resource style is not custom");
        }
    }

    /// <summary>
    /// Sets any vertical mesh grid points.
    /// </summary>
    /// <param name="value">Array of points.</param>
    @Override
    public final void setVerticalMeshPoints(double[] value)
    {
        if (value == null) {
            throw new ArgumentNullException("value", "VerticalMeshPointsItem can not be set to null");
        }

        if (!customStyle) {
            throw new FormatException2("VerticalMeshPoints can not be set because resource style is not custom");
        }

        verticalMeshItem.setPoints(value);
    }

    /// <summary>
    /// Gets mesh horizontal size.
    /// </summary>
    /// <value>
    /// Mesh horizontal size.
    /// </value>
    @Override
    public final int getHorizontalMeshSize()
    {
        // Unlike the point accessors, the size accessors ignore the style flag. They need the mesh
        // item to exist, which happens only once an envelope has been created or loaded.
        return horizontalMeshItem.getCount();
    }

    /// <summary>
    /// Sets mesh horizontal size.
    /// </summary>
    @Override
    public final void setHorizontalMeshSize(int value)
    {
        horizontalMeshItem.setCount(value);
    }

    /// <summary>
    /// Gets mesh vertical size.
    /// </summary>
    /// <value>
    /// Mesh vertical size.
    /// </value>
    @Override
    public final int getVerticalMeshSize()
    {
        return verticalMeshItem.getCount();
    }

    /// <summary>
    /// Sets mesh vertical size.
    /// </summary>
    /// <param name="value">Mesh vertical size.</param>
    @Override
    public final void setVerticalMeshSize(int value)
    {
        verticalMeshItem.setCount(value);
    }

    /// <summary>
    /// Gets resource id.
    /// </summary>
    /// <value>
    /// Resource id.
    /// </value>
    @Override
    public int getResourceId()
    {
        return 943868237;
    }

    /// <summary>
    /// Gets warp value.
    /// </summary>
    /// <value>
    /// Warp value.
    /// </value>
    @Override
    public final double getWarpValue()
    {
        return warpValueItem.getValue();
    }

    /// <summary>
    /// Sets warp value.
    /// </summary>
    /// <param name="value">Warp value.</param>
    @Override
    public final void setWarpValue(double value)
    {
        warpValueItem.setValue(value);
    }

    /// <summary>
    /// Gets perspective value.
    /// </summary>
    /// <value>
    /// Perspective value.
    /// </value>
    @Override
    public final double getPerspective()
    {
        return perspectiveItem.getValue();
    }

    /// <summary>
    /// Sets perspective value.
    /// </summary>
    /// <param name="value">Perspective value.</param>
    @Override
    public final void setPerspective(double value)
    {
        perspectiveItem.setValue(value);
    }

    /// <summary>
    /// Gets perspective other value.
    /// </summary>
    /// <value>
    /// Perspective other value.
    /// </value>
    @Override
    public final double getPerspectiveOther()
    {
        return perspectiveOtherItem.getValue();
    }

    /// <summary>
    /// Sets perspective other value.
    /// </summary>
    /// <param name="value">Perspective other value.</param>
    @Override
    public final void setPerspectiveOther(double value)
    {
        perspectiveOtherItem.setValue(value);
    }

    /// <summary>
    /// Gets the U order of the polynomial warp.
    /// </summary>
    /// <returns>
    /// The U order of the polynomial warp.
    /// </returns>
    @Override
    public final int getUOrder()
    {
        return uOrderItem.getValue();
    }

    /// <summary>
    /// Sets the U order of the polynomial warp.
    /// </summary>
    /// <param name="value">The U order of the polynomial warp.</param>
    @Override
    public final void setUOrder(int value)
    {
        uOrderItem.setValue(value);
    }

    /// <summary>
    /// Gets the V order of the polynomial warp.
    /// </summary>
    /// <returns>
    /// The V order of the polynomial warp.
    /// </returns>
    @Override
    public final int getVOrder()
    {
        return vOrderItem.getValue();
    }

    /// <summary>
    /// Sets the V order of the polynomial warp.
    /// </summary>
    /// <value>
    /// The V order of the polynomial warp.
    /// </value>
    /// <param name="value">The V order of the polynomial warp.</param>
    @Override
    public final void setVOrder(int value)
    {
        vOrderItem.setValue(value);
    }

    /// <summary>
    /// Gets warp substructures.
    /// </summary>
    /// <returns>
    /// Warp substructures.
    /// </returns>
    @Override
    public Descriptor[] getItems()
    {
        return this.subStructures;
    }

    /// <summary>
    /// Sets warp substructures.
    /// </summary>
    /// <param name="value">The value.</param>
    @Override
    public void setItems(Descriptor[] value)
    {
        // The map is reset before loading so keys from the previous array do not linger. If
        // loading throws, subStructures already holds the new array while the map and item fields
        // are only partly updated.
        this.subStructures = value;
        initSubStructures();
        this.customEnvelope = null;
        loadWarpItems();
    }

    /// <summary>
    /// Gets a value indicating whether this instance has horizontal orientation.
    /// </summary>
    /// <value>
    ///   <c>true</c> if this instance has horizontal orientation; otherwise, <c>false</c>.
    /// </value>
    final boolean isHorizontal()
    {
        // Only the name "Hrzn" counts as horizontal; "Vrtc" or any other value reads as vertical.
        return HORIZONTAL_KEY.equals(rotateItem.getValue().getName());
    }

    /// <summary>
    /// Sets orientation.
    /// </summary>
    /// <param name="value">If set to <c>true</c> then orientation is horizontal, otherwise vertical.</param>
    final void setHorizontal(boolean value)
    {
        rotateItem.setValue(value ? new DescriptorRecord(HORIZONTAL_KEY) : new DescriptorRecord(VERTICAL_KEY));
    }

    /// <summary>
    /// Gets resource name.
    /// </summary>
    /// <value>
    /// Name.
    /// </value>
    final String getResourceName()
    {
        return resourceName;
    }

    /// <summary>
    /// Sets resource name.
    /// </summary>
    /// <param name="value">Name.</param>
    public final void setResourceName(String value)
    {
        this.resourceName = value;
    }

    /// <summary>
    /// Gets warp name.
    /// </summary>
    /// <value>
    /// Warp name.
    /// </value>
    final DescriptorRecord getWarpName()
    {
        return warpName;
    }

    /// <summary>
    /// Sets warp name.
    /// </summary>
    /// <param name="value">Warp name.</param>
    public final void setWarpName(DescriptorRecord value)
    {
        if (value == null) {
            throw new ArgumentNullException("value");
        } else {
            this.warpName = value;
        }
    }

    /// <summary>
    /// Gets number of decimal places after dot.
    /// </summary>
    /// <value>
    /// Number of decimal places after dot.
    /// </value>
    public final int getDecimalPlaces()
    {
        return decimalPlaces;
    }

    /// <summary>
    /// Sets number of decimal places after dots.
    /// </summary>
    /// <param name="value">Number of decimal places after dot.</param>
    public final void setDecimalPlaces(int value)
    {
        this.decimalPlaces = value;
    }

    /// <summary>
    /// Gets resolution.
    /// </summary>
    /// <value>
    /// Resolution;
    /// </value>
    public final int getResolution()
    {
        return resolution;
    }

    /// <summary>
    /// Sets resolution.
    /// </summary>
    /// <param name="value">Resolution.</param>
    public final void setResolution(int value)
    {
        this.resolution = value;
    }

    /// <summary>
    /// Gets geometry descriptors unit type.
    /// Corresponds to bounds and mesh points.
    /// </summary>
    final int getUnitType()
    {
        return unitType;
    }

    /// <summary>
    /// Sets geometry descriptors unit type.
    /// Corresponds to bounds and mesh points..
    /// </summary>
    final void setUnitType(int value)
    {
        this.unitType = value;
    }

    /// <summary>
    /// Gets warp substructures.
    /// </summary>
    /// <value>
    /// Substructures.
    /// </value>
    Descriptor[] getSubStructures()
    {
        return this.subStructures;
    }

    /// <summary>
    /// Sets warp substructures.
    /// </summary>
    /// <param name="value">Substructures.</param>
    void setSubStructures(Descriptor[] value)
    {
        // Unlike setItems, this only swaps the array; the map and the cached item fields still
        // refer to the previous substructures.
        this.subStructures = value;
    }

    /// <summary>
    /// Gets a value indicating whether the top bound is stored as a value with a unit type.
    /// </summary>
    /// <value>
    ///   <c>true</c> if the top bound has a unit type; otherwise, <c>false</c>.
    /// </value>
    final boolean hasTopBoundValue()
    {
        // Only a unit-bearing top bound counts. A DoubleItem top bound, or none at all, gives
        // false.
        return TypeHelper.isInstance(topBound, DescriptorTextAccessor.class);
    }

    /// <summary>
    /// Gets substructure by key.
    /// </summary>
    /// <param name="key">Key of substructure.</param>
    /// <returns>Substructure.</returns>
    final Descriptor getSubStructure(String key)
    {
        // Returns null for an absent key. Because the map is flat, bound child keys such as "Left"
        // are found here too.
        return subStructureMap.containsKey(key) ? subStructureMap.get_Item(key) : null;
    }

    public static void assertEqual(Object expected, Object actual, String message)
    {
        // Equality goes through ObjectHelper.areEqual. On a mismatch the given message becomes a
        // FormatException2.
        if (!ObjectHelper.areEqual(expected, actual)) {
            throw new FormatException2(message);
        }
    }

    abstract void onReset();

    /// <summary>
    /// Initializes substructures.
    /// </summary>
    final void initSubStructures()
    {
        // This replaces the map outright, dropping every entry stored by earlier loads.
        this.subStructureMap = new NamedItemMap<String, Descriptor>();
    }

    /// <summary>
    /// Creates new default substructures for warp.
    /// </summary>
    /// <returns>Substructures.</returns>
    final Descriptor[] createDefaultItems()
    {
        // The capacity of 9 is the eight fixed items plus the optional custom envelope.
        ItemList<Descriptor> items = new ItemList<Descriptor>(9);
        // This method reassigns every bound, style, value, perspective and order field, so the
        // getters and setters then act on these new objects. It does not assign subStructures or
        // fill subStructureMap; the caller must do that.
        this.topBound = DescriptorTextAccessor.create(new DescriptorRecord(TOP_KEY),
                unitType, 0.0);
        this.leftBound = DescriptorTextAccessor.create(new DescriptorRecord(LEFT_KEY),
                unitType, 0.0);
        this.bottomBound = DescriptorTextAccessor.create(new DescriptorRecord(BOTTOM_KEY),
                unitType, 0.0);
        this.rightBound = DescriptorTextAccessor.create(new DescriptorRecord(RIGHT_KEY),
                unitType, 0.0);
        this.warpStyleItem = new DescriptorObjectAccessor(new DescriptorRecord(WARP_STYLE_KEY),
                new DescriptorRecord(WARP_STYLE_KEY), new DescriptorRecord(customStyle ? WARP_CUSTOM_VALUE
                : WARP_NONE_VALUE));

        items.add(warpStyleItem);
        this.rotateItem = new DescriptorObjectAccessor(new DescriptorRecord(WARP_ROTATE_KEY),
                new DescriptorRecord(ORIENTATION_KEY), new DescriptorRecord(HORIZONTAL_KEY));

        items.add(rotateItem);
        this.warpValueItem = new DoubleItem(new DescriptorRecord(WARP_VALUE_KEY));
        warpValueItem.setValue(0.0);

        items.addItem(warpValueItem);
        // Bound children are stored in the order top, left, bottom, right. Each new bound is
        // unit-bearing, with the current unit type and value 0.0.
        items.addItem(new DescriptorItem(new DescriptorRecord(BOUNDS_KEY),
                new DescriptorRecord(RECTANGLE_KEY), NULL_CHAR_STRING, new Descriptor[]{
            topBound, leftBound, bottomBound, rightBound
        }));

        this.perspectiveItem = new DoubleItem(new DescriptorRecord(WARP_PERSPECTIVE_KEY));
        perspectiveItem.setValue(0.0);

        items.addItem(perspectiveItem);
        this.perspectiveOtherItem = new DoubleItem(new DescriptorRecord(
                WARP_PERSPECTIVE_OTHER_KEY));
        perspectiveOtherItem.setValue(0.0);

        items.addItem(perspectiveOtherItem);
        this.uOrderItem = new IntegerDescriptor(new DescriptorRecord(U_ORDER_KEY));
        // Division binds tighter than the shift, so this is 8 >> (8 / 8) = 8 >> 1 = 4; both
        // polynomial orders start at 4, not 8.
        uOrderItem.setValue(DEFAULT_ORDER_COUNT >> DEFAULT_ORDER_COUNT / DEFAULT_ORDER_COUNT);

        items.addItem(uOrderItem);
        this.vOrderItem = new IntegerDescriptor(new DescriptorRecord(V_ORDER_KEY));
        vOrderItem.setValue(DEFAULT_ORDER_COUNT >> DEFAULT_ORDER_COUNT / DEFAULT_ORDER_COUNT);

        items.addItem(vOrderItem);
        // The envelope is added only for custom style. It goes last.
        if (customStyle) {
            items.addItem(createCustomEnvelope());
        }

        return items.toArray(new Descriptor[0]);
    }

    /// <summary>
    /// Loads the items.
    /// </summary>
    /// <param name="mainKey">The main substructure key.</param>
    /// <param name="items">The substructures.</param>
    /// <param name="actions">The actions for items constructions.</param>
    /// <exception cref="FormatException2">
    /// An assigned item has an unexpected type
    /// or
    /// expected keys are missing.
    /// </exception>
    final void loadItems(String mainKey, Descriptor[] items,
                         NamedItemMap<String, Action<Descriptor>> actions)
    {
        loadItemsWithOptionalKeys(mainKey, items, actions, null);
    }

    /// <summary>
    /// Loads the items.
    /// </summary>
    /// <param name="mainKey">The main substructure key.</param>
    /// <param name="items">The substructures.</param>
    /// <param name="actions">The actions for items constructions.</param>
    /// <param name="optionalKeys">The keys for optional items.</param>
    /// <exception cref="FormatException2">
    /// An assigned item has an unexpected type
    /// or
    /// expected keys are missing.
    /// </exception>
    final void loadItemsWithOptionalKeys(
            String mainKey,
            Descriptor[] items,
            NamedItemMap<String, Action<Descriptor>> actions,
            String[] optionalKeys)
    {
        // Every key that has an action is expected at the start. Each key found in the input, and
        // then each optional key, is struck off this list.
        ItemList<String> expectedKeys = new ItemList<String>(actions.getKeys());
        for (Descriptor item : items) {
            String key = item.getKey().getName();
            // The map is flat and last-write-wins: a repeated key replaces the earlier entry, and
            // the nested loadItems call from loadBounds stores the "Top ", "Left", "Btom" and
            // "Rght" children in this same map beside the warp-level keys.
            subStructureMap.set_Item(key, item);
            expectedKeys.removeItem(key);
            try {
                // Actions run in array order. loadCustomEnvelope reads warpStyleItem, so the
                // custom style is decided by whichever warpStyle item was assigned before the
                // envelope entry is reached.
                actions.get_Item(key).invoke(item);
            } catch (KeyNotFoundException e) {
                //ignored: items without an action are only stored in the map
            } catch (ClassCastException e) {
                // Only a ClassCastException from an action's cast is wrapped here, naming the item
                // key and the parent key. Other exceptions pass through unchanged, such as the
                // NotSupportedException from validateBoundTypes or a FormatException2 raised by
                // the nested bounds load.
                throw new FormatException2(StringHelper.format(UNEXPECTED_SUBSTRUCTURE_MESSAGE,
                        new Object[]{key, mainKey}), e);
            }
        }

        if (optionalKeys != null) {
            for (String key : optionalKeys) {
                expectedKeys.removeItem(key);
            }
        }

        // Unknown keys never fail the load; only action keys that are neither present nor optional
        // do. A type error in any item is reported before a missing-key error, because the loop
        // finishes first.
        if (expectedKeys.size() > 0) {
            throw new FormatException2(StringHelper.format(MISSING_KEYS_MESSAGE,
                    new Object[]{StringHelper.trim(mainKey, new char[]{NULL_CHAR}), StringHelper.join(",",
                        expectedKeys.toArray(new String[0]))}));
        }
    }

    /// <summary>
    /// Parses new substructures and updates current items.
    /// </summary>
    final void loadWarpItems()
    {
        NamedItemMap<String, Action<Descriptor>> actions
                = new NamedItemMap<String, Action<Descriptor>>();
        actions.addItem(BOUNDS_KEY, new Action<Descriptor>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void invoke(Descriptor item)
            {
                loadBounds((DescriptorItem) item);
            }
        });

        actions.addItem(WARP_STYLE_KEY, new Action<Descriptor>() {
                    /**
                     * {@inheritDoc}
                     */
                    @Override
                    public void invoke(Descriptor item)
                    {
                        warpStyleItem = (DescriptorObjectAccessor) item;
                    }
                });

        actions.addItem(WARP_ROTATE_KEY, new Action<Descriptor>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void invoke(Descriptor item)
            {
                rotateItem = (DescriptorObjectAccessor) item;
            }
        });

        actions.addItem(WARP_VALUE_KEY, new Action<Descriptor>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void invoke(Descriptor item)
            {
                warpValueItem = (DoubleItem) item;
            }
        });

        actions.addItem(WARP_PERSPECTIVE_KEY, new Action<Descriptor>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void invoke(Descriptor item)
            {
                perspectiveItem = (DoubleItem) item;
            }
        });

        actions.addItem(WARP_PERSPECTIVE_OTHER_KEY, new Action<Descriptor>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void invoke(Descriptor item)
            {
                perspectiveOtherItem = (DoubleItem) item;
            }
        });

        actions.addItem(U_ORDER_KEY, new Action<Descriptor>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void invoke(Descriptor item)
            {
                uOrderItem = (IntegerDescriptor) item;
            }
        });

        actions.addItem(V_ORDER_KEY, new Action<Descriptor>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void invoke(Descriptor item)
            {
                vOrderItem = (IntegerDescriptor) item;
            }
        });

        actions.addItem(CUSTOM_ENVELOPE_KEY, new Action<Descriptor>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void invoke(Descriptor item)
            {
                loadCustomEnvelope((DescriptorItem) item);
            }
        });

        // Every key except "customEnvelopeWarp" is required, and a missing one raises
        // FormatException2. subStructures must be non-null here.
        loadItemsWithOptionalKeys(WARP_NAME, subStructures, actions,
                                  new String[]{CUSTOM_ENVELOPE_KEY});
    }

    /**
     * The side name is used only in the error message, so getBoundTop passes "Top" rather than the
     * "Top " key.
     */
    private double getBoundValue(Descriptor bound, String side)
    {
        DoubleItem floatBound = (DoubleItem) TypeHelper.tryCast(bound, DoubleItem.class);
        if (floatBound != null) {
            return floatBound.getValue();
        }

        // Any bound that is not a DoubleItem must be a DescriptorTextAccessor; anything else fails
        // this cast. No unit conversion is attempted, so a bound whose unit type differs from the
        // resource's is rejected.
        DescriptorTextAccessor integerBound = (DescriptorTextAccessor) bound;
        if (integerBound.getUnitType() == this.unitType) {
            return integerBound.getValue();
        } else {
            throw new NotSupportedException(StringHelper.format(CONVERSION_ERROR_MESSAGE,
                    new Object[]{side, EnumHelper.getName(DescriptorValueType.class,
                        integerBound.getUnitType()), EnumHelper.getName(DescriptorValueType.class, this.unitType)}));
        }
    }

    private void setBoundValue(Descriptor bound, double value)
    {
        DoubleItem floatBound = (DoubleItem) TypeHelper.tryCast(bound, DoubleItem.class);
        if (floatBound != null) {
            floatBound.setValue(value);
        } else {
            // Writing a unit-bearing bound also stamps it with the resource unit type. After a
            // set, getBoundValue for that side no longer throws on a unit mismatch. The value
            // itself is stored as given, without conversion.
            DescriptorTextAccessor integerBound = (DescriptorTextAccessor) bound;
            integerBound.setValue(value);
            integerBound.setUnitType(this.unitType);
        }
    }

    private DescriptorItem createCustomEnvelope()
    {
        this.horizontalMeshItem = new DescriptorArrayItem(new DescriptorRecord(HORIZONTAL_KEY),
                unitType, new double[MESH_POINT_COUNT]);
        this.verticalMeshItem = new DescriptorArrayItem(new DescriptorRecord(VERTICAL_KEY),
                unitType, new double[MESH_POINT_COUNT]);

        Descriptor[] meshes = new Descriptor[]{horizontalMeshItem, verticalMeshItem};
        MeshPointsGroup meshPoint = new MeshPointsGroup(MESH_POINTS_KEY,
                                                        RATIONAL_POINT_KEY, meshes);
        this.customEnvelope = new DescriptorItem(new DescriptorRecord(CUSTOM_ENVELOPE_KEY),
                new DescriptorRecord(CUSTOM_ENVELOPE_KEY), NULL_CHAR_STRING,
                        new Descriptor[]{meshPoint});
        return customEnvelope;
    }

    /// <summary>
    /// Updates custom envelope structure while the custom style is changing.
    /// </summary>
    private void updateCustomEnvelope()
    {
        // A non-null customEnvelope is what marks the envelope as present. The array is rebuilt
        // only when the style flag and this marker disagree; otherwise the method returns without
        // touching anything.
        boolean customItemsLoaded = customEnvelope != null;
        // Requires subStructures and warpStyleItem to be set already, through setItems or
        // setSubStructures plus createDefaultItems. On a freshly constructed instance,
        // subStructures is null and this line throws.
        int oldCount = subStructures.length;
        int newCount = oldCount;
        boolean needRemoveCustomEnvelope = false;

        if (customStyle && !customItemsLoaded) {
            warpStyleItem.setValue(new DescriptorRecord(WARP_CUSTOM_VALUE));
            // The new envelope brings fresh mesh items of 16 zero points each, in the current unit
            // type. Any earlier mesh points are not carried over.
            subStructureMap.addItem(CUSTOM_ENVELOPE_KEY, createCustomEnvelope());
            newCount++;
        } else if (!customStyle && customItemsLoaded) {
            warpStyleItem.setValue(new DescriptorRecord(WARP_NONE_VALUE));
            subStructureMap.removeItemByKey(CUSTOM_ENVELOPE_KEY);
            customEnvelope = null;
            newCount--;
            needRemoveCustomEnvelope = true;
        } else {
            return;
        }

        Descriptor[] newItems = new Descriptor[newCount];
        Descriptor[] oldItems = subStructures;
        int index = INITIAL_INDEX;
        // When removing, the loop skips the old envelope wherever it sits and copies the other
        // entries in order.
        for (int i = 0; i < newCount; i++) {
            if (needRemoveCustomEnvelope && CUSTOM_ENVELOPE_KEY.equals(oldItems[index]
                    .getKey().getName())) {
                index++;
            }
            // When adding, newCount is oldCount + 1, so the final slot (i == oldCount)
            // receives the new envelope and every earlier slot keeps its old item.
            newItems[i] = i >= oldCount ? customEnvelope : oldItems[index++];
        }

        this.subStructures = newItems;
    }

    /// <summary>
    /// Load custom envelope substructure.
    /// </summary>
    /// <param name="envelopeItem">The envelope item.</param>
    private void loadCustomEnvelope(DescriptorItem envelopeItem)
    {
        // The style flag is re-derived from the loaded warpStyle value, overriding whatever the
        // constructor or setCustomStyle set. Only the value "warpCustom" counts as custom.
        customStyle = WARP_CUSTOM_VALUE.equals(warpStyleItem.getValue().getName());
        if (customStyle) {
            customEnvelope = envelopeItem;
            // The envelope's first child must be a MeshPointsGroup, or a ClassCastException
            // results. Children keyed other than "Hrzn" or "Vrtc" are ignored, and a missing axis
            // keeps its previous mesh item.
            MeshPointsGroup meshPoints = (MeshPointsGroup) envelopeItem.getItems()[INITIAL_INDEX];
            for (Descriptor item : meshPoints.getItems()) {
                if (HORIZONTAL_KEY.equals(item.getKey().getName())) {
                    horizontalMeshItem = (DescriptorArrayItem) item;
                } else if (VERTICAL_KEY.equals(item.getKey().getName())) {
                    verticalMeshItem = (DescriptorArrayItem) item;
                }
            }
        }
    }

    /// <summary>
    /// Loads bounds substructures.
    /// </summary>
    /// <param name="boundsItem">The bounds.</param>
    private void loadBounds(DescriptorItem boundsItem)
    {
        NamedItemMap<String, Action<Descriptor>> actions = new NamedItemMap<String, Action<Descriptor>>();
        actions.addItem(TOP_KEY, new Action<Descriptor>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void invoke(Descriptor value)
            {
                topBound = value;
            }
        });

        actions.addItem(LEFT_KEY, new Action<Descriptor>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void invoke(Descriptor value)
            {
                leftBound = value;
            }
        });

        actions.addItem(BOTTOM_KEY, new Action<Descriptor>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void invoke(Descriptor value)
            {
                bottomBound = value;
            }
        });

        actions.addItem(RIGHT_KEY, new Action<Descriptor>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public void invoke(Descriptor value)
            {
                rightBound = value;
            }
        });

        loadItems(BOUNDS_KEY, boundsItem.getItems(), actions);

        DescriptorTextAccessor integerBound = (DescriptorTextAccessor) TypeHelper
                .tryCast(topBound, DescriptorTextAccessor.class);
        // The top bound sets the unit type for the whole resource. If it is not unit-bearing (for
        // example a DoubleItem), the unit type falls back to the same default as the field
        // initializer. The other three bounds are then checked against it, which is why top is not
        // checked in validateBoundTypes.
        unitType = integerBound == null ? 592476268
                : integerBound.getUnitType();
        validateBoundTypes();
    }

    /**
     * Only unit-bearing bounds are compared, and a DoubleItem bound always passes. The first
     * mismatch found, in the order right, bottom, left, throws and leaves the remaining bounds
     * unchecked.
     */
    private void validateBoundTypes()
    {
        DescriptorTextAccessor integerBound = (DescriptorTextAccessor) TypeHelper
                .tryCast(rightBound, DescriptorTextAccessor.class);
        if (integerBound != null && integerBound.getUnitType() != this.unitType) {
            throw new NotSupportedException(StringHelper.format(CONVERSION_ERROR_MESSAGE,
                    new Object[]{"Right", EnumHelper.getName(DescriptorValueType.class,
                        integerBound.getUnitType()), EnumHelper.getName(DescriptorValueType.class, this.unitType)}));
        }

        integerBound = (DescriptorTextAccessor) TypeHelper.tryCast(bottomBound,
                DescriptorTextAccessor.class);
        if (integerBound != null && integerBound.getUnitType() != this.unitType) {
            throw new NotSupportedException(StringHelper.format(CONVERSION_ERROR_MESSAGE,
                    new Object[]{"Bottom", EnumHelper.getName(DescriptorValueType.class,
                        integerBound.getUnitType()), EnumHelper.getName(DescriptorValueType.class, this.unitType)}));
        }

        integerBound = (DescriptorTextAccessor) TypeHelper.tryCast(leftBound,
                DescriptorTextAccessor.class);
        if (integerBound != null && integerBound.getUnitType() != this.unitType) {
            throw new NotSupportedException(StringHelper.format(CONVERSION_ERROR_MESSAGE,
                    new Object[]{"Left", EnumHelper.getName(DescriptorValueType.class,
                        integerBound.getUnitType()), EnumHelper.getName(DescriptorValueType.class, this.unitType)}));
        }
    }
}
