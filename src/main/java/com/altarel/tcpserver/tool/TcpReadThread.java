/*
 * Queues selection keys for one worker thread, which reads each key's socket channel and splits
 * the bytes into packets whose length comes from a 2-byte field at offset 1 plus 8 header bytes.
 * addTask stores keys in a 4096-slot ring and waits when it is full. getTask waits while the ring
 * is empty, then leaves the next key in tmp for process. process loads that connection's RecvState
 * into fields, reads and consumes whole packets, and stores the counters back in its finally
 * block.
 */
package com.altarel.tcpserver.tool;

import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class TcpReadThread extends Thread
{
	/**
	 * Ring capacity; savePosi and getPosi wrap to 0 on reaching it, while current counts the keys
	 * held.
	 */
	private  final int MAX_QUENUE=1024*4;
	private int current=0;
	private int savePosi=0;
	private int getPosi=0;
	private ReentrantLock lock=null;
	private Condition notEmpty=null;
	private Condition fullEmpty=null;
	private SelectionKey []keys=new SelectionKey[MAX_QUENUE];
	private SelectionKey tmp=null;
	private int readLen=0;
	private final static int MAX_MSG=8*1025;
	// the receive state of the connection being read, loaded from its key and stored back after the read
	private byte[] recvBuffer=null;
	private ByteBuffer buffer=ByteBuffer.allocate(MAX_MSG);
	private int msgLen=0;
	private int totalLen=0;
	private int byteLen=0;
	// one per connection, kept as its key's attachment: received bytes wait there until a whole packet is present
	private static class RecvState
	{
		private byte[] recvBuffer=new byte[MAX_MSG];
		private int msgLen=0;
		private int totalLen=0;
		private int byteLen=0;
	}
	TcpReadThread()
	{
		lock=new ReentrantLock();
		notEmpty=lock.newCondition();
		fullEmpty=lock.newCondition();
	}
	public void run()
	{
		while(true)
		{
			try
			{
				getTask();
				process();
			}
			catch(Exception e)
			{
				System.out.println("REAME READ MSG EXCEPTION "+e);
			}
		}
	}
	public void process()
	{
		SocketChannel channel=(SocketChannel)tmp.channel();
		RecvState state=(RecvState)tmp.attachment();
		if(state==null)
		{
			state=new RecvState();
			tmp.attach(state);
		}
		recvBuffer=state.recvBuffer;
		msgLen=state.msgLen;
		totalLen=state.totalLen;
		byteLen=state.byteLen;
		try
		{
			buffer.position(0);
			try
			{
				// The limit is the room left in the connection's buffer; if byteLen ever exceeded
				// MAX_MSG the call throws, and the buffered bytes are dropped.
				buffer.limit(MAX_MSG-byteLen);
			}
			catch(Exception e)
			{
				System.out.println("READ LEN ["+byteLen+"]");
				byteLen=0;
				return;
			}
			readLen=channel.read(buffer);
			
			if(readLen>0)
			{
				buffer.flip();
				buffer.get(recvBuffer, byteLen, readLen);
				
				byteLen+=readLen;
				// Under 8 bytes the length field may not have arrived yet; it is parsed on a later read.
				if(byteLen<8)
				{
					return;
				}
				if(msgLen==0)
				{
					
					// Example: if the field at offsets 1–2 yields 20, the packet is 28 bytes long.
					msgLen=ByteTools.byte2ToShort(recvBuffer, 1);
			
					totalLen=msgLen+8;
				}
				// A negative or oversized length discards everything buffered for this connection.
				if(msgLen<0||totalLen>MAX_MSG)
				{
					System.out.println("MSG TOO LEN ["+msgLen+"]");
					byteLen=0;
					msgLen=0;
					totalLen=0;
					return;
				}
				if(totalLen>byteLen)// packet not complete yet
				{
					return;
				}
				// Each pass drops one complete packet from the front and shifts the rest to offset
				// 0. Example: with 40 bytes and totalLen 28, 12 bytes move down. It then parses
				// the next header, stopping when fewer than 8 bytes or an incomplete packet
				// remain.
				while(true)
				{
					byte[] recv=new byte[totalLen];
					System.arraycopy(recvBuffer, 0, recv, 0, totalLen);
					msgLen=0;
					byteLen-=totalLen;
					if(byteLen<=0)
					{
						byteLen=0;
						totalLen=0;
						return;
					}
					System.arraycopy(recvBuffer, totalLen, recvBuffer, 0, byteLen);
					if(byteLen<8)
					{
						totalLen=0;
						break;
					}
					msgLen=ByteTools.byte2ToShort(recvBuffer, 1);
					totalLen=msgLen+8;
					if(msgLen<0||totalLen>MAX_MSG)
					{
						System.out.println("MSG TOO LEN ["+msgLen+"]");
						byteLen=0;
						msgLen=0;
						totalLen=0;
						return;
					}
					if(totalLen>byteLen)
						break;
				}
				return;
			}
			else if(readLen<0)
			{
				System.out.println("SESSION CLOSE!!!!!");
				tmp.cancel();
				channel.close();
			}
		}
		catch(Exception e)
		{
			System.out.println(e);
		}
		finally
		{
			// This runs on every return path; recvBuffer is the state's own array, so its bytes
			// need no copying back.
			state.msgLen=msgLen;
			state.totalLen=totalLen;
			state.byteLen=byteLen;
		}
		return;
	}
	public void addTask(SelectionKey key)
	{
		final ReentrantLock lock=this.lock;
		try
		{
			lock.lock();
			if(current>=MAX_QUENUE)
			{
				fullEmpty.await();
			}
			if(savePosi>=MAX_QUENUE)savePosi=0;
			keys[savePosi]=key;
			savePosi++;
			current++;
			notEmpty.signal();
		}
		catch(Exception e)
		{
			System.out.println(e);
		}
		finally
		{
			lock.unlock();
		}
	}
	public void getTask()
	{
		final ReentrantLock lock=this.lock;
		try
		{
			lock.lock();
			// The loop re-checks the count after each wakeup.
			while(current<=0)
			{
				try
				{
					notEmpty.await();
				}
				catch(Exception e){}
			}
			if(getPosi>=MAX_QUENUE)getPosi=0;
			tmp=keys[getPosi];
			getPosi++;
			current--;
			fullEmpty.signal();
			return;
		}
		catch(Exception e)
		{
			System.out.println(e);
		}
		finally
		{
			lock.unlock();
		}
		return;
	}
}
