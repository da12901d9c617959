/*
 * Character-driven state machine lexer over ManejadorArchivoEntrada. It keeps one character of
 * lookahead in charActual and valActual, which the constructor primes. Each darToken call starts
 * in state "inicial", skips whitespace and "%" comments, picks a state from the first character,
 * and appends characters to lexemaActual until one does not belong. That character stays current
 * for the next call. Identifiers and keywords come back in lower case, and each token takes the
 * line number of the lookahead character after it.
 */
package Parseo;

import java.util.Arrays;
import java.util.HashSet;

public class AnalizadorLexicoV2 {

    private ManejadorArchivoEntrada archivo;
    private char charActual;
    /**
     * Raw value from the reader, -1 at end of input; charActual is the same value cast to char.
     */
    private int valActual;
    private String estado;
    private String lexemaActual;
    private boolean tokenGenerado;
    private boolean charSinProcesar;
    /**
     * Differs from the Scanner-based lexer's set by also holding "setpo" and "po".
     */
    HashSet<String> keyWords;
    HashSet<Character> simpleSyms;
    HashSet<Character> complexSyms;

    public AnalizadorLexicoV2(String fuenteName) throws Exception {
        this.archivo = new ManejadorArchivoEntrada(fuenteName);
        keyWords = new HashSet<String>(Arrays.asList(new String[]{"d", "h", "c", "actual", "libre", "pc", "setd", "seth", "setactual", "setlibre", "setlabel", "jump", "jumpt", "setin", "setout", "halt", "setpo", "po"}));
        simpleSyms = new HashSet<Character>(Arrays.asList(new Character[]{'+', '-', '/', '*', '|', '&', '(', ')', '[', ']', ','}));
        complexSyms = new HashSet<Character>(Arrays.asList(new Character[]{'!', '<', '>', '='}));
        // Loads the first character so the first darToken call has something to dispatch on.
        actualizarChar();
    }

    private void actualizarChar() throws Exception {
        valActual = archivo.siguienteVal();
        charActual = (char) valActual;
    }

    public Token darToken() throws Exception {
        estado = "inicial";
        lexemaActual = "";
        tokenGenerado = false;
        while (true) {
            switch (estado) {
                case "inicial":
                    // The end-of-input test must come first, because the cast of -1 leaves a
                    // meaningless character in charActual.
                    if (valActual == -1) {
                        return new Token("eof", archivo.linea(), "eof");
                    } else if (Character.isWhitespace(charActual)) {
                        actualizarChar();
                        continue;
                    } else if (Character.isDigit(charActual)) {
                        estado = "numero";
                        continue;
                    } else if (Character.isLetter(charActual)) {
                        estado = "id_o_kw";
                        continue;
                    } else if (simpleSyms.contains(charActual)) {
                        estado = "simboloSimple";
                        continue;
                    } else if (complexSyms.contains(charActual)) {
                        estado = "simboloComplejo";
                        continue;
                    } else if (charActual == '@') {
                        estado = "anotacion";
                        continue;
                    }else if(charActual =='%'){
                        estado = "comentario";
                        continue;
                    }
                    else {
                        throw new Exception("ERROR Lexico: simbolo invalido: " + charActual + " en nro de linea: " + archivo.linea());
                    }
                // Each pass appends the current digit and reads the next; the first non-digit is
                // not consumed, so "42," yields num "42" with ',' left current.
                case "numero":
                    lexemaActual += charActual;
                    actualizarChar();
                    if (!Character.isDigit(charActual)) {
                        return new Token("num", archivo.linea(), lexemaActual);
                    } else {
                        continue;
                    }
                // A letter followed by letters or digits only; an underscore ends the lexeme, and
                // then fails as an invalid symbol on the next call.
                case "id_o_kw":
                    lexemaActual += charActual;
                    actualizarChar();
                    if (Character.isDigit(charActual) || Character.isLetter(charActual)) {
                        continue;
                    } else {
                        return tokenIdKw();
                    }
                case "simboloSimple":
                    lexemaActual += charActual;
                    actualizarChar();
                    return new Token(lexemaActual, archivo.linea(), lexemaActual);
                // One of '!', '<', '>', '=' optionally followed by '='; "<=" gives a token named
                // "<=", while a lone "!" gives "!".
                case "simboloComplejo":
                    lexemaActual += charActual;
                    actualizarChar();
                    if (charActual == '=') {
                        lexemaActual += charActual;
                        actualizarChar();
                    }
                    return new Token(lexemaActual, archivo.linea(), lexemaActual);
                // Takes everything from '@' up to, but not including, a newline, '%' or end of
                // input, spaces included.
                case "anotacion":
                    lexemaActual += charActual;
                    actualizarChar();
                    if (charActual == '\n' || charActual == '%' || valActual == -1) {
                        return new Token("anotacion", archivo.linea(), lexemaActual);
                    }
                    continue;
                // Discards characters up to the newline or end; the newline stays current and is
                // then skipped as whitespace back in "inicial".
                case "comentario":
                    actualizarChar();
                    if (charActual == '\n' || valActual == -1) {
                        estado = "inicial";
                    }
                    continue;
            }

        }
    }

    /**
     * The name and lexeme are both lower-cased, so "SetD" becomes token "setd" and "Loop" becomes
     * id "loop".
     */
    private Token tokenIdKw() {
        if (keyWords.contains(lexemaActual.toLowerCase())) {
            return new Token(lexemaActual.toLowerCase(), archivo.linea(), lexemaActual.toLowerCase());
        }
        return new Token("id", archivo.linea(), lexemaActual.toLowerCase());
    }
}
