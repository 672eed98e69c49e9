/*
 * Gives the graphic objects in a WMF object sequence slot numbers that reuse the slots freed by
 * delete objects. It also scans object lists for the highest slot in use and rewrites the handle
 * fields of EMF records through a mapping array. assignObjectSlot does the core work. A batch call
 * keeps the running next index and the free list in locals for one pass, while HandleState carries
 * the same two values across separate single-object calls. The objects must be fed in record
 * order, because a delete only frees its slot for the graphic objects that come after it.
 * getNextIndex and getNextIndexOf only read indices and return one above the largest.
 */
package com.belvovio.merger.internal.core.graphics.drawing.internal.metafile;

import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.MetaObject;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.MetaObjectList;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.records.EmfCreateBrushIndirect;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.records.EmfCreateDibPatternBrushPt;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.records.EmfCreatePalette;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.records.EmfCreatePen;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.records.EmfDeleteObject;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.records.EmfExtCreateFontIndirectW;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.records.EmfExtCreatePen;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.records.EmfFillRgn;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.records.EmfRecord;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.records.EmfSelectObject;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.records.EmfSetPaletteEntries;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.wmf.objects.WmfDeleteObject;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.wmf.objects.WmfGraphicObject;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.core.graphics.drawing.internal.collections.IntList;
import com.belvovio.merger.internal.core.graphics.drawing.internal.util.TypeChecks;

import java.util.List;

/**
 * GDI object handle enumeration helper.
 *
 * A graphic object gets the lowest index freed by an earlier delete object,
 * or the next unused index when none is free.
 */
public final class GdiHandleMapper
{
    /**
     * Handles one object at a time, so the caller must pass the same HandleState for every object
     * of a sequence. The object is cast to WmfObject whatever its declared type, and only graphic
     * and delete objects change the state.
     */
    public static void assignObjectIndex(MetaObject deleteObject, HandleState handleState)
    {
        handleState.nextIndex = assignObjectSlot((WmfObject)deleteObject, handleState.nextIndex, handleState.freeIndices);
    }

    /**
     * Starts from slot 0 with an empty free list on every call. The slots end up only on the
     * objects, and any element that is not a WmfObject makes the cast fail.
     */
    public static void assignObjectIndexes(List<?> metaObjectList)
    {
        // A one-element array holds the running index; each returned value is stored back so that
        // the next object sees it.
        int[] nextIndex = { 0 };
        IntList freeIndices = new IntList();
        for (MetaObject graphicsObject : (Iterable<MetaObject>) metaObjectList)
        {
            nextIndex[0] = assignObjectSlot((WmfObject)graphicsObject, nextIndex[0], freeIndices);
        }
    }

    /**
     * Returns the largest index among the graphic objects plus one. Because the search starts at
     * 0, a list with no graphic objects, or with only negative indices, gives 1; indices 0 and 3
     * give 4.
     */
    public static int getNextIndex(List metaObjectList)
    {
        int nextIndex = 0;

        for (Object metaObject : metaObjectList)
        {
            WmfGraphicObject graphicObject = TypeChecks.as(metaObject, WmfGraphicObject.class);
            if (graphicObject != null && graphicObject.getIndex() > nextIndex)
            {
                nextIndex = graphicObject.getIndex();
            }
        }
        return nextIndex + 1;
    }

    /**
     * Array form of getNextIndex with the same rule: other element types are skipped, and the
     * result is never below 1.
     */
    public static <T> int getNextIndexOf(T[] metaObjects)
    {
        int nextIndex = 0;

        for (Object metaObject : metaObjects)
        {
            if (metaObject instanceof WmfGraphicObject)
            {
                WmfGraphicObject graphicObject = (WmfGraphicObject) metaObject;
                if (graphicObject.getIndex() > nextIndex)
                {
                    nextIndex = graphicObject.getIndex();
                }
            }
        }

        return nextIndex + 1;
    }

