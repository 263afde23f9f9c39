/*
 * Runs Teste.main with System.out captured as UTF-8, then cuts each printed document out by its
 * localhost:8080 heading. Each document is parsed with Teste.gson into the matching Banco class,
 * and the test checks for two users, two clients, two products, and one order with one item and
 * three payments.
 */
package dalriRex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

import dalriRex.clientes.ClienteBanco;
import dalriRex.pedidos.Pedido;
import dalriRex.pedidos.PedidoBanco;
import dalriRex.produtos.ProdutoBanco;
import dalriRex.usuario.UsuarioBanco;

class TesteTest {

    @Test
    void imprimeOsQuatroExemplos() throws Exception {
        PrintStream original = System.out;
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        // Autoflush is on and UTF-8 is used on both sides, so accented names decode the same way
        // they were printed.
        System.setOut(new PrintStream(saida, true, "UTF-8"));
        try {
            Teste.main(new String[0]);
        } finally {
            // Restored in finally, so a failing main does not leave later tests writing into the
            // buffer.
            System.setOut(original);
        }
        String texto = saida.toString("UTF-8");
        Gson gson = Teste.gson;

        assertEquals(2, gson.fromJson(documento(texto, "usuarios"), UsuarioBanco.class).getDados().size());
        assertEquals(2, gson.fromJson(documento(texto, "clientes"), ClienteBanco.class).getDados().size());
        assertEquals(2, gson.fromJson(documento(texto, "produtos"), ProdutoBanco.class).getDados().size());
        PedidoBanco pedidos = gson.fromJson(documento(texto, "pedidos"), PedidoBanco.class);
        assertEquals(1, pedidos.getDados().size());
        Pedido pedido = pedidos.getDados().get(0);
        assertEquals(1, pedido.getItens().size());
        assertEquals(3, pedido.getPagamentos().size());
    }

    /** The pretty document printed under "localhost:8080/{recurso}", up to the blank line after it. */
    static String documento(String texto, String recurso) {
        String cabecalho = "localhost:8080/" + recurso + System.lineSeparator();
        int inicio = texto.indexOf(cabecalho) + cabecalho.length();
        // The slice ends at the first blank line after the heading; using System.lineSeparator
        // keeps this right on systems whose line ends are \r\n.
        return texto.substring(inicio, texto.indexOf(System.lineSeparator() + System.lineSeparator(), inicio));
    }
}
