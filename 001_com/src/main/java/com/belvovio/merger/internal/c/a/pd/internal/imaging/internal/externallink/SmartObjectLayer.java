package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorItem;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DescriptorTextAccessor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.DoubleItem;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.IntegerDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.descriptors.StringItem;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.transforms.ImageTransformReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.Action;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.DataSourceInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.errors.ImageException2;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;
import com.belvovio.merger.internal.c.a.pd.internal.system.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.system.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.collections.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

/**
 * Descriptor-based resource block of a placed smart object layer ("soLD").
 */
public abstract class SmartObjectLayer extends WarpResource implements ResourceBlock {
    /**
     * The header size.
     */
    public static final int headerSize = 4;

    /**
     * The data type of this resource block - "soLD"
     */
    public static final String DATA_TYPE = "soLD";

    /**
     * The default size value.
     */
    public static final int defaultSize = 4;

    // Property names into descriptor.
    static final String BOUNDS_ITEM = "bounds";
    static final String TOP_ITEM = "Top ";
    static final String LEFT_ITEM = "Left";
    static final String BOTTOM_ITEM = "Btom";
    static final String RIGHT_ITEM = "Rght";
    static final String COMP_INFO_ITEM = "compInfo";
    static final String COMP_ID_ITEM = "compID";
    static final String ORIGINAL_COMP_ID_ITEM = "originalCompID";
    static final String NULL_ID = "null";
    static final String IDNT_ITEM = "Idnt";
    static final String PLACED_ITEM = "placed";
    static final String PAGE_NUMBER_ITEM = "PgNm";
    static final String TOTAL_PAGES_ITEM = "totalPages";
    static final String CROP_ITEM = "Crop";
    static final String FRAME_STEP_ITEM = "frameStep";
    static final String DURATION_ITEM = "duration";
    static final String FRAME_COUNT_ITEM = "frameCount";
    static final String ANNOTATION_ITEM = "Annt";
    static final String TYPE_ITEM = "Type";
    static final String TRANSFORM_ITEM = "Trnf";
    static final String NON_AFFINE_ITEM = "nonAffineTransform";
    static final String SIZE_ITEM = "Sz  ";
    static final String RESULT_ITEM = "Rslt";
    static final String COMP_ITEM = "comp";
    static final String NUMERATOR_ITEM = "numerator";
    static final String DENOMINATOR_ITEM = "denominator";
    static final String WIDTH_ITEM = "Wdth";
    static final String HEIGHT_ITEM = "Hght";

    // Absent value of integer property.
    static final int absentValue = -1;

    // Messages of exceptions.
    static final String ITEMS_NULL_MESSAGE = "Items property cannot be null.";
    static final String COMP_UNAVAILABLE_MESSAGE = "You cannot set Comp property, because it is not available";
    static final String COMP_ID_UNAVAILABLE_MESSAGE = "You cannot set CompId property, because it is not available";
    static final String ORIGINAL_COMP_ID_UNAVAILABLE_MESSAGE = "You cannot set OriginalCompId property, because it is not available";
    static final String CROP_UNAVAILABLE_MESSAGE = "You cannot access Crop property, because it is not available";

    // Keys that are optional for smart object layer.
    static final String[] OPTIONAL_KEYS = new String[]{"compInfo", CROP_ITEM, "comp"};

    private static final String POINT_ITEM = "Pnt ";

    // Whether the comp and compInfo items are present.
    private boolean hasComp;
    // The array of non affine transform values.
    private double[] nonAffineValues;

    // Raw items representing the whole descriptor.
    private Descriptor[] items;

    // Substructure items of descriptor structure.
    private IntegerDescriptor compIdItem;
    private IntegerDescriptor originalCompIdItem;
    private DescriptorItem warpItem;

    private StringItem idntItem;
    private DataSourceInfo placedText = new DataSourceInfo();
    private StringItem placedItem;

