/*
 * Declares conversion entry points for SVG input as overloads of convertSVG, each returning a
 * ConversionBuilder. Four overloads take an SVGDocument with an output file path, one for each
 * options type: DocSaveOptions, ImageSaveOptions, PdfSaveOptions2 and XpsSaveOptions. Eight
 * overloads take an HtmlStringSource, one for each options type and each destination, either a
 * String file path or an ICreateStreamProvider. The static type of the options argument selects
 * the overload.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.DocSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.PdfSaveOptions2;
import com.belvovio.merger.internal.c.a.pd.internal.html.saving.XpsSaveOptions;

@DocReference(value = "T:Aspose.Html.Converters.ISVGConverter")
public interface SVGConverter {
    /**
     * The SVGDocument overloads offer only a String file path as the destination. No
     * stream-provider form exists for them.
     */
    @DocReference(value = "M:Aspose.Html.Converters.ISVGConverter.ConvertSVG(SVGDocument,DocSaveOptions,string)")
    ConversionBuilder convertSVG(SVGDocument source, DocSaveOptions options, String outputFilePath);

    @DocReference(value = "M:Aspose.Html.Converters.ISVGConverter.ConvertSVG(SVGDocument,ImageSaveOptions,string)")
    ConversionBuilder convertSVG(SVGDocument source, ImageSaveOptions options, String outputFilePath);

    @DocReference(value = "M:Aspose.Html.Converters.ISVGConverter.ConvertSVG(SVGDocument,PdfSaveOptions,string)")
    ConversionBuilder convertSVG(SVGDocument source, PdfSaveOptions2 options, String outputFilePath);

    @DocReference(value = "M:Aspose.Html.Converters.ISVGConverter.ConvertSVG(SVGDocument,XpsSaveOptions,string)")
    ConversionBuilder convertSVG(SVGDocument source, XpsSaveOptions options, String outputFilePath);

    /**
     * Each HtmlStringSource overload comes in a pair that differs only in the destination
     * argument, an ICreateStreamProvider or a String file path. A bare null destination is
     * therefore ambiguous between the two and must be cast.
     */
    @DocReference(value = "M:Aspose.Html.Converters.ISVGConverter.ConvertSVG(SVGSource,DocSaveOptions,ICreateStreamProvider)")
    ConversionBuilder convertSVG(HtmlStringSource source, DocSaveOptions options, ICreateStreamProvider streamProvider);

    @DocReference(value = "M:Aspose.Html.Converters.ISVGConverter.ConvertSVG(SVGSource,DocSaveOptions,string)")
    ConversionBuilder convertSVG(HtmlStringSource source, DocSaveOptions options, String outputFilePath);

    @DocReference(value = "M:Aspose.Html.Converters.ISVGConverter.ConvertSVG(SVGSource,ImageSaveOptions,ICreateStreamProvider)")
    ConversionBuilder convertSVG(HtmlStringSource source, ImageSaveOptions options, ICreateStreamProvider streamProvider);

    @DocReference(value = "M:Aspose.Html.Converters.ISVGConverter.ConvertSVG(SVGSource,ImageSaveOptions,string)")
    ConversionBuilder convertSVG(HtmlStringSource source, ImageSaveOptions options, String outputFilePath);

    /**
     * As with the other options types, a bare null for options does not compile here. The compiler
     * cannot choose among the four options types, so the argument must be cast to the intended
     * one.
     */
    @DocReference(value = "M:Aspose.Html.Converters.ISVGConverter.ConvertSVG(SVGSource,PdfSaveOptions,ICreateStreamProvider)")
    ConversionBuilder convertSVG(HtmlStringSource source, PdfSaveOptions2 options, ICreateStreamProvider streamProvider);

    @DocReference(value = "M:Aspose.Html.Converters.ISVGConverter.ConvertSVG(SVGSource,PdfSaveOptions,string)")
    ConversionBuilder convertSVG(HtmlStringSource source, PdfSaveOptions2 options, String outputFilePath);

    @DocReference(value = "M:Aspose.Html.Converters.ISVGConverter.ConvertSVG(SVGSource,XpsSaveOptions,ICreateStreamProvider)")
    ConversionBuilder convertSVG(HtmlStringSource source, XpsSaveOptions options, ICreateStreamProvider streamProvider);

    @DocReference(value = "M:Aspose.Html.Converters.ISVGConverter.ConvertSVG(SVGSource,XpsSaveOptions,string)")
    ConversionBuilder convertSVG(HtmlStringSource source, XpsSaveOptions options, String outputFilePath);
}
