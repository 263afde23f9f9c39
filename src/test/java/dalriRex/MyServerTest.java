/*
 * Runs one MyServer for the whole class against files in a temporary folder and feeds its standard
 * input through a pipe, so the tests can stop it. Setup points each Rep at its own file, starts
 * the server thread and waits until it answers; each test then starts with the files deleted. The
 * helpers build requests, insist on status 200 and pull out the dados array.
 */
package dalriRex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.ConnectException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dalriRex.clientes.ClienteRep;
import dalriRex.pedidos.PedidoRep;
import dalriRex.produtos.ProdutoRep;
import dalriRex.usuario.UsuarioRep;

/** Starts MyServer.main as the user does and talks to it over HTTP on localhost:8080. */
class MyServerTest {

    /**
     * Static, so one folder serves every test in the class, and its files outlive a single test
     * until limpar deletes them.
     */
    @TempDir
    static Path pasta;
    /**
     * Write end of the pipe that replaces System.in; parar writes a newline here to end the
     * server.
     */
    static PipedOutputStream enter;
    static Thread servidor;
    static final HttpClient cliente = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    @BeforeAll
    static void iniciar() throws Exception {
        // The file names are swapped before the server starts, so nothing it writes touches the
        // default files.
        UsuarioRep.nomeArq = pasta.resolve("usuarios.txt").toString();
        ClienteRep.nomeArq = pasta.resolve("clientes.txt").toString();
        ProdutoRep.nomeArq = pasta.resolve("produtos.txt").toString();
        PedidoRep.nomeArq = pasta.resolve("pedidos.txt").toString();
        enter = new PipedOutputStream();
        // Standard input is replaced before the thread starts, so the server sees the pipe rather
        // than the console.
        System.setIn(new PipedInputStream(enter));
        servidor = new Thread(() -> MyServer.main(new String[0]));
        servidor.start();
        // Polls until a connection is accepted: up to 101 attempts 100 ms apart, about ten
        // seconds, after which the last ConnectException fails setup. Any answer counts, because
        // enviar does not check the status.
        for (int i = 0; ; i++) {
            try {
                enviar("GET", "/usuarios", null);
                return;
            } catch (ConnectException e) {
                if (i == 100) throw e;
                Thread.sleep(100);
            }
        }
    }

    @AfterAll
    static void parar() throws Exception {
        enter.write('\n');
        enter.flush();
        // Waits at most five seconds; the assertion fails if the server thread is still running by
        // then.
        servidor.join(5000);
        assertFalse(servidor.isAlive());
    }

    @BeforeEach
    void limpar() throws Exception {
        // Deleting the files before each test means every test starts with no records, so new ids
        // begin at 1.
        for (String arq : new String[] {UsuarioRep.nomeArq, ClienteRep.nomeArq, ProdutoRep.nomeArq, PedidoRep.nomeArq}) {
            Files.deleteIfExists(Path.of(arq));
        }
    }

    static HttpRequest pedido(String metodo, String caminho, String corpo) {
        // A null body sends no body at all, which the GET and DELETE calls rely on.
        HttpRequest.BodyPublisher publicador = corpo == null
                ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(corpo);
        return HttpRequest.newBuilder(URI.create("http://localhost:8080" + caminho)).method(metodo, publicador).build();
    }

    static HttpResponse<String> enviar(String metodo, String caminho, String corpo) throws Exception {
        return cliente.send(pedido(metodo, caminho, corpo), HttpResponse.BodyHandlers.ofString());
    }

    static JsonElement json(String metodo, String caminho, String corpo) throws Exception {
        HttpResponse<String> resp = enviar(metodo, caminho, corpo);
        // Any other status fails the test, with the response body as the message.
        assertEquals(200, resp.statusCode(), resp.body());
        return JsonParser.parseString(resp.body());
    }

