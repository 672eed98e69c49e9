/*
 * Turns presentational HTML attributes on a set of elements into CSS declarations on a supplied
 * style declaration. map looks the element's tag name up in the shared keyword list and sends it
 * to one setter per element kind. Each setter reads attributes and writes properties with
 * setProperty. Colour attributes made of only three or six hex digits get a leading "#". Table
 * cells also read border, rules, bordercolor and cellpadding from the nearest TABLE ancestor, and
 * use the cell's and row's places among their siblings to choose which sides get rule borders.
 * Properties are written in a fixed order, so a later write to the same property replaces an
 * earlier one.
 */
package com.belvovio.merger.internal.c.a.pd.internal.attributemappers;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDocumentContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOListElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableCellElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableColElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.TagName;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.css.FontSizeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.text.MarkdownSyntaxHelper;
import com.belvovio.merger.internal.c.a.pd.internal.text.TokenSource;
import com.belvovio.merger.internal.c.a.pd.internal.linq.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ElementTypes;
import com.belvovio.merger.internal.c.a.pd.internal.attributemapping.AttributeMapper;

import java.util.Iterator;

@DocReference(id = "T:Aspose.Html.AttributeMappers.CustomAttributeMapper")
@ApiType
public class CustomAttributeMapper implements AttributeMapper {

    /**
     * Shared lookup table whose positions drive every switch in this class. Indexes 0–15 are tag
     * names that pick a setter in map. "1", "a", "i" and "I" (16–19) plus "A" (1) are list types,
     * 20–24 are rules values and 25–27 are alignments. Inserting or reordering an entry shifts
     * these indexes and changes what the case labels below match.
     */
    private static final KeywordList keywords = new KeywordList("IFRAME", "A", "BODY", "FONT", "BASEFONT", "IMG", "CANVAS", "TABLE", "TD", "TH", "TR", "P", "DIV", "H1", "OBJECT", "OL", "1", "a", "i", "I", "rows", "cols", "groups", "none", "all", "center", "left", "right");
    /**
     * The hexadecimal color.
     */
    @Internal
    @Static
    @DocReference(id = "F:Aspose.Html.AttributeMappers.CustomAttributeMapper.hexColor")
    private static TokenSource hexColorPattern = null;
    /**
     * The valid rules
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.AttributeMappers.CustomAttributeMapper.validRules")
    private List<String> validRules = new List<String>(5);

    /**
     * Each instance fills its own list with the five accepted rules values.
     */
    public CustomAttributeMapper() {
        this.validRules.addItem("all");
        this.validRules.addItem("none");
        this.validRules.addItem("cols");
        this.validRules.addItem("rows");
        this.validRules.addItem("groups");
    }

    /**
     * Gets hexadecimal color tokeniser.
     *
     * @return The HexColor.
     */
    @DocReference(id = "P:Aspose.Html.AttributeMappers.CustomAttributeMapper.HexColor")
    @Internal
    @PropertyMarker
    @Static
    private static TokenSource getHexColor() {
        // Built on first use. The pattern accepts exactly six or exactly three hex digits from the
        // start of the string, followed only by optional whitespace. So "ff0000" and "f00" match,
        // while "#f00", "ff00" and "red" do not.
        if (hexColorPattern == null) {
            hexColorPattern = new TokenSource("^(?:(?<HEX>[0-9A-Fa-f]{6})|(?<HEXS>[0-9A-Fa-f]{3}))\\s*$", 0);
        }
        return hexColorPattern;
    }


    /**
     * Gets the parent element.
     *
     * @param input   The element.
     * @param tagName The tag name.
     * @param level   The max parent level.
     * @return The parent element.
     */
    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.GetParent(Element,string,int)")
    @Internal
    @Static
    private static Element getParent(final Element input, final String tagName, int level) {
        // Walks up at most level ancestors and tests each one against tagName, ignoring case; the
        // input itself is never tested. For a TD under TR, TBODY and TABLE with level 3, the loop
        // sees TR (level drops to 2), then TBODY (level 1), then TABLE, and returns it. One more
        // wrapper element would use up level and give null.
        Element result = input;
        // only walk up through element nodes
        while (level > 0 && result.getParentNode() != null && (result.getParentNode().getNodeType() & 0xFFFF) == 1) {
            result = (Element) result.getParentNode();
            if (StringHelper.equalsIgnoreCase(result.getTagName(), tagName)) {
                return result;
            }
            level--;
        }
        // Reached when no ancestor in range matches, or when the walk hits a parent that is not an
        // element node.
        return null;
    }

