/*
 * Holds one paragraph of positioned text lines for alignment: its bounding box, indents, spacing,
 * default font and right-to-left flags. A paragraph is built either from a first text line, whose
 * box seeds the paragraph's box, or from a property bag through fromProperties, which gives a
 * paragraph with no lines that is marked empty. addTextLine grows the box and updates the RTL
 * flags as lines arrive. The four property overrides and invokeMethod expose the same fields by
 * string key; they handle the keys this class knows and pass every other key, and a null key, to
 * LayoutElement.
 */
package com.belvovio.merger.internal.c.a.pd.internal.alignment;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.HorizontalAlignment2;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.EmptyValue;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MethodRef;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.PropertyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.table.TableCell;

public class Paragraph extends LayoutElement {
    /**
     * Lines in the order they were added; getFirstTextLine and getLastTextLine read its two ends.
     */
    public ItemList<TextLine> textLines;
    public double spacingBefore;
    public double spacingAfter;
    public double firstLineIndent;
    public double leftIndent;
    public double rightIndent;
    /**
     * Set by addTextLine or by the HasRTL property; once it is true, addTextLine no longer scans
     * new lines.
     */
    public boolean hasRtl;
    public boolean hasArabic;
    public double defaultFontSize;
    public String defaultFontName;
    /**
     * Starts as lineSpacingRatio times defaultFontSize (1.2 × 11 = 13.2) in initialize, or as
     * defaultLineSpacing (12) in fromProperties, and is not recomputed when DefaultFontSize
     * changes later.
     */
    public double spacingBetweenLines;
    public boolean previousElementHasBorderBottom;
    public Paragraph previousParagraph;
    public HorizontalAlignment2 horizontalAlignment;
    /**
     * Still false after initialize even when no line was given; only fromProperties and the
     * IsEmpty property set it true.
     */
    public boolean isEmpty;
    /**
     * initialize reads it for each paragraph built afterwards, so changing it alters the spacing
     * of new paragraphs only.
     */
    public static double lineSpacingRatio = 1.2d;
    public static double fallbackFontSize = 11.0d;
    /**
     * Used by fromProperties in place of the ratio-based spacing.
     */
    public static double defaultLineSpacing = 12.0d;

    /**
     * Skips initialize, so every field keeps its Java default and textLines stays null until
     * initialize runs or TextLines is set.
     */
    public Paragraph(EmptyValue emptyValue) {
        super(EmptyValue.EMPTY);
    }

    public Paragraph(TextLine firstTextLine, TableCell tableCell) {
        super(EmptyValue.EMPTY);
        initialize(this, firstTextLine, tableCell);
    }

    /**
     * Resets every field before the first line is added, and that order matters: the RTL flags
     * must be false before addTextLine scans the first line, or the scan would be skipped.
     */
    protected static void initialize(Paragraph paragraph, TextLine firstTextLine, TableCell tableCell) {
        LayoutElement.initializeElement(paragraph);
        paragraph.spacingBefore = 0.0d;
        paragraph.spacingAfter = 0.0d;
        paragraph.firstLineIndent = 0.0d;
        paragraph.leftIndent = 0.0d;
        paragraph.rightIndent = 0.0d;
        paragraph.hasRtl = false;
        paragraph.hasArabic = false;
        paragraph.textLines = new ItemList<>();
        paragraph.horizontalAlignment = HorizontalAlignment2.Left;
        paragraph.previousElementHasBorderBottom = false;
        paragraph.defaultFontSize = 11.0d;
        paragraph.defaultFontName = "Arial";
        paragraph.spacingBetweenLines = lineSpacingRatio * paragraph.defaultFontSize;
        paragraph.previousParagraph = null;
        // The box is copied from the first line before it is added, so addTextLine's union leaves
        // the box unchanged for that line.
        if (firstTextLine != null) {
            paragraph.left = firstTextLine.left;
            paragraph.right = firstTextLine.right;
            paragraph.top = firstTextLine.top;
            paragraph.bottom = firstTextLine.bottom;
            paragraph.addTextLine(firstTextLine);
        }
        // This runs after the line is added, so it applies whether or not a line was given.
        paragraph.isEmpty = false;
        // With no cell, parentCell keeps whatever initializeElement gave it.
        if (tableCell != null) {
            paragraph.parentCell = tableCell;
        }
    }

    /**
     * Font size and name come from the size and fontName entries. Spacing ignores that size: with
     * size 14, spacingBetweenLines is still 12, not 1.2 × 14 = 16.8.
     */
    public static Paragraph fromProperties(TableCell tableCell, Object properties) {
        Paragraph paragraph = new Paragraph((TextLine) null, (TableCell) null);
        paragraph.defaultFontSize = PropertyHelper.getDouble(properties, "size", true);
        paragraph.defaultFontName = PropertyHelper.asString(PropertyHelper.getValue(properties, "fontName", true));
        paragraph.spacingBetweenLines = defaultLineSpacing;
        paragraph.parentCell = tableCell;
        paragraph.isEmpty = true;
        return paragraph;
    }

