/*
 * Defines the XFA exObject element: six attributes that all start empty, a copy that is a new
 * default-valued instance rather than a clone, and the list of child types it accepts.
 */
package com.belvovio.merger.internal.c.a.pd.internal.xfa;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

class ExObjectElement extends ElementBase {
    public ExObjectElement() {
        Attributes.add(this, "archive", StringHelper.Empty);
        Attributes.add(this, "classId", StringHelper.Empty);
        Attributes.add(this, "codeBase", StringHelper.Empty);
        Attributes.add(this, "codeType", StringHelper.Empty);
        Attributes.add(this, "use", StringHelper.Empty);
        Attributes.add(this, "usehref", StringHelper.Empty);
    }

    @Override
    public ElementNode copy() {
        return new ExObjectElement();
    }

    static String getElementName() {
        return "exObject";
    }

    @Override
    public String getName() {
        return getElementName();
    }

    @Override
    public String[] getAllowedTypes() {
        // The list holds this element's own name, so exObject elements may nest inside one
        // another.
        return new String[]{ExtrasElement.getElementName(), "boolean", "date", "dateTime", "decimal", "exData", getElementName(), "float", ImageElement.getElementName(), "integer", "text", "time"};
    }
}
