// Stand-in for the job-list server that the app calls (jobs.example, data.example), which can't be
// had here. Run with the JDK alone: java JobsServer.java PORT JOBS_FILE
// Listens on 127.0.0.1 only. GET /api/dog/list/{page}/{type} answers the jobs file, a JSON object
// {"djList":[{"jobname","money","fullAddress","companyDesc","titleDesc"}, ...]}; any other request
// gets 404. The app reaches it as its HTTP proxy, so request lines that carry the whole URL
// (GET http://jobs.example/api/dog/list/1/0 HTTP/1.1) are answered by their path.

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class JobsServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        byte[] jobs = Files.readAllBytes(Path.of(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            boolean list = exchange.getRequestMethod().equals("GET")
                    && exchange.getRequestURI().getPath().matches("/api/dog/list/\\d+/\\d+");
            byte[] body = list ? jobs : "not found".getBytes();
            exchange.getResponseHeaders().set("Content-Type", list ? "application/json; charset=utf-8" : "text/plain");
            exchange.sendResponseHeaders(list ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("jobs server on 127.0.0.1:" + port);
    }
}