    /**
     * Returns null when the paragraph has no lines.
     */
    public TextLine getFirstTextLine() {
        if (this.textLines.count > 0) {
            return this.textLines.get(0);
            }
        return null;
        }
    
    /**
     * Left and bottom take the minimum and top and right the maximum, so top is kept as the larger
     * coordinate. Example: box (left 10, bottom 100, top 112, right 200) plus a line at (5, 88,
     * 100, 180) becomes (5, 88, 112, 200).
     */
    public void addTextLine(TextLine textLine) {
        this.left = Math.min(this.left, textLine.left);
        this.bottom = Math.min(this.bottom, textLine.bottom);
        this.top = Math.max(this.top, textLine.top);
        this.right = Math.max(this.right, textLine.right);
        this.textLines.add(textLine);
        // Only the new line's items are scanned, and hasArabic is taken from the first RTL item
        // alone. Example: a first line with items [LTR, RTL non-Arabic] sets hasRtl true and
        // hasArabic false; a later line holding an Arabic item is never scanned, so hasArabic
        // stays false.
        if (!this.hasRtl) {
            // The first right-to-left item decides whether the paragraph is RTL and Arabic.
            ItemList<ListDefaults> textItems = textLine.items;
            int index = 0;
            int itemCount = textItems.count;
            do {
                // A line with no items breaks out at once and leaves both flags unchanged.
                if (index < itemCount) {
                    ListDefaults item = textItems.get(index);
                    index++;
                    if (item.isRtl) {
                        this.hasRtl = true;
                        if (item.isArabic) {
                            this.hasArabic = true;
                        }
                    }
                } else {
                    break;
                }
            } while (!this.hasRtl);
        }
    }

    /**
     * Returns null when the count is zero or below; otherwise it returns the item at count - 1.
     */
    public TextLine getLastTextLine() {
        if (this.textLines.count <= 0) {
            return null;
        }
        return this.textLines.get(this.textLines.count - 1);
    }

    /**
     * Writes the field for a known key and returns the value it was given. A null key is forwarded
     * before the switch, because switching on a null String throws. Setting DefaultFontSize leaves
     * spacingBetweenLines as it was.
     */
    @Override
    public double setNumericProperty(String key, double d, boolean z) {
        if (key == null) {
            return super.setNumericProperty(key, d, z);
        }
        switch (key) {
            case "SpacingAfter":
                this.spacingAfter = d;
                return d;
            case "FirstLineIndent":
                this.firstLineIndent = d;
                return d;
            case "SpacingBefore":
                this.spacingBefore = d;
                return d;
            case "LeftIndent":
                this.leftIndent = d;
                return d;
            case "RightIndent":
                this.rightIndent = d;
                return d;
            case "SpacingBetweenLines":
                this.spacingBetweenLines = d;
                return d;
            case "DefaultFontSize":
                this.defaultFontSize = d;
                return d;
            default:
                return super.setNumericProperty(key, d, z);
        }
    }

    /**
     * Returns obj as passed, not the converted value. HorizontalAlignment, PreviousParagraph and
     * TextLines are cast directly, so a value of another type throws ClassCastException. Replacing
     * TextLines does not recompute the box or the RTL flags.
     */
    @Override
    public Object setObjectProperty(String key, Object obj, boolean z) {
        if (key == null) {
            return super.setObjectProperty(key, obj, z);
        }
        switch (key) {
            case "HasRTL":
                this.hasRtl = PropertyHelper.toBoolean((Boolean) obj);
                return obj;
            case "SpacingAfter":
                this.spacingAfter = PropertyHelper.toDouble(obj);
                return obj;
            case "HorizontalAlignment":
                this.horizontalAlignment = (HorizontalAlignment2) obj;
                return obj;
            case "FirstLineIndent":
                this.firstLineIndent = PropertyHelper.toDouble(obj);
                return obj;
            case "SpacingBefore":
                this.spacingBefore = PropertyHelper.toDouble(obj);
                return obj;
            case "PreviousElementHasBorderBottom":
                this.previousElementHasBorderBottom = PropertyHelper.toBoolean((Boolean) obj);
                return obj;
            case "IsEmpty":
                this.isEmpty = PropertyHelper.toBoolean((Boolean) obj);
                return obj;
            case "LeftIndent":
                this.leftIndent = PropertyHelper.toDouble(obj);
                return obj;
            case "PreviousParagraph":
                this.previousParagraph = (Paragraph) obj;
                return obj;
            case "TextLines":
                this.textLines = (ItemList) obj;
                return obj;
            case "RightIndent":
                this.rightIndent = PropertyHelper.toDouble(obj);
                return obj;
            case "HasArabic":
                this.hasArabic = PropertyHelper.toBoolean((Boolean) obj);
                return obj;
            case "SpacingBetweenLines":
                this.spacingBetweenLines = PropertyHelper.toDouble(obj);
                return obj;
            case "DefaultFontName":
                this.defaultFontName = PropertyHelper.asString(obj);
                return obj;
            case "DefaultFontSize":
                this.defaultFontSize = PropertyHelper.toDouble(obj);
                return obj;
            default:
                return super.setObjectProperty(key, obj, z);
        }
    }

