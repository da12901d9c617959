package Base;

import Parseo.AnalizadorLexicoV2;
import Parseo.AnalizadorSintactico;

import java.awt.EventQueue;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class SimpleSem {

	public static Memoria mem;
	public static Procesador proc;
	public static String fuente;
	public static ventanaDebug gui;

	/**
	 * inicializa la memoria y el procesador SimpleSem
	 */
	public static void inicializarSimpleSem() {
		// Keeps the previous memory only to copy its limits. On the first call mem is null and the
		// defaults of 10000 apply.
		Memoria anterior = mem;
		mem = new Memoria();
		proc = new Procesador();
		if (anterior != null) { // conserva los tamaños de D y H dados al iniciar
			mem.limiteD = anterior.limiteD;
			mem.limiteH = anterior.limiteH;
			// Needed because the new arrays were allocated with the default limits.
			mem.restart();
		}
	}

	/**
	 * carga el programa fuente en la memoria
	 * 
	 * @throws Exception
	 */
	public static void cargarFuente() throws Exception {
		AnalizadorSintactico aSin = new AnalizadorSintactico(new AnalizadorLexicoV2(fuente));
		aSin.empezar();
	}

	/**
	 * Deja la memoria y el procesador listos para continuar
	 */
	public static void restart() {
		try{
		// Order matters: fresh memory and processor first, then the source is reloaded, then the
		// window is refreshed. Errors are reported and not rethrown.
		SimpleSem.inicializarSimpleSem();
		cargarFuente();
		gui.initMio();
		} catch (Exception ex) {
			ventanaDebug.mostrarError(ex.getMessage());
			System.out.println(ex.getMessage());
		}

	}

	public static void main(String args[]) {
		try {
			/*
			 * look and feel
			 * */
			try {
				for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
					if ("Nimbus".equals(info.getName())) {
						UIManager.setLookAndFeel(info.getClassName());
						break;
					}
				}
			} catch (ClassNotFoundException ex) {
				// A look-and-feel failure is only reported and startup continues. Without Nimbus
				// the default look remains.
				ventanaDebug.mostrarError(ex.getMessage());
			} catch (InstantiationException ex) {
				ventanaDebug.mostrarError(ex.getMessage());
			} catch (IllegalAccessException ex) {
				ventanaDebug.mostrarError(ex.getMessage());
			} catch (UnsupportedLookAndFeelException ex) {
				ventanaDebug.mostrarError(ex.getMessage());
			}
			// EO look and feel

			//gui
			EventQueue.invokeLater(new Runnable() {
				@Override
				public void run() {
					gui = new ventanaDebug();
					gui.setVisible(true);
				}
			});

			inicializarSimpleSem();
			if (fuente != null) {
				cargarFuente();
			}
			// Exactly two arguments give the sizes of D then H. A non-numeric value throws and is
			// reported below. This runs after loading, and restart() clears D and H but keeps C
			// and the labels.
			if (args.length == 2) {
				mem.limiteD = Integer.parseInt(args[0]);
				mem.limiteH = Integer.parseInt(args[1]);
				mem.restart();
			}
		} catch (Exception ex) {
			ventanaDebug.mostrarError(ex.getMessage());
			System.out.println(ex.getMessage());
		}
		// la ventana se crea antes o despues que la memoria: la muestra cuando ambas estan
		EventQueue.invokeLater(() -> gui.initMio());

	}

	public static int procesarEntrada() {
		// Returns whatever value the input dialog produces.
		return gui.dialogoEntrada();
	}
}
