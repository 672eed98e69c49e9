package com.belvovio.merger.internal.c.a.w;

import com.belvovio.merger.internal.c.a.w.internal.AngleConverter;
import com.belvovio.merger.internal.c.a.w.internal.AxisIndexMap;
import com.belvovio.merger.internal.c.a.w.internal.BuilderUtil;
import com.belvovio.merger.internal.c.a.w.internal.ByteArrayOutput;
import com.belvovio.merger.internal.c.a.w.internal.CssMode;
import com.belvovio.merger.internal.c.a.w.internal.DateValue;
import com.belvovio.merger.internal.c.a.w.internal.ImageException;
import com.belvovio.merger.internal.c.a.w.internal.ImageInfo;
import com.belvovio.merger.internal.c.a.w.internal.ImageUtil;
import com.belvovio.merger.internal.c.a.w.internal.ItemList;
import com.belvovio.merger.internal.c.a.w.internal.ListSearch;
import com.belvovio.merger.internal.c.a.w.internal.ListUtils;
import com.belvovio.merger.internal.c.a.w.internal.MimeUtil;
import com.belvovio.merger.internal.c.a.w.internal.NodeStack;
import com.belvovio.merger.internal.c.a.w.internal.ParseUtil;
import com.belvovio.merger.internal.c.a.w.internal.ResourceStream;
import com.belvovio.merger.internal.c.a.w.internal.StringComparison;
import com.belvovio.merger.internal.c.a.w.internal.StringHelper;
import com.belvovio.merger.internal.c.a.w.internal.StringUtils;
import com.belvovio.merger.internal.c.a.w.internal.TagIndex;
import com.belvovio.merger.internal.c.a.w.internal.UnitConverter;
import com.belvovio.merger.internal.c.a.w.internal.UrlUtil;
import com.belvovio.merger.internal.c.a.w.internal.ZipFactory;
import com.belvovio.merger.internal.c.a.w.ref.RefInt;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class HtmlReader implements HtmlNodeHandler {
    // Core state
    private DocumentBuilder builder;
    private CssRules cssRules;
    private ArrayList<CssSheet> cssSheets;
    private TextEmitter textEmitter;
    private TextBuffer textBuffer;
    private StyleContext styleContext;
    private HtmlOptions options;
    private int loadFormat;
    private ResourceLoader resourceLoader;

    // Element classification
    private ListTracker listTracker;
    private BookmarkTracker bookmarkTracker;
    private ElementClassifier elementClassifier;
    private BlockStyler blockStyler;

    // Flow & document state
    private FlowState flow;
    private boolean isDocumentRoot;
    private boolean isInsert;
    private boolean isRtl;
    private int tableNesting;
    private boolean suppressText;
    private boolean inFootnote;
    private boolean scriptWarned;
    private boolean pendingPageBreak;

    // Text handling
    private Node lastTextRun;
    private PendingText pendingText;
    private FontFallback fontFallback;

    // Form / control handling
    private FormControlWriter formControls;
    private ArrayList<SelectOption> selectOptions = new ArrayList<>();

    // Document construction state
    private Footnote currentFootnote;
    private AxisIndexMap<Comment> comments;
    private AxisIndexMap<CommentRangeEnd> commentRangeEnds;
    private ArrayList<Integer> pendingCommentIds;
    private AxisIndexMap<Footnote> footnotes;
    private AxisIndexMap<Footnote> endnotes;
    private NodeStack<FieldChar> fieldStack;
    private ParagraphStyler paragraphStyler;

    private ParagraphProperties paragraphFormat;
    private double leftIndent;
    private FieldProperties fontProperties;
    private static String[] replacedElements = { "br", "input", "img", "svg", "math", "object", "embed", "iframe", "select", "option", "textarea", "a", "ruby", "table", "caption", "th", "td" };
    private MetaHandler metaHandler;

    private NamespaceRegistry namespaces = new NamespaceRegistry();
    private Map<String, CachedResource> resourceCache;
    private String baseUri;
    private LayoutWarnings layoutWarnings;

    private static final TagIndex tagIndex = new TagIndex("html", "head", "title", "meta", "base", "script", "noscript", "style", "link", "body", "input", "select", "option", "a", "br", "img", "svg", "math", "embed", "object", "iframe", "plaintext", "textarea", "frameset", "table", "thead", "tbody", "tfoot", "colgroup", "col", "th", "td", "caption", "ul", "ol", "ruby", "rp", "rt", "dl", "dt", "dd", "ins", "del", "mbp:pagebreak", "div", "hr", "always", "left", "right", "header-primary", "header-first", "footer-primary", "footer-first");

    HtmlReader(HtmlOptions options, int loadFormat, ResourceLoader loader) {
        this.loadFormat = loadFormat;
        this.resourceLoader = loader;
        this.tableNesting = 0;
        paragraphStyler = new ParagraphStyler(options.pageMode);
        blockStyler = new BlockStyler(!options.pageMode, options.compatMode);
        comments = new AxisIndexMap<>();
        commentRangeEnds = new AxisIndexMap<>();
        pendingCommentIds = new ArrayList<>();
        footnotes = new AxisIndexMap<>();
        endnotes = new AxisIndexMap<>();
        resourceCache = new HashMap<String, CachedResource>();
        fieldStack = new NodeStack<>();

        // Register vml and mso namespaces if the option is enabled
        if (options.vmlNamespaces) {
            namespaces.add(new NamespaceEntry("vml", 1, 0));
            namespaces.add(new NamespaceEntry("mso", 1, 0));
        }

        this.options = options;
        this.listTracker = new ListTracker();
        this.bookmarkTracker = new BookmarkTracker();
        this.layoutWarnings = new LayoutWarnings();
    }

    // region Main Pipeline - Document Loading

    final void loadDocument(ResourceStream input, ZipFactory zipFactory, Document document, boolean isDocumentRoot) throws Exception {
        DocumentBuilder builder = new DocumentBuilder(document);
        loadIntoBuilder(input, zipFactory, builder, false);
    }

    final void loadIntoBuilder(ResourceStream input, ZipFactory zipFactory, DocumentBuilder builder, boolean isDocumentRoot) throws Exception {
        if (!options.compatMode) {
            builder.getDocument().getCompatibilityOptions().optimizeFor(options.compatibilityProfile);
        }
        builder.getDocument().zzX2j().zzWFZ();
        builder.zzYvo();

        ZipFactory resolvedZipFactory;
        boolean isHebrew = StringUtils.equalsIgnoreCase((resolvedZipFactory = ZipFactoryResolver.resolve(zipFactory, input)).getEncoding(), "iso-8859-8");
        initialize(builder, true, options.compatMode, isHebrew);
        ParsedHtml parsed = parseInput(input, resolvedZipFactory);

        applyStyles(parsed);
        bookmarkTracker.bind(builder, textBuffer, isDocumentRoot);
        blockStyler.bindBuilder(builder, styleContext);
        walkChildren(parsed.root(), true);
        bookmarkTracker.finishMarkers();
        trimTrailingEmptyParagraphs();
        textBuffer.flush();
        builder.zzZoh();
        flow.finishFlow();
        endDocument();
    }

    final void insertHtml(String html, DocumentBuilder builder, int mode, boolean isDocumentRoot) throws Exception {
        boolean atWhitespaceEnd = atWhitespaceEnd(builder);

        ParagraphProperties savedParagraphFormat = builder.zzZzt();
        FieldProperties cs = builder.getCurrentParagraph().zzZAB();
        FieldProperties savedProps = (FieldProperties) cs.deepClone();

        builder.zzYvo();
        initialize(builder, false, (mode & 1) != 0, false);

        ParsedHtml parsed = ParsedHtml.fromString(html, namespaces, options.allowScripts, options.preferPageMode);
        applyStyles(parsed);
        bookmarkTracker.bind(builder, textBuffer, isDocumentRoot);
        blockStyler.bindBuilder(builder, styleContext);
        walkChildren(parsed.root(), true);
        bookmarkTracker.finishMarkers();
        textBuffer.flush();

        if (!atWhitespaceEnd || (mode & 2) == 0) {
            flow.restoreFormats(savedParagraphFormat, savedProps);
        }

        builder.zzZoh();
        flow.finishFlow();
        endDocument();
    }

    final ItemList<BookmarkEnd> getBookmarkEnds() {
        return this.bookmarkTracker.getBookmarkEnds();
    }

    private ParsedHtml parseInput(ResourceStream stream, ZipFactory zipFactory) throws Exception {
        ParsedHtml parsed = null;
        if (options.useCache) {
            try {
                parsed = ParsedHtml.readCached(stream);
            } catch (IllegalStateException e) {
                this.options.useCache = false;
                stream.rewind(0L);
            }
        }
        if (parsed == null) {
            parsed = ParsedHtml.parse(stream, zipFactory, this.namespaces, this.options.allowScripts, this.options.preferPageMode);
        }
        return parsed;
    }

    private static boolean atWhitespaceEnd(DocumentBuilder builder) {
        Node current = builder.getCurrentNode();
        while (current instanceof Run && !StringUtils.hasText(((Run) current).getText())) {
            current = current.getNextSibling();
        }
        return current == null;
    }

    // endregion Main Pipeline - Document Loading

    private void initialize(DocumentBuilder builder, boolean isDocumentRoot, boolean isInsert, boolean isRtl) {
        if (this.builder != null)
            throw new IllegalStateException("Attempt to re-use a HTML reader instance.");
        this.builder = builder;
        this.baseUri = builder.getDocument().getBaseUri();
        if (this.baseUri == null)
            this.baseUri = "";
        this.isDocumentRoot = isDocumentRoot;
        this.isInsert = isInsert;
        this.fontProperties = isInsert ? builder.zzWgZ() : new FieldProperties();
        this.paragraphFormat = isInsert ? builder.zzZzt() : new ParagraphProperties();
        this.leftIndent = isInsert ? builder.getParagraphFormat().getLeftIndent() : 0.0;
        this.isRtl = isRtl;
        textBuffer = new TextBuffer(this.builder, isRtl);
        metaHandler = new MetaHandler(builder, this.resourceLoader);
        fontFallback = new FontFallback(builder.getDocument().zzVYo());
    }

    @Override
    public final void endElement(HtmlElement i) throws Exception {
        walkChildren(i, false);

        Cell cell = builder.getCurrentParagraph().zzVu();
        Paragraph last = cell.getLastParagraph();
        if (last.zzY09() && cell.zzZ1F().getHideMark() && flow.isBoundary(last)) {
            cell.zzZ1F().setHideMark(false);
        }

        if (last.getChildNodes(0, false).getCount() == 0 && last.zzWJG() instanceof Paragraph && !flow.isBoundary(last)) {
            builder.moveTo(last.zzWJG());
            last.remove();
        }
    }

    private void applyStyles(ParsedHtml html) throws Exception {
        int cssMode = 0;
        if (isInsert)
            cssMode = 3;
        CssMode stylePrefix = this.isInsert ? null : CssMode.DEFAULT;

        CssProcessor processor = new CssProcessor(CssParser.create(html.getEncoding()), cssMode, stylePrefix, this.options.compatMode);
        CssResult cssResult;
        (cssResult = processor.process(this.baseUri, this.resourceLoader)).apply(html.root());
        this.cssSheets = cssResult.getSheets();
        int baseAlign = isInsert ? this.builder.getParagraphFormat().getStyle().zzWq1() : 0;
        int baseSize = isInsert ? this.builder.getFont().getStyle().zzWq1() : 10;

        cssRules = processor.buildRules(cssResult.getSheets());

        HtmlElement htmlEl = html.root().findElement("html");

        String htmlStyle = (htmlEl != null) ? htmlEl.attributes().getAttributeValue("style", "") : "";
        if (htmlEl != null) {
            HtmlElement bodyEl = htmlEl.findElement("body");
            String bodyStyle = (bodyEl != null) ? bodyEl.attributes().getAttributeValue("style", "") : "";
            StyleMap rootStyle = processor.buildRootStyle(cssResult
                .getSheets(),
                cssResult
                .getRules(), htmlStyle, bodyStyle,
                cssRules, this.options.compatMode, this.options.pageMode
            );
            ExternalResourceLoader externalResourceLoader = (this.isDocumentRoot && this.options.keepBreaks)
                ? new ExternalResourceLoader(cssResult
                    .getExternalResources(), this.baseUri, this.resourceLoader, this.builder.getDocument()
                )
                : null;
            this.styleContext = this.options.compatMode ? new StyleContext(this.builder.getDocument(), rootStyle, true) : new StyleContext(this.builder.getDocument(), baseAlign, baseSize, cssMode, rootStyle, this.options.pageMode, externalResourceLoader);
        }

        formControls = (options.contentMode == 1 ? new SelectControlWriter(builder, styleContext) : new InputControlWriter(builder, styleContext));
        elementClassifier = processor.getElementClassifier();

        if (this.isDocumentRoot) {
            this.styleContext.applyRootDefaults();
        }

        boolean suppressLeadingBreak = !this.isDocumentRoot;
        flow = new FlowState(this, textBuffer, builder, styleContext, paragraphStyler, paragraphFormat, listTracker, blockStyler, suppressLeadingBreak);

        textEmitter = new TextEmitter(loadFormat, this.styleContext, textBuffer, builder.getDocument().zzVYo());
    }

    private void walkChildren(HtmlElement root, boolean isRoot) throws Exception {
        HtmlNodeIterator iterator = new HtmlNodeIterator(root);
        while (iterator.moveNext()) {
            HtmlElement el;
            if (iterator.current() instanceof HtmlElement) {
                el = (HtmlElement) iterator.current();
                boolean trackStyle = iterator.current() != root || isRoot;
                if (iterator.isEnter()) {
                    if (trackStyle)
                        styleContext.pushElement(el, true);
                    int result = processElement(el, true);
                    if (result != 1) {
                        iterator.skip();
                        if (trackStyle)
                            styleContext.popElement();
                    } else {
                        flushBlockText(1);
                    }
                } else {
                    flushBlockText(2);
                    processElement(el, false);
                    if (trackStyle) {
                        styleContext.popElement();
                    }
                }
            } else if (iterator.current() instanceof HtmlText) {
                iterator.isEnter();

                HtmlText text;
                if ((text = (HtmlText) iterator.current()).getPreviousSibling() == null) {
                    if (styleContext.isBlockLevel()) {
                        if (!isVisibleText(text)) {
                            continue;
                        }
                    }
                }
                writeText(text.getText());
            }
        }

    }

    private void flushBlockText(int displayType) throws Exception {
        boolean hasLiCondition;
        if ((hasLiCondition = "li".equals(styleContext.getElement().getTagName()))
                && displayType == 1) {
            return;
        }
        if (styleContext.setDisplayState(displayType, true)) {
            writeText(styleContext.getDisplayText());
            styleContext.setDisplayState(0, false);
        }
    }

    private int processElement(HtmlElement el, boolean isEnter) throws Exception {
        if (this.builder.getDocument().getWarningCallback() != null) {
            this.layoutWarnings.add(el.getName(), el.getNamespace(), this.styleContext.getStyle());
        }
        if (this.pendingText != null && this.styleContext.isBlockLevel()) {
            this.pendingText.flush();
            this.pendingText = null;
        }
        if (this.styleContext.isBlockLevel() || isReplacedElement(el)) {
            this.textBuffer.flush();
        }
        if (isEnter) {
            flushPendingBreak();
        }
        if ("urn:schemas-microsoft-com:vml".equals(el.getNamespace()) && this.styleContext.getHiddenState() == 0) {
            if (StringHelper.equals(el.getName(), "textbox", StringComparison.ORDINAL)) {
                if ("body".equals(el.getParent().getName()) && el.getParent().getChildren().getCount() == 1) {
                    return 1;
                }
                return 2;
            }
            this.bookmarkTracker.openMarker((ElementInfo) el);
            this.metaHandler.handleVml(el);
            this.bookmarkTracker.closeMarker(el);
            return 2;
        }
        int tagResult;
        if ((tagResult = handleTag(el, isEnter, this.styleContext.getDisplayType())) != 0) {
            return tagResult;
        }
        int listResult;
        if ((listResult = handleListElement(el, isEnter)) != 0) {
            return listResult;
        }
        int tableResult;
        if ((tableResult = handleTableDisplay(el, isEnter)) != 0) {
            return tableResult;
        }
        int layoutResult;
        if ((layoutResult = handleLayoutElement(el, isEnter)) != 0) {
            return layoutResult;
        }
        int floatResult;
        if ((floatResult = handleFloatContent(el, isEnter)) != 0) {
            return floatResult;
        }
        if (isSkipped()) {
            return 2;
        }
        return 1;
    }

    private int handleTag(HtmlElement i, boolean isEnter, int cssDisplayType) throws Exception {
        String tagName = i.getName();
        switch (tagIndex.indexOf(tagName)) {
            case 1:
                return 1;
            case 0:
                if (isEnter) {
                    metaHandler.handleHead(i);
                }
                return 1;
            case 3:
                if (isEnter) {
                    handleMeta(i);
                }
                return 2;
            case 2:
                if (isEnter) {
                    builder.getDocument().getBuiltInDocumentProperties().get("Title").zzJl(i.getTextContent());
                }
                return 2;
            case 4:
                if (isEnter) {
                    String decodeUrl = TextUtil.decodeUrl(i.attributes().getAttributeValue("href", ""));

                    baseUri = UrlUtil.combine(baseUri, decodeUrl);
                }
                String attributeValue;
                if (!StringHelper.isNullOrEmpty(attributeValue = i.attributes().getAttributeValue("target", ""))) {
                    if (this.isDocumentRoot && !this.builder.getDocument().getCustomDocumentProperties().contains("Base Target")) {
                        this.builder.getDocument().getCustomDocumentProperties().add("Base Target", attributeValue);
                    }
                }
                return 2;
            case 5:
                if (!this.scriptWarned) {
                    addWarning(16777216, "HTML client-side scripts are not supported. Scripts have been ignored.");
                    this.scriptWarned = true;
                }
                return 2;
            case 7:
            case 8:
                return 2;
            case 6:
                if (this.options.allowScripts) {
                    return 2;
                }
                return 0;
            case 9:
                handleBody(isEnter);
                return 1;
            case 10:
                if (this.styleContext.getHiddenState() != 0) {
                    return 1;
                }
                this.flow.commitPending();
                if (isEnter) {
                    handleInput(i);
                }
                return 1;
            case 11:
                if (this.styleContext.getHiddenState() != 0) {
                    return 1;
                }
                this.flow.commitPending();
                handleFormControl(i, isEnter);
                return 1;
            case 12:
                if (!isSkipped() && this.styleContext.getHiddenState() == 0) {
                    handleOption(i, isEnter);
                }
                return 2;
            case 13:
                if (isSkipped()) {
                    return 2;
                }
                handleAnchor(i, isEnter);
                return 1;
            case 14:
                if (isEnter && this.styleContext.getHiddenState() == 0) {
                    handleBreak(i);
                }
                return 1;
            case 15:
                if (this.styleContext.getHiddenState() != 0) {
                    return 1;
                }
                this.flow.commitPending();
                if (isEnter) {
                    handleImage(i);
                }
                return 1;
            case 16:
                if (!isSkipped() && cssDisplayType != 12 && cssDisplayType != 11 && cssDisplayType != 14) {
                    boolean isVisible = (this.styleContext.getHiddenState() == 0);
                    handleSvg(i, isVisible);
                    this.flow.commitPending();
                    return 2;
                }
                return 2;
            case 17:
                if (!isSkipped() && cssDisplayType != 12 && cssDisplayType != 11 && cssDisplayType != 14) {
                    if (this.styleContext.getHiddenState() == 0) {
                        handleMath(i);
                    }
                    this.flow.commitPending();
                    return 2;
                }
                return 2;
            case 18:
                if (this.styleContext.getHiddenState() != 0) {
                    return 1;
                }
                this.flow.commitPending();
                if (isEnter) {
                    handleSourceImage(i);
                }
                return 1;
            case 19:
                if (this.styleContext.getHiddenState() != 0) {
                    return 1;
                }
                this.flow.commitPending();
                if (isEnter) {
                    return handleObjectData(i);
                }
                return 1;
            case 20:
                if (this.styleContext.getHiddenState() != 0) {
                    return 2;
                }
                this.flow.commitPending();
                if (isEnter) {
                    handleEmbedSource(i);
                }
                this.flow.commitPending();
                return 2;
            case 21:
                return 1;
            case 22:
                if (this.styleContext.getHiddenState() != 0) {
                    return 2;
                }
                this.flow.commitPending();
                handleTextBox(isEnter);
                this.flow.commitPending();
                return 1;
            case 24:
                if (this.styleContext.getHiddenState() == 0) {
                    handleTable(i);
                }
                return 2;
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                return 2;
            case 30:
            case 31:
            case 32:
                if (this.styleContext.getHiddenState() == 0) {
                    handleCellElement(isEnter);
                }
                return 1;
            case 33:
            case 34:
                if (isSkipped()) {
                    return 2;
                }
                handleListMarker(isEnter);
                if (!isEnter) {
                    if (!this.builder.getCurrentParagraph().isListItem()) {
                        this.bookmarkTracker.skipElement(i);
                    } else {
                        this.bookmarkTracker.openMarker(i);
                    }
                }
                return 1;
            case 35:
                if (this.pendingText != null) {
                    this.pendingText.flush();
                    this.pendingText = null;
                }
                if (isEnter) {
                    this.pendingText = new PendingText(this.builder, this.styleContext.getStyle(), this.isRtl);
                }
                return 1;
            case 36:
                if (this.pendingText == null) {
                    return 1;
                }
                return 2;
            case 37:
                if (this.pendingText != null) {
                    if (this.styleContext.getHiddenState() == 2)
                        return 2;
                    this.pendingText.flushWithBreak(isEnter);
                }
                return 1;
            case 38:
            case 39:
            case 40:
                if (isSkipped()) {
                    return 2;
                }
                if (this.styleContext.isBlockLevel()) {
                    handleFlowBreak(isEnter);
                }
                return 1;
            case 41:
                if (isEnter && this.styleContext.getHiddenState() == 0) {
                    applyRevision(this.styleContext.getRevisionInsert());
                }
                return 0;
            case 42:
                if (isEnter && this.styleContext.getHiddenState() == 0) {
                    applyRevision(this.styleContext.getRevisionDelete());
                }
                return 0;
            case 43:
                if (isEnter) {
                    this.textBuffer.flush();
                    prepareRunFormat(true);
                    this.builder.zzYtT(1, false);
                }
                return 1;
            case 23:
                if (this.loadFormat == 53) {
                    addWarning(1, "HTML frames are not supported when loading a CHM document.");
                } else {
                    FrameHandler frameHandler;
                    (frameHandler = new FrameHandler(this.builder.getDocument(), this.baseUri, this.resourceLoader)).load(i);
                }
                return 2;
            default:
                return 0;
        }
    }

    private int handleListElement(HtmlElement i, boolean isEnter) throws Exception {
        if (!shouldHandleAsList()) {
            return 0;
        }
        handleListItem(i, isEnter);
        return 1;
    }

    private int handleTableDisplay(HtmlElement el, boolean isEnter) throws Exception {
        if (!isTableDisplay()) {
            return 0;
        }
        if (this.styleContext.getHiddenState() != 0) {
            return 2;
        }
        if (handleTable(el)) {
            return 2;
        }
        if (this.styleContext.getDisplayType() == 5) {
            handleBlock(isEnter);
        } else if (this.styleContext.getDisplayType() == 6) {
            handleImportedItem(el, isEnter);
        }
        return 1;
    }

    private int handleLayoutElement(HtmlElement i, boolean isEnter) throws Exception {
        if (!isLayoutDisplay() || this.isAbsoluteBox()) {
            return 0;
        }

        String tagName = i.getName();
        switch (tagIndex.indexOf(tagName)) {
            case 44:
                if (handleHeaderFooterLink(i, isEnter)) {
                    return 2;
                }
                handleSpecialElement(i, isEnter);
                if (isEnter) {
                    this.bookmarkTracker.openNode(i);
                } else {
                    this.bookmarkTracker.openMarker(i);
                }
                return 1;
            case 45:
                if (isEnter && this.styleContext.getHiddenState() == 0) {
                    handleShapeElement(i);
                    this.bookmarkTracker.openNode(i);
                    this.bookmarkTracker.openMarker(i);
                }
                return 1;
            default:
                handleBlock(isEnter);
                if (isEnter) {
                    this.bookmarkTracker.openNode(i);
                } else {
                    this.bookmarkTracker.openMarker(i);
                }
                return 1;
        }
    }

    private boolean isAbsoluteBox() {
        return "absolute".equals(styleContext.getStyle().getStyleValue("position"))
            && AngleConverter.isZero(styleContext.getStyle().getStyleDouble("height"));
    }

    private int handleFloatContent(HtmlElement i, boolean isEnter) throws Exception {
        if (isFloatDisplay()) {
            return handleImportedItem(i, isEnter);
        }
        return 0;
    }

    private boolean isTableDisplay() {
        int displayType = styleContext.getDisplayType();
        switch (displayType) {
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    private boolean isLayoutDisplay() {
        String tagName = styleContext.getElement().getTagName();
        switch (styleContext.getDisplayType()) {
            case 3:
            case 4:
            case 14:
                return true;
            case 15:
                return ElementClassifier.isTableTag(tagName);
            case 1:
            case 7:
            case 8:
            case 11:
            case 12:
                return true;
            default:
                return false;
        }

    }

    private boolean isFloatDisplay() {
        String tagName = styleContext.getElement().getTagName();
        switch (styleContext.getDisplayType()) {
            case 13:
            case 0:
            case 2:
                return true;
            case 15:
                return !ElementClassifier.isTableTag(tagName);
            default:
                return false;
        }
    }

    /**
     * Determines whether the current element should be treated as a list item: imported list
     * content marked with {@code -aw-import}, an element inside an active list context, or an
     * {@code li} element rendered through a CSS counter.
     *
     * @return {@code true} if this element should be treated as a list item; {@code false} otherwise.
     */
    private boolean shouldHandleAsList() {
        String elementTag = styleContext.getElement().getTagName();
        CssProperty importProperty;
        if (TextUtil.isImportValue(elementTag) && (importProperty = styleContext.getStyle().getProperty("-aw-import")) != null
                && importProperty.getValueKind().isOf(CssValue.IMPORT_LIST)) {
            return true;
        }
        if (styleContext.getDisplayType() != 3) {
            if ("li".equals(elementTag) && isLayoutDisplay() && isCounterContent()) {
                return true;
            }
            return false;
        }

        HtmlElementRef parent = styleContext.getElement().getParentElement();
        boolean hasActiveList = listTracker.current() != null && listTracker.current().getListId() >= 0;
        boolean emptyListItem = false;
        if ("li".equals(elementTag)) {
            if (listTracker.current() == null || listTracker.current().getListId() == -1) {
                emptyListItem = isBodyElement(parent);
            }
        }
        boolean inlineChild = !"li".equals(elementTag) && styleContext.hasBlockParent() && !isBodyElement(parent);
        boolean isImportList = "li".equals(elementTag)
                && ("ol".equals(styleContext.getElement().getParentElement().getTagName())
                || "ul".equals(styleContext.getElement().getParentElement().getTagName()));
        return hasActiveList || emptyListItem || inlineChild || isImportList;
    }

    private boolean isSkipped() {
        if (styleContext.getDisplayType() != 10 && styleContext.getDisplayType() != 9) {
                return false;
        }
        return true;
    }

    private static boolean isBodyElement(HtmlElementRef ref) {
        if (ref == null || !"body".equals(ref.getTagName())) {
                return false;
        }
        return true;
    }

    private boolean handleTable(HtmlElement i) throws Exception {
        this.textBuffer.isEmpty();
        flow.clearPending();
        flow.resetListState();
        tableNesting++;

        TableInfo tableStructure;
        if ((tableStructure = TableInfo.fromElement(i, this.styleContext, this.options.useCache)).getRowCount() != 0 && tableStructure.getColumnCount() != 0) {
            listTracker.startTable();
            TableBuilder tableBuilder;
            Table resultTable = (tableBuilder = new TableBuilder(this.builder, this.styleContext, this.paragraphStyler, this, this.options.compatMode, this.blockStyler, this.bookmarkTracker)).build(tableStructure, tableNesting == 1, i);
            listTracker.endTable();
            blockStyler.addTable(resultTable);
            tableNesting--;
            return true;
        }
        tableNesting--;
        bookmarkTracker.skipElement(i);
        int rowIdx = 0;
        while (rowIdx < tableStructure.getRowCount()) {
            bookmarkTracker.skipElement(tableStructure.getRow(rowIdx).getElement());
            ++rowIdx;
        }
        rowIdx = 0;
        while (rowIdx < tableStructure.getCaptionCount()) {
            bookmarkTracker.skipElement(tableStructure.getCaption(rowIdx).getElement());
            ++rowIdx;
        }
        return false;
    }

    private boolean isCounterContent() {
        CssProperty property = this.styleContext.getRootStyle().getProperty("content");
        if (property == null) {
            return false;
        }
        CssValue value = property.getValueKind().getValue();
        if (!(value instanceof CssFunction)) {
            return false;
        }
        CssFunction function = (CssFunction) value;
        if (!"counter".equals(function.getName()) && !"counters".equals(function.getName())) {
            return false;
        }
        return true;
    }

    private void handleBody(boolean isEnter) throws Exception {
        if (isEnter) {
            boolean isTagAdded;
            isTagAdded = this.blockStyler.applyBlockStyle(this.styleContext.getElement().getTagName(), this.styleContext.getStyle(), this.styleContext.getDisplayType());
            if (this.isDocumentRoot) {
                this.styleContext.setBackground(this.builder.getDocument(), this.readBackgroundImage());
                this.applyBlockFormat();
            }
            this.blockStyler.setBlockFlag(isTagAdded);
        } else {
            this.blockStyler.applyInlineStyle(this.styleContext.getElement().getTagName(), this.styleContext.getStyle(), this.textBuffer);
        }
    }

    private byte[] readBackgroundImage() throws Exception {
        String styleValue;
        if (StringUtils.hasText(styleValue = this.styleContext.getStyle().getStyleValueNonNull("background-image"))) {
            return this.resourceLoader.readBytes(this.baseUri, styleValue, false);
        }
        return null;
    }

    private void applyRevision(RevisionProperties revision) {
        String value;
        if (!StringHelper.equals(value = this.styleContext.getStyle().getStyleString("-aw-revision-author"), "")) {
            revision.setAuthor(value);
        }
        DateValue parse;
        if (!DateValue.isEmpty(parse = ParseUtil.parseDate(value = this.styleContext.getStyle().getStyleString("-aw-revision-datetime")), DateValue.DEFAULT)) {
            revision.setDate(parse);
        }
    }

    private void handleInput(HtmlElement i) throws Exception {
        this.textBuffer.isEmpty();
        this.flow.startBlock();
        String trimType = StringHelper.trimType(i.attributes().getAttributeValue("type", "text"));
        if ("image".equals(trimType)) {
            handleImage(i);
            return;
        }
        formControls.handleInput(i, trimType);
    }

    private void handleFormControl(HtmlElement i, boolean isEnter) throws Exception {
        textBuffer.isEmpty();
        if (isEnter) {
            flow.startBlock();
            selectOptions.size();
            return;
        }
        formControls.handleSelect(i, selectOptions);
        selectOptions.clear();
    }

    private void handleOption(HtmlElement i, boolean isEnter) {
        textBuffer.isEmpty();
        if (!isEnter) {
            return;
        }
        if (i.attributes().hasAttribute("disabled") != null) {
            return;
        }
        String value;
        if (!StringUtils.hasText(value = i.attributes().getAttributeValue("label", ""))) {
            value = TextUtil.stripWhitespace(i.getTextContent(), true);
        }
        boolean isSelected = i.attributes().hasAttribute("selected") != null;
        String value2 = i.attributes().getAttributeValue("value", "");
        ListUtils.add(selectOptions, new SelectOption(value, value2, isSelected));
    }

    private void writeText(String s) throws Exception {
        if (suppressText)
            return;
        if (inFootnote) {
            writeFootnoteText(s);
            return;
        }
        flushPendingBreak();
        if (styleContext.preservesSpace() || styleContext.preservesNewlines() || styleContext.isPreformatted()) {
            flow.startBlock();
            prepareRunFormat(true);
            String[] array = StringHelper.split(s, '\n');
            for (int i = 0; i < array.length; ++i) {
                if (i > 0) {
                    textBuffer.flush();
                    flow.breakLine();
                    builder.getParagraphFormat().clearFormatting();
                    applyBlockFormat();
                    blockStyler.setBlockFlag(true);
                    paragraphStyler.applyParagraphStyle(builder.getCurrentParagraph(), styleContext.getStyle());
                }
                if (i != 0) {
                    builder.getParagraphFormat().setSpaceBefore(0.0);
                }
                if (i != array.length - 1) {
                    builder.getParagraphFormat().setSpaceAfter(0.0);
                }
                s = array[i];
                String handledText;
                if (StringUtils.hasText(handledText = (styleContext.preservesNewlines() ? TextUtil.collapse(s, isAtCollapsibleSpace()) : TextUtil.replaceNbsp(s)))) {
                    writeTextRuns(handledText);
                }
            }
        } else {
            String value;
            if (StringUtils.hasText(value = TextUtil.collapse(s, isAtCollapsibleSpace()))) {
                flow.startBlock();
                prepareRunFormat(true);
                writeTextRuns(value);
                textEmitter.emit(value, builder.getFont());
            }
        }
    }

    private void writeFootnoteText(String s) throws Exception {
        Paragraph currentParagraph = builder.getCurrentParagraph();
        styleContext.applyFontStyle(builder.getFont(), currentParagraph.zzHR(0));
        currentFootnote.zzZCn(builder.zzWgZ());
        currentFootnote.getFont().setUnderline(0);
        currentFootnote.getFont().setColor(Color.BLACK);
        if (currentFootnote.isAuto()) {
            SpecialChar newChild;
            (newChild = new SpecialChar(builder.getDocument(), '\u0002', (FieldProperties) currentFootnote.zzXG3().deepClone())).getFont().setStyleIdentifier(CellRefUtil.footnoteStyleFor(currentFootnote.getFootnoteType()));
            currentFootnote.getFirstParagraph().prependChild(newChild);
            return;
        }
        String referenceMark = TextUtil.stripWhitespace(s, isAtCollapsibleSpace());
        currentFootnote.setReferenceMark(referenceMark.substring(1, 1 + (referenceMark.length() - 2)));
        Run newChild2;
        (newChild2 = new Run(builder.getDocument(), currentFootnote.getReferenceMark(), (FieldProperties) currentFootnote.zzXG3().deepClone())).getFont().setStyleIdentifier(CellRefUtil.footnoteStyleFor(currentFootnote.getFootnoteType()));
        this.currentFootnote.getFirstParagraph().prependChild(newChild2);
    }

    private void writeTextRuns(String s) throws Exception {
        StringUtils.hasText(s);
        boolean full = false;
        CssProperty property;
        if ((property = styleContext.getStyle().getProperty("-aw-import")) != null && property.getValueKind().isOf(CssValue.IMPORT_MARK) && isNbspRun(s)) {
            s = StringHelper.repeat(' ', s.length());
            full = true;
        }
        FieldProperties runProperties = builder.zzWgZ();
        String s2 = StringHelper.replace(StringHelper.replace(s, '\u2011', '\u001e'), '\u00ad', '\u001f');
        TextFragment[] array = fontFallback.splitText(s2, builder.getFont());
        for (int length = array.length, i = 0; i < length; ++i) {
            TextFragment textFragment = array[i];
            FieldProperties fragmentProperties = runProperties;
            if (textFragment.needsFallback()) {
                Font.zzmP(fragmentProperties = (FieldProperties) fragmentProperties.deepClone(), this.builder.getDocument()).setName(textFragment.getFallbackFontName());
            }
            if (pendingText != null) {
                pendingText.add(textFragment.getText(), fragmentProperties, styleContext.getRunStyle(), full);
            } else {
                Bookmark bookmark = null;
                if (styleContext.getDisplayType() == 0 && !"a".equals(styleContext.getElement().getTagName())) {
                    BookmarkStart bookmarkStart = bookmarkTracker.openMarker(styleContext.getElement());
                    BookmarkEnd bookmarkEnd = bookmarkTracker.closeMarker(styleContext.getElement());
                    if (bookmarkStart != null && bookmarkEnd != null) {
                        bookmark = new Bookmark(bookmarkStart, bookmarkEnd);
                    }
                }
                textBuffer.add(textFragment.getText(), fragmentProperties, styleContext.getRunStyle(), full, bookmark);
            }
        }
    }

    private static boolean isNbspRun(String s) {
        if (s.length() == 1 && StringHelper.equals(s, ControlChar.NON_BREAKING_SPACE)) {
            return true;
        }
        if (s.charAt(s.length() - 1) != ' ') {
            return false;
        }
        for (int i = 0; i < s.length() - 1; ++i) {
            if (s.charAt(i) != '\u00a0') {
                return false;
            }
        }
        return true;
    }

    private void addBufferedText() {
        textBuffer.setFormat(styleContext.getRunStyle());
    }

    private boolean isAtCollapsibleSpace() {
        if (pendingText != null && !pendingText.isEmpty()) {
            return pendingText.endsWithSpace();
        }
        if (!textBuffer.isEmpty()) {
            return textBuffer.endsWithSpace();
        }
        if (textBuffer.isEmpty() && (pendingText == null || pendingText.isEmpty())) {
            if (!flow.isAtFlowStart() && !this.builder.isAtStartOfParagraph()
                    && !TextUtil.isBlankParagraph(this.builder.getCurrentParagraph())
                    && !previousRunEndsWithSpace()) {
                return false;
            }
            return true;
        }
        return false;
    }

    private boolean previousRunEndsWithSpace() {
        Node endNode = builder.getCurrentNode();
        Paragraph paragraph = builder.getCurrentParagraph();
        Run run = null;
        boolean hasExistingRun;
        Node node = (hasExistingRun = lastTextRun != null && paragraph == lastTextRun.getParentNode()) ? lastTextRun : paragraph.getFirstChild();
        Node prev = null;
        while (node != endNode) {
            prev = node;
            if (node.getNodeType() == 21) {
                run = (Run)node;
            }
            node = node.nextPreOrder(paragraph);
        }
        if (prev != null && prev.getNodeType() == 18) {
            return false;
        }
        lastTextRun = run;
        boolean end = false;
        String s;
        if (run != null && StringUtils.hasText(s = run.getText())) {
            char end2;
            end = (((end2 = s.charAt(s.length() - 1)) == ' ') || end2 == '\u000b' || end2 == '\f' || end2 == '\u000e');
        }
        return end;
    }

    private void handleSpecialElement(HtmlElement i, boolean isEnter) throws Exception {
        if (isIgnored()) {
            return;
        }
        if (handleCommentElement(i, isEnter)) {
            return;
        }
        if (handleNoteElement(footnotes, "_ftn", i, isEnter)) {
            return;
        }
        if (handleNoteElement(endnotes, "_edn", i, isEnter)) {
            return;
        }
        if (handleHeaderFooter(i, isEnter)) {
            return;
        }
        if (handleSdtTag(i, isEnter)) {
            return;
        }
        if (isEnter) {
            Body body;
            if ((body = BuilderUtil.castOrNull(builder.getCurrentStory(), Body.class)) != null && body.getParentSection() != null) {
                styleContext.setSection(body.getParentSection());
            }
            paragraphStyler.applyCssStyle(styleContext.getStyle());
            flow.openBlock();
            blockStyler.applyBlockStyle(styleContext.getElement().getTagName(), styleContext.getStyle(), styleContext.getDisplayType());
            applyBlockFormat();
            blockStyler.setBlockFlag(true);
            paragraphStyler.finishParagraph(builder.getCurrentParagraph());
            applyPageBreakBefore();
        } else {
            paragraphStyler.beginParagraph();
            if (isSingleEmptyText(i)) {
                double max;
                if ((max = Math.max(styleContext.getStyle().getStyleDouble("height"), styleContext.getStyle().getStyleDouble("min-height"))) > 0.0) {
                    builder.getFont().setSize(max);
                    flow.breakLine();
                }
            }
            flow.endBlock();
            applyPageBreakAfter();
            blockStyler.applyInlineStyle(styleContext.getElement().getTagName(), styleContext.getStyle(), textBuffer);
        }
    }

    private boolean isSingleEmptyText(HtmlElement i) {
        if (i.getChildren().getCount() == 0) {
            return true;
        }
        if (i.getChildren().getCount() == 1 && i.getChildren().get(0) instanceof HtmlText) {
            String s;
            if (StringHelper.isNullOrEmpty(s = TextUtil.collapse(((HtmlText)i.getChildren().get(0)).getText(), isAtCollapsibleSpace())))
                return true;
        }
        return false;
    }

    private void handleFlowBreak(boolean isEnter) throws Exception {
        if (isEnter) {
            paragraphStyler.applyCssStyle(styleContext.getStyle());
            flow.openBlock();
            applyBlockFormat();
            paragraphStyler.finishParagraph(builder.getCurrentParagraph());
        } else {
            paragraphStyler.beginParagraph();
            flow.endBlock();
        }
    }

    private void applyPageBreakBefore() {
        CssProperty property;
        if ((property = styleContext.getStyle().getProperty("page-break-before")) == null) {
            return;
        }
        if (property.getValueKind().isOf(CssValue.ALWAYS)) {
            builder.zzYtT(1, false);
        } else if (property.getValueKind().isOf(CssValue.LEFT)) {
            builder.zzYtT(6, false);
        } else if (property.getValueKind().isOf(CssValue.RIGHT)) {
            builder.zzYtT(7, false);
        }
        else {
            Node node;
            if (property.getValueKind().isOf(CssValue.AVOID) && (node = builder.getCurrentParagraph().zzWJG()) instanceof Paragraph) {
                ((Paragraph)node).getParagraphFormat().setKeepWithNext(true);
            }
        }
    }

    private void applyPageBreakAfter() {
        CssProperty property;
        if ((property = styleContext.getStyle().getProperty("page-break-after")) == null) {
            return;
        }
        if (property.getValueKind().isOf(CssValue.ALWAYS)) {
            builder.zzYtT(1, false);
        }
        if (property.getValueKind().isOf(CssValue.PAGE)) {
            pendingPageBreak = true;
        } else if (property.getValueKind().isOf(CssValue.LEFT)) {
            builder.zzYtT(6, false);
        } else if (property.getValueKind().isOf(CssValue.RIGHT)) {
            builder.zzYtT(7, false);
        }
    }

    private void flushPendingBreak() {
        if (pendingPageBreak) {
            builder.zzYtT(5, false);
            pendingPageBreak = false;
        }
    }

    private boolean handleCommentElement(HtmlElement i, boolean isEnter) {
        String str;
        if (StringHelper.startsWith(str = i.attributes().getAttributeValue("id", ""), "_cmnt", StringComparison.ORDINAL)) {
            int parseCommentId;
            if ((parseCommentId = parseCommentId(str)) <= 0) {
                if (isEnter) {
                    addWarning(256, StringHelper.format("Can't parse comment id from '{0}'. Positive integer is expected after prefix '{1}'. Comment's content has been treated as regular document's subtree.", str, "_cmnt"));
                }
                return true;
            }
            if (comments.get(parseCommentId) == null) {
                if (isEnter) {
                    addWarning(256, StringHelper.format("There is no comment with comment id '{0}'. Comment's content has been treated as regular document's subtree.", parseCommentId));
                }
                return true;
            }
            if (isEnter) {
                Comment currentComment = comments.get(parseCommentId);
                String author = styleContext.getStyle().getStyleString("-aw-comment-author");
                String initial = styleContext.getStyle().getStyleString("-aw-comment-initial");
                String dateTime = styleContext.getStyle().getStyleString("-aw-comment-datetime");
                if (StringHelper.equals(author, "") && StringHelper.equals(initial, "") && StringHelper.equals(dateTime, "")) {
                    author = i.attributes().getAttributeValue("data-comment-author", "");
                    initial = i.attributes().getAttributeValue("data-comment-initial", "");
                    dateTime = i.attributes().getAttributeValue("data-comment-datetime", "");
                }
                currentComment.setAuthor(author);
                currentComment.setInitial(initial);
                DateValue parse;
                if (!DateValue.isEmpty(parse = ParseUtil.parseDate(dateTime), DateValue.DEFAULT)) {
                    currentComment.zzW2S(parse);
                }
                int parentCommentId;
                Comment parentComment;
                if ((parentCommentId = parseCommentId(styleContext.getStyle().getStyleValue("-aw-comment-parent-id"))) > 0 && (parentComment = this.comments.get(parentCommentId)) != null && parentComment.getId() != currentComment.getId()) {
                    currentComment.setParentId(parentComment.getId());
                }
                currentComment.setDone("yes".equals(styleContext.getStyle().getStyleValue("-aw-comment-done")));
                flow.pushContainer(currentComment.getFirstParagraph());
                return true;
            }
            flow.popContainer();
            return true;
        }
        return false;
    }

    private static int parseCommentId(String str) {
        if (StringUtils.hasText(str) && str.length() > 5) {
            final String idText;
            int parsed;
            if ((parsed = ParseUtil.parseInt(idText = str.substring(5))) > 0) {
                return parsed;
            }
        }
        return Integer.MIN_VALUE;
    }

    private boolean handleNoteElement(AxisIndexMap<Footnote> collection, String str, HtmlElement htmlElement, boolean b) {
        final String s;
        if (StringHelper.startsWith(s = htmlElement.attributes().getAttributeValue("id", ""), str, StringComparison.ORDINAL)) {
            final int parse;
            if ((parse = ParseUtil.parseInt(s.substring(str.length()))) != Integer.MIN_VALUE && parse > 0) {
                final Footnote currentFootnote;
                if ((currentFootnote = collection.get(parse)) == null) {
                    if (b) {
                        addWarning(256, StringHelper.format("There is no footnote with footnote id '{0}'. Footnote's content has been treated as regular document's subtree.", parse));
                    }
                    return true;
                }
                if (b) {
                    this.currentFootnote = currentFootnote;
                    double d2;
                    int int1;
                    Footnote currentFootnote2;
                    boolean b2;
                    if ((int1 = AngleConverter.isNaN(d2 = this.styleContext.getStyle().getStyleDoubleOrDefault("-aw-footnote-isauto")) ? htmlElement.attributes().getAttributeInt("data-footnote-isauto", -1) : ((int)d2)) == 0 || int1 == 1) {
                        currentFootnote2 = this.currentFootnote;
                        b2 = (int1 != 0);
                    }
                    else {
                        addWarning(65536, StringHelper.format("Can't determine if footnote with footnote id '{0}' is auto. Footnote has been treated as having custom mark.", parse));
                        currentFootnote2 = this.currentFootnote;
                        b2 = false;
                    }
                    currentFootnote2.isAuto(b2);
                    this.flow.pushContainer(this.currentFootnote.getFirstParagraph());
                }
                else {
                    this.currentFootnote = null;
                    this.flow.popContainer();
                }
                return true;
            }
            if (b) {
                addWarning(256, StringHelper.format("Can't parse footnote id from '{0}'. Positive integer is expected after prefix '{1}'. Footnotes's content has been treated as regular document's subtree.", s, str));
            }
            return true;
        }
        return false;
    }

    private boolean handleHeaderFooterLink(HtmlElement i, boolean b) {
        if (!b) {
            return false;
        }
        final String headerFooterType;
        if ("linked".equals(headerFooterType = headerFooterType(i))) {
            return true;
        }
        final RefInt refInt = new RefInt(0);
        final boolean b2 = !parseHeaderFooterType(headerFooterType, refInt);
        final int value = refInt.get();
        if (b2) {
            return false;
        }
        Body body;
        if ((body = BuilderUtil.castOrNull(this.builder.getCurrentStory(), Body.class)) == null) {
            return true;
        }
        final Section parentSection;
        if ((parentSection = body.getParentSection()) == null) {
            return true;
        }
        final boolean b3;
        if (b3 = (parentSection.getHeadersFooters().getByHeaderFooterType(value) != null)) {
            this.addWarning(1, StringHelper.format("A duplicate header/footer of type '{0}' has been ignored.", headerFooterType));
        }
        return b3;
    }

    private boolean handleHeaderFooter(final HtmlElement htmlElement, final boolean b) {
        final String headerFooterType = this.headerFooterType(htmlElement);
        final RefInt refInt = new RefInt(0);
        final boolean b2 = !parseHeaderFooterType(headerFooterType, refInt);
        final int value = refInt.get();
        if (b2) {
            return false;
        }
        if (b) {
            final HeaderFooter child;
            (child = new HeaderFooter(this.builder.getDocument(), value)).appendChild(new Paragraph(this.builder.getDocument()));
            this.builder.getCurrentSection().getHeadersFooters().add(child);
            if ("true".equals(this.styleContext.getStyle().getStyleValue("-aw-different-first-page")) || value == 4 || value == 5) {
                this.builder.getCurrentSection().zzZ8h().setDifferentFirstPageHeaderFooter(true);
            }
            this.flow.pushContainer(child.getFirstParagraph());
        }
        else {
            this.flow.popContainer();
        }
        return true;
    }

    private void handleBlock(final boolean b) throws Exception {
        if (b) {
            this.flow.openBlock();
            final boolean blockStyle;
            blockStyle = this.blockStyler.applyBlockStyle(this.styleContext.getElement().getTagName(), this.styleContext.getStyle(), this.styleContext.getDisplayType());
            this.applyBlockFormat();
            this.paragraphStyler.applyParagraphStyle(this.builder.getCurrentParagraph(), this.styleContext.getStyle());
            this.blockStyler.setBlockFlag(blockStyle);
        }
        else {
            this.flow.endBlock();
            this.blockStyler.applyInlineStyle(this.styleContext.getElement().getTagName(), this.styleContext.getStyle(), this.textBuffer);
        }
    }

    final void prepareRunFormat(final boolean b) throws Exception {
        final FieldProperties savedProperties = !this.builder.isAtEndOfParagraph() && !this.builder.getCurrentParagraph().zzZZi() ? null
                : (FieldProperties) this.builder.getCurrentParagraph().zzZAB().deepClone();
        this.builder.zzmP(this.fontProperties, true);
        if (this.styleContext.getContainer() != null) {
            final FieldProperties containerProperties = this.builder.zzWgZ();
            this.styleContext.getContainer().zzXG3().applyTo(containerProperties);
            this.builder.zzmP(containerProperties, false);
        }
        this.styleContext.applyFontStyle(this.builder.getFont(), this.builder.getCurrentParagraph().zzHR(0));
        if (this.styleContext.getHiddenState() != 0) {
            this.builder.getFont().setHidden(true);
        }
        RevisionProperties revisionInsert;
        if ((revisionInsert = this.styleContext.getRevisionInsert()) != null) {
            this.builder.setRunAttr(14, revisionInsert);
        }
        RevisionProperties revisionDelete;
        if ((revisionDelete = this.styleContext.getRevisionDelete()) != null) {
            this.builder.setRunAttr(12, revisionDelete);
        }
        if (!b) {
            this.builder.getFont().setUnderline(0);
            this.builder.getFont().setStrikeThrough(false);
        }
        if (!this.isInsert && !this.options.compatMode) {
            if (this.builder.getParagraphFormat().getStyleIdentifier() == 1) {
                this.builder.getFont().setKerning(18.0);
            }
        }
        if (!this.isInsert && !this.options.compatMode) {
            final FieldProperties styleProperties = this.builder.getParagraphFormat().getStyle().zzX3s(1);
            this.builder.getFont().getStyle().zz5D(styleProperties, 0);
            final FieldProperties currentProperties = this.builder.zzWgZ();
            final FieldProperties resultProperties;
            (resultProperties = this.builder.zzWgZ()).mergeFrom(styleProperties);
            resultProperties.removeInherited(styleProperties, new int[]{ 50 });
            if (resultProperties.getStyleIndex() != 10) {
                for (int key : FieldProperties.KEYS) {
                    final Object value;
                    if ((value = currentProperties.get(key)) != null && !resultProperties.contains(key)) {
                        resultProperties.set(key, value);
                    }
                }
            }
            this.builder.zzmP(resultProperties, false);
        }
        if (savedProperties != null) {
            this.builder.getCurrentParagraph().zzXv6(savedProperties);
        }
    }

    final void applyBlockFormat() throws Exception {
        if (this.listTracker.current() != null && !this.options.compatMode) {
            this.listTracker.current().resetList();
        }
        this.styleContext.applyParagraphStyle(this.builder.getCurrentParagraph());
        if (this.isRtl) {
            switch (this.builder.getParagraphFormat().getAlignment()) {
                case 0: {
                    this.builder.getParagraphFormat().setAlignment(2);
                    break;
                }
                case 2: {
                    this.builder.getParagraphFormat().setAlignment(0);
                    break;
                }
                default:
                    break;
            }
            this.builder.getParagraphFormat().setBidi(true);
        }
        if (!this.isInsert && !this.options.compatMode) {
            final ParagraphProperties styleProperties = this.builder.getParagraphFormat().getStyle().zzYLc(1);
            final ParagraphProperties currentProperties;
            (currentProperties = this.builder.zzZzt()).removeInherited(styleProperties, new int[] { 1000 });
            this.builder.getCurrentParagraph().zzmP(currentProperties);
        }
    }

    private void handleCellElement(final boolean b) throws Exception {
        this.textBuffer.isEmpty();
        if (this.tableNesting == 0) {
            return;
        }
        if (b) {
            this.flow.openBlock();
            this.applyBlockFormat();
        }
        else {
            this.flow.endBlock();
        }
    }

    private void handleAnchor(HtmlElement i, boolean isEnter) throws Exception {
        textBuffer.isEmpty();
        String str = TextUtil.decodeUrl(i.attributes().getAttributeValue("href", ""));
        if (isEnter) {
            bookmarkTracker.setLinkTarget(str);
        }
        if (!StringHelper.equals(str, "") && !UrlUtil.isAbsolute(str)) {
            str = UrlUtil.resolve(baseUri, str);
        }
        String attributeValue;
        if (!StringUtils.hasText(attributeValue = i.attributes().getAttributeValue("name", ""))) {
            attributeValue = i.attributes().getAttributeValue("id", "");
        }
        if (handleCommentAnchor(attributeValue, str, isEnter)) {
            return;
        }
        if (handleNoteReference(0, footnotes, "_ftnref", "#_ftn", "#_ftnref", attributeValue, str, isEnter)) {
            return;
        }
        if (handleNoteReference(1, endnotes, "_ednref", "#_edn", "#_ednref", attributeValue, str, isEnter)) {
            return;
        }
        if (isIgnored()) {
            return;
        }
        final boolean equals = "p".equals(i.getParent().getName());
        if (isEnter) {
            if (styleContext.isBlockLevel()) {
                flow.openBlock();
                applyBlockFormat();
                blockStyler.setBlockFlag(false);
            }
            if (StringUtils.hasText(str)) {
                if (isAllowedLink(str)) {
                    String chmTarget;
                    if (this.loadFormat == 53 && StringUtils.hasText(chmTarget = UrlTransformer.resolveChmLink(str))) {
                        str = chmTarget;
                    }
                    final String target = i.attributes().getAttributeValue("target", "");
                    String title;
                    if ((title = i.attributes().getAttributeValue("title", "")).length() > 2048) {
                        title = title.substring(0, 2047) + "\u2026";
                    }
                    builder.zzZtY(str, target, title);
                }
                else {
                    addWarning(1, "The hyperlink '" + str + "' is not supported and it has been ignored.");
                }
            }
            bookmarkTracker.addAnchorStart(attributeValue, equals, false);
            return;
        }
        if (styleContext.isBlockLevel()) {
            flow.endBlock();
        }
        if (StringUtils.hasText(str) && isAllowedLink(str)) {
            builder.zzWk5();
        }
        bookmarkTracker.addAnchorEnd(attributeValue, equals, false);
    }

    private boolean isIgnored() {
        if ("true".equals(this.styleContext.getStyle().getStyleValue("-aw-ignore"))) {
            return true;
        }
        return false;
    }

    private boolean handleCommentAnchor(String s, String s2, boolean b) {
        int n;
        if (StringHelper.startsWith(s2, "#_cmnt", StringComparison.ORDINAL) || StringHelper.startsWith(s2, "#_cmntref", StringComparison.ORDINAL)) {
            this.suppressText = b;
            return true;
        }
        if (StringHelper.startsWith(s, "_cmntref", StringComparison.ORDINAL)) {
            if ((n = ParseUtil.parseInt(s.substring(8))) == Integer.MIN_VALUE) {
                if (b) {
                    this.addWarning(1, StringHelper.format("Can't parse comment id from '{0}' in anchor element. Positive integer is expected after prefix '{1}'. Comment possibly has been lost.", s, "_cmntref"));
                }
                return true;
            }
            if (b) {
                if (!this.comments.containsKey(n)) {
                    this.startComment(n);
                }
            }
            else if (!this.pendingCommentIds.contains(n)) {
                this.endComment(n);
            }
            return true;
        }
        return false;
    }

    private boolean handleNoteReference(final int n, final AxisIndexMap<Footnote> collection, final String str, final String s, final String str2, final String s2, final String s3, final boolean inFootnote) {
        if (StringHelper.startsWith(s3, str2, StringComparison.ORDINAL) && this.currentFootnote != null) {
            final int parse;
            if ((parse = ParseUtil.parseInt(s3.substring(str2.length()))) != Integer.MIN_VALUE && collection.get(parse) != null) {
                this.inFootnote = inFootnote;
                return true;
            }
            return false;
        }
        else if (StringHelper.startsWith(s3, s, StringComparison.ORDINAL)) {
            final int parse;
            if ((parse = ParseUtil.parseInt(s3.substring(s.length()))) != Integer.MIN_VALUE && collection.get(parse) != null) {
                this.suppressText = inFootnote;
                return true;
            }
            return false;
        }
        else if (StringHelper.startsWith(s2, str, StringComparison.ORDINAL)) {
            final int parse;
            if ((parse = ParseUtil.parseInt(s2.substring(str.length()))) == Integer.MIN_VALUE) {
                if (inFootnote) {
                    this.addWarning(1, StringHelper.format("Can't parse footnote id from '{0}'. Positive integer is expected after prefix '{1}'. Footnote has been lost.", s2, str));
                }
                return true;
            }
            if (collection.containsKey(parse)) {
                this.addWarning(1, StringHelper.format("Document already contains footnote with footnote id '{0}'. Footnote has been lost.", parse));
                return false;
            }
            if (!inFootnote) {
                final Footnote insertFootnote;
                (insertFootnote = builder.insertFootnote(n, null, "")).getFirstParagraph().removeAllChildren();
                collection.put(parse, insertFootnote);
            }
            return true;
        }
        else {
            return false;
        }
    }

    private void startComment(final int n) {
        final Comment comment = new Comment(this.builder.getDocument());
        this.comments.put(n, comment);
        final CommentRangeStart rangeStart = new CommentRangeStart(this.builder.getDocument(), comment.getId());
        this.builder.getCurrentParagraph().appendChild(rangeStart);
        comment.appendChild(new Paragraph(this.builder.getDocument()));
    }

    private void endComment(final int n) {
        final Comment comment = this.comments.get(n);
        CommentRangeEnd rangeEnd;
        if (this.commentRangeEnds.containsKey(n)) {
            (rangeEnd = this.commentRangeEnds.get(n)).remove();
            comment.remove();
        }
        else {
            rangeEnd = new CommentRangeEnd(this.builder.getDocument(), comment.getId());
            this.commentRangeEnds.put(n, rangeEnd);
        }
        this.builder.getCurrentParagraph().appendChild(rangeEnd);
        this.builder.getCurrentParagraph().appendChild(comment);
    }

    private void handleMeta(HtmlElement i) {
        final String attributeValue = i.attributes().getAttributeValue("name", "");
        final String attributeValue2 = i.attributes().getAttributeValue("content", "");
        if (StringUtils.equalsIgnoreCase(attributeValue, "description")) {
            builder.getDocument().getBuiltInDocumentProperties().get("Subject").zzJl(attributeValue2);
            return;
        }
        if (StringUtils.equalsIgnoreCase(attributeValue, "keywords")) {
            builder.getDocument().getBuiltInDocumentProperties().get("Keywords").zzJl(attributeValue2);
        }
    }

    private void handleBreak(HtmlElement i) throws Exception {
        textBuffer.isEmpty();
        if (this.options.compatMode && this.isTrailingBreakOnly(i)) {
            return;
        }

        final String trimType = StringHelper.trimType(this.styleContext.getStyle().getStyleValue("page-break-before"));
        final String trimType2 = StringHelper.trimType(this.styleContext.getStyle().getStyleValue("mso-break-type"));
        final String trimType3 = StringHelper.trimType(this.styleContext.getStyle().getStyleValue("mso-column-break-before"));
        int mode;
        if ("section-break".equals(trimType2)) {
            switch (tagIndex.indexOf(trimType)) {
                case 46: {
                    mode = 5;
                    break;
                }
                case 47: {
                    mode = 6;
                    break;
                }
                case 48: {
                    mode = 7;
                    break;
                }
                default: {
                    mode = (("always".equals(trimType3) ? 4 : 3));
                    break;
                }
            }
        }
        else {
            switch (tagIndex.indexOf(trimType)) {
                case 46: {
                    mode = 1;
                    break;
                }
                default: {
                    mode = (("always".equals(trimType3) ? 2 : 8));
                    break;
                }
            }
        }
        switch (mode) {
            case 1:
            case 2: {
                this.flow.startBlock();
                this.prepareRunFormat(true);
                this.builder.zzYtT(mode, false);
                break;
            }
            case 5: {
                final ParagraphProperties savedParagraphFormat = this.builder.zzZzt();
                final Paragraph currentParagraph = this.builder.getCurrentParagraph();
                this.flow.startBlock();
                this.builder.zzYtT(mode, false);
                currentParagraph.zzmP(savedParagraphFormat);
                break;
            }
            case 8: {
                if (this.hasVisibleSiblingContent(i)) {
                    this.flow.startBlock();
                    if (this.isDocumentRoot && this.builder.getParagraphFormat().getAlignment() == 3) {
                        this.builder.getDocument().getCompatibilityOptions().setDoNotExpandShiftReturn(true);
                    }
                    this.prepareRunFormat(true);
                    final Run run = new Run(this.builder.getDocument(), ControlChar.LINE_BREAK, this.builder.zzWgZ());
                    this.applyRunSize(run);
                    this.builder.insertNode(run);
                    break;
                }
                if (this.isEmptyAroundElement(i)) {
                    this.flow.startBlock();
                    this.blockStyler.appendBreak(this.builder.getCurrentParagraph());
                    if (this.styleContext.getRunSize() != 0) {
                        this.prepareRunFormat(true);
                        final Run run2 = new Run(this.builder.getDocument(), ControlChar.LINE_BREAK, this.builder.zzWgZ());
                        this.applyRunSize(run2);
                        final int halfPointSize = BuilderUtil.toPoints(0.5);
                        run2.zzXG3().setSize(halfPointSize);
                        run2.zzXG3().setSizeBi(halfPointSize);
                        this.builder.insertNode(run2);
                        break;
                    }
                    this.flow.breakLine();
                    break;
                }
                if (this.isBlankNode(i.getPreviousSibling()) && this.isBlankNode(i.getNextSibling())) {
                    this.flow.addSpacer();
                    this.blockStyler.appendBreak(this.builder.getCurrentParagraph());
                }
                break;
            }
            default: {
                this.flow.setBreakFlag(false);
                this.builder.zzYtT(mode, false);
                break;
            }
        }
        this.blockStyler.setBlockFlag(false);
    }

    private void applyRunSize(Run run) {
        int runSize;
        if ((runSize = this.styleContext.getRunSize()) != 0) {
            run.zzXG3().setRunSize(runSize);
        }
    }

    private boolean isEmptyAroundElement(final HtmlNode node) {
        HtmlNode previous = node;
        while ((previous = previous.getPreviousSibling()) != null) {
            if (this.isIgnorableNode(previous)) {
                return false;
            }
            if (previous instanceof HtmlElement) {
                break;
            }
        }
        HtmlNode next = node;
        while ((next = next.getNextSibling()) != null) {
            if (this.isIgnorableNode(next)) {
                return false;
            }
            if (next instanceof HtmlElement) {
                break;
            }
        }
        if (previous == null && next == null) {
            return false;
        }
        return true;
    }

    private boolean isIgnorableNode(final HtmlNode htmlNode) {
        if (htmlNode instanceof HtmlText) {
            return this.isVisibleText((HtmlText)htmlNode);
        }
        if (htmlNode instanceof HtmlElement) {
            final HtmlElement htmlElement;
            if (this.isNotFiltered(htmlElement = (HtmlElement)htmlNode) && this.allChildrenBlank(htmlElement)) {
                return true;
            }
            return false;
        }
        else {
            return false;
        }
    }

    private boolean hasVisibleSiblingContent(HtmlElement i) {
        while (true) {
            HtmlNode sibling = i;
            while ((sibling = sibling.getPreviousSibling()) != null) {
                HtmlElement sibEl;
                if (!(sibling instanceof HtmlElement)) {
                    if (sibling instanceof HtmlText && this.isVisibleText((HtmlText) sibling)) {
                        return true;
                    }
                    continue;
                }
                sibEl = (HtmlElement) sibling;
                String sibTag;
                if ("style".equals(sibTag = sibEl.getName()) || "title".equals(sibTag)) {
                    continue;
                }
                if (this.isNotFiltered(sibEl) && this.allChildrenBlank(sibEl)) {
                    return true;
                }
                break;
            }
            HtmlElement parent;
            if ((parent = i.getParent()) == null || !this.isNotFiltered(parent) || this.styleContext.getFloatMode() == 2) {
                return false;
            }
            i = parent;
        }
    }

    private boolean isBlankNode(final HtmlNode htmlNode) {
        if (htmlNode != null && (!(htmlNode instanceof HtmlText) || this.isVisibleText((HtmlText)htmlNode))) {
            return false;
        }
        return true;
    }

    private boolean isNotFiltered(final HtmlElement htmlElement) {
        if (!this.elementClassifier.isExcluded(htmlElement, this.cssSheets)) {
            return true;
        }
        return false;
    }

    private boolean allChildrenBlank(final HtmlElement htmlElement) {
        for (HtmlNode htmlNode : htmlElement.getChildren()) {
            HtmlElement htmlElement2;
            if ((htmlElement2 = BuilderUtil.castOrNull(htmlNode, HtmlElement.class)) != null && (!this.isNotFiltered(htmlElement2) || !this.allChildrenBlank(htmlElement2))) {
                return false;
            }
        }
        return true;
    }

    private boolean isTrailingBreakOnly(final HtmlElement htmlElement) {
        if (this.styleContext.getFloatMode() == 0) {
            return false;
        }
        final HtmlNode breakNode;
        final HtmlNode previousBreak = isBrNode((breakNode = isBrNode(htmlElement.getNextSibling()) ? htmlElement.getNextSibling() : htmlElement).getPreviousSibling()) ? breakNode.getPreviousSibling() : htmlElement;
        if (breakNode.getNextSibling() == null) {
            return false;
        }
        if (previousBreak.getPreviousSibling() == null) {
            return true;
        }
        return false;
    }

    private static boolean isBrNode(final HtmlNode node) {
        if (node == null) {
            return false;
        }
        final HtmlElement htmlElement;
        if ((htmlElement = BuilderUtil.castOrNull(node, HtmlElement.class)) != null && "br".equals(htmlElement.getName())) {
            return true;
        }
        return false;
    }

    private void handleListMarker(final boolean b) {
        if (b) {
            this.ensureListTracker();
            this.listTracker.current().setTag(this.styleContext.getElement().getTagName());
            if (!isBlockDisplay(this.styleContext.getDisplayType())) {
                this.flow.endBlock();
            }
        }
        else {
            this.listTracker.current();
            this.listTracker.current().endList();
        }
    }

    private void handleListItem(HtmlElement i, boolean isEnter) throws Exception {
        if (isEnter) {
            this.styleContext.setDisplayState(1, true);
            this.styleContext.setDisplayState(0, false);
            this.ensureListTracker();
            this.flow.openBlock();
            if (!this.listTracker.current().isListActive()) {
                this.bookmarkTracker.openNode(i.getParent());
            }
            this.blockStyler.applyBlockStyle(this.styleContext.getElement().getTagName(), this.styleContext.getStyle(), this.styleContext.getDisplayType());
            this.listTracker.current().startListItem(i);
            this.applyBlockFormat();
            this.paragraphStyler.applyParagraphStyle(this.builder.getCurrentParagraph(), this.styleContext.getStyle());
            this.blockStyler.setBlockFlag(true);
            this.bookmarkTracker.openMarker((ElementInfo) i);
        }
        else {
            this.bookmarkTracker.closeMarker(i);
            this.flow.endBlock();
            this.listTracker.current();
            this.listTracker.current().endListItem();
            this.blockStyler.applyInlineStyle(this.styleContext.getElement().getTagName(), this.styleContext.getStyle(), this.textBuffer);
        }
    }

    private void ensureListTracker() {
        if (this.listTracker.current() == null) {
            this.listTracker.start(this.builder, this.styleContext, this.resourceLoader, this.baseUri, this.leftIndent, !this.isInsert);
        }
    }

    private int handleImportedItem(HtmlElement i, boolean isEnter) throws Exception {
        CssProperty property;
        if ((property = styleContext.getStyle().getProperty("-aw-import")) != null && property.getValueKind().isOf(CssValue.IMPORT_FORM)) {
            if (StringHelper.equals(i.getTextContent(), ControlChar.NON_BREAKING_SPACE)) {
                flow.addSpacer();
                if (styleContext.getStyle().getCount() > 1) {
                    styleContext.pushBlock();
                    styleContext.applyFontStyle(builder.getFont(), builder.getCurrentParagraph().zzHR(0));
                    styleContext.popBlock();
                }
            }
            return 2;
        }
        if (handleSdtTag(i, isEnter)) {
            return 1;
        }
        if (isEnter) {
            boolean isTagAdded;
            if ((isTagAdded = this.blockStyler.applyBlockStyle(this.styleContext.getElement().getTagName(), this.styleContext.getStyle(), this.styleContext.getDisplayType())) && this.builder.getCurrentParagraph().getCount() == 0) {
                this.blockStyler.setBlockFlag(true);
            }

            if (!i.isEmptyElement()) {
                bookmarkTracker.openMarker((ElementInfo) i);
                bookmarkTracker.closeMarker(i);
            }
            if (handleBookmark(i)) {
                return 2;
            }
            if (handleCommentSpans()) {
                return 2;
            }
            if (handleTab(i)) {
                return 2;
            }
            if (handleField()) {
                return 2;
            }

            styleContext.pushBlock();
            textEmitter.finishElement(i);
        } else {
            prepareRunFormat(true);
            String text;
            if (StringUtils.hasText(text = textEmitter.elementText(i, builder.getFont()))) {
                writeTextRuns(text);
                textEmitter.emit(text, builder.getFont());
            }
            applyBidiEmbed(i);
            styleContext.popBlock();
            blockStyler.applyInlineStyle(styleContext.getElement().getTagName(), styleContext.getStyle(), textBuffer);
        }
        return 1;
    }

    private boolean handleSdtTag(final HtmlElement htmlElement, final boolean b) throws Exception {
        CssProperty property;
        if ((property = this.styleContext.getStyle().getProperty("-aw-sdt-tag")) == null) {
            return false;
        }
        this.textBuffer.flush();
        if (b) {
            StructuredDocumentTag structuredDocumentTag;
            if ("span".equals(htmlElement.getName())) {
                structuredDocumentTag = new StructuredDocumentTag(this.builder.getDocument(), 12, 1);
            }
            else {
                structuredDocumentTag = new StructuredDocumentTag(this.builder.getDocument(), 11, 2);
            }
            structuredDocumentTag.setTag(this.styleContext.getStyle().getStyleString("-aw-sdt-tag"));
            structuredDocumentTag.setTitle(this.styleContext.getStyle().getStyleString("-aw-sdt-title"));
            structuredDocumentTag.isShowingPlaceholderText("placeholder".equals(this.styleContext.getStyle().getStyleValue("-aw-sdt-content")));
            structuredDocumentTag.getChildNodes(0, false).clear();
            if (this.builder.getCurrentParagraph().hasChildNodes()) {
                boolean b2 = true;
                for (Node node : this.builder.getCurrentParagraph().getChildNodes(0, false)) {
                    if (node.getNodeType() != 9 && node.getNodeType() != 10) {
                        b2 = false;
                        break;
                    }
                }
                if (b2) {
                    while (this.builder.getCurrentParagraph().hasChildNodes()) {
                        Node node;
                        (node = this.builder.getCurrentParagraph().getFirstChild()).remove();
                        this.builder.getCurrentParagraph().zzYES(node);
                    }
                }
            }
            if (structuredDocumentTag.getLevel() == 1) {
                final Node appendChild = structuredDocumentTag.appendChild(new Run(this.builder.getDocument()));
                this.builder.insertNode(structuredDocumentTag);
                this.flow.pushContainer(appendChild);
            }
            else {
                this.flow.startBlock();
                structuredDocumentTag.appendChild(new Paragraph(this.builder.getDocument()));
                if (!this.builder.isAtStartOfParagraph()) {
                    this.textBuffer.isEmpty();
                    this.flow.breakLine();
                }
                this.builder.getCurrentParagraph().zzYES(structuredDocumentTag);
                this.flow.pushContainer(structuredDocumentTag);
            }
        }
        else {
            StructuredDocumentTag structuredDocumentTag2;
            if ((structuredDocumentTag2 = BuilderUtil.castOrNull(this.builder.getCurrentParagraph().getFirstChild(), StructuredDocumentTag.class)) != null) {
                while (structuredDocumentTag2.hasChildNodes()) {
                    final int nodeType;
                    if ((nodeType = structuredDocumentTag2.getFirstChild().getNodeType()) != 9 && nodeType != 10) {
                        break;
                    }
                    final Node firstChild;
                    (firstChild = structuredDocumentTag2.getFirstChild()).remove();
                    this.builder.getCurrentParagraph().zzYES(firstChild);
                }
            }
            StructuredDocumentTag structuredDocumentTag3;
            if ((structuredDocumentTag3 = BuilderUtil.castOrNull(this.builder.getCurrentParagraph().getParentNode(), StructuredDocumentTag.class)) != null && structuredDocumentTag3.getFirstChild() != null && structuredDocumentTag3.getFirstChild().getNodeType() == 8) {
                final Paragraph paragraph = (Paragraph)structuredDocumentTag3.getFirstChild();
                while (paragraph.hasChildNodes()) {
                    final int nodeType2;
                    if ((nodeType2 = paragraph.getFirstChild().getNodeType()) != 9 && nodeType2 != 10) {
                        break;
                    }
                    final Node firstChild2;
                    (firstChild2 = paragraph.getFirstChild()).remove();
                    structuredDocumentTag3.zzYES(firstChild2);
                }
            }
            this.applySdtProperties();
            this.flow.popContainer();
        }
        return true;
    }

    private void applyBidiEmbed(HtmlElement i) {
        if ("embed".equals(styleContext.getStyle().getStyleValue("unicode-bidi"))) {
            if (!i.isEmptyElement()) {
                addBufferedText();
            }
        }
    }

    private boolean handleBookmark(HtmlElement i) throws Exception {
        final boolean b = i.getParent() != null && "p".equals(i.getParent().getName());
        final String styleValue;
        if (!StringHelper.equals(styleValue = styleContext.getStyle().getStyleValue("-aw-bookmark-start"), "")) {
            bookmarkTracker.addAnchorStart(styleValue, b, true);
            return true;
        }
        final String styleValue2;
        if (!StringHelper.equals(styleValue2 = styleContext.getStyle().getStyleValue("-aw-bookmark-end"), "")) {
            bookmarkTracker.addAnchorEnd(styleValue2, b, true);
            return true;
        }
        return false;
    }

    private boolean handleCommentSpans() throws Exception {
        if (!this.handleCommentStart()) {
            if (!this.handleCommentEnd()) {
                return false;
            }
        }
        return true;
    }

    private boolean handleCommentStart() throws Exception {
        String styleValue;
        if (StringHelper.equals(styleValue = styleContext.getStyle().getStyleValue("-aw-comment-start"), "")) {
            return false;
        }
        final int parse;
        if ((parse = ParseUtil.parseInt(styleValue.substring(8))) == Integer.MIN_VALUE) {
            addWarning(1, StringHelper.format("Can't parse comment id from '{0}' in span element. Positive integer is expected after prefix '{1}'. Original comment's start position possibly has been lost.", styleValue, "_cmntref"));
        }
        else if (!comments.containsKey(parse)) {
            textBuffer.flush();
            startComment(parse);
        }
        return true;
    }

    private boolean handleCommentEnd() throws Exception {
        String styleValue;
        if (StringHelper.equals(styleValue = styleContext.getStyle().getStyleValue("-aw-comment-end"), "")) {
            return false;
        }
        final int parse;
        if ((parse = ParseUtil.parseInt(styleValue.substring(8))) == Integer.MIN_VALUE) {
            addWarning(1, StringHelper.format("Can't parse comment id from '{0}' in span element. Positive integer is expected after prefix '{1}'. Original comment's end position possibly has been lost.", styleValue, "_cmntref"));
        }
        else if (comments.containsKey(parse)) {
            textBuffer.flush();
            endComment(parse);
            ListUtils.add(pendingCommentIds, Integer.valueOf(parse));
        }
        return true;
    }

    private boolean handleTab(HtmlElement i) throws Exception {
        String text = "";
        if (i.getChildren().getCount() == 1 && i.getChildren().get(0) instanceof HtmlText) {
            text = ((HtmlText)i.getChildren().get(0)).getText();
        }
        if ("\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 ".equals(text)) {
            writeTextRuns("\t");
            return true;
        }
        CssProperty property;
        if ((property = styleContext.getStyle().getProperty("display")) != null && property.getValueKind().isOf(CssValue.BLOCK)) {
            double styleDouble;
            if ((styleDouble = styleContext.getStyle().getStyleDouble("width")) < 0.0) {
                return false;
            }
            final String trimChars2;
            if (StringUtils.hasText(trimChars2 = StringHelper.trimChars(text, ' ', '\u00a0', '.', '-', '_', '\u00b7', '\n'))) {
                return false;
            }
            String styleValue = styleContext.getStyle().getStyleValue("-aw-tabstop-align");
            double styleDouble2 = styleContext.getStyle().getStyleDouble("-aw-tabstop-pos");
            if (!StringHelper.equals(styleValue, "") && styleDouble2 > 0.0) {
                final RefInt refInt = new RefInt(0);
                final boolean b = TextUtil.parseTabAlign(styleValue, refInt);
                final int value = refInt.get();
                if (b) {
                    final String styleValue2 = styleContext.getStyle().getStyleValue("-aw-tabstop-leader");
                    final RefInt refInt2 = new RefInt(0);
                    final boolean b2 = StringHelper.equals(styleValue2, "") || TextUtil.parseTabLeader(styleValue2, refInt2);
                    final int value2 = refInt2.get();
                    if (b2) {
                        ParagraphProperties paragraphProperties;
                        if ((paragraphProperties = builder.getCurrentParagraph().zzXgJ()).getTabStops() == null) {
                            paragraphProperties.setTabStops(new TabStopCollection());
                        }
                        paragraphProperties.getTabStops().add(styleDouble2, value, value2);
                    }
                }
            }
            else if (!StringHelper.equals(text, ControlChar.NON_BREAKING_SPACE) && i.getChildren().getCount() != 0) {
                return false;
            }
            styleContext.applyFontStyle(builder.getFont(), builder.getCurrentParagraph().zzHR(0));
            writeTextRuns("\t");
            return true;
        }
        return false;
    }

    private boolean handleField() throws Exception {
        if ("true".equals(styleContext.getStyle().getStyleValue("-aw-field-start"))) {
            textBuffer.flush();
            final FieldStart fieldStart = builder.zzhz(33);
            fieldStack.push(fieldStart);
            return true;
        }
        final String styleString;
        if (StringUtils.hasText(styleString = styleContext.getStyle().getStyleString("-aw-field-code"))) {
            textBuffer.flush();
            builder.zzYTs(styleString);
            return true;
        }
        if ("true".equals(styleContext.getStyle().getStyleValue("-aw-field-separator"))) {
            textBuffer.flush();
            final FieldSeparator fieldSeparator = builder.zzXVP(0);
            fieldStack.push(fieldSeparator);
            return true;
        }
        if ("true".equals(styleContext.getStyle().getStyleValue("-aw-field-end"))) {
            textBuffer.flush();
            final FieldBuilder fieldBuilder;
            (fieldBuilder = new FieldBuilder()).setSeparator((FieldSeparator) BuilderUtil.popAs(fieldStack, FieldSeparator.class));
            fieldBuilder.setStart((FieldStart) BuilderUtil.popAs(fieldStack, FieldStart.class));
            fieldBuilder.setEnd(builder.zzZh(0, fieldBuilder.getSeparator() != null));
            if (fieldBuilder.getStart() != null && (fieldBuilder.getSeparator() != null || fieldBuilder.getEnd() != null)) {
                fieldBuilder.build();
            }
            return true;
        }
        return false;
    }

    private void handleImage(HtmlElement i) throws Exception {
        textBuffer.isEmpty();
        String decodedUrl;
        if (StringHelper.isNullOrEmpty(decodedUrl = TextUtil.decodeUrl(i.attributes().getAttributeValue("src", "")))) {
            decodedUrl = i.attributes().getAttributeValue("recindex", "");
        }
        insertImageSource(decodedUrl, i);
    }

    private void handleSvg(HtmlElement i, boolean isVisible) throws Exception {
        textBuffer.isEmpty();
        ResourceLoader loader;
        (loader = new ResourceLoader(builder.getDocument().getResourceLoadingCallback(), builder.getDocument().getWarningCallback())).setWebRequestTimeout(resourceLoader.getWebRequestTimeout());
        ImageSize containerSize;
        if ((containerSize = styleContext.getContainerSize()) == null) {
            containerSize = new ImageSize(builder.getPageSetup().getPageWidth(), builder.getPageSetup().getPageHeight());
        }
        final String markup = i.getMarkup();
        final ImageLoadContext context = new ImageLoadContext(this.baseUri, loader, this.resourceCache, this.cssSheets, this.cssRules, builder.getDocument().zzZGw(), builder.getDocument().getLayoutOptions().getTextShaperFactory(), true, true);
        final ImageBuilder imageBuilder;
        final ImageResult result = (imageBuilder = new ImageBuilder(markup, context, i.getParent())).measure(containerSize, null);
        if (!(isVisible && result.isVisible())) {
            return;
        }
        final double width = this.styleContext.getStyle().getStyleDouble("width");
        final double height = this.styleContext.getStyle().getStyleDouble("height");
        if (!AngleConverter.isZero(width) && !AngleConverter.isZero(height)) {
            if (this.styleContext.isInlineBox() || this.styleContext.getDisplayType() == 4) {
                this.flow.setBreakFlag(true);
            }
            this.flow.startBlock();
            if (this.options.renderDirect) {
                final ByteArrayOutput byteArrayOutput = new ByteArrayOutput();
                try {
                    result.save(byteArrayOutput, 2);
                    this.builder.zzXhf(byteArrayOutput);
                }
                finally {
                    byteArrayOutput.close();
                }
            }
            else {
                this.prepareRunFormat(this.isInsert);
                imageBuilder.setSize(Float.intBitsToFloat((int)result.getSizeBits()), UnitConverter.toPoints(result.getSizeBits()));
                final byte[] bytes = imageBuilder.toBytes(false);
                this.builder.insertImage(bytes);
            }
        }
    }

    private void handleMath(final HtmlElement htmlElement) throws Exception {
        this.textBuffer.isEmpty();
        if (this.styleContext.isInlineBox() || this.styleContext.getDisplayType() == 4) {
            this.flow.setBreakFlag(true);
        }
        this.flow.startBlock();
        OfficeMath officeMath = MathParser.parse(htmlElement.getMarkup(), this.builder.getDocument(), this.builder.getDocument().getWarningCallback());
        final int justification;
        if ((justification = TextUtil.parseAlign(this.styleContext.getStyle().getStyleValue("text-align"), this.styleContext.getAlignDefault())) != 1) {
            final MathProperties mathProperties;
            (mathProperties = new MathProperties()).setJustification(justification);
            OfficeMath wrapper;
            (wrapper = new OfficeMath(this.builder.getDocument(), mathProperties)).appendChild(officeMath);
            officeMath = wrapper;
        }
        this.builder.insertNode(officeMath);
    }

    private void handleSourceImage(final HtmlElement htmlElement) throws Exception {
        this.textBuffer.isEmpty();
        final String decodeUrl;
        if (this.isImageUrl(decodeUrl = TextUtil.decodeUrl(htmlElement.attributes().getAttributeValue("src", "")))) {
            this.insertImageSource(decodeUrl, htmlElement);
        }
    }

    private int handleObjectData(final HtmlElement htmlElement) throws Exception {
        this.textBuffer.isEmpty();
        final String decodeUrl;
        final byte[] bytes;
        if (!this.isImageUrl(decodeUrl = TextUtil.decodeUrl(htmlElement.attributes().getAttributeValue("data", ""))) || (bytes = this.resourceLoader.readBytes(this.baseUri, decodeUrl, false)) == null) {
            return 1;
        }
        this.insertImage(bytes, decodeUrl, htmlElement);
        return 2;
    }

    private void handleEmbedSource(final HtmlElement htmlElement) throws Exception {
        this.textBuffer.isEmpty();
        final String decodeUrl;
        if (this.isImageUrl(decodeUrl = TextUtil.decodeUrl(htmlElement.attributes().getAttributeValue("src", "")))) {
            this.insertImageSource(decodeUrl, htmlElement);
        }
    }

    private void handleTextBox(boolean isEnter) throws Exception {
        textBuffer.isEmpty();
        flow.startBlock();
        if (isEnter) {
            Shape shape;
            (shape = new Shape(builder.getDocument(), 202)).setWrapType(0);
            final double styleDouble = styleContext.getStyle().getStyleDouble("padding-top");
            shape.getTextBox().setInternalMarginTop(!AngleConverter.isNaN(styleDouble) ? styleDouble : 2.0);
            final double styleDouble2 = styleContext.getStyle().getStyleDouble("padding-right");
            shape.getTextBox().setInternalMarginRight(!AngleConverter.isNaN(styleDouble2) ? styleDouble2 : 2.0);
            final double styleDouble3 = styleContext.getStyle().getStyleDouble("padding-bottom");
            shape.getTextBox().setInternalMarginBottom(!AngleConverter.isNaN(styleDouble3) ? styleDouble3 : 2.0);
            final double styleDouble4 = styleContext.getStyle().getStyleDouble("padding-left");
            shape.getTextBox().setInternalMarginLeft(!AngleConverter.isNaN(styleDouble4) ? styleDouble4 : 2.0);
            final double styleDouble5 = styleContext.getStyle().getStyleDouble("width");
            shape.setWidth(!AngleConverter.areEqual(styleDouble5, -1.7976931348623157E308) ? styleDouble5 : 144.0);
            final double styleDouble6 = styleContext.getStyle().getStyleDouble("height");
            shape.setHeight(!AngleConverter.areEqual(styleDouble6, -1.7976931348623157E308) ? styleDouble6 : 28.0);
            if (this.hasBorderStyle("border-top-style") && this.hasBorderStyle("border-right-style") && this.hasBorderStyle("border-bottom-style") && this.hasBorderStyle("border-left-style")) {
                shape.setStroked(false);
            }
            final Paragraph paragraph;
            shape.appendChild(paragraph = new Paragraph(builder.getDocument()));
            builder.insertNode(shape);
            flow.pushContainer(paragraph);
        }
        else {
            flow.popContainer();
        }
    }

    private boolean hasBorderStyle(final String s) {
        final CssProperty property;
        if ((property = this.styleContext.getStyle().getProperty(s)) != null && (property.getValueKind().isOf(CssValue.SOLID) || property.getValueKind().isOf(CssValue.DOUBLE))) {
            return true;
        }
        return false;
    }

    private void insertImageSource(final String s, final HtmlElement htmlElement) throws Exception {
        this.insertImage(this.resourceLoader.readBytes(this.baseUri, s, true), s, htmlElement);
    }

    private void insertImage(byte[] array, final String s, final HtmlElement htmlElement) throws Exception {
        ImageSize imageSize = null;
        if (ImageUtil.isValid(array)) {
            final ImageLoadContext context = new ImageLoadContext(this.baseUri, this.resourceLoader, this.builder.getDocument().zzZGw(), this.builder.getDocument().getLayoutOptions().getTextShaperFactory(), true, true);
            final ImageSizing imageSizing = new ImageSizing(null, null, this.styleContext.getStyle());
            final ImageBuilder imageBuilder = new ImageBuilder(ZipFactory.create().createStream(array), context, htmlElement.getParent());
            ImageSize imageSize2;
            if ((imageSize2 = this.styleContext.getContainerSize()) == null) {
                imageSize2 = new ImageSize(this.builder.getPageSetup().getPageWidth(), this.builder.getPageSetup().getPageHeight());
            }
            final ImageResult result = imageBuilder.measure(imageSize2, new ImageSize(imageSizing.getWidthHint(), imageSizing.getHeightHint()));
            imageBuilder.setSize(Float.intBitsToFloat((int)result.getSizeBits()), UnitConverter.toPoints(result.getSizeBits()));
            array = imageBuilder.toBytes(true);
            imageSize = new ImageSize(Float.intBitsToFloat((int)result.getSizeBits()), UnitConverter.toPoints(result.getSizeBits()));
        }
        this.flow.startBlock();
        this.prepareRunFormat(this.isInsert);
        Shape shape;
        if (array != null) {
            try {
                shape = this.builder.zzmP(array, 2, 0.0, 2, 0.0, -1.0, -1.0, 0, true);
            }
            catch (ImageException ex) {
                array = ImageUtil.placeholder();
                shape = this.builder.insertImage(array);
            }
            if (ImageUtil.isPlaceholder(array)) {
                this.addWarning(1, "Image has been replaced with a placeholder.");
            }
        }
        else {
            (shape = new Shape(this.builder.getDocument(), 75)).setWrapType(0);
            shape.getImageData().setSourceFullName(UrlUtil.combine(this.baseUri, s));
            this.builder.insertNode(shape);
        }
        this.applyImageSize(shape, array, imageSize);
        shape.zzZ7Z(897, htmlElement.attributes().getAttributeValue("alt", ""));
        if (htmlElement.attributes().hasAttribute("title") != null) {
            shape.zzZ7Z(4103, htmlElement.attributes().getAttributeValue("title", ""));
        }
        if (shape.zzXG3().getBorder().isVisible()) {
            shape.zzXG3().remove(360);
        }
        this.styleContext.applyShapeStyle(shape);
        final String styleValue = this.styleContext.getStyle().getStyleValue("-aw-wrap-type");
        final RefInt refInt = new RefInt(0);
        final int value;
        if (!StringHelper.equals(styleValue, "") && TextUtil.parseWrapType(styleValue, refInt)) {
            shape.setWrapType(value = refInt.get());
            final String styleValue2 = this.styleContext.getStyle().getStyleValue("-aw-rel-hpos");
            final RefInt refInt2 = new RefInt(0);
            final int value2;
            if (!StringHelper.equals(styleValue2, "") && TextUtil.parseHPos(styleValue2, refInt2)) {
                shape.setRelativeHorizontalPosition(value2 = refInt2.get());
            }
            final String styleValue3 = this.styleContext.getStyle().getStyleValue("-aw-rel-vpos");
            final RefInt refInt3 = new RefInt(0);
            final int value3;
            if (!StringHelper.equals(styleValue3, "") && TextUtil.parseVPos(styleValue3, refInt3)) {
                shape.setRelativeVerticalPosition(value3 = refInt3.get());
            }
            final double styleDouble;
            if (!AngleConverter.isNaN(styleDouble = this.styleContext.getStyle().getStyleDouble("-aw-top-pos"))) {
                shape.setTop(styleDouble);
            }
            final double styleDouble2;
            if (!AngleConverter.isNaN(styleDouble2 = this.styleContext.getStyle().getStyleDouble("-aw-left-pos"))) {
                shape.setLeft(styleDouble2);
            }
        }
        HtmlElement htmlElement2;
        String decodeUrl;
        if (!shape.isInline() && (htmlElement2 = htmlElement.getParent()) != null && "a".equals(htmlElement2.getName()) && StringUtils.hasText(decodeUrl = TextUtil.decodeUrl(htmlElement2.attributes().getAttributeValue("href", "")))) {
            shape.setHRef(decodeUrl);
        }
        if (this.builder.getCurrentParagraph().isInCell() && AngleConverter.isZero(this.builder.getCurrentParagraph().getParagraphFormat().getLineSpacing()) && this.builder.getCurrentParagraph().getParagraphFormat().getLineSpacingRule() == 2) {
            this.builder.getCurrentParagraph().getParagraphFormat().setLineSpacing(12.0);
        }
    }

    private void applyImageSize(final Shape shape, final byte[] array, final ImageSize imageSize) throws Exception {
        ImageSize imageSize2;
        if (array == null) {
            ImageSizing imageSizing;
            if ((imageSizing = new ImageSizing(null, null, this.styleContext.getStyle())).getWidthHint() > 0.0 || imageSizing.getHeightHint() > 0.0) {
                shape.zzVN(imageSizing.getWidthHint(), imageSizing.getHeightHint());
            }
            return;
        }
        else {
            final ImageInfo info = ImageUtil.info(array);
            if (imageSize != null) {
                imageSize2 = imageSize;
            }
            else {
                imageSize2 = imageSizeFromInfo(info);
            }
            ImageSize imageSize3;
            if ((imageSize3 = cellSizeFor(shape)) == null) {
                imageSize3 = CellRefUtil.availableSize(shape, (Paragraph) shape.getAncestor(8));
            }
            final ImageSizing sizing = new ImageSizing(imageSize2, imageSize3, this.styleContext.getStyle());
            final ImageSize computedSize;
            if ((computedSize = sizing.computeSize(this.styleContext.getFloatMode())) != null && sizing.hasExplicitSize()) {
                shape.zzVN(computedSize.getWidth(), computedSize.getHeight());
                return;
            }
            if (this.options.compatMode) {
                if (imageSize2 != null && info != null && (!AngleConverter.isClose(imageSize2.getWidth(), shape.getWidth(), 1.0) || !AngleConverter.isClose(imageSize2.getHeight(), shape.getHeight(), 1.0))) {
                    shape.zzVN(info.getWidthPoints(), info.getHeightPoints());
                }
            }
            else if (info != null && (!AngleConverter.isClose(info.getHorizontalResolution(), 96.0, 1.0) || !AngleConverter.isClose(info.getVerticalResolution(), 96.0, 1.0))) {
                shape.zzVN(info.getHorizontalPixels() / 96.0 * 72.0, info.getVerticalPixels() / 96.0 * 72.0);
            }
            return;
        }
    }

    private static ImageSize cellSizeFor(final Shape shape) {
        Paragraph ancestor;
        Cell cell;
        if ((ancestor = BuilderUtil.castOrNull(shape.getParentNode(), Paragraph.class)) != null && (cell = ancestor.zzVu()) != null) {
            final ParagraphFormat paragraphFormat;
            final double n = (paragraphFormat = ancestor.getParagraphFormat()).getLeftIndent() + paragraphFormat.getRightIndent();
            final CellFormat cellFormat;
            final PreferredWidth preferredWidth;
            if ((preferredWidth = (cellFormat = cell.getCellFormat()).getPreferredWidth()).zzOH()) {
                return new ImageSize(preferredWidth.getValue() - n, 1584.0);
            }
        }
        return null;
    }

    private static ImageSize imageSizeFromInfo(final ImageInfo imageInfo) {
        if (imageInfo == null) {
            return null;
        }
        return new ImageSize(ConvertUtil.pixelToPoint(imageInfo.getHorizontalPixels(), 96.0), ConvertUtil.pixelToPoint(imageInfo.getVerticalPixels(), 96.0));
    }

    private boolean isImageUrl(final String s) {
        final int type;
        if ((type = MimeUtil.getType(UrlUtil.extension(this.baseUri, s))) == 0) {
            return false;
        }
        final String s2;
        return StringHelper.startsWith(s2 = MimeUtil.getName(type), "image/", StringComparison.ORDINAL);
    }

    private void handleShapeElement(final HtmlElement htmlElement) throws Exception {
        if (this.isFootnoteDefinition(htmlElement)) {
            return;
        }
        this.styleContext.popElement();
        this.flow.startBlock();
        this.styleContext.pushElement(htmlElement, false);
        final Shape separatorShape = Shape.zzXim(this.builder.getDocument());
        this.builder.insertNode(separatorShape);
        this.styleContext.setShape(separatorShape);
        this.flow.setBreakFlag(true);
    }

    private boolean isFootnoteDefinition(final HtmlElement htmlElement) {
        final StyleReader style;
        if (!AngleConverter.areEqual((style = this.styleContext.getStyle()).getComputedDouble("width"), 33.0) || !AngleConverter.areEqual(style.getStyleDouble("height"), 0.75) || !"left".equals(style.getStyleValue("text-align"))) {
            return false;
        }
        int n = -1;
        int n2 = -1;
        int n3 = -1;
        final double styleDoubleOrDefault;
        if (!AngleConverter.isNaN(styleDoubleOrDefault = style.getStyleDoubleOrDefault("-aw-footnote-type"))) {
            n = (int)styleDoubleOrDefault;
            final double styleDoubleOrDefault2;
            if (!AngleConverter.isNaN(styleDoubleOrDefault2 = style.getStyleDoubleOrDefault("-aw-footnote-numberstyle"))) {
                n2 = (int)styleDoubleOrDefault2;
                final double styleDoubleOrDefault3;
                if (!AngleConverter.isNaN(styleDoubleOrDefault3 = style.getStyleDoubleOrDefault("-aw-footnote-startnumber"))) {
                    n3 = (int)styleDoubleOrDefault3;
                }
            }
        }
        if (n == -1 && n2 == -1 && n3 == -1 && (n = htmlElement.attributes().getAttributeInt("data-footnote-type", -1)) != -1 && (n2 = htmlElement.attributes().getAttributeInt("data-footnote-numberstyle", -1)) != -1) {
            n3 = htmlElement.attributes().getAttributeInt("data-footnote-startnumber", -1);
        }
        if (n != -1 && n2 != -1 && n3 != -1) {
            switch (n) {
                case 0: {
                    this.builder.getDocument().getFootnoteOptions().setNumberStyle(n2);
                    this.builder.getDocument().getFootnoteOptions().setStartNumber(n3);
                    break;
                }
                case 1: {
                    this.builder.getDocument().getEndnoteOptions().setNumberStyle(n2);
                    this.builder.getDocument().getEndnoteOptions().setStartNumber(n3);
                    break;
                }
                default:
                    break;
            }
        }
        return true;
    }

    private void endDocument() {
        if (this.layoutWarnings.isFixedPage()) {
            this.addWarning(256, "The document is fixed-page HTML. Its structure may not be loaded correctly.");
        }
    }

    private void addWarning(final int n, final String s) {
        if (this.builder.getDocument().getWarningCallback() != null) {
            this.builder.getDocument().getWarningCallback().warning(new WarningInfo(n, 16, s));
        }
    }

    private boolean isVisibleText(final HtmlText htmlText) {
        if (!this.styleContext.preservesSpace() && !this.styleContext.isPreformatted()) {
            final boolean b = !this.styleContext.preservesNewlines();
            return TextUtil.isVisible(htmlText.getText(), b);
        }
        StringUtils.hasText(htmlText.getText());
        return true;
    }

    private void trimTrailingEmptyParagraphs() {
        for (final Section section : this.builder.getDocument().getChildNodes(2, false)) {
            Paragraph ancestor;
            while ((ancestor = BuilderUtil.castOrNull(section.getBody().getLastChild(), Paragraph.class)) != null && !ancestor.zzZGC()) {
                final boolean b = ancestor.getPreviousSibling() != null && ancestor.getPreviousSibling().getNodeType() == 5;
                if (ancestor.hasChildNodes() || this.flow.isBoundary(ancestor) || b || ancestor.zzWUY() || ancestor.isListItem()) {
                    break;
                }
                ancestor.remove();
            }
        }
        this.builder.moveToDocumentEnd();
    }

    private void applySdtProperties() {
        StructuredDocumentTag structuredDocumentTag;
        if ((structuredDocumentTag = BuilderUtil.castOrNull(this.builder.getCurrentParagraph().getParentNode(), StructuredDocumentTag.class)) == null) {
            structuredDocumentTag = BuilderUtil.castOrNull(this.builder.getCurrentParagraph().getFirstChild(), StructuredDocumentTag.class);
        }
        if (structuredDocumentTag == null) {
            return;
        }
        copySdtFormat(structuredDocumentTag);
    }

    private static void copySdtFormat(final StructuredDocumentTag structuredDocumentTag) {
        if (structuredDocumentTag.zzX8r().get(340) != null) {
            return;
        }
        final Node firstChild;
        if ((firstChild = structuredDocumentTag.getFirstChild()) == null) {
            return;
        }
        if (firstChild.getNodeType() == 28) {
            final StructuredDocumentTag fromNode;
            copySdtFormat(fromNode = (StructuredDocumentTag)firstChild);
            copyRunFormat(structuredDocumentTag.zzX8r(), fromNode.zzX8r());
            return;
        }
        if (firstChild.getNodeType() == 8) {
            final Run firstRun;
            if ((firstRun = ((Paragraph)firstChild).zzWQd()) != null) {
                copyRunFormat(structuredDocumentTag.zzX8r(), firstRun.zzXG3());
            }
            return;
        }
        if (firstChild.getNodeType() == 21) {
            copyRunFormat(structuredDocumentTag.zzX8r(), ((Run)firstChild).zzXG3());
        }
    }

    private String headerFooterType(final HtmlElement htmlElement) {
        final String styleString;
        if (StringHelper.equals(styleString = this.styleContext.getStyle().getStyleValue("-aw-headerfooter-type"), "")) {
            return htmlElement.attributes().getAttributeValue("data-headerfooter-type", "");
        }
        return styleString;
    }

    private static void copyRunFormat(final FieldProperties fieldProperties, final FieldProperties fieldProperties2) {
        if (!fieldProperties2.getComplexScript().toBool()) {
            return;
        }
        fieldProperties.setComplexScript(TextFlags.ENABLED);
        if (fieldProperties2.getLocaleIdBi() == 1037) {
            fieldProperties.setLocaleIdBi(fieldProperties2.getLocaleIdBi());
        }
    }

    private static boolean isReplacedElement(final HtmlElement htmlElement) {
        if (!"urn:schemas-microsoft-com:vml".equals(htmlElement.getNamespace()) && ListSearch.indexOf(HtmlReader.replacedElements, htmlElement.getName(), 0, HtmlReader.replacedElements.length) < 0) {
            return false;
        }
        return true;
    }

    private static boolean parseHeaderFooterType(final String s, final RefInt refInt) {
        switch (HtmlReader.tagIndex.indexOf(s)) {
            case 49: {
                refInt.set(1);
                break;
            }
            case 50: {
                refInt.set(4);
                break;
            }
            case 51: {
                refInt.set(3);
                break;
            }
            case 52: {
                refInt.set(5);
                break;
            }
            default: {
                refInt.set(0);
                return false;
            }
        }
        return true;
    }

    private boolean isAllowedLink(final String s) throws Exception {
        if (this.loadFormat != 53) {
            return true;
        }
        String s2 = builder.getDocument().getOriginalFileName();
        if (this.options.fileNameOverride != null) {
            s2 = this.options.fileNameOverride;
        }
        if (UrlTransformer.isSameFile(s, s2)) {
            return true;
        }
        final boolean b;
        if (b = (!"#".equals(s) && !StringHelper.startsWith(s, "mk:@msitstore:", StringComparison.ORDINAL_IGNORE_CASE) && !StringHelper.startsWith(s, "ms-help:", StringComparison.ORDINAL_IGNORE_CASE) && !StringHelper.startsWith(s, "ms-its:", StringComparison.ORDINAL_IGNORE_CASE) && !StringHelper.startsWith(s, "ms-xhelp:", StringComparison.ORDINAL_IGNORE_CASE) && !StringHelper.startsWith(s, "its:", StringComparison.ORDINAL_IGNORE_CASE))) {
            return true;
        }
        return false;
    }

    private static boolean isBlockDisplay(int displayType) {
        if (displayType != 0 && displayType != 8 && displayType != 14 && displayType != 12 && displayType != 11) {
            if (displayType != 2) {
                return false;
            }
        }
        return true;
    }
}
