/*
 * Holds the options for observing DOM mutations as a string-keyed dictionary, and also exposes
 * typed properties over the same entries. Each typed getter reads a fixed key from the single
 * options map through DOMUtils.getValue, passing a fallback value. Each setter writes through
 * set_Item. Every dictionary operation delegates to that same map, so the typed view and the raw
 * view always show the same state. The copying constructor keeps all given entries but rebuilds
 * attributeFilter as a list of strings.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.mutations;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.IndexerMetadata;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.utils.DOMUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ICollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

@Api
@Exported
@DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "T:Aspose.Html.Dom.Mutations.MutationObserverInit")
public class MutationObserverInit implements IDictionary<String, Object> {

    /**
     * The only storage of the class. It is final and assigned once in each constructor, and every
     * member reads or writes it. So setAttributes(true) followed by get_Item("attributes") yields
     * the boxed true, and clear() also resets every typed property.
     */
    @Internal2
    @Constant
    @DocReference(signature = "F:Aspose.Html.Dom.Mutations.MutationObserverInit.options")
    private final Dictionary2<String, Object> options;

    /**
     * Reads "attributeFilter" with a null IGenericList as the fallback argument. A list rebuilt by
     * the copying constructor holds strings, but a value stored later through set_Item or addItem
     * is not converted here.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.AttributeFilter")
    public final IGenericList<String> getAttributeFilter() {
        return DOMUtils.getValue(String.class, Object.class, IGenericList.class,
                options, "attributeFilter", TypeCast.cast(null, IGenericList.class));
    }

    /**
     * Goes through the indexer rather than addItem, so calling it a second time replaces the
     * stored list instead of adding a duplicate key.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.AttributeFilter")
    public final void setAttributeFilter(IGenericList<String> value) {
        set_Item("attributeFilter", value);
    }

    /**
     * Passes false as the fallback, matching the state of an instance on which the key was never
     * set.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.AttributeOldValue")
    public final boolean getAttributeOldValue() {
        return DOMUtils.getValue(String.class, Object.class, Boolean.class, options, "attributeOldValue", false);
    }

    /**
     * The boolean is autoboxed to Boolean before storage, which is the type the getter asks
     * DOMUtils.getValue for.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.AttributeOldValue")
    public final void setAttributeOldValue(boolean value) {
        set_Item("attributeOldValue", value);
    }

    /**
     * Reads the "attributes" key as a Boolean, with false as the fallback argument.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.Attributes")
    public final boolean getAttributes() {
        return DOMUtils.getValue(String.class, Object.class, Boolean.class, options, "attributes", false);
    }

    /**
     * Stores the flag under "attributes", replacing any earlier value through the indexer.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.Attributes")
    public final void setAttributes(boolean value) {
        set_Item("attributes", value);
    }

    /**
     * Reads "characterData" as a Boolean, with false as the fallback.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.CharacterData")
    public final boolean getCharacterData() {
        return DOMUtils.getValue(String.class, Object.class, Boolean.class, options, "characterData", false);
    }

    /**
     * Writes "characterData" through set_Item, so the value is also visible through get_Item and
     * the values collection.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.CharacterData")
    public final void setCharacterData(boolean value) {
        set_Item("characterData", value);
    }

    /**
     * Reads "characterDataOldValue" as a Boolean, with false as the fallback.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.CharacterDataOldValue")
    public final boolean getCharacterDataOldValue() {
        return DOMUtils.getValue(String.class, Object.class, Boolean.class, options, "characterDataOldValue", false);
    }

    /**
     * Writes "characterDataOldValue" through the indexer, replacing any earlier entry.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.CharacterDataOldValue")
    public final void setCharacterDataOldValue(boolean value) {
        set_Item("characterDataOldValue", value);
    }

    /**
     * Reads "childList" as a Boolean, with false as the fallback argument.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.ChildList")
    public final boolean getChildList() {
        return DOMUtils.getValue(String.class, Object.class, Boolean.class, options, "childList", false);
    }

    /**
     * Stores the flag under "childList" through set_Item.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.ChildList")
    public final void setChildList(boolean value) {
        set_Item("childList", value);
    }

    /**
     * Counts stored keys, not the typed properties. A new instance reports 0 even though its
     * getters return their fallbacks, and after setSubtree(true) and setChildList(false) it
     * reports 2.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.Count")
    public final int size() {
        return options.size();
    }

    /**
     * Always false, and no member checks it before writing.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.IsReadOnly")
    public final boolean isReadOnly() {
        return false;
    }

    /**
     * Returns the key collection of options directly. It lists only keys that were actually
     * stored.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.Keys")
    public final ICollection<String> getKeys() {
        return options.getKeys();
    }

    /**
     * Reads "subtree" as a Boolean, with false as the fallback.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.Subtree")
    public final boolean getSubtree() {
        return DOMUtils.getValue(String.class, Object.class, Boolean.class, options, "subtree", false);
    }

    /**
     * Writes "subtree" through the indexer, like the other typed setters.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.Subtree")
    public final void setSubtree(boolean value) {
        set_Item("subtree", value);
    }

    /**
     * Returns the value collection of options. The boxed Booleans written by the typed setters
     * appear here too.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "origin", summary = "", remarks = "", seeAlso = "", example = "", signature = "P:Aspose.Html.Dom.Mutations.MutationObserverInit.Values")
    public final ICollection<Object> getValues()
    {
        return options.getValues();
    }

    /**
     * Returns the raw stored object, with no fallback and no conversion, unlike the typed getters.
     * What happens for a missing key is decided by Dictionary2.
     */
    @Override
    @Exported
    @DocReference(signature = "I:Aspose.Html.Dom.Mutations.MutationObserverInit.Index")
    @IndexerMetadata
    public final Object get_Item(String key)
    {
        return options.get_Item(key);
    }
    /**
     * Every typed setter routes through here. No type check is made, so a non-Boolean stored under
     * "attributes" is what getAttributes later hands to DOMUtils.getValue.
     */
    @Override
    @Exported
    @DocReference(signature = "I:Aspose.Html.Dom.Mutations.MutationObserverInit.Index")
    @IndexerMetadata
    public final void set_Item(String key, Object value)
    {
        options.set_Item(key, value);
    }

    /**
     * Starts with an empty map, so size() is 0 and every typed getter falls back.
     */
    @Api
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", summary = "", remarks = "", seeAlso = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.#ctor", example = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.#ctor", signature = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.#ctor()")
    public MutationObserverInit()
    {
        options = new Dictionary2<String, Object>();
    }

    /**
     * Copies the given entries, then normalizes attributeFilter. The value under that key must be
     * a non-null GenericList, or the cast or the iterator call throws.
     */
    @ApiType
    @DocReference(signature = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.#ctor(IDictionary<string, object>)")
    public MutationObserverInit(final IDictionary<String, Object> dictionary)
    {
        // Copying first keeps every key from the source, including ones that no typed property
        // uses.
        options = new Dictionary2<String, Object>(dictionary);
        // Only this key is rewritten. All other entries keep the objects taken from the source.
        if (dictionary.containsKey("attributeFilter")) {
            // Replace the given attribute filter with a list of its items as strings
            IGenericList<String> attributeFilter = new List2<>();
            // Reads from the source dictionary, not from the copy, so the source's list object is
            // what gets enumerated.
            Iterator iterator = ((GenericList) dictionary.get_Item("attributeFilter")).iterator();
            try {
                while (iterator.hasNext()) {
                    // Each item is turned into text with toString. For example, a list holding
                    // "class" and "id" gives a List2 with the same two strings, and a non-string
                    // item contributes its string form.
                    attributeFilter.addItem(iterator.next().toString());
                }
            } finally {
                // Runs in finally, so a Disposable iterator is released even when toString or
                // addItem throws partway through.
                if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            // Goes through the indexer so the converted list replaces the copied entry rather than
            // being added under a second key.
            set_Item("attributeFilter",  attributeFilter);

        }
    }

    /**
     * Unpacks the pair and hands key and value to the two-argument add of options.
     */
    @Override
    @Exported
    @DocReference(signature = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.Add(KeyValuePair<string, object>)")
    public final void addItem(KeyValuePair2<String, Object> item)
    {
        options.addItem(item.getKey(), item.getValue());
    }

    /**
     * Delegates unchanged. Unlike the copying constructor, it does not convert an attributeFilter
     * value into strings.
     */
    @Override
    @Api
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "none|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.Add(#2)", seeAlso = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.Add", example = "", signature = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.Add(string,object)")
    public final void addItem(String key, Object value)
    {
        options.addItem(key, value);
    }

    /**
     * Removes every entry, so each typed getter returns its fallback again and size() becomes 0.
     */
    @Override
    @Api
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", summary = "", remarks = "", seeAlso = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.Clear", example = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.Clear", signature = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.Clear()")
    public final void clear()
    {
        options.clear();
    }

    /**
     * Converts the pair with toKeyValuePair before asking options, which matches on key and value
     * together.
     */
    @Override
    @Exported
    @DocReference(signature = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.Contains(KeyValuePair<string, object>)")
    public final boolean containsItem(KeyValuePair2<String, Object> item)
    {
        return options.containsItem(item.toKeyValuePair());
    }

    /**
     * True only for keys actually stored. A getter returning its fallback does not make its key
     * present.
     */
    @Override
    @Api
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "none|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.ContainsKey(#1)", seeAlso = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.ContainsKey", example = "", signature = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.ContainsKey(string)")
    public final boolean containsKey(String key)
    {
        return options.containsKey(key);
    }

    /**
     * Copies the entries into the caller's array starting at arrayIndex. Bounds handling is left
     * to Dictionary2.
     */
    @Override
    @Exported
    @DocReference(signature = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.CopyTo(KeyValuePair<string, object>[],int)")
    public void copyToTArray(KeyValuePair2<String, Object>[] array, int arrayIndex)
    {
        options.copyToTArray(array, arrayIndex);
    }

    /**
     * Enumerates the stored entries of options, so typed properties never set do not appear.
     */
    @Override
    @Api
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", summary = "", remarks = "", seeAlso = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.GetEnumerator", example = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.GetEnumerator", signature = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.GetEnumerator()")
    public final ElementEnumerator<KeyValuePair2<String, Object>> iterator()
    {
        return options.iterator();
    }

    /**
     * Like containsItem, it converts the pair with toKeyValuePair before delegating, so both key
     * and value take part in the match.
     */
    @Override
    @Exported
    @DocReference(signature = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.Remove(KeyValuePair<string, object>)")
    public final boolean removeItem(KeyValuePair2<String, Object> item)
    {
        return options.removeItem(item.toKeyValuePair());
    }

    /**
     * Removes by key alone and returns the result reported by options.
     */
    @Override
    @Api
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "none|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.Remove(#1)", seeAlso = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.Remove", example = "", signature = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.Remove(string)")
    public boolean removeItemByKey(String key)
    {
        return options.removeItemByKey(key);
    }

    /**
     * Passes the caller's array straight to options.tryGetValue and returns its result.
     */
    @Override
    @Api
    @Exported
    @DocReference(isOriginal = true, matchPolicy = "none|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.TryGetValue(#2)", seeAlso = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.TryGetValue", example = "", signature = "M:Aspose.Html.Dom.Mutations.MutationObserverInit.TryGetValue(string,object)")
    public final boolean tryGetValue(String key, Object[] value)
    {
        return options.tryGetValue(key, value);
    }

}
