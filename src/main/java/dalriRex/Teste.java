/*
 * Builds sample users, clients, products and one order in memory and prints them as JSON. Nothing
 * is written to disk. Each entity gets two outputs: the whole list, pretty printed, in the same
 * shape the repositories keep in their files and return for GET, and the first record on one line
 * as an example request body. The two static Gson instances are shared by all the gerar methods,
 * and main must create them first or those methods fail on null.
 */
package dalriRex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import dalriRex.clientes.Cliente;
import dalriRex.clientes.ClienteBanco;
import dalriRex.pedidos.Pedido;
import dalriRex.pedidos.PedidoBanco;
import dalriRex.pedidos.PedidoItem;
import dalriRex.pedidos.PedidoParcela;
import dalriRex.produtos.Produto;
import dalriRex.produtos.ProdutoBanco;
import dalriRex.usuario.Usuario;
import dalriRex.usuario.UsuarioBanco;

public class Teste {

    /**
     * Pretty-printing serializer, used for whole lists.
     */
    public static Gson gson;
    /**
     * Compact, single-line serializer, used for individual records.
     */
    public static Gson gsonLinha;

    public static void gerarUsuario() {
        UsuarioBanco dados = new UsuarioBanco();
        Usuario u = new Usuario();
        u.setId(1);
        u.setNome("Maria");
        u.setSenha("123");
        u.setUltimaAlteracao(new Date());
        dados.getDados().add(u);

        u = new Usuario();
        u.setId(2);
        u.setNome("Joao");
        u.setSenha("456");
        u.setUltimaAlteracao(new Date());
        dados.getDados().add(u);
        String str = gson.toJson(dados);

        // Only a label for the output. No request is sent.
        System.out.println("localhost:8080/usuarios");
        System.out.println(str);
        System.out.println();
        System.out.println("json usuario:");
        // This record has id 1, so posting it updates the record with id 1 if one exists, rather
        // than receiving a new id.
        System.out.println(gsonLinha.toJson(dados.getDados().get(0)));
        System.out.println();
        System.out.println();
    }

    public static void gerarCliente() {
        ClienteBanco dados = new ClienteBanco();
        Cliente c = new Cliente();
        c.setId(1);
        c.setNome("João da Silva");
        c.setTipo("F");
        c.setCpfCnpj("02849955094");
        c.setEmail("cliente@mail.example");
        c.setTelefone("2700000000");
        c.setCep("29165130");
        c.setEndereco("Rua Exemplo, 100");
        c.setBairro("Laranjeiras");
        c.setCidade("Serra");
        c.setUf("ES");
        c.setUltimaAlteracao(new Date());
        dados.getDados().add(c);
        c = new Cliente();
        c.setId(2);
        c.setNome("Maria do Bairro");
        c.setTipo("F");
        c.setCpfCnpj("03459974194");
        // The second client leaves contact and address unset. Gson omits null fields by default,
        // so they are missing from the printed JSON.
        c.setUltimaAlteracao(new Date());
        dados.getDados().add(c);

        String str = gson.toJson(dados);
        System.out.println("localhost:8080/clientes");
        System.out.println(str);
        System.out.println();
        System.out.println("json cliente:");
        System.out.println(gsonLinha.toJson(dados.getDados().get(0)));
        System.out.println();
        System.out.println();
    }

    public static void gerarProdutos() {
        ProdutoBanco dados = new ProdutoBanco();
        Produto p = new Produto();
        p.setId(1);
        p.setNome("Coca Cola");
        p.setCodigoBarra("123465789");
        p.setUnidade("Un");
        p.setQtdEstoque(500.0);
        p.setCusto(3.5);
        p.setPrecoVenda(5.0);
        p.setStatus(0);
        p.setUltimaAlteracao(new Date());
        dados.getDados().add(p);
        p = new Produto();
        p.setId(2);
        p.setNome("Carne");
        p.setCodigoBarra("98765431");
        p.setUnidade("Un");
        p.setQtdEstoque(100.9);
        p.setCusto(10.0);
        p.setPrecoVenda(15.0);
        p.setStatus(0);
        p.setUltimaAlteracao(new Date());
        dados.getDados().add(p);

        String str = gson.toJson(dados);
        System.out.println("localhost:8080/produtos");
        System.out.println(str);
        System.out.println();
        System.out.println("json produto:");
        System.out.println(gsonLinha.toJson(dados.getDados().get(0)));
        System.out.println();
        System.out.println();
    }

    public static void gerarPedidos() {
        PedidoBanco dados = new PedidoBanco();
        Pedido p = new Pedido();
        p.setId(1);
        // Customer id 1 and user id 1 match the first sample client and sample user only by
        // number. Nothing checks that they exist.
        p.setIdCliente(1);
        p.setIdUsuario(1);
        // The total equals the single item total of 10.0 and the installments 2.0 + 3.0 + 5.0. The
        // code here only sets these values and does not check that they agree.
        p.setTotalPedido(10.0);
        p.setUltimaAlteracao(new Date());

        PedidoItem i = new PedidoItem();
        i.setId(1);
        // Each child object repeats the order id 1 in idPedido.
        i.setIdPedido(1);
        i.setIdProduto(1);
        i.setQuantidade(1.0);
        i.setTotalItem(10.0);
        p.getItens().add(i);

        PedidoParcela a = new PedidoParcela();
        a.setId(1);
        a.setIdPedido(1);
        a.setValor(2.0);
        p.getPagamentos().add(a);

        a = new PedidoParcela();
        a.setId(2);
        a.setIdPedido(1);
        a.setValor(3.0);
        p.getPagamentos().add(a);

        a = new PedidoParcela();
        a.setId(3);
        a.setIdPedido(1);
        a.setValor(5.0);
        p.getPagamentos().add(a);

        dados.getDados().add(p);

        String str = gson.toJson(dados);
        System.out.println("localhost:8080/pedidos");
        System.out.println(str);
        System.out.println();
        System.out.println("json pedido:");
        System.out.println(gsonLinha.toJson(dados.getDados().get(0)));
        System.out.println();
        System.out.println();
    }

    public static void main(String[] args) {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        // Same date pattern as ClienteRep.getGson, so dates printed here parse back when posted.
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        // Created before setPrettyPrinting is called, so this instance stays compact, while the
        // next create also picks up pretty printing.
        gsonLinha = builder.create();
        builder.setPrettyPrinting();
        gson = builder.create();

        gerarUsuario();

        gerarCliente();

        gerarProdutos();

        gerarPedidos();
    }
}
