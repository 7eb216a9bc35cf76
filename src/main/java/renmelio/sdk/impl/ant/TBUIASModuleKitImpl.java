/*
 * App-share kit whose partial-hiding query always answers false. The constructor stores nothing
 * and unInitModule does nothing, so the object holds no state.
 */
package renmelio.sdk.impl.ant;

import renmelio.sdk.interfacekit.ITBUIASModuleKit;
import renmelio.sdk.interfacekit.ITBUIAntModuleKit;

/**
 * App-share (AS) module.
 */
final public class TBUIASModuleKitImpl implements ITBUIASModuleKit {
    public TBUIASModuleKitImpl(ITBUIAntModuleKit antInstance) {
    }

    public void unInitModule() {
    }

    /**
     * Asked while the conference view is followed and part of the shared content is hidden on
     * the sharer's side: that content cannot be annotated, so this answers false.
     */
    @Override
    public boolean asAntASContentPartialHiding() {
        return false;
    }
}
