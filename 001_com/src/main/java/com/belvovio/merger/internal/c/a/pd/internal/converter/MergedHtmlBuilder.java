/*
 * Fills an HTML template in place by walking its element tree and handing each piece of text that
 * holds a '{{' field to a MergeStrategy. build first gives the strategy its load options and data,
 * stores it, and then walks from the document element. At each level, traverseHtmlDocTree merges
 * direct text-node children, non-directive attributes and the text of leaf elements. Other
 * elements are either walked recursively or, when their data_merge directive contains '#foreach',
 * passed to the strategy's expandRepeatable with that level's removal list. Queued elements are
 * detached only after every child of the level has been visited.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.support.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.support.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.support.Function;
import com.belvovio.merger.internal.c.a.pd.internal.support.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.support.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.support.Static;
import com.belvovio.merger.internal.c.a.pd.internal.linq.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.templates.TemplateLoadOptions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Merges the HTMLDocume5nt with the confored merge data template
 */
@ApiType
@DocReference(reference = "T:Aspose.Html.Converters.MergedHtmlBuilder")
public class MergedHtmlBuilder {
    /**
     * Name of the attribute that carries a data merge directive.
     */
    @Documented
    @Internal2
    @DocReference(reference = "F:Aspose.Html.Converters.MergedHtmlBuilder.A_DATAMERGE")
    private static final String A_DATAMERGE = "data_merge";
    /**
     * Opening delimiter of a merge field.
     */
    @Documented
    @Internal2
    @DocReference(reference = "F:Aspose.Html.Converters.MergedHtmlBuilder.L2BR")
    private static final String L2BR = "{{";
    /**
     * Data merge attribute value that marks a repeatable element.
     */
    @Documented
    @Internal2
    @DocReference(reference = "F:Aspose.Html.Converters.MergedHtmlBuilder.M_FOREACH")
    private static final String M_FOREACH = "#foreach";
    /**
     * Closing delimiter of a merge field.
     */
    @Documented
    @Internal2
    @DocReference(reference = "F:Aspose.Html.Converters.MergedHtmlBuilder.R2BR")
    private static final String R2BR = "}}";
    /**
     * The html document template.
     */
    @Internal2
    @DocReference(reference = "F:Aspose.Html.Converters.MergedHtmlBuilder.{m_resultDoc,m_templateDoc}")
    private HTMLDocument templateDoc;
    /**
     * The result doc
     */
    @Internal2
    @DocReference(reference = "F:Aspose.Html.Converters.MergedHtmlBuilder.{m_resultDoc,m_templateDoc}")
    private HTMLDocument resultDoc;
    /**
     * The merge strategy.
     */
    private MergeStrategy mergeStrategy;

    /**
     * Provide an interface to access merge strategy.
     */
    @PropertyMarker
    @Internal2
    @DocReference(reference = "P:Aspose.Html.Converters.MergedHtmlBuilder.MergeStrategy")
    private MergeStrategy getMergeStrategy() {
        return mergeStrategy;
    }

    /**
     * Only build sets the strategy; traverseHtmlDocTree reads it through getMergeStrategy, so
     * build must run first whenever the walk meets a '{{' field.
     */
    @PropertyMarker
    @Internal2
    @DocReference(reference = "P:Aspose.Html.Converters.MergedHtmlBuilder.MergeStrategy")
    private void setMergeStrategy(MergeStrategy value) {
        mergeStrategy = value;
    }

    /**
     * Initializes a new instance of the MergedHtmlBuilder class.
     *
     */
    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.MergedHtmlBuilder.#ctor(HTMLDocument)")
    public MergedHtmlBuilder(HTMLDocument templateDoc) {
        // Only keeps the template; nothing is merged until build, which then rewrites this same
        // document.
        this.templateDoc = templateDoc;
    }

    /**
     * Build merging html document.
     */
    @Exported
    @DocReference(reference = "M:Aspose.Html.Converters.MergedHtmlBuilder.Build(MergeStrategy,string,TemplateLoadOptions)")
    public final void build(MergeStrategy strategy, String stringValue, TemplateLoadOptions templateLoadOptions) {
        // The strategy gets its load options and data before it is stored and the walk starts,
        // because every merge call below goes through it.
        strategy.setLoadOptions(templateLoadOptions);

        strategy.setDataContent(stringValue);

        setMergeStrategy(strategy);

        // The template's own nodes are rewritten; no separate result document is produced here.
        buildDocTreeByTemplate();
    }

    /**
     * Determines whether the attribute is a data merge attribute.
     */
    @Internal2
    @Static
    @DocReference(reference = "M:Aspose.Html.Converters.MergedHtmlBuilder.IsDataMergeAttribute(Attr)")
    private static boolean isDataMergeAttribute(Attr attr) {
        // The name match ignores case, so 'DATA_MERGE' and 'data_merge' both count, but the
        // underscore must be present.
        return A_DATAMERGE.equals(StringHelper.toLower(attr.getName()));
    }

