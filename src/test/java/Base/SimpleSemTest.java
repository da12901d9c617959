/*
 * Drives the debugger window the way a user would, reading the results straight from the table
 * models. iniciar clears the static SimpleSem state, calls main, and waits for the window to be
 * built. fuente writes the program to a temporary file. pulsar clicks a button on the event
 * thread, answers each dialog it opens in order, and then waits until the click handler has
 * finished refreshing the view. The class timeout stops a test that waits for a dialog that never
 * appears.
 */
package Base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * los trabajos del depurador, como los hace un usuario con la ventana (necesita una pantalla, p.ej. Xvfb)
 */
@Timeout(60)
class SimpleSemTest {

	static void iniciar(String... args) throws Exception {
		SimpleSem.mem = null;
		SimpleSem.fuente = null;
		SimpleSem.main(args);
		// The event queue runs tasks in order, so waiting on an empty task returns only after
		// everything main queued before it has run.
		EventQueue.invokeAndWait(() -> {});
	}

	static void fuente(String texto) throws Exception {
		Path archivo = Files.createTempFile("programa", ".ss");
		Files.writeString(archivo, texto);
		SimpleSem.fuente = archivo.toString();
	}

	/**
	 * A depth-first search through nested containers; it returns the first button with matching
	 * text, or null if there is none.
	 */
	static JButton boton(Container c, String texto) {
		for (Component k : c.getComponents()) {
			if (k instanceof JButton b && b.getText().equals(texto))
				return b;
			JButton encontrado = k instanceof Container hijo ? boton(hijo, texto) : null;
			if (encontrado != null)
				return encontrado;
		}
		return null;
	}

	/**
	 * pulsa el boton, contesta cada dialogo que abre y devuelve sus mensajes
	 */
	static List<Object> pulsar(String texto, String... respuestas) throws Exception {
		// invokeLater is used because the click may open a modal dialog that blocks the handler;
		// invokeAndWait would then block this thread as well, and contestar could never close the
		// dialog.
		EventQueue.invokeLater(() -> boton(SimpleSem.gui, texto).doClick());
		List<Object> mensajes = new ArrayList<>();
		for (String respuesta : respuestas)
			mensajes.add(contestar(respuesta));
		// This waits until the click handler, including its initMio refresh, has returned after
		// the last dialog was answered.
		EventQueue.invokeAndWait(() -> {});
		return mensajes;
	}

