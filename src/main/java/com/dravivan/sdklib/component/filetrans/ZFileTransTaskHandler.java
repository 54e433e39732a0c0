/*
 * Bridges the transfer handler base class to the SDK. setfTransParam copies one transfer's
 * parameters into the inherited handler fields, and notify translates the numeric events the base
 * class reports into SDK result codes passed to the FTransCallback. Every event runs on a private
 * single-thread executor, so callbacks reach the FTransCallback one at a time and in arrival
 * order. The base class also reads network state and the public key through the two overrides.
 */
package com.dravivan.sdklib.component.filetrans;

import android.os.SystemClock;
import android.util.Log;

import com.dravivan.sdklib.component.filetcp.entities.FTransCallback;
import com.dravivan.sdklib.component.rmlib.RMLibHelper;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.network.ZNetWork;
import com.altarel.tcpserver.info.ProcessHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 *
 * 用以实现底层回调
 *
 */
public class ZFileTransTaskHandler extends ProcessHandler {

	public static final String TAG = "ZFileTransTaskHandler";
	private FileTransferParam fTransParam;
	private FTransCallback fTransCallback;
	/**
	 * Created on the first notify and reused afterwards, so all of this handler's events share one
	 * worker thread.
	 */
	private ExecutorService sigleThreadPool;
	/**
	 * Uptime of the last progress callback; it is read and written only on the executor thread.
	 */
	private long lastUIProgressTime;


	public FileTransferParam getfTransParam() {
		return fTransParam;
	}

	/**
	 * Must be called before notify, which dereferences the stored parameters. The file category
	 * must be a decimal string, because Integer.parseInt throws on anything else. The id passed
	 * down is the real upload file id, not the original file id.
	 */
	public void setfTransParam(FileTransferParam fTransParam) {
		this.fTransParam = fTransParam;
		Log.d(TAG, "setfTransParam: "+ fTransParam);
		super.setRemoteIp(this.fTransParam.getRemoteIp());
		super.setPort(this.fTransParam.getPort());
		super.setIid(this.fTransParam.getIid());
		super.setFileId(this.fTransParam.getRealUploadfileId());
		super.setSaveType(Integer.parseInt(this.fTransParam.getFileCategory()));
		super.setFilePath(this.fTransParam.getFilePath());
		// The file type is converted to the one-letter code from handleFileType; unmapped types
		// become an empty string.
		super.setFileType(handleFileType(this.fTransParam.getFileType()));

		/**
		 * 1 为 初始传输，2 为 续传
		 */
		super.setUpLoadType(this.fTransParam.getTransferType());
	}

	public FTransCallback getfTransCallback() {
		return fTransCallback;
	}

	public void setfTransCallback(FTransCallback fTransCallback) {
		this.fTransCallback = fTransCallback;
	}

	@Override
	public void notify(final int errorCode, final int currentSize,
			final int totalSize) {

		if(null == sigleThreadPool){
			sigleThreadPool = Executors.newSingleThreadExecutor(new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					return new Thread(r, "FTransTaskHandler_sigleThreadPool" + r.hashCode());
				}
			});
		}
		sigleThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				if (errorCode != 2) {
					YLog.d(TAG, "==> errorCode:" + errorCode + " currentSize:"
							+ currentSize + " totalSize:" + totalSize + "\n"
							+ fTransParam.toString(), true);
				}

				// A reported total of 0 is passed on as 1, so callbacks never receive a zero
				// total.
				int newTotalSize = totalSize == 0 ? 1 : totalSize;
				boolean uploadFileId = getUpLoadType() != 3;
				switch (errorCode) {
					case 0:
						break;
					// Reports 10006 only when the id now held by the base handler differs from the
					// stored real id, so a repeated event with the same id produces no callback.
					// Transfer type 3 skips this sync entirely.
					case 1:
						// 底层返回了新的文件ID，同步到传输参数
						if (uploadFileId && !getFileId().equals(fTransParam.getRealUploadfileId())) {
							YLog.d(TAG, "notify setRealUploadfileId:" + getFileId() + " initFileId:" + fTransParam.getFileId(), true);
							fTransParam.setRealUploadfileId(getFileId());
							fTransCallback.fTransCallback(fTransParam, 10006, currentSize, newTotalSize);
						}
						break;
					case 2:
						// 进度回调限频
						long currentUIProgressTime = SystemClock.uptimeMillis();
						// Throttles progress. If the first event arrives at uptime 10000 it
						// passes, because the last time starts at 0. An event at 10500 is dropped,
						// and one at 10900 passes (900 > 800). Dropped events are not queued.
						if (currentUIProgressTime - lastUIProgressTime > 800) {
							YLog.d(TAG, "==> errorCode:" + errorCode + " currentSize:"
									+ currentSize + " totalSize:" + totalSize + "\n"
									+ fTransParam.toString(), true);
							fTransCallback.fTransCallback(fTransParam, 10009, currentSize, newTotalSize);
							lastUIProgressTime = currentUIProgressTime;
						}
						break;
					case 3:
						fTransCallback.fTransCallback(fTransParam, 10010, currentSize, newTotalSize);
						break;
					case 15:
						fTransCallback.fTransCallback(fTransParam, 0, currentSize, newTotalSize);
						break;
					// Codes 16 to 19 and any unlisted code all map to -1000, only code 20 maps to
					// -1008, and code 0 produces no callback.
					case 16:
						YLog.e(TAG, "ERR_INIT_FAILD " + fTransParam.toString());
						fTransCallback.fTransCallback(fTransParam, -1000, currentSize, newTotalSize);
						break;
					case 17:
						YLog.e(TAG, "ERR_CONN_FAILD " + fTransParam.toString());
						fTransCallback.fTransCallback(fTransParam, -1000, currentSize, newTotalSize);
						break;
					case 18:
						YLog.e(TAG, "ERR_CLOSE_FAILD " + fTransParam.toString());
						fTransCallback.fTransCallback(fTransParam, -1000, currentSize, newTotalSize);
						break;
					case 19:
						YLog.e(TAG, "ERR_SEND_TIME " + fTransParam.toString());
						fTransCallback.fTransCallback(fTransParam, -1000, currentSize, newTotalSize);
						break;
					case 20:
						YLog.e(TAG, "ERR_FILE_NOT " + fTransParam.toString());
						fTransCallback.fTransCallback(fTransParam, -1008, currentSize, newTotalSize);
						break;
					default:
						YLog.e(TAG, "ERR_FILE_OTH " + fTransParam.toString());
						fTransCallback.fTransCallback(fTransParam, -1000, currentSize, newTotalSize);
						break;
				}
			}
		});
	}

	/**
	 * 网络状态
	 */

	@Override
	public int getNetwork() {
		return ZNetWork.getInstance().getTcpStatus();
	}

	@Override
	public byte[] getPubKey() {
		return RMLibHelper.getPubKey();
	}

	/**
	 * Unlisted types, such as 5, 6 or 9, map to an empty string.
	 */
	public static String handleFileType(int fileType){
		switch (fileType) {
			case 1:
				return "F";
			case 2:
				return "D";
			case 3:
				return "H";
			case 4:
				return "Z";
			case 7:
				return "A";
			case 8:
				return "G";
			case 10:
				return "I";
			case 11:
				return "J";
			default:
				return "";
		}
	}

}
