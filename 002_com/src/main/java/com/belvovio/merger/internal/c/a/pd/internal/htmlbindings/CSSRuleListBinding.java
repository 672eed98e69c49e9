/*
 * Exposes an indexed list of CSS rules to script as CSSRuleList, with a length property and an
 * item method. Both route to private helpers: length boxes the list's int count, and item fetches
 * the entry at a converted int index, wraps it with the browsing context, or returns null when no
 * DOMObject results. Unlike the other bindings here, it overrides initialize to give each script
 * value the prototype held by the context's RuntimeService.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRuleList;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.RuntimeService;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class CSSRuleListBinding extends ElementBinding2<ICSSRuleList> {
   public CSSRuleListBinding(BrowsingContext context) {
      super(context);
   }

   @Override
   public String getClassName() {
      return "CSSRuleList";
   }

   @Override
   protected void registerMembers(PropertyRegistry registry) {
      registry.registerProperty("length", 1, new PropertyGetter<ICSSRuleList, JsValue>() {
         @Override
         public JsValue get(ICSSRuleList list) {
            return CSSRuleListBinding.this.getLength(list);
         }
      }, null);
      registry.registerMethod("item", new MethodInvoker<ICSSRuleList, JsValue[], JsValue>() {
         @Override
         public JsValue invoke(ICSSRuleList list, JsValue[] args) {
            return CSSRuleListBinding.this.getItem(list, args);
         }
      });
   }

   private JsValue getLength(ICSSRuleList list) {
      return this.wrap(TypeConverter.box(Integer.valueOf(list.getLength())));
   }

   /**
    * args must hold at least one entry, or indexing throws. An index such as 5 on a list of length
    * 2 is passed straight to get_Item, so out-of-range handling is left to the list.
    */
   private JsValue getItem(ICSSRuleList list, JsValue[] args) {
      // The first script argument is converted to an int index.
      DOMObject object = TypeConverter.convert(list.get_Item(TypeConverter.cast(ValueConverter.convert(args[0].getNativeValue(), TypeConverter.getType(int.class)), int.class).intValue()), DOMObject.class);
      return object != null ? WrapperFactory.wrap(object, this.getContext()).toJsValue() : null;
   }

   @Override
   protected void initialize(JsValue value) {
      super.initialize(value);
      // This runs after super.initialize, so this prototype assignment is the last one made in
      // this method. If getService returned null, the call on it would throw NullPointerException.
      value.setPrototype(this.getContext().getService(RuntimeService.class).getPrototype());
   }
}
