/*
 * Renders a DOM document into paginated pages, and when the page setup asks for it, widens the
 * page templates to fit the widest content and paginates again. render makes the document the
 * style sheet service's document style and lifts certain block children into the body. It then
 * builds RenderSettings and calls Paginator.paginate. adjustPageWidths measures each page's
 * content against its template (first, left/right or any) and rewrites the widths of those
 * template objects inside the options, so a second paginate with the same options sees the new
 * sizes. renderPages drives a Paginator over a PageIterator, wrapping each consecutive run of
 * items from one PageSource in begin and end calls on the device.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.HTMLCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.PageIterator;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CssKeywords;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IDocumentStyle;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.LengthOrAuto;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Page;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Unit;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.IDevice;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderSettings;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RendererBase;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IPageRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.ServiceBase;
import com.belvovio.merger.internal.c.a.pd.internal.l29j.ObjectFactory;
import com.belvovio.merger.internal.c.a.pd.internal.l30y.BoxMeasurer;
import com.belvovio.merger.internal.c.a.pd.internal.l30y.IRenderedBox;
import com.belvovio.merger.internal.c.a.pd.internal.l30y.LayoutData;
import com.belvovio.merger.internal.c.a.pd.internal.l30y.LayoutState;
import com.belvovio.merger.internal.c.a.pd.internal.l30y.RenderedPage;
import com.belvovio.merger.internal.c.a.pd.internal.l39f.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.l39f.RendererFactory;
import com.belvovio.merger.internal.c.a.pd.internal.l33n.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.l42j.Paginator;
import com.belvovio.merger.internal.c.a.pd.internal.l43v.PageSource;
import com.belvovio.merger.internal.c.a.pd.internal.l48h.StyleSheetService;
import com.belvovio.merger.internal.c.a.pd.internal.l52u.CssStyles;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Matrix;
import com.belvovio.merger.internal.c.a.pd.internal.l89k.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.RenderCallback;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.l69p.TextEncodings;

public class WidestPageRenderer extends ServiceBase implements IPageRenderer {
    /**
     * Passed into RenderSettings.setMoveNodes on every render call; the constructor turns it on.
     */
    private boolean moveNodesEnabled;

    /**
     * Converts the text to bytes with ValueConverter, then decodes those bytes with the default
     * TextEncodings encoding.
     */
    public static String encodeText(String text) {
        byte[] bytes = ValueConverter.toBytes(text);
        return TextEncodings.getDefault().getString(bytes);
    }


    @Override
    public boolean isMoveNodesEnabled() {
        return moveNodesEnabled;
    }

    @Override
    public void setMoveNodesEnabled(boolean value) {
        this.moveNodesEnabled = value;
    }

    public WidestPageRenderer() {
        setMoveNodesEnabled(true);
    }

    @Override
    public RenderedPage[] render(DocumentNode doc, RenderingOptions options) {
        // Done before normalizeBody, whose checks read CSS values of the document's elements.
        doc.getContext().getService(StyleSheetService.class).setDocumentStyle(TypeConverter.cast(doc, IDocumentStyle.class));
        normalizeBody(doc);
        RenderSettings settings = new RenderSettings();
        // Each render call gets a new cache, and the second paginate pass reuses this same
        // settings object, cache included.
        settings.setCache(new Dictionary<String, Matrix>());
        settings.setIgnoreErrors(true);
        settings.setAllowFloats(false);
        settings.setMoveNodes(isMoveNodesEnabled());
        settings.setOptions(options);
        settings.setContext((BrowsingContext) doc.getContext());
        RenderedPage[] pages = Paginator.paginate(options, settings, doc);
        // adjustPageWidths changes the Page objects held by options, so paginating again lays the
        // content out on the widened pages; when it returns false, the first result is returned.
        if (adjustPageWidths(pages, options)) {
            pages = Paginator.paginate(options, settings, doc);
        }
        return pages;
    }

    private Paginator createPaginator(IDevice device) {
        return new Paginator(device);
    }

    @Override
    public void renderPages(RendererBase renderer, PageSource[] pages, IDevice device, RenderCallback callback) {
        Paginator paginator = createPaginator(device);
        // Creates a factory object by its string key and invokes it with the renderer, the first
        // source's document and the paginator; any disposable it returns is disposed at once.
        // pages must hold at least one element, or pages[0] throws.
        Disposable disposable = (Disposable) ((RendererFactory) ObjectFactory.create("Func4<RendererBase, Document, ApsAdapter, IDisposable>")).invoke(renderer, pages[0].getDocument(), paginator);
        if (disposable != null) {
            disposable.dispose();
        }
        // Same pattern for the device and the renderer: invoke, then dispose the result right away
        // if it is not null.
        disposable = (Disposable) ((MethodInvoker) ObjectFactory.create("Func3<IDevice, RendererBase, IDisposable>")).invoke(device, renderer);
        if (disposable != null) {
            disposable.dispose();
        }
        PageIterator iterator = new PageIterator(renderer, pages[0].getDocument(), ArrayConverter.toList(pages), device);
        try {
            PageSource currentSource = null;
            try {
                // Runs until the iterator reports no next item; items whose current value is null
                // are skipped without rendering.
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    if (iterator.current() != null) {
                        // A change of source ends the open source before the new one begins, so
                        // begin and end calls pair up per run. For example, items from A, A, B
                        // give A.begin, two renders, A.end, B.begin, one render, then B.end in the
                        // finally block.
                        if (currentSource != iterator.current().getSource()) {
                            if (currentSource != null) {
                                currentSource.end(device);
                            }
                            currentSource = iterator.current().getSource();
                            currentSource.begin(device);
                        }
                        paginator.renderItem(iterator.current());
                    }
                }
                while (true);
            } finally {
                // Ends the last open source even when rendering throws.
                if (currentSource != null) {
                    currentSource.end(device);
                }
            }
        } finally {
            if (iterator != null) {
                iterator.dispose();
            }
        }

    }

    /**
     * Returns true when any template's measured content width plus its margins exceeds that
     * template's width. In that case every template in use is set to the overall largest content
     * width plus its own margins. With a first-page template, index 0 is the first page. Left
     * pages are the even indices, starting at 2 when a first page is used and at 0 otherwise.
     * Right pages are the odd indices, starting at 1. With an any-page template, all pages from
     * startIndex on are measured.
     */
    private boolean adjustPageWidths(RenderedPage[] pages, RenderingOptions options) {
        if (pages.length == 0) {
            return false;
        }
        if (options.getPageSetup().getAdjustToWidestPage()) {
            boolean changed = false;
            double maxWidth = 0;
            int startIndex = 0;
            if (options.getPageSetup().getFirstPage() != null) {
                // The range 0 to 1 measures only page index 0 against the first-page template.
                maxWidth = measureWidestPage(options.getPageSetup().getFirstPage(), pages, startIndex, 1, 1);
                changed |= exceedsPageWidth(options.getPageSetup().getFirstPage(), maxWidth);
                startIndex++;
            }
            if (options.getPageSetup().getAnyPage() == null) {
                // Index 0 was already measured as the first page, so left pages start at 2. With
                // five pages, left pages are 2 and 4 and right pages are 1 and 3; without a first
                // page, left pages are 0, 2 and 4.
                int leftStart = startIndex == 1 ? 2 : 0;
                double leftWidth = measureWidestPage(options.getPageSetup().getLeftPage(), pages, leftStart, pages.length, 2);
                changed |= exceedsPageWidth(options.getPageSetup().getLeftPage(), leftWidth);
                maxWidth = MathHelper.max(leftWidth, maxWidth);
                double rightWidth = measureWidestPage(options.getPageSetup().getRightPage(), pages, 1, pages.length, 2);
                changed |= exceedsPageWidth(options.getPageSetup().getRightPage(), rightWidth);
                maxWidth = MathHelper.max(rightWidth, maxWidth);
                // Both templates get the overall maximum, which includes the first-page width, so
                // they share one content width even if only one of them overflowed.
                if (changed) {
                    setPageWidth(options.getPageSetup().getLeftPage(), maxWidth);
                    setPageWidth(options.getPageSetup().getRightPage(), maxWidth);
                }
            } else {
                double anyWidth = measureWidestPage(options.getPageSetup().getAnyPage(), pages, startIndex, pages.length, 1);
                changed |= exceedsPageWidth(options.getPageSetup().getAnyPage(), anyWidth);
                maxWidth = MathHelper.max(anyWidth, maxWidth);
                if (changed) {
                    setPageWidth(options.getPageSetup().getAnyPage(), maxWidth);
                }
            }
            // Whenever any template overflowed, the first page is widened to the same maximum too.
            if (changed && options.getPageSetup().getFirstPage() != null) {
                setPageWidth(options.getPageSetup().getFirstPage(), maxWidth);
            }
            return changed;
        } else {
            return false;
        }
    }

    private void setPageWidth(Page page, double newWidth) {
        // The new width is the content width plus the left and right margins in points, with auto
        // margins counting as zero; for example, 500pt of content with 36pt margins gives 572pt.
        page.getSize().setWidth(Unit.fromPoints((newWidth + toPoints(page.getMargin().getLeft())) + toPoints(page.getMargin().getRight())));
    }

    private boolean exceedsPageWidth(Page page, double contentWidth) {
        // The comparison is strict, so content that exactly fills the page does not count as
        // exceeding it.
        return (contentWidth + (toPoints(page.getMargin().getLeft()) + toPoints(page.getMargin().getRight()))) > page.getSize().getWidth().getValue(UnitType.PT);
    }

    private double toPoints(LengthOrAuto length) {
        // An auto length counts as zero points.
        return length.isAuto() ? 0 : length.getLength().getValue(UnitType.PT);
    }

    private double measureWidestPage(Page page, RenderedPage[] pages, int start, int end, int step) {
        double leftMargin = toPoints(page.getMargin().getLeft());
        double result = 0;
        for (int index = start; index < end; index += step) {
            // Part 0 of a page may carry LayoutData. Its state is cleared while the page is
            // measured and put back afterwards, so the page keeps the state it had.
            LayoutData layoutData = TypeConverter.cast(pages[index].getPart(0), LayoutData.class);
            LayoutState layoutState = null;
            if (layoutData != null) {
                layoutState = layoutData.getState();
                layoutData.setState((LayoutState) null);
            }
            BoxMeasurer measurer = new BoxMeasurer();
            Matrix matrix = measurer.setBox((IRenderedBox) pages[index]).measure();
            // Content extent is the measured right edge minus the left margin; x 36, width 600 and
            // margin 36 give 600. result starts at 0, so an empty index range returns 0.
            result = MathHelper.max(result, (matrix.getX() + matrix.getWidth()) - leftMargin);

            if (layoutData != null) {
                layoutData.setState(layoutState);
            }
        }
        return result;
    }

    private void normalizeBody(DocumentNode document) {
        // Only the first BODY element is processed; a document without one is left unchanged.
        HTMLCollection bodies = document.getElementsByTagName("BODY");
        if (bodies.getLength() == 0) {
            return;
        }
        Element element = bodies.get_Item(0);
        // The body is both the root of the walk and the destination of moved nodes.
        flattenChildren(element, element);
    }

    // Moves matching child elements of an absolutely positioned, bordered parent to the end of the target node.
    private void flattenChildren(Node parent, Node target) {
        Node child = parent.getFirstChild();
        if (child == null) {
            return;
        }
        Element element = TypeConverter.cast(parent, Element.class);
        while (child != null) {
            // A child moves only if it is an element node (type 1) with display block, and its
            // parent is an element with absolute position and at least one border side that is not
            // none. insertBefore with null appends the child at the end of target.
            if (((child.getNodeType() == 1) && (CSSValue.op_Equality(CssStyles.getValue((Element) child, CssProperties.DISPLAY), CssKeywords.Values.BLOCK)) && (element != null) && (CSSValue.op_Equality(CssStyles.getValue(element, CssProperties.POSITION), CssKeywords.Values.ABSOLUTE)) && ((!CSSValue.op_Equality(CssStyles.getValue(element, CssProperties.BORDER_LEFT), CssKeywords.Values.NONE)) || (!CSSValue.op_Equality(CssStyles.getValue(element, CssProperties.BORDER_RIGHT), CssKeywords.Values.NONE)) || (!CSSValue.op_Equality(CssStyles.getValue(element, CssProperties.BORDER_TOP), CssKeywords.Values.NONE)) || (!CSSValue.op_Equality(CssStyles.getValue(element, CssProperties.BORDER_BOTTOM), CssKeywords.Values.NONE))))) {
                // The next sibling is read before the move, because once moved, the child's
                // siblings are the ones in target.
                Node nextSibling = child.getNextSibling();
                target.insertBefore(child, null);
                child = nextSibling;
                continue;
            }
            // Children that are not moved are searched recursively with the same target, so
            // matches at any depth land directly under the body; a moved child's own subtree is
            // not visited.
            flattenChildren(child, target);
            child = child.getNextSibling();
        }
    }
}
