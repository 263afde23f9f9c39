/*
 * Exposes stored orders over HTTP through the base handler's POST, GET, GET-by-id and DELETE
 * hooks. Each hook builds a new PedidoRep, whose constructor rereads pedidos.txt, so every request
 * sees the current file. POST and both GETs write the returned JSON to the response.
 */
package dalriRex.pedidos;

import java.io.IOException;

import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;

import dalriRex.BaseHttpHandler;

public class PedidoHttpHandler extends BaseHttpHandler
{

    @Override
    protected void DoTratarPost(Request request, Response response) throws IOException
    {
        PedidoRep rep = new PedidoRep();
        String retorno = rep.addRegistro(getBody(request));
        response.getWriter().write(retorno);
    }

    @Override
    protected void DoTratarGet(Request request, Response response) throws IOException
    {
        PedidoRep rep = new PedidoRep();
        response.getWriter().write(rep.getAll());
    }

    @Override
    protected void DoTratarDelete(String id, Request request, Response response) throws Exception
    {
        PedidoRep rep = new PedidoRep();
        // An unknown id makes Deletar throw, and the exception leaves this hook.
        rep.Deletar(id);
    }

    @Override
    protected void DoTratarGetById(String id, Request request, Response response) throws IOException
    {
        PedidoRep rep = new PedidoRep();
        response.getWriter().write(rep.getById(id));
    }

}
