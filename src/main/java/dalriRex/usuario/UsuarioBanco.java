/*
 * Wraps the user list under the dados key of the saved document.
 */
package dalriRex.usuario;

import java.util.ArrayList;
import java.util.List;

public class UsuarioBanco {

    private List<Usuario> dados = new ArrayList<>();

    public List<Usuario> getDados() {
        return dados;
    }
}
