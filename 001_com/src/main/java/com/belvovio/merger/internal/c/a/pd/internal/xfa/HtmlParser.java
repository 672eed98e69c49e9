/*
 * Turns XFA rich text written as XHTML into a flat list of StyleContext runs. parseHtml loads the
 * markup as XML and passes each top-level node to collectNodes, which recurses depth-first. At
 * every node applyNode builds a child StyleContext from the parent's, applies the element's
 * defaults and then the node's attributes through parseAttributes. Inline styles therefore
 * override element defaults, and children build on their ancestors' contexts. Text nodes and
 * childless embed elements each add one result entry, in document order, with their text under key
 * 16. Style values are stored under integer keys, and the switches test positions in the keyword
 * table.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.DrColor;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StringReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlAttribute2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlAttributeCollection;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlText;
import com.belvovio.merger.internal.c.a.pd.internal.xmp.XmpTree;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

class HtmlParser {
    private static final Logger LOG = LoggerFactory.getLogger(HtmlParser.class.getName());
    /**
     * Placeholder text given to a childless element that carries an embed attribute, so the
     * embedded item still produces a run.
     */
    static final String EMBED_ANCHOR = "###EmbedAnchor";
    // Keyword table shared by CSS property names, text-align values and element names
    private static final KeywordList CSS_PROPERTIES;

    static {
        // Records logged here are not forwarded to parent handlers, so only this logger's own
        // handlers receive them.
        LOG.setUseParentHandlers(false);
        // Positions matter because every switch below tests these indices, so inserting or
        // reordering entries shifts every case. Entries 0 to 3 serve as tab-stop kinds, 0 to 2
        // with 23 and 24 as text-align values, 4 to 22 as property names, and 25 to 28 are matched
        // against element names.
        CSS_PROPERTIES = new KeywordList("left", "center", "right", "decimal", "letter-spacing", "xfa-spacerun", "font-family", "font-size", "line-height", "font-style", "font-weight", "margin-left", "margin-right", "margin-top", "margin-bottom", "margin", "text-indent", "tab-interval", "tab-stops", "xfa-tab-count", "text-align", "color", "text-decoration", "justify", "justify-all", "", "", "", "");
    }

    /**
     * Reads a tab-stops value as pairs of an alignment keyword and a length. For example, the
     * tokens left, 1in, center, 3in give two entries, and the list is stored under key 28. Pairs
     * whose first token is not one of the four alignments are skipped.
     */
    private static void parseStyle(String style, StyleContext owner) {
        String[] tokens = StringHelper.split(style, new char[0], (short) 1);
        // Each alignment needs a length after it, so an unpaired token drops the whole value.
        if (tokens.length % 2 != 0) {
            return;
        }
        List2<StyleEntry> entries = new List2<>();
        for (int i = 0; i < tokens.length; i += 2) {
            switch (CSS_PROPERTIES.indexOf(tokens[i])) {
                case 0:
                    entries.addItem(new StyleEntry(0, XfaDocumentContext.parseLength(tokens[i + 1])));
                    break;
                case 1:
                    entries.addItem(new StyleEntry(1, XfaDocumentContext.parseLength(tokens[i + 1])));
                    break;
                case 2:
                    entries.addItem(new StyleEntry(2, XfaDocumentContext.parseLength(tokens[i + 1])));
                    break;
                case 3:
                    entries.addItem(new StyleEntry(3, XfaDocumentContext.parseLength(tokens[i + 1])));
                    break;
            }
        }
        // When no pair was recognised, key 28 is not written and any earlier value there stays in
        // place.
        if (entries.size() > 0) {
            owner.setValue(28, StyleValue.of(entries));
        }
    }

    /**
     * Reads one element's attributes into owner. The style attribute is split on ';' into
     * name:value pairs, and all spaces are removed from both halves, so "font-size: 10pt" becomes
     * font-size and 10pt. A pair with no ':' or with an empty value is skipped, and an unknown
     * name reaches the default case. Every length goes through XfaDocumentContext.parseLength.
     */
    private static void parseAttributes(XmlAttributeCollection attributes, StyleContext owner) {
        ((CultureInfo2) CultureInfo2.getCurrent().deepClone()).getNumberFormat().setDecimalSeparator(".");
        Iterator<XmlAttribute2> it = attributes.iterator();
        while (it.hasNext()) {
            XmlAttribute2 attr = it.next();
            if ("style".equals(attr.getName()) && !StringHelper.isNullOrEmpty(attr.getValue())) {
                for (String prop : StringHelper.split(attr.getValue(), ';')) {
                    if (!StringHelper.isNullOrEmpty(prop)) {
                        int index = StringHelper.indexOf(prop, ':');
                        if (index != -1) {
                            // Splitting at the first ':' keeps any later colons in the value.
                            // substring takes a start and a length, so the value is everything
                            // after the colon.
                            String propName = StringHelper.replace(StringHelper.substring(prop, 0, index), " ", StringHelper.Empty);
                            String propValue = StringHelper.replace(StringHelper.substring(prop, index + 1, prop.length() - index - 1), " ", StringHelper.Empty);
                            if (!StringHelper.isNullOrEmpty(propValue)) {
                                switch (CSS_PROPERTIES.indexOf(propName)) {
                                    case 4:
                                        owner.setValue(26, StyleValue.of(propValue));
                                        break;
                                    case 5:
                                        // Stores true only when the value compares equal to yes
                                        // under the given comparison mode, and false for anything
                                        // else.
                                        owner.setValue(25, StyleValue.of(StringHelper.areEqualWithComparison(propValue, "yes", (short) 3)));
                                        break;
                                    case 6:
                                        // Single quotes around a family name are removed, so
                                        // 'Arial' becomes Arial.
                                        owner.setValue(0, StyleValue.of(StringHelper.replace(propValue, "'", StringHelper.Empty)));
                                        break;
                                    case 7:
                                        owner.setValue(1, StyleValue.of(XfaDocumentContext.parseLength(propValue)));
                                        break;
                                    case 8:
                                        owner.setValue(4, StyleValue.of(XfaDocumentContext.parseLength(propValue)));
                                        break;
                                    case 9:
                                        // Values other than normal or italic are ignored and leave
                                        // key 2 unchanged.
                                        if ("normal".equals(propValue)) {
                                            owner.setValue(2, StyleValue.of(XfaConstants.FontStyle.Normal));
                                            break;
                                        } else if ("italic".equals(propValue)) {
                                            owner.setValue(2, StyleValue.of(XfaConstants.FontStyle.Italic));
                                            break;
                                        } else {
                                            break;
                                        }
                                    case 10:
                                        // Values other than normal or bold are ignored and leave
                                        // key 3 unchanged.
                                        if ("normal".equals(propValue)) {
                                            owner.setValue(3, StyleValue.of(XfaConstants.FontWeight.Normal));
                                            break;
                                        } else if ("bold".equals(propValue)) {
                                            owner.setValue(3, StyleValue.of(XfaConstants.FontWeight.Bold));
                                            break;
                                        } else {
                                            break;
                                        }
                                    case 11:
                                        owner.setValue(9, StyleValue.of(XfaDocumentContext.parseLength(propValue)));
                                        break;
                                    case 12:
                                        owner.setValue(10, StyleValue.of(XfaDocumentContext.parseLength(propValue)));
                                        break;
                                    case 13:
                                        owner.setValue(11, StyleValue.of(XfaDocumentContext.parseLength(propValue)));
                                        break;
                                    case 14:
                                        owner.setValue(8, StyleValue.of(XfaDocumentContext.parseLength(propValue)));
                                        break;
                                    case 15:
                                        owner.setValue(7, StyleValue.of(XfaDocumentContext.parseLength(propValue)));
                                        break;
                                    case 16:
                                        owner.setValue(12, StyleValue.of(XfaDocumentContext.parseLength(propValue)));
                                        break;
                                    case 17:
                                        owner.setValue(14, StyleValue.of(XfaDocumentContext.parseLength(propValue)));
                                        break;
                                    case 18:
                                        // Passes the raw text after the colon rather than the
                                        // space-stripped propValue, because parseStyle needs the
                                        // separators between its tokens.
                                        parseStyle(StringHelper.substring(prop, index + 1, prop.length() - index - 1), owner);
                                        break;
                                    case 19:
                                        owner.setValue(13, StyleValue.of(IntParser.parse(propValue)));
                                        break;
                                    case 20:
                                        // text-align values share the keyword table; continue with the next property
                                        switch (CSS_PROPERTIES.indexOf(propValue)) {
                                            case 0:
                                                owner.setValue(17, StyleValue.of(XfaConstants.TextAlign.Left));
                                                continue;
                                            case 1:
                                                owner.setValue(17, StyleValue.of(XfaConstants.TextAlign.Center));
                                                continue;
                                            case 2:
                                                owner.setValue(17, StyleValue.of(XfaConstants.TextAlign.Right));
                                                continue;
                                            case 23:
                                                owner.setValue(17, StyleValue.of(XfaConstants.TextAlign.Justify));
                                                continue;
                                            case 24:
                                                owner.setValue(17, StyleValue.of(XfaConstants.TextAlign.JustifyAll));
                                                continue;
                                            default:
                                                continue;
                                        }
                                    case 21:
                                        // Only colours prefixed with '#' are read; other forms are
                                        // ignored. After the '#' is trimmed, six characters give
                                        // three two-character pairs, so 336699 gives 33, 66 and
                                        // 99. Eight characters add a fourth pair, and any other
                                        // length is ignored.
                                        if (StringHelper.startsWith(propValue, "#")) {
                                            String color = StringHelper.trim(propValue, new char[]{'#'});
                                            if (color.length() == 6) {
                                                owner.setValue(27, StyleValue.of(new DrColor(IntParser.parse(StringHelper.substring(color, 0, 2), 515), IntParser.parse(StringHelper.substring(color, 2, 2), 515), IntParser.parse(StringHelper.substring(color, 4, 2), 515))));
                                                break;
                                            } else if (color.length() == 8) {
                                                owner.setValue(27, StyleValue.of(new DrColor(IntParser.parse(StringHelper.substring(color, 0, 2), 515), IntParser.parse(StringHelper.substring(color, 2, 2), 515), IntParser.parse(StringHelper.substring(color, 4, 2), 515), IntParser.parse(StringHelper.substring(color, 6, 2), 515))));
                                                break;
                                            } else {
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    case 22:
                                        // Only underline sets key 22, to 1. Other decoration
                                        // values are ignored, so this code never clears key 22.
                                        if ("underline".equals(propValue)) {
                                            owner.setValue(22, StyleValue.of(1));
                                            break;
                                        } else {
                                            break;
                                        }
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
                continue;
            } else if (!StringHelper.isNullOrEmpty(attr.getValue())) {
                if (StringHelper.matches(attr.getName(), "embedType")) {
                    owner.setValue(19, StyleValue.of(attr.getValue()));
                } else if (StringHelper.matches(attr.getName(), "embedMode")) {
                    owner.setValue(20, StyleValue.of(attr.getValue()));
                } else if (StringHelper.matches(attr.getName(), "embed")) {
                    owner.setValue(21, StyleValue.of(attr.getValue()));
                }
            }
        }
    }

    /**
     * Builds one node's style from its parent's. The new context is created first, then element
     * defaults are applied by table index, and the attributes come last. An inline font-style can
     * therefore override the italic default set for index 26.
     */
    private static StyleContext applyNode(XmlElement node, StyleContext parentStyle) {
        StyleContext currentStyle = new StyleContext(parentStyle);
        switch (CSS_PROPERTIES.indexOf(node.getName())) {
            case 25:
                // This case writes a counter into the parent, not the child: it starts at 0 and
                // adds 1 each time the parent already holds a value, giving 0, 1, 2 and so on.
                if (parentStyle.hasValue(6)) {
                    parentStyle.setValue(6, StyleValue.of(StyleValue.toInt(parentStyle.getValue(6)) + 1));
                } else {
                    parentStyle.setValue(6, StyleValue.of(0));
                }
                // Rebuilt so that the child context is created from the parent after the counter
                // update above.
                currentStyle = new StyleContext(parentStyle);
                break;
            case 26:
                currentStyle.setValue(2, StyleValue.of(XfaConstants.FontStyle.Italic));
                break;
            case 27:
                currentStyle.setValue(3, StyleValue.of(XfaConstants.FontWeight.Bold));
                break;
            case 28:
                currentStyle.setValue(15, StyleValue.of(true));
                break;
        }
        // A node without an attribute collection keeps only what it gets from its parent and from
        // its element defaults.
        if (node.getAttributes() != null) {
            parseAttributes(node.getAttributes(), currentStyle);
        }
        return currentStyle;
    }

    /**
     * Depth-first walk that appends to result in document order. An element recurses into its
     * children with its own style as their parent, and each text node becomes one entry carrying
     * its text under key 16.
     */
    private static void collectNodes(XmlElement node, StyleContext parentStyle, List2<StyleContext> result) {
        if (TypeCast.isInstance(node, XmlNode.class)) {
            StyleContext currentStyle = applyNode(node, parentStyle);
            if ("".equals(node.getName())) {
                result.addItem(currentStyle);
            } else {
                Iterator it = node.getChildNodes().iterator();
                while (it.hasNext()) {
                    collectNodes((XmlElement) it.next(), currentStyle, result);
                }
                // A childless element adds a run only when it carries an embed attribute, and that
                // run's text is EMBED_ANCHOR. A childless element without one adds nothing.
                if (!node.hasChildNodes()) {
                    if (currentStyle.hasValue(21)) {
                        currentStyle.setValue(16, StyleValue.of(EMBED_ANCHOR));
                        result.addItem(currentStyle);
                    }
                }
            }
        } else if (TypeCast.isInstance(node, XmlText.class)) {
            StyleContext currentStyle2 = applyNode(node, parentStyle);
            currentStyle2.setValue(16, StyleValue.of(node.getValue()));
            result.addItem(currentStyle2);
        }
    }

    /**
     * Entry point that appends runs for html to result, starting from rootStyle. Null or empty
     * input adds nothing. Each top-level child of the loaded document is walked in sibling order.
     */
    static void parseHtml(String html, StyleContext rootStyle, List2<StyleContext> result) {
        try {
            if (!StringHelper.isNullOrEmpty(html)) {
                XmpTree xmlDoc = new XmpTree();
                xmlDoc.load(new StringReader(html));
                for (XmlElement xn = xmlDoc.getRoot().getFirstChild(); xn != null; xn = xn.getNextSibling()) {
                    collectNodes(xn, rootStyle, result);
                }
            }
        } catch (RuntimeException e) {
            // A RuntimeException raised while loading or walking is logged at INFO and then passed
            // to DictionaryValues.handleException. Runs already appended stay in result.
            LOG.log(Level.INFO, "Exception occur.", e);
            DictionaryValues.handleException(e);
        }
    }
}
