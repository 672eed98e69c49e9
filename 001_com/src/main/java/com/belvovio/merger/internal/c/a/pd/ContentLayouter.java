/*
 * Lays out a list of paragraphs (text fragments, headings, images, floating boxes, tables, fields,
 * annotations, graphs and formatted fragments) into one page column, producing content-stream
 * operators, page annotations and form fields. layoutAll walks the paragraph list from index 0 and
 * hands each kind to its own layout routine, moving a cursor (currentX, currentY) across and down
 * the column. It returns true when the loop reaches the end of the list; otherwise it trims the
 * placed paragraphs so the rest can be laid out again. Operators of paragraphs kept with the next
 * one wait in pendingOperators and are flushed together, and marked-content state passes between
 * fragments through the document's TextProcessingContext. Footnotes and endnotes go into the page
 * footer and are measured with nested ContentLayouter instances, and the static pendingPageLinks
 * and layoutItems collections are shared by every instance.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.drawing.Arc;
import com.belvovio.merger.internal.c.a.pd.drawing.Circle;
import com.belvovio.merger.internal.c.a.pd.drawing.Curve;
import com.belvovio.merger.internal.c.a.pd.drawing.Ellipse;
import com.belvovio.merger.internal.c.a.pd.drawing.Graph;
import com.belvovio.merger.internal.c.a.pd.drawing.GraphLayouter;
import com.belvovio.merger.internal.c.a.pd.drawing.Line;
import com.belvovio.merger.internal.c.a.pd.drawing.Path;
import com.belvovio.merger.internal.c.a.pd.drawing.Shape;
import com.belvovio.merger.internal.c.a.pd.internal.engine.EnginePage;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DoubleComparer;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.FontReplacer;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PageLabelFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteEncoder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DeepCloneable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.text.TextProcessingContext;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds the cursor, limits and buffered operators for one column layout pass; the constructor
 * derives every limit from its arguments, and deepClone rebuilds an equivalent layouter over
 * cloned paragraphs.
 */
class ContentLayouter implements DeepCloneable {
    // Токен общего количества страниц.
    private static final String TOTAL_PAGES_TOKEN = "$P";

    // Токен текущего номера страницы.
    private static final String PAGE_NUMBER_TOKEN = "$p";

    // Токен текущей даты.
    private static final String DATE_TOKEN = "$D";

    // Значение Y-координаты, означающее, что предел не задан.
    public static final double UNSET_Y = -10000.0;

    /**
     * The position of a name in this list is the case number used by createParagraph (0 to 7) and
     * createShape (8 to 14), so reordering the names changes which object each string builds.
     */
    private static final KeywordList TYPE_NAMES=new KeywordList("FloatingBox","TextFragment","HtmlFragment","LatexFragment","Heading","Table","Image",
            "Graph","Arc","Circle","Curve","Ellipse","Line","Path","Rectangle");

    // Список ожидающих связывания внутренних ссылок.
    static Dictionary2<Integer,List2<LinkAnnotation>> pendingPageLinks=new Dictionary2<Integer, List2<LinkAnnotation>>();

    // Отложеные фрагменты.
    static List2<PendingFragment> layoutItems=new List2<PendingFragment>();

    private static final Logger LOGGER = LoggerFactory.getLogger(ContentLayouter.class.getName());

    /**
     * Ограничитель графика колонки.
     */
    private Rectangle createRectangle()
    {
        // The right edge is the column's inner right edge, currentX + columnWidth - right margin -
        // left margin, capped at rightLimit; currentX 50, columnWidth 500 and margins 20 and 20
        // give 510, which is kept when rightLimit is 545. The bottom comes from getBottomLimit.
        return new Rectangle(this.currentX, this.currentY, this.currentX + this.columnWidth - this.margin.getRight() - this.margin.getLeft() > this.rightLimit ? this.rightLimit : this.currentX + this.columnWidth - this.margin.getRight() - this.margin.getLeft(), this.getBottomLimit());
    }

    /**
     * Максимальное значение нижней границы графика колонки.
     */
    private double getBottomLimit() {
        // Returns contentHeight when bottomY lies between 0 and contentHeight inclusive, otherwise
        // bottomY: bottomY 30 with contentHeight 72 gives 72, bottomY 100 gives 100, and a
        // negative bottomY such as -5 is returned as is.
        return !(this.bottomY > this.getContentHeight()) && !(this.bottomY < 0.0) ? this.getContentHeight() : this.bottomY;
    }

    /**
     * Текущие параграфы.
     */
    private Paragraphs paragraphs;

    /**
     * Текущие параграфы.
     */
    Paragraphs getParagraphs2() {
        return paragraphs;
    }

    /**
     * Текущие параграфы.
     */
    void setParagraphs(Paragraphs value) {
        paragraphs = value;
    }

    // Правая граница слов в строке.
    private double maxRight;

     // Правая граница слов в строке.
    double getMaxRight() {
        // Set to rightLimit by layoutLines when a fragment wraps, and raised by layoutFragment to
        // the last segment's right edge plus the right margin and the footnote marker width.
        return maxRight;
    }

    /**
     * Vertical cursor; it decreases as content is placed, and the constructor starts it at
     * topOffset minus the top margin.
     */
    private double currentY;

    /**
     * Текущий лимит На нижней границе.
     */
    double getCurrentLimit() {


        // limitY keeps its sentinel unless updateCursor placed an in-line fragment inside a table;
        // then the lower of currentY and limitY is the limit, so currentY 400 and limitY 380 give
        // 380.
        if(DoubleComparer.areEqual(limitY, UNSET_Y)) {
            return currentY;
        }

        return currentY < limitY ? currentY : limitY;
    }

    void setCurrentY(double value) {
        currentY = value;
    }

    /**
     * Only buildResult sets this flag, and always to true.
     */
    private boolean insideTable;

    boolean isInsideTable() {
        return insideTable;
    }

    private void setInsideTable(boolean value) {
        insideTable = value;
    }

    /**
     * Index of the paragraph layoutAll is placing; insertFragments moves it past an overflowing
     * fragment, and trimParagraphs uses it as the number of paragraphs to drop.
     */
    private int paragraphIndex;

    /**
     * Текущий индекс параграфа.
     */
    int getParagraphIndex() {
        return paragraphIndex;
    }

    private void setParagraphIndex(int value) {
        paragraphIndex = value;
    }

    /**
     * Список операторов списка.
     */
    private List2<Operator> operatorList;

    /**
     * Operators of paragraphs kept with the next one; appendOperators adds to it, pendingCount
     * counts the buffered paragraphs, and flushOperators moves everything to operatorList in one
     * step.
     */
    private List2<Operator> pendingOperators=new List2<Operator>();

    /**
     * Список операторов списка.
     */
    List2<Operator> getOperatorList() {
        return operatorList;
    }

    /**
     * Список операторов списка.
     */
    void setOperatorList(List2<Operator> value) {
        operatorList = value;
    }

    // Определяет, нужно ли учитывать колонтитулы.
    private boolean showHeaderFooter;

    /**
     *  Нужно ли рисовать заголовок.
     */
    private boolean hasHeader() {
        // Both the header and the footer checks require showHeaderFooter, so a layouter built with
        // it false ignores an existing header or footer.
        return showHeaderFooter && page.getHeader() != null;
    }

    /**
     * Нужно ли рисовать нижний колонтитул.
     */
    private boolean hasFooter() { return showHeaderFooter && page.getFooter() != null;}

    /**
     * Изначальный Y.
     */
    private double startY;

    /**
     * Serves as the bottom limit through getBottomLimit; layoutNote changes it to reserve room for
     * notes, and it is 0 until then.
     */
    private double contentHeight;

    /**
     * Высота области.
     */
    double getContentHeight() {
        return contentHeight;
    }

    /**
     * Высота области.
     */
    final void setContentHeight(double value) {
        contentHeight = value;
    }

    /**
     * Cursor start after construction, passed to FormattedFragment.layout; nothing here changes it
     * afterwards.
     */
    private double initialY;

    /**
     * When set, layoutAll skips adding the page rotation matrices; this class only reads and
     * exposes it.
     */
    private boolean finished;

    final boolean isFinished() {
        return finished;
    }

    final void setFinished(boolean value) {
        finished = value;
    }

    /**
     * Horizontal cursor; it returns to leftX whenever a paragraph does not continue on the same
     * line.
     */
    private double currentX;

    private Page page;

    /**
     * Never null after construction, because the constructor substitutes an empty MarginInfo.
     */
    private MarginInfo margin;

    /**
     * Левая граница левого угла области.
     */
    private double leftX;

    /**
     * Правая граница области.
     */
    private double rightLimit;

    /**
     * Ширина графика колонки.
     */
    private double columnWidth;

