/*
 * Holds the settings for saving a document as HTML. Most of them are plain fields behind
 * getter/setter pairs, and the int and byte fields take values from the nested constant classes,
 * whose static blocks register their names with EnumBase. Nested delegate classes let a caller
 * plug in custom saving of resources, CSS, page markup and CSS URLs. Each delegate runs directly
 * through invoke, or through AsyncInvoker using a beginInvoke/endInvoke pair. Nested info classes
 * carry the data passed to those callbacks. The constructors fix the save format to Html, and
 * validateSaveOptions checks that the chosen combination fits the embedding mode and the
 * stream-or-file target, throwing PdfException at the first conflict.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AsyncCallback;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IAsyncResult;

import java.io.InputStream;

/**
 * Setters store whatever they receive. The only value checked on assignment is the additional
 * margin width; the embedding mode and the combinations of options are checked later, as a group,
 * by validateSaveOptions.
 */
public class HtmlSaveOptions extends UnifiedSaveOptions implements IPageSetOptions, IPipelineOptions {

    /**
     * Null until a handler is set. It is only stored and returned here; nothing in this class
     * reads it.
     */
    private UnifiedSaveOptions.ConversionProgressEventHandler customProgressHandler = null;
    private boolean saveFullFont = false;
    /**
     * Holds an AntialiasingProcessingType value; the default 0 is NoAdditionalProcessing.
     */
    private int antialiasingProcessing = 0;
    private boolean saveTransparentTexts = false;
    private boolean saveShadowedTextsAsTransparentTexts = false;
    /**
     * Holds a FontSavingModes value; the default 0 is AlwaysSaveAsWOFF.
     */
    private int fontSavingMode = 0;
    /**
     * Null means no page border was given. The object is kept by reference.
     */
    private SaveOptions.BorderInfo pageBorderIfAny = null;
    /**
     * Null means no page margin was given. The object is kept by reference.
     */
    private SaveOptions.MarginInfo pageMarginIfAny = null;
    /**
     * Starts at 1, unlike the other int options here, which start at 0. No constants for its
     * values are declared in this class.
     */
    private int lettersPositioningMethod = 1;
    /**
     * Null until set, and read and written through the final overrides further down. The setter
     * keeps the caller's array itself, so later changes to that array are seen here.
     */
    private int[] explicitListOfSavedPages;
    /**
     * Null by default. Like the page list, the array is stored and returned by reference, not
     * copied.
     */
    private String[] excludeFontNameList;

    public UnifiedSaveOptions.ConversionProgressEventHandler getCustomProgressHandler() {
        return customProgressHandler;
    }
    public void setCustomProgressHandler(UnifiedSaveOptions.ConversionProgressEventHandler value) {
        customProgressHandler = value;
    }

    public boolean isSaveFullFont() {
        return saveFullFont;
    }
    public void setSaveFullFont(boolean value) {
        saveFullFont = value;
    }

    public int getAntialiasingProcessing() {
        return antialiasingProcessing;
    }
    public void setAntialiasingProcessing(int value) {
        antialiasingProcessing = value;
    }

    public boolean isSaveTransparentTexts() {
        return saveTransparentTexts;
    }
    public void setSaveTransparentTexts(boolean value) {
        saveTransparentTexts = value;
    }

    public boolean isSaveShadowedTextsAsTransparentTexts() {
        return saveShadowedTextsAsTransparentTexts;
    }
    public void setSaveShadowedTextsAsTransparentTexts(boolean value) {
        saveShadowedTextsAsTransparentTexts = value;
    }

    public int getFontSavingMode() {
        return fontSavingMode;
    }
    public void setFontSavingMode(int value) {
        fontSavingMode = value;
    }

    public SaveOptions.BorderInfo getPageBorderIfAny() {
        return pageBorderIfAny;
    }
    public void setPageBorderIfAny(SaveOptions.BorderInfo value) {
        pageBorderIfAny = value;
    }

    public SaveOptions.MarginInfo getPageMarginIfAny() {
        return pageMarginIfAny;
    }

    public void setPageMarginIfAny(SaveOptions.MarginInfo value) {
        pageMarginIfAny = value;
    }

    public int getLettersPositioningMethod() {
        return lettersPositioningMethod;
    }
    public void setLettersPositioningMethod(int value) {
        lettersPositioningMethod = value;
    }

    /**
     * Returns the stored array itself, so a caller who edits its elements changes the option.
     */
    public String[] getExcludeFontNameList() {
        return excludeFontNameList;
    }
    public void setExcludeFontNameList(String[] value) {
        excludeFontNameList = value;
    }

    /**
     * Values for partsEmbeddingMode. validateSaveOptions accepts only these three; any other int
     * makes it throw.
     */
    public static final class PartsEmbeddingModes extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase {

        public static final int EmbedAllIntoHtml = 0;
        public static final int EmbedCssOnly = 1;
        public static final int NoEmbedding = 2;

        /**
         * The private constructor stops instances, so the class serves only as a holder of
         * constants.
         */
        private PartsEmbeddingModes() {
        }

        static {
            // An anonymous EnumRegistration with an instance initializer registers each name with
            // the same number as its int constant. A member added to this class also needs an
            // addMember line here, with a matching value.
            register(new EnumRegistration(PartsEmbeddingModes.class, Integer.class) {
                {
                    addMember("EmbedAllIntoHtml", 0L);
                    addMember("EmbedCssOnly", 1L);
                    addMember("NoEmbedding", 2L);
                }
            });
        }
    }

