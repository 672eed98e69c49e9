/*
 * Holds two search conditions used when writing outline code definitions. One matches extended
 * attribute definitions by identifier, and the other matches outline values by value id. Both are
 * reached through ICondition.check, which casts its argument before delegating.
 */
package com.belvovio.merger.internal.c.a.t;

/**
 * Writes outline code definitions.
 */
abstract class MPPOutlineCodeDefinitionWriter extends MppWriterBase {
    private static class ExtendedAttributeFilter implements ICondition {
        private com.belvovio.merger.internal.c.a.t.private_.Exceptions.Identifier target;

        public final boolean matches(ExtendedAttributeDefinition item) {
            // A definition without an identifier never matches, and the check keeps a null from
            // being wrapped in a new Identifier.
            if (item.getIdentifier() == null) {
                return false;
            }

            return com.belvovio.merger.internal.c.a.t.private_.Exceptions.Identifier.areEqual(
                    target,
                    new com.belvovio.merger.internal.c.a.t.private_.Exceptions.Identifier(
                            item.getIdentifier()));
        }

        @Override
        public boolean check(Object item) {
            // Passing an object that is not an ExtendedAttributeDefinition throws
            // ClassCastException.
            return matches((ExtendedAttributeDefinition) item);
        }
    }

    protected static class GetByValueId implements ICondition {
        private int valueId;

        public final boolean matches(OutlineValue item) {
            return item.getValueId() == valueId;
        }

        @Override
        public boolean check(Object item) {
            return matches((OutlineValue) item);
        }
    }

    /**
     * Computed once at class initialization from the default Identifier's bytes.
     */
    private static final byte[] attributeNameBytes = com.belvovio.merger.internal.c.a.t.private_.Exceptions.Identifier.getDefault().toByteArray();
    private static final byte[] emptyBytes = {};
}
