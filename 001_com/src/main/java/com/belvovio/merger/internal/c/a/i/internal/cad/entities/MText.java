/*
 * Models a multi-line text drawing entity as typed property objects, each bound to a DXF group
 * code, and writes them out under the AcDbMText subclass marker. The constructor builds all the
 * properties, attaches the insertion point, the x-axis direction and the extrusion direction, and
 * registers a subset with the base class. Getters and setters work through those property objects
 * and unbox what they hold. setText splits long text into 250-character chunks plus a tail, and
 * getFullText joins the pieces back. write reads whatever fields and property objects are current
 * when it runs, so callers set values first and write last.
 */
package com.belvovio.merger.internal.c.a.i.internal.cad.entities;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.dxf.DxfWriter;
import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;
import com.belvovio.merger.internal.c.a.i.internal.formatting.MTextFormatting;
import com.belvovio.merger.internal.c.a.i.internal.helpers.DxfCodes;
import com.belvovio.merger.internal.c.a.i.internal.helpers.MathHelper;
import com.belvovio.merger.internal.c.a.i.internal.helpers.StringHelper;
import com.belvovio.merger.internal.c.a.i.internal.properties.DoubleProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.HandleProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.IntProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.ShortProperty;
import com.belvovio.merger.internal.c.a.i.internal.properties.TagFactory;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;
import com.belvovio.merger.internal.c.a.i.system.IDisposable;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

import java.util.Iterator;

/**
 * Entity kind 26 is set in the constructor, and getTypeCode reports 44; both are fixed for every
 * instance.
 */
public class MText extends EntityBase {
    /**
     * Holds the whole prefix before the final tail as one string. It is read back by getFullText
     * but is never written by write, which emits the chunks instead.
     */
    private final HandleProperty textRest;
    /**
     * Holds the prefix as separate 250-character code 3 values. setText replaces this list for
     * long text and clears it in place for short text. A list passed to setChunks, or obtained
     * from getChunks, is therefore emptied by a later short setText, and a null list would make
     * that clear call throw.
     */
    private List<HandleProperty> chunks;
    private final ShortProperty attachment;
    private final IntProperty backgroundFlags;
    private final IntProperty colorIndex;
    private final ShortProperty paragraphStyle;
    private final ShortProperty columnType;
    private final ShortProperty columnCount;
    private final DoubleProperty lineSpacingValue;
    private final List<DoubleProperty> columns;
    private final ShortProperty columnFlag;
    private final DoubleProperty extentHeight;
    private Point3D xAxisDirection;
    private final ShortProperty drawingDirection;
    private final DoubleProperty columnGutter;
    /**
     * Not final, so setBackgroundColor can swap the property object that write passes straight to
     * the writer.
     */
    private ShortProperty backgroundColor;
    private final DoubleProperty spacing;
    private final DoubleProperty height;
    private Point3D insertionPoint;
    private ShortProperty lineSpacingStyle;
    private final DoubleProperty rectangleWidth;
    private final DoubleProperty rotation;
    private DoubleProperty columnWidth;
    /**
     * Holds either the whole text, when it is at most 250 characters, or only the tail left after
     * the full 250-character chunks. For a 600-character value it holds the last 100.
     */
    private final HandleProperty text;
    private final HandleProperty textStyle;
    private final DoubleProperty boxWidth;
    /**
     * Created through TagFactory with this entity and the subclass marker, but never passed to
     * registerProperty. write emits the property object itself under code 46.
     */
    private DoubleProperty lineSpacingDistance;
    /**
     * colorValue1 to colorValue10 map to codes 420 to 429 in order, and colorName1 to colorName10
     * map to 430 to 439. None of them is registered, and all are emitted by write in that order.
     */
    private final IntProperty colorValue1;
    private final IntProperty colorValue2;
    private final IntProperty colorValue3;
    private final IntProperty colorValue4;
    private final IntProperty colorValue5;
    private final IntProperty colorValue6;
    private final IntProperty colorValue7;
    private final IntProperty colorValue8;
    private final IntProperty colorValue9;
    private final IntProperty colorValue10;
    private final HandleProperty colorName1;
    private final HandleProperty colorName2;
    private final HandleProperty colorName3;
    private final HandleProperty colorName4;
    private final HandleProperty colorName5;
    private final HandleProperty colorName6;
    private final HandleProperty colorName7;
    private final HandleProperty colorName8;
    private final HandleProperty colorName9;
    private final HandleProperty colorName10;