    /**
     * Values for htmlMarkupGenerationMode; the field starts at WriteAllHtml.
     */
    public static final class HtmlMarkupGenerationModes extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase {

        public static final int WriteAllHtml = 0;
        public static final int WriteOnlyBodyContent = 1;

        private HtmlMarkupGenerationModes() {
        }

        static {
            register(new EnumRegistration(HtmlMarkupGenerationModes.class, Integer.class) {
                {
                    addMember("WriteAllHtml", 0L);
                    addMember("WriteOnlyBodyContent", 1L);
                }
            });
        }
    }

    /**
     * Values for rasterImagesSavingMode. The EmbedAllIntoHtml embedding mode accepts only
     * AsEmbeddedPartsOfPngPageBackground (2).
     */
    public static final class RasterImagesSavingModes extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase {

        public static final int AsPngImagesEmbeddedIntoSvg = 0;
        public static final int AsExternalPngFilesReferencedViaSvg = 1;
        public static final int AsEmbeddedPartsOfPngPageBackground = 2;

        private RasterImagesSavingModes() {
        }

        static {
            register(new EnumRegistration(RasterImagesSavingModes.class, Integer.class) {
                {
                    addMember("AsPngImagesEmbeddedIntoSvg", 0L);
                    addMember("AsExternalPngFilesReferencedViaSvg", 1L);
                    addMember("AsEmbeddedPartsOfPngPageBackground", 2L);
                }
            });
        }
    }

    /**
     * Values for HtmlImageSavingInfo's parent type; its default 0 is HtmlPage.
     */
    public static final class ImageParentTypes extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase {

        public static final int HtmlPage = 0;
        public static final int SvgImage = 1;

        private ImageParentTypes() {
        }

        static {
            register(new EnumRegistration(ImageParentTypes.class, Integer.class) {
                {
                    addMember("HtmlPage", 0L);
                    addMember("SvgImage", 1L);
                }
            });
        }
    }

    /**
     * Values for HtmlImageSavingInfo's image type. The registered numbers run 0 to 7, in the same
     * order as the constants.
     */
    public static final class HtmlImageType extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase {

        public static final int Jpeg = 0;
        public static final int Png = 1;
        public static final int Bmp = 2;
        public static final int Gif = 3;
        public static final int Tiff = 4;
        public static final int Svg = 5;
        public static final int ZippedSvg = 6;
        public static final int Unknown = 7;

        private HtmlImageType() {
        }

        static {
            register(new EnumRegistration(HtmlImageType.class, Integer.class) {
                {
                    addMember("Jpeg", 0L);
                    addMember("Png", 1L);
                    addMember("Bmp", 2L);
                    addMember("Gif", 3L);
                    addMember("Tiff", 4L);
                    addMember("Svg", 5L);
                    addMember("ZippedSvg", 6L);
                    addMember("Unknown", 7L);
                }
            });
        }
    }

    /**
     * The constants are bytes and are registered with Byte as the underlying type. addMember is
     * given each constant cast to long, so the registered values always follow the constants.
     */
    public static final class FontEncodingRules extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase {

        public static final byte Default = 0;
        public static final byte DecreaseToUnicodePriorityLevel = 1;

        private FontEncodingRules() {
        }

        static {
            register(new EnumRegistration(FontEncodingRules.class, Byte.class) {
                {
                    addMember("Default", (long) Default);
                    addMember("DecreaseToUnicodePriorityLevel", (long) DecreaseToUnicodePriorityLevel);
                }
            });
        }
    }

    /**
     * Values for antialiasingProcessing, registered with Integer as the underlying type.
     */
    public static final class AntialiasingProcessingType extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase {

        public static final int NoAdditionalProcessing = 0;
        public static final int TryCorrectResultHtml = 1;

        private AntialiasingProcessingType() {
        }

        static {
            register(new EnumRegistration(AntialiasingProcessingType.class, Integer.class) {
                {
                    addMember("NoAdditionalProcessing", 0L);
                    addMember("TryCorrectResultHtml", 1L);
                }
            });
        }
    }

    /**
     * Values for fontSavingMode. The registration list in the static block decides which names
     * EnumBase knows for this type.
     */
    public static final class FontSavingModes extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase {

        public static final int AlwaysSaveAsWOFF = 0;
        public static final int AlwaysSaveAsTTF = 1;
        public static final int AlwaysSaveAsEOT = 2;
        public static final int SaveInAllFormats = 3;
        public static final int DontSave = 4;

        private FontSavingModes() {
        }

        static {
            register(new EnumRegistration(FontSavingModes.class, Integer.class) {
                {
                    addMember("AlwaysSaveAsWOFF", 0L);
                    addMember("AlwaysSaveAsTTF", 1L);
                    addMember("AlwaysSaveAsEOT", 2L);
                    addMember("SaveInAllFormats", 3L);
                }
            });
        }
    }

    /**
     * A callback that returns a string for a ResourceSavingInfo. Its asynchronous pair,
     * beginInvoke2/endInvoke2, has package access, while the other delegates here expose public
     * beginInvoke/endInvoke.
     */
    public abstract static class ResourceSavingStrategy extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.Delegate {