    private IntegerDescriptor pageNumberItem;
    private IntegerDescriptor totalPagesItem;
    private IntegerDescriptor cropItem;
    private IntegerDescriptor frameCountItem;
    private IntegerDescriptor annotationItem;
    private IntegerDescriptor typeItem;
    private DescriptorList transformItem;
    private DescriptorList nonAffineItem;
    private DescriptorTextAccessor resultItem;
    private IntegerDescriptor compItem;
    private DoubleItem widthItem;
    private DoubleItem heightItem;
    private IntegerDescriptor frameStepNumeratorItem;
    private IntegerDescriptor frameStepDenominatorItem;
    private IntegerDescriptor durationNumeratorItem;
    private IntegerDescriptor durationDenominatorItem;

    /**
     * Creates the new instance of {@link SmartObjectLayer}.
     *
     * @param dataSource The data source info.
     * @param isWidth    Passed to the base resource.
     * @param hasComp    If this field is set to true, comp property will be created, otherwise, no.
     */
    SmartObjectLayer(DataSourceInfo dataSource, boolean isWidth, boolean hasComp) {
        super(dataSource.getSize(), isWidth);
        setWarpName(new DescriptorRecord(NULL_ID));
        setKind(4);
        this.hasComp = hasComp;
        this.nonAffineValues = new double[8];
    }

    SmartObjectLayer() {
        setWarpName(new DescriptorRecord(NULL_ID));
        setKind(4);
        this.hasComp = true;
        this.nonAffineValues = new double[8];
    }

    /**
     * Gets the identifier of placed file.
     */
    public final int getCompId() {
        return this.compIdItem == null ? absentValue : this.compIdItem.getValue();
    }

    /**
     * Sets the identifier of placed file.
     */
    public final void setCompId(int value) {
        if (this.compIdItem != null) {
            this.compIdItem.setValue(value);
        } else if (value == absentValue) {
            return;
        } else {
            throw new ImageException2(SmartObjectLayer.COMP_ID_UNAVAILABLE_MESSAGE);
        }
    }

    public final int getOriginalCompId() {
        return this.originalCompIdItem == null ? absentValue : this.originalCompIdItem.getValue();
    }

    final void setOriginalCompId(int value) {
        if (this.originalCompIdItem != null) {
            this.originalCompIdItem.setValue(value);
        } else if (value == absentValue) {
            return;
        } else {
            throw new ImageException2(SmartObjectLayer.ORIGINAL_COMP_ID_UNAVAILABLE_MESSAGE);
        }
    }

    /**
     * Gets the name of resource.
     */
    @Override
    public DataSourceInfo getName() {
        return super.getName();
    }

    /**
     * Sets the name of resource.
     */
    @Override
    public void setName(DataSourceInfo value) {
        super.setName(value);
        idntItem.setValue(StringHelper.concat(new String[]{value.toString(), "\u0000"}));
    }

    /**
     * Gets the file name of placed object
     */
    @Override
    public final DataSourceInfo getPlacedText() {
        return this.placedText;
    }

    /**
     * Sets the file name of placed object
     */
    @Override
    public final void setPlacedText(DataSourceInfo value) {
        value.copyTo(this.placedText);
        this.placedItem.setValue(StringHelper.concat(new String[]{value.toString(), "\u0000"}));
    }

    /*
     * Gets the page number of placed object.
     */
    @Override
    public int getPageNumber() {
        return this.pageNumberItem.getValue();
    }

    /**
     * Sets the page number of placed object.
     */
    @Override
    public void setPageNumber(int value) {
        this.pageNumberItem.setValue(value);
    }

    /**
     * Gets the total number of pages in the placed object.
     */
    @Override
    public int getTotalPages() {
        return this.totalPagesItem.getValue();
    }

    /**
     * Sets the total number of pages in the placed object.
     */
    @Override
    public void setTotalPages(int value) {
        this.totalPagesItem.setValue(value);
    }

    /**
     * Gets the annotation value.
     */
    @Override
    public int getAnnotation() {
        return this.annotationItem.getValue();
    }

    /**
     * Sets the annotation value.
     */
    @Override
    public void setAnnotation(int value) {
        this.annotationItem.setValue(value);
    }

    /*
     * Gets the type.
     */
    @Override
    public int getType() {
        return this.typeItem.getValue();
    }

