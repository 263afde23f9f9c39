/*
 * Serves user records over HTTP by handing each request to a new UsuarioRep, which reloads the
 * user file when it is built, and writing that repository's JSON result to the response. Because
 * every request builds its own repository, the handlers share no in-memory state and see only what
 * the file holds.
 */
package dalriRex.usuario;

import java.io.IOException;

import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;

import dalriRex.BaseHttpHandler;

public class UsuarioHttpHandler extends BaseHttpHandler{

    public UsuarioHttpHandler(){
        
    }
    
    @Override
    protected void DoTratarPost(Request request, Response response) throws IOException
    {
        // The request body is parsed and stored as one user, and the stored record, including any
        // id it was given, is echoed back.
        UsuarioRep rep = new UsuarioRep();
        String retorno = rep.addRegistro(getBody(request));
        response.getWriter().write(retorno);
    }

    @Override
    protected void DoTratarGet(Request request, Response response) throws IOException {
        UsuarioRep rep = new UsuarioRep();
        response.getWriter().write(rep.getAll());
    }

    @Override
    protected void DoTratarDelete(String id, Request request, Response response) throws Exception{
        // Nothing is written to the response here; an id with no match makes Deletar throw.
        UsuarioRep rep = new UsuarioRep();
        rep.Deletar(id);
    }
    
    @Override
    protected void DoTratarGetById(String id, Request request, Response response) throws IOException {
        UsuarioRep rep = new UsuarioRep();
        response.getWriter().write(rep.getById(id));
    }
}
