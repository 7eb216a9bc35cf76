/*
 * Declares one no-argument callback that its implementer answers with a boolean.
 */
package renmelio.core.antEx.listener;

public interface ITBAntDocChangeListener {
    boolean TBAntDocChange_OnAntDocOrPageCountChange();
}
