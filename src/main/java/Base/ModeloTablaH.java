/*
 * Swing table model over a Memoria's H array, one row per slot, with the po marker, the slot
 * index, its value and its annotation from mem.anotacionH.
 */
package Base;

import javax.swing.table.AbstractTableModel;

public class ModeloTablaH extends AbstractTableModel {
	String[] anotaciones;
	String name;
	Procesador proc;
	Memoria mem;

	public ModeloTablaH(Memoria m, Procesador p) {
		mem = m;
		proc = p;
		name = "H";
		anotaciones=new String [m.H.length]; 
	}

	public String getColumnName(int column) {
		if (column == 0)
			return "Registros";
		if (column == 1)
			return "Locacion";
		if (column == 2)
			return "Valor";
		if (column == 3)
			return "Anotacion";
		return name;
	}

	@Override
	public int getRowCount() {
		return mem.H.length;
	}

	@Override
	public int getColumnCount() {
		return 4;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (columnIndex == 2) {
			return mem.H[rowIndex];
		}
		if (columnIndex == 1) {
			return rowIndex;
		}
		if (columnIndex == 0) {
			String val = "";
			// Only the slot that po points to is marked.
			if (proc.po == rowIndex) {
				val += "po->";
			}
			return val;
		}
		return mem.anotacionH[rowIndex];
	}

}
