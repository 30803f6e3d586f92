// Stand-in for the app's server: HTTP on 127.0.0.1 answering the app's POSTs from stubs/server/data.properties.
// Alone: java stubs/server/stubserver/StubServer.java [port]  (default 8089)
package stubserver;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.*;

public class StubServer {
	public final Properties data = new Properties();
	public final Map<String, Integer> hits = new ConcurrentHashMap<String, Integer>();
	private final HttpServer mServer;
	private final String mBase;

	public StubServer(int port) throws IOException {
		try (Reader r = new InputStreamReader(new FileInputStream("stubs/server/data.properties"), StandardCharsets.UTF_8)) {
			data.load(r);
		}
		mBase = "http://127.0.0.1:" + port + "/";
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		mServer.createContext("/", this::handle);
	}

	public void start() {
		mServer.start();
	}

	public void stop() {
		mServer.stop(0);
	}

	public static void main(String[] args) throws IOException {
		new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(1);
		hits.merge(path, 1, Integer::sum);
		Map<String, String> p = new HashMap<String, String>();
		parse(ex.getRequestURI().getRawQuery(), p);
		parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
		String json = answer(path, p);
		int code = json == null ? 404 : json.isEmpty() ? 401 : 200;
		byte[] out = (code == 200 ? json.replace("@/", mBase) : "{}").getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(code, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	private static void parse(String s, Map<String, String> p) throws IOException {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
	}

	private String answer(String path, Map<String, String> p) {
		List<String> items = new ArrayList<String>();
		switch (path) {
		case "sys/indexInfo":
			return "{\"bannerList\":" + list("banner") + ",\"specialList\":" + list("topic")
					+ ",\"courseList\":" + list("course") + ",\"docList\":" + list("doc") + "}";
		case "course/scormDir": {
			String id = p.get("course_id"), course = find("course", id);
			if (course == null) return null;
			for (int i = 1; i <= Integer.parseInt(data.getProperty("chapters")); i++) {
				items.add("{\"name\":\"第" + i + "章\",\"url\":\"@/scorm/" + id + "/" + i + ".html\"}");
			}
			return "{\"name\":\"" + field(course, "name") + "\",\"chapters\":[" + String.join(",", items) + "]}";
		}
		case "doc/docDetail": {
			String id = p.get("doc_id"), doc = find("doc", id);
			return doc == null ? null : "{\"my_id\":\"" + id + "\",\"name\":\"" + field(doc, "name")
					+ "\",\"url\":\"@/files/" + id + "." + field(doc, "type") + "\"}";
		}
		case "news/newsList": {
			int page = Integer.parseInt(p.getOrDefault("page", "1")), size = Integer.parseInt(p.getOrDefault("size", "10"));
			int last = Math.min(Integer.parseInt(data.getProperty("news.count")), page * size);
			for (int i = (page - 1) * size + 1; i <= last; i++) {
				items.add(data.getProperty("news.item").replace("{n}", String.valueOf(i)));
			}
			return "{\"list\":[" + String.join(",", items) + "]}";
		}
		case "user/unBindBaiduChannel":
		case "user/loginOut":
			return Arrays.asList(data.getProperty("users").split(",")).contains(p.get("user_id")) ? "{}" : ""; // "" = 未登录
		case "sys/version":
			return "{\"version_code\":" + data.getProperty("version_code") + ",\"version_name\":\"" + data.getProperty("version_name") + "\"}";
		default:
			return null;
		}
	}

	// prefix.1, prefix.2 ... 的值
	private List<String> values(String prefix) {
		List<String> values = new ArrayList<String>();
		for (int n = 1; data.containsKey(prefix + "." + n); n++) values.add(data.getProperty(prefix + "." + n));
		return values;
	}

	private String list(String prefix) {
		return "[" + String.join(",", values(prefix)) + "]";
	}

	private String find(String prefix, String id) {
		for (String v : values(prefix)) if (v.contains("\"my_id\":\"" + id + "\"")) return v;
		return null;
	}

	private static String field(String json, String name) {
		Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]*)\"").matcher(json);
		return m.find() ? m.group(1) : "";
	}
}
