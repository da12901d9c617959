/*
 * Root of all argument expressions; evaluation yields an int and may throw.
 */
package instrucciones.argumentos;

public abstract class Expresion {
    abstract public int evaluar() throws Exception;
}
