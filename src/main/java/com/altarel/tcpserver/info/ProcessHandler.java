package com.altarel.tcpserver.info;

/**
 * One file transfer for FilePool: where to, which file, and the callbacks the engine reports to.
 * upLoadType 1 uploads a new file, 2 resumes an upload, 3 downloads fileId into filePath.
 * notify codes: 1 the server gave the file id now in getFileId(), 2 progress, 15 done,
 * 16 init failed, 17 connect failed, 19 timed out, 20 file not found.
 */
public abstract class ProcessHandler
{
	private String remoteIp;
	private int port;
	private int iid;
	private String fileId;
	private int saveType;
	private String filePath;
	private String fileType;
	private int upLoadType;

	public abstract void notify(int code, int current, int total);

	public abstract int getNetwork();

	public abstract byte[] getPubKey();

	public String getRemoteIp()
	{
		return remoteIp;
	}

	public void setRemoteIp(String remoteIp)
	{
		this.remoteIp = remoteIp;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int port)
	{
		this.port = port;
	}

	public int getIid()
	{
		return iid;
	}

	public void setIid(int iid)
	{
		this.iid = iid;
	}

	public String getFileId()
	{
		return fileId;
	}

	public void setFileId(String fileId)
	{
		this.fileId = fileId;
	}

	public int getSaveType()
	{
		return saveType;
	}

	public void setSaveType(int saveType)
	{
		this.saveType = saveType;
	}

	public String getFilePath()
	{
		return filePath;
	}

	public void setFilePath(String filePath)
	{
		this.filePath = filePath;
	}

	public String getFileType()
	{
		return fileType;
	}

	public void setFileType(String fileType)
	{
		this.fileType = fileType;
	}

	public int getUpLoadType()
	{
		return upLoadType;
	}

	public void setUpLoadType(int upLoadType)
	{
		this.upLoadType = upLoadType;
	}
}
