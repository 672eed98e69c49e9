package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.fileformats.jpeg;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.imageoptions.JpegOptions;

/// <summary>
/// state of jpeg encoder
/// </summary>
public class JpegEncoderState 
{    
    /// <summary>
    /// Blocks in mcu number
    /// </summary>
    private int blocksInMCU;
    
    public int getBlocksInMCU() {
        return blocksInMCU;
    }
        
    public void setBlocksInMCU(int value) {
        blocksInMCU = value;
    }
        
    /// <summary>
    /// Index of the current scan
    /// </summary>
    public int currentScanIdx = 0;
    
    /// <summary>
    /// Gets the current scan.
    /// </summary>
    /// <returns>Current jpeg scan</returns>
    public JpegScan getCurrentScan()
    {
        // currentScanIdx is public and is not checked here, so it must already be a valid index
        // into scans when this is called.
        return scans.get_Item(currentScanIdx);
    }

    /// <summary>
    /// Gets  DCT method
    /// </summary>
    private int dctMethod;
        
    public int getDCTMethod() {
        return dctMethod;
    }
        
    public void setDCTMethod(int value) {
        dctMethod = value;
    }
        
    /// <summary>
    /// Gets Entropy tables
    /// </summary>
    private Dictionary<Byte, EntropyTable> entropyTables;
        
    /**
     * Unlike in the decoder state, this starts as null and must be set before use. Keys are Byte
     * here, not Integer.
     */
    public Dictionary<Byte, EntropyTable> getEntropyTables() {
        return entropyTables;
    }
        
    public void setEntropyTables(Dictionary<Byte, EntropyTable> value) {
        entropyTables = value;
    }
        
    /// <summary>
    /// Gets picture height in blocks
    /// </summary>
    private int heightInBlocks;
        
    public int getHeightInBlocks() {
        return heightInBlocks;
    }
        
    public void setHeightInBlocks(int value) {
        heightInBlocks = value;
    }
        
    /// <summary>
    /// Gets jpeg frame
    /// </summary>
    private JpegFrame jpegFrame;
        
    public JpegFrame getJpegFrame() {
        return jpegFrame;
    }
        
    public void setJpegFrame(JpegFrame value) {
        jpegFrame = value;
    }

    /// <summary>
    /// Gets Jpeg options
    /// </summary>
    private JpegOptions jpegOptions;
        
    public JpegOptions getJpegOptions() {
        return jpegOptions;
    }
        
    public void setJpegOptions(JpegOptions value) {
        jpegOptions = value;
    }
        
    /// <summary>
    /// Gets horizontal mcu blocks in scan number
    /// </summary>
    private int mcuRowsInScan;
        
    public int getMCURowsInScan() {
        return mcuRowsInScan;
    }
        
    public void setMCURowsInScan(int value) {
        mcuRowsInScan = value;
    }

    /// <summary>
    /// Gets vertical mcu blocks on image number
    /// </summary>
    private int mcuRowsInImcu;
        
    public int getMcuRowsInIMCU() {
        return mcuRowsInImcu;
    }
        
    public void setMcuRowsInIMCU(int value) {
        mcuRowsInImcu = value;
    }
    
    /// <summary>
    /// Gets Quantization tables
    /// </summary>
    private Dictionary<Byte, QTable> qTables;
        
    /**
     * Starts as null, like the entropy tables, so it must be set before the getter's result is
     * used.
     */
    public Dictionary<Byte, QTable> getQuantTables() {
        return qTables;
    }
        
    public void setQuantTables(Dictionary<Byte, QTable> value) {
        qTables = value;
    }

    /// <summary>
    /// Gets Raw data writer
    /// </summary>
    private JpegRawDataWriter rawDataWriter;
        
    public JpegRawDataWriter getRawDataWriter() {
        return rawDataWriter;
    }
        
    public void setRawDataWriter(JpegRawDataWriter value) {
        rawDataWriter = value;
    }

    /// <summary>
    /// Gets write restarts number
    /// </summary>
    private int restartsNumber;
        
    public int getRestartsNumber() {
        return restartsNumber;
    }
        
    public void setRestartsNumber(int value) {
        restartsNumber = value;
    }
    
    /// <summary>
    /// List of jpeg scans
    /// </summary>
    private List<JpegScan> scans = new List<JpegScan>();
        
    /**
     * Starts as an empty list, so getCurrentScan needs at least one scan added first.
     */
    public List<JpegScan> getScans() {
        return scans;
    }
        
    public void setScans(List<JpegScan> value) {
        scans = value;
    }

    /// <summary>
    /// Gets a value indicating whether use restarts is needed
    /// </summary>
    public boolean getUseRestarts() {
        // Restarts count as enabled only when a frame is present and the count is nonzero. A
        // negative count also enables them.
        return getJpegFrame() != null && getRestartsNumber() !=0;
    }

    /// <summary>
    /// Gets Width in blocks of picture
    /// </summary>
    private int widthInBlocks;
        
    public int getWidthInBlocks() {
        return widthInBlocks;
    }
        
    public void setWidthInBlocks(int value) {
        widthInBlocks = value;
    }
}
