// Stand-in for jsoup's HttpConnection under the readable name link.preview's fetch uses (the served one
// keeps its request and response state private): a request's url, headers, method and parser, and a
// response whose body and charset the caller may replace. execute hands the request on to the served
// jsoup connection.
package http;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;
import markup.HtmlDocumentBuilder;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import parsing.DocumentParser;

public class WebClient {

    /** The url with its path, query and fragment percent-encoded (non-ASCII and spaces); the url itself when it can't be. */
    public static URL encodeUrl(URL u) {
        try {
            URI uri = new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(), u.getRef());
            return new URL(uri.toASCIIString());
        } catch (Exception e) {
            return u;
        }
    }

    public static class Request {
        public URL url;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public Connection.Method method = Connection.Method.GET;
        public DocumentParser parser = new DocumentParser(new HtmlDocumentBuilder());

        public void url(URL url) {
            this.url = url;
        }

        public void header(String name, String value) {
            headers.put(name, value);
        }
    }

    public static class Response {
        public boolean executed;
        /** the body when it was read into memory, else null */
        public ByteBuffer byteData;
        public InputStream bodyStream;
        public boolean inputStreamRead;
        /** the charset the response's content type names, or null */
        public String charset;
        public URL url;
        public Request request;

        public static Response execute(Request request, Response previous) throws IOException {
            Connection.Response res = Jsoup.connect(request.url.toExternalForm())
                    .method(request.method)
                    .headers(request.headers)
                    .execute();
            Response response = new Response();
            response.request = request;
            response.url = res.url();
            response.charset = res.charset();
            response.bodyStream = res.bodyStream();
            response.executed = true;
            return response;
        }

        public void closeStream() {
            if (bodyStream != null) {
                try {
                    bodyStream.close();
                } catch (IOException ignored) {
                }
                bodyStream = null;
            }
        }
    }
}
