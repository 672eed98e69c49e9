package com.belvovio.merger.internal.c.a.pd.facades;

import com.belvovio.merger.internal.c.a.pd.DocumentInfo;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.PasswordType;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.XmpValue;
import com.belvovio.merger.internal.c.a.pd.exceptions.InvalidPasswordException;
import com.belvovio.merger.internal.c.a.pd.internal.security.SecurityHandler;
import com.belvovio.merger.internal.c.a.pd.internal.parser.ParseOptions;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LinkedListNode;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LineJoinType;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfStringObject;
import com.belvovio.merger.internal.c.a.pd.internal.primitives.PdfStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.factories.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.calendar.Calendar2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.HeaderReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotInitializedException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/** 
 This class offers features for extracting document properties, such as author, 
 creator, creation date, modified date etc. of a PDF document. Typical usage: 
 
 <code><pre><![CDATA[
 PdfFileInfo fileInfo = new PdfFileInfo(stream); 
 System.out.println("Number of pages : " + fileInfo.getNumberOfPages()); 
 System.out.println("Title : " + fileInfo.getTitle()); 
 System.out.println("Subject : " + fileInfo.getSubject()); 
 System.out.println("Keywords : " + fileInfo.getKeywords()); 
 System.out.println("Modified Date : " + fileInfo.getModDate()); 
 ]]></pre></code> 
*/
public final class PdfFileInfo extends SaveableFacade
{
    private static final Logger LOGGER = LineJoinType.getLogger(PdfFileInfo.class.getName());
	private String inputFile;

	private InputStream inputStream;

	private boolean loaded;

	private String errorMessage = null;

	private Map<String, String> header;
	
    private boolean passwordInvalid = false;

	private boolean useStrictValidation = false;

	@Override
	protected void bindStream(Stream stream, String password)  
	{
		try
		{
			super.bindStream(stream, password);
			loadInfo();
		}
		catch (InvalidPasswordException e)
		{
			LOGGER.log(Level.INFO, "Exception occur.", e);
			errorMessage = e.getMessage();
            passwordInvalid = true;
			// A rejected password still counts as loaded, so isPdfFile() reports true for a real
			// PDF that cannot be opened; passwordInvalid then makes isEncrypted() and
			// getPasswordType() answer without a bound document.
			loaded = true;
		}
		catch(RuntimeException e)
		{
			LOGGER.log(Level.INFO, "Exception occur.", e);
			errorMessage = e.getMessage();
			loaded = false;
		}
	}

	/**
	 Binds PDF document.
	 
	 @param inputFile name of PDF file
	*/
	@Override
	public void bindPdf(String inputFile, String password)
	{
		try
		{
			super.bindPdf(inputFile, password);
			loadInfo();
		}
		catch (InvalidPasswordException e)
		{
            LOGGER.log(Level.INFO, "Exception occur.", e);
	        errorMessage = e.getMessage();
	        passwordInvalid = true;
		}
		catch(RuntimeException e)
		{
			LOGGER.log(Level.INFO, "Exception occur.", e);
			errorMessage = e.getMessage();
			loaded = false;
		}
	}

	protected void initFromStream(InputStream inputStream, String password, ParseOptions parseOptions)
	{
		initFromStreamObject(Stream.fromJava(inputStream), password, parseOptions);
	}

	void initFromStreamObject(Stream inputStream, String password, ParseOptions parseOptions)
	{
		try
		{
			super.bindStream(inputStream, password, parseOptions);
			loadInfo();
		}
		catch (InvalidPasswordException e)
		{
	        errorMessage = e.getMessage();
	        passwordInvalid = true;
		}
		catch(RuntimeException e)
		{
			errorMessage = e.getMessage();
			loaded = false;
		}
	}

	@Override
	protected void bindFile(String inputFile, String password, ParseOptions parseOptions)
	{
		try
		{
			super.bindFile(inputFile, password, parseOptions);
			loadInfo();
		}
		catch (InvalidPasswordException e)
		{
	        errorMessage = e.getMessage();
	        passwordInvalid = true;
		}
		catch(RuntimeException e)
		{
			errorMessage = e.getMessage();
			loaded = false;
		}
	}

