/*
 * Forms the top level of this style tree: five ResourcesNode collections, one each for font,
 * kinsoku, style sheet, paragraph sheet and text frame entries, registered with keys "1", "4",
 * "5", "6" and "8". Generic code reaches an entry by reading a collection member and then the
 * entry's own registered members. Those members lead further down to nested objects such as
 * ScriptInfo, BezierCurve and TextFrameProperties. All five fields start null, so a collection
 * exists only after a setter has assigned one, whether called directly or through the registry.
 */
package com.belvovio.merger.internal.text.style;

import com.belvovio.merger.internal.common.document.imaging.internal.delegates.functions.ValueGetter;
import com.belvovio.merger.internal.c.a.i.internal.datatree.DataObject;
import com.belvovio.merger.internal.c.a.i.internal.datatree.MemberInfo;
import com.belvovio.merger.internal.c.a.i.internal.datatree.ResourcesNode;
import com.belvovio.merger.internal.common.document.imaging.internal.actions.ItemSetter;
import com.belvovio.merger.internal.common.document.imaging.internal.reflection.TypeChecks;

public class TextStyleSets extends DataObject {

    /**
     * Null until set; the getter returns the stored node reference itself, not a copy.
     */
    private ResourcesNode<FontEntry> fontSet;

    public final ResourcesNode<FontEntry> getFontSet() {
        return fontSet;
    }

    public final void setFontSet(ResourcesNode<FontEntry> fontSet) {
        this.fontSet = fontSet;
    }

    private ResourcesNode<KinsokuEntry> kinsokuSet;

    public final ResourcesNode<KinsokuEntry> getKinsokuSet() {
        return kinsokuSet;
    }

    public final void setKinsokuSet(ResourcesNode<KinsokuEntry> kinsokuSet) {
        this.kinsokuSet = kinsokuSet;
    }

    private ResourcesNode<StyleSheetEntry> styleSheetSet;

    public final ResourcesNode<StyleSheetEntry> getStyleSheetSet() {
        return styleSheetSet;
    }

    public final void setStyleSheetSet(ResourcesNode<StyleSheetEntry> styleSheetSet) {
        this.styleSheetSet = styleSheetSet;
    }

    private ResourcesNode<ParagraphSheetEntry> paragraphSheetSet;

    public final ResourcesNode<ParagraphSheetEntry> getParagraphSheetSet() {
        return paragraphSheetSet;
    }

    public final void setParagraphSheetSet(ResourcesNode<ParagraphSheetEntry> paragraphSheetSet) {
        this.paragraphSheetSet = paragraphSheetSet;
    }

    private ResourcesNode<TextFrameEntry> textFrameSet;

    public final ResourcesNode<TextFrameEntry> getTextFrameSet() {
        return textFrameSet;
    }

    public final void setTextFrameSet(ResourcesNode<TextFrameEntry> textFrameSet) {
        this.textFrameSet = textFrameSet;
    }

    public TextStyleSets() {
        // Collection members are registered with both the container type and the element type.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return TextStyleSets.this.getFontSet();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // Because generic types are erased, this cast checks only that value is a
                // ResourcesNode; its FontEntry element type is not checked here, so a node of
                // other entries gets through and fails only when one of its elements is used as a
                // FontEntry.
                TextStyleSets.this.setFontSet((ResourcesNode<FontEntry>) value);
            }
        }, TypeChecks.typeOf(ResourcesNode.class), TypeChecks.typeOf(FontEntry.class), "FontSet", "1"));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return TextStyleSets.this.getKinsokuSet();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // The same erased cast as for FontSet: only the ResourcesNode type is checked, not
                // KinsokuEntry.
                TextStyleSets.this.setKinsokuSet((ResourcesNode<KinsokuEntry>) value);
            }
        }, TypeChecks.typeOf(ResourcesNode.class), TypeChecks.typeOf(KinsokuEntry.class), "KinsokuSet", "4"));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return TextStyleSets.this.getStyleSheetSet();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // Again only ResourcesNode is checked at run time; the StyleSheetEntry element
                // type rests on the caller.
                TextStyleSets.this.setStyleSheetSet((ResourcesNode<StyleSheetEntry>) value);
            }
        }, TypeChecks.typeOf(ResourcesNode.class), TypeChecks.typeOf(StyleSheetEntry.class), "StyleSheetSet", "5"));
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return TextStyleSets.this.getParagraphSheetSet();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                TextStyleSets.this.setParagraphSheetSet((ResourcesNode<ParagraphSheetEntry>) value);
            }
        }, TypeChecks.typeOf(ResourcesNode.class), TypeChecks.typeOf(ParagraphSheetEntry.class), "ParagraphSheetSet", "6"));
        // This is the last of the five collections added, giving the order FontSet, KinsokuSet,
        // StyleSheetSet, ParagraphSheetSet, TextFrameSet; the keys skip 2, 3 and 7, but the list
        // order follows these calls.
        members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object get() {
                return TextStyleSets.this.getTextFrameSet();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void set(Object value) {
                // As with the other sets, a node of any element type passes this cast; a mismatch
                // shows up only when an element is read as a TextFrameEntry.
                TextStyleSets.this.setTextFrameSet((ResourcesNode<TextFrameEntry>) value);
            }
        }, TypeChecks.typeOf(ResourcesNode.class), TypeChecks.typeOf(TextFrameEntry.class), "TextFrameSet", "8"));
    }
}
