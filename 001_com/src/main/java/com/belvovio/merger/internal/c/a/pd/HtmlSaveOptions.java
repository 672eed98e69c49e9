/*
 * Holds the settings for saving a PDF document as HTML. Most of it is plain fields with getters
 * and setters. Nested integer-constant classes register their names with EnumBase, and abstract
 * strategy classes let a caller take over how CSS, resources, CSS URLs and page markup are
 * written. Small info objects carry the data handed to those strategies. Every constructor ends in
 * the two-argument form, which fixes the save format, document type, layout flag and a few
 * defaults. validateEmbeddingOptions reads the current field values, so it must run after
 * configuration is complete; it checks the embedding mode first and then either the stream rules
 * or the file rules.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.async.AsyncBridge;
import com.belvovio.merger.internal.c.a.pd.internal.async.AsyncCallbackWrapper;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AsyncDelegateBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AsyncResult;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DelegateBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.text.FontSourceCollection;

import java.io.InputStream;

/**
 * This class provides the options for saving PDF in HTML format
 */
public class HtmlSaveOptions extends UnifiedSaveOptions implements IPageSetOptions, IPipelineOptions
{
    /**
     * Values are plain ints stored in antialiasingProcessing; the private constructor prevents
     * instances, so the class serves only as a holder of constants and their registered names.
     */
    public static final class AntialiasingProcessingType extends EnumBase
    {
        /**
         * Zero, the same value antialiasingProcessing starts with.
         */
        public static final int NoAdditionalProcessing = 0;

        /**
         * Tries to merge background images of symbols in resulting HTML.
         */
        public static final int TryCorrectResultHtml = 1;

        private AntialiasingProcessingType()
        {
        }

        /**
         * Runs once when the class is initialised and pairs each name with its number in the
         * EnumBase registry; Integer.class matches the int type of the constants.
         */
        static
        {
            EnumBase.register(new EnumBase.EnumEntryBuilder(AntialiasingProcessingType.class, Integer.class)
            {

                {
                    // The long literals passed to addEntry must stay equal to the constants above,
                    // or registered names and field values would disagree.
                    addEntry("NoAdditionalProcessing", 0l);
                    addEntry("TryCorrectResultHtml", 1l);
                }
            });
        }
    }

    /**
     * Null means no handler is set; this class only stores the handler and never calls it itself.
     */
    private ConversionProgressEventHandler customProgressHandler = null;

    /**
     * Gets the custom progress handler for the current operation.
     *
     * @return The progress event handler.
     */
    public ConversionProgressEventHandler getCustomProgressHandler()
    {
        return customProgressHandler;
    }

    /**
     * Sets the custom progress handler for the current operation.
     *
     * @param value
     * The progress event handler.
     */
    public void setCustomProgressHandler(ConversionProgressEventHandler value)
    {
        customProgressHandler = value;
    }

    private boolean saveFullFont = false;

    /**
     * Only stores the flag; nothing in this class reads it.
     */
    public boolean isSaveFullFont()
    {
        return saveFullFont;
    }

    public void setSaveFullFont(boolean value)
    {
        saveFullFont = value;
    }

    /**
     * Holds one of the AntialiasingProcessingType constants, starting at NoAdditionalProcessing
     * (0).
     */
    private int antialiasingProcessing = 0;

    public int getAntialiasingProcessing()
    {
        return antialiasingProcessing;
    }

    /**
     * No range check, so any int is stored, including values that match no
     * AntialiasingProcessingType constant.
     */
    public void setAntialiasingProcessing(int value)
    {
        antialiasingProcessing = value;
    }

    /**
     * Stored flag only; false unless set.
     */
    private boolean saveTransparentTexts = false;

    public boolean isSaveTransparentTexts()
    {
        return saveTransparentTexts;
    }

    public void setSaveTransparentTexts(boolean value)
    {
        saveTransparentTexts = value;
    }

    /**
     * Stored flag only; false unless set.
     */
    private boolean saveShadowedTextsAsTransparentTexts = false;

    public boolean isSaveShadowedTextsAsTransparentTexts()
    {
        return saveShadowedTextsAsTransparentTexts;
    }

    public void setSaveShadowedTextsAsTransparentTexts(boolean value)
    {
        saveShadowedTextsAsTransparentTexts = value;
    }

    // / <summary>
    // / Gets or sets the mode of saving fonts.
    // / </summary>
    // / <value>The font saving mode. Default is FontSavingModes::AlwaysSaveAsWOFF.</value>
    private int fontSavingMode = FontSavingModes.AlwaysSaveAsWOFF;

    /**
     * Returns one of the FontSavingModes constants, or whatever int was last given to the setter.
     */
    public int getFontSavingMode()
    {
        return fontSavingMode;
    }

    /**
     * Accepts any int without checking it against FontSavingModes.
     */
    public void setFontSavingMode(int value)
    {
        fontSavingMode = value;
    }

    // / <summary>
    // / Gets or sets the additional page border.
    // / </summary>
    // / <value>The border info if any, i.e. if not set with null value. Default value is null.</value>
    private SaveOptions.BorderInfo pageBorderIfAny = null;

    /**
     * Null when no border was set, which is also the initial state.
     */
    public SaveOptions.BorderInfo getPageBorderIfAny()
    {
        return pageBorderIfAny;
    }

    /**
     * Passing null removes any previously set border.
     */
    public void setPageBorderIfAny(SaveOptions.BorderInfo value)
    {
        pageBorderIfAny = value;
    }

    // / <summary>
    // / Gets or sets parameters of page margin.
    // / </summary>
    // / <value>The page margin if any, i.e. if not set with null value. Default value is null.</value>
    private SaveOptions.MarginInfo pageMarginIfAny = null;

    /**
     * Null when no margin was set, which is also the initial state.
     */
    public SaveOptions.MarginInfo getPageMarginIfAny()
    {
        return pageMarginIfAny;
    }

    /**
     * Passing null removes any previously set margin.
     */
    public void setPageMarginIfAny(SaveOptions.MarginInfo value)
    {
        pageMarginIfAny = value;
    }

    /**
     * The letter positioning method.
     */
    private LettersPositioningMethods lettersPositioningMethod = LettersPositioningMethods.UsePixelUnitsInCssLetterSpacingForIE;