    // Нижняя граница колонки.
    private double bottomY;

    /**
     * Ширина колонки за вычетом левого и правого отступов.
     */
    private double innerWidth;

    // Высота, определенная доступученным на странице пространством.
    private double usableHeight;

    // Количество отложеных фрагментов.
    private int pendingCount;

    // Значение последней высоты.
    private double lastHeight;

    // Нижний предел Y при размещении внутри таблицы.
    private double limitY = UNSET_Y;

    // Пробное размещение без вывода.
    private boolean dryRun;

    /**
     * Определяет, нужно ли выравнивать фрагмент по параграфу
     */
    private boolean useFragmentAlignment;

    /**
     * Recomputed for every paragraph in layoutAll from the next paragraph's in-line flag; when
     * true the cursor stays on the current line instead of returning to leftX.
     */
    private boolean nextInLine;

    /**
     * When true, buildResult reports success for an empty first fragment, and the first image of a
     * layoutAll call receives the keep-together flag.
     */
    private boolean keepHeadingTogether;

    /**
     * The enclosing table, or null at top level; it changes rightLimit, the rotated flag, the note
     * column width, how updateCursor moves down and whether the note separator is drawn.
     */
    private Table table;

    private HorizontalAlignment horizontalAlignment;

    private VerticalAlignment verticalAlignment =VerticalAlignment.None;

    /**
     * Fetched again for the page's document at the start of every layoutAll; it carries the
     * marked-content name, id and EMC position from one fragment to the next.
     */
    private TextProcessingContext textContext;

    /**
     * True only outside a table when the first paragraph is not a Table; it gates the 90 and 270
     * degree page matrices in layoutAll.
     */
    private boolean rotated;

    /**
     * Selects wrap mode 2 instead of 0 when buildTextParagraph replaces wrap mode 3.
     */
    private boolean spacingEnabled;

    //Отложеные заголовки.
    private List2<Heading> pendingHeadings =new List2<Heading>();

    /**
     * Создание аннотации ссылки на странице для гиперссылки.
     */
    static void addHyperlinkAnnotation(Page page, Rectangle rectangle, Hyperlink hyperlink) {
        // A zero-width border draws no frame around the link, and the annotation joins the page
        // before any action is chosen.
        LinkAnnotation annotation = new LinkAnnotation(page, rectangle);
        annotation.setBorder(new Border(annotation));
        annotation.getBorder().setWidth(0);
        page.getAnnotations().add(annotation);
        // The action depends on the hyperlink's type; a hyperlink of any other type leaves the
        // annotation without an action.
        if (TypeCast.isInstanceOf(hyperlink, WebHyperlink.class)) {
            annotation.setAction(new GoToURIAction(TypeCast.cast(hyperlink, WebHyperlink.class).getUrl()));
            annotation.getAction().setEnginePage((EnginePage) page.getEnginePage());
        } else if (TypeCast.isInstanceOf(hyperlink, LocalHyperlink.class)) {
            BaseParagraph target = TypeCast.cast(hyperlink, LocalHyperlink.class).getTarget();
            if (target == null) {
                // Цель ещё не размещена: ссылка связывается с номером страницы позже.
                int targetPageNumber = TypeCast.cast(hyperlink, LocalHyperlink.class).getTargetPageNumber();
                // The list for a target page is created the first time that page is seen, so
                // several links to one page share a list.
                if (!pendingPageLinks.containsKey(targetPageNumber)) {
                    pendingPageLinks.addItem(Integer.valueOf(targetPageNumber), new List2<LinkAnnotation>());
                }
                pendingPageLinks.get_Item(targetPageNumber).addItem(annotation);
            } else {
                // The annotation is stored on the target; when the target is a text fragment
                // already bound to a page, its destination is the fragment's upper-right corner
                // with zoom 0.
                target.setLinkAnnotation(annotation);
                if (TypeCast.isInstanceOf(target, TextFragment.class)
                        && TypeCast.cast(target, TextFragment.class).getPage() != null) {
                    TextFragment fragment = TypeCast.cast(target, TextFragment.class);
                    target.getLinkAnnotation().setAction(new GoToAction(new XYZExplicitDestination(fragment.getPage(),
                            fragment.getRectangle().getURX(), fragment.getRectangle().getURY(), 0.0)));
                }
            }
        } else if (TypeCast.isInstanceOf(hyperlink, FileHyperlink.class)) {
            FileHyperlink fileHyperlink = TypeCast.cast(hyperlink, FileHyperlink.class);
            LaunchAction action = new LaunchAction(fileHyperlink.getPath());
            action.setNewWindow(fileHyperlink.getNewWindow());
            annotation.setAction(action);
        }
        // The annotation is also registered with the link owner when the owner has an annotation
        // list.
        if (hyperlink.getLinkOwner() != null && hyperlink.getLinkOwner().getAnnotations() != null) {
            hyperlink.getLinkOwner().getAnnotations().addItem(annotation);
        }
    }

    /**
     * Создание параграфа по имени типа.
     */
    static BaseParagraph createParagraph(String typeName) {
        // indexOf gives the position of the name in TYPE_NAMES; shape names beyond index 7 and
        // unknown names both yield null here.
        switch (TYPE_NAMES.indexOf(typeName)){
            case 0: return new FloatingBox();
            case 1: return new TextFragment();
            case 2: return new HtmlFragment("");
            case 3: return new TeXFragment("");
            case 4: return new Heading();
            case 5: return new Table();
            case 6: return new Image();
            case 7: return new Graph();
            default: return null;
        }
    }

    /**
     * Создание фигуры для рисования.
     */
    static Shape createShape(String typeName) {
        // Only positions 8 to 14 build shapes; any other name, including paragraph names such as
        // Table, ends in a DecodeException.
        switch (TYPE_NAMES.indexOf(typeName)){
            case 8: return new Arc();
            case 9: return new Circle();
            case 10: return new Curve();
            case 11: return new Ellipse();
            case 12: return new Line();
            case 13: return new Path();
            case 14: return new com.belvovio.merger.internal.c.a.pd.drawing.Rectangle();
            default: throw new DecodeException(StringHelper.format("Type {0} does not exists", new Object[]{typeName}));
        }
    }

