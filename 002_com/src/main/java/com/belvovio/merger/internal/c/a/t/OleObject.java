package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;

/// 
  ///             Represents an OLE object.
  /// 
  public class OleObject
  {
    /// 
    ///             Name of the OLE object.
    /// 
    private String privateName;
    final void setName(String value)
    {
      privateName = value;
    }

    /// 
    ///             Data of the OLE object.
    /// 
    private byte[] privateContent;
    public final byte[] getContent()
    {
      return privateContent;
    }
    final void setContent(byte[] value)
    {
      privateContent = value;
    }

    /// 
    ///             ProgId of the OLE object.
    /// 
    private String privateProgId;
    final void setProgId(String value)
    {
      privateProgId = value;
    }

    /// 
    ///             Class name of the OLE object.
    /// 
    private String privateClassName;
    final void setClassName(String value)
    {
      privateClassName = value;
    }

    /// 
    ///             Index of the OLE object.
    /// 
    private int privateIndex;
    final void setIndex(int value)
    {
      privateIndex = value;
    }

    /// 
    ///             OLE object path.
    /// 
    private String privateFilePath;
    final void setFilePath(String value)
    {
      privateFilePath = value;
    }

    /**
     * Source path of the OLE object.
     
    */
    private String privateSourcePath;
    final String getSourcePath()
    {
      return privateSourcePath;
    }
    final void setSourcePath(String value)
    {
      privateSourcePath = value;
    }
	
	final String buildLabel()
    {
        return !StringHelper.isNullOrEmpty(getSourcePath())
            ? StringHelper.replace(getSourcePath(), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}))
            : null;
    }

    /**
     * Icon path of the OLE object.
     
    */
    private String privateIconPath;
    final void setIconPath(String value)
    {
      privateIconPath = value;
    }

    /// 
    ///             Icon name of the OLE object.
    /// 
    private String privateIconName;
    final void setIconName(String value)
    {
      privateIconName = value;
    }

    /// 
    ///             OLE object preview information.
    /// 
    private View privatePreview;
    final void setPreview(View value)
    {
      privatePreview = value;
    }

    /**
     * Index of icon (current).
     
    */
    private int privateIconIndex;
    final int getIconIndex()
    {
      return privateIconIndex;
    }
    final void setIconIndex(int value)
    {
      privateIconIndex = value;
    }

  }
