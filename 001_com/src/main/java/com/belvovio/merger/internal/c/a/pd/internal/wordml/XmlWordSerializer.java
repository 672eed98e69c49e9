/*
 * Turns a tree of XmlWordElement entries into nodes of an XmlDocument, which the caller must set
 * first. serializeElement walks the tree recursively. Each element that survives the filtering
 * becomes an XmlElement attached to the node on top of a stack; it is pushed while its children
 * are written, then popped, and removed again if it ended up empty. The ToFo flag switches off the
 * shortcuts for value-only and empty elements and instead writes values as inner text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Export;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlNode;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ElementStack;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * 
 * Xml elements serializer
 * 
 */
@ApiType
@DocReference(id = "T:Aspose.Html.Rendering.Doc.ML.XmlWordSerializer")
public class XmlWordSerializer
{
    /** 
     Xml document to store
    */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.XmlWordSerializer._document")
    private XmlDocument _document;
    /**
     * Stack of open XmlElements; the top one is the parent of every node created, and an empty
     * stack means nodes go straight under the document.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.XmlWordSerializer._elements")
    private ElementStack _elements = new ElementStack();

    @PropertyMarker
    @Export
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.XmlWordSerializer.Document")
    public final XmlDocument getDocument()
    {
        return _document;
    }
    @PropertyMarker
    @Export
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.XmlWordSerializer.Document")
    public final void setDocument(XmlDocument value)
    {
        this._document = value;
    }

    // Used to generate FO codes
    @PropertyMarker
    @Export
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.XmlWordSerializer.ToFo")
    public final boolean getToFo()
    {
        return _toFo;
    }
    @PropertyMarker
    @Export
    @DocReference(id = "P:Aspose.Html.Rendering.Doc.ML.XmlWordSerializer.ToFo")
    public final void setToFo(boolean value)
    {
        this._toFo = value;
    }

    /**
     * False by default, so the value and empty-element shortcuts in serializeElement apply unless
     * a caller turns this on.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.Doc.ML.XmlWordSerializer._toFo")
    private boolean _toFo = false;

    /** 
     Appends the element to a parent.
     <p>
     @param element The element to append.
 
    */
    @Internal
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.XmlWordSerializer.CreateXmlElement(XmlWordElement)")
    private XmlElement createXmlElement(XmlWordElement element)
    {
        return createXmlElement(element.getPrefix(), element.getName(), element.getNamespace());
    }

    /** 
     Appends the element to a parent.
     <p>
     @param prefix An prefix.
     @param localName An local name.
     @param namespaceURI An namespace URI.
     @return The created element.
    */
    @Internal
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.XmlWordSerializer.CreateXmlElement(string,string,string)")
    private XmlElement createXmlElement(String prefix, String localName, String namespaceURI)
    {
        // getDocument must be non-null here, since the element is created from it.
        XmlElement node = getDocument().createElement(prefix, localName, namespaceURI);

        // Attaching happens at creation, so every created element is already in the tree before
        // its attributes and text are set.
        XmlElement parent = getParent();
        if (parent != null)
            parent.appendChild((XmlNode)node);
        else
            getDocument().appendChild((XmlNode)node);

        return node;
    }

    @Internal
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.XmlWordSerializer.GetParent()")
    private XmlElement getParent()
    {
        if (_elements.size() > 0)
            return (XmlElement)_elements.peek();
        else
            return null;
    }


