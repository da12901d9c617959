/*
 * Reads input: evaluates its operand as a D address and stores there the value returned by
 * SimpleSem.procesarEntrada, passing the annotation along.
 */
package instrucciones;

import Base.SimpleSem;

import Parseo.Token;

public class SetIN extends InstruccionUnArg{

    public SetIN(Token id, Token etq){
        this.id = id;
        this.label = etq;
    }
    

    @Override
    public void ejecutar() throws Exception {
        int val = arg.evaluar();
        SimpleSem.mem.modD(val, SimpleSem.procesarEntrada(),anotacion);
    }



}
