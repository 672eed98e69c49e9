/*
 * Converts PDF documents according to the options object it is given: ExcelOptions produce one
 * spreadsheet per input, and HtmlOptions produce one HTML output from the first input. The options
 * object also carries the inputs and outputs, which the converter opens through
 * ConverterBase.openInput and openOutput. It indexes them in step, so output i belongs to input i.
 * Each loaded Document is disposed in a finally block, while caller-supplied streams are not
 * disposed here and are handed back in the result. The class holds no state, so dispose has
 * nothing to release.
 */
package com.belvovio.merger.internal.c.a.pd.internal.convert;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.ExcelSaveOptions;
import com.belvovio.merger.internal.c.a.pd.FlowConverter;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.results.FileResult;
import com.belvovio.merger.internal.c.a.pd.internal.results.ImageStreamResult;
import com.belvovio.merger.internal.c.a.pd.internal.model.ConvertResult;
import com.belvovio.merger.internal.c.a.pd.internal.model.DataItem;
import com.belvovio.merger.internal.c.a.pd.internal.model.FileDataItem;
import com.belvovio.merger.internal.c.a.pd.internal.model.IConvertOptions;
import com.belvovio.merger.internal.c.a.pd.internal.model.IConverter;
import com.belvovio.merger.internal.c.a.pd.internal.model.StreamDataItem;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidNodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;

import java.util.List;

public class PdfConverter implements IConverter, Disposable {
    @Override
    public final ConvertResult convert(IConvertOptions options) {
        if (options == null) {
            throw new ArgumentException2("Must not be null.", "options");
        }

        // Excel options are checked first. An object that matches neither type ends in the
        // exception below.
        if (TypeConverter.as(options, ExcelOptions.class) != null) {
            return convertToExcel(TypeConverter.as(options, ExcelOptions.class));
        }
        HtmlOptions htmlOptions = TypeConverter.as(options, HtmlOptions.class);
        if (htmlOptions != null) {
            ConvertResult result;
            // Only STREAM_WITH_EMBEDDED_RESOURCES takes the stream path, because only that mode
            // installs the markup strategy that saveToHtml depends on. The other two modes save to
            // a file path.
            if (htmlOptions.getMode() == HtmlOptions.HtmlFormat.STREAM_WITH_EMBEDDED_RESOURCES) {
                result = saveToHtml(htmlOptions);
            } else {
                result = saveToFile(htmlOptions);
            }
            return result;
        }

        throw new InvalidNodeException("Processing PdfConverter assumes an options object of IPluginOptions type.");
    }

    // Data item types: 0 = file path, 1 = stream.
    private ConvertResult saveToFile(HtmlOptions htmlOptions) {
        ConvertResult result = new ConvertResult();
        String outputPath = StringFormatter.EMPTY;
        // Only input 0 and output 0 are used, and further items in either list are ignored.
        Document document = loadDocument(htmlOptions.openInput(0));
        if (document == null) {
            return result;
        }

        // The path is taken only from a file item. For a stream item, outputPath keeps its initial
        // value.
        DataItem dataItem = htmlOptions.getOutputList().get_Item(0);
        if (dataItem.getType() == 0) {
            FileDataItem fileDataItem = TypeConverter.as(dataItem, FileDataItem.class);
            outputPath = fileDataItem.getPath();
        }

        Document doc = document;
        try {
            // The document is disposed even if save throws, and the FileResult is added only after
            // a successful save.
            doc.save(outputPath, htmlOptions.getHtmlOptions());
        } finally {
            if (doc != null) {
                doc.dispose();
            }
        }

        result.getResults().add(new FileResult(outputPath));

        return result;
    }

    private ConvertResult saveToHtml(HtmlOptions htmlOptions) {
        ConvertResult result = new ConvertResult();

        ByteArrayBuffer outputData = new ByteArrayBuffer();
        Document document = loadDocument(htmlOptions.openInput(0));
        if (document == null) {
            return result;
        }

        String fakePath = "fake_path_out.html";
        // Concurrent stream-mode conversions serialise on this class lock, so their markup cannot
        // mix in the shared target.
        synchronized (HtmlOptions.class) {
            DataItem dataItem = htmlOptions.getOutputList().get_Item(0);
            if (dataItem.getType() == 1) {
                StreamDataItem streamDataItem = TypeConverter.as(dataItem, StreamDataItem.class);
                // The field is static, so every HtmlOptions instance shares it. The assignment and
                // save() run under one lock, so save() writes to the stream assigned here.
                HtmlOptions.outputStream = streamDataItem.getStream();
            }

            Document doc = document;
            try {
                doc.save(fakePath, htmlOptions.getHtmlOptions());
            } finally {
                if (doc != null) {
                    doc.dispose();
                }
            }
        }

        // For a stream output, openOutput(0) returns the same caller stream that the markup was
        // written to, so the result hands back the filled stream.
        result.getResults().add(new ImageStreamResult(htmlOptions.openOutput(0)));

        return result;
    }

