/*
 * Instruction that ends the run by calling SimpleSem.proc.fin(). It takes no operands and always
 * prints as halt.
 */
package instrucciones;

import Base.SimpleSem;

import Parseo.Token;

public class Halt extends Instruccion{

    public Halt(Token id){
        this.id = id;
    }

    public Halt(Token id, Token etq){
        this.id = id;
        this.label = etq;
    }
    

    @Override
    public void ejecutar() {
        SimpleSem.proc.fin();
    }

    @Override
    public String toString() {
        return "halt";
    }
    
}
