/*
 * Holds two static lookup tables that are built once when the class loads: one from integer codes
 * to file types, and one from file types to long format ids. The static block fills the code table
 * and then calls init to fill the id table, so both are complete before any static method can run.
 * getFileType and getFileTypeId look up by key, while getCode and getFileTypeById scan the entries
 * for a matching value and throw ArgumentException when none matches. The two numberings are
 * separate: TXT has code 7 but id 11, and ODT has code 8 but id 7.
 */
package com.belvovio.merger.domain.conversion;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.util.Iterator;

public class FileTypeRegistry 
{

    /**
     * Filled only in the static block. Each file type appears once as a value, so a reverse lookup
     * by type has a single answer. MHTML, ERR, SevenZ and RAR have ids in fileTypeToId but no code
     * here, so getCode throws for them.
     */
    private static final Dictionary<Integer, FileType> codeToFileType;
    
    /**
     * Initialized at its declaration, which Java runs before the static block below because static
     * initializers run in source order; init relies on the map already existing. Ids are not
     * unique here: MHT and MHTML share 10, and TXT and ERR share 11.
     */
    private static Dictionary<FileType, Long> fileTypeToId =new Dictionary<FileType, Long>();
    
    static
    {
    	codeToFileType  =new Dictionary<Integer, FileType>();  
        codeToFileType.addItem(39, FileType.ZIP);
        codeToFileType.addItem(38, FileType.TAR);        
        codeToFileType.addItem(48, FileType.VSDX);
        codeToFileType.addItem(70,FileType.VSSX);
        codeToFileType.addItem(73,FileType.VSDM);
        codeToFileType.addItem(71,FileType.VSTX);
        codeToFileType.addItem(75,FileType.VSTM);
        codeToFileType.addItem(74,FileType.VSSM);
        codeToFileType.addItem(51,FileType.VSX);
        codeToFileType.addItem(52,FileType.VTX);
        codeToFileType.addItem(54,FileType.VDX);
        codeToFileType.addItem(27,FileType.EPUB);
        codeToFileType.addItem(30,FileType.TIF);
        codeToFileType.addItem(29,FileType.TIFF);
        codeToFileType.addItem(32,FileType.JPG);
        codeToFileType.addItem(31,FileType.JPEG);
        codeToFileType.addItem(33,FileType.PNG);
        codeToFileType.addItem(34,FileType.GIF);
        codeToFileType.addItem(35,FileType.BMP);
        codeToFileType.addItem(92,FileType.PS);
        codeToFileType.addItem(55,FileType.SVG);
        codeToFileType.addItem(170,FileType.SVGZ);
        codeToFileType.addItem(25,FileType.HTML);
        codeToFileType.addItem(46,FileType.MHT);
        codeToFileType.addItem(72,FileType.ONE);
        codeToFileType.addItem(22,FileType.PDF);
        codeToFileType.addItem(28,FileType.XPS);
        
        codeToFileType.addItem(67,FileType.TEX);
        codeToFileType.addItem(17,FileType.PPT);
        codeToFileType.addItem(19,FileType.PPTX);
        codeToFileType.addItem(18,FileType.PPS);
        codeToFileType.addItem(20,FileType.PPSX);
        codeToFileType.addItem(21,FileType.ODP);
        codeToFileType.addItem(63,FileType.OTP);
        codeToFileType.addItem(11,FileType.XLS);
        codeToFileType.addItem(12,FileType.XLSX);
        codeToFileType.addItem(13,FileType.XLSM);
        codeToFileType.addItem(153,FileType.XLAM);
        codeToFileType.addItem(14,FileType.XLSB);
        codeToFileType.addItem(15,FileType.CSV);
        codeToFileType.addItem(100,FileType.TSV);
        codeToFileType.addItem(9,FileType.ODS);
        codeToFileType.addItem(0,FileType.DOC);
        codeToFileType.addItem(2,FileType.DOCX);
        codeToFileType.addItem(1,FileType.DOCM);
        codeToFileType.addItem(3,FileType.DOT);
        codeToFileType.addItem(5,FileType.DOTX);
        codeToFileType.addItem(4,FileType.DOTM);
        codeToFileType.addItem(6,FileType.RTF);
        codeToFileType.addItem(7,FileType.TXT);
        codeToFileType.addItem(8,FileType.ODT);
        codeToFileType.addItem(10,FileType.OTT);
        codeToFileType.addItem(84,FileType.XLTM);
        codeToFileType.addItem(83,FileType.XLTX);
        codeToFileType.addItem(110,FileType.XLT); 
        codeToFileType.addItem(188,FileType.WAV); 
    	// Runs last, so the id table is filled during the same one-time class initialization as
    	// the code table.
    	init();
       
    }

    /**
     * Keyed lookup by code; for example, 22 gives PDF and 7 gives TXT.
     */
    public static FileType getFileType(Integer code)
    {    	
        return codeToFileType.get_Item(code);
    }

    public static Integer getCode(FileType fileType)
    {        
    	// Scans every entry in turn, because the table is keyed by code and not by type; for
    	// example, PDF stops at the entry with code 22 and returns 22.
    	Iterator iterator = codeToFileType.iterator();
    	try
    	{
    		while (iterator.hasNext())
    		{
    			KeyValuePair item = (KeyValuePair) iterator.next();
    			if (item.getValue() == fileType)
    			{
    				return (Integer) item.getKey();
    			}
    		}
    	}
    	finally
    	{
    		// The finally block runs on both the early return and the fall-through to the throw,
    		// so the iterator is disposed whenever it implements IDisposable.
    		if (Operators.is(iterator, IDisposable.class))
    		{
    			((IDisposable) iterator).dispose();
    		}
    	}

        // Reached only when no entry holds the type, for example RAR.
        throw new ArgumentException("Can't find key associated with {fileType}.");
    }   
    