	@Override
	public void bindPdf(IDocument document) {
		super.bindPdf(document);
        loadInfo();
    }
	
    /**
     * Runs only after a successful bind. Any exception from here, including the first-page access,
     * reaches the bind method's catch, which sets loaded back to false and keeps the message for
     * ensureInitialized().
     */
    private void loadInfo() {
        ensureInitialized();
        loaded = true;
        // Only non-predefined keys go into header. Standard fields such as Title or Author stay in
        // the document info and are reached through their own getters.
        header = new HashMap<String, String>();
        for (KeyValuePair2<String, String> entry : getDocument().getInfo()) {
            if (!DocumentInfo.isPredefinedKey(entry.getKey())) {
                header.put(entry.getKey(), entry.getValue());
            }
        }
        
        // accesses the first page; the result is not used
        getDocument().getPages().get_Item(1);
    }
    
    @Override
    protected void ensureInitialized() {
        // Every public accessor calls this first. The message names the file and the last bind
        // failure when they are known.
        if (pdfDocument == null) {
            String msg = "PdfFileInfo is not initialized. Use constructors with parameters or" +
                    " properties for initialization.";
            if (inputFile != null)
                msg = StringHelper.concat(msg, StringHelper.concat(new String[]{" (File: ", inputFile, ")"}));
            if (errorMessage != null)
                msg = StringHelper.concat(msg, StringHelper.concat(new String[]{" (Reason: ", errorMessage, ")"}));
            throw new NotInitializedException(msg);
        }
    }

	/**
	 Return author of the document.
	 
	 @return the document's author.
	*/
	public String getAuthor()  
	{
		ensureInitialized();
		return pdfDocument.getInfo().getAuthor();
	}

	/**
	 Set the author of the document.
	 
	 @param author New document author.
	*/
	public void setAuthor(String author)
	{
		ensureInitialized();
		getDocument().getInfo().setAuthor(author);
	}

	/**
	 Indicates whether document is encrypted.
	 
	 @return boolean value indicating if document is encrypted
	*/
	public boolean isEncrypted()
	{
	    // Checked before ensureInitialized(), because no document is bound after a rejected
	    // password.
	    if (passwordInvalid)
	        return true;
		ensureInitialized();
		return getDocument().isEncrypted();
	}

	/**
	 Returns true if the document is PDF file.
	 
	 @return boolean value indicating whether document is PDF file.
	*/
	public boolean isPdfFile()
	{
		// Reads the loaded flag without ensureInitialized(), so a failed bind returns false here
		// instead of throwing.
		if (getUseStrictValidation())
			return loaded && !hasGarbageBeforeHeader();

		return loaded;
	}
	
	/**
	 Gets the UseStrictValidation property.
	 Identifies whether isPdfFile() also checks that nothing but line breaks precedes the PDF header.
	 By default it is <b>false</b> and no strict validation being used.
	
	 @return true if strict validation will be used - otherwise false.
	*/
	public final boolean getUseStrictValidation()
	{
		return useStrictValidation;
	}
	
	/**
	 Sets the UseStrictValidation property.
	 Identifies whether isPdfFile() also checks that nothing but line breaks precedes the PDF header.
	 By default it is <b>false</b> and no strict validation being used.
	
	 @param value True if use strict file validation; otherwise false.
	*/
	public final void setUseStrictValidation(boolean value)
	{
		useStrictValidation = value;
	}

	/**
	 Return document's creation date.
	 
	 @return the creation date, or null if it is not set.
	*/
	public String getCreationDate()  
	{
		ensureInitialized();
		// Returns null, not an empty string, when the key is absent.
		if(getDocument().getInfo().containsKey("CreationDate"))
		{
			return getDocument().getInfo().get_Item("CreationDate");
		}

		return null;
	}

	/**
	 Set document's creation date.
	 
	 @param strCreationDate A string representing the creation date.
	*/
	public void setCreationDate(String strCreationDate)
	{
		ensureInitialized();
		// The string is wrapped in a PDF string object and its text is parsed as a date.
		// getCreationDate() returns the raw stored string, not a reformatted date.
		getDocument().getInfo().setCreationDate(CalendarDate.parse(EmbeddedFileFactory.create((PdfStringObject) new PdfStringValue(getDocument().getEngineDoc().getNativeDocument(), strCreationDate)).getValue().getText()));
	}

