/*
 * Keeps a layer resource's descriptor list in step with parsed VectorShapeOriginSettings objects.
 * The resource holds two views of that data: raw item blocks, which getSize counts and write
 * emits, and one settings object per shape origin. setItems parses the blocks through
 * loadDescriptors and toShapeOriginSettings and records in descriptorsByKey which record came from
 * which settings key. setShapeOriginSettings and write go the other way through
 * refreshDescriptorList and collectDescriptors, which reuse known records and rewrite only those
 * whose settings report a change, or build new records from templates. The to* readers and apply*
 * writers both pass each record's children through applyEntries, which dispatches on child key
 * names and rejects a record that lacks an expected key.
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.imaging.engine.core.StreamContainer;
import com.belvovio.merger.internal.imaging.engine.core.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.imaging.engine.core.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.imaging.engine.core.internal.Exceptions.Collections.Generic.KeyNotFoundException;
import com.belvovio.merger.internal.imaging.engine.core.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.imaging.engine.core.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.imaging.engine.core.internal.shapeorigin.AffineTransform;
import com.belvovio.merger.internal.imaging.engine.core.internal.shapeorigin.QuadCorners;
import com.belvovio.merger.internal.imaging.engine.core.internal.shapeorigin.ShapeBBox;
import com.belvovio.merger.internal.imaging.engine.core.internal.shapeorigin.VectorShapeOriginSettings;
import com.belvovio.merger.internal.imaging.engine.core.internal.structures.BooleanProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord;
import com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.IntegerProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.ListProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem;
import com.belvovio.merger.internal.c.a.i.internal.records.WarpValueType;
import com.belvovio.merger.internal.imaging.engine.core.internal.helpers.CharConverter;
import com.belvovio.merger.internal.imaging.engine.core.internal.helpers.Guid2;
import com.belvovio.merger.internal.imaging.engine.core.internal.helpers.ItemSetter;
import com.belvovio.merger.internal.imaging.engine.core.internal.helpers.StringFormatter;
import com.belvovio.merger.internal.imaging.engine.core.internal.util.EnumNameTable;
import com.belvovio.merger.internal.imaging.engine.core.internal.util.TypeChecks;
import com.belvovio.merger.internal.imaging.engine.core.system.EnumExtensions;
import com.belvovio.merger.internal.imaging.engine.core.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.imaging.engine.core.system.collections.Generic.List;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;

/// <summary>
/// Represents the vector origin data (vogk) resource.
/// </summary>
public final class VectorOriginResource extends LayerResource {

    /// <summary>
    /// The vogk resource id.
    /// </summary>
    public static final int RESOURCE_ID = 0x76_6F_67_6B; // vogk

    /**
     * Key name of the list property inside items that holds the descriptors. loadDescriptors
     * selects the list by this name, and createDescriptorList gives each new list this name.
     */
    public static final String DESCRIPTOR_LIST_KEY = "keyDescriptorList";

    /**
     * Key names of the four corner point descriptors. Corner A maps to slots 0 and 1 of the
     * eight-double corner array, B to 2 and 3, C to 4 and 5, and D to 6 and 7.
     */
    public static final String RECT_CORNER_A_KEY = "rectangleCornerA";
    public static final String RECT_CORNER_B_KEY = "rectangleCornerB";
    public static final String RECT_CORNER_C_KEY = "rectangleCornerC";
    public static final String RECT_CORNER_D_KEY = "rectangleCornerD";
    /**
     * Serves as the default one-character name. It is also stripped from both ends of a parent key
     * before applyEntries puts that key into the missing-keys message.
     */
    public static final char NUL_CHAR = '\0';
    public static final String NULL_TEXT = "null";
    /**
     * applyEntries fills {0} with the trimmed parent key and {1} with the comma-joined missing
     * keys.
     */
    public static final String MISSING_KEYS_FORMAT = "Assigned {0} items miss the expected keys in vogk resource: {1}";
    /**
     * {0} is the child key whose cast failed and {1} is the key of its parent record.
     */
    public static final String BAD_TYPE_FORMAT = "The substructure type with key `{0}` of the vogk resource structure with key `{1}` is unexpected.";
    /**
     * Class id that createPointDescriptor gives to each new point descriptor.
     */
    public static final String POINT_PREFIX = "Pnt ";
    /**
     * writePointCoords looks up the x and y coordinates of a point by these names.
     */
    public static final String HORIZONTAL_KEY = "Hrzn";
    public static final String VERTICAL_KEY = "Vrtc";

    /**
     * This order fixes the order in which createBoxCornersDescriptor builds the four corner
     * points.
     */
    public static final String[] RECT_CORNER_KEYS = {
            RECT_CORNER_A_KEY,
            RECT_CORNER_B_KEY,
            RECT_CORNER_C_KEY,
            RECT_CORNER_D_KEY
    };

    /**
     * Horizontal comes first, so a newly built point lists x before y. readRectCorner relies on
     * that order because it reads a point's values by position.
     */
    public static final String[] POINT_COORD_KEYS = {
            HORIZONTAL_KEY,
            VERTICAL_KEY
    };


    /**
     * Class key and name of every descriptor that createDescriptor builds. getSize counts both and
     * write emits both.
     */
    private PropertyName nameKey;
    private String name;
    /**
     * Raw blocks that getSize counts and write emits. refreshDescriptorList may replace this array
     * with a single descriptor list.
     */
    private ResourceBlock[] items;
    /**
     * Stays null until setItems or setShapeOriginSettings runs. While it is null,
     * refreshDescriptorList does nothing and getShapeOriginSettings throws.
     */
    private VectorShapeOriginSettings[] shapeOriginSettings;
    /**
     * Maps each settings key to the record it was read from or built into. An unchanged setting
     * can then reuse its record without rewriting it.
     */
    private Dictionary<Guid2, CompInfoRecord> descriptorsByKey = new Dictionary<Guid2, CompInfoRecord>();
    /**
     * The list property inside items whose children are the descriptors. refreshDescriptorList
     * swaps these children in place.
     */
    private ListProperty descriptorList;
    /**
     * write emits this field right after the inherited write(container) call.
     */
    private int version;
    /**
     * The index of each key here is the case number used by toShapeOriginSettings and
     * applyShapeOriginSettings. Reordering the entries changes which property each key is read
     * into and written from. Any other index falls to the default branch of both switches.
     */
    public static final EnumNameTable KEY_TABLE = new EnumNameTable(
            /*0*/"keyShapeInvalidated",
            /*1*/"keyOriginIndex",
            /*2*/"keyOriginType",
            /*3*/"keyOriginResolution",
            /*4*/"keyOriginShapeBBox",
            /*5*/"keyOriginRRectRadii",
            /*6*/"Trnf",
            /*7*/"keyOriginBoxCorners"
    );

    /**
     * Starts with a one-NUL-character name and a "null" class key, so getSize and write have
     * values even before setKeyAndName is called.
     */
    public VectorOriginResource() {
        setKeyAndName(String.valueOf(NUL_CHAR), new PropertyName(NULL_TEXT));
    }

    @Override
    public int getTypeId() {
        return 943868237; // 8BIM
    }

    @Override
    public int getResourceId() {
        return RESOURCE_ID;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int value) {
        version = value;
    }

    @Override
    public int getSize() {
        // Adds fixed 8 and 4 bytes, two bytes per name character and the class key length. For the
        // default one-character name this is 8 + 4 + 2 = 14 plus the class key, and 18 once the
        // item count below is added.
        int result = 8 + 4 + (name.length() * 2) + nameKey.getLength();

        // Item count
        result += 4;

        // computeLength adds every non-null item's size before the total is aligned.
        return Alignment.align(computeLength(result));
    }

    /**
     * Throws instead of returning null. After setItems with no descriptor list it returns an empty
     * array rather than throwing.
     */
    public VectorShapeOriginSettings[] getShapeOriginSettings() {

        if (shapeOriginSettings == null) {
            throw new NotSupportedException(StringFormatter.concat(new String[]{"The vogk resource does not have parsed shape origin settings.",
                    "Looks like either property Items was not set or has unknown structure, which is not supported yet."}));
        }

        return shapeOriginSettings;
    }

    /**
     * Refreshes right away, so items and descriptorList reflect the new settings without waiting
     * for write.
     */
    public void setShapeOriginSettings(VectorShapeOriginSettings[] value) {
        if (value == null)
            throw new ArgumentNullException("ShapeOriginSettings");

        shapeOriginSettings = value;
        refreshDescriptorList();
    }

    /**
     * Returns the blocks as they were last set, or as refreshDescriptorList rebuilt them.
     */
    public ResourceBlock[] getItems() {
        return items;
    }

    /**
     * Stores the blocks and reparses them, which discards the previous descriptor map and
     * settings.
     */
    public void setItems(ResourceBlock[] value) {
        items = value;
        loadDescriptors(value);
    }

    @Override
    public int getDepth() {
        return 6;
    }

    @Override
    public void write(StreamContainer container, int version) {
        // Must run first, so that changed settings are folded into items before the item count and
        // the items are written.
        refreshDescriptorList();

        write(container);

        // Alignment at the end is measured from this position, which is just after the inherited
        // write output.
        long sizePos = container.getPosition();

        container.write(ByteConverter.toBytes(this.version));
        container.write(ByteConverter.toBytes(16));
        DataWriter.writeString(container, name);
        nameKey.write(container);

        // Item count
        container.write(ByteConverter.toBytes(getItems().length));

        // Each block writes itself; their sizes are the ones computeLength counted in getSize.
        for (ResourceBlock item : getItems()) {
            item.write(container);
        }

        Alignment.align(container, sizePos);
    }

    /**
     * The first argument becomes the name and the second the class key. Only descriptors that
     * createDescriptor builds after this call pick them up; existing records keep their own.
     */
    public void setKeyAndName(String key, PropertyName nameKey) {
        this.name = key;
        this.nameKey = nameKey;
    }

    /**
     * Reads each child of one descriptor into settings by its KEY_TABLE index. A child with an
     * unknown key marks the result unsupported instead of failing. A child of the wrong type
     * throws ClassCastException. Clearing the changed flag at the end keeps collectDescriptors
     * from rewriting a record whose settings were only parsed.
     */
    private static VectorShapeOriginSettings toShapeOriginSettings(CompInfoRecord descriptor) {
        final VectorShapeOriginSettings result = new VectorShapeOriginSettings();

        for (ResourceBlock item : descriptor.getItems()) {
            switch (KEY_TABLE.indexOf(item.getKey().getName())) {
                case 0:
                    result.setShapeInvalidated(((BooleanProperty) item).getValue());
                    break;
                case 1:
                    result.setOriginIndex(((IntegerProperty) item).getValue());
                    break;
                case 2:
                    result.setOriginType(((IntegerProperty) item).getValue());
                    break;
                case 3:
                    result.setOriginResolution(((DoubleProperty) item).getValue());
                    break;
                case 4:
                    result.setOriginShapeBBox(toShapeBBox((CompInfoRecord) item));
                    break;
                case 5:
                    result.setOriginRRectRadii(toQuadCorners((CompInfoRecord) item));
                    break;
                case 6:
                    result.setAffineTransform(toAffineTransform((CompInfoRecord) item));
                    break;
                case 7:
                    result.setBoxCorners(toRectangleCorners((CompInfoRecord) item));
                    break;
                default:
                    result.setUnsupported(true);
                    break;
            }
        }

        result.setChanged(false);

        return result;
    }

    /**
     * Gathers the unit version and four bounds through applyEntries. A missing bound or version
     * throws PsdImageException, extra keys are ignored, and each bound must pass readVectorBound.
     */
    private static ShapeBBox toShapeBBox(CompInfoRecord descriptor) {
        final ShapeBBox result = new ShapeBBox();
        Dictionary<String, ItemSetter<ResourceBlock>> setters = new Dictionary<String, ItemSetter<ResourceBlock>>();

        setters.addItem("unitValueQuadVersion", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setUnitVersion(((IntegerProperty) item).getValue());
            }
        });

        setters.addItem("Top ", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setTop(readVectorBound(item));
            }
        });

        setters.addItem("Left", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setLeft(readVectorBound(item));
            }
        });

        setters.addItem("Btom", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setBottom(readVectorBound(item));
            }
        });

        setters.addItem("Rght", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setRight(readVectorBound(item));
            }
        });

        // The parent key is passed only so that error messages can name the record.
        applyEntries(descriptor.getKey().getName(), descriptor.getItems(), setters);

        return result;
    }

    /**
     * Uses the same scheme as toShapeBBox, for the four rounded-corner radii keyed topLeft,
     * topRight, bottomRight and bottomLeft.
     */
    private static QuadCorners toQuadCorners(CompInfoRecord descriptor) {
        final QuadCorners result = new QuadCorners();
        Dictionary<String, ItemSetter<ResourceBlock>> setters = new Dictionary<String, ItemSetter<ResourceBlock>>();

        setters.addItem("unitValueQuadVersion", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setUnitVersion(((IntegerProperty) item).getValue());
            }
        });

        setters.addItem("topLeft", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setTopLeft(readVectorBound(item));
            }
        });

        setters.addItem("topRight", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setTopRight(readVectorBound(item));
            }
        });

        setters.addItem("bottomRight", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setBottomRight(readVectorBound(item));
            }
        });

        setters.addItem("bottomLeft", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setBottomLeft(readVectorBound(item));
            }
        });

        applyEntries(descriptor.getKey().getName(), descriptor.getItems(), setters);

        return result;
    }

    /**
     * Returns the corners as eight doubles in the order A.x, A.y, B.x, B.y, C.x, C.y, D.x, D.y.
     * The one-element x and y arrays let readRectCorner hand back two values from one call. For
     * example, corner C at (10, 20) lands in result[4] = 10 and result[5] = 20.
     */
    private static double[] toRectangleCorners(CompInfoRecord descriptor) {
        final double[] result = new double[8];
        final double[] x = {0};
        final double[] y = {0};
        Dictionary<String, ItemSetter<ResourceBlock>> setters = new Dictionary<String, ItemSetter<ResourceBlock>>();

        setters.addItem(RECT_CORNER_A_KEY, new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                x[0] = result[0];
                y[0] = result[1];

                readRectCorner(item, x, y);

                result[0] = x[0];
                result[1] = y[0];
            }
        });

        setters.addItem(RECT_CORNER_B_KEY, new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                x[0] = result[2];
                y[0] = result[3];

                readRectCorner(item, x, y);

                result[2] = x[0];
                result[3] = y[0];
            }
        });

        setters.addItem(RECT_CORNER_C_KEY, new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                x[0] = result[4];
                y[0] = result[5];

                readRectCorner(item, x, y);

                result[4] = x[0];
                result[5] = y[0];
            }
        });

        setters.addItem(RECT_CORNER_D_KEY, new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                x[0] = result[6];
                y[0] = result[7];

                readRectCorner(item, x, y);

                result[6] = x[0];
                result[7] = y[0];
            }
        });

        applyEntries(descriptor.getKey().getName(), descriptor.getItems(), setters);

        return result;
    }

    /**
     * Reads the six coefficients xx, xy, yx, yy, tx and ty. Each one must be present and pass
     * readCoordinate.
     */
    private static AffineTransform toAffineTransform(CompInfoRecord descriptor) {
        final AffineTransform result = new AffineTransform();
        Dictionary<String, ItemSetter<ResourceBlock>> setters = new Dictionary<String, ItemSetter<ResourceBlock>>();

        setters.addItem("xx", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setXx(readCoordinate(item));
            }
        });

        setters.addItem("xy", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setXy(readCoordinate(item));
            }
        });

        setters.addItem("yx", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setYx(readCoordinate(item));
            }
        });

        setters.addItem("yy", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setYy(readCoordinate(item));
            }
        });

        setters.addItem("tx", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setTx(readCoordinate(item));
            }
        });

        setters.addItem("ty", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                result.setTy(readCoordinate(item));
            }
        });

        applyEntries(descriptor.getKey().getName(), descriptor.getItems(), setters);

        return result;
    }

    /**
     * Accepts only a DoubleProperty. When tryCast yields null, the method throws
     * InvalidDescriptorException naming the item's key.
     */
    private static double readCoordinate(ResourceBlock item) {
        DoubleProperty value = TypeChecks.tryCast(item, DoubleProperty.class);
        if (item == null) {
            throw new InvalidDescriptorException("Point coordinate value should be not null DoubleStructure in RectangleCorners item");
        }

        if (value == null) {
            throw new InvalidDescriptorException(StringFormatter.concat(new String[]{item.getKey().getName(), " should be not null DoubleStructure"}));
        }

        return value.getValue();
    }

    /**
     * Reads a point by position: the first child is x and the second is y, whatever their keys.
     * Any count other than two throws InvalidDescriptorException.
     */
    private static void readRectCorner(ResourceBlock item, double[] x, double[] y) {
        CompInfoRecord pointDescriptor = TypeChecks.tryCast(item, CompInfoRecord.class);
        if (item == null) {
            throw new InvalidDescriptorException("Point value should be not null DescriptorStructure in RectangleCorners structure");
        }

        if (pointDescriptor == null) {
            throw new InvalidDescriptorException(StringFormatter.concat(new String[]{item.getKey().getName(), " should be DescriptorStructure in RectangleCorners structure"}));
        }

        if (pointDescriptor.getItems() == null || pointDescriptor.getItems().length != 2) {
            throw new InvalidDescriptorException(StringFormatter.concat(new String[]{item.getKey().getName(), " should have exactly two DoubleStructures in RectangleCorners structure"}));
        }

        ResourceBlock xItem = pointDescriptor.getItems()[0];
        ResourceBlock yItem = pointDescriptor.getItems()[1];

        x[0] = readCoordinate(xItem);
        y[0] = readCoordinate(yItem);

    }

    /**
     * A block that is not a WarpBoundItem fails this cast with ClassCastException, which
     * applyEntries rethrows as PsdImageException. A bound of any other value type throws
     * NotSupportedException carrying that type's name.
     */
    private static double readVectorBound(ResourceBlock structure) {
        WarpBoundItem item = (WarpBoundItem) structure;
        // Only values in "#Pxl" units are supported
        if (item.getValueType() != 592476268) {
            throw new NotSupportedException(
                    StringFormatter.concat(new String[]{
                            EnumExtensions.toString(WarpValueType.class, item.getValueType()),
                            " for vector origin bounds is not supported yet"
                    })
            );
        }

        return item.getValue();
    }

    /**
     * Rebuilds a record's children from settings. Known keys come out in
     * VectorShapeOriginSettings.KEYS order, each reusing an existing child of that key or a newly
     * created template. Children whose keys the settings lack are dropped, and children with keys
     * outside KEYS are appended at the end.
     */
    private static void applyShapeOriginSettings(CompInfoRecord structure, VectorShapeOriginSettings settings) {
        // Holds the existing children by key. Each consumed key is removed, so only keys outside
        // KEYS remain after the loop.
        final Dictionary<String, ResourceBlock> froms = new Dictionary<String, ResourceBlock>(VectorShapeOriginSettings.KEYS.length);
        for (ResourceBlock item : structure.getItems()) {
            froms.addItem(item.getKey().getName(), item);
        }

        List<ResourceBlock> items = new List<ResourceBlock>();
        for (String key : VectorShapeOriginSettings.KEYS) {
            boolean contains = froms.containsKey(key);
            // A key the settings do not have is skipped here but still removed below, so its
            // existing child is left out of the result.
            if (settings.hasProperty(key)) {
                switch (KEY_TABLE.indexOf(key)) {

                    case 0: {
                        // Reusing an existing child of the wrong type fails at this cast with
                        // ClassCastException, which is not wrapped.
                        BooleanProperty property = contains ? (BooleanProperty) froms.get_Item(key) : new BooleanProperty(new PropertyName(key));
                        property.setValue(settings.getShapeInvalidated());
                        items.addItem(property);
                        break;
                    }

                    case 1: {
                        IntegerProperty property = contains ? (IntegerProperty) froms.get_Item(key) : new IntegerProperty(new PropertyName(key));
                        property.setValue(settings.getOriginIndex());
                        items.addItem(property);
                        break;
                    }

                    case 2: {
                        IntegerProperty property = contains ? (IntegerProperty) froms.get_Item(key) : new IntegerProperty(new PropertyName(key));
                        property.setValue(settings.getOriginType());
                        items.addItem(property);
                        break;
                    }

                    case 3: {
                        DoubleProperty property = contains ? (DoubleProperty) froms.get_Item(key) : new DoubleProperty(new PropertyName(key));
                        property.setValue(settings.getOriginResolution());
                        items.addItem(property);
                        break;
                    }

                    case 4: {
                        CompInfoRecord property = contains ? (CompInfoRecord) froms.get_Item(key) : createShapeBBoxDescriptor();
                        applyShapeBBox(property, settings.getOriginShapeBBox());
                        items.addItem(property);
                        break;
                    }

                    case 5: {
                        CompInfoRecord property = contains ? (CompInfoRecord) froms.get_Item(key) : createRRectRadiiDescriptor();
                        applyQuadCorners(property, settings.getOriginRRectRadii());
                        items.addItem(property);
                        break;
                    }

                    case 6: {
                        CompInfoRecord property = contains ? (CompInfoRecord) froms.get_Item(key) : createTransformDescriptor();
                        applyAffineTransform(property, settings.getAffineTransform());
                        items.addItem(property);
                        break;
                    }

                    case 7: {
                        CompInfoRecord property = contains ? (CompInfoRecord) froms.get_Item(key) : createBoxCornersDescriptor();
                        applyRectCorners(property, settings.getBoxCorners());
                        items.addItem(property);
                        break;
                    }

                    // A key in KEYS that KEY_TABLE does not map to cases 0 to 7 cannot be written,
                    // so the update is refused.
                    default:
                        throw new NotSupportedException(StringFormatter.concat(new String[]{
                                "This shape origin settings cannot be updated because it has the unsupported property: ",
                                key}));
                }
            }

            if (contains) {
                froms.removeItemByKey(key);
            }
        }

        // Leftover children are kept only when settings.isComplete() is true; otherwise the update
        // throws. For example, an extra child "foo" is appended after the known children for
        // complete settings, and the update throws if keyOriginIndex is unset.
        if (froms.size() > 0) {
            if (!settings.isComplete()) {
                throw new PsdImageException("Some known VectorShapeOriginSettings properties are not set.");
            }

            items.addRange(froms.getValues());
        }

        // Replaces the children wholesale, so a reused record ends up in KEYS order.
        structure.setItems(items.toArray(new ResourceBlock[0]));
    }

    /**
     * Builds the box-corners template: four point descriptors in RECT_CORNER_KEYS order, whose
     * coordinates applyRectCorners then fills in.
     */
    private static CompInfoRecord createBoxCornersDescriptor() {
        List<ResourceBlock> items = new List<ResourceBlock>(RECT_CORNER_KEYS.length);

        for (String key : RECT_CORNER_KEYS) {
            items.addItem(createPointDescriptor(key));
        }

        return new CompInfoRecord(
                new PropertyName("keyOriginBoxCorners"),
                new PropertyName(NULL_TEXT),
                CharConverter.toText(NUL_CHAR),
                items.toArray(new ResourceBlock[0])
        );
    }

    /**
     * Point template with one DoubleProperty per POINT_COORD_KEYS entry, x before y, so
     * readRectCorner reads it back correctly.
     */
    private static CompInfoRecord createPointDescriptor(String key) {
        List<ResourceBlock> items = new List<ResourceBlock>(POINT_COORD_KEYS.length);

        for (String k : POINT_COORD_KEYS) {
            items.addItem(new DoubleProperty(new PropertyName(k)));
        }

        return new CompInfoRecord(
                new PropertyName(key),
                new PropertyName(POINT_PREFIX),
                CharConverter.toText(NUL_CHAR),
                items.toArray(new ResourceBlock[0])
        );
    }

    /**
     * Adds one DoubleProperty per AffineTransform.KEYS entry. applyAffineTransform then requires
     * xx, xy, yx, yy, tx and ty to be among them.
     */
    private static CompInfoRecord createTransformDescriptor() {
        List<ResourceBlock> items = new List<ResourceBlock>(AffineTransform.KEYS.length);

        for (String key : AffineTransform.KEYS) {
            items.addItem(new DoubleProperty(new PropertyName(key)));
        }

        return new CompInfoRecord(
                new PropertyName("Trnf"),
                new PropertyName("Trnf"),
                "Transform\0",
                items.toArray(new ResourceBlock[0])
        );
    }

    /**
     * Template for the rounded-corner radii. Each corner gets the value type that readVectorBound
     * accepts, so toQuadCorners can read a written record back.
     */
    private static CompInfoRecord createRRectRadiiDescriptor() {
        IntegerProperty versionProperty = new IntegerProperty(new PropertyName("unitValueQuadVersion"));
        WarpBoundItem topLeft = new WarpBoundItem(new PropertyName("topLeft"));
        WarpBoundItem topRight = new WarpBoundItem(new PropertyName("topRight"));
        WarpBoundItem bottomLeft = new WarpBoundItem(new PropertyName("bottomLeft"));
        WarpBoundItem bottomRight = new WarpBoundItem(new PropertyName("bottomRight"));

        topLeft.setValueType(592476268);
        topRight.setValueType(592476268);
        bottomLeft.setValueType(592476268);
        bottomRight.setValueType(592476268);

        ResourceBlock[] items = {
                versionProperty,
                topLeft,
                topRight,
                bottomLeft,
                bottomRight
        };

        return new CompInfoRecord(
                new PropertyName("keyOriginRRectRadii"),
                new PropertyName("radii"),
                CharConverter.toText(NUL_CHAR),
                items
        );
    }

    /**
     * Bounding-box template keyed "Top ", Left, Btom and Rght, with the same value type on each
     * bound, so toShapeBBox can read it back.
     */
    private static CompInfoRecord createShapeBBoxDescriptor() {
        IntegerProperty versionProperty = new IntegerProperty(new PropertyName("unitValueQuadVersion"));
        WarpBoundItem top = new WarpBoundItem(new PropertyName("Top "));
        WarpBoundItem left = new WarpBoundItem(new PropertyName("Left"));
        WarpBoundItem bottom = new WarpBoundItem(new PropertyName("Btom"));
        WarpBoundItem right = new WarpBoundItem(new PropertyName("Rght"));

        left.setValueType(592476268);
        top.setValueType(592476268);
        bottom.setValueType(592476268);
        right.setValueType(592476268);

        ResourceBlock[] items = {
                versionProperty,
                top,
                left,
                bottom,
                right,
        };

        return new CompInfoRecord(
                new PropertyName("keyOriginShapeBBox"),
                new PropertyName("unitRect"),
                CharConverter.toText(NUL_CHAR),
                items
        );
    }

    /**
     * Writes the version and the four radii into the parent's existing children by key. Only the
     * values change, so each child keeps its value type. A missing key or a wrong child type
     * throws PsdImageException through applyEntries.
     */
    private static void applyQuadCorners(CompInfoRecord parent, final QuadCorners node) {
        Dictionary<String, ItemSetter<ResourceBlock>> setters = new Dictionary<String, ItemSetter<ResourceBlock>>();

        setters.addItem("unitValueQuadVersion", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((IntegerProperty) item).setValue(node.getUnitVersion());
            }
        });

        setters.addItem("topLeft", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((WarpBoundItem) item).setValue(node.getTopLeft());
            }
        });

        setters.addItem("topRight", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((WarpBoundItem) item).setValue(node.getTopRight());
            }
        });

        setters.addItem("bottomLeft", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((WarpBoundItem) item).setValue(node.getBottomLeft());
            }
        });

        setters.addItem("bottomRight", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((WarpBoundItem) item).setValue(node.getBottomRight());
            }
        });

        applyEntries(parent.getKey().getName(), parent.getItems(), setters);
    }

    /**
     * Writes the six coefficients into the matching DoubleProperty children by key. All six must
     * already be present.
     */
    private static void applyAffineTransform(CompInfoRecord parent, final AffineTransform node) {
        Dictionary<String, ItemSetter<ResourceBlock>> setters = new Dictionary<String, ItemSetter<ResourceBlock>>();

        setters.addItem("xx", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((DoubleProperty) item).setValue(node.getXx());
            }
        });

        setters.addItem("xy", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((DoubleProperty) item).setValue(node.getXy());
            }
        });

        setters.addItem("yx", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((DoubleProperty) item).setValue(node.getYx());
            }
        });

        setters.addItem("yy", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((DoubleProperty) item).setValue(node.getYy());
            }
        });

        setters.addItem("tx", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((DoubleProperty) item).setValue(node.getTx());
            }
        });

        setters.addItem("ty", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((DoubleProperty) item).setValue(node.getTy());
            }
        });

        applyEntries(parent.getKey().getName(), parent.getItems(), setters);
    }

    /**
     * node follows the layout of toRectangleCorners: corner A uses node[0] and node[1], through
     * corner D with node[6] and node[7]. node must therefore hold at least eight values.
     */
    private static void applyRectCorners(CompInfoRecord parent, final double[] node) {
        Dictionary<String, ItemSetter<ResourceBlock>> setters = new Dictionary<String, ItemSetter<ResourceBlock>>();

        setters.addItem(RECT_CORNER_A_KEY, new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                writePointCoords(item, node[0], node[1]);
            }
        });

        setters.addItem(RECT_CORNER_B_KEY, new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                writePointCoords(item, node[2], node[3]);
            }
        });

        setters.addItem(RECT_CORNER_C_KEY, new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                writePointCoords(item, node[4], node[5]);
            }
        });

        setters.addItem(RECT_CORNER_D_KEY, new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                writePointCoords(item, node[6], node[7]);
            }
        });

        applyEntries(parent.getKey().getName(), parent.getItems(), setters);
    }

    /**
     * Unlike readRectCorner, this sets the coordinates by key, Hrzn for x and Vrtc for y, so the
     * order of the children does not matter. An item that is not a descriptor throws
     * PsdImageException.
     */
    private static void writePointCoords(ResourceBlock item, final double x, final double y) {
        CompInfoRecord pointDescriptor = TypeChecks.tryCast(item, CompInfoRecord.class);

        if (pointDescriptor == null) {
            throw new PsdImageException(StringFormatter.format("The structure with key {0} must be descriptor structure",
                    new Object[]{item.getKey().getName()}));
        }

        Dictionary<String, ItemSetter<ResourceBlock>> setters = new Dictionary<String, ItemSetter<ResourceBlock>>();

        setters.addItem(HORIZONTAL_KEY, new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((DoubleProperty) item).setValue(x);
            }
        });

        setters.addItem(VERTICAL_KEY, new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((DoubleProperty) item).setValue(y);
            }
        });

        applyEntries(pointDescriptor.getKey().getName(), pointDescriptor.getItems(), setters);
    }

    /**
     * Mirror of toShapeBBox: writes the unit version and four bounds into the existing children,
     * and all five keys must be present.
     */
    private static void applyShapeBBox(CompInfoRecord parent, final ShapeBBox node) {
        Dictionary<String, ItemSetter<ResourceBlock>> setters = new Dictionary<String, ItemSetter<ResourceBlock>>();

        setters.addItem("unitValueQuadVersion", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((IntegerProperty) item).setValue(node.getUnitVersion());
            }
        });

        setters.addItem("Top ", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((WarpBoundItem) item).setValue(node.getTop());
            }
        });

        setters.addItem("Left", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((WarpBoundItem) item).setValue(node.getLeft());
            }
        });

        setters.addItem("Btom", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((WarpBoundItem) item).setValue(node.getBottom());
            }
        });

        setters.addItem("Rght", new ItemSetter<ResourceBlock>() {
            @Override
            public void set(ResourceBlock item) {
                ((WarpBoundItem) item).setValue(node.getRight());
            }
        });

        applyEntries(parent.getKey().getName(), parent.getItems(), setters);
    }

    /**
     * Overload without optional keys, so every setter key must appear among the items.
     */
    private static void applyEntries(String parentKey, ResourceBlock[] items, Dictionary<String, ItemSetter<ResourceBlock>> setters) {
        applyEntries(parentKey, items, setters, null);
    }

    /**
     * Runs the setter registered for each item's key name, then checks that every setter key was
     * seen. Keys with no setter are skipped. A failed cast inside a setter is rethrown as
     * PsdImageException. A repeated key runs its setter again, so the last item wins.
     */
    private static void applyEntries(String parentKey, ResourceBlock[] items, Dictionary<String, ItemSetter<ResourceBlock>> setters, String[] optionalKeys) {
        List<String> missingKeys = new List<String>(setters.getKeys());

        for (ResourceBlock item : items) {
            String key = item.getKey().getName();

            // Removing the key before running the setter means a present item counts as seen even
            // if its setter then fails.
            missingKeys.removeItem(key);

            try {
                // get_Item throws KeyNotFoundException for a key with no setter, and the first
                // catch absorbs it.
                setters.get_Item(key).set(item);
            } catch (KeyNotFoundException e) {
                // skip unexpected keys
            } catch (ClassCastException e) {
                throw new PsdImageException(StringFormatter.format(BAD_TYPE_FORMAT, new Object[]{key, parentKey}), e);
            }
        }

        if (optionalKeys != null) {
            for (String key : optionalKeys) {
                missingKeys.removeItem(key);
            }
        }

        // Setters for the present items have already run, so an apply* caller's parent may be
        // partly updated when this throws. Example: a bounding box holding only
        // unitValueQuadVersion, "Top ", Left and Btom gives "Assigned keyOriginShapeBBox items
        // miss the expected keys in vogk resource: Rght".
        if (missingKeys.size() > 0) {
            throw new PsdImageException(StringFormatter.format(
                    MISSING_KEYS_FORMAT,
                    new Object[]{
                            StringFormatter.trim(parentKey, new char[]{NUL_CHAR}),
                            StringFormatter.join(",", missingKeys.toArray(new String[0]))
                    }
            ));
        }
    }

    /**
     * Replaces all items with a single freshly built descriptor list, dropping any other blocks.
     */
    private void resetDescriptorList() {
        descriptorList = createDescriptorList();
        items = new ResourceBlock[]{descriptorList};
    }

    /**
     * Does nothing without settings. With no items or no list to update, it builds a new list.
     * Otherwise it swaps the list's children in place and leaves the other items untouched.
     */
    private void refreshDescriptorList() {
        if (shapeOriginSettings == null) {
            return;
        }

        if (items == null || descriptorList == null) {
            resetDescriptorList();
            return;
        }

        descriptorList.setItems(collectDescriptors().toArray(new ResourceBlock[0]));
    }

    /**
     * Wraps the output of collectDescriptors in a new list property named DESCRIPTOR_LIST_KEY.
     */
    private ListProperty createDescriptorList() {
        List<ResourceBlock> list = collectDescriptors();
        ListProperty result = new ListProperty(new PropertyName(DESCRIPTOR_LIST_KEY));
        result.setItems(list.toArray(new ResourceBlock[0]));
        return result;
    }

    /**
     * Yields one record per setting, in settings order. A setting with a known key reuses its
     * record, rewritten only when isChanged() is true; a setting with an unknown key gets a new
     * record through createDescriptor.
     */
    private List<ResourceBlock> collectDescriptors() {
        List<ResourceBlock> list = new List<ResourceBlock>();

        if (getShapeOriginSettings() != null) {
            Dictionary<Guid2, CompInfoRecord> map = new Dictionary<Guid2, CompInfoRecord>(getShapeOriginSettings().length);
            for (VectorShapeOriginSettings settings : getShapeOriginSettings()) {
                CompInfoRecord structure;
                if (descriptorsByKey.containsKey(settings.getKey())) {
                    structure = descriptorsByKey.get_Item(settings.getKey());
                    if (settings.isChanged()) {
                        applyShapeOriginSettings(structure, settings);
                    }
                } else {
                    structure = createDescriptor(settings);
                }

                list.addItem(structure);
                map.addItem(settings.getKey(), structure);
            }

            // The map is rebuilt from scratch, so records of settings no longer present are
            // forgotten.
            descriptorsByKey = map;
        }

        return list;
    }

    /**
     * Creates a record with an empty key that carries this resource's class key and name.
     * applyShapeOriginSettings fills it from an empty child list, so the leftover check never
     * applies here.
     */
    private CompInfoRecord createDescriptor(VectorShapeOriginSettings settings) {
        CompInfoRecord result = new CompInfoRecord(
                PropertyName.empty(),
                nameKey,
                name,
                new ResourceBlock[0]
        );

        descriptorsByKey.addItem(settings.getKey(), result);

        applyShapeOriginSettings(result, settings);

        return result;
    }

    /**
     * Clears the list and the map, then parses each child of the first list property named
     * DESCRIPTOR_LIST_KEY. Other items are ignored but stay in items.
     */
    private void loadDescriptors(ResourceBlock[] items) {
        descriptorList = null;
        descriptorsByKey = new Dictionary<Guid2, CompInfoRecord>();
        List<VectorShapeOriginSettings> listSettings = new List<VectorShapeOriginSettings>();

        for (final ResourceBlock item : items) {
            // Only the descriptor list property holds the shape origin settings
            if (DESCRIPTOR_LIST_KEY.equals(item.getKey().getName())) {

                ListProperty listProperty = (ListProperty) item;
                if (descriptorList != null) {
                    break;//We need only one ListProperty with correct name
                }

                descriptorList = listProperty;
                for (int i = 0; i < listProperty.getItems().length; i++) {
                    // Every list child must be a CompInfoRecord, or this cast throws
                    // ClassCastException.
                    CompInfoRecord descriptor = (CompInfoRecord) listProperty.getItems()[i];

                    final VectorShapeOriginSettings settings = toShapeOriginSettings(descriptor);
                    // The settings key parsed from the record becomes its entry, so a later
                    // collectDescriptors reuses this record.
                    descriptorsByKey.addItem(settings.getKey(), descriptor);

                    listSettings.addItem(settings);
                }
            }
        }

        // The result is always an array, possibly empty, so getShapeOriginSettings stops throwing
        // once items have been set.
        shapeOriginSettings = listSettings.toArray(new VectorShapeOriginSettings[0]);
    }

    /**
     * Adds the size of every non-null item to length. With no items, the value passes through
     * unchanged.
     */
    private int computeLength(int length) {
        if (getItems() != null) {
            for (ResourceBlock item : getItems()) {
                if (item != null) {
                    length += item.getSize();
                }
            }
        }
        return length;
    }
}
