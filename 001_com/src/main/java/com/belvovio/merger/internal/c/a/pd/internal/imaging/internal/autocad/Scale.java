package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.properties.PropertyFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;

/**
 * A scale list entry specifies the properties of a scale which may be assigned to a viewport.
 */
public class Scale extends DxfObject {
    public Scale() {
        setObjectType(94);
        // None of the five created tags is kept in a field. Each is created with this object as
        // owner under "AcDbScale", so this class has no typed accessor for any of them.
        PropertyFactory.create(70, this, "AcDbScale");
        PropertyFactory.create(300, this, "AcDbScale");
        PropertyFactory.create(140, this, "AcDbScale");
        PropertyFactory.create(141, this, "AcDbScale");
        PropertyFactory.create(290, this, "AcDbScale");
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }
}
