/*
 * Keeps all clients as one JSON document in clientes.txt, resolved against the working directory.
 * The constructor loads the file into lista. addRegistro and Deletar change lista and then rewrite
 * the entire file through salvar. getAll serializes the whole ClienteBanco wrapper, the same shape
 * carregar parses. Ids are ints in records, but lookups receive them as strings taken from the
 * URL.
 */
package dalriRex.clientes;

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

public final class ClienteRep {

    public static String nomeArq = "clientes.txt";
    public ClienteBanco lista;

    public ClienteRep() throws IOException {
        lista = new ClienteBanco();
        carregar();
    }

    public Gson getGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        return builder.create();
    }

    public void carregar() throws IOException {
        File file = new File(nomeArq);
        // A missing file leaves lista empty. The first save creates the file.
        if (!file.exists()) return;

        try (FileInputStream fis = new FileInputStream(file);BufferedReader reader = new BufferedReader(new InputStreamReader(fis));) {
            
                StringBuilder sb = new StringBuilder();
                String linha = null;
                do {
                    linha = reader.readLine();

                    if (linha != null) {
                        // Lines are joined with "\n" and no trailing newline, which is harmless to
                        // the JSON parser.
                        if (sb.length() != 0) sb.append('\n');
                        sb.append(linha);
                    }
                } while (linha != null);

                ClienteBanco lst = this.getGson().fromJson(sb.toString(), ClienteBanco.class);
                // Clearing and refilling keeps the same list object held by lista instead of
                // replacing it.
                lista.getDados().clear();
                lista.getDados().addAll(lst.getDados());

        }
    }

    public void salvar() throws IOException {
        String str = getAll();

        File file = new File(nomeArq);
        if (!file.exists()) file.createNewFile();

        // FileOutputStream truncates the file, so each save replaces the whole content.
        // PrintWriter uses the platform default charset.
        try (FileOutputStream fos = new FileOutputStream(file);PrintWriter writter = new PrintWriter(fos);) {
                writter.println(str);
                writter.flush();
        }
    }

    public String getAll() {
        return this.getGson().toJson(lista);
    }

    public String addRegistro(String body) throws IOException {
        Cliente u = this.getGson().fromJson(body, Cliente.class);
        // The server's time always replaces any date sent in the body.
        u.setUltimaAlteracao(new Date());

        boolean existe = false;

        // A positive id that matches no stored client sets no flag, so the record is appended with
        // the id the caller chose. For example, with ids 1 and 2, posting id 7 stores 7.
        if (u.getId() > 0) {
            for (int i = 0; i < lista.getDados().size(); i++) {
                Cliente uloop = lista.getDados().get(i);
                if (u.getId() == uloop.getId()) {
                    lista.getDados().set(i, u);
                    existe = true;
                    break;
                }
            }
        } else {
            // novo registro recebe o maior id existente + 1
            int maior = 0;
            for (Cliente uloop : lista.getDados()) {
                if (uloop.getId()>maior) maior = uloop.getId();
            }
            // Example: with ids 1 and 4 the new record gets 5. With an empty list it gets 1. Zero
            // and negative ids both take this path.
            u.setId(maior+1);
        }

        if (!existe) lista.getDados().add(u);

        this.salvar();
        return this.getGson().toJson(u);
    }

    public String getById(String id) {
        for (Cliente uloop : lista.getDados()) {
            // The match is on the decimal string, so "05" does not find id 5.
            if (id.equals(String.valueOf(uloop.getId()))) {
                return this.getGson().toJson(uloop);
            }
        }
        return "{}";
    }

    public void Deletar(String id) throws Exception {
        for (Cliente uloop : lista.getDados()) {
            if (id.equals(String.valueOf(uloop.getId()))) {
                // The method returns right after removing, so the for-each loop never advances
                // over the changed list.
                lista.getDados().remove(uloop);
                this.salvar();
                return;
            }
        }
        throw new Exception("id não encontrado!");
    }
}
