/*
 * Annotation state flags, enabled and disabled, held as separate bits.
 */
package renmelio.core.userlist;

public class TBAnnotationStatus {
	public static final int AnnotationStatus_enabled			= 1;
	public static final int AnnotationStatus_disabled			= 1<<1;

}
