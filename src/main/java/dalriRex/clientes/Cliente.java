/*
 * Holds one client record as private fields that Gson fills and writes by reflection, with each
 * field name as the JSON key, matching the client bodies the server tests send. Only id has a
 * getter. Every other field is written through a setter and otherwise read only by reflection.
 */
package dalriRex.clientes;

import java.util.Date;

public class Cliente {

    private int id;
    private String nome;
    private String tipo;
    private String cpfCnpj;
    private String email;
    private String telefone;
    private String cep;
    private String endereco;
    private String bairro;
    private String cidade;
    private String uf;
    /**
     * Stays null until set; the server tests expect it on every stored record.
     */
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

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public void setUltimaAlteracao(Date ultimaAlteracao) {
        this.ultimaAlteracao = ultimaAlteracao;
    }
}