    /**
     * Sets the background color.
     *
     * @param contentAttributes The content attributes.
     * @param style             The style declaration.
     */
    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.SetBgColor(Element,CSSStyleDeclaration)")
    @Internal
    @Static
    private static void setBgColor(Element contentAttributes, CSSStyleDeclaration style) {
        // A missing attribute and an empty value are treated alike: no background-color is
        // written.
        if (!contentAttributes.hasAttribute("bgcolor")) {
            return;
        }
        String color = contentAttributes.getAttribute("bgcolor");
        if (StringHelper.isNullOrEmpty(color)) {
            return;
        }
        MarkdownSyntaxHelper token;
        // A value of just six or three hex digits gets a leading "#", so "ff0000" becomes
        // "#ff0000". Any other value, such as "red" or "#ff0000", is passed through unchanged.
        token = getHexColor().match(color);
        if (token.success()) {
            color = StringHelper.concat(new String[]{"#", token.group()});
        }
        // Values that do not match the pattern, such as named colours, are written as they stand.
        style.setProperty("background-color", color, null);
    }

    /**
     * Classifies el by its element siblings only, so text nodes next to it do not count. In a row
     * with cells A, B, C, A has a next sibling but no previous one and is FIRST, B has both and is
     * MIDDLE, and C is LAST. A cell with no element siblings is ONLY.
     */
    @Internal
    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.ComputeElementPosition(Element)")
    private int computeElementPosition(Element el) {
        int position;

        if ((el.getNextElementSibling() != null) && (el.getPreviousElementSibling() == null)) {
            position = Position.FIRST;
        } else if ((el.getNextElementSibling() == null) && (el.getPreviousElementSibling() == null)) {
            position = Position.ONLY;
        } else if ((el.getNextElementSibling() == null) && (el.getPreviousElementSibling() != null)) {
            position = Position.LAST;
        } else {
            position = Position.MIDDLE;
        }

        return position;
    }