    /**
     * Размещение сноски или концевой сноски для первого абзаца.
     * @return Ширина последнего сегмента метки сноски.
     */
    private double layoutNote(TextParagraph[] layoutParagraphs, TextBuilder builder, Note note, boolean isFootnote, boolean[] addToPendingFragments) {

        // The out flag is cleared first, so when layoutFragment calls this for the endnote and
        // then the footnote with the same array, only the footnote call's value survives.
        addToPendingFragments[0] = false;
        // Если сноска не найдена, или абзац пуст, или абзац есть в пендиге:
        if (note == null || layoutParagraphs[0].getLines().size() == 0 || layoutParagraphs[0].getOverflow().size() > 0 ) {
            return 0;
        }

        // Сноска найдена в абзаце.
        TextSegment markerSegment = layoutParagraphs[0].getSegment();

        // Установка дефолтного номера для номера сноски:
        TextFragment footnoteMarker = new TextFragment(note.getText() == null ?
                IntParser.toText(this.getParagraphIndex() + 1) : note.getText());
        // Применение состояния текста сноски, если оно задано.
        if (note.getTextState() != null)
            footnoteMarker.getTextState().applyChangesFrom(note.getTextState());

        // The marker gets half the font size of the segment it follows, 5 for 10-point text, and
        // is later raised to that segment's top.
        footnoteMarker.getTextState().setFontSize(markerSegment.getTextState().getFontSize() / 2.0F);

        // A footer is created on demand with the page margins' left and right values so the notes
        // have a place to go.
        if (page.getFooter() == null) {
            page.setFooter(new HeaderFooter());
            page.getFooter().getMargin().setLeft(page.getPageInfo().getMargin().getLeft());
            page.getFooter().getMargin().setRight(page.getPageInfo().getMargin().getRight());
        }
        // Коллекция параграфов сносок содержит текущий номер сноски
        Paragraphs noteParagraphs = isFootnote ?
                page.getFooter().getFootNoteParagraphs() : page.getFooter().getEndNoteParagraphs();

        // Добавляем следующие параграфы:
        if (!this.dryRun) {
            // The marker goes in before the note's paragraphs, and the first note paragraph is
            // flagged in-line so it continues on the marker's line; dry runs add nothing.
            noteParagraphs.add(footnoteMarker);
            for (int i = 0; i < note.getParagraphs().getCount(); i++) {
                if (i == 0)
                    note.getParagraphs().get_Item(0).setInLineParagraph(true);
                noteParagraphs.add(note.getParagraphs().get_Item(i));
            }
        }

        double originX = 0;
        // Inside a table the notes use the full page width instead of the column width.
        double tempColumnWidth =  this.table == null ? this.columnWidth : this.page.getRect().getWidth();

        double startY = 0;
        // Regular footer paragraphs are laid out first from the bottom of the first segment;
        // startY becomes the height they use and the footer's top is set to it, so a segment
        // bottom of 300 and a resulting limit of 260 give 40.
        if (page.getFooter().getParagraphs().getCount() > 0) {
            ContentLayouter layouter = new ContentLayouter(page, this.page.getFooter()
                    .getParagraphs(), getOperatorList(), tempColumnWidth,
                    usableHeight, new MarginInfo(), originX, layoutParagraphs[0].getSegment().getRectangle().getLLY(),
                    true, true, true,
                    true, HorizontalAlignment.Left, false,
                    VerticalAlignment.Top, 0, null);

            layouter.layout();

            startY = layoutParagraphs[0].getSegment().getRectangle().getLLY()
                    - layouter.getCurrentLimit();

          this.page.getFooter().setTopY( startY);

            }

        // A second nested layouter places the note paragraphs with verticalOffset startY, which
        // becomes its bottomY, and its result tells whether the footer overflows.
        ContentLayouter testLayouter = new ContentLayouter(page, noteParagraphs,
                this.getOperatorList(), tempColumnWidth, this.usableHeight, this.page.getFooter().getMargin(),
                originX, layoutParagraphs[0].getSegment().getRectangle().getLLY(), true, true, true, true,
                HorizontalAlignment.Left, false, VerticalAlignment.Top, startY, null);

        page.getFooter().setOverflowing(!testLayouter.layout());

        if (isFootnote) {
            if (testLayouter.getMaxRight() > page.getFooter().getTopY())
                page.getFooter().setTopLimit(testLayouter.getMaxRight());
        } else {
            if (testLayouter.getMaxRight() > page.getFooter().getBottomY())
                page.getFooter().setBottomY(testLayouter.getMaxRight());
        }

        // When the notes overflow, the content height is set 5 units below the marker segment's
        // bottom.
        if (page.getFooter().isOverflowing())
            setContentHeight(layoutParagraphs[0].getSegment().getRectangle().getLLY() - 5);

        // The marker rectangle starts as the column rectangle and is then moved to begin at the
        // marker segment's right edge and top, one marker font size tall.
        Rectangle markerRectangle = createRectangle();

        // Установка координат, исходя из координат метки сноски для текущего текстового фрагмента (номер сноски).
        markerRectangle.setLLX(markerSegment.getRectangle().getURX());
        markerRectangle.setURY(markerSegment.getRectangle().getURY());
        markerRectangle.setLLY(markerRectangle.getURY() - footnoteMarker.getTextState().getFontSize());

        TextParagraph markerParagraph = createTextParagraph(footnoteMarker, markerRectangle);

        builder.appendParagraph(markerParagraph);

        // The marker's rectangle is queued in the footer's link rectangles, and addFooterLink
        // later turns the first queued one into a link.
        page.getFooter().getLinkRects().add(markerParagraph.getTextRectangle());

        // If the marker does not fit beside the segment, the cursor drops by the marker height
        // plus the first line's spacing and the overflow is laid out below that line from leftX
        // down to bottomY; these collections are indexed from one, so get_Item(1) is the first
        // item.
        if (markerParagraph.getOverflow().size() > 0) {
            this.currentY -= markerParagraph.getTextRectangle().getHeight() + layoutParagraphs[0].getLines().get_Item(1).getTextState().getLineSpacing();

            addToPendingFragments[0] = true;
           markerRectangle.setURY(layoutParagraphs[0].getLines().get_Item(1).getRectangle().getLLY() - layoutParagraphs[0].getLines().get_Item(1).getTextState().getLineSpacing());
            markerRectangle.setLLY( this.bottomY);
           markerRectangle.setLLX( this.leftX);

            markerParagraph = createTextParagraph(markerParagraph.getOverflow().get_Item(1), markerRectangle);

            this.currentX = markerRectangle.getLLX() + markerParagraph.getTextRectangle().getWidth();

            this.currentY -= markerParagraph.getTextRectangle().getHeight();

            builder.appendParagraph(markerParagraph);
        }

        // footnoteY adds the notes' height, the segment bottom minus the note layouter's limit, to
        // startY; the content height grows to it only when the footer did not overflow.
        double footnoteY = startY + (layoutParagraphs[0].getSegment().getRectangle().getLLY() - testLayouter.getCurrentLimit());
        if (!page.getFooter().isOverflowing() && this.getContentHeight() < footnoteY)
            this.setContentHeight(footnoteY > this.getContentHeight() ? footnoteY : this.getContentHeight());
        page.getFooter().setLayoutHeight(getContentHeight());

        // The marker segment's width is returned, and layoutFragment adds it to the right edge it
        // tracks.
        return markerParagraph.getSegment().getRectangle().getWidth();
    }

    /**
     * Расстановка плейсхолдеров $p,$P,$D.
     * @param text Исходный текст.
     * @param page
     * @return Обработанный текст.
     */
    static String replacePlaceholders(String text, Page page) {
        // Page labels map a starting page index to a prefix and numbering style; with labels, $p
        // counts from the label's first page and $P is the number of pages the label covers.
        PageLabelCollection pageLabels = page.document.getPageLabels();
        int[] labelIndexes = pageLabels.getPages();

        if (labelIndexes.length > 0) {
            // With label keys [0, 4], page 6 and 10 pages, findPageLabelIndex returns 1, KeyItem
            // is 4, $p becomes 2 and $P becomes 10 - 4 = 6, each prefixed and formatted in the
            // label's style.
            int initialIndex = findPageLabelIndex(page, labelIndexes);
            int KeyItem = labelIndexes[initialIndex];
            PageLabel pageLabel = pageLabels.getLabel(KeyItem);
            int currentKeyItem = page.getNumber() - KeyItem;

            String totalPages = StringHelper.concat(new String[]{pageLabel.getPrefix(), PageLabelFormatter.format(pageLabel.getNumberingStyle(), ((initialIndex < labelIndexes.length - 1)? labelIndexes[initialIndex + 1] : page.getPageCollection().size()) - KeyItem)});
            String pageNumber =StringHelper.concat(new String[]{pageLabel.getPrefix(), PageLabelFormatter.format(pageLabel.getNumberingStyle(), currentKeyItem)});
            // The date is today's date in dd/MM/yyyy form.
            String currentDate = CalendarDate.now().format("dd/MM/yyyy");
            // Each replacement works on the text already changed by the one before, in $P, $p, $D
            // order.
            return StringHelper.replace(StringHelper.replace(StringHelper.replace(text, TOTAL_PAGES_TOKEN , totalPages), PAGE_NUMBER_TOKEN , pageNumber), DATE_TOKEN, currentDate);
        } else {
            // Without labels the plain page count and page number are used.
            String totalPages = IntParser.toText(page.getPageCollection().size());
            String pageNumber = IntParser.toText(page.getNumber());
            String currentDate = CalendarDate.now().format("dd/MM/yyyy");
            return StringHelper.replace(StringHelper.replace(StringHelper.replace(text, TOTAL_PAGES_TOKEN , totalPages), PAGE_NUMBER_TOKEN , pageNumber), DATE_TOKEN , currentDate);
        }
    }

    /**
     * Returns the index of the last label key not greater than the page's zero-based index, which
     * is the page number minus 1.
     */
    private static int findPageLabelIndex(Page date, int[] collection) {
        int pageLabelIndex = 0;

        // The empty loop only advances the index past keys smaller than that page index.
        for (; pageLabelIndex < collection.length && collection[pageLabelIndex] < date.getNumber()-1; pageLabelIndex++) {
        }

        // Stepping back one is needed when the loop ran off the end or stopped at a larger key,
        // while an equal key keeps its index: keys [0, 4] with page 5 (index 4) give 1, and page 3
        // (index 2) stops at key 4 and gives 0.
        return (collection.length == pageLabelIndex || collection[pageLabelIndex] > date.getNumber()-1) ? pageLabelIndex - 1 : pageLabelIndex;
    }

