/*
 * Evaluates its operand and sends the value, converted to its decimal string, to
 * SimpleSem.proc.print for output.
 */
package instrucciones;

import Base.SimpleSem;

import Parseo.Token;

public class SetOUT extends InstruccionUnArg{

    public SetOUT(Token id, Token etq){
        this.id = id;
        this.label = etq;
    }
    

    @Override
    public void ejecutar() throws Exception {
        int val = arg.evaluar();
        SimpleSem.proc.print(val+"");
    }
    
}
