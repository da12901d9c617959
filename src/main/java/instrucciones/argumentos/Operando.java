/*
 * Grouping subclass of Expresion for literal, register and memory-access operands; it adds no
 * members.
 */
package instrucciones.argumentos;

public abstract class Operando extends Expresion {
    
}
