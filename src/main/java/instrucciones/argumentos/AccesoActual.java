/*
 * Operand printed as actual whose value is read afresh from SimpleSem.proc.getActual at every
 * evaluation.
 */
package instrucciones.argumentos;

import Base.SimpleSem;

public class AccesoActual extends Operando{
    @Override
    public String toString() {
        return "actual";
    }

    @Override
	public int evaluar() {
        return SimpleSem.proc.getActual();
	}
}
