/*
 * Subclasses supply the tag-to-node lookup, and this base class reads a tag's node in three ways:
 * as an enum value, as a data block's settings factory, or as a value type. An enum value comes
 * from one parsed value or from the bitwise OR of every value in a list. isValid checks a
 * condition against a static per-tag table that all instances share. The table is built once,
 * lazily, under the class lock. Tags with no entry in the table accept every condition.
 */
package com.belvovio.merger.internal.imaging.internal.view;

import com.belvovio.merger.internal.core.engine.pd.internal.imaging.internal.collections.TagMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.Handler;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.HandlerRegistry;
import com.belvovio.merger.internal.pd.internal.imaging.internal.settings.SettingsFactory;
import com.belvovio.merger.internal.core.engine.pd.internal.imaging.internal.conditions.TagCondition;
import com.belvovio.merger.internal.core.engine.pd.internal.imaging.internal.nodes.DataBlockNode;
import com.belvovio.merger.internal.core.engine.pd.internal.imaging.internal.nodes.Node;
import com.belvovio.merger.internal.core.engine.pd.internal.imaging.internal.nodes.NodeList;
import com.belvovio.merger.internal.core.engine.pd.internal.imaging.internal.enums.EnumValueBase;
import com.belvovio.merger.internal.core.engine.pd.internal.imaging.internal.conditionlists.ConditionList;
import com.belvovio.merger.internal.core.engine.pd.internal.imaging.internal.conditionlists.ConditionSetBuilder;
import com.belvovio.merger.internal.core.engine.pd.internal.imaging.internal.conditionsets.ConditionSet;
import com.belvovio.merger.internal.core.engine.pd.internal.imaging.internal.conditionsets.ConditionSets;
import com.belvovio.merger.internal.core.engine.pd.internal.imaging.internal.valuetypes.ValueType;
import com.belvovio.merger.internal.core.engine.pd.internal.imaging.internal.specs.TagTypes;
import com.belvovio.merger.internal.core.engine.pd.internal.imaging.internal.specs.ValueSpecs;
import com.belvovio.merger.internal.core.engine.pd.internal.util.ModeScore;

public abstract class TagValidator {

    /**
     * Null until getValidators first runs, and written only inside that method. Because it is
     * static, every subclass instance sees the same table.
     */
    private static TagMap<Tag, ConditionSet<TagCondition>> validators;

    /**
     * getValue, getDataBlock and getValueType all get their node through this lookup, so its
     * result decides how each of them casts and parses.
     */
    public abstract Node getNode(final Tag tag);

    public abstract Node getNodeByName(final Tag tag, final String propertyName);

    <T extends EnumValueBase<T>> T getValue(final Tag tag, final Class<T> enumClass) {
        // A node whose value kind is 1 holds a single raw value, which is parsed directly. Every
        // other kind is cast to NodeList, so a node of any other type throws ClassCastException
        // here.
        Node tagNode = this.getNode(tag);
        if (tagNode.getValueKind() == 1) {
            return (T) HandlerRegistry.lookupHandler(enumClass).parse(tagNode.getRawValue());
        }

        NodeList list = (NodeList) tagNode;
        ModeScore iterator = list.iterator();
        // The same handler for the enum class parses every element, so each element must be a raw
        // value of that enum.
        Handler handler = HandlerRegistry.lookupHandler(enumClass);
        // An empty list gives the enum value for 0, which means no flags set.
        if (!iterator.hasNext()) {
            return EnumValueBase.fromValue(0, enumClass);
        }

        // the values of a list are combined into one set of flags
        T item = (T) handler.parse(((Node) iterator.next()).getRawValue());
        // The first element seeds the bit set. For example, elements parsing to 2 and 8 give 2,
        // then 2 | 8 = 10.
        int result = item.getValue();
        while (iterator.hasNext()) {
            item = (T) handler.parse(((Node) iterator.next()).getRawValue());
            result |= item.getValue();
        }

        // The combined bits are turned back into an enum instance, so the result can stand for
        // several flags at once.
        return EnumValueBase.fromValue(result, enumClass);
    }

    SettingsFactory getDataBlock(final Tag tag) {
        // The tag's node must be a DataBlockNode, or the cast throws ClassCastException. The
        // settings factory is read from the block the node holds.
        DataBlockNode dn = (DataBlockNode) this.getNode(tag);
        return dn.getBlock().getSettingsFactory();
    }

    ValueType getValueType(final Tag tag) {
        // The value type is derived from the node itself, not from the tag.
        return ValueType.fromNode(this.getNode(tag));
    }

    public boolean isValid(final Tag tag, final TagCondition validator) {
        // Called only so the table exists before the static field is read below. Its return value
        // is not used.
        getValidators();
        // A tag with no entry is unrestricted, so isValid returns true for any condition.
        if (validators.containsKey(tag)) {
            // The tag's condition set decides whether it accepts the given condition.
            return validators.get(tag).accepts(validator);
        }
        return true;
    }

