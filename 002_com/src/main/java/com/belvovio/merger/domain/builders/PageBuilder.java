package com.belvovio.merger.domain.builders;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.options.PageBuilderOptions;
import com.belvovio.merger.domain.result.DocumentInfo;
import com.belvovio.merger.domain.result.IPageInfo;
import com.belvovio.merger.domain.result.PageInfo;
import com.belvovio.merger.internal.c.a.ms.System.IndexOutOfRangeException;
import com.belvovio.merger.utils.common.Public;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the documents to take pages from, keyed by their index, and the ordered list of pages that
 * refer to them.
 */
public class PageBuilder 
{
	private PageBuilderOptions options; 
	/**
	 * Get the options
	 */
	@Public
	public final PageBuilderOptions getOptions()
	{
		return this.options;
	}
	private void setOptions(PageBuilderOptions value)
	{
		options = value;
	}
	
	private List<PageInfo> pages; 
	/**
	 * Get the pages
	 */
	@Public
	public final List<PageInfo> getPages()
	{
		return this.pages;
	}
	private void setPages(List<PageInfo> value)
	{
		pages = value;
	}
	
	private Map<Integer, DocumentInfo> documents; 
	/**
	 * Get the documents
	 */
	@Public
	public final Map<Integer, DocumentInfo> getDocuments()
	{
		return this.documents;
	}
	private void setDocuments(Map<Integer, DocumentInfo> value)
	{
		documents = value;
	}
	
	/**
	 * Initializes a new instance of the {@see PageBuilder} class.
	 */
	@Public
	public PageBuilder() 
	{
		// pageList is set by its field initializer before this body runs, even though it is
		// declared further down. Callers of getPages() get this same list, so they see pages added
		// later.
		setPages(pageList);	
		documentMap = new HashMap<Integer, DocumentInfo>();
		setDocuments(documentMap);	
		setOptions(new PageBuilderOptions());
	}
	
	/**
	 * Initializes a new instance of the {@see PageBuilder} class.
	 * @param options The options.
	 */
	@Public 
	public PageBuilder(PageBuilderOptions options) 
	{
		// this() has to be the first statement, so the null check comes after it. The default
		// options it sets are replaced only when options is not null.
		this();		
		if (options == null) 
		{
			throw new NullPointerException("options");
		}
		setOptions(options);
	}
	
	private final List<PageInfo> pageList = new ArrayList<PageInfo>();
	private Map<Integer, DocumentInfo> documentMap;

	/**
	 * Adds the document.
	 * @param index The index.
	 * @param stream The stream.
	 * @param fileType Type of the file.
	 * @param password The password.
	 */
	public final void addDocument(int index, InputStream stream, FileType fileType, String password) 
	{						
		// first check if index already exists in documentMap
		if(!documentMap.containsKey(index))
		{
			// Each index can be registered only once. A repeated index throws
			// IndexOutOfRangeException and keeps the existing entry.
			DocumentInfo documentInfo = new DocumentInfo(index, stream, fileType, password);	
			documentMap.put(index, documentInfo);	
		}
		else throw new IndexOutOfRangeException("Invalid document index");	
	}

	/**
	 * Adds the document.
	 * @param document The document.
	 */
	public final void addDocument(DocumentInfo document) 
	{				
		// first check if index already exists in documentMap
		if(!documentMap.containsKey(document.getIndex()))
		{			
			 // The document's own index is the key, with the same one-registration rule as above.
			 documentMap.put(document.getIndex(), document);	
		}
		else throw new IndexOutOfRangeException("Invalid document index");	
	}

	/**
	 * Adds the page.
	 * @param documentIndex Index of the document.
	 * @param pageNumber The page number.
	 */
	@Public
	public final void addPage(int documentIndex, int pageNumber) throws Exception
	{		
		// Accepted indices are those registered through addDocument. pageNumber is stored as given.
		if (documentMap.containsKey(documentIndex))
		{
			DocumentInfo documentInfo = documentMap.get(documentIndex);	
			PageInfo pageInfo = new PageInfo(pageNumber, true);	 
			pageInfo.setDocument(documentInfo);			
			// Pages keep the order of the calls, and the same page may be added more than once.
			pageList.add(pageInfo);
			
		}
		else throw new IndexOutOfRangeException("Invalid document index");	
	}

	/**
	 * Adds the page.
	 * @param page Description of a page.
	 */
	@Public
	public final void addPage(IPageInfo page) throws Exception
	{
		// Only the index and number of the given page are used. The new PageInfo is linked to the
		// document registered under that index.
		addPage(page.getDocument().getIndex(), page.getNumber());
	}

	/**
	 * Adds the page range.
	 * @param pages The pages.
	 */
	@Public
	public final void addPageRange(IPageInfo[] pages) throws Exception
	{
		// Pages are added one at a time. If one fails, the pages before it stay in the list.
		for (IPageInfo pageInfo : pages) 
		{					
			addPage(pageInfo.getDocument().getIndex(), pageInfo.getNumber());			
		}			
	}
	
}
