/*
 * Encodes a node as a positional binary record and decodes it back, using boolean markers to say
 * which optional parts follow. write emits a presence flag, cref, a marker choosing WrapperItem or
 * MatrixItem data, the data, anchor, closed flag and color. It then emits a marker for the flags
 * int and, inside that branch, a marker for the array fields. read consumes the same sequence and
 * uses the two markers to build a NodeBase, FlaggedNode or NodeWithArrays. Nested values go
 * through SerializationHelper with an explicit type, and nothing names the fields on the stream,
 * so both methods must change together.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodeserializers;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serializationhelpers.SerializationHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.arrayhelpers.ArrayCopyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binaryio.BinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binaryio.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.typehelpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.Serializer;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.ColorData;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.SegmentData;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.FlaggedNode;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.ItemBase;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.ItemRef;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.MatrixItem;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.NodeBase;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.NodeWithArrays;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.WrapperItem;
import com.belvovio.merger.internal.c.a.pd.internal.collections.ItemList;

/**
 * Binary serializer for NodeBase, FlaggedNode and NodeWithArrays objects.
 */
public class NodeSerializer implements Serializer
{
    /**
     * Writes Node object to binarywriter.
     *
     * @param obj Serialized Object
     * @param wt  Binarywriter writing to
     */
    @Override
    public final void write(Object obj, BinaryWriter wt)
    {
        // Presence marker: for null only false is written, and read answers that with null before
        // consuming anything else.
        wt.writeBoolean(obj != null);
        if (obj == null)
        {
            return;
        }

        // A non-null obj that is not a NodeBase fails this cast with ClassCastException, after the
        // presence marker has already been written.
        NodeBase node = (NodeBase) obj;

        wt.writeInt32(node.getCref());

        // flag: false for WrapperItem data, true for MatrixItem data
        if (TypeHelper.isInstanceOf(node.getData(), WrapperItem.class))
        {
            wt.writeBoolean(false);
            SerializationHelper.serialize(node.getData(),
                    TypeHelper.typeOf(WrapperItem.class), wt);
        } else
        {
            // Any data that is not a WrapperItem lands here and is written under the MatrixItem
            // type, so read will rebuild it as a MatrixItem.
            wt.writeBoolean(true);
            
            SerializationHelper.serialize(node.getData(),
                    TypeHelper.typeOf(MatrixItem.class), wt);
        }

        // Anchor, closed flag and color follow in this fixed order for every node, and read takes
        // them in the same order before it looks at the variant markers.
        SerializationHelper.serialize(node.getAnchor().Clone(),
                TypeHelper.typeOf(Rectangle2.class), wt);

        wt.writeBoolean(node.isClosed());

        SerializationHelper.serialize(node.getColor().Clone(),
                TypeHelper.typeOf(ColorData.class), wt);

        // First variant marker: true means a flags int follows, while false ends the record, which
        // read turns into a plain NodeBase.
        if (TypeHelper.isInstanceOf(node, FlaggedNode.class))
        {
            wt.writeBoolean(true);

            wt.writeInt32(((FlaggedNode) node).getFlags());

            // Second marker, reached only for FlaggedNode instances: true means the array fields
            // follow, and false yields a FlaggedNode on read.
            if (TypeHelper.isInstanceOf(node, NodeWithArrays.class))
            {
                wt.writeBoolean(true);

                NodeWithArrays nn = (NodeWithArrays) node;

                // The three arrays go out as simple segments, special segments, then dimensions,
                // and read assigns them by this position alone.
                SerializationHelper.serialize(nn.getSimpleSegments(),
                        TypeHelper.typeOf(SegmentData[].class), wt);

                SerializationHelper.serialize(nn.getSpecialSegments(),
                        TypeHelper.typeOf(SegmentData[].class), wt);

                SerializationHelper.serialize(nn.getDimensions(),
                        TypeHelper.typeOf(Rectangle2[].class), wt);

                // A null list and an empty one are kept apart: null writes only false, while an
                // empty list writes true followed by an empty ItemRef array.
                if (nn.getReferences() != null)
                {
                    wt.writeBoolean(true);

                    SerializationHelper.serialize(
                            nn.getReferences().toArray(new ItemRef[0]),
                            TypeHelper.typeOf(ItemRef[].class), wt);
                } else
                {
                    wt.writeBoolean(false);
                }

                // The contour flag, curvature and the isXyClosed flag close the record in this
                // order.
                wt.writeBoolean(nn.isInContour());

                SerializationHelper.serialize(nn.getCurvature().Clone(),
                        TypeHelper.typeOf(Rectangle2.class), wt);

                wt.writeBoolean(nn.isXyClosed());
            } else
            {
                wt.writeBoolean(false);
            }
        } else
        {
            wt.writeBoolean(false);
        }
    }