    public MText() {
        // The numeric kind here and the type code in getTypeCode are used as given; nothing in
        // this class derives them.
        this.setEntityKind(26);
        // The extrusion direction comes from the base class and is attached under the same
        // subclass name as the points below, before any property is registered.
        this.getExtrusionDirection().attach("AcDbMText", this);

        // Uses codes 10, 20 and 30 for x, y and z, matching the codes write uses when it emits the
        // insertion point.
        this.insertionPoint = Point3D.create(10, 20, 30);
        this.insertionPoint.attach("AcDbMText", this);
        this.height = new DoubleProperty(40);
        this.rectangleWidth = new DoubleProperty(41);
        // Some properties are built through TagFactory and cast to their expected type. A factory
        // result of another type would fail here with ClassCastException during construction.
        this.lineSpacingDistance = (DoubleProperty) TagFactory.create(46, this, "AcDbMText");
        this.attachment = new ShortProperty(71);
        this.drawingDirection = new ShortProperty(72);
        this.text = new HandleProperty(1);
        this.textRest = new HandleProperty(3);
        this.chunks = new List<HandleProperty>();

        // This is the stored text style property. getTextStyle falls back to "STANDARD" only when
        // this property reports no value.
        this.textStyle = new HandleProperty(7, 1, "Standard");
        this.xAxisDirection = Point3D.create(11, 21, 31);
        this.xAxisDirection.attach("AcDbMText", this);
        this.spacing = new DoubleProperty(42);
        this.boxWidth = (DoubleProperty) TagFactory.create(43);
        this.rotation = (DoubleProperty) TagFactory.create(50);
        this.lineSpacingStyle = (ShortProperty) TagFactory.create(73);
        this.columnWidth = (DoubleProperty) TagFactory.create(44);
        this.backgroundFlags = (IntProperty) TagFactory.create(90, this, "AcDbMText");
        this.backgroundColor = (ShortProperty) TagFactory.create(63, this, "AcDbMText");
        // Properties created with a second argument of 1 are all registered below, while those
        // created with this entity and "AcDbMText" are not.
        this.columnGutter = (DoubleProperty) TagFactory.create(45, 1);
        this.colorIndex = (IntProperty) TagFactory.create(441, 1);
        this.columnFlag = (ShortProperty) TagFactory.create(75, 1);
        this.columnType = (ShortProperty) TagFactory.create(76, 1);
        this.columnCount = (ShortProperty) TagFactory.create(78, 1);
        this.paragraphStyle = (ShortProperty) TagFactory.create(79, 1);
        this.extentHeight = (DoubleProperty) TagFactory.create(48, 1);
        this.lineSpacingValue = (DoubleProperty) TagFactory.create(49, 1);
        this.columns = new List<DoubleProperty>();

        this.colorValue1 = (IntProperty) TagFactory.create(420, this, "AcDbMText");
        this.colorValue2 = (IntProperty) TagFactory.create(421, this, "AcDbMText");
        this.colorValue3 = (IntProperty) TagFactory.create(422, this, "AcDbMText");
        this.colorValue4 = (IntProperty) TagFactory.create(423, this, "AcDbMText");
        this.colorValue5 = (IntProperty) TagFactory.create(424, this, "AcDbMText");
        this.colorValue6 = (IntProperty) TagFactory.create(425, this, "AcDbMText");
        this.colorValue7 = (IntProperty) TagFactory.create(426, this, "AcDbMText");
        this.colorValue8 = (IntProperty) TagFactory.create(427, this, "AcDbMText");
        this.colorValue9 = (IntProperty) TagFactory.create(428, this, "AcDbMText");
        this.colorValue10 = (IntProperty) TagFactory.create(429, this, "AcDbMText");

        this.colorName1 = (HandleProperty) TagFactory.create(430, this, "AcDbMText");
        this.colorName2 = (HandleProperty) TagFactory.create(431, this, "AcDbMText");
        this.colorName3 = (HandleProperty) TagFactory.create(432, this, "AcDbMText");
        this.colorName4 = (HandleProperty) TagFactory.create(433, this, "AcDbMText");
        this.colorName5 = (HandleProperty) TagFactory.create(434, this, "AcDbMText");
        this.colorName6 = (HandleProperty) TagFactory.create(435, this, "AcDbMText");
        this.colorName7 = (HandleProperty) TagFactory.create(436, this, "AcDbMText");
        this.colorName8 = (HandleProperty) TagFactory.create(437, this, "AcDbMText");
        this.colorName9 = (HandleProperty) TagFactory.create(438, this, "AcDbMText");
        this.colorName10 = (HandleProperty) TagFactory.create(439, this, "AcDbMText");

        // The order of these calls does not affect write, which emits properties in its own fixed
        // sequence. Only the objects passed here are registered, so a property later swapped
        // through a setter stays unregistered.
        this.registerProperty("AcDbMText", this.height);
        this.registerProperty("AcDbMText", this.rectangleWidth);
        this.registerProperty("AcDbMText", this.drawingDirection);
        this.registerProperty("AcDbMText", this.text);
        this.registerProperty("AcDbMText", this.textStyle);
        this.registerProperty("AcDbMText", this.spacing);
        this.registerProperty("AcDbMText", this.boxWidth);
        this.registerProperty("AcDbMText", this.rotation);
        this.registerProperty("AcDbMText", this.lineSpacingStyle);
        this.registerProperty("AcDbMText", this.columnWidth);
        this.registerProperty("AcDbMText", this.columnGutter);

        this.registerProperty("AcDbMText", this.colorIndex);
        this.registerProperty("AcDbMText", this.columnFlag);
        this.registerProperty("AcDbMText", this.columnType);
        this.registerProperty("AcDbMText", this.columnCount);
        this.registerProperty("AcDbMText", this.paragraphStyle);
        this.registerProperty("AcDbMText", this.extentHeight);
        this.registerProperty("AcDbMText", this.lineSpacingValue);
        this.registerProperty("AcDbMText", this.attachment);
    }

