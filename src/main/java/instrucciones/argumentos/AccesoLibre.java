/*
 * Operand printed as libre whose value is read afresh from SimpleSem.proc.getLibre at every
 * evaluation.
 */
package instrucciones.argumentos;

import Base.SimpleSem;

public class AccesoLibre extends Operando {
    @Override
    public String toString() {
        return "libre";
    }

    @Override
	public int evaluar() {
        return SimpleSem.proc.getLibre();
	}
}
