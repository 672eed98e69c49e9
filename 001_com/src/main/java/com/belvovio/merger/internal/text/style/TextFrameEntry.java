/*
 * Joins a BezierCurve with a TextFrameProperties block and registers both as members, so the data
 * tree can descend from a frame entry into its curve points and its frame settings. Both are
 * DataObjects from this package, forming a chain: BezierCurve leads to its SpacingValue points,
 * and TextFrameProperties leads to FlagRange and SpacingSettings. TextStyleSets keeps these
 * entries in its TextFrameSet.
 */
package com.belvovio.merger.internal.text.style;

import com.belvovio.merger.internal.common.document.imaging.internal.delegates.functions.ValueGetter;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.common.document.imaging.internal.actions.ItemSetter;
import com.belvovio.merger.internal.common.document.imaging.internal.reflection.TypeChecks;

public class TextFrameEntry extends DataObject {

    /**
     * Null until set; the setter keeps the given curve by reference.
     */
    private BezierCurve bezier;

    public final BezierCurve getBezier() {
        return bezier;
    }

    public final void setBezier(BezierCurve bezier) {
        this.bezier = bezier;
    }

    private TextFrameProperties frameData;

    public final TextFrameProperties getFrameData() {
        return frameData;
    }

    public final void setFrameData(TextFrameProperties frameData) {
        this.frameData = frameData;
    }

    public TextFrameEntry() {
        // Each member is registered with its getter, setter, type, name and key.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return TextFrameEntry.this.getBezier();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                TextFrameEntry.this.setBezier((BezierCurve) value);
            }
        }, TypeChecks.typeOf(BezierCurve.class), "Bezier", "1"));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return TextFrameEntry.this.getFrameData();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // The member is registered under the name "Data" while the accessors say
                // FrameData, so the registered name and the accessor name must not be assumed to
                // match.
                TextFrameEntry.this.setFrameData((TextFrameProperties) value);
            }
        }, TypeChecks.typeOf(TextFrameProperties.class), "Data", "2"));
    }
}