    /**
     * Each colour getter unboxes the stored Object. If getValue yields null because no value was
     * set, the unboxing throws NullPointerException.
     */
    public final int getColorValue1() {
        return (Integer) this.colorValue1.getValue();
    }

    public final void setColorValue1(int value) {
        this.colorValue1.setValue(value);
    }

    public final int getColorValue2() {
        return (Integer) this.colorValue2.getValue();
    }

    public final void setColorValue2(int value) {
        this.colorValue2.setValue(value);
    }

    public final int getColorValue3() {
        return (Integer) this.colorValue3.getValue();
    }

    public final void setColorValue3(int value) {
        this.colorValue3.setValue(value);
    }

    public final int getColorValue4() {
        return (Integer) this.colorValue4.getValue();
    }

    public final void setColorValue4(int value) {
        this.colorValue4.setValue(value);
    }

    public final int getColorValue5() {
        return (Integer) this.colorValue5.getValue();
    }

    public final void setColorValue5(int value) {
        this.colorValue5.setValue(value);
    }

    public final int getColorValue6() {
        return (Integer) this.colorValue6.getValue();
    }

    public final void setColorValue6(int value) {
        this.colorValue6.setValue(value);
    }

    public final int getColorValue7() {
        return (Integer) this.colorValue7.getValue();
    }

    public final void setColorValue7(int value) {
        this.colorValue7.setValue(value);
    }

    public final int getColorValue8() {
        return (Integer) this.colorValue8.getValue();
    }

    public final void setColorValue8(int value) {
        this.colorValue8.setValue(value);
    }

    public final int getColorValue9() {
        return (Integer) this.colorValue9.getValue();
    }

    public final void setColorValue9(int value) {
        this.colorValue9.setValue(value);
    }

    public final int getColorValue10() {
        return (Integer) this.colorValue10.getValue();
    }

    public final void setColorValue10(int value) {
        this.colorValue10.setValue(value);
    }

