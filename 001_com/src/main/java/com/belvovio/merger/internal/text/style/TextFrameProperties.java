/*
 * Gathers the settings of one text frame: type, line orientation, text-on-path range, row and
 * column gutters, first-baseline alignment and path data, registered in that order. Every numeric
 * setting is a nullable wrapper set by a plain cast rather than TypeChecks.unbox, so each can be
 * left unset as null. The three object members refer to a SpacingValue, a FlagRange and a
 * SpacingSettings. This places the frame in the middle of the tree that starts at TextFrameEntry.
 */
package com.belvovio.merger.internal.text.style;

import com.belvovio.merger.internal.common.document.imaging.internal.delegates.functions.ValueGetter;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.common.document.imaging.internal.actions.ItemSetter;
import com.belvovio.merger.internal.common.document.imaging.internal.values.SpacingValue;
import com.belvovio.merger.internal.common.document.imaging.internal.reflection.TypeChecks;

public class TextFrameProperties extends DataObject {

    /**
     * Null until set; because the setter casts to Integer, passing null clears it again.
     */
    private Integer type = null;

    public final Integer getType() {
        return type;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    /**
     * Registered with an empty key string, as are RowGutter, ColumnGutter and
     * FirstBaselineAlignment; among these members only Type, TextOnPathTRange and PathData carry
     * keys ("0", "6" and "11").
     */
    private Integer lineOrientation = null;

    public final Integer getLineOrientation() {
        return lineOrientation;
    }

    public final void setLineOrientation(Integer lineOrientation) {
        this.lineOrientation = lineOrientation;
    }

    /**
     * Uses the same SpacingValue type that BezierCurve uses for its points, registered here with
     * key "6".
     */
    private SpacingValue textOnPathTRange;

    public final SpacingValue getTextOnPathTRange() {
        return textOnPathTRange;
    }

    public final void setTextOnPathTRange(SpacingValue textOnPathTRange) {
        this.textOnPathTRange = textOnPathTRange;
    }

    /**
     * The gutters are Double wrappers; a setter given an Integer, such as 12 rather than 12.0,
     * throws ClassCastException, because a cast does not convert between boxed types.
     */
    private Double rowGutter = null;

    public final Double getRowGutter() {
        return rowGutter;
    }

    public final void setRowGutter(Double rowGutter) {
        this.rowGutter = rowGutter;
    }

    private Double columnGutter = null;

    public final Double getColumnGutter() {
        return columnGutter;
    }

    public final void setColumnGutter(Double columnGutter) {
        this.columnGutter = columnGutter;
    }

    /**
     * Null until a FlagRange is set, so its int flag and double minimum exist only once this
     * reference does.
     */
    private FlagRange firstBaselineAlignment;

    public final FlagRange getFirstBaselineAlignment() {
        return firstBaselineAlignment;
    }

    public final void setFirstBaselineAlignment(FlagRange firstBaselineAlignment) {
        this.firstBaselineAlignment = firstBaselineAlignment;
    }

    /**
     * Holds a SpacingSettings object; it is the last member registered, with key "11".
     */
    private SpacingSettings pathData;

    public final SpacingSettings getPathData() {
        return pathData;
    }

    public final void setPathData(SpacingSettings pathData) {
        this.pathData = pathData;
    }

    public TextFrameProperties() {
        // Each member is registered with its getter, setter, type, name and key.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return TextFrameProperties.this.getType();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                TextFrameProperties.this.setType((Integer) value);
            }
        }, TypeChecks.typeOf(Integer.class), "Type", "0"));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return TextFrameProperties.this.getLineOrientation();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                TextFrameProperties.this.setLineOrientation((Integer) value);
            }
        }, TypeChecks.typeOf(Integer.class), "LineOrientation", ""));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return TextFrameProperties.this.getTextOnPathTRange();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                TextFrameProperties.this.setTextOnPathTRange((SpacingValue) value);
            }
        }, TypeChecks.typeOf(SpacingValue.class), "TextOnPathTRange", "6"));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return TextFrameProperties.this.getRowGutter();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // Any Double is kept as given, including negatives, NaN and infinities; nothing
                // here limits the range of the gutter.
                TextFrameProperties.this.setRowGutter((Double) value);
            }
        }, TypeChecks.typeOf(Double.class), "RowGutter", ""));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return TextFrameProperties.this.getColumnGutter();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // Same rule as RowGutter: only a Double or null passes this cast.
                TextFrameProperties.this.setColumnGutter((Double) value);
            }
        }, TypeChecks.typeOf(Double.class), "ColumnGutter", ""));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return TextFrameProperties.this.getFirstBaselineAlignment();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // The FlagRange is stored by reference, so later edits to its flag or min through
                // the same object are visible here.
                TextFrameProperties.this.setFirstBaselineAlignment((FlagRange) value);
            }
        }, TypeChecks.typeOf(FlagRange.class), "FirstBaselineAlignment", ""));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return TextFrameProperties.this.getPathData();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                TextFrameProperties.this.setPathData((SpacingSettings) value);
            }
        }, TypeChecks.typeOf(SpacingSettings.class), "PathData", "11"));
    }
}
