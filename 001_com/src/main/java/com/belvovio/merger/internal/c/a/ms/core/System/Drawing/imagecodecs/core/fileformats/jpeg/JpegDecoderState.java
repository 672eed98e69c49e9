/*
 * Holds the mutable state shared across JPEG decoding: the decoding tables, the frame and scan
 * objects, the load options, the MCU counts and the raw data reader. The constructor builds the
 * raw data reader from a stream container, and every other field is filled in later through the
 * setters. Getters return the stored objects themselves, so a caller that changes a returned
 * dictionary or array changes the state every other holder sees. No method checks values or the
 * order of calls.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.jpeg;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.StreamContainer;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.imageloadoptions.JpegLoadOptions;

/// <summary>
/// Jpeg decoder state
/// </summary>
public class JpegDecoderState 
{
    /**
     * Both dictionaries start empty rather than null, so their getters return a usable dictionary
     * unless a setter later stores null.
     */
    private Dictionary<Integer, EntropyTable> entropyTables = new Dictionary<Integer, EntropyTable>();
    
    public Dictionary<Integer, EntropyTable> getEntropyTables()
    {
        return entropyTables;
    }
    
    /**
     * Replaces the whole dictionary, so a reference obtained earlier from the getter keeps
     * pointing at the old table set.
     */
    public void setEntropyTables(Dictionary<Integer, EntropyTable> value)
    {
        entropyTables = value;
    }

    /// <summary>
    /// Has multiple scans flag
    /// </summary>
    private boolean hasMultipleScans;
    
    public boolean hasMultipleScans()
    {
        return hasMultipleScans;
    }
    
    /**
     * This flag and the progressive flag are stored independently, and nothing here keeps them
     * consistent with each other or with the frame type.
     */
    public void setMultipleScans(boolean value)
    {
        hasMultipleScans = value;
    }

    /// <summary>
    /// Icc profile stream
    /// </summary>
    private MemoryStream iccProfile;
    
    /**
     * Stays null until a setter stores a stream, so readers of this value must allow for its
     * absence.
     */
    public MemoryStream getIccProfile() {
        return iccProfile;
    }
        
    public void setIccProfile(MemoryStream value) {
        iccProfile = value;
    }
    
    /// <summary>
    /// Progressive flag
    /// </summary>
    private boolean isProgressive;
        
    public boolean isProgressive() {
        return isProgressive;
    }
        
    public void setProgressive(boolean value) {
        isProgressive = value;
    }

    /// <summary>
    /// The jpeg image frame
    /// </summary>
    private JpegFrame jpegFrame;
    
    public JpegFrame getJpegFrame() {
        return jpegFrame;
    }
        
    public void setJpegFrame(JpegFrame value) {
        jpegFrame = value;
    }
    
    /// <summary>
    /// Decoders jpeg load options
    /// </summary>
    private JpegLoadOptions jpegLoadOptions;
        
    public JpegLoadOptions getJpegLoadOptions() {
        return jpegLoadOptions;
    }
        
    public void setJpegLoadOptions(JpegLoadOptions value) {
        jpegLoadOptions = value;
    }

    /// <summary>
    /// The jpeg scan
    /// </summary>
    private JpegScan jpegScan;
        
    public JpegScan getJpegScan() {
        return jpegScan;
    }
        
    public void setJpegScan(JpegScan value) {
        jpegScan = value;
    }
    
    /// <summary>
    /// Full mcu rows peri mcu row
    /// </summary>
    private int mcuRowsPeriMCURow;
        
    /**
     * The integer counts in this class default to 0 and are stored exactly as given, negatives
     * included, so a count still at 0 may simply not have been set yet.
     */
    public int getMCURowsPeriMCURow()
    {
        return mcuRowsPeriMCURow;
    }
        
    public void setMCURowsPeriMCURow(int value)
    {
        mcuRowsPeriMCURow = value;
    }

    /// <summary>
    /// Jpeg mcu columns number in row
    /// </summary>
    private int mcusPerRow;
        
    public int getMcusPerRow() {
        return mcusPerRow;
    }
        
    public void setMcusPerRow(int value) {
        mcusPerRow = value;
    }
    
    /// <summary>
    /// The qTable for progressive images
    /// </summary>
    private int[][] progressionCoefs;
        
    /**
     * Null until set, and the getter returns the same array instance, so writes through it go
     * straight into the shared state.
     */
    public int[][] getProgressionCoefs() {
        return progressionCoefs;
    }
        
    public void setProgressionCoefs(int[][] value) {
        progressionCoefs = value;
    }
    
    /// <summary>
    /// Q tables
    /// </summary>
    private Dictionary<Integer, QTable> qTables = new Dictionary<Integer, QTable>();
        
    public Dictionary<Integer, QTable> getQTables() {
        return qTables;
    }
    
    public void setQTables(Dictionary<Integer, QTable> value) {
        qTables = value;
    }

    /// <summary>
    /// Range limit table
    /// </summary>
    private JpegRangeLimitTable rangeLimitTable;
        
    public JpegRangeLimitTable getRangeLimitTable() {
        return rangeLimitTable;
    }
        
    public void setRangeLimitTable(JpegRangeLimitTable value) {
        rangeLimitTable = value;
    }
    
    /// <summary>
    /// Raw data reader
    /// </summary>
    private JpegRawDataReader rawDataReader;
        
    public JpegRawDataReader getRawDataReader() {
        return rawDataReader;
    }
        
    /**
     * Storing a new reader here replaces the one made by the constructor, and later reads go
     * through the new reader.
     */
    public void setRawDataReader(JpegRawDataReader value) {
        rawDataReader = value;
    }
    
    /// <summary>
    /// Total mcu rows
    /// </summary>
    private int totaliMCURows;
        
    public int getTotaliMCURows() {
        return totaliMCURows;
    }
        
    public void setTotaliMCURows(int value) {
        totaliMCURows = value;
    }

    /// <summary>
    /// Restarts number
    /// </summary>
    private int restartsNumber;
        
    public int getRestartsNumber() {
        return restartsNumber;
    }
        
    public void setRestartsNumber(int value) {
        restartsNumber = value;
    }

    /**
     * Only the raw data reader is created here, so the frame, scan, options, range table and
     * profile stay null until they are set.
     */
    public JpegDecoderState(StreamContainer streamContainer)
    {
        rawDataReader = new JpegRawDataReader(streamContainer);
    }
}
