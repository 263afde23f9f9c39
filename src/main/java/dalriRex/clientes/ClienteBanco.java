/*
 * Wraps the client list under the dados key that saved documents use.
 */
package dalriRex.clientes;

import java.util.ArrayList;
import java.util.List;

public class ClienteBanco {

    private List<Cliente> dados = new ArrayList<>();

    public List<Cliente> getDados() {
        return dados;
    }
}
