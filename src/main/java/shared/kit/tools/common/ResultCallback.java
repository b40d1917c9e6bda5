/*
 * A single-method callback that passes one result, as the privacy dialog does with true.
 */
package shared.kit.tools.common;

public interface ResultCallback<T> {
    void call(T result);
}