    /**
     * Sets the type.
     */
    @Override
    public void setType(int value) {
        this.typeItem.setValue(value);
    }

    /**
     * Gets the array of the transform items.
     */
    @Override
    public double[] getTransformValues() {
        return super.getTransformValues();
    }

    /**
     * Sets the array of the transform items.
     */
    @Override
    public void setTransformValues(double[] value) {
        SmartObjectLayer.fillDoubleList(this.transformItem, value);
        super.setTransformValues(value);
    }

    /**
     * Gets the array of non affine transform items.
     */
    public final double[] getNonAffineValues() {
        return this.nonAffineValues;
    }

    /**
     * Sets the array of non affine transform items.
     */
    public final void setNonAffineValues(double[] value) {
        SmartObjectLayer.fillDoubleList(this.nonAffineItem, value);
        this.nonAffineValues = value;
    }

    /**
     * Gets the signature ("8BIM").
     */
    @Override
    public int getMagic() {
        return 0x3842494d;
    }

    /**
     * Gets the aligned size of the block.
     */
    @Override
    public int getSize() {
        int res = 12 + StreamHelper.getPaddedLength(this.getResourceName()) + 4
                + this.getWarpName().getSize();
        if (this.getItems() != null) {
            for (Descriptor item : this.getItems()) {
                if (item != null) {
                    res += item.getSize();
                }
            }
        }

        return BlockUtils.align(res);
    }

    /**
     * Gets the type of data.
     */
    @Override
    public int getDataType() {
        return 10;
    }

    /**
     * Gets all items.
     */
    @Override
    public Descriptor[] getItems() {
        return this.items;
    }

    /**
     * Sets all items.
     */
    @Override
    public void setItems(Descriptor[] value) {
        if (value == null) {
            throw new ImageException2(SmartObjectLayer.ITEMS_NULL_MESSAGE);
        }

        this.items = value;
        this.registerItemHandlers();
    }

    /**
     * Gets the crop mode.
     */
    public final int getCrop() {
        if (this.cropItem != null) {
            return this.cropItem.getValue();
        }

        throw new ImageException2(SmartObjectLayer.CROP_UNAVAILABLE_MESSAGE);
    }

    /**
     * Sets the crop mode.
     */
    public final void setCrop(int value) {
        if (this.cropItem != null) {
            this.cropItem.setValue(value);
        } else {
            throw new ImageException2(SmartObjectLayer.CROP_UNAVAILABLE_MESSAGE);
        }
    }

    /**
     * Gets the count of frames.
     */
    public final int getFrameCount() {
        return this.frameCountItem.getValue();
    }

    /**
     * Sets the count of frames.
     */
    public final void setFrameCount(int value) {
        this.frameCountItem.setValue(value);
    }

    /**
     * Gets the value of the result item.
     */
    public final double getResult() {
        return this.resultItem.getValue();
    }

    /**
     * Sets the value of the result item.
     */
    public final void setResult(double value) {
        this.resultItem.setValue(value);
    }

    /**
     * Gets the integer value of the result item.
     */
    public final int getResultAsInt() {
        return this.resultItem.getIntValue();
    }

    /**
     * Sets the integer value of the result item.
     */
    public final void setResultAsInt(int value) {
        this.resultItem.setIntValue(value);
    }

    /**
     * Gets the sequence number of the embedded file, or -1 if the comp item is absent.
     */
    public final int getComp() {
        return this.compItem == null ? absentValue : this.compItem.getValue();
    }

    /**
     * Sets the sequence number of the embedded file.
     */
    public final void setComp(int value) {
        if (this.compItem != null) {
            this.compItem.setValue(value);
        } else if (value == absentValue) {
            return;
        } else {
            throw new ImageException2(SmartObjectLayer.COMP_UNAVAILABLE_MESSAGE);
        }
    }

    /**
     * Gets the width of non-transformed placed object.
     */
    public final double getWidth() {
        return this.widthItem.getValue();
    }

    /**
     * Sets the width of non-transformed placed object.
     */
    public final void setWidth(double value) {
        this.widthItem.setValue(value);
    }

