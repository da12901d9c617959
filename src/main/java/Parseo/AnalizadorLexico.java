/*
 * Splits a source file into lexemes with a java.util.Scanner whose delimiter pattern swallows runs
 * of whitespace and uses lookarounds to cut before and after each operator, bracket and
 * punctuation character, so those characters come back as single-character pieces. darToken
 * classifies each piece by regular expression into keywords or identifiers, annotations, numbers
 * and symbols. A piece that is a newline raises nroLinea. A one-lexeme pushback in anterior lets
 * verSigueIgual peek for a following "=", and hayMasTokens and darProximoLex must both honour that
 * pushback.
 */
package Parseo;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Scanner;

public class AnalizadorLexico {

    String fileName;
    Scanner sc;
    int nroLinea = 1;
    /**
     * Looked up in lower case, so keywords match in any case; the token name is the lower-case
     * keyword.
     */
    HashSet<String> keyWords = new HashSet<String>(Arrays.asList(new String[]{"d", "h", "c", "actual", "libre", "pc", "setd", "seth", "setactual", "setlibre", "setlabel", "jump", "jumpt", "setin", "setout", "halt"}));

    /**
     * Each symbol gets a lookbehind/lookahead pair, which splits at a zero-width position on both
     * sides of it, so "d[3]" yields "d", "[", "3", "]".
     */
    private String simbolosDelimitadores() {
        String salida = "(\\s+)|";
        salida = salida + "(?<=\\+)|(?=\\+)|(?<=\\-)|(?=\\-)|(?<=\\*)|(?=\\*)|(?<=\\/)|(?=\\/)|(?<=\\&)|(?=\\&)|(?<=\\|)|(?=\\|)|";
        salida = salida + "(?<=\\>)|(?=\\>)|(?<=\\<)|(?=\\<)|(?<=\\n)|(?=\\n)|(?<=\\=)|(?=\\=)|(?<=\\[)|(?=\\[)|(?<=\\])|(?=\\])|";
        salida = salida + "(?<=\\()|(?=\\()|(?<=\\))|(?=\\))|(?<=\\,)|(?=\\,)|(?<=\\;)|(?=\\;)|(#.+)(%.*)";
        return salida;
    }

    public AnalizadorLexico(String fileName) throws Exception {
        this.fileName = fileName;
        File f = new File(fileName);
        sc = new Scanner(f);
        sc.useDelimiter(simbolosDelimitadores());        
    }

    /**
     * Lexeme already read but not yet consumed; the empty string means there is none.
     */
    String anterior = "";

    /**
     * The checks run in order and the first match wins; pieces that are only whitespace or a
     * newline are skipped by recursing for the next piece.
     */
    Token darToken() throws Exception {
        if (hayMasTokens()) {
            String lexema = darProximoLex();
            if (lexema.matches("[A-Za-z][A-Za-z0-9_]*")) {
                return idOrKeyword(lexema);
            } else if (lexema.matches("@(([A-Za-z][A-Za-z0-9_])|\\s)*")) {//Anotacion
                return new Token("anotacion", nroLinea, lexema);
            } else if (lexema.matches("\\n")) {
                nroLinea++;
                return darToken();
            } else if (lexema.matches("[0-9]+")) {
                return new Token("num", nroLinea, lexema);
            } else if (lexema.matches("\\s|\\r|\\n")) {
                return darToken();
            } else if (lexema.matches("\\=|\\>|\\<")) {
                return verSigueIgual(lexema);
            } else if (lexema.matches("\\[|\\]|\\(|\\)|\\+|\\,|\\*|\\-|\\/|\\&|\\|")) {
                return new Token(lexema, nroLinea, lexema);
            } else if (lexema == null) {
                return darToken();
            } 
            else {
                throw new Exception("ERROR Lexico: simbolo invalido: " + lexema + " en nro de linea: " + nroLinea);
            }
        } else {
            return new Token("finArchivo", 0, "$");
        }
    }

    /**
     * A pending pushed-back lexeme counts as a further token even when the scanner is exhausted.
     */
    boolean hayMasTokens() {
        if (anterior == "") {
            return sc.hasNext();
        } else {
            return true;
        }
    }

    String darProximoLex() {
        if (anterior == "") {
            return sc.next();
        } else {
            String resultado = anterior;
            anterior = "";
            return resultado;
        }
    }

    private Token idOrKeyword(String lexema) {
        if (keyWords.contains(lexema.toLowerCase())) {
            return new Token(lexema.toLowerCase(), nroLinea, lexema);
        }
        return new Token("id", nroLinea, lexema);
    }

    /**
     * For "<" followed by "=", this returns one token named "<="; for "> 3", it returns ">" and
     * stores "3" in anterior for the next call.
     */
    private Token verSigueIgual(String lexema) {
        if(hayMasTokens()){
            String nuevo = darProximoLex();
            if(nuevo.matches("\\=")){
                return new Token(lexema+nuevo, nroLinea, lexema+nuevo);
            }
            else{
                anterior = nuevo;
                return new Token(lexema, nroLinea, lexema);
            }
        }
        else return new Token(lexema, nroLinea, lexema);
        
    }

    private Token anotacion(String lexema) {
        throw new UnsupportedOperationException("Not supported yet."); 
    }
    
}