    /**
     * Размещение текстового фрагмента.
     * @param fragment
     * @return Результат размещения; пустое значение означает, что размещение продолжается.
     */
    private LayoutResult layoutFragment(TextFragment fragment) {
        fragment.setPage(this.page);

        LightweightOperatorCollection operators = new LightweightOperatorCollection();

        boolean[] isPartiallyTransformed = {false};
        // prepareFragment may return a clone with placeholders replaced, or report through the
        // array that the fragment must wait for the total page count.
        TextFragment fragment1 = this.prepareFragment(fragment, isPartiallyTransformed);
        boolean isTransformedFragment = isPartiallyTransformed[0];

        TextBuilder builder = new TextBuilder(this.page, operators);

        // Marked content from the previous fragment is carried into the builder before any text is
        // built.
        this.removeMarkedContent(fragment1, builder);

        // An explicit position overrides the cursor, and currentY becomes the y indent plus the
        // fragment's current rectangle height.
        if (fragment1.hasPosition()) {
            Position pos = fragment1.getPosition();
            this.currentX = pos.getXIndent();
            this.setCurrentY(pos.getYIndent() + fragment1.getRectangle().getHeight());
        }

        // The rectangle is reset to a zero-size box at the cursor before line layout.
        fragment1.setRectangle(new Rectangle(this.currentX, this.currentY, 0, 0));

        // A deferred fragment is recorded with the current column rectangle and alignment
        // settings; it still goes through layout below for measuring but is not appended to the
        // builder.
        if (isTransformedFragment) {
            layoutItems.addItem(new PendingFragment(fragment1, this.createRectangle(), this.page,
                    this.useFragmentAlignment, this.horizontalAlignment, this.verticalAlignment, this.spacingEnabled));
        }

        TextParagraph[] intermediate = {null};

        // layoutLines may replace the fragment with the remainder left after an in-line first
        // part, and leaves the built paragraph in the array.
        TextFragment layout = layoutLines(fragment1, builder, intermediate);
        // The cast yields null for fragments that are not headings, which layoutHeading accepts; a
        // heading it cannot place ends the whole layout with false.
        if(!layoutHeading(TypeCast.cast(layout, Heading.class), intermediate)) {
          return new LayoutResult(false);
        }

        boolean[] isOverflow = {false};

        // The endnote is handled before the footnote and both write into the same builder, but
        // only the footnote's marker width is kept.
        layoutNote(intermediate, builder, layout.getEndNote(), false, isOverflow);

        double noteWidth = layoutNote(intermediate, builder, layout.getFootNote(), true, isOverflow);

        TextParagraph paragraphFree = intermediate[0];
        boolean addedToPendingFragments = isOverflow[0];

        // In a dry run nothing is appended, attached or linked, yet the measurements below still
        // move the cursor.
        if (!this.dryRun) {
            if (!isTransformedFragment) {
                builder.appendParagraph(paragraphFree);
            }

            layout.attachTo(this.page, paragraphFree.getTextRectangle());

            this.addFooterLink();
        }

        this.applyPageToSegments(paragraphFree);
        this.restoreMarkedContent(builder);

        Rectangle rect = paragraphFree.getTextRectangle();
        // If the paragraph has no height or would end below the bottom limit after its top and
        // bottom margins, buildResult decides the outcome; currentY 700, height 40 and margins 10
        // and 5 leave 645, which stays above a limit of 72.
        if (rect.getHeight() == 0 || this.currentY - (rect.getHeight() + layout.getMargin().getTop() + layout.getMargin().getBottom()) < this.getBottomLimit()) {
            return this.buildResult(layout, rect, paragraphFree);
        }

        // Operators are buffered while the fragment is kept with the next paragraph and written
        // straight to the operator list otherwise.
        this.appendOperators(operators, layout.isKeptWithNext());

        // Overflowing lines are inserted as new paragraphs after this one, and layout then ends
        // with false.
        if (!this.insertFragments(paragraphFree.getOverflow())) {
            return new LayoutResult(false);
        }

        TextSegment segment = paragraphFree.getSegment();
        Rectangle segmentRect = segment.getRectangle();
        // The rightmost position reached includes the right margin and the footnote marker width.
        double lastRight = segmentRect.getURX() + layout.getMargin().getRight() + noteWidth;
        if (lastRight > this.maxRight) {
            this.maxRight = lastRight;
        }

        this.updateCursor(layout, addedToPendingFragments, lastRight, rect, segmentRect, segment);
        // A result without a value tells layoutAll to go on with the next paragraph.
        return new LayoutResult();
    }

    private void updateCursor(TextFragment fragment, boolean pending, double lastRight, Rectangle rect, Rectangle segmentRect, TextSegment segment) {
        // In-line: the next paragraph continues on this line, so currentX moves to the right edge
        // unless the footnote marker wrapped, in which case layoutNote already set currentX.
        if (this.nextInLine) {
            if (!pending) {
                this.currentX = lastRight;
            }

            this.lastHeight = rect.getHeight();

            // Outside a table currentY goes back to the last segment's bottom plus its ascent;
            // inside a table it moves down by the height minus the ascent, and limitY records that
            // position minus the height and the bottom margin.
            if (this.table == null) {
                this.currentY = segmentRect.getLLY() + segment.getAscent();
            } else {
                this.currentY -= rect.getHeight() - segment.getAscent();
                this.limitY = this.currentY - rect.getHeight() - this.margin.getBottom();
            }
        } else {
            // Otherwise the cursor moves below the fragment and its top margin and back to the
            // left edge.
            this.currentY -= rect.getHeight() + fragment.getMargin().getTop();
            this.currentX = this.leftX;
        }
    }

    private boolean insertFragments(TextFragmentCollection fragments) {
        // No overflow means the fragment was placed completely and layout can continue.
        if (fragments.size() == 0) {
            return true;
        }

        // Overflow fragments are inserted right after the current paragraph in their order, at
        // index + 1, + 2 and so on, and headings lose their list flag.
        if (!this.dryRun) {
            int i = 0;
            for (TextFragment fragment : fragments) {
                i++;

                this.getParagraphs2().insert(this.getParagraphIndex() + i, fragment);

                Heading header = TypeCast.cast(fragment, Heading.class);
                if (header != null) {
                    header.setInList(false);
                }
            }

            // The index then points at the first inserted fragment, so trimParagraphs removes the
            // placed paragraphs and leaves the overflow first.
            this.setParagraphIndex(this.getParagraphIndex() + 1);
        }

        // Moving currentY to the bottom limit marks the column as full, and false reports that not
        // everything was placed.
        this.currentY = this.getBottomLimit();
        return false;
    }

    private void appendOperators(LightweightOperatorCollection list, boolean addtoDelayedOperators) {
        // Kept-with-next operators wait in pendingOperators and add one to the pending paragraph
        // count.
        if (addtoDelayedOperators) {
            this.pendingOperators.addRange(list.toList());
            this.pendingCount++;
        } else {
            // On a rotated page the operators are wrapped in a save, the page rotation matrix and
            // a restore, so the matrix affects only them.
            if (this.page.getRotate() != Rotation.None) {
                this.getOperatorList().addItem(new GSave());
                this.getOperatorList().addItem(new ConcatenateMatrix(this.page.getRotationMatrix()));
            }

            this.getOperatorList().addRange(list.toList());

            if (this.page.getRotate() != Rotation.None) {
                this.getOperatorList().addItem(new GRestore());
            }
        }
    }

    private LayoutResult buildResult(TextFragment fragment, Rectangle rect, TextParagraph paragraph) {
        // Reaching this for the first paragraph sets the inside-table flag.
        if (this.getParagraphIndex() == 0) {
            this.setInsideTable(true);
        }

        // With keepHeadingTogether, an empty first fragment counts as a full success.
        if (this.keepHeadingTogether && rect.getHeight() == 0 && this.getParagraphIndex() == 0) {
            return new LayoutResult(true);
        }

        Heading heading = TypeCast.cast(fragment, Heading.class);
        // A heading that fits completely on a page without TOC info has the last paragraph of its
        // TOC page removed when one exists; every path other than the one above returns false.
        if (heading != null && page.getTocInfo() == null && paragraph.getOverflow().size() == 0) {
            if (heading.getTocPage() == null) {
                return new LayoutResult(false);
            }

            Paragraphs paragraphs = heading.getTocPage().getParagraphs();
            if (paragraphs.getCount() > 0 && page.getTocInfo() == null) {
                paragraphs.remove(paragraphs.get_Item(paragraphs.getCount() - 1));
            }

            return new LayoutResult(false);
        }

        return new LayoutResult(false);
    }

    private void restoreMarkedContent(TextBuilder builder) {
        // Nothing is carried over unless the builder ended with a marked-content name and an id
        // other than Integer.MIN_VALUE, the unset value.
        if (builder.getSegmenter().getState().getMcName() == null || builder.getSegmenter().getState().getMcId() == Integer.MIN_VALUE) {
            return;
        }

        this.textContext.setMcName(builder.getSegmenter().getState().getMcName());
        this.textContext.setMcId(builder.getSegmenter().getState().getMcId());

        if (builder.getSegmenter().getState().getLastEmc() != null) {
            // The EMC's index among the builder's operators is shifted by the operator list's size
            // minus one into a position in that list, which removeMarkedContent for the next
            // fragment may remove.
            this.textContext.setLastEmcOpIndex(builder.getSegmenter().getState().getLastEmc().getIndex() - 1 + this.getOperatorList().size());
        }
    }