    /**
     * Gets the letter positioning method.
     *
     * @return The letter positioning method.
     */
    public LettersPositioningMethods getLettersPositioningMethod()
    {
        return lettersPositioningMethod;
    }

    /**
     * Sets the letter positioning method.
     *
     * @param value
     * The letter positioning method.
     */
    public void setLettersPositioningMethod(LettersPositioningMethods value)
    {
        lettersPositioningMethod = value;
    }


    // /// <summary>
    // /// Gets or sets the list of font names to be excluded.
    // /// </summary>
    private String[] excludeFontNameList;

    /**
     * Returns the stored array reference itself, so changes made to the returned array change
     * these options; null until a list is set.
     */
    public String[] getExcludeFontNameList()
    {
        return excludeFontNameList;
    }

    /**
     * Keeps the caller's array reference as given, without copying; null is accepted.
     */
    public void setExcludeFontNameList(String[] value)
    {
        excludeFontNameList = value;
    }

    // / <summary>
    // / Gets or sets custom strategy of resource saving.
    // / </summary>
    // / <value>The custom strategy of resource saving.</value>
    private ResourceSavingStrategy customResourceSavingStrategy = null;

    /**
     * Null unless set. validateEmbeddingOptions requires it to be null under EmbedAllIntoHtml, and
     * requires it to be non-null when saving to a stream under EmbedCssOnly or NoEmbedding.
     */
    public ResourceSavingStrategy getCustomResourceSavingStrategy()
    {
        return customResourceSavingStrategy;
    }

    /**
     * No check happens here; conflicts with the embedding mode only surface when
     * validateEmbeddingOptions runs.
     */
    public void setCustomResourceSavingStrategy(ResourceSavingStrategy value)
    {
        customResourceSavingStrategy = value;
    }

    // / <summary>
    // / Gets or sets custom strategy of CSS files saving.
    // / </summary>
    // / <value>The custom strategy of CSS files saving.</value>
    private CssSavingStrategy customCssSavingStrategy = null;

    /**
     * Must be null under EmbedAllIntoHtml and EmbedCssOnly. For file saving it must be set or
     * unset together with the CSS URL strategy, and for stream saving with NoEmbedding it must be
     * set.
     */
    public CssSavingStrategy getCustomCssSavingStrategy()
    {
        return customCssSavingStrategy;
    }

    public void setCustomCssSavingStrategy(CssSavingStrategy value)
    {
        customCssSavingStrategy = value;
    }

    // / <summary>
    // / Gets or sets custom strategy of HTML page markup saving.
    // / </summary>
    // / <value>The custom strategy of HTML page markup saving.</value>
    private HtmlPageMarkupSavingStrategy customHtmlSavingStrategy = null;

    /**
     * None of the validation methods shown here look at this strategy, so any value passes them.
     */
    public HtmlPageMarkupSavingStrategy getCustomHtmlSavingStrategy()
    {
        return customHtmlSavingStrategy;
    }

    public void setCustomHtmlSavingStrategy(HtmlPageMarkupSavingStrategy value)
    {
        customHtmlSavingStrategy = value;
    }

    /**
     * Follows the same null rules as the CSS saving strategy. In file saving with
     * splitCssIntoPages, validation calls it once and requires the returned string to contain the
     * placeholder {0}.
     */
    private CssUrlMakingStrategy customStrategyOfCssUrlCreation = null;

    public CssUrlMakingStrategy getCustomStrategyOfCssUrlCreation()
    {
        return customStrategyOfCssUrlCreation;
    }

    public void setCustomStrategyOfCssUrlCreation(CssUrlMakingStrategy value)
    {
        customStrategyOfCssUrlCreation = value;
    }

    // / <summary>
    // / Gets or sets whether to compress SVG graphics (if any) in output HTML.
    // / </summary>
    // / <value>Whether to compress SVG graphics (if any) in output HTML.</value>
    private boolean compressSvgGraphicsIfAny;

    /**
     * Java default false, since the field has no initialiser.
     */
    public boolean isCompressSvgGraphicsIfAny()
    {
        return compressSvgGraphicsIfAny;
    }

    public void setCompressSvgGraphicsIfAny(boolean value)
    {
        compressSvgGraphicsIfAny = value;
    }

    /**
     * A non-empty value is rejected when the embedding mode is EmbedAllIntoHtml; null and the
     * empty string both pass, because the check uses isNullOrEmpty.
     */
    private String specialFolderForSvgImages = null;

    public String getSpecialFolderForSvgImages()
    {
        return specialFolderForSvgImages;
    }

    public void setSpecialFolderForSvgImages(String value)
    {
        specialFolderForSvgImages = value;
    }

    /**
     * Same rule as the SVG folder: under EmbedAllIntoHtml only null or empty passes. A folder such
     * as "img" makes validation throw with that name quoted in the message.
     */
    private String specialFolderForAllImages = null;

    public String getSpecialFolderForAllImages()
    {
        return specialFolderForAllImages;
    }

    public void setSpecialFolderForAllImages(String value)
    {
        specialFolderForAllImages = value;
    }

    /**
     * Rejected under EmbedAllIntoHtml and for stream saving; for file saving it also requires
     * splitIntoPages to be true.
     */
    private boolean splitCssIntoPages;

    public boolean isSplitCssIntoPages()
    {
        return splitCssIntoPages;
    }

    public void setSplitCssIntoPages(boolean value)
    {
        splitCssIntoPages = value;
    }

    /**
     * Null until set; stored exactly as given.
     */
    private String cssClassNamesPrefix;

    public String getCssClassNamesPrefix()
    {
        return cssClassNamesPrefix;
    }

    public void setCssClassNamesPrefix(String value)
    {
        cssClassNamesPrefix = value;
    }

    /**
     * Rejected both under EmbedAllIntoHtml and when saving to a stream, so it is usable only for
     * file saving with the other two modes.
     */
    private boolean splitIntoPages;

    public boolean isSplitIntoPages()
    {
        return splitIntoPages;
    }

    public void setSplitIntoPages(boolean value)
    {
        splitIntoPages = value;
    }

    /**
     * Null unless set; part of the IPageSetOptions contract.
     */
    private int[] explicitListOfSavedPages;

    /**
     * Explicit list of numbers of pages which will be saved in output file.
     *
     * @return An array of page numbers or <value>null</value>
     */
    @Override
    public final int[] getExplicitListOfSavedPages()
    {
        // Returns the same array that was stored, not a copy.
        return explicitListOfSavedPages;
    }

