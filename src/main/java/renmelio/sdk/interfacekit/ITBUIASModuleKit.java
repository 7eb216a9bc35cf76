package renmelio.sdk.interfacekit;

/** App-share (AS) part of the annotation module. */
public interface ITBUIASModuleKit {
    /** Whether annotations may be drawn while part of the shared content is hidden. */
    boolean asAntASContentPartialHiding();
}
