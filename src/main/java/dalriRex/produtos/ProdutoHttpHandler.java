/*
 * Exposes stored products over HTTP by overriding the base handler's POST, GET, GET-by-id and
 * DELETE hooks. Every hook creates a fresh ProdutoRep, and its constructor rereads produtos.txt,
 * so each request works on what is on disk. POST and the two GETs write the JSON returned by the
 * repository.
 */
package dalriRex.produtos;

import java.io.IOException;

import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;

import dalriRex.BaseHttpHandler;

public class ProdutoHttpHandler extends BaseHttpHandler
{

    @Override
    protected void DoTratarPost(Request request, Response response) throws IOException
    {
        ProdutoRep rep = new ProdutoRep();
        String retorno = rep.addRegistro(getBody(request));
        response.getWriter().write(retorno);
    }

    @Override
    protected void DoTratarGet(Request request, Response response) throws IOException
    {
        ProdutoRep rep = new ProdutoRep();
        response.getWriter().write(rep.getAll());
    }

    @Override
    protected void DoTratarDelete(String id, Request request, Response response) throws Exception
    {
        ProdutoRep rep = new ProdutoRep();
        // Deletar throws for an id with no record, and the exception propagates out of this hook.
        rep.Deletar(id);
    }

    @Override
    protected void DoTratarGetById(String id, Request request, Response response) throws IOException
    {
        ProdutoRep rep = new ProdutoRep();
        response.getWriter().write(rep.getById(id));
    }

}
