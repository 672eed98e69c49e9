/*
 * Static entry points that turn HTML markup, SVG markup and templates into documents or saved
 * output. Each call wraps its input in a source object and hands it to one of the shared converter
 * instances held in the class's static fields. Template conversions run inside a ScriptScope bound
 * to the Configuration in use, which is either given by the caller or made fresh for the call.
 * That scope is disposed in a finally block once the conversion returns or throws. Every method
 * ends in throwIfError, so a failed ConversionResult surfaces as the exception it carries rather
 * than as a return value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.SaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.markdown.MarkdownConverter;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.meta.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Producer;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.templating.TemplateLoadOptions;

/**
 * Holds no instance state. Every member is static, and the converters it delegates to live in
 * private static fields shared by all callers.
 */
@Api
@Exported
@Static
@DocReference(mapped = true, matchKind = "origin", remark = "", byParamCount = "", byName = "", byTruncatedParams = "",
        signature = "T:Aspose.Html.Converters.Converter")
public class Converter {
    
    /**
     * Converts SVG markup held in a string. The markup is paired with baseUrl in an
     * HtmlStringSource, while saveOptions and fileName pass unchanged to svgConverter. No
     * ScriptScope is opened here, unlike the template overloads.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remark = "",
            byParamCount = "M:Aspose.Html.Converters.Converter.ConvertSVG(#4)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertSVG", byTruncatedParams = "",
            signature = "M:Aspose.Html.Converters.Converter.ConvertSVG(string,string,XpsSaveOptions,string)")
    public static void convertSvg(String source, String baseUrl, XpsSaveOptions saveOptions, String fileName) {
        HtmlStringSource stringSource = new HtmlStringSource(source, baseUrl);
        // The result is checked at once: a failed conversion becomes an exception, and nothing is
        // returned in either case.
        throwIfError(svgConverter.convert(stringSource, saveOptions, fileName));
    }

    /**
     * Fills an already loaded HtmlDocument template with data and returns the produced document. A
     * fresh Configuration is made per call, so the scope's getter and setter touch only that
     * private object, never a configuration the caller holds.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            remark = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertTemplate(#3)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertTemplate",
            byTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertTemplate(HTMLDocument,TemplateData,TemplateLoadOptions)",
            signature = "M:Aspose.Html.Converters.Converter.ConvertTemplate(HTMLDocument,TemplateData,TemplateLoadOptions)")
    public static HtmlDocument convertTemplate(HtmlDocument source, TemplateData data, TemplateLoadOptions options) {
        Configuration configuration = new Configuration();
        // The scope's starting value is the configuration's current security value ORed with 0x80.
        // A value of 0x03 gives 0x83, while a value that already has that bit, such as 0x81, stays
        // 0x81.
        Disposable scope = new ScriptScope(configuration);
        // Everything after the scope is created sits inside the try. Dispose therefore runs
        // whether the template source fails, the conversion reports an error, or the cast throws.
        try {
            TemplateSource templateSource = new TemplateSource(source);
            // The four-argument convert yields a ValueConversionResult, which carries the produced
            // document alongside the success flag.
            ValueConversionResult conversionResult = templateConverter.convert(templateSource, configuration, data, options);
            throwIfError(conversionResult);
            // The value is cast without a check, so a value of another type raises
            // ClassCastException. That still happens inside the try, so the scope is disposed.
            return ((HtmlDocument) conversionResult.getValue());
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    /**
     * Same steps as the three-argument HtmlDocument overload, except the converter writes to
     * outputPath and no document is returned. The five-argument convert gives a plain
     * ConversionResult with no value to read.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remark = "",
            byParamCount = "M:Aspose.Html.Converters.Converter.ConvertTemplate(#4)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertTemplate", byTruncatedParams = "",
            signature = "M:Aspose.Html.Converters.Converter.ConvertTemplate(HTMLDocument,TemplateData,TemplateLoadOptions,string)")
    public static void convertTemplate(HtmlDocument source, TemplateData data, TemplateLoadOptions options, String outputPath) {
        Configuration configuration = new Configuration();
        Disposable scope = new ScriptScope(configuration);
        try {
            TemplateSource templateSource = new TemplateSource(source);
            ConversionResult conversionResult = templateConverter.convert(templateSource, configuration, data, options, outputPath);
            throwIfError(conversionResult);
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    /**
     * Loads the template from a Url using the caller's configuration. The scope's getter and
     * setter are therefore bound to the caller's own Configuration object rather than to a private
     * one.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            remark = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertTemplate(#4)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertTemplate",
            byTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertTemplate(Url,Configuration,TemplateData,TemplateLoadOptions)",
            signature = "M:Aspose.Html.Converters.Converter.ConvertTemplate(Url,Configuration,TemplateData,TemplateLoadOptions)")
    public static HtmlDocument convertTemplate(Url source, Configuration configuration, TemplateData data, TemplateLoadOptions options) {
        // The TemplateSource is built before the scope and outside the try. If its constructor
        // throws, no scope exists yet and none needs disposing.
        TemplateSource templateSource = new TemplateSource(source, configuration);
        Disposable scope = new ScriptScope(configuration);
        try {
            ValueConversionResult conversionResult = templateConverter.convert(templateSource, configuration, data, options);
            throwIfError(conversionResult);
            return ((HtmlDocument) conversionResult.getValue());
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    /**
     * Writes the filled template to outputPath using the caller's configuration and returns
     * nothing.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remark = "",
            byParamCount = "M:Aspose.Html.Converters.Converter.ConvertTemplate(#5)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertTemplate", byTruncatedParams = "",
            signature = "M:Aspose.Html.Converters.Converter.ConvertTemplate(Url,Configuration,TemplateData,TemplateLoadOptions,string)")
    public static void convertTemplate(Url source, Configuration configuration, TemplateData data, TemplateLoadOptions options, String outputPath) {
        Disposable scope = new ScriptScope(configuration);
        try {
            // Here the TemplateSource is created inside the try. A failure in its constructor
            // still reaches the finally block and disposes the scope that was already opened, as
            // in every overload that writes to a path.
            TemplateSource templateSource = new TemplateSource(source, configuration);
            ConversionResult conversionResult = templateConverter.convert(templateSource, configuration, data, options, outputPath);
            throwIfError(conversionResult);
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    /**
     * Like the Url overload that takes a configuration, but makes its own Configuration. That one
     * object is passed to the TemplateSource, the scope and convert alike.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams",
            remark = "", byParamCount = "M:Aspose.Html.Converters.Converter.ConvertTemplate(#3)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertTemplate",
            byTruncatedParams = "M:Aspose.Html.Converters.Converter.ConvertTemplate(Url,TemplateData,TemplateLoadOptions)",
            signature = "M:Aspose.Html.Converters.Converter.ConvertTemplate(Url,TemplateData,TemplateLoadOptions)")
    public static HtmlDocument convertTemplate(Url source, TemplateData data, TemplateLoadOptions options) {
        Configuration configuration = new Configuration();
        TemplateSource templateSource = new TemplateSource(source, configuration);
        Disposable scope = new ScriptScope(configuration);
        try {
            ValueConversionResult conversionResult = templateConverter.convert(templateSource, configuration, data, options);
            throwIfError(conversionResult);
            return ((HtmlDocument) conversionResult.getValue());
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    /**
     * Url source, a Configuration private to this call, and output written to outputPath. The
     * source is built inside the try, as in the other path-writing overloads.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remark = "",
            byParamCount = "M:Aspose.Html.Converters.Converter.ConvertTemplate(#4)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertTemplate", byTruncatedParams = "",
            signature = "M:Aspose.Html.Converters.Converter.ConvertTemplate(Url,TemplateData,TemplateLoadOptions,string)")
    public static void convertTemplate(Url source, TemplateData data, TemplateLoadOptions options, String outputPath) {
        Configuration configuration = new Configuration();
        Disposable scope = new ScriptScope(configuration);
        try {
            TemplateSource templateSource = new TemplateSource(source, configuration);
            ConversionResult conversionResult = templateConverter.convert(templateSource, configuration, data, options, outputPath);
            throwIfError(conversionResult);
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    /**
     * Takes the template as a string together with the caller's configuration. The string is
     * handed to TemplateSource unchanged, and the scope is bound to the caller's Configuration
     * object.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remark = "",
            byParamCount = "M:Aspose.Html.Converters.Converter.ConvertTemplate(#4)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertTemplate", byTruncatedParams = "",
            signature = "M:Aspose.Html.Converters.Converter.ConvertTemplate(string,Configuration,TemplateData,TemplateLoadOptions)")
    public static HtmlDocument convertTemplate(String source, Configuration configuration, TemplateData data, TemplateLoadOptions options) {
        TemplateSource templateSource = new TemplateSource(source, configuration);
        Disposable scope = new ScriptScope(configuration);
        try {
            ValueConversionResult conversionResult = templateConverter.convert(templateSource, configuration, data, options);
            throwIfError(conversionResult);
            return ((HtmlDocument) conversionResult.getValue());
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    /**
     * Writing counterpart of the string-and-configuration overload. It returns nothing, and its
     * scope works on the caller's configuration.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remark = "",
            byParamCount = "M:Aspose.Html.Converters.Converter.ConvertTemplate(#5)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertTemplate", byTruncatedParams = "",
            signature = "M:Aspose.Html.Converters.Converter.ConvertTemplate(string,Configuration,TemplateData,TemplateLoadOptions,string)")
    public static void convertTemplate(String source, Configuration configuration, TemplateData data, TemplateLoadOptions options, String outputPath) {
        Disposable scope = new ScriptScope(configuration);
        try {
            TemplateSource templateSource = new TemplateSource(source, configuration);
            ConversionResult conversionResult = templateConverter.convert(templateSource, configuration, data, options, outputPath);
            throwIfError(conversionResult);
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    /**
     * String template with a Configuration made for this call only. The source is created before
     * the scope, outside the try.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remark = "",
            byParamCount = "M:Aspose.Html.Converters.Converter.ConvertTemplate(#3)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertTemplate", byTruncatedParams = "",
            signature = "M:Aspose.Html.Converters.Converter.ConvertTemplate(string,TemplateData,TemplateLoadOptions)")
    public static HtmlDocument convertTemplate(String source, TemplateData data, TemplateLoadOptions options) {
        Configuration configuration = new Configuration();
        TemplateSource templateSource = new TemplateSource(source, configuration);
        Disposable scope = new ScriptScope(configuration);
        try {
            ValueConversionResult conversionResult = templateConverter.convert(templateSource, configuration, data, options);
            throwIfError(conversionResult);
            return ((HtmlDocument) conversionResult.getValue());
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    /**
     * String template, a private Configuration, and output written to outputPath.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remark = "",
            byParamCount = "M:Aspose.Html.Converters.Converter.ConvertTemplate(#4)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertTemplate", byTruncatedParams = "",
            signature = "M:Aspose.Html.Converters.Converter.ConvertTemplate(string,TemplateData,TemplateLoadOptions,string)")
    public static void convertTemplate(String source, TemplateData data, TemplateLoadOptions options, String outputPath) {
        Configuration configuration = new Configuration();
        Disposable scope = new ScriptScope(configuration);
        try {
            TemplateSource templateSource = new TemplateSource(source, configuration);
            ConversionResult conversionResult = templateConverter.convert(templateSource, configuration, data, options, outputPath);
            throwIfError(conversionResult);
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    /**
     * Adds baseUrl, which goes with the string into the three-argument TemplateSource constructor.
     * The caller supplies the configuration, so the scope is bound to that object.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remark = "",
            byParamCount = "M:Aspose.Html.Converters.Converter.ConvertTemplate(#5)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertTemplate", byTruncatedParams = "",
            signature = "M:Aspose.Html.Converters.Converter.ConvertTemplate(string,string,Configuration,TemplateData,TemplateLoadOptions)")
    public static HtmlDocument convertTemplate(String source, String baseUrl, Configuration configuration, TemplateData data,
            TemplateLoadOptions options) {
        TemplateSource templateSource = new TemplateSource(source, baseUrl, configuration);
        Disposable scope = new ScriptScope(configuration);
        try {
            ValueConversionResult conversionResult = templateConverter.convert(templateSource, configuration, data, options);
            throwIfError(conversionResult);
            return ((HtmlDocument) conversionResult.getValue());
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    /**
     * Writing counterpart of the string, baseUrl and configuration overload. The TemplateSource is
     * built inside the try so that a failure there still disposes the scope.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remark = "",
            byParamCount = "M:Aspose.Html.Converters.Converter.ConvertTemplate(#6)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertTemplate", byTruncatedParams = "",
            signature = "M:Aspose.Html.Converters.Converter.ConvertTemplate(string,string,Configuration,TemplateData,TemplateLoadOptions,string)")
    public static void convertTemplate(String source, String baseUrl, Configuration configuration, TemplateData data,
            TemplateLoadOptions options, String outputPath) {
        Disposable scope = new ScriptScope(configuration);
        try {
            TemplateSource templateSource = new TemplateSource(source, baseUrl, configuration);
            ConversionResult conversionResult = templateConverter.convert(templateSource, configuration,
                    data, options, outputPath);
            throwIfError(conversionResult);
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    /**
     * String template with a baseUrl and a Configuration created for this call, returning the
     * filled HtmlDocument.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remark = "",
            byParamCount = "M:Aspose.Html.Converters.Converter.ConvertTemplate(#4)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertTemplate", byTruncatedParams = "",
            signature = "M:Aspose.Html.Converters.Converter.ConvertTemplate(string,string,TemplateData,TemplateLoadOptions)")
    public static HtmlDocument convertTemplate(String source, String baseUrl, TemplateData data, TemplateLoadOptions options) {
        Configuration configuration = new Configuration();
        TemplateSource templateSource = new TemplateSource(source, baseUrl, configuration);
        Disposable scope = new ScriptScope(configuration);
        try {
            ValueConversionResult conversionResult = templateConverter.convert(templateSource, configuration, data, options);
            throwIfError(conversionResult);
            return ((HtmlDocument) conversionResult.getValue());
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    /**
     * String template with a baseUrl and a private Configuration, written to outputPath with
     * nothing returned.
     */
    @Api
    @Exported
    @Static
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", remark = "",
            byParamCount = "M:Aspose.Html.Converters.Converter.ConvertTemplate(#5)",
            byName = "M:Aspose.Html.Converters.Converter.ConvertTemplate", byTruncatedParams = "",
            signature = "M:Aspose.Html.Converters.Converter.ConvertTemplate(string,string,TemplateData,TemplateLoadOptions,string)")
    public static void convertTemplate(String source, String baseUrl, TemplateData data, TemplateLoadOptions options, String outputPath) {
        Configuration configuration = new Configuration();
        Disposable scope = new ScriptScope(configuration);
        try {
            TemplateSource templateSource = new TemplateSource(source, baseUrl, configuration);
            ConversionResult conversionResult = templateConverter.convert(templateSource, configuration, data, options,
                    outputPath);
            throwIfError(conversionResult);
        } finally {
            if (scope != null) {
                scope.dispose();
            }
        }
    }

    /**
     * Converts an HtmlDocument already in memory. It goes to htmlConverter without a wrapping
     * source object and with no ScriptScope, unlike the template overloads.
     */
    @Api
    public static void convertHtml(HtmlDocument source, SaveOptions options, String fileName) {
        ConversionResult conversionResult = htmlConverter.convert(source, options, fileName);
        throwIfError(conversionResult);
    }

    /**
     * Loads HTML from a Url through an HtmlSource. No configuration is passed, so any default is
     * left to HtmlSource.
     */
    @Api
    public static void convertHtml(Url sourceUrl, SaveOptions options, String fileName) {
        HtmlSource htmlSource = new HtmlSource(sourceUrl);
        throwIfError(htmlConverter.convert(htmlSource, options, fileName));
    }

    /**
     * Same as the plain Url overload, but the caller's configuration is handed to HtmlSource. No
     * scope is opened around the conversion.
     */
    @Api
    public static void convertHtml(Url sourceUrl, Configuration configuration, SaveOptions options, String fileName) {
        HtmlSource htmlSource = new HtmlSource(sourceUrl, configuration);
        throwIfError(htmlConverter.convert(htmlSource, options, fileName));
    }

    /**
     * Takes HTML as a string, with neither a base URL nor a configuration given to HtmlSource.
     */
    @Api
    public static void convertHtml(String source, SaveOptions options, String fileName) {
        HtmlSource htmlSource = new HtmlSource(source);
        throwIfError(htmlConverter.convert(htmlSource, options, fileName));
    }

    /**
     * String HTML with the caller's configuration, and no base URL.
     */
    @Api
    public static void convertHtml(String source, Configuration configuration, SaveOptions options, String fileName) {
        HtmlSource htmlSource = new HtmlSource(source, configuration);
        throwIfError(htmlConverter.convert(htmlSource, options, fileName));
    }

    /**
     * String HTML with a base URL, and no configuration.
     */
    @Api
    public static void convertHtml(String source, String baseUrl, SaveOptions options, String fileName) {
        HtmlSource htmlSource = new HtmlSource(source, baseUrl);
        throwIfError(htmlConverter.convert(htmlSource, options, fileName));
    }

    /**
     * String HTML with both a base URL and a configuration, passed together to the three-argument
     * HtmlSource constructor.
     */
    @Api
    public static void convertHtml(String source, String baseUrl, Configuration configuration, SaveOptions options,
            String fileName) {
        HtmlSource htmlSource = new HtmlSource(source, baseUrl, configuration);
        throwIfError(htmlConverter.convert(htmlSource, options, fileName));
    }

    @Constant
    @Internal
    @Static
    @DocReference(signature = "F:Aspose.Html.Converters.Converter.markdownConverter")
    private static MarkdownConverter markdownConverter;

    // Scope over the configuration's security setting, started with flag 0x80 added to the current value.
    @Internal
    @DocReference(signature = "T:Aspose.Html.Converters.Converter.ScriptScope")
    private static class ScriptScope
            extends PropertyBase<Integer> {

        /**
         * Passes the getter, setter and starting value straight to PropertyBase without any
         * change.
         */
        public ScriptScope(AttrListener<Integer> getter, AttrListener<Integer> setter, Integer value) {
            super(getter, setter, value);
        }

        /**
         * Binds the scope to one Configuration. The getter reads its security value each time it
         * is invoked rather than keeping a copy, and the setter writes through setSecurity. The
         * starting value is read only once, here, at construction.
         */
        public ScriptScope(final Configuration configuration) {
            super(new Producer() {
                public Integer getSecurityValue() {
                    return configuration.getSecurity();
                }

                @Override
                public Object invoke() {
                    // invoke returns the boxed Integer as an Object, so anything reading it
                    // through Producer receives it untyped.
                    return getSecurityValue();
                }
            }, new AttrListener<Integer>() {
                @Override
                public void invoke(Integer value) {
                    // Writes go straight to the captured configuration, which is the same object
                    // the converter in the enclosing method receives.
                    configuration.setSecurity(value);
                }
            }, configuration.getSecurity() | 0x80);
        }
    }

    @Internal
    @Static
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._epubConverter")
    private static EpubConverter epubConverter;

    /**
     * Shared by every convertHtml overload.
     */
    @Internal
    @Static
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._htmlConverter")
    private static HtmlConverter htmlConverter;

    @Internal
    @Static
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._mhtmlConverter")
    private static MhtmlConverter mhtmlConverter;

    /**
     * Read only by convertSvg.
     */
    @Internal
    @Static
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._svgConverter")
    private static SVGConverter svgConverter;

    /**
     * Created once when the class is initialized and shared by all template overloads, across
     * every call.
     */
    @Internal
    @Static
    @DocReference(signature = "F:Aspose.Html.Converters.Converter._templateConverter")
    private static TemplateConverter templateConverter = new TemplateConverterImpl();

    /**
     * Turns a failed result into a thrown exception. A successful result passes through with
     * nothing returned, so callers read any value from the result object themselves.
     */
    @Internal
    @Static
    @DocReference(signature = "M:Aspose.Html.Converters.Converter.ThrowExceptionIfError(ConversionResult)")
    private static void throwIfError(ConversionResult conversionResult) {
        if (!conversionResult.isSuccess()) {
            // The error is thrown as is, not wrapped. Since the method declares no checked
            // exceptions, getError must yield an unchecked type, and a null error would make the
            // throw itself raise NullPointerException.
            throw conversionResult.getError();
        }
    }

}
