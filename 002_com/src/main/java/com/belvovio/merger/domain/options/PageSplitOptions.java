package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.common.CreateSplitStream;
import com.belvovio.merger.domain.common.MessageResources;
import com.belvovio.merger.domain.common.ReleaseSplitStream;
import com.belvovio.merger.domain.options.interfaces.SplitStreamOptions;
import com.belvovio.merger.domain.result.split.PageSplitResult;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.StringSwitchMap;
import com.belvovio.merger.utils.common.Public;

/*!
    Options to split document into several files using page numbers.

 */
@Public
public class PageSplitOptions extends PageOptions implements SplitStreamOptions
{
   
    /*!
       Result set describing split result summary.
     */
   private PageSplitResult resultSet;

    // Extensions of the file types that cannot be split by pages
    private static final StringSwitchMap unsupportedExtensions = new StringSwitchMap(".txt", ".tsv", ".csv");

    /**
     * Every constructor runs init, so after construction this is never null.
     */
    public final PageSplitResult getResultSet()
    {
        return this.resultSet;
    }
  /**
   * Private so that the result set is fixed at construction, apart from the pattern set on it.
   */
  private void setResultSet(PageSplitResult value)
    {
        this.resultSet =  value;
    }

   /**
    * Holds a PageSplitMode value: Pages (0) or Interval (1). It is stored as given, without any
    * check.
    */
   private int mode;

    /*!
        Mode of splitting document.
     */
    @Override
    @Public
      public final int getMode()
    {
               return this.mode;
    }

     /**
      * Private, so the mode can only be set through a constructor.
      */
     private void setMode(int value)
    {
          this.mode = value;
    }
    
    
     private CreateSplitStream createStream;

    /*!
            This property is used to create streams for each document page.
        
      */
    @Override
    @Public
    public final CreateSplitStream getCreateStream()
    {
        // Null when the options were built without a create delegate.
        return this.createStream;
    }

    /*!
        Setter for create stream delegate.
    */
    private void setCreateStream(CreateSplitStream value)
    {
        this.createStream =  value;
    }
    
    
     private ReleaseSplitStream releaseStream;

    /*!
        This property is used to release streams obtained from create stream delegate.
     */
   @Override
   @Public
    public final ReleaseSplitStream getReleaseStream()
    {
        // Null unless a release delegate was passed. Constructors that take only a create delegate
        // leave it unset.
        return this.releaseStream;
    }
   
    /*!
        Setter for release stream delegate.
    */
    private void setReleaseStream(ReleaseSplitStream value)
    {
        this.releaseStream =  value;
    }
  
    
   
    /*!
        Class constructor.

        @param  mode   Mode of splitting result.
        @param  pages  Pages to split.
    */
      @Public
     public PageSplitOptions(int mode, int[] pages)
     {
          // PageOptions stores the page range first, then init sets the mode and a fresh result
          // set.
          super(pages);
         
          init(mode);
     }

    /*!
        Class constructor. Initializes page range mode to @see RangeMode.AllPages.

        @param  mode  Mode of splitting result.
        @param  begin First page to add.
        @param  end   Last page to add.
     */
      @Public
     public PageSplitOptions(int mode, int begin, int end) throws Exception {
          // The range is added in AllPages mode. Any exception comes from the PageOptions range
          // constructor.
          super(begin, end, RangeMode.AllPages.intValue());
          init(mode);
     }
    
   
    /*!
        Class constructor.

        @param  mode  Mode of splitting result.
        @param  begin First page to add.
        @param  end   Last page to add.
        @param  rangeMode Mode of pages range adding.
     */
      @Public
     public PageSplitOptions(int mode, int begin, int end, int rangeMode) throws Exception
     {
         super(begin, end, rangeMode);
        
         init(mode);
     }

    /*!
        Class constructor. Uses @see PageSplitMode.Pages mode.

     @param  pattern    Pattern to use.
     @param  pages      Pages to add.
     */
      @Public
     public PageSplitOptions(String pattern, int[] pages)
          
     {
          super(pages);
        
         // The mode defaults to Pages. The pattern is kept on the result set, and getPathByIndex
         // uses it to name the outputs.
         initWithPattern(PageSplitMode.Pages, pattern);
     }


    /*!
        Class constructor.

     @param  mode       Mode of splitting result.
     @param  pattern    Pattern to use.
     @param  pages      Pages to add.
     */
      @Public
     public PageSplitOptions(String pattern, int  mode, int[] pages)          
     {
          super(pages);
          
          // Unlike the (mode, pages) constructor, the pattern comes first and the mode second.
          initWithPattern(mode, pattern);
     }


    /*!
        Class constructor.

     @param  pattern  Pattern to use.
     @param  begin    First page to add.
     @param  end      Last page to add.
     */
      @Public
     public PageSplitOptions(String pattern, int begin, int end) throws Exception
     {
         super(begin, end, RangeMode.AllPages.intValue());
       
         initWithPattern(PageSplitMode.Pages, pattern);
     }