    /**
     * Each colour name getter casts the stored value to String, so a property holding a value of
     * another type would throw ClassCastException here.
     */
    public final String getColorName1() {
        return (String) this.colorName1.getValue();
    }

    public final void setColorName1(String value) {
        this.colorName1.setValue(value);
    }

    public final String getColorName2() {
        return (String) this.colorName2.getValue();
    }

    public final void setColorName2(String value) {
        this.colorName2.setValue(value);
    }

    public final String getColorName3() {
        return (String) this.colorName3.getValue();
    }

    public final void setColorName3(String value) {
        this.colorName3.setValue(value);
    }

    public final String getColorName4() {
        return (String) this.colorName4.getValue();
    }

    public final void setColorName4(String value) {
        this.colorName4.setValue(value);
    }

    public final String getColorName5() {
        return (String) this.colorName5.getValue();
    }

    public final void setColorName5(String value) {
        this.colorName5.setValue(value);
    }

    public final String getColorName6() {
        return (String) this.colorName6.getValue();
    }

    public final void setColorName6(String value) {
        this.colorName6.setValue(value);
    }

    public final String getColorName7() {
        return (String) this.colorName7.getValue();
    }

    public final void setColorName7(String value) {
        this.colorName7.setValue(value);
    }

    public final String getColorName8() {
        return (String) this.colorName8.getValue();
    }

    public final void setColorName8(String value) {
        this.colorName8.setValue(value);
    }

    public final String getColorName9() {
        return (String) this.colorName9.getValue();
    }

    public final void setColorName9(String value) {
        this.colorName9.setValue(value);
    }

    public final String getColorName10() {
        return (String) this.colorName10.getValue();
    }

    public final void setColorName10(String value) {
        this.colorName10.setValue(value);
    }

    /**
     * Returns the live property object, not its value, so changes made through it show up in the
     * next write.
     */
    public final DoubleProperty getLineSpacingDistance() {
        return this.lineSpacingDistance;
    }

    public final void setLineSpacingDistance(DoubleProperty value) {
        this.lineSpacingDistance = value;
    }

    /**
     * Returns only the prefix string. getFullText is the method that rebuilds the complete text.
     */
    public final String getTextRest() {
        return (String) this.textRest.getValue();
    }

    public final void setTextRest(String value) {
        this.textRest.setValue(value);
    }

    public final List<HandleProperty> getChunks() {
        return this.chunks;
    }

    public final void setChunks(List<HandleProperty> value) {
        this.chunks = value;
    }

    /**
     * The stored Short is widened to int. A property without a value fails on unboxing, as the
     * colour getters do.
     */
    public final int getAttachment() {
        return (Short) this.attachment.getValue();
    }

    /**
     * Narrowing to short keeps only the low 16 bits, so 70000 is stored as 4464.
     */
    public final void setAttachment(int value) {
        this.attachment.setValue((short) value);
    }

    public final int getBackgroundFlags() {
        return (Integer) this.backgroundFlags.getValue();
    }

    /**
     * Masking keeps the low 16 bits and always gives a non-negative number. For example, 0x12345
     * becomes 0x2345 and -1 becomes 65535.
     */
    public final void setBackgroundFlags(int value) {
        this.backgroundFlags.setValue(0xFFFF & value);
    }

    public final int getColorIndex() {
        return (Integer) this.colorIndex.getValue();
    }

    public final void setColorIndex(int value) {
        this.colorIndex.setValue(value);
    }

    public final ShortProperty getBackgroundColorProperty() {
        return this.backgroundColor;
    }

    /**
     * Replaces the property object itself. write calls writer.write with whatever object this
     * field holds at the time.
     */
    public final void setBackgroundColor(ShortProperty value) {
        this.backgroundColor = value;
    }

    public final short getParagraphStyle() {
        return (Short) this.paragraphStyle.getValue();
    }

    public final void setParagraphStyle(short value) {
        this.paragraphStyle.setValue(value);
    }

    public final short getColumnType() {
        return (Short) this.columnType.getValue();
    }

    public final void setColumnType(short value) {
        this.columnType.setValue(value);
    }

    public final short getColumnCount() {
        return (Short) this.columnCount.getValue();
    }

