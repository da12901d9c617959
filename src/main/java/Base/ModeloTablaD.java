/*
 * Swing table model over a Memoria's D array, one row per slot, showing which slot the actual and
 * libre registers point to, the slot index, its value and its annotation. Cells are read from the
 * arrays on each call.
 */
package Base;

import javax.swing.table.AbstractTableModel;

public class ModeloTablaD extends AbstractTableModel {
	String name;
	Procesador proc;
	Memoria mem;

	public ModeloTablaD(Memoria m, Procesador p) {
		mem = m;
		proc = p;
		name = "D";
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
		// Follows the current array length, so the row count changes after restart with a new
		// limit.
		return mem.D.length;
	}

	@Override
	public int getColumnCount() {
		return 4;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (columnIndex == 2) {
			return mem.D[rowIndex];
		}
		if (columnIndex == 1) {
			return rowIndex + "";
		}
		if (columnIndex == 0) {
			String val = "";
			// Returns early so that a shared slot reads "act+lib->"; without it, the two checks
			// below would give "act->lib->".
			if (proc.actual == rowIndex && proc.libre == rowIndex) {
				return val += "act+lib->";
			}
			if (proc.actual == rowIndex) {
				val += "act->";
			}
			if (proc.libre == rowIndex) {
				val += "lib->";
			}
			return val;
		}
		
		return mem.anotacionD[rowIndex];
	}

}