    /*!
        Class constructor.

        @param  pattern  Pattern to use.
        @param  mode         Mode of splitting result.
        @param  begin    First page to add.
        @param  end      Last page to add.
     */
      @Public
     public PageSplitOptions(String pattern, Integer mode, int begin, int end) throws Exception {
          // mode is boxed, so a null mode throws NullPointerException when it is unboxed into the
          // int parameter.
          super(begin, end, RangeMode.AllPages.intValue());
          
          initWithPattern(mode, pattern);
     }

    /*!
        Class constructor.

     @param  pattern  Pattern to use.
     @param  begin    First page to add.
     @param  end      Last page to add.
     @param  rangeMode Mode of pages range adding.
     */
    @Public
     public PageSplitOptions(String pattern, int begin, int end, Integer  rangeMode) throws Exception
     {
          // A null rangeMode throws NullPointerException here, before any page is added.
          super(begin, end, rangeMode.intValue());
          initWithPattern(PageSplitMode.Pages, pattern);
     }

    /*!
        Class constructor.

        @param  pattern  Pattern to use.
        @param  mode Mode of splitting result.
        @param  begin    First page to add.
        @param  end      Last page to add.
        @param  rangeMode Mode of pages range adding.
     */
      @Public
     public PageSplitOptions(String pattern, Integer  mode, int begin, int end, int rangeMode) throws Exception
     {
          super(begin, end, rangeMode);
           
          initWithPattern(mode, pattern);
     }


    /*!
           Class constructor.

     @param  createStream     Stream provider.
     */

      @Public
     public PageSplitOptions(CreateSplitStream createStream)
     {
         // No page list is given, so the page selection is whatever the PageOptions default
         // constructor sets.
         init(PageSplitMode.Pages);
          
          // Null release means the release delegate stays unset.
          assignStreams(createStream, null);
     }


    /*!
        Class constructor.

     @param  createStream  Stream provider.
     @param  pages         Pages to add.
     */
     
      @Public
     public PageSplitOptions(CreateSplitStream createStream, int[] pages)
          
     {
          super(pages);
         
          init(PageSplitMode.Pages);
          
          assignStreams(createStream, null);
     }


    /*!
        Class constructor.

     @param  createStream  Stream provider.
     @param  mode          Mode of splitting.
     @param  pages         Pages to add.
     */
      @Public
     public PageSplitOptions(CreateSplitStream createStream, int mode, int[] pages)
         
     {
          super(pages);
         
          init(mode);
          
          assignStreams(createStream, null);
     }

    /*!
        Class constructor. Initializes pages range mode to @see RangeMode.AllPages.

     @param  createStream  Stream provider.
     @param  begin         First page to add.
     @param  end           Last page to add.
     */
      @Public
     public PageSplitOptions(CreateSplitStream createStream, int begin, int end) throws Exception
     {
          super(begin, end, RangeMode.AllPages.intValue());
         
          init(PageSplitMode.Pages);
          
          assignStreams(createStream, null);
     }

    /*!
        Class constructor. Initializes pages range mode to @see RangeMode.AllPages.

     @param  createStream  Stream provider.
     @param  mode          Mode of splitting.
     @param  begin         First page to add.
     @param  end           Last page to add.
     */
     
      @Public
     public PageSplitOptions(CreateSplitStream createStream, int mode, int begin, int end) throws Exception
     {
          super(begin, end, RangeMode.AllPages.intValue());
         
          init(mode);
          
          assignStreams(createStream, null);
     }

    /*!
        Class constructor.

     @param  createStream  Stream provider.
     @param  begin         First page to add.
     @param  end           Last page to add.
     @param  rangeMode     Mode of pages range adding.
     */
     
    @Public
     public PageSplitOptions(CreateSplitStream createStream, int begin, int end, Integer rangeMode) throws Exception
     {
          // A null rangeMode throws NullPointerException at intValue().
          super(begin, end, rangeMode.intValue());
         
          init(PageSplitMode.Pages);
          
          assignStreams(createStream, null);
     }

    /*!
        Class constructor.

        @param  createStream  Stream provider.
        @param  mode          Mode of splitting.
        @param  begin         First page to add.
        @param  end           Last page to add.
        @param  rangeMode     Mode of pages range adding.
     */
     
      @Public
     public PageSplitOptions(CreateSplitStream createStream, int mode, int begin, int end, int rangeMode) throws Exception
     {
          super(begin, end, rangeMode);
         
          init(mode);
          
          assignStreams(createStream, null);
     }

    /*!
        Class constructor.

        @param  createStream   Stream provider.
        @param  releaseStream  Stream release method.
     */
      @Public
     public PageSplitOptions(CreateSplitStream createStream, ReleaseSplitStream releaseStream)
     {
        
         init(PageSplitMode.Pages);
          
         // Either delegate may be null; assignStreams then leaves that field unset.
         assignStreams(createStream, releaseStream);
     }