    /**
     * Explicit list of numbers of pages which will be saved in output file.
     *
     * @param value
     * An array of page numbers or <value>null</value>
     */
    @Override
    public final void setExplicitListOfSavedPages(int[] value)
    {
        explicitListOfSavedPages = value;
    }

    /**
     * Starts at NoEmbedding (2). The setter accepts any int, but validateEmbeddingOptions throws
     * for anything other than 0, 1 or 2.
     */
    private int partsEmbeddingMode = PartsEmbeddingModes.NoEmbedding;

    public int getPartsEmbeddingMode()
    {
        return partsEmbeddingMode;
    }

    public void setPartsEmbeddingMode(int value)
    {
        partsEmbeddingMode = value;
    }

    /**
     * Starts at WriteAllHtml (0); stored without a check.
     */
    private int htmlMarkupGenerationMode = HtmlMarkupGenerationModes.WriteAllHtml;

    public int getHtmlMarkupGenerationMode()
    {
        return htmlMarkupGenerationMode;
    }

    public void setHtmlMarkupGenerationMode(int value)
    {
        htmlMarkupGenerationMode = value;
    }

    /**
     * Starts at AsExternalPngFilesReferencedViaSvg (1); stored without a check.
     */
    private int rasterImagesSavingMode = RasterImagesSavingModes.AsExternalPngFilesReferencedViaSvg;

    public int getRasterImagesSavingMode()
    {
        return rasterImagesSavingMode;
    }

    public void setRasterImagesSavingMode(int value)
    {
        rasterImagesSavingMode = value;
    }

    /**
     * Stored flag only; false unless set.
     */
    private boolean removeEmptyAreasOnTopAndBottom = false;


    public boolean isRemoveEmptyAreasOnTopAndBottom()
    {
        return removeEmptyAreasOnTopAndBottom;
    }

    public void setRemoveEmptyAreasOnTopAndBottom(boolean value)
    {
        removeEmptyAreasOnTopAndBottom = value;
    }


    /**
     * Same pattern as the other constant holders, but the constants are bytes and are registered
     * with Byte.class to match the fontEncodingStrategy field.
     */
    public static final class FontEncodingRules extends EnumBase
    {
        // / <summary>
        // / The default scheme of decreasing conversion level to unicode.
        // / </summary>
        public static final byte Default = 0;

        // / <summary>
        // / The old scheme of decreasing conversion level to unicode.
        // / </summary>
        public static final byte DecreaseToUnicodePriorityLevel = 1;

        private FontEncodingRules()
        {
        }

        /**
         * Registers the two names with their byte values; the literals must equal the constants
         * above.
         */
        static
        {
            EnumBase.register(new EnumBase.EnumEntryBuilder(FontEncodingRules.class, Byte.class)
            {

                {
                    addEntry("Default", 0l);
                    addEntry("DecreaseToUnicodePriorityLevel", 1l);

                }
            });
        }
    }


    /**
     * Set to FontEncodingRules.Default (0) by the constructor, which is also the Java default.
     */
    private byte fontEncodingStrategy;

    public byte getFontEncodingStrategy()
    {
        return fontEncodingStrategy;
    }

    public void setFontEncodingStrategy(byte value)
    {
        fontEncodingStrategy = value;
    }

    /**
     * Stored flag only; false unless set.
     */
    private boolean pagesFlowTypeDependsOnViewersScreenSize;

    public boolean isPagesFlowTypeDependsOnViewersScreenSize()
    {
        return pagesFlowTypeDependsOnViewersScreenSize;
    }

    public void setPagesFlowTypeDependsOnViewersScreenSize(boolean value)
    {
        pagesFlowTypeDependsOnViewersScreenSize = value;
    }

    // / <summary>
    // / Gets or sets the documentType of document. Defaults to HTML5
    // / </summary>
    private HtmlDocumentType documentType;

    /**
     * Stored flag only; false unless set.
     */
    private boolean trySaveTextUnderliningAndStrikeoutingInCss = false;

    public boolean isTrySaveTextUnderliningAndStrikeoutingInCss()
    {
        return trySaveTextUnderliningAndStrikeoutingInCss;
    }

    public void setTrySaveTextUnderliningAndStrikeoutingInCss(boolean value)
    {
        trySaveTextUnderliningAndStrikeoutingInCss = value;
    }


    // / <summary>
    // / Gets or sets the fixed layout (holding the layout proportions).
    // / </summary>
    private boolean fixedLayout;

    /**
     * Starts at 0, and the setter keeps it non-negative.
     */
    private int additionalMarginWidthInPoints = 0;

    @Deprecated
    public int getAdditionalMarginWidthInPoints()
    {
        return additionalMarginWidthInPoints;
    }

    @Deprecated
    public void setAdditionalMarginWidthInPoints(int value)
    {
        // The check runs before the assignment, so a rejected value leaves the old one in place.
        // For example, -1 throws ArgumentOutOfRangeException, while 0 and 5 are stored.
        if (value < 0)
        {
            throw new ArgumentOutOfRangeException("AdditionalMarginWidthInPoints may not be negative!");
        }
        additionalMarginWidthInPoints = value;
    }

    /**
     * Stored flag only; false unless set.
     */
    private boolean useZOrder = false;

    public boolean isUseZOrder()
    {
        return useZOrder;
    }

    public void setUseZOrder(boolean value)
    {
        useZOrder = value;
    }

    // / <summary>
    // / Gets or sets ImageResolution (DPI)
    // / </summary>
    // / <value>The HTML/EPUB image resolution (DPI). Default is "96".</value>
    private int imageResolution = 96;

    // / <summary>
    // / Gets or sets the default name of the font.
    // / </summary>
    private String defaultFontName;

    /**
     * The constructor sets this to false explicitly through its setter.
     */
    private boolean convertMarkedContentToLayers;

    public boolean isConvertMarkedContentToLayers()
    {
        return convertMarkedContentToLayers;
    }

    public void setConvertMarkedContentToLayers(boolean value)
    {
        convertMarkedContentToLayers = value;
    }

    /**
     * Starts at 0.0f, the Java default; the setter accepts any float, negative values included.
     */
    private float minimalLineWidth;

    public float getMinimalLineWidth()
    {
        return minimalLineWidth;
    }

