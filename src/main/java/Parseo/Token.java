/*
 * Carries a token's kind name, source line and matched text; toString prints them as "(nombre,
 * nroLinea, lexema)".
 */
package Parseo;

public class Token {
    public String nombre;
    public int nroLinea;
    public String lexema;
    
    public Token(String nombre, int nroLinea, String lexema){
        this.nombre = nombre;
        this.nroLinea = nroLinea;
        this.lexema = lexema;
    }
    
    @Override
    public String toString(){
        return "(" + nombre + ", " + nroLinea + ", " + lexema + ")";
    }
}
