/*
 * Converts DataObject trees to nested Dictionary and List values and back. serialize reads each
 * registered member through its getter, keys it by the name at the object's index and converts the
 * value with serializeValue, recursing into child objects and lists. deserializeObject creates the
 * node with InstanceFactory, picks a name variant from the keys when none is given, routes each
 * entry through deserializeValue to the matching member's setter, and keeps unmatched entries as
 * properties. Strings travel as bytes: serializeValue encodes them with TextEncoder, and
 * deserializeValue decodes bytes only where the member type is String.
 */
package com.belvovio.merger.internal.c.a.i.internal.datatree;

import com.belvovio.merger.internal.vendor.common.lib.internal.tabs.TabStopList;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.ArrayHelper;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.InstanceFactory;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.ObjectUtils;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.ResourceContext;
import com.belvovio.merger.internal.vendor.common.lib.internal.runtime.StringFormatter;
import com.belvovio.merger.internal.vendor.common.lib.internal.logging.Diagnostics;
import com.belvovio.merger.internal.vendor.common.lib.internal.values.RawValue;
import com.belvovio.merger.internal.vendor.common.lib.internal.values.SpacingValue;
import com.belvovio.merger.internal.vendor.common.lib.internal.encoding.TextEncoder;
import com.belvovio.merger.internal.vendor.common.lib.internal.types.TypeChecks;
import com.belvovio.merger.internal.vendor.common.lib.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.vendor.common.lib.system.collections.Generic.IGenericList;
import com.belvovio.merger.internal.vendor.common.lib.system.collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.vendor.common.lib.system.collections.Generic.List;

import java.util.Arrays;

public final class DataTreeSerializer {

    /**
     * The root type defaults to DocumentNode.
     */
    public static DocumentNode deserialize(Dictionary<String, Object> dictionary) {
        return DataTreeSerializer.deserialize(DocumentNode.class, dictionary);
    }

    public static <T extends DataObject> T deserialize(Class<T> clazz, Dictionary<String, Object> dictionary) {
        // Index -1 lets the root choose its name variant from the dictionary's keys; nested
        // objects are then handed that index.
        return (T) TypeChecks.cast(deserializeObject(TypeChecks.typeOf(clazz), dictionary, null, -1), clazz);
    }

    public static Dictionary<String, Object> serialize(DataObject dataObject) {

        Dictionary<String, Object> dictionary = new Dictionary<String, Object>();
        for (MemberInfo mi : dataObject.getMembers()) {
            // Members registered without names are never written.
            if (mi.getNames().length != 0) {
                // The object's index picks the key: a DocumentNode with index 1 writes its members
                // under "0" and "1", and with index 0 under "DocumentResources" and
                // "DocumentObjects".
                String actualName = mi.getNames()[dataObject.getIndex()];

                // An empty name entry leaves the member out of this variant.
                if (!StringFormatter.isEmpty(actualName)) {
                    Object rawValue = mi.getGetter().get();

                    // Null values are omitted, so their setters are not called when the dictionary
                    // is read back.
                    if (rawValue != null) {
                        dictionary.addItem(actualName, DataTreeSerializer.serializeValue(rawValue));
                    }
                }
            }
        }

        // Entries kept from deserialization that matched no member are written back with their raw
        // values, after the member entries.
        for (KeyValuePair<String, Object> property : dataObject.getProperties()) {
            dictionary.addItem(property.getKey(), property.getValue());
        }

        return dictionary;
    }

