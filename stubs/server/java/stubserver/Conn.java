// Part of the replacement server (stands in for the app's backend): one client connection to the "ca" port.
package stubserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;

/** Reads frames on its own thread and writes through a queue, so that pushes never block handlers. */
public final class Conn {

    private static final Frame CLOSE = new Frame();

    final StubServer server;
    final Socket socket;
    private final LinkedBlockingQueue<Frame> out = new LinkedBlockingQueue<Frame>();
    /** set by the handshake: the product of the client's app key */
    int product = -1;
    /** the logged-in account; changed only under the Store's lock */
    User user;

    Conn(StubServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    void start() {
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                    while (true) {
                        server.receive(Conn.this, Frame.read(in));
                    }
                } catch (IOException e) {
                    // peer closed or broke the stream
                } finally {
                    close();
                }
            }
        }, "stubserver-conn-" + socket.getPort());
        Thread writer = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    DataOutputStream o = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                    for (Frame f = out.take(); f != CLOSE; f = out.take()) {
                        StubServer.log("out", f);
                        f.write(o);
                    }
                } catch (IOException | InterruptedException e) {
                    close();
                }
            }
        }, "stubserver-send-" + socket.getPort());
        reader.setDaemon(true);
        writer.setDaemon(true);
        reader.start();
        writer.start();
    }

    public void send(Frame f) {
        out.add(f);
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        out.add(CLOSE);
        server.closed(this);
    }
}
