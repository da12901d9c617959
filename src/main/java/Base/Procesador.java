/*
 * Holds the SimpleSem registers (pc and its previous value, actual, libre and po) plus the output
 * and input text, and runs instructions fetched from SimpleSem.mem. Each step executes one
 * instruction and then advances pc by one unless the instruction changed pc through setPC. Running
 * stops once an instruction calls fin. The mod methods set a register, record it as the last
 * change for the display, and may write an annotation into D or H.
 */
package Base;

import instrucciones.Instruccion;

public class Procesador {
	int pc, lastpc;
	int actual, libre, po;
	public String salida, entrada;
	boolean ended;

	public Procesador() {
		pc = 0;
		lastpc = -1;
		actual = 0;
		libre = 0;
		po = 0;
		salida = "";
		entrada = "";
		ended = false;
	}

	public void print(String val) {
		salida += val + "\n";
	}

	void read(String text) {
		entrada=text;
	}

	public enum modType {
		H, D, Actual, Libre, PO, Otra
	}

	public modType lastAction = modType.Otra;
	public int lastLocation;

	public void ejecutarTodo() throws Exception {
		ended = false;
		pc = 0;
		// Loops until fin is called; if pc runs past the last instruction, getInst throws.
		while (!ended) {
			Instruccion i = SimpleSem.mem.getInst(pc);
			int temppc = pc;
			i.ejecutar();
			// At pc 4, a jump to 9 is kept, while an unchanged pc becomes 5; a jump from 4 back to
			// 4 also becomes 5.
			if (temppc == pc)
				setPC(pc + 1);

		}
	}

	public void ejecutarStep() throws Exception {
		if (!ended) {
			Instruccion i = SimpleSem.mem.getInst(pc);
			int temppc = pc;
			i.ejecutar();
			if (temppc == pc)
				setPC(pc + 1);

		}

	}

	public void restart() {
		pc = 0;
		lastpc = -1;
		actual = 0;
		libre = 0;
		po = 0;
		entrada = "";
		salida = "";
		ended = false;
	}

	public void fin() {
		ended = true;
	}

	public void setPC(int val) {
		lastpc = pc;
		pc = val;

	}

	public void modActual(int val, String anot) {
		SimpleSem.proc.lastAction = modType.Actual;
		lastLocation = val;
		actual = val;
		if (anot != null)
			SimpleSem.mem.anotacionD[val] = anot;
	}

	public void modLibre(int val, String anot) {
		SimpleSem.proc.lastAction = modType.Libre;
		lastLocation = val;
		int lastLibre = libre;
		libre = val;
		// Clears annotations from the old libre down to the new one, inclusive: moving from 7 to 5
		// clears 7, 6 and 5, while raising libre clears nothing.
		for (int i = lastLibre; i >= libre; i--) {
			SimpleSem.mem.anotacionD[i] = "";
		}
		if (anot != null)
			SimpleSem.mem.anotacionD[lastLibre] = anot;
	}

	public void modPO(int val, String anot) {
		SimpleSem.proc.lastAction = modType.PO;
		lastLocation = val;
		po = val;
		if (anot != null)
			SimpleSem.mem.anotacionH[val] = anot;
	}

	public int getActual() {
		return actual;
	}

	public int getLibre() {
		return libre;
	}

	public int getPc() {
		return pc;
	}

	public int getPO() {
		return po;
	}
}