    /**
     * Maps the DOM element attribute value to a css property value
     *
     * @param input The DOM element.
     * @param style The style declaration.
     */
    @Override
    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.Map(Element,CSSStyleDeclaration)")
    @Exported
    public final void map(Element input, CSSStyleDeclaration style) {
        // Dispatches on the index of the tag name in keywords. An index with no case label, such
        // as for a tag that is not in the list, leaves the style unchanged. H1 is the only heading
        // tag listed. TD and TH are cast to HTMLTableCellElement, so elements with those tags must
        // be of that class.
        switch (keywords.indexOf(input.getTagName())) {
            case 7:
                this.setTableValues(input, style);
                break;

            case 6:
                this.setCanvasValues(input, style);
                break;

            case 0:
                this.setIframeValues(input, style);
                break;

            case 5:
                this.setImageValues(input, style);
                break;

            case 3:
            case 4:
                this.setFontValues(input, style);
                break;

            case 14:
                this.setObjectValues(input, style);
                break;

            case 13:
                this.setTextAlign(input, style);
                break;

            case 8:
            case 9:
                this.setTableCellValues((HTMLTableCellElement) input, style);
                break;

            // P and DIV turn left, center and right into the vendor-prefixed text-align values.
            case 11:
            case 12:
                this.setVendorTextAlign(input, style);
                break;

            // A TR gets its background colour, the unprefixed text-align and vertical-align.
            case 10:
                this.setBgColor(input, style);
                this.setTextAlign(input, style);
                this.setVerticalAlign(input, style);
                break;

            case 15:
                this.setOLValues(input, style);
                break;

            case 1:
                this.setAValues(input, style);
                break;
            case 2:
                this.setBodyValues(input, style);
                break;

        }
    }

    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.SetAValues(Element,CSSStyleDeclaration)")
    @Internal
    private void setAValues(Element contentAttributes, CSSStyleDeclaration style) {
        // Only the presence of href matters, so even href="" gives blue underlined text.
        if (contentAttributes.hasAttribute("href")) {
            style.setProperty("color", "blue", null);
            style.setProperty("text-decoration", "underline", null);
        }
    }

    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.SetBodyValues(Element,CSSStyleDeclaration)")
    @Internal
    private void setBodyValues(Element contentAttributes, CSSStyleDeclaration style) {
        // The text attribute gets the same hex handling as bgcolor, so text="333" becomes color
        // #333.
        this.setBgColor(contentAttributes, style);
        if (contentAttributes.hasAttribute("text")) {
            String color = contentAttributes.getAttribute("text");
            if (!StringHelper.isNullOrEmpty(color)) {
                MarkdownSyntaxHelper token;
                token = getHexColor().match(color);
                if (token.success()) {
                    color = StringHelper.concat(new String[]{"#", token.group()});
                }
                style.setProperty("color", color, null);
            }
        }
        if (contentAttributes.hasAttribute("background")) {
            String backImage = contentAttributes.getAttribute("background");
            if (!StringHelper.isNullOrEmpty(backImage)) {
                // The value is wrapped without quotes, so background="img/bg.png" becomes
                // url(img/bg.png).
                backImage = StringHelper.format("url({0})", new Object[]{backImage});
                style.setProperty("background-image", backImage, null);
            }
        }
    }

    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.SetCanvasValues(Element,CSSStyleDeclaration)")
    @Internal
    private void setCanvasValues(Element contentAttributes, CSSStyleDeclaration style) {
        // Height is the only attribute mapped for CANVAS, and it is copied as written, so a
        // unitless "150" reaches the style as "150".
        if (contentAttributes.hasAttribute("height")) {
            String value = contentAttributes.getAttribute("height");
            if (!StringHelper.isNullOrEmpty(value)) {
                style.setProperty("height", value, null);
            }
        }
    }

    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.SetFontValues(Element,CSSStyleDeclaration)")
    @Internal
    private void setFontValues(Element contentAttributes, CSSStyleDeclaration style) {
        // The colour gets the same bare-hex handling as bgcolor, so color="00f" becomes #00f.
        if (contentAttributes.hasAttribute("color")) {
            String color = contentAttributes.getAttribute("color");
            if (!StringHelper.isNullOrEmpty(color)) {
                MarkdownSyntaxHelper token;
                token = getHexColor().match(color);
                if (token.success()) {
                    color = StringHelper.concat(new String[]{"#", token.group()});
                }
                style.setProperty("color", color, null);
            }
        }
        if (contentAttributes.hasAttribute("size")) {
            String size = contentAttributes.getAttribute("size");
            if (!StringHelper.isNullOrEmpty(size)) {
                // The size value is translated by the converter held in the owner document's
                // context, and the cast requires that context to be an HTMLDocumentContext. An
                // empty result from the converter writes nothing, so a size it cannot translate
                // leaves font-size unset.
                FontSizeConverter converter = (FontSizeConverter) ((HTMLDocumentContext) contentAttributes.getOwnerDocument()
                        .getContext()).getFontSizes();
                String fontSize = converter.convert(size);
                if (!StringHelper.isNullOrEmpty(fontSize)) {
                    style.setProperty("font-size", fontSize, null);
                }
            }
        }
        // The face value is copied unchanged, so a list such as "Arial, sans-serif" passes through
        // as font-family.
        if (contentAttributes.hasAttribute("face")) {
            String fontFamily = contentAttributes.getAttribute("face");
            if (!StringHelper.isNullOrEmpty(fontFamily)) {
                style.setProperty("font-family", fontFamily, null);
            }
        }
    }

    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.SetIframeValues(Element,CSSStyleDeclaration)")
    @Internal
    private void setIframeValues(Element contentAttributes, CSSStyleDeclaration style) {
        if (contentAttributes.hasAttribute("height")) {
            String height = contentAttributes.getAttribute("height");
            if (!StringHelper.isNullOrEmpty(height)) {
                style.setProperty("height", height, null);
            }
        }
        // frameborder turns the border off when it is exactly "0" or starts with "no" under the
        // comparison mode passed as the third argument. Any other value, such as "1", writes no
        // border property.
        if (contentAttributes.hasAttribute("frameborder")) {
            String frameBorder = contentAttributes.getAttribute("frameborder");
            if ("0".equals(frameBorder) || StringHelper.startsWith(frameBorder, "no", (short) 5)) {
                style.setProperty("border", "none", null);
            }
        }
    }

