/*
 * Runs a TeX typesetting job on a file path or a stream and, when the job yields pages, hands them
 * to convertApsPagesToPdfDocument to fill the target document. Each loader first copies settings
 * from TeXLoadOptions into the job options: job name, input, output and required-input
 * directories, a PdfPageRenderer converter, terminal output and repeat count. It then builds a
 * PageCollector, wraps it in an ApsJob, configures the job against the document's pages and runs
 * it. The path and stream loaders store the job result in the options. The filtered loader
 * discards the result, passes every page through processPage, and converts only the requested
 * pages at the configured page mode and size.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.DrColor;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.Fill;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.tex.ApsJob;
import com.belvovio.merger.internal.c.a.pd.internal.tex.InputDirectory;
import com.belvovio.merger.internal.c.a.pd.internal.tex.OutputDirectory;
import com.belvovio.merger.internal.c.a.pd.internal.tex.TempDirectory;
import com.belvovio.merger.internal.c.a.pd.internal.tex.TerminalOutput;
import com.belvovio.merger.internal.c.a.pd.internal.tex.ConverterUtils;
import com.belvovio.merger.internal.c.a.pd.internal.aps.PageCollector;
import com.belvovio.merger.internal.c.a.pd.internal.configuration.ApsJobConfigurer;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.common.BaseLoader;
import com.belvovio.merger.internal.c.a.pd.internal.pages.PageItem;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.foundation.rendering.Block;
import com.belvovio.merger.internal.foundation.rendering.Line;
import com.belvovio.merger.internal.foundation.rendering.Page;
import com.belvovio.merger.internal.foundation.rendering.Quad;
import com.belvovio.merger.internal.foundation.rendering.Segment;

import java.util.List;
import java.util.logging.Logger;

class TeXLoader extends BaseLoader {

    private static final Logger logger = LoggerFactory.getLogger(TeXLoader.class
            .getName());

    /**
     * Each setting that the options leave unset falls back to a value taken from the path: the job
     * name to the file name, and all three directories to the file's own directory.
     */
    static void loadFromPath(String path,
                             ADocument document, TeXLoadOptions loadOptions) {

        loadOptions.getJobOptions().setJobName(!StringHelper.isNullOrEmpty(loadOptions.getJobName()) ? loadOptions.getJobName() : PathUtils.getFileName(path));
        String directory = PathUtils.getDirectory(path);
        loadOptions.getJobOptions().setInputWorkingDirectory(loadOptions.getInputDirectory() != null ? loadOptions.getInputDirectory() : new InputDirectory(directory));
        loadOptions.getJobOptions().setOutputWorkingDirectory(loadOptions.getOutputDirectory() != null ? loadOptions.getOutputDirectory() : new OutputDirectory(directory));
        loadOptions.getJobOptions().setRequiredInputDirectory(loadOptions.getRequiredInputDirectory() != null ? loadOptions.getRequiredInputDirectory() : new InputDirectory(directory));

        // The converter is set on the options before the ApsJob is built from them.
        ConverterUtils.setToApsConverter(loadOptions.getJobOptions(), new PdfPageRenderer());
        // When terminal output is not to be shown, the job's terminal sink is replaced by a new
        // TerminalOutput; otherwise the sink already held by the job options is kept.
        if (!loadOptions.getShowTerminalOutput())
            loadOptions.getJobOptions().setTerminalOut(new TerminalOutput());

        loadOptions.getJobOptions().repeat(loadOptions.getRepeat());

        PageCollector collector = new PageCollector();
        ApsJob job = new ApsJob(path, collector, loadOptions.getJobOptions());
        // Binds the job to the document's existing page collection, passing a single space as the
        // last argument.
        ApsJobConfigurer.configure(job, document.getPages(), " ");

        loadOptions.setJobResult(job.run());

        // On an empty page list the document is left as it was, but the job result has already
        // been recorded.
        List<Page> pages = collector.getPages();
        if (pages.size() > 0)
            convertApsPagesToPdfDocument(pages, document, loadOptions);
    }

    /**
     * Option values are copied as they are, nulls included, and gaps are then filled in a fixed
     * order. The file stream's directory comes first, then a temp output directory, then input
     * falls back to output, and required input falls back to input. Reordering these steps would
     * leave required input unset whenever it is resolved before input.
     */
    static void loadFromStream(Stream stream,
                               ADocument document, TeXLoadOptions loadOptions) {
        loadOptions.getJobOptions().setJobName(loadOptions.getJobName());
        loadOptions.getJobOptions().setInputWorkingDirectory(loadOptions.getInputDirectory());
        loadOptions.getJobOptions().setOutputWorkingDirectory(loadOptions.getOutputDirectory());
        loadOptions.getJobOptions().setRequiredInputDirectory(loadOptions.getRequiredInputDirectory());

        ConverterUtils.setToApsConverter(loadOptions.getJobOptions(), new PdfPageRenderer());

        // fileStream is null unless the stream is a FileStream2. Only then can its name supply a
        // job name and directories.
        FileStream2 fileStream = TypeCast.cast(stream, FileStream2.class);
        if (StringHelper.isNullOrEmpty(loadOptions.getJobName()) && fileStream != null)
            loadOptions.getJobOptions().setJobName(PathUtils.getFileName(fileStream.getName()));

        String directory = null;
        if (fileStream != null){
            directory = PathUtils.getDirectory(fileStream.getName());
            if (loadOptions.getJobOptions().getInputWorkingDirectory() == null){
                loadOptions.getJobOptions().setInputWorkingDirectory(new InputDirectory(directory));
            }

            if (loadOptions.getJobOptions().getOutputWorkingDirectory() == null){
                loadOptions.getJobOptions().setOutputWorkingDirectory(new OutputDirectory(directory));
            }
        }


        // Example: a stream that is not a file stream, with no directories set, gets a
        // TempDirectory for output. The two checks below then reuse that directory as input and as
        // required input.
        if (loadOptions.getJobOptions().getOutputWorkingDirectory() == null){
            loadOptions.getJobOptions().setOutputWorkingDirectory(new TempDirectory());
        }

        if (loadOptions.getJobOptions().getInputWorkingDirectory() == null){
            loadOptions.getJobOptions().setInputWorkingDirectory(loadOptions.getJobOptions().getOutputWorkingDirectory());
        }

        if (loadOptions.getJobOptions().getRequiredInputDirectory() == null){
            loadOptions.getJobOptions().setRequiredInputDirectory(loadOptions.getJobOptions().getInputWorkingDirectory());
        }

        if (!loadOptions.getShowTerminalOutput())
            loadOptions.getJobOptions().setTerminalOut(new TerminalOutput());

        loadOptions.getJobOptions().repeat(loadOptions.getRepeat());

        PageCollector collector = new PageCollector();
        // Rewinds to the start so the job reads the whole source even if the stream was read
        // before.
        stream.setPosition(0);
        ApsJob job = new ApsJob(stream.toInputStream(), collector, loadOptions.getJobOptions());
        ApsJobConfigurer.configure(job, document.getPages(), " ");

        loadOptions.setJobResult(job.run());

        List<Page> pages = collector.getPages();
        if (pages.size() > 0)
            convertApsPagesToPdfDocument(pages, document, loadOptions);
    }

    /**
     * Ignores the job name, the directory options and ShowTerminalOutput. Output always goes to a
     * new temp directory, and terminal output is always replaced.
     */
    static void loadFromStreamFiltered(Stream stream,
                                       ADocument document, TeXLoadOptions loadOptions, IGenericList<PageItem> pagesToConvert) {
        loadOptions.getJobOptions().setOutputWorkingDirectory(new TempDirectory());
        loadOptions.getJobOptions().setTerminalOut(new TerminalOutput());
        ConverterUtils.setToApsConverter(loadOptions.getJobOptions(), new PdfPageRenderer());

        PageCollector collector = new PageCollector();
        stream.setPosition(0);
        ApsJob job = new ApsJob(stream.toInputStream(), collector, loadOptions.getJobOptions());
        ApsJobConfigurer.configure(job, document.getPages(), " ");

        job.run();

        List<Page> pages = collector.getPages();
        // Runs on every collected page before conversion; an empty list makes it a no-op.
        processPages(pages);
        // Page mode, page size from the render settings, and the requested page items go on to
        // conversion, so only pagesToConvert are meant to be converted.
        if (pages.size() > 0)
            convertApsPagesToPdfDocument(pages, document, loadOptions, loadOptions.pageMode,
                    loadOptions.getRenderSettings().getPageSize(), pagesToConvert);
    }

    private static void processPages(List<Page> pages) {
        for (Page page : pages) {
            processPage(page);
        }
    }

    // Looks for a page whose first block is a single white rectangle spanning the whole page.
    private static void processPage(Page page){
        // Each test returns early, leaving the page untouched. This happens when an element is not
        // of the expected type or when a level holds more than one child.
        Block block = TypeCast.cast(page.getElement(0), Block.class);
        if (block == null || block.getCount() > 1) return;

        Line line = TypeCast.cast(block.getChild(0), Line.class);
        if (line == null || line.getCount() > 1) return;

        Fill fill = TypeCast.cast(line.getFill(), Fill.class);
        // The line's fill must equal white; any other colour ends the check.
        if (fill == null || DrColor.op_Inequality(fill.getColor(), DrColor.WHITE)) return;

        Segment segment = TypeCast.cast(line.getChild(0), Segment.class);
        if (segment == null || segment.getCount() > 1) return;

        Quad quad = TypeCast.cast(segment.getChild(0), Quad.class);
        if (quad == null || quad.getPoints().size() != 4) return;

        // Collects the distinct x and y values of the quad's four points. An axis-aligned
        // rectangle gives exactly two of each.
        IGenericList<Float> x = new List2<Float>();
        IGenericList<Float> y = new List2<Float>();
        for (PointF2 point : quad.getPoints()) {
            if (!x.containsItem(point.getX()))
                x.addItem(point.getX());
            if (!y.containsItem(point.getY()))
                y.addItem(point.getY());
        }

        // Example: points (0,0), (612,0), (612,792), (0,792) give x = {0, 612} and y = {0, 792}
        // and pass. A rotated quad has more distinct values and returns here.
        if (x.size() != 2 || y.size() != 2) return;

        // Every distinct x must match 0 or the page width, and every y must match 0 or the page
        // height, using FloatHelper.isEqual. A rectangle inset from any edge therefore returns.
        for (float value : x) {
            if (!FloatHelper.isEqual(value, 0) && !FloatHelper.isEqual(value, page.getWidth())) return;
        }
        for (float value : y) {
            if (!FloatHelper.isEqual(value, 0) && !FloatHelper.isEqual(value, page.getHeight())) return;
        }

        // Reached only when the single white rectangle covers the whole page. The page's content
        // is then replaced by way of replaceContent with that first block.
        page.replaceContent(block);
    }

}
