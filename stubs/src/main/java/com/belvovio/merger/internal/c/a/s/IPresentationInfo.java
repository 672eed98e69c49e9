// Stand-in for the Slides engine's IPresentationInfo (internal.c.a.s.IPresentationInfo).
// Result of the POI-backed PresentationFactory.getPresentationInfo: whether the file is encrypted.
package com.belvovio.merger.internal.c.a.s;

public interface IPresentationInfo {
    boolean isEncrypted();
}
