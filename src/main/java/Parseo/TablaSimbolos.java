/*
 * Holds label names mapped to integers, created empty.
 */
package Parseo;

import java.util.HashMap;

public class TablaSimbolos {
    HashMap<String, Integer> etiquetas;

    public TablaSimbolos() {
        etiquetas = new HashMap<String, Integer>();
    }
}
