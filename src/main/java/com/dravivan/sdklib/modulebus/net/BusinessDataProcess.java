/*
 * Routes each incoming frame by its first byte to the worker thread registered for that module id,
 * and sends status values out to registered modules. Registration stores a ModThread in a 256-slot
 * table indexed by id and also records the id in arr, so a broadcast walks only registered ids, in
 * registration order. Two notifier threads each own a bounded ring queue: one carries network
 * status values to every module, the other carries (mid, status) pairs to a single module and
 * fires the end callback once its queue is empty. When a notifier's queue is full, that thread is
 * interrupted and replaced by a new thread that takes the rejected value.
 */
package com.dravivan.sdklib.modulebus.net;

import android.util.Log;

import com.dravivan.sdklib.modulebus.business.NotifyFinishCallBack;
import com.dravivan.sdklib.modulebus.conf.ProtocolConf;
import com.dravivan.sdklib.yueyunsdk.common.TaskProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 业务数据分发处理
 */

class BusinessDataProcess implements BusinessNotify, BusinessProcess {
	public final static String TAG = "BusinessDataProcess";
	/** 业务数组 */
	private static ModThread[] modThread = new ModThread[256];
	/** 状态变化 */
	private StatusChangeNotifyThread notifyThread = null;
	private LoginSuccessNotifyThread loginSuccessNotifyThread = null;
	/** 模块ID记录 */
	private int[] arr = new int[256];
	private int num = 0;

	/**
	 * Read by the login-success thread after its queue is empty, called once, then cleared.
	 */
	private NotifyFinishCallBack endCallBack = null;

	/**
	 * Both notifier threads start at once and block until their first value arrives.
	 */
	public BusinessDataProcess() {
		notifyThread = new StatusChangeNotifyThread();
		notifyThread.setName("STATUS_NOTIFY_THREAD");
		notifyThread.start();

		loginSuccessNotifyThread = new LoginSuccessNotifyThread();
		loginSuccessNotifyThread.setName("LOGIN_SUCCESS_THREAD");
		loginSuccessNotifyThread.start();
	}

