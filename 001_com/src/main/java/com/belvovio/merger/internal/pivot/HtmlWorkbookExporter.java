/*
 * Exports a workbook as HTML by one of three paths chosen in export. The first writes a single
 * main document. The second writes one tabbed page with every sheet in its own div and a script
 * that switches between them. The third writes per-sheet files, a shared cell-style stream, a tab
 * strip and a file list, followed by the main document. The constructor settles the
 * HtmlSaveOptions and builds the HtmlExportState that every writer created here shares, and
 * dispose or release drops that state, so export must come before them. In the tabbed path, header
 * and footer rows are built from page setup commands, and sheet names and texts pass through
 * escapeAttribute before reaching markup.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.common.util.ColorHelper;
import com.belvovio.merger.internal.pivot.common.util.DateTimeFormat;
import com.belvovio.merger.internal.pivot.common.util.NumberHelper;
import com.belvovio.merger.internal.pivot.dotnet.system.StringBuilderHelper;
import com.belvovio.merger.internal.pivot.dotnet.system.TypeHelper;
import com.belvovio.merger.internal.pivot.dotnet.system.io.ImageRenderable;

class HtmlWorkbookExporter implements WorkbookExporter
{
	// Export state
	HtmlExportState state = null;
	// Html save options
	private HtmlSaveOptions htmlOptions;

	HtmlWorkbookExporter(Workbook workbook, SaveOptions saveOptions) throws Exception
	{
		// get html save options
		htmlOptions = TypeHelper.asType(saveOptions, HtmlSaveOptions.class);
		// When the given options are not HTML options, a new HtmlSaveOptions is built with 12, and
		// any non-null options are passed to its method a; with null options only the new object's
		// defaults apply.
		if (htmlOptions == null)
		{
			// html save options
			htmlOptions = new HtmlSaveOptions(12);
			// Update Common SaveOptions
			if (saveOptions != null)
			{
				htmlOptions.a(saveOptions);
			}
		}
		// Export state
		this.state = new HtmlExportState(workbook, htmlOptions.m, htmlOptions);
	}

	@Override
	public void export(ImageRenderable str) throws Exception
	{
		// Keeps the workbook setting p so that the per-file path can put it back at the end; a
		// value of -1 is replaced by 0x0f while exporting.
		int pbentries = state.workbook.getSettings().p;
		if (pbentries == -1)
		{
			state.workbook.getSettings().p = 0x0f;
		}

		// Sheet count taken before writing; if the count has grown by the end of the per-file
		// path, the active sheet index is set to this old count.
		int wsIndex = state.workbook.getWorksheets().getCount();
		if (state.saveOptions.getCalculateFormula())
		{
			// Formulas are recalculated with the calculation chain switched off, and the previous
			// chain setting is restored right after.
			boolean option = state.workbook.a_4.a.getEnableCalculationChain();
			state.workbook.a_4.a.setEnableCalculationChain(false);
            CalculationOptions options = new CalculationOptions();
            options.a = true;
			state.workbook.calculateFormula(options);
			state.workbook.a_4.a.setEnableCalculationChain(option);
		}
		// Without multiple sheets, only the main document writer runs.
		if (!state.multipleSheets)
		{
			writeDocument(str);
		}
		else
		{
			// When saveOptions.a is set, all sheets go into one tabbed page on the caller's
			// stream; otherwise each sheet gets its own file.
			if (state.saveOptions.a)
			{
				writeTabbedDocument(str);
			}
			else
			{
				for (int i = 0; i < state.sheets.length; i++)
				{
					// Each writer gets the sheet's position in state.sheets, which is the same
					// index the tab strip and file list work from through the shared state.
					SheetHtmlWriter writer = new SheetHtmlWriter(state, i, htmlOptions);
					writer.writeFile(htmlOptions);
				}
				if (state.multipleSheets)
				{
					// Cell styles go to a separate stream from the stream provider, which is
					// closed with the same provider options before the tab strip is written.
					StreamProviderOptions providerOptions = new StreamProviderOptions();
					HtmlTextWriter stream2 = state.createStreamWriter(providerOptions);
					new CssWriter(state).writeCellStyles(stream2);
					state.streamProvider.closeStream(providerOptions);
					new TabStripWriter(state).write();
				}
				new FileListWriter(state).write();
				writeDocument(str);
				if (wsIndex<state.workbook.getWorksheets().getCount())
				{
					state.workbook.getWorksheets().setActiveSheetIndex(wsIndex);
				}
				// Puts back the value of p saved at the start of export.
				state.workbook.getSettings().p = pbentries;
		}
		}
	}

	private void writeDocument(ImageRenderable str) throws Exception
	{
		MainDocumentWriter unitext = new MainDocumentWriter(state, htmlOptions);
		unitext.write(str, htmlOptions);
	}

	private void writeTabbedDocument(ImageRenderable str) throws Exception
	{
		// The page goes to the caller's stream, and its direction follows the right-to-left flag
		// of the first worksheet.
		HtmlTextWriter stream2 = state.createWriter(str);
		boolean flag = state.workbook.getWorksheets().get(0).getDisplayRightToLeft();
		stream2.write("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">");
		stream2.writeNewLine();
		stream2.writeHtmlStart(true, flag);
		stream2.writeNewLine();
		stream2.writeHeadStart();
		stream2.writeHeadElements(false);
		// Index in state.sheets of the active worksheet, matched by reference; it stays 0 when the
		// active sheet is not in the array.
		int index = 0;
		Worksheet activeSheet = state.workbook.getWorksheets().get(state.workbook.getWorksheets().getActiveSheetIndex());
		for (int i = 0; i < state.sheets.length; i++)
		{
			if (state.sheets[i] == activeSheet)
			{
				index = i;
				break;
			}
		}
		writeScript(stream2, index);
		stream2.writeHeadEnd();
		stream2.writeLine("<body link='blue' vlink='purple' bgcolor='white'>");
		stream2.writeLine("<div id='section'>");
		for (int j = 0; j < state.sheets.length; j++)
		{
			// Hidden sheets are skipped unless the options export them, but the remaining divs
			// keep their index j, so each id table_j still matches a position in state.sheets,
			// which is the index fnSetActiveSheet receives.
			if ( !state.saveOptions.getExportHiddenWorksheet() && !state.sheets[j].isVisible() )
				continue;
			Worksheet t2 = state.sheets[j];
			stream2.writeLine("<div id='table_" + j + "'");
			// Non-active sheets are hidden only when all sheets are shown with the tab strip
			// footer; otherwise every sheet div stays visible.
			if ((j != index) && this.htmlOptions.getShowAllSheets())
			{
				stream2.write(" style='display:none'");
			}
			stream2.write(" sheetName='" + escapeAttribute(t2.getName()) + "'");
			stream2.write(">");
			if (this.htmlOptions.getExportPageHeaders())
			{
				// The header row uses page setup field g for its sections and the header margin;
				// the footer below uses f and the footer margin.
				writePageSection(stream2, t2.getPageSetup().g, t2.getPageSetup().getHeaderMarginInch(), t2);
			}
			SheetHtmlWriter txt = new SheetHtmlWriter(state, j, this.htmlOptions);
			txt.writeTo(stream2, this.htmlOptions);
			if (this.htmlOptions.getExportPageFooters())
			{
				writePageSection(stream2, t2.getPageSetup().f, t2.getPageSetup().getFooterMarginInch(), t2);
			}
			stream2.writeLine("</div>");
		}
		stream2.writeLine("</div>");
		if (this.htmlOptions.getShowAllSheets())
		{
			stream2.writeLine("<div id='footer'>");
			new TabStripWriter(state).writeTo(stream2);
			stream2.writeLine("</div>");
		}
		// Styles come after the body content: cell styles, then document styles, then any CSS text
		// from the save options.
		stream2.writeLine("<style>");
		stream2.writeNewLine();
		CssWriter txt2 = new CssWriter(state);
		txt2.writeCellStyles(stream2);
		txt2.writeDocumentStyles(stream2);
		stream2.writeLine(state.saveOptions.getCssStyles());
		stream2.writeLine("</style>");
		stream2.writeLine("</body>");
		stream2.writeNewLine();
	}

	// Escapes a value written as html text or inside a single-quoted html attribute
	private static String escapeAttribute(String value)
	{
		// Null passes through unchanged. The ampersand is replaced first so that the entities
		// added for the quote and the less-than sign are not escaped again, e.g. a'b becomes
		// a&#39;b.
		if (value == null)
		{
			return null;
		}
		return value.replace("&", "&amp;").replace("'", "&#39;").replace("<", "&lt;");
	}

	private void writePageSection(HtmlTextWriter stream2, String[] strings, double margin, Worksheet sheet) throws Exception
	{
		// One single-row table whose row height is the margin in inches converted to points (0.5
		// in gives 72 × 0.5 = 36pt), with one cell per section; a null section array leaves the
		// row empty.
		stream2.writeLine("<table>");
		stream2.write("<tr ");
		stream2.write("height = '" + NumberHelper.formatNumber(72.0 * margin) + "pt'");
		stream2.write(">");
		if (strings != null)
		{
			for (int i = 0; i < strings.length; i++)
			{
				stream2.write("<td>");
				stream2.write(formatHeaderFooter(strings[i], sheet));
				stream2.writeLine("</td>");
			}
		}
		stream2.writeLine("</tr>");
		stream2.writeLine("</table>");
	}

	private String formatHeaderFooter(String section, Worksheet sheet)
	{
		StringBuilder builder = null;
		// The section text is split into commands by the page setup; with no commands the method
		// returns null, and command types outside 0 to 7 add nothing.
		HeaderFooterCommand[] hfcCollection = sheet.getPageSetup().getCommands(section);
		if ((hfcCollection != null) && (hfcCollection.length != 0))
		{
			builder = new StringBuilder();
			HeaderFooterCommand[] commandArray2 = hfcCollection;
			for (HeaderFooterCommand command : commandArray2)
			{
				switch (command.getType())
				{
					//  text, wrapped in its font style when it has one
					case 0:
						{
							if (command.a != null)
							{
								// Font name, size rounded to two decimals, and colour as hex
								// digits for red, green and blue, each masked to 0 to 255.
								builder.append("<font style='");
								builder.append("FONT-FAMILY: " + escapeAttribute(command.a.getName()) + ";");
								builder.append("FONT-SIZE: " + NumberHelper.round(command.a.getDoubleSize(), 2) + "pt;");
								builder.append("COLOR: #" + NumberHelper.toHexString(ColorHelper.getRed(command.a.getColor()) & 0xff) + NumberHelper.toHexString(ColorHelper.getGreen(command.a.getColor()) & 0xff) + NumberHelper.toHexString(ColorHelper.getBlue(command.a.getColor()) & 0xff) + ";");               
								builder.append("'>");
							}
							builder.append(escapeAttribute(command.getText()));
							if (command.a != null)
							{
								builder.append("</font>");
							}
						}
						break;

					//  page number and page count
					case 1:
					case 2:
						// Both page number and page count are written as the fixed text 1.
						builder.append("1");
						break;

					//  current date
					case 3:
						// Date and time are taken from the clock at export time.
						builder.append(DateTimeFormat.formatDate(DateTime.getNow()));
						break;

					//  current time
					case 4:
						builder.append(DateTimeFormat.formatTime(DateTime.getNow()));
						break;

					//  sheet name
					case 5:
						builder.append(escapeAttribute(sheet.getName()));
						break;

					//  file name
					case 6:
						if (sheet.getWorkbook().getFileName() != null)
						{
							// Only the file-name part of the workbook path is written, and nothing
							// at all when the workbook has no file name.
							builder.append(escapeAttribute(com.belvovio.merger.internal.pivot.common.util.PathHelper.getFileName(sheet.getWorkbook().getFileName())));
						}
						break;

					//  full file name
					case 7:
						if (sheet.getWorkbook().getFileName() != null)
						{
							builder.append(escapeAttribute(sheet.getWorkbook().getFileName()));
						}
						break;
				}
			}
		}
		if (builder != null)
		{
			return StringBuilderHelper.getText(builder);
		}
		return null;
	}

	private void writeScript(HtmlTextWriter stream2, int activeSheetIndex) throws Exception
	{
		// fnSetActiveSheet shows div table_iSh, hides the current div and records iSh, and does
		// nothing when iSh is already active; activeSheetIndex starts at the given index, which
		// must be the one div left visible.
		stream2.writeLine("<script language=\"JavaScript\" type=\"text/javascript\">");
		if (htmlOptions.isJsBrowserCompatible())
		{
			// The script body is wrapped in an HTML comment when browser-compatible JavaScript is
			// requested; the closing marker below uses the same test.
			stream2.writeLine("<!--");
		}
		stream2.writeLine("var activeSheetIndex = " + activeSheetIndex + ";");
		stream2.writeLine("function fnSetActiveSheet(iSh)");
		stream2.writeLine("{");
		stream2.writeLine("if(activeSheetIndex == iSh) return;");
		stream2.writeLine("document.getElementById('table_' + iSh).style.display = \"block\";");
		stream2.writeLine("document.getElementById('table_' + activeSheetIndex).style.display = \"none\";");
		stream2.writeLine("activeSheetIndex = iSh;");
		if (htmlOptions.getShowAllSheets() && htmlOptions.isMobileCompatible())
		{
			// With the tab strip on a mobile-compatible page, switching also recolours the
			// elements of class tab in document order: white for the active index, grey for the
			// rest.
			stream2.writeLine("var divElements = document.getElementsByClassName('tab');");
			stream2.writeLine("divElements=Array.from(divElements);");
			stream2.writeLine("var i=0;");
			stream2.writeLine("divElements.forEach(function(div){");
			stream2.writeLine(" if(i++==activeSheetIndex)");
			stream2.writeLine("div.style.background = '#FFFFFF';");
			stream2.writeLine("else");
			stream2.writeLine(" div.style.background = '#DDDDDD';})");
		}
		stream2.writeLine("}");
		if (htmlOptions.getShowAllSheets() && htmlOptions.isMobileCompatible())
		{
			writeTabScript(stream2);
		}
		if (htmlOptions.isJsBrowserCompatible())
		{
			stream2.writeLine("//-->");
		}
		stream2.writeLine("</script>");
	}

	static void writeTabScript(HtmlTextWriter stream2) throws Exception
	{
		// Adds a load handler that lets the .tabs container scroll horizontally by touch:
		// touchstart records the starting X, and touchmove cancels the default action and shifts
		// scrollLeft by the distance moved from that start.
		stream2.writeLine("window.addEventListener('load', function()");
		stream2.writeLine("{");
		stream2.writeLine("var tabsContainer = document.querySelector('.tabs');");
		stream2.writeLine("tabsContainer.addEventListener('touchstart', function(event)");
		stream2.writeLine("{");
		stream2.writeLine("this.startX = event.touches[0].pageX;");
		stream2.writeLine("this.scrollLeft = this.scrollLeft || 0;");
		stream2.writeLine("});");
		stream2.writeLine("tabsContainer.addEventListener('touchmove', function(event)");
		stream2.writeLine("{");
		stream2.writeLine("event.preventDefault();");
		stream2.writeLine("var touch = event.touches[0] || event.changedTouches[0];");
		stream2.writeLine("var deltaX = this.startX - touch.pageX;");
		stream2.writeLine(" this.scrollLeft = this.scrollLeft + deltaX;");
		stream2.write("});");
		stream2.write("});");
	}

	/**
	 * Dispose method of the exporter.
	 */
	@Override
	public void dispose()
	{
		// The state is disposed only once; later calls find it null and skip it.
		if (this.state != null)
		{
			this.state.dispose();
			this.state = null;
		}

		// Html save options
		this.htmlOptions=null;
	}

	@Override
	public void release()
	{
		// Same steps as dispose.
		if (this.state != null)
		{
			this.state.dispose();
			this.state = null;
		}

		// Html save options
		this.htmlOptions=null;
	}
}
