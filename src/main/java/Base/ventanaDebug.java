/*
 * Swing window for stepping through a SimpleSem program: it shows the C, D and H memories, the
 * label table and the program output, with a row of buttons that act on the static SimpleSem
 * state. Every button goes through agregarBoton, which catches any exception from its action,
 * shows the message in an error dialog, and then calls initMio. initMio builds fresh table models
 * from SimpleSem.mem and SimpleSem.proc, so the view is redrawn after every action, including a
 * failed one. It highlights the C row at pc and, depending on the processor's last action, the D
 * or H row last touched.
 */
package Base;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

/**
 * ventana principal del depurador: memorias C, D, H, etiquetas y salida
 */
public class ventanaDebug extends JFrame {

	JTable tablaC = new JTable();
	JTable tablaD = new JTable();
	JTable tablaH = new JTable();
	JTable tablaEtiquetas = new JTable();
	JTextArea salida = new JTextArea();
	JPanel botones = new JPanel();
	JFileChooser selector = new JFileChooser(".");

	interface Accion {
		void ejecutar() throws Exception;
	}

	public ventanaDebug() {
		super("SimpleSem");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		agregarBoton("Abrir fuente", this::abrirFuente);
		// These lambdas read SimpleSem.proc each time they run, not once when the window is built,
		// so they always use the processor SimpleSem holds at the moment of the click.
		agregarBoton("Ejecutar todo", () -> SimpleSem.proc.ejecutarTodo());
		agregarBoton("Paso", () -> SimpleSem.proc.ejecutarStep());
		agregarBoton("Reiniciar", SimpleSem::restart);
		JPanel memorias = new JPanel(new GridLayout(1, 3));
		memorias.add(panel("C", tablaC));
		memorias.add(panel("D", tablaD));
		memorias.add(panel("H", tablaH));
		JPanel abajo = new JPanel(new GridLayout(1, 2));
		abajo.add(panel("Etiquetas", tablaEtiquetas));
		salida.setEditable(false);
		abajo.add(panel("Salida", salida));
		// BorderLayout uses only the preferred height of the SOUTH component and stretches its
		// width, so the width of 0 does not matter and the bottom strip stays 180 pixels tall.
		abajo.setPreferredSize(new Dimension(0, 180));
		add(botones, BorderLayout.NORTH);
		add(memorias, BorderLayout.CENTER);
		add(abajo, BorderLayout.SOUTH);
		setSize(1100, 700);
	}

	private JScrollPane panel(String titulo, JComponent contenido) {
		JScrollPane panel = new JScrollPane(contenido);
		panel.setBorder(BorderFactory.createTitledBorder(titulo));
		return panel;
	}

	/**
	 * cada boton muestra el error de su accion y despues el estado en que quedo
	 */
	private void agregarBoton(String texto, Accion accion) {
		JButton boton = new JButton(texto);
		boton.addActionListener(e -> {
			try {
				accion.ejecutar();
			} catch (Exception ex) {
				mostrarError(ex.getMessage());
			}
			// This runs after both success and failure, so a step that throws still shows the
			// memory as it was left, such as values written before the error.
			initMio();
		});
		botones.add(boton);
	}

	private void abrirFuente() {
		if (selector.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			SimpleSem.fuente = selector.getSelectedFile().getPath();
			SimpleSem.restart();
		}
	}

	/**
	 * muestra la memoria y el procesador actuales de SimpleSem
	 */
	public void initMio() {
		Procesador proc = SimpleSem.proc;
		// New models are built on each refresh instead of updating the old ones, so the row counts
		// follow whatever sizes the current memory has.
		tablaC.setModel(new ModeloTablaC(SimpleSem.mem, proc));
		tablaD.setModel(new ModeloTablaD(SimpleSem.mem, proc));
		tablaH.setModel(new ModeloTablaH(SimpleSem.mem, proc));
		tablaEtiquetas.setModel(new ModeloTablaEtiquetas(SimpleSem.mem.labelTable));
		salida.setText(proc.salida);
		mostrarFila(tablaC, proc.pc);
		// Any other last action, including the default branch, leaves D and H without a selection.
		switch (proc.lastAction) {
			case D:
			case Actual:
			case Libre:
				mostrarFila(tablaD, proc.lastLocation);
				break;
			case H:
			case PO:
				mostrarFila(tablaH, proc.lastLocation);
				break;
			default:
		}
	}

	private void mostrarFila(JTable tabla, int fila) {
		// The bounds check matters because setRowSelectionInterval throws on rows outside the
		// table; for example, with an empty C table and pc 0, or pc 3 in a three-row table,
		// nothing is selected.
		if (fila >= 0 && fila < tabla.getRowCount()) {
			tabla.setRowSelectionInterval(fila, fila);
			tabla.scrollRectToVisible(tabla.getCellRect(fila, 0, true));
		}
	}

	/**
	 * pide un numero entero hasta que se ingrese uno
	 */
	public int dialogoEntrada() {
		while (true) {
			try {
				// Cancelling the dialog returns null, and Integer.parseInt(null) throws
				// NumberFormatException, so cancelling just asks again; the loop ends only when a
				// valid integer is parsed.
				return Integer.parseInt(JOptionPane.showInputDialog(this, "Ingrese un numero entero:"));
			} catch (NumberFormatException ex) {
			}
		}
	}

	public static void mostrarError(String mensaje) {
		JOptionPane.showMessageDialog(SimpleSem.gui, mensaje, "Error", JOptionPane.ERROR_MESSAGE);
	}
}
