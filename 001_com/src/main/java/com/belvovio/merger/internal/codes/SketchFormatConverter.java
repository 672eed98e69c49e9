/*
 * Converts a shape's sketch style settings between a SketchFormat object and an XML extension kept
 * in a part's extension list. readSketch finds and parses the extension, rebuilds the optional
 * custom or preset geometry, and maps the sketch type name to a number from 0 to 3. writeSketch
 * does the reverse: it serializes the style, type and geometry into an ext element and stores the
 * XML text as a new extension. Both directions use the same extension uri and the same name table,
 * so written data can be read back.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.internal.common.NameIndexMap;
import com.belvovio.merger.internal.codes.internal.delegates.ValueDelegate;
import com.belvovio.merger.internal.codes.internal.io.MemoryStream2;
import com.belvovio.merger.internal.codes.internal.pptx.AdjustHandleNode;
import com.belvovio.merger.internal.codes.internal.pptx.ConnectionListNode;
import com.belvovio.merger.internal.codes.internal.pptx.CustomGeometry;
import com.belvovio.merger.internal.codes.internal.model.DataItem;
import com.belvovio.merger.internal.codes.internal.pptx.GuideListNode;
import com.belvovio.merger.internal.codes.internal.pptx.GuideRectangle;
import com.belvovio.merger.internal.codes.internal.pptx.PathElement;
import com.belvovio.merger.internal.codes.internal.pptx.PathList;
import com.belvovio.merger.internal.codes.internal.pptx.PresetGeometry;
import com.belvovio.merger.internal.codes.internal.pptx.SketchDataContainer;
import com.belvovio.merger.internal.codes.internal.pptx.SketchPart;
import com.belvovio.merger.internal.codes.internal.pptx.SketchPartData;
import com.belvovio.merger.internal.codes.internal.pptx.SketchPartParser;
import com.belvovio.merger.internal.codes.internal.pptx.SketchStringNode;
import com.belvovio.merger.internal.codes.internal.model.UnderlineLineProperties;
import com.belvovio.merger.internal.codes.internal.text.Encoding2;
import com.belvovio.merger.internal.codes.internal.vml.VmlWriterContext;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlElement;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlElementReader;
import com.belvovio.merger.internal.codes.ms.System.Xml.XmlReader;

class SketchFormatConverter {
	/**
	 * Indexes 0 and 1 are the geometry element names. Indexes 2 to 5 are sketch type names, and
	 * each maps to sketch type index minus 2.
	 */
	private static final NameIndexMap geometryNames = new NameIndexMap(new String[] { "custGeom", "prstGeom",
			"lineSketchNone", "lineSketchCurved", "lineSketchFreehand", "lineSketchScribble" });

	public static void readSketch(ISketchFormat sketchFormat, SketchPartData partData) {
		XmlElement sketchRoot = loadSketchRoot(partData);
		if (sketchRoot != null) {
			XmlReader xml = new XmlElementReader(sketchRoot);
			xml.moveToContent();
			SketchPart sketchPart = new SketchPart(xml);
			SketchFormat target = (SketchFormat) sketchFormat;
			// Filled from readAdjustValues through a one-element array used as an out parameter.
			// The guide, handle, connection, text-rectangle and path readers then resolve
			// references through it.
			Dictionary guidedItems = null;
			if (sketchPart.getGeometry() != null) {
				target.setGeometry(new ShapeGeometry());
				switch (geometryNames.indexOf(sketchPart.getGeometry().getName())) {
				case 0:
					CustomGeometry customGeometry = (CustomGeometry) sketchPart.getGeometry().getData();
					Dictionary[] nestedOut = new Dictionary[1];
					target.getGeometry().setAdjustValues(
							GeometryListConverter.readAdjustValues(customGeometry.getAvList(), null, nestedOut));
					guidedItems = nestedOut[0];
					target.getGeometry().setGeometryKind(0);
					// Guides are read after the adjust values, and their list is passed to every
					// later reader, so this order must be kept.
					List presetList = GeometryListConverter.readGuides(customGeometry.getGdList(), guidedItems);
					target.getGeometry().setAdjustHandles(GeometryListConverter.readAdjustHandles(customGeometry.getAhList(), guidedItems,
							presetList));
					target.getGeometry().setConnections(GeometryListConverter.readConnections(customGeometry.getCxnList(), guidedItems,
							presetList));
					GuideRectangle guideRectangle = customGeometry.getRect();
					if (guideRectangle != null) {
						// Both corners are stored as one-element arrays and are created only when
						// the rectangle is present.
						target.getGeometry().setTextRectTopLeft(new HandlePoint[1]);
						target.getGeometry().getTextRectTopLeft()[0] = new HandlePoint(guideRectangle.getLeft(), guideRectangle.getTop(),
								guidedItems, presetList);
						target.getGeometry().setTextRectBottomRight(new HandlePoint[1]);
						target.getGeometry().getTextRectBottomRight()[0] = new HandlePoint(guideRectangle.getRight(), guideRectangle.getBottom(),
								guidedItems, presetList);
					}

					PathList pathList = customGeometry.getPathList();
					if (pathList != null) {
						List<PathDefinition> pathEntries = new List<PathDefinition>();
						for (PathElement pathElem : pathList.getPaths()) {
							pathEntries.addItem(new PathDefinition(pathElem, guidedItems,
									presetList));
						}

						target.getGeometry().setPaths((PathDefinition[]) pathEntries.toArray(new PathDefinition[] {}));
					}

					target.getGeometry().setGuides((PresetEntry[]) presetList.toArray(new PresetEntry[] {}));
					break;
				case 1:
					PresetGeometry presetGeometry = (PresetGeometry) sketchPart.getGeometry().getData();
					target.getGeometry().setPresetType(presetGeometry.getPresetType());
					target.getGeometry().setPresetDefinition(ShapeGeometryConverter.getPresetDefinition(presetGeometry.getPresetType()));
					// An unknown preset type returns at once, so the style value and sketch type
					// are not set for this format.
					if (target.getGeometry().getPresetDefinition() == null) {
						return;
					}

					Dictionary[] nestedOut1 = new Dictionary[1];
					// Preset adjust values are read against the preset's defaults, not against a
					// custom list.
					target.getGeometry().setAdjustValues(GeometryListConverter.readAdjustValues(presetGeometry.getAvList(),
							target.getGeometry().getPresetDefinition().getAdjustDefaults(), nestedOut1));
					guidedItems = nestedOut1[0];
					break;
				default:
					// Any other geometry element name is rejected with an exception.
					throw new com.belvovio.merger.internal.codes.exceptions.Exception(
							StringHelper.concat(new String[] { "Unknown element \"", sketchPart.getGeometry().getName(), "\"" }));
				}
			}

			target.setStyleValue(sketchPart.getStyleValue());
			DataItem sketchType = sketchPart.getSketchType().getItem();
			// -1 means no sketch type. It stays -1 when the type element is missing or its name is
			// not one of indexes 2 to 5.
			target.setSketchType(-1);
			if (sketchType != null) {
				switch (geometryNames.indexOf(sketchType.getName())) {
				case 2:
					target.setSketchType(0);
					break;
				case 3:
					target.setSketchType(1);
					break;
				case 4:
					target.setSketchType(2);
					break;
				case 5:
					target.setSketchType(3);
				}
			}

		}
	}

	public static void writeSketch(ISketchFormat sketchFormat, UnderlineLineProperties partContainer) {
		SketchFormat format = (SketchFormat) sketchFormat;
		// A format whose sketch type is -1 writes no extension, matching what readSketch sets when
		// no type is found.
		if (format.getSketchType() != -1) {
			MemoryStream2 output = new MemoryStream2();
			VmlWriterContext writerContext = new VmlWriterContext(output, Encoding2.getDefaultEncoding(), 0);
			writerContext.writeStartElement("a", "ext", "http://schemas.openxmlformats.org/drawingml/2006/main");
			// This uri must match the one loadSketchRoot searches for, or the written extension
			// will not be found on reading.
			writerContext.writeAttributeString("uri", "{C807C97D-BFC1-408E-A445-0C87EB9F89A2}");
			SketchPart sketchPart = new SketchPart();
			sketchPart.setStyleValue(format.getStyleValue());
			// Type 0 and any unlisted value are written as the none style.
			String sketchTypeStr = "lineSketchNone";
			switch (format.getSketchType()) {
			case 1:
				sketchTypeStr = "lineSketchCurved";
				break;
			case 2:
				sketchTypeStr = "lineSketchFreehand";
				break;
			case 3:
				sketchTypeStr = "lineSketchScribble";
			}

			sketchPart.addSketchType().setName(sketchTypeStr);
			// Geometry kind -1 writes no geometry, 0 writes custom geometry, and any other value
			// writes preset geometry.
			if (format.getGeometry().getGeometryKind() != -1) {
				PresetEntry[] presetList = format.getGeometry().getGuides();
				EffectEntry[] effectList = format.getGeometry().getAdjustValues();
				AdjustHandle[] adjustList = format.getGeometry().getAdjustHandles();
				PathEntry[] pathList = format.getGeometry().getConnections();
				if (format.getGeometry().getGeometryKind() == 0) {
					CustomGeometry customGeometry = (CustomGeometry) sketchPart.addGeometry("custGeom").getData();
					// Each list node is created only when the writer invokes its delegate.
					// getDelegateId ties the delegate to this geometry instance through its
					// identity hash.
					GeometryListConverter.writeAdjustValues(effectList,
							new ValueDelegate() {
								public GuideListNode getList() {
									return customGeometry.addAvList();
								}

								@Override
								public String getDelegateId() {
									return System.identityHashCode(customGeometry)
											+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddAvLst()";
								}

								@Override
								public Object invoke() {
									return getList();
								}
							});
					GeometryListConverter.writeGuides(presetList, effectList,
							new ValueDelegate() {
								@Override
								public String getDelegateId() {
									return System.identityHashCode(customGeometry)
											+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddGdLst()";
								}

								public GuideListNode getList() {
									return customGeometry.addGdList();
								}

								@Override
								public Object invoke() {
									return getList();
								}
							});
					GeometryListConverter.writeAdjustHandles(adjustList, presetList,
							effectList, new ValueDelegate() {
								@Override
								public String getDelegateId() {
									return System.identityHashCode(customGeometry)
											+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddAhLst()";
								}

								public AdjustHandleNode getList() {
									return customGeometry.addAhList();
								}

								@Override
								public Object invoke() {
									return getList();
								}
							});
					GeometryListConverter.writeConnections(pathList, presetList, effectList,
							new ValueDelegate() {
								@Override
								public String getDelegateId() {
									return System.identityHashCode(customGeometry)
											+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomGeometry2DElementData.AddCxnLst()";
								}

								public ConnectionListNode getList() {
									return customGeometry.addCxnList();
								}

								@Override
								public Object invoke() {
									return getList();
								}
							});
					HandlePoint[] handlePoints = format.getGeometry().getTextRectTopLeft();
					// Writing the text rectangle assumes the bottom-right corner array is set
					// whenever the top-left one is.
					if (handlePoints != null) {
						GuideRectangle guideRect = customGeometry.addRect();
						guideRect.setLeft(
								GeometryListConverter.toCoordinate(handlePoints[0].getX(), presetList, effectList));
						guideRect.setTop(
								GeometryListConverter.toCoordinate(handlePoints[0].getY(), presetList, effectList));
						guideRect.setRight(
								GeometryListConverter.toCoordinate(format.getGeometry().getTextRectBottomRight()[0].getX(), presetList, effectList));
						guideRect.setBottom(
								GeometryListConverter.toCoordinate(format.getGeometry().getTextRectBottomRight()[0].getY(), presetList, effectList));
					}

					if (format.getGeometry().getPaths() != null) {
						PathDefinition[] pathList2 = format.getGeometry().getPaths();
						for (PathDefinition path : pathList2) {
							// Each path is appended to the custom geometry's path list in the
							// stored order.
							GeometryItemLoader.writePath(path, customGeometry.getPathList(), presetList, effectList);
						}
					}
				} else {
					// Preset geometry keeps only adjust values and the preset type; guides,
					// handles, connections and paths are not written.
					PresetGeometry presetGeometry = (PresetGeometry) sketchPart.addGeometry("prstGeom").getData();
					GeometryListConverter.writeAdjustValueList(effectList, presetGeometry.addAvList());
					presetGeometry.setPresetType(format.getGeometry().getPresetType());
				}
			}

			// The ext element and the document are closed before flushing, so the stream holds
			// complete XML.
			sketchPart.write("", writerContext, "lineSketchStyleProps");
			writerContext.writeEndElement();
			writerContext.writeEndDocument();
			writerContext.flush();
			byte[] data = output.toArray();
			// The bytes are decoded with the same default encoding the writer used.
			String xml = Encoding2.getDefaultEncoding().getString(data);
			SketchDataContainer sketchContainer = new SketchDataContainer();
			((SketchStringNode) sketchContainer.getContent()).setValue(xml);
			partContainer.addExtension(sketchContainer);
		}
	}

	static XmlElement loadSketchRoot(SketchPartData partData) {
		// Null part data, or data with no extensions, gives null, which readSketch treats as no
		// sketch.
		if (partData != null && partData.getExtensions().length != 0) {
			XmlElement root = SketchPartParser.parseExtension(partData, "{C807C97D-BFC1-408E-A445-0C87EB9F89A2}")
					.getDocumentElement();
			// The style element is matched by both local name and namespace. A missing document
			// root gives null.
			return root != null
					? (XmlElement) XmlElementFinder.findChild(root, "lineSketchStyleProps",
							"http://schemas.microsoft.com/office/drawing/2018/sketchyshapes")
					: null;
		} else {
			return null;
		}
	}
}
