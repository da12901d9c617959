/*
 * Operand printed as po whose value is read from SimpleSem.proc.getPO at each evaluation.
 */
package instrucciones.argumentos;

import Base.SimpleSem;

public class AccesoPO extends Operando{
    @Override
    public String toString() {
        return "po";
    }

    @Override
	public int evaluar() {
        return SimpleSem.proc.getPO();
	}
}
