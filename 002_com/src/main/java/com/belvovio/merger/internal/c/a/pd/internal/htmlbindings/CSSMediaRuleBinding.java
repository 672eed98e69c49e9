/*
 * Exposes a CSS media rule to script under the class name CSSMediaRule, and names CSSRule as its
 * parent, which is the class name CSSRuleBinding reports. registerMembers wires two getter-only
 * properties and two methods to private helpers through anonymous delegates that call back into
 * this instance. Object-valued results follow one path: the native value is converted to
 * DOMObject, wrapped with this binding's browsing context and returned as its script value, or
 * null when conversion yields null. Method arguments arrive as a JsValue array and are read by
 * position with no length check.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSMediaRule;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.MethodInvoker;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class CSSMediaRuleBinding extends ElementBinding2<ICSSMediaRule> {
   public CSSMediaRuleBinding(BrowsingContext context) {
      super(context);
   }

   @Override
   public String getClassName() {
      return "CSSMediaRule";
   }

   @Override
   public String getParentName() {
      return "CSSRule";
   }

   @Override
   protected void registerMembers(PropertyRegistry registry) {
      // No setter is supplied for media because the last argument is null; cssRules below is
      // registered the same way.
      registry.registerProperty("media", 1, new PropertyGetter<ICSSMediaRule, JsValue>() {
         @Override
         public JsValue get(ICSSMediaRule rule) {
            return CSSMediaRuleBinding.this.getMedia(rule);
         }
      }, null);
      registry.registerProperty("cssRules", 1, new PropertyGetter<ICSSMediaRule, JsValue>() {
         @Override
         public JsValue get(ICSSMediaRule rule) {
            return CSSMediaRuleBinding.this.getCssRules(rule);
         }
      }, null);
      // insertRule returns a value to script, so it goes through a MethodInvoker, while deleteRule
      // below goes through a PropertySetter whose set returns nothing.
      registry.registerMethod("insertRule", new MethodInvoker<ICSSMediaRule, JsValue[], JsValue>() {
         @Override
         public JsValue invoke(ICSSMediaRule rule, JsValue[] args) {
            return CSSMediaRuleBinding.this.insertRule(rule, args);
         }
      });
      registry.registerMethod("deleteRule", new PropertySetter<ICSSMediaRule, JsValue[]>() {
         @Override
         public void set(ICSSMediaRule rule, JsValue[] args) {
            CSSMediaRuleBinding.this.deleteRule(rule, args);
         }
      });
   }

   private JsValue getMedia(ICSSMediaRule rule) {
      DOMObject object = TypeConverter.convert(rule.getMedia(), DOMObject.class);
      return object != null ? WrapperFactory.wrap(object, this.getContext()).toJsValue() : null;
   }

   private JsValue getCssRules(ICSSMediaRule rule) {
      DOMObject object = TypeConverter.convert(rule.getCSSRules(), DOMObject.class);
      return object != null ? WrapperFactory.wrap(object, this.getContext()).toJsValue() : null;
   }

   /**
    * args[0] is cast directly to String, so a native value of another type throws
    * ClassCastException. args[1] is converted to long through ValueConverter before the cast.
    * Fewer than two arguments throws ArrayIndexOutOfBoundsException. The long that rule.insertRule
    * returns is boxed, converted and wrapped for script.
    */
   private JsValue insertRule(ICSSMediaRule rule, JsValue[] args) {
      return this.wrap(TypeConverter.box(Long.valueOf(rule.insertRule((String)args[0].getNativeValue(), TypeConverter.cast(ValueConverter.convert(args[1].getNativeValue(), TypeConverter.getType(long.class)), long.class).longValue()))));
   }

   /**
    * Only args[0] is read, and it is converted to long in the same way as insertRule's index. An
    * empty args array throws ArrayIndexOutOfBoundsException before the rule is touched.
    */
   private void deleteRule(ICSSMediaRule rule, JsValue[] args) {
      rule.deleteRule(TypeConverter.cast(ValueConverter.convert(args[0].getNativeValue(), TypeConverter.getType(long.class)), long.class).longValue());
   }
}