    /**
     * Sets image values.
     *
     * @param contentAttributes The content attributes
     * @param style             The style declaration.
     */
    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.SetImageValues(Element,CSSStyleDeclaration)")
    @Internal
    private void setImageValues(Element contentAttributes, CSSStyleDeclaration style) {
        if (contentAttributes.hasAttribute("align")) {
            String align = contentAttributes.getAttribute("align");
            if (!StringHelper.isNullOrEmpty(align)) {
                // The align value is copied straight into float, so align="left" floats the image
                // left.
                style.setProperty("float", align, null);
            }
        }
    }

    /**
     * Sets OL values.
     *
     * @param contentAttributes The content attributes
     * @param style             The style declaration.
     */
    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.SetOLValues(Element,CSSStyleDeclaration)")
    @Internal
    private void setOLValues(Element contentAttributes, CSSStyleDeclaration style) {
        // check type attribute
        if (contentAttributes.hasAttribute("type")) {
            // The cases rely on keywords giving "A" index 1 and "a" index 17, which separates
            // upper-alpha from lower-alpha. A type value that matches none of the cases writes no
            // list-style-type.
            switch (keywords.indexOf(contentAttributes.getAttribute("type"))) {
                // 1
                case 16: {
                    style.setProperty("list-style-type", "decimal", null);
                    break;
                }
                // a
                case 17: {
                    style.setProperty("list-style-type", "lower-alpha", null);
                    break;
                }
                // i
                case 18: {
                    style.setProperty("list-style-type", "lower-roman", null);
                    break;
                }
                // I
                case 19: {
                    style.setProperty("list-style-type", "upper-roman", null);
                    break;
                }
                // A
                case 1: {
                    style.setProperty("list-style-type", "upper-alpha", null);
                    break;
                }
            }
        }
        // Written for every OL, whether or not it has a type attribute, and the cast requires an
        // HTMLOListElement. The counter starts one below start because list-item is incremented
        // before each item shows it. For start 5 this writes "list-item 4", so the first item
        // shows 5.
        style.setProperty("counter-reset", StringHelper.format("list-item {0}",
                new Object[]{((HTMLOListElement) contentAttributes).getStart() - 1}), null);
    }