	/**
	 Returns document's creator.
	*/
	public String getCreator()
	{
		ensureInitialized();
		return getDocument().getInfo().getCreator();
	}

	/**
	 Sets document's creator.
	 
	 @param strCreator A string representing creator.
	*/
	public void setCreator(String strCreator)  
	{
		ensureInitialized();
		InternalHelper.setCreator(getDocument().getInfo(), strCreator);
	}

	public boolean hasCollection()
	{
		ensureInitialized();
		return getDocument().getCollection() != null;
	}

	/**
	 * Returns the live map. Changes to it are written by the next save.
	 */
	public Map<String, String> getHeader()
	{
		return header;
	}
	
	public void setHeader(Map<String, String> value)
    {
	    header = value;
    }

	/**
	 Gets or sets a file name associated with the PdfFileInfo object.
	 
	 @deprecated
	*/
	@Deprecated
	public String getInputFile()
	{
		return inputFile;
	}
	
	/**
	 Sets the PDF source file
	 
	 @param value PDF input file.
	*/
	@Deprecated
	public void setInputFile(String value)
	{
		// Setting the file rebinds immediately, which replaces the bound document and the header
		// map.
		inputFile = value;
		bindPdf(inputFile, null);
	}

	/**
	 Gets or sets a stream associated with the PdfFileInfo object.
	 
	 @deprecated
	*/
	@Deprecated
	public InputStream getInputStream()
	{
		return inputStream;
	}

	@Deprecated
	public void setInputStream(InputStream value)
	{
		// Setting the stream rebinds immediately, which replaces the bound document and the header
		// map.
		inputStream = value;
		bindPdf(inputStream, null);
	}

	/**
	 Return document's keyword.
	 
	 @return a string repersenting the document's keyword
	*/
	public String getKeywords()  
	{
		ensureInitialized();
		return pdfDocument.getInfo().getKeywords();
	}

	/**
	 Set document's keyword.
	 
	 @param strKeywords A string representing the document's keyword
	*/
	public void setKeywords(String strKeywords)  
	{
		ensureInitialized();
		getDocument().getInfo().setKeywords(strKeywords);
	}

	/**
	 Return document's modified date.
	 
	 @return the modified date, or null if it is not set.
	*/
	public String getModDate()  
	{
		ensureInitialized();
		if(getDocument().getInfo().containsKey("ModDate"))
		{
			return getDocument().getInfo().get_Item("ModDate");
		}

		return null;
	}

	/**
	 Set document's modified date.
	 
	 @param strModDate A string representing the modified date.
	*/
	public void setModDate(String strModDate)
	{
		ensureInitialized();
		getDocument().getInfo().setModDate(CalendarDate.parse(EmbeddedFileFactory.create((PdfStringObject) new PdfStringValue(getDocument().getEngineDoc().getNativeDocument(), strModDate)).getValue().getText()));
	}

	/**
	 Return number of pages in document
	*/
	public int getNumberOfPages()  
	{
		ensureInitialized();
		return getDocument().getPages().size();
	}

	/**
	 Returns document's producer.
	*/
	public String getProducer()  
	{
		ensureInitialized();
		return getDocument().getInfo().getProducer();
	}

	/**
	 Return document's subject.
	 
	 @return the document's subject.
	*/
	public String getSubject()
	{
		ensureInitialized();
		return getDocument().getInfo().getSubject();
	}

	/**
	 Set document's subject.
	 
	 @param strSubject A string representing the document's subject.
	*/
	public void setSubject(String strSubject)  
	{
		ensureInitialized();
		getDocument().getInfo().setSubject(strSubject);
	}

	/**
	 Return document's title.
	 
	 @return the document's title.
	*/
	public String getTitle()
	{
		ensureInitialized();
		return getDocument().getInfo().getTitle();
	}

	/**
	 Set document's title.
	 
	 @param strTitle A string representing document's title.
	*/
	public void setTitle(String strTitle)  
	{
		ensureInitialized();
		getDocument().getInfo().setTitle(strTitle);
	}

