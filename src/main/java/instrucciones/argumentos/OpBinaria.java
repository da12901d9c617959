/*
 * Binary expression node: evaluates the left operand, then the right, then picks the operation by
 * the token's lexeme. Arithmetic and bitwise cases return int results with Java overflow wrapping;
 * comparisons return 1 for true and 0 for false.
 */
package instrucciones.argumentos;

import Parseo.Token;

public class OpBinaria extends Expresion{

    Token simbolo;
    Expresion e1,e2;
    
    public OpBinaria(Token simbolo, Expresion e1, Expresion e2) {
        this.simbolo = simbolo;
        this.e1 = e1;
        this.e2 = e2;
    }

    @Override
    public String toString() {
        return e1+simbolo.lexema+e2;
    }

    @Override
    public int evaluar() throws Exception {
		int val1 = e1.evaluar();
		int val2 = e2.evaluar();
		switch(simbolo.lexema){
			case "+":
				return val1+val2;
			case "-":
				return val1-val2;
			case "*":
				return val1*val2;
			case "/":
				// Integer division truncates toward zero, so 7/2 is 3 and -7/2 is -3; a zero
				// divisor throws ArithmeticException.
				return val1/val2;
			case "&":
				return val1&val2;
			case "|":
				return val1|val2;
			case "==":
				if(val1==val2) 
					return 1;
				return 0;
			case "!=":
				if(val1!=val2) 
					return 1;
				return 0;
			case "<":
				if(val1<val2) 
					return 1;
				return 0;
			case ">":
				if(val1>val2) 
					return 1;
				return 0;
			case "<=":
				if(val1<=val2) 
					return 1;
				return 0;
			case ">=":
				if(val1>=val2) 
					return 1;
				return 0;
		}
		// An operator not listed yields 0, after both operands were already evaluated.
		return 0;
	}
}