    private void applyPageToSegments(TextParagraph p) {
        TextFragmentCollection lines = p.getLines();
        if (lines.size() == 0) {
            return;
        }

        // Only the segments of the first line, get_Item(1), are bound to the page; an empty
        // paragraph is skipped above.
        for (TextSegment segment : lines.get_Item(1).getSegments()) {
            segment.setPage(this.page);
        }
    }

    private void addFooterLink() {
        // Runs only when a shown footer has queued marker rectangles, and each call consumes the
        // first one.
        if (!this.hasFooter() || this.page.getFooter().getLinkRects().size() == 0) {
            return;
        }

        Rectangle rect = (Rectangle) this.page.getFooter().getLinkRects().get(0);
        LinkAnnotation annotation = new LinkAnnotation(this.page, rect);
        annotation.setBorder(new Border(annotation));
        annotation.getBorder().setWidth(0);
        this.page.getAnnotations().add(annotation);
        // The link jumps to the upper-right corner of the current column rectangle with zoom 0.
        annotation.setAction(new GoToAction(new XYZExplicitDestination(this.page, this.createRectangle().getURX(), this.createRectangle().getURY(), 0)));

        // Removing the rectangle keeps a marker from receiving a second link.
        this.page.getFooter().getLinkRects().remove(rect);
    }

    private boolean layoutHeading(Heading heading, TextParagraph[] paragraph) {
        if(heading == null){
            return true;
        }

        // mcId stays -1 and mcName null when no line has a segment.
        String mcName = null;
        int mcId = -1;
        if (paragraph[0].getLines() != null){
            // Берётся первый сегмент каждой строки; побеждает последняя строка с сегментами.
            for(TextFragment line : paragraph[0].getLines()){
                if(line.getSegments()==null) continue;
                Iterator iterator = line.getSegments().iterator();
                if (iterator.hasNext()) {
                    TextSegment segment = (TextSegment) iterator.next();
                    mcName = segment.getMcName();
                    mcId = segment.getMcId();
                }
            }

        }
        // A heading with lines is placed by layoutEntry, which takes currentY through a
        // one-element array; its result replaces the paragraph.
        if (paragraph[0].getLines().size() > 0){
            double[] X = new double[]{currentY};
            paragraph[0] = heading.layoutEntry(currentX, X, this.createRectangle(),
                    this.margin, this.columnWidth, this.innerWidth,
                    this.pendingHeadings, this.page, mcId, mcName);

            currentY=X[0];
        }


        // A heading with no lines keeps the paragraph built earlier, so only a null from
        // layoutEntry gives false.
        return paragraph[0] != null;
    }

    private TextFragment layoutLines(TextFragment item, TextBuilder builder, TextParagraph[] dummy) {
        // The first build uses the whole column rectangle.
        dummy[0] = createTextParagraph(item, this.createRectangle());
        Rectangle rect = dummy[0].getTextRectangle();

        // A paragraph with no lines or no taller than one segment ascent is returned unchanged; a
        // taller one has wrapped, so maxRight moves to rightLimit.
        if (dummy[0].getLines().size() != 0 && rect.getHeight() > dummy[0].getSegment().getAscent()) {
            this.maxRight = this.rightLimit;
        } else {
            return item;
        }

        // An in-line fragment that starts right of leftX is built again from currentX to
        // rightLimit in a rectangle as tall as the paragraph's bottom margin.
        if (item.isInLineParagraph() && this.currentX != this.leftX) {
            dummy[0] = createTextParagraph(item,  new Rectangle(this.currentX, this.currentY, this.rightLimit, this.currentY - dummy[0].getBottomMargin()));

            item.attachTo(this.page, rect);


            TextFragmentCollection overflow = dummy[0].getOverflow();

            // If it fits beside the earlier content on that line, the fragment is done.
            if (overflow.size() == 0) {
                return item;
            }

            // Otherwise the fitting part is appended, the cursor moves to the left edge and down
            // by the ascent, and the overflow's first item is built in a full-width rectangle down
            // to the bottom limit; its first line replaces the fragment.
            this.currentX = this.leftX;

            if (!this.dryRun) {
                builder.appendParagraph(dummy[0]);
            }

            // Если параграф содержит строки.
            if (dummy[0].getLines().size() > 0) {
                this.currentY = this.currentY - dummy[0].getSegment().getAscent();
            }

            dummy[0] = this.createTextParagraph(overflow.get_Item(1), new Rectangle(this.currentX, this.currentY, this.rightLimit, this.getBottomLimit()));
            TextFragmentCollection lines = dummy[0].getLines();

            if (lines.size() > 0) {
                item = lines.get_Item(1);
            }
        }

        return item;
    }

    private void removeMarkedContent(TextFragment fragment1, TextBuilder builder) {
        // Skipped unless the context still holds a name and a set id from an earlier fragment.
        if (this.textContext == null || this.textContext.getMcName() == null || this.textContext.getMcId() == Integer.MIN_VALUE) {
            return;
        }

        // The builder starts in the same marked-content state as the previous fragment ended.
        builder.getSegmenter().getState().setMcName(this.textContext.getMcName());
        builder.getSegmenter().getState().setMcId(this.textContext.getMcId());

        // When this fragment's first segment has the same name and id, the EMC operator recorded
        // at lastEmcOpIndex is removed, so the marked content continues into this fragment.
        if (fragment1.getSegments() != null && fragment1.getSegments().size() > 0 &&
                StringHelper.equals(fragment1.getSegments().get_Item(1).getMcName(), this.textContext.getMcName()) && fragment1.getSegments().get_Item(1).getMcId() == this.textContext.getMcId()) {
            this.getOperatorList().removeAt(this.textContext.getLastEmcOpIndex());
        }
    }

    private TextFragment prepareFragment(TextFragment fragment, boolean[] deferredOut) {
        deferredOut[0] = false;
        // Fragments with tab stops get no placeholder handling.
        if (fragment.getTextState().getTabStops() != null) {
            return fragment;
        }

        String replaceText2 = fragment.getText();
        boolean containsPages = StringHelper.contains(replaceText2, TOTAL_PAGES_TOKEN);


        if (containsPages || StringHelper.contains(replaceText2, PAGE_NUMBER_TOKEN) || StringHelper.contains(replaceText2, DATE_TOKEN)) {
            // $P needs the total page count; without a shown footer and outside a dry run the
            // fragment is flagged as deferred and returned unchanged.
            if (!this.hasFooter() && containsPages && !this.dryRun) {
                deferredOut[0] = true;
            } else {
                // Otherwise a deep clone receives the replaced text, leaving the caller's fragment
                // with its tokens.
                fragment = (TextFragment) fragment.deepClone();
                fragment.setText(replacePlaceholders(replaceText2, page));

            }
        }

        return fragment;
    }

    private void layoutAnnotation(Annotation annotation) {
        LineAnnotation line = TypeCast.cast(annotation, LineAnnotation.class);

        double wrapWidth;
        double wrapHeight;
        double deltaY;

        // Line annotations take their size from the normal appearance's bounding box and move the
        // cursor by the vertical distance between their start and end points; others use their
        // layout size and height.
        if (line == null) {
            wrapWidth = annotation.getLayoutWidth();
            wrapHeight = annotation.getLayoutHeight();

            deltaY = annotation.getHeight();
        } else {
            wrapWidth = line.getNormalAppearance().getBBox().getWidth();
            wrapHeight = line.getNormalAppearance().getBBox().getHeight();

            deltaY = MathHelper.abs(line.getStarting().getY() - line.getEnding().getY());
        }

        // The rectangle spans right and down from the cursor.
        Rectangle annotationRect = new Rectangle(this.currentX, this.currentY, this.currentX + wrapWidth, this.currentY - wrapHeight);

        annotation.moveToRectangle(this.page, annotationRect);
        annotation.applyRectangle(this.page, annotationRect);

        if (!this.dryRun) {
            this.page.getAnnotations().add(annotation);
        }
        // The cursor drops even in a dry run, and returns to leftX unless the next paragraph is
        // in-line.
        this.currentY -= deltaY;

        if (!this.nextInLine) {
            this.currentX = this.leftX;
        }
    }