    /**
     * Rewrites the handle field of each record type listed in the switch, casting to the class
     * that its case expects; records of any other type pass through unchanged. Every handle passes
     * through remapHandle, so the map is read with the old handle as its index.
     */
    public static void remapRecordHandles(MetaObjectList recordList, int[] map)
    {
        for (EmfRecord emfRecord : (Iterable<EmfRecord>) recordList)
        {
            switch (emfRecord.getType())
            {
                case 37:
                    EmfSelectObject selectObjectRecord = TypeChecks.as(emfRecord, EmfSelectObject.class);
                    selectObjectRecord.setObjectHandle(remapHandle(map, selectObjectRecord.getObjectHandle()));
                    break;
                case 38:
                    EmfCreatePen createPenRecord = TypeChecks.as(emfRecord, EmfCreatePen.class);
                    createPenRecord.setIhPen(remapHandle(map, createPenRecord.getIhPen()));
                    break;
                case 39:
                    EmfCreateBrushIndirect createBrushIndirect = TypeChecks.as(emfRecord, EmfCreateBrushIndirect.class);
                    createBrushIndirect.setIhBrush(remapHandle(map, createBrushIndirect.getIhBrush()));
                    break;
                case 40:
                    EmfDeleteObject deleteObject = TypeChecks.as(emfRecord, EmfDeleteObject.class);
                    deleteObject.setObjectHandle(remapHandle(map, deleteObject.getObjectHandle()));
                    break;
                case 49:
                    EmfCreatePalette createPalette = TypeChecks.as(emfRecord, EmfCreatePalette.class);
                    createPalette.setIhPal(remapHandle(map, createPalette.getIhPal()));
                    break;
                case 50:
                    EmfSetPaletteEntries setPaletteEntries = TypeChecks.as(emfRecord, EmfSetPaletteEntries.class);
                    setPaletteEntries.setIhPal(remapHandle(map, setPaletteEntries.getIhPal()));
                    break;
                case 71:
                    EmfFillRgn fillRgn = TypeChecks.as(emfRecord, EmfFillRgn.class);
                    fillRgn.setIhBrush(remapHandle(map, fillRgn.getIhBrush()));
                    break;
                case 82:
                    EmfExtCreateFontIndirectW extCreateFont = TypeChecks.as(emfRecord, EmfExtCreateFontIndirectW.class);
                    extCreateFont.setIhFonts(remapHandle(map, extCreateFont.getIhFonts()));
                    break;
                case 94:
                    EmfCreateDibPatternBrushPt createDibPatternBrush = TypeChecks.as(emfRecord, EmfCreateDibPatternBrushPt.class);
                    createDibPatternBrush.setIhBrush(remapHandle(map, createDibPatternBrush.getIhBrush()));
                    break;
                case 95:
                    EmfExtCreatePen extCreatePen = TypeChecks.as(emfRecord, EmfExtCreatePen.class);
                    extCreatePen.setIhPen(remapHandle(map, extCreatePen.getIhPen()));
                    break;
            }
        }
    }

    /**
     * A handle inside the map becomes its mapped value plus one, and any handle outside the map is
     * kept as it is. With map {2,0}, handle 0 becomes 3, handle 1 becomes 1, and handle 5 stays 5.
     */
    private static int remapHandle(int[] map, int index)
    {
        return (index >= 0 && index < map.length) ? (map[index] + 1) : index;
    }

    /**
     * A graphic object takes the smallest index on the free list and removes it from the list.
     * When the list is empty it takes nextIndex, which then goes up by one. A delete object adds
     * its index to the list, and every other object type is ignored. For example, free {4,2} with
     * next 5 gives slot 2 and leaves next at 5, while an empty list with next 5 gives slot 5 and
     * returns 6. The caller must keep the returned value.
     */
    private static int assignObjectSlot(WmfObject obj, int nextIndex, IntList freeIndices)
    {
        WmfGraphicObject graphicsObject = TypeChecks.as(obj, WmfGraphicObject.class);
        if (graphicsObject != null)
        {
            // -1 marks that no free index has been found yet, and the loop keeps the minimum of
            // the free list.
            int[] index = new int[] { -1 };
            for (int i = 0, n = freeIndices.size(); i < n; i++)
            {
                int currentIndex = freeIndices.get(i);
                if (currentIndex < index[0] || index[0] == -1)
                {
                    index[0] = currentIndex;
                }
            }
            freeIndices.removeItem(index[0]);
            // The post-increment gives the object the old nextIndex while the method returns the
            // incremented one.
            index[0] = (index[0] == -1) ? nextIndex++ : index[0];
            graphicsObject.setIndex(index[0]);
        }
        else {
            WmfDeleteObject deleteObject = TypeChecks.as(obj, WmfDeleteObject.class);
            if (deleteObject != null)
            {
                freeIndices.addItem(deleteObject.getObjectIndex());
            }
        }
        return nextIndex;
    }

    /**
     * Running state for assignObjectIndex: the free slots and the next unused slot, starting from
     * an empty list and 0. One instance should serve one object sequence from start to end.
     */
    public static class HandleState
    {
        IntList freeIndices;
        int nextIndex;

        public HandleState()
        {
            freeIndices = new IntList();
            nextIndex = 0;
        }
    }
    private GdiHandleMapper()
    {
    }
}
