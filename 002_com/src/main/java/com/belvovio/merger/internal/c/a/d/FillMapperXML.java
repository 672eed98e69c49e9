/*
 * Maps a fill section between the object model and an XML stream, in both directions. During
 * setup, a() registers each cell name with a pair of handlers named by string: a loader and a
 * saver. The loaders hand each cell to the inherited a(cell), and the savers write it back under
 * the section name with the fill's namespace. The Del flag travels as an attribute, read by b()
 * and written by c(). save() opens one element with the node's name and namespace, writes the
 * attribute and then the registered content, and closes it.
 */
package com.belvovio.merger.internal.c.a.d;

class FillMapperXML extends akl {
    private Fill fill;
    /**
     * Namespace number taken from the fill when the mapper is built; the element opened in save()
     * and every cell written by the savers pass it along.
     */
    private int ns;
    private akh xmlHelper;

    public FillMapperXML(Fill fill, akh xmlStreamHelper) throws Exception {
        super(fill.getNode(), xmlStreamHelper);
        this.fill = fill;
        this.xmlHelper = xmlStreamHelper;
        ns = fill.getNs();
    }

    protected void a() throws Exception {
        // Each entry pairs a cell name with a load handler at index 0 and a save handler at index
        // 1. A new cell needs an entry here plus the two handler methods the entry names.
        f().a("FillForegnd", new wu[] { new wu(this, "LoadFillForegnd"), new wu(this, "SaveFillForegnd") });
        f().a("FillBkgnd", new wu[] { new wu(this, "LoadFillBkgnd"), new wu(this, "SaveFillBkgnd") });
        f().a("FillPattern", new wu[] { new wu(this, "LoadFillPattern"), new wu(this, "SaveFillPattern") });
        f().a("ShdwForegnd", new wu[] { new wu(this, "LoadShdwForegnd"), new wu(this, "SaveShdwForegnd") });
        f().a("ShdwBkgnd", new wu[] { new wu(this, "LoadShdwBkgnd"), new wu(this, "SaveShdwBkgnd") });
        f().a("ShdwPattern", new wu[] { new wu(this, "LoadShdwPattern"), new wu(this, "SaveShdwPattern") });
        f().a("FillForegndTrans", new wu[] { new wu(this, "LoadFillForegndTrans"), new wu(this, "SaveFillForegndTrans") });
        f().a("FillBkgndTrans", new wu[] { new wu(this, "LoadFillBkgndTrans"), new wu(this, "SaveFillBkgndTrans") });
        f().a("ShdwForegndTrans", new wu[] { new wu(this, "LoadShdwForegndTrans"), new wu(this, "SaveShdwForegndTrans") });
        f().a("ShdwBkgndTrans", new wu[] { new wu(this, "LoadShdwBkgndTrans"), new wu(this, "SaveShdwBkgndTrans") });
        f().a("ShapeShdwType", new wu[] { new wu(this, "LoadShapeShdwType"), new wu(this, "SaveShapeShdwType") });
        f().a("ShapeShdwOffsetX", new wu[] { new wu(this, "LoadShapeShdwOffsetX"), new wu(this, "SaveShapeShdwOffsetX") });
        f().a("ShapeShdwOffsetY", new wu[] { new wu(this, "LoadShapeShdwOffsetY"), new wu(this, "SaveShapeShdwOffsetY") });
        f().a("ShapeShdwObliqueAngle", new wu[] { new wu(this, "LoadShapeShdwObliqueAngle"), new wu(this, "SaveShapeShdwObliqueAngle") });
        f().a("ShapeShdwScaleFactor", new wu[] { new wu(this, "LoadShapeShdwScaleFactor"), new wu(this, "SaveShapeShdwScaleFactor") });
    }

    protected void b() {
          // The present Del value goes to the reader along with the attribute name, and whatever
          // the reader returns replaces it on the fill.
          fill.setDel(getXmlHelperR().c("Del", fill.getDel()));
    }

    public void save() throws Exception {
        // Nothing is written when getNode().a() is true. Otherwise the order is: open the element,
        // write the Del attribute, write the content, close. The attribute has to come while the
        // start tag is still open, before any child content.
        if (!getNode().a()) {
            getXmlHelperW().a(getNode().f(), ns);     
            c();
            e();
            getXmlHelperW().b();
        }
    }

    protected void c() throws Exception {
        getXmlHelperW().e("Del", fill.getDel());
    }