	public PdfFileInfo()
	{
	}

	/**
	 Initializes a new instance of the class.
	 
	 @param inputStream A Stream objct representing the PDF input stream.
	*/
	public PdfFileInfo(InputStream inputStream)
	{
		this(inputStream, null);
	}
	
	/**
	 Initializes a new instance of the class.
	 
	 @param inputStream A Stream objct representing the PDF input stream.
	*/
	public PdfFileInfo(InputStream inputStream, String password)
	{
		this.inputStream = inputStream;
		bindPdf(inputStream, password);
	}
	
	/**
	 Initializes a new instance of the class.
	 
	 @param inputStream A Stream objct representing the PDF input stream.
	*/
	public PdfFileInfo(InputStream inputStream, String password, ParseOptions parseOptions)
	{
		this.inputStream = inputStream;
		initFromStream(inputStream, password, parseOptions);
	}

	/**
	 Initializes a new instance of the class.
	 
	 @param inputFile Double-byte string specifying full name of a PDF file.
	*/
	public PdfFileInfo(String inputFile)
	{
		this(inputFile, null);
	}

	/**
	 Initializes a new instance of the class.
	 
	 @param inputFile Double-byte string specifying full name of a PDF file.
	*/
	public PdfFileInfo(String inputFile, String password)
	{
		this.inputFile = inputFile;
		bindPdf(inputFile, password);
	}

	/**
	 Initializes a new instance of the class.
	 
	 @param inputFile Double-byte string specifying full name of a PDF file.
	*/
	public PdfFileInfo(String inputFile, String password, ParseOptions parseOptions)
	{
		this.inputFile = inputFile;
		bindFile(inputFile, password, parseOptions);
	}

	/**
	 Clear all document fields.
	*/
	public void clearInfo()
	{
		ensureInitialized();
		getDocument().getInfo().clear();
		// Clears both stores. Otherwise saveCustomInfo() would put the old header entries back on
		// the next save.
		header.clear();
	}

	/**
	 Returns DocumentPrivilege with permission settings.
	 
	 @return DocumentPrivilege.
	*/
	public DocumentPrivilege getDocumentPrivilege()
	{
		ensureInitialized();
		return new DocumentPrivilege(getDocument().getPermissions());
	}

	/**
	 Returns user added meta value.
	 
	 @param strKey Meta key value.
	*/
	public String getMetaInfo(String strKey)
	{
		ensureInitialized();
		// Predefined keys always give an empty string here, even if setMetaInfo() stored them in
		// header. Absent keys also give an empty string rather than null.
		if (DocumentInfo.isPredefinedKey(strKey))
			return StringHelper.Empty;
		return header.containsKey(strKey) ? header.get(strKey) : StringHelper.Empty;
	}

	/**
	 Returns page height.
	 
	 @param nPage page number. The number is not zero-based.
	*/
	public float getPageHeight(int nPage)  
	{
		ensureInitialized();
		// Pages are numbered from 1. The rectangle is rotated by the page rotation, so width and
		// height swap at 90 and 270.
		Rectangle rect = getDocument().getPages().get_Item(nPage).getRect();
		rect.rotate(getDocument().getPages().get_Item(nPage).getRotate());
		return (float)rect.getHeight();
	}

	/**
	 Returns page rotation. The possible values are 0, 90, 180, 270.
	 
	 @param nPage page number. The number is not zero-based.
	*/
	public int getPageRotation(int nPage)  
	{
		ensureInitialized();

		switch (getDocument().getPages().get_Item(nPage).getRotate())
		{
			case None:
				return 0;

			case on90:
				return 90;

			case on180:
				return 180;

			case on270:
				return 270;

			// Any rotation value not listed reports as 0.
			default:
				return 0;
		}
	}

	/**
	 Returns page width.
	 
	 @param nPage page number. The number is not zero-based.
	*/
	public float getPageWidth(int nPage)  
	{
		ensureInitialized();
		Rectangle rect = getDocument().getPages().get_Item(nPage).getRect();
		rect.rotate(getDocument().getPages().get_Item(nPage).getRotate());
		return (float)rect.getWidth();
	}