    /**
     * Sets object values.
     *
     * @param contentAttributes The content attributes
     * @param style             The style declaration.
     */
    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.SetObjectValues(Element,CSSStyleDeclaration)")
    @Internal
    private void setObjectValues(Element contentAttributes, CSSStyleDeclaration style) {
        // Height is the only attribute mapped for OBJECT, copied as written.
        if (contentAttributes.hasAttribute("height")) {
            String height = contentAttributes.getAttribute("height");
            if (!StringHelper.isNullOrEmpty(height)) {
                style.setProperty("height", height, null);
            }
        }
    }

    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.SetTableCellValues(HTMLTableCellElement,CSSStyleDeclaration)")
    @Internal
    private void setTableCellValues(HTMLTableCellElement contentAttributes, CSSStyleDeclaration style) {
        // The table is looked for at most three ancestors up. That covers TD→TR→TABLE and
        // TD→TR→TBODY→TABLE. If no table is found, every table-derived border, colour and padding
        // step is skipped, and only the cell's own attributes further down apply.
        Element table = getParent(contentAttributes, "TABLE", 3);
        if (table != null) {
            if (table.hasAttribute("border")) {
                String borderValue = table.getAttribute("border");
                if (!StringHelper.isNullOrEmpty(borderValue)) {
                    int border;
                    int[] parsedBorder = {0};
                    // A value that does not parse as an integer, such as border="yes", counts as
                    // 1. Zero removes the cell borders. Any other number gives cells a fixed 1px
                    // inset border, whatever its size, so border="5" still gives 1px here.
                    boolean parsed = IntParser.tryParse(borderValue, parsedBorder);
                    border = parsedBorder[0];
                    if (!parsed) {
                        border = 1;
                    }

                    // no borders:
                    if (border == 0) {
                        style.setProperty("border-width", "0", null);
                        style.setProperty("border-style", "none", null);
                    } else {
                        style.setProperty("border-width", "1px", null);
                        style.setProperty("border-style", "inset", null);
                    }
                }
            }

            // Unlike the table itself, cells act on any non-empty rules value, not only the
            // whitelisted ones.
            if (table.hasAttribute("rules")) {
                String borderRules = table.getAttribute("rules");
                // These defaults are written when the rules value is not one of the five keywords,
                // which turns the chosen sides off.
                String rightWidth = "0";
                String bottomWidth = "0";
                String rightBorderStyle = "none";
                String bottomBorderStyle = "none";
                if (!StringHelper.isNullOrEmpty(borderRules)) {
                    // rowPosition is the cell's place among the cells of its row and decides the
                    // left and right borders. colPosition is the row's place among its sibling
                    // rows and decides the top and bottom borders. ONLY (3) matches no case in
                    // either switch below, so a lone cell or a lone row gets no rule on that axis.
                    int rowPosition = this.computeElementPosition(contentAttributes);
                    int colPosition = this.computeElementPosition(contentAttributes.getParentElement());

                    switch (keywords.indexOf(borderRules)) {
                        // all
                        case 24: {
                            rightWidth = "1";
                            bottomWidth = "1";
                            rightBorderStyle = "inset";
                            bottomBorderStyle = "inset";
                            break;
                        }
                        // cols
                        case 21: {
                            rightWidth = "1";
                            rightBorderStyle = "inset";
                            bottomWidth = "0";
                            bottomBorderStyle = "none";
                            break;
                        }
                        // rows
                        case 20: {
                            rightWidth = "0";
                            rightBorderStyle = "none";
                            bottomWidth = "1";
                            bottomBorderStyle = "inset";
                            break;
                        }
                        // none
                        case 23: {
                            rightWidth = "0";
                            rightBorderStyle = "none";
                            bottomWidth = "0";
                            bottomBorderStyle = "none";
                            break;
                        }
                        // groups
                        case 22: {
                            // Maps the cell's column range, startCellIndex to endCellIndex, onto
                            // the table's COL children, where each COL covers span columns
                            // starting at startColIndex. Only COL elements that are direct
                            // children of the table are counted, so COLs nested in a COLGROUP are
                            // not visited.
                            boolean colBegin = false;
                            boolean colEnd = false;
                            int startColIndex = 0;
                            int startCellIndex = contentAttributes.getCellIndex();
                            int endCellIndex = startCellIndex + contentAttributes.getColSpan() - 1;
                            Iterator iterator = Enumerable.select(Element.class, HTMLTableColElement.class,
                                    Enumerable.where(Element.class, table.getChildren(), new Function<Element, Boolean>() {
                                        @Override
                                        public Boolean apply(Element e) {
                                            return TagName.matches(Element.Info.of(e),
                                                    ElementTypes.Names.COL);
                                        }

                                    }), new Function<Element, HTMLTableColElement>() {
                                        @Override
                                        public HTMLTableColElement apply(Element e) {
                                            return (HTMLTableColElement) e;
                                        }
                                    }).iterator();
                            try {
                                while (iterator.hasNext()) {
                                    HTMLTableColElement col = (HTMLTableColElement) iterator.next();
                                    // Example: COLs with spans 2 and 3, and a cell at index 2 with
                                    // colspan 3, covering columns 2–4. The first COL covers 0–1;
                                    // neither edge matches and 4 > 1, so the walk moves on with
                                    // startColIndex 2. The second COL covers 2–4; the start
                                    // matches (colBegin) and the end matches (colEnd), so the loop
                                    // stops.
                                    int endColIndex = startColIndex + col.getSpan() - 1;
                                    if (startCellIndex == startColIndex) {
                                        colBegin = true;
                                    }
                                    if (endCellIndex == endColIndex) {
                                        colEnd = true;
                                        break;
                                    } else if (endCellIndex < endColIndex) {
                                        // This group reaches past the cell's last column, so no
                                        // later group can end where the cell ends, and colEnd
                                        // stays false.
                                        break;
                                    }

                                    startColIndex = endColIndex + 1;
                                }
                            } finally {
                                // Runs even when the loop leaves early through break, so the
                                // iterator is always disposed once created.
                                if (iterator instanceof Disposable) {
                                    ((Disposable) iterator).dispose();
                                }
                            }

                            // groups replaces the sibling-based rowPosition. A cell that both
                            // starts and ends a group gets left and right rules (2), one that only
                            // starts a group gets a right rule (0), and one that only ends it gets
                            // a left rule (1). A cell touching no group edge keeps its sibling
                            // position but with width 0 and style none. bottomWidth stays "0", so
                            // groups never draws top or bottom rules.
                            if (colBegin) {
                                rightWidth = "1";
                                rightBorderStyle = "inset";
                                if (colEnd) {
                                    // middle
                                    rowPosition = 2;
                                } else {
                                    // first
                                    rowPosition = 0;
                                }
                            } else if (colEnd) {
                                // last
                                rightWidth = "1";
                                rightBorderStyle = "inset";
                                rowPosition = 1;
                            }
                            break;
                        }
                    }
                    // apply rules
                    switch (rowPosition) {
                        // FIRST (0) writes the right side, LAST (1) the left and MIDDLE (2) both.
                        // With rules="all", a middle cell writes border-left and border-right with
                        // width "1" and style inset.
                        case 0: {
                            style.setProperty("border-right-width", rightWidth, null);
                            style.setProperty("border-right-style", rightBorderStyle, null);
                            break;
                        }
                        case 1: {
                            style.setProperty("border-left-width", rightWidth, null);
                            style.setProperty("border-left-style", rightBorderStyle, null);
                            break;
                        }
                        case 2: {
                            // Left
                            style.setProperty("border-left-width", rightWidth, null);
                            style.setProperty("border-left-style", rightBorderStyle, null);

                            // Right
                            style.setProperty("border-right-width", rightWidth, null);
                            style.setProperty("border-right-style", rightBorderStyle, null);
                            break;
                        }
                    }
                    // Rows use the same scheme vertically: a cell in the first row (0) writes its
                    // bottom side, one in the last row (1) its top, and one in a middle row (2)
                    // both, using the width and style chosen above.
                    switch (colPosition) {
                        case 1: {
                            style.setProperty("border-top-width", bottomWidth, null);
                            style.setProperty("border-top-style", bottomBorderStyle, null);
                            break;
                        }
                        case 0: {
                            style.setProperty("border-bottom-width", bottomWidth, null);
                            style.setProperty("border-bottom-style", bottomBorderStyle, null);
                            break;
                        }
                        case 2: {
                            // Bottom
                            style.setProperty("border-bottom-width", bottomWidth, null);
                            style.setProperty("border-bottom-style", bottomBorderStyle, null);

                            // Top
                            style.setProperty("border-top-width", bottomWidth, null);
                            style.setProperty("border-top-style", bottomBorderStyle, null);
                            break;
                        }
                    }
                }
            }
            // Handled after border and rules, so its border-style solid replaces the border-style
            // written from border for this cell. The colour gets the same hex handling as bgcolor.
            if (table.hasAttribute("bordercolor")) {
                String borderColor = table.getAttribute("bordercolor");
                if (!StringHelper.isNullOrEmpty(borderColor)) {
                    MarkdownSyntaxHelper token;
                    token = getHexColor().match(borderColor);
                    if (token.success()) {
                        borderColor = StringHelper.concat(new String[]{"#", token.group()});
                    }
                    style.setProperty("border-color", borderColor, null);
                    style.setProperty("border-style", "solid", null);
                }
            }

            if (table.hasAttribute("cellpadding")) {
                String padding = table.getAttribute("cellpadding");
                if (!StringHelper.isNullOrEmpty(padding)) {
                    // cellpadding is copied unchanged into padding on each cell, so "4" stays "4".
                    style.setProperty("padding", padding, null);
                }
            }
        }

        // These run whether or not a table ancestor was found; alignment uses the vendor-prefixed
        // form.
        this.setVendorTextAlign(contentAttributes, style);
        this.setVerticalAlign(contentAttributes, style);


        if (contentAttributes.hasAttribute("height")) {
            String tableHeight = contentAttributes.getAttribute("height");
            if (!StringHelper.isNullOrEmpty(tableHeight)) {
                style.setProperty("height", tableHeight, null);
            }
        }

        // The attribute's presence alone turns on nowrap; its value is ignored.
        if (contentAttributes.hasAttribute("nowrap")) {
            style.setProperty("white-space", "nowrap", null);
        }

        // The background comes from the cell's own bgcolor, not from the table's.
        this.setBgColor(contentAttributes, style);
    }

    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.SetTableValues(Element,CSSStyleDeclaration)")
    @Internal
    private void setTableValues(Element contentAttributes, CSSStyleDeclaration style) {
        if (contentAttributes.hasAttribute("height")) {
            String tableHeight = contentAttributes.getAttribute("height");
            if (!StringHelper.isNullOrEmpty(tableHeight)) {
                style.setProperty("height", tableHeight, null);
            }
        }

        if (contentAttributes.hasAttribute("border")) {
            String borderValue = contentAttributes.getAttribute("border");
            if (!StringHelper.isNullOrEmpty(borderValue)) {
                int border;
                int[] parsedBorder = {0};
                // Unlike cells, the table keeps the parsed width. border="3" gives "3px" outset,
                // and an unparsable value such as "yes" gives "1px".
                boolean parsed = IntParser.tryParse(borderValue, parsedBorder);
                border = parsedBorder[0];
                if (!parsed) {
                    border = 1;
                }
                style.setProperty("border-width", StringHelper.concat(new String[]{IntParser.toString(border), "px"}), null);
                style.setProperty("border-style", "outset", null);

            }
        }

        if (contentAttributes.hasAttribute("rules")) {
            String rulesValue = contentAttributes.getAttribute("rules");
            // A value outside the whitelist, such as rules="box", leaves border-collapse unset.
            if (!StringHelper.isNullOrEmpty(rulesValue) && this.validRules.containsItem(rulesValue)) {
                style.setProperty("border-collapse", "collapse", null);
            }
        }

        this.setBgColor(contentAttributes, style);

        // Written after border, so a table with both border and bordercolor ends with border-style
        // solid instead of outset.
        if (contentAttributes.hasAttribute("bordercolor")) {
            String borderColor = contentAttributes.getAttribute("bordercolor");
            if (!StringHelper.isNullOrEmpty(borderColor)) {
                MarkdownSyntaxHelper token;
                token = getHexColor().match(borderColor);
                if (token.success()) {
                    borderColor = StringHelper.concat(new String[]{"#", token.group()});
                }

                style.setProperty("border-color", borderColor, null);
                style.setProperty("border-style", "solid", null);
            }
        }

        if (contentAttributes.hasAttribute("align")) {
            String alignment = contentAttributes.getAttribute("align");
            if (!StringHelper.isNullOrEmpty(alignment)) {
                // The value is trimmed and lower-cased, so " Center " counts as center, which
                // centres the table with auto side margins.
                String align = StringHelper.toLower(StringHelper.trim(alignment));
                if ("center".equals(align)) {
                    style.setProperty("margin", "0px auto", null);
                } else {
                    HTMLTableCellElement parent = (HTMLTableCellElement) ((contentAttributes.getParentNode() instanceof
                            HTMLTableCellElement) ? contentAttributes.getParentNode() : null);
                    // left or right become a float except in two cases: the table is a direct
                    // child of a table cell and is that cell's only element child, or the table's
                    // first element child is a CAPTION. Values other than left and right write
                    // nothing.
                    if ((parent == null || parent.getChildElementCount() > 1) && !((contentAttributes instanceof HTMLTableElement) && !(contentAttributes.getFirstElementChild() == null) && TagName.matches(Element.Info.of(contentAttributes.getFirstElementChild()), ElementTypes.Names.CAPTION))) {
                        if ("left".equals(align)) {
                            style.setProperty("float", "left", null);
                        } else if ("right".equals(align)) {
                            style.setProperty("float", "right", null);
                        }
                    }
                }
            }
        }

        if (contentAttributes.hasAttribute("cellspacing")) {
            String cellSpacing = contentAttributes.getAttribute("cellspacing");
            if (!StringHelper.isNullOrEmpty(cellSpacing)) {
                // cellspacing is copied unchanged into border-spacing.
                style.setProperty("border-spacing", cellSpacing, null);
            }
        }
    }

