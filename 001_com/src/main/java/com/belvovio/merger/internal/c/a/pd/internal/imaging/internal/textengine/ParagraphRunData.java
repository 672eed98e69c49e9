/*
 * Describes paragraph runs: a default ParagraphData under "DefaultRunData", a RunData list under
 * "RunArray", an integer list "RunLengthArray" and an "IsJoinable" value. The map constructor
 * wraps the stored sub-map and list. The default constructor builds one RunData with run length 5
 * and joinable 1. One shared handler re-raises changes from the default data and the run list.
 * toDictionary rebuilds a fresh map rather than returning the stored one.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.textengine;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.NamedItemMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.events.ChangeEventArgs;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.handlers.OwnerEventHandler;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.DataNode;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodes.NodeList;

public class ParagraphRunData extends DataNode {
    private final ParagraphData defaultRunData;
    private NodeList<RunData> runArray;

    public ParagraphRunData(NamedItemMap<String, Object> source) {
        super(source);
        this.defaultRunData = new ParagraphData(getValue(NamedItemMap.class,
                "DefaultRunData"));
        this.runArray = new NodeList<RunData>(RunData.class, getValue(ItemList.class, "RunArray"));
        this.attachListeners();
    }

    /**
     * The single RunData is added before toItemList is called, so the stored "RunArray" has one
     * entry. The length list [5] goes through its setter, which passes it to fromIntegerList.
     */
    public ParagraphRunData() {
        this.defaultRunData = new ParagraphData();
        this.runArray = new NodeList<RunData>();
        RunData runData = new RunData();
        this.runArray.add(runData);

        ItemList<Integer> runLengths = new ItemList<Integer>();
        runLengths.addItem(5);
        this.setRunLengthArray(runLengths);
        this.setJoinable(1);

        this.setValue("DefaultRunData", this.defaultRunData.toDictionary());
        this.setValue("RunArray", this.runArray.toItemList());
        this.attachListeners();
    }

    public final ParagraphData getDefaultRunData() {
        return defaultRunData;
    }

    public final NodeList<RunData> getRunArray() {
        return runArray;
    }

    /**
     * Only the field changes. toDictionary reads this field, so the new list is what gets
     * serialized.
     */
    public final void setRunArray(NodeList<RunData> value) {
        this.runArray = value;
    }

    /**
     * Converts the list stored under "RunLengthArray" to integers with toIntegerList. The setter
     * does the reverse, passing the current stored list and the new values to fromIntegerList.
     */
    public final ItemList<Integer> getRunLengthArray() {
        return DataConverter
                .toIntegerList((ItemList) this.getValue(ItemList.class, "RunLengthArray"));
    }

    public final void setRunLengthArray(ItemList<Integer> value) {
        this.setValue("RunLengthArray",
                DataConverter.fromIntegerList(
                        this.getValue(ItemList.class, "RunLengthArray"), value));
    }

    public final int getJoinable() {
        return getValue(Integer.class, "IsJoinable");
    }

    public final void setJoinable(int value) {
        this.setValue("IsJoinable", value);
    }

    /**
     * The children are serialized from their current state. Run lengths are read through the
     * getter and converted into a newly created ItemList rather than the one stored under
     * "RunLengthArray".
     */
    @Override
    public NamedItemMap<String, Object> toDictionary() {
        NamedItemMap<String, Object> dictionary = new NamedItemMap<String, Object>();
        dictionary.addItem("DefaultRunData", this.defaultRunData.toDictionary());
        dictionary.addItem("RunArray", this.runArray.toItemList());
        dictionary.addItem(
                "RunLengthArray",
                DataConverter.fromIntegerList(
                        (ItemList<Object>) new ItemList<Object>(),
                        this.getRunLengthArray()));
        dictionary.addItem("IsJoinable", this.getJoinable());
        return dictionary;
    }

    /**
     * A single OwnerEventHandler bound to this node is shared by both children. Its invokeFor
     * ignores the owner argument and re-raises through the enclosing instance.
     */
    private void attachListeners() {
        OwnerEventHandler listener = new OwnerEventHandler<ParagraphRunData, ChangeEventArgs>(
                this) {
            @Override
            protected void invokeFor(ParagraphRunData owner, Object oldValue,
                                     ChangeEventArgs newValue) {
                ParagraphRunData.this.raiseChanged(oldValue, newValue);
            }
        };
        this.defaultRunData.listeners.add(listener);
        this.runArray.listeners.add(listener);
    }
}