	/**
	 Returns page X offset.
	 
	 @param nPage page number. The number is not zero-based.
	*/
	public float getPageXOffset(int nPage)  
	{
		ensureInitialized();
		Rectangle rect = getDocument().getPages().get_Item(nPage).getRect();
		rect.rotate(getDocument().getPages().get_Item(nPage).getRotate());
		return (float)rect.getLLX();
	}

	/**
	 Returns page y offset.
	 
	 @param nPage page number. The number is not zero-based.
	*/
	public float getPageYOffset(int nPage)  
	{
		ensureInitialized();
		Rectangle rect = getDocument().getPages().get_Item(nPage).getRect();
		rect.rotate(getDocument().getPages().get_Item(nPage).getRotate());
		return (float)rect.getLLY();
	}

	/**
	 Returns PDF version.
	 
	 @return String representation.
	*/
	public String getPdfVersion()
	{
		ensureInitialized();
		return getDocument().getVersion();
	}

	/**
	 Saves the updated document to the specified stream.
	 
	 @deprecated
	*/
	@Deprecated
	public boolean saveNewInfo(java.io.OutputStream newInfo)  
	{
		ensureInitialized();

		try
		{
			save(newInfo);

			return true;
		}
		catch (DecodeException ex)
		{
			LOGGER.log(Level.INFO, "Exception occur.", ex);

			return false;
		}
	}

	/**
	 Saves the updated document to the specified file.
	 
	 @param fileName Full path of the output file
	*/
	public boolean saveNewInfo(String fileName)
	{                    
		OutputStream fs = null;

		try
		{
			// Any failure, including a failure to open the file, is rethrown as a RuntimeException
			// carrying only the message. The file stream is always closed in finally.
			fs = new FileOutputStream(fileName);
			return saveNewInfo(fs);
		}
		catch (java.lang.Exception ex)
		{
			LOGGER.log(Level.INFO, "Exception occur.", ex);
			throw new RuntimeException(ex.getMessage());
		}
		finally
		{
			try
			{
				if (fs != null)
				{
					fs.close();
				}
			}catch(IOException ex)
			{
				LOGGER.log(Level.INFO, "Exception occur.", ex);
			}
		}
	}
	
	/**
	 Save document info to provided <see cref="OutputStream"/> object.
	 
	 @param stream Stream for saving document.
	*/
	@Override
	public void save(java.io.OutputStream stream)
	{
		// The whole document is written to memory and rewound to offset 0 before being copied out.
		// An IOException is logged and rethrown as a RuntimeException, so the caller sees the failure.
		Stream docStream = new MemoryStream2();
		writeTo(docStream);

		try
		{
			if (docStream.canSeek())
			{
				docStream.seek(0L, 0);
			}

			byte[] buffer = new byte[docStream.toInputStream().available()];
			docStream.toInputStream().read(buffer);
			stream.write(buffer, 0, buffer.length);
		}
		catch (IOException ex)
		{
			LOGGER.log(Level.INFO, "Exception occur.", ex);
			throw new RuntimeException(ex);
		}
		finally
		{
			if (docStream != null)
			{
				docStream.close();
			}
		}
	}
	
	@Override
	void writeTo(Stream stream)
	{
		saveCustomInfo();
		InternalHelper.saveDocument(getDocument(), stream);
	}

	private void saveCustomInfo()
	{
		ensureInitialized();
		getDocument().getInfo().clearCustomData();
		for(Map.Entry<String,String> entry: header.entrySet())
		{
			getDocument().getInfo().addItem(entry.getKey(), entry.getValue());
		}
	}

	/**
	 Sets user (custom) value.
	 
	 @param strKey custom string key.
	 @param strValue custom string value.
	*/
	public void setMetaInfo(String strKey, String strValue)
	{
		ensureInitialized();
		// The key is stored even if it is a predefined one. It is written to the custom info on
		// save.
		if (header.containsKey(strKey))
		{
			header.remove(strKey);
		}
		header.put(strKey, strValue);
	}

