/*
 * Describes an event member whose only configurable property is its name. The constructor tags the
 * member as an event and then hands an EventBuilder to the caller's action, which can set the name
 * through the chained name method.
 */
package com.belvovio.merger.internal.c.a.pd.internal.reflection;

import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;

/**
 * Represents the definition of an event.
 */
@Exported
@DocReference(value = "T:Aspose.Html.Reflection.EventDefinition")
public class EventDefinition extends InvocableMemberDefinition {
    /**
     * Creates new instance.
     */
    @Exported
    @DocReference(value = "M:Aspose.Html.Reflection.EventDefinition.#ctor(Action<Builder>)")
    public EventDefinition(AttrListener<EventBuilder> action) {
        // The member type is fixed before the action runs, so the builder always works on a
        // definition already tagged as an event.
        super(MemberType.EVENT);
        action.invoke(new EventBuilder(this));
    }

    /**
     * Builder for an event definition.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.Reflection.EventDefinition.Builder")
    public static class EventBuilder extends MemberDefinitionBuilder<EventDefinition> {
        /**
         * Creates new instance.
         */
        @ApiType
        @DocReference(value = "M:Aspose.Html.Reflection.EventDefinition.Builder.#ctor(EventDefinition)")
        EventBuilder(EventDefinition definition) {
            super(definition);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Reflection.EventDefinition.Builder.Name(string)")
        public final EventBuilder name(String name) {
            // A later call overwrites an earlier name. A null or empty name makes toString fall
            // back to the default Object text.
            member.setName(name);
            return this;
        }
    }
}
