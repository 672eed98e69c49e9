/*
 * Models a group entity: a name and two short flags stored as tags under the "AcDbGroup" subclass
 * name, plus a list of handle tags for its members. The three tag fields are final, so the
 * accessors read and write the values inside the tags rather than swapping the tag objects, while
 * the member list can be replaced as a whole. Visitors reach the entity through accept.
 */
package com.belvovio.merger.internal.c.a.i.internal.cad.entities;

import com.belvovio.merger.internal.cad.common.core.internal.tags.HandleProperty;
import com.belvovio.merger.internal.cad.common.core.internal.tags.ShortProperty;
import com.belvovio.merger.internal.cad.common.core.internal.tags.TagFactory;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;
import com.belvovio.merger.internal.cad.common.core.system.collections.Generic.List;

public class GroupObject extends CadEntity {

    /**
     * AcDbGroup
     */
    private final HandleProperty name;
    /**
     * AcDbGroup
     */
    private final ShortProperty unnamedFlag;
    /**
     * AcDbGroup
     */
    private final ShortProperty selectableFlag;

    /**
     * AcDbGroup
     */
    private List<HandleProperty> entities;

    public GroupObject() {
        // Object type 50 marks this entity kind for readers of CadEntity's object type.
        this.setObjectType(50);

        // The name is kept in a handle-typed tag, and getName and setName go through that tag's
        // value.
        this.name = (HandleProperty) TagFactory
                .create(300, this, "AcDbGroup");

        this.unnamedFlag = (ShortProperty) TagFactory
                .create(70, this, "AcDbGroup");

        this.selectableFlag = (ShortProperty) TagFactory
                .create(71, this, "AcDbGroup");

        this.entities = new List<HandleProperty>();
    }

    /**
     * Delegates to the tag, so the name is whatever the tag holds now, including changes made
     * through other references to the same tag.
     */
    public final String getName() {
        return name.getValue();
    }

    public final void setName(String value) {
        name.setValue(value);
    }

    /**
     * The tag returns a boxed value, and shortValue narrows it to the primitive short this
     * accessor returns.
     */
    public final short getUnnamedFlag() {
        return unnamedFlag.getValue().shortValue();
    }

    public final void setUnnamedFlag(short value) {
        unnamedFlag.setValue(value);
    }

    public final short getSelectableFlag() {
        return selectableFlag.getValue().shortValue();
    }

    public final void setSelectableFlag(short value) {
        selectableFlag.setValue(value);
    }

    /**
     * Returns the live list, so edits to it change this group's members without a setter call.
     */
    public final List<HandleProperty> getEntities() {
        return entities;
    }

    public final void setEntities(List<HandleProperty> value) {
        entities = value;
    }

    @Override
    public void accept(EntityVisitor visitor) {
        visitor.visit(this);
    }
}