    private void layoutField(Field field) {
        // A field that is not shared is replaced by the object getSharedField returns before
        // placement.
        if (!field.isSharedField()) {
            field = field.getSharedField();
        }

        Rectangle annotationRect = new Rectangle(this.currentX, this.currentY, this.currentX + field.getLayoutWidth(),
        this.currentY - field.getLayoutHeight());


        // Fields other than radio options get a generated partial name, Field_ followed by
        // ByteEncoder.nextValue(), when they have none.
        if (!TypeCast.isInstanceOf(field, RadioButtonOptionField.class) && field.getPartialName() == null) {
            field.setPartialName(StringHelper.concat(new Object[]{"Field_", TypeCast.asObject(ByteEncoder.nextValue())}));
        }

        field.moveToRectangle(this.page, annotationRect);
        field.updateAppearances();

        // For a radio option the parent radio field is added to the form only when no field with
        // its partial name exists, and appearances are updated again afterwards.
        if (TypeCast.isInstanceOf(field, RadioButtonOptionField.class)) {
            RadioButtonOptionField oField = TypeCast.cast(field, RadioButtonOptionField.class);
            RadioButtonField parent = oField.radioField;

            if (!this.dryRun && this.page.document.getForm().findField(parent.getPartialName()) == null) {
                this.page.document.getForm().add(parent, this.page.getNumber());
            }

            field.updateAppearances();

            // The caption starts 5 units right of the option, reaches currentX plus columnWidth,
            // is as tall as the option and is centred vertically.
            if (oField.getCaption() != null) {
                double bottomMargin = 5;
                TextFragment tf = oField.getCaption();

                LightweightOperatorCollection operators = new LightweightOperatorCollection();
                TextBuilder builder = new TextBuilder(this.page, operators);

                Rectangle captionRect = new Rectangle(
                        this.currentX + oField.getWidth() + bottomMargin,
                        this.currentY,
                        this.currentX + this.columnWidth,
                        this.currentY - oField.getHeight());

                TextParagraph captionParagraph = this.createTextParagraph(tf, captionRect);
                captionParagraph.setHorizontalAlignment(this.horizontalAlignment);
                captionParagraph.setVerticalAlignment(VerticalAlignment.Center);

                if (!this.dryRun) {
                    builder.appendParagraph(captionParagraph);
                }

                // Caption operators go straight to the operator list, not through
                // pendingOperators.
                this.getOperatorList().addRange(operators.toList());
            }
        } else {
            // Other fields are added to the form under this page's number; layoutAll then moves
            // the cursor down by the field height.
            if (!this.dryRun) {
                this.page.document.getForm().add(field, this.page.getNumber());
            }
        }
    }

    private void trimParagraphs(int clearCount) {
        // Dry runs never change the paragraph list.
        if (this.dryRun) {
            return;
        }
        // A count larger than the list clears it.
        if (clearCount > this.getParagraphs2().getCount()) {
            this.getParagraphs2().clear();
        } else {
            // Otherwise the first clearCount minus pendingCount paragraphs are removed from the
            // highest index down so lower indexes stay valid; clearCount 5 with 2 pending removes
            // indexes 2, 1 and 0 and keeps the two paragraphs whose operators are still buffered.
            int paragraphCount = clearCount - this.pendingCount;
            if (paragraphCount > 0) {
                for (int i = paragraphCount - 1; i >= 0; i--) {
                    this.getParagraphs2().remove(this.getParagraphs2().get_Item(i));
                }
            }
        }

        // Among the first pendingCount paragraphs, an HTML fragment with an empty pending list
        // loses its pending flag and one with pending items flushes the buffered operators;
        // flushOperators sets pendingCount to 0, which ends this loop.
        for (int i = 0; i < this.pendingCount; i++) {
            if (TypeCast.isInstanceOf(this.getParagraphs2().get_Item(i), HtmlFragment.class)) {
                HtmlFragment fragment = TypeCast.cast(this.getParagraphs2().get_Item(i), HtmlFragment.class);

                if (fragment.getPending().size() == 0) {
                    fragment.setPending(false);
                } else {
                    this.flushOperators();
                }
            }
        }
    }

    private void flushOperators() {
        // Buffered operators are appended in order, and pending headings and the count are cleared
        // with them, so nothing stays buffered.
        this.getOperatorList().addRange(this.pendingOperators);

        this.pendingOperators.clear();
        this.pendingHeadings.clear();

        this.pendingCount = 0;
    }

    /**
     * Размещение параграфов на странице.
     * @return true, если все параграфы размещены.
     */
    public boolean layout() {
        // Same as layoutAll(false); the partial-layout flag is only passed on to floating boxes.
        return layoutAll(false);
    }