    /*!
        Class constructor.

        @param  createStream   Stream provider.
        @param  releaseStream  Stream release method.
        @param  pages          Pages to process.
     */
     
    @Public
    public PageSplitOptions(CreateSplitStream createStream, ReleaseSplitStream releaseStream, int[] pages)
     
     {
          super(pages);
          
          init(PageSplitMode.Pages);
          
           assignStreams(createStream, releaseStream);
     }


    /*!
        Class constructor.

        @param  createStream   Stream provider.
        @param  releaseStream  Stream release method.
        @param  mode           Mode of splitting result.
        @param  pages          Pages to process.
     */
     
    @Public
    public PageSplitOptions(CreateSplitStream createStream, ReleaseSplitStream releaseStream, int mode, int[] pages)
     
     {
          super(pages);
          
          init(mode);
          
          assignStreams(createStream, releaseStream);
     }

    /*!
        Class constructor. Initializes pages range mode to @see RangeMode.AllPages.

        @param  createStream   Stream provider.
        @param  releaseStream  Stream release method.
        @param  begin          First page to add.
        @param  end            Last page to add.
     */
      @Public
    public PageSplitOptions(CreateSplitStream createStream, ReleaseSplitStream releaseStream, int begin, int end) throws Exception
     {
          super(begin, end, RangeMode.AllPages.intValue());
          
          init(PageSplitMode.Pages);
          
          assignStreams(createStream, releaseStream);
     }

    /*!
        Class constructor. Initializes pages range mode to @see RangeMode.AllPages.

        @param  createStream   Stream provider.
        @param  releaseStream  Stream release method.
        @param  mode           Mode of splitting result.
        @param  begin          First page to add.
        @param  end            Last page to add.
     */
     
     @Public
    public PageSplitOptions(CreateSplitStream createStream, ReleaseSplitStream releaseStream, int mode, int begin, int end) throws Exception
     {
         super(begin, end, RangeMode.AllPages.intValue());
          
          init(mode);
          
          assignStreams(createStream, releaseStream);
     }

    /*!
        Class constructor.

        @param  createStream   Stream provider.
        @param  releaseStream  Stream release method.
        @param  begin          First page to add.
        @param  end            Last page to add.
        @param  rangeMode      Mode of pages range adding.
     */
      @Public
    public PageSplitOptions(CreateSplitStream createStream, ReleaseSplitStream releaseStream, int begin, int end, Integer rangeMode) throws Exception
     {
          // A null rangeMode throws NullPointerException at intValue().
          super(begin, end, rangeMode.intValue());
          
          init(PageSplitMode.Pages);
          
          assignStreams(createStream, releaseStream);
     }

    /*!
        Class constructor.

        @param  createStream   Stream provider.
        @param  releaseStream  Stream release method.
        @param  mode           Mode of splitting result.
        @param  begin          First page to add.
        @param  end            Last page to add.
        @param  rangeMode      Mode of pages range adding.
     */
      @Public
    public PageSplitOptions(CreateSplitStream createStream, ReleaseSplitStream releaseStream, int mode, int begin, int end, int rangeMode) throws Exception
     {
          super(begin, end, rangeMode);
          
          init(mode);
          
          assignStreams(createStream, releaseStream);
     }

    /**
     * Always replaces the result set with a new one, so any earlier pattern is dropped.
     */
    private void init(int mode)
    {
          this.setMode( mode);
         
           this.setResultSet( new PageSplitResult());
         
    }

    private void initWithPattern(int mode, String pattern)
    {
        // init must run first: it creates the result set that the pattern is stored on.
        init(mode);
        getResultSet().setPattern(pattern);
    }

    private void assignStreams(CreateSplitStream createStream, ReleaseSplitStream releaseStream)
    {
        // Null delegates are skipped, so these calls never clear a delegate that is already set.
        if (createStream != null)
        {
            setCreateStream( createStream);
        }

        if (releaseStream != null)
        {
            setReleaseStream( releaseStream);
        }
    }

    /*!
        Validates options depending on the specific file type used.

        @param  fileType  Type of file to split.
     */
     @Override
     @Public
    public final void validate(FileType fileType)
    {
        // Extensions listed in unsupportedExtensions map to cases 0 to 2 (.txt, .tsv, .csv) and
        // are rejected. Any other extension falls to default and passes.
        switch (unsupportedExtensions.of(fileType.getExtension()))
        {
            case 0:
            case 1:
            case 2:
                // The message shows the rejected extension.
                throw new FileTypeNotSupportedException(StringExtensions.format(MessageResources.getInstance().fileTypeNotSupported, fileType.getExtension()));
            default:
                return;
        }
    }

    /*!
        Gets individual path by index.

        @param  index       Index of the new document.
        @param  sourcePath  Path of the source document.

        @return String based on index and source path.
     */
     @Override
     @Public
     public final String getPathByIndex(int index, String sourcePath)
    {
        // The result set builds the path from the index, the source path and any pattern.
        return getResultSet().getPathByIndex(index, sourcePath);
    }



}
