package com.altarel.thread;

import com.altarel.tcpserver.info.ProcessHandler;
import com.altarel.tcpserver.tool.ByteTools;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs file transfers against the file server, a few at a time. Each packet is an 8-byte header
 * (type, 16-bit body length at offset 1, status, sequence) and at most 8192 body bytes:
 * 1 start {i,f,s,t,u,l} answered by {f: file id, o: offset to resume from}, 2 data, 3 end,
 * 4 fetch {f} answered by {l: size} and the data. The handler hears of each step through notify.
 */
public class FilePool
{
	private final static int MAX_BODY=8192;
	private final static int TIMEOUT=30000;
	private static FilePool filePool=null;
	private ExecutorService workers=Executors.newFixedThreadPool(3);

	public static synchronized FilePool getFilePool()
	{
		if(filePool==null)
		{
			filePool=new FilePool();
		}
		return filePool;
	}

	/**
	 * Queues the transfer and returns 0; -1 when there is nothing to run. The result comes later
	 * through the handler's notify.
	 */
	public int addData(final ProcessHandler handler)
	{
		if(handler==null)
		{
			return -1;
		}
		workers.execute(new Runnable()
		{
			public void run()
			{
				transfer(handler);
			}
		});
		return 0;
	}

	private void transfer(ProcessHandler handler)
	{
		Socket socket=new Socket();
		try
		{
			socket.connect(new InetSocketAddress(handler.getRemoteIp(), handler.getPort()), TIMEOUT);
			socket.setSoTimeout(TIMEOUT);
		}
		catch(Exception e)
		{
			close(socket);
			handler.notify(17, 0, 0);
			return;
		}
		try
		{
			DataInputStream in=new DataInputStream(socket.getInputStream());
			DataOutputStream out=new DataOutputStream(socket.getOutputStream());
			if(handler.getUpLoadType()==3)
			{
				download(handler, in, out);
			}
			else
			{
				upload(handler, in, out);
			}
			close(socket);
		}
		catch(SocketTimeoutException e)
		{
			close(socket);
			handler.notify(19, 0, 0);
		}
		catch(IOException|JSONException e)
		{
			close(socket);
			handler.notify(16, 0, 0);
		}
	}

	private void upload(ProcessHandler handler, DataInputStream in, DataOutputStream out) throws IOException, JSONException
	{
		File file=new File(handler.getFilePath());
		if(!file.isFile())
		{
			handler.notify(20, 0, 0);
			return;
		}
		int total=(int)file.length();
		JSONObject start=new JSONObject();
		start.put("i", handler.getIid());
		start.put("f", handler.getFileId());
		start.put("s", handler.getSaveType());
		start.put("t", handler.getFileType());
		start.put("u", handler.getUpLoadType());
		start.put("l", total);
		send(out, 1, start.toString().getBytes("UTF-8"));
		JSONObject started=new JSONObject(new String(expect(in, 1), "UTF-8"));
		handler.setFileId(started.getString("f"));
		int sent=started.getInt("o");
		handler.notify(1, sent, total);
		RandomAccessFile raf=new RandomAccessFile(file, "r");
		try
		{
			raf.seek(sent);
			byte[] chunk=new byte[MAX_BODY];
			int n;
			while((n=raf.read(chunk))>0)
			{
				byte[] body=new byte[n];
				System.arraycopy(chunk, 0, body, 0, n);
				send(out, 2, body);
				sent+=n;
				handler.notify(2, sent, total);
			}
		}
		finally
		{
			raf.close();
		}
		send(out, 3, new byte[0]);
		expect(in, 3);
		handler.notify(15, total, total);
	}

	private void download(ProcessHandler handler, DataInputStream in, DataOutputStream out) throws IOException, JSONException
	{
		JSONObject fetch=new JSONObject();
		fetch.put("f", handler.getFileId());
		send(out, 4, fetch.toString().getBytes("UTF-8"));
		byte[] header=new byte[8];
		byte[] body=read(in, header);
		if(header[0]==4&&header[3]==20)
		{
			handler.notify(20, 0, 0);
			return;
		}
		if(header[0]!=4||header[3]!=0)
		{
			throw new IOException("fetch refused: "+header[3]);
		}
		int total=new JSONObject(new String(body, "UTF-8")).getInt("l");
		File file=new File(handler.getFilePath());
		if(file.getParentFile()!=null)
		{
			file.getParentFile().mkdirs();
		}
		FileOutputStream fo=new FileOutputStream(file);
		int got=0;
		try
		{
			while(true)
			{
				body=read(in, header);
				if(header[0]!=2)
				{
					break;
				}
				fo.write(body);
				got+=body.length;
				handler.notify(2, got, total);
			}
		}
		finally
		{
			fo.close();
		}
		if(header[0]!=3||header[3]!=0||got!=total)
		{
			file.delete();
			throw new IOException("download ended at "+got+" of "+total+", packet "+header[0]+" status "+header[3]);
		}
		handler.notify(15, total, total);
	}

	private static void send(DataOutputStream out, int type, byte[] body) throws IOException
	{
		out.writeByte(type);
		out.writeShort(body.length);
		out.writeByte(0);
		out.writeInt(0);
		out.write(body);
		out.flush();
	}

	/** Reads one packet into header and returns its body. */
	private static byte[] read(DataInputStream in, byte[] header) throws IOException
	{
		in.readFully(header);
		byte[] body=new byte[ByteTools.byte2ToShort(header, 1)&0xffff];
		in.readFully(body);
		return body;
	}

	/** The body of the next packet, which must be of the given type with status 0. */
	private static byte[] expect(DataInputStream in, int type) throws IOException
	{
		byte[] header=new byte[8];
		byte[] body=read(in, header);
		if(header[0]!=type||header[3]!=0)
		{
			throw new IOException("packet "+header[0]+" status "+header[3]);
		}
		return body;
	}

	private static void close(Socket socket)
	{
		try
		{
			socket.close();
		}
		catch(IOException e)
		{
			// the transfer's result is already reported
		}
	}
}
