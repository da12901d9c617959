/*
 * Evaluates its operand and passes the value, with this instruction's annotation, to
 * SimpleSem.proc.modLibre; evaluation errors propagate before any update.
 */
package instrucciones;

import Base.SimpleSem;

import Parseo.Token;

public class SetLibre extends InstruccionUnArg {

    public SetLibre(Token id){
        this.id = id;
    }

    public SetLibre(Token id, Token etq){
        this.id = id;
        this.label = etq;
    }
    

    @Override
    public void ejecutar() throws Exception {
        int val = arg.evaluar();
        SimpleSem.proc.modLibre(val,anotacion);
    }
}
