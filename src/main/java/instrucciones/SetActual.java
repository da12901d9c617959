/*
 * Evaluates its operand and hands the value, together with this instruction's annotation, to
 * SimpleSem.proc.modActual; an evaluation failure propagates before anything is changed.
 */
package instrucciones;

import Base.SimpleSem;

import Parseo.Token;

public class SetActual extends InstruccionUnArg{

    public SetActual(Token id){
        this.id = id;
    }

    public SetActual(Token id, Token etq){
        this.id = id;
        this.label = etq;
    }
    

    @Override
    public void ejecutar() throws Exception {
        int val = arg.evaluar();
        SimpleSem.proc.modActual(val,anotacion);
    }
    
}