        public abstract String invoke(SaveOptions.ResourceSavingInfo args);

        /**
         * Wraps invoke in an AsyncTask tied to this delegate, the callback and the state, and
         * hands it to AsyncInvoker.begin. The handle returned is what endInvoke2 takes.
         */
        final IAsyncResult beginInvoke2(final SaveOptions.ResourceSavingInfo info, AsyncCallback callback, Object state) {
            return com.belvovio.merger.internal.c.a.pd.internal.threading.AsyncInvoker.begin(new com.belvovio.merger.internal.c.a.pd.internal.threading.AsyncTask(this, callback, state) {
                @Override
                public void run() {
                    // Pushes the string onto the delegate, because run cannot return a value.
                    // endInvoke2 then reads it back with peekResult.
                    ResourceSavingStrategy.this.pushResult(ResourceSavingStrategy.this.invoke(info));
                }
            });
        }

        /**
         * Passes this delegate and the handle to AsyncInvoker.end, then converts the value pushed
         * by run to a String with TypeConverter.
         */
        final String endInvoke2(IAsyncResult asyncResult) {
            com.belvovio.merger.internal.c.a.pd.internal.threading.AsyncInvoker.end(this, asyncResult);
            return com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.convert(peekResult(), String.class);
        }
    }

    /**
     * A callback that receives a CssSavingInfo and returns nothing. Under either embedding mode
     * that places CSS inside the HTML, validateSaveOptions requires it to be null.
     */
    public abstract static class CssSavingStrategy extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.Delegate {

        public abstract void invoke(CssSavingInfo args);

        /**
         * Runs invoke inside an AsyncTask started by AsyncInvoker.begin. No result is pushed,
         * since invoke is void.
         */
        public final IAsyncResult beginInvoke(final CssSavingInfo info, AsyncCallback callback, Object state) {
            return com.belvovio.merger.internal.c.a.pd.internal.threading.AsyncInvoker.begin(new com.belvovio.merger.internal.c.a.pd.internal.threading.AsyncTask(this, callback, state) {
                @Override
                public void run() {
                    CssSavingStrategy.this.invoke(info);
                }
            });
        }

        /**
         * Only completes the call through AsyncInvoker.end; there is no value to read back.
         */
        public final void endInvoke(IAsyncResult asyncResult) {
            com.belvovio.merger.internal.c.a.pd.internal.threading.AsyncInvoker.end(this, asyncResult);
        }
    }

    /**
     * A callback for the markup of an HTML page. It receives a HtmlPageMarkupSavingInfo and
     * returns nothing, and its begin/end pair works the same way as the CSS one.
     */
    public abstract static class HtmlPageMarkupSavingStrategy extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.Delegate {

        public abstract void invoke(HtmlPageMarkupSavingInfo args);

        public final IAsyncResult beginInvoke(final HtmlPageMarkupSavingInfo info, AsyncCallback callback, Object state) {
            return com.belvovio.merger.internal.c.a.pd.internal.threading.AsyncInvoker.begin(new com.belvovio.merger.internal.c.a.pd.internal.threading.AsyncTask(this, callback, state) {
                @Override
                public void run() {
                    HtmlPageMarkupSavingStrategy.this.invoke(info);
                }
            });
        }

        public final void endInvoke(IAsyncResult asyncResult) {
            com.belvovio.merger.internal.c.a.pd.internal.threading.AsyncInvoker.end(this, asyncResult);
        }
    }

    /**
     * A callback that returns a CSS URL string. When CSS is split into pages, validateFileSaving
     * calls it directly and requires a "{0}" placeholder in the result.
     */
    public abstract static class CssUrlMakingStrategy extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.Delegate {

        public abstract String invoke(CssUrlRequestInfo args);

        /**
         * Same pattern as the resource strategy: run pushes invoke's string, and endInvoke reads
         * it back.
         */
        public final IAsyncResult beginInvoke(final CssUrlRequestInfo info, AsyncCallback callback, Object state) {
            return com.belvovio.merger.internal.c.a.pd.internal.threading.AsyncInvoker.begin(new com.belvovio.merger.internal.c.a.pd.internal.threading.AsyncTask(this, callback, state) {
                @Override
                public void run() {
                    CssUrlMakingStrategy.this.pushResult(CssUrlMakingStrategy.this.invoke(info));
                }
            });
        }

        /**
         * Finishes the call through AsyncInvoker.end, then converts the pushed result to a String
         * with TypeConverter.
         */
        public final String endInvoke(IAsyncResult asyncResult) {
            com.belvovio.merger.internal.c.a.pd.internal.threading.AsyncInvoker.end(this, asyncResult);
            return com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter.convert(peekResult(), String.class);
        }
    }

    /**
     * Data passed to HtmlPageMarkupSavingStrategy. The constructor has package access, so only
     * code in this package creates instances.
     */
    public static class HtmlPageMarkupSavingInfo {

        HtmlPageMarkupSavingInfo() {
        }

        private String privateSupposedFileName;

        public String getSupposedFileName() {
            return privateSupposedFileName;
        }

        public void setSupposedFileName(String value) {
            privateSupposedFileName = value;
        }

        /**
         * Kept by reference; this class neither opens nor closes the stream.
         */
        private InputStream privateContentStream;

        public InputStream getContentStream() {
            return privateContentStream;
        }

