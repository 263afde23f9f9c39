/*
 * Keeps the user list in memory as a UsuarioBanco that is read from a JSON text file when the
 * repository is built. After every change the whole file is rewritten. addRegistro inserts or
 * replaces a record and Deletar removes one, and both then call salvar. getAll and getById only
 * turn the in-memory list into JSON. Each instance loads its own copy, so changes reach other
 * instances only through the file.
 */
package dalriRex.usuario;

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

public final class UsuarioRep {

    /**
     * This is a relative name, so it resolves against the process working directory, and it is
     * shared by every instance.
     */
    public static String nomeArq = "usuarios.txt";    
    
    public UsuarioBanco lista;
    
    public UsuarioRep() throws IOException{
        lista = new UsuarioBanco();
        carregar();
    }
    
    /**
     * Loading and saving use the same settings, so dates written in this pattern parse back on the
     * next load.
     */
    public Gson getGson(){
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        return builder.create();
    }
    
    public void carregar() throws IOException{
        File file = new File(nomeArq);
        // With no file, the list stays as the new UsuarioBanco built it.
        if(!file.exists()) {
            return;
        }
        try (FileInputStream fis = new FileInputStream(file)) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(fis))) {                
                StringBuilder builder = new StringBuilder();
                String line;
                while((line = reader.readLine()) != null){
                    // Lines are joined with a newline between them but none after the last.
                    if(builder.length() != 0){
                        builder.append('\n');
                    }
                    builder.append(line);
                }
                UsuarioBanco lst = getGson().fromJson(builder.toString(), UsuarioBanco.class);
                // The list inside lista is refilled rather than swapped for the parsed one.
                lista.getDados().clear();
                lista.getDados().addAll(lst.getDados());
            }
        }
    }
    
    public void salvar() throws IOException{
        String body = this.getAll();
        File file = new File(nomeArq);
        if(!file.exists()){
            file.createNewFile();
        }
        try(FileOutputStream fos = new FileOutputStream(file)){
            try(PrintWriter writter = new PrintWriter(fos)){
                writter.println(body);
                writter.flush();
            }
        }
    }
    
    public String getAll(){
        return getGson().toJson(lista);
    }
    
    public String addRegistro(String body) throws IOException{
        Usuario u = getGson().fromJson(body, Usuario.class);
        u.setUltimaAlteracao(new Date());

        boolean existe = false;
        // A positive id replaces the matching entry in its position; if no entry has that id, the
        // record is appended with the id unchanged.
        if (u.getId() > 0) {
            for(int i = 0; i < lista.getDados().size() ;i++){
                Usuario uloop = lista.getDados().get(i);
                if(u.getId() == uloop.getId()){
                    lista.getDados().set(i, u);
                    existe = true;
                    break;
                }
            }
        }
        else{
            // Otherwise the record takes the highest existing id plus one: with ids 3 and 7 it
            // gets 8, and on an empty list it gets 1.
            int maior = 0;
            for (Usuario uloop : lista.getDados()){
                if (uloop.getId() > maior){
                    maior = uloop.getId();
                }
            }
            u.setId(maior + 1);
        }

        if (!existe){
            lista.getDados().add(u);
        }
        
        salvar();
        return getGson().toJson(u);
    }
    
    public String getById(String id){
        for (Usuario uloop : lista.getDados()){
            // The text is matched against the plain decimal form of the id, so "07" does not match
            // 7.
            if (id.equals(String.valueOf(uloop.getId()))){
                return getGson().toJson(uloop);
            }
        }
        return "{}";
    } 

    public void Deletar(String id) throws Exception {
        for (Usuario uloop : lista.getDados()){
            if (id.equals(String.valueOf(uloop.getId()))){
                // Returning right after the removal stops the for-each loop from advancing over
                // the changed list.
                lista.getDados().remove(uloop);
                salvar();
                return;
            }
        }
        throw new Exception("id não encontrado!");
    }
    
}