    public final void setColumnCount(short value) {
        this.columnCount.setValue(value);
    }

    public final double getLineSpacingValue() {
        return (Double) this.lineSpacingValue.getValue();
    }

    public final void setLineSpacingValue(double value) {
        this.lineSpacingValue.setValue(value);
    }

    public final short getColumnFlag() {
        return (Short) this.columnFlag.getValue();
    }

    public final void setColumnFlag(short value) {
        this.columnFlag.setValue(value);
    }

    public final double getExtentHeight() {
        return (Double) this.extentHeight.getValue();
    }

    public final void setExtentHeight(double value) {
        this.extentHeight.setValue(value);
    }

    /**
     * Returns the attached point object, so changing its coordinates changes the code 11, 21 and
     * 31 values that write emits.
     */
    public final Point3D getXAxisDirection() {
        return this.xAxisDirection;
    }

    /**
     * Assigns the new point without calling attach, unlike the constructor. write still reads the
     * coordinates from whichever point is current.
     */
    public final void setXAxisDirection(Point3D value) {
        this.xAxisDirection = value;
    }

    public final int getDrawingDirection() {
        return (Short) this.drawingDirection.getValue();
    }

    public final void setDrawingDirection(int value) {
        this.drawingDirection.setValue((short) value);
    }

    public final double getColumnGutter() {
        return (Double) this.columnGutter.getValue();
    }

    public final void setColumnGutter(double value) {
        this.columnGutter.setValue(value);
    }

    public final double getSpacing() {
        return (Double) this.spacing.getValue();
    }

    public final void setSpacing(double value) {
        this.spacing.setValue(value);
    }

    public final double getHeight() {
        return (Double) this.height.getValue();
    }

    public final void setHeight(double value) {
        this.height.setValue(value);
    }

    public final Point3D getInsertionPoint() {
        return this.insertionPoint;
    }

    /**
     * Like setXAxisDirection, this assigns without attaching. write reads codes 10, 20 and 30 from
     * the current point.
     */
    public final void setInsertionPoint(Point3D value) {
        this.insertionPoint = value;
    }

    public final int getLineSpacingStyle() {
        return (Short) this.lineSpacingStyle.getValue();
    }

    /**
     * This overload changes the value inside the current property and truncates the int to short.
     * The overload below replaces the property object instead.
     */
    public final void setLineSpacingStyle(int value) {
        this.lineSpacingStyle.setValue((short) value);
    }

    public final ShortProperty getLineSpacingStyleProperty() {
        return this.lineSpacingStyle;
    }

    /**
     * The replacement property is the one write emits, while the object registered in the
     * constructor stays registered.
     */
    public final void setLineSpacingStyle(ShortProperty value) {
        this.lineSpacingStyle = value;
    }

    public final double getRectangleWidth() {
        return (Double) this.rectangleWidth.getValue();
    }

    public final void setRectangleWidth(double value) {
        this.rectangleWidth.setValue(value);
    }

    public final double getRotation() {
        return (Double) this.rotation.getValue();
    }

    public final void setRotation(double value) {
        this.rotation.setValue(value);
    }

    public final DoubleProperty getColumnWidthProperty() {
        return this.columnWidth;
    }

    /**
     * Swaps the property object that write emits directly. The constructor registered the original
     * object, not this replacement.
     */
    public final void setColumnWidth(DoubleProperty value) {
        this.columnWidth = value;
    }

    /**
     * After a long setText this returns only the tail, which can be empty. Use getFullText for the
     * complete string.
     */
    public final String getText() {
        return (String) this.text.getValue();
    }

