/*
 * Plain holder pairing a target string with an integer location.
 */
package instrucciones;

public class Foco{
	public String Target;
    public int loc;
    public Foco(String Target, int loc) {
        this.Target = Target;
        this.loc = loc;
    }
}
