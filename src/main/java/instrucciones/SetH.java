/*
 * Writes H memory: the first operand is evaluated as the address, then the second as the value,
 * and both go to modH with the annotation.
 */
package instrucciones;

import Base.SimpleSem;

import Parseo.Token;

public class SetH extends InstruccionDosArgs{

    public SetH(Token id){
        this.id = id;
    }

    public SetH(Token id, Token etq){
        this.id = id;
        this.label = etq;
    }
    
    @Override
    public void ejecutar() throws Exception {
        int tgt = arg1.evaluar();
        int val = arg2.evaluar();
        SimpleSem.mem.modH(tgt, val,anotacion);
    }
}