    public final void setText(String value) {
        // Texts longer than 250 characters are split into 250-character chunks plus a remainder.
        if (value != null && value.length() > 250) {
            // The one-element array receives the remainder from divRem, and the returned value is
            // the number of full 250-character chunks. For 600 characters this gives 2 chunks with
            // a remainder of 100.
            int[] tmpRef_remainder = new int[1];
            int secondaryPartsCount = MathHelper.divRem(value.length(), 250, tmpRef_remainder);
            int lastPartSize = tmpRef_remainder[0];
            int i, ptr;
            // Allocates a new list rather than clearing the old one, so a list obtained earlier
            // through getChunks keeps its previous contents.
            this.chunks = new List<HandleProperty>(secondaryPartsCount);
            // ptr advances by 250 for each chunk, so after the loop it equals chunks times 250.
            // For 600 characters ptr ends at 500.
            for (i = 0, ptr = 0; i < secondaryPartsCount; i++, ptr += 250) {
                HandleProperty chunk = (HandleProperty) TagFactory.create(3);
                // The arguments are start and length, as the use with lastPartSize shows. The
                // first chunk covers characters 0 to 249 and the second covers 250 to 499.
                chunk.setValue(StringHelper.substring(value, ptr, 250));
                this.chunks.addItem(chunk);
            }

            // Stores the same prefix the chunks cover, as one string, which lets getFullText
            // rebuild the text without reading the chunk list. For 600 characters this is the
            // first 500.
            this.textRest.setValue(StringHelper.substring(value, 0, ptr));
            // When the length is an exact multiple of 250, such as 500, the remainder is 0 and the
            // text becomes empty. All the content is then in the chunks and the prefix.
            this.text.setValue(lastPartSize > 0 ? StringHelper.substring(value, ptr, lastPartSize) : StringHelper.EMPTY);
        } else {
            // This branch covers null and any length up to 250, including exactly 250. The whole
            // value goes into text, and the prefix and chunks are reset.
            this.text.setValue(value);
            this.textRest.setValue(null);
            this.chunks.clear();
        }
    }

    /**
     * Picks the join order from the length of text. A prefix written by setText always comes with
     * a tail shorter than 250, so the prefix goes first.
     */
    public final String getFullText() {
        // Without a prefix the text holds everything. This covers all values stored through the
        // short path of setText.
        if (StringHelper.isNullOrEmpty(this.getTextRest())) {
            return this.getText();
        } else if (this.getText().length() < 250) {
            // Prefix plus tail rebuilds the original. For 600 characters, 500 plus 100 gives 600,
            // and for 500 characters the empty tail leaves the prefix unchanged.
            return StringHelper.concat(new String[]{this.getTextRest(), this.getText()});
        } else {
            // Reached only when a prefix exists and text is 250 or more characters long, which
            // setText itself never produces. Such a state must come from setting the prefix
            // directly. The text is then placed before the prefix.
            return StringHelper.concat(new String[]{this.getText(), this.getTextRest()});
        }
    }

    /**
     * Works on the rebuilt full text, so formatting codes that span a chunk boundary are handled
     * as one string.
     */
    public final String getPlainText() {
        return MTextFormatting.toPlainText(this.getFullText());
    }

    /**
     * The constructor also creates this property with a "Standard" argument, yet the fallback here
     * is returned only when hasValue is false. Whatever this returns is what write emits under
     * code 7.
     */
    public final String getTextStyle() {
        if (this.textStyle.hasValue()) {
            return (String) this.textStyle.getValue();
        }

        return "STANDARD";
    }

    public final void setTextStyle(String value) {
        this.textStyle.setValue(value);
    }

    public final double getBoxWidth() {
        return (Double) this.boxWidth.getValue();
    }

    public final void setBoxWidth(double value) {
        this.boxWidth.setValue(value);
    }

    /**
     * Returns the live column list, which the constructor starts empty and nothing in this class
     * fills.
     */
    public final List<DoubleProperty> getColumns() {
        return this.columns;
    }

    @Override
    public int getTypeCode() {
        return 44;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        // Double dispatch lets the visitor pick its MText overload without the caller testing the
        // type.
        visitor.visit(this);
    }