    /**
     * Primitive fields are boxed. The keys addTextLine, get_FirstTextLine and get_LastTextLine
     * return a MethodRef bound to this paragraph and that name, which invokeMethod dispatches,
     * whereas FirstTextLine and LastTextLine return the line itself.
     */
    @Override
    public Object getObjectProperty(String key, boolean z, boolean z2, boolean z3) {
        if (key == null) {
            return super.getObjectProperty(key, z, z2, z3);
        }
        switch (key) {
            case "HasRTL":
                return Boolean.valueOf(this.hasRtl);
            case "addTextLine":
                return new MethodRef(this, "addTextLine");
            case "SpacingAfter":
                return Double.valueOf(this.spacingAfter);
            case "HorizontalAlignment":
                return this.horizontalAlignment;
            case "FirstLineIndent":
                return Double.valueOf(this.firstLineIndent);
            case "SpacingBefore":
                return Double.valueOf(this.spacingBefore);
            case "PreviousElementHasBorderBottom":
                return Boolean.valueOf(this.previousElementHasBorderBottom);
            case "IsEmpty":
                return Boolean.valueOf(this.isEmpty);
            case "LeftIndent":
                return Double.valueOf(this.leftIndent);
            case "PreviousParagraph":
                return this.previousParagraph;
            case "TextLines":
                return this.textLines;
            case "RightIndent":
                return Double.valueOf(this.rightIndent);
            case "HasArabic":
                return Boolean.valueOf(this.hasArabic);
            case "SpacingBetweenLines":
                return Double.valueOf(this.spacingBetweenLines);
            case "DefaultFontName":
                return this.defaultFontName;
            case "DefaultFontSize":
                return Double.valueOf(this.defaultFontSize);
            case "get_FirstTextLine":
                return new MethodRef(this, "get_FirstTextLine");
            case "FirstTextLine":
                return getFirstTextLine();
            case "LastTextLine":
                return getLastTextLine();
            case "get_LastTextLine":
                return new MethodRef(this, "get_LastTextLine");
            default:
                return super.getObjectProperty(key, z, z2, z3);
        }
    }

    /**
     * Covers only the numeric keys; boolean and object keys fall through to LayoutElement.
     */
    @Override
    public double getNumericProperty(String key, boolean z, boolean z2) {
        if (key == null) {
            return super.getNumericProperty(key, z, z2);
        }
        switch (key) {
            case "SpacingAfter":
                return this.spacingAfter;
            case "FirstLineIndent":
                return this.firstLineIndent;
            case "SpacingBefore":
                return this.spacingBefore;
            case "LeftIndent":
                return this.leftIndent;
            case "RightIndent":
                return this.rightIndent;
            case "SpacingBetweenLines":
                return this.spacingBetweenLines;
            case "DefaultFontSize":
                return this.defaultFontSize;
            default:
                return super.getNumericProperty(key, z, z2);
        }
    }

    /**
     * Dispatch target for the MethodRef names. addTextLine reads only objArr[0] and returns null.
     */
    @Override
    public Object invokeMethod(String s, Object[] objArr) {
        if (s == null) {
            return super.invokeMethod(s, objArr);
        }
        switch (s) {
            case "addTextLine":
                addTextLine((TextLine) objArr[0]);
                return null;
            case "get_FirstTextLine":
                return getFirstTextLine();
            case "get_LastTextLine":
                return getLastTextLine();
            default:
                return super.invokeMethod(s, objArr);
        }
    }

    /**
     * Lists this class's 17 property names before the parent appends its own; the three method
     * names served by invokeMethod are left out.
     */
    @Override
    public void collectPropertyNames(ItemList<String> itemList) {
        itemList.add("PreviousParagraph");
        itemList.add("PreviousElementHasBorderBottom");
        itemList.add("HasArabic");
        itemList.add("HasRTL");
        itemList.add("TextLines");
        itemList.add("HorizontalAlignment");
        itemList.add("RightIndent");
        itemList.add("LeftIndent");
        itemList.add("IsEmpty");
        itemList.add("SpacingBetweenLines");
        itemList.add("LastTextLine");
        itemList.add("FirstTextLine");
        itemList.add("DefaultFontName");
        itemList.add("DefaultFontSize");
        itemList.add("FirstLineIndent");
        itemList.add("SpacingAfter");
        itemList.add("SpacingBefore");
        super.collectPropertyNames(itemList);
    }
}
