/*
 * Resolves merge fields against XML data that loadData reads into a document, whose document
 * element becomes both the root and the current context. Every lookup chooses one of two modes
 * from getPathType. In XPath mode the names are joined into an expression and evaluated with
 * selectNodes on the current context. In the other mode the code walks child elements itself,
 * comparing names case-insensitively. Field values come from the text of the first match, or ""
 * when nothing matches. Child-item lookups return every match, possibly an empty list. The lookups
 * dereference the current context, so loadData or setDataContext has to run before them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.converter;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.html.HtmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNodeList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.util.Iterator;

@ApiType
@DocReference(value = "T:Aspose.Html.Converters.MergeStrategyXml")
public class MergeStrategyXml extends MergeStrategy {
    /**
     * Holds the document parsed by loadData. Each load replaces it.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Converters.MergeStrategyXml.m_xdoc")
    private XmlDocument2 xmlDocument;

    /**
     * Returns the node that field lookups start from. loadData points it at the document element,
     * and setDataContext can move it to another node.
     */
    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Converters.MergeStrategyXml.CurrContext")
    private XmlNode getCurrContext() {
        return currContext;
    }

    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Converters.MergeStrategyXml.CurrContext")
    private void setCurrContext(XmlNode value) {
        currContext = ((XmlNode) (value));
    }

    private XmlNode currContext;

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Converters.MergeStrategyXml.DataContext")
    public Object getDataContext() {
        return getCurrContext();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Converters.MergeStrategyXml.DataContext")
    protected final void setDataContext(Object value) {
        setCurrContext(((XmlNode) TypeCast.cast(value, XmlNode.class)));
    }

    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Converters.MergeStrategyXml.RootElement")
    private XmlNode getRootElement() {
        return rootElement;
    }

    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Converters.MergeStrategyXml.RootElement")
    private void setRootElement(XmlNode value) {
        rootElement = ((XmlNode) (value));
    }

    private XmlNode rootElement;

    @Exported
    @DocReference(value = "M:Aspose.Html.Converters.MergeStrategyXml.#ctor(HTMLDocument)")
    public MergeStrategyXml(HtmlDocument doc) {
        super(doc);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Converters.MergeStrategyXml.GetComposedFieldValue(string[])")
    protected String getComposedFieldValue(String[] names) {
        getCurrContext();
        XmlNode context;
        XmlNodeList nodes2;
        String result = "";
        // In XPath mode the names form a relative path from the current context, and the text of
        // the first selected node is returned.
        if (getPathType().isXPath()) {
            String xpath = "";
            // Joins the names with "/", so {"order", "item", "price"} becomes "order/item/price".
            // An empty names array leaves the expression empty.
            for (int i = 0; i < names.length; ++i) {
                String name = names[i];
                xpath = StringHelper.concat(xpath, StringHelper.concat(new String[] { i == 0 ? "" : "/", name }));
            }
            nodes2 = ((XmlNode) getCurrContext()).selectNodes(xpath);
            result = nodes2.size() > 0 ? nodes2.get(0).getText() : "";
        } else {
            // In the other mode each step descends into the first child element whose name equals
            // the current name, ignoring case.
            List2<XmlNode> nodes = new List2<XmlNode>();
            context = getCurrContext();
            int lastIndex = names.length - 1;
            nextName:
            for (int i = 0; i < names.length; i++) {
                // Take the first child matching the current name (case-insensitive)
                Iterator iterator = context.getChildNodes().iterator();
                try {
                    XmlNode node;
                    do {
                        if (!iterator.hasNext()) {
                            // No child matches the current name. The labelled break leaves both
                            // loops, so nodes stays empty and the result is "".
                            break nextName;
                        }
                        node = ((XmlNode) TypeCast.cast(iterator.next(), XmlNode.class));
                    } while (node == null || !StringHelper.equals(StringHelper.toLower(node.getName()), StringHelper.toLower(names[i])));
                    // At the last name the match is recorded. The continue then ends the outer
                    // loop, because i is already at its bound.
                    if (i == lastIndex) {
                        nodes.addItem(node);
                        continue;
                    }
                    // Descends into the first match only, so later siblings with the same name are
                    // never searched. For example, with two <item> children under the context,
                    // {"item", "price"} only looks inside the first one.
                    context = node;
                } finally {
                    // Iterators that hold resources are released even when the loop leaves early
                    // through the labelled break.
                    if (TypeCast.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
            // nodes can hold at most one node here, added at the last step. Without it the result
            // stays "".
            if (nodes.size() > 0) {
                result = nodes.get_Item(0).getText();
            }
        }
        return result;
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Converters.MergeStrategyXml.GetDataContextChildItems(object,string)")
    protected IGenericList<Object> getDataContextChildItems(final Object comment, String pattern) {
        XmlNode context = TypeCast.cast(comment, XmlNode.class);
        ItemList list = new ItemList(ModeScore);
        if (getPathType().isXPath()) {
            // Prefixing "child::" limits the XPath to direct children, so "item" becomes
            // "child::item".
            String xpath = StringHelper.concat(new String[] { "child::", pattern });
            XmlNodeList nodes = ((XmlNode) getCurrContext()).selectNodes(xpath);
            Iterator iterator = nodes.iterator();
            try {
                while (iterator.hasNext()) {
                    list.addItem(iterator.next());
                }
            } finally {
                if (TypeCast.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        } else {
            // Outside XPath mode every direct child whose name equals the pattern, ignoring case,
            // is added in document order.
            Iterator iterator = getCurrContext().getChildNodes().iterator();
            try {
                while (iterator.hasNext()) {
                    XmlNode node = ((XmlNode) TypeCast.cast(iterator.next(), XmlNode.class));

                    if (node != null && StringHelper.equals(StringHelper.toLower(node.getName()), StringHelper.toLower(pattern))) {
                        list.addItem(node);
                    }
                }
            } finally {
                if (TypeCast.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        return list;
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Converters.MergeStrategyXml.GetDataContextChildItems(object,string[])")
    protected IGenericList<Object> getDataContextChildItems(Object comment, String[] pattern) {
        XmlNode context = TypeCast.cast(comment, XmlNode.class);
        ItemList list = new ItemList(ModeScore);
        // As in getComposedFieldValue, the parts are joined with "/", but here all selected nodes
        // are kept, not just the first.
        if (getPathType().isXPath()) {
            String xpath = "";
            for (int i = 0; i < pattern.length; ++i) {
                String name = pattern[i];
                xpath = StringHelper.concat(xpath, StringHelper.concat(new String[] { i == 0 ? "" : "/", name }));
            }
            XmlNodeList nodes = ((XmlNode) getCurrContext()).selectNodes(xpath);
            Iterator iterator = nodes.iterator();
            try {
                while (iterator.hasNext()) {
                    list.addItem(iterator.next());
                }
            } finally {
                if (TypeCast.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        } else {
            // Walks level by level, keeping every match at each level rather than the first. For
            // example, with {"order", "item"} the first pass gathers all <order> children of the
            // start node and the second pass gathers all <item> children of those. A level with no
            // matches leaves nothing to search, so the result is an empty list.
            int lastIndex = pattern.length - 1;
            List2<XmlNode> contextNodes = new List2<XmlNode>();
            contextNodes.addItem(context);
            for (int i = 0; i < pattern.length; i++) {
                String nodeNameToLower = StringHelper.toLower(pattern[i]);

                List2<XmlNode> nextContextNodes = new List2<XmlNode>();
                Iterator contextIterator = contextNodes.iterator();
                try {
                    while (contextIterator.hasNext()) {
                        Iterator childIterator = ((XmlNode) contextIterator.next()).getChildNodes().iterator();
                        try {
                            while (childIterator.hasNext()) {
                                XmlNode node = ((XmlNode) TypeCast.cast(childIterator.next(), XmlNode.class));

                                if (node != null && StringHelper.equals(StringHelper.toLower(node.getName()), nodeNameToLower)) {
                                    if (i == lastIndex) {
                                        list.addItem(node);
                                    } else {
                                        nextContextNodes.addItem(node);
                                    }
                                }
                            }
                        } finally {
                            if (TypeCast.isInstance(childIterator, Disposable.class)) {
                                ((Disposable) childIterator).dispose();
                            }
                        }
                    }
                } finally {
                    if (TypeCast.isInstance(contextIterator, Disposable.class)) {
                        ((Disposable) contextIterator).dispose();
                    }
                }

                // Matches at the last level went straight into the result, so the frontier only
                // advances between levels.
                if (i < lastIndex) {
                    contextNodes.clear();
                    contextNodes = nextContextNodes;
                }
            }
        }
        return list;
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Converters.MergeStrategyXml.GetSingleFieldValue(string)")
    protected String getSingleFieldValue(String name) {
        String result = "";
        // In XPath mode the name is taken as an axis step, "child::" followed by the name,
        // evaluated from the current context.
        if (getPathType().isXPath()) {
            String xpath = StringHelper.concat(new String[] { "child::", name });
            XmlNodeList nodes = ((XmlNode) getCurrContext()).selectNodes(xpath);
            result = nodes.size() > 0 ? nodes.get(0).getText() : "";
        } else {
            // Outside XPath mode every match is gathered, but only the first match's text is used.
            List2<XmlNode> nodes = new List2<XmlNode>();
            Iterator iterator = getCurrContext().getChildNodes().iterator();
            try {
                while (iterator.hasNext()) {
                    XmlNode node = ((XmlNode) TypeCast.cast(iterator.next(), XmlNode.class));

                    if (node != null && StringHelper.equals(StringHelper.toLower(node.getName()), StringHelper.toLower(name))) {
                        nodes.addItem(node);
                    }
                }
            } finally {
                if (TypeCast.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            if (nodes.size() > 0) {
                result = nodes.get_Item(0).getText();
            }
        }

        return result;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Converters.MergeStrategyXml.LoadData(string)")
    public void loadData(String path) {
        // A fresh document is built on every call. Setting the root element and then the context
        // resets any context chosen earlier through setDataContext.
        xmlDocument = new XmlDocument2();
        xmlDocument.load(path);
        setRootElement(xmlDocument.getDocumentElement());
        setCurrContext(getRootElement());
    }
}
