/*
 * Operand naming a label; it prints as the bare lexeme and evaluates by looking that lexeme up in
 * the shared memory's label table.
 */
package instrucciones.argumentos;

import Base.SimpleSem;

import Parseo.Token;

public class AccesoEtiqueta extends Operando {

    public Token id;
    
    public AccesoEtiqueta(Token id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.lexema;
    }

    @Override
    public int evaluar() throws Exception {
        // An unregistered label is a run-time error naming the label rather than a default value.
        if(SimpleSem.mem.labelTable.containsKey(id.lexema)){
            return SimpleSem.mem.labelTable.get(id.lexema);
        }else throw new Exception("ERROR EN EJECUCION: La etiqueta "+id.lexema+" no esta definida");
    }
    
}
