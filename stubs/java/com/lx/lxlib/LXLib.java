// Stands in for com.lx.lxlib.LXLib, the native client library of the main ("ca") connection: TCP, framing, msgIds, reconnects.
package com.lx.lxlib;

import com.dravivan.sdklib.component.rmlib.ReqParam;
import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.component.sdk.SdkProtocol;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * One TCP connection to the ca address of initLib's JSON, in the framing of the replacement server
 * (stubs/server/java/stubserver/Frame.java): int32 length, then mid, cid, ackType (u8 each),
 * msgId (18 bytes), time ms (int64), errcode (int32), fiid and tiid (20 bytes each), int32 body
 * length and the body. On connect it sends the app key (mid 0/cid 0) and learns the product id;
 * it reports 0x101 then 0x104 (0x103 for a refused key, 0x102 for a failed attempt, 0x100 when an
 * open connection breaks) and reconnects; after a reconnect it logs the session in again (0x12/5)
 * with the last accepted login. Requests go out from a send thread, in order, a little after
 * asynRequest returns (the SDK keeps the callback under the msgId only then); while not connected
 * they wait.
 */
public class LXLib {

    private static final int RETRY_MS = 2000;
    /** a request leaves this long after asynRequest returned, as it would through the native send queue */
    private static final int SEND_DELAY_MS = 30;
    private static final int HEAD = 1 + 1 + 1 + 18 + 8 + 4 + 20 + 20 + 4;
    private static LXLib instance;

    private final Object lock = new Object();
    /** frames to send, each with the time it may go: replies must not come back before the SDK keeps the callback */
    private final LinkedBlockingDeque<Object[]> outgoing = new LinkedBlockingDeque<Object[]>();
    /** msgId -> body of login requests not answered yet */
    private final Map<String, String> logins = new HashMap<String, String>();
    private final Random random = new Random();
    private int seq = random.nextInt(100000);
    private String appKey;
    private final byte[] pubKey = new byte[16];
    private String ip;
    private int port;
    private int clientType;
    private volatile int productId;
    private DataOutputStream out;
    private Thread connector;
    /** the last login the server accepted, sent again after a reconnect */
    private String session;

    public static synchronized LXLib getInstance() {
        if (instance == null) {
            instance = new LXLib();
        }
        return instance;
    }

    public int create() {
        return 0;
    }