    @Override
    public void write(DxfWriter writer, StreamContainer context) {
        // Common entity data must come before the subclass marker, since every code after the
        // marker belongs to AcDbMText.
        this.writeCommon(writer, context);
        writer.writeValue(context, "100", "AcDbMText");
        // Insertion point and height-related codes use the overload that takes a code string.
        // Codes from the extrusion direction onward mostly use the overload that receives
        // writeFlags and the subclass name.
        writer.writeValue(context, DxfCodes.toCodeString(10, Encoding2.getDefault()), this.insertionPoint.getX());
        writer.writeValue(context, DxfCodes.toCodeString(20, Encoding2.getDefault()), this.insertionPoint.getY());
        writer.writeValue(context, DxfCodes.toCodeString(30, Encoding2.getDefault()), this.insertionPoint.getZ());
        writer.writeValue(this.writeFlags, context, 210, this.getExtrusionDirection().getX(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 220, this.getExtrusionDirection().getY(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 230, this.getExtrusionDirection().getZ(), "AcDbMText");
        writer.writeValue(context, DxfCodes.toCodeString(40, Encoding2.getDefault()), this.getHeight());
        writer.writeValue(context, DxfCodes.toCodeString(41, Encoding2.getDefault()), this.getRectangleWidth());
        writer.writeValue(this.writeFlags, context, 50, this.getRotation(), "AcDbMText");
        // Passes the property object, not an unboxed value. The writer gets the property even when
        // it holds no value.
        writer.writeValue(this.writeFlags, context, 46, this.lineSpacingDistance, "AcDbMText");
        // The int getters are narrowed back to short so the writer receives the same type the
        // property stores.
        writer.writeValue(context, DxfCodes.toCodeString(71, Encoding2.getDefault()), (short) this.getAttachment());
        writer.writeValue(context, DxfCodes.toCodeString(72, Encoding2.getDefault()), (short) this.getDrawingDirection());
        // The chunks go out as repeated code 3 values before the code 1 tail, in list order.
        // Reading them back in sequence rebuilds the prefix, and appending the tail gives the full
        // text.
        Iterator iterator = this.chunks.iterator();
        try {
            while (iterator.hasNext()) {
                HandleProperty text3n = (HandleProperty) iterator.next();
                writer.writeValue(context, DxfCodes.toCodeString(3, Encoding2.getDefault()), text3n.getValue());
            }
        } finally {
            // The finally block disposes the iterator if it supports disposal, even when a write
            // inside the loop throws.
            if (TypeChecks.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Emits only the tail after a long setText. The prefix field itself is never written; the
        // chunks above carry that part.
        writer.writeValue(context, DxfCodes.toCodeString(1, Encoding2.getDefault()), this.getText());
        writer.writeValue(this.writeFlags, context, 7, this.getTextStyle(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 11, this.xAxisDirection.getX(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 21, this.xAxisDirection.getY(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 31, this.xAxisDirection.getZ(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 42, this.getSpacing(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 43, this.getBoxWidth(), "AcDbMText");
        // These properties are handed over as objects rather than values, so their own group codes
        // come from the property objects currently held in the fields.
        writer.write(context, this.lineSpacingStyle);
        writer.write(context, this.columnWidth);
        // Emits the masked 16-bit flags value kept by setBackgroundFlags.
        writer.writeValue(this.writeFlags, context, 90, this.getBackgroundFlags(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 420, this.getColorValue1(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 421, this.getColorValue2(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 422, this.getColorValue3(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 423, this.getColorValue4(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 424, this.getColorValue5(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 425, this.getColorValue6(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 426, this.getColorValue7(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 427, this.getColorValue8(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 428, this.getColorValue9(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 429, this.getColorValue10(), "AcDbMText");

        writer.writeValue(this.writeFlags, context, 430, this.getColorName1(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 431, this.getColorName2(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 432, this.getColorName3(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 433, this.getColorName4(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 434, this.getColorName5(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 435, this.getColorName6(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 436, this.getColorName7(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 437, this.getColorName8(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 438, this.getColorName9(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 439, this.getColorName10(), "AcDbMText");
        // Written between the colour names and the column gutter, using whichever property object
        // setBackgroundColor last installed.
        writer.write(context, this.backgroundColor);
        writer.writeValue(this.writeFlags, context, 45, this.getColumnGutter(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 441, this.getColorIndex(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 75, this.getColumnFlag(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 78, this.getColumnCount(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 79, this.getParagraphStyle(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 48, this.getExtentHeight(), "AcDbMText");
        writer.writeValue(this.writeFlags, context, 49, this.getLineSpacingValue(), "AcDbMText");
        // Application data and extended data come last, after every AcDbMText code.
        writer.write(context, this.getAppData());
        writer.write(context, this.getXData());
    }
}
