/*
 * Acts as the HTML-specific DOM implementation for one browsing context: it builds HTML documents,
 * creates script-backed event listeners, and maps a tag name to its element class. createElement
 * upper-cases the local name, looks it up in the fixed HTML_ELEMENT_NAMES list, and switches on
 * the position found. The list order and the case numbers therefore form one table that must
 * change together. Names outside the list produce an HTMLUnknownElement. Both document factories
 * pass getBrowsingContext() to the new document.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLAddressElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLAnchorElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLAppletElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLAreaElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLBRElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLBaseElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLBaseFontElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLBodyElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLButtonElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLCanvasElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDListElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDataListElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDirectoryElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDivElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFieldSetElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFontElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFormElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFrameElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLFrameSetElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLHRElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLHeadElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLHeadingElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLHtmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLIFrameElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLImageElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLInputElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLLIElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLLabelElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLLegendElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLLinkElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLMapElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLMetaElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLModElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLNoScriptElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOListElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLObjectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOptGroupElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLOptionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLParagraphElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLParamElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLPreElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLQuoteElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLScriptElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLSelectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLStyleElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableCaptionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableCellElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableColElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableRowElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTableSectionElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTemplateElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTextAreaElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLTitleElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLUListElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLUnknownElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.events.IEventListener;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

@DOMObjectAttribute
@DOMNameAttribute(name = "DOMImplementationHTML")
public class HTMLDOMImplementation
        extends DOMImplementationBase {
    /**
     * Ordered list of the upper-case tag names that createElement recognises; only the position of
     * a name matters, because createElement switches on indexOf. There are 93 entries, at
     * positions 0 to 92. Inserting, removing or reordering one shifts every later position and
     * maps those names to the wrong element class unless the case labels are renumbered to match.
     * For example, H1 to H6 sit at 20 to 25, INS and DEL at 37 and 38, and VIDEO is last at 92.
     */
    private static final com.belvovio.merger.internal.c.a.pd.internal.utilities.RenderingIntentMap HTML_ELEMENT_NAMES =
                                                                                                                    new com.belvovio.merger.internal.c.a.pd.internal.utilities.RenderingIntentMap(
                                                                                                                            "A",
                                                                                                                            "ADDRESS",
                                                                                                                            "APPLET",
                                                                                                                            "AREA",
                                                                                                                            "BASE",
                                                                                                                            "BASEFONT",
                                                                                                                            "BODY",
                                                                                                                            "BR",
                                                                                                                            "BUTTON",
                                                                                                                            "CANVAS",
                                                                                                                            "DATALIST",
                                                                                                                            "DIR",
                                                                                                                            "DIV",
                                                                                                                            "DL",
                                                                                                                            "FIELDSET",
                                                                                                                            "FONT",
                                                                                                                            "FORM",
                                                                                                                            "FRAME",
                                                                                                                            "FRAMESET",
                                                                                                                            "HEAD",
                                                                                                                            "H1",
                                                                                                                            "H2",
                                                                                                                            "H3",
                                                                                                                            "H4",
                                                                                                                            "H5",
                                                                                                                            "H6",
                                                                                                                            "HR",
                                                                                                                            "HTML",
                                                                                                                            "IFRAME",
                                                                                                                            "IMG",
                                                                                                                            "INPUT",
                                                                                                                            "LABEL",
                                                                                                                            "LEGEND",
                                                                                                                            "LI",
                                                                                                                            "LINK",
                                                                                                                            "MAP",
                                                                                                                            "META",
                                                                                                                            "INS",
                                                                                                                            "DEL",
                                                                                                                            "OBJECT",
                                                                                                                            "OL",
                                                                                                                            "OPTGROUP",
                                                                                                                            "OPTION",
                                                                                                                            "P",
                                                                                                                            "PARAM",
                                                                                                                            "PRE",
                                                                                                                            "Q",
                                                                                                                            "SCRIPT",
                                                                                                                            "NOSCRIPT",
                                                                                                                            "SELECT",
                                                                                                                            "STYLE",
                                                                                                                            "CAPTION",
                                                                                                                            "TH",
                                                                                                                            "TD",
                                                                                                                            "COL",
                                                                                                                            "TABLE",
                                                                                                                            "TR",
                                                                                                                            "TBODY",
                                                                                                                            "THEAD",
                                                                                                                            "TFOOT",
                                                                                                                            "TEXTAREA",
                                                                                                                            "UL",
                                                                                                                            "EMBED",
                                                                                                                            "TITLE",
                                                                                                                            "TEMPLATE",
                                                                                                                            "ARTICLE",
                                                                                                                            "SECTION",
                                                                                                                            "NAV",
                                                                                                                            "ASIDE",
                                                                                                                            "HEADER",
                                                                                                                            "FOOTER",
                                                                                                                            "EM",
                                                                                                                            "STRONG",
                                                                                                                            "DFN",
                                                                                                                            "CODE",
                                                                                                                            "SAMP",
                                                                                                                            "KBD",
                                                                                                                            "VAR",
                                                                                                                            "CITE",
                                                                                                                            "ABBR",
                                                                                                                            "ACRONYM",
                                                                                                                            "WBR",
                                                                                                                            "DD",
                                                                                                                            "DT",
                                                                                                                            "NOFRAMESET",
                                                                                                                            "SPAN",
                                                                                                                            "B",
                                                                                                                            "I",
                                                                                                                            "U",
                                                                                                                            "BLOCKQUOTE",
                                                                                                                            "TIME",
                                                                                                                            "AUDIO",
                                                                                                                            "VIDEO");

    /**
     * Hands the browsing context to the base class; the two document factories read it back
     * through getBrowsingContext.
     */
    public HTMLDOMImplementation(com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext browsingContext) {
        super(browsingContext);
    }

    /**
     * Returns a new HTMLDocumentImpl for the stored browsing context, with the doctype added as a
     * child when one is given.
     */
    @Override
    public DocumentNode createDocument(String namespaceUri, String qualifiedName, DocumentType doctype) {
        DocumentNode document = new com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDocumentImpl(getBrowsingContext());
        // A null doctype is allowed and leaves the new document without a doctype node from this
        // call. A non-null one goes through the normal appendChild path, so any checks appendChild
        // makes apply to it.
        if (doctype != null) {
            document.appendChild(doctype);
        }
        return document;
    }

    /**
     * Produces the same kind of document as createDocument with a null doctype: a fresh
     * HTMLDocumentImpl for the stored browsing context.
     */
    @Override
    public DocumentNode createHTMLDocument(String title) {
        return new com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDocumentImpl(getBrowsingContext());
    }

    /**
     * Builds a listener from script code for the given event type. The target must be a Node: it
     * is cast without a check and the browsing context is taken from its owning document. A
     * non-Node target therefore raises ClassCastException, and a node whose nodeDocument is null
     * raises NullPointerException.
     */
    @Override
    public IEventListener createEventListener(EventTarget target, String type) {
        return new com.belvovio.merger.internal.c.a.pd.internal.listeners.ScriptCodeEventListener(((Node) target).nodeDocument.getBrowsingContext(),
                                                                         target,
                                                                         type);
    }

    /**
     * Builds a listener that wraps an existing script value. Unlike the string overload, this one
     * also accepts targets that are not nodes, provided they are BrowsingContextOwner instances.
     */
    @Override
    public IEventListener createEventListener(EventTarget target, JsValue value) {
        // Picks the source of the browsing context. When TypeConverter.isInstanceOf reports a
        // Node, the context comes from the node's document. Any other target is cast to
        // BrowsingContextOwner and asked directly, so a target that is neither fails on that cast.
        com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext browsingContext = com.belvovio.merger.internal.c.a.pd.internal.utilities.TypeConverter
                .isInstanceOf(target, Node.class)
                                               ? ((Node) target).nodeDocument.getBrowsingContext()
                                               : ((com.belvovio.merger.internal.c.a.pd.internal.contexts.BrowsingContextOwner) target).getBrowsingContext();

        return new com.belvovio.merger.internal.c.a.pd.internal.listeners.ScriptValueEventListener(browsingContext, target, value);
    }

    /**
     * Maps a qualified name to a new element object for the given document. Only the local name
     * decides the class: the prefix and namespace URI are not consulted here, though the whole
     * qualifiedName is handed to the element constructor. Every branch, including default, returns
     * a newly constructed element.
     */
    @Override
    public Element createElement(QualifiedName qualifiedName, DocumentNode document) {
        // Upper-casing with toUpperInvariant lets lower- or mixed-case tags match the upper-case
        // list. For example "div" and "Div" both become "DIV", found at position 12, which selects
        // HTMLDivElement. Without this step, typical lower-case HTML tags would fall through to
        // HTMLUnknownElement.
        String name = StringFormatter.toUpperInvariant(qualifiedName.getLocalName());
        // indexOf gives the name's position in HTML_ELEMENT_NAMES, and each case label below is
        // such a position. Names that share an element class are grouped as fall-through labels.
        // Any result matching no label goes to default.
        switch (HTML_ELEMENT_NAMES.indexOf(name)) {
            // Position 0 is "A", the anchor element. Positions 0 to 19 follow the list with one
            // class per name, from A through HEAD.
            case 0:
                return new HTMLAnchorElement(qualifiedName, document);
            case 1:
                return new HTMLAddressElement(qualifiedName, document);
            case 2:
                return new HTMLAppletElement(qualifiedName, document);
            case 3:
                return new HTMLAreaElement(qualifiedName, document);
            case 4:
                return new HTMLBaseElement(qualifiedName, document);
            case 5:
                return new HTMLBaseFontElement(qualifiedName, document);
            // Position 6 is BODY and 19 is HEAD; together with HTML at 27 these document-structure
            // tags each get their own class.
            case 6:
                return new HTMLBodyElement(qualifiedName, document);
            case 7:
                return new HTMLBRElement(qualifiedName, document);
            // Position 8 is BUTTON. The other form controls are spread through the list: OPTGROUP
            // at 41, OPTION at 42, INPUT at 30, SELECT at 49 and TEXTAREA at 60. When editing,
            // find each entry by name rather than by its neighbours.
            case 8:
                return new HTMLButtonElement(qualifiedName, document);
            case 9:
                return new HTMLCanvasElement(qualifiedName, document);
            case 10:
                return new HTMLDataListElement(qualifiedName, document);
            // Position 11 is the DIR tag, created as HTMLDirectoryElement; DL at 13 gets
            // HTMLDListElement instead.
            case 11:
                return new HTMLDirectoryElement(qualifiedName, document);
            case 12:
                return new HTMLDivElement(qualifiedName, document);
            case 13:
                return new HTMLDListElement(qualifiedName, document);
            case 14:
                return new HTMLFieldSetElement(qualifiedName, document);
            case 15:
                return new HTMLFontElement(qualifiedName, document);
            case 16:
                return new HTMLFormElement(qualifiedName, document);
            // Positions 17 and 18 are FRAME and FRAMESET. NOFRAMESET, at 84, is not grouped with
            // them and gets a plain HTMLElement.
            case 17:
                return new HTMLFrameElement(qualifiedName, document);
            case 18:
                return new HTMLFrameSetElement(qualifiedName, document);
            case 19:
                return new HTMLHeadElement(qualifiedName, document);
            // Positions 20 to 25 are H1 through H6, and all six share HTMLHeadingElement. For
            // example "h3" upper-cases to "H3" at position 22 and lands here.
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return new HTMLHeadingElement(qualifiedName, document);
            case 26:
                return new HTMLHRElement(qualifiedName, document);
            case 27:
                return new HTMLHtmlElement(qualifiedName, document);
            case 28:
                return new HTMLIFrameElement(qualifiedName, document);
            // Position 29 is IMG, not IMAGE: only the tag "img", in any case, reaches
            // HTMLImageElement, while "image" is not in the list and becomes an unknown element.
            case 29:
                return new HTMLImageElement(qualifiedName, document);
            case 30:
                return new HTMLInputElement(qualifiedName, document);
            case 31:
                return new HTMLLabelElement(qualifiedName, document);
            case 32:
                return new HTMLLegendElement(qualifiedName, document);
            case 33:
                return new HTMLLIElement(qualifiedName, document);
            // Position 34 is LINK and 36 is META; SCRIPT at 47 and STYLE at 50 likewise have their
            // own classes.
            case 34:
                return new HTMLLinkElement(qualifiedName, document);
            case 35:
                return new HTMLMapElement(qualifiedName, document);
            case 36:
                return new HTMLMetaElement(qualifiedName, document);
            // Positions 37 and 38 are INS and DEL, both built as HTMLModElement.
            case 37:
            case 38:
                return new HTMLModElement(qualifiedName, document);
            case 39:
                return new HTMLObjectElement(qualifiedName, document);
            case 40:
                return new HTMLOListElement(qualifiedName, document);
            case 41:
                return new HTMLOptGroupElement(qualifiedName, document);
            case 42:
                return new HTMLOptionElement(qualifiedName, document);
            case 43:
                return new HTMLParagraphElement(qualifiedName, document);
            case 44:
                return new HTMLParamElement(qualifiedName, document);
            case 45:
                return new HTMLPreElement(qualifiedName, document);
            // Position 46 is Q only. BLOCKQUOTE, at 89, does not come here but falls into the
            // generic HTMLElement group.
            case 46:
                return new HTMLQuoteElement(qualifiedName, document);
            case 47:
                return new HTMLScriptElement(qualifiedName, document);
            case 48:
                return new HTMLNoScriptElement(qualifiedName, document);
            case 49:
                return new HTMLSelectElement(qualifiedName, document);
            case 50:
                return new HTMLStyleElement(qualifiedName, document);
            // Position 51 is CAPTION; the remaining table tags take positions 52 to 59.
            case 51:
                return new HTMLTableCaptionElement(qualifiedName, document);
            // Positions 52 and 53 are TH and TD, so header and data cells share
            // HTMLTableCellElement.
            case 52:
            case 53:
                return new HTMLTableCellElement(qualifiedName, document);
            // Position 54 is COL. COLGROUP is not in the list, so it is created as
            // HTMLUnknownElement.
            case 54:
                return new HTMLTableColElement(qualifiedName, document);
            case 55:
                return new HTMLTableElement(qualifiedName, document);
            case 56:
                return new HTMLTableRowElement(qualifiedName, document);
            // Positions 57 to 59 are TBODY, THEAD and TFOOT, all built as HTMLTableSectionElement.
            case 57:
            case 58:
            case 59:
                return new HTMLTableSectionElement(qualifiedName, document);
            case 60:
                return new HTMLTextAreaElement(qualifiedName, document);
            case 61:
                return new HTMLUListElement(qualifiedName, document);
            // Position 62 is EMBED. EMBED and TIME, AUDIO and VIDEO at 90 to 92 are the only names
            // mapped to classes named by full package path rather than through the imported
            // HTML-prefixed set.
            case 62:
                return new com.belvovio.merger.internal.c.a.pd.internal.html.EmbedElement(qualifiedName, document);
            // Position 63 is TITLE, which comes after EMBED in the list rather than near HEAD at
            // 19.
            case 63:
                return new HTMLTitleElement(qualifiedName, document);
            // Position 64 is TEMPLATE, the last name with a dedicated class before the generic
            // run.
            case 64:
                return new HTMLTemplateElement(qualifiedName, document);
            // Positions 65 to 89 run from ARTICLE to BLOCKQUOTE: sectioning tags, phrase tags such
            // as EM, STRONG, B, I, U and SPAN, and also DD, DT, WBR and NOFRAMESET. None has a
            // specialised class, and all are created as plain HTMLElement. This differs from
            // default: a listed name here yields HTMLElement, while an unlisted one yields
            // HTMLUnknownElement. Adding a name to this run means inserting it before TIME and
            // renumbering 90 to 92.
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
                return new HTMLElement(qualifiedName, document);
            // Positions 90, 91 and 92 are TIME, AUDIO and VIDEO, the last three list entries. Any
            // name appended after VIDEO needs a new case label of 93 or more.
            case 90:
                return new com.belvovio.merger.internal.c.a.pd.internal.html.TimeElement(qualifiedName, document);
            case 91:
                return new com.belvovio.merger.internal.c.a.pd.internal.html.AudioElement(qualifiedName, document);
            case 92:
                return new com.belvovio.merger.internal.c.a.pd.internal.html.VideoElement(qualifiedName, document);
            // Reached for names not in the list, for example a custom tag "my-widget" upper-cased
            // to "MY-WIDGET". The element still receives the full qualified name and document, so
            // an unknown tag yields an HTMLUnknownElement rather than being rejected here.
            default:
                return new HTMLUnknownElement(qualifiedName, document);
        }
    }
}
