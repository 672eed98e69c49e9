/*
 * Holds per-document state for XFA processing. This state is the namespace root used for template
 * queries, the resource resolver, the font provider, the base URI, a node cache, and pending and
 * processed element lists, which the getters expose as the live objects. Parse helpers turn
 * attribute text into booleans, date-times, integers and lengths in points. parseLength converts
 * pt, in, cm, mm, em and % suffixes with the invariant culture, and logs and returns 0 on bad
 * input. Only parseDateTime uses the context's own culture.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.xml.DataNodeList;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.xml.NamespaceContext;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringBuilderHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Uri;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.resources.ResourceResolver;
import com.belvovio.merger.internal.c.a.pd.internal.fontproviders.FontProvider;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class XfaDocumentContext {

    private static final Logger LOG = LoggerFactory.getLogger(XfaDocumentContext.class.getName());

    private NamespaceContext rootNode;
    private ResourceResolver resourceResolver;
    private FontProvider fontProvider = null;
    private CultureInfo2 culture;
    /**
     * The constructor always overwrites this initial value with its baseUri argument.
     */
    private Uri baseUri = new Uri("res://xfa.exe/");

    public FontProvider getFontProvider() {
        return fontProvider;
    }

    /**
     * Both lists are handed out by reference, so callers add and remove items directly.
     */
    private List2<ElementNode> pendingItems = new List2<ElementNode>();

    private List2<ElementNode> processedItems = new List2<ElementNode>();

    public List2<ElementNode> getPendingItems() {
        return pendingItems;
    }

    public ResourceResolver getResourceResolver() {
        return resourceResolver;
    }

    public NamespaceContext getRootNode() {
        return rootNode;
    }

    XfaDocumentContext(NamespaceContext rootNode, ResourceResolver resourceResolver, FontProvider fontProvider, Uri baseUri) {
        // Cloning keeps the decimal-separator change away from the shared current culture, so
        // date-time parsing in this context always expects '.'.
        this.culture = (CultureInfo2)CultureInfo2.getCurrentCulture().deepClone();
        this.culture.getNumberFormat().setNumberDecimalSeparator(".");

        this.rootNode = rootNode;
        this.resourceResolver = resourceResolver;
        this.fontProvider = fontProvider;
        this.baseUri = baseUri;
    }

    /**
     * Returns matching nodes from the template node specified by the given name.
     * @return Collection of the template nodes.
     */
    DataNodeList resolveTemplate(String name, XmlElement template) {
        // The name is prefixed with the tpl namespace, so "field" becomes the query "tpl:field".
        // The tpl prefix must be bound in rootNode.
        return template.selectNodes(StringHelper.format("tpl:{0}", new Object[]{name}), this.rootNode);
    }

    /**
     * Finds template nodes by element names.
     * @return The array of the attribute / subelement names found among element children.
     */
    String[] getMatchingNames(XmlElement element, String[] itemNames) {
        // Each child is cast to XmlElement and kept when its name equals any requested name. The
        // result follows child order and keeps repeated names.
        List2<String> foundItems = new List2<String>();
        Iterator iterator = element.getChildNodes().iterator();
        while (iterator.hasNext()) {
            XmlElement node = (XmlElement) iterator.next();
            boolean isFound = false;
            for (String item : itemNames) {
                if (StringHelper.areEqual(item, node.getName())) {
                    isFound = true;
                    break;
                }

            }

            if (isFound) {
                foundItems.addItem(node.getName());
            }
        }
        return (String[]) foundItems.toArray(new String[0]);
    }

    /**
     * Parses numeric length value in points.
     * @param length Input string value to parse
     * @return Parsed numeric length value in points
     */
    static float parseLength(String length) {
        // Uses 10 points as the em size, so "2em" becomes 20.
        return parseLength(length, 10.0f);
    }

    /**
     * Only the text before the first occurrence of the unit suffix is parsed. The factors are in
     * ×72, cm ×28.35 and mm ×2.835, so "2.54cm" gives about 72.009 and "5mm" gives 14.175. Text
     * with no known suffix is read as points.
     */
    static float parseLength(String length, float emContext) {
        try {
            if (StringHelper.endsWith(length, "pt")) {
                return FloatHelper.parse(StringHelper.substring(length, 0,
                        StringHelper.indexOf(length, "pt")), 511, CultureInfo2.getInvariantCulture());
            }
            else if (StringHelper.endsWith(length, "in")) {
                return (FloatHelper.parse(StringHelper.substring(length, 0,
                        StringHelper.indexOf(length, "in")), 511, CultureInfo2.getInvariantCulture()) * 72);
            }
            else if (StringHelper.endsWith(length, "cm")) {
                return (FloatHelper.parse(StringHelper.substring(length, 0,
                        StringHelper.indexOf(length, "cm")), 511, CultureInfo2.getInvariantCulture()) * 28.35f);
            }
            else if (StringHelper.endsWith(length, "mm")) {
                return (FloatHelper.parse((StringHelper.substring(length, 0,
                        StringHelper.indexOf(length, "mm"))), 511, CultureInfo2.getInvariantCulture()) * 2.835F);
            }
            else if (StringHelper.endsWith(length, "%")) {
                // percentages are returned as the bare number
                return FloatHelper.parse(
                        (StringHelper.substring(length, 0, StringHelper.indexOf(length, "%"))), 511,
                        CultureInfo2.getInvariantCulture()) * 1.0f;
            }
            else if (StringHelper.endsWith(length, "em")) {
                return FloatHelper.parse(
                        (StringHelper.substring(length, 0, StringHelper.indexOf(length, "em"))), 511,
                        CultureInfo2.getInvariantCulture()) * emContext;
            }
            else {
                return FloatHelper.parse(length,
                        511, CultureInfo2.getInvariantCulture());
            }
        } catch (RuntimeException exc) {
            // Any parse failure, including null or malformed text, collapses to 0 rather than
            // propagating.
            LOG.log(Level.INFO, "Exception occur.", exc);
            // bad length
            return 0f;
        }
    }

    /**
     * Parses bool attribute.
     */
    boolean parseBoolean(XmlElement attr) {
        // Empty or missing values are rejected. Otherwise any nonzero integer counts as true, so
        // "1" gives true and "0" gives false.
        if (StringHelper.isNullOrEmpty(attr.getValue()))
            throw new ArgumentException2();

        return IntParser.parse(attr.getValue()) != 0;
    }

    /**
     * Parses DateTime attribute.
     */
    StringBuilderHelper parseDateTime(XmlElement attr) {
        // A null value means the attribute is absent and yields null. An empty value is treated as
        // malformed and throws.
        if (attr.getValue() == null)
            return null;

        if (StringHelper.isNullOrEmpty(attr.getValue()))
            throw new ArgumentException2();

        return StringBuilderHelper.parse(attr.getValue(), 511, this.culture);
    }

    /**
     * Parses Number attribute.
     */
    Float parseFloat(XmlElement attr) {
        // An absent or empty value gives null, but malformed text gives 0, because parseLength
        // swallows the error. A value such as "1in" comes back as 72.
        if (StringHelper.isNullOrEmpty(attr.getValue()))
            return null;

        return parseLength(attr.getValue());
    }

    /**
     * Parses Integer attribute.
     */
    Integer parseInteger(XmlElement attr) {
        try {
        // This exception is thrown only to be caught just below, so a missing, empty or unparsable
        // value all return null.
        if (attr.getRawValue() == null || attr.getRawValue().length() == 0)
            throw new ArgumentException2();

        return IntParser.parse(attr.getRawValue());
        }
        catch(RuntimeException exc) {
            LOG.log(Level.INFO, "Exception occur.", exc);
            // bad integer value, consume exception
            return null;
        }
    }

    /**
     * Gets node's string value.
     */
    String getStringValue(XmlElement attr) {
        return attr.getValue();
    }

    /**
     * Gets non-empty attribute value.
     */
    String getNonEmptyValue(XmlElement attr) {
        // Uses the raw value, not getValue, and maps an empty string to null.
        if (attr.getRawValue().length() == 0)
            return null;

        return attr.getRawValue();
    }

    /**
     * For elements will return text contents, for attributes same as Value.
     */
    String getTextContent(XmlElement node) {
        return node.getInnerText();
    }

    public NodeCache getCache() {
        return this.cache;
    }

    /**
     * Created once per context and never replaced, so every caller of getCache shares the same
     * instance.
     */
    private final NodeCache cache = new NodeCache();

    public List2<ElementNode> getProcessedItems() {
        return processedItems;
    }

    public Uri getBaseUri() {
        return baseUri;
    }
}