	/**
	 * Polls every 20 ms for a visible dialog that holds a JOptionPane. It sets the typed answer
	 * and OK on the event thread, which closes the dialog, and returns the dialog's message text.
	 * For message-only dialogs the answer is ignored.
	 */
	static Object contestar(String respuesta) throws Exception {
		while (true) {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof JDialog d && d.getContentPane().getComponent(0) instanceof JOptionPane pane) {
					EventQueue.invokeAndWait(() -> {
						pane.setInputValue(respuesta);
						pane.setValue(JOptionPane.OK_OPTION);
					});
					return pane.getMessage();
				}
			Thread.sleep(20);
		}
	}

	/**
	 * This reads the model rather than the rendered cell, so the test sees raw values such as
	 * Integer 4, not display text.
	 */
	static Object celda(JTable tabla, int fila, int columna) {
		return tabla.getModel().getValueAt(fila, columna);
	}

	@Test
	void abreLaVentanaConSusTablas() throws Exception {
		iniciar();
		assertTrue(SimpleSem.gui.isShowing());
		assertEquals(0, SimpleSem.gui.tablaC.getRowCount());
		assertEquals(10000, SimpleSem.gui.tablaD.getRowCount());
		assertEquals(10000, SimpleSem.gui.tablaH.getRowCount());
	}

	@Test
	void abreUnaFuente() throws Exception {
		iniciar();
		fuente("inicio setd 0, 1\nfin halt\n");
		// Reiniciar reloads from SimpleSem.fuente, so this loads the file just written without
		// using the file chooser.
		pulsar("Reiniciar");
		ventanaDebug gui = SimpleSem.gui;
		assertEquals(2, gui.tablaC.getRowCount());
		assertEquals("pc->", celda(gui.tablaC, 0, 0));
		assertEquals("inicio", celda(gui.tablaC, 0, 1));
		assertEquals("halt", celda(gui.tablaC, 1, 3).toString());
		// Column 0 holds the pc marker, column 1 the label, and column 3 the instruction; both
		// labels, inicio and fin, appear in the label table.
		assertEquals(2, gui.tablaEtiquetas.getRowCount());
		assertEquals(1, SimpleSem.mem.labelTable.get("fin"));
	}

	@Test
	void ejecutaTodo() throws Exception {
		iniciar();
		fuente("% cuenta hasta 3\n"
				+ "      setd 0, 1 @i\n"
				+ "bucle setout D[0]\n"
				+ "      setd 0, D[0] + 1\n"
				+ "      jumpt bucle, D[0] <= 3\n"
				+ "      seth 2, 7 @siete\n"
				+ "      setactual 1\n"
				+ "      setlibre 2\n"
				+ "      setpo 2\n"
				+ "      halt\n");
		pulsar("Reiniciar");
		pulsar("Ejecutar todo");
		ventanaDebug gui = SimpleSem.gui;
		assertEquals("1\n2\n3\n", gui.salida.getText());
		// The loop prints 1, 2 and 3 and stops when D[0] becomes 4; the actual and libre pointers
		// mark D rows 1 and 2.
		assertEquals(4, celda(gui.tablaD, 0, 2));
		assertEquals("@i", celda(gui.tablaD, 0, 3));
		assertEquals("act->", celda(gui.tablaD, 1, 0));
		assertEquals("lib->", celda(gui.tablaD, 2, 0));
		assertEquals(7, celda(gui.tablaH, 2, 2));
		assertEquals("@siete", celda(gui.tablaH, 2, 3));
		assertEquals("po->", celda(gui.tablaH, 2, 0));
		// H row 2 is selected because initMio's switch highlights the cell touched by the last
		// memory action, here setpo 2.
		assertEquals(2, gui.tablaH.getSelectedRow());
	}

	@Test
	void ejecutaPasoAPaso() throws Exception {
		iniciar();
		fuente("setd 5, 7\nsetout D[5]\nhalt\n");
		pulsar("Reiniciar");
		ventanaDebug gui = SimpleSem.gui;
		pulsar("Paso");
		assertEquals("pc->", celda(gui.tablaC, 1, 0));
		assertEquals(1, gui.tablaC.getSelectedRow());
		// After one step, pc has moved to row 1, and D row 5 is selected because setd wrote there.
		assertEquals(5, gui.tablaD.getSelectedRow());
		assertEquals(7, celda(gui.tablaD, 5, 2));
		assertEquals("", gui.salida.getText());
		pulsar("Paso");
		assertEquals("7\n", gui.salida.getText());
		pulsar("Paso");
		int pc = SimpleSem.proc.pc;
		pulsar("Paso");
		// The third step runs halt; a further step leaves pc and the output unchanged.
		assertEquals(pc, SimpleSem.proc.pc);
		assertEquals("7\n", gui.salida.getText());
	}

	@Test
	void reiniciaYVuelveACargar() throws Exception {
		iniciar();
		fuente("a setlabel b, 9\nsetd 0, 3\nsetout 1\nhalt\n");
		pulsar("Reiniciar");
		pulsar("Ejecutar todo");
		// Label b is added at run time by setlabel, which makes two labels; after the restart
		// reloads the source, only a remains.
		assertEquals(2, SimpleSem.gui.tablaEtiquetas.getRowCount());
		pulsar("Reiniciar");
		ventanaDebug gui = SimpleSem.gui;
		assertEquals("", gui.salida.getText());
		assertEquals(0, celda(gui.tablaD, 0, 2));
		assertEquals("pc->", celda(gui.tablaC, 0, 0));
		assertEquals(4, gui.tablaC.getRowCount());
		assertEquals(1, gui.tablaEtiquetas.getRowCount());
	}

	@Test
	void leeLaEntrada() throws Exception {
		iniciar();
		fuente("setin 3 @leido\nhalt\n");
		pulsar("Reiniciar");
		// The answer tres is not an integer, so dialogoEntrada asks again, which gives two
		// prompts; 42 is then stored in D[3].
		List<Object> mensajes = pulsar("Ejecutar todo", "tres", "42");
		assertEquals(List.of("Ingrese un numero entero:", "Ingrese un numero entero:"), mensajes);
		assertEquals(42, celda(SimpleSem.gui.tablaD, 3, 2));
		assertEquals("@leido", celda(SimpleSem.gui.tablaD, 3, 3));
	}

	@Test
	void muestraLosErrores() throws Exception {
		iniciar();
		fuente("setd 0, 1\nsetd 1\nhalt\n");
		// Load errors also reach the error dialog; an empty answer just closes it.
		assertEquals(List.of("ERROR Sintactico: Se espera: , se encontro: halt nro de linea: 3"), pulsar("Reiniciar", ""));
		fuente("setd 0, 1\nsetd 0, $\n");
		assertEquals(List.of("ERROR Lexico: simbolo invalido: $ en nro de linea: 2"), pulsar("Reiniciar", ""));
		fuente("setd 0, 5\nsetout D[10000]\nhalt\n");
		pulsar("Reiniciar");
		assertEquals(List.of("ERROR EN EJECUCION: Acceso a memoria D fuera de limite"), pulsar("Ejecutar todo", ""));
		assertEquals(5, celda(SimpleSem.gui.tablaD, 0, 2));
		// After the runtime error, D[0] keeps the 5 already written and pc stays on the failing
		// instruction at row 1.
		assertEquals("pc->", celda(SimpleSem.gui.tablaC, 1, 0));
	}

	@Test
	void usaLosTamañosDeLaLineaDeComandos() throws Exception {
		// The arguments 20 and 30 set the sizes of D and H. Running the loop twice shows that the
		// sizes still hold after a restart, and setd 25 is outside a D of 20 cells.
		iniciar("20", "30");
		fuente("setd 25, 1\nhalt\n");
		for (int vez = 0; vez < 2; vez++) {
			pulsar("Reiniciar");
			assertEquals(20, SimpleSem.gui.tablaD.getRowCount());
			assertEquals(30, SimpleSem.gui.tablaH.getRowCount());
			assertEquals(List.of("ERROR EN EJECUCION: Acceso a memoria D fuera de limite"), pulsar("Ejecutar todo", ""));
		}
	}
}
