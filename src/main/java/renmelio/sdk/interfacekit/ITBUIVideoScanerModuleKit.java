package renmelio.sdk.interfacekit;

/** Video scanner part of the SDK; this build has none (RENMELIO returns null). */
public interface ITBUIVideoScanerModuleKit {
}
