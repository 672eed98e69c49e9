package com.belvovio.merger.internal.c.a.i.internal.gD;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.gF.m;
import com.belvovio.merger.internal.c.a.i.internal.lA.aD;
import com.belvovio.merger.internal.c.a.i.internal.lA.aV;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.io.InputStream;

/// <summary>
/// Static class that manages plugable format drivers.
/// </summary>
public final class ai {
    /// <summary>
    /// Stores all registered plugins.
    /// </summary>
    private static final List<y> a;

    /// <summary>
    /// Static constructor that registers all inner openers.
    /// </summary>
    static {
        a = new List<y>();
        a.addItem(new m());
        a.addItem(new com.belvovio.merger.internal.c.a.i.internal.gF.e());
        a.addItem(new com.belvovio.merger.internal.c.a.i.internal.gF.f());
        a.addItem(new com.belvovio.merger.internal.c.a.i.internal.gF.g());
        a.addItem(new com.belvovio.merger.internal.c.a.i.internal.gF.b());
        a.addItem(new com.belvovio.merger.internal.c.a.i.internal.gF.d());
        a.addItem(new com.belvovio.merger.internal.c.a.i.internal.gF.o());
        a.addItem(new com.belvovio.merger.internal.c.a.i.internal.gF.c());
        a.addItem(new com.belvovio.merger.internal.c.a.i.internal.gF.k());
        a.addItem(new com.belvovio.merger.internal.c.a.i.internal.gF.h());
        a.addItem(new com.belvovio.merger.internal.c.a.i.internal.gF.j());
        a.addItem(new com.belvovio.merger.internal.c.a.i.internal.gF.n());
        a.addItem(new com.belvovio.merger.internal.c.a.i.internal.gF.l());
        a.addItem(new com.belvovio.merger.internal.c.a.i.internal.gF.a());
    }

    /// <summary>
    /// Gets all registered openers.
    /// </summary>
    public static y[] a() {
        return a.toArray(new y[0]);
    }

    /// <summary>
    /// Returns an opener with the specified name, if no such opener is
    /// registered <c>null</c> is returned.
    /// </summary>
    /// <param name="name">The opener to find.</param>
    public static y a(String name) {
        y result = null;
        for (int i = a.size() - 1; i >= 0; i--) {
            y opener = a.get_Item(i);
            if (aV.e(aD.a(opener).u(), name))
                result = opener;
        }

        return result;
    }

    /// <summary>
    /// Detects which opener can load <paramref name="stream"/>. If no
    /// matching opener is found <c>null</c> is returned.
    /// </summary>
    public static y a(InputStream stream) {
        return a(Stream.fromJava(stream));
    }

    /// <summary>
    /// Detects which opener can load <paramref name="stream"/>. If no
    /// matching opener is found <c>null</c> is returned.
    /// </summary>
    public static y a(Stream stream) {
        y result = null;
        StreamContainer container = new StreamContainer(stream);
        try {
            for (int i = a.size() - 1; i >= 0; i--) {
                y opener = a.get_Item(i);
                container.seekBegin();
                if (opener.a(container)) {
                    result = opener;
                    break;
                }
            }
            container.seekBegin();
        } finally {
            container.close();
        }

        return result;
    }

    /// <summary>
    /// Loads a block from the input with the opener detected for it.
    /// </summary>
    /// <returns>The loaded block, or <c>null</c> if no opener matches.</returns>
    /// <param name="input">Input stream.</param>
    public static ah b(Stream input) {

        ah block = null;
        // detect the opener that recognizes the stream
        y opener = a(input);
        if (opener != null) {
            // load the block with the detected opener
            StreamContainer container = new StreamContainer(input);
            try {
                block = opener.b(container);
            } finally {
                container.close();
            }
        }
        return block;
    }

    /// <summary>
    /// Registers an opener by adding it to plugin list.
    /// </summary>
    /// <param name="openerDescriptor">The opener to register.</param>
    public static void a(y openerDescriptor) {
        if (openerDescriptor == null)
            throw new ArgumentNullException("openerDescriptor");

        a.addItem(openerDescriptor);
    }

    /// <summary>
    /// Unregisters an opener.
    /// </summary>
    /// <param name="openerDescriptor">The opener to unregister.</param>
    public static void b(y openerDescriptor) {
        if (openerDescriptor == null)
            throw new ArgumentNullException("openerDescriptor");

        a.removeItem(openerDescriptor);
    }

    /// <summary>
    /// Hides the default constructor.
    /// </summary>
    private ai() {
    }
}
