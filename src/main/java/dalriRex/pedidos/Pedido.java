/*
 * Holds one order: client and user ids, a total, and its own lists of item lines and payment
 * shares, which Gson nests as arrays inside the order document.
 */
package dalriRex.pedidos;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Pedido
{

    private int id;
    private int idCliente;
    private int idUsuario;
    private double totalPedido;
    private Date ultimaAlteracao;
    /**
     * Both lists start empty, not null, and the getters return the lists themselves, so callers
     * add to them in place.
     */
    private List<PedidoItem> itens = new ArrayList<>();
    private List<PedidoParcela> pagamentos = new ArrayList<>();

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setIdCliente(int idCliente)
    {
        this.idCliente = idCliente;
    }

    public void setIdUsuario(int idUsuario)
    {
        this.idUsuario = idUsuario;
    }

    public void setTotalPedido(double totalPedido)
    {
        this.totalPedido = totalPedido;
    }

    public void setUltimaAlteracao(Date ultimaAlteracao)
    {
        this.ultimaAlteracao = ultimaAlteracao;
    }

    public List<PedidoItem> getItens()
    {
        return itens;
    }

    public List<PedidoParcela> getPagamentos()
    {
        return pagamentos;
    }
}
