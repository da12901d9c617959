package instrucciones;

import instrucciones.argumentos.Expresion;

public abstract class InstruccionDosArgs extends Instruccion{
    public Expresion arg1;
    public Expresion arg2;

    public String toString() {
        String etq = "\t";

        return etq+"\t"+id.lexema+" "+arg1+", "+arg2;
    }
}
