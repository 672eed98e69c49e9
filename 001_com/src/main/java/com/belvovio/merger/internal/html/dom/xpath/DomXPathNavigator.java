/*
 * Lets an XPath engine walk an HTML DOM tree through the navigator interface. One mutable cursor
 * (currentNode) moves among parent, children, siblings, attributes and id targets, and every
 * property getter reports on whatever node the cursor sits on. rootNode is the upper bound:
 * moveToParent stops there, and getNodeType gives it its own code. Attribute walking keeps an
 * index (atrNumber) into the owner element's attribute map, so moveToFirstAttribute must come
 * before moveToNextAttribute. selectChildren gives ChildrenIterator a clone of the navigator, and
 * the iterator moves that clone onto each child the name filter accepts, so callers read each
 * match through getCurrent.
 */
package com.belvovio.merger.internal.html.dom.xpath;

import com.belvovio.merger.internal.c.a.pd.internal.html.collections.NamedNodeMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.collections.NodeList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Comment;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.NodeFilter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.traversal.filters.NodeNameFilter;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.xml.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XPathNodeIterator;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XPathNavigator;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNameTable;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DocReference(value = "T:Aspose.Html.Dom.XPath.DomXPathNavigator")
@ApiType
public class DomXPathNavigator extends XPathNavigator implements Cloneable {

