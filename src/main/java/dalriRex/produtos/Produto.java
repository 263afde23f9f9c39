/*
 * Holds one product with its barcode, unit, stock quantity, cost and sale price. Every value is
 * set through a setter, and only id can be read back; the rest reaches JSON through Gson's field
 * reflection.
 */
package dalriRex.produtos;

import java.util.Date;

public class Produto
{

    private int id;
    private String nome;
    private String codigoBarra;
    private String unidade;
    /**
     * Stock is a double, so fractional quantities are kept.
     */
    private double qtdEstoque;
    private double custo;
    private double precoVenda;
    /**
     * A plain int with no allowed range enforced here; the tests send 1.
     */
    private int status;
    private Date ultimaAlteracao;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setNome(String nome)
    {
        this.nome = nome;
    }

    public void setCodigoBarra(String codigoBarra)
    {
        this.codigoBarra = codigoBarra;
    }

    public void setUnidade(String unidade)
    {
        this.unidade = unidade;
    }

    public void setQtdEstoque(double qtdEstoque)
    {
        this.qtdEstoque = qtdEstoque;
    }

    public void setCusto(double custo)
    {
        this.custo = custo;
    }

    public void setPrecoVenda(double precoVenda)
    {
        this.precoVenda = precoVenda;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setUltimaAlteracao(Date ultimaAlteracao)
    {
        this.ultimaAlteracao = ultimaAlteracao;
    }
}
