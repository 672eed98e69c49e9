package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.common.PageStreamFactory;
import com.belvovio.merger.domain.options.interfaces.IPreviewOptions;
import com.belvovio.merger.domain.result.impl.PreviewResult;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.StringSwitchMap;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides preview options for document preview generation.
 * @see IPreviewOptions
 * @see PageOptions
 */
public class PreviewOptions extends PageOptions implements IPreviewOptions
{
  
  private PreviewResult previewResult;
  
  /**
   * Gets the naming of the preview files (their file name prefix and pattern).
   */
  @Public
  public PreviewResult getFileNameOptions() {
    return this.previewResult;
  }
  
  /**
   * Sets the result of preview generation.
   */
  private void setPreviewResult(PreviewResult value) {
    this.previewResult = value;
  }
  
  private int width;
  
  /**
   * Gets the page width.
   */
  @Override
  @Public
  public final int getWidth() {
    return this.width;
  }
  
  /**
   * Sets the page width.
   */
  @Override
  @Public
  public final void setWidth(int value) {
    this.width = value;
  }
  
  private int height;
  
  /**
   * Gets the page height.
   */
  @Override
  @Public
  public final int getHeight() {
    return this.height;
  }
  
  /**
   * Sets the page height.
   */
  @Override
  @Public
  public final void setHeight(int value) {
    this.height = value;
  }
  
  private int mode;
  
  /**
   * Gets the preview mode.
   */
  @Override
  @Public
  public final int getMode() {
    return this.mode;
  }
  
  /**
   * Sets the preview mode.
   */
  private void setMode(int value) {
    this.mode = value;
  }
  
  @Public
  public PreviewOptions(int mode, int[] pages) {
    super(pages);
    init(mode);
  }
  
  @Public
  public PreviewOptions(String outputPath, int mode, int startPage, int endPage, int rangeMode) throws Exception {
    super(startPage, endPage, rangeMode);
    init(mode);
    getFileNameOptions().setOutputPath(outputPath);
  }
  
  @Public
  public PreviewOptions(PageStreamFactory pageStreamFactory, int mode) {
    // No pages are passed, so the base class is built with its no-argument constructor.
    init(mode);
    applyFactory(pageStreamFactory);
  }
  
  @Public
  public PreviewOptions(PageStreamFactory pageStreamFactory, int mode, int[] pages) {
    super(pages);
    init(mode);
    applyFactory(pageStreamFactory);
  }
  
  @Public
  public PreviewOptions(PageStreamFactory pageStreamFactory, int mode, int startPage, int endPage) throws Exception {
    // Same as the five-argument form with RangeMode.AllPages. Exceptions from the base range
    // constructor propagate to the caller.
    super(startPage, endPage, RangeMode.AllPages.intValue());
    init(mode);
    applyFactory(pageStreamFactory);
  }
  
  @Public
  public PreviewOptions(PageStreamFactory pageStreamFactory, int mode, int startPage, int endPage, int rangeMode) throws Exception {
    super(startPage, endPage, rangeMode);
    init(mode);
    applyFactory(pageStreamFactory);
  }
  
  /**
   * Every constructor runs this, so getFileNameOptions never returns null after construction.
   */
  private void init(int mode) {
    setMode(mode);
    setPreviewResult(new PreviewResult());
  }
  
  /**
   * A null factory is skipped, and pageStreamFactory stays null.
   */
  private void applyFactory(PageStreamFactory pageStreamFactory) {
    if (pageStreamFactory != null) {
      setPageStreamFactory(pageStreamFactory);
    }
  }
  
  /**
   * Case numbers 0, 1 and 2 follow this argument order, so reordering or adding extensions changes
   * which switch cases in validate match.
   */
  private final static StringSwitchMap extensionSwitchMap = new StringSwitchMap(".txt", ".tsv", ".csv");
  
  @Override
  @Public
  public final void validate(FileType fileType) throws Exception {
    // Plain-text, tab- and comma-separated extensions are refused, and every other extension
    // passes with no further check. A null fileType throws a NullPointerException here.
    switch (extensionSwitchMap.of(fileType.getExtension())) {
      case 0:
      case 1:
      case 2:
        throw new FileTypeNotSupportedException(StringExtensions.format("PreviewOptions for '{0}' document type is not supported.", fileType.getExtension()));
    }
  }
  
  /**
   * Gets a path to preview image for specific page number.
   * @param pageNumber Number of page whose preview path is requested.
   * @param extension The extension of the preview image.
   * @return Path to preview image for page with specific number.
   */
  @Override
  @Public
  public final String getPathByPageNumber(int pageNumber, String extension) {
    // Building the path is left entirely to the PreviewResult created in init.
    return getFileNameOptions().getPathByPageNumber(pageNumber, extension);
  }
  /**
   *  Gets PageStreamFactory to be used to generate pages streams
   */
  @Override
  @Public
  public PageStreamFactory getPageStreamFactory() {
    return pageStreamFactory;
  }
  /**
   *  Sets PageStreamFactory to be used to generate pages streams
   */
  public void setPageStreamFactory(PageStreamFactory value) {
    pageStreamFactory = value;
  }
  
  private PageStreamFactory pageStreamFactory;
}