    public void setMinimalLineWidth(float value)
    {
        minimalLineWidth = value;
    }

    /**
     * Stored flag only; false unless set.
     */
    private boolean preventGlyphsGrouping;

    public boolean isPreventGlyphsGrouping()
    {
        return preventGlyphsGrouping;
    }

    public void setPreventGlyphsGrouping(boolean value)
    {
        preventGlyphsGrouping = value;
    }

    /**
     * Stored flag only; false unless set.
     */
    private boolean simpleTextboxModeGrouping = false;

    public final boolean isSimpleTextboxModeGrouping()
    {
        return simpleTextboxModeGrouping;
    }

    public final void setSimpleTextboxModeGrouping(boolean value)
    {
        simpleTextboxModeGrouping = value;
    }

    /**
     * Starts at 100 and is part of the IPipelineOptions contract.
     */
    private int batchSize = 100;

    /**
     * Size of pieces in which it is rational to divide input PDF at the saving to HTML/EPUB if
     * enough free RAM available.
     * Defaults to 100.
     *
     * @return Size of pieces in which it is rational to divide input PDF at the saving to HTML/EPUB if
     * enough free RAM available.
     */
    @Override
    public final int getBatchSize()
    {
        return batchSize;
    }

    /**
     * Size of pieces in which it is rational to divide input PDF at the saving to HTML/EPUB if
     * enough free RAM available.
     * 
     * @param value
     * Size of pieces in which it is rational to divide input PDF at the saving to HTML/EPUB if
     * enough free RAM available.
     */
    @Override
    public final void setBatchSize(int value)
    {
        // No check here, so zero or negative sizes are stored as given.
        batchSize = value;
    }

    /**
     * Stored flag only; false unless set.
     */
    private boolean ignoreResourceFontErrors;

    public final boolean isIgnoreResourceFontErrors()
    {
        return ignoreResourceFontErrors;
    }

    public final void setIgnoreResourceFontErrors(boolean value)
    {
        ignoreResourceFontErrors = value;
    }

    /**
     * Stored flag only; false unless set.
     */
    private boolean flowLayoutParagraphFullWidth;

    public final boolean getFlowLayoutParagraphFullWidth()
    {
        return flowLayoutParagraphFullWidth;
    }

    public final void setFlowLayoutParagraphFullWidth(boolean value)
    {
        flowLayoutParagraphFullWidth = value;
    }

    /**
     * Stored flag only; false unless set.
     */
    private boolean renderTextAsImage = false;

    public void setRenderTextAsImage(boolean value)
    {
        renderTextAsImage = value;
    }

    public boolean isRenderTextAsImage()
    {
        return renderTextAsImage;
    }

    /**
     * The constructor assigns StringHelper.Empty, so the title is not null unless a caller sets
     * null later.
     */
    private String title;

    /**
     * Package-private access only. No constructor assigns it, so it stays null until setDirection
     * or setLeftToRightDirection is called.
     */
    private Direction direction;

    Direction getDirection()
    {
        return direction;
    }

    public final String getTitle()
    {
        return title;
    }

    public final void setTitle(String value)
    {
        title = value;
    }

    void setDirection(Direction value)
    {
        direction = value;
    }

    /**
     * Shortcut that routes Direction.L2R through setDirection.
     */
    void setLeftToRightDirection()
    {
        setDirection(Direction.L2R);
    }

    /**
     * Created once here, and the field is never reassigned, because the setter copies into this
     * instance.
     */
    private Nullable<Float> optionalFloatSetting = new Nullable<Float>();

    /**
     * Returns the live instance, so a caller who changes it changes these options.
     */
    final Nullable<Float> getOptionalFloatSetting()
    {
        return optionalFloatSetting;
    }

    final void setOptionalFloatSetting(Nullable<Float> value)
    {
        // Passes the existing instance to value.CloneTo instead of replacing the field, so
        // references obtained earlier from the getter keep pointing at the same object. A null
        // argument throws NullPointerException.
        value.CloneTo(optionalFloatSetting);
    }

    /**
     * Package-private flag; false unless set.
     */
    private boolean preserveTextBoxes = false;

    final boolean isPreserveTextBoxes()
    {
        return preserveTextBoxes;
    }

    final void setPreserveTextBoxes(boolean value)
    {
        preserveTextBoxes = value;
    }

    /**
     * Created once per options object and has no setter; callers add font sources to the
     * collection returned by the getter.
     */
    private FontSourceCollection fontSources = new FontSourceCollection();

    public FontSourceCollection getFontSources()
    {
        return fontSources;
    }


    /**
     * Chains to the one-argument form with Html5, which in turn passes fixed layout true.
     */
    public HtmlSaveOptions()
    {
        this(HtmlDocumentType.Html5);
    }

    /**
     * Defaults fixedLayout to true by chaining to the two-argument constructor.
     */
    public HtmlSaveOptions(HtmlDocumentType documentType)
    {
        this(documentType, true);
    }

    /**
     * Uses Html5 as the document type and keeps the given layout flag.
     */
    public HtmlSaveOptions(boolean fixedLayout)
    {
        this(HtmlDocumentType.Html5, fixedLayout);
    }

    /**
     * Every other constructor ends here, so defaults that belong to all instances go in this body.
     */
    public HtmlSaveOptions(HtmlDocumentType documentType, boolean fixedLayout)
    {
        setTitle(StringHelper.Empty);
        setConvertMarkedContentToLayers(false);
        // saveFormat is not declared in this class, so it comes from a superclass; setting it
        // marks these options as HTML output.
        saveFormat = SaveFormat.Html;
        this.documentType = documentType;
        this.fixedLayout = fixedLayout;
        // Also sets explicitly a value the field would already have by Java default (0).
        setFontEncodingStrategy(FontEncodingRules.Default);
    }

    /**
     * Gets the documentType of document.
     *
     * @return The documentType of document.
     */
    public HtmlDocumentType getDocumentType()
    {
        // Html5 unless another type was passed to a constructor or setDocumentType.
        return documentType;
    }

    /**
     * Sets the documentType of document.
     *
     * @param value
     * The documentType of document.
     */
    public void setDocumentType(HtmlDocumentType value)
    {
        documentType = value;
    }

    // / <summary>
    // / Gets whether the layout is fixed.
    // / </summary>
    public boolean isFixedLayout()
    {
        // True for the no-argument and document-type-only constructors.
        return fixedLayout;
    }

