package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings;

/**
 This interface is most basic for layer fill settings. All fill settings interfaces should be derived from it.
 */
public interface IFillSettings
{
    /**
     Get type of fill settings for layer.
     */
    int getFillType();
}
