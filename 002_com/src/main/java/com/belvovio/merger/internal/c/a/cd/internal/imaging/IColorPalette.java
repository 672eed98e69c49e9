package com.belvovio.merger.internal.c.a.cd.internal.imaging;

/** 
 Represents palette interface for <see cref="T:BelvoVio.Merger.Interface.Imaging.Image" /> implementations.
 
*/
public interface IColorPalette
{
}
