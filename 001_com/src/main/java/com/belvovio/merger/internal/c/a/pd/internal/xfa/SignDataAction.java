/*
 * signData element. It defaults operation to Sign and target, use and usehref to empty strings.
 * getRequires names the filter and manifest elements, and createEmpty returns a new instance with
 * these defaults.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;

class SignDataAction extends ElementBase {
    public SignDataAction() {
        Attributes.define(this, "operation", TypeCast.box(XfaConstants.SignOperation.Sign));
        Attributes.define(this, "target", StringHelper.Empty);
        Attributes.define(this, "use", StringHelper.Empty);
        Attributes.define(this, "usehref", StringHelper.Empty);
    }

    @Override
    public ElementNode createEmpty() {
        return new SignDataAction();
    }

    static String actionName() {
        return "signData";
    }

    @Override
    public String getName() {
        return actionName();
    }

    @Override
    public String[] getRequires() {
        // A new array is built on each call, so a caller can change it without affecting later
        // calls.
        return new String[]{FilterElement.elementName(), ManifestElement.elementName()};
    }
}
