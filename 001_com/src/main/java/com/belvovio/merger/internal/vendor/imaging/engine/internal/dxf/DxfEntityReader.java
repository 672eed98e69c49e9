package com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf;

import com.belvovio.merger.internal.vendor.imaging.engine.coreexceptions.ImageLoadException;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.tokens.DxfTokenReader;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.tokens.DxfToken;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.types.DxfEntityType;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.DxfReaderContext;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.DwgObject;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.BlockBegin;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.RasterVariable;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.BlockData;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.LeaderObjectContextData;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.MultiLeaderObjectContextData;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Line;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.TextStyleData;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Arc;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.ImageDefinition;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.MText;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.AssocGeomDependency;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.AssocDependency;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.AttributeDefinition;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Camera;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.BlockEnd;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.SequenceEnd;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Attribute;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Tolerance;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.MLine;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Hatch;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Region;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Section;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Surface;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Solid3D;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Trace;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Shape;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Body;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.ExtrudedSurface;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Point;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.LwPolyline;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Helix;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.RevolvedSurface;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.NavisWorksModelDef;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Text;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Spline;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Circle;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.Viewport;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Material;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.DxfLayout;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.RawGroupEntry;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Insert;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Vertex;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.DictionaryVariables;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Solid;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.ImageDefinitionAlternateRepresentation;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.GeoData;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Underlay;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.MultiLeader;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.XLine;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Light;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Table;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Ellipse;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Ray;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Leader;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.LightWriter;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Face3D;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Polyline2D;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.PolyFaceMesh;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Polyline3D;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.OleFrame;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.MultiLeaderContextData;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.SpatialIndex;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.GroupObject;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.XRecordObject;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.ProxyObject;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.SortEntitiesTable;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.names.SubclassNames;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.maps.CodeHandlerMap;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.handlers.TokenHandler;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.util.TypeChecks;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.imaging.engine.system.EnumExtensions;
import com.belvovio.merger.internal.vendor.imaging.engine.system.collections.Generic.Dictionary;
import com.belvovio.merger.internal.vendor.imaging.engine.system.collections.Generic.List;

/**
 * DXF Entity reader.
 */
public class DxfEntityReader extends DxfReaderBase {
    /**
     * This is the group code that stops every reading loop in this class. The token with this code
     * is left in this.token and never processed.
     */
    private final int endCode;

    /**
     * Initializes a new instance of the {@code DxfEntityReader} class.
     *
     * @param tokenReader The token reader.
     * @param entityName The entity name.
     * @param endCode The end code.
     */
    public DxfEntityReader(DxfTokenReader tokenReader, String entityName, int endCode) {
        super();
        this.tokenReader = tokenReader;
        this.entityName = entityName;
        this.endCode = endCode;
    }

    /**
     * Gets the token.
     *
     * @return The token.
     */
    public final DxfToken getToken() {
        // After readEntityList this is either the endCode token, or the code 100 group that
        // stopped it on a terminal subclass name.
        return this.token;
    }

