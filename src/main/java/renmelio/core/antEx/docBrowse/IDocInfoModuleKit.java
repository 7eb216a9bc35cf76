/*
 * Contract with a single query returning a count of documents.
 */
package renmelio.core.antEx.docBrowse;

public interface IDocInfoModuleKit {
    int getDocumentCount();
}
