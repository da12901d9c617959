/*
 * Operand printed as pc whose value is read afresh from SimpleSem.proc.getPc at every evaluation.
 */
package instrucciones.argumentos;

import Base.SimpleSem;

public class AccesoPCounter extends Operando{
    @Override
    public String toString() {
        return "pc";
    }

    @Override
	public int evaluar() {
        return SimpleSem.proc.getPc();
	}
}
