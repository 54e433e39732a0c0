package com.dravivan.sdklib.modulebus.notify;

import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Single consumer thread that drains a fixed ring of ten reusable NotifyBean slots, which addData
 * fills.
 */
final class NotifyThread extends Thread {
	private final int                  MAX_QUENUE = 10;
	private       int                  current    = 0;
	private       int                  savePosi   = 0;
	private       int                  getPosi    = 0;
	private       ReentrantLock        lock       = null;
	private       Condition            notEmpty   = null;
	private       Condition            fullEmpty  = null;
	private       NotifyBean           notifyBean = null;
	private       NotifyBean[]         queue      = new NotifyBean[MAX_QUENUE];

	public NotifyThread() {
		lock = new ReentrantLock();
		notEmpty = lock.newCondition();
		fullEmpty = lock.newCondition();
		init();
	}

	/**
	 * The slots are created once here. addData and getMsgByte only overwrite and reuse them and
	 * never allocate new ones.
	 */
	private void init() {
		for (int i = 0; i < MAX_QUENUE; i++) {
			queue[i] = new NotifyBean();
		}
	}

	@Override
	public void run() {
		while (!interrupted()) {
			try {
				getMsgByte();
				if (notifyBean == null) {
					return;
				}
				INotifyCallBack notifyCpb = notifyBean.getNotifyCallBack();
				if (notifyCpb != null) {
					notifyCpb.notifyCallBack(notifyBean.getParam());
				}
			} catch (Exception e) {
				try {
					e.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns 1002 without storing anything when nine slots hold unconsumed entries, otherwise 0.
	 * The tenth slot is kept for the entry the consumer has taken and may not have dispatched yet.
	 */
	public int addData(INotifyCallBack callback, Object param) {
		final ReentrantLock lock = this.lock;
		try {
			lock.lock();
			if (current >= MAX_QUENUE - 1) {
				return 1002;
			}
			// Wrap the write index back to slot 0 after slot 9.
			if (savePosi >= MAX_QUENUE) {
				savePosi = 0;
			}
			queue[savePosi].setNotifyCallBack(callback);
			queue[savePosi].setParam(param);
			savePosi++;
			current++;
			notEmpty.signalAll();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			lock.unlock();
		}
		return 0;
	}

	/**
	 * Blocks while the ring is empty, then advances the read index and leaves the taken slot in
	 * notifyBean for run to dispatch. Interrupted while waiting, it keeps the interrupt and leaves
	 * notifyBean null, so run ends without dispatching.
	 */
	public void getMsgByte() {
		final ReentrantLock lock = this.lock;
		try {
			lock.lock();
			while (current <= 0) {
				try {
					notEmpty.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					notifyBean = null;
					return;
				}
			}
			if (getPosi >= MAX_QUENUE) {
				getPosi = 0;
			}
			notifyBean = queue[getPosi];
			getPosi++;
			current--;
			fullEmpty.signalAll();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			lock.unlock();
		}
	}

}
