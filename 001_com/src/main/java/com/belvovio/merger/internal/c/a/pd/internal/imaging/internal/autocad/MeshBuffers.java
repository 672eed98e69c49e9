/*
 * Holds four mesh buffers, each a list of Reactor items: positions, normals, texture coordinates
 * and face indices. The constructor sets the type code and gives every buffer an empty list, so
 * the getters return a non-null list until a setter replaces one. acceptVisitor passes the object
 * to a visitor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.autocad;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.dxf.Reactor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.visitors.EntityVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.generic.ItemList;

/**
 * Mesh buffers entity class.
 */
public class MeshBuffers extends DxfObject {
    private ItemList<Reactor> positions;
    private ItemList<Reactor> normals;
    private ItemList<Reactor> texCoords;
    private ItemList<Reactor> faceIndices;

    /**
     * The type code is set first, and then each buffer gets its own empty list, so no two buffers
     * share a list.
     */
    public MeshBuffers() {
        setTypeCode(82);
        positions = new ItemList<Reactor>();
        normals = new ItemList<Reactor>();
        texCoords = new ItemList<Reactor>();
        faceIndices = new ItemList<Reactor>();
    }

    /**
     * Mesh face vertex indices
     */
    public final ItemList<Reactor> getFaceIndices() {
        return faceIndices;
    }

    /**
     * Each setter stores the given reference as it is, with no null check, so the caller and this
     * object then share one list.
     */
    public final void setFaceIndices(ItemList<Reactor> value) {
        faceIndices = value;
    }

    /**
     * Mesh vertices texture coordinates buffer
     */
    public final ItemList<Reactor> getTexCoords() {
        return texCoords;
    }

    public final void setTexCoords(ItemList<Reactor> value) {
        texCoords = value;
    }

    /**
     * Mesh vertices normals buffer
     */
    public final ItemList<Reactor> getNormals() {
        return normals;
    }

    public final void setNormals(ItemList<Reactor> value) {
        normals = value;
    }

    /**
     * Mesh vertices buffer
     */
    public final ItemList<Reactor> getPositions() {
        return positions;
    }

    public final void setPositions(ItemList<Reactor> value) {
        positions = value;
    }

    @Override
    public void acceptVisitor(EntityVisitor value) {
        // Passes this to the visitor, so the visit overload chosen is the one matching
        // MeshBuffers.
        value.visit(this);
    }
}
