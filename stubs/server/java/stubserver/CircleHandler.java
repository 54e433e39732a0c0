// Part of the replacement server (stands in for the app's backend): moments (mid 0x14).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Posts, comments and praises. A post is seen by its author and the author's friends.
 * 1 publish (push 3, the red dot, to the friends), 2 delete (author only; push 7), 4 praise and
 * 0xFF cancel praise (push 5 {f, t: 3 praise | 4 cancel}), 10 a post's detail text, 12 comment
 * (push 13), 14 a comment's addition, 15 comment ids of a post, 16 delete a comment (its author or
 * the post's; push 17), 18 post ids (c: 1 the feed of me and my friends, 2 the posts of tiid),
 * 19 report, 21 posts by id, 22 comments by id. Pushes go to the post's viewers but the actor.
 * Lists are newest first, 10 a page (f: from time, t: 1 newer, 2 older). Times are unique ms, so
 * they also order and page. 0x3e = not allowed, 0x4d = no such post or comment.
 */
final class CircleHandler implements Handler {

    static final int NOT_ALLOWED = 0x3e;
    static final int NOT_FOUND = 0x4d;
    static final int PAGE = 10;

    private final Map<String, Post> posts = new LinkedHashMap<String, Post>();
    private final Map<String, Comment> comments = new LinkedHashMap<String, Comment>();
    private final List<String> reports = new ArrayList<String>();
    private long lastTime;
    private long nextId = 1;

    private static final class Post {
        String id;
        String owner;
        long time;
        JsonObject body;
        final Set<String> praisers = new LinkedHashSet<String>();
        final List<Comment> comments = new ArrayList<Comment>();
    }

    private static final class Comment {
        String id;
        Post post;
        String author;
        long time;
        String content;
        String addition;
        String toUser;
    }

    @Override
    public void handle(Request r) {
        User me = r.user();
        Post post = posts.get(r.str("f"));
        if (post != null && !sees(me, post)) {
            post = null;
        }
        switch (r.cid) {
            case 1:
                publish(r, me);
                break;
            case 2:
                if (post == null) {
                    r.error(NOT_FOUND);
                } else if (!post.owner.equals(me.iid)) {
                    r.error(NOT_ALLOWED);
                } else {
                    posts.remove(post.id);
                    for (Comment c : post.comments) {
                        comments.remove(c.id);
                    }
                    push(r, post, 7, ids(post.id, null));
                    r.ok(null);
                }
                break;
            case 4:
            case 0xFF:
                if (post == null) {
                    r.error(NOT_FOUND);
                    return;
                }
                boolean praise = r.cid == 4;
                if (praise ? post.praisers.add(me.iid) : post.praisers.remove(me.iid)) {
                    JsonObject p = ids(post.id, null);
                    p.addProperty("t", praise ? 3 : 4);
                    push(r, post, 5, p);
                }
                r.ok(null);
                break;
            case 10:
                if (post == null) {
                    r.error(NOT_FOUND);
                    return;
                }
                JsonObject detail = new JsonObject();
                detail.addProperty("p", str(post.body, "p"));
                r.ok(detail);
                break;
            case 12:
                comment(r, me, post);
                break;
            case 14:
                Comment c = visibleComment(me, r.str("m"));
                if (c == null) {
                    r.error(NOT_FOUND);
                    return;
                }
                JsonObject addition = new JsonObject();
                addition.addProperty("c", c.addition == null ? "" : c.addition);
                r.ok(addition);
                break;
            case 15:
                commentIds(r, me);
                break;
            case 16:
                Comment del = visibleComment(me, r.str("m"));
                if (del == null) {
                    r.error(NOT_FOUND);
                } else if (!del.author.equals(me.iid) && !del.post.owner.equals(me.iid)) {
                    r.error(NOT_ALLOWED);
                } else {
                    comments.remove(del.id);
                    del.post.comments.remove(del);
                    push(r, del.post, 17, ids(del.post.id, del.id));
                    r.ok(null);
                }
                break;
            case 18:
                postIds(r, me);
                break;
            case 19:
                if (post == null) {
                    r.error(NOT_FOUND);
                    return;
                }
                reports.add(me.iid + " " + post.id);
                r.ok(null);
                break;
            case 21:
                JsonArray found = new JsonArray();
                for (JsonElement e : array(r.json(), "q")) {
                    Post p = posts.get(str(e.getAsJsonObject(), "d"));
                    if (p != null && sees(me, p)) {
                        found.add(full(p));
                    }
                }
                JsonObject list = new JsonObject();
                list.add("q", found);
                r.ok(list);
                break;
            case 22:
                JsonArray details = new JsonArray();
                for (JsonElement e : array(r.json(), "c")) {
                    Comment one = visibleComment(me, str(e.getAsJsonObject(), "m"));
                    if (one != null) {
                        details.add(full(one));
                    }
                }
                JsonObject commentList = new JsonObject();
                commentList.add("c", details);
                r.ok(commentList);
                break;
            default:
                r.error(11);
        }
    }

