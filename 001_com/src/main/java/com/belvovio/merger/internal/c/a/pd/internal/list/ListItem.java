/*
 * Models one list item found while analyzing a document: its nesting level, label value, indents,
 * numbering format and text style. It answers structural questions between two items, such as
 * whether they match in style, share a level, follow one another, or stand as parent and child.
 * Items with breadcrumbs are related through the parent numbers in parentLevels, compared element
 * by element or as dotted text; other items are related by left indent alone. It also plugs into
 * DataObject's name-based access, where setNumber, setProperty, getProperty, getNumber, invoke and
 * addPropertyNames map string names to fields and comparison methods and pass unknown names to the
 * base class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.list;

import com.belvovio.merger.internal.c.a.pd.internal.alignment.ListDefaults;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.NumberingUtils;
import com.belvovio.merger.internal.c.a.pd.internal.dynamic.DataObject;
import com.belvovio.merger.internal.c.a.pd.internal.dynamic.EmptyValue;
import com.belvovio.merger.internal.c.a.pd.internal.dynamic.MethodRef;
import com.belvovio.merger.internal.c.a.pd.internal.dynamic.PropertyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.dynamic.PropertyMap;
import com.belvovio.merger.internal.c.a.pd.internal.util.Comparer2;
import com.belvovio.merger.internal.c.a.pd.internal.util.Literals;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Color;

/// <summary>
/// This class will help for analyzing items in a document
/// </summary>
public class ListItem extends DataObject {

    /**
     * Nesting level; in hasSameLevel two Decimal items match only when this and endingSymbol are
     * equal.
     */
    public int level;
    /**
     * Numbers of the enclosing items, outermost first, held as Object and read through
     * PropertyHelper.toInt; joined with dots by getParentLevelText.
     */
    public ItemList<Object> parentLevels;
    /**
     * Label text of the item, parsed as a number by NumberingUtils for Decimal items and by
     * Literals for LowerLetter items.
     */
    public String value;
    public ListItem parentItem;
    /**
     * Left indent; for items without breadcrumbs, isParentOf and hasSameLevel compare only this
     * value.
     */
    public double left;
    public double hanging;
    public int start;
    public BulletType format;
    public String endingSymbol;
    public int pageNumber;
    public boolean isDefault;
    public boolean isFirst;
    /**
     * Selects which rule isParentOf uses: breadcrumb numbers when true, indent difference when
     * false.
     */
    public boolean hasBreadCrumbs;
    public String customBulletMark;
    public int listStyleIndex;
    /**
     * Held as Object so it can be replaced by name; initialize fills it with a PropertyMap whose
     * keys isEqual reads back.
     */
    public Object textStyle;
    public static double indentThreshold = 5;
    public static double defaultScale = 1;

    /**
     * Skips initialize, so every field keeps its Java default (null references, zero, false) until
     * the caller fills it.
     */
    public ListItem(EmptyValue emptyValue) {
    }

    public ListItem() {
        initialize(this);
    }
    /**
     * Kept as a separate static method so that construction paths can apply the same defaults.
     */
    protected static void initialize(ListItem listItem) {
        listItem.hanging = 0;
        listItem.left = 0;
        listItem.level = 0;
        listItem.format = BulletType.Bullet;
        listItem.endingSymbol = ".";
        listItem.value = "";
        listItem.start = 1;
        listItem.hasBreadCrumbs = false;
        listItem.parentLevels = new ItemList<Object>();
        listItem.isFirst = true;
        listItem.parentItem = null;
        listItem.isDefault = true;
        // listStyleIndex and pageNumber start at -1 rather than 0.
        listItem.listStyleIndex = -1;
        listItem.customBulletMark = null;
        Color color = Color.getDefault();
        // The first arrays give object-valued keys (default color, no font, both script flags
        // off), the last two give numeric keys: size from ListDefaults.defaultFontSize and style
        // 0.
        listItem.textStyle = (Object)new PropertyMap(new String[] { "color", "fontName", "isSubScript", "isSuperScript" }, new Object[] { (Object)color, null, false, false }, new String[] { "size", "style" }, new double[] { ListDefaults.defaultFontSize, 0 });
        listItem.pageNumber = -1;
    }

    /// <summary>
    /// Create ListItem instance with default parameters.
    /// </summary>
    /// <param name="level">Level of list item</param>
    /// <param name="start">The start number of list item</param>
    /// <param name="format">The format of list item</param>
    /// <param name="fontName">The font name of list item</param>
    /// <param name="hanging">Hanging of list item</param>
    /// <param name="left">Left indent of list item</param>
    /// <param name="customBulletMark">Custom bullet mark (string) of list item</param>
    /// <returns>New ListItem instance with default parameters</returns>
    public static ListItem create(int level, int start, BulletType format, String fontName, double hanging, double left, String customBulletMark) {
        // Starts from the full defaults of the no-argument constructor, then overrides only what
        // the arguments supply.
        ListItem listItem = new ListItem();
        listItem.level = level;
        listItem.format = format;
        listItem.start = start;
        if (fontName != null) {
            // Writes the font into the shared textStyle map; the string conversion of the setter's
            // result is discarded.
            PropertyHelper.toStringValue(PropertyHelper.setValue(listItem.textStyle, "fontName", (Object)fontName));
        }
        // A hanging of -1 means "not given" and leaves the default of 0; every other value,
        // including 0, is stored.
        if (hanging != -1)
            listItem.hanging = hanging;
        if (customBulletMark != null)
            listItem.customBulletMark = customBulletMark;
        // Unlike hanging, left has no "not given" value and is always assigned.
        listItem.left = left;
        return listItem;
    }

    /// <summary>
    /// Get string of parent levels
    /// </summary>
    /// <returns>String of parent levels</returns>
    public String getParentLevelText() {
        // Builds the dotted breadcrumb path, for example parent levels [1, 2, 3] give "1.2.3"; an
        // empty list gives "".
        String str = "";
        for (int index = 0; index < this.parentLevels.count; index++)
        {
            int level = PropertyHelper.toInt(this.parentLevels.get(index));
            // A dot goes before every number except the first, so no leading or trailing dot
            // appears.
            if (!PropertyHelper.stringEquals(str, ""))
                str = str + ".";
            str = str + PropertyHelper.toStringValue((Object)level);
        }
        return str;
    }

    /// <summary>
    /// Check the list item is equals other list item or not
    /// </summary>
    /// <param name="other">Other list item</param>
    /// <returns>Is equals or not</returns>
    public boolean isEqual(ListItem other) {
        // Colors are compared through their hex strings rather than as objects; level and format
        // must match too before size is checked.
        if (this.level == other.level && this.format == other.format && PropertyHelper.stringEquals(((Color)PropertyHelper.getValue(this.textStyle, "color", true)).toHexString(), ((Color)PropertyHelper.getValue(other.textStyle, "color", true)).toHexString())) {
            // Sizes are rounded before comparison, so 11.4 and 10.6 both become 11 and count as
            // equal.
            double val1 = Math.round(PropertyHelper.getNumber(this.textStyle, "size", true));
            double val2 = Math.round(PropertyHelper.getNumber(other.textStyle, "size", true));
            if ((int)val1 == (int)val2) {
                // Style is compared after truncation to int; start must also match for the items
                // to be equal.
                val1 = PropertyHelper.getNumber(this.textStyle, "style", true);
                val2 = PropertyHelper.getNumber(other.textStyle, "style", true);
                if ((int)val1 == (int)val2 && this.start == other.start)
                    return true;
            }
        }
        return false;
    }
    /// <summary>
    /// Checks that parent levels are equals or not
    /// </summary>
    public boolean isParentsAreEquals(ListItem other) {
        // Compares only the first this.parentLevels.count entries, so the other item may have more
        // levels and still match, as isParentOf relies on.
        for (int index = 0; index < this.parentLevels.count; index++)
        {
            int level = PropertyHelper.toInt(this.parentLevels.get(index));
            if (level != PropertyHelper.toInt(other.parentLevels.get(index)))
                return false;
        }
        return true;
    }
    /// <summary>
    /// Get last parent level as int number
    /// </summary>
    public int getLastParentLevel() {
        // Returns -1 when there are no breadcrumbs, which isParentNextTo then treats like any
        // other number.
        if (this.parentLevels.count == 0)
            return -1;
        else
            return PropertyHelper.toInt(this.parentLevels.get(this.parentLevels.count - 1));
    }
    /// <summary>
    /// Checks that the list item is parent of other list item or not
    /// </summary>
    public boolean isParentOf(ListItem other) {
        if (other.hasBreadCrumbs) {
            // Example: this item has parents [1] and value "2", the other has [1, 2]; it has
            // exactly one more level, shares the prefix [1], and its entry at index 1 equals this
            // item's parsed value 2, so this item is its parent.
            return this.parentLevels.count == other.parentLevels.count - 1 && this.isParentsAreEquals(other) && PropertyHelper.valueEquals((Object)PropertyHelper.toInt(other.parentLevels.get(this.parentLevels.count)), (Object)NumberingUtils.parseNumber(this.value));
        }else
        {
            //considering that the item with the smaller indent is parent of the more indented item
            return other.left - this.left > 5.0;
        }
    }
    /// <summary>
    /// Checks that the last parent level directly follows the other item's last parent level
    /// </summary>
    public boolean isParentNextTo(ListItem other) {
        // Example: last parent levels 4 and 3 give true; if the other item has no breadcrumbs
        // (-1), this item's last level must be 0.
        return (int)this.getLastParentLevel() == other.getLastParentLevel() + 1;
    }

    /// <summary>
    /// Decimal items match by level and ending symbol, others by left indent
    /// </summary>
    public boolean hasSameLevel(ListItem other) {
        // Only the other item's format is checked; when it is Decimal but the levels differ, the
        // method falls through to false.
        if (other.format == BulletType.Decimal) {
            if (other.level == this.level)
                return PropertyHelper.stringEquals(other.endingSymbol, this.endingSymbol);
        } else
            return Comparer2.areClose(other.left, this.left, Double.valueOf(1.0));
        return false;
    }

    /// <summary>
    /// Checks that the other item's value precedes this item's value by one
    /// </summary>
    public boolean isNextTo(ListItem other) {
        if (this.format == BulletType.Decimal && other.format == BulletType.Decimal) {
            // Example: this value "3" and other value "2" with the same parent path "1.2" give
            // true; a different parent path gives false even when the numbers are consecutive.
            if (PropertyHelper.valueEquals((Object)NumberingUtils.parseNumber(other.value), (Object)(PropertyHelper.toInt((Object)NumberingUtils.parseNumber(this.value)) - 1)) && PropertyHelper.stringEquals(other.getParentLevelText(), this.getParentLevelText()))
                return true;
        } else if (this.format == BulletType.LowerLetter && other.format == BulletType.LowerLetter) {
            // Letter labels are turned into numbers by Literals, so "b" follows "a" when their
            // numbers differ by one; other format pairs, including mixed ones, return false.
            return Literals.instance.toNumber(other.value, (Object)null) == Literals.instance.toNumber(this.value, (Object)null) - 1;
        }
        return false;
    }

    // Dynamic property access by name; unknown names are passed to the base class
    @Override
    public double setNumber(String name, double value, boolean throwIfNotFound) {
        // A null name skips the switch and goes straight to the base class.
        if (name != null) {
            switch (name) {
                case "Level":
                    // Integer fields take the double cast to int, which drops any fraction; the
                    // original double is returned, not the stored value.
                    this.level = (int)value;
                    return value;
                case "Start":
                    this.start = (int)value;
                    return value;
                case "PageNumber":
                    this.pageNumber = (int)value;
                    return value;
                case "Left":
                    this.left = value;
                    return value;
                case "Hanging":
                    this.hanging = value;
                    return value;
                case "TextStyle":
                    // Stores the number in boxed form in place of the style map.
                    this.textStyle = (Object)value;
                    return value;
                case "ListStyleIndex":
                    this.listStyleIndex = (int)value;
                    return value;
            }
        }
        return super.setNumber(name, value, throwIfNotFound);
    }
    @Override
    public Object setProperty(String name, Object value, boolean throwIfNotFound) {
        if (name != null) {
            switch (name) {
                case "Level":
                    this.level = PropertyHelper.toInt(value);
                    // Each case returns the argument exactly as given, not the converted value
                    // that was stored.
                    return (Object)value;
                case "ParentLevels":
                    // ParentLevels, ParentItem and Format are plain casts, so a value of the wrong
                    // type throws ClassCastException instead of being converted.
                    this.parentLevels = (ItemList<Object>)value;
                    return (Object)value;
                case "Value":
                    this.value = PropertyHelper.toStringValue(value);
                    return value;
                case "Start":
                    this.start = PropertyHelper.toInt(value);
                    return value;
                case "ParentItem":
                    this.parentItem = (ListItem)value;
                    return value;
                case "Left":
                    this.left = PropertyHelper.toDouble(value);
                    return value;
                case "Hanging":
                    this.hanging = PropertyHelper.toDouble(value);
                    return value;
                case "Format":
                    this.format = (BulletType)value;
                    return value;
                case "EndingSymbol":
                    this.endingSymbol = PropertyHelper.toStringValue(value);
                    return value;
                case "PageNumber":
                    this.pageNumber = PropertyHelper.toInt(value);
                    return value;
                case "IsDefault":
                    // The argument is cast to Boolean before conversion, so a boolean flag must be
                    // passed as a Boolean object.
                    this.isDefault = PropertyHelper.toBoolean((Boolean)value);
                    return value;
                case "TextStyle":
                    this.textStyle = value;
                    return value;
                case "CustomBulletMark":
                    this.customBulletMark = PropertyHelper.toStringValue(value);
                    return value;
                case "ListStyleIndex":
                    this.listStyleIndex = PropertyHelper.toInt(value);
                    return value;
                case "IsFirst":
                    this.isFirst = PropertyHelper.toBoolean((Boolean)value);
                    return value;
                case "HasBreadCrumbs":
                    this.hasBreadCrumbs = PropertyHelper.toBoolean((Boolean)value);
                    return value;
            }
        }
        return super.setProperty(name, value, throwIfNotFound);
    }
    @Override
    public Object getProperty(String name, boolean getPrivate, boolean methodsOnly, boolean differentObjsWithSameProperty) {
        if (name != null) {
            switch (name) {
                case "Level" :
                    // Primitive fields are returned boxed, and reference fields are returned as
                    // stored.
                    return this.level;
                case "Value" :
                    return this.value;
                case "Start" :
                    return this.start;
                case "ParentItem" :
                    return this.parentItem;
                case "Left" :
                    return this.left;
                case "Hanging" :
                    return this.hanging;
                case "Format" :
                    return this.format;
                case "EndingSymbol" :
                    return this.endingSymbol;
                case "ParentLevels" :
                    return this.parentLevels;
                case "PageNumber" :
                    return this.pageNumber;
                case "IsDefault" :
                    return this.isDefault;
                case "TextStyle" :
                    return this.textStyle;
                case "CustomBulletMark" :
                    return this.customBulletMark;
                case "ListStyleIndex" :
                    return this.listStyleIndex;
                case "IsFirst" :
                    return this.isFirst;
                case "HasBreadCrumbs" :
                    return this.hasBreadCrumbs;
                case "getLastParentLevel" :
                    // Method names return a MethodRef bound to this item; invoke later runs the
                    // call it names.
                    return new MethodRef(this, name);
                case "isParentOf" :
                    return new MethodRef(this, name);
                case "getParentLevelText" :
                    return new MethodRef(this, name);
                case "isParentNextTo" :
                    return new MethodRef(this, name);
                case "isParentsAreEquals" :
                    return new MethodRef(this, name);
                // The name "equals" maps to isEqual here and in invoke, not to Object.equals.
                case "equals" :
                    return new MethodRef(this, name);
                case "isNextTo" :
                    return new MethodRef(this, name);
                case "hasSameLevel" :
                    return new MethodRef(this, name);
            }
        }
        return super.getProperty(name, getPrivate, methodsOnly, differentObjsWithSameProperty);
    }

    @Override
    public double getNumber(String name, boolean isPrivateAccess, boolean differentObjsWithSameProperty) {
        if (name != null) {
            switch (name) {
                case "Level" :
                    return this.level;
                case "Start" :
                    return this.start;
                case "PageNumber" :
                    return this.pageNumber;
                case "Left" :
                    return this.left;
                case "Hanging" :
                    return this.hanging;
                case "TextStyle" :
                    return PropertyHelper.toDouble(this.textStyle);
                case "ListStyleIndex" :
                    return this.listStyleIndex;
            }
        }
        return super.getNumber(name, isPrivateAccess, differentObjsWithSameProperty);
    }
    @Override
    public Object invoke(String name, Object[] parameters) {
        if (name != null) {
            switch (name) {
                case "getLastParentLevel" :
                    return (Object)this.getLastParentLevel();
                case "isParentOf" :
                    // Each comparison takes its other item from parameters[0], cast to ListItem;
                    // the array must hold at least one element.
                    return (Object)this.isParentOf((ListItem)parameters[0]);
                case "getParentLevelText" :
                    return (Object)this.getParentLevelText();
                case "isParentNextTo" :
                    return (Object)this.isParentNextTo((ListItem)parameters[0]);
                case "isParentsAreEquals" :
                    return (Object)this.isParentsAreEquals((ListItem)parameters[0]);
                case "equals" :
                    return (Object)this.isEqual((ListItem)parameters[0]);
                case "isNextTo" :
                    return (Object)this.isNextTo((ListItem)parameters[0]);
                case "hasSameLevel" :
                    return (Object)this.hasSameLevel((ListItem)parameters[0]);
            }
        }
        return super.invoke(name, parameters);
    }
    @Override
    public void addPropertyNames(ItemList<String> results) {
        ((ItemList)results).add((Object)"Start");
        ((ItemList)results).add((Object)"ParentItem");
        ((ItemList)results).add((Object)"ParentLevels");
        ((ItemList)results).add((Object)"Value");
        ((ItemList)results).add((Object)"EndingSymbol");
        ((ItemList)results).add((Object)"Format");
        ((ItemList)results).add((Object)"PageNumber");
        ((ItemList)results).add((Object)"TextStyle");
        ((ItemList)results).add((Object)"CustomBulletMark");
        ((ItemList)results).add((Object)"ListStyleIndex");
        ((ItemList)results).add((Object)"IsDefault");
        ((ItemList)results).add((Object)"IsFirst");
        ((ItemList)results).add((Object)"HasBreadCrumbs");
        ((ItemList)results).add((Object)"Left");
        ((ItemList)results).add((Object)"Hanging");
        ((ItemList)results).add((Object)"Level");
        super.addPropertyNames(results);
    }
}