    /**
     * Determines whether the attribute is a data merge attribute marking a repeatable element.
     */
    @Internal2
    @Static
    @DocReference(reference = "M:Aspose.Html.Converters.MergedHtmlBuilder.IsRepeatableMarker(Attr)")
    private static boolean isRepeatableMarker(Attr attr) {
        // Null-safe because the walk passes null when an element has no data_merge attribute
        // containing '{{'. A value such as '{{#foreach items}}' qualifies, while '{{items}}' does
        // not.
        return attr != null && (isDataMergeAttribute(attr)) && StringHelper.contains(attr.getValue(), M_FOREACH);
    }

    /**
     * Implements pre-order traversing walking throught all of the tree.
     *
     */
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Converters.MergedHtmlBuilder.TraverseHtmlDocTree(Element,object)")
    public final void traverseHtmlDocTree(Element docElement, Object o) {
        // The child elements are gathered into a list before any text or attributes at this level
        // are merged.
        final List2 docChildren = BoxIterable.toList(docElement.getChildren());

        // Selects only the direct text-node children of docElement; text inside child elements is
        // handled by the child branch further down.
        Iterator enumerator = BoxIterable
                .toList(BoxIterable.where(Node.class, Node.Traversal.childNodes(docElement),
                        new Function<Node, Boolean>() {
                            @Override
                            public Boolean invoke(Node node) {
                                // Node type 3 is the DOM text-node type, and masking with 65535
                                // reads the type as an unsigned 16-bit value.
                                return (node.getNodeType() & 65535) == 3;
                            }
                        }))
                .iterator();

        try {
            while (enumerator.hasNext()) {
                // A text node containing '{{' has its whole content replaced by mergeText's
                // result; for example, all of 'Hi {{name}}!' goes to the strategy as one string.
                Node marked = (Node) enumerator.next();
                // get marked text nodes
                if (StringHelper.contains(marked.getTextContent(), L2BR))

                {
                    // replace its content
                    marked.setTextContent(getMergeStrategy().mergeText(marked.getTextContent()));
                }
            }
        } finally {
            // Most Java iterators are not Disposable; this check disposes only the ones that are.
            if (TypeCast.is(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }

        // Elements queued here by the strategy are detached only after every child of this level
        // has been visited.
        List2<Element> removeList = new List2<Element>();
        Iterator enumerator1 = docChildren.iterator();
        try {
            while (enumerator1.hasNext()) {
                Element child = (Element) enumerator1.next();
                // Stays null unless a data_merge attribute with '{{' in its value is found, which
                // is why isRepeatableMarker checks for null.
                Attr foreachAttr = null;
                Iterator enumerator2 = child.getAttributes().iterator();
                try {
                    while (enumerator2.hasNext()) {
                        Attr attr = (Attr) enumerator2.next();
                        // Only attributes containing '{{' are touched. A data_merge attribute is
                        // remembered rather than merged, so its directive text stays in place, and
                        // if several qualify the last one seen wins.
                        if (StringHelper.contains(attr.getValue(), L2BR)) {
                            if (isDataMergeAttribute(attr)) {
                                foreachAttr = attr;
                            } else {
                                attr.setValue(getMergeStrategy().mergeText(attr.getValue()));
                            }
                        }
                    }
                } finally {
                    if (TypeCast.is(enumerator2, Disposable.class)) {
                        ((Disposable) enumerator2).dispose();
                    }
                }

                // An element without child elements counts as a leaf: its whole textContent is
                // merged and replaced, even when it carries a '#foreach' directive, which then has
                // no effect.
                if (child.getChildElementCount() == 0) {
                    if (StringHelper.contains(child.getTextContent(), L2BR)) {
                        child.setTextContent(getMergeStrategy().mergeText(child.getTextContent()));
                    }
                } else {
                    // A repeatable element is handed to the strategy instead of being walked here;
                    // because the strategy receives this builder and the removal list, it can call
                    // traverseHtmlDocTree and queue elements for removal.
                    if (isRepeatableMarker(foreachAttr)) {
                        getMergeStrategy().expandRepeatable(this, child, removeList);
                    } else {
                        // Ordinary elements with child elements are walked recursively with the
                        // same data object.
                        traverseHtmlDocTree(child, o);
                    }
                }
            }
        } finally {
            if (TypeCast.is(enumerator1, Disposable.class)) {
                ((Disposable) enumerator1).dispose();
            }
        }

        // Each pass detaches the first queued element from its parent and drops the returned node
        // from the list, stopping once the list is empty.
        while (removeList.size() > 0) {
            Element el = (Element) BoxIterable.first(removeList);
            Element removeEl = TypeCast.as(el.getParentElement().removeChild(el), Element.class);
            removeList.removeItem(removeEl);
        }
    }

    /**
     * Walks through the template document and merges data into it.
     */
    @Internal2
    @DocReference(reference = "M:Aspose.Html.Converters.MergedHtmlBuilder.buildDocTreeByTemplate()")
    private void buildDocTreeByTemplate() {

        // The walk starts at the root element and passes the strategy's data context along as the
        // data object.
        Element docElement = templateDoc.getDocumentElement();
        traverseHtmlDocTree(docElement, getMergeStrategy().getDataContext());
    }

}
