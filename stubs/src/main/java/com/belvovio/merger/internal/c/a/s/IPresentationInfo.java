// Stand-in for the Slides engine's IPresentationInfo (internal.c.a.s.IPresentationInfo).
// Result of the POI-backed PresentationFactory.getPresentationInfo: detected format and encryption.
package com.belvovio.merger.internal.c.a.s;

public interface IPresentationInfo {
    int getLoadFormat();

    boolean isEncrypted();
}
