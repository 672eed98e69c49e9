/*
 * Loads a shape's text as mixed content. d() walks text runs and the cp, pp, tp and fld child
 * elements in document order, so the markers land in text.getValue() between the runs they sit
 * among. e() writes the whole value back as a single string from getText().
 */
package com.belvovio.merger.internal.c.a.d;

class TextMapperXML extends akk
{

	public TextMapperXML(Shape owner, akh xmlHelper) throws Exception {
	    super(owner.getText().a(), xmlHelper);
	    text = owner.getText();
	    shape = owner;
	}

	@Override
	protected void a() throws Exception
	{
		f().a("cp", new wu[] { new wu(this, "LoadCp") });
		f().a("pp", new wu[] { new wu(this, "LoadPp") });
		f().a("tp", new wu[] { new wu(this, "LoadTp") });
		f().a("fld", new wu[] { new wu(this, "LoadFld") });
	}

	@Override
	protected void d() throws Exception
	{
		xm attName = new xm();
		attName.a("");
		xl attHas = new xl();
		attHas.a(false);
		// The reader's a(true) is set before the loop and a(false) after it, so the setting
		// applies only while this content is being walked.
		getXmlHelperR().a(true);
		// Mixed content: plain text runs become Txt, child elements go to their loaders
		while (getXmlHelperR().a(attHas, attName, text.a()
				.f()))
			try {
				if (attHas.a())
					text.getValue().add(new Txt(attName.a()));
				else
					f().a(attName.a(), 0, new Object[0]);
			} catch (Exception e) {
				// A failing element is reported through iz.a with its name and the exception
				// message, and the loop then goes on. Later iterations run after a(false) has been
				// set.
				iz.a(acg.a("elemerr2", attName.a(), text
						.a().d())
						+ e.getMessage());
				getXmlHelperR().a(false);
			}
		getXmlHelperR().a(false);
	}

	@Override
	protected void e() throws Exception
	{
		getXmlHelperW().c(text.getValue().getText());
	}

	public void loadCp() {
		// Integer.MIN_VALUE works as a marker for a missing IX, so a cp element without IX adds
		// nothing. The pp, tp and fld loaders follow the same rule.
		int ix = getXmlHelperR().b("IX", Integer.MIN_VALUE);
		if (ix != Integer.MIN_VALUE)
			text.getValue().add(new Cp(ix));
	}

	public void loadPp() {
		int ix = getXmlHelperR().b("IX", Integer.MIN_VALUE);
		if (ix != Integer.MIN_VALUE)
			text.getValue().add(new Pp(ix));
	}

	public void loadTp() {
		int ix = getXmlHelperR().b("IX", Integer.MIN_VALUE);
		if (ix != Integer.MIN_VALUE)
			text.getValue().add(new Tp(ix));
	}

	public void loadFld() throws Exception {
		int ix = getXmlHelperR().b("IX", Integer.MIN_VALUE);
		if (ix != Integer.MIN_VALUE)
			text.getValue().add(new Fld(ix, shape));
		xm propName = new xm();
		propName.a("");
		xl propHas = new xl();
		getXmlHelperR().a(propHas, propName, "fld");
	}

	private Text text;
	private Shape shape;
}