    /** {t, c title, p detail, f text-file id, x, s: [{t, l, a file id}]} -> {f: post id, t} */
    private void publish(Request r, User me) {
        Post post = new Post();
        post.id = "S" + nextId++;
        post.owner = me.iid;
        post.time = time();
        post.body = r.json();
        posts.put(post.id, post);
        JsonObject reply = ids(post.id, null);
        reply.addProperty("t", post.time);
        r.ok(reply);
        JsonObject red = ids(post.id, null);
        red.addProperty("x", me.iid);
        push(r, post, 3, red);
    }

    /** {f: post, h: content, c: addition, y: to user, x} -> {m, f, t}; push 13 */
    private void comment(Request r, User me, Post post) {
        if (post == null) {
            r.error(NOT_FOUND);
            return;
        }
        Comment c = new Comment();
        c.id = "C" + nextId++;
        c.post = post;
        c.author = me.iid;
        c.time = time();
        c.content = r.str("h");
        c.addition = r.json().has("c") ? r.str("c") : null;
        c.toUser = r.str("y");
        comments.put(c.id, c);
        post.comments.add(c);
        JsonObject reply = ids(post.id, c.id);
        reply.addProperty("t", c.time);
        r.ok(reply);
        JsonObject pushed = full(c);
        pushed.addProperty("f", post.id);
        push(r, post, 13, pushed);
    }

    /** {q: post, f: from, t: 1 newer | 2 older} -> {q: post, c: [{m, t}]} */
    private void commentIds(Request r, User me) {
        Post post = posts.get(r.str("q"));
        if (post == null || !sees(me, post)) {
            r.error(NOT_FOUND);
            return;
        }
        List<Long> times = new ArrayList<Long>();
        for (Comment c : post.comments) {
            times.add(c.time);
        }
        JsonArray ids = new JsonArray();
        for (int i : page(times, r)) {
            Comment c = post.comments.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("m", c.id);
            o.addProperty("t", c.time);
            ids.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("q", post.id);
        reply.add("c", ids);
        r.ok(reply);
    }

    /** tiid, {c: 1 feed | 2 the user's posts, f, t} -> {q: [{d, t, z: praised by me}]} */
    private void postIds(Request r, User me) {
        User target = r.store.user(r.tiid);
        List<Post> shown = new ArrayList<Post>();
        List<Long> times = new ArrayList<Long>();
        for (Post p : posts.values()) {
            boolean wanted = "1".equals(r.str("c")) ? sees(me, p) : target != null && p.owner.equals(target.iid) && sees(me, p);
            if (wanted) {
                shown.add(p);
                times.add(p.time);
            }
        }
        JsonArray ids = new JsonArray();
        for (int i : page(times, r)) {
            Post p = shown.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("d", p.id);
            o.addProperty("t", p.time);
            o.addProperty("z", p.praisers.contains(me.iid) ? 1 : 0);
            ids.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.add("q", ids);
        r.ok(reply);
    }

    /** Indexes of a page of items (kept oldest first) by the request's f and t, newest first. */
    private static List<Integer> page(List<Long> times, Request r) {
        long from = r.json().has("f") ? r.json().get("f").getAsLong() : 0;
        boolean newer = "1".equals(r.str("t"));
        List<Integer> page = new ArrayList<Integer>();
        for (int i = times.size() - 1; i >= 0 && page.size() < PAGE; i--) {
            long t = times.get(i);
            if (from <= 0 || (newer ? t > from : t < from)) {
                page.add(i);
            }
        }
        return page;
    }

    private boolean sees(User me, Post p) {
        return p.owner.equals(me.iid) || me.friends.containsKey(p.owner);
    }

    private Comment visibleComment(User me, String id) {
        Comment c = comments.get(id);
        return c != null && sees(me, c.post) ? c : null;
    }

    /** to the post's author and the author's friends, but not to the one who acted */
    private static void push(Request r, Post post, int cid, JsonObject body) {
        Set<String> to = new LinkedHashSet<String>();
        to.add(post.owner);
        User owner = r.store.user(post.owner);
        if (owner != null) {
            to.addAll(owner.friends.keySet());
        }
        to.remove(r.user().iid);
        for (String iid : to) {
            r.push(iid, cid, body);
        }
    }

    /** 21's keys: d, c, b, f, t, x, h, e, l, n, j, k, s */
    private static JsonObject full(Post p) {
        JsonObject o = new JsonObject();
        o.addProperty("d", p.id);
        o.addProperty("c", str(p.body, "c"));
        o.addProperty("b", str(p.body, "p").isEmpty() ? 0 : 1);
        o.addProperty("f", str(p.body, "f"));
        o.addProperty("t", p.time);
        o.addProperty("x", p.owner);
        o.addProperty("n", p.comments.size());
        o.addProperty("j", p.praisers.size());
        if (p.body.has("s")) {
            o.add("s", p.body.get("s"));
        }
        return o;
    }

    /** 13's and 22's keys: m, t, h, g, x, y */
    private static JsonObject full(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("m", c.id);
        o.addProperty("t", c.time);
        o.addProperty("h", c.content);
        o.addProperty("g", c.addition == null || c.addition.isEmpty() ? 0 : 1);
        o.addProperty("x", c.author);
        o.addProperty("y", c.toUser);
        return o;
    }

    private static JsonObject ids(String post, String comment) {
        JsonObject o = new JsonObject();
        o.addProperty("f", post);
        if (comment != null) {
            o.addProperty("m", comment);
        }
        return o;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** server time in ms, never the same twice */
    private long time() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }
}
