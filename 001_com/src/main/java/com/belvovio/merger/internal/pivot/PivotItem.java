/*
 * Models one item of a pivot field: an index into the cache field's items or group values, a bit
 * set of flags for the hidden, hide-detail, formula and missing states, and an optional custom
 * name. The value getters resolve the index through the cache field, preferring group values, and
 * convert the result to a string, double or date. The move methods reorder the owning
 * PivotItemCollection through its shiftForward and shiftBackward. The relative forms first read
 * the table's row or column cache keys so that the move stays among items sharing the same parent
 * entry. getName may store the grand-total name in customName, and findFormulaRule keeps its match
 * in cachedRecord.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.common.util.CellStrings;
import java.util.ArrayList;

public class PivotItem {

    /**
     * The owning collection; position, moves and cache lookups all go through it and its field.
     */
    PivotItemCollection items;
    int itemType;
    int index;
    /**
     * Bit set read through hasFlag and written through setFlag: 1 hidden, 2 hide detail, 8
     * formula, 16 missing.
     */
    int flags;
    String customName;
    /**
     * A data field of the owning pivot table; getName falls back to its display name when there is
     * no cache field.
     */
    PivotField field;
    boolean visibleDetail;
    boolean hasValue;
    boolean dirty;
    Object rawValue;
    boolean formulaFlag;
    /**
     * The formula rule found by findFormulaRule, kept for later calls.
     */
    private PivotFormulaRule cachedRecord;

    PivotItem(PivotItemCollection items) {
        this.items = items;
        itemType = 0;
        // Index -1 means the item refers to no cache item: getValue then returns null, and getName
        // treats the item as the grand total.
        index = -1;
    }

    /**
     * Copies every scalar setting. field is re-resolved to the target table's data field with the
     * same fieldIndex and keeps its current value if that index is out of range. cachedRecord is
     * not copied, so findFormulaRule searches again.
     */
    void copyFrom(PivotItem sourceItem, CopyOptions options) {
        itemType = sourceItem.itemType;
        flags = sourceItem.flags;
        customName = sourceItem.customName;
        if (sourceItem.field != null) {
            PivotTable targetPivotTable = items.field.pivotTable;
            int dataFieldIndex = sourceItem.field.fieldIndex;
            if ((dataFieldIndex >= 0) && (dataFieldIndex < targetPivotTable.getDataFields().getCount())) {
                this.field = targetPivotTable.getDataFields().get(dataFieldIndex);
            }
        }
        this.index = sourceItem.index;
        this.visibleDetail = sourceItem.visibleDetail;
        this.hasValue = sourceItem.hasValue;
        this.dirty = sourceItem.dirty;
        this.rawValue = sourceItem.rawValue;
        this.formulaFlag = sourceItem.formulaFlag;
    }

    /**
     * Hides or shows the item.
     */
    public void hide(boolean value) {
        setHidden(value);
    }


    /**
     * Returns if the item is hidden or not.
     */
    public boolean isHidden() {
        return hasFlag(1);
    }


    /**
     * Sets if the item is hidden or not.
     *
     * @param value
     */
    public void setHidden(boolean value) {
        setFlag(value, 1);
    }


    /**
     * Gets the position of the item in its collection.
     *
     * @returns int.
     */
    public int getPosition() {
        return indexInCollection();
    }


    /**
     * Sets the position of the item in its collection.
     *
     * @param value
     */
    public void setPosition(int value) {
        // Clamps the requested position into 0..count-1 before turning it into an offset. For
        // example, value 10 in a four-item collection with the item at 1 becomes target 3, then
        // moveDirect(2).
        int indexPos = indexInCollection();
        int lastIndexInCollection = value;

        if (lastIndexInCollection < 0) {
            lastIndexInCollection = 0;
        }
        if (lastIndexInCollection >= items.getCount()) {
            lastIndexInCollection = items.getCount() - 1;
        }
        this.moveDirect(lastIndexInCollection - indexPos);
    }


    /**
     * Gets the position of the parent object in relation to its siblings under the same parent.
     *
     * @returns int.
     */
    public int getPositionInSameParentNode() {
        return indexInCollection();
    }

    /**
     * Moves the item to the given position among the items that share its parent entry in the
     * cache keys. A field at level 0 has no parent, so it moves within the whole collection.
     */
    public void setPositionInSameParentNode(int value) {
        int indexPos = indexInCollection();

        int lastIndexInCollection = value;
        int levelIndex = this.items.field.getPosition();
        if (levelIndex == 0) {
            this.moveDirect(lastIndexInCollection - indexPos);
            return;
        }
        // Axis 1 reads row keys and axis 2 reads column keys; any other axis leaves keys null, and
        // the call returns without moving.
        int axis = this.items.field.axis;
        ArrayList keys = null;
        if (axis == 1) {
            keys = this.items.field.layout.cacheData.records.rowKeys;
        }

        if (axis == 2) {
            keys = this.items.field.layout.cacheData.records.columnKeys;
        }

        // The keys must reach down to this field's level, judged by the first key only.
        if (keys == null || keys.size() == 0 || ((PivotCacheKey) keys.get(0)).getLevelCount() < (levelIndex + 1)) {
            return;
        }
        int newIndex = -1;
        // In each key's values, slot 4 + levelIndex holds this level's item index, and levelDelta,
        // one slot earlier, holds the parent entry.
        int levelDelta = 4 + levelIndex - 1;
        ArrayList siblings = new ArrayList();
        int count = keys.size();

        // newIndex ends up as the parent entry of the last key that mentions this item. siblings
        // gets one entry per key, whether or not the key matches.
        for (int j = 0; j < count; j++) {
            PivotCacheKey key = null;
            Object keysObj = keys.get(j);
            key = (PivotCacheKey) keysObj;
            int[] sourceKeys = key.values;
            if (sourceKeys[4 + levelIndex] == indexPos) {
                newIndex = sourceKeys[levelDelta];
                com.belvovio.merger.internal.pivot.common.util.collections.CellAreaList.add(siblings, newIndex);
                continue;
            }


            com.belvovio.merger.internal.pivot.common.util.collections.CellAreaList.add(siblings, sourceKeys[levelDelta]);


        }

        if (newIndex == -1) {
            return;
        }


        // Because every key added one entry, size 1 means there is a single key, and the move
        // falls back to the whole collection.
        if (siblings.size() == 1) {
            this.moveDirect(lastIndexInCollection - indexPos);
            return;
        }


        ArrayList samelevelitem = new ArrayList();
        int newSiblingIndex = 0;

        // Collects this level's item index from each key whose parent entry equals newIndex, one
        // entry per key, so an item repeated across keys appears more than once.
        for (int j = 0; j < count; j++) {
            PivotCacheKey key = null;
            Object keysObj = keys.get(j);
            key = (PivotCacheKey) keysObj;
            int[] sourceKeys = key.values;
            if (sourceKeys[levelDelta] == newIndex) {
                if (indexPos == sourceKeys[(4 + levelIndex)]) {
                    newSiblingIndex = samelevelitem.size();
                }
                com.belvovio.merger.internal.pivot.common.util.collections.CellAreaList.add(samelevelitem, sourceKeys[(4 + levelIndex)]);

            }
        }


        // Example: keys (parent 0, item 0), (parent 0, item 2) and (parent 1, item 1), with this
        // item at 2, give the list [0, 2]. Value 0 then targets item 0, delta is -2, and
        // shiftBackward(2, 0) runs.
        if (lastIndexInCollection < 0) {
            lastIndexInCollection = 0;
        }
        if (lastIndexInCollection >= samelevelitem.size()) {
            lastIndexInCollection = samelevelitem.size() - 1;
        }


        int delta = (Integer) samelevelitem.get(lastIndexInCollection) - indexPos;

        // A zero delta takes the shiftBackward branch with equal from and to indices.
        if (delta > 0) {
            this.items.shiftForward(indexPos, (Integer) samelevelitem.get(lastIndexInCollection));
        } else {
            this.items.shiftBackward(indexPos, (Integer) samelevelitem.get(lastIndexInCollection));
        }

    }

    /**
     * Moves the item by the given offset, either within its siblings under the same parent or within the whole collection.
     *
     * @param offset
     * @param relative
     */

    public void move(int offset, boolean relative) {
        // relative limits the move to siblings under the same parent; otherwise the offset applies
        // across the whole collection.
        if (relative) {
            this.moveRelative(offset);
        } else {
            this.moveDirect(offset);
        }
    }

    /**
     * Finds siblings the same way as setPositionInSameParentNode, but the target is the item's
     * rank among its siblings plus offset, not an absolute position.
     */
    void moveRelative(int offset) {
        int levelIndex = this.items.field.getPosition();
        if (levelIndex == 0) {
            this.moveDirect(offset);
            return;
        }
        int axis = this.items.field.axis;
        ArrayList keys = null;
        if (axis == 1) {
            keys = this.items.field.layout.cacheData.records.rowKeys;
        }

        if (axis == 2) {
            keys = this.items.field.layout.cacheData.records.columnKeys;
        }

        if (keys == null || keys.size() == 0 || ((PivotCacheKey) keys.get(0)).getLevelCount() < (levelIndex + 1)) {
            return;
        }
        int indexPos = indexInCollection();

        int newIndex = -1;
        int levelDelta = 4 + levelIndex - 1;

        ArrayList samelevelitem = new ArrayList();
        int count = keys.size();

        for (int j = 0; j < count; j++) {
            PivotCacheKey key = null;
            Object keysObj = keys.get(j);
            key = (PivotCacheKey) keysObj;
            int[] sourceKeys = key.values;
            if (sourceKeys[4 + levelIndex] == indexPos) {
                newIndex = sourceKeys[levelDelta];
                com.belvovio.merger.internal.pivot.common.util.collections.CellAreaList.add(samelevelitem, newIndex);

            } else {
                com.belvovio.merger.internal.pivot.common.util.collections.CellAreaList.add(samelevelitem, sourceKeys[levelDelta]);

            }
        }

        if (newIndex == -1) {
            return;
        }

        if (samelevelitem.size() == 1) {
            this.moveDirect(offset);
            return;
        }

        int currenIndex = 0;
        // The first-pass list only served to find the parent entry; it is now replaced by the
        // actual sibling list.
        samelevelitem = null;
        samelevelitem = new ArrayList();

        for (int j = 0; j < count; j++) {
            PivotCacheKey key = null;
            Object keysObj = keys.get(j);
            key = (PivotCacheKey) keysObj;
            int[] sourceKeys = key.values;
            if (sourceKeys[levelDelta] == newIndex) {
                if (indexPos == sourceKeys[(4 + levelIndex)]) {
                    // currenIndex records this item's rank in the sibling list; for example,
                    // siblings [0, 2, 5] with this item at 2 give rank 1.
                    currenIndex = samelevelitem.size();
                }
                com.belvovio.merger.internal.pivot.common.util.collections.CellAreaList.add(samelevelitem, sourceKeys[(4 + levelIndex)]);
            }
        }

        int newSiblingIndex = currenIndex + offset;


        // Continuing the example, offset +5 gives rank 6, clamped to 2, so shiftForward(2, 5)
        // runs. Offset -3 gives -2, clamped to 0, so shiftBackward(2, 0) runs.
        if (offset > 0) {
            int lastIndexInCollection = currenIndex + offset;
            if (lastIndexInCollection < 0) {
                lastIndexInCollection = 0;
            }
            if (lastIndexInCollection >= samelevelitem.size()) {
                lastIndexInCollection = samelevelitem.size() - 1;
            }
            this.items.shiftForward(indexPos, (Integer) samelevelitem.get(lastIndexInCollection));


        } else {
            int lastIndexInCollection = currenIndex + offset;

            if (lastIndexInCollection >= samelevelitem.size()) {
                lastIndexInCollection = samelevelitem.size() - 1;
            }
            if (lastIndexInCollection < 0) {
                lastIndexInCollection = 0;
            }
            this.items.shiftBackward(indexPos, (Integer) samelevelitem.get(lastIndexInCollection));

        }
    }

    /**
     * Moves within the whole collection, with the target being the current index plus offset
     * clamped to 0..count-1. For example, count 5, index 3 and offset 4 give 7, clamped to 4, then
     * shiftForward(3, 4). Zero or negative offsets use shiftBackward.
     */
    void moveDirect(int offset) {


        int lastIndexInCollection = indexInCollection() + offset;

        if (offset > 0) {
            int indexPos = indexInCollection();

            lastIndexInCollection = indexInCollection() + offset;
            if (lastIndexInCollection < 0) {
                lastIndexInCollection = 0;
            }
            if (lastIndexInCollection >= items.getCount()) {
                lastIndexInCollection = items.getCount() - 1;
            }
            items.shiftForward(indexPos, lastIndexInCollection);
        } else {
            int indexPos = indexInCollection();

            lastIndexInCollection = indexPos + offset;

            if (lastIndexInCollection >= items.getCount()) {
                lastIndexInCollection = items.getCount() - 1;
            }
            if (lastIndexInCollection < 0) {
                lastIndexInCollection = 0;
            }
            items.shiftBackward(indexPos, lastIndexInCollection);
        }
    }

    /**
     * Gets and set the detail fields is hidden or not.
     *
     * @returns bool.
     */
    public boolean isHideDetail() {
        return hasFlag(2);
    }


    /**
     * Gets and set the detail fields is hidden or not.
     *
     * @param value
     */
    public void setHideDetail(boolean value) {
        setFlag(value, 2);
    }

    /**
     * Indicates whether this item is a formula item.
     *
     * @returns bool.
     */
    public boolean isFormula() {
        return hasFlag(8);
    }


    /**
     * Sets whether this item is a formula item.
     *
     * @param value
     */
    public void setFormula(boolean value) {
        setFlag(value, 8);
    }

    /**
     * Returns null for a non-formula item or when the cache has no rules; only after those checks
     * is a previously found rule returned.
     */
    PivotFormulaRule findFormulaRule() {
        if (!isFormula()) {
            return null;
        }

        PivotField pivotField = this.items.field;
        PivotTable pivotTable = pivotField.pivotTable;
        int fieldIndex = pivotField.fieldIndex;
        PivotFormulaRuleCollection formulaRules = pivotTable.cache.areas;
        if (formulaRules == null || formulaRules.getCount() == 0) {
            return null;
        }

        if (cachedRecord != null) {
            return cachedRecord;
        }
        int ruleCount = formulaRules.getCount();
        for (int i = 0; i < ruleCount; i++) {
            PivotFormulaRule formulaRule = formulaRules.get(i);
            // A rule matches when it targets this field and its format condition holds exactly one
            // format condition, whose indices list holds exactly one value equal to this item's
            // index.
            if (formulaRule.getFieldIndex() == fieldIndex && formulaRule.formatCondition != null && formulaRule.formatCondition.formatConditions.getCount() == 1) {
                ArrayList indices = formulaRule.formatCondition.formatConditions.get(0).indices;
                if (indices.size() == 1 && (Integer) indices.get(0) == index) {
                    // The match is stored and later returned without re-checking the field or the
                    // index.
                    return (cachedRecord = formulaRule);
                }

            }


        }
        return null;
    }

    /**
     * Indicates that this is a missing item.
     *
     * @returns bool.
     */
    public boolean isMissing() {
        return hasMissing();
    }

    boolean hasMissing() {
        return hasFlag(16);
    }

    void setMissing(boolean value) {
        setFlag(value, 16);
    }

    /**
     * Only the low 16 bits of flags are considered, so mask bits above them never count.
     */
    boolean hasFlag(int mask) {
        int effectiveFlags = 65535;
        return (flags & effectiveFlags & mask) != 0;
    }

    /**
     * Clears the mask bits first, then sets them when value is true, leaving the other flags
     * untouched.
     */
    void setFlag(boolean value, int mask) {
        flags &= ~mask;
        flags |= (value ? mask : 0);
    }

    PivotCacheField getCacheData() {
        return items.field.cacheField;
    }

    /**
     * Returns a string value.
     */
    public String getStringValue() {
        // A missing value yields an empty string rather than null; any other value goes through
        // CellStrings.format.
        String result = null;
        Object data = this.getValue();

        if (data == null) {
            result = "";
        } else {
            result = CellStrings.format(data);
        }
        return result;
    }


    /**
     * Returns a double value.
     */
    public double getDoubleValue() {
        // Double and Integer convert directly and DateTime goes through
        // CellsHelper.getDoubleFromDateTime; null or any other type, such as a string, gives 0.0.
        double result = 0.0D;
        Object obj = this.getValue();
        if (obj == null) {
            result = 0.0;
            return result;
        }

        if (obj instanceof Double) {
            result = (double) obj;
            return result;
        }

        if (obj instanceof Integer) {
            result = (int) obj;
            return result;
        }

        if (obj instanceof DateTime) {
            DateTime dateTime = (DateTime) obj;
            result = CellsHelper.getDoubleFromDateTime(dateTime, false);
            return result;
        }

        return result;
    }


    /**
     * Returns a DateTime value.
     */
    public DateTime getDateTimeValue() {
        // Numbers convert through CellsHelper.getDateTimeFromDouble; null or any other type yields
        // DateTime.EMPTY.
        Object obj = this.getValue();

        if (obj == null) {
            return DateTime.EMPTY;
        }

        if (obj instanceof DateTime) {
            return (DateTime) obj;
        }

        if (obj instanceof Double) {
            return CellsHelper.getDateTimeFromDouble((double) obj, false);
        }

        if (obj instanceof Integer) {
            return CellsHelper.getDateTimeFromDouble((int) obj, false);
        }

        return DateTime.EMPTY;
    }

    /**
     * Uses the same lookup order as getValue but returns the cache entry itself instead of its
     * value.
     */
    CellValue2 getStyleSource() {
        if (this.index < 0) {
            return null;
        }
        if ((this.getCacheData() != null) && (this.getCacheData().group != null) && (this.getCacheData().group.groupValues != null) && (this.index < this.getCacheData().group.groupValues.getCount())
            )
            if (this.getCacheData().group.groupValues.get(this.index) != null) {
                return this.getCacheData().group.groupValues.get(this.index);
            }

        if ((this.getCacheData() != null) && (this.getCacheData().items != null) && (this.index < this.getCacheData().items.getCount()) && (this.getCacheData().items.get(this.index) != null)) {
            return this.getCacheData().items.get(this.index);
        }

        return null;
    }

    /**
     * The name or caption of the item element or corresponding row/col value in the cache fields of pivot table.
     *
     * @returns object.
     */
    public Object getValue() {
        // Group values take precedence when the index is within their count and the entry is
        // non-null. Otherwise the plain cache items are used, and null results when neither has a
        // usable entry.
        if (this.index < 0) {
            return null;
        }
        if ((this.getCacheData() != null) && (this.getCacheData().group != null) && (this.getCacheData().group.groupValues != null) && (this.index < this.getCacheData().group.groupValues.getCount())
                &&
                (this.getCacheData().group.groupValues.get(this.index) != null)) {
            return this.getCacheData().group.groupValues.get(this.index).getValue();
        }

        if ((this.getCacheData() != null) && (this.getCacheData().items != null) && (this.index < this.getCacheData().items.getCount()) && (this.getCacheData().items.get(this.index) != null)) {
            return this.getCacheData().items.get(this.index).getValue();
        }

        return null;
    }


    /**
     * The name or caption of the item element or corresponding row/col value in the cache fields of pivot table.
     *
     * @returns String.
     */
    public String getName() {
        // A customName, once set, overrides every lookup below.
        if (this.customName == null) {

            if (this.getIndex() == -1) {

                // For the grand-total item, the owner's setting is stored into customName, so
                // later calls return it directly. If that setting is null, the workbook's
                // globalization name is returned without being stored, so that lookup repeats on
                // every call.
                this.customName = this.items.field.owner.settings.getGrandTotalName();

                if (this.customName == null) {


                    return this.items.field.pivotTable.getWorkbook().getSettings().getGlobalizationSettings().getPivotGrandTotalName();
                }
                return this.customName;
            }

            PivotCacheField pcField = getCacheData();
            if (pcField != null) {
                // A grouped field returns the group value's text or null; otherwise the cache
                // item's text is used unless its kind is 4, which yields null.
                if (pcField.hasGroupItems()) {

                    if (pcField.group.groupValues.get(this.getIndex()) == null) {
                        return null;
                    } else {
                        return pcField.group.groupValues.get(this.index).getText();
                    }

                } else if (pcField.items != null && pcField.items.get(this.getIndex()) != null && pcField.items.get(this.getIndex()).getKind() != 4) {


                    return pcField.items.get(this.getIndex()).getText();
                }
                return null;

            } else if (this.field != null) {
                // Reached only when the item has no cache field; the data field's display name
                // then serves as the name.
                return this.field.getDisplayName();
            }
        }
        return this.customName;
    }

    /**
     * Index of item in the cache items of pivot table.
     *
     * @returns int.
     */
    public int getIndex() {
        return this.index;
    }

    public void setIndex(int value) {
        this.index = value;
    }

    /**
     * Position in the owning collection, found by searching that collection; it can differ from
     * index, which points into the cache items.
     */
    int indexInCollection() {
        return items.indexOf(this);
    }
}
