// Stand-in for the Cells engine's OleObjectCollection (internal.c.a.c.OleObjectCollection).
// Backed by POI: add() records the anchor and the icon picture; the embedded object itself is
// created by OleObject.setObjectData (POI needs the object data to create it).
package com.belvovio.merger.internal.c.a.c;

import org.apache.poi.ss.usermodel.Sheet;

import java.util.List;

public class OleObjectCollection {
    private final Sheet sheet;
    private final List<OleObject> objects;

    OleObjectCollection(Sheet sheet, List<OleObject> objects) {
        this.sheet = sheet;
        this.objects = objects;
    }

    private List<OleObject> list() {
        return objects;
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
}
