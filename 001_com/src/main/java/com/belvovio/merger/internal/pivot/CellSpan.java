/*
 * Describes a run of consecutive indexes, from start to end inclusive, whose rows share the same
 * attributes. create builds a one-index span from a RowCursor, or none when the row has nothing of
 * note. canMerge decides whether an adjacent span carries identical attributes, and copyFrom lets
 * RunList give split pieces the attributes of their parent span.
 */
package com.belvovio.merger.internal.pivot;

class CellSpan
{
    int start;
    int end;
    FormatKey styleKey;
    byte kind;
    Row row;
    int level;
    int sortIndex;
    boolean keyChanged;
    boolean hidden;
    boolean hasFilter;

    CellSpan(int start)
    {
        this.start = start;
        end = start;
    }

    /**
     * Copies every attribute except start and end, so pieces split from a span keep their own
     * bounds.
     */
    void copyFrom(CellSpan other)
    {
        styleKey = other.styleKey;
        kind = other.kind;
        row = other.row;
        level = other.level;
        sortIndex = other.sortIndex;
        keyChanged = other.keyChanged;
        hidden = other.hidden;
        hasFilter = other.hasFilter;
    }

    // Returns null when the row carries nothing that needs a span of its own.
    static CellSpan create(SheetRowContext context, RowCollection collection, RowCursor cursor, FormatKey styleKey)
    {
        boolean hasFilter = cursor.getFilter() != 0;
        // The key counts as changed only when a key is given and its name differs from the
        // context's format key name.
        boolean keyChanged = styleKey != null && !com.belvovio.merger.internal.pivot.support.lang.StringUtil.isEqual(context.formatKey.getName(), styleKey.getName());
        int sortIndex = cursor.getSortIndex();
        byte kind = (byte)ByteUtil.unsigned(cursor.getByte(0));
        // Sort indexes of -1 and 15 both count as absent and are stored as -1 below.
        boolean hasSortIndex = sortIndex != -1 && sortIndex != 15;
        if (!hasFilter && !keyChanged && !hasSortIndex && kind == 0)
        {
            return null;
        }
        CellSpan span = new CellSpan(cursor.getStart());
        span.row = new Row(context.worksheet, collection, cursor, false);
        span.styleKey = styleKey;
        span.level = kind & 255;
        span.sortIndex = hasSortIndex ? sortIndex : -1;
        span.keyChanged = keyChanged;
        span.hasFilter = hasFilter;
        return span;
    }

    boolean canMerge(SheetRowContext context, CellSpan other)
    {
        if (other == null)
        {
            return false;
        }
        if (hasFilter)
        {
            return false;
        }
        if (other.hasFilter)
        {
            return false;
        }
        // Spans merge only when other begins right after this one ends: [3..5] merges with a span
        // starting at 6, not 7.
        if (end + 1 != other.start)
        {
            return false;
        }
        if (kind != other.kind)
        {
            return false;
        }
        if (level != other.level)
        {
            return false;
        }
        if (sortIndex != other.sortIndex)
        {
            return false;
        }
        // Both spans must agree on whether the style key changed, and when it did, the key names
        // must match too.
        if (keyChanged)
        {
            if (!other.keyChanged)
            {
                return false;
            }
            if (!com.belvovio.merger.internal.pivot.support.lang.StringUtil.isEqual(styleKey.getName(), other.styleKey.getName()))
            {
                return false;
            }
        }
        else if (other.keyChanged)
        {
            return false;
        }
        return true;
    }

}