    /**
     * Gets the height of non-transformed placed object.
     */
    public final double getHeight() {
        return this.heightItem.getValue();
    }

    /**
     * Sets the height of non-transformed placed object.
     */
    public final void setHeight(double value) {
        this.heightItem.setValue(value);
    }

    /**
     * Gets the numerator for the frame step.
     */
    public final int getFrameStepNumerator() {
        return this.frameStepNumeratorItem.getValue();
    }

    /**
     * Sets the numerator for the frame step.
     * value: default is 0
     *
     * @param value Numerator
     */
    public final void setFrameStepNumerator(int value) {
        this.frameStepNumeratorItem.setValue(value);
    }

    /**
     * Gets the denominator for the frame step.
     */
    public final int getFrameStepDenominator() {
        return this.frameStepDenominatorItem.getValue();
    }

    /**
     * Sets the denominator for the frame step.
     * value: default is 600
     *
     * @param value Denominator
     */
    public final void setFrameStepDenominator(int value) {
        this.frameStepDenominatorItem.setValue(value);
    }

    /**
     * Gets the numerator for the duration.
     */
    public final int getDurationNumerator() {
        return this.durationNumeratorItem.getValue();
    }

    /**
     * Sets the numerator for the duration.
     * value: default is 0
     *
     * @param value Numerator
     */
    public final void setDurationNumerator(int value) {
        this.durationNumeratorItem.setValue(value);
    }

    /**
     * Gets the denominator for the duration.
     */
    public final int getDurationDenominator() {
        return this.durationDenominatorItem.getValue();
    }

    /**
     * Sets the denominator for the duration.
     * value: default is 600
     *
     * @param value Denominator
     */
    public final void setDurationDenominator(int value) {
        this.durationDenominatorItem.setValue(value);
    }

    @Override
    Descriptor[] getSubStructures() {
        return this.warpItem.getItems();
    }

    @Override
    void setSubStructures(Descriptor[] value) {
        this.warpItem.setItems(value);
        super.setSubStructures(value);
    }

    static double[] toDoubleArray(DescriptorList list) {
        if (list == null) {
            throw new ArgumentNullException("list");
        }

        double[] res = new double[list.getCount()];
        for (int i = 0; i < list.getCount(); i++) {
            res[i] = ((DoubleItem) (list.getItems()[i])).getValue();
        }

        return res;
    }

    static void fillDoubleList(DescriptorList list, double[] values) {
        if (list == null) {
            throw new ArgumentNullException("list");
        }

        if (values == null) {
            throw new ArgumentNullException("values");
        }

        if (list.getCount() != values.length) {
            throw new ImageException2("The values array must contain the same number of double values as the list " +
                    "structure.");
        }

        for (int i = 0; i < list.getCount(); i++) {
            ((DoubleItem) (list.getItems()[i])).setValue(values[i]);
        }
    }

    /**
     * Writes resource block to stream.
     *
     * @param stream The stream.
     * @param begin  The begin position.
     */
    @Override
    public void write(BinaryWriter stream, int begin) {
        this.write(stream);
        long pos = stream.getPosition();

        StreamHelper.writeFixedString(stream, SmartObjectLayer.DATA_TYPE, 4);
        stream.write(ByteConverter.toBytes(this.getResourceType()));
        stream.write(ByteConverter.toBytes(this.getResolution()));
        StreamHelper.writeString(stream, this.getResourceName());
        this.getWarpName().write(stream);

        if (this.getItems() != null) {
            stream.write(ByteConverter.toBytes(this.getItems().length));
            for (Descriptor item : this.getItems()) {
                item.write(stream);
            }
        } else {
            stream.write(new byte[4]);
        }

        BlockUtils.align(stream, pos);
    }

