/*
 * Mutable holder pairing a public int result with a public int param.
 */
package renmelio.base.struct;

public class TBReturnInfo {
	public int 	result;
	public int 	param;
}