    private Document loadDocument(Stream stream) {
        Document document = new Document(stream);
        InternalHelper.lI(document, 3);
        return document;
    }

    private String getExtension(int format) {
        // Maps an ExcelFormat constant to a file extension. XLSX and any unlisted value both give
        // xlsx.
        switch (format) {
            case ExcelOptions.ExcelFormat.XML_SPREADSHEET_2003:
                return "xls";
            case ExcelOptions.ExcelFormat.CSV:
                return "csv";
            case ExcelOptions.ExcelFormat.XLSM:
                return "xlsm";
            case ExcelOptions.ExcelFormat.ODS:
                return "ods";
        }
        return "xlsx";
    }

    private ConvertResult convertToExcel(ExcelOptions excelOptions) {
        ConvertResult result = new ConvertResult();

        ExcelSaveOptions options = new ExcelSaveOptions();
        options.setMinimizeTheNumberOfWorksheets(excelOptions.isMinimizeWorksheets());
        options.setInsertBlankColumnAtFirst(excelOptions.isInsertBlankColumn());
        // The stored int is first turned into a registered ExcelOptions.ExcelFormat member and
        // then parsed into the ExcelSaveOptions format type. The parsed value is cast to int for
        // the save options.
        options.setFormat((int) EnumBase.parse(TypeConverter.toTypeInfo(ExcelSaveOptions.ExcelFormat.class),
                EnumHelper.toObject(ExcelOptions.ExcelFormat.class, excelOptions.getFormat())));

        // Each input is opened once up front. Streams opened from file paths are disposed right
        // away, while caller streams are left open because the convert loop reads them again.
        Stream[] streams = new Stream[excelOptions.getInputList().size()];
        for (int i = 0; i < excelOptions.getInputList().size(); i++) {
            streams[i] = excelOptions.openInput(i);
            if (streams[i] != null && excelOptions.getInputList().get_Item(i).getType() == 0) {
                streams[i].dispose();
            }
        }

        // Validate output extensions
        String extension = getExtension(excelOptions.getFormat());
        // Loops over the input count but reads the output list, so it expects at least as many
        // outputs as inputs. Example with extension xlsx: for the path report, the last four
        // characters are port, which do not end with xlsx, so the item is replaced by a
        // FileDataItem for report.xlsx. The path report.xlsx is kept as is.
        for (int i = 0; i < excelOptions.getInputList().size(); i++) {
            DataItem dataItem = excelOptions.getOutputList().get_Item(i);
            if (dataItem.getType() == 0) {
                FileDataItem fileItem = (FileDataItem) excelOptions.getOutputList().get_Item(i);
                if (!StringFormatter.endsWith(
                        StringFormatter.substring(fileItem.getPath(), fileItem.getPath().length() - extension.length())
                        , extension)) {
                    String newPath = StringFormatter.concat(new String[]{fileItem.getPath(), ".", extension});
                    excelOptions.getOutputList().set_Item(i, new FileDataItem(newPath));
                }
            }
        }

        // Convert
        for (int i = 0; i < excelOptions.getInputList().size(); i++) {
            DataItem dataItem = excelOptions.getInputList().get_Item(i);
            Document document = null;
            // File inputs are reloaded from their path rather than from the streams opened above.
            // An input of any other type leaves document null, and that input is skipped without
            // adding a result.
            switch (dataItem.getType()) {
                case 0:
                    FileDataItem fileItem = TypeConverter.as(dataItem, FileDataItem.class);
                    document = new Document(fileItem.getPath());
                    break;
                case 1:
                    StreamDataItem streamItem = TypeConverter.as(dataItem, StreamDataItem.class);
                    document = new Document(streamItem.getStream());
                    break;
            }

            if (document != null) {
                Document doc = document;
                try {
                    InternalHelper.lI(doc, 3);
                    // Create output
                    Stream stream = excelOptions.openOutput(i);
                    try {
                        // Convert
                        FlowConverter.convert(doc, stream.toOutputStream(),
                                options);
                        Object convertedResult = null;
                        // A file output is reported by its possibly renamed path, and a stream
                        // output by wrapping the caller's stream. The results therefore keep the
                        // order of the inputs that were converted.
                        switch (excelOptions.getOutputList().get_Item(i).getType()) {
                            case 0:
                                convertedResult = new FileResult(TypeConverter.as(excelOptions.getOutputList().get_Item(i),
                                        FileDataItem.class).getPath());
                                break;
                            case 1:
                                convertedResult = new ImageStreamResult(stream);
                                break;
                        }
                        ((List) result.getResults()).add(convertedResult);
                    } finally {
                        // The output stream is disposed here unless it was supplied by the caller.
                        if (stream != null && excelOptions.getOutputList().get_Item(i).getType() != 1) {
                            stream.dispose();
                        }
                    }
                } finally {
                    if (doc != null) {
                        doc.dispose();
                    }
                }
            }
        }

        return result;
    }

    /**
     * Empty because the converter keeps no fields. Streams and documents are released inside each
     * conversion.
     */
    @Override
    public final void dispose() {
    }
}