	@Override
	public synchronized void netStatusChange(int netStatus) {
		// addData reports ERR_BUSS_QUE_MORE only when 50 values are already pending; the method is
		// synchronized, so two callers cannot both replace the thread.
		if (ProtocolConf.ERR_BUSS_QUE_MORE == notifyThread.addData(netStatus)) {
			try {
				notifyThread.interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 队列已满时换一个新的通知线程
			notifyThread = new StatusChangeNotifyThread();
			notifyThread.setName("STATUS_NOTIFY_THREAD");
			notifyThread.start();
			// The new thread's queue is empty, so this add succeeds; values still pending in the
			// old thread's queue are not moved across.
			notifyThread.addData(netStatus);
		}
	}

	@Override
	public void dispatchTask(byte[] body) {
		// Masking gives the unsigned id, e.g. byte 0xFF becomes 255 rather than -1, so it always
		// indexes 0..255.
		int mid = body[0] & 0xFF;
		// Frames with id 0x10 (16) are handed to the thread registered under 0x12 (18).
		if(mid == 0x10)
		{
			mid = 0x12;
		}
		ModThread thread = modThread[mid];
		// A frame for an id with no registered thread is logged and dropped.
		if (thread == null) {
			YLog.e("MID[" + mid + "] not regist");
			return;
		}
		try {
			// Copies the frame into that module's ring; this call can block while the module's 512
			// slots are all pending.
			thread.addData(body);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public synchronized int regiest(int mid, TaskProcess process) throws Exception {
		// A second registration for the same id returns 1001 and leaves the existing thread in
		// place.
		if (modThread[mid] != null) {
			// 该模块已注册
			return ProtocolConf.ERR_REGIEST_MORE;
		}
		YLog.d("regist mid:" + mid);
		// The id is recorded before the ModThread is built; if that constructor throws on a null
		// process, the slot stays null and the broadcast skips it.
		arr[num] = mid;
		num++;
		// Each module thread allocates 512 × 16384 bytes, about 8 MiB, for its queue.
		modThread[mid] = new ModThread(process);
		modThread[mid].setName("THREAD_MID_" + mid);
		modThread[mid].start();
		return ProtocolConf.SUCCESS;
	}

	@Override
	public synchronized int notifyBusinessModule(int mid, int status) {
		Log.d(TAG, "notifyBusinessModule: "+mid+"--"+status);
		if (ProtocolConf.ERR_BUSS_QUE_MORE == loginSuccessNotifyThread.addData(mid, status)) {
			Log.d(TAG, "notifyBusinessModule ERR_BUSS_QUE_MORE: "+mid+"--"+status);
			try {
				loginSuccessNotifyThread.interrupt();
			} catch (Exception e) {
				YLog.e(e);
			}
			newThreadAddData(mid, status);
		}
		return ProtocolConf.SUCCESS;
	}

	/**
	 * Only called from the synchronized notifyBusinessModule, so the field swap happens under the
	 * object's monitor.
	 */
	private void newThreadAddData(int mid, int status){
		loginSuccessNotifyThread = new LoginSuccessNotifyThread();
		loginSuccessNotifyThread.setName("LOGIN_SUCCESS_THREAD");
		loginSuccessNotifyThread.start();
		loginSuccessNotifyThread.addData(mid, status);
	}

	@Override
	public void setNotifyEndCallBack(NotifyFinishCallBack callBack) {
		endCallBack = callBack;
	}

	/**
	 * 单个业务登录状态通知
	 * @param bean
	 */
	private void statusNotify(ModuleTaskBean bean) {
		// ATTENTION 状态通知
		if (num == 0) {
			// With nothing registered, the notification is discarded.
			return;
		}
		// The bean is a reused queue slot, so its mid and status are read here, outside the queue
		// lock.
		ModThread thread =  modThread[bean.getMid()];
		if (thread != null) {
			thread.getBuess().notifyStatus(bean.getStatus());
		}
	}

	@Override
	public void clearLoginSuccessNotifyQueue(){
		loginSuccessNotifyThread.clear();
	}

	/**
	 * 全部业务登录状态通知
	 * @param status
     */
	private void statusNotify(int status) {
		// ATTENTION 状态通知
		if (num == 0) {
			return;
		}
		// Modules are notified one after another on the notifier thread, so a slow notifyStatus
		// delays the modules after it and every later value.
		for (int i = 0; i < num; i++) {
			int mid = arr[i];
			ModThread thread = modThread[mid];
			if (thread != null) {
				thread.getBuess().notifyStatus(status);
			}
		}
	}

	/**
	 * 网络状态变化通知业务模块(用于数据上传)
	 * 
	 */
	private class StatusChangeNotifyThread extends Thread {
		/**
		 * Capacity 50; addData returns an error code at this size instead of waiting.
		 */
		private final int MAX_QUENUE = 50;
		private int current = 0;

		/**
		 * savePosi and getPosi wrap to 0 on reaching 50; current is the count of values pending.
		 */
		private int savePosi = 0;
		private int getPosi = 0;
		private ReentrantLock lock = null;
		private Condition notEmpty = null;
		private Condition fullEmpty = null;

		private int[] queue = new int[MAX_QUENUE];

		/**
		 * Last value taken by getMsgByte; run reads it immediately after, on the same thread.
		 */
		private int status = 0;

		public StatusChangeNotifyThread() {
			lock = new ReentrantLock();
			notEmpty = lock.newCondition();
			fullEmpty = lock.newCondition();
		}

		@Override
		public void run() {
			// Each pass takes one queued value and broadcasts it to all registered modules.
			while (true  && !this.interrupted()) {
				try {
					getMsgByte();
					statusNotify(status);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * 添加数据
		 * @param netstatus
		 * @return
		 */
		public int addData(int netstatus) {
			ReentrantLock tmpLock = this.lock;
			try {
				tmpLock.lock();
				// Returning a code instead of waiting lets netStatusChange swap in a new thread.
				if (current >= this.MAX_QUENUE) {

					return ProtocolConf.ERR_BUSS_QUE_MORE;
				}

				// Wrap example: after slot 49 is written, savePosi is 50, so the next write goes
				// to slot 0.
				if (savePosi >= this.MAX_QUENUE) {
					savePosi = 0;
				}
				queue[savePosi] = netstatus;
				savePosi++;
				current++;
				// Wakes run when it is waiting in getMsgByte.
				notEmpty.signalAll();
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			} finally {
				tmpLock.unlock();
			}
			return 0;
		}

		/**
		 * 获取数据
		 */
		public void getMsgByte() {
			ReentrantLock tmpLock = this.lock;
			try {
				tmpLock.lock();
				// Waits for addData's signal when nothing is pending.
				if (current <= 0) {
					try {
						notEmpty.await();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				if (getPosi >= this.MAX_QUENUE) {
					getPosi = 0;
				}
				// Read slot 0..49 and advance, mirroring the wrap in addData.
				status = queue[getPosi];
				getPosi++;
				current--;
				fullEmpty.signalAll();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				tmpLock.unlock();
			}
		}
	}

	/**
	 * 业务登录成功通知
	 * 
	 */
	private class LoginSuccessNotifyThread extends Thread {
		private int   current        = 0;
		/**
		 * Capacity 128 (mid, status) pairs.
		 */
		private final int   MAX_QUENUE     = 128;

		private int   savePosi       = 0;
		private int   getPosi        = 0;
		private ReentrantLock lock           = null;
		private Condition     notEmpty       = null;
		private Condition     fullEmpty      = null;

		/**
		 * Points at the queue slot just taken, not a copy; statusNotify reads it after the lock is
		 * released.
		 */
		private ModuleTaskBean   tmp            = null;
		private ModuleTaskBean[] queue          = new ModuleTaskBean[MAX_QUENUE];

		public LoginSuccessNotifyThread() {
			lock = new ReentrantLock();
			notEmpty = lock.newCondition();
			fullEmpty = lock.newCondition();
			// Fills all 128 slots with reusable beans, so addData overwrites fields instead of
			// allocating.
			init();
		}

		private void init(){
			for(int i = 0; i < MAX_QUENUE; i++){
				queue[i] =new ModuleTaskBean();
			}
		}

		@Override
		public void run() {
			while (true  && !this.interrupted()) {
				try {
					getMsgByte();
					statusNotify(tmp);
				} catch (Exception e) {
					e.printStackTrace();
				}
				//整体通知完毕
				try {
					// Runs after each notification: once nothing is pending and a callback is set,
					// it is called and cleared. For example, with three pairs queued it fires
					// after the third.
					if(current < 1 && endCallBack != null) {
						endCallBack.notifyEnd();
						endCallBack = null;
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}

		/**
		 * 添加数据
		 * @param status
		 * @return
		 */
		public int addData(int mid, int status) {
			ReentrantLock tmpLock = this.lock;
			try {
				tmpLock.lock();
				// At 128 pending pairs, returns the code so notifyBusinessModule starts a new
				// thread.
				if (current >= this.MAX_QUENUE) {

					return ProtocolConf.ERR_BUSS_QUE_MORE;
				}

				if (savePosi >= this.MAX_QUENUE) {
					savePosi = 0;
				}
				// Overwrites the preallocated bean in place.
				queue[savePosi].setMid(mid);
				queue[savePosi].setStatus(status);
				savePosi++;
				current++;
				notEmpty.signalAll();
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			} finally {
				tmpLock.unlock();
			}
			return 0;
		}

		/**
		 * 获取数据
		 */
		public void getMsgByte() {
			ReentrantLock tmpLock = this.lock;
			try {
				tmpLock.lock();
				if (current <= 0) {
					try {
						notEmpty.await();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				if (getPosi >= this.MAX_QUENUE) {
					getPosi = 0;
				}
				tmp = queue[getPosi];
				getPosi++;
				current--;
				fullEmpty.signalAll();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				tmpLock.unlock();
			}
		}

		public void clear(){
			ReentrantLock tmpLock = this.lock;
			try {
				tmpLock.lock();
				// Runs under the queue lock, so it cannot interleave with addData or getMsgByte.
				for(int i = 0; i < MAX_QUENUE; i++){
					queue[i].setMid(0);
					queue[i].setStatus(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				tmpLock.unlock();
			}
		}
	}
}
