/*
 * Registers serializers for the node and item types with SerializerFactory on the first call to
 * registerAll; later calls do nothing.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodeserializers;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.SerializerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.FlaggedNode;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.ItemRef;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.MatrixItem;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.NodeBase;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.NodeWithArrays;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.WrapperItem;

/**
 * Registers the node and item serializers once.
 */
public final class SerializerRegistry
{
    /**
     * Set to 1 on the first registration; being static, it is kept once per loaded class.
     */
    private static int registered = 0;

    /**
     * synchronized so that two threads calling at once cannot both see 0 and register twice.
     */
    public static synchronized void registerAll()
    {
        if (registered == 0)
        {
            registered = 1;

            // One instance serves NodeBase, FlaggedNode and NodeWithArrays; it holds no fields, so
            // one instance can serve all three.
            NodeSerializer nodeserializer = new NodeSerializer();

            SerializerFactory.register(NodeBase.class, nodeserializer);
            SerializerFactory.register(FlaggedNode.class, nodeserializer);
            SerializerFactory.register(NodeWithArrays.class, nodeserializer);

            SerializerFactory.register(MatrixItem.class,
                    new PatternSerializer());
            SerializerFactory.register(WrapperItem.class,
                    new WrapperSerializer());
            SerializerFactory.register(ItemRef.class,
                    new ReferenceSerializer());
        }
    }

    /**
     * Prevents instances, since only static use is intended.
     */
    private SerializerRegistry()
    {
    }

}
