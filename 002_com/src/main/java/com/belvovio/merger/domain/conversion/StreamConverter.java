/*
 * Converts one document stream into another file type entirely in memory. The main convert
 * resolves the source type's code and both types' format ids through FileTypeRegistry, then takes
 * a group number from the code. It switches on that group to load the input with the loader for
 * that family and save it in the target format into the stream it returns. One overload supplies
 * an empty password, and the options overload can first cut the input down to selected pages
 * before running the same conversion.
 */
package com.belvovio.merger.domain.conversion;

import com.belvovio.merger.core.common.FormatCodes;
import com.belvovio.merger.core.extraction.ExtractionFactory;
import com.belvovio.merger.core.extraction.ExtractionOperation;
import com.belvovio.merger.core.formats.audio.AudioStreamHolder;
import com.belvovio.merger.core.loaders.DiagramLoader;
import com.belvovio.merger.core.loaders.DocxLoader;
import com.belvovio.merger.core.loaders.ImageLoader;
import com.belvovio.merger.core.loaders.OneNoteLoader;
import com.belvovio.merger.core.loaders.PdfLoader;
import com.belvovio.merger.core.loaders.PresentationLoader;
import com.belvovio.merger.core.loaders.WavDocumentLoader;
import com.belvovio.merger.core.loaders.WorkbookLoader;
import com.belvovio.merger.core.loaders.options.CellsLoadOptions;
import com.belvovio.merger.core.loaders.options.DiagramLoadOptions;
import com.belvovio.merger.core.loaders.options.ModelLoadOptions;
import com.belvovio.merger.core.loaders.options.PageLoadOptions;
import com.belvovio.merger.core.loaders.options.PdfLoadOptions;
import com.belvovio.merger.core.loaders.options.PresentationLoadOptions;
import com.belvovio.merger.core.loaders.options.WordsLoadOptions;
import com.belvovio.merger.core.savers.ZipArchiveHelper;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.fileformat.OptionsMapper;
import com.belvovio.merger.domain.options.PageJoinOptions;
import com.belvovio.merger.domain.options.interfaces.IOption;
import com.belvovio.merger.domain.options.interfaces.IPageSelectionOptions;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.imageoptions.PngOptions;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

/**
 * Stream converter
 */
