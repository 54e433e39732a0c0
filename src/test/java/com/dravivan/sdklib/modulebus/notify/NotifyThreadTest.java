/*
 * Checks NotifyThread's ring: a slot taken by the consumer survives a later add, and an interrupt
 * while waiting on an empty ring ends the thread.
 */
package com.dravivan.sdklib.modulebus.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.lang.reflect.Field;

/** 通知环：消费者取走、尚未回调的那一格，不会被生产者覆盖。 */
public class NotifyThreadTest {

    @Test
    public void aTakenSlotKeepsItsEntryUntilDispatched() throws Exception {
        NotifyThread thread = new NotifyThread();
        int added = 0;
        // addData returns 0 while it accepts, so the loop stops with the ring full and its first
        // entry holding param 0.
        while (thread.addData(null, added) == 0) {
            added++;
        }
        thread.getMsgByte();
        thread.addData(null, "late");

        Field taken = NotifyThread.class.getDeclaredField("notifyBean");
        taken.setAccessible(true);
        assertEquals(0, ((NotifyBean) taken.get(thread)).getParam());
    }

    @Test
    public void anInterruptWhileWaitingOnAnEmptyRingEndsTheThread() throws Exception {
        NotifyThread thread = new NotifyThread();
        thread.start();
        // Waits until the thread blocks on the empty ring, so the interrupt lands during that
        // wait.
        while (thread.getState() != Thread.State.WAITING) {
            Thread.sleep(10);
        }
        thread.interrupt();
        thread.join(2000);
        assertFalse(thread.isAlive());
    }
}
