/*
 * Runs merge, split and rotate operations on PDF documents described by an options object built on
 * OrganizerOptions. process chooses the operation from the options' runtime type. Each operation
 * opens the input streams, loads them as Document objects, builds the output documents and saves
 * each one to an output stream opened by index. A finally block then disposes the streams that the
 * options' dispose flags ask for. Afterwards a ConvertResult is built with one entry per output: a
 * FileResult carrying the data of a file item, or an ImageStreamResult wrapping the written stream
 * for a stream item.
 */
package com.belvovio.merger.internal.pd.internal.organizer;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.model.ConvertResult;
import com.belvovio.merger.internal.c.a.pd.internal.model.DataItem;
import com.belvovio.merger.internal.c.a.pd.internal.model.ExtractorOptions;
import com.belvovio.merger.internal.c.a.pd.internal.model.FileDataItem;
import com.belvovio.merger.internal.c.a.pd.internal.model.IConvertOptions;
import com.belvovio.merger.internal.c.a.pd.internal.model.IConverter;
import com.belvovio.merger.internal.c.a.pd.internal.model.StreamDataItem;
import com.belvovio.merger.internal.c.a.pd.internal.results.FileResult;
import com.belvovio.merger.internal.c.a.pd.internal.results.ImageStreamResult;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidNodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

import java.util.List;

/// <summary>
/// Class for merging, splitting and rotating PDF documents.
/// </summary>
public final class PdfOrganizer implements IConverter, Disposable {
    /**
     * The organizer keeps no fields, so there is nothing to release here; streams are released
     * inside each operation according to the options' dispose flags.
     */
    @Override
    public final void dispose() {
    }

    /// <summary>
    /// Main processing function.
    /// </summary>
    /// <param name = "options"> Options to setup work of PdfOrganizer.</param>
    /// <returns> Returns the conversion result.</returns>
    @Override
    public final ConvertResult process(IConvertOptions options) {
        if (options == null) {
            throw new ArgumentException2("Must not be null.", "options");
        }

        // The checks run in the order merge, split, rotate, so an options object accepted by more
        // than one test is handled by the first one that matches.
        if (TypeConverter.canConvert(options, MergeOptions.class)) {
            return merge((OrganizerOptions) TypeConverter.convert(options, MergeOptions.class));
        } else if (TypeConverter.canConvert(options, SplitOptions.class)) {
            return split(TypeConverter.convert(options, SplitOptions.class));
        } else if (TypeConverter.canConvert(options, RotateOptions.class)) {
            return rotate(TypeConverter.convert(options, RotateOptions.class));
        } else {
            throw new InvalidNodeException(
                    "Processing PdfOrganizer assumes an options object of PdfOrganizerMergeOptions or PdfOrganizerSplitOptions type.");
        }
    }

    /// <summary>
    /// Private merge function. Combines the input documents and writes the result to the first output.
    /// </summary>
    /// <param name = "options">OrganizerOptions object with actual parameters fetched.</param>
    private ConvertResult merge(OrganizerOptions options) {
        ConvertResult result = new ConvertResult();

        // Declared outside the try so the finally block can dispose whatever was opened before a
        // failure; a null value means the stream was never opened, and disposeStream(s) skips it.
        Stream[] inStreams = null;
        Stream outStream = null;

        try {
            // Opening streams and creating Document objects.
            inStreams = options.openInputs();
            // All inputs are loaded and merged before any output is opened, so a failed load or
            // merge leaves outStream null and opens no output.
            Document mergedDocument = mergeDocuments(loadDocuments(inStreams), options);

            // Saving to result stream.
            outStream = options.openOutput(0);
            // Only the first output receives the merged document; any further entries in the
            // output list are not written by merge.
            mergedDocument.save(outStream);
        } finally {
            // By default both input and output streams are disposed.
            if (options.getDisposeInputs()) {
                disposeStreams(inStreams);
            }

            if (options.getDisposeOutputs()) {
                disposeStream(outStream);
            }
        }

        Object resultItem = null;
        // The result describes only output 0, matching the single document saved above.
        switch (options.getOutputs().get(0).getDataType()) {
        case 0: // file data item
            resultItem = new FileResult(TypeConverter.<FileDataItem>convert(options.getOutputs().get(0), FileDataItem.class).getData());
            break;
        case 1: // stream data item
            resultItem = new ImageStreamResult(outStream);
        }

        ((List) result.getResults()).add(resultItem);
        return result;
    }

    /// <summary>
    /// Private split function. Splits the first input into one document per output, one page each.
    /// </summary>
    /// <param name = "options">OrganizerOptions object with the input and outputs set.</param>
    private ConvertResult split(OrganizerOptions options) {
        ConvertResult result = new ConvertResult();

        // Opening streams.
        Stream[] resultStream = null;
        Stream inStream = null;

        try {
            // Only the first input is opened and split; any other inputs are neither opened nor
            // disposed by split.
            inStream = openStream(0, options);
            Document inputDocument = loadDocument(inStream);

            // Splitting input document.
            Document[] splittedDocuments = splitDocument(inputDocument, options);

            // Saving pieces to result streams.
            resultStream = new Stream[splittedDocuments.length];
            // Outputs are opened one at a time, so if saving piece i fails, resultStream holds
            // streams only up to index i and nulls after it, which disposeStreams skips.
            for (int i = 0; i < resultStream.length; i++) {
                resultStream[i] = options.openOutput(i);
                splittedDocuments[i].save(resultStream[i]);
            }
        } finally {
            // By default both input and output streams are disposed.
            if (options.getDisposeInputs()) {
                disposeStream(inStream);
            }

            if (options.getDisposeOutputs()) {
                disposeStreams(resultStream);
            }
        }

        // This loop runs over the output list, which has the same length as resultStream because
        // splitDocument sized the pieces by that list.
        for (int i = 0; i < options.getOutputs().size(); i++) {

            Object resultItem = null;
            DataItem item = options.getOutputs().get(i);
            switch (item.getDataType()) {
            case 0: // file data item
                resultItem = new FileResult(TypeConverter.<FileDataItem>convert(item, FileDataItem.class).getData());
                break;
            case 1: // stream data item
                resultItem = new ImageStreamResult(resultStream[i]);
            }

            ((List) result.getResults()).add(resultItem);
        }

        return result;
    }

