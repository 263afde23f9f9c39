/*
 * Routes each HTTP request by method to overridable hook methods that resource handlers fill in.
 * GET goes to DoTratarGetById when the URI carries an id segment, and to DoTratarGet when it does
 * not. POST goes to DoTratarPost. DELETE requires an id. The default hooks do nothing, so a
 * request a subclass does not handle gets an empty response.
 */
package dalriRex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.glassfish.grizzly.http.Method;
import org.glassfish.grizzly.http.io.NIOInputStream;
import org.glassfish.grizzly.http.server.HttpHandler;
import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;

public class BaseHttpHandler extends HttpHandler {

    // MyServer registers one handler per resource, so each request reads, changes and rewrites its file alone.
    @Override
    public synchronized void service(Request request, Response response) throws Exception {
        // Set before any hook asks for the writer, so every JSON body a subclass writes is encoded
        // as UTF-8.
        response.setCharacterEncoding("UTF-8");
        if (request.getMethod() == Method.GET) {
            String id = getId(request);

            if (id.isEmpty()) {
                DoTratarGet(request,response);
            } else {
                DoTratarGetById(id, request, response);
            }
        } else if (request.getMethod() == Method.POST) {
            DoTratarPost(request,response);
        } else if (request.getMethod() == Method.DELETE) {
            String id = getId(request);
            if (id.isEmpty()) {
                // The exception leaves service, so no hook runs and the server's own error
                // handling answers. Methods other than GET, POST and DELETE match no branch and
                // get nothing written.
                throw new Exception("id inválido!");
            } else {
                DoTratarDelete(id, request, response);
            }
        }
    }

   
    public String getId(Request request) {
        // Example: URI "/clientes/5" with context path "/clientes" becomes "/5" and then "5".
        // Every slash is removed, so "/clientes/5/x" yields "5x".
        return request.getRequestURI().replace(request.getContextPath(), "").replace("/", "");
    }

    public String getBody(Request request) throws IOException {

        NIOInputStream in = request.getNIOInputStream();
        StringBuilder buffer = new StringBuilder();
        // No charset is given, so the body is decoded with the platform default charset, not
        // necessarily UTF-8.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String linha;
        while ((linha = reader.readLine()) != null) {
            // Every line, including the last, gets a trailing "\n", and any original "\r\n"
            // becomes "\n".
            buffer.append(linha).append("\n");
        }
        return buffer.toString();

    }
    
    protected void DoTratarPost(Request request, Response response) throws IOException {        
    }
    
    protected void DoTratarGet(Request request, Response response) throws IOException {        
    }
    
    protected void DoTratarDelete(String id, Request request, Response response) throws Exception {        
    }
    
     protected void DoTratarGetById(String id, Request request, Response response)throws IOException {        
    }
}