    /**
     * Called when a {@code Image} entity
     * is found in the reader context.
     *
     * @param dwgObject The entity.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Image dwgObject) {
        // Each visit overload casts its argument to DxfReaderContext. A visited type that is not
        // one throws ClassCastException before anything is read.
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code OleFrame} entity
     * is found in the reader context.
     *
     * @param dwgObject The entity.
     */
    @Override
    public void visit(OleFrame dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code Wipeout} entity
     * is found in the reader context.
     *
     * @param dwgObject The entity.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.wipeout.Wipeout dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code MultiLeader} entity
     * is found in the reader context.
     *
     * @param dwgObject The entity.
     */
    @Override
    public void visit(MultiLeader dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code Leader} entity
     * is found in the reader context.
     *
     * @param dwgObject The entity.
     */
    @Override
    public void visit(Leader dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code Polyline2D} entity
     * is found in the reader context.
     *
     * @param polyline The polyline.
     */
    @Override
    public void visit(Polyline2D polyline) {
        // Polylines and the poly-face mesh keep every group raw through readRawEntities instead of
        // being parsed by readEntityList.
        readRawEntities(polyline);
    }

    /**
     * Called when a {@code Polyline3D} entity
     * is found in the reader context.
     *
     * @param polyline The polyline.
     */
    @Override
    public void visit(Polyline3D polyline) {
        readRawEntities(polyline);
    }

    /**
     * Called when a {@code PolyFaceMesh} entity is
     * found in the reader context.
     *
     * @param polyFaceMesh The polyFaceMesh.
     */
    @Override
    public void visit(PolyFaceMesh polyFaceMesh) {
        readRawEntities(polyFaceMesh);
    }

    /**
     * Reads the group with the code 102 and, when the next group has the code 102 too,
     * stores it together with the following group unless that one has the code 0.
     *
     * @param context The reader context.
     */
    private void readExtendedData(DxfReaderContext context) {
        // The extended-data reader consumes the group and returns the token after it. A trailing
        // code 102 group is kept together with at most one more group. For example, 102 followed
        // by 330 stores both, while 102 followed by 0 stores only the 102 and leaves the code 0
        // group in this.token for the caller's loop.
        this.token = context.getExtendedDataReader().read(this.tokenReader, this.token, this.entityName);
        if (this.token.getCode() == 102) {
            context.getExtendedDataTokens().addItem(this.token);
            this.token = this.tokenReader.readNext();
            if (this.token.getCode() != 0) {
                context.getExtendedDataTokens().addItem(this.token);
                this.token = this.tokenReader.readNext();
            }
        }
    }

    /**
     * Reads group by the DXF tag.
     *
     * @param context The reader context.
     */
    @Override
    public void readEntities(DxfReaderContext context) {
        this.token = this.tokenReader.readNext();
        // This replaces the name given to the constructor. Types missing from the DxfEntityFactory
        // table get StringFormatter.EMPTY until the first code 100 group sets a subclass name.
        this.entityName = DxfEntityFactory.entityTypeName(context);
        // Loops until a token's code equals endCode. That closing token is never handled here and
        // stays in this.token. Each branch must leave this.token on the next unhandled group, so
        // the branches that use continue must already have advanced it.
        while (this.token.getCode() != this.endCode) {
            int value = this.token.getCodeNumber();
            List keys = new List<>(context.readerMap.getKeys());
            for (int index = 0; index < context.readerMap.size(); index++) {
                // Every handler map that lists this code gets the same token, so one group can
                // reach several handlers. They run before the code 100, 102 and XData branches
                // below and in the order of the copied key list.
                if (((CodeHandlerMap) ((Dictionary) context.readerMap)
                        .get_Item(keys.get_Item(index))).containsCode(value)) {
                    ((TokenHandler) ((CodeHandlerMap) ((Dictionary) context.readerMap)
                            .get_Item(keys.get_Item(index))).getHandler(value)).handle(this.token);
                }
            }
            // A code 100 group renames the current subclass and then still falls through to the
            // nested reader like any plain group.
            if (this.token.getCode() == 100) {
                this.entityName = this.token.getText();
            } else if (this.token.getCodeNumber() == 102) {
                readExtendedData(context);
                continue;
            } else if (this.token.getCodeNumber() >= 1000 && this.token.getCodeNumber() <= 1071) {
                this.token = context.getXData().read(this.tokenReader, this.token);
                continue;
            }
            // The nested reader starts on the current token. Here it gets true as its third
            // argument, while readEntityList passes false.
            DxfNestedReader entityReader = new DxfNestedReader(this.tokenReader, this.token, true, this.endCode);
            entityReader.setEntityName(this.entityName);
            context.accept(entityReader);
            moveAfter(entityReader);
        }
    }

    /**
     * Reads entities list from the DXF file and adds them to the resultant entity.
     *
     * @param context The reader context.
     */
    @Override
    public void readEntityList(DxfReaderContext context) {
        int value;
        this.token = this.tokenReader.readNext();
        while (this.token.getCode() != this.endCode) {
            value = this.token.getCodeNumber();
            if (this.token.getCode() == 100) {
                this.entityName = this.token.getText();
                // A terminal subclass name ends the list early and leaves this.token on that code
                // 100 group for the caller to read through getToken. Only a context whose type
                // name equals the DxfEntityType value 14 name keeps reading past it.
                if (SubclassNames.isTerminal(this.entityName)
                        && !StringFormatter.areEqual(
                                context.typeInfo.getName(),
                                EnumExtensions.toString(DxfEntityType.class, 14L))) {
                    break;
                }
            } else if (this.token.getCodeNumber() == 102) {
                readExtendedData(context);
                continue;
            } else if (this.token.getCodeNumber() >= 1000 && this.token.getCodeNumber() <= 1071) {
                this.token = context.getXData().read(this.tokenReader, this.token);
                continue;
            } else if (this.token.getCodeNumber() == 310 && this.token.getValue() != null) {
                // Binary chunks are only collected while the current subclass is AcDbEntity and
                // the context is a DwgObject. Each 310 group is appended to what earlier ones
                // built. The token then still goes on to processCode and the nested reader.
                DwgObject dwgObject = TypeChecks.tryCast(context, DwgObject.class);
                if (dwgObject != null && "AcDbEntity".equals(this.entityName)) {
                    dwgObject.setBinaryData(appendBinaryData(dwgObject.getBinaryData(),
                            this.token));
                }
            } else if (this.token.getCodeNumber() == 101) {
                // The embedded-data reader consumes the code 101 block and returns the first token
                // after it, so no readNext is needed before continue.
                this.token = context.getEmbeddedData().read(this.tokenReader, this.token);
                continue;
            }
            // This runs for every group not taken by the 102, XData or 101 branches, including
            // code 100 and 310 groups. It runs before the nested reader sees the same token.
            processCode(context, value);
            DxfNestedReader entityReader = new DxfNestedReader(this.tokenReader, this.token, false, this.endCode);
            entityReader.setEntityName(this.entityName);
            context.accept(entityReader);
            moveAfter(entityReader);
        }
    }

    /**
     * Reads group by the DXF tag.
     *
     * @param context The reader context.
     */
    public final void readRawEntities(DxfReaderContext context) {
        this.token = this.tokenReader.readNext();
        // Each group becomes its own RawGroupEntry in the XData entries before the nested reader
        // sees it. Codes 100, 102 and 1000 to 1071 get no special branch here, unlike in the other
        // two loops.
        while (this.token.getCode() != this.endCode) {
            RawGroupEntry rawEntity = new RawGroupEntry();
            rawEntity.getTokens().addItem(this.token);
            context.getXData().getEntries().addItem(rawEntity);
            // This uses the constructor without endCode, unlike the readers built in readEntities
            // and readEntityList.
            DxfNestedReader entityReader = new DxfNestedReader(this.tokenReader, this.token, false);
            entityReader.setEntityName(this.entityName);
            context.accept(entityReader);
            moveAfter(entityReader);
        }
    }

    /**
     * Moves this.token to the nested reader's look-ahead token, or, when it returns none, to the
     * next token read here, so every reading loop moves on. This compares references: if the
     * nested reader hands back the very token it was given, it made no progress, and looping again
     * would never end.
     */
    private void moveAfter(DxfNestedReader entityReader) {
        DxfToken xToken = entityReader.getNextToken();
        if ((this.token == xToken)) {
            throw new ImageLoadException("Can not read an image. The structure of the file is unexpected.");
        }
        if (xToken == null) {
            xToken = this.tokenReader.readNext();
        }
        this.token = xToken;
    }

    /**
     * ClassTable visited here uses this class's readEntityList. visitWithBaseReader reads the same
     * type with the base class version, which skips the overrides in this class.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.tables.ClassTable entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Line entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(LightWriter entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Circle entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Arc entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.c.a.i.internal.cad.entities.LoftedSurface entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Ellipse entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.sweeps.SweptSurface entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Spline entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.surfaces.PlaneSurface entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.surfaces.NurbSurface entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.lighting.SunLight entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(XRecordObject entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(GroupObject entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.DictionaryObject entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.MLineStyle entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.TableStyle entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.lighting.WebLight entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Hatch entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.sections.SectionSettings entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Solid entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Viewport entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Trace entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Face3D entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.underlays.PdfDefinition entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.underlays.DwfDefinition entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.underlays.DgnDefinition entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.underlays.UnderlayDefinition entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Ray entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.underlays.PdfUnderlay entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.tablecontents.TableContent entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(XLine entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Point entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Shape entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Tolerance entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.fields.Field entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.groups.ObjectGroup entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Region entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.filters.LayerIndex entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.filters.LayerFilter entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Body entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Solid3D entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Surface entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.tables.LayerTable entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Helix entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(MText entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Text entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(AttributeDefinition entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Attribute entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Insert entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(BlockBegin entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(BlockEnd entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(SequenceEnd entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Vertex entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(LwPolyline entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(MLine entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Table entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Camera entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.complex.ComplexEntityPart entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Underlay entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Section entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(Light entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.acis.AcisData entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(ExtrudedSurface entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(RevolvedSurface entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.tables.StyleTable entity) {
        readEntityList((DxfReaderContext) entity);
    }

    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.tables.LineTypeTable entity) {
        readEntityList((DxfReaderContext) entity);
    }

    /**
     * Handles a {@code ClassTable} table
     * with the entity list reading of the base reader.
     *
     * @param table The table.
     */
    @Override
    public void visitWithBaseReader(com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.tables.ClassTable table) {
        // super is needed here, because an unqualified call would dispatch to the override in this
        // class.
        super.readEntityList((DxfReaderContext) table);
    }

    /**
     * Handles a {@code VPortTable} table entity
     * found in the reader context.
     *
     * @param table The table.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.tables.VPortTable table) {
        readEntityList((DxfReaderContext) table);
    }

    /**
     * Called when a {@code DxfLayout} entity
     * is found in the reader context.
     *
     * @param dwgObject The entity.
     */
    @Override
    public void visit(DxfLayout dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code FileDependencyManager} entity
     * is found in the reader context.
     *
     * @param dwgObject The entity.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.dependencies.FileDependencyManager dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code RasterVariable} entity
     * is found in the reader context.
     *
     * @param dwgObject The entity.
     */
    @Override
    public void visit(RasterVariable dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code SpatialFilter} entity
     * is found in the reader context.
     *
     * @param dwgObject The entity.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.filters.SpatialFilter dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code ImageDefinition} entity
     * is found in the reader context.
     *
     * @param dwgObject The entity.
     */
    @Override
    public void visit(ImageDefinition dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code SortEntitiesTable} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(SortEntitiesTable dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code SunStudy} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.SunStudy dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code DictionaryVariable} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.DictionaryVariable dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code SpatialIndex} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(SpatialIndex dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code RasterImageDefinitionReactor} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.RasterImageDefinitionReactor dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code VisualStyle} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.VisualStyle dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code WipeoutVariables} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.wipeoutvariables.WipeoutVariables dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code SpatialFilterObject} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.SpatialFilterObject dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code RasterImageDefinition} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.RasterImageDefinition dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code ProxyObject} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(ProxyObject dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code MultiLeaderContextData} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(MultiLeaderContextData dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code MLeaderStyle} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.MLeaderStyle dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code VbaProject} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.VbaProject dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code Scale} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.Scale dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code DimensionAssociation} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.DimensionAssociation dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code GeoData} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(GeoData dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code ImageDefinitionReactor} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.ImageDefinitionReactor dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code SunStudySettings} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.objects.SunStudySettings dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code Geometry} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.Geometry dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code AssocDependency} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(AssocDependency dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code DictionaryWithDefault} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.dictionaries.DictionaryWithDefault dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code GeoDataEntity} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.cad.entities.GeoDataEntity dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code DictionaryVariables} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(DictionaryVariables dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code ImageDefinitionAlternateRepresentation} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(ImageDefinitionAlternateRepresentation dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }


    /**
     * Called when a {@code ImageReactor} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(com.belvovio.merger.internal.vendor.imaging.engine.internal.reactors.ImageReactor dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code Material} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(Material dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code MultiLeaderObjectContextData} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(MultiLeaderObjectContextData dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }


    /**
     * Called when a {@code LeaderObjectContextData} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(LeaderObjectContextData dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code BlockData} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(BlockData dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code TextStyleData} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(TextStyleData dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code AssocGeomDependency} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(AssocGeomDependency dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }

    /**
     * Called when a {@code NavisWorksModelDef} object is
     * found in the reader context.
     *
     * @param dwgObject The object.
     */
    @Override
    public void visit(NavisWorksModelDef dwgObject) {
        readEntityList((DxfReaderContext) dwgObject);
    }


}
