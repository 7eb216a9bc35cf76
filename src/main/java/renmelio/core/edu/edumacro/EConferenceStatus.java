/*
 * Defines five short constants, 0 through 4, naming conference states from forbidden through stop.
 */
package renmelio.core.edu.edumacro;

public class EConferenceStatus {
    public static final short ECS_FORBIDDEN = 0;
    public static final short ECS_TIME_TO_REST = 1;
    public static final short ECS_START = 2;
    public static final short ECS_DONE = 3;
    public static final short ECS_STOP = 4;
}