	/**
	 Updates XMP meta data.
	 
	 @param xmpFileName Name of output file with updated XMP meta data
	*/
	public boolean saveNewInfoWithXmp(String xmpFileName)
	{
		PdfXmpMetadata pdfExtractedMetadata = new PdfXmpMetadata();
		try
		{
			pdfExtractedMetadata.bindPdf(inputFile);
			IDocument xmp = pdfExtractedMetadata.getDocument();

			// Register custom Uri
			getDocument().getMetadata().registerNamespaceUri("xmp", "http://ns.adobe.com/xap/1.0/");

			if (getAuthor() != null)
			{
				xmp.getInfo().setAuthor(getAuthor());
				pdfExtractedMetadata.set_Item("dc:creator", new XmpValue(new XmpValue[]{InternalHelper.createXmpValue(getAuthor(), true)}));
			}
			if (getCreator() != null)
			{
				InternalHelper.setCreator(xmp.getInfo(), getCreator());
				pdfExtractedMetadata.set_Item("xmp:CreatorTool", InternalHelper.createXmpValue(getCreator(), true));
			}
			if (getKeywords() != null)
			{
				xmp.getInfo().setKeywords(getKeywords());
				pdfExtractedMetadata.set_Item("pdf:Keywords", InternalHelper.createXmpValue(getKeywords(), true));
			}
			if (getSubject() != null)
			{
				xmp.getInfo().setSubject(getSubject());
				pdfExtractedMetadata.set_Item("dc:description", new XmpValue(new XmpValue[]{InternalHelper.createXmpValue(getSubject(), true)}));
			}
			if (getTitle() != null)
			{
				xmp.getInfo().setTitle(getTitle());
				pdfExtractedMetadata.set_Item("dc:title", new XmpValue(new XmpValue[]{InternalHelper.createXmpValue(getTitle(), true)}));
			}
			// Producer is written every time, whatever the bound document holds.
			pdfExtractedMetadata.set_Item("pdf:Producer", new XmpValue(LinkedListNode.PRODUCER));

			if (getCreationDate() != null)
			{
				xmp.getInfo().setCreationDate(getDocument().getInfo().getCreationDate());
				pdfExtractedMetadata.set_Item("xmp:CreateDate", new XmpValue(formatDate(CalendarDate.fromDate(pdfDocument.getInfo().getCreationDate()))));
			}
			if (getModDate() != null)
			{
				xmp.getInfo().setModDate(getDocument().getInfo().getModDate());
				pdfExtractedMetadata.set_Item("xmp:ModifyDate", new XmpValue(formatDate(CalendarDate.fromDate(pdfDocument.getInfo().getModDate()))));
			}
			// Custom header fields go to the pdfx namespace
			for(Map.Entry<String,String> entry: header.entrySet())
			{ 
				pdfExtractedMetadata.registerNamespaceURI("pdfx", "http://ns.adobe.com/pdfx/1.3/");
				pdfExtractedMetadata.addItem(StringHelper.concat(new String[]{"pdfx:", entry.getKey()}), InternalHelper.createXmpValue(entry.getValue(), true));
			}

			// Remove keys if any in custom header fields
			for(String item: header.keySet())
			{ 
				xmp.getInfo().removeItemByKey(item);
			}
			// Re-add the custom header fields
			for(Map.Entry<String,String> entry: header.entrySet())
			{ 
				xmp.getInfo().addItem(entry.getKey(), entry.getValue());
			}

			xmp.save(xmpFileName);
		}
		finally
		{
			pdfExtractedMetadata.close();
		}

		return true;
	}

	/**
	 Initializes a new instance of the class.
	 
	 @param document the document to bind.
	*/
	public PdfFileInfo(IDocument document)
	{
		// loaded is set directly and loadInfo() is not called, so header is not filled by this
		// constructor.
		super(document);
		loaded = true;
	}
	
	private static String formatDate(CalendarDate date)
	{
		return StringHelper.concat(date.format("yyyy-MM-ddTHH\\:mm\\:ss\\.fff"), CalendarDate.format(date, "zzz", Calendar2.getLocalTimeZone()));
	}

