/*
 * submit element. It defaults embedPDF to false, format to Xdp, and target, textEncoding,
 * xdpContent, use and usehref to empty strings. getRequires lists the element names from
 * EncryptDataAction and SignDataAction, and createEmpty returns a new instance with these
 * defaults.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;

class SubmitAction extends ElementBase {
    public SubmitAction() {
        Attributes.define(this, "embedPDF", false);
        Attributes.define(this, "format", TypeCast.box(XfaConstants.SubmitFormat.Xdp));
        Attributes.define(this, "target", StringHelper.Empty);
        Attributes.define(this, "textEncoding", StringHelper.Empty);
        Attributes.define(this, "xdpContent", StringHelper.Empty);
        Attributes.define(this, "use", StringHelper.Empty);
        Attributes.define(this, "usehref", StringHelper.Empty);
    }

    @Override
    public ElementNode createEmpty() {
        return new SubmitAction();
    }

    static String actionName() {
        return "submit";
    }

    @Override
    public String getName() {
        return actionName();
    }

    @Override
    public String[] getRequires() {
        // SignDataAction.actionName() returns signData, and each call builds a new array.
        return new String[]{EncryptDataAction.elementName(), SignDataAction.actionName()};
    }
}
