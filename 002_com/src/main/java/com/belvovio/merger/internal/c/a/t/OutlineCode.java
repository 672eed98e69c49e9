package com.belvovio.merger.internal.c.a.t;

/// 
  /// Outline code: field id, value GUID and value id.
  /// 
  public class OutlineCode
  {
    /// 
    ///             FieldId of the field associated with the outline code.
    /// 
    private String privateFieldId;
    public final void setFieldId(String value)
    {
      privateFieldId = value;
    }

    /// 
    ///             The unique identifier of the value in the outline code.
    /// 
    private String privateValueGuid;
    public final void setValueGuid(String value)
    {
      privateValueGuid = value;
    }

    /// 
    ///             The value code id for this Outline Code.
    /// 
    private int privateValueId;
    public final void setValueId(int value)
    {
      privateValueId = value;
    }

  }
