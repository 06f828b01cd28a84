/*
 * Stand-in for the event's web server, which can't be had here. GET /time answers its clock's
 * epoch seconds; GET /marathons and GET /top5?table=T&category=C answer JSON computed from a
 * results file (results.csv beside this file). Run alone from the project's root:
 *   java stubs/EventServer.java [port] [results file]
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

public class EventServer {

	final HttpServer server;
	final Clock clock;
	// Each row: table, marathon name, year, category, runner, finish time.
	final List<String[]> rows = new ArrayList<>();

	public EventServer(int port, Path results, Clock clock) throws IOException {
		this.clock = clock;
		for (String line : Files.readAllLines(results))
			if (!line.isBlank() && !line.startsWith("#"))
				rows.add(line.split(","));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		if (rawQuery != null)
			for (String pair : rawQuery.split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		int status = 200;
		String body;
		switch (exchange.getRequestURI().getPath()) {
		case "/time":
			body = clock.instant().getEpochSecond() + "\n";
			break;
		case "/marathons":
			body = marathons();
			break;
		case "/top5":
			body = top5(query.get("table"), query.get("category"));
			break;
		default:
			status = 404;
			body = "not found\n";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The marathons, one per table in the file's order, each with its categories. */
	String marathons() {
		Map<String, String[]> firstRow = new LinkedHashMap<>();
		Map<String, Set<String>> categories = new HashMap<>();
		for (String[] row : rows) {
			firstRow.putIfAbsent(row[0], row);
			categories.computeIfAbsent(row[0], table -> new LinkedHashSet<>()).add(row[3]);
		}
		StringJoiner list = new StringJoiner(",", "[", "]");
		for (String[] row : firstRow.values()) {
			StringJoiner names = new StringJoiner(",", "[", "]");
			for (String category : categories.get(row[0]))
				names.add(quote(category));
			list.add("{\"table\":" + quote(row[0]) + ",\"name\":" + quote(row[1]) + ",\"year\":"
					+ quote(row[2]) + ",\"categories\":" + names + "}");
		}
		return list.toString();
	}

	/** A category's five fastest finishers, fastest first. */
	String top5(String table, String category) {
		StringJoiner list = new StringJoiner(",", "[", "]");
		rows.stream().filter(row -> row[0].equals(table) && row[3].equals(category))
				.sorted(Comparator.comparing(row -> LocalTime.parse(row[5]))).limit(5)
				.forEach(row -> list.add("{\"name\":" + quote(row[4]) + ",\"time\":" + quote(row[5]) + "}"));
		return list.toString();
	}

	static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		Path results = Path.of(args.length > 1 ? args[1] : "stubs/results.csv");
		new EventServer(port, results, Clock.systemUTC());
		System.out.println("EventServer on http://127.0.0.1:" + port + "/");
	}
}
