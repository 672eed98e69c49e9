/*
 * Turns a small HTML fragment into text output for an annotation. parseAndAppend loads the markup
 * as XML, takes the first body element and walks it depth-first through processNode, which
 * dispatches on tag name. body, p, span, i and b refine the current TextStyle and recurse, while
 * text nodes and br go through appendLines to the AnnotationTextWriter built in the constructor.
 * That writer is the only shared state: each parseAndAppend call adds to it, and getOperators
 * reads what it has collected, so it is called after parsing.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.lang.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

import java.util.Iterator;
import java.util.List;

class AnnotationHtmlParser {

    private static final String STYLE_ATTR = "style";
    private static final String BODY_TAG = "body";
    private static final String P_TAG = "p";
    private static final String SPAN_TAG = "span";
    private static final String I_TAG = "i";
    private static final String B_TAG = "b";
    private static final String BR_TAG = "br";
    private static final char CR = '\r';
    private static final char LF = '\n';
    private static final String NEWLINE = "\n";
    /**
     * Created once per parser, so successive parseAndAppend calls add to the same operator list.
     */
    private final AnnotationTextWriter writer;

    // Identifiers of supported html tags (top is most frequent in the code).
    private static final KeywordList TAG_NAMES = new KeywordList("p"
            , "span", "body"
            , "i", "b"
            , "br"
    );

    AnnotationHtmlParser(Annotation annotation, Rectangle rectangle, boolean isMultiline, XForm xForm, double fontSizeFactor)
    {
        writer = new AnnotationTextWriter(annotation, rectangle, isMultiline, xForm, fontSizeFactor);
    }

    /**
     * Characters gather in tempVar; each CR or LF flushes the pending run, if any, and then writes
     * a separate newline. For "ab\ncd" the writer gets "ab", "\n", "cd"; a CR LF pair yields two
     * newline writes, and empty text writes nothing.
     */
    private void appendLines(String text, AnnotationTextWriter.TextStyle style)
    {
        List2<String> lines = new List2<String>();

        String tempVar = StringHelper.Empty;

        for (int i = 0; i < text.length(); i++)
        {
            char t = text.charAt(i);
            if (t == LF || t == CR)
            {
                if (!StringHelper.areEqual(tempVar, StringHelper.Empty))
                {
                    writer.appendText(tempVar, style);
                }
                writer.appendText(NEWLINE, style);
                tempVar = StringHelper.Empty;
            }
            else
            {
                tempVar = StringHelper.appendChar(tempVar, t);
            }
        }

        if (!StringHelper.areEqual(tempVar, StringHelper.Empty))
        {
            writer.appendText(tempVar, style);
        }
    }

    /**
     * Reassigning style changes only this call's local reference, so the element's CSS reaches its
     * descendants but not the caller's later siblings. processParagraph and processSpan follow the
     * same steps.
     */
    private void processBody(XmlElement body, AnnotationTextWriter.TextStyle style)
    {
        if (body.getAttributes().getNamedItem(STYLE_ATTR) != null)
        {
            style = style.applyCss(body.getAttributes().getNamedItem(STYLE_ATTR).getInnerText());
        }

        // Process the child nodes recursively
        Iterator iterator = body.getChildNodes().iterator();
        while (iterator.hasNext())
        {
            processNode((XmlElement) iterator.next(), style);
        }
    }

    /**
     * The paragraph writes no line break of its own; breaks come only from CR or LF in text and
     * from br.
     */
    private void processParagraph(XmlElement paragraph, AnnotationTextWriter.TextStyle style)
    {
        if (paragraph.getAttributes().getNamedItem(STYLE_ATTR) != null)
        {
            style = style.applyCss(paragraph.getAttributes().getNamedItem(STYLE_ATTR).getInnerText());
        }

        // Process the child nodes recursively
        Iterator iterator = paragraph.getChildNodes().iterator();
        while (iterator.hasNext())
        {
            processNode((XmlElement) iterator.next(), style);
        }
    }

    private void processSpan(XmlElement span, AnnotationTextWriter.TextStyle style)
    {
        if (span.getAttributes().getNamedItem(STYLE_ATTR) != null)
        {
            style = style.applyCss(span.getAttributes().getNamedItem(STYLE_ATTR).getInnerText());
        }

        // Process the child nodes recursively
        Iterator iterator = span.getChildNodes().iterator();
        while (iterator.hasNext())
        {
            processNode((XmlElement) iterator.next(), style);
        }
    }

    /**
     * Node types 3 and 13 contribute their inner text, and type 1 elements are routed by their
     * position in TAG_NAMES, so the case numbers must follow that list's order (0 p, 1 span, 2
     * body, 3 i, 4 b, 5 br). Any other node type writes nothing.
     */
    private void processNode(XmlElement node, AnnotationTextWriter.TextStyle style)
    {
        if (node.getNodeType() == 3 || node.getNodeType() == 13)
        {
            appendLines(node.getInnerText(), style);
        }
        else if (node.getNodeType() == 1)
        {
            switch (TAG_NAMES.indexOf(node.getName()))
            {
                case 0:
                    processParagraph(node, style);
                    break;
                case 1:
                    processSpan(node, style);
                    break;
                case 2:
                    processBody(node, style);
                    break;
                case 3:
                {
                    // The flag is set on the clone from deepClone rather than on style, which the
                    // parent and later siblings keep using; processSpan then also applies the
                    // element's own style attribute.
                    AnnotationTextWriter.TextStyle tempVar = (AnnotationTextWriter.TextStyle) style.deepClone();
                    tempVar.setItalic(true);
                    processSpan(node, tempVar);
                    break;
                }
                case 4:
                {
                    AnnotationTextWriter.TextStyle tempVar2 = (AnnotationTextWriter.TextStyle) style.deepClone();
                    tempVar2.setBold(true);
                    processSpan(node, tempVar2);
                    break;
                }
                // br writes one newline and its children, if any, are not visited.
                case 5:
                    appendLines(NEWLINE, style);
                    break;
                // Unrecognised element names are transparent: their children are walked with the
                // inherited style.
                default:
                {
                    // Process the child nodes recursively
                    Iterator iterator = node.iterator();
                    while (iterator.hasNext())
                    {
                        processNode((XmlElement) iterator.next(), style);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Whitespace is preserved so spaces between inline elements reach appendLines. Only the first
     * body element is used; without one nothing is written. An empty or null baseStyle starts from
     * a default TextStyle.
     */
    final void parseAndAppend(String html, String baseStyle)
    {
        XmlDocument2 htmlDocument = new XmlDocument2();
        htmlDocument.setPreserveWhitespace(true);
        htmlDocument.loadXml(html);

        XmlElement root = htmlDocument.getElementsByTagName(BODY_TAG).item(0);
        if (root != null)
        {
            // Process the body recursively
            processNode(root, StringHelper.isNullOrEmpty(baseStyle) ? new AnnotationTextWriter.TextStyle() : new AnnotationTextWriter.TextStyle(baseStyle));
        }
    }

    /**
     * Holds everything appended so far, across all parseAndAppend calls on this parser.
     */
    final List<Operator> getOperators()
    {
        return writer.getOperators();
    }
}
