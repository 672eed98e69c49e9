/*
 * Walks a laid-out HTML document as a BoxVisitor and turns each node into nested begin and end
 * calls on an HtmlWriter that feeds the HtmlSink. renderDocument starts the walk, and the
 * document's accept method then calls back into the visit and end methods here; these choose a
 * writer structure from the computed display, position and list-style values. Each begin path must
 * leave the writer as many levels deeper as its paired end path later closes, because writer.end
 * takes no argument and pops by count. Shared state covers the base URI used by resolveUri, a
 * count of open lists, an anchor stack and the TableState registered with the sink.
 */
package com.belvovio.merger.internal.html.entities;

import com.belvovio.merger.internal.codes.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.Collections.Generic.Stack;
import com.belvovio.merger.internal.codes.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.codes.internal.breaks.LineBreak;
import com.belvovio.merger.internal.codes.internal.conversion.NameIndexMap;
import com.belvovio.merger.internal.codes.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.codes.internal.css.CounterStyle;
import com.belvovio.merger.internal.codes.internal.css.PseudoElementStyle;
import com.belvovio.merger.internal.codes.internal.cultures.Cultures;
import com.belvovio.merger.internal.codes.internal.dom.HandlePoint;
import com.belvovio.merger.internal.codes.internal.dom.HtmlAnchorElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlBaseElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlBlockElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlContainerElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlDocument;
import com.belvovio.merger.internal.codes.internal.dom.HtmlFrameElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlFrameSetElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlHRElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlHtmlElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlIFrameElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlImageElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlImageSource;
import com.belvovio.merger.internal.codes.internal.dom.HtmlInputElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlOListElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlObjectElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlOptionElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlPreElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlSectionElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlSelectElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlSkippedElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlSpanElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlTableCaptionElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlTableCellElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlTableElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlTableRowElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlTextAreaElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlTextBoxElement;
import com.belvovio.merger.internal.codes.internal.dom.HtmlTextNode;
import com.belvovio.merger.internal.codes.internal.dom.HtmlUListElement;
import com.belvovio.merger.internal.codes.internal.elements.TaggedElement;
import com.belvovio.merger.internal.codes.internal.encoding.Encoding2;
import com.belvovio.merger.internal.codes.internal.enums.ListMarkerType;
import com.belvovio.merger.internal.codes.internal.enums.ListStyleType;
import com.belvovio.merger.internal.codes.internal.enums.PositionType;
import com.belvovio.merger.internal.codes.internal.enums.TextAlign;
import com.belvovio.merger.internal.codes.internal.fonts.FontInfo;
import com.belvovio.merger.internal.codes.internal.formatting.CultureInfo2;
import com.belvovio.merger.internal.codes.internal.generated.content.ContentItem;
import com.belvovio.merger.internal.codes.internal.geometry.SizeF;
import com.belvovio.merger.internal.codes.internal.io.MemoryStream2;
import com.belvovio.merger.internal.codes.internal.io.PathUtils;
import com.belvovio.merger.internal.codes.internal.io.StreamReader;
import com.belvovio.merger.internal.codes.internal.layout.Measure;
import com.belvovio.merger.internal.codes.internal.layout.PageLayout;
import com.belvovio.merger.internal.codes.internal.markup.MarkupNode;
import com.belvovio.merger.internal.codes.internal.markup.TextFragment;
import com.belvovio.merger.internal.codes.internal.measurement.LineMetrics;
import com.belvovio.merger.internal.codes.internal.measurement.TextEscaper;
import com.belvovio.merger.internal.codes.internal.measurement.TextMeasurer;
import com.belvovio.merger.internal.c.a.s.internal.registry.TypeRegistry;
import com.belvovio.merger.internal.codes.internal.resources.DocumentLocation;
import com.belvovio.merger.internal.codes.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.codes.internal.resources.ResourceRequest;
import com.belvovio.merger.internal.codes.internal.resources.ResourceResult;
import com.belvovio.merger.internal.codes.internal.results.DefaultVisitResult;
import com.belvovio.merger.internal.codes.internal.styling.StyleOptions;
import com.belvovio.merger.internal.codes.internal.tree.Attribute;
import com.belvovio.merger.internal.codes.internal.tree.ChildNode;
import com.belvovio.merger.internal.codes.internal.tree.Node;
import com.belvovio.merger.internal.codes.internal.tree.WhitespaceNode;
import com.belvovio.merger.internal.codes.internal.units.Length;
import com.belvovio.merger.internal.codes.internal.visitors.Box;
import com.belvovio.merger.internal.codes.internal.visitors.BoxVisitor;
import com.belvovio.merger.internal.codes.internal.visitors.VisitResult;
import com.belvovio.merger.internal.codes.ms.System.HashUtils;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.IntParser;
import com.belvovio.merger.internal.codes.ms.System.MathHelper;
import com.belvovio.merger.internal.codes.ms.System.NumericHelper;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.ms.System.Uri;

import java.util.Iterator;

/**
 * The public callbacks are driven by the visitor walk. The private helpers come in pairs that must
 * stay in step: beginElement/endElement, renderElement/finishElement and
 * renderListMarker/closeListItem. The end half does not record what the begin half opened; it
 * re-evaluates the same tests on the element, so any change to a condition in one half has to be
 * made in the other.
 */
public class HtmlElementRenderer extends BoxVisitor {
    private final HtmlSink sink;
    private final DocumentLocation documentSource;
    private final HtmlWriter writer;
    private final PageLayout pageLayout;
    private final ResourceLoader resourceLoader;
    /**
     * Invariant culture used when control widths and heights are formatted as numbers, so the
     * written values do not depend on the host locale's decimal separator.
     */
    private static final CultureInfo2 numberFormat = Cultures.INVARIANT;
    private final StyleOptions styles;
    /**
     * Half of the page layout's control size, or 5 in unit 4 when the layout gives no control
     * size. Radio buttons and check boxes shift their two spacer leaders up and down by this
     * amount; for example, a control size of 12 gives a margin of 6 in the same unit.
     */
    private Measure margin;
    /**
     * Starts from the document source URI and is replaced by any base element whose href parses.
     * It stays null when the source URI is null or empty, which sends resolveUri to its
     * document-source fallback for relative URIs.
     */
    private Uri baseUri;
    /**
     * Raised by visitListStart and visitQuoteStart and lowered by the matching end callbacks, so
     * it counts the ordered and unordered lists currently open. renderElement and finishElement
     * both test it for display-0 elements, so it must not change between the two calls for one
     * element.
     */
    private int preformattedDepth;
    /**
     * Created once in the constructor around the writer and also handed to the sink. Its depth
     * decides whether a display-1 anchor also gets block rendering, and how finishElement closes a
     * list-style wrapper.
     */
    private TableState tableState;
    /**
     * Holds the anchors for which visitAnchor also called renderElement. endAnchor checks the top
     * entry so that finishElement runs only for those anchors and the level counts stay balanced.
     */
    private Stack<TaggedElement> elementStack = new Stack<>();
    /**
     * The position of each MIME type is the case number that loadImage switches on: 0 for PNG, 1
     * for JPEG and 2 for SVG. Reordering these names would send each type to a different branch.
     */
    private static final NameIndexMap supportedImageTypes = new NameIndexMap("image/png", "image/jpeg", "image/svg+xml");

    public HtmlElementRenderer(DocumentLocation source, HtmlSink sink, PageLayout pageLayout,
            ResourceLoader resourceLoader, StyleOptions styles) {
        this.documentSource = source;
        // A null or empty source URI leaves baseUri null.
        if (!StringHelper.isNullOrEmpty(source.getUri())) {
            this.baseUri = new Uri(source.getUri(), 0);
        }
        this.sink = sink;
        this.pageLayout = pageLayout;
        if (pageLayout.getControlSize() != null) {
            this.margin = new Measure(pageLayout.getControlSize().getValue() / 2.0f, pageLayout.getControlSize().getUnit());
        } else {
            this.margin = new Measure(5.0f, 4);
        }
        this.styles = styles;
        // The writer receives this renderer, the sink and the source location, and every structure
        // written by this class goes through it.
        this.writer = new HtmlWriter(this, sink, source);
        this.resourceLoader = resourceLoader;
        // The same TableState instance is kept here and registered with the sink, so both hold one
        // shared object, and its depth is read from it later.
        TableState state = new TableState(this.writer);
        this.tableState = state;
        this.sink.addTableState(state);
    }

    public final StyleOptions getStyles() {
        return this.styles;
    }

    /**
     * Opens writer structure for elements reached through the open-element and open-tag callbacks;
     * endElement must later close exactly what this opened. A LEGEND directly inside a FIELDSET is
     * handled first. All other elements branch on the computed display value, and after the
     * structure is open a before pseudo style is considered.
     */
    private void beginElement(Box e) {
        // The LEGEND case builds a relative, anchored container with an inner block built from the
        // element, then returns before the display switch and the pseudo handling. endElement
        // takes the same early exit and closes these two levels.
        if ("LEGEND".equals(e.getTagName()) && "FIELDSET".equals(e.getParentElement().getTagName())) {
            ElementBuilder section = new ElementBuilder(this);
            section.setPosition("relative");
            section.setAnchored("true");
            section.setOffset("");

            ElementBuilder inner = new ElementBuilder(this, e, null);
            writer.beginBlockContainer(section).beginBlock(inner);
            return;
        }
        switch (e.getComputedStyle().getDisplay().getValue()) {
            case 0: {
                // Position value 2 wraps the element in a container carrying the four computed
                // offsets plus an inner block. endElement closes these two extra levels after the
                // element's own level.
                if (e.getComputedStyle().getPosition() == 2) {
                    ElementBuilder section = new ElementBuilder(this);
                    section.setPosition("absolute");
                    section.setTop(e.getComputedStyle().getTop().toString());
                    section.setLeft(e.getComputedStyle().getLeft().toString());
                    section.setRight(e.getComputedStyle().getRight().toString());
                    section.setBottom(e.getComputedStyle().getBottom().toString());
                    writer.beginBlockContainer(section).beginInnerBlock();
                }
                // Wrap mode 1 opens the element as a block instead of inline; either way exactly
                // one level is opened for the element.
                if (e.getComputedStyle().getWrapMode() == 1) {
                    writer.beginBlock(e);
                    break;
                }
                writer.beginInline(e);
                break;
            }
            case 1: {
                // When the tag test passes and the list-style type is not 2, a top-margin spacer
                // is written and list-style and wrapper levels are opened ahead of the block.
                // endElement closes these two levels after the block. Auto margins and zero-length
                // margins produce no spacer.
                if ("".equals(e.getTagName()) && e.getComputedStyle().getListStyleType() != 2) {
                    if (!e.getComputedStyle().getMargin().getTop().isAuto()
                            && e.getComputedStyle().getMargin().getTop().getLength().getValue() != 0.0f) {
                        writer.addSpace(e.getComputedStyle().getMargin().getTop().getLength());
                    }
                    writer.beginListStyle(e.getComputedStyle().getListStyleType());
                    writer.beginWrapper();
                }
                writer.beginBlock(e);
                break;
            }
            case 2: {
                // List-style type 2 renders the element as a list with a marker: one list level
                // here plus the six levels that renderListMarker leaves open. endElement closes
                // them with closeListItem and one further end.
                if (e.getComputedStyle().getListStyleType() == 2) {
                    writer.beginList(e);
                    renderListMarker(e);
                    break;
                }
                if (e.getComputedStyle().getPosition() == 2) {
                    ElementBuilder section = new ElementBuilder(this);
                    section.setPosition("absolute");
                    section.setTop(e.getComputedStyle().getTop().toString());
                    section.setLeft(e.getComputedStyle().getLeft().toString());
                    section.setRight(e.getComputedStyle().getRight().toString());
                    section.setBottom(e.getComputedStyle().getBottom().toString());
                    writer.beginBlockContainer(section).beginInnerBlock();
                }
                // A top margin that is neither auto nor zero becomes a spacer before the element.
                // The spacer builder carries the list-style name, which is looked up through
                // TypeRegistry from the ListStyleType enum.
                if (!e.getComputedStyle().getMargin().getTop().isAuto()
                        && e.getComputedStyle().getMargin().getTop().getLength().getValue() != 0.0f) {
                    // Space before the list item.
                    ElementBuilder section = new ElementBuilder(this);
                    if (e.getComputedStyle().getListStyleType() != 2) {
                        section.setListStyleType(TypeRegistry.findName(ObjectConverter.typeOf(ListStyleType.class),
                                e.getComputedStyle().getListStyleType()));
                    }
                    writer.addSpace(e.getComputedStyle().getMargin().getTop().getLength(), section);
                }
                if (e.getComputedStyle().getWrapMode() == 1) {
                    writer.beginBlock(e);
                    break;
                }
                writer.beginInline(e);
                break;
            }
            case 3: {
                if (e.getComputedStyle().getPosition() == 2) {
                    ElementBuilder section = new ElementBuilder(this);
                    section.setPosition("absolute");
                    section.setTop(e.getComputedStyle().getTop().toString());
                    section.setLeft(e.getComputedStyle().getLeft().toString());
                    section.setRight(e.getComputedStyle().getRight().toString());
                    section.setBottom(e.getComputedStyle().getBottom().toString());
                    writer.beginBlockContainer(section).beginInnerBlock();
                }
                // Display value 3 opens a table block with an inner block. endElement closes these
                // two levels with two ends before any positioned-container ends.
                writer.beginTableBlock(e).beginInnerBlock();
                break;
            }
            case 6: {
                // Display values 6, 11 and 14 are handed to the table helpers. endElement picks
                // the matching closers, endInlineContent, endTableRow and endListItem, by the same
                // values.
                renderInlineContent(e);
                break;
            }
            case 11:
                visitTableRow(e);
                break;
            case 14:
                renderListItem(e);
                break;
            default: {
                writer.beginInline(e);
                break;
            }
        }

        // Only a before style whose own display value is 0 or 1 is written here. It is written as
        // a plain paragraph of PseudoHelper's before text, and the paragraph is closed at once.
        // renderElement, by contrast, builds a temporary pseudo element.
        if (e.getComputedStyle().getBefore() != null) {
            PseudoElementStyle before = e.getComputedStyle().getBefore();
            if (before.getDisplay().getValue() == 0 || before.getDisplay().getValue() == 1) {
                PseudoHelper helper = new PseudoHelper(e);
                if (helper.hasBefore()) {
                    writer.beginParagraph().text(helper.getBeforeContent()).end();
                }
            }
        }
    }

