/*
 * Builds and edits HTML span markup for rich text, using a font-style bit mask where 2, 4 and 8
 * mean bold, italic and underline. The two wrap methods build span strings directly from that mask
 * plus size, family and colour. applyStyleToRange instead parses the markup as XML, maps character
 * offsets in the document text to text nodes with findTextRanges, splits each affected node into
 * spans in applyStyleToTextNode, tidies them with mergeAdjacentSpans and serialises the result.
 * parseStyleMap, mergeStyles and filterFontStyles work on the style attribute strings along the
 * way.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlException;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ConvertHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

import java.util.Iterator;

class HtmlSpanBuilder {
    
    // Wraps a range of text with styled span tag.
    static String wrapRangeInStyledSpan(String text, int start, int end, int fontStyle, double size, String fontFamily, Color2 color) {
        // Clamping end makes a range that runs past the text stop at its last character.
        if (end > text.length()) {
            end = text.length();
        }
        // Each channel is written in X2 (two-digit hex) format, so red 255, green 0, blue 128
        // gives "#FF0080".
        String colorStr = StringHelper.concatAll(new String[]{"#", ConvertHelper.toString(color.getRed(), "X2"), 
                                    ConvertHelper.toString(color.getGreen(), "X2"), 
                                    ConvertHelper.toString(color.getBlue(), "X2")});
        String content = StringHelper.substring(text, start, end - start);
        String beginContent = StringHelper.substring(text, 0, start);
        String endContent = StringHelper.substringFrom(text, end);
        String innerStyle = "style = \"";
        // The flag styles go only on the inner span, which always appears, with an empty style
        // attribute when no flag is set. Example: "Hello world", start 6, end 11, fontStyle 2 puts
        // "world" in an inner span with font-weight:bold, while "Hello " sits only in the outer
        // span with size, colour and family.
        if (RichTextFontStyles.hasFlag(fontStyle, 2)) {
            innerStyle = StringHelper.concat(innerStyle, "font-weight:bold;");
        }
        if (RichTextFontStyles.hasFlag(fontStyle, 4)) {
            innerStyle = StringHelper.concat(innerStyle, "font-style:italic;");
        }
        if (RichTextFontStyles.hasFlag(fontStyle, 8)) {
            innerStyle = StringHelper.concat(innerStyle, "text-decoration:underline;");
        }
        innerStyle = StringHelper.concat(innerStyle, "\"");
        String outerStyle = StringHelper.concatAll(new String[]{"style = \"font-size:", NumberHelper.toString(size), "pt;color:", colorStr, ";font-family:", fontFamily, "\""});
        content = StringHelper.concatAll(new String[]{"<span ", outerStyle, ">", beginContent, "<span ", innerStyle, ">", content, "</span>", endContent, "</span>"});
        return content;
    }
    
    // Wraps to span tag.
    static String wrapInStyledSpan(String text, int fontStyle, double size, String fontFamily, Color2 color) {
        // Unlike the range version, one span carries size, colour, family and any flag styles for
        // the whole text, each property ending in ';'. Example: fontStyle 6 appends
        // "font-weight:bold;font-style:italic;" after the family.
        String colorStr = StringHelper.concatAll(new String[]{"#", ConvertHelper.toString(color.getRed(), "X2"), 
                                    ConvertHelper.toString(color.getGreen(), "X2"), 
                                    ConvertHelper.toString(color.getBlue(), "X2")});
        TextBuilder2 sb = new TextBuilder2();
        sb.append(StringHelper.concatAll(new String[]{"font-size:", NumberHelper.toString(size), "pt;"}));
        sb.append(StringHelper.concatAll(new String[]{"color:", colorStr, ";"}));
        sb.append(StringHelper.concatAll(new String[]{"font-family:", fontFamily, ";"}));
        if (RichTextFontStyles.hasFlag(fontStyle, 2)) {
            sb.append("font-weight:bold;");
        }
        if (RichTextFontStyles.hasFlag(fontStyle, 4)) {
            sb.append("font-style:italic;");
        }
        if (RichTextFontStyles.hasFlag(fontStyle, 8)) {
            sb.append("text-decoration:underline;");
        }
        return StringHelper.concatAll(new String[]{"<span style=\"", sb.toString(), "\">", text, "</span>"});
    }
    
    // Applies the class style to the text from the start to the end
    static String applyStyleToRange(String html, int start, int end, int fontStyle) {
        try {
            // The XML declaration and namespaced body make a fragment load as one document; the
            // wrapped string is also what the early returns and the XmlException handler give
            // back.
            if (!StringHelper.contains(html, "<body")) {
                html = StringHelper.concatAll(new String[]{"<?xml version=\"1.0\"?><body xmlns=\"http://www.w3.org/1999/xhtml\">", html, "</body>"});
            }
            String xhtml = HtmlToXhtmlConverter.convert(html);

            // Loading XML
            XmlDocument2 xmlDoc = new XmlDocument2();
            // Preserving whitespace lets whitespace text count toward the character offsets used
            // below.
            xmlDoc.setPreserveWhitespace(true);
            xmlDoc.loadXml(xhtml);

            // Getting body style
            String bodyStyle = getBodyStyle(xmlDoc);

            // Full text
            String fullText = xmlDoc.getInnerText();
            // Both bounds are clamped into 0..length with end never below start; e.g. start -3,
            // end 99 on 20 characters gives 0 and 20. An empty range leaves the markup unchanged.
            int validStart = MathHelper.max(0, MathHelper.min(start, fullText.length()));
            int validEnd = MathHelper.max(validStart, MathHelper.min(end, fullText.length()));
            if (validStart >= validEnd) {
                return html;
            }

            // Searching text nodes
            List2<TextRange> affectedRanges = findTextRanges(xmlDoc, validStart, validEnd);

            // Altering nodes
            Iterator iterator = affectedRanges.iterator();
            // All ranges were collected before this loop, so their offsets refer to the tree
            // before any node is split.
            try {
                while (iterator.hasNext()) {
                    TextRange range = (TextRange) iterator.next();
                    applyStyleToTextNode(xmlDoc, range.node, range.start, range.end, fontStyle, bodyStyle);
                }
            } finally {
                if (TypeCast.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            // Runs once all nodes are split, dropping spans left empty and joining equal-styled
            // neighbours.
            mergeAdjacentSpans(xmlDoc);

            return stripEmptyXmlns(xmlDoc.getXml());
        } catch (XmlException ex) {
            return html;
        }
    }
    
    // Removes empty namespace declarations
    private static String stripEmptyXmlns(String innerXml) {
        return StringHelper.replace(innerXml, " xmlns=\"\"", StringHelper.Empty);
    }
    
    // Finds text nodes and identify the part which has to be formatted
    private static List2<TextRange> findTextRanges(XmlDocument2 xmlDoc, int start, int end) {
        // currentPosition is the offset in the document text where the current text node begins;
        // nodes are visited in document order.
        List2<TextRange> result = new List2<TextRange>();
        int currentPosition = 0;
        Iterator iterator = xmlDoc.selectNodes("//text()").iterator();
        try {
            while (iterator.hasNext()) {
                XmlElement textNode = (XmlElement) iterator.next();
                String nodeValue = textNode.getValue();
                int nodeLength = nodeValue.length();
                // Is node in the range?
                if (currentPosition + nodeLength >= start && currentPosition <= end) {
                    // Offsets become positions inside the node. Example: nodes "Hello " and
                    // "world" with start 3, end 8: the first gives 3 to min(8,6)=6 ("lo "), the
                    // second max(-3,0)=0 to min(2,5)=2 ("wo").
                    int nodeStart = MathHelper.max(start - currentPosition, 0);
                    int nodeEnd = MathHelper.min(end - currentPosition, nodeLength);
                    // A node that only touches the range at a boundary gives nodeStart equal to
                    // nodeEnd and is skipped.
                    if (nodeStart < nodeEnd) {
                        TextRange tmpVar = new TextRange();
                        tmpVar.node = textNode;
                        tmpVar.start = nodeStart;
                        tmpVar.end = nodeEnd;
                        result.addItem(tmpVar);
                    }
                }
                currentPosition += nodeLength;

                // In the example above, currentPosition reaches 11 after "world" and the walk
                // stops.
                if (currentPosition >= end) {
                    break;
                }
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }
    
    // Returns style attribute of body tag.
    private static String getBodyStyle(XmlDocument2 xmlDoc) {
        // Takes the first body element; null is returned when there is none.
        XmlNode body = TypeCast.castOrNull(xmlDoc.selectSingleNode("//body"), XmlNode.class);
        return body != null ? body.getAttribute("style") : null;
    }
    
    // Part of a text node that has to be formatted
    private static class TextRange extends ObjectBase {

        /**
         * The text node containing the range; start and end are offsets within its value, end
         * exclusive.
         */
        public XmlElement node;

        public int start;

        public int end;

        public TextRange() {
        }
 
        /**
         * Copies the node reference, so a clone refers to the same XmlElement.
         */
        public void copyTo(TextRange target) {
            target.node = this.node;
            target.start = this.start;
            target.end = this.end;
        }
 
        public TextRange deepClone() {
            TextRange clone = new TextRange();
            this.copyTo(clone);
            return clone;
        }
       
        @Override
        public Object clone() {
            return this.deepClone();
        }
 
        private boolean isDeepEqual(TextRange another) {
            return ObjectExtensions2.areEqual(another.node, node)
                && another.start == start
                && another.end == end;
        }

        @Override
        public boolean equals(Object another) {
            if (ObjectExtensions2.referenceEquals(null, another)) {
                return false;
            } else if (ObjectExtensions2.referenceEquals(this, another)) {
                return true;
            } else if (!(another instanceof TextRange)) {
                return false;
            }
            return isDeepEqual((TextRange)another);
        }
 
        public static boolean areEqual(TextRange objA, TextRange objB) {
            return objA.equals(objB);
        }
 
        @Override
        public Object Clone() {
            return this.deepClone();
        }
 
        @Override
        public void CloneTo(Object target) {
            this.copyTo((TextRange) target);
        }
    }
    
    // Applies style to text node.
    private static void applyStyleToTextNode(XmlDocument2 xmlDoc, XmlElement textNode, int startOffset, int endOffset, int fontStyle, String bodyStyle) {
        // Only type 3 nodes are split; an empty value or offsets that are reversed or outside the
        // value leave the node untouched.
        if (textNode.getNodeType() != 3) {
            /** Not Text Node!**/
            return;
        }
        // Splitting text
        String nodeValue = textNode.getValue();
        if (StringHelper.isNullOrEmpty(nodeValue) || startOffset >= nodeValue.length() || endOffset > nodeValue.length() || startOffset >= endOffset) {
            return;
        }

        // substring takes a start and a length, so "Hello world" with offsets 6 and 11 gives
        // "Hello ", "world" and "".
        String firstPart = StringHelper.substring(nodeValue, 0, startOffset);
        String targetPart = StringHelper.substring(nodeValue, startOffset, endOffset - startOffset);
        String lastPart = StringHelper.substringFrom(nodeValue, endOffset);
        XmlNode parent = (XmlNode)textNode.getParentNode();
        // A span holding only this text is replaced by the new spans, so they do not inherit its
        // style. Otherwise the spans replace the text node inside its parent, which keeps its
        // other children.
        boolean replaceParent = "span".equals(parent.getName()) && parent.getChildNodes().getCount() == 1;
        XmlNode container = replaceParent ? (XmlNode)parent.getParentNode() : parent;
        // Spans are inserted before this anchor in the order first, target, last, which keeps the
        // original text order.
        XmlElement nextNode = replaceParent ? parent.getNextSibling() : textNode;

        // Style of parent node
        String baseStyle = parent.getAttribute("style");
        if (StringHelper.isNullOrEmpty(baseStyle)) { // Trying to use body style
            baseStyle = bodyStyle;
        }
        if (!StringHelper.isNullOrEmpty(baseStyle)) {
            // Trailing semicolons are trimmed, so "color:red;" becomes "color:red" before merging.
            baseStyle = StringHelper.trimEnd(baseStyle, new char[]{';'});
        }


        // First part of text is wrapped into <span style="...">
        if (!StringHelper.isNullOrEmpty(firstPart)) {
            XmlNode firstSpan = xmlDoc.createElement("span");
            // The unchanged parts keep baseStyle, so a removed parent span's look carries over to
            // them.
            firstSpan.setAttribute("style", baseStyle);
            firstSpan.setInnerText(firstPart);
            container.insertBefore(firstSpan, nextNode);
        }

        // With flag 1 only the font and color properties of the base style are kept,
        // otherwise the whole base style is kept; the new font style is merged over it.
        String newStyle;
        // Example: base "color:red;text-align:center" with fontStyle 3 filters down to color:red
        // before adding font-weight:bold; with fontStyle 2 text-align:center is kept as well.
        if (RichTextFontStyles.hasFlag(fontStyle, 1)) {
            newStyle = mergeStyles(filterFontStyles(baseStyle),
                fontStyleToCss(fontStyle));
        } else {
            newStyle = mergeStyles(baseStyle, fontStyleToCss(fontStyle));
        }

        // Creating span for formatted text
        if (!StringHelper.isNullOrEmpty(targetPart)) {
            XmlNode targetSpan = xmlDoc.createElement("span");
            if (!StringHelper.isNullOrEmpty(newStyle)) {
                targetSpan.setAttribute("style", newStyle);
            }
            targetSpan.setInnerText(targetPart);
            container.insertBefore(targetSpan, nextNode);
        }

        // Last part of text is wrapped into <span style="...">
        if (!StringHelper.isNullOrEmpty(lastPart)) {
            XmlNode lastSpan = xmlDoc.createElement("span");
            lastSpan.setAttribute("style", baseStyle);
            lastSpan.setInnerText(lastPart);
            container.insertBefore(lastSpan, nextNode);
        }

        // Removing the replaced span, or else the text node, from its original place
        if (replaceParent) {
            container.removeChild(parent);
        } else {
            parent.removeChild(textNode);
        }
    }
    
    // Keeps only the font and color elements of the specified style string.
    private static String filterFontStyles(String style) {
        // Declarations are kept when font-family:, font-size:, color: or font: occurs anywhere in
        // them.
        if (StringHelper.isNullOrEmpty(style)) {
            return StringHelper.Empty;
        }
         List2<String> result = new List2<String>();
        for (String s : StringHelper.split(style, ';')) {
            if (StringHelper.contains(s, "font-family:") || StringHelper.contains(s, "font-size:") || StringHelper.contains(s, "color:") ||
                StringHelper.contains(s, "font:")) {
                result.addItem(s);
            }
        }
        return String.join(";", result);
    }

    // Мерджит два стиля между собой.
    private static String mergeStyles(String baseStyle, String newStyle) {
         // If either style is empty the other is returned as is, so a null base with an empty new
         // style gives null. Otherwise properties in newStyle overwrite same-named ones in
         // baseStyle. Example: base "color:red;font-weight:normal" with new "font-weight:bold"
         // gives color:red and font-weight:bold as key:value pairs joined by ';' with no trailing
         // ';'.
         if (StringHelper.isNullOrEmpty(newStyle)) {
            return baseStyle;
        }
        if (StringHelper.isNullOrEmpty(baseStyle)) {
            return newStyle;
        }
         Dictionary2<String, String> baseMap = parseStyleMap(baseStyle);
         Iterator iterator = parseStyleMap(newStyle).iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair2<String, String> item = (KeyValuePair2<String, String>) iterator.next();
                baseMap.set_Item(item.getKey(), item.getValue());
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
         TextBuilder2 sb = new TextBuilder2();
        Iterator mapIterator = baseMap.iterator();
        try {
            while (mapIterator.hasNext()) {
                KeyValuePair2<String, String> kv = (KeyValuePair2<String, String>) mapIterator.next();
                if (sb.getLength() > 0) {
                    sb.appendChar(';');
                }
                sb.append(kv.getKey()).appendChar(':').append(kv.getValue());
            }
        } finally {
            if (TypeCast.isInstance(mapIterator, Disposable.class)) {
                ((Disposable) mapIterator).dispose();
            }
        }
        return sb.toString();
    }

    // Переводит строку стиля в коллекцию пар ключ-значение.
    private static Dictionary2<String, String> parseStyleMap(String style) {
         // Parts with no colon, a colon first or last, or a blank key are skipped, and a later
         // duplicate key overwrites an earlier one. Example: "color: red; :x; font-size:" yields
         // only color mapped to red.
         Dictionary2<String, String> result = new Dictionary2<String, String>();
        if (StringHelper.isNullOrEmpty(style)) {
            return result;
        }
         String[] parts = StringHelper.split(style, ';');
        for (int i = 0; i < parts.length; i++) {
             String part = parts[i];
             int index = StringHelper.indexOf(part, ':');
            if (index > 0 && index < part.length() - 1) {
                 String key = StringHelper.trim(StringHelper.substring(part, 0, index));
                 String value = StringHelper.trim(StringHelper.substringFrom(part, (index + 1)));
                if (!StringHelper.isNullOrEmpty(key)) {
                    result.set_Item(key, value);
                }
            }
        }
        return result;
    }

    // Removes empty spans; merges adjacent spans with the same style
    private static void mergeAdjacentSpans(XmlDocument2 xmlDoc) {
        // The spans are selected once, before any change. A span with empty inner text is removed;
        // otherwise it absorbs its immediate next sibling when that is a span with an equal style
        // attribute. Example: two adjacent spans styled "a" holding "ab" and "cd" become one
        // holding "abcd".
        Iterator iterator = xmlDoc.selectNodes("//span").iterator();
        try {
            while (iterator.hasNext()) {
                XmlNode span = (XmlNode) iterator.next();
                if (StringHelper.isNullOrEmpty(span.getInnerText())) { // Empty span
                    span.getParentNode().removeChild(span);
                } else { // Merging
                    XmlNode nextSibling = TypeCast.castOrNull(span.getNextSibling(), XmlNode.class);
                    if (nextSibling != null && "span".equals(nextSibling.getName())) {
                        String spanStyle = span.getAttribute("style");
                        if (StringHelper.areEqual(spanStyle, nextSibling.getAttribute("style"))) {
                            span.setInnerText(StringHelper.concatAll(new String[]{span.getInnerText(), nextSibling.getInnerText()}));
                            span.getParentNode().removeChild(nextSibling);
                        }
                    }
                }
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Bit 1 plays no part here. Example: 6 gives "font-weight:bold;font-style:italic", and 0 or 1
     * gives an empty string.
     */
    private static String fontStyleToCss(int fontStyle) {
        // Updating style attribute
         List2<String> tempStyles = new List2<String>();
         boolean boldStyle = RichTextFontStyles.hasFlag(fontStyle, 2);
         boolean italicStyle = RichTextFontStyles.hasFlag(fontStyle, 4);
         boolean underlineStyle = RichTextFontStyles.hasFlag(fontStyle, 8);

        if (boldStyle) {
            tempStyles.addItem("font-weight:bold");
        }

        if (italicStyle) {
            tempStyles.addItem("font-style:italic");
        }

        if (underlineStyle) {
            tempStyles.addItem("text-decoration:underline");
        }

        if (tempStyles.size() > 0) {
            return String.join(";", tempStyles);
        }

        return StringHelper.Empty;
    }
}