    /**
     * Reads Node object from binary reader.
     *
     * @param wr BinaryReader to read from
     * @return The object of Node containing values
     */
    @Override
    public final Object read(BinaryReader wr)
    {
        if (!wr.readBoolean())
        {
            return null;
        }
        // Fields are read in write's order; cref, data, anchor, closed and color are shared by all
        // three node kinds and are held in locals until the kind is known.
        int cref = wr.readInt32();

        // true selects MatrixItem and false selects WrapperItem, mirroring the marker written in
        // write.
        boolean isMatrix = wr.readBoolean();

        ItemBase data = (ItemBase)
                SerializationHelper.deserialize(isMatrix
                        ? TypeHelper.typeOf(MatrixItem.class)
                        : TypeHelper.typeOf(WrapperItem.class), wr);

        Rectangle2 anchor = TypeHelper.unbox(
                SerializationHelper.deserialize(
                        TypeHelper.typeOf(Rectangle2.class), wr),
                Rectangle2.class).Clone();

        boolean isClosed = wr.readBoolean();

        ColorData color = TypeHelper.unbox(
                SerializationHelper.deserialize(
                        TypeHelper.typeOf(ColorData.class), wr),
                ColorData.class).Clone();

        // false here is the marker written when the node was not a FlaggedNode, so the record ends
        // and a NodeBase is built.
        if (!wr.readBoolean())
        {
            NodeBase node = new NodeBase();

            node.setCref(cref);
            node.setData(data);
            node.setAnchor(anchor.Clone());
            node.setClosed(isClosed);
            node.setColor(color.Clone());

            return node;
        } else
        {
            // tte is the flags int, and the next marker decides between FlaggedNode and
            // NodeWithArrays.
            int tte = wr.readInt32();

            if (!wr.readBoolean())
            {
                FlaggedNode flnode = new FlaggedNode();

                flnode.setCref(cref);
                flnode.setData(data);
                flnode.setAnchor(anchor.Clone());
                flnode.setClosed(isClosed);
                flnode.setColor(color.Clone());
                flnode.setFlags(tte);

                return flnode;
            } else
            {
                SegmentData[] simple =
                        TypeHelper.castAs(
                                SerializationHelper.deserialize(
                                        TypeHelper.typeOf(SegmentData[].class), wr),
                                SegmentData[].class);

                SegmentData[] special =
                        TypeHelper.castAs(
                                SerializationHelper.deserialize(
                                        TypeHelper.typeOf(SegmentData[].class), wr),
                                SegmentData[].class);

                Rectangle2[] dimensions =
                        TypeHelper.castAs(
                                SerializationHelper.deserialize(
                                        TypeHelper.typeOf(Rectangle2[].class), wr),
                                Rectangle2[].class);

                // references stays null when the marker is false, reproducing a null list;
                // otherwise the array is added into a new ItemList through addRange.
                ItemList<ItemRef> references = null;
                
                if (wr.readBoolean())
                {
                    references = new ItemList<ItemRef>();
                    
                    references.addRange(ArrayCopyHelper.toList(TypeHelper.castAs(
                        SerializationHelper.deserialize(
                                TypeHelper.typeOf(ItemRef[].class), wr),
                        ItemRef[].class)));
                }
                boolean inContour = wr.readBoolean();
                
                Rectangle2 curvature = TypeHelper.unbox(
                        SerializationHelper.deserialize(
                                TypeHelper.typeOf(Rectangle2.class), wr),
                        Rectangle2.class).Clone();

                boolean isXyClosed = wr.readBoolean();

                NodeWithArrays nnode = new NodeWithArrays();

                nnode.setCref(cref);
                nnode.setData(data);
                nnode.setAnchor(anchor.Clone());
                nnode.setClosed(isClosed);
                nnode.setColor(color.Clone());
                nnode.setFlags(tte);

                nnode.setSimpleSegments(simple);
                nnode.setSpecialSegments(special);
                nnode.setDimensions(dimensions);
                nnode.setReferences(references);
                nnode.setInContour(inContour);
                nnode.setCurvature(curvature.Clone());
                nnode.setXyClosed(isXyClosed);

                return nnode;
            }
        }
    }
}
