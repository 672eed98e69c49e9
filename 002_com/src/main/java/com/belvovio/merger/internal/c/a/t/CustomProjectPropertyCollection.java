/*
 * Keyed collection of custom properties whose isReadOnly answers false. addProperty builds a
 * property from a key and value, which fixes the property's kind, then adds it. clear and remove
 * both pass the read-only check before changing the contents.
 */
package com.belvovio.merger.internal.c.a.t;

public final class CustomProjectPropertyCollection extends PropertyKeyedCollection<CustomProjectProperty> {
    @Override
    public boolean isReadOnly() {
        return false;
    }

    final CustomProjectProperty addProperty(String key, Object value) {
        return this.createProperty(key, value);
    }

    private CustomProjectProperty createProperty(String key, Object value) {
        // A null value throws in the constructor, before anything is added.
        final CustomProjectProperty customProjectProperty = new CustomProjectProperty(key, value);
        this.add(customProjectProperty);
        return customProjectProperty;
    }

    @Override
    public final void clear() {
        this.checkReadOnly();
        this.clearItems();
    }

    public final boolean remove(String key) {
        this.checkReadOnly();
        return this.removeByKey(key);
    }
}
