/*
 * Integer codes for a link data source's kind, with names registered so the enum helpers can
 * render a code such as 2 as the four-character tag "liFE" written into each link block.
 */
package com.belvovio.merger.internal.c.a.i.internal.colormodel;

public final class LinkSourceType extends com.belvovio.merger.internal.thirdparty.graphics.imaging.system.Enum {
   public static final int NONE = 0;
   public static final int LI_FD = 1;
   public static final int LI_FE = 2;
   public static final int LI_FA = 3;

   private LinkSourceType() {
   }

   static {
      // Registration runs once, when the class is first loaded.
      com.belvovio.merger.internal.thirdparty.graphics.imaging.system.Enum.register(new LinkSourceType.TypeRegistration());
   }

   private static final class TypeRegistration extends com.belvovio.merger.internal.thirdparty.graphics.imaging.system.Enum.SimpleEnum {
      TypeRegistration() {
         super(LinkSourceType.class, Integer.class);
         addConstant("None", 0L);
         addConstant("liFD", 1L);
         addConstant("liFE", 2L);
         addConstant("liFA", 3L);
      }
   }
}
