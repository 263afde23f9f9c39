/*
 * Wraps the product list under the dados key of the saved document.
 */
package dalriRex.produtos;

import java.util.ArrayList;
import java.util.List;

public class ProdutoBanco
{

    private List<Produto> dados = new ArrayList<>();

    public List<Produto> getDados()
    {
        return dados;
    }
}