    @Override
    void onReset() {
        ItemList<Descriptor> items = new ItemList(17);

        StringItem idnt = new StringItem(new DescriptorRecord(IDNT_ITEM));
        idnt.setValue(getName().toString());
        this.idntItem = idnt;
        items.addItem(idnt);

        StringItem placed = new StringItem(new DescriptorRecord(PLACED_ITEM));
        placed.setValue(placedText.toString());
        this.placedItem = placed;
        items.addItem(placed);

        IntegerDescriptor pgNm = new IntegerDescriptor(new DescriptorRecord(PAGE_NUMBER_ITEM));
        pgNm.setValue(1);
        this.pageNumberItem = pgNm;
        items.addItem(pgNm);

        IntegerDescriptor totalPages = new IntegerDescriptor(new DescriptorRecord(TOTAL_PAGES_ITEM));
        totalPages.setValue(1);
        this.totalPagesItem = totalPages;
        items.addItem(totalPages);

        IntegerDescriptor crop = new IntegerDescriptor(new DescriptorRecord(CROP_ITEM));
        crop.setValue(1);
        this.cropItem = crop;
        items.addItem(crop);

        items.addItem(this.createFrameStepGroup());
        items.addItem(this.createDurationGroup());

        IntegerDescriptor frameCount = new IntegerDescriptor(new DescriptorRecord(FRAME_COUNT_ITEM));
        frameCount.setValue(1);
        this.frameCountItem = frameCount;
        items.addItem(frameCount);

        IntegerDescriptor annt = new IntegerDescriptor(new DescriptorRecord(ANNOTATION_ITEM));
        annt.setValue(16);
        this.annotationItem = annt;
        items.addItem(annt);

        IntegerDescriptor type = new IntegerDescriptor(new DescriptorRecord(TYPE_ITEM));
        type.setValue(0);
        this.typeItem = type;
        items.addItem(type);

        items.addItem(this.createTransformList());
        items.addItem(this.createNonAffineList());

        items.addItem(this.createWarpGroup());
        items.addItem(this.createSizeGroup());

        DescriptorTextAccessor rslt = new DescriptorTextAccessor(new DescriptorRecord(RESULT_ITEM));
        rslt.setValue(72.0);
        rslt.setIntValue(592606060);
        this.resultItem = rslt;
        items.addItem(rslt);

        if (this.hasComp) {
            IntegerDescriptor comp = new IntegerDescriptor(new DescriptorRecord(COMP_ITEM));
            comp.setValue(-1);
            this.compItem = comp;
            items.addItem(comp);
            items.addItem(this.createCompInfoGroup());
        } else {
            this.compIdItem = originalCompIdItem = null;
            this.compItem = null;
        }

        this.setItems((Descriptor[]) items.toArray(new Descriptor[0]));
    }

    /**
     * Sets the bounds and fills the size and transform items from them.
     */
    public final void initFromBounds(Rectangle2 bounds) {
        this.setBounds(bounds);
        this.setWidth(bounds.getWidth());
        this.setHeight(bounds.getHeight());

        ImageTransformReader reader = new ImageTransformReader(bounds);
        this.setTransformValues(reader.readTransform());
        this.setNonAffineValues(this.getTransformValues());
    }

    private DescriptorItem createDurationGroup() {
        this.durationNumeratorItem = new IntegerDescriptor(new DescriptorRecord("numerator"));
        this.durationNumeratorItem.setValue(0);
        this.durationDenominatorItem = new IntegerDescriptor(new DescriptorRecord("denominator"));
        this.durationDenominatorItem.setValue(600);
        DescriptorItem res = new DescriptorItem(new DescriptorRecord(DURATION_ITEM),
                new DescriptorRecord("null"), "\u0000", new Descriptor[]
                {this.durationNumeratorItem, this.durationDenominatorItem});
        return res;
    }

    private DescriptorItem createFrameStepGroup() {
        this.frameStepNumeratorItem = new IntegerDescriptor(new DescriptorRecord("numerator"));
        this.frameStepNumeratorItem.setValue(0);
        this.frameStepDenominatorItem = new IntegerDescriptor(new DescriptorRecord("denominator"));
        this.frameStepDenominatorItem.setValue(600);
        DescriptorItem res = new DescriptorItem(new DescriptorRecord(FRAME_STEP_ITEM),
                new DescriptorRecord("null"), "\u0000", new Descriptor[]
                {this.frameStepNumeratorItem, this.frameStepDenominatorItem});
        return res;
    }

