package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ElementInfo;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ILinkStyle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.cssom.CSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.errors.DOMErrors;
import com.belvovio.merger.internal.c.a.pd.internal.resources.IStyleElement;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

/**
 * A style element that reflects the type, media and title attributes with defaults. The style
 * sheet is attached from outside, and the element itself is never rendered.
 */
@DOMObjectAttribute
@DOMNameAttribute(name = "SVGStyleElement")
public class SVGStyleElement extends SVGElement
        implements ILinkStyle, IStyleElement {
    /**
     * Gets the type of style sheet.
     */
    @DOMNameAttribute(name = "type")
    public String getType() {
        String type;
        // The default applies only when the attribute is absent. An empty type attribute is
        // returned unchanged rather than replaced by text/css.
        if (hasAttribute("type")) {
            type = getAttribute("type");
        } else {
            // The default value of 'type' is 'text/css'.
            type = "text/css";
        }
        return type;
    }

    /**
     * Sets the type of style sheet.
     */
    @DOMNameAttribute(name = "type")
    public void setType(String value) {
        // Read-only elements throw before any attribute changes. The same rule holds for media and
        // title.
        if (isReadOnly()) {
            throw DOMErrors.noModificationAllowed();
        }

        setAttribute("type", value);
    }

    /**
     * Gets the target media type of the style sheet.
     */
    @DOMNameAttribute(name = "media")
    public String getMedia() {
        String media;
        // As with type, "all" is used only when the attribute is missing. An empty media value is
        // kept.
        if (hasAttribute("media")) {
            media = getAttribute("media");
        } else {
            // The default value of 'media' is 'all'.
            media = "all";
        }
        return media;
    }

    /**
     * Sets the target media type of the style sheet.
     */
    @DOMNameAttribute(name = "media")
    public void setMedia(String value) {
        if (isReadOnly()) {
            throw DOMErrors.noModificationAllowed();
        }

        setAttribute("media", value);
    }

    /**
     * Gets the advisory title of the style sheet.
     */
    @DOMNameAttribute(name = "title")
    public String getTitle() {
        String title;
        // A missing title yields an empty string, so getTitle never returns null because of
        // absence.
        if (hasAttribute("title")) {
            title = getAttribute("title");
        } else {
            title = StringFormatter.EMPTY;
        }
        return title;
    }

    /**
     * Sets the advisory title of the style sheet.
     */
    @DOMNameAttribute(name = "title")
    public void setTitle(String value) {
        if (isReadOnly()) {
            throw DOMErrors.noModificationAllowed();
        }

        setAttribute("title", value);
    }

    /**
     * Null until setStyleSheet is called. getSheet and getStyleSheet return this same object.
     */
    private CSSStyleSheet styleSheet;

    /**
     * Gets the style sheet object for the style information defined by the <code>link</code>
     * or <code>style</code> elements.
     */
    @Override
    public IStyleSheet getSheet() {
        return styleSheet;
    }

    /**
     * Gets the style sheet object for the style information defined by the <code>link</code>
     * or <code>style</code> elements.
     */
    @Override
    public CSSStyleSheet getStyleSheet() {
        return styleSheet;
    }

    /**
     * Sets the style sheet object for the style information defined by the <code>link</code>
     * or <code>style</code> elements.
     */
    @Override
    public void setStyleSheet(CSSStyleSheet value) {
        styleSheet = value;
    }

    public SVGStyleElement(ElementInfo elementInfo, DocumentNode ownerDocument) {
        super(elementInfo, ownerDocument);
        // Unlike the script element, this keeps the flags built by the superclass and only adds
        // NON_RENDERED.
        this.flags.setFlag(Node.Flag.NON_RENDERED, true);
    }
}
