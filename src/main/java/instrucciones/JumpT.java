/*
 * Conditional jump: evaluates the second operand as the condition first, then the first operand as
 * the target. The counter is set only when the condition is positive, so 0 or -3 falls through
 * while 1 jumps.
 */
package instrucciones;

import Base.SimpleSem;

import Parseo.Token;

public class JumpT extends InstruccionDosArgs {
    public JumpT(Token id){
        this.id = id;
    }

    public JumpT(Token id, Token etq){
        this.id = id;
        this.label = etq;
    }
    
    @Override
    public void ejecutar() throws Exception {
        int cond = arg2.evaluar();
        int val = arg1.evaluar();
        if(cond > 0){
            SimpleSem.proc.setPC(val);
        }
    }
}
