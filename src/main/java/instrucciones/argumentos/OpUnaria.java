/*
 * Unary expression node: evaluates its operand, then applies plus, negation or logical not chosen
 * by the token's lexeme.
 */
package instrucciones.argumentos;

import Parseo.Token;

public class OpUnaria extends Expresion{

    Token simbolo;
    Expresion e;

    public OpUnaria(Token simbolo, Expresion e) {
        this.simbolo = simbolo;
        this.e = e;
    }

    @Override
    public String toString() {
        return simbolo.lexema+e;
    }
    
    @Override
	public int evaluar() throws Exception {

		int val = e.evaluar();
		switch(simbolo.lexema){
			case "+":
				return val;
			case "-":
				return -val;
			// Logical not: any nonzero value gives 0 and zero gives 1, so !5 is 0.
			case "!":
				if(val!=0) 
					return 0;
				else return 1;
		}
		// An operator not listed returns the operand unchanged.
		return val;
	}
}
