/*
 * Models a multiline text entity as a set of tagged properties and writes them out in a fixed
 * order, with each tag keyed by the group code it is written under. The constructor creates every
 * tag, and the typed getters and setters read and write through those tags instead of holding
 * plain values. Some tag fields are final and only their values change. Others can be swapped
 * whole through their setters, and writeTo always uses whichever tag object is current. setText
 * splits long strings into 250-character chunks plus a remainder, and getFullText joins them back.
 * writeTo emits the base entity data, then the subclass marker, then each property, putting the
 * chunks ahead of the remainder so the text comes out front to back.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.writer.DwgWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.TextStyleNames;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.formatting.TextFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.IntTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.ShortTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.StringTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.GroupCodes;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.context.DwgWriteContext;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

import java.util.Iterator;

public class MTextEntity extends CadEntity {
    /**
     * Ten integer tags under group codes 420 to 429 and ten string tags under 430 to 439. The
     * constructor builds each one through PropertyFactory with this entity and the "AcDbMText"
     * name, and writeTo emits them in code order, color1 to color10 and then stringValue1 to
     * stringValue10.
     */
    private final IntTag color10;
    private final IntTag color2;
    private final IntTag color3;
    private final IntTag color4;
    private final IntTag color5;
    private final IntTag color6;
    private final IntTag color7;
    private final IntTag color8;
    private final IntTag color9;
    private final IntTag color1;
    private final StringTag stringValue1;
    private final StringTag stringValue2;
    private final StringTag stringValue3;
    private final StringTag stringValue4;
    private final StringTag stringValue5;
    private final StringTag stringValue6;
    private final StringTag stringValue7;
    private final StringTag stringValue8;
    private final StringTag stringValue9;
    private final StringTag stringValue10;

    /**
     * Unboxes the tag's Integer value. The getter and setter pairs for color2 to color10 and
     * stringValue1 to stringValue10 below work the same way against their own tags.
     */
    public final int getColor1() {
        return
                (Integer)this.color1.getValue();
    }

    public final void setColor1(int value) {
        this.color1.setValue(Integer.valueOf(value));
    }

    public final int getColor2() {
        return
                (Integer)this.color2.getValue();
    }

    public final void setColor2(int value) {
        this.color2.setValue(Integer.valueOf(value));
    }

    public final int getColor3() {
        return
                (Integer)this.color3.getValue();
    }

    public final void setColor3(int value) {
        this.color3.setValue(Integer.valueOf(value));
    }

    public final int getColor4() {
        return
                (Integer)this.color4.getValue();
    }

    public final void setColor4(int value) {
        this.color4.setValue(Integer.valueOf(value));
    }

    public final int getColor5() {
        return
                (Integer)this.color5.getValue();
    }

    public final void setColor5(int value) {
        this.color5.setValue(Integer.valueOf(value));
    }

    public final int getColor6() {
        return
                (Integer)this.color6.getValue();
    }

    public final void setColor6(int value) {
        this.color6.setValue(Integer.valueOf(value));
    }

    public final int getColor7() {
        return
                (Integer)this.color7.getValue();
    }

    public final void setColor7(int value) {
        this.color7.setValue(Integer.valueOf(value));
    }

    public final int getColor8() {
        return
                (Integer)this.color8.getValue();
    }

    public final void setColor8(int value) {
        this.color8.setValue(Integer.valueOf(value));
    }

    public final int getColor9() {
        return
                (Integer)this.color9.getValue();
    }

    public final void setColor9(int value) {
        this.color9.setValue(Integer.valueOf(value));
    }

    public final int getColor10() {
        return
                (Integer)this.color10.getValue();
    }

    public final void setColor10(int value) {
        this.color10.setValue(Integer.valueOf(value));
    }

    public final String getStringValue1() {
        return (String)this.stringValue1.getValue();
    }

    public final void setStringValue1(String value) {
        this.stringValue1.setValue(value);
    }

    public final String getStringValue2() {
        return (String)this.stringValue2.getValue();
    }

    public final void setStringValue2(String value) {
        this.stringValue2.setValue(value);
    }

    public final String getStringValue3() {
        return (String)this.stringValue3.getValue();
    }

    public final void setStringValue3(String value) {
        this.stringValue3.setValue(value);
    }

    public final String getStringValue4() {
        return (String)this.stringValue4.getValue();
    }

    public final void setStringValue4(String value) {
        this.stringValue4.setValue(value);
    }

    public final String getStringValue5() {
        return (String)this.stringValue5.getValue();
    }

    public final void setStringValue5(String value) {
        this.stringValue5.setValue(value);
    }

    public final String getStringValue6() {
        return (String)this.stringValue6.getValue();
    }

    public final void setStringValue6(String value) {
        this.stringValue6.setValue(value);
    }

    public final String getStringValue7() {
        return (String)this.stringValue7.getValue();
    }

    public final void setStringValue7(String value) {
        this.stringValue7.setValue(value);
    }

    public final String getStringValue8() {
        return (String)this.stringValue8.getValue();
    }

    public final void setStringValue8(String value) {
        this.stringValue8.setValue(value);
    }

    public final String getStringValue9() {
        return (String)this.stringValue9.getValue();
    }

    public final void setStringValue9(String value) {
        this.stringValue9.setValue(value);
    }

    public final String getStringValue10() {
        return (String)this.stringValue10.getValue();
    }

    public final void setStringValue10(String value) {
        this.stringValue10.setValue(value);
    }

    /**
     * Not final, so setTextStyleHandle replaces the tag object itself; writeTo passes whatever tag
     * is current under group code 46.
     */
    private DoubleTag textStyleHandle;

    public final DoubleTag getTextStyleHandle() {
        return textStyleHandle;
    }

    public final void setTextStyleHandle(DoubleTag value) {
        textStyleHandle = value;
    }

    /**
     * Holds the leading part of a split text, meaning all full 250-character chunks joined, or
     * null when the text was stored whole. writeTo does not write it; it writes textChunks
     * instead, while getFullText reads this field.
     */
    private final StringTag textSegment;

    public final String getTextSegment() {
        return (String)textSegment.getValue();
    }

    public final void setTextSegment(String value) {
        textSegment.setValue(value);
    }

    /**
     * setText assigns a fresh list on every split and clears the list otherwise, so a reference
     * obtained earlier from getTextChunks stops reflecting the entity after a later split.
     */
    private ItemList<StringTag> textChunks;

    public final ItemList<StringTag> getTextChunks() {
        return textChunks;
    }

    public final void setTextChunks(ItemList<StringTag> value) {
        textChunks = value;
    }

    private final ShortTag attachmentPoint;

    public final int getAttachmentPoint() {
        return
                attachmentPoint.getValue();
    }

    /**
     * The narrowing cast keeps only the low 16 bits, so out-of-range ints wrap; for example, 65537
     * is stored as 1. setDrawingDirection and setBackgroundFillValue narrow the same way.
     */
    public final void setAttachmentPoint(int value) {
        attachmentPoint.setValue(Short.valueOf((short)value));
    }

    private final IntTag backgroundFlags;

    public final int getBackgroundFlags() {
        return
                (Integer)backgroundFlags.getValue();
    }

    public final void setBackgroundFlags(int value) {
        // Masks to the low 16 bits before storing: 0x12345 (74565) becomes 0x2345 (9029), and -1
        // becomes 65535.
        value &= 65535;
        backgroundFlags.setValue(Integer.valueOf(value));
    }

    private final IntTag backgroundColorIndex;

    public final int getBackgroundColorIndex() {
        return
                (Integer)backgroundColorIndex.getValue();
    }

    public final void setBackgroundColorIndex(int value) {
        backgroundColorIndex.setValue(value);
    }

    /**
     * Replaceable as a whole tag; writeTo emits it through writeProperty, so the tag installed
     * last by setColumnSettings is the one written.
     */
    private ShortTag columnSettings;

    public final ShortTag getColumnSettings() {
        return columnSettings;
    }

    public final void setColumnSettings(ShortTag value) {
        columnSettings = value;
    }

    private final ShortTag columnCount;

    public final short getColumnCount() {
        return
                columnCount.getValue();
    }

    public final void setColumnCount(short value) {
        columnCount.setValue(Short.valueOf(value));
    }

    private final ShortTag columnAutoHeight;

    public final short getColumnAutoHeight() {
        return
                columnAutoHeight.getValue();
    }

    public final void setColumnAutoHeight(short value) {
        columnAutoHeight.setValue(Short.valueOf(value));
    }

    private final ShortTag columnWidthCount;

    public final short getColumnWidthCount() {
        return
                columnWidthCount.getValue();
    }

    public final void setColumnWidthCount(short value) {
        columnWidthCount.setValue(Short.valueOf(value));
    }

    private final DoubleTag tabStopSpacing;

    public final double getTabStopSpacing() {
        return
                (Double)tabStopSpacing.getValue();
    }

    public final void setTabStopSpacing(double value) {
        tabStopSpacing.setValue(Double.valueOf(value));
    }

    private final ShortTag underlineFlag;

    public final short getUnderlineFlag() {
        return
                underlineFlag.getValue();
    }

    public final void setUnderlineFlag(short value) {
        underlineFlag.setValue(Short.valueOf(value));
    }

    private final DoubleTag lineSpacingScale;

    public final double getLineSpacingScale() {
        return
                (Double)lineSpacingScale.getValue();
    }

    public final void setLineSpacingScale(double value) {
        lineSpacingScale.setValue(Double.valueOf(value));
    }

    /**
     * Built in the constructor with group codes 11, 21 and 31, the codes writeTo uses for its X, Y
     * and Z.
     */
    private Point3D xAxisDirection;

    public final Point3D getXAxisDirection() {
        return xAxisDirection;
    }

    public final void setXAxisDirection(Point3D value) {
        xAxisDirection = value;
    }

    private final ShortTag drawingDirection;

    public final int getDrawingDirection() {
        return
                drawingDirection.getValue();
    }

    public final void setDrawingDirection(int value) {
        drawingDirection.setValue(Short.valueOf((short)value));
    }

    private final DoubleTag fillBoxScale;

    public final double getFillBoxScale() {
        return
                (Double)fillBoxScale.getValue();
    }

    public final void setFillBoxScale(double value) {
        fillBoxScale.setValue(Double.valueOf(value));
    }

    private final DoubleTag horizontalMargin;

    public final double getHorizontalMargin() {
        return
                (Double)horizontalMargin.getValue();
    }

    public final void setHorizontalMargin(double value) {
        horizontalMargin.setValue(Double.valueOf(value));
    }

    private final DoubleTag textHeight;

    public final double getTextHeight() {
        return
                (Double)textHeight.getValue();
    }

    public final void setTextHeight(double value) {
        textHeight.setValue(Double.valueOf(value));
    }

    /**
     * setInsertionPoint only swaps the reference. The register call the constructor made applies
     * to the original point object, not to a replacement.
     */
    private Point3D insertionPoint;

    public final Point3D getInsertionPoint() {
        return insertionPoint;
    }

    public final void setInsertionPoint(Point3D value) {
        insertionPoint = value;
    }

    /**
     * Offers two kinds of access. getBackgroundFillValue and setBackgroundFillValue act on the
     * current tag's value, while getBackgroundFill and setBackgroundFill swap the tag itself. The
     * constructor passes the original tag to registerProperty.
     */
    private ShortTag backgroundFill;

    public final int getBackgroundFillValue() {
        return
                backgroundFill.getValue();
    }

    public final void setBackgroundFillValue(int value) {
        backgroundFill.setValue(Short.valueOf((short)value));
    }

    public final ShortTag getBackgroundFill() {
        return backgroundFill;
    }

    public final void setBackgroundFill(ShortTag value) {
        backgroundFill = value;
    }

    private final DoubleTag xScaleFactor;

    public final double getXScaleFactor() {
        return
                (Double)xScaleFactor.getValue();
    }

    public final void setXScaleFactor(double value) {
        xScaleFactor.setValue(Double.valueOf(value));
    }

    private final DoubleTag rotationAngle;

    public final double getRotationAngle() {
        return
                (Double)rotationAngle.getValue();
    }

    public final void setRotationAngle(double value) {
        rotationAngle.setValue(Double.valueOf(value));
    }

    /**
     * Like backgroundFill, this tag can be replaced whole. writeTo emits the current tag with
     * writeProperty under its own group code.
     */
    private DoubleTag columnData;

    public final DoubleTag getColumnData() {
        return columnData;
    }

    public final void setColumnData(DoubleTag value) {
        columnData = value;
    }

    private final StringTag text;

    public final String getText() {
        return (String)text.getValue();
    }

    // Text longer than 250 characters is split into 250-character chunks (group code 3);
    // the remainder is kept as the main text (group code 1).
    public final void setText(String value) {
        // Splitting only happens above 250 characters. A string of exactly 250 characters, or
        // null, takes the else branch and is stored whole in text.
        if (value != null && value.length() > 250) {
            int[] remainder = {0};
            // divRem returns the quotient and puts the remainder in the one-element array. For a
            // 600-character string, textChunksCount is 2 and residual is 100.
            int textChunksCount = MathHelper.divRem(value.length(), 250, remainder);
            int residual = remainder[0];
            // Start offset of the next chunk. After the loop it equals textChunksCount * 250,
            // which is 500 in the 600-character example.
            int remainText = 0;

            textChunks = new ItemList<StringTag>(textChunksCount);

            // Each pass makes a new group-code-3 tag holding 250 characters from offset
            // remainText, so offsets 0 and 250 in the example, then advances the offset.
            for (int i = 0; i < textChunksCount; i++) {
                StringTag stringTag = (StringTag)PropertyFactory.create(3);
                stringTag.setValue(StringHelper.substring(value, remainText, 250));
                textChunks.addItem(stringTag);
                remainText += 250;
            }

            // The segment repeats all chunk content as one string, the first 500 characters in the
            // example. getFullText relies on it, while the chunk list is what writeTo emits.
            textSegment.setValue(StringHelper.substring(value, 0, remainText));
            // The tail after the last full chunk becomes the main text, the last 100 characters in
            // the example. When the length is an exact multiple of 250, such as 500, residual is 0
            // and the main text becomes StringHelper.EMPTY.
            text.setValue(residual > 0 ? StringHelper.substring(value, remainText, residual) : StringHelper.EMPTY);
        } else {
            // Clearing the segment and chunks stops a previously split text from carrying into
            // getFullText or writeTo after a short value is set.
            text.setValue(value);
            textSegment.setValue((String)null);
            textChunks.clear();
        }

    }

    /**
     * Rebuilds the whole string from the segment and the main text. With no segment, the main text
     * is the whole string.
     */
    public final String getFullText() {
        String result;
        if (StringHelper.isNullOrEmpty(getTextSegment())) {
            result = getText();
        } else if (getText().length() < 250) {
            result = StringHelper.concat(new String[]{getTextSegment(), getText()});
        } else {
            result = StringHelper.concat(new String[]{getText(), getTextSegment()});
        }

        return result;
    }

    /**
     * Works on the reassembled string, so formatting codes spread across the segment and the tail
     * are stripped as one text.
     */
    public final String getPlainText() {
        return TextFormatter.removeFormatting(getFullText());
    }

    /**
     * Returns the literal "STANDARD" when the style tag reports no value, and the tag's string
     * otherwise.
     */
    public final String getTextStyle() {
        return this.textStyleName.hasValue() ? (String)this.textStyleName.getValue() : "STANDARD";
    }

    public final void setTextStyle(String value) {
        this.textStyleName.setValue(value);
    }

    private final DoubleTag rectangleWidth;

    public final double getRectangleWidth() {
        return
                (Double)rectangleWidth.getValue();
    }

    public final void setRectangleWidth(double value) {
        rectangleWidth.setValue(Double.valueOf(value));
    }

    /**
     * Group code 7 tag built with TextStyleNames.DEFAULT_STYLE_NAME passed to its constructor.
     * writeTo reads it only through getTextStyle.
     */
    private final StringTag textStyleName;

    /**
     * Reached only through getColumnsList, which returns this live list. It is created empty in
     * the constructor and is not passed to registerProperty.
     */
    private final ItemList<DoubleTag> tabStops;

    public final ItemList<DoubleTag> getColumnsList() {
        return tabStops;
    }

    /**
     * Tags made through the PropertyFactory overload that takes this entity and "AcDbMText" are
     * not passed to registerProperty below, and most other tags are. The extrusion direction,
     * insertion point and x-axis direction points attach through their own register calls instead.
     */
    public MTextEntity() {
        setObjectTypeId(26);
        getExtrusionDirection().register("AcDbMText", this);
        // The point's components use group codes 10, 20 and 30, the same codes writeTo uses for
        // the insertion point.
        insertionPoint = Point3D.create((int)10, (int)20, (int)30);
        insertionPoint.register("AcDbMText", this);
        textHeight = new DoubleTag((int)40);
        xScaleFactor = new DoubleTag((int)41);
        textStyleHandle = (DoubleTag)PropertyFactory.create(46, this, "AcDbMText");
        attachmentPoint = new ShortTag((int)71);
        drawingDirection = new ShortTag((int)72);
        text = new StringTag((int)1);
        textSegment = new StringTag((int)3);
        // Created empty so that writeTo and the else branch of setText can iterate and clear it
        // before any long text is set.
        textChunks = new ItemList<>();
        textStyleName = new StringTag((int)7, 1, TextStyleNames.DEFAULT_STYLE_NAME);
        xAxisDirection = Point3D.create((int)11, (int)21, (int)31);
        xAxisDirection.register("AcDbMText", this);
        horizontalMargin = new DoubleTag((int)42);
        rectangleWidth = (DoubleTag)PropertyFactory.create(43);
        rotationAngle = (DoubleTag)PropertyFactory.create((int)50);
        backgroundFill = (ShortTag)PropertyFactory.create((int)73);
        columnData = (DoubleTag)PropertyFactory.create((int)44);
        backgroundFlags = (IntTag)PropertyFactory.create(90, this, "AcDbMText");
        columnSettings = (ShortTag)PropertyFactory.create(63, this, "AcDbMText");
        fillBoxScale = (DoubleTag)PropertyFactory.create(45, 1);
        backgroundColorIndex = (IntTag)PropertyFactory.create((int)441, 1);
        underlineFlag = (ShortTag)PropertyFactory.create((int)75, 1);
        columnAutoHeight = (ShortTag)PropertyFactory.create((int)76, 1);
        columnWidthCount = (ShortTag)PropertyFactory.create((int)78, 1);
        columnCount = (ShortTag)PropertyFactory.create((int)79, 1);
        lineSpacingScale = (DoubleTag)PropertyFactory.create((int)48, 1);
        tabStopSpacing = (DoubleTag)PropertyFactory.create((int)49, 1);
        tabStops = new ItemList<>();
        color1 = (IntTag)PropertyFactory.create(420, this, "AcDbMText");
        color2 = (IntTag)PropertyFactory.create(421, this, "AcDbMText");
        color3 = (IntTag)PropertyFactory.create(422, this, "AcDbMText");
        color4 = (IntTag)PropertyFactory.create(423, this, "AcDbMText");
        color5 = (IntTag)PropertyFactory.create(424, this, "AcDbMText");
        color6 = (IntTag)PropertyFactory.create(425, this, "AcDbMText");
        color7 = (IntTag)PropertyFactory.create(426, this, "AcDbMText");
        color8 = (IntTag)PropertyFactory.create(427, this, "AcDbMText");
        color9 = (IntTag)PropertyFactory.create(428, this, "AcDbMText");
        color10 = (IntTag)PropertyFactory.create(429, this, "AcDbMText");
        stringValue1 = (StringTag)PropertyFactory.create(430, this, "AcDbMText");
        stringValue2 = (StringTag)PropertyFactory.create(431, this, "AcDbMText");
        stringValue3 = (StringTag)PropertyFactory.create(432, this, "AcDbMText");
        stringValue4 = (StringTag)PropertyFactory.create(433, this, "AcDbMText");
        stringValue5 = (StringTag)PropertyFactory.create(434, this, "AcDbMText");
        stringValue6 = (StringTag)PropertyFactory.create(435, this, "AcDbMText");
        stringValue7 = (StringTag)PropertyFactory.create(436, this, "AcDbMText");
        stringValue8 = (StringTag)PropertyFactory.create(437, this, "AcDbMText");
        stringValue9 = (StringTag)PropertyFactory.create(438, this, "AcDbMText");
        stringValue10 = (StringTag)PropertyFactory.create(439, this, "AcDbMText");
        // Adds each tag under the "AcDbMText" subclass name. writeTo does not walk these
        // registrations; it writes the values in its own explicit sequence.
        registerProperty("AcDbMText", this.textHeight);
        registerProperty("AcDbMText", this.xScaleFactor);
        registerProperty("AcDbMText", this.drawingDirection);
        registerProperty("AcDbMText", this.text);
        registerProperty("AcDbMText", this.textStyleName);
        registerProperty("AcDbMText", this.horizontalMargin);
        registerProperty("AcDbMText", this.rectangleWidth);
        registerProperty("AcDbMText", this.rotationAngle);
        registerProperty("AcDbMText", this.backgroundFill);
        registerProperty("AcDbMText", this.columnData);
        registerProperty("AcDbMText", this.fillBoxScale);
        registerProperty("AcDbMText", this.backgroundColorIndex);
        registerProperty("AcDbMText", this.underlineFlag);
        registerProperty("AcDbMText", this.columnAutoHeight);
        registerProperty("AcDbMText", this.columnWidthCount);
        registerProperty("AcDbMText", this.columnCount);
        registerProperty("AcDbMText", this.lineSpacingScale);
        registerProperty("AcDbMText", this.tabStopSpacing);
        registerProperty("AcDbMText", this.attachmentPoint);
    }

    @Override
    public int getTypeCode() {
        return 44;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        // Hands this entity back to the visitor so it can handle the MText case.
        visitor.visit(this);
    }

    @Override
    public void writeTo(DwgWriter dwgWriter, BinaryWriter binaryWriter) {
        writeBaseData(dwgWriter, binaryWriter);
        // The subclass marker has to follow the base data and come before every AcDbMText value
        // written below.
        dwgWriter.writeValue(binaryWriter, "100", "AcDbMText");
        // writeValue calls pass a code string that GroupCodes formats for the current
        // DwgWriteContext format. writeEntityValue calls pass the raw code together with owner and
        // the subclass name.
        dwgWriter.writeValue(binaryWriter, GroupCodes.format(10, DwgWriteContext.getFormat()),
                ((Point3D)this.insertionPoint).getX());
        dwgWriter.writeValue(binaryWriter, GroupCodes.format(20, DwgWriteContext.getFormat()),
                ((Point3D)this.insertionPoint).getY());
        dwgWriter.writeValue(binaryWriter, GroupCodes.format(30, DwgWriteContext.getFormat()),
                ((Point3D)this.insertionPoint).getZ());
        dwgWriter.writeEntityValue(owner, binaryWriter, 210,
                this.getExtrusionDirection().getX(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 220,
                this.getExtrusionDirection().getY(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 230,
                this.getExtrusionDirection().getZ(), "AcDbMText");
        dwgWriter.writeValue(binaryWriter, GroupCodes.format(40, DwgWriteContext.getFormat()),
                this.getTextHeight());
        dwgWriter.writeValue(binaryWriter, GroupCodes.format(41, DwgWriteContext.getFormat()),
                this.getXScaleFactor());
        dwgWriter.writeEntityValue(owner, binaryWriter, 50, this.getRotationAngle(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 46, this.textStyleHandle, "AcDbMText");
        // Attachment point and drawing direction are stored as ShortTag but exposed as int, so
        // they are narrowed back to short for output.
        dwgWriter.writeValue(binaryWriter, GroupCodes.format(71, DwgWriteContext.getFormat()),
                (short)this.getAttachmentPoint());
        dwgWriter.writeValue(binaryWriter, GroupCodes.format(72, DwgWriteContext.getFormat()),
                (short)this.getDrawingDirection());
        // Chunks (code 3) are written before the main text (code 1). setText puts the leading
        // 250-character pieces in the chunks and the tail in text, so this order reproduces the
        // string front to back.
        Iterator iterator = this.textChunks.iterator();

        try {
            while (iterator.hasNext()) {
                StringTag stringTag = (StringTag)iterator.next();
                dwgWriter.writeValue(binaryWriter, GroupCodes.format(3, DwgWriteContext.getFormat()),
                        (String)stringTag.getValue());
            }
        } finally {
            // Runs even when a write throws, so an iterator that implements Disposable is released
            // on every path.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

        dwgWriter.writeValue(binaryWriter, GroupCodes.format(1, DwgWriteContext.getFormat()),
                this.getText());
        // Goes through getTextStyle, so a style tag without a value is written as "STANDARD".
        dwgWriter.writeEntityValue(owner, binaryWriter, 7, this.getTextStyle(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 11,
                this.xAxisDirection.getX(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 21,
                this.xAxisDirection.getY(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 31,
                this.xAxisDirection.getZ(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 42,
                this.getHorizontalMargin(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 43,
                this.getRectangleWidth(), "AcDbMText");
        // Written as whole tags through writeProperty, so whichever tag objects the setters last
        // installed are the ones emitted.
        dwgWriter.writeProperty(binaryWriter, this.backgroundFill);
        dwgWriter.writeProperty(binaryWriter, this.columnData);
        dwgWriter.writeEntityValue(owner, binaryWriter, 90,
                this.getBackgroundFlags(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 420,
                this.getColor1(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 421,
                this.getColor2(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 422,
                this.getColor3(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 423,
                this.getColor4(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 424,
                this.getColor5(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 425,
                this.getColor6(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 426,
                this.getColor7(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 427,
                this.getColor8(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 428,
                this.getColor9(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 429,
                this.getColor10(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 430,
                this.getStringValue1(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 431,
                this.getStringValue2(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 432,
                this.getStringValue3(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 433,
                this.getStringValue4(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 434,
                this.getStringValue5(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 435,
                this.getStringValue6(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 436,
                this.getStringValue7(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 437,
                this.getStringValue8(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 438,
                this.getStringValue9(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 439,
                this.getStringValue10(), "AcDbMText");
        dwgWriter.writeProperty(binaryWriter, this.columnSettings);
        dwgWriter.writeEntityValue(owner, binaryWriter, 45,
                this.getFillBoxScale(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 441,
                this.getBackgroundColorIndex(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 75,
                (short)this.getUnderlineFlag(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 78,
                (short)this.getColumnWidthCount(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 79,
                (short)this.getColumnCount(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 48,
                this.getLineSpacingScale(), "AcDbMText");
        dwgWriter.writeEntityValue(owner, binaryWriter, 49,
                this.getTabStopSpacing(), "AcDbMText");
        // Extended data and then extension data close the record, after every AcDbMText value.
        dwgWriter.writeProperty(binaryWriter, this.getExtendedData());
        dwgWriter.writeProperty(binaryWriter, this.getExtensionData());
    }
}
