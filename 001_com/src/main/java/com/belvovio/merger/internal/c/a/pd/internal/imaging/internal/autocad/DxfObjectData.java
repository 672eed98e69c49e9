/*
 * Holds a DXF object's tag groups keyed by integer, alongside a name-to-text map and an optional
 * dictionary reference. getEntryCount reads a count out of group 1 when that group holds exactly
 * one non-empty string tag. The nested DxfObjectProperties view is created once per instance and
 * bound to it. It maps named properties onto fixed group keys: strings, a length value, and four
 * dates stored as doubles. Its getters read only the first tag of a group, and its setters create
 * or replace that first tag in the shared entityGroups map.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.DoubleTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.ObjectHandle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tags.StringTag;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.DateInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.DecimalValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.OptionalValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.HandleMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.objects.DxfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codes.NumberParser;
import com.belvovio.merger.internal.c.a.pd.internal.system.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.generic.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.generic.NamedItemMap;

public class DxfObjectData {
    /**
     * Each key maps to a list of tags; DxfObjectProperties reads and writes index 0 of these
     * lists, so both views see the same data.
     */
    private final HandleMap<ItemList<ObjectHandle>> entityGroups;
    private final NamedItemMap<String, String> textValues = new NamedItemMap<String, String>();
    private final DxfObjectProperties properties;
    private DxfDictionary dictionary;

    public DxfObjectData() {
        entityGroups = new HandleMap<ItemList<ObjectHandle>>();
        // Passing this binds the property view to this instance's tag groups, so setters on the
        // view modify what getEntityGroups returns.
        properties = new DxfObjectProperties(this);
    }

    public final HandleMap<ItemList<ObjectHandle>> getEntityGroups() {
        return entityGroups;
    }

    public final NamedItemMap<String, String> getTextValues() {
        return textValues;
    }

    /**
     * Returns 0 unless group 1 holds exactly one element that is a StringTag with a non-empty
     * value; for example, a group of two tags, or one empty string, yields 0.
     */
    public final int getEntryCount() {
        if (entityGroups.containsKey(1)) {
            ItemList<ObjectHandle> list = entityGroups.get(1);
            if (list != null && list.size() == 1) {
                StringTag tag = TypeHelper.cast(list.get_Item(0), StringTag.class);
                if (tag != null && !StringHelper.isNullOrEmpty(tag.getValue())) {
                    try {
                        // Parses the text as a number and narrows the result to int; any
                        // RuntimeException thrown while parsing becomes 0 rather than being
                        // propagated.
                        return (int) Bitmap2.parse(TypeHelper.typeInfo(NumberParser.class), tag.getValue());
                    } catch (RuntimeException e) {
                        return 0;
                    }
                }
            }
        }
        return 0;
    }

    public final DxfDictionary getDictionary() {
        return dictionary;
    }

    public final void setDictionary(DxfDictionary value) {
        dictionary = value;
    }

    public final DxfObjectProperties getProperties() {
        return properties;
    }

    public static class DxfObjectProperties implements DxfNamedProperties {
        private final DxfObjectData owner;

        public DxfObjectProperties(DxfObjectData owner) {
            this.owner = owner;
        }

        /**
         * Each string property maps to a fixed key: linetype 6, text style 7, description 3,
         * prototype 4, font 39, material 16, plot style 280, shadow 223; all are written with tag
         * code 1.
         */
        @Override
        public final String getLinetypeName() {
            return getString(6);
        }

        public final void setLinetypeName(String value) {
            setString(6, value);
        }

        @Override
        public final String getTextStyleName() {
            return getString(7);
        }

        public final void setTextStyleName(String value) {
            setString(7, value);
        }

        @Override
        public final String getDescription() {
            return getString(3);
        }

        public final void setDescription(String value) {
            setString(3, value);
        }

        @Override
        public final String getPrototypeName() {
            return getString(4);
        }

        public final void setPrototypeName(String value) {
            setString(4, value);
        }

        @Override
        public final String getFontName() {
            return getString(39);
        }

        public final void setFontName(String value) {
            setString(39, value);
        }

        @Override
        public final String getMaterialName() {
            return getString(16);
        }

        public final void setMaterialName(String value) {
            setString(16, value);
        }

        @Override
        public final String getPlotStyleName() {
            return getString(280);
        }

        public final void setPlotStyleName(String value) {
            setString(280, value);
        }

        @Override
        public final String getShadowName() {
            return getString(223);
        }

        public final void setShadowName(String value) {
            setString(223, value);
        }

        @Override
        public final DecimalValue getLengthValue() {
            // The length lives under key 141 as a double tag; when the lookup yields null the
            // result is zero, otherwise the double is converted to DecimalValue.
            DoubleTag tag = getValue(DoubleTag.class, 141);
            return tag != null
                    ? toDecimalValue(tag.getValue().doubleValue())
                    : new DecimalValue(0L);
        }

        public final void setLengthValue(DecimalValue value) {
            // The argument is copied before conversion, and setDouble creates the key 141 group if
            // it is absent.
            setDouble(141, toDouble(value.copy()));
        }

        @Override
        public final DateInfo getPosition() {
            // The optional is copied before it is inspected; an absent date gives DateInfo.EMPTY
            // rather than null.
            OptionalValue<DateInfo> date = getOptionalDate(137).copy();
            return date.hasValue() ? (DateInfo) date.getValue() : DateInfo.EMPTY;
        }

        public final void setPosition(DateInfo value) {
            // Only the date part of the argument is stored, converted by toJulianDay into a double
            // under key 137.
            setDate(137, value.getDate());
        }

        @Override
        public final DateInfo getAxisPoint() {
            OptionalValue<DateInfo> date = getOptionalDate(139).copy();
            return date.hasValue() ? (DateInfo) date.getValue() : DateInfo.EMPTY;
        }

        public final void setAxisPoint(DateInfo value) {
            setDate(139, value.getDate());
        }

        public final OptionalValue<DateInfo> getOptionalPosition() {
            return getOptionalDate(138);
        }

        public final void setOptionalPosition(OptionalValue<DateInfo> value) {
            // An optional with no value leaves key 138 unchanged instead of clearing it.
            if (value.getValue() != null) {
                setDate(138, value.getValue().getDate());
            }
        }

        public final OptionalValue<DateInfo> getOptionalAxisPoint() {
            return getOptionalDate(140);
        }

        public final void setOptionalAxisPoint(OptionalValue<DateInfo> value) {
            if (value.getValue() != null) {
                setDate(140, value.getValue().getDate());
            }
        }

        private static DecimalValue toDecimalValue(double value) {
            return DecimalValue.fromDouble(value);
        }

        private static double toDouble(DecimalValue value) {
            return value.getDouble();
        }

        private static DateInfo fromJulianDay(double jd) {
            // Stored doubles are offset by 2415019 from DateInfo's day count: a stored 2415020
            // becomes fromJulianDay(1), and toJulianDay adds the same amount back, so the two
            // round-trip.
            return DateInfo.fromJulianDay(jd - 2415019);
        }

        private static double toJulianDay(DateInfo date) {
            return date.getJulianDay() + 2415019;
        }

        private static DateInfo fromJulianDayWithTime(double jd) {
            int date = TypeHelper.toInt(MathHelper.floor(jd));
            int time = TypeHelper.toInt((jd - date) * 100000000);

            int year = date / 10000;
            int month = (date - year) / 100;
            int day = (date - year) - month;
            int hour = time / 100000;
            int min = (time - hour) / 10000;
            int sec = (time - hour - min) / 100;
            int millisec = ((time - hour) - min) - sec;
            return new DateInfo(year, month, day, hour, min, sec, millisec * 10, 1L);
        }

        // Returns the first valid tag of the given type stored under the key, or the type's default.
        private <T extends ObjectHandle> T getValue(Class<T> typeInfo, int key) {
            ItemList[] lists = {null};
            // tryGetValue hands back the list through the one-element array; only the list's first
            // element is examined, so a valid tag at a later index is not found.
            boolean found = owner.entityGroups.tryGetValue(key, lists);
            ItemList list = lists[0];
            if (found) {
                ObjectHandle tag = TypeHelper.cast(list.get_Item(0), typeInfo);
                if (tag != null && tag.isValid()) {
                    return (T) tag;
                }
            }

            // Whatever TypeHelper.createDefault gives for the class is the fallback, and callers
            // test it for null.
            return (T) TypeHelper.createDefault(typeInfo);
        }

        private String getString(int key) {
            StringTag tag = getValue(StringTag.class, key);
            return tag != null ? tag.getValue() : null;
        }

        private OptionalValue<DateInfo> getOptionalDate(int key) {
            DoubleTag tag = getValue(DoubleTag.class, key);
            // The stored double goes through fromJulianDay and only its date part is kept in the
            // optional; a null tag gives an empty optional.
            if (tag != null) {
                return new OptionalValue<DateInfo>(fromJulianDay(tag.getValue().doubleValue()).getDate());
            }

            return new OptionalValue<DateInfo>();
        }

        private void setDate(int key, DateInfo date) {
            setDouble(key, toJulianDay(date));
        }

        // Stores the value in the first tag under the key, creating the tag group when it is missing.
        private <T extends ObjectHandle> void setValue(Class<T> typeInfo, int key, int code, Object value) {
            ItemList[] lists = {null};
            boolean found = owner.entityGroups.tryGetValue(key, lists);
            ItemList list = lists[0];
            ObjectHandle property;
            if (found) {
                // When the first element is not of the requested type, a fresh tag is built from
                // the code and placed in a new list ahead of the old elements from index 1 on, so
                // the old first element is dropped: group [a, b] becomes [new, b].
                property = TypeHelper.cast(list.get_Item(0), typeInfo);
                if (property == null) {
                    property = PropertyFactory.create(code, 1, "");
                    ItemList<ObjectHandle> replaced = new ItemList<ObjectHandle>();
                    replaced.addItem(property);
                    for (int i = 1; i < list.size(); i++) {
                        replaced.addItem((ObjectHandle) list.get_Item(i));
                    }
                    owner.entityGroups.put(key, replaced);
                }
            } else {
                ItemList<ObjectHandle> created = new ItemList<ObjectHandle>();
                // The new list is put into the map before the tag is added; the map holds the same
                // list object, so the added tag is visible there.
                owner.entityGroups.put(key, created);
                property = PropertyFactory.create(code, 1, "");
                created.addItem(property);
            }

            // On every path, property now refers to the tag at index 0 of the group, which
            // receives the value along with the code.
            property.setValue(code, value);
        }

        private void setString(int key, String value) {
            // Strings use tag code 1 and doubles use code 40 (boxed), whatever key they are stored
            // under.
            setValue(StringTag.class, key, 1, value);
        }

        private void setDouble(int key, double value) {
            setValue(DoubleTag.class, key, 40, Double.valueOf(value));
        }

    }

}
