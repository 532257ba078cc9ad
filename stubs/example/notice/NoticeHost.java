// Stand-in for the maker's notice host (notice.example, B.공지사항주소 and AppSet's cross addresses),
// a server that can't be had here: an HTTP server on this machine's loopback that answers a GET with
// the file under the given folder (stubs/example/notice/files) at the URL's path, and 404 for any
// other path. Whoever starts it routes the host to getPort(), as a hosts entry would.
package example.notice;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class NoticeHost {
    private final HttpServer mServer;

    public NoticeHost(final File folder) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (!exchange.getRequestMethod().equals("GET") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }
}