    /**
     * Every document the organizer loads or creates, whether here, in mergeDocuments or in
     * splitDocument, gets mode 1 through InternalHelper.setMode before its pages are used.
     */
    private Document loadDocument(Stream stream) {
        Document document = new Document(stream);
        InternalHelper.setMode(document, 1);
        return document;
    }

    /**
     * Documents are returned in the order of inStreams, which fixes the page order of a merge and
     * the pairing of documents with outputs in a rotate.
     */
    private Document[] loadDocuments(Stream[] inStreams) {
        GenericList<Document> documents = new GenericList<Document>();
        for (int i = 0; i < inStreams.length; i++) {
            documents.addItem(loadDocument(inStreams[i]));
        }
        return documents.toArray(new Document[0]);
    }

    private Document mergeDocuments(Document[] documents, OrganizerOptions options) {
        // Creating empty document and joining pages from the given parts.
        Document result = new Document();
        InternalHelper.setMode(result, 1);

        for (Document document : documents) {
            // Pages are added part by part in array order, so the first input's pages come first
            // in the merged document.
            result.getPages().add(document.getPages());
        }

        return result;
    }

    private Document[] splitDocument(Document document, OrganizerOptions options) {
        // The number of pieces comes from the output count, not the page count: with 3 outputs,
        // input pages 1, 2 and 3 go to outputs 0, 1 and 2, and any later pages are not copied.
        int splittedSize = options.getOutputs().size();
        Document[] splittedDocuments = new Document[splittedSize];
        for (int i = 0; i < splittedSize; i++) {
            Document division = new Document();
            InternalHelper.setMode(division, 1);
            // Page collections are 1-based.
            division.getPages().add_Rename_Namesake(document.getPages().get_Item(i + 1));
            splittedDocuments[i] = division;
        }
        return splittedDocuments;
    }

    /**
     * Accepts a null array, meaning nothing was opened yet, and null entries, meaning streams that
     * were not reached before a failure.
     */
    private void disposeStreams(Stream[] streams) {
        if (streams == null) {
            return;
        }
        for (Stream stream : streams) {
            disposeStream(stream);
        }
    }

    private void disposeStream(Stream stream) {
        if (stream != null) {
            stream.dispose();
        }
    }

    /**
     * Opens input streamNumber the same way as OrganizerOptions.openInput: a file item gets a new
     * stream from StreamFactory over the item's data, a stream item hands back its own stream, and
     * any other data type raises ArgumentException2.
     */
    private Stream openStream(int streamNumber, ExtractorOptions options) {
        Stream stream;
        switch (options.getInputs().get(streamNumber).getDataType()) {
        case 0: // file data item
            stream = StreamFactory.createStream(TypeConverter.convert(options.getInputs().get(streamNumber), FileDataItem.class).getData());
            break;
        case 1: // stream data item
            stream = TypeConverter.convert(options.getInputs().get(streamNumber), StreamDataItem.class).getStream();
            break;
        default:
            throw new ArgumentException2("Unsupported DataType.");
        };

        return stream;
    }

    /// <summary>
    /// Function for pages rotation.
    /// </summary>
    /// <param name = "options">RotateOptions object with inputs, outputs and rotation set.</param>
    private ConvertResult rotate(RotateOptions options) {
        ConvertResult result = new ConvertResult();

        Stream[] inStreams = null;
        Stream[] outStreams = null;

        try {
            // Opening streams and creating Document objects.
            inStreams = options.openInputs();
            // Each input becomes its own document; rotate never merges inputs.
            Document[] documentParts = loadDocuments(inStreams);

            // Rotation is applied to the documents in memory before anything is saved.
            applyRotation(documentParts, options);

            // Outputs are paired with inputs by index, so document i is saved to output i, and one
            // output is opened for each input document.
            outStreams = new Stream[documentParts.length];
            for (int i = 0; i < outStreams.length; i++) {
                outStreams[i] = options.openOutput(i);
                documentParts[i].save(outStreams[i]);
            }
        } finally {
            // By default both input and output streams are disposed.
            if (options.getDisposeInputs()) {
                disposeStreams(inStreams);
            }

            if (options.getDisposeOutputs()) {
                disposeStreams(outStreams);
            }
        }

        // Results follow the output list, and stream entries reuse outStreams[i] under the same
        // index used when saving.
        for (int i = 0; i < options.outputItems().size(); i++) {

            Object resultItem = null;
            DataItem item = options.outputItems().get_Item(i);
            switch (item.getDataType()) {
            case 0: // file data item
                resultItem = new FileResult(TypeConverter.<FileDataItem>convert(item, FileDataItem.class).getData());
                break;
            case 1: // stream data item
                resultItem = new ImageStreamResult(outStreams[i]);
            }

            ((List) result.getResults()).add(resultItem);
        }

        return result;
    }

    private void applyRotation(Document[] documentParts, RotateOptions options) {
        for (Document document : documentParts) {
            for (Page page : document.getPages()) {
                // The single rotation value from the options is set on every page of every
                // document, so all pages end up with the same rotate setting.
                page.setRotate(options.getRotate());
            }
        }
    }
}
