package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layereffects;

/// <summary>
/// Represents layer effect, applied to a layer.
/// </summary>
public interface ILayerEffect
{
}