        public void setContentStream(InputStream value) {
            privateContentStream = value;
        }

        /**
         * Starts at 0, while HtmlHostPageNumber below starts at 1.
         */
        private int privatePdfHostPageNumber = 0;

        public int getPdfHostPageNumber() {
            return privatePdfHostPageNumber;
        }

        public void setPdfHostPageNumber(int value) {
            privatePdfHostPageNumber = value;
        }

        private int privateHtmlHostPageNumber = 1;

        public int getHtmlHostPageNumber() {
            return privateHtmlHostPageNumber;
        }

        public void setHtmlHostPageNumber(int value) {
            privateHtmlHostPageNumber = value;
        }

        /**
         * False by default. The callback can set it on the object it receives; nothing in this
         * class reads it.
         */
        private boolean privateCustomProcessingCancelled;

        public boolean isCustomProcessingCancelled() {
            return privateCustomProcessingCancelled;
        }

        public void setCustomProcessingCancelled(boolean value) {
            privateCustomProcessingCancelled = value;
        }
    }

    /**
     * Data passed to CssSavingStrategy: a CSS number, a suggested URL and the content stream. The
     * constructor has package access.
     */
    public static class CssSavingInfo {

        CssSavingInfo() {
        }

        private int privateCssNumber;

        public int getCssNumber() {
            return privateCssNumber;
        }

        public void setCssNumber(int value) {
            privateCssNumber = value;
        }

        private String privateSupposedURL;

        public String getSupposedURL() {
            return privateSupposedURL;
        }

        public void setSupposedURL(String value) {
            privateSupposedURL = value;
        }

        /**
         * Held by reference only; this class does not manage the stream's lifetime.
         */
        private InputStream privateContentStream;

        public InputStream getContentStream() {
            return privateContentStream;
        }

        public void setContentStream(InputStream value) {
            privateContentStream = value;
        }
    }

    /**
     * Its only content is a cancel flag. validateFileSaving creates a new one, with the flag
     * false, for each check of the CSS URL strategy.
     */
    public static class CssUrlRequestInfo {

        private boolean privateCustomProcessingCancelled;

        public boolean isCustomProcessingCancelled() {
            return privateCustomProcessingCancelled;
        }

        public void setCustomProcessingCancelled(boolean value) {
            privateCustomProcessingCancelled = value;
        }
    }

    /**
     * Image details passed to resource saving. Its public constructor passes 0 to the
     * ResourceSavingInfo constructor.
     */
    public static class HtmlImageSavingInfo extends SaveOptions.ResourceSavingInfo {

        public HtmlImageSavingInfo() {
            super(0);
        }

        /**
         * Holds an HtmlImageType value; the default 0 is Jpeg.
         */
        private int privateImageType;

        public int getImageType() {
            return privateImageType;
        }

        public void setImageType(int value) {
            privateImageType = value;
        }

        /**
         * Holds an ImageParentTypes value; the default 0 is HtmlPage.
         */
        private int privateParentType;

        public int getParentType() {
            return privateParentType;
        }

        public void setParentType(int value) {
            privateParentType = value;
        }

        /**
         * Both page numbers here start at 1.
         */
        private int privatePdfHostPageNumber = 1;

        public int getPdfHostPageNumber() {
            return privatePdfHostPageNumber;
        }

        public void setPdfHostPageNumber(int value) {
            privatePdfHostPageNumber = value;
        }

        private int privateHtmlHostPageNumber = 1;

        public int getHtmlHostPageNumber() {
            return privateHtmlHostPageNumber;
        }

        public void setHtmlHostPageNumber(int value) {
            privateHtmlHostPageNumber = value;
        }
    }

    /**
     * Has no initializer, but every constructor sets it to FontEncodingRules.Default.
     */
    private byte fontEncodingStrategy;
    /**
     * False unless set.
     */
    private boolean pagesFlowTypeDependsOnViewersScreenSize;
    private boolean trySaveTextUnderliningAndStrikeoutingInCss = false;

    /**
     * Gets strategy of encoding fonts content.
     */
    public byte getFontEncodingStrategy() {
        return fontEncodingStrategy;
    }

    /**
     * Sets strategy of encoding fonts content.
     */
    public void setFontEncodingStrategy(byte value) {
        fontEncodingStrategy = value;
    }

    public boolean isPagesFlowTypeDependsOnViewersScreenSize() {
        return pagesFlowTypeDependsOnViewersScreenSize;
    }

    public void setPagesFlowTypeDependsOnViewersScreenSize(boolean value) {
        pagesFlowTypeDependsOnViewersScreenSize = value;
    }

    public boolean isTrySaveTextUnderliningAndStrikeoutingInCss() {
        return trySaveTextUnderliningAndStrikeoutingInCss;
    }

    public void setTrySaveTextUnderliningAndStrikeoutingInCss(boolean value) {
        trySaveTextUnderliningAndStrikeoutingInCss = value;
    }

    /**
     * Chains to HtmlSaveOptions(1), which in turn chains to the two-argument constructor with
     * fixedLayout true.
     */
    public HtmlSaveOptions() {
        this(1);
    }

    /**
     * Keeps the given document type and turns fixed layout on.
     */
    public HtmlSaveOptions(int documentType) {
        this(documentType, true);
    }

