/*
 * Turns a shape's list of binary geometry records into Geom sections and their rows. d() walks the
 * records in order and dispatches on each record's type code. A geometry record creates a new Geom
 * on the shape, and every row record attaches to the Geom added most recently. Each new item gets
 * its index before its mapper runs, is loaded with load(0), is added to its collection, and then
 * its mapper is handed to the collector.
 */
package com.belvovio.merger.internal.c.a.d;

class GeomListMapperBin extends br {
    private Shape shape;
    private ct records;
    private bq context;
    private bt collector;

    public GeomListMapperBin(bq context, Shape shape, ct recordsList, bt collector) throws Exception {
        super(shape.a());
        this.shape = shape;
        this.records = recordsList;
        this.context = context;
        this.collector = collector;
    }

    /**
     * Left empty; all the record handling happens in d().
     */
    protected void c() {
    }

    protected void d() throws Exception {
        // Record order matters, because rows are attached to whichever Geom was added last, so a
        // row record must follow its geometry record. Type codes not listed below are skipped
        // without error.
        for (int i = 0; i < records.getCount(); i++) {
            cs record = records.a(i);
            switch (record.c()) {
                case 0x8A:
                    loadMoveTo(record);
                    break;
                case 0x8F:
                    loadEllipse(record);
                    break;
                case 0x8B:
                    loadLineTo(record);
                    break;
                case 0x8C:
                    loadArcTo(record);
                    break;
                case 0xA5:
                    loadSplineStart(record);
                    break;
                case 0x90:
                    loadEllipticalArcTo(record);
                    break;
                case 0xA6:
                    loadSplineKnot(record);
                    break;
                case 0x8D:
                    loadInfiniteLine(record);
                    break;
                case 0x89:
                    loadGeom(record);
                    break;
                case 0xC1:
                    loadPolylineTo(record);
                    break;
                case 0xC3:
                    loadNURBSTo(record);
                    break;
            }
        }
    }

    public void loadGeom(cs record) throws Exception {
        Geom geom = new Geom(shape.a());
        // The new section's IX is the number of sections already on the shape, so indices start at
        // 0: the first Geom gets 0 and the second gets 1.
        geom.setIX(shape.getGeoms().getCount());
        GeomMapperBin schema = new GeomMapperBin(context, geom, record);
        // The index is set before load(0) because GeomMapperBin uses geom.getIX() to find the
        // matching section in f().
        schema.load(0);
        // The Geom is added only after loading, and from then on the row loaders pick it up as the
        // last Geom for the records that follow.
        shape.getGeoms().add(geom);
        // The collector receives the mapper only after its load has finished, so every mapper it
        // holds has already read its record.
        collector.a(schema);
    }

    public void loadMoveTo(cs record) throws Exception {
        // Needs at least one Geom already on the shape; the row loaders never create one
        // themselves.
        Geom geom = shape.getGeoms().get(shape.getGeoms().getCount() - 1);
        MoveTo moveTo = new MoveTo(geom.a());
        // Row indices start at 1 and count the rows already in this Geom: the first row gets IX 1
        // and the third gets IX 3.
        moveTo.setIX(geom.getCoordinateCol().getCount() + 1);
        bs schema = new wp(context, geom, moveTo, record);
        schema.load(0);
        // The row is added after its mapper has loaded, so the next row record sees a count one
        // higher and gets the next index.
        geom.getCoordinateCol().add(moveTo);
        collector.a(schema);
    }

    public void loadLineTo(cs record) throws Exception {
        Geom geom = shape.getGeoms().get(shape.getGeoms().getCount() - 1);
        LineTo lineTo = new LineTo(geom.a());
        lineTo.setIX(geom.getCoordinateCol().getCount() + 1);
        bs schema = new LineToMapperBin(context, geom, lineTo, record);
        schema.load(0);
        geom.getCoordinateCol().add(lineTo);
        collector.a(schema);
    }