    /**
     * Closes what beginElement opened for the same element by recomputing its conditions. The
     * after pseudo paragraph is written first, while the element's structure is still open, and
     * then the levels are popped in reverse order of opening.
     */
    private void endElement(Box e) {
        if ("LEGEND".equals(e.getTagName()) && "FIELDSET".equals(e.getParentElement().getTagName())) {
            writer.end().end();
            return;
        }

        if (e.getComputedStyle().getAfter() != null) {
            PseudoElementStyle after = e.getComputedStyle().getAfter();
            if (after.getDisplay().getValue() == 0 || after.getDisplay().getValue() == 1) {
                PseudoHelper helper = new PseudoHelper(e);
                if (helper.hasAfter()) {
                    writer.beginParagraph().text(helper.getAfterContent()).end();
                }
            }
        }

        switch (e.getComputedStyle().getDisplay().getValue()) {
            case 0: {
                writer.end();
                if (e.getComputedStyle().getPosition() == 2) {
                    writer.end().end();
                }
                break;
            }
            case 1: {
                writer.end();
                // Mirrors the list-style wrapper in beginElement. After the block is closed, the
                // wrapper and list-style levels are closed, and then a spacer from the top margin
                // is written again after them.
                if ("".equals(e.getTagName()) && e.getComputedStyle().getListStyleType() != 2) {
                    writer.end().end();
                    if (!e.getComputedStyle().getMargin().getTop().isAuto()
                            && e.getComputedStyle().getMargin().getTop().getLength().getValue() != 0.0f) {
                        writer.addSpace(e.getComputedStyle().getMargin().getTop().getLength());
                    }
                }
                break;
            }
            case 2: {
                // Closes the six marker levels and then the list level opened by beginList in
                // beginElement.
                if (e.getComputedStyle().getListStyleType() == 2) {
                    closeListItem();
                    writer.end();
                    break;
                }
                writer.end();
                // The bottom-margin spacer is written after the element's level is closed but
                // inside any positioned container; that container is closed last, matching the
                // order of opening.
                if (!e.getComputedStyle().getMargin().getBottom().isAuto()
                        && e.getComputedStyle().getMargin().getBottom().getLength().getValue() != 0.0f) {
                    // Space after the list item.
                    ElementBuilder section = new ElementBuilder(this);
                    if (e.getComputedStyle().getListStyleType() != 2) {
                        section.setListStyleType(TypeRegistry.findName(ObjectConverter.typeOf(ListStyleType.class),
                                e.getComputedStyle().getListStyleType()));
                    }
                    writer.addSpace(e.getComputedStyle().getMargin().getBottom().getLength(), section);
                }
                if (e.getComputedStyle().getPosition() == 2) {
                    writer.end().end();
                }
                break;
            }
            case 3: {
                writer.end().end();
                if (e.getComputedStyle().getPosition() == 2) {
                    writer.end().end();
                }
                break;
            }
            case 6:
                endInlineContent(e);
                break;
            case 11:
                endTableRow(e);
                break;
            case 14:
                endListItem(e);
                break;
            default: {
                writer.end();
                break;
            }
        }
    }

    /**
     * Opens writer structure for elements reached through visitElement, visitTextBox or a
     * block-displayed anchor; finishElement closes it. Most branches depend on the computed
     * display value. After the switch, a before pseudo element that PseudoHelper reports is
     * rendered through a temporary element named pseudo, created in the owner document and styled
     * from the element's before style.
     */
    private void renderElement(Box e) {
        switch (e.getComputedStyle().getDisplay().getValue()) {
            case 0: {
                // Inside at least one open list (preformattedDepth not 0), and when the parent's
                // tag test passes, the element is placed in the body of a one-item list whose
                // right-aligned label is closed at once. This leaves four levels open (list, body,
                // wrapper and inner block), which finishElement closes with four ends after the
                // element.
                if (this.preformattedDepth != 0 && e.getParentElement() != null
                        && ("".equals(e.getParentElement().getTagName()) || "".equals(e.getParentElement().getTagName()))) {
                    ElementBuilder htmlSection = new ElementBuilder(this);
                    htmlSection.setStartIndent("0");

                    ElementBuilder leftPanelSection = new ElementBuilder(this);
                    ElementBuilder rightPanelSection = new ElementBuilder(this);

                    leftPanelSection.setEndIndent("label-end()");
                    rightPanelSection.setStartIndent("body-start()");
                    leftPanelSection.setTextAlign("right");
                    writer.beginList(htmlSection).beginListLabel(leftPanelSection).end().beginListBody(rightPanelSection)
                            .beginWrapper().beginInnerBlock();
                }

                // For position 2, the container position is inlineabsolute when the nearest
                // preceding element sibling, after skipping one whitespace-only text node, is a
                // Box with display value 0. It is absolute otherwise, including when there is no
                // such sibling or it is not a Box.
                if (e.getComputedStyle().getPosition() == 2) {
                    ElementBuilder section = new ElementBuilder(this);
                    Node previous = e.getPreviousSibling();

                    // Skip an empty whitespace node before the element.
                    if (previous != null && previous.getNodeType() == 3
                            && StringHelper.trim(previous.getTextContent()).length() == 0) {
                        previous = previous.getPreviousSibling();
                    }

                    if (previous != null && previous.getNodeType() == 1) {
                        Box parent = ObjectConverter.as(previous, Box.class);
                        if (parent != null && parent.getComputedStyle().getDisplay().getValue() == 0) {
                            section.setPosition("inlineabsolute");
                        } else {
                            section.setPosition("absolute");
                        }
                    } else {
                        section.setPosition("absolute");
                    }
                    section.setTop(e.getComputedStyle().getTop().toString());
                    section.setLeft(e.getComputedStyle().getLeft().toString());
                    section.setRight(e.getComputedStyle().getRight().toString());
                    section.setBottom(e.getComputedStyle().getBottom().toString());
                    writer.beginBlockContainer(section).beginInnerBlock();
                }

                // A vertical shift that is not normal and whose unit is not 1 is applied as half
                // its value. A zero-extent leader in a zero-line-height span is shifted by plus
                // half here and by minus half in finishElement. For example, a shift of 8 gives
                // spans of 4 and -4 in the same unit. Both spans close at once, so they add no
                // open level.
                if (!e.getComputedStyle().getVerticalShift().isNormal()
                        && e.getComputedStyle().getVerticalShift().getLength().getUnit() != 1) {
                    Length shift = new Length(e.getComputedStyle().getVerticalShift().getLength().getValue() / 2.0f,
                            e.getComputedStyle().getVerticalShift().getLength().getUnit());
                    ElementBuilder section = new ElementBuilder(this);
                    section.setBaselineShift(shift.toString());
                    section.setLineHeight("0");
                    ElementBuilder style = new ElementBuilder(this);
                    style.setExtent("0");
                    writer.beginSpan(section).beginLeader(style).end().end();
                }

                writer.beginInline(e);
                break;
            }
            case 1: {
                // A list-style type other than 2 opens three levels ahead of the element: wrapper,
                // inner block and list style. finishElement closes these three after the element's
                // own levels.
                if (e.getComputedStyle().getListStyleType() != 2) {
                    writer.beginWrapper().beginInnerBlock().beginListStyle(e.getComputedStyle().getListStyleType());
                }
                // Under an element parent with display value 0, the way the block opens depends on
                // the sibling context. Any other parent gets a block container with an inner
                // block, two levels, which finishElement closes with two ends.
                if (e.getParentElement() != null && e.getParentElement().getNodeType() == 1
                        && e.getParentElement().getComputedStyle().getDisplay().getValue() == 0) {
                    // A first element opens one plain block. The extra characters call is made
                    // only when the element has no first child, or its first child is a
                    // collapsible whitespace text node, and the element is last in its owner node.
                    if (e.getPreviousElement() == null) {
                        writer.beginBlock(e);
                        if (e.getFirstChild() != null
                                && (e.getFirstChild() == null || e.getFirstChild().getNodeType() != 3
                                || !((WhitespaceNode) e.getFirstChild()).isCollapsible())
                                || !e.isLastIn(e.getOwnerNode())) {
                            break;
                        }
                        writer.characters("");
                        break;
                    }

                    // Previous sibling element, skipping one collapsible whitespace node.
                    Box testPrevious = findParentElement((ChildNode) e);

                    // Inside a SPAN parent, unless the following element passes the tag test, the
                    // block is opened within an inline container, two levels. Its left and right
                    // margins are halved when the element's own tag passes the test; for example,
                    // a left margin of 20 becomes 10 in the same unit. In every other case a
                    // single block is opened.
                    if ("SPAN".equals(e.getParentElement().getTagName())
                            && (testPrevious == null || !"".equals(testPrevious.getTagName()))) {
                        ElementBuilder section = new ElementBuilder(this, e, documentSource);
                        if (!e.getComputedStyle().getMargin().getLeft().isAuto() && "".equals(e.getTagName())) {
                            section.setMarginLeft(new Length(e.getComputedStyle().getMargin().getLeft().getLength().getValue() / 2.0f,
                                    e.getComputedStyle().getMargin().getLeft().getLength().getUnit()).toString());
                        }
                        if (!e.getComputedStyle().getMargin().getRight().isAuto() && "".equals(e.getTagName())) {
                            section.setMarginRight(new Length(e.getComputedStyle().getMargin().getRight().getLength().getValue() / 2.0f,
                                    e.getComputedStyle().getMargin().getRight().getLength().getUnit()).toString());
                        }
                        writer.beginInlineContainer().beginBlock(section);
                    } else {
                        writer.beginBlock(e);
                    }

                    if ("".equals(e.getTagName()) && e.getFirstChild() != null
                            && (e.getFirstChild().getNodeType() == 1
                            || e.getFirstChild().getNodeType() == 3 && ((WhitespaceNode) e.getFirstChild()).isCollapsible())
                            && ("".equals(e.getPreviousElement().getTagName()) || "STRONG".equals(e.getPreviousElement().getTagName()))) {
                        // This inner block opens and closes in one chain, so it adds no open
                        // level.
                        writer.beginInnerBlock().characters("").end();
                    }
                    break;
                }
                writer.beginBlockContainer(e).beginInnerBlock();
                break;
            }
            case 2: {
                // Display value 2 opens a list item and the six marker levels. finishElement
                // closes them with closeListItem and one more end.
                writer.beginListItem();
                renderListMarker(e);
                break;
            }
            case 3: {
                writer.beginTableBlock(e).beginInnerBlock();
                break;
            }
            case 6:
                // A TABLE tag goes straight to renderInlineContent. For other elements that follow
                // another element, previous display values 8 to 15 also use renderInlineContent,
                // while any other previous display wraps the element in a one-cell table.
                if ("TABLE".equals(e.getTagName())) {
                    renderInlineContent(e);
                    break;
                }
                if (e.getPreviousElement() != null) {
                    switch (((Box) e.getPreviousElement()).getComputedStyle().getDisplay().getValue()) {
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15: {
                            renderInlineContent(e);
                            break;
                        }
                        default: {
                            // Move the borders onto an inner cell of a hidden table.
                            ElementBuilder section = new ElementBuilder(this, e, null);

                            ElementBuilder inner = new ElementBuilder(this);
                            inner.setBorderTop(section.getBorderTop());
                            inner.setBorderBottom(section.getBorderBottom());
                            inner.setBorderLeft(section.getBorderLeft());
                            inner.setBorderRight(section.getBorderRight());
                            section.setBorderTop(StringHelper.EMPTY);
                            section.setBorderBottom(StringHelper.EMPTY);
                            section.setBorderLeft(StringHelper.EMPTY);
                            section.setBorderRight(StringHelper.EMPTY);
                            writer.beginTable(section).beginTableBody().beginTableRow().beginTableCell(inner).beginInnerBlock();
                            break;
                        }
                    }
                    break;
                }
                // With no previous element, a block is opened only when the first child is a
                // WhitespaceNode. finishElement performs the same test to decide on its single
                // end.
                if (ObjectConverter.is(e.getFirstChild(), WhitespaceNode.class)) {
                    writer.beginBlock(e);
                }
                break;
            case 7: {
                // A non-TABLE element with a child count of 0 opens at most one inline level, and
                // only when its first child is a WhitespaceNode. Everything else goes through
                // renderInlineContent.
                if (!"TABLE".equals(e.getTagName()) && e.getChildCount() == 0L) {
                    if (ObjectConverter.is(e.getFirstChild(), WhitespaceNode.class)) {
                        writer.beginInline(e);
                    }
                    break;
                }
                renderInlineContent(e);
                break;
            }
            // Display values 8 to 14 open nothing here, and finishElement closes nothing for them.
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                break;
            case 15: {
                // Display value 15 opens a block container and an inner block, which finishElement
                // closes with two ends.
                writer.beginBlockContainer(e).beginInnerBlock();
                break;
            }
            default: {
                writer.beginInline(e);
                break;
            }
        }

        if (new PseudoHelper(e).hasBefore()) {
            // Handle the "content" property.
            Box content = (Box) e.getOwnerDocument().createElement("pseudo");
            content.applyStyle(null, e.getPseudoElementStyle("before"));
            renderPseudoBox(content, e.getComputedStyle().getBefore(), e);
        }
    }

