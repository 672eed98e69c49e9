/*
 * Base for layer resources, each of which reports a signature, key and length and saves itself to
 * a stream. A static table of recognized keys sets, through updateRecognized, whether a resource
 * counts as recognized. That flag, together with the resources version, picks the header length,
 * and writeHeader emits signature, key and length for subclasses.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.W.x;
import com.belvovio.merger.internal.c.a.i.internal.dA.i;
import com.belvovio.merger.internal.c.a.i.internal.hp.aD;
import com.belvovio.merger.internal.c.a.i.internal.hp.aV;
import com.belvovio.merger.internal.c.a.i.internal.hp.av;
import com.belvovio.merger.internal.c.a.i.internal.ie.l;

import java.util.HashMap;

public abstract class LayerResource
{
    /**
     * Used as a set: only containsKey is consulted and every value is zero. Capacity 13 with load
     * factor 1.0 holds the 13 entries.
     */
    private static final HashMap<Integer, Byte> recognizedKeys = new HashMap<Integer, Byte>(13, 1.0f);
    private boolean recognized = false;
    private i document;

    static
    {
        recognizedKeys.put(1280144235, (byte)0);
        recognizedKeys.put(1282552118, (byte)0);
        recognizedKeys.put(1282552626, (byte)0);
        recognizedKeys.put(1281456498, (byte)0);
        recognizedKeys.put(1299460406, (byte)0);
        recognizedKeys.put(1299460914, (byte)0);
        recognizedKeys.put(1299477102, (byte)0);
        recognizedKeys.put(1097625704, (byte)0);
        recognizedKeys.put(1179480939, (byte)0);
        recognizedKeys.put(1819175730, (byte)0);
        recognizedKeys.put(1178954084, (byte)0);
        recognizedKeys.put(1180199268, (byte)0);
        recognizedKeys.put(1350062916, (byte)0);
    }

    protected LayerResource()
    {

    }

    public abstract int getSignature();

    public abstract int getKey();

    public abstract int getLength();

    public final boolean isRecognized()
    {
        return recognized;
    }

    public void setDocument(i document) {
        this.document = document;
    }

    /**
     * Returns 16 only when the version is 2 and updateRecognized has marked the resource. Version
     * 1, or version 2 with an unrecognized key, gives 12.
     */
    public final int getHeaderLength(int imageResourcesVersion)
    {
        return (imageResourcesVersion != 2 || !recognized) ? 12 : 16;
    }

    @Override
    public String toString()
    {
        byte[] bytes1 = x.a(getSignature());
        byte[] bytes2 = x.a(getKey());
        String signature = l.t().c(bytes1, 0, bytes1.length);
        String key = l.t().c(bytes2, 0, bytes2.length);

        return aV.a(new String[]{aD.a(this).u(), ". Signature: ", signature, " (0x", av.a(getSignature(), "x"), ") ID: ", key, " (0x", av.a(getKey(), "x"), ") Length: 0x", av.a(getLength(), "x")});
    }

    public abstract void save(StreamContainer container, int target);

    /**
     * Uses the resource's own signature; callers that need a different signature call writeHeader
     * directly.
     */
    protected void saveResourceHeader(StreamContainer container)
    {
        writeHeader(container, getSignature());
    }

    /**
     * Sets or clears the flag on each call, so the last key passed wins; before the first call the
     * flag is false.
     */
    public final void updateRecognized(int imageResourceKey)
    {
        recognized = recognizedKeys.containsKey(imageResourceKey);
    }

    public final void writeHeader(StreamContainer container, int signature)
    {
        if (container == null)
        {
            throw new ArgumentNullException("streamContainer");
        }

        byte[] bytes1 = x.a(signature);
        byte[] bytes2 = x.a(getKey());
        byte[] bytes3;

        // For this one signature the length is passed to x.b as a long; every other signature
        // passes the int to x.a.
        if (signature == 943863348)
        {
            bytes3 = x.b((long)getLength());
        }
        else
        {
            bytes3 = x.a(getLength());
        }

        container.write(bytes1);
        container.write(bytes2);
        container.write(bytes3);
    }
}
