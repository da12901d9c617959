/*
 * Writes D memory: the first operand is evaluated as the address, then the second as the value,
 * and both go to modD with the annotation.
 */
package instrucciones;

import Base.SimpleSem;

import Parseo.Token;

public class SetD extends InstruccionDosArgs{

    public SetD(Token id){
        this.id = id;
    }

    public SetD(Token id, Token etq){
        this.id = id;
        this.label = etq;
    }
    
    @Override
    public void ejecutar() throws Exception {
        int tgt = arg1.evaluar();
        int val = arg2.evaluar();
        SimpleSem.mem.modD(tgt, val,anotacion);
    }
}
