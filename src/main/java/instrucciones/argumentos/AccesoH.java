/*
 * Indirect H memory read: evaluates the inner expression to get an address, then returns what getH
 * holds there. Prints as H[exp], nesting freely.
 */
package instrucciones.argumentos;

import Base.SimpleSem;

public class AccesoH extends Operando{

    Expresion exp;
    
    public AccesoH(Expresion exp) {
        this.exp = exp;
    }

    @Override
    public String toString() {
        return "H["+exp+"]";
    }

    @Override
    public int evaluar() throws Exception {
        int val = exp.evaluar();
        return SimpleSem.mem.getH(val);
    }
    
}
