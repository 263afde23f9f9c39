/*
 * Holds one user: name, senha and last-change date. Only id can be read through a method, and
 * senha is kept as the exact String passed in.
 */
package dalriRex.usuario;

import java.util.Date;

public class Usuario {

    private int id;
    private String nome;
    private String senha;
    private Date ultimaAlteracao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public void setUltimaAlteracao(Date ultimaAlteracao) {
        this.ultimaAlteracao = ultimaAlteracao;
    }
}
