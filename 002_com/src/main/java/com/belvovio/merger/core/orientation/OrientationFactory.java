/*
 * Maps numeric file-format codes to the orientation operation that handles them. The constructor
 * fills the map through applyLayout with a new operation object per code, and getOperation returns
 * the stored one or throws for an unregistered code. Codes 0 to 10 go to LayoutOrientation, and
 * 11, 12, 29, 30, 31, 33 and 43 go to SlidesOrientation. Codes 14 to 19 go to CellOrientation, 20
 * to 28 to WorkbookOrientation, and 34 to 42 to DiagramOrientation.
 */
package com.belvovio.merger.core.orientation;

import com.belvovio.merger.core.savers.LayoutHelperBase;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

final class OrientationFactory extends LayoutHelperBase {
    /**
     * Keyed by format code, with one OrientationOperation instance per key; the field is
     * initialized before the constructor calls applyLayout.
     */
    private final IGenericDictionary<Long, OrientationOperation> operations = new Dictionary<Long, OrientationOperation>();

    public OrientationFactory() {
        applyLayout();
    }

    @Override
    protected void applyLayout() {
        // Unlike in ExtractionFactory, codes 29, 30, 31 and 33 are mapped to the slides operation
        // here.
        operations.addItem(Long.valueOf(29L), createSlidesOperation());
        operations.addItem(Long.valueOf(30L), createSlidesOperation());
        operations.addItem(Long.valueOf(31L), createSlidesOperation());
        operations.addItem(Long.valueOf(33L), createSlidesOperation());

        operations.addItem(Long.valueOf(0L), createLayoutOperation());
        operations.addItem(Long.valueOf(1L), createLayoutOperation());
        operations.addItem(Long.valueOf(2L), createLayoutOperation());
        operations.addItem(Long.valueOf(3L), createLayoutOperation());
        operations.addItem(Long.valueOf(4L), createLayoutOperation());
        operations.addItem(Long.valueOf(5L), createLayoutOperation());
        operations.addItem(Long.valueOf(6L), createLayoutOperation());
        // Code 11 is placed among the layout codes but maps to SlidesOrientation, as do codes 12
        // and 43 below.
        operations.addItem(Long.valueOf(11L), createSlidesOperation());
        operations.addItem(Long.valueOf(7L), createLayoutOperation());
        operations.addItem(Long.valueOf(8L), createLayoutOperation());
        operations.addItem(Long.valueOf(9L), createLayoutOperation());
        operations.addItem(Long.valueOf(10L), createLayoutOperation());

        operations.addItem(Long.valueOf(20L), createWorkbookOperation());
        operations.addItem(Long.valueOf(21L), createWorkbookOperation());
        operations.addItem(Long.valueOf(22L), createWorkbookOperation());
        operations.addItem(Long.valueOf(23L), createWorkbookOperation());
        operations.addItem(Long.valueOf(24L), createWorkbookOperation());
        operations.addItem(Long.valueOf(25L), createWorkbookOperation());
        operations.addItem(Long.valueOf(26L), createWorkbookOperation());
        operations.addItem(Long.valueOf(12L), createSlidesOperation());
        operations.addItem(Long.valueOf(27L), createWorkbookOperation());
        operations.addItem(Long.valueOf(28L), createWorkbookOperation());

        operations.addItem(Long.valueOf(14L), createCellOperation());
        operations.addItem(Long.valueOf(16L), createCellOperation());
        operations.addItem(Long.valueOf(15L), createCellOperation());
        operations.addItem(Long.valueOf(17L), createCellOperation());
        operations.addItem(Long.valueOf(18L), createCellOperation());
        operations.addItem(Long.valueOf(19L), createCellOperation());

        operations.addItem(Long.valueOf(34L), createDiagramOperation());
        operations.addItem(Long.valueOf(35L), createDiagramOperation());
        operations.addItem(Long.valueOf(36L), createDiagramOperation());
        operations.addItem(Long.valueOf(37L), createDiagramOperation());
        operations.addItem(Long.valueOf(38L), createDiagramOperation());
        operations.addItem(Long.valueOf(39L), createDiagramOperation());
        operations.addItem(Long.valueOf(40L), createDiagramOperation());
        operations.addItem(Long.valueOf(41L), createDiagramOperation());
        operations.addItem(Long.valueOf(42L), createDiagramOperation());
        // No entries exist for 13, 32 or any code above 43, so getOperation rejects those codes.
        operations.addItem(Long.valueOf(43L), createSlidesOperation());
    }

    /**
     * When a code has no entry, this fails with FileTypeNotSupportedException naming the code; for
     * example, 47 is rejected here even though ExtractionFactory accepts it.
     */
    public final OrientationOperation getOperation(long fileFormat) throws Exception {
        if (!operations.containsKey(fileFormat)) {
            throw new FileTypeNotSupportedException(StringExtensions.format("Requested ChangeOrientation operation for '{0}' document type is not supported", fileFormat));
        }

        return operations.get_Item(fileFormat);
    }

    private OrientationOperation createLayoutOperation() {
        return new LayoutOrientation();
    }

    private OrientationOperation createCellOperation() {
        return new CellOrientation();
    }

    private OrientationOperation createWorkbookOperation() {
        return new WorkbookOrientation();
    }

    private OrientationOperation createDiagramOperation() {
        return new DiagramOrientation();
    }

    private OrientationOperation createSlidesOperation() {
        return new SlidesOrientation();
    }
}
