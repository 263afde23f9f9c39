/*
 * Starts a Grizzly HTTP server with one handler per resource, each mapped to its own path prefix,
 * and keeps it running until a key is read from standard input.
 */
package dalriRex;

import java.io.IOException;

import org.glassfish.grizzly.http.server.HttpServer;

import dalriRex.clientes.ClienteHttpHandler;
import dalriRex.pedidos.PedidoHttpHandler;
import dalriRex.produtos.ProdutoHttpHandler;
import dalriRex.usuario.UsuarioHttpHandler;

public class MyServer {

    public static void main(String[] args) {
        HttpServer server = HttpServer.createSimpleServer();
        // The mapped path becomes the request's context path, which BaseHttpHandler.getId strips
        // to find the id.
        server.getServerConfiguration().addHttpHandler(new UsuarioHttpHandler(), "/usuarios");
        server.getServerConfiguration().addHttpHandler(new ClienteHttpHandler(), "/clientes");
        server.getServerConfiguration().addHttpHandler(new ProdutoHttpHandler(), "/produtos");
        server.getServerConfiguration().addHttpHandler(new PedidoHttpHandler(), "/pedidos");
        try {
            server.start();
            System.out.println("Aperte Enter para Parar o Servidor...");
            // Blocks the main thread until a byte arrives on standard input.
            System.in.read();
        } catch (IOException e) {
            System.err.println(e);
        }

    }

}