    // / <summary>
    // / Sets whether the layout is fixed.
    // / </summary>
    // / <param name="value"></param>
    public void setFixedLayout(boolean value)
    {
        fixedLayout = value;
    }

    // / <summary>
    // / Gets ImageResolution (DPI)
    // / </summary>
    // / <value>The HTML/EPUB image resolution (DPI). Default is "96".</value>
    public int getImageResolution()
    {
        // 96 unless changed; the setter accepts any int.
        return imageResolution;
    }

    // / <summary>
    // / Sets ImageResolution (DPI)
    // / </summary>
    // / <value>The HTML/EPUB image resolution (DPI). Default is "96".</value>
    public void setImageResolution(int value)
    {
        imageResolution = value;
    }

    // / <summary>
    // / Gets or sets the default name of the font.
    // / </summary>
    public String getDefaultFontName()
    {
        // Null until set, because no constructor assigns it.
        return defaultFontName;
    }

    // / <summary>
    // / Sets the default name of the font.
    // / </summary>
    // / <param name="value"></param>
    public void setDefaultFontName(String value)
    {
        defaultFontName = value;
    }

    /**
     * Validates made embedding options, then the options for saving to stream or to files.
     */
    void validateEmbeddingOptions(boolean toStream)
    {
        // Checks depend on the embedding mode. The first rule broken throws PdfException, so later
        // rules in the same call are never reached.
        switch (getPartsEmbeddingMode())
        {
            // Everything goes into one HTML file here, so page splitting, per-page CSS, the custom
            // CSS, CSS URL and resource strategies, and both image folders are all rejected.
            case PartsEmbeddingModes.EmbedAllIntoHtml:
                if (splitIntoPages)
                {
                    throw new PdfException(StringHelper.concat(new String[]{
                            "If selected mode of embedding of all resources into one HTML(PartsEmbeddingModes.EmbedAllIntoHtml), ",
                            "splitting of result into pages not allowed, please set HtmlSaveOptions.SplitIntoPages to 'false'"}));
                }
                if (isSplitCssIntoPages())
                {
                    throw new PdfException(
                            StringHelper.concat(new String[]{"If selected mode of embedding of all resources into one HTML(PartsEmbeddingModes.EmbedAllIntoHtml), ",
                                    "splitting of CSSes for pages not allowed. Please set HtmlSaveOptions.SplitCssIntoPages to 'false'"}));
                }
                if (getCustomCssSavingStrategy() != null)
                {
                    throw new PdfException(StringHelper.concat(new String[]{
                            "If selected mode of embedding into HTML(PartsEmbeddingModes.EmbedAllIntoHtml), custom CSS saving ",
                            "strategy not allowed and must be null! Please set HtmlSaveOptions.CustomCssSavingStrategy = null!'"}));
                }
                if (getCustomStrategyOfCssUrlCreation() != null)
                {
                    throw new PdfException(StringHelper.concat(new String[]{
                            "If selected mode of embedding CSSes into HTML(PartsEmbeddingModes.EmbedAllIntoHtml), custom CSS URL ",
                            "creation strategy not allowed and must be null! ",
                            "Please set HtmlSaveOptions.CustomStrategyOfCssUrlCreation = null!'"}));
                }

                if (getCustomResourceSavingStrategy() != null)
                {
                    throw new PdfException(
                            StringHelper.concat(new String[]{"If selected mode of embedding of external resources into HTML (PartsEmbeddingModes.EmbedAllIntoHtml), ",
                                    "custom resource saving strategy not allowed and must be null! ",
                                    "Please set HtmlSaveOptions.CustomResourceSavingStrategy = null!'"}));
                }

                // Uses isNullOrEmpty, so both null and "" pass, and only a real folder name fails.
                if (!StringHelper.isNullOrEmpty(getSpecialFolderForAllImages()))
                {
                    throw new PdfException(
                            StringHelper.concat(new String[]{"If selected mode of embedding of images into HTML(PartsEmbeddingModes.EmbedAllIntoHtml), ",
                                    "images will be saved only as PNGs embedded in HTML, so, setting HtmlSaveOptions.SpecialFolderForAllImages='",
                                    getSpecialFolderForAllImages(),
                                    "' not allowed. Please use HtmlSaveOptions.SpecialFolderForAllImages = null!"}));
                }

                if (!StringHelper.isNullOrEmpty(getSpecialFolderForSvgImages()))
                {
                    throw new PdfException(
                            StringHelper.concat(new String[]{"If selected mode of embedding of images into HTML(PartsEmbeddingModes.EmbedAllIntoHtml), ",
                                    "images will be saved only as PNGs embedded in HTML, so, setting ",
                                    "HtmlSaveOptions.SpecialFolderForSvgImage='", getSpecialFolderForSvgImages(),
                                    "' not allowed. ",
                                    "Please use HtmlSaveOptions.SpecialFolderForSvgImages = null!"}));
                }

                // Leaves the switch, so an EmbedAllIntoHtml configuration that passes these checks
                // still goes through the stream or file checks below.
                break;
            // Only the two CSS strategies are rejected here. The resource strategy and page
            // splitting are allowed, and are judged by the target-specific checks.
            case PartsEmbeddingModes.EmbedCssOnly:
                if (getCustomCssSavingStrategy() != null)
                {
                    throw new PdfException(StringHelper.concat(new String[]{
                            "If selected mode of embedding Csses into HTML(PartsEmbeddingModes.EmbedOnlyCss), ",
                            "custom CSS saving strategy not allowed and must be null! ",
                            "Please set HtmlSaveOptions.CustomCssSavingStrategy = null!'"}));
                }
                if (getCustomStrategyOfCssUrlCreation() != null)
                {
                    throw new PdfException(StringHelper.concat(new String[]{
                            "If selected mode of embedding Csses into HTML(PartsEmbeddingModes.EmbedOnlyCss), ",
                            "custom CSS URL creation strategy not allowed and must be null! ",
                            "Please set HtmlSaveOptions.CustomStrategyOfCssUrlCreation = null!'"}));
                }
                break;
            // Has no mode-specific rules; the target-specific checks below decide.
            case PartsEmbeddingModes.NoEmbedding:
                break;
            // Reached for any int outside 0 to 2, which the partsEmbeddingMode setter lets
            // through.
            default:
                throw new PdfException("Unexpected  PartsEmbeddingMode detected (14)!");
        }

        // Runs only after the mode checks pass; the boolean picks the stream rules or the file
        // rules, never both.
        if (toStream)
        {
            validateStreamSavingOptions();
        }
        else
        {
            validateFileSavingOptions();
        }
    }