    /**
     * Uses document type 1 with the given layout flag.
     */
    public HtmlSaveOptions(boolean fixedLayout) {
        this(1, fixedLayout);
    }

    /**
     * Every other constructor ends up here, so any default that must hold for all instances
     * belongs in this body.
     */
    public HtmlSaveOptions(int documentType, boolean fixedLayout) {
        // Instance field initializers in this class, such as imageResolution 96, batchSize 100 and
        // partsEmbeddingMode NoEmbedding, run right after super() returns. The rest of this body
        // therefore sees them already set.
        super();
        // The field has no initializer, so this explicit call is what sets marked content to stay
        // off as layers.
        setConvertMarkedContentToLayers(false);
        // saveFormat is not declared in this class; here it is set to Html for every instance.
        saveFormat = com.belvovio.merger.internal.c.a.pd.SaveFormat.Html;
        this.documentType = documentType;
        this.fixedLayout = fixedLayout;
        setFontEncodingStrategy(FontEncodingRules.Default);
    }

    /**
     * Has no initializer; the constructors always assign it, with 1 when no type is passed.
     */
    private int documentType;

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int value) {
        documentType = value;
    }

    /**
     * False by default; it is only stored here.
     */
    private boolean compressSvgGraphicsIfAny;

    public boolean isCompressSvgGraphicsIfAny() {
        return compressSvgGraphicsIfAny;
    }

    public void setCompressSvgGraphicsIfAny(boolean value) {
        compressSvgGraphicsIfAny = value;
    }

    /**
     * Null by default. Under EmbedAllIntoHtml, validateSaveOptions rejects any value that is
     * neither null nor empty.
     */
    private String specialFolderForSvgImages = null;
    /**
     * Same rule as the SVG folder: under EmbedAllIntoHtml, validation throws for a value that is
     * not null and not empty.
     */
    private String specialFolderForAllImages = null;
    /**
     * Beyond the rule stated on its getter, it is also rejected when saving to a stream and under
     * EmbedAllIntoHtml.
     */
    private boolean splitCssIntoPages;
    /**
     * Null by default; no validation looks at it.
     */
    private String cssClassNamesPrefix;

    /**
     * Special folder in which SVG images are saved.
     */
    public String getSpecialFolderForSvgImages() {
        return specialFolderForSvgImages;
    }

    public void setSpecialFolderForSvgImages(String value) {
        specialFolderForSvgImages = value;
    }

    /**
     * Special folder in which all images are saved.
     */
    public String getSpecialFolderForAllImages() {
        return specialFolderForAllImages;
    }

    public void setSpecialFolderForAllImages(String value) {
        specialFolderForAllImages = value;
    }

    /**
     * May be "true" only if "SplitIntoPages" is "true" as well.
     */
    public boolean isSplitCssIntoPages() {
        return splitCssIntoPages;
    }

    public void setSplitCssIntoPages(boolean value) {
        splitCssIntoPages = value;
    }

    /**
     * Prefix for names of CSS classes used in result HTML.
     */
    public String getCssClassNamesPrefix() {
        return cssClassNamesPrefix;
    }

    public void setCssClassNamesPrefix(String value) {
        cssClassNamesPrefix = value;
    }

    /**
     * False by default. validateSaveOptions rejects true when saving to a stream and under
     * EmbedAllIntoHtml. It is also the flag that splitCssIntoPages depends on when saving to
     * files.
     */
    private boolean splitIntoPages;

    public boolean isSplitIntoPages() {
        return splitIntoPages;
    }

    public void setSplitIntoPages(boolean value) {
        splitIntoPages = value;
    }

    /**
     * Defaults to NoEmbedding (2). When saving to a stream, this default needs all three custom
     * strategies: CSS URL creation, CSS saving and resource saving.
     */
    private int partsEmbeddingMode = PartsEmbeddingModes.NoEmbedding;

    /**
     * Specifies which parts (CSS, images and other resources) are embedded into result HTML.
     */
    public int getPartsEmbeddingMode() {
        return partsEmbeddingMode;
    }

    /**
     * Any int is accepted here. A value other than 0, 1 or 2 fails only later, in the default
     * branch of validateSaveOptions.
     */
    public void setPartsEmbeddingMode(int value) {
        partsEmbeddingMode = value;
    }

    private int htmlMarkupGenerationMode = HtmlMarkupGenerationModes.WriteAllHtml;

    public int getHtmlMarkupGenerationMode() {
        return htmlMarkupGenerationMode;
    }

    public void setHtmlMarkupGenerationMode(int value) {
        htmlMarkupGenerationMode = value;
    }

    /**
     * Defaults to 1, but EmbedAllIntoHtml requires 2. Switching to that embedding mode therefore
     * also needs this setter called.
     */
    private int rasterImagesSavingMode = RasterImagesSavingModes.AsExternalPngFilesReferencedViaSvg;

    public int getRasterImagesSavingMode() {
        return rasterImagesSavingMode;
    }

    public void setRasterImagesSavingMode(int value) {
        rasterImagesSavingMode = value;
    }

    private boolean removeEmptyAreasOnTopAndBottom = false;

    public boolean isRemoveEmptyAreasOnTopAndBottom() {
        return removeEmptyAreasOnTopAndBottom;
    }

    public void setRemoveEmptyAreasOnTopAndBottom(boolean value) {
        removeEmptyAreasOnTopAndBottom = value;
    }

    /**
     * Set by the constructors: true unless false is passed.
     */
    private boolean fixedLayout;

    public boolean isFixedLayout() {
        return fixedLayout;
    }

    public void setFixedLayout(boolean value) {
        fixedLayout = value;
    }

    /**
     * Defaults to 96; the setter accepts any int.
     */
    private int imageResolution = 96;

    /**
     * Indicates resolution of images saved.
     */
    public int getImageResolution() {
        return imageResolution;
    }

    public void setImageResolution(int value) {
        imageResolution = value;
    }

    private String defaultFontName;

    /**
     * Name of font, to be used in case of absence of needed font.
     */
    public String getDefaultFontName() {
        return defaultFontName;
    }

    public void setDefaultFontName(String value) {
        defaultFontName = value;
    }

    /**
     * Defaults to 100. The final overrides below return and store it without any range check.
     */
    private int batchSize = 100;

    /**
     * Gets or sets size of batch of pages, processed a one moment.
     */
    @Override
    public final int getBatchSize() {
        return batchSize;
    }

    @Override
    public final void setBatchSize(int value) {
        batchSize = value;
    }

    /**
     * A final override over the shared array field declared at the top of the class. It may return
     * null when no list was set.
     */
    @Override
    public final int[] getExplicitListOfSavedPages() {
        return explicitListOfSavedPages;
    }

    @Override
    public final void setExplicitListOfSavedPages(int[] value) {
        explicitListOfSavedPages = value;
    }

    /**
     * Created with the object and with no setter, so callers add sources to the collection
     * returned by the getter.
     */
    private com.belvovio.merger.internal.c.a.pd.text.FontSourceCollection fontSources = new
            com.belvovio.merger.internal.c.a.pd.text.FontSourceCollection();

    public com.belvovio.merger.internal.c.a.pd.text.FontSourceCollection getFontSources() {
        return fontSources;
    }

    /**
     * Null means no custom strategy. validateSaveOptions forbids a value under EmbedAllIntoHtml,
     * and requires one for stream saving under the other two modes.
     */
    private ResourceSavingStrategy customResourceSavingStrategy = null;

    /**
     * Called when a resource file (for example, a picture or a CSS file) should be saved.
     */
    public ResourceSavingStrategy getCustomResourceSavingStrategy() {
        return customResourceSavingStrategy;
    }

    public void setCustomResourceSavingStrategy(ResourceSavingStrategy value) {
        customResourceSavingStrategy = value;
    }

    /**
     * Under file saving, must be set or left null together with the CSS URL strategy.
     */
    private CssSavingStrategy customCssSavingStrategy = null;

    public CssSavingStrategy getCustomCssSavingStrategy() {
        return customCssSavingStrategy;
    }

    public void setCustomCssSavingStrategy(CssSavingStrategy value) {
        customCssSavingStrategy = value;
    }

    private HtmlPageMarkupSavingStrategy customHtmlSavingStrategy = null;

    public HtmlPageMarkupSavingStrategy getCustomHtmlSavingStrategy() {
        return customHtmlSavingStrategy;
    }

    public void setCustomHtmlSavingStrategy(HtmlPageMarkupSavingStrategy value) {
        customHtmlSavingStrategy = value;
    }

    /**
     * Under file saving, must be paired with the CSS saving strategy. With split CSS, it is also
     * called during validation.
     */
    private CssUrlMakingStrategy customStrategyOfCssUrlCreation = null;

    public CssUrlMakingStrategy getCustomStrategyOfCssUrlCreation() {
        return customStrategyOfCssUrlCreation;
    }

    public void setCustomStrategyOfCssUrlCreation(CssUrlMakingStrategy value) {
        customStrategyOfCssUrlCreation = value;
    }

    /**
     * Checks the options in two stages: first the rules of the embedding mode, then the rules of
     * the target, a stream or files. For example, EmbedCssOnly to a stream, with only a resource
     * strategy set and both split flags false, passes the switch and the stream checks alike.
     */
    void validateSaveOptions(boolean isStream) {
        switch (getPartsEmbeddingMode()) {
            case PartsEmbeddingModes.EmbedAllIntoHtml:
                // A single embedded HTML cannot be split, so page splitting is refused first.
                if (splitIntoPages) {
                    throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                            (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{"If selected mode of embedding of all resources into one HTML(PartsEmbeddingModes.EmbedAllIntoHtml), ",
                                    "splitting of result into pages not allowed, please set HtmlSaveOptions" + ".SplitIntoPages to 'false'"}));
                }
                if (isSplitCssIntoPages()) {
                    throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                            (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{"If selected mode of embedding of all resources into one HTML(PartsEmbeddingModes.EmbedAllIntoHtml), ",
                                    "splitting of CSSes for pages not allowed. Please set HtmlSaveOptions.SplitCssIntoPages to 'false'"}));
                }
                // In this mode no custom CSS saving, CSS URL or resource strategy may be set; each
                // one is checked in turn.
                if (getCustomCssSavingStrategy() != null) {
                    throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                            (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{"If selected mode of embedding into HTML(PartsEmbeddingModes.EmbedAllIntoHtml), custom CSS saving ",
                                    "strategy not allowed and must be null! Please set HtmlSaveOptions.CustomCssSavingStrategy = null!'"}));
                }
                if (getCustomStrategyOfCssUrlCreation() != null) {
                    throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                            (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{"If selected mode of embedding CSSes into HTML(PartsEmbeddingModes.EmbedAllIntoHtml), custom CSS URL ",
                                    "creation strategy not allowed and must be null! ",
                                    "Please set HtmlSaveOptions.CustomStrategyOfCssUrlCreation = null!'"}));
                }

                if (getCustomResourceSavingStrategy() != null) {
                    throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                            (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{"If selected mode of embedding of external resources into HTML (PartsEmbeddingModes.EmbedAllIntoHtml), ",
                                    "custom resource saving strategy not allowed and must be null! ",
                                    "Please set HtmlSaveOptions.CustomResourceSavingStrategy = null!'"}));
                }
                // Raster images must use mode 2. The default mode of 1 fails here unless it was
                // changed.
                if (getRasterImagesSavingMode() != RasterImagesSavingModes.AsEmbeddedPartsOfPngPageBackground) {
                    throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                            (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{"If selected mode of embedding into HTML (PartsEmbeddingModes.EmbedAllIntoHtml), ",
                                    "images can be saved only as embedded PNGs, so, please use HtmlSaveOptions.RasterImagesSavingMode = ",
                                    "RasterImagesSavingModes.AsEmbeddedPartsOfPngPageBackground!"}));
                }
                // isNullOrEmpty lets both null and an empty string through, so either one counts
                // as unset.
                if (!com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.isNullOrEmpty(getSpecialFolderForAllImages())) {
                    throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                            (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{"If selected mode of embedding of images into HTML(PartsEmbeddingModes.EmbedAllIntoHtml), ",
                                    "images will be saved only as PNGs embedded in HTML, so, setting HtmlSaveOptions.SpecialFolderForAllImages='",
                                    getSpecialFolderForAllImages(), "' not allowed. Please use HtmlSaveOptions.SpecialFolderForAllImages = null!"}));
                }
                if (!com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.isNullOrEmpty(getSpecialFolderForSvgImages())) {
                    throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                            (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{"If selected mode of embedding of images into HTML(PartsEmbeddingModes.EmbedAllIntoHtml), ",
                                    "images will be saved only as PNGs embedded in HTML, so, setting ",
                                    "HtmlSaveOptions.SpecialFolderForSvgImage='", getSpecialFolderForSvgImages(),
                                    "' not allowed. ", "Please use HtmlSaveOptions.SpecialFolderForSvgImages = null!"}));
                }
                break;
            // Only the two CSS strategies are refused here. The resource strategy and the split
            // flags are left to the target-specific checks.
            case PartsEmbeddingModes.EmbedCssOnly:
                if (getCustomCssSavingStrategy() != null) {
                    throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                            (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{"If selected mode of embedding Csses into HTML(PartsEmbeddingModes.EmbedOnlyCss), ",
                                    "custom CSS saving strategy not allowed and must be null! ",
                                    "Please set HtmlSaveOptions.CustomCssSavingStrategy = null!'"}));
                }
                if (getCustomStrategyOfCssUrlCreation() != null) {
                    throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                            (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{"If selected mode of embedding Csses into HTML(PartsEmbeddingModes.EmbedOnlyCss), ",
                                    "custom CSS URL creation strategy not allowed and must be null! ",
                                    "Please set HtmlSaveOptions.CustomStrategyOfCssUrlCreation = null!'"}));
                }
                break;
            // NoEmbedding adds no rules of its own; the target checks below still apply.
            case PartsEmbeddingModes.NoEmbedding:
                break;
            // Any int outside 0 to 2 lands here and throws.
            default:
                throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException("Unexpected  PartsEmbeddingMode detected (14)!");
        }
        // Runs only when the switch did not throw.
        if (isStream) {
            validateStreamSaving();
        } else {
            validateFileSaving();
        }
    }

    /**
     * With a stream there are no separate files to write, so resources that are not embedded need
     * caller strategies, and splitting is refused.
     */
    private void validateStreamSaving() {
        if (getPartsEmbeddingMode() == PartsEmbeddingModes.NoEmbedding) {
            // All three strategies are required, so one null is enough to throw. For example, CSS
            // saving and resource saving set, but the URL strategy null, throws.
            if ((getCustomStrategyOfCssUrlCreation() == null) || (getCustomCssSavingStrategy() == null) ||
                    (getCustomResourceSavingStrategy() == null)) {
                throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                        (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{
                                "Inconsistent saving options detected: 'CustomStrategyOfCssUrlCreation', 'CustomCssSavingStrategy', ",
                                "'CustomResourceSavingStrategy' may not be null when requested saving to stream without embedding CSS and resources!"}));
            }
        } else if (getPartsEmbeddingMode() == PartsEmbeddingModes.EmbedCssOnly) {
            // Under EmbedCssOnly, only resources are still external, so only the resource strategy
            // is required. EmbedAllIntoHtml needs none here.
            if (getCustomResourceSavingStrategy() == null) {
                throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                        (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{
                                "Inconsistent saving options detected: 'CustomResourceSavingStrategy' may not be null when requested ",
                                "saving to stream without embedding resources!"}));
            }
        }
        // Checked for every embedding mode, after the strategy checks.
        if (isSplitIntoPages()) {
            throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                    ("Inconsistent saving options detected: 'SplitIntoPages' may not be 'true' when " +
                            "requested saving to stream!");
        }
        if (isSplitCssIntoPages()) {
            throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                    ("Inconsistent saving options detected: 'SplitCssIntoPages' may not be 'true' " +
                            "when requested saving to stream!");
        }
    }

    /**
     * File saving allows default handling, but the two CSS strategies must come as a pair, and
     * split CSS needs page splitting plus a usable URL pattern.
     */
    private void validateFileSaving() {

        // The XOR is true when exactly one of the two is null. URL set with CSS saving null gives
        // false ^ true = true and throws, while both null or both set passes.
        if ((getCustomStrategyOfCssUrlCreation() == null) ^ (getCustomCssSavingStrategy() == null)) {
            throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                    (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{
                            "Inconsistent saving options detected: 'CustomStrategyOfCssUrlCreation' " + "and "
                            , "'CustomCssSavingStrategy' must be both set or both unset!"}));
        }
        // Split CSS without page splitting throws. Page splitting without split CSS is allowed.
        if (isSplitCssIntoPages() && (!isSplitIntoPages())) {
            throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                    (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{
                            "Inconsistent saving options detected: 'SplitCssIntoPages' can be 'true' only "
                            , "if 'SplitIntoPages' also is 'true'!"}));
        }
        // The caller's URL strategy is run synchronously during validation, with a new request
        // object. Its cancel flag is not read afterward.
        if (isSplitCssIntoPages() && (getCustomStrategyOfCssUrlCreation() != null)) {
            CssUrlRequestInfo requestInfo = new CssUrlRequestInfo();

            // The returned URL must be a format string with a page number placeholder
            String cssUrl = getCustomStrategyOfCssUrlCreation().invoke(requestInfo);
            // For example, "styles-page_{0}.css" passes, while "styles.css" has no "{0}" and
            // throws.
            if (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.indexOf(cssUrl, "{0}") == -1) {
                throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException
                        (com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter.concat(new String[]{
                                "Inconsistent saving options detected: if 'SplitCssIntoPages' set as 'true' and "
                                , "'CustomStrategyOfCssUrlCreation' set, then 'CustomStrategyOfCssUrlCreation()' must "
                                , "return formatting string like this one : 'SomeTargetLocation-page_{0}.css' that can be "
                                , "used with string.Format() method to generate URL for this or that page number!"}));
            }
        }
    }

    /**
     * Defaults to 0, and the getter and setter are marked deprecated.
     */
    private int additionalMarginWidthInPoints = 0;

    @Deprecated
    public int getAdditionalMarginWidthInPoints() {
        return additionalMarginWidthInPoints;
    }
    @Deprecated
    public void setAdditionalMarginWidthInPoints(int value) {
        // Negative values throw ArgumentOutOfRangeException before the assignment, so the old
        // value stays. Zero is accepted.
        if (value < 0) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException("AdditionalMarginWidthInPoints may not be " +
                    "negative!");
        }
        additionalMarginWidthInPoints = value;
    }

    private boolean useZOrder = false;

    public boolean isUseZOrder() {
        return useZOrder;
    }

    public void setUseZOrder(boolean value) {
        useZOrder = value;
    }

    /**
     * Has no initializer; the constructor turns it off explicitly.
     */
    private boolean convertMarkedContentToLayers;

    public boolean isConvertMarkedContentToLayers() {
        return convertMarkedContentToLayers;
    }

    public void setConvertMarkedContentToLayers(boolean value) {
        convertMarkedContentToLayers = value;
    }

    /**
     * Defaults to 0.0f, and the setter does not check the value.
     */
    private float minimalLineWidth;

    public float getMinimalLineWidth() {
        return minimalLineWidth;
    }

    public void setMinimalLineWidth(float value) {
        minimalLineWidth = value;
    }

    private boolean preventGlyphsGrouping;

    public boolean isPreventGlyphsGrouping() {
        return preventGlyphsGrouping;
    }

    public void setPreventGlyphsGrouping(boolean value) {
        preventGlyphsGrouping = value;
    }

    private boolean simpleTextboxModeGrouping = false;

    public final boolean isSimpleTextboxModeGrouping() {
        return simpleTextboxModeGrouping;
    }

    public final void setSimpleTextboxModeGrouping(boolean value) {
        simpleTextboxModeGrouping = value;
    }

    /**
     * Has package access and false by default, so only code in this package can turn it on.
     */
    private boolean preserveTextRuns;

    final boolean isPreserveTextRuns() {
        return preserveTextRuns;
    }

    final void setPreserveTextRuns(boolean value) {
        preserveTextRuns = value;
    }

    private boolean renderTextAsImage = false;

    public void setRenderTextAsImage(boolean value) {
        renderTextAsImage = value;
    }

    public boolean isRenderTextAsImage() {
        return renderTextAsImage;
    }

    /**
     * Package-private state that starts at 0. Code in this package can set it or return it to 0
     * through resetPageLayerIndex.
     */
    private int pageLayerIndex;

    int getPageLayerIndex() {
        return pageLayerIndex;
    }

    void setPageLayerIndex(int value) {
        pageLayerIndex = value;
    }

    /**
     * Goes through the setter rather than writing the field, so both paths store the value the
     * same way.
     */
    void resetPageLayerIndex() {
        setPageLayerIndex(0);
    }
}