    /**
     * Synchronized on the class, so concurrent first callers wait while one of them builds the
     * table. Later calls find the field set and return it without rebuilding.
     */
    private static synchronized TagMap<Tag, ConditionSet<TagCondition>> getValidators() {
        if (validators == null) {
            // The table is filled in a local variable and stored in the field only after every
            // entry is added.
            final TagMap table = new TagMap<>();
            // Entries take four forms: a plain ConditionList, a wrapped ConditionSetBuilder, a
            // built ConditionSetBuilder, or a wrapped or built ConditionList. Each value is still
            // stored as a ConditionSet of TagCondition.
            table.put(Tag.PROPERTY_80, new ConditionList(ValueSpecs.SPEC_14, ValueSpecs.SPEC_16));
            table.put(Tag.PROPERTY_114, new ConditionList(ValueSpecs.SPEC_14, ValueSpecs.SPEC_16));
            // Here the builder is wrapped rather than built, unlike the TYPE_2 entries that call
            // build().
            table.put(Tag.PROPERTY_132, ConditionSets.wrap(new ConditionSetBuilder(TagTypes.TYPE_2)));
            table.put(Tag.PROPERTY_140, new ConditionList(ValueSpecs.SPEC_32));
            table.put(Tag.PROPERTY_142, new ConditionList(ValueSpecs.SPEC_4, ValueSpecs.SPEC_6, ValueSpecs.SPEC_14));
            // The only builder entry that takes two tag types.
            table.put(Tag.PROPERTY_144, new ConditionSetBuilder(TagTypes.TYPE_6, TagTypes.TYPE_8).build());
            table.put(Tag.PROPERTY_204, new ConditionList(ValueSpecs.SPEC_30));
            table.put(Tag.PROPERTY_302, new ConditionSetBuilder(TagTypes.TYPE_2).build());
            table.put(Tag.PROPERTY_320, new ConditionList(ValueSpecs.SPEC_6));
            table.put(Tag.PROPERTY_322, new ConditionList(ValueSpecs.SPEC_6));
            table.put(Tag.PROPERTY_324, new ConditionList(ValueSpecs.SPEC_6));
            table.put(Tag.PROPERTY_318, new ConditionList(ValueSpecs.SPEC_6));
            // PROPERTY_326 through PROPERTY_334 each get their own new list with the same nine
            // specs in the same order.
            table.put(Tag.PROPERTY_326, new ConditionList(ValueSpecs.SPEC_4, ValueSpecs.SPEC_2, ValueSpecs.SPEC_8, ValueSpecs.SPEC_16, ValueSpecs.SPEC_6, ValueSpecs.SPEC_44, ValueSpecs.SPEC_10, ValueSpecs.SPEC_14, ValueSpecs.SPEC_32));
            table.put(Tag.PROPERTY_328, new ConditionList(ValueSpecs.SPEC_4, ValueSpecs.SPEC_2, ValueSpecs.SPEC_8, ValueSpecs.SPEC_16, ValueSpecs.SPEC_6, ValueSpecs.SPEC_44, ValueSpecs.SPEC_10, ValueSpecs.SPEC_14, ValueSpecs.SPEC_32));
            table.put(Tag.PROPERTY_330, new ConditionList(ValueSpecs.SPEC_4, ValueSpecs.SPEC_2, ValueSpecs.SPEC_8, ValueSpecs.SPEC_16, ValueSpecs.SPEC_6, ValueSpecs.SPEC_44, ValueSpecs.SPEC_10, ValueSpecs.SPEC_14, ValueSpecs.SPEC_32));
            table.put(Tag.PROPERTY_332, new ConditionList(ValueSpecs.SPEC_4, ValueSpecs.SPEC_2, ValueSpecs.SPEC_8, ValueSpecs.SPEC_16, ValueSpecs.SPEC_6, ValueSpecs.SPEC_44, ValueSpecs.SPEC_10, ValueSpecs.SPEC_14, ValueSpecs.SPEC_32));
            table.put(Tag.PROPERTY_334, new ConditionList(ValueSpecs.SPEC_4, ValueSpecs.SPEC_2, ValueSpecs.SPEC_8, ValueSpecs.SPEC_16, ValueSpecs.SPEC_6, ValueSpecs.SPEC_44, ValueSpecs.SPEC_10, ValueSpecs.SPEC_14, ValueSpecs.SPEC_32));
            // PROPERTY_348 through PROPERTY_354 each wrap their own list of the same nine specs.
            table.put(Tag.PROPERTY_348, ConditionSets.wrap(new ConditionList(ValueSpecs.SPEC_14, ValueSpecs.SPEC_32, ValueSpecs.SPEC_28, ValueSpecs.SPEC_26, ValueSpecs.SPEC_22, ValueSpecs.SPEC_20, ValueSpecs.SPEC_16, ValueSpecs.SPEC_24, ValueSpecs.SPEC_18)));
            table.put(Tag.PROPERTY_350, ConditionSets.wrap(new ConditionList(ValueSpecs.SPEC_14, ValueSpecs.SPEC_32, ValueSpecs.SPEC_28, ValueSpecs.SPEC_26, ValueSpecs.SPEC_22, ValueSpecs.SPEC_20, ValueSpecs.SPEC_16, ValueSpecs.SPEC_24, ValueSpecs.SPEC_18)));
            table.put(Tag.PROPERTY_352, ConditionSets.wrap(new ConditionList(ValueSpecs.SPEC_14, ValueSpecs.SPEC_32, ValueSpecs.SPEC_28, ValueSpecs.SPEC_26, ValueSpecs.SPEC_22, ValueSpecs.SPEC_20, ValueSpecs.SPEC_16, ValueSpecs.SPEC_24, ValueSpecs.SPEC_18)));
            table.put(Tag.PROPERTY_354, ConditionSets.wrap(new ConditionList(ValueSpecs.SPEC_14, ValueSpecs.SPEC_32, ValueSpecs.SPEC_28, ValueSpecs.SPEC_26, ValueSpecs.SPEC_22, ValueSpecs.SPEC_20, ValueSpecs.SPEC_16, ValueSpecs.SPEC_24, ValueSpecs.SPEC_18)));
            table.put(Tag.PROPERTY_376, new ConditionList(ValueSpecs.SPEC_4, ValueSpecs.SPEC_6, ValueSpecs.SPEC_14));
            table.put(Tag.PROPERTY_388, new ConditionList(ValueSpecs.SPEC_4, ValueSpecs.SPEC_6, ValueSpecs.SPEC_14));
            // PROPERTY_398 through PROPERTY_406 each build a set from the same six-spec list.
            table.put(Tag.PROPERTY_398, new ConditionList(ValueSpecs.SPEC_24, ValueSpecs.SPEC_20, ValueSpecs.SPEC_22, ValueSpecs.SPEC_24, ValueSpecs.SPEC_26, ValueSpecs.SPEC_28).build());
            table.put(Tag.PROPERTY_400, new ConditionList(ValueSpecs.SPEC_24, ValueSpecs.SPEC_20, ValueSpecs.SPEC_22, ValueSpecs.SPEC_24, ValueSpecs.SPEC_26, ValueSpecs.SPEC_28).build());
            table.put(Tag.PROPERTY_402, new ConditionList(ValueSpecs.SPEC_24, ValueSpecs.SPEC_20, ValueSpecs.SPEC_22, ValueSpecs.SPEC_24, ValueSpecs.SPEC_26, ValueSpecs.SPEC_28).build());
            table.put(Tag.PROPERTY_404, new ConditionList(ValueSpecs.SPEC_24, ValueSpecs.SPEC_20, ValueSpecs.SPEC_22, ValueSpecs.SPEC_24, ValueSpecs.SPEC_26, ValueSpecs.SPEC_28).build());
            table.put(Tag.PROPERTY_406, new ConditionList(ValueSpecs.SPEC_24, ValueSpecs.SPEC_20, ValueSpecs.SPEC_22, ValueSpecs.SPEC_24, ValueSpecs.SPEC_26, ValueSpecs.SPEC_28).build());
            table.put(Tag.PROPERTY_446, new ConditionSetBuilder(TagTypes.TYPE_2).build());
            table.put(Tag.PROPERTY_478, new ConditionList(ValueSpecs.SPEC_14, ValueSpecs.SPEC_16));
            table.put(Tag.PROPERTY_482, new ConditionList(ValueSpecs.SPEC_4, ValueSpecs.SPEC_6, ValueSpecs.SPEC_14, ValueSpecs.SPEC_30, ValueSpecs.SPEC_8, ValueSpecs.SPEC_32));
            table.put(Tag.PROPERTY_510, new ConditionList(ValueSpecs.SPEC_4, ValueSpecs.SPEC_6, ValueSpecs.SPEC_14));
            table.put(Tag.PROPERTY_526, new ConditionSetBuilder(TagTypes.TYPE_2).build());
            table.put(Tag.PROPERTY_546, new ConditionList(ValueSpecs.SPEC_2, ValueSpecs.SPEC_16, ValueSpecs.SPEC_8, ValueSpecs.SPEC_30));
            table.put(Tag.PROPERTY_510, new ConditionList(ValueSpecs.SPEC_4, ValueSpecs.SPEC_6, ValueSpecs.SPEC_14));
            table.put(Tag.PROPERTY_570, new ConditionList(ValueSpecs.SPEC_4, ValueSpecs.SPEC_6, ValueSpecs.SPEC_14));
            table.put(Tag.PROPERTY_580, new ConditionSetBuilder(TagTypes.TYPE_2).build());
            // Assigned as the last step, so the field stays null until the whole table is filled.
            validators = table;
        }

        // Every call after the first returns this same table instance.
        return validators;
    }
}