    /**
     * Fills the format id table and is called once from the static block. Each type is added once,
     * but some ids repeat, so going from id back to type is not one-to-one.
     */
    private static void init()
    {
     	 fileTypeToId.addItem(FileType.DOC,  0L);
         fileTypeToId.addItem(FileType.DOCM,  1L);
         fileTypeToId.addItem(FileType.DOCX,  2L);
         fileTypeToId.addItem( FileType.DOT,   3L);
         fileTypeToId.addItem( FileType.DOTM,   4L);
         fileTypeToId.addItem( FileType.DOTX,   5L);
         fileTypeToId.addItem( FileType.RTF,   6L);                
         fileTypeToId.addItem( FileType.ODT,   7L);
         fileTypeToId.addItem( FileType.OTT,   8L);                
         fileTypeToId.addItem( FileType.HTML,   9L);
         fileTypeToId.addItem( FileType.MHT,   10L);
         fileTypeToId.addItem( FileType.MHTML,   10L);
         fileTypeToId.addItem(FileType.PS,  32L);
         fileTypeToId.addItem( FileType.TXT,   11L);
         fileTypeToId.addItem( FileType.CSV,   12L);
         fileTypeToId.addItem( FileType.TSV,   13L);        
         fileTypeToId.addItem( FileType.ERR,   11L);
         fileTypeToId.addItem( FileType.PPT,   14L);
         fileTypeToId.addItem( FileType.PPS,   15L);
         fileTypeToId.addItem( FileType.PPTX,   16L);
         fileTypeToId.addItem( FileType.PPSX,   17L);
         fileTypeToId.addItem( FileType.ODP,   18L);
         fileTypeToId.addItem( FileType.OTP,   19L);        
         fileTypeToId.addItem( FileType.XLS,   20L);
         fileTypeToId.addItem( FileType.XLSX,   21L);
         fileTypeToId.addItem( FileType.XLSM,   22L);
         fileTypeToId.addItem( FileType.XLSB,   23L);
         fileTypeToId.addItem( FileType.XLTM,   24L);
         fileTypeToId.addItem( FileType.XLTX,   25L);
         fileTypeToId.addItem( FileType.XLT,   26L);
         fileTypeToId.addItem( FileType.ODS,   27L);
         fileTypeToId.addItem( FileType.XLAM,   28L);
         fileTypeToId.addItem( FileType.PDF,   29L);
         fileTypeToId.addItem( FileType.EPUB,   30L);
         fileTypeToId.addItem( FileType.XPS,   31L);
         fileTypeToId.addItem( FileType.TEX,   33L);
         fileTypeToId.addItem( FileType.VSDX,   34L);
         fileTypeToId.addItem( FileType.VSDM,   35L);
         fileTypeToId.addItem( FileType.VSSX,   36L);
         fileTypeToId.addItem( FileType.VSSM,   37L);
         fileTypeToId.addItem( FileType.VTX,   38L);
         fileTypeToId.addItem( FileType.VSTM,   39L);
         fileTypeToId.addItem( FileType.VDX,   40L);        
         fileTypeToId.addItem( FileType.VSTX,   41L);
         fileTypeToId.addItem( FileType.VSX,   42L);
         fileTypeToId.addItem( FileType.ONE,   43L);         
         fileTypeToId.addItem( FileType.BMP,   44L);
         fileTypeToId.addItem( FileType.PNG,   45L);
         fileTypeToId.addItem( FileType.GIF,   46L);
         fileTypeToId.addItem( FileType.TIF,   47L);
         fileTypeToId.addItem( FileType.TIFF,   48L);
         fileTypeToId.addItem( FileType.JPG,   49L);
         fileTypeToId.addItem( FileType.JPEG,   50L);
         fileTypeToId.addItem( FileType.SVG,   51L);
         fileTypeToId.addItem( FileType.SVGZ,   52L);    	
    	 fileTypeToId.addItem( FileType.ZIP,   53L);
    	 fileTypeToId.addItem( FileType.SevenZ,   55L);
    	 fileTypeToId.addItem( FileType.TAR,   56L);
    	 fileTypeToId.addItem( FileType.RAR,   57L);
    	 fileTypeToId.addItem( FileType.WAV,   59L); 
    	
    }
    
    public static FileType getFileTypeById( long fileFormat)
    {
        Iterator iterator = fileTypeToId.iterator();
        try
        {
        	while (iterator.hasNext())
        	{
        		KeyValuePair pair = (KeyValuePair) iterator.next();
        		// Unboxing with longValue compares the numbers; comparing the Long objects with ==
        		// would compare references instead.
        		if (((Long) pair.getValue()).longValue() == fileFormat)
        		{
        			// The first matching entry wins, so for a shared id such as 10 the result is
        			// whichever of MHT and MHTML the iterator reaches first.
        			return (FileType) pair.getKey();
        		}
        	}
        }
        finally
        {
        	if (Operators.is(iterator, IDisposable.class))
        	{
        		((IDisposable) iterator).dispose();
        	}
        }

        // Thrown for ids that no type holds, for example 54 or 58.
        throw new ArgumentException("Can't find key associated with {fileFormat}.");
    }

    public static long getFileTypeId( FileType fileType) throws Exception 
    {
        // Checked first, so a type with no entry in init raises FileTypeNotSupportedException with
        // a message built from the type; a listed type returns its id, for example XLSX gives 21.
        if (!fileTypeToId.containsKey(fileType))
        {
            throw new FileTypeNotSupportedException(StringExtensions.format("Can't detect fileformat for '{0}' filetype", fileType));
        }

        return fileTypeToId.get_Item(fileType);
    }
    
}
