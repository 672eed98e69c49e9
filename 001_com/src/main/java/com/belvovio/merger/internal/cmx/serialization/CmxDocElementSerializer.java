/*
 * Writes and reads the four kinds of CMX document element (objects, layers, groups and procedures)
 * as a presence flag, the element's qualified type name, and then a body specific to that type.
 * write dispatches on the runtime type and read dispatches on the stored name; each hands off to a
 * private writeX/readX pair whose field order must match exactly. Layers, groups and procedures
 * end with their child element list, which CollectionSerializer writes and reads with
 * ICmxDocElement as the element type. Styles, bound boxes and names go to serializers looked up
 * from SerializerFactory, and object specs go to PolymorphicSerializer.
 */
package com.belvovio.merger.internal.cmx.serialization;

import com.belvovio.merger.internal.bundled.lib.imaging.RectangleF;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.CmxContainer;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.CmxGroup;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.CmxLayer;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.CmxObject;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.CmxProcedure;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.ICmxDocElement;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.specs.ICmxObjectSpec;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.styles.CmxFillStyle;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.styles.CmxOutline;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.cmxelements.GroupElement;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.cmxelements.LayerElement;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.cmxelements.ProcedureElement;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.serialization.ObjectSerializer;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.serialization.SerializerFactory;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.serializationutils.CollectionSerializer;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.serializationutils.ProxyObject;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.runtime.ObjectUtils;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.runtime.ResourceContext;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.runtime.StringFormatter;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.polymorphic.PolymorphicSerializer;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.types.TypeChecks;
import com.belvovio.merger.internal.bundled.lib.imaging.system.collections.Generic.IGenericList;

public class CmxDocElementSerializer implements ObjectSerializer {
    // <summary>
    // Serializes the object to writer.
    // </summary>
    // <param name="value">The object.</param>
    // <param name="writer">The writer.</param>
    @Override
    public final void write(Object value, DataWriter writer) {
        // A null element is recorded as a single false flag. read returns null when it sees that
        // flag and consumes nothing else.
        writer.writeBoolean(value != null);
        if (value == null) {
            return;
        }

        // For proxies the underlying element type is stored
        ResourceContext context = TypeChecks.isInstanceOf(value, ProxyObject.class)
                ? ObjectUtils.getType(value).getBaseType() : ObjectUtils.getType(value);
        // read resolves this qualified name with ResourceContext.forName to pick a body reader.
        // Because read compares by identity, the name has to denote CmxObject, CmxLayer, CmxGroup
        // or CmxProcedure exactly.
        writer.writeString(context.getQualifiedName());

        ICmxDocElement element = (ICmxDocElement) value;

        // The first matching check picks the body writer. Any other element type raises
        // NotSupportedException.
        if (TypeChecks.isInstanceOf(element, CmxObject.class)) {
            writeObject((CmxObject) element, writer);
        } else if (TypeChecks.isInstanceOf(element, CmxLayer.class)) {
            writeLayer((CmxLayer) element, writer);
        } else if (TypeChecks.isInstanceOf(element, CmxGroup.class)) {
            writeGroup((CmxGroup) element, writer);
        } else if (TypeChecks.isInstanceOf(element, CmxProcedure.class)) {
            writeProcedure((CmxProcedure) element, writer);
        } else {
            throw new NotSupportedException(
                    StringFormatter.format("The {0} does not supported serialize operation for objects with type {1}.",
                            new Object[]{ObjectUtils.getType(this).getName(), context.getName()}));
        }
    }

    // <summary>
    // Deserializes the object from reader.
    // </summary>
    // <param name="reader">The reader.</param>
    // <returns>The object.</returns>
    @Override
    public final Object read(DataReader reader) {
        if (!reader.readBoolean()) {
            return null;
        }

        // The resolved context is compared by identity with the type contexts of the four classes,
        // so only these exact types are accepted. Any other name, including that of a subclass,
        // reaches the exception branch.
        ResourceContext context = ResourceContext.forName(reader.readString());
        if (context == TypeChecks.typeOf(CmxObject.class)) {
            return readObject(reader);
        } else if (context == TypeChecks.typeOf(CmxLayer.class)) {
            return readLayer(reader);
        } else if (context == TypeChecks.typeOf(CmxGroup.class)) {
            return readGroup(reader);
        } else if (context == TypeChecks.typeOf(CmxProcedure.class)) {
            return readProcedure(reader);
        } else {
            throw new NotSupportedException(
                    StringFormatter.format("The {0} does not supported deserialize operation for objects with type {1}.",
                            new Object[]{ObjectUtils.getType(this).getName(), context.getName()}));
        }
    }

    /**
     * Body of a CmxObject: the fill style, the outline, and then the object spec. The spec goes
     * through PolymorphicSerializer with the declared type ICmxObjectSpec, the same type
     * readObject passes when reading it back.
     */
    private static void writeObject(CmxObject obj, DataWriter writer) {
        SerializerFactory.getSerializer(TypeChecks.typeOf(CmxFillStyle.class)).write(obj.getFillStyle(), writer);
        SerializerFactory.getSerializer(TypeChecks.typeOf(CmxOutline.class)).write(obj.getOutline(), writer);
        PolymorphicSerializer.write(obj.getObjectSpec(), TypeChecks.typeOf(ICmxObjectSpec.class), writer);
    }

