/*
 * Stand-in for DSBridge's CompletionHandler, which the registry does not serve. The app's bridge
 * methods take it as their second parameter but never answer the page through it, so it carries no
 * members here.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {
}
