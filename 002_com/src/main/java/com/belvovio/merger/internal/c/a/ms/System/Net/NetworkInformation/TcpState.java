/*
 * Lists TCP connection states as int constants numbered 0 to 12. When the class initialises, it
 * registers the same names and numbers with Enum through an anonymous SimpleEnum.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

public final class TcpState extends Enum {
    public static final int Unknown = 0;
    public static final int Closed = 1;
    public static final int Listen = 2;
    public static final int SynSent = 3;
    public static final int SynReceived = 4;
    public static final int Established = 5;
    public static final int FinWait1 = 6;
    public static final int FinWait2 = 7;
    public static final int CloseWait = 8;
    public static final int Closing = 9;
    public static final int LastAck = 10;
    public static final int TimeWait = 11;
    public static final int DeleteTcb = 12;


    static {
        // Each addConstant name and long value must match the int field of the same name. A new
        // state needs both a field and a matching addConstant, or the registered set and the
        // fields will differ.
        Enum.register(new TcpState.SimpleEnum(TcpState.class, Integer.class) {
            {
                this.addConstant("Unknown", 0L);
                this.addConstant("Closed", 1L);
                this.addConstant("Listen", 2L);
                this.addConstant("SynSent", 3L);
                this.addConstant("SynReceived", 4L);
                this.addConstant("Established", 5L);
                this.addConstant("FinWait1", 6L);
                this.addConstant("FinWait2", 7L);
                this.addConstant("CloseWait", 8L);
                this.addConstant("Closing", 9L);
                this.addConstant("LastAck", 10L);
                this.addConstant("TimeWait", 11L);
                this.addConstant("DeleteTcb", 12L);
            }
        });
    }


    /**
     * Private, so the class only carries constants and no instance of it is ever created.
     */
    private TcpState() {
    }
}