    /**
     * With NoEmbedding, all three custom strategies must be set. For example, URL and CSS
     * strategies set with the resource strategy still null fails, because one of the ORed null
     * checks is true. EmbedCssOnly needs only the resource strategy. Splitting of pages or CSS is
     * never allowed for a stream.
     */
    private void validateStreamSavingOptions()
    {
        if (getPartsEmbeddingMode() == PartsEmbeddingModes.NoEmbedding && (getCustomStrategyOfCssUrlCreation() == null
                || getCustomCssSavingStrategy() == null || getCustomResourceSavingStrategy() == null))
        {
            throw new PdfException(
                    StringHelper.concat(new String[]{"Inconsistent saving options detected: 'CustomStrategyOfCssUrlCreation', 'CustomCssSavingStrategy', ",
                            "'CustomResourceSavingStrategy' may not be null when requested saving to stream without embedding CSS and resources!"}));
        }
        if (getPartsEmbeddingMode() == PartsEmbeddingModes.EmbedCssOnly && getCustomResourceSavingStrategy() == null)
        {
            throw new PdfException(
                    StringHelper.concat(new String[]{"Inconsistent saving options detected: 'CustomResourceSavingStrategy' may not be null when requested ",
                            "saving to stream without embedding resources!"}));
        }
        // The splitting checks come after the strategy checks, so a configuration broken in both
        // ways reports the strategy problem first.
        if (isSplitIntoPages())
        {
            throw new PdfException(
                    "Inconsistent saving options detected: 'SplitIntoPages' may not be 'true' when requested saving to stream!");
        }
        if (isSplitCssIntoPages())
        {
            throw new PdfException(
                    "Inconsistent saving options detected: 'SplitCssIntoPages' may not be 'true' when requested saving to stream!");
        }
    }

    /**
     * File saving rules: the two CSS strategies must agree on being set, per-page CSS needs
     * per-page HTML, and a per-page CSS URL pattern must contain a placeholder.
     */
    private void validateFileSavingOptions()
    {
        // XOR is true when exactly one side is null. Both null or both set pass; only the URL
        // strategy set with the CSS strategy null (or the reverse) throws.
        if (getCustomStrategyOfCssUrlCreation() == null ^ getCustomCssSavingStrategy() == null)
        {
            throw new PdfException(
                    StringHelper.concat(new String[]{"Inconsistent saving options detected: 'CustomStrategyOfCssUrlCreation' and ",
                            "'CustomCssSavingStrategy' must be both set or both unset!"}));
        }
        // For example, splitCssIntoPages true with splitIntoPages false throws, while both true
        // passes on to the placeholder check.
        if (isSplitCssIntoPages() && !isSplitIntoPages())
        {
            throw new PdfException(StringHelper.concat(new String[]{"Inconsistent saving options detected: 'SplitCssIntoPages' can be 'true' only ",
                    "if 'SplitIntoPages' also is 'true'!"}));
        }
        // Only runs when a URL strategy exists. Without one, per-page CSS needs no pattern check.
        if (isSplitCssIntoPages() && getCustomStrategyOfCssUrlCreation() != null)
        {
            CssUrlRequestInfo info = new CssUrlRequestInfo();
            // Calls the caller's strategy synchronously during validation with a fresh
            // CssUrlRequestInfo whose cancel flag is false. A return value such as
            // "style-page_{0}.css" passes, and "style.css" throws.
            String urlOfCss = getCustomStrategyOfCssUrlCreation().invoke(info);
            // The URL must contain a page number placeholder
            if (StringHelper.indexOf(urlOfCss, "{0}") == -1)
            {
                throw new PdfException(StringHelper.concat(new String[]{
                        "Inconsistent saving options detected: if 'SplitCssIntoPages' set as 'true' and ",
                        "'CustomStrategyOfCssUrlCreation' set, then 'CustomStrategyOfCssUrlCreation()' must ",
                        "return formatting string like this one : 'SomeTargetLocation-page_{0}.css' that can be ",
                        "used with string.Format() method to generate URL for this or that page number!"}));
            }
        }
    }

    /**
     * Integer constants for fontSavingMode. The field starts at AlwaysSaveAsWOFF (0).
     */
    public static final class FontSavingModes extends EnumBase
    {
        public static final int AlwaysSaveAsWOFF = 0;

        public static final int AlwaysSaveAsTTF = 1;

        public static final int AlwaysSaveAsEOT = 2;

        public static final int SaveInAllFormats = 3;

        public static final int DontSave = 4;

        private FontSavingModes()
        {
        }

        /**
         * Each addEntry pairs a name with its number; the literals must stay equal to the
         * constants declared above.
         */
        static
        {
            EnumBase.register(new EnumBase.EnumEntryBuilder(FontSavingModes.class, Integer.class)
            {

                {
                    addEntry("AlwaysSaveAsWOFF", 0l);
                    addEntry("AlwaysSaveAsTTF", 1l);
                    addEntry("AlwaysSaveAsEOT", 2l);
                    addEntry("SaveInAllFormats", 3l);
                }
            });
        }
    }

    /**
     * The caller implements invoke to build a CSS URL. beginInvoke and endInvoke wrap the same
     * call for asynchronous use, passing the result through the pushResult and peekResult storage
     * of AsyncDelegateBase.
     */
    public abstract static class CssUrlMakingStrategy extends AsyncDelegateBase
    {
        public abstract String invoke(CssUrlRequestInfo cssRequestInfo);

        /**
         * Start the method invocation asynchronously.
         *
         * @param cssRequestInfo
         * The data to execute method with.
         * @param callback
         * The optional callback method.
         * @param state
         * Object used to pass the data to the callback method.
         *
         * @return The result.
         */
        public final AsyncResult beginInvoke(CssUrlRequestInfo cssRequestInfo, DelegateBase callback, Object state)
        {
            // The wrapper's run calls invoke and pushes its return value, which is how endInvoke
            // later gets the string; the callback and state go to AsyncCallbackWrapper unchanged.
            return AsyncBridge.begin(new AsyncCallbackWrapper(this, callback, state)
            {
                @Override
                public void run()
                {
                    CssUrlMakingStrategy.this.pushResult(CssUrlMakingStrategy.this.invoke(cssRequestInfo));
                }
            });
        }