    private DescriptorItem createSizeGroup() {
        this.widthItem = new DoubleItem(new DescriptorRecord(WIDTH_ITEM));
        this.widthItem.setValue(0.0);
        this.heightItem = new DoubleItem(new DescriptorRecord(HEIGHT_ITEM));
        this.heightItem.setValue(0.0);
        DescriptorItem res = new DescriptorItem(new DescriptorRecord(SIZE_ITEM),
                new DescriptorRecord(POINT_ITEM), "\u0000", new Descriptor[]
                {this.widthItem, this.heightItem});
        return res;
    }

    private DescriptorItem createCompInfoGroup() {
        this.compIdItem = new IntegerDescriptor(new DescriptorRecord(COMP_ID_ITEM));
        this.compIdItem.setValue(-1);
        this.originalCompIdItem = new IntegerDescriptor(new DescriptorRecord(ORIGINAL_COMP_ID_ITEM));
        this.originalCompIdItem.setValue(-1);

        DescriptorItem res = new DescriptorItem(new DescriptorRecord(COMP_INFO_ITEM),
                new DescriptorRecord(NULL_ID), "\u0000", new Descriptor[]
                {this.compIdItem, this.originalCompIdItem});

        return res;
    }

    private DescriptorList createTransformList() {
        double[] values = this.getTransformValues();

        Descriptor[] items = new Descriptor[values.length];
        for (int i = 0; i < items.length; i++) {
            DoubleItem item = new DoubleItem(new DescriptorRecord(GroupCodes.getIndexName(i)));
            item.setValue(values[i]);
            items[i] = item;
        }

        this.transformItem = new DescriptorList(new DescriptorRecord(TRANSFORM_ITEM));
        this.transformItem.setItems(items);

        return this.transformItem;
    }

    private DescriptorList createNonAffineList() {
        Descriptor[] items = new Descriptor[this.nonAffineValues.length];
        for (int i = 0; i < items.length; i++) {
            DoubleItem item = new DoubleItem(new DescriptorRecord(GroupCodes.getIndexName(i)));
            item.setValue(this.nonAffineValues[i]);
            items[i] = item;
        }

        this.nonAffineItem = new DescriptorList(new DescriptorRecord(NON_AFFINE_ITEM));
        this.nonAffineItem.setItems(items);

        return this.nonAffineItem;
    }

    private DescriptorItem createWarpGroup() {
        Descriptor[] defaultItems = this.createDefaultItems();

        this.warpItem = new DescriptorItem(new DescriptorRecord("warp"),
                new DescriptorRecord("warp"), "\u0000", defaultItems);
        super.setSubStructures(defaultItems);

        return this.warpItem;
    }

