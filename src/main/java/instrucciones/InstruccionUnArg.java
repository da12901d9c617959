/*
 * Base for one-operand instructions; prints as two tabs, the opcode lexeme, a space and the
 * operand.
 */
package instrucciones;

import instrucciones.argumentos.Expresion;

public abstract class InstruccionUnArg extends Instruccion{
    public Expresion arg;

    public String toString() {
        return "\t\t"+id.lexema+" "+arg;
    }
}