    private static Object deserializeObject(ResourceContext type, Dictionary<String, Object> dictionary,
        ResourceContext[] memberTypes, int targetIndex) {
        // A member typed Object, such as RunData from the no-argument RunDataNode constructor,
        // gets a Dictionary built from the input rather than a node.
        if (type == TypeChecks.typeOf(Object.class)) {
            // Plain dictionary
            return new Dictionary<String, Object>(dictionary);
        }

        // Types that are not DataObject subclasses produce null, which is then passed to the
        // member's setter.
        if (!TypeChecks.typeOf(DataObject.class).isAssignableFrom(type)) {
            return null;
        }

        DataObject instance = null;
        // The first type parameter becomes the single constructor argument, as for
        // RunDataNode(ResourceContext) inside a RunArrayNode; without parameters the no-argument
        // constructor is used.
        if (memberTypes != null && memberTypes.length > 0) {
            instance = (DataObject) InstanceFactory.create(type, new Object[] { memberTypes[0] });
        } else {
            instance = (DataObject) InstanceFactory.create(type, new Object[0]);
        }

        Dictionary<String, Object> properties = new Dictionary<String, Object>();
        MemberInfo[] members = instance.getMembers();

        // Example: DocumentNode keys {"1"} give index 1, because "1" sits at position 1 of the
        // DocumentObjects names.
        if (targetIndex == -1) {
            targetIndex = DataTreeSerializer.findFirstIndex(dictionary.getKeys(), members);
        }

        instance.setIndex(targetIndex);

        // Maps the key used by this variant to its member.
        Dictionary<String, MemberInfo> indexedMembers = DataTreeSerializer.indexMembers(members, targetIndex);

        // A one-element array serves as the out parameter of tryGetValue.
        MemberInfo[] memberOut = { null };
        for (KeyValuePair<String, Object> tuple : dictionary) {
            boolean isObject = indexedMembers.tryGetValue(tuple.getKey(), memberOut);
            MemberInfo member = memberOut[0];
            if (isObject)
            {

                // The member's declared type and type parameters decide how the nested value is
                // rebuilt; targetIndex is passed on so children use the same variant.
                Object memberValue = DataTreeSerializer.deserializeValue(
                    tuple.getValue(), member.getType(), member.getTypes(), targetIndex);
                member.getSetter().set(memberValue);
            } else {
                // Unmatched keys are kept so serialize can write them back.
                properties.set_Item(tuple.getKey(), tuple.getValue());
            }
        }

        // Replaces whatever properties the instance held with only the unmatched keys.
        instance.setProperties(properties);

        return instance;
    }

    private static Object deserializeValue(Object rawValue, ResourceContext contextType,
        ResourceContext[] valueTypeParameters, int targetIndex) {
        // Nested dictionaries become objects of the member's type, with its type parameters handed
        // on as memberTypes.
        if (TypeChecks.isInstance(rawValue, Dictionary.class)) {
            return DataTreeSerializer.deserializeObject(
                    contextType, (Dictionary) rawValue, valueTypeParameters, targetIndex);
        }

        // SpacingValue and TabStopList values already in the input pass through unchanged.
        if (TypeChecks.isInstance(rawValue, SpacingValue.class)) {
            return rawValue;
        }

        if (TypeChecks.isInstance(rawValue, List.class)) {
            List list = (List) rawValue;
            // A SpacingValue target is rebuilt element by element, each read as a Double; the
            // (double) cast unboxes, so every element must come back as a Double.
            if (contextType.getItemType() == SpacingValue.class) {
                SpacingValue spacing = new SpacingValue(list.size());
                for (Object value : list) {
                    spacing.add(
                            ((double) DataTreeSerializer.deserializeValue(
                                    value, TypeChecks.typeOf(Double.class), null, targetIndex)));
                }

                return spacing;
            } else {
                // Other list targets are instantiated from contextType with no arguments;
                // valueTypeParameters[0] is the element type and the remaining entries are its own
                // parameters. For example, {RunDataNode, contextType} reads each element as a
                // RunDataNode given {contextType}. List targets therefore need at least one type
                // parameter.
                java.util.List result = (java.util.List) InstanceFactory.create(contextType, new Object[0]);
                for (Object value : list) {
                    Object element = DataTreeSerializer.deserializeValue(
                        value, valueTypeParameters[0],
                        Arrays.copyOfRange(valueTypeParameters, 1, valueTypeParameters.length),
                        targetIndex
                    );
                    result.add(element);
                }

                return result;
            }
        }

        if (TypeChecks.isInstance(rawValue, TabStopList.class)) {
            return rawValue;
        }

        // Bytes are the form serializeValue gives strings, so they are decoded only for String
        // members; other targets keep the raw bytes.
        if (TypeChecks.isInstance(rawValue, byte[].class)) {
            if (contextType == TypeChecks.typeOf(String.class)) {
                return TextEncoder.getInstance().decode(TypeChecks.castValue(rawValue, byte[].class));
            }

            return rawValue;
        }

        // Integer, Double and Boolean pass through unchanged; conversions such as the int Length
        // in RunDataNode happen in the member's setter.
        if (TypeChecks.isInstance(rawValue, Integer.class)) {
            return rawValue;
        }

        if (TypeChecks.isInstance(rawValue, Double.class)) {
            return rawValue;
        }

        if (TypeChecks.isInstance(rawValue, Boolean.class)) {
            return rawValue;
        }

        // Any other kind of value, a raw String included, is rejected with
        // UnsupportedOperationException.
        String unknownType = ObjectUtils.of(rawValue).getName();
        throw new UnsupportedOperationException("Unknown type: " + unknownType);
    }