    public boolean layoutAll(boolean isPartialLayout) {
        // The shared text context is fetched for the page's document, and its mass-change mode is
        // ended in the finally block below.
        this.textContext = TextProcessingContext.getInstance(this.page.getEnginePage().getDocument());
        this.textContext.initializeMcProperties();
        this.textContext.beginMassChanges();

        // Rotation matrices are added only while the layouter is not finished; 90 and 270 degrees
        // also need the rotated flag.
        if (!this.isFinished()) {
            switch (this.page.getRotate()) {
                case on90:

                    if (this.rotated) {
                        this.getOperatorList().addItem(new ConcatenateMatrix(0.0, 1.0, -1.0, 0.0, this.page.getRect().getWidth(), 0.0));
                    }
                    break;
                case on270:

                    if (this.rotated) {
                        this.getOperatorList().addItem(new ConcatenateMatrix(0.0, -1.0, 1.0, 0.0, 0.0, this.page.getRect().getHeight()));
                    }
                    break;
                case on180:
                    // 180 degrees is built from a vertical flip moved up by the page height and a
                    // horizontal flip moved right by the page width.
                    this.getOperatorList().addItem(new ConcatenateMatrix(1.0, 0.0, 0.0, -1.0, 0.0, this.page.getRect().getHeight()));
                    this.getOperatorList().addItem(new ConcatenateMatrix(-1.0, 0.0, 0.0, 1.0, this.page.getRect().getWidth(), 0.0));
                    break;
                default:
                    break;
            }
        }

        boolean updateCurrentY = false;
        boolean result = false;

        // A flattened page accepts no layout and yields false.
        if (this.page.isFlattened()) {
            return result;
        }

        int preOperatorCount = 0;
        int headingCount = 0;

        try {
            this.setParagraphIndex(0);
            while (this.getParagraphIndex() < this.getParagraphs2().getCount()) {
                // The operator count before each paragraph is kept for the flush check in the
                // finally block.
                preOperatorCount = this.getOperatorList().size();
                BaseParagraph paragraph = this.getParagraphs2().get_Item(this.getParagraphIndex());

                // Null entries are skipped.
                if (paragraph == null) {
                    this.setParagraphIndex(this.getParagraphIndex()+ 1);
                    continue;
                }

                // A link pointing at this paragraph is aimed at the current cursor with zoom 0.
                if (paragraph.getLinkAnnotation() != null) {
                    paragraph.getLinkAnnotation().setAction(new GoToAction(new XYZExplicitDestination(this.page, this.currentX, this.currentY, 0)));
                }

                this.nextInLine = false;
                // nextInLine depends on the following paragraph and stays false for the last one.
                if (this.getParagraphIndex() < this.getParagraphs2().getCount() - 1) {
                    this.nextInLine = this.getParagraphs2().get_Item(this.getParagraphIndex() + 1).isInLineParagraph();
                }

                // A paragraph that must start a new page or column ends this pass with false
                // unless it is the first one here.
                if ((paragraph.isInNewPage() || paragraph.isFirstParagraphInColumn()) && this.getParagraphIndex() > 0) {
                    return result;
                }

                // A top margin at least as high as the page's pure height is cleared before
                // returning false, so a later layout of this paragraph no longer meets it.
                if (paragraph.getMargin().getTop() != 0 && paragraph.getMargin().getTop() >= this.page.getPageInfo().getPureHeight()) {
                    paragraph.getMargin().setTop(0);
                    return false;
                }

                // A bottom margin that large is cleared as well, but layout continues.
                if (paragraph.getMargin().getBottom() != 0 && paragraph.getMargin().getBottom() >= this.page.getPageInfo().getPureHeight()) {
                    paragraph.getMargin().setBottom(0);
                }

                boolean itemLayedout = false;
                if (paragraph instanceof Image) {
                    Image image = TypeCast.cast(paragraph, Image.class);
                    Paragraphs addedImageParagraphs = null;
                    // The title is inserted after the image and laid out as the next paragraph.
                    if (image.getTitle() != null) {
                        this.getParagraphs2().insert(this.getParagraphIndex() + 1, image.getTitle());
                    }

                    double[] X = new double[]{currentX};
                    double[] MaxRight = new double[]{maxRight};
                    double[] currentY = new double[]{this.currentY};
                    Paragraphs[] addedImageParagraphs_ = new Paragraphs[]{addedImageParagraphs};
                    try {
                        // Because of &&, headingCount is only incremented when keepHeadingTogether
                        // is true, and the flag holds only for the first image of this call.
                        itemLayedout = image.layout(X, MaxRight, currentY,
                                            this.keepHeadingTogether && (headingCount++) == 0,
                                            this.margin, this.innerWidth,
                                            this.usableHeight, this.page, this.getOperatorList(),
                                            this.dryRun, this.nextInLine, this.hasFooter(),
                                            addedImageParagraphs_, this.getContentHeight(), this.bottomY,
                                            this.getParagraphIndex(), this.leftX);
                    } catch (Exception e) {
                        // Ошибка размещения изображения не прерывает размещение страницы.
                        itemLayedout = true;
                        LOGGER.log(Level.INFO, "Exception occur.", e);
                    }
                    currentX=X[0];
                    maxRight=MaxRight[0];
                    this.currentY=currentY[0];
                    addedImageParagraphs = addedImageParagraphs_[0];

                    if (!itemLayedout) {
                        return result;
                    }
                    // Extra images produced by the image layout are inserted right after it, in
                    // order.
                    if(addedImageParagraphs != null){
                        for(int i=0; i<addedImageParagraphs.getCount(); i++){
                            Image addedImage = TypeCast.cast(addedImageParagraphs.get_Item(i), Image.class);
                            this.getParagraphs2().insert(this.getParagraphIndex()+i+1, addedImage);
                        }
                    }

                    if (!this.nextInLine) {
                         this.currentX = this.leftX;
                    }
                } else if (paragraph instanceof FloatingBox) {
                    FloatingBox box = TypeCast.cast(paragraph, FloatingBox.class);

                    double[] x = new double[]{currentX};
                    double[] floatingY = new double[]{currentY};

                    // The floating box gets the bottom limit and the partial-layout flag, and its
                    // cursor comes back through the arrays.
                    itemLayedout = box.layoutContent(x,
                            floatingY,
                            this.usableHeight,
                            this.columnWidth,
                            this.margin,
                            this.page,
                            this.getBottomLimit(),
                            this.getOperatorList(),
                            isPartialLayout);
                    this.currentX = x[0];
                    this.currentY = floatingY[0];

                    if (!itemLayedout) {
                        return result;
                    }
                } else if (paragraph instanceof TextFragment) {
                    // A non-null value from layoutFragment is the final result of this call.
                    LayoutResult result2 = this.layoutFragment((TextFragment) paragraph);

                    if (result2.getValue() != null) {
                        return result2.getValue();
                    }
                } else if (paragraph instanceof Table) {
                        Table table = TypeCast.cast(paragraph, Table.class);
                        // The current table becomes the parent of a nested table.
                        table.setParentTable(this.table);

                        double leftPosition = this.currentX;

                        double[] x = new double[]{currentX};
                        double[] floatingY = new double[]{currentY};
                        itemLayedout = table.layoutTable(x,
                                floatingY,
                                this.dryRun,
                                this.innerWidth,
                                this.getBottomLimit(),
                                this.page,
                                this.showHeaderFooter,
                                this.getOperatorList());
                        currentX=x[0];
                        currentY=floatingY[0];

                        // When layoutTable returns false, the table's top margin is cleared and
                        // the call returns true for a table that is not broken and false for a
                        // broken one.
                        if (!itemLayedout) {
                            table.getMargin().setTop(0);
                            return !table.isBroken();
                        }
                        // After a placed table the cursor returns to the x it had before the
                        // table.
                        this.currentX = leftPosition;
                    }
                else if (TypeCast.isInstanceOf(paragraph, Field.class)) {
                        Field field = TypeCast.cast(paragraph, Field.class);
                        this.layoutField(field);
                        // layoutField does not move the cursor, so the field height is subtracted
                        // here.
                        this.currentY -= field.getHeight();
                    }
                else if (TypeCast.isInstanceOf(paragraph, Annotation.class)) {
                        this.layoutAnnotation(TypeCast.cast(paragraph, Annotation.class));
                    }
                else if (paragraph instanceof Graph) {
                        Graph graph = TypeCast.cast(paragraph, Graph.class);

                        // As with images, the title is inserted after the graph and laid out next.
                        if (graph.getTitle() != null) {
                            this.getParagraphs2().insert(this.getParagraphIndex() + 1, graph.getTitle());
                        }

                        double[] x = new double[]{this.currentX};
                        double[] y = new double[]{this.currentY};

                        itemLayedout = GraphLayouter.layout(graph, x, y, this.nextInLine, this.getOperatorList(), page);
                        this.currentX=x[0];
                        this.currentY=y[0];

                        if (!itemLayedout) {
                            return result;
                        }
                    }
                    else if (paragraph instanceof FormattedFragment) {
                        FormattedFragment newBaseFragment = TypeCast.cast(paragraph, FormattedFragment.class);

                        double[] x = new double[]{this.currentX};
                        double[] floatingY = new double[]{this.currentY};
                        // pendingCount and lastHeight travel in and out through arrays, so the
                        // formatted fragment can buffer operators in pendingOperators and count
                        // them.
                        int[] newContainerRange = new int[]{this.pendingCount};
                        double[] lastHeightRef = new double[]{this.lastHeight};
                        itemLayedout = newBaseFragment.layout(x,
                                floatingY,
                                this.initialY,
                                this.dryRun,
                                this.columnWidth,
                                this.getBottomLimit(),
                                this.getOperatorList(),
                                this.pendingOperators,
                                newContainerRange,
                                this.page,
                                this.margin,
                                this.table,
                                lastHeightRef,
                                this.nextInLine,
                                this.hasHeader() || this.hasFooter());

                        this.currentX=x[0];
                        this.currentY=floatingY[0];
                        this.pendingCount=newContainerRange[0];
                        this.lastHeight=lastHeightRef[0];

                        if (!itemLayedout) {
                            return result;
                        }
                    }
                    // Every placed paragraph is followed by its bottom margin, and buffered
                    // operators are flushed as soon as a paragraph is not kept with the next.
                    this.currentY -= paragraph.getMargin().getBottom();
                    if (this.pendingCount > 0 && !paragraph.isKeptWithNext()) {
                        this.flushOperators();
                    }

                    this.setParagraphIndex(this.getParagraphIndex() + 1);
                }

            // Reaching the end of the list means every paragraph was processed.
            updateCurrentY = true;
            result = true;
            return result;
        } finally {
            // && binds before ||, so buffered operators are flushed when the operator list grew
            // during the last paragraph, or when the index equals pendingCount.
            if (this.pendingOperators.size() > 0 && this.getOperatorList().size() > preOperatorCount || this.getParagraphIndex() == this.pendingCount) {
                this.flushOperators();
            }

            // On failure, pending headings that have a TOC page are removed from it while
            // paragraphs are still pending.
            if (!result && this.pendingHeadings.size() > 0) {
                for (int i = 0; i < this.pendingHeadings.size(); i++) {
                    Heading heading = this.pendingHeadings.get_Item(i);
                    if (heading.getTocPage() != null && this.pendingCount > 0) {
                        heading.getTocPage().getParagraphs().remove(heading);
                    }
                }
            }

            // The note separator is drawn only at top level with a shown footer whose top value
            // has non-zero bits; it uses the page's note line style at startY + 1, from the page's
            // left margin to an x equal to the footer's top value.
            if (this.hasFooter() && !this.dryRun && Double.doubleToRawLongBits(this.page.getFooter().getTopY()) != 0 && this.table == null) {
                Table.drawLineBorderSide(this.getOperatorList(),
                        this.page.getNoteLineStyle(),
                        new Point(this.page.getPageInfo().getMargin().getLeft(), this.startY + 1),
                         new Point(this.page.getFooter().getTopY(), this.startY + 1));
            }

            // The layouter's bottom margin is applied only after a full success.
            if (updateCurrentY) {
                this.currentY -= this.margin.getBottom();
            }

            // After a partial layout the placed paragraphs are trimmed so the list holds what
            // remains.
            if (!this.dryRun && !result) {
                this.trimParagraphs(this.getParagraphIndex());
            }

            this.textContext.endMassChanges();
        }
    }

    /**
     * Delegates with this layouter's alignment and spacing settings.
     */
    private TextParagraph createTextParagraph(TextFragment fragment, Rectangle rectangle) {
        return buildTextParagraph(fragment, rectangle, this.page,
                this.useFragmentAlignment,
                this.horizontalAlignment, this.verticalAlignment, this.spacingEnabled);
    }

