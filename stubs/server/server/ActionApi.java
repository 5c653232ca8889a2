// Part of the backend stand-in started by StubServer.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Form pages and what they send (a form's values, comments), the drop-down catalog, module
 * pages, articles and the embedded browser's page.
 */
final class ActionApi {
    @SuppressWarnings("unchecked")
    static void register(StubServer server) {
        Map<String, Object> data = StubServer.data("action");
        Map<String, Object> forms = (Map<String, Object>) data.get("Forms");
        Map<String, List<Map<String, Object>>> comments = new ConcurrentHashMap<>();
        server.routes.put("/weshop/action/WsActionList.json", request -> {
            Map<String, Object> form = (Map<String, Object>) forms.get(request.param("ActionID"));
            if (form == null) {
                return StubServer.reply(false, "No such form.");
            }
            if (form.containsKey("SubmitOf")) {
                return submit(request, (Map<String, Object>) forms.get(form.get("SubmitOf")), form);
            }
            List<Map<String, Object>> list = comments.computeIfAbsent(request.param("SourceID"), key -> new ArrayList<>());
            if (form.containsKey("CommentOf")) {
                if (request.param("Comment").isBlank()) {
                    return StubServer.reply(false, "Write a comment first.");
                }
                Map<String, Object> comment = new LinkedHashMap<>();
                comment.put("Label", request.user() == null ? "Guest" : request.user());
                comment.put("Value", request.param("Comment"));
                list.add(comment);
                form = (Map<String, Object>) forms.get(form.get("CommentOf"));
            }
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.putAll(form);
            if (form.containsKey("Items")) {
                reply.put("Entries", list);
            }
            return reply;
        });
        server.routes.put("/action/Catalog.json", request -> {
            Map<String, Object> catalog = (Map<String, Object>) ((Map<String, Object>) data.get("Catalogs")).get(request.param("CataLogID"));
            Object options = catalog == null ? null : catalog.get(request.param("CataValue"));
            if (options == null) {
                return StubServer.reply(false, "No choices for this option.");
            }
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.put("Options", options);
            return reply;
        });
        server.routes.put("/weshop/action/WsModulePage.json", request -> {
            Object module = ((Map<String, Object>) data.get("Modules")).get(request.param("ApiName"));
            if (module == null) {
                return StubServer.reply(false, "No such module.");
            }
            Map<String, Object> reply = StubServer.reply(true, "");
            reply.putAll((Map<String, Object>) module);
            return reply;
        });
        server.routes.put("/weshop/content/WsContentShow.json", request -> content(request, (Map<String, Object>) data.get("Articles")));
        server.routes.put("/weshop/web/index.html", request -> data.get("WebPage"));
    }

    /**
     * A required field left empty fails with a link to the help article; otherwise the reply shows
     * every sent value.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> submit(StubServer.Request request, Map<String, Object> form, Map<String, Object> page) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Map<String, Object> entry : StubServer.list(form.get("Entries"))) {
            String value = request.param((String) entry.get("Name"));
            if (Boolean.TRUE.equals(entry.get("Required")) && value.isBlank()) {
                Map<String, Object> reply = StubServer.reply(false, "Please fill in " + entry.get("Label") + ".");
                ((Map<String, Object>) reply.get("StatusInfo")).put("Actions", page.get("HelpActions"));
                return reply;
            }
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("Name", entry.get("Name"));
            sent.put("Label", entry.get("Label"));
            sent.put("Value", value);
            entries.add(sent);
        }
        Map<String, Object> reply = StubServer.reply(true, "");
        reply.put("Header", page.get("Header"));
        reply.put("Entries", entries);
        return reply;
    }

    /**
     * An article page by NavID (1 when empty), or the reading view of another address (Url). The
     * article's own address (this path with its TargetID) is the article itself.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> content(StubServer.Request request, Map<String, Object> articles) {
        Map<String, Object> reply = StubServer.reply(true, "");
        String html;
        String own = request.path + "?TargetID=" + request.param("TargetID");
        if (!request.param("Url").isEmpty() && !request.param("Url").equals(own)) {
            reply.put("Title", request.param("Url"));
            reply.put("WebUrl", request.param("Url"));
            html = "<p>Reading view of " + request.param("Url") + "</p><a href=\"reload:1:" + own + "\">Back to the article</a>";
        } else {
            Map<String, Object> article = (Map<String, Object>) articles.get(request.param("TargetID"));
            if (article == null) {
                return StubServer.reply(false, "No such article.");
            }
            List<Object> pages = (List<Object>) article.get("Pages");
            int page = request.param("NavID").isEmpty() ? 1 : request.intParam("NavID", 0);
            if (page < 1 || page > pages.size()) {
                return StubServer.reply(false, "No such page.");
            }
            reply.put("Title", article.get("Title") + " (" + page + "/" + pages.size() + ")");
            reply.put("WebUrl", article.get("WebUrl"));
            reply.put("Actions", article.get("Actions"));
            html = (String) pages.get(page - 1);
        }
        reply.put("Html", request.param("NoOptimize").equals("1") ? html : "<div style=\"line-height:1.6;margin:8px\">" + html + "</div>");
        return reply;
    }
}
