/*
 * Maps client HTTP calls onto ClienteRep. Each hook builds a new ClienteRep, which reloads
 * clientes.txt in its constructor, so a request always works from the file as last saved.
 * Concurrent writes are kept apart by the synchronized service method of the base class.
 */
package dalriRex.clientes;

import java.io.IOException;

import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;

import dalriRex.BaseHttpHandler;

public class ClienteHttpHandler extends BaseHttpHandler{
    @Override
    protected void DoTratarPost(Request request, Response response) throws IOException {  
        ClienteRep rep = new ClienteRep();
        String retorno = rep.addRegistro(this.getBody(request));
        
        // The response is the stored client, including the id assigned by addRegistro and the new
        // timestamp.
        response.getWriter().write(retorno);
    }

    @Override
    protected void DoTratarGet(Request request, Response response) throws IOException {
        ClienteRep rep = new ClienteRep();
        response.getWriter().write(rep.getAll());
    }

    @Override
    protected void DoTratarDelete(String id, Request request, Response response) throws Exception {
        ClienteRep rep = new ClienteRep();
        // Nothing is written on success. An unknown id throws, and the exception propagates out of
        // service.
        rep.Deletar(id);
    }

    @Override
    protected void DoTratarGetById(String id, Request request, Response response) throws IOException {
        ClienteRep rep = new ClienteRep();
        
        // An unknown id writes "{}" with no status change.
        response.getWriter().write(rep.getById(id));
    }
}
