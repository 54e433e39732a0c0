/*
 * Describes one file in a transfer: local path and local id, server fileId, name, a type code from
 * FileType, picture width and height, and duration. It also holds an upload status that starts at
 * INIT (10) and can be set to UPLOADING (13), UPLOAD_OK (17) or UPLOAD_ERROR (18); the setters
 * enforce no order between these. It implements Serializable, so every field is written when the
 * object is serialized, and FileType, so the type codes are reachable by simple name.
 */
package com.dravivan.sdklib.yueyunsdk.common.entities;

import com.dravivan.sdklib.yueyunsdk.common.constant.FileType;

import java.io.Serializable;

/**
 * 文件请求方相关参数
 *
 */
public class FileParam implements Serializable,FileType{


	/**
	 * 初始化
	 */
	public static final int INIT = 10;

	/**
	 * 上传中
	 */
	public static final int UPLOADING = 13;


	/**
	 * 上传成功
	 */
	public static final int UPLOAD_OK = 17;

	/**
	 * 上传错误
	 */
	public static final int UPLOAD_ERROR = 18;


	/**
	 * 上传状态
	 */
	private int upStatus = INIT;

	/**
	 * 本地文件路径
	 */
	private String path;

	/**本地唯一ID**/
	private  String localFileId;


	public String getLocalFileId() {
		return localFileId;
	}

	public void setLocalFileId(String localFileId) {
		this.localFileId = localFileId;
	}

	public FileParam() {

	}

	/**
	 * Copies every field except localFileId, which stays null in the copy; a null argument throws
	 * NullPointerException.
	 */
	public FileParam(FileParam param) {
		this.fileId = param.getFileId();
		this.fileName = param.getFileName();
		this.duration = param.getDuration();
		this.fileType = param.getFileType();
		this.path = param.getPath();
		this.picH = param.getPicH();
		this.picW = param.getPicW();
		this.upStatus = param.getUpStatus();
	}

	/**
	 * picW, picH and duration stay 0, and upStatus stays INIT.
	 */
	public FileParam(String fileId, String fileName, int fileType) {
		super();
		this.fileId = fileId;
		this.fileName = fileName;
		this.fileType = fileType;
	}

	/**
	 * Fixed so serialized forms stay compatible when fields change; altering it makes earlier
	 * serialized instances fail to read with InvalidClassException.
	 */
	private static final long serialVersionUID = -7160797425439510893L;
	/**
	 * 图片文件传输时候的宽度 如果不是图片类型则0
	 */
	private int picW;
	/**
	 * 图片文件传输时候的高度，如果不是图片则为0
	 */
	private int picH;
	/**
	 * 服务器返回的fileID
	 */
	private String fileId;
	/**
	 * 文件传输上来要用到的件名
	 */
	private String fileName;
	/**
	 * 语音，视频传输要用得到的时长，单位为秒
	 */
	private int duration;
	/**
	 * @see FileType
	 *
	 */
	private int fileType;

	public int getPicW() {
		return picW;
	}

	public void setPicW(int picW) {
		this.picW = picW;
	}

	public int getPicH() {
		return picH;
	}

	public void setPicH(int picH) {
		this.picH = picH;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getFileType() {
		return fileType;
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	@Override
	public String toString() {
		// Omits picW, picH, upStatus and localFileId.
		return "FileParam [fileId=" + fileId + ", fileName=" + fileName + ", duration=" + duration + ", path=" + path +
				", fileType=" + fileType + "]";
	}

	public int getUpStatus() {
		return upStatus;
	}

	public void setUpStatus(int upStatus) {
		this.upStatus = upStatus;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