	/**
	 Returns type of used passwords for encrypted PDF documents.
	*/
	public PasswordType getPasswordType()
	{
        // The order matters: a rejected password is answered first, because getDocument() would
        // otherwise be used with no bound document.
        if (passwordInvalid)
            return PasswordType.Inaccessible;
		if (isEncrypted() && getDocument() != null)
		{
			SecurityHandler securityHandler = getDocument().getEngineDoc().getNativeDocument().getSecurityHandler();
			// User if the stored user password passes the check, otherwise Owner.
			return securityHandler.checkPassword(securityHandler.getUserPassword()) ? PasswordType.User : PasswordType.Owner;
		}
	
		return PasswordType.None;
	}

	/**
	 Checks if document is protected with open password which is required on open.
	
	 @return true if document is protected with open password, otherwise false.
	*/
	public boolean hasOpenPassword()
	{
		// securityHandler is only dereferenced in the User and Owner cases, which
		// getPasswordType() returns only when a document is bound.
		SecurityHandler securityHandler = getDocument() != null ? getDocument().getEngineDoc().getNativeDocument().getSecurityHandler() : null;
		switch (getPasswordType())
		{
			case Inaccessible:
				return true;
			case User:
				// With the User type, an open password exists exactly when the user password is
				// non-empty.
				return !StringHelper.areEqual(securityHandler.getUserPassword(), StringHelper.Empty);
			case Owner:
				// With the Owner type, an open password exists unless the empty string passes the
				// check.
				return !securityHandler.checkPassword(StringHelper.Empty);
			case None:
				return false;
			default:
				return false;
		}
	}
	
	/**
	 Checks if document is protected with edit (owner) password.
	
	 @return true if document is protected with edit password, otherwise false.
	*/
	public boolean hasEditPassword()
	{
		switch (getPasswordType())
		{
			case Inaccessible:
				// Without a valid password the permissions cannot be read, so this throws instead
				// of guessing.
				throw new InvalidPasswordException("Document must be opened with valid password in order to read this property.");
			case User:
			{
				SecurityHandler securityHandler = getDocument().getEngineDoc().getNativeDocument().getSecurityHandler();
				// A user-type document still has a separate edit password unless its user password
				// also passes as the owner password.
				return !securityHandler.isOwnerPassword(securityHandler.getUserPassword());
			}
			case Owner:
				return true;
			case None:
				return false;
			default:
				return false;
		}
	}

	/**
	 Closes the pdf file and releases all resources.
	*/
	@Override
	public void close()
	{
		super.close();
		// The flags are reset so that a closed instance reports not loaded and not
		// password-protected. header becomes null, so getHeader() returns null afterwards.
		inputStream = null;
		inputFile = null;
		header = null;
		loaded = false;
        passwordInvalid = false;
		errorMessage = null;
	}
	
	/**
	 Disposes this instance and all of its resources. Marked as deprecated, plz use <see cref="Close()"/> instead.
	
	 @deprecated
	*/
	@Override
	@Deprecated
	public void dispose()
	{
		close();
	}

	private static final String XMP_PREFIX = "xmp";
	private static final String XMP_NAMESPACE_URI = "http://ns.adobe.com/xap/1.0/";

	/**
	 * Rewinds the engine's stream to offset 0 and reads a single line. Line breaks before the
	 * signature therefore end that first line.
	 */
	private boolean hasGarbageBeforeHeader()
	{
		Stream stream = getDocument().getEngineDoc().getStream();
		stream.seek(0L, 0);
		String fileVersion = StringHelper.Empty;
		 
		HeaderReader reader = new HeaderReader(stream);
		String firstString;
	    try {
	        firstString = reader.readLine();
	    }
	    finally {
	        if (reader != null) {
	            reader.dispose();
	        }
	    }
		return hasGarbageBeforeSignature(firstString);
	}

	// true if anything other than line breaks precedes "%PDF-"; false if the signature is missing
	private boolean hasGarbageBeforeSignature(String header)
	{
		int pos = StringHelper.indexOf(header, "%PDF-"); 
		if (pos == -1)
		{
			return false;
		}

		return containsOtherChars(StringHelper.substring(header, 0, pos), "\r\n");
	}

	private boolean containsOtherChars(String text, String charList)
	{
		for (int i = 0; i < text.length(); i++)
		{
			if (!StringHelper.contains(charList, CharUtil.charToString(text.charAt(i))))
			{
				return true;
			}
		}

		return false;
	}

}