    static JsonArray dados(String recurso) throws Exception {
        return json("GET", "/" + recurso, null).getAsJsonObject().getAsJsonArray("dados");
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "usuarios | {'nome':'Maria','senha':'123'}",
        "clientes | {'nome':'João da Silva','tipo':'F','cpfCnpj':'02849955094','email':'cliente@mail.example',"
                + "'telefone':'2700000000','cep':'29165130','endereco':'Rua Exemplo, 100','bairro':'Laranjeiras',"
                + "'cidade':'Serra','uf':'ES'}",
        "produtos | {'nome':'Coca Cola','codigoBarra':'123465789','unidade':'Un','qtdEstoque':500.0,'custo':3.5,"
                + "'precoVenda':5.0,'status':1}",
        "pedidos | {'idCliente':1,'idUsuario':2,'totalPedido':10.0,"
                + "'itens':[{'id':1,'idPedido':1,'idProduto':1,'quantidade':1.5,'totalItem':10.0}],"
                + "'pagamentos':[{'id':1,'idPedido':1,'valor':4.0},{'id':2,'idPedido':1,'valor':6.0}]}"
    })
    void recursoSalvaListaBuscaTrocaEApaga(String recurso, String registro) throws Exception {
        // The CSV rows write JSON with single quotes; swapping them for double quotes gives the
        // real body.
        String corpo = registro.replace('\'', '"');
        JsonObject enviado = JsonParser.parseString(corpo).getAsJsonObject();

        JsonObject primeiro = json("POST", "/" + recurso, corpo).getAsJsonObject();
        JsonObject segundo = json("POST", "/" + recurso, corpo).getAsJsonObject();
        // Posting the same body twice to empty storage gives ids 1, then 2.
        assertEquals(1, primeiro.get("id").getAsInt());
        assertEquals(2, segundo.get("id").getAsInt());
        assertTrue(segundo.has("ultimaAlteracao"));
        // Every field sent must come back with the same value; extra fields such as id and
        // ultimaAlteracao are allowed.
        for (Map.Entry<String, JsonElement> campo : enviado.entrySet()) {
            assertEquals(campo.getValue(), segundo.get(campo.getKey()), campo.getKey());
        }
        assertEquals(2, dados(recurso).size());
        // each request reads the file anew, so this is a fresh Rep reading back what another saved
        assertEquals(segundo, json("GET", "/" + recurso + "/2", null));

        // A body carrying the existing id 1 replaces that record instead of adding one. The count
        // stays 2, and record 1 no longer matches primeiro.
        JsonElement trocado = json("POST", "/" + recurso, "{\"id\":1}");
        assertNotEquals(primeiro, trocado);
        assertEquals(trocado, json("GET", "/" + recurso + "/1", null));
        assertEquals(2, dados(recurso).size());

        json("DELETE", "/" + recurso + "/1", null);
        JsonArray restantes = dados(recurso);
        assertEquals(1, restantes.size());
        assertEquals(segundo, restantes.get(0));
        // The saved file must hold exactly the same dados array as the list response.
        JsonObject arquivo = JsonParser.parseString(Files.readString(pasta.resolve(recurso + ".txt")))
                .getAsJsonObject();
        assertEquals(restantes, arquivo.getAsJsonArray("dados"));

        // requests at the same time: none may lose another's change, share its id or fail reading
        List<CompletableFuture<HttpResponse<String>>> respostas = new ArrayList<>();
        // Ten saves and ten listings race with one delete of id 2. Starting from the single record
        // 2, 1 + 10 - 1 leaves 10 records.
        for (int i = 0; i < 10; i++) {
            respostas.add(cliente.sendAsync(pedido("POST", "/" + recurso, corpo), HttpResponse.BodyHandlers.ofString()));
            respostas.add(cliente.sendAsync(pedido("GET", "/" + recurso, null), HttpResponse.BodyHandlers.ofString()));
        }
        respostas.add(cliente.sendAsync(pedido("DELETE", "/" + recurso + "/2", null), HttpResponse.BodyHandlers.ofString()));
        for (CompletableFuture<HttpResponse<String>> resp : respostas) {
            assertEquals(200, resp.get().statusCode(), resp.get().body());
        }
        JsonArray finais = dados(recurso);
        Set<JsonElement> ids = new HashSet<>();
        finais.forEach(salvo -> ids.add(salvo.getAsJsonObject().get("id")));
        // Ten distinct ids over ten records means no two saves got the same id and none was lost.
        assertEquals(10, ids.size());
        assertEquals(10, finais.size());
    }

    /**
     * Explicit ids 3 and 7 on empty storage are kept as given, not renumbered, and the next new id
     * is the highest plus one: 7 + 1 = 8.
     */
    @Test
    void idNovoFicaUmAcimaDoMaiorEIdPositivoDesconhecidoEntraComSeuId() throws Exception {
        json("POST", "/produtos", "{\"id\":3,\"nome\":\"A\"}");
        json("POST", "/produtos", "{\"id\":7,\"nome\":\"B\"}");
        assertEquals(2, dados("produtos").size());
        assertEquals("B", json("GET", "/produtos/7", null).getAsJsonObject().get("nome").getAsString());
        assertEquals(8, json("POST", "/produtos", "{\"nome\":\"C\"}").getAsJsonObject().get("id").getAsInt());
    }

    /**
     * An unknown id reads back as an empty object with status 200. Deleting an unknown or missing
     * id fails with 500 and its message, and leaves the file untouched.
     */
    @Test
    void idDesconhecidoOuAusente() throws Exception {
        json("POST", "/usuarios", "{\"nome\":\"Maria\"}");
        // Snapshot of the file after the one save, compared at the end to show that the failed
        // deletes wrote nothing.
        String antes = Files.readString(pasta.resolve("usuarios.txt"));

        assertEquals(new JsonObject(), json("GET", "/usuarios/9", null));

        HttpResponse<String> resp = enviar("DELETE", "/usuarios/9", null);
        assertEquals(500, resp.statusCode());
        assertTrue(resp.body().contains("id não encontrado!"), resp.body());

        resp = enviar("DELETE", "/usuarios", null);
        assertEquals(500, resp.statusCode());
        assertTrue(resp.body().contains("id inválido!"), resp.body());

        assertEquals(antes, Files.readString(pasta.resolve("usuarios.txt")));
    }
}
