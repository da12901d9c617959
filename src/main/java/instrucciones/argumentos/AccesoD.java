/*
 * Indirect D memory read: evaluates the inner expression to get an address, then returns what getD
 * holds there. Prints as D[exp], nesting freely.
 */
package instrucciones.argumentos;

import Base.SimpleSem;

public class AccesoD extends Operando{

    Expresion exp;
    
    public AccesoD(Expresion exp) {
        this.exp = exp;
    }

    @Override
    public String toString() {
        return "D["+exp+"]";
    }

    @Override
    public int evaluar() throws Exception {
        int val = exp.evaluar();
        return SimpleSem.mem.getD(val);
    }
    
}