    public void loadArcTo(cs record) throws Exception {
        Geom geom = shape.getGeoms().get(shape.getGeoms().getCount() - 1);
        ArcTo arcTo = new ArcTo(geom.a());
        arcTo.setIX(geom.getCoordinateCol().getCount() + 1);
        bs schema = new am(context, geom, arcTo, record);
        schema.load(0);
        geom.getCoordinateCol().add(arcTo);
        collector.a(schema);
    }

    public void loadInfiniteLine(cs record) throws Exception {
        Geom geom = shape.getGeoms().get(shape.getGeoms().getCount() - 1);
        InfiniteLine infiniteLine = new InfiniteLine(geom.a());
        infiniteLine.setIX(geom.getCoordinateCol().getCount() + 1);
        bs schema = new sh(context, geom, infiniteLine, record);
        schema.load(0);
        geom.getCoordinateCol().add(infiniteLine);
        collector.a(schema);
    }

    public void loadEllipse(cs record) throws Exception {
        Geom geom = shape.getGeoms().get(shape.getGeoms().getCount() - 1);
        Ellipse ellipse = new Ellipse(geom.a());
        ellipse.setIX(geom.getCoordinateCol().getCount() + 1);
        bs schema = new im(context, geom, ellipse, record);
        schema.load(0);
        geom.getCoordinateCol().add(ellipse);
        collector.a(schema);
    }

    public void loadEllipticalArcTo(cs record) throws Exception {
        Geom geom = shape.getGeoms().get(shape.getGeoms().getCount() - 1);
        EllipticalArcTo ellipticalArcTo = new EllipticalArcTo(geom.a());
        ellipticalArcTo.setIX(geom.getCoordinateCol().getCount() + 1);
        bs schema = new io(context, geom, ellipticalArcTo, record);
        schema.load(0);
        geom.getCoordinateCol().add(ellipticalArcTo);
        collector.a(schema);
    }

    public void loadSplineStart(cs record) throws Exception {
        Geom geom = shape.getGeoms().get(shape.getGeoms().getCount() - 1);
        SplineStart splineStart = new SplineStart(geom.a());
        splineStart.setIX(geom.getCoordinateCol().getCount() + 1);
        bs schema = new aeu(context, geom, splineStart, record);
        schema.load(0);
        geom.getCoordinateCol().add(splineStart);
        collector.a(schema);
    }

    public void loadSplineKnot(cs record) throws Exception {
        Geom geom = shape.getGeoms().get(shape.getGeoms().getCount() - 1);
        SplineKnot splineKnot = new SplineKnot(geom.a());
        splineKnot.setIX(geom.getCoordinateCol().getCount() + 1);
        bs schema = new aer(context, geom, splineKnot, record);
        schema.load(0);
        geom.getCoordinateCol().add(splineKnot);
        collector.a(schema);
    }

    public void loadPolylineTo(cs record) throws Exception {
        Geom geom = shape.getGeoms().get(shape.getGeoms().getCount() - 1);
        PolylineTo polylineTo = new PolylineTo(geom.a());
        polylineTo.setIX(geom.getCoordinateCol().getCount() + 1);
        bs schema = new aai(context, geom, polylineTo, record);
        schema.load(0);
        geom.getCoordinateCol().add(polylineTo);
        collector.a(schema);
    }

    public void loadNURBSTo(cs record) throws Exception {
        // Same steps as the other row loaders: take the last Geom, number the row, load it, add
        // it, hand the mapper to the collector.
        Geom geom = shape.getGeoms().get(shape.getGeoms().getCount() - 1);
        NURBSTo nurbsTo = new NURBSTo(geom.a());
        nurbsTo.setIX(geom.getCoordinateCol().getCount() + 1);
        bs schema = new xc(context, geom, nurbsTo, record);
        schema.load(0);
        geom.getCoordinateCol().add(nurbsTo);
        collector.a(schema);
    }

}
