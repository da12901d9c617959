/*
 * Integer literal operand; the lexeme is parsed on every evaluation, so non-numeric or
 * out-of-range text throws NumberFormatException.
 */
package instrucciones.argumentos;

import Parseo.Token;

public class Numero extends Operando {

    Token num;
    
    public Numero(Token num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return num.lexema;
    }

    @Override
    public int evaluar() {
        return Integer.parseInt(num.lexema);
    }
    
}
