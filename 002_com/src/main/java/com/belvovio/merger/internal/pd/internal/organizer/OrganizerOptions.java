package com.belvovio.merger.internal.pd.internal.organizer;

import com.belvovio.merger.internal.c.a.pd.internal.util.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.model.DataItem;
import com.belvovio.merger.internal.c.a.pd.internal.model.ExtractorOptions;
import com.belvovio.merger.internal.c.a.pd.internal.model.FileDataItem;
import com.belvovio.merger.internal.c.a.pd.internal.model.IConvertOptions;
import com.belvovio.merger.internal.c.a.pd.internal.model.IConverterInputs;
import com.belvovio.merger.internal.c.a.pd.internal.model.StreamDataItem;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

import java.util.List;

/// <summary>
/// Class for organizers inputs and outputs manipulations.
/// </summary>
public class OrganizerOptions implements IConverterInputs, ExtractorOptions, IConvertOptions {
    /**
     * Items keep the order they were added in, and that index is the input or output index used by
     * the organizer operations.
     */
    private GenericList<DataItem> inputs;
    private GenericList<DataItem> outputs;
    private boolean disposeInputs;
    private boolean disposeOutputs;

    /// <summary>
    /// Unique constructor of OrganizerOptions class.
    /// </summary>
    protected OrganizerOptions() {
        inputs = new GenericList<DataItem>();
        outputs = new GenericList<DataItem>();

        // Both flags start as true, so by default every stream is disposed after use. That
        // includes streams the caller supplied through stream data items.
        setDisposeInputs(true);
        setDisposeOutputs(true);
    }

    /// <summary>
    /// Provides a list of input data objects.
    /// </summary>
    @Override
    public final List<DataItem> getInputs() {
        return GenericList.toJava(inputItems());
    }

    /**
     * Package-level access to the underlying list, used by the opening helpers and by rotate.
     */
    GenericList<DataItem> inputItems() {
        return inputs;
    }

    /// <summary>
    /// Adds DataItem to the list of inputs.
    /// </summary>
    @Override
    public final void addInput(DataItem value) {
        inputItems().addItem(value);
    }

    /// <summary>
    /// Provides a list of output data objects.
    /// </summary>
    @Override
    public final List<DataItem> getOutputs() {
        return GenericList.toJava(outputItems());
    }

    GenericList<DataItem> outputItems() {
        return outputs;
    }

    /// <summary>
    /// Adds DataItem to the list of outputs.
    /// </summary>
    @Override
    public final void addOutput(DataItem value) {
        outputItems().addItem(value);
    }

    /// <summary>
    /// Gets or sets a value indicating whether input data objects must be disposed.
    /// </summary>
    public final boolean getDisposeInputs() {
        return disposeInputs;
    }

    public final void setDisposeInputs(boolean value) {
        disposeInputs = value;
    }

    /// <summary>
    /// Gets or sets a value indicating whether output data objects must be disposed.
    /// </summary>
    public final boolean getDisposeOutputs() {
        return disposeOutputs;
    }

    public final void setDisposeOutputs(boolean value) {
        disposeOutputs = value;
    }

    /**
     * Type 0 creates a new read stream from the file item's data. Type 1 returns the stream the
     * item already holds, so disposing it also closes the caller's stream. Any other type throws.
     */
    final Stream openInput(int i) {
        switch (inputItems().get_Item(i).getDataType()) {
        case 0: // file data item
            return StreamFactory.createStream(TypeConverter.<FileDataItem>convert(inputItems().get_Item(i), FileDataItem.class).getData());
        case 1: // stream data item
            return TypeConverter.<StreamDataItem>convert(inputItems().get_Item(i), StreamDataItem.class).getStream();
        default:
            throw new ArgumentException2("Unsupported DataType");
        }
    }

    /**
     * Inputs are opened in list order, and input i lands at index i. An empty input list gives an
     * empty array.
     */
    final Stream[] openInputs() {
        Stream[] inputs = new Stream[inputItems().size()];
        for (int i = 0; i < inputItems().size(); i++) {
            inputs[i] = openInput(i);
        }
        return inputs;
    }

    /**
     * This mirrors openInput for writing. Type 0 creates a new output stream for the file data,
     * and type 1 writes into the item's own stream.
     */
    final Stream openOutput(int i) {
        switch (outputItems().get_Item(i).getDataType()) {
        case 0: // file data item
            return StreamFactory.createOutputStream(TypeConverter.<FileDataItem>convert(outputItems().get_Item(i), FileDataItem.class).getData());
        case 1: // stream data item
            return TypeConverter.<StreamDataItem>convert(outputItems().get_Item(i), StreamDataItem.class).getStream();
        default:
            throw new ArgumentException2("Unsupported DataType");
        }
    }
}
