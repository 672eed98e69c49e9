/*
 * Maps a foreign-object section between the model and an XML stream. It registers four image
 * placement cells. Each has a load handler that passes the cell to the inherited a(cell) and a
 * save handler that writes it under the section name. The Del flag is carried as an attribute,
 * read in b() and written in c(). Unlike the fill mapper's savers, these pass no namespace.
 */
package com.belvovio.merger.internal.c.a.d;

class ForeignMapperXML extends akl {
    private Foreign foreign;

    public ForeignMapperXML(Foreign foreign, akh xmlStreamHelper) throws Exception {
        super(foreign.a(), xmlStreamHelper);
        this.foreign = foreign;
    }

    protected void a() throws Exception {
        // The handler names given here must match the public load and save methods below; index 0
        // loads and index 1 saves.
        f().a("ImgOffsetX", new wu[] { new wu(this, "LoadImgOffsetX"), new wu(this, "SaveImgOffsetX") });
        f().a("ImgOffsetY", new wu[] { new wu(this, "LoadImgOffsetY"), new wu(this, "SaveImgOffsetY") });
        f().a("ImgWidth", new wu[] { new wu(this, "LoadImgWidth"), new wu(this, "SaveImgWidth") });
        f().a("ImgHeight", new wu[] { new wu(this, "LoadImgHeight"), new wu(this, "SaveImgHeight") });
    }

    protected void b() {
        foreign.setDel(getXmlHelperR().c("Del", foreign.getDel()));
    }

    protected void c() throws Exception {
        getXmlHelperW().e("Del", foreign.getDel());
    }

    public void loadImgOffsetX() throws Exception {
        a(foreign.getImgOffsetX());
    }

    public void loadImgOffsetY() throws Exception {
        a(foreign.getImgOffsetY());
    }

    public void loadImgWidth() throws Exception {
        a(foreign.getImgWidth());
    }

    public void loadImgHeight() throws Exception {
        a(foreign.getImgHeight());
    }

    public void saveImgOffsetX(String sctName) throws Exception {
        a(sctName, foreign.getImgOffsetX());
    }

    public void saveImgOffsetY(String sctName) throws Exception {
        a(sctName, foreign.getImgOffsetY());
    }

    public void saveImgWidth(String sctName) throws Exception {
        a(sctName, foreign.getImgWidth());
    }

    public void saveImgHeight(String sctName) throws Exception {
        a(sctName, foreign.getImgHeight());
    }

}
