// Stands in for the app's backend: the replacement server (main "ca" connection, TCP file upload, HTTP file download).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens on 127.0.0.1 at the ports of the app's server_address resource (ca, file, httpfile) and
 * of its bizin_address (the content server's HTTP file download),
 * keeps sessions and hands each request to the Handler of its mid (see Handlers).
 *
 * Start: {@code mvn -B -o compile exec:java -Dexec.mainClass=stubserver.StubServer} (data folder:
 * stubs/server/data, or -Dstubserver.data=DIR; -Dstubserver.log=true prints every frame).
 * In tests: {@link #startInProcess()}.
 */
public final class StubServer {

    public final Store store;
    final Handlers handlers = Handlers.install();
    /** in tests: the JVM's token a client must show in the handshake (null: any client) */
    private final String token;
    /** iid -> the connection its user is logged in on */
    private final Map<String, Conn> online = new HashMap<String, Conn>();
    /** iid -> pushes kept while the user is offline */
    private final Map<String, List<Frame>> offline = new HashMap<String, List<Frame>>();
    private static final AtomicLong SEQ = new AtomicLong(System.nanoTime() % 100000);
    private static final boolean LOG = Boolean.getBoolean("stubserver.log");

    StubServer(File dataDir, String token) throws IOException {
        store = new Store(dataDir);
        this.token = token;
    }

    public static void main(String[] args) throws Exception {
        // the firm's day, as on its drivers' phones (the launcher's device): days compare in China time
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        start(null);
        System.out.println("stubserver: listening on 127.0.0.1:" + ports()[0] + " (ca), " + ports()[1]
                + " (file), " + ports()[2] + " (http file), " + ports()[3] + " (content files)");
        Thread.currentThread().join();
    }

    /**
     * Starts the server in this JVM once. Another JVM holding the ports (tests of another checkout)
     * makes this wait for it to end: a lock file in java.io.tmpdir is held for the JVM's life, and
     * ports still taken are tried again. Only clients of this JVM are served: the handshake must
     * carry the token this sets as system property stubserver.token (LXLib sends it).
     */
    public static synchronized void startInProcess() throws Exception {
        // a system property, not a static field: Robolectric may load this class more than once
        if (System.getProperty("stubserver.token") == null) {
            String token = Long.toHexString(new java.security.SecureRandom().nextLong());
            start(token);
            System.setProperty("stubserver.token", token);
        }
    }

    private static StubServer start(String token) throws Exception {
        int[] ports = ports();
        File lock = new File(System.getProperty("java.io.tmpdir"), "stubserver-" + ports[0] + ".lock");
        @SuppressWarnings("resource") // held until the JVM ends
        RandomAccessFile raf = new RandomAccessFile(lock, "rw");
        if (raf.getChannel().tryLock() == null) {
            log("waiting for the JVM that holds " + lock);
            raf.getChannel().lock();
        }
        StubServer server = new StubServer(new File(System.getProperty("stubserver.data", "stubs/server/data")), token);
        InetAddress local = InetAddress.getByName("127.0.0.1");
        final ServerSocket ca = bind(ports[0], local);
        FileServer.start(server.store, bind(ports[1], local), local, ports[2], ports[3]);
        server.accept(ca);
        return server;
    }

    private static ServerSocket bind(int port, InetAddress addr) throws IOException, InterruptedException {
        for (int tries = 0; ; tries++) {
            ServerSocket s = new ServerSocket();
            s.setReuseAddress(true);
            try {
                s.bind(new java.net.InetSocketAddress(addr, port));
                return s;
            } catch (java.net.BindException e) {
                s.close();
                if (tries == 0) {
                    log("waiting for port " + port);
                }
                Thread.sleep(500);
            }
        }
    }

    /**
     * ca, file and httpfile ports from src/main/res/values/strings.xml (server_address) and the
     * content server's (bizin_address), or 18600-18603
     */
    public static int[] ports() throws IOException {
        int[] ports = {18600, 18601, 18602, 18603};
        File res = new File(System.getProperty("stubserver.res", "src/main/res/values/strings.xml"));
        if (res.isFile()) {
            String xml = new String(Files.readAllBytes(res.toPath()), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("<item>(ca|file|httpfile):[^:<]+:(\\d+)</item>").matcher(xml);
            while (m.find()) {
                int i = m.group(1).equals("ca") ? 0 : m.group(1).equals("file") ? 1 : 2;
                ports[i] = Integer.parseInt(m.group(2));
            }
            m = Pattern.compile("<string name=\"bizin_address\">[^:<]+:(\\d+)</string>").matcher(xml);
            if (m.find()) {
                ports[3] = Integer.parseInt(m.group(1));
            }
        }
        return ports;
    }

    private void accept(final ServerSocket ca) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Socket s = ca.accept();
                        s.setTcpNoDelay(true);
                        new Conn(StubServer.this, s).start();
                    } catch (IOException e) {
                        log("accept failed: " + e);
                    }
                }
            }
        }, "stubserver-accept");
        t.setDaemon(true);
        t.start();
    }

    /** One frame from a connection: the handshake, an ack, or a request for a handler. */
    void receive(Conn c, Frame f) {
        log("in", f);
        synchronized (store) {
            if (f.mid == 0 && f.cid == 0) {
                handshake(c, f);
                return;
            }
            if (c.product < 0 || f.ackType == 0) {
                return; // no handshake yet, or an ack: pushes are not kept once sent
            }
            Handler h = handlers.get(f.mid);
            Request r = new Request(this, c, f);
            if (h == null) {
                r.error(11);
            } else if (c.user == null && !Handlers.isPublic(f.mid)) {
                r.error(3);
            } else {
                try {
                    h.handle(r);
                } catch (Exception e) {
                    log("handler of mid 0x" + Integer.toHexString(f.mid) + " failed on " + f + ": " + e);
                    r.error(11);
                }
            }
            if (f.mid != 0x12 || f.cid != 1) {
                flushOffline(c);
            }
        }
    }

    /**
     * body {"k":appKey, "t":token in tests} -> errcode 0 and {"p":productId}, or 0x103 (key
     * error) for an unknown key or a client of another test JVM
     */
    private void handshake(Conn c, Frame f) {
        JsonObject hello = new JsonObject();
        try {
            hello = JsonParser.parseString(f.text()).getAsJsonObject();
        } catch (RuntimeException ignored) {
            // no key: refused below
        }
        c.product = hello.has("k") ? store.productOf(hello.get("k").getAsString()) : -1;
        if (token != null && !(hello.has("t") && token.equals(hello.get("t").getAsString()))) {
            c.product = -1;
        }
        JsonObject body = new JsonObject();
        body.addProperty("p", c.product);
        c.send(new Frame(0, 0, f.msgId, c.product < 0 ? 0x103 : 0, "", "", body.toString()));
    }

    /** Binds the user to the connection; the connection the user was on before is told it was kicked (0x12/4). */
    public void login(Conn c, User u) {
        if (c.user != null && c.user != u) {
            logout(c);
        }
        Conn old = online.get(u.iid);
        if (old != null && old != c) {
            old.send(new Frame(0x12, 4, newMsgId(), -1, "", u.iid, ""));
            old.user = null;
        }
        online.put(u.iid, c);
        c.user = u;
    }

    /**
     * Sends what was kept for the connection's user while offline: at the session's first request
     * after the login, when the client has opened the new user's database (not with the login reply).
     */
    public void flushOffline(Conn c) {
        List<Frame> kept = c.user == null ? null : offline.remove(c.user.iid);
        if (kept != null) {
            for (Frame f : kept) {
                c.send(f);
            }
        }
    }

    public void logout(Conn c) {
        if (c.user != null && online.get(c.user.iid) == c) {
            online.remove(c.user.iid);
        }
        c.user = null;
    }

    void closed(Conn c) {
        synchronized (store) {
            logout(c);
        }
    }

    public boolean isOnline(String iid) {
        return online.containsKey(iid);
    }

    /**
     * A push (errcode -1) to a user: sent now when online, else kept until the next login.
     * msgId null gives a new one; fiid is the sender or the object the push is about.
     */
    public Frame push(String toIid, int mid, int cid, String msgId, String fiid, Object body) {
        return push(toIid, mid, cid, msgId, fiid, System.currentTimeMillis(), body);
    }

    public Frame push(String toIid, int mid, int cid, String msgId, String fiid, long time, Object body) {
        Frame f = new Frame(mid, cid, msgId == null ? newMsgId() : msgId, -1, fiid, toIid, text(body));
        f.time = time;
        Conn c = online.get(toIid);
        if (c != null) {
            c.send(f);
        } else {
            List<Frame> kept = offline.get(toIid);
            if (kept == null) {
                kept = new ArrayList<Frame>();
                offline.put(toIid, kept);
            }
            kept.add(f);
        }
        return f;
    }

    /** 18 digits: the time in ms and a counter */
    public static String newMsgId() {
        return String.format("%013d%05d", System.currentTimeMillis(), SEQ.incrementAndGet() % 100000);
    }

    static String text(Object body) {
        return body == null ? "" : body.toString();
    }

    static void log(String dir, Frame f) {
        if (LOG) {
            System.out.println("stubserver " + dir + ": " + f);
        }
    }

    static void log(String line) {
        System.out.println("stubserver: " + line);
    }
}
