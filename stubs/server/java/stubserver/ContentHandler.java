// Part of the replacement server (stands in for the app's backend): articles (mids 0x19 content and 0x20 article lists).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Articles of content.json ("articles"), newest first. Mid 0x20: 0x12 refresh (the ids older than
 * "a"), 0x17 one page ("c", 1-based) of ids, both {b:now, a:[{n:id, t:time, f:1 pinned}]}, 10 a
 * page. Mid 0x19: 17 summaries of the ids in "a", 26 recommended (all but the pinned), 18 one
 * summary ("c"), 48 the article with its contents under "d" (a read counts), 25 praise ("d", "a"
 * 1 praise / 2 take back), 16 publish, 19 comment, 20 comment ids ("z", older than "t"), 21
 * comment details ("a" ids), 24 delete a comment. Unknown article: error 11.
 */
final class ContentHandler implements Handler {

    private static final int PAGE = 10;

    private final Map<String, JsonObject> articles = new LinkedHashMap<String, JsonObject>();
    /** article id -> its comments, oldest first */
    private final Map<String, List<JsonObject>> comments = new LinkedHashMap<String, List<JsonObject>>();
    private int nextId = 1;

    @Override
    public void handle(Request r) throws Exception {
        if (articles.isEmpty()) {
            for (JsonElement e : r.store.data("content.json").getAsJsonObject().getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                articles.put(a.get("id").getAsString(), a);
            }
        }
        if (r.mid == 0x20) {
            articleList(r);
            return;
        }
        JsonObject article = articles.get(r.str(r.cid == 25 ? "d" : r.cid == 18 || r.cid == 48 ? "c" : "z"));
        switch (r.cid) {
            case 17:
                JsonArray list = new JsonArray();
                for (JsonElement id : ids(r)) {
                    JsonObject a = articles.get(id.getAsString());
                    if (a != null) {
                        list.add(summary(a));
                    }
                }
                r.ok(wrap("a", list));
                break;
            case 26:
                JsonArray recommended = new JsonArray();
                for (JsonObject a : articles.values()) {
                    if (num(a, "type") != 1) {
                        recommended.add(summary(a));
                    }
                }
                r.ok(wrap("a", recommended));
                break;
            case 16:
                publish(r);
                break;
            case 18:
            case 48:
            case 25:
            case 19:
            case 20:
            case 24:
                if (article == null) {
                    r.error(11);
                } else if (r.cid == 18) {
                    r.ok(summary(article));
                } else if (r.cid == 48) {
                    article.addProperty("reads", num(article, "reads") + 1);
                    r.ok(detail(article));
                } else if (r.cid == 25) {
                    article.addProperty("praises", Math.max(0, num(article, "praises") + ("2".equals(r.str("a")) ? -1 : 1)));
                    r.ok(new JsonObject());
                } else {
                    comment(r, article.get("id").getAsString());
                }
                break;
            case 21:
                JsonArray details = new JsonArray();
                for (JsonElement id : ids(r)) {
                    for (List<JsonObject> cs : comments.values()) {
                        for (JsonObject c : cs) {
                            if (c.get("a").getAsString().equals(id.getAsString())) {
                                details.add(c);
                            }
                        }
                    }
                }
                r.ok(wrap("a", details));
                break;
            default:
                r.error(11);
        }
    }

    /** 0x20/0x12 and 0x20/0x17: the ids of a page, the pinned ones first on page 1 */
    private void articleList(Request r) {
        List<JsonObject> sorted = new ArrayList<JsonObject>(articles.values());
        java.util.Collections.sort(sorted, (x, y) -> Long.compare(y.get("time").getAsLong(), x.get("time").getAsLong()));
        List<JsonObject> page = new ArrayList<JsonObject>();
        if (r.cid == 0x12) {
            long before = r.json().has("a") ? r.json().get("a").getAsLong() : 0;
            for (JsonObject a : sorted) {
                if ((before <= 0 || a.get("time").getAsLong() < before) && page.size() < PAGE) {
                    page.add(a);
                }
            }
        } else if (r.cid == 0x17) {
            int p = Math.max(1, r.json().has("c") ? r.json().get("c").getAsInt() : 1);
            List<JsonObject> ordered = new ArrayList<JsonObject>();
            for (JsonObject a : sorted) {
                if (num(a, "type") == 1) {
                    ordered.add(a);
                }
            }
            for (JsonObject a : sorted) {
                if (num(a, "type") != 1) {
                    ordered.add(a);
                }
            }
            page.addAll(ordered.subList(Math.min(ordered.size(), (p - 1) * PAGE), Math.min(ordered.size(), p * PAGE)));
        } else {
            r.error(11);
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : page) {
            JsonObject o = new JsonObject();
            o.addProperty("n", a.get("id").getAsString());
            o.addProperty("t", a.get("time").getAsLong());
            o.addProperty("f", num(a, "type"));
            list.add(o);
        }
        JsonObject reply = wrap("a", list);
        reply.addProperty("b", System.currentTimeMillis());
        r.ok(reply);
    }

