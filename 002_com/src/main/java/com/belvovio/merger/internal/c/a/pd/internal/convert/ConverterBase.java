/*
 * Holds the input and output data items for one conversion and opens them as streams on request,
 * so a single object serves both as the converter's inputs and as its options. Items are appended
 * through addInput and addOutput to two internal lists. Converters then address them by index
 * through the package-level list getters and through openInput and openOutput. Each item is either
 * a file path, opened afresh on every call, or a stream the caller supplied, which is returned as
 * is.
 */
package com.belvovio.merger.internal.c.a.pd.internal.convert;

import com.belvovio.merger.internal.c.a.pd.internal.util.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.model.DataItem;
import com.belvovio.merger.internal.c.a.pd.internal.model.ExtractorOptions;
import com.belvovio.merger.internal.c.a.pd.internal.model.FileDataItem;
import com.belvovio.merger.internal.c.a.pd.internal.model.IConvertOptions;
import com.belvovio.merger.internal.c.a.pd.internal.model.IConverterInputs;
import com.belvovio.merger.internal.c.a.pd.internal.model.StreamDataItem;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamFactory;

import java.util.List;

public class ConverterBase implements IConverterInputs, ExtractorOptions, IConvertOptions {

    private GenericList<DataItem> inputItems = new GenericList<DataItem>();
    private GenericList<DataItem> outputItems = new GenericList<DataItem>();

    private static final String NAME = "Convert Pdf";

    /**
     * Package-private, so only code in this package, such as the option subclasses, can construct
     * it.
     */
    ConverterBase() {
    }

    @Override
    public final List<DataItem> getInputs() {
        return GenericList.toJava(getInputList());
    }

    /**
     * Converters in this package index this list directly, so position i here is the i-th item
     * added through addInput.
     */
    GenericList<DataItem> getInputList() {
        return inputItems;
    }

    @Override
    public final void addInput(DataItem item) {
        getInputList().addItem(item);
    }

    @Override
    public final List<DataItem> getOutputs() {
        return GenericList.toJava(getOutputList());
    }

    GenericList<DataItem> getOutputList() {
        return outputItems;
    }

    @Override
    public final void addOutput(DataItem item) {
        getOutputList().addItem(item);
    }

    public String getName() {
        return NAME;
    }

    // Data item types: 0 = file path, 1 = stream.
    final Stream openInput(int index) {
        // A file item yields a new read stream that the caller must dispose. A stream item yields
        // the caller's own stream, so disposing it would close the caller's stream too. Any other
        // type falls through to the exception.
        switch (getInputList().get_Item(index).getType()) {
            case 0:
                String path = TypeConverter.as(getInputList().get_Item(index), FileDataItem.class).getPath();
                return StreamFactory.openRead(path);
            case 1:
                return TypeConverter.as(getInputList().get_Item(index), StreamDataItem.class).getStream();
        }
        throw new ArgumentException2("Unsupported DataType.");
    }

    final Stream openOutput(int index) {
        // Same dispatch as openInput, but a file item is opened for writing, so each call on a
        // file output opens its path again.
        switch (getOutputList().get_Item(index).getType()) {
            case 0:
                String path = TypeConverter.as(getOutputList().get_Item(index), FileDataItem.class).getPath();
                return StreamFactory.openWrite(path);
            case 1:
                return TypeConverter.as(getOutputList().get_Item(index), StreamDataItem.class).getStream();
        }
        throw new ArgumentException2("Unsupported DataType.");
    }
}
