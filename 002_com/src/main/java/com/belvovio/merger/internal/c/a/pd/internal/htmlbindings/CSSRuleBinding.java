/*
 * Exposes the base CSS rule interface to script as CSSRule, the parent name that the media and
 * style rule bindings report. registerMembers maps type, cssText, parentStyleSheet and parentRule
 * to private helpers. cssText is the only one given both a getter and a setter, and it is
 * registered with 3 where the others use 1. Primitive and string results are passed straight to
 * wrap. The two object-valued properties are converted to DOMObject and wrapped with this
 * binding's browsing context, giving null when there is no object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.PropertySetter;
import com.belvovio.merger.internal.c.a.pd.internal.registry.PropertyRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.values.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.wrappers.WrapperFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;

public class CSSRuleBinding extends ElementBinding2<ICSSRule> {
   public CSSRuleBinding(BrowsingContext context) {
      super(context);
   }

   @Override
   public String getClassName() {
      return "CSSRule";
   }

   @Override
   protected void registerMembers(PropertyRegistry registry) {
      registry.registerProperty("type", 1, new PropertyGetter<ICSSRule, JsValue>() {
         @Override
         public JsValue get(ICSSRule rule) {
            return CSSRuleBinding.this.getType(rule);
         }
      }, null);
      registry.registerProperty("cssText", 3, new PropertyGetter<ICSSRule, JsValue>() {
         @Override
         public JsValue get(ICSSRule rule) {
            return CSSRuleBinding.this.getCssText(rule);
         }
      }, new PropertySetter<ICSSRule, JsValue>() {
         @Override
         public void set(ICSSRule rule, JsValue value) {
            CSSRuleBinding.this.setCssText(rule, value);
         }
      });
      registry.registerProperty("parentStyleSheet", 1, new PropertyGetter<ICSSRule, JsValue>() {
         @Override
         public JsValue get(ICSSRule rule) {
            return CSSRuleBinding.this.getParentStyleSheet(rule);
         }
      }, null);
      registry.registerProperty("parentRule", 1, new PropertyGetter<ICSSRule, JsValue>() {
         @Override
         public JsValue get(ICSSRule rule) {
            return CSSRuleBinding.this.getParentRule(rule);
         }
      }, null);
   }

   /**
    * getType returns a short. Short.valueOf boxes it and TypeConverter.box converts it before
    * wrap, the same pattern CSSRuleListBinding uses for its int length.
    */
   private JsValue getType(ICSSRule rule) {
      return this.wrap(TypeConverter.box(Short.valueOf(rule.getType())));
   }

   private JsValue getCssText(ICSSRule rule) {
      // The Object cast makes Java pick the wrap overload that takes Object, so the string is
      // wrapped as it is.
      return this.wrap((Object)rule.getCSSText());
   }

   private void setCssText(ICSSRule rule, JsValue value) {
      // The incoming script value is converted to String through ValueConverter and then cast. It
      // reads getValue, unlike the argument unwrapping elsewhere, which reads getNativeValue.
      rule.setCSSText((String)ValueConverter.convert(value.getValue(), TypeConverter.getType(String.class)));
   }

   private JsValue getParentStyleSheet(ICSSRule rule) {
      DOMObject object = TypeConverter.convert(rule.getParentStyleSheet(), DOMObject.class);
      return object != null ? WrapperFactory.wrap(object, this.getContext()).toJsValue() : null;
   }

   /**
    * When getParentRule yields nothing convertible to DOMObject, script receives null rather than
    * a wrapper.
    */
   private JsValue getParentRule(ICSSRule rule) {
      DOMObject object = TypeConverter.convert(rule.getParentRule(), DOMObject.class);
      return object != null ? WrapperFactory.wrap(object, this.getContext()).toJsValue() : null;
   }
}