        /**
         * Finish the asynchronous operation.
         *
         * @param asyncResult
         * Asynchronous operation's result.
         *
         * @return The result of the operation.
         */
        public final String endInvoke(AsyncResult asyncResult)
        {
            // The order matters: the pushed value is read with peekResult only after
            // AsyncBridge.awaitResult returns, and TypeCast turns it into a String.
            AsyncBridge.awaitResult(this, asyncResult);
            return TypeCast.cast(peekResult(), String.class);
        }
    }

    /**
     * Argument handed to CssUrlMakingStrategy.invoke; it carries only a cancel flag, which starts
     * false.
     */
    public static class CssUrlRequestInfo
    {
        private boolean customProcessingCancelled;

        public boolean isCustomProcessingCancelled()
        {
            return customProcessingCancelled;
        }

        public void setCustomProcessingCancelled(boolean value)
        {
            customProcessingCancelled = value;
        }
    }

    /**
     * validateEmbeddingOptions switches on exactly these three values and throws for any other, so
     * renumbering them changes which rules apply.
     */
    public static final class PartsEmbeddingModes extends EnumBase
    {
        public static final int EmbedAllIntoHtml = 0;
        public static final int EmbedCssOnly = 1;
        public static final int NoEmbedding = 2;

        private PartsEmbeddingModes()
        {
        }

        static
        {
            EnumBase.register(new EnumBase.EnumEntryBuilder(PartsEmbeddingModes.class, Integer.class)
            {

                {
                    addEntry("EmbedAllIntoHtml", 0l);
                    addEntry("EmbedCssOnly", 1l);
                    addEntry("NoEmbedding", 2l);
                }
            });
        }
    }

    /**
     * Same asynchronous pattern as the CSS URL strategy, but invoke returns nothing, so run pushes
     * no result and endInvoke only waits.
     */
    public abstract static class CssSavingStrategy extends AsyncDelegateBase
    {
        public abstract void invoke(CssSavingInfo cssSavingInfo);