    /**
     * Writes each generated content item in list order. Kinds 0 and 2 to 5 are written as text.
     * Kind 1 becomes an external graphic from its URL with non-uniform scaling, closed right away.
     * Other kinds are dropped. The method leaves the writer at the level it found, and the
     * iterator is disposed in finally when it implements IDisposable, also when writing throws.
     */
    private void renderPseudoContent(Box element, IGenericList<ContentItem> content) {
        Iterator iterator = content.iterator();
        try {
            while (iterator.hasNext()) {
                ContentItem component = (ContentItem) iterator.next();
                switch (component.getKind()) {
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                    case 5: {
                        writer.text(component.getText());
                        continue;
                    }
                    case 1: {
                        ElementBuilder section = new ElementBuilder(this);
                        section.setSource(component.getUrl().toString());
                        section.setScaling("non-uniform");
                        writer.externalGraphic(element, section).end();
                        continue;
                    }
                    default:
                        continue;
                }
            }
        } finally {
            if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Closes what renderElement opened for the same element by re-evaluating the same display,
     * position, parent and sibling tests. The after pseudo element is rendered first, still inside
     * the element. Then come the element's levels, then any positioned container, then the four
     * list levels from the preformattedDepth case. Changing a test on only one side leaves the
     * writer unbalanced.
     */
    private void finishElement(Box e) {
        if (new PseudoHelper(e).hasAfter()) {
            // Handle the "content" property.
            Box content = (Box) e.getOwnerDocument().createElement("pseudo");
            content.applyStyle(null, e.getPseudoElementStyle("after"));
            renderPseudoBox(content, e.getComputedStyle().getAfter(), e);
        }

        switch (e.getComputedStyle().getDisplay().getValue()) {
            case 0: {
                writer.end();
                if (e.getComputedStyle().getPosition() == 2) {
                    writer.end().end();
                }

                if (!e.getComputedStyle().getVerticalShift().isNormal()
                        && e.getComputedStyle().getVerticalShift().getLength().getUnit() != 1) {
                    Length shift = new Length(e.getComputedStyle().getVerticalShift().getLength().getValue() / 2.0f,
                            e.getComputedStyle().getVerticalShift().getLength().getUnit());
                    ElementBuilder section = new ElementBuilder(this);
                    // The closing shift is the opening half-shift with a minus sign prefixed to
                    // its string form, so a 4 written before the element is matched by -4 after
                    // it.
                    section.setBaselineShift("-" + shift);
                    section.setLineHeight("0");
                    ElementBuilder style = new ElementBuilder(this);
                    style.setExtent("0");
                    writer.beginSpan(section).beginLeader(style).end().end();
                }

                if (this.preformattedDepth != 0 && e.getParentElement() != null
                        && ("".equals(e.getParentElement().getTagName()) || "".equals(e.getParentElement().getTagName()))) {
                    writer.end().end().end().end();
                }
                break;
            }
            case 1:
                // Mirrors the display value 1 branches in renderElement. The ends are: one for a
                // first element under a display-0 parent, two for the SPAN inline container, one
                // for a plain block, and two for the block container. After the inline container
                // is closed, an empty inner block is added when the following element has display
                // value 1 or 6.
                if (e.getParentElement() != null && e.getParentElement().getNodeType() == 1
                        && e.getParentElement().getComputedStyle().getDisplay().getValue() == 0) {
                    if (e.getPreviousElement() == null) {
                        writer.end();
                    } else {
                        Box testPrevious = findParentElement((ChildNode) e);

                        if ("SPAN".equals(e.getParentElement().getTagName())
                                && (testPrevious == null || !"".equals(testPrevious.getTagName()))) {
                            writer.end().end();
                            if (testPrevious != null && (testPrevious.getComputedStyle().getDisplay().getValue() == 1
                                    || testPrevious.getComputedStyle().getDisplay().getValue() == 6)) {
                                writer.beginInnerBlock().end();
                            }
                        } else {
                            writer.end();
                        }
                    }
                } else {
                    writer.end().end();
                }

                // Closes the three list-style levels. When the tag test passes and the table depth
                // is at most 1, a text call is placed after the first of these ends.
                if (e.getComputedStyle().getListStyleType() != 2) {
                    if ("".equals(e.getTagName()) && tableState.getDepth() <= 1) {
                        writer.end().text("").end().end();
                        break;
                    }
                    writer.end().end().end();
                }
                break;
            case 2: {
                closeListItem();
                writer.end();
                break;
            }
            case 3: {
                writer.end().end();
                break;
            }
            case 6:
                if ("TABLE".equals(e.getTagName())) {
                    endInlineContent(e);
                    break;
                }
                // Uses the same previous-element test as renderElement. The method returns
                // directly because no code follows the switch.
                if (e.getPreviousElement() != null) {
                    switch (((Box) e.getPreviousElement()).getComputedStyle().getDisplay().getValue()) {
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            endInlineContent(e);
                            return;
                        default: {
                            // Close the hidden table.
                            writer.end().end().end().end().end();
                            return;
                        }
                    }
                }
                if (ObjectConverter.is(e.getFirstChild(), WhitespaceNode.class)) {
                    writer.end();
                }
                break;
            case 7:
                if (!"TABLE".equals(e.getTagName()) && e.getChildCount() == 0L) {
                    if (ObjectConverter.is(e.getFirstChild(), WhitespaceNode.class)) {
                        writer.end();
                    }
                    break;
                }
                endInlineContent(e);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                break;
            case 15: {
                writer.end().end();
                break;
            }
            default: {
                writer.end();
                break;
            }
        }
    }

    /**
     * Opens a region with two nested block containers. The outer container is built from the
     * parent node taken as a Box. The inner one is built from the element with its own builder,
     * which sets a new context, clipping when horizontal overflow is not visible, and the block
     * element's color value when the computed style does not report property 72 as specified. A
     * line-height reset is added when the style options define a text line height.
     */
    private void renderBox(Box e) {
        ElementBuilder section = new ElementBuilder(this);
        section.setNewContext("true");
        if (!e.getComputedStyle().getOverflow().getX().isVisible()) {
            section.setClip("true");
        }

        if (ObjectConverter.is(e, HtmlBlockElement.class) && !e.getComputedStyle().isSpecified(72)) {
            section.setColor(ObjectConverter.as(e, HtmlBlockElement.class).getColorValue());
        }

        if (getStyles().getTextOptions().getLineHeight() != null) {
            section.setResetProperty("line-height");
        }

        writer.beginRegion()
                .beginBlockContainer(ObjectConverter.as(e.getParentNode(), Box.class)).beginInnerBlock()
                .beginBlockContainer(e, section).beginInnerBlock();
    }

    /**
     * Issues six consecutive ends. endBlock and endTable use it as their final step after
     * visitBlock or visitTable opened content through renderBox.
     */
    private void closeBlock() {
        writer.end().end().end().end().end().end();
    }

    /**
     * Returns the size at the given index, or auto when the index is past the end of the array,
     * the entry is a star, or the entry is empty. For example, sizes 30% and * give 30% for index
     * 0, auto for index 1 and auto for index 2.
     */
    private static String getArgOrAuto(String[] sizes, int index) {
        String value = "auto";
        if (sizes.length > index) {
            String size = sizes[index];
            if (!"*".equals(size) && size.length() > 0) {
                value = size;
            }
        }
        return value;
    }

    /**
     * Renders an iframe as a block sized by its width and height attributes and then renders its
     * content document inside that block. When frameborder is exactly the string 1, the block gets
     * a solid border and hidden overflow. The block is closed here, so no end callback is
     * involved.
     */
    @Override
    public void visitBorder(HtmlIFrameElement border) {
        ElementBuilder section = new ElementBuilder(this);
        if (!StringHelper.isNullOrEmpty(border.getWidth())) {
            section.setWidth(border.getWidth());
        }
        if (!StringHelper.isNullOrEmpty(border.getHeight())) {
            section.setHeight(border.getHeight());
        }
        if ("1".equals(border.getFrameBorder())) {
            section.setBorderWidth("");
            section.setBorderColor("");
            section.setBorderStyle("solid");
            section.setOverflow("hidden");
        }

        writer.beginBlock(section);
        renderNode(border.getContentDocument());
        writer.end();
    }

    /**
     * Renders a frameset as a full-size, auto-layout table inside the region that renderBox opens.
     * Each grid slot holds one frame's content document. endTable later closes the table, its body
     * and the renderBox levels.
     */
    @Override
    public void visitTable(HtmlFrameSetElement table) {
        renderBox(table);

        // A null or empty cols or rows attribute gives an empty array, which still produces one
        // column and one row below. Each size is trimmed, so an entry written as a space and a
        // star is recognised as a star.
        String[] columnSizes = StringHelper.isNullOrEmpty(table.getCols())
                ? new String[0]
                : StringHelper.split(table.getCols(), ',');
        String[] rowSizes = StringHelper.isNullOrEmpty(table.getRows())
                ? new String[0]
                : StringHelper.split(table.getRows(), ',');

        for (int i = 0; i < columnSizes.length; i++) {
            columnSizes[i] = StringHelper.trim(columnSizes[i]);
        }
        for (int i = 0; i < rowSizes.length; i++) {
            rowSizes[i] = StringHelper.trim(rowSizes[i]);
        }

        ElementBuilder section = new ElementBuilder(this);
        section.setWidth("100%");
        section.setHeight("100%");
        section.setTableLayout("auto");
        writer.beginTable(section).beginTableBody();

        // If there are no frames, there is nothing to render.
        IGenericList cells = table.getFrames();
        // Returning here leaves the table and body open; endTable closes them.
        if (cells.size() == 0) {
            return;
        }

        // Frames are consumed in row-major order. For example, with two columns, two rows and
        // three frames, row 0 gets frames 0 and 1, row 1 gets frame 2, the inner loop then breaks,
        // the row is closed and the method returns. Frames beyond rows times columns are not
        // rendered.
        int cellIndex = 0;
        for (int row = 0; row < MathHelper.max(rowSizes.length, 1); row++) {
            ElementBuilder rowSection = new ElementBuilder(this);
            // Rows past the end of the rows list get an auto height, and so do rows given as a
            // star.
            rowSection.setHeight(getArgOrAuto(rowSizes, row));
            writer.beginRow(rowSection);

            for (int col = 0; col < MathHelper.max(columnSizes.length, 1); col++) {
                ElementBuilder cellSection = new ElementBuilder(this);
                cellSection.setWidth(getArgOrAuto(columnSizes, col));
                cellSection.setBorderWidth("");
                cellSection.setBorderColor("");
                cellSection.setBorderStyle("solid");
                cellSection.setColumnsSpanned("1");
                cellSection.setRowsSpanned("1");

                ElementBuilder inner = new ElementBuilder(this);
                // Each slot is a table cell plus a block, both closed right after the frame's
                // content, so each iteration returns to row level.
                writer.beginTableCell(cellSection).beginBlock(inner);
                renderNode(((HtmlFrameElement) cells.get_Item(cellIndex)).getContentDocument());
                writer.end().end();

                cellIndex++;
                if (cells.size() == cellIndex) {
                    break;
                }
            }

            writer.end();
            if (cells.size() == cellIndex) {
                // More grid slots than frames: the remaining slots stay empty.
                return;
            }
        }
    }

    /**
     * Renders the content document of a frame or iframe. A body is put in a block container and
     * inner block, and each child node that is a Box is visited; other child nodes are skipped.
     * Without a body, the frameset's accept is called instead. A null document writes nothing.
     */
    private void renderNode(HtmlDocument container) {
        if (container == null) {
            return;
        }

        HtmlBlockElement block = container.getBody();
        if (block != null) {
            writer.beginBlockContainer(block).beginInnerBlock();
            Iterator iterator = block.getChildNodes().iterator();
            try {
                while (iterator.hasNext()) {
                    Box el = ObjectConverter.as((Node) iterator.next(), Box.class);
                    if (el != null) {
                        el.accept(this);
                    }
                }
            } finally {
                if (ObjectConverter.canCast(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            writer.end().end();
        } else {
            HtmlFrameSetElement table = container.getFrameSet();
            if (table != null) {
                table.accept(this);
            }
        }
    }

    /**
     * Closes the table body and table opened in visitTable, then the renderBox levels through
     * closeBlock.
     */
    @Override
    public void endTable(HtmlFrameSetElement table) {
        writer.end().end();
        closeBlock();
    }

    @Override
    public void visitEmpty(HtmlFrameElement empty) {
    }

    @Override
    public void visitPage(HtmlHtmlElement rootSection) {
        // Starts the page from the stored page layout. endPage only flushes the writer.
        writer.beginPage(pageLayout, rootSection);
    }

    @Override
    public void endPage(HtmlHtmlElement rootSection) {
        writer.flush();
    }

    @Override
    public void visitBlock(HtmlBlockElement block) {
        renderBox(block);
    }

    /**
     * Before the region is closed, the direct children are scanned. A text node with
     * non-whitespace content sets hasSpaces. So does an element whose list-style type is 2, and it
     * also stops the scan. Any other Box child sets hasBoxes. The text call is written only for
     * Box children with neither of the others; for example, a body holding just two element
     * children of another list-style type gets it, while a body with loose text does not.
     */
    @Override
    public void endBlock(HtmlBlockElement block) {
        boolean hasSpaces = false;
        boolean hasBoxes = false;

        for (Node child = block.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == 3 && StringHelper.trim(child.getTextContent()).length() != 0) {
                hasSpaces = true;
            } else if (child.getNodeType() == 1) {
                Box element = ObjectConverter.as(child, Box.class);
                if (element != null) {
                    if (element.getComputedStyle().getListStyleType() == 2) {
                        hasSpaces = true;
                        break;
                    }
                    hasBoxes = true;
                }
            }
        }

        if (hasBoxes && !hasSpaces) {
            writer.text("");
        }

        closeBlock();
    }

    @Override
    public void visitElement(Box element) {
        // Element callbacks use the renderElement and finishElement pair.
        renderElement(element);
    }

    @Override
    public void visitElementEnd(Box element) {
        finishElement(element);
    }

    /**
     * Entry point: rejects a null document with ArgumentNullException, then lets the document's
     * accept drive every callback in this class.
     */
    public final void renderDocument(HtmlDocument document) {
        if (document == null) {
            throw new ArgumentNullException("document");
        }
        document.accept(this);
    }

    @Override
    public void visitEmpty(HtmlSkippedElement empty) {
    }

    @Override
    public void visitFragment(TextFragment fragment) {
        // Writes the fragment's text directly at the current writer level.
        writer.text(fragment.getText());
    }

    /**
     * Always opens a link, with an external destination only when an href attribute is present. An
     * anchor with display value 1 outside table depth 1 is also rendered as a block through
     * renderElement and pushed, so that endAnchor knows to run finishElement for it.
     */
    @Override
    public void visitAnchor(HtmlAnchorElement anchor) {
        ElementBuilder section = new ElementBuilder(this);
        if (anchor.hasAttribute("href")) {
            section.setExternalDestination(anchor.getHref());
        }
        writer.beginLink(anchor, section);
        if (anchor.getComputedStyle().getDisplay().getValue() == 1 && tableState.getDepth() != 1) {
            elementStack.push(anchor);
            renderElement(anchor);
        }
    }

    @Override
    public void endAnchor(HtmlAnchorElement anchor) {
        // Only an anchor on top of the stack is finished and popped; other anchors only close
        // their link. The link's end comes after the element's levels, the reverse of the order in
        // visitAnchor.
        if (elementStack.size() != 0 && anchor == elementStack.peek()) {
            finishElement(anchor);
            elementStack.pop();
        }

        writer.end();
    }

    @Override
    public void visitOpenElement(Box element) {
        // Open and close callbacks for elements and tags, on both Box and HtmlContainerElement,
        // all route to beginElement and endElement.
        beginElement(element);
    }

    @Override
    public void visitCloseElement(Box element) {
        endElement(element);
    }

    @Override
    public void visitOpenTag(Box element) {
        beginElement(element);
    }

    @Override
    public void visitCloseTag(Box element) {
        endElement(element);
    }

    @Override
    public void visitOpenElement(HtmlContainerElement element) {
        beginElement(element);
    }

    @Override
    public void visitCloseElement(HtmlContainerElement element) {
        endElement(element);
    }

    /**
     * Opens one block that keeps white space and line feeds. Wrap option 1 maps to wrap, and any
     * other value maps to no-wrap.
     */
    @Override
    public void visitPreformatted(HtmlPreElement preformatted) {
        ElementBuilder section = new ElementBuilder(this);
        section.setWhiteSpaceCollapse("false");
        section.setWrapOption(preformatted.getComputedStyle().getWrapOption() == 1 ? "wrap" : "no-wrap");
        section.setLinefeedTreatment("preserve");
        section.setWhiteSpaceTreatment("preserve");
        writer.beginBlock(preformatted, section);
    }

    /**
     * Writes an image element in one call, opening and closing every level it uses, so no end
     * callback is needed. The image source is resolved against the current base before it is used.
     */
    @Override
    public void visitImage(HtmlImageElement image) {
        // A list-style type other than 2 wraps the image in list-style, wrapper and inner block,
        // three levels. Otherwise, display value 1 wraps it in an inline table, body, row, cell
        // and inner block, five levels, with line-height set to 0. The same tests at the end
        // choose three or five ends.
        if (image.getComputedStyle().getListStyleType() != 2) {
            writer.beginListStyle(image.getComputedStyle().getListStyleType()).beginWrapper().beginInnerBlock();
        } else if (image.getComputedStyle().getDisplay().getValue() == 1) {
            writer.beginInlineTable().beginTableBody().beginTableRow().beginCell().beginInnerBlock();
            writer.setProperty("line-height", "0");
        }

        String adaptedSource = resolveUri(image.getSrc());
        // When the resolved source is null or empty, the alt text is written in an inline element
        // instead of a graphic.
        if (StringHelper.isNullOrEmpty(adaptedSource)) {
            writer.beginInline(image).text(image.getAlt()).end();
        } else {
            ElementBuilder section = new ElementBuilder(this);
            section.setSource(adaptedSource);
            section.setScaling("non-uniform");
            // The width and height attributes become content sizes only when the computed style
            // does not report properties 285 and 142 as specified. The numbers are written with
            // the invariant number format.
            if (image.hasAttribute("width") && !image.getComputedStyle().isSpecified(285)) {
                section.setContentWidth(StringHelper.concat(new String[]{NumericHelper.toInvariantString(image.getWidth()), ""}));
            }

            if (image.hasAttribute("height") && !image.getComputedStyle().isSpecified(142)) {
                section.setContentHeight(StringHelper.concat(new String[]{NumericHelper.toInvariantString(image.getHeight()), ""}));
            }

            writer.externalGraphic(image, section).end();
        }

        if (image.getComputedStyle().getListStyleType() != 2) {
            writer.end().end().end();
        } else if (image.getComputedStyle().getDisplay().getValue() == 1) {
            writer.end().end().end().end().end();
        }
    }

    /**
     * Loads and renders image data.
     *
     * @param image the image source
     * @return {@code true} if the image was rendered; otherwise {@code false}
     */
    @Override
    public boolean loadImage(HtmlImageSource image) {
        // These three literals match the names in supportedImageTypes, but only the PNG and JPEG
        // types can be guessed from the extension.
        String pngType = "image/png";
        String jpgType = "image/jpeg";
        String svgType = "image/svg+xml";

        // Guess a missing mime type from the file extension.
        if (StringHelper.isNullOrEmpty(image.getType()) && !StringHelper.isNullOrEmpty(image.getSource())) {
            // The source is trimmed and lowercased, so Photo.JPG followed by a space still matches
            // .jpg. No extension maps to the SVG type, so an SVG image is recognised only through
            // its declared type.
            String ext = StringHelper.trim(StringHelper.toLower(image.getSource()));
            if (StringHelper.endsWith(ext, ".png")) {
                image.setType(pngType);
            }
            if (StringHelper.endsWith(ext, ".jpg") || StringHelper.endsWith(ext, ".jpeg")) {
                image.setType(jpgType);
            }
        }

        // The lookup lowercases the type, so IMAGE/PNG matches as well. Types that are not listed
        // reach the default branch and the method returns false.
        switch (supportedImageTypes.indexOf(StringHelper.toLower(image.getType()))) {
            case 0: // PNG
            case 1: // JPEG
                // Raster images are loaded through the resource loader only to confirm that data
                // exists; the graphic references the resolved URI and does not embed the bytes. A
                // load error or missing data returns false, and a null source breaks out so the
                // method returns false.
                if (image.getSource() != null) {
                    String absoluteUri = resolveUri(image.getSource());
                    ResourceResult resourceResult = resourceLoader.load(this, new ResourceRequest(absoluteUri));
                    if (resourceResult.getError() == null && resourceResult.getData() != null) {
                        ElementBuilder section = new ElementBuilder(this);
                        section.setSource(resolveUri(image.getSource()));
                        section.setScaling("non-uniform");
                        if (image.getWidth() != null) {
                            section.setContentWidth(StringHelper.concat(new String[]{image.getWidth(), ""}));
                        }
                        if (image.getHeight() != null) {
                            section.setContentHeight(StringHelper.concat(new String[]{image.getHeight(), ""}));
                        }

                        writer.externalGraphic(image, section).end();
                        return true;
                    }
                    return false;
                }
                break;
            case 2: // SVG
                if (image.getSource() != null) {
                    String absoluteUri = resolveUri(image.getSource());
                    ResourceResult resourceResult = resourceLoader.load(this, new ResourceRequest(absoluteUri));
                    if (resourceResult.getError() == null && resourceResult.getData() != null) {
                        // The bytes are decoded with the encoding reported by the loader, and with
                        // Encoding2.getEncoding(1252) when none is reported.
                        Encoding2 encoding = resourceResult.getEncoding();
                        if (encoding == null) {
                            encoding = Encoding2.getEncoding(1252);
                        }

                        // Embed the SVG text.
                        MemoryStream2 stm = new MemoryStream2(resourceResult.getData());
                        try {
                            StreamReader reader = new StreamReader(stm, encoding);
                            try {
                                String svg = reader.readToEnd();
                                writer.beginRaw().setProperty("base-dir", PathUtils.getDirectoryName(absoluteUri)).characters(svg).end();
                            } finally {
                                if (reader != null) {
                                    reader.dispose();
                                }
                            }
                        } finally {
                            if (stm != null) {
                                stm.dispose();
                            }
                        }
                        return true;
                    }
                    return false;
                }
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    public void endImage(HtmlImageSource image) {
    }

    @Override
    public void visitBreak(LineBreak lineBreak) {
        // Writes the break's clear value as raw characters inside a raw level that closes at once.
        writer.beginRaw().characters(lineBreak.getClear()).end();
    }

    /**
     * Renders generated pseudo-element content in the way its display type requires.
     */
    private void renderPseudoBox(Box content, PseudoElementStyle rendering, Box parent) {
        switch (rendering.getDisplay().getValue()) {
            case 0:
            case 3:
            case 7: {
                writer.beginInline(content);
                renderPseudoContent(content, rendering.getContent().getItems());
                writer.end();
                break;
            }
            case 1:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
            case 15: {
                writer.beginBlockContainer(content).beginInnerBlock();
                renderPseudoContent(content, rendering.getContent().getItems());
                writer.end().end();
                break;
            }
            case 2: {
                // Temporarily attach the pseudo element so it is rendered as a list item.
                parent.insertChild(content);
                content.appendText(parent.getOwnerDocument().createTextNode(rendering.getContent().getText()));
                content.accept(this);
                parent.removeChild(content);
                break;
            }
            default:
                break;
        }
    }

    /**
     * When PseudoHelper reports before content, that content replaces the spacing path below;
     * otherwise an inner block is opened, the spacing tests run, and the writer is flushed. After
     * content is rendered in both cases.
     */
    @Override
    public void visitNode(HtmlTextNode node) {
        if (new PseudoHelper(node).hasBefore()) {
            // Handle the "content" property.
            Box content = (Box) node.getOwnerDocument().createElement("pseudo");
            content.applyStyle(null, node.getPseudoElementStyle("before"));
            renderPseudoBox(content, node.getComputedStyle().getBefore(), node);
        } else {
            writer.beginInnerBlock();

            // Decide whether a spacing character is needed around the text.
            if (node.getParentNode().getNodeType() == 1
                    && ((Box) node.getParentNode()).getComputedStyle().getDisplay().getValue() != 0) {
                Box previousElement = ObjectConverter.as(node.getPreviousElementSibling(), Box.class);
                if (ObjectConverter.is(node.getParentElement(), HtmlBlockElement.class) && node.getPreviousSibling() == null) {
                    writer.characters("");
                } else if (node.getNextSibling() == null && node.getPreviousSibling() == null) {
                    writer.characters("");
                } else if (node.getPreviousSibling() == null && node.getNextElementSibling() != null
                        && ((Box) node.getNextElementSibling()).getComputedStyle().getDisplay().getValue() == 0) {
                    writer.characters("");
                } else if (node.getNextSibling() != null && node.getNextSibling().getNodeType() == 3
                        && StringHelper.trim(node.getNextSibling().getTextContent()).length() == 0
                        && node.getNextElementSibling() != null && node.getNextElementSibling().getNodeType() == 1
                        && StringHelper.equalsWith(node.getNextElementSibling().getNodeName(), "", (short) 5)) {
                    writer.characters("");
                } else if (node.getNextSibling() != null && node.getNextSibling().getNodeType() == 1
                        && StringHelper.equalsWith(node.getNextSibling().getNodeName(), "", (short) 5)) {
                    writer.characters("");
                } else if (node.getNextElementSibling() != null
                        && ((Box) node.getNextElementSibling()).getComputedStyle().getDisplay().getValue() == 1) {
                    writer.characters("");
                } else if (node.getNextElementSibling() != null && "TABLE".equals(node.getNextElementSibling().getTagName())
                        && previousElement != null
                        && (previousElement.getComputedStyle().getDisplay().getValue() != 0 || "".equals(previousElement.getTagName()))) {
                    writer.characters("");
                } else if (node.getPreviousElementSibling() != null && "TABLE".equals(node.getPreviousElementSibling().getTagName())) {
                    writer.characters("");
                }
            } else if (node.getNextElementSibling() != null && "TABLE".equals(node.getNextElementSibling().getTagName())) {
                writer.characters("");
            } else if (node.getPreviousElementSibling() != null && "TABLE".equals(node.getPreviousElementSibling().getTagName())) {
                writer.characters("");
            } else if (((Box) node.getParentNode()).getComputedStyle().getDisplay().getValue() == 0) {
                if (node.getNextElementSibling() != null && "".equals(node.getNextElementSibling().getTagName())
                        && (!ObjectConverter.is(node.getNextSibling(), WhitespaceNode.class)
                        || ((WhitespaceNode) node.getNextSibling()).isCollapsible())) {
                    writer.characters("");
                } else if (node.getPreviousElementSibling() != null
                        && ((Box) node.getPreviousElementSibling()).getComputedStyle().getDisplay().getValue() == 1) {
                    writer.characters("");
                } else if (node.getPreviousSibling() == null && node.getNextSibling() == null
                        && node.getParentElement().getNextElementSibling() != null
                        && ((Box) node.getParentElement().getNextElementSibling()).getComputedStyle().getDisplay().getValue() == 0) {
                    writer.characters("");
                } else if (node.getPreviousSibling() == null && node.getParentElement().getPreviousElementSibling() != null
                        && "".equals(node.getParentElement().getPreviousElementSibling().getTagName())) {
                    writer.characters("");
                } else if (node.getPreviousSibling() == null && node.getParentElement().getPreviousElementSibling() == null
                        && ObjectConverter.is(node.getNextSibling(), WhitespaceNode.class)
                        && !((WhitespaceNode) node.getNextSibling()).isCollapsible()) {
                    writer.characters("");
                }
            }

            writer.flush();
        }

        if (new PseudoHelper(node).hasAfter()) {
            // Handle the "content" property.
            Box content = (Box) node.getOwnerDocument().createElement("pseudo");
            content.applyStyle(null, node.getPseudoElementStyle("after"));
            renderPseudoBox(content, node.getComputedStyle().getAfter(), node);
        }
    }

    /**
     * Ordered and unordered lists each open one list level and raise preformattedDepth while their
     * children are visited. The matching end callbacks close the level and lower the count, so the
     * depth returns to its earlier value after each list.
     */
    @Override
    public void visitListStart(HtmlOListElement list) {
        writer.beginList(list);
        this.preformattedDepth++;
    }

    @Override
    public void visitListEnd(HtmlOListElement list) {
        writer.end();
        this.preformattedDepth--;
    }

    @Override
    public void visitQuoteStart(HtmlUListElement quote) {
        writer.beginList(quote);
        this.preformattedDepth++;
    }

    @Override
    public void visitQuoteEnd(HtmlUListElement quote) {
        writer.end();
        this.preformattedDepth--;
    }

    @Override
    public void visitLineBreak(HandlePoint lineBreak) {
        // A HandlePoint gets a list marker that leaves six levels open; endLineBreak closes them
        // through closeListItem.
        renderListMarker(lineBreak);
    }

    @Override
    public void endLineBreak(HandlePoint lineBreak) {
        closeListItem();
    }

    /**
     * Writes a list marker and leaves six levels open for the item's content. The path is
     * beginList, beginListLabel and beginBlockContainer, then two ends, then beginListBody,
     * beginWrapper, beginInnerBlock, beginBlockContainer and beginInnerBlock: eight begins and two
     * ends, whichever marker position applies. closeListItem closes these six levels with its six
     * ends.
     */
    private void renderListMarker(Box item) {
        ElementBuilder bulletSection = new ElementBuilder(this);
        ElementBuilder footerSection = new ElementBuilder(this);

        // List-style position 0 gives the label an end indent of label-end().
        if (item.getComputedStyle().getListStyle().getPosition() == 0) {
            bulletSection.setEndIndent("label-end()");
        }

        // The number starts at 1, or at the parent HtmlOListElement's start value, and grows by
        // one for each preceding item.
        int value = 1;
        String uiType = StringHelper.EMPTY;

        if (ObjectConverter.is(item.getParentElement(), HtmlOListElement.class)) {
            HtmlOListElement origin = ObjectConverter.as(item.getParentElement(), HtmlOListElement.class);
            value = origin.getStart();
            uiType = origin.getType();
        }

        // Count the preceding list items.
        Box p = item;
        // Walks back over all preceding element siblings, and only those with display value 2 add
        // one; other elements in between are ignored. For example, an ol with start 3 whose item
        // has two earlier items before it gets 3 + 2 = 5.
        while (p.getPreviousElementSibling() != null) {
            p = ObjectConverter.as(p.getPreviousElementSibling(), Box.class);
            if (p.getComputedStyle().getDisplay().getValue() == 2) {
                value++;
            }
        }

        ElementBuilder container = new ElementBuilder(this);
        container.setStartIndent("0");

        // itemStyle is built from the item's computed style. The marker builder copies its
        // margins, font settings, line height and color, with a transparent background, so the
        // marker follows the item's text styling.
        ElementBuilder itemStyle = new ElementBuilder(this, item, null);
        ElementBuilder marginSection = new ElementBuilder(this);
        marginSection.setMarginRight(itemStyle.getMarginRight());
        marginSection.setFontWeight(itemStyle.getFontWeight());
        marginSection.setFontStyle(itemStyle.getFontStyle());
        marginSection.setMarginLeft(itemStyle.getMarginLeft());
        marginSection.setFontSize(itemStyle.getFontSize());
        marginSection.setBackgroundColor("transparent");
        marginSection.setFontFamily(itemStyle.getFontFamily());
        marginSection.setLineHeight(itemStyle.getLineHeight());
        marginSection.setColor(itemStyle.getColor());
        // For a PSEUDO element under a display-2 parent, the marker gets a font-weight override,
        // and the body indent and right-aligned label are left off.
        if ("PSEUDO".equals(item.getTagName()) && item.getParentElement().getComputedStyle().getDisplay().getValue() == 2) {
            marginSection.setFontWeight("");
        } else {
            footerSection.setStartIndent("body-start()");
            bulletSection.setTextAlign("right");
        }

        writer.beginList(container).beginListLabel(bulletSection).beginBlockContainer(marginSection, false);
        // List-style position 1 closes the label before any marker is written, so the marker goes
        // at the start of the body's inner block. Any other position writes the marker into the
        // label and opens the body afterwards, through the chain at the end of this method.
        if (item.getComputedStyle().getListStyle().getPosition() == 1) {
            writer.end().end().beginListBody(footerSection).beginWrapper().beginInnerBlock().beginBlockContainer(itemStyle).beginInnerBlock();
        }

        // List-style type 14 writes no marker at all. Otherwise, an image marker is used when
        // list-style-image is not none, and a counter marker is used when it is none.
        if (item.getComputedStyle().getListStyle().getType() != 14) {
            if (item.getComputedStyle().getListStyle().getImage().isNone()) {
                String priority;
                // An ol type attribute other than decimal names the counter style. An empty type
                // or decimal falls back to the ListMarkerType name of the computed type, found
                // through TypeRegistry.
                if (!StringHelper.equals(uiType, StringHelper.EMPTY) && !StringHelper.equals(uiType, "decimal")) {
                    priority = uiType;
                } else {
                    priority = TypeRegistry.findName(ObjectConverter.typeOf(ListMarkerType.class),
                            item.getComputedStyle().getListStyle().getType());
                }

                // A counter style that is not registered in the item's context writes no marker.
                // Counter kinds 1, 2, 4 and 5 get a trailing period, so a formatted 5 is written
                // as 5.
                CounterStyle design = item.getContext().getCounterStyles().get(priority);
                if (design != null) {
                    String marker = design.getFormatter().format(value);
                    if (design.getKind() == 1 || design.getKind() == 2 || design.getKind() == 5 || design.getKind() == 4) {
                        marker = StringHelper.concat(new String[]{marker, "."});
                    }
                    writer.text(marker);
                }
            } else {
                String dest = resolveUri(item.getComputedStyle().getListStyle().getImage().getUrl());
                ElementBuilder section = new ElementBuilder(this);
                section.setSource(dest);
                section.setScaling("non-uniform");
                writer.externalGraphic(item, section).end();
            }
        }

        if (item.getComputedStyle().getListStyle().getPosition() != 1) {
            writer.end().end().beginListBody(footerSection).beginWrapper().beginInnerBlock().beginBlockContainer(itemStyle).beginInnerBlock();
        }
    }

    private void closeListItem() {
        // Six ends, matching the six levels that renderListMarker leaves open.
        writer.end().end().end().end().end().end();
    }

    @Override
    public void visitSection(HtmlSectionElement section) {
        // A section element opens one block, which endSection closes with one end.
        writer.beginBlock(section);
    }

    @Override
    public void endSection(HtmlSectionElement section) {
        writer.end();
    }

    /**
     * Renders a table-like box through TableLayoutBuilder, between optional wrappers. Under a
     * display-0 parent, a space is written and an inline container with an inner block is opened,
     * two levels. Position 2 adds a container whose position name comes from HashUtils for
     * PositionType, plus an inner block. Each wrapper is closed in reverse order after the build.
     */
    @Override
    public VisitResult renderInlineContent(Box box) {
        Box parent = box.getParentElement();
        if (parent != null && parent.getComputedStyle().getDisplay().getValue() == 0) {
            writer.text(" ").beginInlineContainer().beginInnerBlock();
        }

        if (box.getComputedStyle().getPosition() == 2) {
            ElementBuilder section = new ElementBuilder(this);
            section.setPosition(HashUtils.getName(PositionType.class, box.getComputedStyle().getPosition()));
            section.setBottom(box.getComputedStyle().getBottom().toString());
            section.setLeft(box.getComputedStyle().getLeft().toString());
            section.setTop(box.getComputedStyle().getTop().toString());
            section.setRight(box.getComputedStyle().getRight().toString());
            writer.beginBlockContainer(section).beginInnerBlock();
        }

        // TableLayoutBuilder receives this renderer in two argument positions, the box and the
        // same writer, and writes the table structure at the current level.
        new TableLayoutBuilder(this, box, this, this.writer).build();

        if (box.getComputedStyle().getPosition() == 2) {
            writer.end().end();
        }

        // After the wrappers close, an inner block that opens and closes at once follows when the
        // box has a next element sibling. Otherwise one with a characters call follows when the
        // parent's tag test passes.
        if (parent != null && parent.getComputedStyle().getDisplay().getValue() == 0) {
            writer.end().end();
            if (box.getNextElementSibling() != null) {
                writer.beginInnerBlock().end();
            } else if ("".equals(parent.getTagName())) {
                writer.beginInnerBlock().characters("").end();
            }
        }
        return new DefaultVisitResult();
    }

    @Override
    public void visitSpanOpen(HtmlSpanElement span) {
        // Opens a section using the computed width, when present, as the column width.
        // visitSpanClose closes it with one end.
        ElementBuilder section = new ElementBuilder(this);
        if (span.getComputedStyle().getWidth() != null) {
            section.setColumnWidth(span.getComputedStyle().getWidth().toString());
        }
        writer.beginSection(section);
    }

    @Override
    public void visitSpanClose(HtmlSpanElement span) {
        writer.end();
    }

    @Override
    public void visitLink(HtmlTableCaptionElement inline) {
        // A table caption becomes a block container with an inner block, and endLink closes both.
        writer.beginBlockContainer(inline).beginInnerBlock();
    }

    @Override
    public void endLink(HtmlTableCaptionElement inline) {
        writer.end().end();
    }

    /**
     * Opens a table cell for the item, copying the column span and a clamped row span when the
     * item is an HtmlTableCellElement. It then renders any before pseudo content inside the cell.
     * endListItem renders after content and closes the cell and its inner block with two ends.
     */
    @Override
    public void renderListItem(Box item) {
        ElementBuilder section = new ElementBuilder(this);
        HtmlTableCellElement listItem = ObjectConverter.as(item, HtmlTableCellElement.class);
        if (listItem != null) {
            section.setColumnsSpanned(IntParser.toText(listItem.getColSpan()));

            int rowSpan = listItem.getRowSpan();

            // A row span greater than 1 is limited to the rows left in the nearest enclosing
            // HtmlTableElement, counted from the row's index. For example, rowspan 5 on a cell in
            // row index 2 of a 4-row table becomes 4 - 2 = 2. With no enclosing table the span
            // becomes 1, and spans of 1 or less pass unchanged.
            if (rowSpan > 1) {
                // Limit the span to the rows remaining in the enclosing table.
                HtmlTableRowElement row = ObjectConverter.as(listItem.getParentElement(), HtmlTableRowElement.class);
                int rowIndex = row.getRowIndex();
                Box p = row.getParentElement();

                HtmlTableElement table = null;
                while (p != null) {
                    table = ObjectConverter.as(p, HtmlTableElement.class);
                    if (table != null) {
                        break;
                    }
                    p = p.getParentElement();
                }

                if (table != null) {
                    int available = table.getRows().getCount() - rowIndex;
                    if (rowSpan > available) {
                        rowSpan = available;
                    }
                } else {
                    rowSpan = 1;
                }
            }

            section.setRowsSpanned(IntParser.toText(rowSpan));
        }
        writer.beginTableCell(item, section).beginInnerBlock();
        if (new PseudoHelper(item).hasBefore()) {
            // Handle the "content" property.
            Box content = (Box) item.getOwnerDocument().createElement("pseudo");
            content.applyStyle(null, item.getPseudoElementStyle("before"));
            renderPseudoBox(content, item.getComputedStyle().getBefore(), item);
        }
    }

    @Override
    public void endListItem(Box item) {
        if (new PseudoHelper(item).hasAfter()) {
            // Handle the "content" property.
            Box content = (Box) item.getOwnerDocument().createElement("pseudo");
            content.applyStyle(null, item.getPseudoElementStyle("after"));
            renderPseudoBox(content, item.getComputedStyle().getAfter(), item);
        }

        writer.end().end();
    }

    /**
     * Copies the rowspan and colspan attribute strings unchanged, with no number check or
     * clamping, unlike renderListItem. The same builder is passed to the cell and to its block,
     * and endCell closes both levels.
     */
    @Override
    public void visitFieldCell(Box cell) {
        ElementBuilder section = new ElementBuilder(this);
        String rowCount = cell.getAttribute("rowspan");
        if (rowCount != null) {
            section.setRowsSpanned(rowCount);
        }
        String colCount = cell.getAttribute("colspan");
        if (colCount != null) {
            section.setColumnsSpanned(colCount);
        }

        writer.beginTableCell(cell, section).beginBlock(section);
    }

    @Override
    public void endCell(Box cell) {
        writer.end().end();
    }

    /**
     * Draws an input button as an inline control built from leaders and spans, closing everything
     * it opens before returning. A position-2 button is first wrapped in an offset container with
     * an inner block, and these two levels are closed after the trailing empty line.
     */
    @Override
    public void visitButton(HtmlInputElement button) {
        if (button.getComputedStyle().getPosition() == 2) {
            ElementBuilder section = new ElementBuilder(this);
            section.setPosition("absolute");
            section.setTop(button.getComputedStyle().getTop().toString());
            section.setLeft(button.getComputedStyle().getLeft().toString());
            section.setRight(button.getComputedStyle().getRight().toString());
            section.setBottom(button.getComputedStyle().getBottom().toString());
            writer.beginBlockContainer(section).beginInnerBlock();
        }

        emitEmptyLine();
        ElementBuilder section = new ElementBuilder(this);
        section.setControlPart("button");
        section.setAlignmentBaseline("central");
        String value = button.getValue();
        if (StringHelper.isNullOrEmpty(value)) {
            // Keep a base size also with empty content.
            value = " ";
        }
        // An input whose type equals file, under comparison mode 5, becomes an upload control. It
        // shows a fixed Choose File label, always takes its width from measurement, and is
        // followed by a No file chosen paragraph.
        boolean isUpload = button.getType() != null && StringHelper.equalsWith("file", button.getType(), (short) 5);
        if (isUpload) {
            value = "Choose File";
        }

        FontInfo f = new FontInfo(button);

        // The label is measured with the button's font, the measured height is replaced by the
        // font size, and the width gains 12 and is rounded up. For example, a measured width of
        // 37.3 gives 49.3, rounded up to 50.
        SizeF size = TextMeasurer.getInstance()
                .measure(value, f.getFamily(), f.getSize(), f.getStyle())
                .getSize();

        size.setHeight(f.getSize());
        size.setWidth((float) MathHelper.ceiling((double) (size.getWidth() + 12.0f))); // Extra room for padding.

        if (!button.getComputedStyle().getWidth().isAuto() && !isUpload) {
            section.setControlWidth(button.getComputedStyle().getWidth().toString());
        } else {
            section.setControlWidth(NumericHelper.format(size.getWidth(), numberFormat));
        }

        // An auto height uses the rounded-up line height for the font size, in unit 4; an explicit
        // height is copied. A leader with that extent sets the control's vertical size, and two
        // zero-extent leaders are shifted by plus and minus half the height. For example, a height
        // of 20 gives shifts of 10 and -10 in the same unit.
        float maxLineHeight = (float) MathHelper.ceiling((double) LineMetrics.getLineHeight(size.getHeight()));
        Length height;
        if (button.getComputedStyle().getHeight().isAuto()) {
            height = new Length(maxLineHeight, 4);
        } else {
            height = new Length(button.getComputedStyle().getHeight().getLength().getValue(),
                    button.getComputedStyle().getHeight().getLength().getUnit());
        }
        section.setControlHeight(new Length(height.getValue(), height.getUnit()).toString());

        Length halfHeight = new Length(height.getValue() / 2.0f, height.getUnit());

        ElementBuilder input = new ElementBuilder(this);
        input.setExtent(section.getControlHeight());

        writer.beginInline(button, section).beginLeader(input).end();

        ElementBuilder lineHeight = new ElementBuilder(this);
        lineHeight.setBaselineShift(halfHeight.toString());
        lineHeight.setLineHeight("0");
        input.setExtent("0");
        writer.beginSpan(lineHeight).beginLeader(input).end().end();
        lineHeight = new ElementBuilder(this);
        lineHeight.setBaselineShift("-" + halfHeight);
        lineHeight.setLineHeight("0");
        input.setExtent("0");
        writer.beginSpan(lineHeight).beginLeader(input).end().end();

        // The label is escaped before it goes into the editable span. The end part then follows
        // with another zero-extent leader.
        section = new ElementBuilder(this);
        section.setEditable("true");
        section.setLineHeight("0");
        writer.beginSpan(section).text(TextEscaper.escape(value)).end();

        section = new ElementBuilder(this);
        section.setControlPart("end");
        input.setExtent("0");
        writer.beginSpan(section).beginLeader(input).end().end();

        if (isUpload) {
            writer.beginParagraph().text("No file chosen").end();
        }

        // Closes the inline opened with the control builder. The empty-line paragraphs before and
        // after surround the control.
        writer.end();
        emitEmptyLine();

        if (button.getComputedStyle().getPosition() == 2) {
            writer.end().end();
        }
    }

    /**
     * Draws an object element as an inline control whose label comes from getLabel, with the
     * object's own child nodes visited inside a content span. Everything opened here is closed
     * before the method returns.
     */
    @Override
    public void renderEmbeddedObject(HtmlObjectElement embedded) {
        emitEmptyLine();
        ElementBuilder section = new ElementBuilder(this);
        section.setControlPart("button");
        section.setAlignmentBaseline("central");
        String value = embedded.getLabel();
        if (StringHelper.isNullOrEmpty(value)) {
            // Keep a base size also with empty content.
            value = " ";
        }
        FontInfo f = new FontInfo(embedded);
        SizeF size = new SizeF();
        // A font size of 0 or less skips measurement and copies SizeF.EMPTY, so an auto width or
        // height is formatted from that empty size.
        if (f.getSize() > 0.0f) {
            TextMeasurer.getInstance()
                    .measure(value, f.getFamily(), f.getSize(), f.getStyle())
                    .copySizeTo(size);
        } else {
            SizeF.EMPTY.copyTo(size);
        }

        if (embedded.getComputedStyle().getWidth().isAuto()) {
            section.setControlWidth(NumericHelper.format(size.getWidth(), numberFormat));
        } else {
            section.setControlWidth(embedded.getComputedStyle().getWidth().toString());
        }
        if (embedded.getComputedStyle().getHeight().isAuto()) {
            section.setControlHeight(NumericHelper.format(size.getHeight(), numberFormat));
        } else {
            section.setControlHeight(embedded.getComputedStyle().getHeight().toString());
        }

        ElementBuilder input = new ElementBuilder(this);
        input.setExtent(section.getControlHeight());

        writer.beginInline(embedded, section).beginLeader(input).end();

        ElementBuilder lineHeight = new ElementBuilder(this);
        lineHeight.setBaselineShift("");
        lineHeight.setLineHeight("0");
        input.setExtent("0");
        writer.beginSpan(lineHeight).beginLeader(input).end().end();
        lineHeight = new ElementBuilder(this);
        lineHeight.setBaselineShift("");
        lineHeight.setLineHeight("0");
        input.setExtent("0");
        writer.beginSpan(lineHeight).beginLeader(input).end().end();

        section = new ElementBuilder(this);
        section.setEditable("true");
        section.setLineHeight("0");
        writer.beginSpan(section).text(TextEscaper.escape(value)).end();

        // The object's children are visited after the label and before the end part. The content
        // span is closed right after them, so the child callbacks must leave the writer balanced.
        section = new ElementBuilder(this);
        section.setControlPart("content");
        writer.beginSpan(section);

        embedded.acceptChildren(this);

        writer.end();
        section = new ElementBuilder(this);
        section.setControlPart("end");
        input.setExtent("0");
        writer.beginSpan(section).beginLeader(input).end().end();

        writer.end();
        emitEmptyLine();
    }

    /**
     * Draws a radio button with the same leader and span layout as the other controls, closing
     * everything it opens. Its width and height default to the page layout's control size when the
     * computed values are auto.
     */
    @Override
    public void renderRadioButton(HtmlInputElement input) {
        emitEmptyLine();
        ElementBuilder section = new ElementBuilder(this);
        section.setControlPart("radiobutton");
        section.setAlignmentBaseline("central");
        String value = input.getValue();
        if (StringHelper.isNullOrEmpty(value)) {
            // Keep a base size also with empty content.
            value = " ";
        }
        if (input.getComputedStyle().getWidth().isAuto()) {
            section.setControlWidth(this.pageLayout.getControlSize().toString());
        } else {
            section.setControlWidth(input.getComputedStyle().getWidth().toString());
        }
        ElementBuilder inner = new ElementBuilder(this);
        // An auto width uses the page layout's control size for both the control width and the
        // leader extent. Otherwise the computed width is used for both.
        if (input.getComputedStyle().getWidth().isAuto()) {
            section.setControlWidth(this.pageLayout.getControlSize().toString());
            inner.setExtent(new Measure(this.pageLayout.getControlSize().getValue(), this.pageLayout.getControlSize().getUnit()).toString());
        } else {
            section.setControlWidth(input.getComputedStyle().getWidth().toString());
            inner.setExtent(new Length(input.getComputedStyle().getWidth().getLength().getValue(),
                    input.getComputedStyle().getWidth().getLength().getUnit()).toString());
        }
        if (input.getComputedStyle().getHeight().isAuto()) {
            section.setControlHeight(this.pageLayout.getControlSize().toString());
        } else {
            section.setControlHeight(input.getComputedStyle().getHeight().toString());
        }

        writer.beginInline(input, section).beginLeader(inner).end();

        // The leader pair is shifted by plus and minus the margin field, which is half the control
        // size. For example, a control size of 12 gives shifts of 6 and -6.
        ElementBuilder marginSection = new ElementBuilder(this);
        marginSection.setBaselineShift(this.margin.toString());
        marginSection.setLineHeight("0");
        inner.setExtent("0");
        writer.beginSpan(marginSection).beginLeader(inner).end().end();

        marginSection = new ElementBuilder(this);
        marginSection.setBaselineShift("-" + this.margin);
        marginSection.setLineHeight("0");
        inner.setExtent("0");
        writer.beginSpan(marginSection).beginLeader(inner).end().end();

        section = new ElementBuilder(this);
        // The value is written twice: first in a span marked selected according to isChecked, then
        // in an editable span.
        section.setSelected(input.isChecked() ? "true" : "false");
        section.setLineHeight("0");
        writer.beginSpan(section).text(TextEscaper.escape(value)).end();

        section = new ElementBuilder(this);
        section.setEditable("true");
        section.setLineHeight("0");
        writer.beginSpan(section).text(TextEscaper.escape(value)).end();

        section = new ElementBuilder(this);
        section.setControlPart("end");
        inner.setExtent("0");
        writer.beginSpan(section).beginLeader(inner).end().end();

        writer.end();
        emitEmptyLine();
    }

    @Override
    public void visitTextBox(HtmlTextBoxElement box) {
        // Text box elements reuse the generic renderElement and finishElement pair.
        renderElement(box);
    }

    @Override
    public void endTextBox(HtmlTextBoxElement box) {
        finishElement(box);
    }

    @Override
    public void visitTextInput(HtmlInputElement input) {
        renderTextBox(input);
    }

    /**
     * Draws a single-line text input as an inline control, closing everything it opens. The font
     * is measured to derive the control height and the baseline shifts. The input's value goes
     * into one editable span.
     */
    @Override
    public void renderTextBox(HtmlInputElement input) {
        emitEmptyLine();
        ElementBuilder section = new ElementBuilder(this);
        section.setControlPart("editbox");
        section.setAlignmentBaseline("central");
        FontInfo f = new FontInfo(input);
        SizeF info = TextMeasurer.getInstance().measure(f.getFamily(), f.getSize(), f.getStyle()).getSize();
        info.setHeight(f.getSize());
        info.setWidth((float) MathHelper.ceiling((double) info.getWidth()));

        Attribute colsAttr = input.getAttributeNode("cols");
        Attribute sizeAttr = input.getAttributeNode("size");
        int columns = 1;
        int[] parsed = {1};
        int invalidCols = colsAttr != null && !IntParser.tryParse(colsAttr.getValue(), parsed) ? 1 : 0;
        int parsedCols = parsed[0];
        if (invalidCols != 0) {
            int fallback = 1;
        } else {
            parsed[0] = parsedCols;
            int invalidSize = sizeAttr != null && !IntParser.tryParse(sizeAttr.getValue(), parsed) ? 1 : 0;
            int parsedSize = parsed[0];
            if (invalidSize != 0) {
                int fallback = 1;
            }
        }

        if (input.getComputedStyle().getWidth().isAuto()) {
            section.setControlWidth("");
        } else {
            section.setControlWidth(input.getComputedStyle().getWidth().toString());
        }

        // With an auto height, the control height is the rounded-up line height in unit 4, and the
        // shifts are half of it plus 2. For example, 15 gives shifts of 9.5 and -9.5; an explicit
        // height of 30 gives 17 and -17 in its own unit.
        float maxLineHeight = (float) MathHelper.ceiling((double) LineMetrics.getLineHeight(info.getHeight()));
        Length height;
        if (input.getComputedStyle().getHeight().isAuto()) {
            section.setControlHeight(new Length(maxLineHeight, 4).toString());
            height = new Length(maxLineHeight / 2.0f + 2.0f, 4);
        } else {
            section.setControlHeight(input.getComputedStyle().getHeight().toString());
            height = new Length(input.getComputedStyle().getHeight().getLength().getValue() / 2.0f + 2.0f,
                    input.getComputedStyle().getHeight().getLength().getUnit());
        }

        ElementBuilder inner = new ElementBuilder(this);
        inner.setExtent(section.getControlHeight());

        writer.beginInline(input, section).beginLeader(inner).end();

        ElementBuilder marginSection = new ElementBuilder(this);
        marginSection.setBaselineShift(height.toString());
        marginSection.setLineHeight("0");
        inner.setExtent("0");
        writer.beginSpan(marginSection).beginLeader(inner).end().end();
        marginSection = new ElementBuilder(this);
        marginSection.setBaselineShift("-" + height);
        marginSection.setLineHeight("0");
        inner.setExtent("0");
        writer.beginSpan(marginSection).beginLeader(inner).end().end();

        marginSection = new ElementBuilder(this);
        marginSection.setEditable("true");
        marginSection.setLineHeight("0");
        // A null or empty value is written as StringHelper.EMPTY and is not escaped.
        writer.beginSpan(marginSection).text(!StringHelper.isNullOrEmpty(input.getValue())
                ? TextEscaper.escape(input.getValue())
                : StringHelper.EMPTY).end();

        section = new ElementBuilder(this);
        ElementBuilder endSection = new ElementBuilder(this);
        section.setControlPart("end");
        endSection.setExtent("0");
        writer.beginSpan(section).beginLeader(endSection).end().end();

        writer.end();
        emitEmptyLine();
    }

    /**
     * Builds the same structure as renderRadioButton, with the checkbox control part. The selected
     * flag comes from isChecked, and the value is written in a selected span and again in an
     * editable span.
     */
    @Override
    public void renderCheckBox(HtmlInputElement input) {
        emitEmptyLine();
        ElementBuilder section = new ElementBuilder(this);
        section.setControlPart("checkbox");
        section.setAlignmentBaseline("central");
        String value = input.getValue();
        if (StringHelper.isNullOrEmpty(value)) {
            // Keep a base size also with empty content.
            value = " ";
        }
        ElementBuilder inner = new ElementBuilder(this);
        if (input.getComputedStyle().getWidth().isAuto()) {
            section.setControlWidth(this.pageLayout.getControlSize().toString());
            inner.setExtent(new Measure(this.pageLayout.getControlSize().getValue(), this.pageLayout.getControlSize().getUnit()).toString());
        } else {
            section.setControlWidth(input.getComputedStyle().getWidth().toString());
            inner.setExtent(new Length(input.getComputedStyle().getWidth().getLength().getValue(),
                    input.getComputedStyle().getWidth().getLength().getUnit()).toString());
        }
        if (input.getComputedStyle().getHeight().isAuto()) {
            section.setControlHeight(this.pageLayout.getControlSize().toString());
        } else {
            section.setControlHeight(input.getComputedStyle().getHeight().toString());
        }

        writer.beginInline(input, section).beginLeader(inner).end();

        ElementBuilder marginSection = new ElementBuilder(this);
        marginSection.setBaselineShift(this.margin.toString());
        marginSection.setLineHeight("0");
        inner.setExtent("0");
        writer.beginSpan(marginSection).beginLeader(inner).end().end();

        marginSection = new ElementBuilder(this);
        marginSection.setBaselineShift("-" + this.margin);
        marginSection.setLineHeight("0");
        inner.setExtent("0");
        writer.beginSpan(marginSection).beginLeader(inner).end().end();

        section = new ElementBuilder(this);
        section.setSelected(input.isChecked() ? "true" : "false");
        section.setLineHeight("0");
        writer.beginSpan(section).text(TextEscaper.escape(value)).end();

        section = new ElementBuilder(this);
        section.setEditable("true");
        section.setLineHeight("0");
        writer.beginSpan(section).text(TextEscaper.escape(value)).end();

        section = new ElementBuilder(this);
        section.setControlPart("end");
        inner.setExtent("0");
        writer.beginSpan(section).beginLeader(inner).end().end();

        writer.end();
        emitEmptyLine();
    }

    @Override
    public void visitHorizontalRule(HtmlHRElement hr) {
        // An auto width draws the rule across 100 percent of the width; otherwise the computed
        // width string is the leader's extent. The rule style is double.
        String width = hr.getComputedStyle().getWidth().isAuto() ? "100%" : hr.getComputedStyle().getWidth().toString();
        ElementBuilder section = new ElementBuilder(this);
        section.setLeaderPattern("rule");
        section.setExtent(width);
        // The text-align name comes from TypeRegistry for TextAlign and is shared with the block
        // that wraps the leader.
        section.setTextAlign(TypeRegistry.findName(ObjectConverter.typeOf(TextAlign.class), hr.getComputedStyle().getTextAlign()));
        section.setRuleStyle("double");
        section.setRuleThickness("");
        ElementBuilder inner = new ElementBuilder(this);
        inner.setTextAlign(section.getTextAlign());
        inner.setMarginRight("");
        inner.setMarginLeft("");

        PseudoHelper helper = new PseudoHelper(hr);
        if (helper.hasBefore()) {
            // Handle the "content" property.
            Box content = (Box) hr.getOwnerDocument().createElement("pseudo");
            content.applyStyle(null, hr.getPseudoElementStyle("before"));
            renderPseudoBox(content, hr.getComputedStyle().getBefore(), hr);
        }

        // Display value 0 skips the rule itself, while the before and after pseudo content is
        // still rendered around where it would be.
        if (hr.getComputedStyle().getDisplay().getValue() != 0) {
            writer.beginBlock(inner);
            writer.beginLeader(section).end();
            writer.end();
        }

        helper = new PseudoHelper(hr);
        if (helper.hasAfter()) {
            // Handle the "content" property.
            Box content = (Box) hr.getOwnerDocument().createElement("pseudo");
            content.applyStyle(null, hr.getPseudoElementStyle("after"));
            renderPseudoBox(content, hr.getComputedStyle().getAfter(), hr);
        }
    }

    /**
     * Opens a textarea control and writes its lines, leaving the control's inline open;
     * endTextInput adds the end part and closes that inline. The returned result is handed back to
     * endTextInput by the visitor.
     */
    @Override
    public VisitResult visitTextInput(HtmlTextAreaElement input) {
        emitEmptyLine();
        ElementBuilder section = new ElementBuilder(this);
        section.setControlPart("editbox");
        section.setAlignmentBaseline("central");
        FontInfo f = new FontInfo(input);

        SizeF info = TextMeasurer.getInstance().measure(f.getFamily(), f.getSize(), f.getStyle()).getSize();
        float maxLineHeight = (float) MathHelper.ceiling((double) LineMetrics.getLineHeight(info.getHeight()));
        if (input.getComputedStyle().getWidth().isAuto()) {
            // An auto width is the width measured for the font multiplied by the cols count. For
            // example, 7.5 times 20 columns gives 150.
            section.setControlWidth(NumericHelper.format(info.getWidth() * input.getCols(), numberFormat));
        } else {
            section.setControlWidth(input.getComputedStyle().getWidth().toString());
        }

        Length height;
        if (input.getComputedStyle().getHeight().isAuto()) {
            // An auto height is rows times the rounded-up line height, in unit 4, and the shift is
            // half of that. For example, 3 rows at 16 give 48 and shifts of 24 and -24.
            float value = input.getRows() * maxLineHeight;
            section.setControlHeight(new Length(value, 4).toString());
            height = new Length(value / 2.0f, 4);
        } else {
            section.setControlHeight(input.getComputedStyle().getHeight().toString());
            height = new Length(input.getComputedStyle().getHeight().getLength().getValue() / 2.0f,
                    input.getComputedStyle().getHeight().getLength().getUnit());
        }

        ElementBuilder inner = new ElementBuilder(this);
        inner.setExtent(section.getControlHeight());

        writer.beginInline(input, section).beginLeader(inner).end();

        ElementBuilder marginSection = new ElementBuilder(this);
        marginSection.setBaselineShift(height.toString());
        marginSection.setLineHeight("0");
        inner.setExtent("0");
        writer.beginSpan(marginSection).beginLeader(inner).end().end();

        marginSection = new ElementBuilder(this);
        marginSection.setBaselineShift("-" + height);
        marginSection.setLineHeight("0");
        inner.setExtent("0");
        writer.beginSpan(marginSection).beginLeader(inner).end().end();

        section = new ElementBuilder(this);
        section.setEditable("true");
        section.setLineHeight("0");

        int zeroWidthSpace = 8203;
        // The text is escaped before it is split on line feeds. Each line is trimmed at its end
        // and written in its own editable span.
        String[] lines = StringHelper.split(TextEscaper.escape(input.getText()), '\n');
        for (String line : lines) {
            String trimmed = StringHelper.trimEnd(line, new char[]{});
            writer.beginSpan(section);
            if (trimmed.length() != 0) {
                writer.text(trimmed);
            } else {
                // An empty line keeps its height through a zero width space.
                writer.text(StringHelper.repeat('\u200b', 1));
            }
            writer.end();
        }
        return new DefaultVisitResult();
    }

    @Override
    public void endTextInput(HtmlTextAreaElement input, VisitResult state) {
        // Adds the end part with a zero-extent leader, then closes the inline opened in
        // visitTextInput and writes the trailing empty line.
        ElementBuilder section = new ElementBuilder(this);
        ElementBuilder endSection = new ElementBuilder(this);
        section.setControlPart("end");
        endSection.setExtent("0");
        writer.beginSpan(section).beginLeader(endSection).end().end();

        writer.end();
        emitEmptyLine();
    }

    /**
     * Opens a select control, writes one editable span per option and leaves the control's inline
     * open; endComboBox adds the end part and closes it. The option texts are collected first,
     * because they set both the selection and the auto width.
     */
    @Override
    public VisitResult renderComboBox(HtmlSelectElement combo) {
        emitEmptyLine();
        List<String> items = new List<>();
        int selectedIndex = -1;
        Box previous = ObjectConverter.as(combo.getPreviousElement(), Box.class);
        Iterator iterator = combo.getOptions().iterator();
        while (iterator.hasNext()) {
            // An option's text is the data of its first child when that child is a text node,
            // trimmed at the end. Any other option contributes an empty item, so item indexes
            // follow option order. A later selected option overwrites selectedIndex, so the last
            // selected option wins.
            HtmlOptionElement item = (HtmlOptionElement) (MarkupNode) iterator.next();
            if (item.isSelected()) {
                selectedIndex = items.size();
            }
            if (item.getFirstChild() != null && item.getFirstChild().getNodeType() == 3) {
                String text = item.getFirstChild().getData();
                if (text == null) {
                    text = StringHelper.EMPTY;
                }
                items.addItem(StringHelper.trimEnd(text, new char[]{}));
                continue;
            }
            items.addItem(StringHelper.EMPTY);
        }
        // With no option selected, the first item is selected. With no items at all, selectedIndex
        // stays -1 and no span is marked.
        if (selectedIndex == -1 && items.size() > 0) {
            selectedIndex = 0;
        }
        ElementBuilder section = new ElementBuilder(this);
        section.setControlPart("combobox");
        section.setAlignmentBaseline("central");
        FontInfo f = new FontInfo(combo);

        SizeF comboSize = TextMeasurer.getInstance()
                .measure(f.getFamily(), f.getSize(), f.getStyle())
                .getSize();
        comboSize.setHeight(f.getSize());
        comboSize.setWidth((float) MathHelper.ceiling((double) comboSize.getWidth()));

        float maxLineHeight = (float) MathHelper.ceiling((double) LineMetrics.getLineHeight(comboSize.getHeight()));
        Length height;
        if (combo.getComputedStyle().getHeight().isAuto()) {
            section.setControlHeight(new Length(maxLineHeight, 4).toString());
            height = new Length(maxLineHeight / 2.0f, 4);
        } else {
            section.setControlHeight(combo.getComputedStyle().getHeight().toString());
            height = new Length(combo.getComputedStyle().getHeight().getLength().getValue() / 2.0f,
                    combo.getComputedStyle().getHeight().getLength().getUnit());
        }

        // An auto width sizes the box to the longest item by character count, measured with the
        // control's font, rounded up and widened by 25. For example, a measured width of 63.2
        // gives 64 + 25 = 89.
        if (!combo.getComputedStyle().getWidth().isAuto()) {
            section.setControlWidth(combo.getComputedStyle().getWidth().toString());
        } else if (items.size() != 0) {
            // Size the box to the longest option.
            String longest = StringHelper.EMPTY;
            Iterator itemIterator = items.iterator();
            try {
                while (itemIterator.hasNext()) {
                    String item = (String) itemIterator.next();
                    if (item.length() > longest.length()) {
                        longest = item;
                    }
                }
            } finally {
                if (ObjectConverter.canCast(itemIterator, IDisposable.class)) {
                    ((IDisposable) itemIterator).dispose();
                }
            }

            TextMeasurer.getInstance()
                    .measure(longest, f.getFamily(), f.getSize(), f.getStyle())
                    .copySizeTo(comboSize);
            comboSize.setHeight(f.getSize());
            comboSize.setWidth((float) MathHelper.ceiling((double) comboSize.getWidth()) + 25.0f); // Room for the drop-down button.
            section.setControlWidth(NumericHelper.format(comboSize.getWidth(), numberFormat));
        } else {
            section.setControlWidth("");
        }

        ElementBuilder inner = new ElementBuilder(this);
        inner.setExtent(section.getControlHeight());
        writer.beginInline(combo, section).beginLeader(inner).end();

        ElementBuilder marginSection = new ElementBuilder(this);
        marginSection.setBaselineShift(height.toString());
        marginSection.setLineHeight("0");
        inner.setExtent("0");
        writer.beginSpan(marginSection).beginLeader(inner).end().end();
        marginSection = new ElementBuilder(this);
        marginSection.setBaselineShift("-" + height);
        marginSection.setLineHeight("0");
        inner.setExtent("0");
        writer.beginSpan(marginSection).beginLeader(inner).end().end();

        for (int i = 0; i < items.size(); i++) {
            ElementBuilder option = new ElementBuilder(this);
            option.setEditable("true");
            option.setLineHeight("0");
            if (i == selectedIndex) {
                option.setSelected("true");
            }

            // Empty items are replaced in the list by the literal token shown before escaping, so
            // every option span carries text.
            if (StringHelper.isNullOrEmpty(items.get_Item(i))) {
                items.set_Item(i, "@{EMPTY_VALUE}");
            }
            writer.beginSpan(option).text(TextEscaper.escape(items.get_Item(i))).end();
        }
        return new DefaultVisitResult();
    }

    @Override
    public void endComboBox(HtmlSelectElement combo, VisitResult state) {
        // Adds the end part, closes the inline opened in renderComboBox and writes the trailing
        // empty line.
        ElementBuilder section = new ElementBuilder(this);
        ElementBuilder endSection = new ElementBuilder(this);
        section.setControlPart("end");
        endSection.setExtent("0");
        writer.beginSpan(section).beginLeader(endSection).end().end();

        writer.end();
        emitEmptyLine();
    }

    @Override
    public void visitEmbedded(HtmlBaseElement embedded) {
        // A base element's href replaces baseUri only when Uri.tryCreate succeeds, so an href that
        // does not parse leaves the base as it was. Only content visited after the base element
        // resolves against the new base.
        if (StringHelper.isNullOrEmpty(embedded.getHref())) {
            // Leave the current base unchanged.
            return;
        }

        Uri[] result = {null};
        boolean created = Uri.tryCreate(embedded.getHref(), 0, result);
        Uri uri = result[0];
        if (created) {
            this.baseUri = uri;
        }
    }

    /**
     * Turns an image or marker URI into the form written to output. It returns the URI unchanged
     * when the base's original string is a single dot, or when the URI parses as absolute.
     * Relative URIs are resolved against baseUri when there is one. All remaining cases fall back
     * to the document source.
     */
    public final String resolveUri(String uri) {
        if (this.baseUri != null && ".".equals(this.baseUri.getOriginalString())) {
            return uri;
        }

        Uri[] result = {null};
        boolean realUri = Uri.tryCreate(uri, 0, result);
        Uri tmp = result[0];

        if (realUri) {
            if (tmp.isAbsoluteUri()) {
                return uri;
            }

            if (this.baseUri != null) {
                // For a base whose host name type is not 2, 3 or 4, the relative URI is joined to
                // the base's local path with PathUtils. A result that is an absolute file URI is
                // returned as a local path, and anything else as the URI string.
                if (this.baseUri.getHostNameType() != 2
                        && this.baseUri.getHostNameType() != 3
                        && this.baseUri.getHostNameType() != 4) {
                    Uri real = new Uri(PathUtils.combine(this.baseUri.getLocalPath(), uri), 0);
                    if (real.isAbsoluteUri() && real.isFile()) {
                        return real.getLocalPath();
                    }
                    return real.toString();
                }
                // Any other base resolves the relative URI through Uri.tryCreate, and a failure
                // falls through to the fallback below.
                result[0] = tmp;
                boolean resolved = Uri.tryCreate(this.baseUri, result[0], result);
                Uri absolute = result[0];
                if (resolved) {
                    return absolute.toString();
                }
            }
        }
        // The fallback covers a null base and a URI that failed to parse or resolve. It combines
        // the URI with the document source URI when that is set, then turns backslashes into
        // forward slashes; for example, with no document URI, img\a.png becomes img/a.png.
        return StringHelper.replace(
                !StringHelper.isNullOrEmpty(this.documentSource.getUri())
                        ? PathUtils.combine(this.documentSource.getUri(), uri)
                        : uri,
                "\\",
                "/");
    }

    /**
     * Writes a paragraph holding a single leader and closes both. The form controls call this
     * before and after themselves.
     */
    private void emitEmptyLine() {
        ElementBuilder lineHeight = new ElementBuilder(this);
        lineHeight.setExtent("");
        writer.beginParagraph().beginLeader(lineHeight).end().end();
    }

    /**
     * Returns the node's following sibling as a Box, skipping one collapsible whitespace text node
     * first. It returns null when there is no such sibling or the sibling is not a Box.
     */
    public final Box findParentElement(ChildNode node) {
        Node testPrevious = node.getNextSibling();
        // Skip one collapsible whitespace node.
        if (testPrevious != null && testPrevious.getNodeType() == 3 && ((WhitespaceNode) testPrevious).isCollapsible()) {
            testPrevious = testPrevious.getNextSibling();
        }
        return ObjectConverter.as(testPrevious, Box.class);
    }
}
