/*
 * Maps the seven text transform cells (pin, size, local pin and angle) to and from XML. Each cell
 * is a plain field handled by the inherited a(cell) on load and a(name, cell) on save, with no
 * separate value part. b() and c() carry only the Del attribute, and the sheet's current value
 * serves as the fallback.
 */
package com.belvovio.merger.internal.c.a.d;

class TextXFormMapperXML extends akl
{

	public TextXFormMapperXML(TextXForm xForm, akh xmlHelper) throws Exception {
	    super(xForm.a(), xmlHelper);
	    textXForm = xForm;
	}

	@Override
	protected void a() throws Exception
	{
		// Each entry binds an element name to its load and save methods. Adding a cell means
		// adding a pair of methods and an entry here.
		f().a("TxtPinX",
				new wu[] { new wu(this, "LoadTxtPinX"),
						new wu(this, "SaveTxtPinX") });
		f().a("TxtPinY",
				new wu[] { new wu(this, "LoadTxtPinY"),
						new wu(this, "SaveTxtPinY") });
		f().a("TxtWidth",
				new wu[] { new wu(this, "LoadTxtWidth"),
						new wu(this, "SaveTxtWidth") });
		f().a("TxtHeight",
				new wu[] { new wu(this, "LoadTxtHeight"),
						new wu(this, "SaveTxtHeight") });
		f().a("TxtLocPinX",
				new wu[] { new wu(this, "LoadTxtLocPinX"),
						new wu(this, "SaveTxtLocPinX") });
		f().a("TxtLocPinY",
				new wu[] { new wu(this, "LoadTxtLocPinY"),
						new wu(this, "SaveTxtLocPinY") });
		f().a("TxtAngle",
				new wu[] { new wu(this, "LoadTxtAngle"),
						new wu(this, "SaveTxtAngle") });
	}

	@Override
	protected void b()
	{
		// If Del is missing, the current value is kept.
		textXForm.setDel(getXmlHelperR().c("Del", textXForm.getDel()));
	}

	@Override
	protected void c() throws Exception
	{
		getXmlHelperW().e("Del", textXForm.getDel());
	}

	/**
	 * Each load method passes the existing cell object to a(), so values are written into the
	 * TextXForm in place.
	 */
	public void loadTxtPinX() throws Exception {
		a(textXForm.getTxtPinX());
	}

	public void loadTxtPinY() throws Exception {
		a(textXForm.getTxtPinY());
	}

	public void loadTxtWidth() throws Exception {
		a(textXForm.getTxtWidth());
	}

	public void loadTxtHeight() throws Exception {
		a(textXForm.getTxtHeight());
	}

	public void loadTxtLocPinX() throws Exception {
		a(textXForm.getTxtLocPinX());
	}

	public void loadTxtLocPinY() throws Exception {
		a(textXForm.getTxtLocPinY());
	}

	public void loadTxtAngle() throws Exception {
		a(textXForm.getTxtAngle());
	}

	/**
	 * Each save method passes its name argument with the matching cell.
	 */
	public void saveTxtPinX(String name) throws Exception {
		a(name, textXForm.getTxtPinX());
	}

	public void saveTxtPinY(String name) throws Exception {
		a(name, textXForm.getTxtPinY());
	}

	public void saveTxtWidth(String name) throws Exception {
		a(name, textXForm.getTxtWidth());
	}

	public void saveTxtHeight(String name) throws Exception {
		a(name, textXForm.getTxtHeight());
	}

	public void saveTxtLocPinX(String name) throws Exception {
		a(name, textXForm.getTxtLocPinX());
	}

	public void saveTxtLocPinY(String name) throws Exception {
		a(name, textXForm.getTxtLocPinY());
	}

	public void saveTxtAngle(String name) throws Exception {
		a(name, textXForm.getTxtAngle());
	}

	private TextXForm textXForm;
}