    /** the list keys of ArticleListParser */
    private static JsonObject summary(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("c", a.get("id").getAsString());
        o.addProperty("i", a.get("pubUser").getAsString());
        o.addProperty("t", a.get("time").getAsLong());
        o.addProperty("h", a.get("title").getAsString());
        o.addProperty("l", a.get("logo").getAsString());
        o.addProperty("u", a.get("url").getAsString());
        o.addProperty("v", num(a, "showType"));
        o.addProperty("a", a.has("comments") ? a.get("comments").getAsInt() : 0);
        o.addProperty("d", "");
        o.addProperty("z", a.get("orgId").getAsString());
        o.addProperty("n", a.get("orgName").getAsString());
        o.addProperty("g", num(a, "praises"));
        return o;
    }

    /** the detail keys of ArticleDetailParser.parserArticleDetail2, contents inline (no file id) */
    private static JsonObject detail(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("t", num(a, "showType"));
        o.addProperty("c", a.get("title").getAsString());
        o.addProperty("a", a.get("logo").getAsString());
        o.addProperty("b", "");
        o.addProperty("h", num(a, "reads"));
        o.addProperty("g", num(a, "praises"));
        o.addProperty("f", a.get("orgName").getAsString());
        o.addProperty("e", a.get("orgId").getAsString());
        o.addProperty("n", a.get("pubUser").getAsString());
        o.addProperty("k", a.get("time").getAsLong());
        o.add("d", a.getAsJsonArray("contents"));
        return o;
    }

    /** 16: a new article of the publisher, contents inline ("d") */
    private void publish(Request r) {
        JsonObject in = r.json();
        if (!in.has("c") || !in.has("d")) {
            r.error(11);
            return;
        }
        long now = System.currentTimeMillis();
        JsonObject a = new JsonObject();
        a.addProperty("id", "C" + (2000 + nextId++));
        a.addProperty("title", r.str("c"));
        a.addProperty("time", now);
        a.addProperty("type", 0);
        a.addProperty("showType", in.has("t") ? in.get("t").getAsInt() : 0);
        a.addProperty("logo", r.str("a"));
        a.addProperty("url", "");
        a.addProperty("pubUser", r.user().iid);
        a.addProperty("orgId", r.str("e"));
        a.addProperty("orgName", r.str("f"));
        a.add("contents", in.getAsJsonArray("d"));
        articles.put(a.get("id").getAsString(), a);
        JsonObject reply = new JsonObject();
        reply.addProperty("t", now);
        reply.addProperty("e", a.get("id").getAsString());
        r.ok(reply);
    }

    /** 19 new comment, 20 comment ids older than "t", 24 delete one */
    private void comment(Request r, String articleId) {
        List<JsonObject> cs = comments.get(articleId);
        if (cs == null) {
            cs = new ArrayList<JsonObject>();
            comments.put(articleId, cs);
        }
        if (r.cid == 19) {
            JsonObject c = new JsonObject();
            c.addProperty("a", "M" + (3000 + nextId++));
            c.addProperty("b", r.str("b"));
            c.addProperty("c", r.str("c"));
            c.addProperty("f", System.currentTimeMillis());
            c.addProperty("i", r.user().iid);
            c.addProperty("e", r.str("e"));
            c.addProperty("d", r.str("d"));
            c.addProperty("n", "");
            cs.add(c);
            articles.get(articleId).addProperty("comments", cs.size());
            JsonObject reply = new JsonObject();
            reply.addProperty("a", c.get("a").getAsString());
            reply.addProperty("f", c.get("f").getAsLong());
            r.ok(reply);
        } else if (r.cid == 20) {
            long before = r.json().has("t") ? r.json().get("t").getAsLong() : 0;
            JsonArray ids = new JsonArray();
            for (int i = cs.size() - 1; i >= 0; i--) {
                JsonObject c = cs.get(i);
                if (before <= 0 || c.get("f").getAsLong() < before) {
                    JsonObject o = new JsonObject();
                    o.add("a", c.get("a"));
                    o.add("f", c.get("f"));
                    ids.add(o);
                }
            }
            r.ok(wrap("a", ids));
        } else {
            boolean removed = false;
            for (int i = 0; i < cs.size(); i++) {
                if (cs.get(i).get("a").getAsString().equals(r.str("a")) && cs.get(i).get("i").getAsString().equals(r.user().iid)) {
                    cs.remove(i);
                    removed = true;
                    break;
                }
            }
            if (removed) {
                articles.get(articleId).addProperty("comments", cs.size());
                r.ok(new JsonObject());
            } else {
                r.error(11);
            }
        }
    }

    private static JsonArray ids(Request r) {
        JsonElement e = r.json().get("a");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }
}