        public final AsyncResult beginInvoke(CssSavingInfo cssSavingInfo, DelegateBase callback, Object state)
        {
            return AsyncBridge.begin(new AsyncCallbackWrapper(this, callback, state)
            {
                @Override
                public void run()
                {
                    // Any exception from the caller's invoke escapes into AsyncBridge here, since
                    // nothing in run catches it.
                    CssSavingStrategy.this.invoke(cssSavingInfo);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult)
        {
            AsyncBridge.awaitResult(this, asyncResult);
        }
    }

    /**
     * Integer constants for htmlMarkupGenerationMode; it starts at WriteAllHtml (0).
     */
    public static final class HtmlMarkupGenerationModes extends EnumBase
    {
        public static final int WriteAllHtml = 0;

        public static final int WriteOnlyBodyContent = 1;

        private HtmlMarkupGenerationModes()
        {
        }

        static
        {
            EnumBase.register(new EnumBase.EnumEntryBuilder(HtmlMarkupGenerationModes.class, Integer.class)
            {

                {
                    addEntry("WriteAllHtml", 0l);
                    addEntry("WriteOnlyBodyContent", 1l);
                }
            });
        }
    }

    /**
     * Integer constants for rasterImagesSavingMode; the default is
     * AsExternalPngFilesReferencedViaSvg (1).
     */
    public static final class RasterImagesSavingModes extends EnumBase
    {
        public static final int AsPngImagesEmbeddedIntoSvg = 0;

        public static final int AsExternalPngFilesReferencedViaSvg = 1;
        public static final int AsEmbeddedPartsOfPngPageBackground = 2;
        public static final int DontSave = 3;

        private RasterImagesSavingModes()
        {
        }

        static
        {
            EnumBase.register(new EnumBase.EnumEntryBuilder(RasterImagesSavingModes.class, Integer.class)
            {

                {
                    addEntry("AsPngImagesEmbeddedIntoSvg", 0l);
                    addEntry("AsExternalPngFilesReferencedViaSvg", 1l);
                    addEntry("AsEmbeddedPartsOfPngPageBackground", 2l);
                    addEntry("DontSave", 3l);
                }
            });
        }
    }

    /**
     * Values meant for HtmlImageSavingInfo.parentType, telling apart an image placed in an HTML
     * page from one inside an SVG image.
     */
    public static final class ImageParentTypes extends EnumBase
    {
        public static final int HtmlPage = 0;
        public static final int SvgImage = 1;

        private ImageParentTypes()
        {
        }

        static
        {
            EnumBase.register(new EnumBase.EnumEntryBuilder(ImageParentTypes.class, Integer.class)
            {

                {
                    addEntry("HtmlPage", 0l);
                    addEntry("SvgImage", 1l);
                }
            });
        }
    }

    /**
     * Addition information returned to ResourceSavingStrategy.
     */
    public static class HtmlImageSavingInfo extends ResourceSavingInfo
    {
        // / <summary>
        // / Type of image, is it regular raster image or vector SVG.
        // / </summary>
        private int imageType;

        /**
         * Returns the stored int; the setter accepts any value, whether or not it matches an
         * HtmlImageType constant.
         */
        public int getImageType()
        {
            return imageType;
        }

        public void setImageType(int value)
        {
            imageType = value;
        }

        // / <summary>
        // / Type of the entity that hosts the image, may be either HTML-paged or SVG-image.
        // / </summary>
        private int parentType;

        /**
         * Returns the stored int, 0 (HtmlPage) unless set, since the field has no initialiser.
         */
        public int getParentType()
        {
            return parentType;
        }

        public void setParentType(int value)
        {
            parentType = value;
        }

        // / <summary>
        // / Number of PDF-page where resource/image was located.
        // / </summary>
        private int pdfHostPageNumber = 1;

        /**
         * Both page numbers here start at 1, whereas HtmlPageMarkupSavingInfo starts its PDF page
         * number at 0.
         */
        public int getPdfHostPageNumber()
        {
            return pdfHostPageNumber;
        }

        public void setPdfHostPageNumber(int value)
        {
            pdfHostPageNumber = value;
        }

        // / <summary>
        // / Number of HTML-page where resource/image was located.
        // / </summary>
        private int htmlHostPageNumber = 1;

        public int getHtmlHostPageNumber()
        {
            return htmlHostPageNumber;
        }

        public void setHtmlHostPageNumber(int value)
        {
            htmlHostPageNumber = value;
        }

        /**
         * Fixes the resource kind in the base class to NodeLevelResourceType.Image, so every
         * instance describes an image.
         */
        public HtmlImageSavingInfo()
        {
            super(NodeLevelResourceType.Image);
        }
    }

    /**
     * Image format codes from 0 to 7; Unknown (7) is the last entry.
     */
    public static final class HtmlImageType extends EnumBase
    {
        public static final int Jpeg = 0;
        public static final int Png = 1;
        public static final int Bmp = 2;
        public static final int Gif = 3;
        public static final int Tiff = 4;
        public static final int Svg = 5;
        public static final int ZippedSvg = 6;
        public static final int Unknown = 7;

        private HtmlImageType()
        {
        }

        static
        {
            EnumBase.register(new EnumBase.EnumEntryBuilder(HtmlImageType.class, Integer.class)
            {

                {
                    addEntry("Jpeg", 0l);
                    addEntry("Png", 1l);
                    addEntry("Bmp", 2l);
                    addEntry("Gif", 3l);
                    addEntry("Tiff", 4l);
                    addEntry("Svg", 5l);
                    addEntry("ZippedSvg", 6l);
                    addEntry("Unknown", 7l);
                }
            });
        }
    }

    /**
     * The caller's invoke receives a ResourceSavingInfo and returns a string. Unlike the other
     * strategies, its asynchronous pair, startInvoke and finishInvoke, is package-private, so only
     * code in this package can use it.
     */
    public abstract static class ResourceSavingStrategy extends AsyncDelegateBase
    {
        public abstract String invoke(ResourceSavingInfo resourceSavingInfo);

        /**
         * Start the method invocation asynchronously.
         *
         * @param resourceSavingInfo
         * The data to execute method with.
         * @param callback
         * The optional callback method.
         * @param state
         * Object used to pass the data to the callback method.
         *
         * @return The result.
         */
        final AsyncResult startInvoke(ResourceSavingInfo resourceSavingInfo, DelegateBase callback, Object state)
        {
            return AsyncBridge.begin(new AsyncCallbackWrapper(this, callback, state)
            {
                @Override
                public void run()
                {
                    // Pushes invoke's return value so finishInvoke can read it after waiting.
                    ResourceSavingStrategy.this.pushResult(ResourceSavingStrategy.this.invoke(resourceSavingInfo));
                }
            });
        }

        /**
         * Finish the asynchronous operation.
         *
         * @param asyncResult
         * Asynchronous operation's result.
         *
         * @return The result of the operation.
         */
        final String finishInvoke(AsyncResult asyncResult)
        {
            // Waits through AsyncBridge before reading the pushed value, then casts it to String.
            AsyncBridge.awaitResult(this, asyncResult);
            return TypeCast.cast(peekResult(), String.class);
        }
    }

    /**
     * The caller's invoke receives an HtmlPageMarkupSavingInfo and returns nothing; the
     * asynchronous pair only waits and returns no value.
     */
    public abstract static class HtmlPageMarkupSavingStrategy extends AsyncDelegateBase
    {
        public abstract void invoke(HtmlPageMarkupSavingInfo htmlPageMarkupSavingInfo);

        public final AsyncResult beginInvoke(HtmlPageMarkupSavingInfo htmlPageMarkupSavingInfo, DelegateBase callback,
                Object state)
        {
            return AsyncBridge.begin(new AsyncCallbackWrapper(this, callback, state)
            {
                @Override
                public void run()
                {
                    HtmlPageMarkupSavingStrategy.this.invoke(htmlPageMarkupSavingInfo);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult)
        {
            AsyncBridge.awaitResult(this, asyncResult);
        }
    }

    /**
     * Data passed to HtmlPageMarkupSavingStrategy. The package-private constructor means only code
     * in this package creates it, while the caller's strategy reads the name and content stream
     * and may set the cancel flag.
     */
    public static class HtmlPageMarkupSavingInfo
    {
        private String supposedFileName;
        /**
         * Holds the stream reference as given; nothing here opens, reads or closes it.
         */
        private InputStream contentStream;

        public String getSupposedFileName()
        {
            return supposedFileName;
        }

        public void setSupposedFileName(String value)
        {
            supposedFileName = value;
        }

        public InputStream getContentStream()
        {
            return contentStream;
        }

        public void setContentStream(InputStream value)
        {
            contentStream = value;
        }

        /**
         * Starts at 0, unlike htmlHostPageNumber, which starts at 1.
         */
        private int pdfHostPageNumber = 0;

        public int getPdfHostPageNumber()
        {
            return pdfHostPageNumber;
        }

        public void setPdfHostPageNumber(int value)
        {
            pdfHostPageNumber = value;
        }

        private int htmlHostPageNumber = 1;

        public int getHtmlHostPageNumber()
        {
            return htmlHostPageNumber;
        }

        public void setHtmlHostPageNumber(int value)
        {
            htmlHostPageNumber = value;
        }

        /**
         * Starts false; the strategy may set it, and this class only stores the value.
         */
        private boolean customProcessingCancelled;

        public boolean isCustomProcessingCancelled()
        {
            return customProcessingCancelled;
        }

        public void setCustomProcessingCancelled(boolean value)
        {
            customProcessingCancelled = value;
        }

        HtmlPageMarkupSavingInfo()
        {
        }
    }

    /**
     * Data passed to CssSavingStrategy. Its package-private constructor limits creation to this
     * package, and all fields start at Java defaults (0 and null).
     */
    public static class CssSavingInfo
    {
        private int cssNumber;

        public int getCssNumber()
        {
            return cssNumber;
        }

        public void setCssNumber(int value)
        {
            cssNumber = value;
        }

        private String supposedURL;

        public String getSupposedURL()
        {
            return supposedURL;
        }

        public void setSupposedURL(String value)
        {
            supposedURL = value;
        }

        /**
         * Holds the stream reference as given; nothing here reads or closes it.
         */
        private InputStream contentStream;

        public InputStream getContentStream()
        {
            return contentStream;
        }

        public void setContentStream(InputStream value)
        {
            contentStream = value;
        }

        CssSavingInfo()
        {
        }
    }
}
