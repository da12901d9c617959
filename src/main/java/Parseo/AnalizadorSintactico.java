/*
 * Recursive-descent parser that pulls tokens one at a time from AnalizadorLexicoV2 through a
 * single lookahead. It builds one Instruccion per source instruction and adds each one to
 * SimpleSem.mem in source order. An instruction is an optional id label, an instruction keyword,
 * one or two comma-separated expressions (setlabel takes a bare id first), and an optional
 * annotation. Binary operators have no precedence and associate left, so "1+2*3" builds (1+2)*3.
 * empezar must run first, since it loads the initial lookahead.
 */
package Parseo;

import Base.SimpleSem;

import instrucciones.Halt;
import instrucciones.Instruccion;
import instrucciones.InstruccionDosArgs;
import instrucciones.InstruccionUnArg;
import instrucciones.Jump;
import instrucciones.JumpT;
import instrucciones.SetActual;
import instrucciones.SetD;
import instrucciones.SetH;
import instrucciones.SetIN;
import instrucciones.SetLabel;
import instrucciones.SetLibre;
import instrucciones.SetOUT;
import instrucciones.SetPO;
import instrucciones.argumentos.AccesoActual;
import instrucciones.argumentos.AccesoD;
import instrucciones.argumentos.AccesoEtiqueta;
import instrucciones.argumentos.AccesoH;
import instrucciones.argumentos.AccesoLibre;
import instrucciones.argumentos.AccesoPCounter;
import instrucciones.argumentos.AccesoPO;
import instrucciones.argumentos.Expresion;
import instrucciones.argumentos.Numero;
import instrucciones.argumentos.OpBinaria;
import instrucciones.argumentos.OpUnaria;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AnalizadorSintactico {
    
    AnalizadorLexicoV2 aLex;
    Token lookahead;
    /**
     * The token most recently consumed by match; operando uses it to build Numero and
     * AccesoEtiqueta after matching.
     */
    Token previousLookahead;
    Set<String> opsBin = Stream.of("+", "-", "*", "/", "&", "|", "==", "!=", "<", ">", "<=", ">=").collect(Collectors.toSet());
    /**
     * "+" and "-" also appear in opsBin; at the start of an operand they are read as unary, and
     * after an operand as binary.
     */
    Set<String> opsUn = Stream.of("+", "-", "!").collect(Collectors.toSet());
    Set<String> accesoMem = Stream.of("d", "m", "c").collect(Collectors.toSet());
    /**
     * Token names that can begin an instruction; a leading "id" can also begin one, as a label.
     */
    Set<String> instrs = Stream.of("seth", "setd", "setin", "setout", "setlabel", "setlibre", "setactual", "jump", "jumpt", "halt", "setpo").collect(Collectors.toSet());
    
    public AnalizadorSintactico(AnalizadorLexicoV2 aLex) {
        this.aLex = aLex;
    }
    
    /**
     * Consumes the lookahead only if its name equals t, and otherwise throws with the found lexeme
     * and its line.
     */
    void match(String t) throws Exception {
        if (lookahead.nombre.equals(t)) {
            previousLookahead = lookahead;
            lookahead = aLex.darToken();
            return;
        }
        throw new Exception("ERROR Sintactico: Se espera: " + t + " se encontro: " + lookahead.lexema + " nro de linea: " + lookahead.nroLinea);
    }
    /**
     * At least one instruction is required: on an empty file the lookahead is "eof", and
     * instruccion throws.
     */
    public void empezar() throws Exception {
        lookahead = aLex.darToken();
        previousLookahead = lookahead;
        Instruccion inst = instruccion();
        SimpleSem.mem.addInst(inst);
        masInstr();
        match("eof");
    }
    
    /**
     * Recurses once per extra instruction and stops quietly only at eof; any other token is an
     * error.
     */
    private void masInstr() throws Exception {
        if(instrs.contains(lookahead.nombre) || lookahead.nombre.equals("id")){
            Instruccion inst = instruccion();
            SimpleSem.mem.addInst(inst);
            masInstr();
        }
        else if (lookahead.nombre != "eof"){
            throw new Exception("ERROR Sintactico: Se esperaba una instruccion o fin de archivo: se encontro: " + lookahead.lexema + " nro de linea: " + lookahead.nroLinea);
        }
    }
    /**
     * The keyword token is passed to the instruction constructor before it is consumed; the
     * instr1Arg, instr2Arg and instLabel helpers then consume it with match(lookahead.nombre).
     */
    private Instruccion instruccion() throws Exception {
        Token etq = null;
        if(lookahead.nombre.equals("id")){
            etq = lookahead;
            match("id");
        }
        switch (lookahead.nombre){
            case "setd":
                return instr2Arg(new SetD(lookahead, etq));
            case "seth":
                return instr2Arg(new SetH(lookahead, etq));
            case "setlibre":
                return instr1Arg(new SetLibre(lookahead, etq));
            case"setactual":
                return instr1Arg(new SetActual(lookahead, etq));
            case "setpo":
                return instr1Arg(new SetPO(lookahead, etq));
            case "setin":
                return instr1Arg(new SetIN(lookahead, etq));
            case "setout":
                return instr1Arg(new SetOUT(lookahead, etq));
            case "setlabel":
                return instLabel(new SetLabel(lookahead, etq));
            case "jump":
                return instr1Arg(new Jump(lookahead, etq));
            case "jumpt":
                return instr2Arg(new JumpT(lookahead, etq));
            case "halt":
                match("halt");
                return new Halt(lookahead, etq);
                
        }
        // Reached when the token after an optional label is not an instruction keyword, for
        // example "loop loop2".
        throw new Exception("ERROR Sintactico: Nombre de instrucion invalido: " + lookahead.lexema + " en nro de linea: " + lookahead.nroLinea);
    }

    private InstruccionUnArg instr1Arg(InstruccionUnArg inst) throws Exception {
        match(lookahead.nombre);
        Expresion arg = expresion();
        inst.arg = arg;
        if(lookahead.nombre.equals("anotacion")){
            inst.anotacion = lookahead.lexema;
            match("anotacion");
        }
        return inst;
    }
    private InstruccionDosArgs instr2Arg(InstruccionDosArgs inst) throws Exception {
        match(lookahead.nombre);
        Expresion arg1 = expresion();
        match(",");
        Expresion arg2 = expresion();
        inst.arg1 = arg1;
        inst.arg2 = arg2;
        if(lookahead.nombre.equals("anotacion")){
            inst.anotacion = lookahead.lexema;
            match("anotacion");
        }
        return inst;
    }

    /**
     * The first argument must be a bare id, not an expression, as in "setlabel fin, 10".
     */
    private Instruccion instLabel(SetLabel inst) throws Exception {
        match(lookahead.nombre);
        inst.arg1 = new AccesoEtiqueta(lookahead);
        match("id");
        match(",");
        Expresion arg2 = expresion();
        inst.arg2 = arg2;
        if(lookahead.nombre.equals("anotacion")){
            inst.anotacion = lookahead.lexema;
            match("anotacion");
        }
        return inst;
    }

    private Expresion expresion() throws Exception {
        Expresion e = opUnaria();
        return restoExp(e);

    }

    /**
     * A unary operator binds to one operand only, so "-2+3" builds (-2)+3.
     */
    private Expresion opUnaria() throws Exception {
        if(opsUn.contains(lookahead.nombre)){
            Token simbolo = lookahead;
            match(lookahead.nombre);
            Expresion e = operando();
            return new OpUnaria(simbolo, e);
        }
        else{
            return operando();
        }         

    }

    /**
     * "d" and "h" need a bracketed index expression. Parentheses return the inner expression
     * without a node of their own, so they only group.
     */
    private Expresion operando() throws Exception {
        switch (lookahead.nombre){
            case "d":
                match(lookahead.nombre);
                match("[");
                Expresion e1 = expresion();
                match("]");
                return new AccesoD(e1);
            case "h":
                match(lookahead.nombre);
                match("[");
                Expresion e2 = expresion();
                match("]");
                return new AccesoH(e2);
            case "num":
                match("num");
                return new Numero(previousLookahead);
            case "id":
                match("id");
                return new AccesoEtiqueta(previousLookahead);
            case "actual":
                match("actual");
                return new AccesoActual();
            case "libre":
                match("libre");
                return new AccesoLibre();
            case "po":
                match("po");
                return new AccesoPO();
            case "pc":
                match("pc");
                return new AccesoPCounter();
            case "(":
                match("(");
                Expresion e3 = expresion();
                match(")");
                return e3;
            default:
                throw new Exception("ERROR Sintactico: Se esperaba un operando se encontro: " + lookahead.lexema + " nro de linea: " + lookahead.nroLinea);
                
        }
    }

    /**
     * Folds operators left to right: each operator wraps the tree built so far as its left side,
     * then recurses for more.
     */
    private Expresion restoExp(Expresion e) throws Exception {
        if(opsBin.contains(lookahead.nombre)){
            Token simbolo = lookahead;
            match(lookahead.nombre);
            Expresion e2 = opUnaria();
            Expresion eb = new OpBinaria(simbolo, e, e2);
            return restoExp(eb);
        }
        else{
            return e;
        }
    }
    
}