    private void registerItemHandlers() {
        this.initSubStructures();
        this.hasComp = false;
        this.compItem = null;
        this.compIdItem = this.originalCompIdItem = null;
        NamedItemMap itemHandlers = new NamedItemMap();

        itemHandlers.addItem(IDNT_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                setIdntItem(param);
            }
        });
        itemHandlers.addItem(PLACED_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                setPlacedItem(param);
            }
        });
        itemHandlers.addItem(PAGE_NUMBER_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                pageNumberItem = (IntegerDescriptor) param;
            }
        });
        itemHandlers.addItem(TOTAL_PAGES_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                totalPagesItem = (IntegerDescriptor) param;
            }
        });
        itemHandlers.addItem(CROP_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                cropItem = (IntegerDescriptor) param;
            }
        });
        itemHandlers.addItem(FRAME_STEP_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                setFrameStepGroup(param);
            }
        });
        itemHandlers.addItem(DURATION_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                setDurationGroup(param);
            }
        });
        itemHandlers.addItem(FRAME_COUNT_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                frameCountItem = (IntegerDescriptor) param;
            }
        });
        itemHandlers.addItem(ANNOTATION_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                annotationItem = (IntegerDescriptor) param;
            }
        });
        itemHandlers.addItem(TYPE_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                typeItem = (IntegerDescriptor) param;
            }
        });
        itemHandlers.addItem(TRANSFORM_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                setTransformItem(param);
            }
        });
        itemHandlers.addItem(NON_AFFINE_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                setNonAffineItem(param);
            }
        });
        itemHandlers.addItem("warp", new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                setWarpItem(param);
            }
        });
        itemHandlers.addItem(SIZE_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                setSizeGroup(param);
            }
        });
        itemHandlers.addItem(RESULT_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                resultItem = (DescriptorTextAccessor) param;
            }
        });
        itemHandlers.addItem(COMP_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                compItem = (IntegerDescriptor) param;
                hasComp = true;
            }
        });
        itemHandlers.addItem(COMP_INFO_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                setCompInfo(param);
            }
        });

        loadItemsWithOptionalKeys("\u0000", this.getItems(), itemHandlers, OPTIONAL_KEYS);
    }

    private void setNonAffineItem(Descriptor value) {
        this.nonAffineItem = (DescriptorList) value;
        this.nonAffineValues = SmartObjectLayer.toDoubleArray(this.nonAffineItem);
    }

    private void setTransformItem(Descriptor value) {
        this.transformItem = (DescriptorList) value;
        this.setTransformValues(SmartObjectLayer.toDoubleArray(this.transformItem));
    }

    private void setCompInfo(Descriptor value) {
        DescriptorItem compInfo = (DescriptorItem) value;
        this.hasComp = true;
        NamedItemMap itemHandlers = new NamedItemMap();

        itemHandlers.addItem(COMP_ID_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                compIdItem = (IntegerDescriptor) param;
            }
        });
        itemHandlers.addItem(ORIGINAL_COMP_ID_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                originalCompIdItem = (IntegerDescriptor) param;
            }
        });

        this.loadItems(COMP_INFO_ITEM, compInfo.getItems(), itemHandlers);
    }

    private void setSizeGroup(Descriptor value) {
        DescriptorItem sizeItem = (DescriptorItem) value;
        NamedItemMap itemHandlers = new NamedItemMap();

        itemHandlers.addItem(WIDTH_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                widthItem = (DoubleItem) param;
            }
        });
        itemHandlers.addItem(HEIGHT_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                heightItem = (DoubleItem) param;
            }
        });

        this.loadItems(SIZE_ITEM, sizeItem.getItems(), itemHandlers);
    }

    private void setWarpItem(Descriptor value) {
        this.warpItem = (DescriptorItem) value;
        this.loadWarpItems();
    }

    private void setDurationGroup(Descriptor value) {
        DescriptorItem durationItem = (DescriptorItem) value;
        NamedItemMap itemHandlers = new NamedItemMap();

        itemHandlers.addItem(NUMERATOR_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                durationNumeratorItem = (IntegerDescriptor) param;
            }
        });
        itemHandlers.addItem(DENOMINATOR_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                durationDenominatorItem = (IntegerDescriptor) param;
            }
        });

        this.loadItems(DURATION_ITEM, durationItem.getItems(), itemHandlers);
    }

    private void setFrameStepGroup(Descriptor value) {
        DescriptorItem frameStepItem = (DescriptorItem) value;
        NamedItemMap itemHandlers = new NamedItemMap();

        itemHandlers.addItem(NUMERATOR_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                frameStepNumeratorItem = (IntegerDescriptor) param;
            }
        });
        itemHandlers.addItem(DENOMINATOR_ITEM, new Action<Descriptor>() {
            @Override
            public void invoke(Descriptor param) {
                frameStepDenominatorItem = (IntegerDescriptor) param;
            }
        });

        this.loadItems(FRAME_STEP_ITEM, frameStepItem.getItems(), itemHandlers);
    }

    private void setPlacedItem(Descriptor item) {
        this.placedItem = (StringItem) item;
        this.placedText = new DataSourceInfo(StringHelper.trimChars(this.placedItem.getValue(), new char[]{'\u0000'}));
    }

    private void setIdntItem(Descriptor item) {
        this.idntItem = (StringItem) item;
        super.setName(new DataSourceInfo(StringHelper.trimChars(this.idntItem.getValue(), new char[]{'\u0000'})));
    }
}
