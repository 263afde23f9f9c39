/*
 * Holds order records as one JSON document in a text file and serves list, lookup, upsert and
 * delete over an in-memory copy. The constructor loads the file into lista, and addRegistro and
 * Deletar change lista before salvar rewrites the whole file from getAll. All conversions go
 * through getGson, so reading and writing share its lenient parsing and date format.
 */
package dalriRex.pedidos;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Date;

public final class PedidoRep
{

    /**
     * Relative path, resolved against the process working directory and shared by every instance.
     */
    public static String nomeArq = "pedidos.txt";

    public PedidoBanco lista = new PedidoBanco();

    public PedidoRep() throws IOException
    {
        carregar();
    }

    public Gson getGson()
    {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        return builder.create();
    }

    public void carregar() throws IOException
    {
        File file = new File(nomeArq);
        if (!file.exists())
        {
            return;
        }
        String linha;
        PedidoBanco lst;
        try (FileInputStream fis = new FileInputStream(file))
        {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(fis)))
            {
                StringBuilder sb = new StringBuilder();
                // Rejoins the lines with newline separators, so the parsed text drops only the
                // final line break.
                do
                {
                    linha = reader.readLine();
                    if (linha != null)
                    {
                        if (sb.length() != 0)
                        {
                            sb.append('\n');
                        }
                        sb.append(linha);
                    }
                }
                while (linha != null);
                lst = getGson().fromJson(sb.toString(), PedidoBanco.class);
                // Clearing first makes a load replace lista's records instead of appending to
                // them.
                lista.getDados().clear();
                lista.getDados().addAll(lst.getDados());
            }
        }
    }

    public void salvar() throws IOException
    {
        String json = getAll();
        File file = new File(nomeArq);
        if (!file.exists())
        {
            file.createNewFile();
        }
        // Opening the stream truncates the file, so each save writes the whole list again.
        try (FileOutputStream fos = new FileOutputStream(file))
        {
            try (PrintWriter writter = new PrintWriter(fos))
            {
                writter.println(json);
                writter.flush();
            }
        }
    }

    public String getAll()
    {
        return getGson().toJson(lista);
    }

    public String addRegistro(String body) throws IOException
    {
        Pedido u = getGson().fromJson(body, Pedido.class);
        u.setUltimaAlteracao(new Date());
        boolean existe = false;
        // A positive id replaces the record with that id in its position, and if none matches the
        // record is appended keeping its id. Zero or a negative id gets the highest stored id plus
        // one: ids 3 and 7 give 8, and an empty list gives 1.
        if (u.getId() > 0)
        {
            for (int i = 0; i < lista.getDados().size(); i++)
            {
                Pedido uloop = lista.getDados().get(i);
                if (u.getId() == uloop.getId())
                {
                    lista.getDados().set(i, u);
                    existe = true;
                    break;
                }
            }
        }
        else
        {
            int maior = 0;
            for (Pedido uloop : lista.getDados())
            {
                if (uloop.getId() > maior)
                {
                    maior = uloop.getId();
                }
            }
            u.setId(maior + 1);
        }
        if (!existe)
        {
            lista.getDados().add(u);
        }
        salvar();
        return getGson().toJson(u);
    }

    public String getById(String id)
    {
        for (Pedido uloop : lista.getDados())
        {
            // Matches on the decimal text of the id, so "07" does not find record 7, and no match
            // yields "{}".
            if (id.equals(String.valueOf(uloop.getId())))
            {
                return getGson().toJson(uloop);
            }
        }
        return "{}";
    }

    public void Deletar(String id) throws Exception
    {
        for (Pedido uloop : lista.getDados())
        {
            if (id.equals(String.valueOf(uloop.getId())))
            {
                // Returning right after the removal keeps the for-each loop from advancing over
                // the changed list; no match leaves the file untouched.
                lista.getDados().remove(uloop);
                salvar();
                return;
            }
        }
        throw new Exception("id não encontrado!");
    }
}
