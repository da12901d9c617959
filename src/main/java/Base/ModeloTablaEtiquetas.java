/*
 * Swing table model listing a label map as name and value rows, reading the map it was given on
 * each call.
 */
package Base;

import java.util.HashMap;

import javax.swing.table.AbstractTableModel;

public class ModeloTablaEtiquetas extends AbstractTableModel{

	public HashMap <String, Integer> base;

	
	
	public ModeloTablaEtiquetas(HashMap<String, Integer> etiquetas) {
		
		base =etiquetas;
	}

	@Override
	public String getColumnName(int column) {
		if(column==0)
			return "Etiqueta";
		else 
			return "Valor";
	
	}

	@Override
	public int getRowCount() {
		return  base.size();
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Row order is the map's key iteration order, turned into an array again on every cell
		// request.
		if (columnIndex ==1)
		return  base.get( base.keySet().toArray()[rowIndex]);
		else 
		return base.keySet().toArray()[rowIndex] ;
	}

}
