/*
 * Chooses how a layer resource is read from a stream. A static list of loaders is filled once, and
 * findLoader probes them from last to first, rewinding the stream before each canLoad; if none
 * accepts, it falls back to a default loader. load then hands the stream and length to the chosen
 * loader. Every caller shares the list, so configureEffectsLoader and
 * removeEffectsLoaderIfDisabled change loader choice for all later loads in the process.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.imageloadoptions.PsdLoadOptions;
import com.belvovio.merger.internal.c.a.i.internal.ds.A;
import com.belvovio.merger.internal.c.a.i.internal.ds.B;
import com.belvovio.merger.internal.c.a.i.internal.ds.C;
import com.belvovio.merger.internal.c.a.i.internal.ds.D;
import com.belvovio.merger.internal.c.a.i.internal.ds.E;
import com.belvovio.merger.internal.c.a.i.internal.ds.F;
import com.belvovio.merger.internal.c.a.i.internal.ds.G;
import com.belvovio.merger.internal.c.a.i.internal.ds.H;
import com.belvovio.merger.internal.c.a.i.internal.ds.I;
import com.belvovio.merger.internal.c.a.i.internal.ds.J;
import com.belvovio.merger.internal.c.a.i.internal.ds.b;
import com.belvovio.merger.internal.c.a.i.internal.ds.c;
import com.belvovio.merger.internal.c.a.i.internal.ds.d;
import com.belvovio.merger.internal.c.a.i.internal.ds.e;
import com.belvovio.merger.internal.c.a.i.internal.ds.f;
import com.belvovio.merger.internal.c.a.i.internal.ds.g;
import com.belvovio.merger.internal.c.a.i.internal.ds.h;
import com.belvovio.merger.internal.c.a.i.internal.ds.i;
import com.belvovio.merger.internal.c.a.i.internal.ds.j;
import com.belvovio.merger.internal.c.a.i.internal.ds.k;
import com.belvovio.merger.internal.c.a.i.internal.ds.l;
import com.belvovio.merger.internal.c.a.i.internal.ds.m;
import com.belvovio.merger.internal.c.a.i.internal.ds.n;
import com.belvovio.merger.internal.c.a.i.internal.ds.o;
import com.belvovio.merger.internal.c.a.i.internal.ds.p;
import com.belvovio.merger.internal.c.a.i.internal.ds.q;
import com.belvovio.merger.internal.c.a.i.internal.ds.r;
import com.belvovio.merger.internal.c.a.i.internal.ds.s;
import com.belvovio.merger.internal.c.a.i.internal.ds.t;
import com.belvovio.merger.internal.c.a.i.internal.ds.u;
import com.belvovio.merger.internal.c.a.i.internal.ds.v;
import com.belvovio.merger.internal.c.a.i.internal.ds.w;
import com.belvovio.merger.internal.c.a.i.internal.ds.x;
import com.belvovio.merger.internal.c.a.i.internal.ds.y;
import com.belvovio.merger.internal.c.a.i.internal.ds.z;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;
import com.belvovio.merger.internal.c.a.i.system.io.Stream;

public final class LayerResourcesRegistry
{
    /**
     * Capacity 35 matches the 35 loaders added below. Position matters because later entries are
     * probed first.
     */
    private static final List<ILayerResourceLoader> loaders = new List<ILayerResourceLoader>(35);
    /**
     * Returned when no listed loader accepts the data, so findLoader never returns null.
     */
    private static final H defaultLoader = new H();

    static
    {
        loaders.addItem(new G());
        loaders.addItem(new F());
        loaders.addItem(new J());
        loaders.addItem(new I());
        loaders.addItem(new D());
        loaders.addItem(new j());
        loaders.addItem(new f());
        loaders.addItem(new g());
        loaders.addItem(new q());
        loaders.addItem(new y());
        loaders.addItem(new z());
        loaders.addItem(new A());
        loaders.addItem(new k());
        loaders.addItem(new c());
        loaders.addItem(new h());
        loaders.addItem(new b());
        loaders.addItem(new B());
        loaders.addItem(new i());
        loaders.addItem(new C());
        loaders.addItem(new l());
        loaders.addItem(new d());
        loaders.addItem(new v());
        loaders.addItem(new p());
        loaders.addItem(new n());
        loaders.addItem(new x());
        loaders.addItem(new s());
        loaders.addItem(new g());
        loaders.addItem(new e());
        loaders.addItem(new w());
        loaders.addItem(new m());
        loaders.addItem(new E());
        loaders.addItem(new o());
        loaders.addItem(new r());
        loaders.addItem(new u());
        loaders.addItem(new t());
    }

    public static ILayerResourceLoader findLoader(Stream source, int length)
    {
        ILayerResourceLoader iLayerResourceLoader = null;

        StreamContainer streamContainer = new StreamContainer(source);
        try
        {
            // Walking backward gives the most recently added loader priority. For example, a
            // loader appended by configureEffectsLoader is tried before all the static ones.
            for (int index = loaders.size() - 1; index >= 0; --index)
            {
                ILayerResourceLoader iLayerResourceLoader2 = loaders.get_Item(index);
                // Each canLoad may read ahead, so the stream is rewound before every probe to give
                // each loader the same starting point.
                streamContainer.seekBegin();
                if (iLayerResourceLoader2.canLoad(streamContainer, length))
                {
                    iLayerResourceLoader = iLayerResourceLoader2;
                    break;
                }
            }
            // Rewinds once more so the data is back at its start for load, whether or not a loader
            // matched.
            streamContainer.seekBegin();
        }
        finally
        {
            // The container is closed on every path, including when canLoad throws.
            streamContainer.close();
        }

        if (iLayerResourceLoader == null)
        {
            iLayerResourceLoader = defaultLoader;
        }

        return iLayerResourceLoader;
    }

    public static LayerResource load(Stream source, int length)
    {
        LayerResource layerResource = null;

        ILayerResourceLoader iLayerResourceLoader = findLoader(source, length);
        if (iLayerResourceLoader != null)
        {
            // A fresh container wraps the same source for reading, because findLoader has already
            // closed its own.
            StreamContainer streamContainer = new StreamContainer(source);
            try
            {
                layerResource = iLayerResourceLoader.load(streamContainer, length);
            }
            finally
            {
                streamContainer.close();
            }
        }

        return layerResource;
    }

    public static void removeEffectsLoaderIfDisabled()
    {
        // The check uses a newly built PsdLoadOptions, not options from a caller, so the outcome
        // depends only on its default for getLoadEffectsResource.
        PsdLoadOptions opt = new PsdLoadOptions();
        int size = loaders.size();
        for (int index = 0; index < size; index++)
        {
            if (com.belvovio.merger.internal.c.a.i.internal.mu.d.b(loaders.get_Item(index), r.class) && !opt.getLoadEffectsResource())
            {
                // Only the first loader for which d.b with r.class holds is removed. The break
                // also stops the loop from stepping past the shortened list.
                loaders.removeAt(index);
                break;
            }
        }
    }

    public static void configureEffectsLoader(PsdLoadOptions options)
    {
        for (int index = 0; index < loaders.size(); index++)
        {
            if (com.belvovio.merger.internal.c.a.i.internal.mu.d.b(loaders.get_Item(index), r.class))
            {
                loaders.removeAt(index);
                break;
            }
        }
        // After at most one existing entry is removed, a new one set up with the disk option is
        // appended, but only when effects loading is on. Being last, it is the first loader
        // findLoader tries.
        if (options.getLoadEffectsResource())
        {
            r rel = new r();
            rel.a(options.getUseDiskForLoadEffectsResource());
            loaders.addItem(rel);
        }
    }
}
