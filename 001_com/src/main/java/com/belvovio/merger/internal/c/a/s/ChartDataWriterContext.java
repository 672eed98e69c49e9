/*
 * Holds the writing state for one chart data part: the workbook whose writer options supply the
 * warning callback, one WriterState made in the constructor, and two separate counters for ids and
 * indexes. getSource and getPart both return the same part, cast to ChartDataPart.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.common.WarningInfo;
import com.belvovio.merger.internal.c.a.s.internal.writing.ChartDataPart;
import com.belvovio.merger.internal.c.a.s.internal.writing.DocumentPart;
import com.belvovio.merger.internal.c.a.s.internal.writing.PartWriterContext;

class ChartDataWriterContext extends PartWriterContext {
    private final ChartDataWorkbook workbook;
    private final WriterState state;
    /**
     * Both counters start at 0 and are pre-incremented, so the first nextId or nextIndex call
     * returns 1. Each counter advances independently of the other.
     */
    private int idCounter;
    private int indexCounter;

    public ChartDataPart getSource() {
        return (ChartDataPart)super.getPart();
    }

    public ChartDataWriterContext(ChartDataPart source, ChartDataWorkbook workbook) {
        super(source);
        this.workbook = workbook;
        this.state = new WriterState();
    }

    /**
     * The warning is dropped without any error when the writer options or their callback are null.
     */
    void warn(String warningDescription, int warningCode) {
        if (workbook.getWriterOptions() != null && workbook.getWriterOptions().getWarningCallback() != null) {
            WarningInfo warning = new WarningInfo(warningDescription, warningCode);
            warning.sendWarning(workbook.getWriterOptions().getWarningCallback());
        }
    }

    public int nextId() {
        return ++idCounter;
    }

    public int nextIndex() {
        return ++indexCounter;
    }

    final WriterState getState() {
        return state;
    }

    /**
     * getSource must keep calling super.getPart; calling getPart there would loop back into this
     * override without end.
     */
    @Override
    public DocumentPart getPart() {
        return getSource();
    }
}
