package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;

/// <summary>
/// Contains MIME types used in Open XML compound documents.
/// </summary>
@DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes")
public class OpenXmlContentTypes {
    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.extended-properties+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.App")
    public static final String app = "application/vnd.openxmlformats-officedocument.extended-properties+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.calcChain+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.CalculationChain")
    public static final String calculationChain = "application/vnd.openxmlformats-officedocument.spreadsheetml.calcChain+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.drawingml.chart+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Chart")
    public static final String chart = "application/vnd.openxmlformats-officedocument.drawingml.chart+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.ChartDrawing")
    public static final String chartDrawing = "application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Chartsheet")
    public static final String chartsheet = "application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.presentationml.commentAuthors+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.CommentAuthors")
    public static final String commentAuthors = "application/vnd.openxmlformats-officedocument.presentationml.commentAuthors+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.comments+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Comments")
    public static final String comments = "application/vnd.openxmlformats-officedocument.spreadsheetml.comments+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.connections+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Connections")
    public static final String connections = "application/vnd.openxmlformats-officedocument.spreadsheetml.connections+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-package.core-properties+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.CoreProperties")
    public static final String coreProperties = "application/vnd.openxmlformats-package.core-properties+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.custom-properties+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.CustomProperty")
    public static final String customProperty = "application/vnd.openxmlformats-officedocument.custom-properties+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.DiagramColors")
    public static final String diagramColors = "application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.DiagramData")
    public static final String diagramData = "application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.DiagramLayout")
    public static final String diagramLayout = "application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.DiagramStyle")
    public static final String diagramStyle = "application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.dialogsheet+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Dialogsheet")
    public static final String dialogsheet = "application/vnd.openxmlformats-officedocument.spreadsheetml.dialogsheet+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.wordprocessingml.settings+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.DocumentSettings")
    public static final String documentSettings = "application/vnd.openxmlformats-officedocument.wordprocessingml.settings+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.drawing+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Drawings")
    public static final String drawings = "application/vnd.openxmlformats-officedocument.drawing+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.wordprocessingml.endnotes+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Endnotes")
    public static final String endnotes = "application/vnd.openxmlformats-officedocument.wordprocessingml.endnotes+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.externalLink+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.ExternalWorkbookReferences")
    public static final String externalWorkbookReferences = "application/vnd.openxmlformats-officedocument.spreadsheetml.externalLink+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.FontTable")
    public static final String fontTable = "application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.wordprocessingml.footer+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Footer")
    public static final String footer = "application/vnd.openxmlformats-officedocument.wordprocessingml.footer+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.wordprocessingml.footnotes+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Footnotes")
    public static final String footnotes = "application/vnd.openxmlformats-officedocument.wordprocessingml.footnotes+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.wordprocessingml.document.glossary+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Glossary")
    public static final String glossary = "application/vnd.openxmlformats-officedocument.wordprocessingml.document.glossary+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.presentationml.handoutMaster+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.HandoutMaster")
    public static final String handoutMaster = "application/vnd.openxmlformats-officedocument.presentationml.handoutMaster+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.wordprocessingml.header+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Header")
    public static final String header = "application/vnd.openxmlformats-officedocument.wordprocessingml.header+xml";

    /// <summary>
    /// MIME Type: image/dib
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.ImageDib")
    public static final String imageDib = "image/dib";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.MainDocument")
    public static final String mainDocument = "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.MainDocumentTemplate")
    public static final String mainDocumentTemplate = "application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.sheetMetadata+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Metadata")
    public static final String metadata = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheetMetadata+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.NotesMaster")
    public static final String notesMaster = "application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.NotesSlide")
    public static final String notesSlide = "application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.wordprocessingml.numbering+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.NumberingDefinitions")
    public static final String numberingDefinitions = "application/vnd.openxmlformats-officedocument.wordprocessingml.numbering+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.obfuscatedFont
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.ObfuscatedFont")
    public static final String obfuscatedFont = "application/vnd.openxmlformats-officedocument.obfuscatedFont";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.pivotTable+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.PivotTable")
    public static final String pivotTable = "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotTable+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheDefinition+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.PivotTableCacheDefinition")
    public static final String pivotTableCacheDefinition = "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheDefinition+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheRecords+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.PivotTableCacheRecords")
    public static final String pivotTableCacheRecords = "application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheRecords+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Presentation")
    public static final String presentation = "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Presentation1")
    public static final String slideShow = "application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.presentationml.template.main+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Presentation2")
    public static final String presentationTemplate = "application/vnd.openxmlformats-officedocument.presentationml.template.main+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.queryTable+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.QueryTable")
    public static final String queryTable = "application/vnd.openxmlformats-officedocument.spreadsheetml.queryTable+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.SharedStringTable")
    public static final String sharedStrings = "application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.revisionHeaders+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.SharedWorkbookRevisionHeaders")
    public static final String revisionHeaders = "application/vnd.openxmlformats-officedocument.spreadsheetml.revisionHeaders+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.revisionLog+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.SharedWorkbookRevisionLog")
    public static final String revisionLog = "application/vnd.openxmlformats-officedocument.spreadsheetml.revisionLog+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.userNames+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.SharedWorkbookUserData")
    public static final String userNames = "application/vnd.openxmlformats-officedocument.spreadsheetml.userNames+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.tableSingleCells+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.SingleCellTableDefinitions")
    public static final String tableSingleCells = "application/vnd.openxmlformats-officedocument.spreadsheetml.tableSingleCells+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.presentationml.slide+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Slide")
    public static final String slide = "application/vnd.openxmlformats-officedocument.presentationml.slide+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.SlideLayout")
    public static final String slideLayout = "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.SlideMaster")
    public static final String slideMaster = "application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.presentationml.slideUpdateInfo+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.SlideSynchronization")
    public static final String slideUpdateInfo = "application/vnd.openxmlformats-officedocument.presentationml.slideUpdateInfo+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.StyleDefinitions")
    public static final String styleDefinitions = "application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Styles")
    public static final String styles = "application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.TableDefinition")
    public static final String tableDefinition = "application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.TableStyles")
    public static final String tableStyles = "application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.theme+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Theme")
    public static final String theme = "application/vnd.openxmlformats-officedocument.theme+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.themeOverride+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.ThemeOverride")
    public static final String themeOverride = "application/vnd.openxmlformats-officedocument.themeOverride+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.presentationml.tags+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.UserDefinedTags")
    public static final String userDefinedTags = "application/vnd.openxmlformats-officedocument.presentationml.tags+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.ViewProperties")
    public static final String viewProperties = "application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.volatileDependencies+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.VolatileDependencies")
    public static final String volatileDependencies = "application/vnd.openxmlformats-officedocument.spreadsheetml.volatileDependencies+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.wordprocessingml.webSettings+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.WebSettings")
    public static final String webSettings = "application/vnd.openxmlformats-officedocument.wordprocessingml.webSettings+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Workbook")
    public static final String workbook = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml";

    /// <summary>
    /// MIME Type: application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml
    /// </summary>
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.OpenXmlContentTypes.Worksheet")
    public static final String worksheet = "application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml";
}