    /** 
     Saves the elements.
     <p>
     @param element The element to save.
 
    */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.Doc.ML.XmlWordSerializer.SerializeElement(XmlWordElement)")
    public final void serializeElement(XmlWordElement element)
    {
        if (element == null)
            return;

        if (element.getProperties() == null && element.getValue() == null)
            return;

        // Outside FO mode a value wins over properties: the element is written from its value
        // alone and its properties are ignored.
        if (!_toFo)
        {
            // word optimization
            if (element.getValue() != null)
            {
                // ** append as a text node
                if (element.getName().length() == 0)
                {
                    // An element with an empty name adds no node; its value becomes the text of
                    // the current parent, replacing any text there.
                    getParent().setInnerText(element.getValue());

                    return;
                }
                else //** insert a standalone element
                {
                    XmlElement node = createXmlElement(element);
                    // The value is written wrapped in double quotes, so a value of 12 gives the
                    // text "12" with the quotes included.
                    node.setInnerText(StringHelper.format("\"{0}\"", new Object[]{element.getValue()}));

                    return;
                }
            }
        }

        int i; // index variable

        // ** try to not generate useless elements
        WordElement properties = element.getProperties();
        // Missing properties are treated as no attributes and no children, which matters in FO
        // mode, where such an element still gets a node.
        XmlWordAttribute[] attributes = properties == null ? new XmlWordAttribute[0] : properties.getAttributes();
        XmlWordElement[] children = properties == null ? new XmlWordElement[0] : properties.getElements();

        if (!_toFo)
        {
            // Outside FO mode an element with no attributes and no children is dropped before any
            // node is created.
            if ((attributes.length + children.length) == 0)
            {
                return;
            }
        }


        // Workaround for <t> element: text with tab should be broken
        if ("t".equals(element.getName()) && "w".equals(element.getPrefix()) && attributes.length > 0 && attributes[0].getValue() != null && "innertext".equals(attributes[0].getName()) && StringHelper.contains(attributes[0].getValue(), "\t"))
        {

            // Text holding tabs is split around each tab: for innertext "a\tb" this writes a w:t
            // with a, a w:tab, then a w:t with b; consecutive tabs give consecutive w:tab nodes
            // with no empty w:t between them.
            TextBuilder sb = new TextBuilder();

            for (i = 0; i < attributes[0].getValue().length(); i++)
            {
                if (attributes[0].getValue().charAt(i) == '\t')
                {

                    if (sb.length() > 0)
                    {
                        XmlElement node = createXmlElement(element);
                        node.setInnerText(sb.toString());
                        sb.setLength(0);
                        sb.setCapacity(0);
                    }

                    // The tab element is created under the same parent as the text pieces, in the
                    // namespace given by TokenSource.
                    createXmlElement("w", "tab", TokenSource.getInstance().getValue());
                }
                else
                {
                    sb.append(attributes[0].getValue().charAt(i));
                }
            }

            if (sb.length() > 0)
            {
                XmlElement node = createXmlElement(element);
                node.setInnerText(sb.toString());
            }
            // This path writes only the split text; other attributes and the element's children
            // are not processed.
            return;
        }

        // ** append an attributes
        XmlElement node = createXmlElement(element);

        // Attributes with a null value are skipped; innertext becomes the node's text and every
        // other name becomes an XML attribute.
        for (XmlWordAttribute attribute : attributes )
        {
            if (attribute.getValue() != null)
            {
                if ("innertext".equals(attribute.getName()))
                {
                    node.setInnerText(attribute.getValue());
                }
                else
                {
                    XmlAttribute attr;
                    // A non-empty prefix gives a namespaced attribute; otherwise a plain one with
                    // just the name.
                    if (attribute.getPrefix() != null && attribute.getPrefix().length() > 0)
                        attr = getDocument().createAttribute(attribute.getPrefix(), attribute.getName(), attribute.getNamespace());
                    else
                        attr = getDocument().createAttribute(attribute.getName());

                    attr.setValue(attribute.getValue());
                    node.getAttributes().addItem(attr);
                }
            }
        }

        // In FO mode the value is written as plain text after any innertext attribute, so it
        // replaces that text.
        if (_toFo && element.getValue() != null)
            node.setInnerText(element.getValue());

        // push the node as the parent of its children
        _elements.push(node);

        try
        {
            // ** iterate tru a children elements
            for (XmlWordElement item : children)
            {
                serializeElement(item);
            }
        }
        finally
        {
            // Popping in finally keeps the stack matched to the tree even if a child throws.
            _elements.pop();

            // A node that got no child nodes and no attributes is removed from its parent; a node
            // at the root level, with the stack now empty, stays in the document.
            if (node.getChildNodes().getCount() == 0 && node.getAttributes().size() == 0)
            {
                if (_elements.size() > 0)
                    ((XmlElement)_elements.peek()).removeChild(node);
            }
        }
    }
}
