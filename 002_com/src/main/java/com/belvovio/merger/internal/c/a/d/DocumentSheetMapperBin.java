/*
 * Loads a document sheet from binary chunks. d() walks the children of the current chunk and hands
 * each one to a load method according to its type code. Simple chunks set fields directly: style
 * references, the unique id and the name. Compound chunks are wrapped in a new model object,
 * passed with the shared context to a per-type loader, and appended to the matching DocumentSheet
 * list. stringTable and chunkLookup are built once in the constructor and shared by the loaders
 * that take them, and chunk types with no case are skipped.
 */
package com.belvovio.merger.internal.c.a.d;

class DocumentSheetMapperBin extends br {
    private Diagram diagram;
    private DocumentSheet documentSheet;
    private bq context;
    private abv stringTable;
    private us chunkLookup;

    public DocumentSheetMapperBin(Diagram diagram, aji stream, bq context) throws Exception {
        super(diagram.getDocumentSheet().a(), stream);
        this.diagram = diagram;
        this.documentSheet = diagram.getDocumentSheet();
        this.context = context;
        // Built from context.c() before any chunk is read. loadStringRefs adds to it, and the
        // User, Prop, Hyperlink and named-connection loaders receive it.
        this.stringTable = new abv(context.c());
        // Built over the same child list that d() walks, and passed to most of the per-type
        // loaders.
        this.chunkLookup = new us(this.b().d());
    }

    @Override
    protected void c() {
    }

    // Dispatches each child chunk to its loader by chunk type.
    @Override
    protected void d() throws Exception {
        // Chunks are handled in list order, so a loader that runs after a string-ref chunk gets a
        // stringTable already holding that chunk's entries. Only loadStringRefs receives the
        // index, because it looks at the next chunk.
        for (int index = 0; index < this.b().d().getCount(); ++index) {
            cs chunk = this.b().d().a(index);
            switch (chunk.c()) {
                case 12:
                    this.loadForeignData(chunk);
                    break;
                case 66:
                    this.loadGuid(chunk);
                    break;
                case 79:
                    this.loadDocumentSheet(chunk);
                    break;
                case 152:
                    this.loadForeign(chunk);
                    break;
                case 153:
                    this.loadConnection(chunk);
                    break;
                case 158:
                    this.loadScratch(chunk);
                    break;
                case 180:
                    this.loadUser(chunk);
                    break;
                case 182:
                    this.loadProp(chunk);
                    break;
                case 185:
                    // Both 153 and 185 produce a Connection; the 185 loader also takes
                    // stringTable.
                    this.loadConnectionWithName(chunk);
                    break;
                case 188:
                    this.loadDocProps(chunk);
                    break;
                case 196:
                    this.loadHyperlink(chunk);
                    break;
                case 197:
                    this.loadReviewer(chunk);
                    break;
                case 198:
                    this.loadAnnotation(chunk);
                    break;
                case 201:
                    this.loadStringRefs(chunk, index);
            }
        }

    }

    public void loadDocumentSheet(cs chunk) {
        // The three style ids come from fixed positions in the chunk's a() data: 42 for line, 34
        // for fill and 50 for text. Each is then looked up in the diagram's style sheets.
        int lineStyleId = bn.e(chunk.a(), 42);
        int fillStyleId = bn.e(chunk.a(), 34);
        int textStyleId = bn.e(chunk.a(), 50);
        this.documentSheet.setLineStyle(this.diagram.getStyleSheets().getStyleSheet(lineStyleId));
        this.documentSheet.setFillStyle(this.diagram.getStyleSheets().getStyleSheet(fillStyleId));
        this.documentSheet.setTextStyle(this.diagram.getStyleSheets().getStyleSheet(textStyleId));
    }

    public void loadGuid(cs chunk) {
        this.documentSheet.setUniqueID(new com.belvovio.merger.internal.c.a.d.b.a.h(bn.a(chunk.a(), 0)));
    }

    public void loadDocProps(cs chunk) throws Exception {
        (new hf(this.context, this.documentSheet.getDocProps(), chunk)).load();
    }

    public void loadScratch(cs chunk) throws Exception {
        // The item is added only after load() returns, so a loader that throws leaves no
        // half-filled entry in the sheet's list. The loaders below use the same order.
        Scratch scratch = new Scratch(this.documentSheet.a());
        (new ado(this.context, scratch, chunk, this.chunkLookup)).load();
        this.documentSheet.getScratchs().add(scratch);
    }

    public void loadConnection(cs chunk) throws Exception {
        Connection connection = new Connection(this.documentSheet.a());
        (new dv(this.context, connection, chunk, this.chunkLookup)).load();
        this.documentSheet.getConnections().add(connection);
    }

    public void loadConnectionWithName(cs chunk) throws Exception {
        Connection connection = new Connection(this.documentSheet.a());
        (new dw(this.context, connection, chunk, this.stringTable, this.chunkLookup)).load();
        this.documentSheet.getConnections().add(connection);
    }

    public void loadUser(cs chunk) throws Exception {
        User user = new User(this.documentSheet.a());
        (new aic(this.context, user, chunk, this.chunkLookup, this.stringTable)).load();
        this.documentSheet.getUsers().add(user);
    }

    public void loadProp(cs chunk) throws Exception {
        Prop prop = new Prop(this.documentSheet.a());
        (new aau(this.context, prop, chunk, this.chunkLookup, this.stringTable)).load();
        this.documentSheet.getProps().add(prop);
    }

    public void loadHyperlink(cs chunk) throws Exception {
        Hyperlink hyperlink = new Hyperlink(this.documentSheet.a());
        (new rb(this.context, hyperlink, chunk, this.chunkLookup, this.stringTable)).load();
        this.documentSheet.getHyperlinks().add(hyperlink);
    }

    public void loadReviewer(cs chunk) throws Exception {
        Reviewer reviewer = new Reviewer(this.documentSheet.a());
        (new aci(this.context, reviewer, chunk, this.chunkLookup)).load();
        this.documentSheet.getReviewers().add(reviewer);
    }

    public void loadAnnotation(cs chunk) throws Exception {
        Annotation annotation = new Annotation(this.documentSheet.a());
        (new ae(this.context, annotation, chunk, this.chunkLookup)).load();
        this.documentSheet.getAnnotations().add(annotation);
    }

    public void loadForeign(cs chunk) throws Exception {
        (new ow(this.context, this.documentSheet.getForeign(), chunk)).load();
    }

    public void loadForeignData(cs chunk) throws Exception {
        (new ot(this.documentSheet.getForeignData(), chunk, this.b().d())).load();
    }

    // If the next chunk is of type 72, the string refs hold the sheet's name; otherwise they go to the shared table.
    public void loadStringRefs(cs chunk, int index) {
        // index is a local copy, so moving it here does not make d() skip the next chunk. That
        // chunk is still visited, and type 72 has no case there.
        ++index;
        // A string-ref chunk in last place has no next chunk and is ignored. With 5 children,
        // index 4 becomes 5, which fails this test, so neither the name nor stringTable changes.
        if (index < this.b().d().getCount()) {
            if (this.b().d().a(index).c() == 72) {
                abu stringRef;
                // A separate abv is built over this chunk, so these refs never enter the shared
                // stringTable. Only entry 0L is used, and if it is null the sheet's name stays as
                // it was.
                if ((stringRef = (new abv(chunk, this.context.c())).a(0L)) != null) {
                    this.documentSheet.setName(stringRef.b());
                    this.documentSheet.setNameU(stringRef.c());
                }
            } else {
                this.stringTable.a(chunk, true);
            }
        }

    }
}
