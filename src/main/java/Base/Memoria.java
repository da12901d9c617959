/*
 * Holds the machine's storage: the instruction list C, the data array D, the array H, a parallel
 * annotation array for each of D and H, and a table from label text to integer values.
 * Instructions are appended in load order, so each one's index is its location, and a label on an
 * instruction resolves to that index. Writes through modD and modH are checked against the limits
 * and report the touched slot to SimpleSem.proc, so that processor must exist before any write.
 */
package Base;

import Parseo.Token;

import instrucciones.Instruccion;

import java.util.ArrayList;
import java.util.HashMap;

public class Memoria {
	int locUltimaInstr=0;
	public int limiteH=10000;
	public int limiteD=10000;
	public int lastModD;
	public int lastModH;
	public HashMap <String, Integer> labelTable=new HashMap<String, Integer>();
	ArrayList <Instruccion> C=new ArrayList<Instruccion>();
	/**
	 * Sized with the limits in force at construction; after changing limiteD or limiteH, restart
	 * must run so that the arrays match the limits the checks use.
	 */
	int D[]=new int[limiteD];
	int H[]=new int[limiteH];
	String[] anotacionD=new String[limiteD];
	String[] anotacionH=new String[limiteH];
	/**
	 * Reallocates D, H and both annotation arrays, zeroed and null, at the current limits; C and
	 * labelTable are kept.
	 */
	public void restart(){
		D=new int[limiteD];
		H=new int[limiteH];
		anotacionD=new String[limiteD];
		anotacionH=new String[limiteH];
	}
	public void addLabel(Token label, int val) throws Exception{
		if (labelTable.containsKey(label.lexema))
			throw new Exception("ERROR en Ejecucion: la etiqueta "+label.lexema+"en linea: "+label.nroLinea+" ya estaba definida");
		labelTable.put(label.lexema, val);
	}
	/**
	 * locUltimaInstr equals C.size() before the add, so a label maps to its own instruction: with
	 * two instructions loaded, a labelled third maps to 2.
	 */
	public void addInst(Instruccion i) throws Exception{
		if (i.label!=null)
			if (labelTable.containsKey(i.label.lexema))
				throw new Exception("ERROR Semantico: la etiqueta "+i.label.lexema+"en linea: "+i.label.nroLinea+" ya estaba definida");
			else 
				labelTable.put(i.label.lexema, locUltimaInstr);
		C.add(i);
		locUltimaInstr++;
	}
	Instruccion getInst(int pc) throws Exception{
		// With three instructions loaded, pc 3 throws here rather than reaching the list.
		if (pc>C.size()-1)
			throw new Exception("ERROR EN EJECUCION: no hay una instruccion en C["+pc+"]");
		return C.get(pc);
	}
	public void modD(int tgt, int val,String anot) throws Exception{
		if(tgt>=(this.limiteD))throw new Exception ("ERROR EN EJECUCION: Acceso a memoria D fuera de limite");
		D[tgt]=val;
		if( anot!=null)
			anotacionD[tgt]=anot;
		// The slot and the memory it belongs to are recorded for the display, which highlights the
		// last change.
		SimpleSem.proc.lastLocation=tgt;
		SimpleSem.proc.lastAction=Procesador.modType.D;
	}
	public void modH(int tgt,int val,String anot)throws Exception{
		if(tgt>=(this.limiteH))throw new Exception ("ERROR EN EJECUCION: Acceso a memoria H fuera de limite");
		H[tgt]=val;
		SimpleSem.proc.lastLocation=tgt;
		if(anot!=null)
			anotacionH[tgt]=anot;
		SimpleSem.proc.lastAction=Procesador.modType.H;
	}
	public int getD(int tgt)throws Exception{
		if(tgt>=(this.limiteD))throw new Exception ("ERROR EN EJECUCION: Acceso a memoria D fuera de limite");
		return(D[tgt]);
	}
	public int getH(int tgt)throws Exception{
		if(tgt>=(this.limiteH) )throw new Exception ("ERROR EN EJECUCION: Acceso a memoria H fuera de limite");
		return(H[tgt]);
	}

	
}
