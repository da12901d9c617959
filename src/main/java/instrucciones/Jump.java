/*
 * Unconditional jump: evaluates its single operand and writes the result to SimpleSem.proc through
 * setPC. Any exception from evaluation propagates before the counter changes.
 */
package instrucciones;

import Base.SimpleSem;

import Parseo.Token;

public class Jump extends InstruccionUnArg {

    public Jump(Token id){
        this.id = id;
    }

    public Jump(Token id, Token etq){
        this.id = id;
        this.label = etq;
    }
    
    public void chequear(){

    }

    @Override
    public void ejecutar() throws Exception {
        int val = arg.evaluar();
        SimpleSem.proc.setPC(val);
    }
    
}