    public int initAppKey(String key) {
        if (key == null || key.isEmpty()) {
            return -1;
        }
        appKey = key;
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            System.arraycopy(d, 0, pubKey, 0, 16);
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    /** Reads ip/port/client from the JSON, writes a temporary user id and starts connecting. */
    public int initLib(String json, byte[] tmpUserId) {
        try {
            JSONObject o = new JSONObject(json);
            ip = o.getString("ip");
            port = o.getInt("port");
            clientType = o.optInt("client", 2);
        } catch (JSONException e) {
            return -1;
        }
        byte[] tmp = String.valueOf(900000000 + random.nextInt(100000000)).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(tmp, 0, tmpUserId, 0, Math.min(tmp.length, tmpUserId.length));
        synchronized (lock) {
            if (connector == null) {
                connector = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        connectLoop();
                    }
                }, "LXLib-connection");
                connector.setDaemon(true);
                connector.start();
                Thread writer = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        writeLoop();
                    }
                }, "LXLib-send");
                writer.setDaemon(true);
                writer.start();
            }
        }
        return 0;
    }

    /** A network change: an idle reconnect wait ends at once. */
    public void setNetState(int state) {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /** Fills an 18-character msgId and sends (or keeps until connected). */
    public int asynRequest(ReqParam param) {
        if (appKey == null) {
            return -1;
        }
        synchronized (lock) {
            param.setMsgId(newMsgId());
        }
        return send(param);
    }

    /** Sends as a request (ackType 255) with the msgId already set (the message being revoked). */
    public int asynRevokeRequest(ReqParam param) {
        if (appKey == null || param.getMsgId() == null || param.getMsgId().isEmpty()) {
            return -1;
        }
        param.setAckType(255);
        return send(param);
    }

    public int getProductId() {
        return productId;
    }

    public void getPubKey(byte[] key) {
        System.arraycopy(pubKey, 0, key, 0, Math.min(key.length, pubKey.length));
    }

    /** Head file ids are the numeric user id in hex. */
    public String getHeadIdByUserId(String userId) {
        return Integer.toHexString(getIntUserId(userId)).toUpperCase();
    }

    public int getIntUserId(String userId) {
        try {
            return Integer.parseInt(userId);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getStrUserId(int userId) {
        return String.valueOf(userId);
    }

    private int send(ReqParam p) {
        byte[] body = p.getData() == null ? new byte[0] : p.getData();
        if ((p.getMid() & 0xff) == 0x12) {
            synchronized (lock) {
                if ((p.getCid() & 0xff) == 1) {
                    logins.put(p.getMsgId(), new String(body, StandardCharsets.UTF_8));
                } else if ((p.getCid() & 0xff) == 2) {
                    session = null;
                }
            }
        }
        byte[] frame = frame(p.getMid(), p.getCid(), p.getAckType(), p.getMsgId(), 0, p.getFromIId(), p.getToIId(), body);
        outgoing.add(new Object[]{frame, System.currentTimeMillis() + SEND_DELAY_MS});
        return 0;
    }

    /** Sends queued frames in order once they are due and the connection is up; a failed write is sent again after the reconnect. */
    private void writeLoop() {
        while (true) {
            try {
                Object[] next = outgoing.take();
                long wait = (Long) next[1] - System.currentTimeMillis();
                if (wait > 0) {
                    Thread.sleep(wait);
                }
                synchronized (lock) {
                    while (out == null) {
                        lock.wait();
                    }
                    try {
                        out.write((byte[]) next[0]);
                        out.flush();
                    } catch (IOException e) {
                        outgoing.addFirst(next);
                        out = null;
                    }
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void connectLoop() {
        while (true) {
            SdkManager.getInstance().onStatusChanged(0x101);
            Socket socket = new Socket();
            boolean opened = false;
            try {
                socket.connect(new InetSocketAddress(ip, port), 5000);
                socket.setTcpNoDelay(true);
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                DataOutputStream o = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                JSONObject hello = new JSONObject();
                hello.put("k", appKey);
                hello.put("client", clientType);
                // tests: the token of the replacement server started in this JVM, so that test
                // JVMs running side by side each reach their own server
                hello.putOpt("t", System.getProperty("stubserver.token"));
                o.write(frame(0, 0, 255, "", 0, "", "", hello.toString().getBytes(StandardCharsets.UTF_8)));
                o.flush();
                Packet reply = read(in);
                if (reply.errcode != 0) {
                    SdkManager.getInstance().onStatusChanged(0x103);
                    socket.close();
                    pause();
                    continue;
                }
                productId = new JSONObject(new String(reply.body, StandardCharsets.UTF_8)).optInt("p");
                synchronized (lock) {
                    if (session != null) {
                        o.write(frame(0x12, 5, 255, newMsgId(), 0, "", "", session.getBytes(StandardCharsets.UTF_8)));
                    }
                    o.flush();
                    out = o;
                    lock.notifyAll();
                }
                opened = true;
                SdkManager.getInstance().onStatusChanged(0x104);
                while (true) {
                    receive(read(in));
                }
            } catch (IOException | JSONException e) {
                synchronized (lock) {
                    out = null;
                }
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // already closed
                }
                SdkManager.getInstance().onStatusChanged(opened ? 0x100 : 0x102);
                pause();
            }
        }
    }

    private String newMsgId() {
        seq = (seq + 1) % 100000;
        return String.format("%013d%05d", System.currentTimeMillis(), seq);
    }

    private void pause() {
        synchronized (lock) {
            try {
                lock.wait(RETRY_MS);
            } catch (InterruptedException ignored) {
                // retry now
            }
        }
    }

    /** Keeps what a re-login needs, then hands the frame to the SDK with zero-padded ids. */
    private void receive(Packet f) {
        if (f.mid == 0x12) {
            synchronized (lock) {
                String login = logins.remove(f.msgId);
                if (f.cid == 1 && login != null && f.errcode == 0) {
                    session = relogin(login, f.body);
                } else if (f.cid == 4 || (f.cid == 5 && f.errcode != 0)) {
                    session = null;
                }
            }
        }
        SdkProtocol.getInstance().doReceive(pad(f.fiid, 20), pad(f.tiid, 20), pad(f.msgId, 18), f.time,
                f.body, f.body.length, f.errcode, f.mid, f.cid);
    }

    /** After a code login the server's "p" stands for the password (as the SDK's auto login sends it). */
    private static String relogin(String login, byte[] reply) {
        try {
            JSONObject req = new JSONObject(login);
            JSONObject rsp = new JSONObject(new String(reply, StandardCharsets.UTF_8));
            if (req.has("verificationcode") && rsp.has("p")) {
                req.remove("verificationcode");
                req.put("pwd", rsp.getString("p"));
                req.put("encryption", 0);
            }
            return req.toString();
        } catch (JSONException e) {
            return login;
        }
    }

    private static byte[] frame(int mid, int cid, int ackType, String msgId, int errcode, String fiid, String tiid, byte[] body) {
        ByteArrayOutputStream b = new ByteArrayOutputStream(4 + HEAD + body.length);
        DataOutputStream d = new DataOutputStream(b);
        try {
            d.writeInt(HEAD + body.length);
            d.writeByte(mid);
            d.writeByte(cid);
            d.writeByte(ackType);
            d.write(pad(msgId, 18));
            d.writeLong(System.currentTimeMillis());
            d.writeInt(errcode);
            d.write(pad(fiid, 20));
            d.write(pad(tiid, 20));
            d.writeInt(body.length);
            d.write(body);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return b.toByteArray();
    }

    private static Packet read(DataInputStream in) throws IOException {
        int len = in.readInt();
        Packet f = new Packet();
        f.mid = in.readUnsignedByte();
        f.cid = in.readUnsignedByte();
        in.readUnsignedByte();
        f.msgId = id(in, 18);
        f.time = in.readLong();
        f.errcode = in.readInt();
        f.fiid = id(in, 20);
        f.tiid = id(in, 20);
        f.body = new byte[in.readInt()];
        if (f.body.length != len - HEAD) {
            throw new IOException("bad frame");
        }
        in.readFully(f.body);
        return f;
    }

    private static String id(DataInputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        in.readFully(b);
        int len = 0;
        while (len < n && b[len] != 0) {
            len++;
        }
        return new String(b, 0, len, StandardCharsets.US_ASCII);
    }

    private static byte[] pad(String s, int n) {
        return Arrays.copyOf((s == null ? "" : s).getBytes(StandardCharsets.US_ASCII), n);
    }

    private static final class Packet {
        int mid;
        int cid;
        String msgId;
        long time;
        int errcode;
        String fiid;
        String tiid;
        byte[] body;
    }
}