    static TextParagraph buildTextParagraph(TextFragment fragment, Rectangle rectangle, Page page,
    boolean useFragmentAlignment,HorizontalAlignment horizontalAlignment,
    VerticalAlignment verticalAlignment, boolean spacingEnabled) {
        TextParagraph paragraph = new TextParagraph();

        try {

            // Segments without their own text state receive the page's default text state, when
            // the page sets one.
            if (!page.getPageInfo().getDefaultTextState().isUnset()) {
                for (TextSegment segment : fragment.getSegments()) {
                    if (segment.getTextState().isUnset()) {
                        segment.getTextState().applyChangesFrom(page.getPageInfo().getDefaultTextState());
                    }
                }
            }

            // beginEdit is paired with endEdit in the finally block even when a step throws.
            paragraph.beginEdit();
            // With useFragmentAlignment the layouter's alignment is used, otherwise the fragment's
            // own.
            paragraph.setHorizontalAlignment(useFragmentAlignment ? horizontalAlignment : fragment.getHorizontalAlignment());
            paragraph.setVerticalAlignment(verticalAlignment);
            paragraph.setRectangle(rectangle);

            Heading heading = TypeCast.cast(fragment, Heading.class);
            double leftOffset = 0;
            // For a heading, the measured width of its label text is added to the fragment's right
            // margin value passed to MarginInfo.
            if (heading != null) {
                leftOffset = fragment.getTextState().measureString(heading.getLabel().getText());
            }
            paragraph.setMargin(new MarginInfo(fragment.getMargin().getLeft(), fragment.getMargin().getBottom(),
                    fragment.getMargin().getRight() + leftOffset, fragment.getMargin().getTop()));

            paragraph.setHyphenSymbol(StringHelper.Empty);
            paragraph.getTextRectangle();

            paragraph.setLayoutEnabled(true);
            // Wrap mode 3 in the fragment's options becomes 2 with spacing enabled or 0 otherwise;
            // a copy is changed so the fragment's options stay as they are, and without options a
            // new TextFormattingOptions gets that mode.
            int layoutMode = spacingEnabled ? 2 : 0;

            if (fragment.getTextState() != null && fragment.getTextState().getFormattingOptions() != null) {
                TextFormattingOptions formattingOptions = fragment.getTextState().getFormattingOptions().copy();

                if(formattingOptions.getWrapMode() == 3)
                    formattingOptions.setWrapMode(layoutMode);

                paragraph.setHyphenSymbol(fragment.getTextState().getFormattingOptions().getHyphenSymbol());
                paragraph.setFormattingOptions(formattingOptions);
            } else {
                paragraph.setFormattingOptions(new TextFormattingOptions(layoutMode));
            }

            // With ReplaceFonts, FontReplacer may pick another font for the text, and the
            // fragment's text state then takes it.
            if (fragment.getTextEditOptions() != null && fragment.getTextEditOptions().getNoCharacterBehavior() == TextEditOptions.NoCharacterAction.ReplaceFonts) {
                FontReplacer fontReplacer = new FontReplacer();
                Font[] found = {null};
                boolean replaced = fontReplacer.replaceFonts(fragment.getText(), fragment.getTextState().getFont().getIFont(), fragment.getTextState().getFontOverride() != null, found);
                Font replaced2 = found[0];

                if (replaced) {
                    fragment.getTextState().setFont(replaced2);
                }
            }
            // The fragment is appended as one line, and fitParagraph may still cut the result
            // down.
            paragraph.appendLine(fragment);
            paragraph = fitParagraph(fragment, paragraph, rectangle, page, useFragmentAlignment, horizontalAlignment, verticalAlignment, spacingEnabled);
        } finally {
            paragraph.endEdit();
        }

        return paragraph;
    }

    private static TextParagraph fitParagraph(TextFragment fragment, TextParagraph paragraph, Rectangle rectangle, Page page, boolean useFragmentAlignment,
    HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment, boolean spacingEnabled) {
        // With a wrap line limit, the line count is estimated as the text height over the font
        // size, rounded up: height 50 and size 12 give 5, and a limit of 3 then moves the
        // rectangle's bottom to its top minus 36 and builds a clone there.
        if (fragment.getWrapLinesCount() > 0) {
            int linesCount = IntegerUtils.ceil(Double.valueOf(paragraph.getTextRectangle().getHeight() / fragment.getTextState().getFontSize()));
            if (fragment.getWrapLinesCount() < linesCount) {
                // The caller's rectangle object is changed here.
                rectangle.setLLY(rectangle.getURY() - fragment.getTextState().getFontSize() * fragment.getWrapLinesCount());

                TextParagraph intermediate = buildTextParagraph(TypeCast.cast(fragment.deepClone(), TextFragment.class), rectangle, page, useFragmentAlignment, horizontalAlignment, verticalAlignment, spacingEnabled);
                TextFragmentCollection overflow = intermediate.getOverflow();

                // Every overflow item is removed, from the last down to index 1, so text beyond
                // the limit is dropped.
                for (int i = overflow.size(); i >= 1; i--) {
                    overflow.removeAt(i);
                }

                return intermediate;
            }
        }

        // Without a limit, or within it, the paragraph is returned as built.
        return paragraph;
    }

    @Override
    public Object deepClone() {
        // Offsets are undone so the constructor gives the same cursor: currentX minus the left
        // margin comes back as currentX, and currentY plus the top margin comes back as currentY.
        // The clone gets cloned paragraphs and a new operator list but shares this margin object,
        // and verticalOffset 0 makes its bottomY the bottom margin.
        return new ContentLayouter(
                this.page,
                TypeCast.cast(this.getParagraphs2().deepClone(), Paragraphs.class),
                new List2<Operator>(),
                this.columnWidth,
                this.usableHeight,
                margin,
                this.currentX - margin.getLeft(),
                this.currentY + margin.getTop(),
                this.spacingEnabled,
                this.dryRun,
                this.keepHeadingTogether,
                this.showHeaderFooter,
                this.horizontalAlignment,
                this.useFragmentAlignment,
                this.verticalAlignment,
                0.0,
                this.table);
    }

    /**
     * The cursor starts at leftOffset plus the left margin and topOffset minus the top margin,
     * which also become leftX and initialY; bottomY is verticalOffset plus the bottom margin.
     */
    public ContentLayouter(Page page, Paragraphs paragraphs, List2<Operator> operatorList,
                           double columnWidth, double usableHeight, MarginInfo margin,
                           double leftOffset, double topOffset, boolean spacingEnabled, boolean dryRun, boolean keepHeadingTogether, boolean showHeaderFooter,
                           HorizontalAlignment horizontalAlignment, boolean useFragmentAlignment,
                           VerticalAlignment verticalAlignment, double verticalOffset, Table table)
                    {setParagraphs(paragraphs);

        this.columnWidth = columnWidth;
        this.usableHeight = usableHeight;
        // A null margin is replaced by an empty MarginInfo, so later code reads margins without
        // null checks.
        if (margin == null) {
            this.margin = new MarginInfo();
        } else {
            this.margin = margin;
        }
                        this.page = page;
                        setOperatorList(operatorList);
                        this.keepHeadingTogether = keepHeadingTogether;
                        this.showHeaderFooter = showHeaderFooter;
                        this.currentY = topOffset - this.margin.getTop();
                        this.initialY = this.currentY;
                        this.startY = topOffset;
                        this.currentX = leftOffset + this.margin.getLeft();
                        this.leftX = this.currentX;
                        this.spacingEnabled = spacingEnabled;
                        this.dryRun = dryRun;
                        this.horizontalAlignment = horizontalAlignment;
                        this.useFragmentAlignment = useFragmentAlignment;
                        this.verticalAlignment = verticalAlignment;
                        // innerWidth is the column width without left and right margins: 500 with
                        // margins 20 and 30 gives 450.
                        this.innerWidth = columnWidth - (this.margin.getLeft() + this.margin.getRight());
                        this.bottomY = verticalOffset + this.margin.getBottom();
                        this.table = table;
                        this.rotated = ((paragraphs.getCount() <= 0) || !(TypeCast.isInstanceOf(paragraphs.get_Item(0), Table.class))) && table == null;
// At top level the right limit is the page width minus this margin's right value; in a table it is
// columnWidth plus leftOffset capped at the page width minus the page's right margin, so 200 + 300
// = 500 stays under 595 - 36 = 559.
if (table == null) {
        this.rightLimit = this.page.getCachedRect().getWidth() - this.margin.getRight();
        } else {
        this.rightLimit = columnWidth + leftOffset > this.page.getCachedRect().getWidth() - this.page.getPageInfo().getMargin().getRight() ?
        this.page.getCachedRect().getWidth() - this.page.getPageInfo().getMargin().getRight() : columnWidth + leftOffset;
        }
        }

/**
 * Result of laying out one text fragment: a null value means continue, and a Boolean value is
 * returned by layoutAll as its result.
 */
private static class LayoutResult {
    Boolean value;

    LayoutResult() {}

    LayoutResult(boolean value) {
        this.value = value;
    }

    Boolean getValue() {
        return this.value;
    }
}

                }
