/*
 * A view column for resources that shows text through a converter held in a Binding. When the
 * binding is changed, whether by a constructor or by setConverterId, a new converter reaches the
 * column's text converter, a BoundColumnTextConverter that wraps the binding. The converter id
 * gives a second way to select the converter, by looking it up in ResourceConverterRegistry.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.im.Binding;

public class ResourceViewColumn extends ViewColumn {

    /**
     * The anonymous instance initializer runs while this field is being initialized, before the
     * constructor body, and points textConverter at the binding. Since textConverter is declared
     * later without an initializer, that assignment is not overwritten.
     */
    private final Binding<ResourceToColumnTextConverter> converterBinding = new Binding<ResourceToColumnTextConverter>() {
        {
            textConverter = new BoundColumnTextConverter(this);
        }
    };
    ResourceToColumnTextConverter textConverter;
    private int converterId;

    public ResourceViewColumn(String header, int width, ResourceToColumnTextConverter textConverter, int converterId) {
        // Sets the converter through the binding first and records the id afterward; the registry
        // is not consulted here.
        this(header, width, textConverter);
        this.converterId = converterId;
    }

    public ResourceViewColumn(String header, int width, ResourceToColumnTextConverter converter) {
        super(header, width);
        converterBinding.setValue(converter);
    }

    public void setConverterId(int value) {
        converterId = value;
        // The id is stored before the lookup, so the lookup uses the new value, and the registry
        // result replaces any converter set earlier.
        converterBinding.setValue((ResourceConverterRegistry.getConverter(converterId)));
    }
}