    /**
     * Each loader passes its cell to the inherited a(cell); the matching entry in a() is what
     * links it to the cell name.
     */
    public void loadFillForegnd() throws Exception {
        a(fill.getFillForegnd());
    }
    public void loadFillBkgnd() throws Exception {
        a(fill.getFillBkgnd());
    }
    public void loadFillPattern() throws Exception {
        a(fill.getFillPattern());
    }
    public void loadShdwForegnd() throws Exception {
        a(fill.getShdwForegnd());
    }
    public void loadShdwBkgnd() throws Exception {
        a(fill.getShdwBkgnd());
    }
    public void loadShdwPattern() throws Exception {
        a(fill.getShdwPattern());
    }
    public void loadFillForegndTrans() throws Exception {
        a(fill.getFillForegndTrans());
    }
    public void loadFillBkgndTrans() throws Exception {
        a(fill.getFillBkgndTrans());
    }

    public void loadShdwForegndTrans() throws Exception {
        a(fill.getShdwForegndTrans());
    }
    public void loadShdwBkgndTrans() throws Exception {
        a(fill.getShdwBkgndTrans());
    }
    public void loadShapeShdwType() throws Exception {
        // The shadow type is kept as a formula part plus a separate value. The formula is read
        // first through a(), and then the value returned by the reader's e() is set on the cell.
        a(fill.getShapeShdwType().getUfe());
        fill.getShapeShdwType().setValue(getXmlHelperR().e());
    }

    public void loadShapeShdwOffsetX() throws Exception {
        a(fill.getShapeShdwOffsetX());
    }
    public void loadShapeShdwOffsetY() throws Exception {
        a(fill.getShapeShdwOffsetY());
    }

    public void loadShapeShdwObliqueAngle() throws Exception {
        a(fill.getShapeShdwObliqueAngle());
    }
    public void loadShapeShdwScaleFactor() throws Exception {
        a(fill.getShapeShdwScaleFactor());
    }

    public void saveFillForegnd(String sctName) throws Exception {
        // A themed colour is skipped entirely, so it produces no output for this cell; only
        // colours that are not themed are written.
        if(!fill.getFillForegnd().isThemed()){
            a(sctName, fill.getFillForegnd(), ns);
        }
    }
    public void saveFillBkgnd(String sctName) throws Exception {
        if(!fill.getFillBkgnd().isThemed()){
            a(sctName, fill.getFillBkgnd(), ns);
        }
    }
    public void saveFillPattern(String sctName) throws Exception {
        new IntValue(fill.getFillPattern().getValue(), Integer.MIN_VALUE);
        // Works on a deep clone, so the formula can be blanked for output without altering the
        // fill held in memory.
        IntValue ufePattern = (IntValue) fill.getFillPattern().deepClone();
        // The clone's formula is set to empty only when the formula text is exactly the theme
        // reference for the pattern. Any other formula, including one with different spacing, is
        // written unchanged.
        if("THEME(\"FillPattern\")".equals(fill.getFillPattern().getUfe().getF()))
        {
            ufePattern.getUfe().setF("");
        }    
        a(sctName, ufePattern, ns);
    }
    public void saveShdwForegnd(String sctName) throws Exception {
        if(!fill.getShdwForegnd().isThemed()){
            a(sctName, fill.getShdwForegnd(), ns);
        }
        
    }
    public void saveShdwBkgnd(String sctName) throws Exception {
        if(!fill.getShdwBkgnd().isThemed()){
            a(sctName, fill.getShdwBkgnd(), ns);
        }
    }
    public void saveShdwPattern(String sctName) throws Exception {
        // Unlike the colour savers, the shadow pattern, transparency, offset, angle and scale
        // cells are written with no theme check.
        a(sctName, fill.getShdwPattern(), ns);
    }
    public void saveFillForegndTrans(String sctName) throws Exception {
        a(sctName, fill.getFillForegndTrans(), ns);
    }
    public void saveFillBkgndTrans(String sctName) throws Exception {
        a(sctName, fill.getFillBkgndTrans(), ns);
    }
    public void saveShdwForegndTrans(String sctName) throws Exception {
        a(sctName, fill.getShdwForegndTrans(), ns);
    }
    public void saveShdwBkgndTrans(String sctName) throws Exception {
        a(sctName, fill.getShdwBkgndTrans(), ns);
    }
    public void saveShapeShdwType(String sctName) throws Exception {
        // Formula and value are passed separately, mirroring the way loadShapeShdwType reads them.
        a(sctName, fill.getShapeShdwType().getUfe(), fill.getShapeShdwType().getValue(), ns);
    }
    public void saveShapeShdwOffsetX(String sctName) throws Exception {
        a(sctName, fill.getShapeShdwOffsetX(), ns);
    }
    public void saveShapeShdwOffsetY(String sctName) throws Exception {
        a(sctName, fill.getShapeShdwOffsetY(), ns);
    }
    public void saveShapeShdwObliqueAngle(String sctName) throws Exception {
        a(sctName, fill.getShapeShdwObliqueAngle(), ns);
    }
    public void saveShapeShdwScaleFactor(String sctName) throws Exception {
        a(sctName, fill.getShapeShdwScaleFactor(), ns);
    }


}
