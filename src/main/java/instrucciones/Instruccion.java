/*
 * Common base of every instruction: optional label token, opcode token, annotation text and an
 * execution step.
 */
package instrucciones;

import Parseo.Token;

public abstract class Instruccion {
    public Token label;
    public Token id;
    public String anotacion;

    abstract public void ejecutar() throws Exception;
}
