package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.core.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.core.graphics.imaging.internal.padding.Padding;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.Convert;

/// <summary>
/// Curves layer resource.
/// </summary>
public class CurvResource extends AdjustmentLayerResource
{
    private boolean dataStoredDiscretely;

    /**
     * This count sizes both managers and the curveData array.
     */
    private int channelCount = 4;
    private byte[][] curveData;
    private CurvesDiscreteManager discreteManager;
    private CurvesContinuousManager continuousManager;

    /// <summary>
    /// Initializes a new instance of the <see cref="CurvResource"/> class from specified data array.
    /// </summary>
    /// <param name="data">Data array to load from.</param>
    public CurvResource(byte[] data)
    {
        // Data must be non-empty, because data[0] is read next. createManagers must run before
        // loadCurves, which loads into the active manager.
        setData(data);
        setDataStoredDiscretely(Convert.toBoolean(data[0]));
        createManagers();
        loadCurves(data);
    }

    /// <summary>
    /// Gets the key (type) of the Adjustment layer resource.
    /// </summary>
    @Override
    public int getKey()
    {
        return 0x63757276;
    }

    /// <summary>
    /// Gets length of the <see cref="CurvResource"/>.
    /// </summary>
    @Override
    public int getLength()
    {
        // One flag byte plus the active manager's bytes, which are the same bytes save writes
        // before padding.
        return Padding.alignLength(1 + getActiveManager().toBytes().length);
    }

    /// <summary>
    /// Sets a value indicating the curve data is stored discretely.
    /// </summary>
    public final void setDataStoredDiscretely(boolean value)
    {
        // Returns early when the value is unchanged. With the default of false and a zero flag
        // byte, allocateCurves is not called and curveData stays null.
        if (value == dataStoredDiscretely)
        {
            return;
        }

        dataStoredDiscretely = value;
        allocateCurves();
    }

    public final CurvesManager getActiveManager()
    {
        if (dataStoredDiscretely)
        {
            return discreteManager;
        }

        return continuousManager;
    }

    /// <summary>
    /// Saves the <see cref="CurvResource"/> layer resource.
    /// </summary>
    /// <param name="stream">Stream to save to.</param>
    /// <param name="format">Saving format.</param>
    @Override
    public void save(StreamContainer stream, int format)
    {
        // write header
        saveResourceHeader(stream);
        long startPosition = stream.getPosition();

        // write data
        stream.write(new byte[] {Convert.toByte(dataStoredDiscretely)});
        stream.write(getActiveManager().toBytes());

        // pad it
        Padding.padStream(stream, startPosition);
    }

    public final CurvesManager getCurveManager()
    {
        if (dataStoredDiscretely)
        {
            return discreteManager;
        }

        return continuousManager;
    }

    /// <summary>
    /// Loads the curves.
    /// </summary>
    /// <param name="data">Data array which contains curves data to load.</param>
    private void loadCurves(byte[] data)
    {
        // Skips the flag byte at index 0 and leaves out the last byte; for example, 10 bytes in
        // passes bytes 1 to 8. Data shorter than 2 bytes throws.
        byte[] activeData = new byte[data.length - 2];
        System.arraycopy(data, 1, activeData, 0, activeData.length);
        // Only the manager active at construction is loaded. Switching the flag later makes save
        // and getLength use the other manager, which was never loaded.
        getActiveManager().load(activeData);
    }

    /// <summary>
    /// Allocates curves data
    /// </summary>
    private void allocateCurves()
    {
        if (curveData == null)
        {
            curveData = new byte[channelCount][];
        }
    }

    /// <summary>
    /// Creates the managers.
    /// </summary>
    private void createManagers()
    {
        continuousManager = new CurvesContinuousManager(channelCount);
        discreteManager = new CurvesDiscreteManager(channelCount);
    }
}
