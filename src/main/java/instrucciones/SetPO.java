/*
 * Evaluates its operand and passes the value, with this instruction's annotation, to
 * SimpleSem.proc.modPO; evaluation errors propagate before any update.
 */
package instrucciones;

import Base.SimpleSem;

import Parseo.Token;

public class SetPO extends InstruccionUnArg{

    public SetPO(Token id){
        this.id = id;
    }

    public SetPO(Token id, Token etq){
        this.id = id;
        this.label = etq;
    }

    @Override
    public void ejecutar() throws Exception {
        int val = arg.evaluar();
        SimpleSem.proc.modPO(val,anotacion);
    }
    
}
