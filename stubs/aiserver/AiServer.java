/*
 * Stand-in for the AI writing service the app's ChatApi talks to, which no registry serves: a plain
 * HTTP server on this machine. Every answer is built from the request it got: postLive writes on
 * the prompt, postMessage answers the message in its thread.
 */
package aiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AiServer {
    private final HttpServer server;
    private final Map<String, List<Map<String, Object>>> threads = new LinkedHashMap<>();
    private final String assistantId = "asst_" + Long.toHexString(System.nanoTime());
    /** Test hook: how many requests it has had. */
    public int requests;

    private AiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AiServer start(int port) throws IOException {
        return new AiServer(port);
    }

    /** The port it listens on; start(0) picks a free one. */
    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the stand-in on the port given (the one in the app's ai_base_url setting). */
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        requests++;
        String path = exchange.getRequestURI().getPath();
        JsonObject body = "POST".equals(exchange.getRequestMethod())
                ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        Map<String, Object> reply = new LinkedHashMap<>();
        int code = 200;
        if (path.equals("/api.live")) {
            String prompt = text(body, "prompt");
            if (prompt.isEmpty()) {
                code = 400;
                reply.put("error", "The prompt is empty");
            } else {
                reply.put("data", write(prompt));
            }
        } else if (path.equals("/api/assistant")) {
            reply.put("object", "assistant");
            reply.put("assistantId", assistantId);
            reply.put("name", "Writing Assistant");
            reply.put("instruction", "Helps with writing");
            reply.put("model", "stand-in");
            reply.put("description", "Answers each message of a thread");
            reply.put("createdAt", System.currentTimeMillis());
        } else if (path.equals("/api/thread")) {
            String threadId = "thread_" + (threads.size() + 1);
            threads.put(threadId, new ArrayList<>());
            reply.put("object", "thread");
            reply.put("threadId", threadId);
        } else if (path.startsWith("/api/messages/") || path.equals("/api/message")) {
            String threadId = path.equals("/api/message") ? text(body, "threadId") : path.substring("/api/messages/".length());
            List<Map<String, Object>> messages = threads.get(threadId);
            if (messages == null) {
                code = 404;
                reply.put("error", "No thread " + threadId);
            } else {
                if (path.equals("/api/message")) {
                    String message = text(body, "message");
                    messages.add(message("user", message));
                    messages.add(message("assistant", write(message)));
                }
                reply.put("object", "list");
                reply.put("data", messages);
            }
        } else {
            code = 404;
            reply.put("error", "No such path " + path);
        }
        byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString().trim() : "";
    }

    private static Map<String, Object> message(String role, String content) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("role", role);
        message.put("content", content);
        return message;
    }

    /** The "writing": one line per " & " clause of the request. */
    private static String write(String prompt) {
        StringBuilder text = new StringBuilder("Here is your text.");
        for (String clause : prompt.split(" & ")) {
            text.append("\n- ").append(clause);
        }
        return text.toString();
    }
}