public class StreamConverter 
{
	/**
	 * The lookups run before the stream is read. A source with no code throws ArgumentException,
	 * and a source or target with no format id throws FileTypeNotSupportedException, even for
	 * branches such as 14 that never use the target.
	 */
	public static OutputStream convert(InputStream inputStream, FileType sourceFileType, FileType targetFileType, String password) throws Exception 
	{		
		// The whole result is held in memory; branch 11 replaces this stream with the one the
		// archive helper returns.
		OutputStream outputStream = new ByteArrayOutputStream();					
		Integer fileTypeCode = FileTypeRegistry.getCode(sourceFileType);		
		new com.belvovio.merger.internal.c.g.f.domain.a();		
		// groupId alone selects the branch below; a value with no matching case reaches default
		// and throws.
		int groupId = com.belvovio.merger.internal.c.g.f.domain.a.bj(fileTypeCode);
		if (sourceFileType == com.belvovio.merger.domain.FileType.XPS)
		{			
			// XPS goes through the PDF branch, which loads it with PdfLoader and PdfLoadOptions
			// carrying XPS's own id, 31.
			groupId = 2; //pdf
		}					
		long sourceFormatId = FileTypeRegistry.getFileTypeId(sourceFileType);
		long targetFormatId = FileTypeRegistry.getFileTypeId(targetFileType);
		switch (groupId)
		{
			//Word processing
			case 1:
            {
    			    WordsLoadOptions loadOptions = new WordsLoadOptions(sourceFormatId,password, false);
			        DocxLoader loader = new DocxLoader(inputStream, loadOptions, false);			        
			        // The load options carry the source id and the password; the target id is
			        // turned into the saver's own format number through FormatCodes.
			        int saveFormat = FormatCodes.toWordsSaveFormat(targetFormatId);			        
			        loader.getInstance().save(outputStream, saveFormat);               	                    	
                break;
            }
			//Presentation
			case 3:
            {
            		PresentationLoadOptions presentationLoadOptions = new PresentationLoadOptions(sourceFormatId,password);
                	PresentationLoader loader = new PresentationLoader(inputStream, presentationLoadOptions, false);
	                int targetFormat = FormatCodes.toPresentationSaveFormat(targetFormatId);			                
	                loader.getInstance().save(outputStream, targetFormat);                                 	                    	
	                break;
            }
			//Spreadsheet
			case 4:
				{
					CellsLoadOptions cellsLoadOptions = new CellsLoadOptions(sourceFormatId,password, false);
					WorkbookLoader loader = new WorkbookLoader(inputStream, cellsLoadOptions, false);
					int targetFormat = FormatCodes.toCellsSaveFormat(targetFormatId);
					loader.getInstance().save(outputStream, targetFormat);
					break;
				}
			//Image
			case 5:
				// Image branch: a PDF target gets a one-page PDF holding the image, and an image
				// target gets the source bytes copied. Any other target writes nothing and returns
				// an empty stream.
				if (targetFileType == FileType.PDF) 
				{
					int documentWidth = 0;
					int documentHeight = 0;
					ByteArrayOutputStream svgzPngStream = null;
					byte[] imageBytes = org.apache.commons.io.IOUtils.toByteArray(inputStream);
					ImageLoader loaderImage = new ImageLoader(new ByteArrayInputStream(imageBytes), true);
					try 
					{						
						{
							documentWidth = loaderImage.getInstance().getWidth();
							documentHeight = loaderImage.getInstance().getHeight();							
							// SVGZ is re-rendered as PNG over the full rectangle from 0,0 to the
							// measured size, for example 800 by 600, and that PNG is what goes on
							// the page.
							if (sourceFileType == com.belvovio.merger.domain.FileType.SVGZ)
							{
								PngOptions pngOptions = new PngOptions();
								Rectangle entireRectangle = new Rectangle(0, 0, documentWidth, documentHeight);
								svgzPngStream = new ByteArrayOutputStream();
								loaderImage.getInstance().save(svgzPngStream, pngOptions, entireRectangle);
							}
						}
					} finally 
					{
						// Disposed in finally, so the loader is released even if reading the size
						// or rendering the PNG throws.
						if (loaderImage != null) 
						{
							loaderImage.dispose();
						}
					}
					// The size is read from a copy of the source bytes, so the page image is read
					// from a fresh stream over the same bytes (or over the PNG made from SVGZ).
					inputStream = new ByteArrayInputStream(svgzPngStream != null ? svgzPngStream.toByteArray() : imageBytes);
					PdfLoader loaderPdf = new PdfLoader(true);
			        try 
			        {
			        	com.belvovio.merger.internal.c.a.pd.Page newPage = loaderPdf.getInstance().getPages().add();
			        	// With zero margins and the page set to the image's width and height, the
			        	// image fills the page; an 800 by 600 image gives an 800 by 600 page.
			        	newPage.getPageInfo().getMargin().setBottom(0);
			            newPage.getPageInfo().getMargin().setTop(0);
			            newPage.getPageInfo().getMargin().setLeft(0);
			            newPage.getPageInfo().getMargin().setRight(0);
			            newPage.getPageInfo().setWidth(documentWidth);
			            newPage.getPageInfo().setHeight(documentHeight);
			            if (sourceFileType == com.belvovio.merger.domain.FileType.SVGZ)
			            {	
			            
			            }
			            com.belvovio.merger.internal.c.a.pd.Image image = new com.belvovio.merger.internal.c.a.pd.Image();			           
			            if (sourceFileType == com.belvovio.merger.domain.FileType.SVG)
			            {
			            	// Only SVG is flagged; for SVGZ, the stream set next already holds the
			            	// PNG made above.
			            	image.setFileType(1);			                
			            }
			            image.setImageStream(inputStream);
			            newPage.getParagraphs().add(image);
			            com.belvovio.merger.internal.c.a.pd.SaveFormat saveFormat  =  FormatCodes.toPdfSaveFormat(targetFormatId);			            
			            loaderPdf.getInstance().save(outputStream, saveFormat);
			        } finally 
			        {
			        	if (loaderPdf != null) 
			        	{
			        		loaderPdf.dispose();
			        	}
			        }         
				}
				if (FileType.isImage(targetFileType)) 
				{					
					// For an image target, the source stream is copied byte for byte without
					// re-encoding.
					org.apache.commons.io.IOUtils.copy(inputStream, outputStream);
				}
				break;
			//PDF
			case 2:
				{
					PdfLoadOptions pdfLoadOptions = new PdfLoadOptions(sourceFormatId,password);
					PdfLoader loaderPdf = new PdfLoader(inputStream,pdfLoadOptions,false);

					com.belvovio.merger.internal.c.a.pd.SaveFormat saveFormat = FormatCodes.toPdfSaveFormat(targetFormatId);
					loaderPdf.getInstance().save(outputStream, saveFormat);
					break;
				}
			//Diagram
			case 7:
				{
					DiagramLoadOptions diagramLoadOptions = new DiagramLoadOptions(sourceFormatId,password);
					DiagramLoader loaderDiagram = new DiagramLoader(inputStream, diagramLoadOptions, false);
					int saveFormat = FormatCodes.toDiagramSaveFormat(targetFormatId);
					loaderDiagram.getInstance().save(outputStream, saveFormat);

					break;
				}
			case 10:
				{
					// OneNote sources load with PageLoadOptions carrying the source id and the
					// password.
					PageLoadOptions pageLoadOptions = new PageLoadOptions(sourceFormatId,password);
					OneNoteLoader loaderPageDocument = new OneNoteLoader(inputStream, pageLoadOptions, false);
					int saveFormat = FormatCodes.toDiagramSaveFormat(targetFormatId);
					loaderPageDocument.getInstance().save(outputStream, saveFormat);

					break;
				}
			case 11:
				{
					// The archive helper builds its own output, so the stream created at the top
					// is dropped and the helper's result is returned; the target id is looked up
					// again for this call.
					outputStream = ZipArchiveHelper.repackArchive(FileTypeRegistry.getFileTypeId(targetFileType), inputStream, sourceFormatId, password);
				}
				break;
				//Audio 
			case 13:
            {
	        		// Audio is written only for a WAV target; any other target returns an empty
	        		// stream.
	        		if (targetFileType == FileType.WAV)
	        		{
		        		ModelLoadOptions modelLoadOptions = new ModelLoadOptions(sourceFormatId);
		        		WavDocumentLoader loaderWav = new WavDocumentLoader(inputStream,modelLoadOptions, true);
		        		
		        		 try
		        		 {
		        		        AudioStreamHolder wavStream = new AudioStreamHolder(
		        		               loaderWav.getInstance().getStream(), loaderWav.getInstance().getFormat());
		        		        // The nested finally blocks dispose the holder and then the
		        		        // loader, even when writing fails.
		        		        try
		        		        {
		        		        	// AudioSystem reads the loader's stream and writes it as a
		        		        	// WAVE file into the output.
		        		        	AudioSystem.write(AudioSystem.getAudioInputStream(loaderWav.getInstance().getStream()), AudioFileFormat.Type.WAVE, outputStream);
		        		        }
		        		        finally
		        		        {
		        		        	if (wavStream != null)
		        		        		wavStream.dispose();
		        		        }
		        		 }
		        		 finally
		        		 {
		        		        if (loaderWav != null)
		        		            loaderWav.dispose();
		        		  }	
					}
	        		break;	              
            }
			
			//Copied unchanged
			case 14:
			{
				// Group 14 sources are copied through unchanged; the target type only had to pass
				// the id lookup.
				org.apache.commons.io.IOUtils.copy(inputStream, outputStream);
				
			    break;
			}
			default:				
				// The message carries the source format id, not the group number.
				throw new FileTypeNotSupportedException(StringExtensions.format("FileFormat '{0}' is not supported", sourceFormatId));				
		}
		return outputStream;
	}
			
