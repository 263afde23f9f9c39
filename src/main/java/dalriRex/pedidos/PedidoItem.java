/*
 * One order line: the product id, the quantity and the line total, with idPedido pointing back to
 * its order. The quantity is a double, so fractions such as 1.5 survive.
 */
package dalriRex.pedidos;

public class PedidoItem
{

    private int id;
    private int idPedido;
    private int idProduto;
    private double quantidade;
    private double totalItem;

    public void setId(int id)
    {
        this.id = id;
    }

    public void setIdPedido(int idPedido)
    {
        this.idPedido = idPedido;
    }

    public void setIdProduto(int idProduto)
    {
        this.idProduto = idProduto;
    }

    public void setQuantidade(double quantidade)
    {
        this.quantidade = quantidade;
    }

    public void setTotalItem(double totalItem)
    {
        this.totalItem = totalItem;
    }
}
