/*
 * Merges data into an HtmlTemplate through HtmlLoader. Each execute overload picks the data source
 * from TemplateOptions: inline DataSource content is checked first, then a non-empty data path,
 * and with neither it returns a failed result. The first overload saves the merged document to
 * outTemplate and disposes it. The second returns the document to the caller in a ResultHolder.
 * Every path that loads data then calls releaseDocument, so a template flagged for disposal loses
 * its document after one run.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.HTMLSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.merging.MergeSettings;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamTextReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public final class TemplateExecutor implements TemplateProcessor {
    @Override
    public final OperationResult execute(HtmlTemplate document, Configuration configuration,
            TemplateOptions templateOptions, MergeSettings settings,String outTemplate) {

        // Content wins when both are present, but each TemplateOptions constructor sets only one
        // of them.
        if (null != templateOptions.getContentOptions()) {
            return executeFromContent(document, configuration, templateOptions, settings,outTemplate);
        } else if (!StringFormatter.isNullOrEmpty(templateOptions.getDataPath())) {
            return executeFromFile(document, configuration, templateOptions, settings,outTemplate);
        } else return new OperationResult("Non valid TemplateOptions data", false) ;
    }

    @Override
    public final ResultHolder<HTMLDocument> execute(HtmlTemplate document, Configuration configuration,
            TemplateOptions templateOptions, MergeSettings settings) {

        if (null != templateOptions.getContentOptions()) {
            return convertTemplateData(document, configuration, templateOptions, settings);
        } else if (!StringFormatter.isNullOrEmpty(templateOptions.getDataPath())) {
            return convertTemplateFile(document, configuration, templateOptions, settings);
        } else return new ResultHolder<HTMLDocument>("Non valid TemplateOptions data", false) ;
    }

    private OperationResult executeFromFile(HtmlTemplate document, Configuration configuration,
            TemplateOptions templateOptions, MergeSettings settings, String outTemplate) {

        String filePath = PathUtils.getFullPath(templateOptions.getDataPath());
        // The format comes from the file extension. For example, "data/Orders.JSON" gives ".JSON",
        // then ".json", then "json", which matches the format names DataSource produces.
        String fileExt = StringFormatter.replace(StringFormatter.toLower(PathUtils.getExtension(filePath)), ".", "");

        HTMLDocument html = document.getHtmlDocument();
        HtmlLoader loader = new HtmlLoader(html, configuration);
        StreamTextReader reader = new StreamTextReader(filePath);
        try
        {
            // html is reassigned to the loader's result, which is saved with the shared save
            // options and then disposed.
            html = loader.loadFromString(reader.readToEnd(), fileExt, settings);
            html.save(outTemplate, createSaveOptions());
            html.dispose();
            releaseDocument(document);
        }
        finally
        {
            if (reader != null) {
                // The reader is closed on every path, including when loading or saving throws.
                reader.dispose();
            }
        }
        return OperationResult.EMPTY;
    }


    private OperationResult executeFromContent(HtmlTemplate document, Configuration configuration,
            TemplateOptions templateOptions, MergeSettings scope, String outTemplate){

        HtmlLoader loader = new HtmlLoader(document.getHtmlDocument(), configuration);
        String data = templateOptions.getContentOptions().getContent();
        // content type 0 carries no usable data format
        if (templateOptions.getContentOptions().getContentType() == 0) {
            // A ResultHolder fits the OperationResult return type, so this failure is reported in
            // the same way as the other results.
            return new ResultHolder<HTMLDocument>("Non valid template data format", false) ;
        }
        String dataFormat = templateOptions.getContentOptions().getFormat();
        HTMLDocument html = loader.loadFromString(data, dataFormat, scope);
        html.save(outTemplate, createSaveOptions());
        html.dispose();
        releaseDocument(document);
        return OperationResult.EMPTY;
    }

    private ResultHolder<HTMLDocument> convertTemplateData(HtmlTemplate document, Configuration configuration,
            TemplateOptions templateOptions, MergeSettings scope) {

        HTMLDocument html;

        String data = templateOptions.getContentOptions().getContent();
        // This is the same type-0 rejection as in executeFromContent, checked here before a loader
        // is created.
        if (templateOptions.getContentOptions().getContentType() == 0) {
            return new ResultHolder<HTMLDocument>("Non valid template data format", false) ;
        }
        String dataFormat = templateOptions.getContentOptions().getFormat();

        HtmlLoader loader = new HtmlLoader(document.getHtmlDocument(), configuration);
        html = loader.loadFromString(data, dataFormat, scope);
        // Only the template's document is released here, and the merged document in the result
        // belongs to the caller.
        releaseDocument(document);
        return new ResultHolder<HTMLDocument>(html);
    }

    private ResultHolder<HTMLDocument> convertTemplateFile(HtmlTemplate document, Configuration configuration,
            TemplateOptions templateOptions, MergeSettings scope){

        HTMLDocument html;

        String filePath = PathUtils.getFullPath(templateOptions.getDataPath());
        String fileExt = StringFormatter.replace(StringFormatter.toLower(PathUtils.getExtension(filePath)), ".", "");

        StreamTextReader reader = new StreamTextReader(filePath);
        try {
            HtmlLoader loader = new HtmlLoader(document.getHtmlDocument(), configuration);
            html = loader.loadFromString(reader.readToEnd(), fileExt, scope);
            releaseDocument(document);
            // Returning inside try still runs finally, so the reader is closed before the caller
            // receives the document.
            return new ResultHolder<HTMLDocument>(html);

        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    private HTMLSaveOptions createSaveOptions() {
        HTMLSaveOptions options = new HTMLSaveOptions();
        // Resource handling during saving is capped at depth 1.
        options.getResourceHandlingOptions().setMaxHandlingDepth(1);
        return options;
    }

    private static void releaseDocument(HtmlTemplate document) {
        HTMLDocument sourceDoc = document.getHtmlDocument();
        // The document is disposed only when the template is flagged for it, and otherwise it is
        // left to its owner.
        if (document.getShouldBeDisposed()) {
            sourceDoc.dispose();
        }
    }
}