    /**
     * Created lazily by getNameTable on the first request and reused after that.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.XPath.DomXPathNavigator.nameTable")
    private NameTable nameTable;
    /**
     * Upper bound for moveToParent; set by the constructor and replaced only by moveTo.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.XPath.DomXPathNavigator.rootNode")
    private Node rootNode;

    /**
     * Delegates to the node under the cursor, like the other getters here, so the result changes
     * as the navigator moves.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.DomXPathNavigator.BaseURI")
    public String getBaseURI() {
        return currentNode.getBaseURI();
    }

    /**
     * The cursor. It starts at rootNode and is reassigned by each successful move method and by
     * ChildrenIterator.moveNext on its cloned navigator; a failed move leaves it unchanged.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.XPath.DomXPathNavigator.currentNode")
    private Node currentNode;

    /**
     * Reports false whatever node the cursor is on.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.DomXPathNavigator.IsEmptyElement")
    public boolean isEmptyElement() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.DomXPathNavigator.LocalName")
    public String getLocalName() {
        return currentNode.getLocalName();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.DomXPathNavigator.Name")
    public String getName() {
        return currentNode.getNodeName();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.DomXPathNavigator.NameTable")
    public XmlNameTable getNameTable() {
        if (nameTable == null) {
            nameTable = new NameTable();
        }
        return nameTable;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.DomXPathNavigator.NamespaceURI")
    public String getNamespaceURI() {
        // Returns the node's namespace URI only when it is non-null and is not the default
        // namespace for that node. Otherwise it returns the empty string, so an element in the
        // default namespace reports no namespace.
        if (!currentNode.isDefaultNamespace(currentNode.getNamespaceURI()) && currentNode.getNamespaceURI() != null) {
            return currentNode.getNamespaceURI();
        }
        return StringHelper.Empty;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.DomXPathNavigator.NodeType")
    public int getNodeType() {
        // The root is checked before the switch, so a root element or document reports 0 instead
        // of its DOM-type code. Document and element nodes both map to 1, and any node type
        // without a case falls to 9.
        if (currentNode.equals(rootNode))
            return 0;

        switch (currentNode.getNodeType()) {
            case Node.ATTRIBUTE_NODE:
                return 2;

            case Node.COMMENT_NODE:
                return 8;

            case Node.TEXT_NODE:
                return 4;

            case Node.DOCUMENT_NODE:
                return 1;

            case Node.ELEMENT_NODE:
                return 1;

            default:
                return 9;
        }
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.DomXPathNavigator.Prefix")
    public String getPrefix() {
        return currentNode.getPrefix();
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.XPath.DomXPathNavigator.Value")
    public String getValue() {
        // Attribute and text nodes give their node value, comments their data, and elements their
        // text content. Any other type, such as a document, falls back to toString.
        switch (currentNode.getNodeType()) {
            case Node.ATTRIBUTE_NODE:
                return currentNode.getNodeValue();
            case Node.COMMENT_NODE:
                return ((Comment) currentNode).getData();
            case Node.TEXT_NODE:
                return currentNode.getNodeValue();
            case Node.ELEMENT_NODE:
                return currentNode.getTextContent();
            default:
                return currentNode.toString();
        }
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.#ctor(Node)")
    public DomXPathNavigator(Node rootNode) {
        // Both fields start at the root, so a new navigator reports the root's properties and
        // cannot move above it.
        this.rootNode = rootNode;
        this.currentNode = rootNode;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.Clone()")
    public XPathNavigator cloneNavigator() {
        // Returns the object from cloneObject, cast back to this class; selectChildren relies on
        // it to give ChildrenIterator a cursor of its own.
        return (DomXPathNavigator) cloneObject();
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.GetCurrentNode()")
    public final Node getCurrentNode() {
        return currentNode;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.IsSamePosition(XPathNavigator)")
    public boolean isSamePosition(XPathNavigator other) {
        // Positions match only when the other navigator is of this class and holds the identical
        // node object, the same root and the same attribute index; a navigator of any other type
        // compares false.
        DomXPathNavigator otherNavigator = TypeCast.tryCast(other, DomXPathNavigator.class);
        if (otherNavigator != null) {
            return otherNavigator.currentNode == this.currentNode && otherNavigator.rootNode == this.rootNode && otherNavigator.atrNumber == this.atrNumber;
        }
        return false;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.MoveTo(XPathNavigator)")
    public boolean moveTo(XPathNavigator other) {
        // Copies all three position fields from another navigator of this class. For any other
        // type it returns false and the cursor stays put.
        DomXPathNavigator otherNavigator = TypeCast.tryCast(other, DomXPathNavigator.class);
        if (otherNavigator != null) {
            this.currentNode = otherNavigator.currentNode;
            this.rootNode = otherNavigator.rootNode;
            this.atrNumber = otherNavigator.atrNumber;
            return true;
        }
        return false;
    }

    /**
     * Index of the current attribute within its owner's attribute map. moveToFirstAttribute resets
     * it to 0 and moveToNextAttribute advances it; other moves leave it as it is.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.XPath.DomXPathNavigator.atrNumber")
    private int atrNumber;

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.MoveToFirstAttribute()")
    public boolean moveToFirstAttribute() {
        // The index is reset before the node type is checked, so it becomes 0 even when the move
        // fails. From an attribute the walk restarts at the owner's first attribute. An element
        // with no attributes returns false, and the cursor stays where it was.
        atrNumber = 0;
        NamedNodeMap map;
        if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
            map = ((Element) currentNode).getAttributes();
        } else if (currentNode.getNodeType() == Node.ATTRIBUTE_NODE) {
            map = (((Attr) currentNode).getOwnerElement()).getAttributes();
        } else {
            return false;
        }

        if (map.getLength() == 0)
            return false;

        currentNode = map.getItem(atrNumber);
        return true;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.MoveToFirstChild()")
    public boolean moveToFirstChild() {
        // A childless node returns false without moving.
        if (currentNode.getFirstChild() == null) {
            return false;
        }

        currentNode = currentNode.getFirstChild();
        return true;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.MoveToFirstNamespace(XPathNamespaceScope)")
    public boolean moveToFirstNamespace(int xPathNamespaceScope) {
        // Namespace axes are not navigated; both namespace moves report failure.
        return false;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.MoveToId(string)")
    public boolean moveToId(String id) {
        // The id is looked up in the document that owns the current node, so the cursor can jump
        // anywhere in that document, even outside rootNode's subtree.
        Element elementById = currentNode.nodeDocument.getElementById(id);
        if (elementById == null) {
            return false;
        }

        currentNode = elementById;
        return true;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.MoveToNext()")
    public boolean moveToNext() {
        if (currentNode.getNextSibling() == null) {
            return false;
        }

        currentNode = currentNode.getNextSibling();
        return true;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.MoveToNextAttribute()")
    public boolean moveToNextAttribute() {
        // Expects the cursor to be on an attribute reached through moveToFirstAttribute, because
        // atrNumber indexes the owner's map. With 3 attributes and atrNumber 2, the length equals
        // 2 + 1 and it returns false. With atrNumber 1 it pre-increments to 2 and moves to the
        // last attribute.
        NamedNodeMap map = ((Attr) currentNode).getOwnerElement().getAttributes();

        if (map.getLength() == atrNumber + 1)
            return false;

        currentNode = map.getItem(++atrNumber);
        return true;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.MoveToNextNamespace(XPathNamespaceScope)")
    public boolean moveToNextNamespace(int xPathNamespaceScope) {
        return false;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.MoveToParent()")
    public boolean moveToParent() {
        // The root check comes first, so the navigator never climbs above the node it was built
        // on. An attribute's parent is taken as its owner element, because in the DOM an Attr has
        // no parent node. A null parent returns false.
        if (currentNode.equals(rootNode)) {
            return false;
        }

        Node parent;
        if (currentNode.getNodeType() == Node.ATTRIBUTE_NODE) {
            parent = ((Attr) currentNode).getOwnerElement();
        } else {
            parent = currentNode.getParentNode();
        }
        if (parent != null) {
            currentNode = parent;
            return true;
        }
        return false;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.MoveToPrevious()")
    public boolean moveToPrevious() {
        if (currentNode.getPreviousSibling() == null) {
            return false;
        }

        currentNode = currentNode.getPreviousSibling();
        return true;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.SelectChildren(string,string)")
    public XPathNodeIterator selectChildren(String name, String namespaceURI) {
        // Only name filters the children; namespaceURI is not used. The cursor node's children are
        // iterated with a clone of this navigator, so this navigator stays where it is.
        return new DomXPathNavigator.ChildrenIterator(this.currentNode, (DomXPathNavigator) this.cloneNavigator(), name);
    }

    /**
     * Wraps the checked CloneNotSupportedException in an IllegalStateException; the class declares
     * Cloneable.
     */
    protected Object cloneObject() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.Clone()")
    public Object deepClone() {
        // Gives the same result as cloneNavigator.
        return this.cloneNavigator();
    }

