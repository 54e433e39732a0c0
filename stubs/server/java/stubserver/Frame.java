// Stands in for the main ("ca") server's wire unit: one frame of the framing the LXLib stand-in speaks.
package stubserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * One frame, big-endian:
 * <pre>
 * int32 len (bytes after this field)
 * u8 mid | u8 cid | u8 ackType | 18B msgId | int64 timestamp(ms) | int32 errcode | 20B fiid | 20B tiid
 * int32 bodyLen | body (UTF-8, usually JSON)
 * </pre>
 * Ids are ASCII, zero-padded. errcode -1 marks a push, ackType 0 an ack, 255 a request.
 * mid 0 / cid 0 is the connection handshake (app key in, product id out), never given to handlers.
 */
public final class Frame {

    public static final int HEAD = 1 + 1 + 1 + 18 + 8 + 4 + 20 + 20 + 4;
    public static final int MAX_BODY = 4 * 1024 * 1024;

    public int mid;
    public int cid;
    public int ackType = 255;
    public String msgId = "";
    public long time;
    public int errcode;
    public String fiid = "";
    public String tiid = "";
    public byte[] body = new byte[0];

    public Frame() {
    }

    public Frame(int mid, int cid, String msgId, int errcode, String fiid, String tiid, String body) {
        this.mid = mid;
        this.cid = cid;
        this.msgId = msgId;
        this.errcode = errcode;
        this.fiid = fiid == null ? "" : fiid;
        this.tiid = tiid == null ? "" : tiid;
        this.body = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        this.time = System.currentTimeMillis();
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public static Frame read(DataInputStream in) throws IOException {
        int len = in.readInt();
        if (len < HEAD || len > HEAD + MAX_BODY) {
            throw new IOException("bad frame length " + len);
        }
        Frame f = new Frame();
        f.mid = in.readUnsignedByte();
        f.cid = in.readUnsignedByte();
        f.ackType = in.readUnsignedByte();
        f.msgId = readId(in, 18);
        f.time = in.readLong();
        f.errcode = in.readInt();
        f.fiid = readId(in, 20);
        f.tiid = readId(in, 20);
        int bodyLen = in.readInt();
        if (bodyLen != len - HEAD) {
            throw new IOException("bad body length " + bodyLen);
        }
        f.body = new byte[bodyLen];
        in.readFully(f.body);
        return f;
    }

    public void write(DataOutputStream out) throws IOException {
        out.writeInt(HEAD + body.length);
        out.writeByte(mid);
        out.writeByte(cid);
        out.writeByte(ackType);
        out.write(id(msgId, 18));
        out.writeLong(time);
        out.writeInt(errcode);
        out.write(id(fiid, 20));
        out.write(id(tiid, 20));
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }

    private static String readId(DataInputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        in.readFully(b);
        int len = 0;
        while (len < n && b[len] != 0) {
            len++;
        }
        return new String(b, 0, len, StandardCharsets.US_ASCII);
    }

    private static byte[] id(String s, int n) {
        byte[] src = (s == null ? "" : s).getBytes(StandardCharsets.US_ASCII);
        return Arrays.copyOf(src, n);
    }

    @Override
    public String toString() {
        return String.format("mid=0x%x cid=%d ack=%d msgId=%s err=%d fiid=%s tiid=%s body=%s",
                mid, cid, ackType, msgId, errcode, fiid, tiid, text());
    }
}
