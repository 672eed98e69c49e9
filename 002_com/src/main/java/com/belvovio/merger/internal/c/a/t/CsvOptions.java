package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.config.Settings;

/// <summary>
/// The CSV save options.
/// </summary>
public class CsvOptions extends SaveOptions
{
    private Settings settings =  Settings.getDefault();
    private boolean hasHeaders = true;
    private int startRow = 1;



    /// <summary>
    /// Initializes a new instance of the <see cref="CsvOptions"/> class.
    /// </summary>
    public CsvOptions()
    {
        super();
        setSaveFormat(11);
        setCallback(new CsvSaveCallback(this));
    }

    /// <summary>
    /// The starting row. By default the start row is '1'.
    /// </summary>
    public int getStartRow()
    {
        return startRow;
    }

}
