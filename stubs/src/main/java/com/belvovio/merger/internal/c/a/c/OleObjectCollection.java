// Stand-in for the Cells engine's OleObjectCollection (internal.c.a.c.OleObjectCollection).
// Backed by POI: add() records the anchor and the icon picture; the embedded object itself is
// created by OleObject.setObjectData (POI needs the object data to create it).
package com.belvovio.merger.internal.c.a.c;

import org.apache.poi.ss.usermodel.Sheet;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class OleObjectCollection {
    private static final Map<Sheet, List<OleObject>> PENDING = new IdentityHashMap<>();
    private final Sheet sheet;

    OleObjectCollection(Sheet sheet) {
        this.sheet = sheet;
    }

    private List<OleObject> list() {
        synchronized (PENDING) {
            return PENDING.computeIfAbsent(sheet, k -> new ArrayList<>());
        }
    }

    /**
     * Adds an OLE object at the given cell, sized in pixels, shown with the given image
     * (PNG/JPEG bytes; a plain icon is drawn when none is given). Returns its index.
     */
    public int add(int upperLeftRow, int upperLeftColumn, int height, int width, byte[] imageData) {
        List<OleObject> list = list();
        list.add(new OleObject(sheet, upperLeftRow, upperLeftColumn, height, width, imageData));
        return list.size() - 1;
    }

    public OleObject get(int index) {
        return list().get(index);
    }

    public int getCount() {
        return list().size();
    }
}
