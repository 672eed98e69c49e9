/*
 * Holds the integer type codes the box classes are built with, as plain int constants. It also
 * registers each code under a name through Enum.SimpleEnum.
 */
package com.belvovio.merger.internal.c.a.i.internal.boxes;

import com.belvovio.merger.internal.shaded.lib.imaging.system.Enum;

public final class BoxType
  extends Enum
{
  public static final int jpSignature = 1783636000;
  public static final int fileType = 1718909296;
  public static final int header = 1785737832;
  public static final int codestream = 1785737827;
  public static final int intellectual = 1785737833;
  public static final int xml = 2020437024;
  public static final int uuid = 1970628964;
  public static final int uuidInfo = 1969843814;
  public static final int imageHeader = 1768449138;
  public static final int bitsPerComponent = 1651532643;
  public static final int colour = 1668246642;
  public static final int palette = 1885564018;
  public static final int componentMapping = 1668112752;
  public static final int channelDefinition = 1667523942;
  public static final int resolution = 1919251232;
  public static final int unknown = 0;
  
  private BoxType() {}
  
  /**
   * Pairs each name with the same number as the matching constant above, with Integer as the value
   * type. A new code needs both a constant and an addConstant entry here to keep the two in step.
   */
  private static final class BoxTypeNames
    extends Enum.SimpleEnum
  {
    BoxTypeNames()
    {
      super(BoxType.class, Integer.class);
      addConstant("Jp", 1783636000L);
      addConstant("FTyp", 1718909296L);
      addConstant("Jp2H", 1785737832L);
      addConstant("Jp2C", 1785737827L);
      addConstant("Jp2I", 1785737833L);
      addConstant("Xml", 2020437024L);
      addConstant("Uuid", 1970628964L);
      addConstant("Uinf", 1969843814L);
      addConstant("Ihdr", 1768449138L);
      addConstant("Bpcc", 1651532643L);
      addConstant("Colr", 1668246642L);
      addConstant("Pclr", 1885564018L);
      addConstant("Cmap", 1668112752L);
      addConstant("Cdef", 1667523942L);
      addConstant("Res", 1919251232L);
      addConstant("Unknown", 0L);
    }
  }
  
  /**
   * Runs once when the class is initialized, so the names are registered before any code first
   * uses BoxType.
   */
  static
  {
    register(new BoxTypeNames());
  }
}
