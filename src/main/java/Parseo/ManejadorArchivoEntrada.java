/*
 * Reads the source one character at a time through a BufferedReader and keeps the current line
 * number for the lexer.
 */
package Parseo;

import java.io.BufferedReader;
import java.io.FileReader;

public class ManejadorArchivoEntrada {

    private BufferedReader archivoLectura;
    String lineaActual = "";
    public int numeroDeLinea = 1;
    char charSiguiente = '\0';
    char charActual = '\0';
    boolean finDeLinea = true;
    int longitudDeLinea = 0;
    boolean archivoVacio = false;

    public ManejadorArchivoEntrada(String nombreFuente) throws Exception {
        this.archivoLectura = new BufferedReader(new FileReader(nombreFuente));
    }

    
    /**
     * Counts a newline as soon as it is read, unlike siguienteVal.
     */
    public char siguienteCaracter() throws Exception {
        
        char c = (char) archivoLectura.read();
        if (c == '\n'){
            numeroDeLinea++;
        }
        
        return c;
    }
    
    /**
     * Returns the raw read value, -1 at end; the line counter advances on the call after a
     * newline.
     */
    public int siguienteVal() throws Exception {

        if (charActual == '\n'){ // el fin de linea cuenta en su linea, la siguiente empieza despues
            numeroDeLinea++;
        }
        int c = archivoLectura.read();
        charActual = (char) c;
        
        return c;
    }
    int linea(){
   
        return numeroDeLinea;
    }
}
