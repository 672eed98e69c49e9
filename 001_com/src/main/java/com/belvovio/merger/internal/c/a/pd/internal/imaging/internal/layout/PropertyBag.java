/*
 * Holds six independent values, each with a plain getter and setter: a count, an index, an enabled
 * flag, a name, a label and a weight. No setter checks its input, so null strings and any int are
 * stored as given, and the fields start at Java defaults of 0, false and null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout;

public final class PropertyBag {
    private int count;

    public final int getCount() {
        return count;
    }


    public final void setCount(int value) {
        this.count = value;
    }

    private int index;

    public final int getIndex() {
        return index;
    }


    public final void setIndex(int value) {
        this.index = value;
    }

    private boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }


    public final void setEnabled(boolean value) {
        this.enabled = value;
    }

    private String name;

    public final String getName() {
        return name;
    }


    public final void setName(String value) {
        this.name = value;
    }

    private String label;

    public final String getLabel() {
        return label;
    }


    public final void setLabel(String value) {
        this.label = value;
    }

    private int weight;

    public final int getWeight() {
        return weight;
    }


    public final void setWeight(int value) {
        this.weight = value;
    }
}
