/*
 * Renders an object element as a box with its data URL as background image, but only after a
 * network request for that URL succeeds. With no data, or a failed response, it returns true and
 * renders nothing.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlines;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLObjectElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.INetworkService;
import com.belvovio.merger.internal.c.a.pd.internal.visitors.PseudoElementVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.layout.StyleRules;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssUrlValue;

public class ObjectStrategy
    extends PseudoElementVisitor
{    
    @Override
    public boolean enterElement(Element element) {
        HTMLObjectElement object = ((HTMLObjectElement) element);
        
        if (object.getData() == null) {
            return true;
        }
                
        // The data value is resolved against the base URI of the environment's active document,
        // which need not be the element's own document.
        Url url = getContext().getEnvironment().getService(INetworkService.class).getUrlResolver().resolve(getContext().getEnvironment().getActiveDocument().getBaseURI(), object.getData());
        RequestMessage request = new RequestMessage(url);
        try {
            ResponseMessage response = getContext().getEnvironment().getNetwork().send(request);
            // Both messages are disposed in finally blocks, the response before the request,
            // whether the check returns, falls through or send throws.
            try {
                if (!response.isSuccess()) {
                    return true;
                }                    
            } finally {
                if (response != null) {
                    response.dispose();
                }
            }
        } finally {
            if (request != null) {
                request.dispose();
            }
        }
        
        // Only the resolved href is kept; the response body is not read here, and the style refers
        // to the URL by its href.
        StyleRules style = new StyleRules();
        style.setBackgroundImage(new CssUrlValue(url.getHref()));

        getContext().getRenderer().beginObject(element).withStyle(style).close();
        
        // Returns false once the object box is emitted. exitElement has nothing to close because
        // beginObject was closed at once.
        return false;
    }

    @Override
    public void exitElement(Element element) {        
    }
}
