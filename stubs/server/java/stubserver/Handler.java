// Part of the replacement server (stands in for the app's backend): what serves one module id.
package stubserver;

/** Serves the requests of one module (see Handlers for how one is added). */
public interface Handler {

    /** One request frame of the handler's mid; answer with r.ok / r.error / r.reply, push with r.push. */
    void handle(Request r) throws Exception;
}
