/*
 * Base for two-operand instructions; prints as two tabs, the opcode lexeme, then both operands
 * separated by a comma.
 */
package instrucciones;

import instrucciones.argumentos.Expresion;

public abstract class InstruccionDosArgs extends Instruccion{
    public Expresion arg1;
    public Expresion arg2;

    public String toString() {
        return "\t\t"+id.lexema+" "+arg1+", "+arg2;
    }
}
