/*
 * Tests the SimpleSem language through its real loader and processor. Each case writes the source
 * to a temporary file with SimpleSemTest.fuente, creates new memory, and loads the file. It then
 * checks the loaded instructions and labels, or runs the program to the end and compares the
 * output text, or compares the message of the exception thrown. Messages are compared character by
 * character, including their spacing.
 */
package Base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * las reglas del lenguaje: analisis lexico y sintactico, expresiones y errores en ejecucion
 */
class LenguajeTest {

	static void cargar(String texto) throws Exception {
		SimpleSemTest.fuente(texto);
		// Memory is cleared before initialising, as SimpleSemTest.iniciar also does, so state from
		// an earlier test is not used again.
		SimpleSem.mem = null;
		SimpleSem.inicializarSimpleSem();
		SimpleSem.cargarFuente();
	}

	static String ejecutar(String texto) throws Exception {
		cargar(texto);
		SimpleSem.proc.ejecutarTodo();
		return SimpleSem.proc.salida;
	}

	static String error(String texto) {
		// assertThrows accepts any Exception subtype and fails the test if nothing is thrown; only
		// the message is returned for comparison.
		return assertThrows(Exception.class, () -> ejecutar(texto)).getMessage();
	}

	@Test
	void analizaElTexto() throws Exception {
		// Keywords are accepted in upper case and printed in lower case, comment lines and blank
		// lines are skipped, and redundant parentheses are dropped from the printed form. That
		// leaves three instructions, with label dos at index 1.
		cargar("% comentario\nUNO SETD 0, D[1]<=2 @anotacion % comentario\n\ndos jumpt uno,!D[0] != (1)\nhalt\n");
		assertEquals("\t\tsetd 0, D[1]<=2", SimpleSem.mem.C.get(0).toString());
		assertEquals("@anotacion ", SimpleSem.mem.C.get(0).anotacion);
		assertEquals("\t\tjumpt uno, !D[0]!=1", SimpleSem.mem.C.get(1).toString());
		assertEquals(3, SimpleSem.mem.C.size());
		assertEquals(1, SimpleSem.mem.labelTable.get("dos"));
	}

	@Test
	void rechazaLoQueNoEsDelLenguaje() {
		assertEquals("ERROR Sintactico: Se esperaba una instruccion o fin de archivo: se encontro: 3 nro de linea: 2", error("setd 0, 1\nsetd 1, 2 3\nhalt"));
		assertEquals("ERROR Sintactico: Se esperaba un operando se encontro: , nro de linea: 1", error("setout ,\n"));
		assertEquals("ERROR Sintactico: Nombre de instrucion invalido: 5 en nro de linea: 1", error("x 5\n"));
		assertEquals("ERROR Sintactico: Se esperaba una instruccion o fin de archivo: se encontro: 4 nro de linea: 2", error("halt\n4\n"));
		assertEquals("ERROR Semantico: la etiqueta aen linea: 2 ya estaba definida", error("a halt\na halt\n"));
	}

	@Test
	void evaluaLasExpresiones() throws Exception {
		// Worked values: 1 + 2 * 3 = 9 by precedence, 10 - 2 - 3 = 5 by left association, 7 / 2 =
		// 3 by integer division, !0 = 1, !7 = 0, 6 & 3 = 2, and 6 | 3 = 7.
		assertEquals("9\n5\n3\n6\n3\n1\n0\n2\n7\n", ejecutar("setout 1 + 2 * 3\nsetout 10 - 2 - 3\nsetout -2 + 5\n"
				+ "setout 2 * (1 + 2)\nsetout 7 / 2\nsetout !0\nsetout !7\nsetout 6 & 3\nsetout 6 | 3\nhalt\n"));
		assertEquals("1\n0\n1\n0\n1\n0\n", ejecutar("setout 2 == 2\nsetout 2 != 2\nsetout 1 < 2\nsetout 1 > 2\n"
				+ "setout 2 <= 2\nsetout 1 >= 2\nhalt\n"));
		// D[0] is 0, so D[D[0] + 1] reads D[1] = 4 and H[D[1]] reads H[4] = 8; label fin is the
		// eleventh instruction, so it prints 10.
		assertEquals("4\n8\n3\n5\n6\n10\n", ejecutar("setd 1, 4\nseth 4, 8\nsetactual 3\nsetlibre 5\nsetpo 6\n"
				+ "setout D[D[0] + 1]\nsetout H[D[1]]\nsetout actual\nsetout libre\nsetout po\nfin setout fin\nhalt\n"));
		// pc prints 0 for the first instruction, jump 3 skips setout 9, x evaluates to the 12
		// given by setlabel, and jumpt with a condition of 0 falls through to halt.
		assertEquals("0\n12\n", ejecutar("setout pc\njump 3\nsetout 9\nsetlabel x, 12\nsetout x\njumpt 7, 0\nhalt\n"));
	}

	@Test
	void fallaEnEjecucion() {
		assertEquals("ERROR EN EJECUCION: La etiqueta nada no esta definida", error("jump nada\nhalt\n"));
		// Without halt, execution runs past the last instruction into an empty C[1].
		assertEquals("ERROR EN EJECUCION: no hay una instruccion en C[1]", error("setd 0, 1\n"));
		// With the default size of 10000, valid H indexes are 0 to 9999, so 10000 is one past the
		// end, for both reading and writing.
		assertEquals("ERROR EN EJECUCION: Acceso a memoria H fuera de limite", error("setout H[10000]\nhalt\n"));
		assertEquals("ERROR EN EJECUCION: Acceso a memoria H fuera de limite", error("seth 10000, 1\nhalt\n"));
		assertEquals("ERROR en Ejecucion: la etiqueta xen linea: 2 ya estaba definida", error("setlabel x, 1\nsetlabel x, 2\nhalt\n"));
	}
}
