/*
 * Keeps a placed-item descriptor as a list of named ResourceBlock records and gives typed get and
 * set access to them. initialize builds a default list and hands it to setItems, which runs
 * loadItems; loadItems walks the list through a key-to-setter map and points each typed field at
 * its record. Because the fields share objects with that list, setters change records in place,
 * and write and getSize pick up the change. write emits the base block, then the "soLD" tag,
 * style, grid size, name, class id, a count of non-null items and each item. The comp, compInfo
 * and Crop records may be absent, and their accessors then return NONE_VALUE, ignore NONE_VALUE or
 * throw.
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

import com.belvovio.merger.internal.core.api.imaging.Rectangle;
import com.belvovio.merger.internal.core.api.imaging.StreamContainer;
import com.belvovio.merger.internal.core.api.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.core.api.imaging.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.core.api.imaging.internal.geometry.RectangleConverter;
import com.belvovio.merger.internal.core.api.imaging.internal.helpers.DxfCodes;
import com.belvovio.merger.internal.core.api.imaging.internal.helpers.Guid2;
import com.belvovio.merger.internal.core.api.imaging.internal.helpers.ItemSetter;
import com.belvovio.merger.internal.core.api.imaging.internal.helpers.StringFormatter;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.records.CompInfoRecord;
import com.belvovio.merger.internal.c.a.i.internal.records.DoubleProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.IntegerProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.ListProperty;
import com.belvovio.merger.internal.c.a.i.internal.records.StringRecord;
import com.belvovio.merger.internal.c.a.i.internal.records.WarpBoundItem;
import com.belvovio.merger.internal.core.api.imaging.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.core.api.imaging.system.collections.Generic.List;

public abstract class PlacedItem extends WarpResourceBase implements ItemHolder {
    public static final int TAG_LENGTH = 4;

    public static final String TAG = "soLD";
    public static final int HEADER_LENGTH = 4;
    static final String BOUNDS_KEY2 = "bounds";
    static final String TOP_KEY2 = "Top ";
    static final String LEFT_KEY2 = "Left";
    static final String BOTTOM_KEY2 = "Btom";
    static final String RIGHT_KEY2 = "Rght";
    static final String COMP_INFO_KEY = "compInfo";
    static final String COMP_ID_KEY = "compID";
    static final String ORIGINAL_COMP_ID_KEY = "originalCompID";
    static final String NULL_KEY = "null";
    static final String ID_KEY = "Idnt";
    static final String PLACED_KEY = "placed";
    static final String PAGE_NUMBER_KEY = "PgNm";

    static final String TOTAL_PAGES_KEY = "totalPages";
    static final String CROP_KEY = "Crop";
    static final String FRAME_STEP_KEY = "frameStep";
    static final String DURATION_KEY = "duration";
    static final String FRAME_COUNT_KEY = "frameCount";
    static final String ANNOTATION_KEY = "Annt";
    static final String TYPE_KEY = "Type";
    static final String TRANSFORM_KEY = "Trnf";
    static final String NON_AFFINE_TRANSFORM_KEY = "nonAffineTransform";
    /**
     * Dictionary lookups compare whole strings, so the two trailing spaces are part of this key
     * and must be kept.
     */
    static final String SIZE_KEY = "Sz  ";
    static final String RESULT_KEY = "Rslt";
    static final String COMP_KEY = "comp";
    static final String NUMERATOR_KEY = "numerator";
    static final String DENOMINATOR_KEY = "denominator";
    static final String WIDTH_KEY = "Wdth";
    static final String HEIGHT_KEY = "Hght";
    /**
     * Sentinel used both as the default comp ids and as the value the comp getters report when the
     * matching record is absent.
     */
    static final int NONE_VALUE = -1;
    static final String ITEMS_NULL_MESSAGE = "Items property cannot be null.";
    static final String COMP_UNAVAILABLE_MESSAGE = "You cannot set Comp property, because it is not available";
    static final String COMP_ID_UNAVAILABLE_MESSAGE = "You cannot set CompId property, because it is not available";
    static final String ORIGINAL_COMP_ID_UNAVAILABLE_MESSAGE =
            "You cannot set OriginalCompId property, because it is not available";
    static final String CROP_UNAVAILABLE_MESSAGE = "You cannot access Crop property, because it is not available";
    /**
     * The three keys whose records the accessors treat as possibly missing: Crop throws when
     * absent, while comp and the ids inside compInfo fall back to NONE_VALUE.
     */
    static final String[] KEY_NAMES = new String[]{"compInfo", "Crop", "comp"};
    private static final String POINT_KEY = "Pnt ";
    /**
     * Decides in initialize whether comp and compInfo records are built; loadItems resets it to
     * false and sets it back to true only when a comp or compInfo record is found.
     */
    private boolean compPresent;
    /**
     * The record list that write serializes and computeSize sums; every typed field below refers
     * to an object held in this list or in one of its nested records.
     */
    private ResourceBlock[] items2;
    private IntegerProperty compId;
    private IntegerProperty originalCompId;
    private StringRecord idName;
    /**
     * Starts as a fresh Guid2 so createPlacedName-style setup in initialize can format it before
     * any value is assigned.
     */
    private Guid2 placedValue = new Guid2();
    private StringRecord placedName;
    private IntegerProperty pageNumber;
    private IntegerProperty totalPages;
    private IntegerProperty crop;
    private IntegerProperty frameCount;
    private IntegerProperty annotation;
    private IntegerProperty type;
    private ListProperty transform;
    private ListProperty nonAffineTransform;
    /**
     * Eight zeros until a nonAffineTransform record is read, so the default list built by
     * createNonAffineTransform has eight entries.
     */
    private double[] nonAffineValues;
    private CompInfoRecord warp;
    private WarpBoundItem result;
    private IntegerProperty comp;
    private DoubleProperty width;
    private DoubleProperty height;
    private IntegerProperty frameStepNumerator;
    private IntegerProperty frameStepDenominator;
    private IntegerProperty durationNumerator;
    private IntegerProperty durationDenominator;

    /**
     * Fields pointing into the record list stay null until initialize or setItems runs, so
     * accessors on them need one of those first.
     */
    PlacedItem(Guid2 h, boolean isC, boolean compPresent) {
        super(h.getValue(), isC);
        setKind(new PropertyName(NULL_KEY));
        setStyle(4);
        this.compPresent = compPresent;
        nonAffineValues = new double[8];
    }

    PlacedItem() {
        setKind(new PropertyName(NULL_KEY));
        setStyle(4);
        compPresent = true;
        nonAffineValues = new double[8];
    }

    public final int getCompIdValue() {
        return compId == null ? NONE_VALUE : compId.getValue();
    }

    /**
     * With no compId record, only NONE_VALUE is accepted, and silently; any other value throws,
     * e.g. setCompId(5) after loading a list without compInfo.
     */
    public final void setCompId(int value) {
        if (compId == null) {
            if (value == NONE_VALUE) {
                return;
            }

            throw new InvalidDescriptorException(COMP_ID_UNAVAILABLE_MESSAGE);
        }

        compId.setValue(value);
    }

    public final int getOriginalCompIdValue() {
        return originalCompId == null ? NONE_VALUE : originalCompId.getValue();
    }

    /**
     * Same rule as setCompId: NONE_VALUE is a no-op when originalCompId is absent, and any other
     * value throws.
     */
    final void setOriginalCompId(int compId) {
        if (originalCompId == null) {
            if (compId == NONE_VALUE) {
                return;
            }

            throw new InvalidDescriptorException(ORIGINAL_COMP_ID_UNAVAILABLE_MESSAGE);
        }

        originalCompId.setValue(compId);
    }

    @Override
    public Guid2 getHeader() {
        return super.getHeader();
    }

    /**
     * Also rewrites the Idnt record as the header's text plus a NUL terminator, which readIdName
     * strips on load; needs idName set by initialize or by loading an Idnt item.
     */
    @Override
    public void copyHeaderTo(Guid2 h) {
        super.copyHeaderTo(h);
        idName.setValue(StringFormatter.concat(new String[]{h.toString(), "\0"}));
    }

    @Override
    public final Guid2 getPlacedValue() {
        return placedValue;
    }

    /**
     * Hands the value to copyTo on the held placedValue rather than replacing the reference, then
     * writes its text plus a NUL terminator into the placed record.
     */
    @Override
    public final void setPlacedValue(Guid2 value) {
        value.copyTo(placedValue);
        placedName.setValue(StringFormatter.concat(new String[]{value.toString(), "\0"}));
    }

    @Override
    public int getXResolution() {
        // Reads the PgNm record; like the other plain getters here it needs that record to have
        // been present when the list was loaded.
        return pageNumber.getValue();
    }

    @Override
    public void setXResolution(int value) {
        pageNumber.setValue(value);
    }


    @Override
    public int getYResolution() {
        return totalPages.getValue();
    }


    @Override
    public void setYResolution(int value) {
        totalPages.setValue(value);
    }

    @Override
    public int getPrecision() {
        // Reads the Annt record, whose default from initialize is 0x10.
        return annotation.getValue();
    }


    @Override
    public void setPrecision(int value) {
        annotation.setValue(value);
    }

    @Override
    public int getExtra() {
        return type.getValue();
    }


    @Override
    public void setExtra(int value) {
        type.setValue(value);
    }

    @Override
    public double[] getMeshValues() {
        return super.getMeshValues();
    }


    /**
     * The transform list is written first; writeValues throws when the array length differs from
     * the list's count, and in that case the base mesh values are left unchanged.
     */
    @Override
    public void setMeshValues(double[] value) {
        writeValues(transform, value);
        super.setMeshValues(value);
    }

    public final double[] getNonAffineTransform() {
        return nonAffineValues;
    }

    /**
     * Stores the caller's array itself after copying its numbers into the list, so later edits to
     * that array change getNonAffineTransform but not the records.
     */
    public final void setNonAffineTransform(double[] value) {
        writeValues(nonAffineTransform, value);
        nonAffineValues = value;
    }

    @Override
    public int getTypeCode() {
        return 0x3842494D; // '8BIM'
    }


    /**
     * The fixed terms cover the fields write emits around the name and class id, the trailing 4
     * being the item count; computeSize then adds each non-null item's size before the total is
     * aligned.
     */
    @Override
    public int getSize() {
        return Alignment.align(computeSize(12 + DataWriter.measureString(getName()) + 4 + getClassId().getSize()));
    }


    @Override
    public int getVersion() {
        return 10;
    }

    @Override
    public ResourceBlock[] getItems() {
        return items2;
    }


    /**
     * Replacing the list always re-binds every typed field through loadItems, so fields never keep
     * pointing at records from the previous list.
     */
    @Override
    public void setItems(ResourceBlock[] value) {
        if (value == null) {
            throw new InvalidDescriptorException(ITEMS_NULL_MESSAGE);
        }

        items2 = value;
        loadItems();
    }

    /**
     * Unlike getComp, a missing Crop record is an error rather than NONE_VALUE.
     */
    public final int getCrop() {
        if (crop == null) {
            throw new InvalidDescriptorException(CROP_UNAVAILABLE_MESSAGE);
        }

        return crop.getValue();
    }

    public final void setCrop(int value) {
        if (crop == null) {
            throw new InvalidDescriptorException(CROP_UNAVAILABLE_MESSAGE);
        }

        crop.setValue(value);
    }

    public final int getFrameCount() {
        return frameCount.getValue();
    }

    public final void setFrameCount(int value) {
        frameCount.setValue(value);
    }

    /**
     * The Rslt record holds a double and an int side by side; this returns the double part, 72.0
     * by default.
     */
    public final double getResultValue() {
        return result.getDoubleValue();
    }

    public final void setResultValue(double value) {
        result.setDoubleValue(value);
    }

    public final int getResultFlag() {
        return result.getIntValue();
    }

    public final void setResultFlag(int value) {
        result.setIntValue(value);
    }

    /**
     * Returns NONE_VALUE both when the comp record is absent and when it still holds its default.
     */
    public final int getComp() {
        return comp == null ? NONE_VALUE : comp.getValue();
    }

    public final void setComp(int value) {
        if (comp == null) {
            if (value == NONE_VALUE) {
                return;
            }

            throw new InvalidDescriptorException(COMP_UNAVAILABLE_MESSAGE);
        }

        comp.setValue(value);
    }

    public final double getWidth() {
        return width.getValue();
    }

    public final void setWidth(double value) {
        width.setValue(value);
    }

    public final double getHeight() {
        return height.getValue();
    }

    public final void setHeight(double value) {
        height.setValue(value);
    }

    public final int getFrameStepNumerator() {
        return frameStepNumerator.getValue();
    }

    public final void setFrameStepNumerator(int value) {
        frameStepNumerator.setValue(value);
    }

    public final int getFrameStepDenominator() {
        return frameStepDenominator.getValue();
    }

    public final void setFrameStepDenominator(int value) {
        frameStepDenominator.setValue(value);
    }

    public final int getDurationNumerator() {
        return durationNumerator.getValue();
    }

    public final void setDurationNumerator(int value) {
        durationNumerator.setValue(value);
    }

    public final int getDurationDenominator() {
        return durationDenominator.getValue();
    }

    public final void setDurationDenominator(int value) {
        durationDenominator.setValue(value);
    }

    /**
     * The warp record is the owner of these items; the base class keeps its own reference, updated
     * by setItemsInternal.
     */
    @Override
    ResourceBlock[] getItemsInternal() {
        return warp.getItems();
    }

    @Override
    void setItemsInternal(ResourceBlock[] value) {
        // Both are updated so the warp record that is written and the base class's view of the
        // items stay in step.
        warp.setItems(value);
        super.setItemsInternal(value);
    }


    @Override
    public void write(StreamContainer writer, int parameter) {
        write(writer);
        long pos = writer.getPosition();
        DataWriter.writeTag(writer, TAG, 4);
        writer.write(ByteConverter.toBytes(getStyle()));
        writer.write(ByteConverter.toBytes(getGridSize()));
        DataWriter.writeString(writer, getName());
        getClassId().write(writer);
        // Nulls are skipped in both the count and the write loop, so the count always matches the
        // items that follow, e.g. items {a, null, b} write a count of 2 then a and b.
        if (getItems() != null) {
            ResourceBlock[] blocks = getItems();
            int count = 0;
            for (ResourceBlock item : blocks) {
                if (item != null) {
                    count++;
                }
            }
            writer.write(ByteConverter.toBytes(count));
            for (ResourceBlock item : blocks) {
                if (item != null) {
                    item.write(writer);
                }
            }
        } else {
            // no items: write a zero item count
            writer.write(new byte[4]);
        }

        Alignment.writeSize(writer, pos);
    }

    /**
     * Every list entry must be a DoubleProperty or the cast throws; an empty list yields an empty
     * array.
     */
    static double[] toDoubleArray(ListProperty list) {
        if (list == null) {
            throw new ArgumentNullException("list");
        }

        double[] array = new double[list.getCount()];
        for (int i = 0; i < list.getCount(); i++) {
            array[i] = ((DoubleProperty) list.getItems()[i]).getValue();
        }

        return array;
    }

    static void writeValues(ListProperty list, double[] values) {
        if (list == null) {
            throw new ArgumentNullException("list");
        }

        if (values == null) {
            throw new ArgumentNullException("values");
        }

        // Checked before any value is written, so a mismatch such as a list of 8 with 4 values
        // throws and leaves the list untouched.
        if (list.getCount() != values.length) {
            throw new InvalidDescriptorException(
                    "The values array must contain the same number of double values as the list structure.");
        }

        for (int i = 0; i < list.getCount(); i++) {
            ((DoubleProperty) list.getItems()[i]).setValue(values[i]);
        }
    }

    /**
     * Builds the default records in the order write will emit them: 15 records, or 17 when
     * compPresent adds comp and compInfo, which matches the list's initial capacity.
     */
    @Override
    void initialize() {
        List<ResourceBlock> items = new List<ResourceBlock>(17);

        StringRecord idNameRecord = new StringRecord(new PropertyName(ID_KEY));
        // Holds the header text without the NUL that copyHeaderTo appends; readIdName trims NULs,
        // so both forms load the same.
        idNameRecord.setValue(getHeader().toString());
        idName = idNameRecord;
        items.addItem(idName);

        StringRecord placedNameRecord = new StringRecord(new PropertyName(PLACED_KEY));
        placedNameRecord.setValue(placedValue.toString());
        placedName = placedNameRecord;
        items.addItem(placedName);

        IntegerProperty pageNumberRecord = new IntegerProperty(new PropertyName(PAGE_NUMBER_KEY));
        pageNumberRecord.setValue(1);
        pageNumber = pageNumberRecord;
        items.addItem(pageNumber);

        IntegerProperty totalPagesRecord = new IntegerProperty(new PropertyName(TOTAL_PAGES_KEY));
        totalPagesRecord.setValue(1);
        totalPages = totalPagesRecord;
        items.addItem(totalPages);

        IntegerProperty cropRecord = new IntegerProperty(new PropertyName(CROP_KEY));
        cropRecord.setValue(1);
        crop = cropRecord;
        items.addItem(crop);

        // Frame step and duration each wrap a numerator and a denominator, both created with 0 and
        // 600.
        items.addItem(createFrameStep());
        items.addItem(createDuration());

        IntegerProperty frameCountRecord = new IntegerProperty(new PropertyName(FRAME_COUNT_KEY));
        frameCountRecord.setValue(1);
        frameCount = frameCountRecord;
        items.addItem(frameCount);

        IntegerProperty annotationRecord = new IntegerProperty(new PropertyName(ANNOTATION_KEY));
        annotationRecord.setValue(0x10);
        annotation = annotationRecord;
        items.addItem(annotation);

        IntegerProperty typeRecord = new IntegerProperty(new PropertyName(TYPE_KEY));
        typeRecord.setValue(0);
        type = typeRecord;
        items.addItem(type);

        items.addItem(createTransform());
        items.addItem(createNonAffineTransform());

        // createWarp also hands its items to the base class, so the base and the warp record share
        // one array from the start.
        items.addItem(createWarp());
        items.addItem(createSize());

        // The Rslt record starts at 72.0 with an integer flag beside it.
        WarpBoundItem resultRecord = new WarpBoundItem(new PropertyName(RESULT_KEY));
        resultRecord.setDoubleValue(72.0);
        resultRecord.setIntValue(0x2352736C); // '#Rsl'
        result = resultRecord;
        items.addItem(result);

        // When comp is present both comp and compInfo start at NONE_VALUE, so getComp and
        // getCompIdValue return -1 until set.
        if (compPresent) {
            IntegerProperty compRecord = new IntegerProperty(new PropertyName(COMP_KEY));
            compRecord.setValue(NONE_VALUE);
            comp = compRecord;
            items.addItem(comp);
            items.addItem(createCompInfo());
        } else {
            comp = null;
            compId = null;
            originalCompId = null;
        }

        // setItems runs loadItems over the list just built, which re-binds the fields to the same
        // objects and sets compPresent again from whether comp is in the list.
        setItems(items.toArray(new ResourceBlock[0]));
    }

    /**
     * The order matters: the width and height records come from the rectangle, then its converted
     * values go into the transform list and the base mesh, and the non-affine list is then filled
     * from getMeshValues. Both lists must have as many entries as the converted values, or
     * writeValues throws partway through, after the bounds and size have already been changed.
     */
    public final void setBounds2(Rectangle value) {
        setBounds(value);
        setWidth((double) value.getWidth());
        setHeight((double) value.getHeight());
        setMeshValues(new RectangleConverter(value).getValues());
        setNonAffineTransform(getMeshValues());
    }

    /**
     * Adds each non-null item's size to the given base, e.g. a base of 40 with items of sizes 20,
     * null and 36 gives 96; with no list the base is returned unchanged.
     */
    private int computeSize(int size) {
        if (items2 != null) {
            for (ResourceBlock item : items2) {
                if (item != null) {
                    size += item.getSize();
                }
            }
        }

        return size;
    }

    private CompInfoRecord createDuration() {
        durationNumerator = new IntegerProperty(new PropertyName(NUMERATOR_KEY));
        durationNumerator.setValue(0);

        durationDenominator = new IntegerProperty(new PropertyName(DENOMINATOR_KEY));
        durationDenominator.setValue(600);

        // The NUL string and the null class key follow the same layout used by the other nested
        // records built below.
        return new CompInfoRecord(new PropertyName(DURATION_KEY), new PropertyName(NULL_KEY), "\0",
                new ResourceBlock[]{durationNumerator, durationDenominator});
    }

    private CompInfoRecord createFrameStep() {
        frameStepNumerator = new IntegerProperty(new PropertyName(NUMERATOR_KEY));
        frameStepNumerator.setValue(0);

        frameStepDenominator = new IntegerProperty(new PropertyName(DENOMINATOR_KEY));
        frameStepDenominator.setValue(600);

        return new CompInfoRecord(new PropertyName(FRAME_STEP_KEY), new PropertyName(NULL_KEY), "\0",
                new ResourceBlock[]{frameStepNumerator, frameStepDenominator});
    }

    private CompInfoRecord createSize() {
        width = new DoubleProperty(new PropertyName(WIDTH_KEY));
        width.setValue(0.0);

        height = new DoubleProperty(new PropertyName(HEIGHT_KEY));
        height.setValue(0.0);

        // Unlike the other nested records, the size record uses the point key as its class rather
        // than the null key.
        return new CompInfoRecord(new PropertyName(SIZE_KEY), new PropertyName(POINT_KEY), "\0",
                new ResourceBlock[]{width, height});
    }

    private CompInfoRecord createCompInfo() {
        compId = new IntegerProperty(new PropertyName(COMP_ID_KEY));
        compId.setValue(NONE_VALUE);

        originalCompId = new IntegerProperty(new PropertyName(ORIGINAL_COMP_ID_KEY));
        originalCompId.setValue(NONE_VALUE);

        return new CompInfoRecord(new PropertyName(COMP_INFO_KEY), new PropertyName(NULL_KEY), "\0",
                new ResourceBlock[]{compId, originalCompId});
    }

    /**
     * One double record per base mesh value, keyed by DxfCodes.keyOf(index), so the list's length
     * follows whatever getMeshValues returns at this point.
     */
    private ListProperty createTransform() {
        double[] values = getMeshValues();
        int length = values.length;
        ResourceBlock[] items = new ResourceBlock[length];
        for (int i = 0; i < length; i++) {
            DoubleProperty item = new DoubleProperty(new PropertyName(DxfCodes.keyOf(i)));
            item.setValue(values[i]);
            items[i] = item;
        }

        transform = new ListProperty(new PropertyName(TRANSFORM_KEY));
        transform.setItems(items);
        return transform;
    }

    /**
     * Uses the current nonAffineValues, which are eight zeros unless a list was already read,
     * giving keys for indexes 0 through 7.
     */
    private ListProperty createNonAffineTransform() {
        int length = nonAffineValues.length;
        ResourceBlock[] items = new ResourceBlock[length];
        for (int i = 0; i < length; i++) {
            DoubleProperty item = new DoubleProperty(new PropertyName(DxfCodes.keyOf(i)));
            item.setValue(nonAffineValues[i]);
            items[i] = item;
        }

        nonAffineTransform = new ListProperty(new PropertyName(NON_AFFINE_TRANSFORM_KEY));
        nonAffineTransform.setItems(items);
        return nonAffineTransform;
    }

    /**
     * Calls the base setItemsInternal directly because the warp record has just been built with
     * these items and the override would set them on it again.
     */
    private CompInfoRecord createWarp() {
        ResourceBlock[] items = createItems();
        warp = new CompInfoRecord(new PropertyName("warp", false), new PropertyName("warp", false), "\0",
                items);
        super.setItemsInternal(items);
        return warp;
    }

    private void loadItems() {
        // The comp fields and compPresent are cleared first so a list without comp or compInfo
        // leaves them null; the comp setters then accept only NONE_VALUE.
        resetItemMap();
        compPresent = false;
        comp = null;
        compId = null;
        originalCompId = null;

        // Each key maps to a setter that either stores the record in its field or, for nested and
        // list records, reads their contents as well.
        Dictionary<String, ItemSetter<ResourceBlock>> itemMap =
                new Dictionary<String, ItemSetter<ResourceBlock>>();

        itemMap.addItem(ID_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        readIdName(value);
                    }
                });
        itemMap.addItem(PLACED_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        readPlacedName(value);
                    }
                });
        itemMap.addItem(PAGE_NUMBER_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        pageNumber = (IntegerProperty) value;
                    }
                });
        itemMap.addItem(TOTAL_PAGES_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        totalPages = (IntegerProperty) value;
                    }
                });
        itemMap.addItem(CROP_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        crop = (IntegerProperty) value;
                    }
                });
        itemMap.addItem(FRAME_STEP_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        readFrameStep(value);
                    }
                });
        itemMap.addItem(DURATION_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        readDuration(value);
                    }
                });
        itemMap.addItem(FRAME_COUNT_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        frameCount = (IntegerProperty) value;
                    }
                });
        itemMap.addItem(ANNOTATION_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        annotation = (IntegerProperty) value;
                    }
                });
        itemMap.addItem(TYPE_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        type = (IntegerProperty) value;
                    }
                });
        itemMap.addItem(TRANSFORM_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        readTransform(value);
                    }
                });
        itemMap.addItem(NON_AFFINE_TRANSFORM_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        readNonAffineTransform(value);
                    }
                });
        itemMap.addItem("warp",
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        readWarp(value);
                    }
                });
        itemMap.addItem(SIZE_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        readSize(value);
                    }
                });
        itemMap.addItem(RESULT_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        result = (WarpBoundItem) value;
                    }
                });
        // Finding a comp record is what turns compPresent back on after the reset above.
        itemMap.addItem(COMP_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        comp = (IntegerProperty) value;
                        compPresent = true;
                    }
                });
        itemMap.addItem(COMP_INFO_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        readCompInfo(value);
                    }
                });

        // The base loadItems gets the map and KEY_NAMES; records with a key not in the map find no
        // setter here and so bind no field.
        loadItems("\0", getItems(), itemMap, KEY_NAMES);
    }

    /**
     * The cached array is rebuilt from the list, so its length follows the loaded list rather than
     * staying at eight.
     */
    private void readNonAffineTransform(ResourceBlock value) {
        nonAffineTransform = (ListProperty) value;
        nonAffineValues = toDoubleArray(nonAffineTransform);
    }

    /**
     * Passing the list's own numbers through setMeshValues writes the same values back into the
     * list and also updates the base mesh values.
     */
    private void readTransform(ResourceBlock value) {
        transform = (ListProperty) value;
        setMeshValues(toDoubleArray(transform));
    }

    /**
     * compPresent turns on even when no comp record is found, and the ids inside are bound only if
     * their keys appear in the nested record.
     */
    private void readCompInfo(ResourceBlock value) {
        CompInfoRecord record = (CompInfoRecord) value;
        compPresent = true;
        Dictionary<String, ItemSetter<ResourceBlock>> itemMap =
                new Dictionary<String, ItemSetter<ResourceBlock>>();

        itemMap
                .addItem(COMP_ID_KEY,
                        new ItemSetter<ResourceBlock>() {
                            @Override
                            public void setItem(ResourceBlock value) {
                                compId = (IntegerProperty) value;
                            }
                        });
        itemMap.addItem(ORIGINAL_COMP_ID_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        originalCompId = (IntegerProperty) value;
                    }
                });

        loadItems(COMP_INFO_KEY, record.getItems(), itemMap);
    }

    private void readSize(ResourceBlock value) {
        CompInfoRecord record = (CompInfoRecord) value;
        Dictionary<String, ItemSetter<ResourceBlock>> itemMap =
                new Dictionary<String, ItemSetter<ResourceBlock>>();

        itemMap.addItem(WIDTH_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        width = (DoubleProperty) value;
                    }
                });
        itemMap.addItem(HEIGHT_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        height = (DoubleProperty) value;
                    }
                });

        loadItems(SIZE_KEY, record.getItems(), itemMap);
    }

    /**
     * The base class binds its own items through bindItems once the warp record is known.
     */
    private void readWarp(ResourceBlock value) {
        warp = (CompInfoRecord) value;
        bindItems();
    }

    private void readDuration(ResourceBlock value) {
        CompInfoRecord record = (CompInfoRecord) value;
        Dictionary<String, ItemSetter<ResourceBlock>> itemMap =
                new Dictionary<String, ItemSetter<ResourceBlock>>();

        itemMap.addItem(NUMERATOR_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        durationNumerator = (IntegerProperty) value;
                    }
                });
        itemMap.addItem(DENOMINATOR_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        durationDenominator = (IntegerProperty) value;
                    }
                });

        loadItems(DURATION_KEY, record.getItems(), itemMap);
    }

    private void readFrameStep(ResourceBlock value) {
        CompInfoRecord record = (CompInfoRecord) value;
        Dictionary<String, ItemSetter<ResourceBlock>> itemMap =
                new Dictionary<String, ItemSetter<ResourceBlock>>();

        itemMap.addItem(NUMERATOR_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        frameStepNumerator = (IntegerProperty) value;
                    }
                });
        itemMap.addItem(DENOMINATOR_KEY,
                new ItemSetter<ResourceBlock>() {
                    @Override
                    public void setItem(ResourceBlock value) {
                        frameStepDenominator = (IntegerProperty) value;
                    }
                });

        loadItems(FRAME_STEP_KEY, record.getItems(), itemMap);
    }

    /**
     * Strips the NUL terminator that setPlacedValue appends before parsing, and replaces
     * placedValue with a new Guid2 rather than copying into the old one.
     */
    private void readPlacedName(ResourceBlock value) {
        placedName = (StringRecord) value;
        placedValue = new Guid2(StringFormatter.trim(placedName.getValue(), new char[]{'\0'}));
    }

    /**
     * Calls the base copyHeaderTo, not the override, so the header is taken from the record
     * without the record being rewritten from the header.
     */
    private void readIdName(ResourceBlock value) {
        idName = (StringRecord) value;
        super.copyHeaderTo(new Guid2(StringFormatter.trim(idName.getValue(), new char[]{'\0'})));
    }
}
