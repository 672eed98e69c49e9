/*
 * Fills "{{"-style placeholders in an HTML document tree through a TemplateEngine strategy. merge
 * configures the strategy with the settings and the template string, stores it, then walks the
 * document from its root element. Every later step reads the strategy back from the stored field,
 * so merge must run before mergeElement is used. mergeElement fills text nodes, attribute values
 * and leaf elements, and recurses into other children. It hands elements marked with a data_merge
 * "#foreach" attribute to the strategy, which may queue elements for removal once the walk of that
 * level ends.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.NamedNodeMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.merging.MergeSettings;
import com.belvovio.merger.internal.c.a.pd.internal.query.QueryHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.MemberName;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeConverter;

import java.util.Iterator;

class DataMergeProcessor {
    private static final String PLACEHOLDER_START = "{{";
    private static final String PLACEHOLDER_END = "}}";

    /**
     * The attribute name is compared after invariant lower-casing, so DATA_MERGE or Data_Merge
     * also match.
     */
    private static final String MERGE_ATTRIBUTE = "data_merge";
    private static final String FOREACH_DIRECTIVE = "#foreach";

    private HTMLDocument document_;
    private HTMLDocument resultDocument_;
    private TemplateEngine mergeStrategy;

    @MemberName(name = "MergeStrategy")
    private TemplateEngine getMergeStrategy() {
        return mergeStrategy;
    }

    @MemberName(name = "MergeStrategy")
    private void setMergeStrategy(TemplateEngine value) {
        mergeStrategy = value;
    }

    public DataMergeProcessor(HTMLDocument document) {
        this.document_ = document;
    }

    /**
     * Options are applied before the template is loaded. The strategy is stored before
     * mergeDocument runs because mergeDocument and mergeElement fetch it through getMergeStrategy.
     */
    public final void merge(TemplateEngine strategy, String tempate, MergeSettings scope) {
        strategy.applyOptions(scope);
        strategy.loadTemplate(tempate);
        setMergeStrategy(strategy);
        mergeDocument();
    }

    private void mergeDocument() {

        // The walk starts at the root element, with the data context the strategy exposes after
        // loading the template.
        mergeElement(document_.getDocumentElement(), getMergeStrategy().getDataContext());
    }

    private static boolean isMergeAttribute(Attr attr) {
        return MERGE_ATTRIBUTE.equals(StringFormatter.toLowerInvariant(attr.getName()));
    }

    private static boolean isForeachAttribute(Attr attr) {
        // The null check is needed because mergeElement passes null when a child had no data_merge
        // attribute whose value contains "{{".
        return attr != null && isMergeAttribute(attr)
            && StringFormatter.startsWith(attr.getValue(), FOREACH_DIRECTIVE);
    }

    final void mergeElement(Element element, Object dataContext) {
        // Both child lists are copied up front, so filling or deleting nodes does not change the
        // sets being iterated.
        GenericList<Element> children = QueryHelper.toList(element.getChildren());

        GenericList<Node> textNodes = QueryHelper.toList(QueryHelper.where(Node.class, element.getChildNodesInternal(),
            new PropertyGetter<Node, Boolean>() {
            @Override
            public Boolean invoke(Node node) {
                return node.getNodeType() == Node.TEXT_NODE;
            }
        }));

        Iterator<Node> text = textNodes.iterator();
        while (text.hasNext()) {
            Node textNode = text.next();
            if (textNode.getTextContent().contains(PLACEHOLDER_START)) {
                textNode.setTextContent(getMergeStrategy().fillPlaceholders(textNode.getTextContent()));
            }
        }

        Attr dataMergeAttr;
        GenericList<Element> forDeletion = new GenericList<Element>();
        Iterator<Element> iterator = children.iterator();
        while (iterator.hasNext()) {
            // This is reset for each child, and if several attributes qualify the last one seen
            // wins. A data_merge attribute is recorded only when its value contains "{{", and its
            // own value is never filled.
            dataMergeAttr = null;
            Element htmlElement = iterator.next();

            NamedNodeMap attributes = htmlElement.getAttributes();
            Iterator<Attr> att = attributes.iterator();
            while (att.hasNext()) {
                Attr attribute = att.next();
                if (attribute.getValue().contains(PLACEHOLDER_START)) {
                    if (isMergeAttribute(attribute)) {
                        dataMergeAttr = attribute;
                    } else {
                        attribute.setValue(getMergeStrategy().fillPlaceholders(attribute.getValue()));
                    }
                }
            }

            // A child with no element children is filled as a whole through its text content, so a
            // #foreach on such a leaf is not processed.
            if (htmlElement.getChildElementCount() == 0) {
                if (htmlElement.getTextContent().contains(PLACEHOLDER_START)) {
                    htmlElement.setTextContent(getMergeStrategy().fillPlaceholders(htmlElement.getTextContent()));
                }
            } else if (isForeachAttribute(dataMergeAttr)) {
                // The strategy receives this processor so it can call mergeElement back, and it
                // may add elements to forDeletion.
                getMergeStrategy().processForeach(this, htmlElement, forDeletion);
            } else {
                mergeElement(htmlElement, dataContext);
            }

        }

        // Removal waits until all children are visited. Each pass detaches the first queued
        // element from its parent and drops the node that removeChild returned from the queue.
        while (forDeletion.size() > 0) {
            Element forDeletionItem = QueryHelper.first(forDeletion);

            Node remObj = forDeletionItem.getParentElement().removeChild(forDeletionItem);
            forDeletion.remove(TypeConverter.asType(remObj, Element.class));
        }
    }
}