    @ApiType
    @DocReference(value = "T:Aspose.Html.Dom.XPath.DomXPathNavigator.ChildrenIterator")
    static class ChildrenIterator extends XPathNodeIterator implements Cloneable {
        @Internal2
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.XPath.DomXPathNavigator.ChildrenIterator.childs")
        private final NodeList childs;
        /**
         * Next position in childs to examine; rejected children are counted too.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.Dom.XPath.DomXPathNavigator.ChildrenIterator.index")
        private int index;
        /**
         * Number of accepted children so far: 0 before the first successful moveNext and 1 after
         * it.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.Dom.XPath.DomXPathNavigator.ChildrenIterator.curPos")
        private int curPos;
        @Internal2
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.XPath.DomXPathNavigator.ChildrenIterator.filter")
        private final NodeFilter filter;
        /**
         * getCurrent returns this same object after every move, so a caller that needs to keep a
         * position must clone it.
         */
        @Internal2
        @Constant
        @DocReference(value = "F:Aspose.Html.Dom.XPath.DomXPathNavigator.ChildrenIterator.navigator")
        private final DomXPathNavigator navigator;

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.XPath.DomXPathNavigator.ChildrenIterator.Current")
        public XPathNavigator getCurrent() {
            return this.navigator;
        }

        @Override
        @PropertyMarker
        @ApiOverride
        @Exported
        @DocReference(value = "P:Aspose.Html.Dom.XPath.DomXPathNavigator.ChildrenIterator.CurrentPosition")
        public int getCurrentPosition() {
            return curPos;
        }

        @ApiType
        @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.ChildrenIterator.#ctor(Node,DomXPathNavigator,string)")
        ChildrenIterator(Node node, DomXPathNavigator nav, String name) {
            this.childs = Node.ChildNodesHelper.getChildNodes(node);
            this.filter = new NodeNameFilter(name);
            this.navigator = nav;
        }

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.ChildrenIterator.Clone()")
        public XPathNodeIterator cloneIterator() {
            return (XPathNodeIterator) this.cloneIteratorObject();
        }

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.ChildrenIterator.MoveNext()")
        public boolean moveNext() {
            // index is advanced before the accept test, so a rejected child is never examined
            // twice, and a match reaches the node just tested through index - 1. With three
            // children where only the second is accepted, the first call examines positions 0 and
            // 1, leaves index at 2 and curPos at 1, and returns true. The next call examines
            // position 2, rejects it and returns false.
            while (index < childs.getLength()) {
                short flag = filter.acceptNode(childs.get_Item(index));

                ++index;

                if (flag == NodeFilter.FILTER_ACCEPT) {
                    navigator.currentNode = childs.get_Item(index - 1);

                    ++curPos;
                    return true;
                }
            }

            return false;
        }

        /**
         * Uses the same exception wrapping as the outer class's cloneObject.
         */
        protected Object cloneIteratorObject() {
            try {
                return this.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Dom.XPath.DomXPathNavigator.ChildrenIterator.Clone()")
        public Object deepClone() {
            return this.cloneIterator();
        }
    }
}