    /**
     * Sets the text align.
     *
     * @param contentAttributes The content attributes
     * @param style             The style declaration.
     */
    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.SetTextAlign(Element,CSSStyleDeclaration)")
    @Internal
    private void setTextAlign(Element contentAttributes, CSSStyleDeclaration style) {
        // Unlike setVendorTextAlign, the value is copied untrimmed and without a prefix.
        if (contentAttributes.hasAttribute("align")) {
            String alignment = contentAttributes.getAttribute("align");
            if (!StringHelper.isNullOrEmpty(alignment)) {
                style.setProperty("text-align", alignment, null);
            }
        }
    }

    /**
     * Sets the text align by the vendor prefixed css.
     *
     * @param contentAttributes The content attributes
     * @param style             The style declaration.
     */
    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.SetVendorTextAlign(Element,CSSStyleDeclaration)")
    @Internal
    private void setVendorTextAlign(Element contentAttributes, CSSStyleDeclaration style) {
        if (contentAttributes.hasAttribute("align")) {
            String align = contentAttributes.getAttribute("align");
            if (!StringHelper.isNullOrEmpty(align)) {
                // Trimmed before the lookup, so " left " still maps. left, center and right become
                // the vendor-prefixed values, while any other value, such as justify, is written
                // trimmed but otherwise unchanged.
                align = StringHelper.trim(align);
                switch (keywords.indexOf(align)) {
                    // left
                    case 26: {
                        align = "-aspose-left";
                        break;
                    }
                    // center
                    case 25: {
                        align = "-aspose-center";
                        break;
                    }
                    // right
                    case 27: {
                        align = "-aspose-right";
                        break;
                    }
                }
                style.setProperty("text-align", align, null);
            }
        }
    }

