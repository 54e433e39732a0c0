// Part of the replacement server (stands in for the app's file servers): TCP upload/download and HTTP download.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * TCP (the "file" port), the framing of the app's file library: an 8-byte header
 * {@code u8 type | u16 bodyLen | u8 status | int32 seq}, big-endian, then at most 8192 body bytes.
 * <pre>
 * 1 start   client {i:uid, f:fileId (resume only), s:saveType, t:fileType, u:1 new|2 resume, l:size} -> 1 {f:newFileId, o:offset}
 * 2 data    file bytes, in order (both ways)
 * 3 end     client -> 3 {f, l}: the file is stored (download: server -> client after the data)
 * 4 fetch   client {f:fileId} -> 4 {l:size}, then 2..., 3; status 20 when there is no such file
 * </pre>
 * HTTP (the "httpfile" port, and the content server's port of the bizin_address resource, where
 * article files and videos download from): GET /file/downLoad...?fid=ID gives the stored bytes.
 */
final class FileServer {

    static final int MAX_BODY = 8192;
    private final Store store;
    /** resumable uploads: file id -> bytes so far */
    private final Map<String, ByteArrayOutputStream> partial = new HashMap<String, ByteArrayOutputStream>();

    private FileServer(Store store) {
        this.store = store;
    }

    static void start(Store store, final ServerSocket tcp, InetAddress addr, int... httpPorts) throws IOException {
        final FileServer fs = new FileServer(store);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        final Socket s = tcp.accept();
                        Thread c = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                fs.serve(s);
                            }
                        }, "stubserver-file");
                        c.setDaemon(true);
                        c.start();
                    } catch (IOException e) {
                        StubServer.log("file accept failed: " + e);
                    }
                }
            }
        }, "stubserver-file-accept");
        t.setDaemon(true);
        t.start();
        for (int httpPort : httpPorts) {
            HttpServer http = HttpServer.create(new InetSocketAddress(addr, httpPort), 16);
            http.createContext("/file/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    fs.get(ex);
                }
            });
            http.start();
        }
    }

    private void serve(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            String fid = null;
            int saveType = 0;
            int owner = 0;
            ByteArrayOutputStream data = null;
            while (true) {
                int type = in.readUnsignedByte();
                int len = in.readUnsignedShort();
                in.readUnsignedByte();
                in.readInt();
                byte[] body = new byte[len];
                in.readFully(body);
                if (type == 1) {
                    JsonObject o = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                    saveType = o.get("s").getAsInt();
                    owner = o.get("i").getAsInt();
                    synchronized (store) {
                        fid = o.has("f") ? o.get("f").getAsString() : "";
                        data = o.get("u").getAsInt() == 2 ? partial.get(fid) : null;
                        if (data == null) {
                            fid = store.newFileId(o.has("t") ? o.get("t").getAsString() : "", saveType);
                            data = new ByteArrayOutputStream();
                            partial.put(fid, data);
                        }
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("f", fid);
                    r.addProperty("o", data.size());
                    send(out, 1, 0, r.toString().getBytes(StandardCharsets.UTF_8));
                } else if (type == 2 && data != null) {
                    data.write(body);
                } else if (type == 3 && data != null) {
                    synchronized (store) {
                        partial.remove(fid);
                        store.putFile(fid, saveType, owner, data.toByteArray());
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("f", fid);
                    r.addProperty("l", data.size());
                    send(out, 3, 0, r.toString().getBytes(StandardCharsets.UTF_8));
                    data = null;
                } else if (type == 4) {
                    String id = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()
                            .get("f").getAsString();
                    byte[] file;
                    synchronized (store) {
                        file = store.file(id);
                    }
                    if (file == null) {
                        send(out, 4, 20, new byte[0]);
                        continue;
                    }
                    send(out, 4, 0, ("{\"l\":" + file.length + "}").getBytes(StandardCharsets.UTF_8));
                    for (int off = 0; off < file.length; off += MAX_BODY) {
                        byte[] chunk = java.util.Arrays.copyOfRange(file, off, Math.min(file.length, off + MAX_BODY));
                        send(out, 2, 0, chunk);
                    }
                    send(out, 3, 0, new byte[0]);
                } else {
                    send(out, type, 16, new byte[0]);
                }
            }
        } catch (IOException | RuntimeException e) {
            // peer closed, or a malformed frame: the connection ends
        } finally {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private static void send(DataOutputStream out, int type, int status, byte[] body) throws IOException {
        out.writeByte(type);
        out.writeShort(body.length);
        out.writeByte(status);
        out.writeInt(0);
        out.write(body);
        out.flush();
    }

    private void get(HttpExchange ex) throws IOException {
        String fid = null;
        String query = ex.getRequestURI().getRawQuery();
        if (ex.getRequestURI().getPath().startsWith("/file/downLoad") && query != null) {
            for (String kv : query.split("&")) {
                if (kv.startsWith("fid=")) {
                    fid = URLDecoder.decode(kv.substring(4), "UTF-8");
                }
            }
        }
        byte[] file;
        synchronized (store) {
            file = fid == null ? null : store.file(fid);
        }
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, file.length);
            OutputStream o = ex.getResponseBody();
            o.write(file);
            o.close();
        }
        ex.close();
    }
}
