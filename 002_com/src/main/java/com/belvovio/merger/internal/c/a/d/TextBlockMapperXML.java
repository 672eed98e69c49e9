/*
 * Maps a TextBlock's margins, alignment, background, tab stop and direction to and from XML. a()
 * binds each element name to a load and save pair, and b() and c() handle the Del attribute. Most
 * elements go through the inherited a(cell) and a(name, cell). VerticalAlign and TextDirection
 * also carry a separate value.
 */
package com.belvovio.merger.internal.c.a.d;

class TextBlockMapperXML extends akl
{

	public TextBlockMapperXML(TextBlock block, akh xmlHelper) throws Exception {
	    super(block.a(), xmlHelper);
	    textBlock = block;
	}

	@Override
	protected void a() throws Exception
	{
		// Each entry gives the element name, then its load method, then its save method, so adding
		// an element takes a matching pair of methods and a new entry here.
		f().a("LeftMargin",
				new wu[] { new wu(this, "LoadLeftMargin"),
						new wu(this, "SaveLeftMargin") });
		f().a("RightMargin",
				new wu[] { new wu(this, "LoadRightMargin"),
						new wu(this, "SaveRightMargin") });
		f().a("TopMargin",
				new wu[] { new wu(this, "LoadTopMargin"),
						new wu(this, "SaveTopMargin") });
		f().a("BottomMargin",
				new wu[] { new wu(this, "LoadBottomMargin"),
						new wu(this, "SaveBottomMargin") });
		f().a("VerticalAlign",
				new wu[] { new wu(this, "LoadVerticalAlign"),
						new wu(this, "SaveVerticalAlign") });
		f().a("TextBkgnd",
				new wu[] { new wu(this, "LoadTextBkgnd"),
						new wu(this, "SaveTextBkgnd") });
		f().a("DefaultTabStop",
				new wu[] { new wu(this, "LoadDefaultTabStop"),
						new wu(this, "SaveDefaultTabStop") });
		f().a("TextDirection",
				new wu[] { new wu(this, "LoadTextDirection"),
						new wu(this, "SaveTextDirection") });
		f().a("TextBkgndTrans",
				new wu[] { new wu(this, "LoadTextBkgndTrans"),
						new wu(this, "SaveTextBkgndTrans") });
	}

	@Override
	protected void b()
	{
		// The current Del value is the fallback when the attribute is absent.
		textBlock.setDel(getXmlHelperR().c("Del", textBlock.getDel()));
	}

	@Override
	protected void c() throws Exception
	{
		getXmlHelperW().e("Del", textBlock.getDel());
	}

	public void loadLeftMargin() throws Exception {
		a(textBlock.getLeftMargin());
	}

	public void loadRightMargin() throws Exception {
		a(textBlock.getRightMargin());
	}

	public void loadTopMargin() throws Exception {
		a(textBlock.getTopMargin());
	}

	public void loadBottomMargin() throws Exception {
		a(textBlock.getBottomMargin());
	}

	public void loadVerticalAlign() throws Exception {
		// After the inherited a() reads the getUfe() part, the element value is read with e() and
		// stored via setValue. saveVerticalAlign writes both parts back.
		a(textBlock.getVerticalAlign().getUfe());
		textBlock.getVerticalAlign().setValue(getXmlHelperR().e());
	}

	public void loadTextBkgnd() throws Exception {
		a(textBlock.getTextBkgnd());
	}

	public void loadDefaultTabStop() throws Exception {
		a(textBlock.getDefaultTabStop());
	}

	public void loadTextDirection() throws Exception {
		// TextDirection is read in two parts in the same way as VerticalAlign.
		a(textBlock.getTextDirection().getUfe());
		textBlock.getTextDirection().setValue(getXmlHelperR().e());
	}

	public void loadTextBkgndTrans() throws Exception {
		a(textBlock.getTextBkgndTrans());
	}

	/**
	 * Each save method passes its name argument and the matching field to the inherited a(name,
	 * ...).
	 */
	public void saveLeftMargin(String name) throws Exception {
		a(name, textBlock.getLeftMargin());
	}

	public void saveRightMargin(String name) throws Exception {
		a(name, textBlock.getRightMargin());
	}

	public void saveTopMargin(String name) throws Exception {
		a(name, textBlock.getTopMargin());
	}

	public void saveBottomMargin(String name) throws Exception {
		a(name, textBlock.getBottomMargin());
	}

	public void saveVerticalAlign(String name) throws Exception {
		// The three-argument form writes the getUfe() part and the value together, matching
		// loadVerticalAlign.
		a(name, textBlock.getVerticalAlign().getUfe(), textBlock
				.getVerticalAlign().getValue());
	}

	public void saveTextBkgnd(String name) throws Exception {
		a(name, textBlock.getTextBkgnd());
	}

	public void saveDefaultTabStop(String name) throws Exception {
		a(name, textBlock.getDefaultTabStop());
	}

	public void saveTextDirection(String name) throws Exception {
		a(name, textBlock.getTextDirection().getUfe(), textBlock
				.getTextDirection().getValue());
	}

	public void saveTextBkgndTrans(String name) throws Exception {
		a(name, textBlock.getTextBkgndTrans());
	}

	private TextBlock textBlock;
}
