/*
 * Reads a run of StyleSheet elements. a() registers one loader under the name "StyleSheet", and
 * each call builds a new StyleSheet, fills it through StyleSheetMapperXML with the shared factory
 * and appends it to sheets. d() calls sheets.f() once the base pass is done.
 */
package com.belvovio.merger.internal.c.a.d;

class StyleSheetsMapperXML extends akk
{

	public StyleSheetsMapperXML(StyleSheetCollection styleSheets, akh xmlHelper, MapperXMLFactory mapperFactory) throws Exception {
	    super(styleSheets.a(), xmlHelper);
	    sheets = styleSheets;
	    factory = mapperFactory;
	}

	@Override
	protected void a() throws Exception
	{
		f().a("StyleSheet", new wu[] { new wu(this, "LoadStyleSheet") });
	}

	@Override
	protected void d() throws Exception
	{
		super.d();
		sheets.f();
	}

	public void loadStyleSheet() throws Exception {
		StyleSheet styleSheet = new StyleSheet(sheets.a());
		StyleSheetMapperXML mapper = new StyleSheetMapperXML(styleSheet, getXmlHelperR(), factory);
		mapper.load();
		// The sheet is added only after load returns, so a load that throws adds nothing.
		sheets.add(styleSheet);
	}

	private StyleSheetCollection sheets;
	private MapperXMLFactory factory;
}
