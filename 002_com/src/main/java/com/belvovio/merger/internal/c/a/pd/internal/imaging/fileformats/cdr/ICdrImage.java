package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cdr;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cdr.objects.CdrDocument;

/// <summary>
/// Represents CorelDraw cdr image file.
/// </summary>
public interface ICdrImage {


    /// <summary>
    /// Returns document object
    /// </summary>
    /// <returns>CdrDocument object</returns>
    CdrDocument getCdrDocument();


}
