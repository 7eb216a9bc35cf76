/*
 * Implementers pair the calls: createResource with destroyResource, and initModule with
 * unInitModule.
 */
package renmelio.base;

/** Life cycle shared by the SDK modules: create/destroy once, init/uninit per conference. */
public interface ITBBaseModule {
    void createResource();

    void destroyResource();

    void initModule();

    void unInitModule();
}