    /**
     * Every member must have a name at targetIndex; if two members share a name, set_Item makes
     * the later one win.
     */
    private static Dictionary<String, MemberInfo> indexMembers(MemberInfo[] members, int targetIndex) {
        Dictionary<String, MemberInfo> indexed = new Dictionary<String, MemberInfo>();
        for (MemberInfo member : members) {
            String name = member.getNames()[targetIndex];
            indexed.set_Item(name, member);
        }

        return indexed;
    }

    private static Object serializeValue(Object value) {
        // Order of checks: DataObject recurses first, byte arrays are kept before the collection
        // checks, and String is encoded near the end.
        if (TypeChecks.isInstance(value, DataObject.class)) {
            return DataTreeSerializer.serialize((DataObject) value);
        }

        if (TypeChecks.isInstance(value, byte[].class)) {
            return value;
        }

        // List-like values become a new List with each element converted recursively.
        if (TypeChecks.isInstance(value, IGenericList.class)) {
            IGenericList valueToCover = (IGenericList) value;
            List list = new List();
            for (Object element : valueToCover) {
                list.addItem(DataTreeSerializer.serializeValue(element));
            }

            return list;
        }

        // A SpacingValue is flattened into a List of its doubles; each boxes to Double and passes
        // through, matching the SpacingValue branch of deserializeValue.
        if (TypeChecks.isInstance(value, SpacingValue.class)) {
            SpacingValue spacingValue = (SpacingValue) value;
            List list = new List();
            SpacingValue.Cursor enumerator = spacingValue.getCursor();
            while (enumerator.hasNext()) {
                double current = enumerator.next();
                list.addItem(DataTreeSerializer.serializeValue(current));
            }

            return list;
        }

        if (TypeChecks.isInstance(value, RawValue.class)) {
            return value;
        }

        if (TypeChecks.isInstance(value, Dictionary.class)) {
            return value;
        }

        if (TypeChecks.isInstance(value, TabStopList.class)) {
            return value;
        }

        // Strings are stored as bytes from TextEncoder; deserializeValue decodes them back for
        // String members.
        if (TypeChecks.isInstance(value, String.class)) {
            return TextEncoder.getInstance().encode((String) value);
        }

        if (TypeChecks.isInstance(value, Integer.class)) {
            return value;
        }

        if (TypeChecks.isInstance(value, Double.class)) {
            return value;
        }

        if (TypeChecks.isInstance(value, Boolean.class)) {
            return value;
        }

        // Unlike deserializeValue, an unknown type is logged and returned unchanged rather than
        // rejected.
        String unknownType = ObjectUtils.of(value).getName();
        Diagnostics.log("Txt2DataTreeSerializer.serializeValue: Unknown type: " + unknownType);
        return value;
    }

    // Index of the first member name variant that occurs among the keys, or -1
    private static int findFirstIndex(Dictionary.KeyCollection<String, Object> dictionaryKeys, MemberInfo[] members) {
        // Members are tried in registration order and, for each, every key; the first member with
        // any matching key decides the index, even if a later member's keys would match a
        // different variant.
        for (MemberInfo member : members) {
            for (String key : dictionaryKeys) {
                int index = ArrayHelper.indexOf(member.getNames(), key);
                if (index >= 0) {
                    return index;
                }
            }
        }

        return -1;
    }

    private DataTreeSerializer() {

    }

}
