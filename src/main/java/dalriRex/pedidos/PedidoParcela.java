/*
 * One payment share of an order: the amount in valor, linked to its order by idPedido.
 */
package dalriRex.pedidos;

public class PedidoParcela
{

    private int id;
    private int idPedido;
    private double valor;

    public void setId(int id)
    {
        this.id = id;
    }

    public void setIdPedido(int idPedido)
    {
        this.idPedido = idPedido;
    }

    public void setValor(double valor)
    {
        this.valor = valor;
    }
}
