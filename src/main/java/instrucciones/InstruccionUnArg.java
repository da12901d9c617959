package instrucciones;

import instrucciones.argumentos.Expresion;

public abstract class InstruccionUnArg extends Instruccion{
    public Expresion arg;

    public String toString() {
        String etq = "\t";
        return etq+"\t"+id.lexema+" "+arg;
    }
}
