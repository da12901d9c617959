/*
 * Binds a label name to a value at run time by evaluating the second operand and registering it in
 * the shared memory's label table.
 */
package instrucciones;

import Base.SimpleSem;

import Parseo.Token;

import instrucciones.argumentos.AccesoEtiqueta;

public class SetLabel extends InstruccionDosArgs {


    @Override
    public void ejecutar() throws Exception {
        int val = arg2.evaluar();
        // The first operand must be an AccesoEtiqueta; any other type throws ClassCastException.
        SimpleSem.mem.addLabel(((AccesoEtiqueta)arg1).id, val);
    }

    public SetLabel(Token id){
        this.id = id;
    }

    public SetLabel(Token id, Token etq){
        this.id = id;
        this.label = etq;
    }
}
