/*
 * Wraps the order list under the dados key of the saved document.
 */
package dalriRex.pedidos;

import java.util.ArrayList;
import java.util.List;

public class PedidoBanco
{

    private List<Pedido> dados = new ArrayList<>();

    public List<Pedido> getDados()
    {
        return dados;
    }
}