	public static OutputStream convert(InputStream inputStream, FileType sourceFileType, FileType targetFileType) throws Exception 
	{
		// Passes an empty string as the password.
		return convert(inputStream, sourceFileType, targetFileType, "");
	}
		
    /**
    * Converts the specified stream.
    * @param stream The stream.
    * @param fileType Type of the file.
    * @param options Array of IOption objects
    * @return Converted stream.
    */
   public static OutputStream convert(InputStream stream, FileType fileType, FileType targetFileType, IOption[] options) throws Exception
   {
       OutputStream converted = null;
       // Only options[0] is inspected, so the array must hold at least one element; extraction
       // runs only when that element selects pages and its page list is not empty.
       if (Operators.is(options[0], IPageSelectionOptions.class) && Operators.as(options[0], IPageSelectionOptions.class).getPages().length > 0)
       {            
           long formatId = FileTypeRegistry.getFileTypeId(fileType);
           // The extraction operation is chosen by the source format id, so the input type must
           // have an id in FileTypeRegistry.
           ExtractionOperation pageSaver = new ExtractionFactory().getOperation(formatId);
          
           try
           {          
               converted = pageSaver.apply(stream, OptionsMapper.toPagedOptions(Operators.as(options[0], IPageSelectionOptions.class), fileType));
           }
           
           finally
           {
               // If apply throws, converted stays null, nothing here changes and the exception
               // propagates.
               if (converted != null)
               {                           	   
            	   // The extracted pages become the new input, which requires apply to return a
            	   // ByteArrayOutputStream; options[0] in the caller's own array is overwritten
            	   // with a new PageJoinOptions.
            	   stream = new ByteArrayInputStream(((ByteArrayOutputStream)converted).toByteArray());                	   
               	   options[0] = new PageJoinOptions();
               }
           }
       }

       // Converts either the original stream or the extracted pages; the options are not passed
       // on.
       return convert(stream, fileType, targetFileType);
   }
}
