/*
 * Swing table model showing a Memoria's instruction list, one row per instruction, with columns
 * for the program counter marker, the label text, the location and the instruction. Every cell is
 * read live from the shared Memoria and Procesador.
 */
package Base;

import javax.swing.table.AbstractTableModel;

public class ModeloTablaC extends AbstractTableModel {

	Procesador proc;
	Memoria mem;
	String name;

	public ModeloTablaC(Memoria m, Procesador p){
		proc = p;
		mem = m;
		name = "C";
	}

	public String getColumnName(int column) {
		if (column == 0)
			return "PC";
		if (column == 1)
			return "Etiqueta";
		if (column == 2)
			return "Locacion";
		if (column == 3)
			return "Instruccion";
		
			return name;
	}

	@Override
	public int getRowCount() {
		return mem.C.size();
	}

	@Override
	public int getColumnCount() {
		return 4;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (columnIndex==0){
			String val="";
			// Only the row equal to the current pc gets the marker.
			if (proc.pc==rowIndex)
				val=val+"pc->";
			return  val;}

		if (columnIndex==1){
			String val="";
				if (mem.C.get(rowIndex).label !=null)
					val+=(mem.C.get(rowIndex)).label.lexema;
			return val;}
		
		if (columnIndex==2)
			return rowIndex;
		
		// Column 3 returns the Instruccion object itself.
		return (mem.C.get(rowIndex));
	}
 

}