    /**
     * Sets the vertical align.
     *
     * @param contentAttributes The content attributes
     * @param style             The style declaration.
     */
    @DocReference(id = "M:Aspose.Html.AttributeMappers.CustomAttributeMapper.SetVerticalAlign(Element,CSSStyleDeclaration)")
    @Internal
    private void setVerticalAlign(Element contentAttributes, CSSStyleDeclaration style) {
        if (contentAttributes.hasAttribute("valign")) {
            String valign = contentAttributes.getAttribute("valign");
            if (!StringHelper.isNullOrEmpty(valign)) {
                // valign is copied as written, so valign="top" gives vertical-align top.
                style.setProperty("vertical-align", valign, null);
            }
        }
    }

    @ApiClass
    @DocReference(id = "T:Aspose.Html.AttributeMappers.CustomAttributeMapper.Position")
    @Internal
    private static final class Position extends EnumBase {

        /**
         * Values returned by computeElementPosition. setTableCellValues compares rowPosition and
         * colPosition against the literal numbers 0, 1 and 2, so these numbers must stay as they
         * are.
         */
        public static final int FIRST = 0;
        public static final int LAST  = 1;
        public static final int MIDDLE = 2;
        public static final int ONLY = 3;

        static {
            // Registers the constants with EnumBase under display names, using the same numbers as
            // the fields above.
            EnumBase.register(new EnumBase.EnumEntryBuilder(Position.class, Integer.class) {{
                addEntry("First", (long) 0);
                addEntry("Last", (long) 1);
                addEntry("Middle", (long) 2);
                addEntry("Only", (long) 3);
            }});
        }
    }

}