    /**
     * Reads the three parts in the order writeObject wrote them and then assembles a new
     * CmxObject. A part that comes back null is passed to its setter as null.
     */
    private static CmxObject readObject(DataReader reader) {
        CmxFillStyle fillStyle =
                (CmxFillStyle) SerializerFactory.getSerializer(TypeChecks.typeOf(CmxFillStyle.class)).read(reader);
        CmxOutline outline =
                (CmxOutline) SerializerFactory.getSerializer(TypeChecks.typeOf(CmxOutline.class)).read(reader);
        ICmxObjectSpec spec = (ICmxObjectSpec) PolymorphicSerializer
                .read(TypeChecks.typeOf(ICmxObjectSpec.class), reader);

        CmxObject obj = new CmxObject();
        obj.setFillStyle(fillStyle);
        obj.setOutline(outline);
        obj.setObjectSpec(spec);
        return obj;
    }

    /**
     * Body of a layer: flags, name, number and visibility, then the child list. The name goes
     * through the String serializer from SerializerFactory rather than writeString, so readLayer
     * must read it back through that same serializer.
     */
    private static void writeLayer(CmxLayer layer, DataWriter writer) {
        writer.writeUInt32(layer.getFlags());
        SerializerFactory.getSerializer(TypeChecks.typeOf(String.class)).write(layer.getName(), writer);
        writer.writeInt32(layer.getNumber());
        writer.writeBoolean(layer.isVisible());
        writeContainer(layer, writer);
    }

    /**
     * The child list is read before the result is built because LayerElement takes its elements in
     * the constructor. The scalar fields are then applied with setters.
     */
    private static CmxLayer readLayer(DataReader reader) {
        long flags = reader.readUInt32();
        String name = (String) SerializerFactory.getSerializer(TypeChecks.typeOf(String.class)).read(reader);
        int number = reader.readInt32();
        boolean visible = reader.readBoolean();
        IGenericList<ICmxDocElement> elements = readElements(reader);

        LayerElement layer = new LayerElement(elements);
        layer.setFlags(flags);
        layer.setName(name);
        layer.setNumber(number);
        layer.setVisible(visible);
        return layer;
    }

    /**
     * Group and procedure bodies share one layout, a RectangleF bound box followed by the child
     * list. Only the type name written in write tells them apart on read.
     */
    private static void writeGroup(CmxGroup group, DataWriter writer) {
        SerializerFactory.getSerializer(TypeChecks.typeOf(com.belvovio.merger.internal.bundled.lib.imaging.RectangleF.class))
                .write(group.getBoundBox(), writer);
        writeContainer(group, writer);
    }

    private static CmxGroup readGroup(DataReader reader) {
        RectangleF boundBox = TypeChecks
                .unboxTo(SerializerFactory.getSerializer(TypeChecks.typeOf(com.belvovio.merger.internal.bundled.lib.imaging.RectangleF.class)).read(reader),
                        com.belvovio.merger.internal.bundled.lib.imaging.RectangleF.class);
        IGenericList<ICmxDocElement> elements = readElements(reader);

        // GroupElement receives the children at construction, and the bound box is set afterwards.
        GroupElement group = new GroupElement(elements);
        group.setBoundBox(boundBox);
        return group;
    }

    private static void writeProcedure(CmxProcedure procedure, DataWriter writer) {
        SerializerFactory.getSerializer(TypeChecks.typeOf(com.belvovio.merger.internal.bundled.lib.imaging.RectangleF.class))
                .write(procedure.getBoundBox(), writer);
        writeContainer(procedure, writer);
    }

    /**
     * Mirrors readGroup, but builds a ProcedureElement around the children.
     */
    private static CmxProcedure readProcedure(DataReader reader) {
        RectangleF boundBox = TypeChecks
                .unboxTo(SerializerFactory.getSerializer(TypeChecks.typeOf(com.belvovio.merger.internal.bundled.lib.imaging.RectangleF.class)).read(reader),
                        com.belvovio.merger.internal.bundled.lib.imaging.RectangleF.class);
        IGenericList<ICmxDocElement> elements = readElements(reader);

        ProcedureElement procedure = new ProcedureElement(elements);
        procedure.setBoundBox(boundBox);
        return procedure;
    }

    /**
     * Shared tail for layers, groups and procedures. The element type ICmxDocElement.class must
     * match the one readElements passes to readList.
     */
    private static void writeContainer(CmxContainer container, DataWriter writer) {
        CollectionSerializer.writeList(ICmxDocElement.class, container.getElements(), writer, null);
    }

    /**
     * Returns the children as the IGenericList that the LayerElement, GroupElement and
     * ProcedureElement constructors take.
     */
    private static IGenericList<ICmxDocElement> readElements(DataReader reader) {
        return CollectionSerializer.readList(ICmxDocElement.class, reader);
    }
}
